/*
 * Saves and restores named locations in plugins/CyleNex/locations.yml. The file is loaded once,
 * when the class is initialized, into a static configuration that both methods share. setLocation
 * writes the world name, coordinates and rotation under keys prefixed with the given name, then
 * saves to disk at once. getLocation rebuilds a Location from the same keys.
 */
package me.CyleNex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationManager {

    private static File file = new File("plugins/CyleNex/locations.yml");
    private static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void saveCfg() {
        try{
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void setLocation(String name, Location loc) {
        // A name such as "spawn" produces keys spawn.world, spawn.x and so on, and setting it
        // again overwrites them.
        cfg.set(name + ".world", loc.getWorld().getName());
        cfg.set(name + ".x", loc.getX());
        cfg.set(name + ".y", loc.getY());
        cfg.set(name + ".z", loc.getZ());
        cfg.set(name + ".yaw", loc.getYaw());
        cfg.set(name + ".pitch", loc.getPitch());
        saveCfg();
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
            }
        }
    }
    public static Location getLocation(String name) {
        // Bukkit.getWorld returns null when no loaded world has that name, so the Location can end
        // up without a world.
        World world = Bukkit.getWorld(cfg.getString(name + ".world"));
        // getDouble returns 0.0 for a missing key, so an unknown name yields coordinates 0, 0, 0.
        double x = cfg.getDouble(name + ".x");
        double y = cfg.getDouble(name + ".y");
        double z = cfg.getDouble(name + ".z");
        Location loc = new Location(world, x, y, z);
        // Yaw and pitch are stored as doubles in YAML and cast back to float.
        loc.setYaw((float) cfg.getDouble(name + ".yaw"));
        loc.setPitch((float) cfg.getDouble(name + ".pitch"));
        return loc;
    }
}
