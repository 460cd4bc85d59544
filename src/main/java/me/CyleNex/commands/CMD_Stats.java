/*
 * Shows the sending player their kills, deaths, killstreak and money from their in-memory
 * BackEnd.players entry, using the message templates held in Main.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;
import me.CyleNex.methods.BackEnd;
import me.CyleNex.util.SkyPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Stats implements CommandExecutor {

	@SuppressWarnings("static-access")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,	String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		// With any arguments nothing is sent.
		if (args.length == 0) {
			Player p = (Player) sender;
			SkyPlayer sp = BackEnd.players.get(p.getUniqueId());
			p.sendMessage(Main.stats_heading);
			// Each template's "[0]" is replaced with the value; for example, kills 5 turns "Kills:
			// [0]" into "Kills: 5".
			p.sendMessage(Main.stats_kill.replace("[0]", sp.kills + ""));
			p.sendMessage(Main.stats_death.replace("[0]", sp.deaths + ""));
			p.sendMessage(Main.stats_killstreak.replace("[0]", sp.killstreak + ""));
			p.sendMessage(Main.stats_money.replace("[0]", sp.money + ""));
		}
		return true;
	}

}
