/*
 * Runs the PunishPanel plug-in end to end against an in-memory Server. Before each test, the data
 * files are deleted and a server is installed with ops Mod and Op and a plain Griefer. Main is
 * then enabled, so it writes its default files and handles commands and window clicks. The run
 * helper dispatches a command line and returns the sender's latest message. The click helper fires
 * an InventoryClickEvent on Mod's open window and reports whether it was cancelled. Assertions
 * read the senders' messages lists, the server's dispatched log and the open inventory view.
 */
package dev.cytevik.punishpanel;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class PunishPanelTest {
    private final File dir = new File("plugins/PunishPanel");
    /**
     * A trailing * makes the player an op, and Player.hasPermission returns only that flag, so
     * Griefer fails every permission check.
     */
    private final Server server = new Server("Mod*", "Op*", "Griefer");
    private final Player mod = server.getPlayer("Mod");
    private final Player griefer = server.getPlayer("Griefer");

    @Before
    public void enable() {
        // Deleting both files makes onEnable write fresh defaults, which the first test compares
        // with the shipped resources.
        new File(dir, "config.yml").delete();
        new File(dir, "gui.yml").delete();
        // The server must be installed before onEnable, because JavaPlugin.getCommand reaches it
        // through Bukkit.getServer().
        Bukkit.setServer(server);
        new Main().onEnable();
    }

    @Test
    public void enableWritesDefaultsAndCommandsAnswer() throws Exception {
        for (String name : new String[] {"config.yml", "gui.yml"}) {
            Object shipped = new Yaml().load(getClass().getResourceAsStream("/" + name));
            assertEquals(shipped, new Yaml().load(new FileInputStream(new File(dir, name))));
        }
        assertEquals("§cOnly players can use this command.", run(server.getConsoleSender(), "punish Griefer"));
        assertEquals("§aPunishPanel reloaded.", run(server.getConsoleSender(), "punishreload"));
    }

    @Test
    public void punishOpensConfiguredWindow() {
        run(mod, "punish griefer");
        Inventory inv = mod.getOpenInventory().getTopInventory();
        assertEquals("§4§lPunish Panel", mod.getOpenInventory().getTitle());
        assertEquals(27, inv.getSize());
        assertEquals(Material.BARRIER, inv.getItem(11).getType());
        assertEquals("§4Ban", inv.getItem(11).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Bans the player"), inv.getItem(11).getItemMeta().getLore());
        assertNull(inv.getItem(15).getItemMeta().getLore());
        // Only slots 11, 13 and 15 hold configured items, and every other slot of the 27 is filler
        // glass.
        for (int i = 0; i < 27; i++) {
            assertEquals(i == 11 || i == 13 || i == 15, inv.getItem(i).getType() != Material.GRAY_STAINED_GLASS_PANE);
        }
    }

    @Test
    public void punishRefused() {
        assertEquals("§cYou do not have permission.", run(griefer, "punish Mod"));
        assertEquals("§cUsage: /punish <player>", run(mod, "punish"));
        assertEquals("§cNobody is not online.", run(mod, "punish Nobody"));
        assertNull(mod.getOpenInventory());
    }

    @Test
    public void clickRunsOnlyPunishments() throws Exception {
        run(mod, "punish griefer");
        assertTrue(click(0));
        // Slot -999 lies outside the 27-slot window, so getClickedInventory gives null and the
        // click stays uncancelled.
        assertFalse(click(-999));
        // Neither click dispatched anything, so the log still ends with the punish line.
        assertEquals("punish griefer", last(server.dispatched));
        // Op now has a panel on Mod, yet Mod's click below still bans Griefer, so each viewer
        // keeps its own target, and the name is written with the server's casing.
        run(server.getPlayer("Op"), "punish Mod");
        click(11);
        assertEquals("ban Griefer Banned by staff", last(server.dispatched));
        assertNull(mod.getOpenInventory());
        assertEquals("§aGriefer was punished.", last(mod.messages));
    }

    @Test
    public void reloadAppliesEditedFiles() throws Exception {
        edit("config.yml", "ignore-offline: false", "ignore-offline: true");
        assertEquals("§cYou do not have permission.", run(griefer, "punishreload"));
        // The edited file is not read until punishreload runs.
        assertEquals("§cOffline_1 is not online.", run(mod, "punish Offline_1"));
        assertEquals("§aPunishPanel reloaded.", run(mod, "punishreload"));
        // With offline names allowed, a name with invalid characters is still refused.
        assertEquals("§cbad-name! is not online.", run(mod, "punish bad-name!"));
        run(mod, "punish Offline_1");
        edit("gui.yml", "ban %target%", "kick %target%");
        run(server.getConsoleSender(), "punishreload");
        // Mod's window was opened before gui.yml changed, but the click uses the reloaded command
        // text.
        click(11);
        assertEquals("kick Offline_1 Banned by staff", last(server.dispatched));
    }

    private String run(CommandSender sender, String line) {
        server.dispatchCommand(sender, line);
        // Returns the newest message, or null if none, so a command that sends nothing yields an
        // older message.
        return last(sender instanceof Player ? ((Player) sender).messages : server.getConsoleSender().messages);
    }

    private boolean click(int slot) throws Exception {
        // The event captures Mod's open view when it is built, so Mod must already have a window
        // open.
        InventoryClickEvent event = new InventoryClickEvent(mod, slot);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private void edit(String name, String from, String to) throws Exception {
        Path path = new File(dir, name).toPath();
        // A plain text replace that changes nothing when the exact from text is absent.
        Files.write(path, new String(Files.readAllBytes(path), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }

    private static String last(List<String> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
