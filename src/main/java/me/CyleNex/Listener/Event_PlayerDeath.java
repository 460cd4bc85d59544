/*
 * Keeps the in-memory stats in BackEnd.players current on each player death, for the victim and,
 * if present, the killer.
 */
package me.CyleNex.Listener;

import me.CyleNex.methods.BackEnd;
import me.CyleNex.util.SkyPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Event_PlayerDeath implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		SkyPlayer sp = BackEnd.players.get(p.getUniqueId());
		sp.killstreak = 0;
		sp.deaths = sp.deaths + 1;
		// getKiller is null for deaths with no player killer, so then only the victim's entry
		// changes.
		if(p.getKiller() != null) {
			Player k = p.getKiller();
			SkyPlayer spk = BackEnd.players.get(k.getUniqueId());
			spk.killstreak = spk.killstreak + 1;
			spk.kills = spk.kills + 1;
			spk.money = spk.money + 10;
		}
	}
}
