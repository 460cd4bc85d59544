// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
