// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
