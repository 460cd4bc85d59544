// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    String getName();
}
