/*
 * Records a teleport request from the sender to a named online player and notifies both. The
 * request goes into BackEnd's shared maps, keyed by the target's UUID, with the sender's UUID and
 * TeleportType.NORMAL. A later lookup by that UUID then finds who asked and which way the teleport
 * goes.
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

public class CMD_Tpa implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§8/§a" + label + " <Spieler>");
			return true;
		}
		// getPlayer finds only online players and returns null for anyone else, so offline or
		// unknown names get the not-online reply.
		Player t = Bukkit.getPlayer(args[0]);
		if (t == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§cDieser Spieler ist nicht online!");
			return true;
		}
		// Keying by the target means each player holds at most one pending request. A second /tpa
		// to the same player overwrites the earlier asker and type.
		BackEnd.tpRequests.put(t.getUniqueId(), p.getUniqueId());
		BackEnd.tpType.put(t.getUniqueId(), TeleportType.NORMAL);
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du hast eine Anfrage zu §c" + t.getName() + "§7geschickt.");
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§a" + p.getName() + " §7möchte sich zu dir teleportieren");
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§aAnnehmen§7: /tpaccept.");
		return true;
	}
}
