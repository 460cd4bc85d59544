// Stand-in of the Minecraft server (CraftBukkit 1.8.8): not the real server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.EnchantingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: one world, the plugins, the players, and what happens to them. The console and the
 * tests act through the public methods below; what a player receives is printed as [player] text.
 */
public class CraftServer implements Server {
    public static PrintStream out = System.out;

    private final World world = new World("world", 0.5, 64, 0.5);
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CraftPlayer> players = new HashMap<>();
    private final List<CraftPlayer> online = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public CraftServer(PrintStream output) {
        out = output;
        Bukkit.setServer(this);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld() {
        return world;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public List<CraftPlayer> getOnlinePlayers() {
        // A snapshot copy, unlike CraftBukkit's live view, so a list already taken does not show
        // later joins or quits.
        return Collections.unmodifiableList(new ArrayList<>(online));
    }

    public Player getPlayer(String name) {
        // Only an exact name matches, ignoring case; CraftBukkit's getPlayer also accepts the
        // start of an online name.
        for (CraftPlayer player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Loads a plugin from its jar, or from folders, as plugins/<name>/, registers its commands and enables it. */
    public JavaPlugin load(File... roots) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(roots, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(loader.getDescription().getString("main")).getDeclaredConstructor().newInstance();
        ConfigurationSection described = loader.getDescription().getConfigurationSection("commands");
        for (String name : described == null ? Collections.<String>emptySet() : described.getKeys(false)) {
            // Aliases from plugin.yml are not registered, and no plugin:name fallback label is
            // made, unlike Bukkit's command map.
            commands.putIfAbsent(name.toLowerCase(), new PluginCommand(name, plugin, described.getString(name + ".usage")));
        }
        plugins.add(plugin);
        out.println("[" + plugin.getName() + "] Enabling " + plugin.getName());
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            out.println("Error occurred while enabling " + plugin.getName());
            t.printStackTrace(out);
        }
        return plugin;
    }

    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
            try {
                plugin.onDisable();
            } catch (Throwable t) {
                out.println("Error occurred while disabling " + plugin.getName());
                t.printStackTrace(out);
            }
            scheduler.cancelTasks(plugin);
        }
        plugins.clear();
    }

    public void broadcast(String message) {
        if (message != null) {
            for (CraftPlayer player : getOnlinePlayers()) {
                player.sendMessage(message);
            }
        }
    }

    /** The online player of that name. */
    public CraftPlayer player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return (CraftPlayer) player;
    }

    /** Brings a player online, where they left or, on a first join, at the world spawn. */
    public CraftPlayer join(String name, String... permissions) {
        CraftPlayer player = players.computeIfAbsent(name.toLowerCase(), key -> new CraftPlayer(this, name, world.getSpawnLocation()));
        if (!online.contains(player)) {
            player.join(permissions);
            online.add(player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
            pluginManager.callEvent(event);
            broadcast(event.getJoinMessage());
        }
        return player;
    }

    public void quit(String name) {
        CraftPlayer player = player(name);
        player.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + name + " left the game");
        pluginManager.callEvent(event);
        online.remove(player);
        broadcast(event.getQuitMessage());
    }

    /** A command line without its slash, from a player or, as "console", from the console. */
    public void command(String sender, String line) {
        CommandSender from = "console".equals(sender) ? console : player(sender);
        String[] words = line.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            from.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(from, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable t) {
            out.println("Unhandled exception executing command '" + words[0] + "'");
            t.printStackTrace(out);
            from.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    public void chat(String name, String message) {
        CraftPlayer player = player(name);
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // The message goes to every online player, whatever the event's recipients hold, and
            // the event is called on this thread, not asynchronously as on the server.
            broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
        }
    }

    public void kill(String victim, String killer) {
        CraftPlayer player = player(victim);
        player.setKiller(killer == null ? null : player(killer));
        player.setHealth(0);
        player.setKiller(null);
    }

    public void respawn(String name) {
        player(name).spigot().respawn();
    }

    public boolean move(String name, double x, double y, double z) {
        CraftPlayer player = player(name);
        Location at = player.getLocation();
        return player.move(new Location(world, x, y, z, at.getYaw(), at.getPitch()));
    }

    /** Calls the event and prints whether it was cancelled; true when it was not. */
    private boolean report(String what, Event event) {
        pluginManager.callEvent(event);
        out.println(what + (event.isCancelled() ? " cancelled" : " allowed"));
        return !event.isCancelled();
    }

    public boolean breakBlock(String name) {
        return report("break", new BlockBreakEvent(player(name)));
    }

    public boolean place(String name) {
        return report("place", new BlockPlaceEvent(player(name)));
    }

    /** Drops the stack in that inventory slot, unless a handler cancels it. */
    public boolean drop(String name, int slot) {
        CraftPlayer player = player(name);
        ItemStack item = player.getInventory().getItem(slot);
        if (item == null) {
            throw new IllegalArgumentException("slot " + slot + " is empty");
        }
        boolean allowed = report("drop", new PlayerDropItemEvent(player, new CraftEntity.CraftItem(item, player.getLocation())));
        if (allowed) {
            player.getInventory().setItem(slot, null);
        }
        return allowed;
    }

    public boolean fall(String name) {
        return report("fall damage", new EntityDamageEvent(player(name), DamageCause.FALL));
    }

    /** An arrow that the shooter shot hits the target. */
    public boolean arrow(String shooter, String target) {
        CraftPlayer hit = player(target);
        return report("arrow damage", new EntityDamageByEntityEvent(new CraftEntity.CraftArrow(player(shooter), hit.getLocation()), hit, DamageCause.PROJECTILE));
    }

    /** The player hits an item frame. */
    public boolean hitFrame(String name) {
        CraftPlayer player = player(name);
        return report("frame damage", new EntityDamageByEntityEvent(player, new CraftEntity.CraftItemFrame(null, player.getLocation()), DamageCause.ENTITY_ATTACK));
    }

    public boolean weather(String to) {
        if (to.equals("rain")) {
            return report("rain", new WeatherChangeEvent(true));
        }
        if (to.equals("thunder")) {
            return report("thunder", new ThunderChangeEvent(true));
        }
        throw new IllegalArgumentException("weather rain|thunder");
    }

    /** A right-click on an item frame that holds one of that material. */
    public void frame(String name, Material material) {
        CraftPlayer player = player(name);
        pluginManager.callEvent(new PlayerInteractEntityEvent(player, new CraftEntity.CraftItemFrame(new ItemStack(material), player.getLocation())));
    }

    /** A right-click on a Citizens NPC of that name. */
    public void npc(String name, String npcName) {
        pluginManager.callEvent(new NPCRightClickEvent(() -> npcName, player(name)));
    }

    /** The player opens an enchanting table. */
    public void enchant(String name) {
        player(name).openInventory(new EnchantingInventory());
    }

    /**
     * A click on a raw slot of the view: the open inventory's slots, then the player's main slots 9 to 35
     * and the hotbar 0 to 8. Allowed, an item of the open inventory moves into the player's inventory.
     */
    public boolean click(String name, int raw) {
        CraftPlayer player = player(name);
        Inventory open = player.getOpenInventory();
        if (open == null) {
            throw new IllegalArgumentException(name + " has no open inventory");
        }
        int size = open.getSize();
        Inventory clicked = raw < size ? open : player.getInventory();
        int slot = raw < size ? raw : raw - size < 27 ? raw - size + 9 : raw - size - 27;
        ItemStack item = clicked.getItem(slot);
        boolean allowed = report("click", new InventoryClickEvent(player, open, clicked, raw, slot));
        // Any allowed click on a filled slot of the open inventory moves the item across, as a
        // shift-click would; on the server the result depends on the kind of click.
        if (allowed && item != null && clicked == open) {
            open.setItem(slot, null);
            player.getInventory().addItem(item);
        }
        return allowed;
    }

    public void close(String name) {
        player(name).closeInventory();
    }

    public void tick(int ticks) {
        // Ticks pass only through this call, not twenty a second as on the server.
        scheduler.tick(ticks);
    }

    /** Shows any player this server has seen, online or not. */
    public void show(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        player.show();
    }
}
