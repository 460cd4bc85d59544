// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static CraftServer server;

    private Bukkit() {
    }

    public static void setServer(CraftServer running) {
        // Replaces any earlier server, where Bukkit throws UnsupportedOperationException when a
        // server is set a second time.
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Player getPlayer(UUID id) {
        for (Player player : server.getOnlinePlayers()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public static World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return name.equals(server.getWorld().getName()) ? server.getWorld() : null;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        // The holder is ignored, unlike Bukkit, whose inventory keeps the holder it was made with.
        return new Inventory(size, title);
    }

    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
