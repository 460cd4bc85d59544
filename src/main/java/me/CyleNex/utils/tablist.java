/*
 * Builds a shared tab-list scoreboard with one team per rank, whose prefixes come from the plugin
 * config, and puts each online player into the team of their highest rank permission.
 * setScoreboard rebuilds the static board and reapplies teams to everyone. updatetablist repeats
 * that on a timer, and removetab takes a player off their team outside the listed worlds and
 * rebuilds otherwise. setTeams and removetab need sb to be built first.
 */
package me.CyleNex.utils;

import java.util.Arrays;
import java.util.List;

import me.CyleNex.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class tablist {

	/**
	 * Lower-case names, matched against the player's lower-cased world name in removetab.
	 */
	List<String> worlds = Arrays.asList("cylenex", "1", "2", "3", "4", "knockback2");

	Main plugin = Main.getInstance();

	Main main = Main.getInstance();
	/**
	 * Shared by all instances and replaced whole on every rebuild.
	 */
	public static Scoreboard sb;
	
	public void setScoreboard(final Player player){
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// numeric prefixes order the ranks in the tab list
		sb.registerNewTeam("000Owner");
		sb.registerNewTeam("001admin");
		sb.registerNewTeam("002srmod");
		sb.registerNewTeam("003mod");
		sb.registerNewTeam("004Youtuber");
		sb.registerNewTeam("005Emerald");
		sb.registerNewTeam("006diamond");
		sb.registerNewTeam("007gold");
		sb.registerNewTeam("008member");
		// %player% is filled with the passed player's name, and that one prefix shows for every
		// member of the team.
		sb.getTeam("000Owner").setPrefix(Main.color(main.getConfig().getString("Owner").replace("%player%", player
				.getName())));
		sb.getTeam("001admin").setPrefix(Main.color(main.getConfig().getString("Admin").replace("%player%", player
				.getName())));
		sb.getTeam("002srmod").setPrefix(Main.color(main.getConfig().getString("SrMod").replace("%player%", player
				.getName())));
		sb.getTeam("003mod").setPrefix(Main.color(main.getConfig().getString("mod").replace("%player%", player.getName
				())));
		sb.getTeam("004Youtuber").setPrefix(Main.color(main.getConfig().getString("YouTuber").replace("%player%",
					player
				.getName())));
		sb.getTeam("005Emerald").setPrefix(Main.color(main.getConfig().getString("Emerald").replace("%player%", player
				.getName())));
		sb.getTeam("006diamond").setPrefix(Main.color(main.getConfig().getString("diamond").replace("%player%", player
				.getName())));
		sb.getTeam("007gold").setPrefix(Main.color(main.getConfig().getString("gold").replace("%player%", player
				.getName())));
		sb.getTeam("008member").setPrefix(Main.color(main.getConfig().getString("member")));
		for (Player all : Bukkit.getOnlinePlayers()) {
			setTeams(all);
		}
	}
	
	/**
	 * Permissions are checked from the highest rank down, so a player with both cylenex.admin and
	 * cylenex.gold lands in 001admin. A player with none joins no team but still gets the board.
	 */
	public static void setTeams(Player p) {
		String team = "";
		if (p.hasPermission("cylenex.owner")) {
			team = "000Owner";
		} else if (p.hasPermission("cylenex.admin")) {
			team = "001admin";
		} else if (p.hasPermission("cylenex.srmod")) {
			team = "002srmod";
		} else if (p.hasPermission("cylenex.mod")) {
			team = "003mod";
		} else if (p.hasPermission("cylenex.yt")) {
			team = "004Youtuber";
		} else if (p.hasPermission("cylenex.emerald")) {
			team = "005Emerald";
		} else if (p.hasPermission("cylenex.diamond")) {
			team = "006diamond";
		} else if (p.hasPermission("cylenex.gold")) {
			team = "007gold";
		} else if (p.hasPermission("cylenex.member")) {
			team = "008member";
		}
		if (!team.isEmpty()) {
			sb.getTeam(team).addPlayer(p);
		}
		p.setScoreboard(sb);
	}
	
	public void updatetablist(final Player player) {
		// Runs at once and then every 400 ticks (20 * 20); each call schedules one more repeating
		// task.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
                setScoreboard(player);
        },0, 20* 20);
	}
	
	public void removetab(Player player){
		if (!worlds.contains(player.getWorld().getName().toLowerCase())){
			// getPlayerTeam gives null for a player on no team, so the check skips the remove
			// call.
			if(sb.getPlayerTeam(player) != null){
				sb.getPlayerTeam(player).removePlayer(player);
			}
		}
		else{
			setScoreboard(player);
		}
	}
	
}
