/*
 * Fills a player's FastBoard sidebar from the configured lines ScoreBoard_line0 to
 * ScoreBoard_line10. In each line it replaces %kills%, %money% and %deaths% with that player's
 * values from playersData; %money% is filled from the points value. Main's timer calls updateBoard
 * for every stored board once per second.
 */
package me.CyleNex.ScoreBoardManager;

import fr.mrmicky.fastboard.FastBoard;
import me.CyleNex.Main;
import me.CyleNex.data.playersData;

import org.bukkit.configuration.file.FileConfiguration;

public class ScoreboardRunnable {
	playersData playerdata = new playersData();
	Main main = Main.getInstance();
	/**
	 * Reads the plugin config at call time, so changes to the line templates appear on the next
	 * refresh.
	 */
	public FileConfiguration config() {
		return Main.getInstance().getConfig();
	}



	/**
	 * Values are substituted after the colour codes are translated, so '&' inside a value stays
	 * literal; for example, "&7Kills: %kills%" with 5 kills shows a grey "Kills: 5".
	 */
	public void updateBoard(FastBoard board) {
		// One empty line comes first, then the eleven configured lines, twelve in total; each
		// configured line looks up kills, points and deaths again, which makes 33 playersData
		// lookups per board on each refresh.
		board.updateLines(
				"",
				Main.color(config().getString("ScoreBoard_line0")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line1")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line2")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line3")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line4")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line5")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line6")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line7")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line8")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line9")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+""),
				Main.color(config().getString("ScoreBoard_line10")).replace("%kills%", playerdata.getkills(board.getPlayer())+"").replace("%money%", playerdata.getpoints(board.getPlayer())+"").replace("%deaths%", playerdata.getdeaths(board.getPlayer())+"")
		);
		}

	}
