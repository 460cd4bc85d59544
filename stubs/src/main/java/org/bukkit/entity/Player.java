// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Player.Spigot here is an interface with only respawn; Spigot's own is a class.
 */
public interface Player extends Entity, CommandSender {

    interface Spigot {
        void respawn();
    }

    String getDisplayName();

    boolean isOnline();

    boolean hasPlayedBefore();

    PlayerInventory getInventory();

    void openInventory(Inventory inventory);

    void closeInventory();

    void setHealth(double health);

    boolean isDead();

    Player getKiller();

    Spigot spigot();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setScoreboard(Scoreboard scoreboard);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
