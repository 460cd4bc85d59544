/*
 * Stores per-player stats as YAML files named by UUID in plugins/CyleNex/players, with an
 * in-memory cache in BackEnd.players. checkFiles must run first so the folders exist. loadFiles
 * then caches stats for the players who are online. getStats returns the cached object when there
 * is one and otherwise reads the file. save and CreatePlayer each write a complete new file.
 */
package me.CyleNex.util;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.CyleNex.methods.BackEnd;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager {

    public static void checkFiles() {
        File folder = new File("plugins/CyleNex");
        // mkdir creates only one level, so the parent folder is made before the players folder.
        if(!folder.exists())
            folder.mkdir();

        File playersFolder = new File("plugins/CyleNex/players");
        if(!playersFolder.exists())
            playersFolder.mkdir();

    }public static void loadFiles() {
        for (Player all : Bukkit.getOnlinePlayers()) {
            // A player who is not cached yet is read from their file. If the file or any key is
            // missing, that counter reads as 0.
            BackEnd.players.put(all.getUniqueId(), getStats(all.getUniqueId().toString()));
        }
    }public static boolean playerExists(String uuid) {
        File file = new File("plugins/CyleNex/players/" + uuid + ".yml");
        return file.exists();
    }public static void CreatePlayer(String uuid) {
        File file = new File("plugins/CyleNex/players/" + uuid + ".yml");
        try {
            file.createNewFile();
            // A fresh configuration, so a newly created player starts with all four counters at 0.
            YamlConfiguration cfg = new YamlConfiguration();
            cfg.set("kills", 0);
            cfg.set("deaths", 0);
            cfg.set("killstreak", 0);
            cfg.set("money", 0);
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void save(String uuid, SkyPlayer player) {
        File file = new File("plugins/CyleNex/players/" + uuid + ".yml");
        // Built from scratch, so any keys in the existing file other than these four are lost when
        // it is overwritten.
        YamlConfiguration cfg = new YamlConfiguration();
        cfg.set("kills", player.kills);
        cfg.set("deaths", player.deaths);
        cfg.set("killstreak", player.killstreak);
        cfg.set("money", player.money);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }public static SkyPlayer getStats (String uuid) {
        // Prefer the cached stats of online players
        if(BackEnd.players.containsKey(UUID.fromString(uuid))) {
            return BackEnd.players.get(UUID.fromString(uuid));
        }
        File file = new File("plugins/CyleNex/players/" + uuid + ".yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return new SkyPlayer(cfg.getInt("kills"), cfg.getInt("deaths"), cfg.getInt("killstreak"), cfg.getInt("money"), cfg.getInt("rank"));
    }
}
