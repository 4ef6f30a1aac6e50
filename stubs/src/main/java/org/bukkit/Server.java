// Stand-in for the game server; its main is the start, which loads the plug-in and reads actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<String> dispatched = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    /**
     * Names ending in * become ops, and for them every permission check passes.
     */
    public Server(String... names) {
        for (String name : names) {
            players.put(name.replace("*", "").toLowerCase(), new Player(name.replace("*", ""), name.endsWith("*")));
        }
    }

    /**
     * Exact, case-insensitive lookup only, whereas Bukkit's getPlayer also accepts a unique name
     * prefix.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    /**
     * Creates a command for any name, whereas Bukkit returns null for unregistered names.
     */
    public Command getPluginCommand(String name) { return commands.computeIfAbsent(name.toLowerCase(), n -> new Command()); }
    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }

    // the game's own commands (ban, kick, say) are only logged
    public boolean dispatchCommand(CommandSender sender, String line) {
        System.out.println(sender.getName() + " issued server command: /" + line);
        dispatched.add(line);
        String[] words = line.split(" +");
        Command command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * A console driver that exists only in this stub, which reads lines such as "Mod /punish
     * Griefer", "Mod click 11" or "stop".
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        Bukkit.setServer(server);
        String main = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split(" +", 2);
            CommandSender sender = w[0].equals("console") ? server.console : server.getPlayer(w[0]);
            try {
                if (sender == null) {
                    System.out.println("No online player '" + w[0] + "'");
                } else if (w[1].startsWith("/")) {
                    server.dispatchCommand(sender, w[1].substring(1));
                } else if (!(sender instanceof Player) || ((Player) sender).getOpenInventory() == null) {
                    System.out.println(w[0] + " has no window open");
                } else {
                    InventoryClickEvent event = new InventoryClickEvent((Player) sender, Integer.parseInt(w[1].replace("click", "").trim()));
                    server.pluginManager.callEvent(event);
                    System.out.println("Click cancelled: " + event.isCancelled());
                }
            } catch (Exception e) {
                System.out.println(e.getCause() != null ? e.getCause() : e);
            }
        }
        plugin.onDisable();
    }
}
