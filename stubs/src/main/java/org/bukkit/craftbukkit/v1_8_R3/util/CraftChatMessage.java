// Stand-in of the Minecraft server (CraftBukkit 1.8.8): not the real server.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public final class CraftChatMessage {
    private CraftChatMessage() {
    }

    /** The text as one chat component. */
    public static IChatBaseComponent[] fromString(String message) {
        return new IChatBaseComponent[] { new IChatBaseComponent() {
            @Override
            public String toString() {
                return message;
            }
        } };
    }
}
