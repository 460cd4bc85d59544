/*
 * Handles the setspawn subcommand by saving the player's world, position, yaw and pitch under
 * spawn.* in the Spawn config. teleportSpawn reads those keys back to move a player there. Every
 * other use gets the usage line, including console senders and wrong or missing arguments. The two
 * methods share only these config keys, so the names written in onCommand must match those read in
 * teleportSpawn.
 */
package me.CyleNex.commandsManager;

import me.CyleNex.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class commands implements CommandExecutor, Listener {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // All three conditions must hold, or control falls through to the usage line. For example,
        // /cylenex spawn and a console /cylenex setspawn both get usage.
        if (sender instanceof Player && args.length == 1 && args[0].equalsIgnoreCase("setspawn")) {
            Player p = (Player) sender;
            if (!p.hasPermission("cylenex.admin")) {
                p.sendMessage(Main.prefix + Main.color("&cYou don't have permission to do that!"));
                return true;
            }
            Location loc = p.getLocation();
            FileConfiguration spawn = Main.getInstance().Spawn.getConfig();
            spawn.set("spawn.world", loc.getWorld().getName());
            spawn.set("spawn.x", loc.getX());
            spawn.set("spawn.y", loc.getY());
            spawn.set("spawn.z", loc.getZ());
            spawn.set("spawn.yaw", loc.getYaw());
            spawn.set("spawn.pitch", loc.getPitch());
            // set only changes the in-memory config; saving here writes the spawn to disk so it
            // lasts across restarts.
            Main.getInstance().Spawn.save();
            p.sendMessage(Main.prefix + Main.color("&aThe spawn has been set!"));
            return true;
        }
        sender.sendMessage(Main.prefix + Main.color("&cUsage: /" + label + " setspawn"));
        return true;
    }

    // Does nothing while no spawn is set.
    public void teleportSpawn(Player p) {
        FileConfiguration spawn = Main.getInstance().Spawn.getConfig();
        // Checking spawn.world is enough because onCommand writes all six keys together.
        if (!spawn.contains("spawn.world")) {
            return;
        }
        p.teleport(new Location(Bukkit.getWorld(spawn.getString("spawn.world")), spawn.getDouble("spawn.x"), spawn.getDouble("spawn.y"),
                spawn.getDouble("spawn.z"), (float) spawn.getDouble("spawn.yaw"), (float) spawn.getDouble("spawn.pitch")));
    }
}
