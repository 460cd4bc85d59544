/*
 * Sells the entries of the gapples section for points, reached from the golden apple button of the
 * main shop menu. ClickShop opens the apple menu, gui fills it from the gapples keys with
 * Menu_Apple_Name as title, and ClickEvent maps a clicked raw slot back to a key by walking those
 * keys in the same order. A purchase checks the player's points, writes and saves the reduced
 * balance, then gives the item.
 */
package me.CyleNex.shop;

import java.util.ArrayList;
import java.util.List;

import me.CyleNex.Main;
import me.CyleNex.data.playersData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class buyfromshopgoldenapple implements Listener{

	/**
	 * Points lookup used to test and reduce a player's balance during a purchase.
	 */
	playersData playerdata = new playersData();
	Main main = Main.getInstance();
	
	@EventHandler
	public void ClickShop(InventoryClickEvent e) {

		Player p = (Player)e.getWhoClicked();

		if(e.getCurrentItem() == null)return;
		if(e.getCurrentItem().getItemMeta() == null)return;
		if(e.getInventory() == null) return;

		// Same title as the main menu Shop builds, so this handler and Shop.ClickShop both see
		// each click there; each acts only on its own button.
		if(e.getInventory().getTitle().equals(Main.color(Main.getInstance().shop.getConfig().getString("Shop_Menu_Title")))) {


			e.setCancelled(true);
			if(Main.color(Main.getInstance().shop.getConfig().getString("Menu_Apple_Name")).
			    equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.openInventory(gui(p));
			}
			

		}


	}
	
	  public Inventory gui(Player p){
		   // Rounds the gapples count up to whole rows of nine, never below nine: 4 entries give
		   // (4 + 8) / 9 * 9 = 9.
		   Inventory inv = Bukkit.createInventory(null, Math.max(9, (Main.getInstance().shop.getConfig().getConfigurationSection("gapples").getKeys(false).size() + 8) / 9 * 9), Main.color(Main.getInstance().shop.getConfig().getString("Menu_Apple_Name")));

		 
		    inv.setItem(0, Main.getInstance().shop.getConfig().getItemStack("gapples.item"));
		
		    int id = 0;

		    for(String itemName : Main.getInstance().shop.getConfig().getConfigurationSection("gapples").getKeys(false)){

		 
		           inv.setItem(id,getItem(itemName));
		           id++;
		        
		    }

			p.openInventory(inv);
			
			return inv;
	}
	  
	/**
	 * Translates '&' colour codes line by line into a new list, leaving the input untouched.
	 */
	public static List<String> colorCodeList(List<String> old) {
			

			List<String> New = new ArrayList<>();
			

			for (String s : old)
				New.add(ChatColor.translateAlternateColorCodes('&', s));
			
			return New;
			

		}
	  
	/**
	 * Builds the menu stack for one gapples key from its .item, .amount, optional .name and .lore;
	 * configured enchants are not shown on it.
	 */
	public ItemStack getItem(String itemName){

	    FileConfiguration shop = Main.getInstance().shop.getConfig();

	    ItemStack itemStack = new ItemStack(Material.valueOf(shop.getString("gapples." + itemName + ".item")), shop.getInt("gapples." + itemName + ".amount"));

	    ItemMeta itemMeta = itemStack.getItemMeta();
	    if(Main.getInstance().shop.getConfig().getString("gapples." + itemName + ".name") != null)
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().shop.getConfig().getString("gapples." + itemName + ".name")));


	      
	    itemMeta.setLore(shop.getStringList("gapples." + itemName + ".lore"));
	    if(shop.getStringList("gapples." + itemName + ".lore") != null)
			itemMeta.setLore(colorCodeList(shop.getStringList("gapples." + itemName + ".lore")));
	    itemStack.setItemMeta(itemMeta);

	    return itemStack;
	}
	
	@EventHandler
	public void ClickEvent(InventoryClickEvent e) {

		Player p = (Player)e.getWhoClicked();
		
		String puuid = p.getUniqueId().toString();

		 int slot=0;
		 
		
		 if(e.getInventory().getTitle().equalsIgnoreCase
				   (Main.color(Main.getInstance().shop.getConfig().getString("Menu_Apple_Name")))) {
		 
			 // Cancelled first so nothing can be taken from the apple menu, even on clicks ignored
			 // below.
			 e.setCancelled(true);

		        if(e.getCurrentItem() == null)return;
		        if(e.getCurrentItem().getType() == Material.AIR)return;

		       

		        // the clicked slot of the menu matches the position of the item in the config section
		        for(String itemName : Main.getInstance().shop.getConfig().getConfigurationSection("gapples").getKeys(false)){
		        	
		            // The counter advances once per key, so raw slot 2 selects the third gapples
		            // key, where gui placed it.
		            if(slot == e.getRawSlot()){
		            	
		            	
		            	 if(playerdata.getpoints(p) >= Main.getInstance().shop.getConfig().getInt("gapples." + itemName + ".price")) {
		            	
		                // The purchased stack is built apart from getItem and receives the name
		                // and enchantments but no lore.
		                ItemStack itemStack = new ItemStack(Material.getMaterial(Main.getInstance().shop.getConfig().getString("gapples." + itemName + ".item")));
		                ItemMeta itemMeta = itemStack.getItemMeta();
		                int amount = Main.getInstance().shop.getConfig().getInt("gapples." + itemName + ".amount");
		
		                if(Main.getInstance().shop.getConfig().getString("gapples." + itemName + ".name") != null)
		                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().shop.getConfig().getString("gapples." + itemName + ".name")));

		              
		                // Balance drops by the price, e.g. 100 - 25 = 75, and the players file is
		                // saved before the item is given.
		                Main.getInstance().players.getConfig().set("Players." + puuid + ".points", (playerdata.getpoints(p) -
		                		Main.getInstance().shop.getConfig().getInt("gapples." + itemName + ".price")));
		                Main.getInstance().players.save();
		                
		                itemStack.setAmount(amount);

		                for(String enchant : Main.getInstance().shop.getConfig().getStringList("gapples." + itemName + ".enchants")){
		                	
		                    String enchantname = enchant.split(":")[0];
		                    // The text after the colon is parsed as the level; an entry without a
		                    // colon or with a non-numeric level throws.
		                    Integer enchantlvl = Integer.valueOf(enchant.split(":")[1]);
		       
		                    itemMeta.addEnchant(Enchantment.getByName(enchantname), enchantlvl, true);
		                }
		                itemStack.setItemMeta(itemMeta);

		                // what does not fit into the inventory drops at the player's feet
		                for (ItemStack left : p.getInventory().addItem(itemStack).values())
		                	p.getWorld().dropItem(p.getLocation(), left);
		            	
		            }else {
		            	
		            	// Shows the current balance when it is below the price; no points are
		            	// taken.
		            	p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYou dont have points you current points is&7: &a" + playerdata.getpoints(p)));
		            }
		            	// Ends the handler after the matching key, whether or not the purchase
		            	// succeeded.
		            	return;
		            }
		            slot++;
		        }
		        

		    }
		}
}
