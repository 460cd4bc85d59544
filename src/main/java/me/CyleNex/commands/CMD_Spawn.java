/*
 * Handles /spawn for players. With no arguments it teleports the sender to the location that
 * LocationManager stores under "Spawn", which CMD_setSpawn writes; extra arguments only produce an
 * error message.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;
import me.CyleNex.manager.LocationManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players are refused because only a player can be teleported; returning true stops
		// Bukkit from showing a usage message.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			if (args.length != 0) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§cBitte benutze nur /setspawn");
			} else if (args.length == 0) {
				Location loc = LocationManager.getLocation("Spawn");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§eDu hast dich zum Spawn telepotiert");
				p.teleport(loc);
			}
		}
		return true;
	}
}
