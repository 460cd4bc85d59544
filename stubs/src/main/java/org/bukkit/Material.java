// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit;

/** The materials that the plugins and their .yml files name, with their stack sizes. */
public enum Material {
    AIR(0), ARROW(64), BOW(1), GOLDEN_APPLE(64), INK_SACK(64), STAINED_GLASS_PANE(64),
    STONE_SWORD(1), IRON_SWORD(1), DIAMOND_SWORD(1),
    CHAINMAIL_HELMET(1), CHAINMAIL_LEGGINGS(1), CHAINMAIL_BOOTS(1),
    IRON_HELMET(1), IRON_CHESTPLATE(1), IRON_LEGGINGS(1), IRON_BOOTS(1), DIAMOND_CHESTPLATE(1);

    private final int maxStack;

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
