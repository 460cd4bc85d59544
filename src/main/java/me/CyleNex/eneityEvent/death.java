/*
 * Updates kill, death and point totals in the players config when a player dies, and hides the
 * death message. A kill by another player clears the victim's drops, sends the killer a message
 * built from the player-attack template in the main config, adds one kill and eight points to the
 * killer and one death to the victim, then forces the victim to respawn. Any other death only adds
 * one death to the victim.
 */
package me.CyleNex.eneityEvent;

import me.CyleNex.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class death implements Listener {
	Main main;
	public death(Main main){
		this.main = Main.getInstance();
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onDeath(PlayerDeathEvent event) {
		// Setting null removes the broadcast death message.
		event.setDeathMessage(null);
		if (event.getEntity().getKiller() != null) {
			Player p = event.getEntity();
			Player k = event.getEntity().getKiller();
			String puuid = p.getUniqueId().toString();
			String kuuid = k.getUniqueId().toString();
			// All three values are read before any set, so each counter rises by exactly one step;
			// for example, a killer with 3 kills and 16 points ends with 4 kills and 24 points.
			int deaths = Main.getInstance().players.getConfig().getInt("Players." + puuid + ".deaths");
			int points = Main.getInstance().players.getConfig().getInt("Players." + kuuid + ".points");
			int kills = Main.getInstance().players.getConfig().getInt("Players." + kuuid + ".kills");
			if (k instanceof Player) {
				event.getDrops().clear();
				// Stats change only when the victim already has a kills entry, while the respawn
				// below runs either way.
				if (Main.getInstance().players.getConfig().contains("Players." + puuid + ".kills")) {
					k.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("player-attack").replace("%victim%", p.getName()).replace("%killer%", k.getName())));
					Main.getInstance().players.getConfig().set("Players." + kuuid + ".kills", kills + 1);
					Main.getInstance().players.getConfig().set("Players." + puuid + ".deaths", deaths + 1);
					Main.getInstance().players.getConfig().set("Players." + kuuid + ".points", points + 8);
					Main.getInstance().players.save();
				}
				p.spigot().respawn(); 
			}
		} else if (event.getEntity().getKiller() == null) {
			Player p = event.getEntity();
			String puuid = p.getUniqueId().toString();
			int deaths = Main.getInstance().players.getConfig().getInt("Players." + puuid + ".deaths");
			Main.getInstance().players.getConfig().set("Players." + puuid + ".deaths", deaths + 1);
			Main.getInstance().players.save();
		}
	}
}
