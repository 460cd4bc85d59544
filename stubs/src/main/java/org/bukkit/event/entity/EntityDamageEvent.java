// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/**
 * Carries no damage amount, unlike Bukkit's event, which has getDamage and setDamage.
 */
public class EntityDamageEvent extends Event {

    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE, FALL
    }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public DamageCause getCause() {
        return cause;
    }
}
