// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a slot of the view: getInventory() is the open (top) inventory; the raw slot counts its
 * slots first and then the player's, the slot counts within the inventory that was clicked.
 */
public class InventoryClickEvent extends InventoryEvent {
    private final Inventory clicked;
    private final int rawSlot;
    private final int slot;

    public InventoryClickEvent(Player player, Inventory inventory, Inventory clicked, int rawSlot, int slot) {
        super(player, inventory);
        this.clicked = clicked;
        this.rawSlot = rawSlot;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return player;
    }

    public int getSlot() {
        return slot;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }
}
