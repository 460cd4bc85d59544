/*
 * Cancels block breaking for any player who is neither in creative mode nor in the shared
 * Main.build collection, and tells them so.
 */
package me.CyleNex.Listener;

import me.CyleNex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BuildListener implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (p.getGameMode() != GameMode.CREATIVE && !Main.build.contains(p)) {
			e.setCancelled(true);
			// The configured prefix uses & color codes, which are translated before the fixed
			// German text is appended.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§7Du darfst nicht bauen!");
		}
	}
}
