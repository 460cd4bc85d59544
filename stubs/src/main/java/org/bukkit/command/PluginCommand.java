// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command named in a plugin.yml; until an executor is set, the plugin itself runs it. */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private final String usage;

    /** Without a usage in the plugin.yml, the usage is /name. */
    public PluginCommand(String name, Plugin owner, String usage) {
        super(name);
        this.executor = owner;
        this.usage = usage == null ? "/" + name : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** When the executor returns false, the sender gets the usage. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && !usage.isEmpty()) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }
}
