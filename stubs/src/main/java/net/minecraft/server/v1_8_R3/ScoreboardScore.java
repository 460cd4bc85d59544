// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

public class ScoreboardScore {
    private final ScoreboardObjective objective;
    private final String playerName;
    private int score;

    public ScoreboardScore(Scoreboard board, ScoreboardObjective objective, String playerName) {
        this.objective = objective;
        this.playerName = playerName;
    }

    public ScoreboardObjective getObjective() {
        return objective;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getScore() {
        return score;
    }

    /**
     * Only stores the value; the server's setScore also tells its scoreboard of the change.
     */
    public void setScore(int score) {
        this.score = score;
    }
}
