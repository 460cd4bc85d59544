// Stand-in of the Minecraft server (CraftBukkit 1.8.8): not the real server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Entities keep only an id, a type and a copied location, with no server entity behind them.
 */
public class CraftEntity implements Entity {
    private final UUID id;
    private final EntityType type;
    protected Location location;

    public CraftEntity(UUID id, EntityType type, Location location) {
        this.id = id;
        this.type = type;
        this.location = location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location destination) {
        // Always moves and returns true; Bukkit returns false for a dead entity or one with a
        // passenger.
        location = destination.clone();
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    /** An arrow that a player shot. */
    public static class CraftArrow extends CraftEntity implements Arrow {
        private final Player shooter;

        public CraftArrow(Player shooter, Location location) {
            super(UUID.randomUUID(), EntityType.ARROW, location);
            this.shooter = shooter;
        }

        @Override
        public Player getShooter() {
            // Bukkit's getShooter returns a ProjectileSource, which need not be a player.
            return shooter;
        }
    }

    /** An item frame, holding air when empty. */
    public static class CraftItemFrame extends CraftEntity implements ItemFrame {
        private final ItemStack item;
        private Rotation rotation = Rotation.NONE;

        public CraftItemFrame(ItemStack item, Location location) {
            super(UUID.randomUUID(), EntityType.ITEM_FRAME, location);
            this.item = item == null ? new ItemStack(Material.AIR) : item;
        }

        @Override
        public ItemStack getItem() {
            return item;
        }

        @Override
        public Rotation getRotation() {
            return rotation;
        }

        @Override
        public void setRotation(Rotation rotation) {
            this.rotation = rotation;
        }
    }

    /** An item lying on the ground. */
    public static class CraftItem extends CraftEntity implements Item {
        private final ItemStack stack;

        public CraftItem(ItemStack stack, Location location) {
            super(UUID.randomUUID(), EntityType.DROPPED_ITEM, location);
            this.stack = stack;
        }

        @Override
        public ItemStack getItemStack() {
            return stack;
        }
    }
}
