// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
    NORMAL, HIGHEST
}
