// Stand-in of the Minecraft server (CraftBukkit 1.8.8): not the real server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** A player; the server keeps it after a quit, so a player who joins again is where and as they left. */
public class CraftPlayer extends CraftEntity implements Player {
    /**
     * Player state lives in plain fields that host-side methods drive; events go through the
     * server's plugin manager, and nothing reaches a client.
     */
    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private final PlayerInventory inventory = new PlayerInventory();
    private Set<String> permissions = new HashSet<>();
    private int joins;
    private Inventory open;
    private double health = 20;
    private boolean dead;
    private Player killer;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private Scoreboard scoreboard;

    /** Offline mode: the UUID follows from the name. */
    public CraftPlayer(CraftServer server, String name, Location spawn) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), EntityType.PLAYER, spawn);
        this.server = server;
        this.name = name;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** Host side: the player comes online, on a new connection, holding these permissions. */
    public void join(String... permissions) {
        handle.playerConnection = new PlayerConnection();
        this.permissions = new HashSet<>();
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase());
        }
        joins++;
    }

    /** Host side: the player walks to the location unless a handler cancels the move or moves the player itself. */
    public boolean move(Location to) {
        Location before = location;
        PlayerMoveEvent event = new PlayerMoveEvent(this, to);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && location == before) {
            location = to.clone();
        }
        return !event.isCancelled();
    }

    /** Host side: the killer that the next death names, or null. */
    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to the server's output with the name in brackets instead of sending chat to a
        // client.
        CraftServer.out.println("[" + name + "] " + message);
    }

    /** Permissions compare in lower case, as Bukkit's do. */
    @Override
    public boolean hasPermission(String permission) {
        // Only permissions passed to join count; Bukkit would also grant default and child
        // permissions.
        return permissions.contains(permission.toLowerCase());
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    @Override
    public boolean hasPlayedBefore() {
        return joins > 1;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            open = inventory;
        }
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            Inventory closing = open;
            open = null;
            server.getPluginManager().callEvent(new InventoryCloseEvent(this, closing));
        }
    }

    /** Health 0 kills at once: the death event gets the inventory as drops, then the inventory is emptied. */
    @Override
    public void setHealth(double health) {
        // Bukkit throws on health below 0 or above the maximum; here any positive value is stored
        // and 0 or less kills.
        if (health > 0) {
            this.health = health;
            return;
        }
        if (dead) {
            return;
        }
        dead = true;
        this.health = 0;
        List<ItemStack> drops = new ArrayList<>();
        inventory.forEach(drops::add);
        drops.addAll(Arrays.asList(inventory.getArmorContents()));
        drops.removeIf(Objects::isNull);
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, killer == null ? name + " died" : name + " was slain by " + killer.getName());
        server.getPluginManager().callEvent(event);
        inventory.clear();
        server.broadcast(event.getDeathMessage());
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    /** Respawning puts a dead player at the world spawn with full health. */
    @Override
    public Spigot spigot() {
        return () -> {
            if (!dead || !isOnline()) {
                return;
            }
            dead = false;
            health = 20;
            // Always the world spawn; Bukkit would use the player's bed spawn when one is set.
            PlayerRespawnEvent event = new PlayerRespawnEvent(this, getWorld().getSpawnLocation());
            server.getPluginManager().callEvent(event);
            location = event.getRespawnLocation().clone();
        };
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        // Only stores the mode; Bukkit fires PlayerGameModeChangeEvent and adjusts flight.
        gameMode = mode;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        // Only stores the scoreboard, sending no packets to the client.
        this.scoreboard = scoreboard;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Prints the sound as a message, ignoring location, volume and pitch, where Bukkit sends a
        // sound packet.
        sendMessage("(sound " + sound + ")");
    }

    /** Host side: prints the player's state and the scoreboard packets received since the last call. */
    public void show() {
        CraftServer.out.println(name + (isOnline() ? "" : " (offline)") + " at " + location + ", health " + health
                + (dead ? " (dead)" : "") + ", " + gameMode + ", flight " + (allowFlight ? "on" : "off"));
        CraftServer.out.println("  inventory: " + slots(inventory));
        CraftServer.out.println("  armour (boots to helmet): " + Arrays.toString(inventory.getArmorContents()));
        if (open != null) {
            CraftServer.out.println("  open: " + open.getTitle() + ": " + slots(open));
        }
        Team team = scoreboard == null ? null : scoreboard.getPlayerTeam(this);
        CraftServer.out.println("  tab prefix: " + (team == null ? "(no team)" : team.getPrefix()));
        for (Packet<?> packet : handle.playerConnection.received) {
            StringBuilder text = new StringBuilder("  packet " + packet.getClass().getSimpleName());
            for (Field field : packet.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        text.append(' ').append(field.getName()).append('=').append(field.get(packet));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            CraftServer.out.println(text);
        }
        handle.playerConnection.received.clear();
    }

    private static String slots(Inventory inventory) {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                text.append(text.length() == 0 ? "" : ", ").append(slot).append('=').append(inventory.getItem(slot));
            }
        }
        return text.toString();
    }
}
