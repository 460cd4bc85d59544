// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit;

public enum Sound {
    NOTE_PLING
}
