/*
 * Bukkit plugin entry point that wires the plugin together when the server enables it. onEnable
 * first stores the instance in the static plugin field and loads plugins/CyleNex/config.yml into
 * the static cfg field, which other classes such as Methods read for scoreboard text. It then
 * attaches each command executor and registers the listeners. Last, ConfigManager creates the data
 * folders and caches stats for players already online. Because cfg is assigned before any command
 * or listener can run, code that reads Main.cfg sees a loaded configuration.
 */
package me.CyleNex.main;

import java.io.File;
import java.util.ArrayList;

import me.CyleNex.Listener.BuildListener;
import me.CyleNex.Listener.Event_PlayerDeath;
import me.CyleNex.Listener.Frames;
import me.CyleNex.Listener.JoinListener;
import me.CyleNex.commands.CMD_CC;
import me.CyleNex.commands.CMD_Fly;
import me.CyleNex.commands.CMD_GM;
import me.CyleNex.commands.CMD_Kit;
import me.CyleNex.commands.CMD_Spawn;
import me.CyleNex.commands.CMD_Stats;
import me.CyleNex.commands.CMD_Tpa;
import me.CyleNex.commands.CMD_TpaAccept;
import me.CyleNex.commands.CMD_TpaHere;
import me.CyleNex.commands.CMD_setSpawn;
import me.CyleNex.util.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    FileConfiguration config = this.getConfig();
    public static ArrayList<Player> build = new ArrayList<Player>();

    public static String stats_heading = "§eCyleNex §7| §7Deine Stats:";
    public static String stats_kill = "      §7Kills§8: §a[0]";
    public static String stats_death = "      §7Death§8: §a[0]";
    public static String stats_killstreak = "      §7Killstreak§8: §a[0]";
    public static String stats_money = "      §7Money§8: §a[0]";

    public static File file;
    public static FileConfiguration cfg;
    public static Main plugin;
    @Override
    public void onEnable() {
        // Set first so that getInstance already returns this plugin for anything that runs later
        // during enabling.
        plugin = this;

        this.saveDefaultConfig();

        // The path is resolved against the server's working directory, not getDataFolder(). The
        // file is read once here and is not reloaded when it changes on disk.
        file = new File("plugins/CyleNex", "config.yml");
        cfg = YamlConfiguration.loadConfiguration(file);

        Bukkit.getConsoleSender().sendMessage("§a[CyleNexSystem] wurde erfolgreich aktiviert!");

        // getCommand returns null for a name not declared in the plugin descriptor, so each of
        // these names must be declared there.
        getCommand("kit").setExecutor(new CMD_Kit());
        getCommand("spawn").setExecutor(new CMD_Spawn());
        getCommand("setspawn").setExecutor(new CMD_setSpawn());
        getCommand("cc").setExecutor(new CMD_CC());
        getCommand("fly").setExecutor(new CMD_Fly());
        getCommand("gm").setExecutor(new CMD_GM());
        getCommand("tpa").setExecutor(new CMD_Tpa());
        getCommand("tpahere").setExecutor(new CMD_TpaHere());
        getCommand("tpaccept").setExecutor(new CMD_TpaAccept());
        getCommand("stats").setExecutor(new CMD_Stats());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new Frames(), this);
        // Main implements Listener, so it is registered like the other listener objects.
        pm.registerEvents(this, this);
        pm.registerEvents(new BuildListener(), this);
        pm.registerEvents(new Event_PlayerDeath(), this);

        // checkFiles runs before loadFiles so the players folder exists. loadFiles covers players
        // who are already online when the plugin is enabled, such as after a reload.
        ConfigManager.checkFiles();
        ConfigManager.loadFiles();


    }

    @Override
    public void onDisable() {

        Bukkit.getConsoleSender().sendMessage("§a[CyleNexSystem] wurde erfolgreich deaktiviert");

    }
    public static Plugin getInstance() {
        return plugin;
    }



}
