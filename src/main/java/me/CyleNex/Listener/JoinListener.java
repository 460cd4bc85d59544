/*
 * Manages player sessions. On join it creates a stored record if none exists, loads the stats into
 * BackEnd.players, forces survival mode and sets a custom join message; on quit it saves that
 * entry. Joins and quits also schedule a scoreboard refresh for every online player one tick
 * later. Blocks may be placed only in creative mode.
 */
package me.CyleNex.Listener;

import me.CyleNex.main.Main;
import me.CyleNex.methods.BackEnd;
import me.CyleNex.methods.Methods;
import me.CyleNex.util.ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The record must exist before getStats reads it, so creation comes first.
		if (!ConfigManager.playerExists(p.getUniqueId().toString())) {
			ConfigManager.CreatePlayer(p.getUniqueId().toString());
		}
		BackEnd.players.put(p.getUniqueId(), ConfigManager.getStats(p.getUniqueId().toString()));		
		p.setGameMode(GameMode.SURVIVAL);
		e.setJoinMessage("§7» §9 " + p.getName() + " §7hat das Spiel betreten.");
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage("§7« §9 " + p.getName() + " §7hat das Spiel verlassen.");
		ConfigManager.save(p.getUniqueId().toString(), BackEnd.players.get(p.getUniqueId()));
		// Delaying by one tick runs the refresh after the quit event has been handled rather than
		// inside it.
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					Methods.setScoreboard(all);
				}
			}
		}.runTaskLater(Main.getInstance(), 1);
	}
	
	@EventHandler
	public void setBoard(PlayerJoinEvent e) {
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					Methods.setScoreboard(all);
				}
			}
		}.runTaskLater(Main.getInstance(), 1);
	}
	
	@EventHandler
	public void setBoard(PlayerQuitEvent e) {
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					Methods.setScoreboard(all);
				}
			}
		}.runTaskLater(Main.getInstance(), 1);
	}
	
	@EventHandler
	public void onBlock(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Setting this to false also lifts a cancellation made by an earlier listener for creative
		// players.
		if(p.getGameMode() == GameMode.CREATIVE) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du darfst nicht bauen!");
		}
	}
}
