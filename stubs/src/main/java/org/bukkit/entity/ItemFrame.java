// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.entity;

import org.bukkit.Rotation;
import org.bukkit.inventory.ItemStack;

public interface ItemFrame extends Entity {
    ItemStack getItem();

    Rotation getRotation();

    void setRotation(Rotation rotation);
}
