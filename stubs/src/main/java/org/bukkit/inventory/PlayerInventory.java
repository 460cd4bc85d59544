// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.inventory;

/** A player's 36 slots and, beside them, the four armour slots. */
public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setHelmet(ItemStack item) {
        armor[3] = item;
    }

    public void setChestplate(ItemStack item) {
        armor[2] = item;
    }

    public void setLeggings(ItemStack item) {
        armor[1] = item;
    }

    public void setBoots(ItemStack item) {
        armor[0] = item;
    }

    @Override
    public void clear() {
        super.clear();
        java.util.Arrays.fill(armor, null);
    }
}
