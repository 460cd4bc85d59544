// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

/** Shows an objective in a slot: 1 is the sidebar. */
public class PacketPlayOutScoreboardDisplayObjective implements Packet<Object> {
    private int a;
    private String b;

    public PacketPlayOutScoreboardDisplayObjective() {
    }

    public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
        a = slot;
        b = objective.getName();
    }
}
