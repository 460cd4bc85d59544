/*
 * Turns filled item frames into display-only viewers. Right-clicking one opens a nine-slot
 * inventory titled with invname, showing the framed item between gray filler panes, and the click
 * listener stops those panes from being taken. Frame damage from any non-player, and from players
 * who are neither in creative mode nor hold system.freeframes, is cancelled.
 */
package me.CyleNex.Listener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Frames implements Listener {
	    
	/**
	 * Shared by openInventory and the click check, which matches with contains, so any inventory
	 * title that includes this text counts.
	 */
	public static String invname = "FreeFrame";
 
	@EventHandler
	public void on(PlayerInteractEntityEvent e) {
		Entity en = e.getRightClicked();
		Player p = e.getPlayer();

		if(en instanceof ItemFrame) {
			ItemFrame itemframe = (ItemFrame) e.getRightClicked();
     
			if(itemframe.getItem().getType() != Material.AIR && itemframe.getItem() != null) {
				// Cancelling stops the right-click's normal effect on the frame, so the inventory
				// opens instead.
				e.setCancelled(true);    
				itemframe.setRotation(itemframe.getRotation());
				ItemStack is = itemframe.getItem();
				openInventory(p, is, 10);
			}
		}        
	}
     
	public static void openInventory(Player p, ItemStack is, int anzahl) {
		// Only stackable items get the amount, so a sword stays at 1 while stone, for example,
		// shows 10.
		if(is.getMaxStackSize() > 1) {
			is.setAmount(anzahl);
		}
		Inventory inv = Bukkit.createInventory(null, 9, invname);
			for(int i = 0; i != 9; i++) {
				ItemStack scheibe = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)7);
				ItemMeta im = scheibe.getItemMeta();
				im.setDisplayName(" ");
				scheibe.setItemMeta(im);
				inv.setItem(i, scheibe);
			}
		inv.setItem(4, is);
		p.openInventory(inv);
	}
     
	@EventHandler
	public void on(InventoryClickEvent e) {
		try {
			if(e.getInventory().getName().contains(invname)) {
				// Only items named with a single space, which is how the filler panes are named,
				// are locked. Exceptions, such as a click on an empty slot, are swallowed.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
					e.setCancelled(true);
				}
			}
		} catch(Exception e1) {
		   
		}
	}
     
	@SuppressWarnings("deprecation")
	@EventHandler
	public void on(EntityDamageByEntityEvent e) {
		Entity damager = e.getDamager();
		Entity en = e.getEntity();
		if(damager instanceof Player) { 
			if(en instanceof ItemFrame) {
				Player p = (Player) e.getDamager();
				if(p.getGameMode() == GameMode.CREATIVE || p.hasPermission("system.freeframes")) {
					return;
				}
				e.setCancelled(true);
			}
		} else if(en instanceof ItemFrame) {
			// Damage to a frame caused by anything other than a player is always cancelled
			e.setCancelled(true);
		}
	}
}
