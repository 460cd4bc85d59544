// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
    private final Scoreboard board;
    private final Set<String> entries = new HashSet<>();
    private String prefix = "";

    Team(Scoreboard board) {
        this.board = board;
    }

    public String getPrefix() {
        return prefix;
    }

    /** A 1.8 client takes at most 16 characters, colour codes counted. */
    public void setPrefix(String prefix) {
        if (prefix.length() > 16) {
            throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
        }
        this.prefix = prefix;
    }

    /** A player is in one team of a scoreboard at a time. */
    public void addPlayer(Player player) {
        Team old = board.getPlayerTeam(player);
        if (old != null) {
            old.removePlayer(player);
        }
        entries.add(player.getName());
    }

    public boolean removePlayer(Player player) {
        return entries.remove(player.getName());
    }

    boolean has(Player player) {
        return entries.contains(player.getName());
    }
}
