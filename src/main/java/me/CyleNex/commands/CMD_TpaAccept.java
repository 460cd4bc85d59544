/*
 * Carries out a pending teleport request for the sender. The requester's UUID and the direction
 * are read from BackEnd.tpRequests and BackEnd.tpType, both keyed by the accepting player, and
 * both entries are removed afterwards.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;
import me.CyleNex.methods.BackEnd;
import me.CyleNex.methods.TeleportType;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TpaAccept implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if (!BackEnd.tpRequests.containsKey(p.getUniqueId())) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du hast noch keine Anfragen erhalten!");
			return true;
		}
		Player t = Bukkit.getPlayer(BackEnd.tpRequests.get(p.getUniqueId()));
		// A requester who went offline leaves a stale entry, so both maps are cleared here as
		// well.
		if (t == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Dieser Spieler ist bereits offline.");
			BackEnd.tpRequests.remove(p.getUniqueId());
			BackEnd.tpType.remove(p.getUniqueId());
			return true;
		}
		TeleportType tpType = BackEnd.tpType.get(p.getUniqueId());
		// NORMAL moves the requester to the accepter; any other type, such as the HERE set by
		// CMD_TpaHere, moves the accepter to the requester.
		if (tpType == TeleportType.NORMAL) {
			t.teleport(p);
		} else {
			p.teleport(t);
		}
		BackEnd.tpRequests.remove(p.getUniqueId());
		BackEnd.tpType.remove(p.getUniqueId());
		return true;
	}
}
