// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.inventory;

/** An enchanting table: slot 0 holds the item, slot 1 the lapis. */
public class EnchantingInventory extends Inventory {
    public EnchantingInventory() {
        super(2, "Enchant");
    }
}
