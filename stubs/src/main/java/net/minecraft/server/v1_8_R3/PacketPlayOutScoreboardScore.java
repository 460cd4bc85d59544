// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

/** Sets or removes a score: the entry, the objective, the score, the action. */
public class PacketPlayOutScoreboardScore implements Packet<Object> {
    private String a = "";
    private String b = "";
    private int c;
    private EnumScoreboardAction d;

    public enum EnumScoreboardAction {
        CHANGE, REMOVE
    }

    public PacketPlayOutScoreboardScore() {
    }

    public PacketPlayOutScoreboardScore(ScoreboardScore score) {
        a = score.getPlayerName();
        b = score.getObjective().getName();
        c = score.getScore();
        d = EnumScoreboardAction.CHANGE;
    }
}
