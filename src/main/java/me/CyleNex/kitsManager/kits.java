/*
 * Equips a player with a tiered kit chosen by permission. The highest of cylenex.member, cylenex.gold,
 * cylenex.diamond and cylenex.emerald that the player holds decides the items, and a player with
 * none of them gets nothing. Each tier builds a named sword, bow, 64 arrows and four armour
 * pieces. It then puts the sword in hotbar slot 0, the bow in 1, the arrows in 8 and the armour in
 * its slots, closes the open inventory and sends a confirmation prefixed with Main.prefix.
 */
package me.CyleNex.kitsManager;

import me.CyleNex.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class kits implements Listener {
	
	/**
	 * Static, so callers need no instance; the return at the end of each branch stops the lower
	 * checks from running.
	 */
	public static void giveKit(Player p) {
	// Skipped when the player also holds a higher tier permission, whose kit is given below.
	// Only this branch does not clear the inventory, so items outside slots 0, 1, 8 and the armour
	// slots stay.
	if (p.hasPermission("cylenex.member") && !p.hasPermission("cylenex.gold") && !p.hasPermission("cylenex.diamond") && !p.hasPermission("cylenex.emerald")) {	
	ItemStack sword = new ItemStack(Material.STONE_SWORD);
	// Sharpness 1 and Unbreaking 1; addUnsafeEnchantment skips Bukkit's level and item-type
	// checks.
	sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
	sword.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
	ItemMeta meta = sword.getItemMeta();
	// Names use & colour codes, which Main.color turns into chat colours.
	meta.setDisplayName(Main.color("&7Member &dSword"));
	sword.setItemMeta(meta);
	
	// The member bow has no enchantment; only the diamond and emerald bows get Power 1.
	ItemStack bow = new ItemStack(Material.BOW);
	ItemMeta meta2 = bow.getItemMeta();
	meta2.setDisplayName(Main.color("&7Member &dBow"));
	bow.setItemMeta(meta2);
	
	ItemStack arrow = new ItemStack(Material.ARROW, 64);
	ItemMeta meta3 = bow.getItemMeta();
	bow.setItemMeta(meta3);
	
	// Member armour is a chainmail helmet, leggings and boots with an iron chestplate; gold uses
	// the same materials and differs only in names.
	ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET);
	ItemMeta meta4 = helmet.getItemMeta();
	meta4.setDisplayName(Main.color("&7Member &dHelmet"));
	helmet.setItemMeta(meta4);
	
	ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
	ItemMeta meta5 = chest.getItemMeta();
	meta5.setDisplayName(Main.color("&7Member &dChestplate"));
	chest.setItemMeta(meta5);
	
	ItemStack leggins = new ItemStack(Material.CHAINMAIL_LEGGINGS);
	ItemMeta meta6 = leggins.getItemMeta();
	meta6.setDisplayName(Main.color("&7Member &dLeggings"));
	leggins.setItemMeta(meta6);
	
	ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
	ItemMeta meta7 = boots.getItemMeta();
	meta7.setDisplayName(Main.color("&7Member &dBoots"));
	boots.setItemMeta(meta7);
	
	// setItem overwrites whatever is already in slots 0, 1 and 8.
	p.getInventory().setItem(0, sword);
	p.getInventory().setItem(1, bow);
	p.getInventory().setItem(8, arrow);
	p.getInventory().setHelmet(helmet);
	p.getInventory().setChestplate(chest);
	p.getInventory().setLeggings(leggins);
	p.getInventory().setBoots(boots);
	// Closes whatever inventory view the player has open.
	p.closeInventory();
	
	p.sendMessage(Main.prefix + Main.color("&aSuccessfully changed you kit to &9Member Kit&a!"));
	
	return;
	}
	if (p.hasPermission("cylenex.gold") && !p.hasPermission("cylenex.diamond") && !p.hasPermission("cylenex.emerald")) {
	// Clearing first removes the previous kit and any other items before the new set is placed.
	p.getInventory().clear();
	ItemStack sword = new ItemStack(Material.STONE_SWORD);
	sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
	// Gold keeps the stone sword but raises Unbreaking to 2.
	sword.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
	ItemMeta meta = sword.getItemMeta();
	meta.setDisplayName(Main.color("&6Gold Sword"));
	sword.setItemMeta(meta);

	ItemStack bow = new ItemStack(Material.BOW);
	ItemMeta meta2 = bow.getItemMeta();
	meta2.setDisplayName(Main.color("&6Gold Bow"));
	bow.setItemMeta(meta2);
		

	ItemStack arrow = new ItemStack(Material.ARROW, 64);
	ItemMeta meta3 = bow.getItemMeta();
	bow.setItemMeta(meta3);
	
	ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET);
	ItemMeta meta4 = helmet.getItemMeta();
	meta4.setDisplayName(Main.color("&6Gold Helmet"));
	helmet.setItemMeta(meta4);
	
	ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
	ItemMeta meta5 = chest.getItemMeta();
	meta5.setDisplayName(Main.color("&6Gold Chestplate"));
	chest.setItemMeta(meta5);
	
	ItemStack leggins = new ItemStack(Material.CHAINMAIL_LEGGINGS);
	ItemMeta meta6 = leggins.getItemMeta();
	meta6.setDisplayName(Main.color("&6Gold Leggings"));
	leggins.setItemMeta(meta6);
	
	ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
	ItemMeta meta7 = boots.getItemMeta();
	meta7.setDisplayName(Main.color("&6Gold Boots"));
	boots.setItemMeta(meta7);
	
	
	// Placement comes after the clear, so the new items are not removed along with the old ones.
	p.getInventory().setItem(0, sword);
	p.getInventory().setItem(1, bow);
	p.getInventory().setItem(8, arrow);
	p.getInventory().setHelmet(helmet);
	p.getInventory().setChestplate(chest);
	p.getInventory().setLeggings(leggins);
	p.getInventory().setBoots(boots);
	p.closeInventory();
	
	p.sendMessage(Main.prefix + Main.color("&aSuccessfully changed your kit to &6Gold Kit&a!"));
	
	return;
	}
	// Diamond moves to an iron sword with Unbreaking 3, a Power 1 bow and iron armour with
	// Protection 1 on the helmet and boots.
	if (p.hasPermission("cylenex.diamond") && !p.hasPermission("cylenex.emerald")) {
	p.getInventory().clear();	
	ItemStack sword = new ItemStack(Material.IRON_SWORD);
	sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
	sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
	ItemMeta meta = sword.getItemMeta();
	meta.setDisplayName(Main.color("&bDiamond Sword"));
	sword.setItemMeta(meta);
	
	ItemStack bow = new ItemStack(Material.BOW);
	bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
	ItemMeta meta2 = bow.getItemMeta();
	meta2.setDisplayName(Main.color("&bDiamond Bow"));
	bow.setItemMeta(meta2);
		

	ItemStack arrow = new ItemStack(Material.ARROW, 64);
	ItemMeta meta3 = bow.getItemMeta();
	bow.setItemMeta(meta3);
	
	
	ItemStack helmet = new ItemStack(Material.IRON_HELMET);
	helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	ItemMeta meta4 = helmet.getItemMeta();
	meta4.setDisplayName(Main.color("&bDiamond Helmet"));
	helmet.setItemMeta(meta4);
	
	ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
	ItemMeta meta5 = chest.getItemMeta();
	meta5.setDisplayName(Main.color("&bDiamond Chestplate"));
	chest.setItemMeta(meta5);
	
	ItemStack leggins = new ItemStack(Material.IRON_LEGGINGS);
	ItemMeta meta6 = leggins.getItemMeta();
	meta6.setDisplayName(Main.color("&bDiamond Leggings"));
	leggins.setItemMeta(meta6);
	
	ItemStack boots = new ItemStack(Material.IRON_BOOTS);
	boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	ItemMeta meta7 = boots.getItemMeta();
	meta7.setDisplayName(Main.color("&bDiamond Boots"));
	boots.setItemMeta(meta7);
	
	
	p.getInventory().setItem(0, sword);
	p.getInventory().setItem(1, bow);
	p.getInventory().setItem(8, arrow);
	p.getInventory().setHelmet(helmet);
	p.getInventory().setChestplate(chest);
	p.getInventory().setLeggings(leggins);
	p.getInventory().setBoots(boots);
	p.closeInventory();
	
	// Each message names the tier actually given, which shows the player which permission matched.
	p.sendMessage(Main.prefix + Main.color("&aSuccessfully changed your kit to &bDiamond Kit&a!"));
	
	return;
	}
	// Emerald is the highest tier, so the checks above skip any player who holds it.
	if (p.hasPermission("cylenex.emerald")) {
	p.getInventory().clear();	
	ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
	// Sharpness 3 and Unbreaking 3 on a diamond sword make this the strongest sword of any tier.
	sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
	sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
	ItemMeta meta = sword.getItemMeta();
	meta.setDisplayName(Main.color("&aEmerald Sword"));
	sword.setItemMeta(meta);
	
	ItemStack bow = new ItemStack(Material.BOW);
	bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
	ItemMeta meta2 = bow.getItemMeta();
	meta2.setDisplayName(Main.color("&aEmerald Bow"));
	bow.setItemMeta(meta2);
		

	ItemStack arrow = new ItemStack(Material.ARROW, 64);
	ItemMeta meta3 = bow.getItemMeta();
	bow.setItemMeta(meta3);
	
	// Named Iron Helmet, unlike the other pieces, which carry the tier name.
	ItemStack helmet = new ItemStack(Material.IRON_HELMET);
	helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	ItemMeta meta4 = helmet.getItemMeta();
	meta4.setDisplayName(Main.color("&aIron Helmet"));
	helmet.setItemMeta(meta4);
	
	// The only diamond armour piece in any kit.
	ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
	chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
	ItemMeta meta5 = chest.getItemMeta();
	meta5.setDisplayName(Main.color("&aEmerald Chestplate"));
	chest.setItemMeta(meta5);
	
	ItemStack leggins = new ItemStack(Material.IRON_LEGGINGS);
	ItemMeta meta6 = leggins.getItemMeta();
	meta6.setDisplayName(Main.color("&aEmerald Leggings"));
	leggins.setItemMeta(meta6);
	
	ItemStack boots = new ItemStack(Material.IRON_BOOTS);
	boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	ItemMeta meta7 = boots.getItemMeta();
	meta7.setDisplayName(Main.color("&aEmerald Boots"));
	boots.setItemMeta(meta7);
	
	
	// Same slot layout as the other tiers, so switching kits replaces items in place.
	p.getInventory().setItem(0, sword);
	p.getInventory().setItem(1, bow);
	p.getInventory().setItem(8, arrow);
	p.getInventory().setHelmet(helmet);
	p.getInventory().setChestplate(chest);
	p.getInventory().setLeggings(leggins);
	p.getInventory().setBoots(boots);
	p.closeInventory();
	
	p.sendMessage(Main.prefix + Main.color("&aSuccessfully changed your kit to &aEmerald Kit&a!"));
	
	return;
	}
	
	}
	
}
