// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
