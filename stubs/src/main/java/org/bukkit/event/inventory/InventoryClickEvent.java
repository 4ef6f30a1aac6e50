// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player who;
    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player who, int slot) {
        this.who = who;
        this.view = who.getOpenInventory();
        this.slot = slot;
    }

    public Player getWhoClicked() { return who; }
    public InventoryView getView() { return view; }
    public int getSlot() { return slot; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    /**
     * Only the top inventory exists here, so lower slots give null, whereas Bukkit returns the
     * player's own inventory for them.
     */
    public Inventory getClickedInventory() {
        Inventory top = view.getTopInventory();
        return slot >= 0 && slot < top.getSize() ? top : null;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory() == null ? null : view.getTopInventory().getItem(slot);
    }
}
