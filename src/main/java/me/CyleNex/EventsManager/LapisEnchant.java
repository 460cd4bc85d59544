/*
 * Fills an enchanting table's lapis slot with a full stack when it opens, blocks clicks on that
 * slot, and empties it on close. The open handler adds the table to the shared
 * main.enchantingInventories collection. The click and close handlers only act on tables found in
 * that collection.
 */
package me.CyleNex.EventsManager;

import me.CyleNex.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.EnchantingInventory;
import org.bukkit.inventory.ItemStack;

// Keeps the lapis slot of every open enchanting table full, so players never need their own lapis.
public class LapisEnchant implements Listener {

    // slot 1 of an enchanting table holds the lapis
    private static final int LAPIS_SLOT = 1;

    Main main;

    public LapisEnchant(Main main) {
        this.main = main;
    }

    @EventHandler
    public void openInventoryEvent(InventoryOpenEvent e) {
        if (e.getInventory() instanceof EnchantingInventory) {
            // Ink sack with data value 4 is lapis lazuli; 64 makes a full stack.
            e.getInventory().setItem(LAPIS_SLOT, new ItemStack(Material.INK_SACK, 64, (short) 4));
            main.enchantingInventories.add((EnchantingInventory) e.getInventory());
        }
    }

    @EventHandler
    public void inventoryClickEvent(InventoryClickEvent e) {
        // Raw slots count the table's own two slots first, so raw slot 1 is the lapis slot. Clicks
        // in the player's own inventory have higher raw slots and pass.
        if (main.enchantingInventories.contains(e.getInventory()) && e.getRawSlot() == LAPIS_SLOT) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void closeInventoryEvent(InventoryCloseEvent e) {
        // remove returns false for a table never added, so only tables filled on open get their
        // slot cleared. This keeps the free lapis from staying in the table.
        if (main.enchantingInventories.remove(e.getInventory())) {
            e.getInventory().setItem(LAPIS_SLOT, null);
        }
    }
}
