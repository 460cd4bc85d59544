/*
 * Clears the chat of every online player when a player with system.cc runs the command. The
 * console and players without the permission get a refusal, and nothing is sent to others.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_CC implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			// Returning true stops the server from printing the command's usage text.
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("system.cc")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("no")));
			return true;
		}
		for (Player all : Bukkit.getOnlinePlayers()) {
			// 100 empty lines push everything out of the chat window
			for (int i = 0; i < 100; i++) {
				all.sendMessage("");
			}
			// The notice is sent after each player's blank lines, so it stays visible at the
			// bottom of the cleared chat and names who cleared it.
			all.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Der Chat wurde von §c" + p.getName() + " §7geleert.");
		}
		return true;
	}
}
