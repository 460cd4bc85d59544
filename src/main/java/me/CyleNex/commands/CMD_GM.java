/*
 * Sets the sender's game mode from one digit, for players with system.gm only. A missing argument,
 * extra arguments or an out-of-range digit get the usage line instead.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_GM implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("system.gm")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("no")));
			return true;
		}
		// 0 survival, 1 creative, 2 adventure, 3 spectator
		if (args.length != 1 || !args[0].matches("[0-3]")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§8/§a" + label + " <0|1|2|3>");
			return true;
		}
		// The regex already limits the argument to 0 through 3, so parseInt cannot throw and
		// getByValue finds a mode. For example "1" gives CREATIVE, while "5" got the usage line.
		GameMode mode = GameMode.getByValue(Integer.parseInt(args[0]));
		p.setGameMode(mode);
		// name() prints the enum constant as written, such as CREATIVE.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Dein Spielmodus ist nun §a" + mode.name() + "§7.");
		return true;
	}
}
