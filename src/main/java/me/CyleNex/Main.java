/*
 * Plugin entry point: onEnable sets the static instance, registers the command executor and all
 * listeners, creates the YAML Config files, copies the default config and starts a timer that
 * redraws every sidebar. The boards map is shared state: the join handler adds boards, the quit
 * handler removes them, and the timer passes each one to ScoreboardRunnable once per second. On
 * shutdown the players file is saved.
 */
package me.CyleNex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import fr.mrmicky.fastboard.FastBoard;
import me.CyleNex.EventsManager.LapisEnchant;
import me.CyleNex.EventsManager.chat;
import me.CyleNex.EventsManager.events;
import me.CyleNex.ScoreBoardManager.ScoreboardRunnable;
import me.CyleNex.commandsManager.commands;
import me.CyleNex.data.playersData;
import me.CyleNex.eneityEvent.death;
import me.CyleNex.shop.Shop;
import me.CyleNex.shop.buyfromshopgoldenapple;
import me.CyleNex.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.inventory.EnchantingInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {
    ScoreboardRunnable scoreboardRunnable = new ScoreboardRunnable();
    /**
     * Maps a player UUID to that player's sidebar; it holds only players who are online, since
     * entries are added on join and removed on quit.
     */
    public final Map<UUID, FastBoard> boards = new HashMap<>();
    public ArrayList<EnchantingInventory> enchantingInventories;
    public static Main instance;
    public Config Spawn,shop, players, chat, sign;



    public static String prefix = color("&8&c&lSky&7&lPvP &8");

    @Override
    public void onEnable() {
        // Must be set before any listener is constructed, because events reads Main.getInstance()
        // in its field initializers.
        instance = this;
        loadConfigManager();
        enchantingInventories = new ArrayList<>();
        getLogger().info("Plugin has been enabled!");

        getCommand("cylenex").setExecutor(new commands());
        Bukkit.getServer().getPluginManager().registerEvents(new events(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new chat(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new death(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Shop(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new LapisEnchant(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new buyfromshopgoldenapple(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new playersData(),this);
        Bukkit.getServer().getPluginManager().registerEvents(new commands(),this);


        // The players file has to be assigned before any join or quit event arrives, since those
        // handlers and onDisable call save on it.
        registerconfigs();
        getConfig().options().copyDefaults(true);
        getConfig().options().copyHeader(true);
        saveDefaultConfig();


        // A delay of 0 and a period of 20 ticks refresh every board right away and then about once
        // per second on the main server thread.
        this.getServer().getScheduler().runTaskTimer(this, () -> {
            for (FastBoard board : boards.values()){
                scoreboardRunnable.updateBoard(board);
            }
        }, 0, 20);
    }

    public void registerconfigs() {
        Spawn = new Config("spawn.yml",this);
        sign = new Config("sign.yml",this);
        shop = new Config("Shop.yml",this);
        players = new Config("players.yml",this);
        chat = new Config("chat.yml",this);
    }






    /**
     * Turns '&' colour codes into section-sign codes; for example, "&aEmerald" becomes green
     * "Emerald".
     */
    public static String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }









    public void loadConfigManager() {


    }


 public static Main getInstance(){
        return instance;
 }
 @Override
 public void onDisable(){
        players.save();
 }
}
