// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, FIRE_ASPECT, DURABILITY, ARROW_DAMAGE;

    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }
}
