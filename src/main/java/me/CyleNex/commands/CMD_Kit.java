/*
 * Passes the sending player to kits.giveKit and refuses the console, with no checks of its own;
 * both paths return true.
 */
package me.CyleNex.commands;

import me.CyleNex.kitsManager.kits;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Kit implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		kits.giveKit((Player) sender);
		return true;
	}
}
