// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command named in a plugin.yml; until an executor is set, the plugin itself runs it. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
