// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

/** Creates (0), removes (1) or updates (2) an objective: name, display name, render type, mode. */
public class PacketPlayOutScoreboardObjective implements Packet<Object> {
    private String a;
    private String b;
    private IScoreboardCriteria.EnumScoreboardHealthDisplay c;
    private int d;

    public PacketPlayOutScoreboardObjective() {
    }

    public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
        a = objective.getName();
        b = objective.getDisplayName();
        c = IScoreboardCriteria.EnumScoreboardHealthDisplay.INTEGER;
        d = mode;
    }
}
