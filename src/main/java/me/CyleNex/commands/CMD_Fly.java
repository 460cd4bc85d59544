/*
 * Toggles whether the sender may fly, for players with system.fly only, and reports the new state
 * with the configured prefix.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console is refused because only a player has a flight state to toggle.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("system.fly")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("no")));
			return true;
		}
		// The current allow-flight state picks the branch, so a second run of the command returns
		// the player to the state they started in.
		if (p.getAllowFlight()) {
			p.setAllowFlight(false);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du kannst nun §cnicht mehr §7fliegen.");
		} else {
			p.setAllowFlight(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du kannst nun §afliegen§7.");
		}
		return true;
	}
}
