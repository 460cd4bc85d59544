/*
 * Reads a player's stored points, kills and deaths from the players config, where each value sits
 * under the path Players.<uuid>.<field>; every getter checks for the same player section and
 * returns 0 when the field is missing.
 */
package me.CyleNex.data;

import me.CyleNex.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class playersData implements Listener {
	
	public playersData() {
		
	}

	public int getpoints(Player p) {
		// The UUID string, not the player name, keys the section, so the stats stay with a player
		// across name changes.
		String puuid = p.getUniqueId().toString();
        if (!Main.getInstance().players.getConfig().contains("Players." + puuid)) {
        	Main.getInstance().players.getConfig().getInt("Players." + puuid + ".points");
        	Main.getInstance().players.save();
        }
		// The default of 0 makes a player with no entry read as zero rather than failing.
		return Main.getInstance().players.getConfig().getInt("Players." + puuid + ".points", 0);
        
	}
	
	public int getkills(Player p) {
		String puuid = p.getUniqueId().toString();
        if (!Main.getInstance().players.getConfig().contains("Players." + puuid)) {
        	Main.getInstance().players.getConfig().getInt("Players." + puuid + ".kills");
        	Main.getInstance().players.save();
        }
		return Main.getInstance().players.getConfig().getInt("Players." + puuid + ".kills", 0);
        
	}
	
	public int getdeaths(Player p) {
		String puuid = p.getUniqueId().toString();
        if (!Main.getInstance().players.getConfig().contains("Players." + puuid)) {
        	Main.getInstance().players.getConfig().getInt("Players." + puuid + ".deaths");
        	Main.getInstance().players.save();
        }
		return Main.getInstance().players.getConfig().getInt("Players." + puuid + ".deaths", 0);
        
	}

}
