/*
 * Lets players with system.setspawn store their current location under "Spawn" through
 * LocationManager, which is the point CMD_Spawn teleports to.
 */
package me.CyleNex.commands;

import me.CyleNex.main.Main;
import me.CyleNex.manager.LocationManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dafür musst du ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("system.setspawn")) {
			// Any other command routed to this executor does nothing except return true.
			if(cmd.getName().equalsIgnoreCase("setspawn")) {
				// Any argument is rejected, because the position always comes from where the
				// player stands.
				if (args.length != 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§c Bitte benutze nur: /setspawn");
				} else if (args.length == 0) {
					LocationManager.setLocation("Spawn", p.getLocation());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")) + "§eDu hast nun den Spawn gesetzt");
				}
			}
		} else {
			// The whole no-permission text comes from the "no" config key, without the prefix used
			// elsewhere.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("no")));
		}
		return true;
	}

}
