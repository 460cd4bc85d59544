// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, ITEM_FRAME, DROPPED_ITEM
}
