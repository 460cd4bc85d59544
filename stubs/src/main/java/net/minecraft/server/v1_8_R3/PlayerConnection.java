// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/** A player's connection; it keeps the packets sent to the player. */
public class PlayerConnection {
    public final List<Packet<?>> received = new ArrayList<>();

    public void sendPacket(Packet<?> packet) {
        received.add(packet);
    }
}
