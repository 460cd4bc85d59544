/*
 * Builds a chat prefix for each message from the sender's kill count and permission tier. On every
 * AsyncPlayerChatEvent the listener reads ten rank labels from the chat config and the player's
 * kill total from the players config, reaching both through the shared Main instance. It then runs
 * through ten permission blocks in a fixed order. Each block tests the same ten ascending kill
 * thresholds and calls setFormat whenever the permission and the threshold both match. Nothing
 * returns early, so the event keeps the format from the latest matching permission block, at the
 * highest threshold the player reached there.
 */
package me.CyleNex.EventsManager;

import me.CyleNex.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * The listener must be registered with Bukkit's plugin manager before onChat receives any events.
 * It keeps no per-player state between messages, so each chat line is built from whatever both
 * configs hold when that message arrives.
 */
public class chat implements Listener {

	/**
	 * Set only by the constructor. onChat reads both configs through main, not through this field.
	 */
	Main plugin;
	/**
	 * Takes the plugin reference, and nothing else happens here. By the time this body runs, the
	 * main field below has already been filled from the static accessor.
	 */
	public chat(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Field initializers run while the object is being constructed, before the constructor body.
	 * Main.getInstance() must therefore already be usable when this listener is created. onChat
	 * dereferences main.chat and main.players on every message, so this reference is what the
	 * whole handler depends on.
	 */
	Main main = Main.getInstance();
	/**
	 * Bukkit fills the two %s slots in the format, first with the sender's display name and then
	 * with the message text. Every template below keeps that order.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		// All ten labels are read on every message rather than cached, so the current contents of
		// the chat config are always used. Each label is later passed through
		// translateAlternateColorCodes, so & color codes inside the configured text become real
		// colors. rank1 pairs with the 0-kill bracket and rank10 with the 3000-kill bracket.
		String rank1 = main.chat.getConfig().getString("rank1");
		String rank2 = main.chat.getConfig().getString("rank2");
		String rank3 = main.chat.getConfig().getString("rank3");
		String rank4 = main.chat.getConfig().getString("rank4");
		String rank5 = main.chat.getConfig().getString("rank5");
		String rank6 = main.chat.getConfig().getString("rank6");
		String rank7 = main.chat.getConfig().getString("rank7");
		String rank8 = main.chat.getConfig().getString("rank8");
		String rank9 = main.chat.getConfig().getString("rank9");
		String rank10 = main.chat.getConfig().getString("rank10");
		final Player p = e.getPlayer(); 
		String uuid = p.getUniqueId().toString();
		// Kill totals are keyed by the player's UUID string under Players.<uuid>.kills. Bukkit's
		// getInt returns 0 for a missing path, so a player with no stored record counts as having
		// 0 kills and gets the rank1 label.
		int kills = main.players.getConfig().getInt("Players." + uuid + ".kills");
		// Every matching permission sets the format again, so the last matching block wins.
		if (p.hasPermission("cylenex.member"))
		{
			// Each threshold is a separate if, not an else-if chain. Every bracket the count
			// reaches overwrites the format set before it, so the highest reached bracket wins.
			// Example: with 240 kills, the tests at 0, 50, 100 and 210 pass and the test at 350
			// fails, leaving rank4. A negative count passes none of them, so this tier leaves the
			// event's format as it was.
			if (kills >= 0)
			{
			// The label is joined into the template before translation, so & codes in both the
			// label and the template are converted in one call. The §9 and §8 parts are already
			// section codes and pass through unchanged, which makes the name blue for this tier.
			e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1 + " §9 %s  §8»  &7%s "));
			} if (kills >= 50)
	        {
	        	// From 50 kills upward, rank2 replaces rank1 as the label shown before the name.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank2 + " §9 %s  §8»  &7%s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank3 + " §9 %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank4 + " §9 %s  §8»  &7%s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank5 + " §9 %s  §8»  &7%s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank6 + " §9 %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank7 + " §9 %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank8 + " §9 %s  §8»  &7%s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank9 + " §9 %s  §8»  &7%s "));
	        }
	        // 3000 is the top bracket and has no upper bound. Any count from 3000 upward ends on
	        // rank10, however large it is.
	        if (kills >= 3000)
	        {
	        	// This is the final write inside the member block. A later permission block can
	        	// still replace it if the player holds that permission too.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank10 + " §9 %s  §8» &7%s "));
	        }
		}
		// This block runs whatever the member block did. A player with both permissions therefore
		// ends with the Gold format. The same ten thresholds appear in every block, so a changed
		// threshold must be changed in all ten blocks or the tiers stop agreeing.
		if(p.hasPermission("cylenex.Gold")) 
		{
	        if (kills >= 0)
	        {
	        	// ChatColor.GOLD is joined in as its section-code text. The name therefore shows
	        	// in gold, while the rank label before it keeps any colors it carries.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank1 + " " + ChatColor.GOLD + " %s  §8» &7 %s "));
	        } if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank2 + " " + ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank3 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank4 + " "+ ChatColor.GOLD +" %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank5 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank6 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank7 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank8 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank9 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank10 + " "+ ChatColor.GOLD + " %s  §8» &7 %s "));
	        }
		}
		// This block is checked after member and Gold, so a player granted it overrides both of
		// those formats, provided their kills are at least 0.
		if(p.hasPermission("cylenex.diamond"))
		{
	        if (kills >= 0)
	        {
	        	// AQUA colors the name for this tier. The &7 before the message slot is turned
	        	// into gray by the same translate call.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1 + " " + ChatColor.AQUA + " %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank2+ " "+ChatColor.AQUA+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+ " " + ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank4+ " " + ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+ " "+ ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+ " "+ ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+ " "+ ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank8+ " "+ ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank9+ " "+ ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+ " " + ChatColor.AQUA + " %s  §8» &7 %s "));
	        }
		}
        // This tier writes its name color as the literal &a instead of a ChatColor constant. Both
        // forms end up as section codes once the string is translated.
        if(p.hasPermission("cylenex.Emerald"))
		{
	        if (kills >= 0)
	        {
	        	// Same bracket logic as above. With 60 kills only the 0 and 50 tests pass, so the
	        	// rank2 line set next is the one kept.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+rank1+" &a %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank2+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+  rank4+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+ " &a %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+ " &a %s  §8» &7 %s "));
	        }
		}
        // A player holding cylenex.yt plus any earlier tier permission ends with this dark purple
        // format, unless a later permission block also matches.
        if(p.hasPermission("cylenex.yt"))
		{
	        if (kills >= 0)
	        {
	        	// Uses the same threshold ladder as the earlier tiers, with DARK_PURPLE joined in
	        	// before the name slot.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank1+ " " + ChatColor.DARK_PURPLE + " %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank2+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank4+" "+ ChatColor.DARK_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+" "+ChatColor.DARK_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank10+" "+ ChatColor.DARK_PURPLE + " %s  §8» &7 %s "));
	        }
		}
        // Checked after yt, so helper formatting replaces it when both are granted. LIGHT_PURPLE
        // colors the name.
        if(p.hasPermission("cylenex.helper"))
		{
	        if (kills >= 0)
	        {
	        	// Until a player reaches 50 kills this rank1 line stands, unless a later
	        	// permission block replaces it.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1 + " " + ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank2+ " " + ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+" "+ChatColor.LIGHT_PURPLE+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank4+" "+ChatColor.LIGHT_PURPLE+" %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+" "+ChatColor.LIGHT_PURPLE+" %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+ " "+ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+ " "+ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8+" "+ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+" "+ChatColor.LIGHT_PURPLE + " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+" "+ChatColor.LIGHT_PURPLE+ " %s  §8» &7 %s "));
	        }
		} 
        // Example of the override order: a player holding cylenex.member and cylenex.mod with 120
        // kills first gets a blue rank3 line from the member block. This block then replaces it
        // with a red rank3 line.
        if(p.hasPermission("cylenex.mod"))
		{
	        if (kills >= 0)
	        {
	        	// RED is the name color here. The rank label and the rest of the template are
	        	// built exactly as in the earlier tiers.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1 + " " + ChatColor.RED + " %s  §8» &7 %s "));
				}	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank2 + " "+ ChatColor.RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+ " "+ChatColor.RED+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank4+" "+ChatColor.RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+" " +ChatColor.RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+ " " +ChatColor.RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+ " "+ChatColor.RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8 +" "+ ChatColor.RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+ " "+ ChatColor.RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+" "+ChatColor.RED+" %s  §8» &7 %s "));
	        }
		}
		// Checked after mod, so DARK_RED replaces RED for a player who holds both permissions.
		if(p.hasPermission("cylenex.srmod"))
		{
	        if (kills >= 0)
	        {
	        	// With 1100 kills, the tests pass up to 1000 and fail at 1250, so this block ends
	        	// on the rank8 line.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1 + " " + ChatColor.DARK_RED + " %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank2+ " "+ ChatColor.DARK_RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+" "+ChatColor.DARK_RED+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank4+" "+ChatColor.DARK_RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+  rank5+" "+ChatColor.DARK_RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+" "+ChatColor.DARK_RED+ " %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+" "+ChatColor.DARK_RED+" %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8+" "+ChatColor.DARK_RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+" "+ChatColor.DARK_RED + " %s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+ " "+ChatColor.DARK_RED +" %s  §8» &7 %s "));
	        }
		}
		// From this block on, the tiers insert a fixed text tag after the rank label rather than
		// only recoloring the name. Here the tag is &3Admin, and the name is shown in &8.
		if(p.hasPermission("cylenex.admin"))
		{
	        if (kills >= 0)
	        {
	        	// The literal keeps two spaces between the rank label and the Admin tag. With 0 to
	        	// 49 kills the line reads rank1, then the tag, the name and the message.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank1+"  &3Admin "+ "&8 %s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank2+ "  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank4+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank5+ "  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank6+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+ "  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank8+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank9+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	        // At 3000 kills or more, an admin's line uses rank10 with the Admin tag, unless the
	        // owner block below also matches.
	        if (kills >= 3000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank10+"  &3Admin &8 %s  §8» &7 %s "));
	        }
	    } 
		// This block is checked last, so it has the final say. Anyone granted cylenex.owner gets
		// the Owner layout whatever other tier permissions they hold, provided their kill count is
		// at least 0.
		if(p.hasPermission("cylenex.owner"))
		{
	        if (kills >= 0)
	        {
	        	// Unlike the earlier tiers, the name is preceded by a second escaped glyph in &8
	        	// and is drawn in &e, the same color as the Owner tag.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank1+ " &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }	
	        if (kills >= 50)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank2+ " &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 100)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank3+ " &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 210)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " +rank4+ " &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 350)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank5+" &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 500)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank6+ " &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 780)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 "+ rank7+"   &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 1000)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank8+" &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 1250)
	        {
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank9+" &eOwner  &8\u2192 &e%s  §8» &7 %s "));
	        }
	        if (kills >= 3000)
	        {
	        	// This is the last possible write to the format in the method. For an owner with
	        	// 3000 or more kills, this line is the one the chat message is finally shown with.
	        	e.setFormat(ChatColor.translateAlternateColorCodes('&', "&8\u2520 " + rank10+ " &eOwner  &8\u2192  &e%s  §8» &7 %s "));
	        }
		}
	}

}
