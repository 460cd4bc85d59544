/*
 * Enforces the server's player and world rules and manages per-player setup and teardown. On join
 * it sets up the tab list and a FastBoard sidebar, stored in Main's shared boards map, creates a
 * zeroed players.yml record and may give a kit after a delay; on quit it saves player data and
 * removes the board. Falling to a configured height kills the player, clears the inventory and
 * forces a respawn, and the respawn handler then gives a kit. Other handlers cancel rain, thunder,
 * fall damage, hits from a player's own arrows, block edits without the builder permission and
 * drops of certain named items.
 */
package me.CyleNex.EventsManager;

import fr.mrmicky.fastboard.FastBoard;
import me.CyleNex.Main;
import me.CyleNex.commandsManager.commands;
import me.CyleNex.kitsManager.kits;
import me.CyleNex.utils.tablist;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class events implements Listener {
    tablist tablist = new tablist();
    commands commands = new commands();
    /**
     * Captured once when the listener is built, so Main.onEnable must set the static instance
     * before constructing this class.
     */
    Main main = Main.getInstance();

    @EventHandler
    public void respawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        p.teleport(p.getLocation());

        // The kit is handed out 10 ticks later, half a second at the normal 20 ticks per second,
        // not inside the respawn event itself.
        new BukkitRunnable() {
            @Override
            public void run() {
                kits.giveKit(p);
            }
        }.runTaskLater(Main.getInstance(), 10);
    }




    // Players cannot hurt themselves with their own arrows
    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        // The cast to Arrow is reached only after the damager's type has been checked as ARROW,
        // because && stops at the first false test.
        if(event.getEntityType() == EntityType.PLAYER && event.getDamager() != null && event.getDamager().getType() == EntityType.ARROW && ((Arrow) event.getDamager()).getShooter() == event.getEntity()) {
            event.setCancelled(true);
        }
    }


    @EventHandler
    public void DropItem(PlayerDropItemEvent e) {
        // Only renamed items can be protected, so an item without a display name always drops
        // normally.
        if (!e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) {
            return;
        }
        // The match is a substring test against the colour-translated word, so "&aEmerald Sword"
        // is kept, while an item named Emerald in another colour can still be dropped.
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().contains(Main.color("&aEmerald"))) {
            e.setCancelled(true);
            return;
        }if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().contains(Main.color("&bDiamond"))) {
            e.setCancelled(true);
            return;
        }if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().contains(Main.color("&6Gold"))) {
            e.setCancelled(true);
            return;
        }if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().contains(Main.color("&7Member"))) {
            e.setCancelled(true);
            return;
        }
    }


    /**
     * Returns true only when every slot is null or AIR; a single item in any slot makes it false.
     */
    public boolean isInventoryEmpty(Inventory inv) {
        for(ItemStack item : inv) {
            if(item != null && item.getType() != Material.AIR) {
                return false;
            }
        }

        return true;
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onWeatherChange(WeatherChangeEvent event) {
        // Only changes toward rain are cancelled, so the weather can still clear.
        boolean rain = event.toWeatherState();
        if(rain) {
            event.setCancelled(true);
        }

    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onThunderChange(ThunderChangeEvent event) {
        // Same rule as for rain: a storm may end but never start.
        boolean storm = event.toThunderState();
        if(storm) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Runs before the try block, so player data is saved even if a later step throws.
        Main.getInstance().players.save();
        try {
            Player player = e.getPlayer();
            tablist.removetab(player);
            // Removing the board from the shared map stops Main's once-per-second refresh from
            // updating a player who has left.
            FastBoard board = this.main.boards.remove(player.getUniqueId());
            if (board != null) {
                board.delete();
            }
            // Leaving at or below the configured Y while still alive counts as a death: for
            // example, with the value 0, quitting at Y -5 sets health to 0.
            if (player.getLocation().getBlockY() <= main.getConfig().getInt("Death-disconect-fall-distance") && !player.isDead()) {
                player.setHealth(0.0);
            }

            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("leave_meesage")).replace("%player%", player.getDisplayName()));
        } catch (NullPointerException e1) {
            return;
        }

    }
    @EventHandler
    public void blockbreak(BlockBreakEvent e) {
        Player player = e.getPlayer();
        // The same permission controls both breaking and placing blocks.
        if (!player.hasPermission("CyleNex.builder")) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void blockPlace(BlockPlaceEvent e) {
        Player player = e.getPlayer();
        if (!player.hasPermission("CyleNex.builder")) {
            e.setCancelled(true);
        }
    }



    @EventHandler
    public void Join(PlayerJoinEvent e) {
        final String uuid = e.getPlayer().getUniqueId().toString();
        Player p = e.getPlayer();
        tablist.setScoreboard(p);
        // Only first-time players are moved to spawn; returning players keep their saved location.
        if (!p.hasPlayedBefore()) {
            commands.teleportSpawn(p);
        }
        // The board is keyed by UUID in Main's map, and from then on Main's timer redraws it every
        // 20 ticks through ScoreboardRunnable.
        final FastBoard board = new FastBoard(p);
        board.updateTitle(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("ScoreBoard_Title")));
        Main.getInstance().boards.put(p.getUniqueId(), board);


        // A record is created only for a UUID with no entry, with kills, deaths and points set to
        // 0, and saved at once; existing stats are left untouched.
        if(!Main.getInstance().players.getConfig().contains("Players."+uuid)){
            Main.getInstance().players.getConfig().set("Players."+uuid+".kills",0);
            Main.getInstance().players.getConfig().set("Players."+uuid+".deaths",0);
            Main.getInstance().players.getConfig().set("Players."+uuid+".points",0);
            Main.getInstance().players.save();
        }
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("join_meesage")).replace("%player%", p.getDisplayName()));
        // Joining at or below the void height kills the player, gives a kit and sends them to
        // spawn in that order.
        if (p.getLocation().getBlockY() <= Main.getInstance().getConfig().getInt("Void-Death-Hight") && !p.isDead()) {
            p.setHealth(0.0);
            kits.giveKit(p);
            commands.teleportSpawn(p);
        }


        // A player who joins with any item gets no kit here; only an empty inventory triggers the
        // delayed kit.
        if (isInventoryEmpty(p.getInventory())) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    kits.giveKit(p);
                }
            }.runTaskLater(main, 10);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player v = e.getPlayer();
        // The !isDead test stops the kill from repeating on every further move event while the
        // player is already dead.
        if (e.getTo().getBlockY() <= Main.getInstance().getConfig().getInt("Void-Death-Hight") && !v.isDead()) {
            v.setHealth(0.0);
            v.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Void-death").replace("%victim%", v.getName())));
            v.getInventory().clear();
            e.getPlayer().getInventory().clear();
            // Forcing the respawn fires PlayerRespawnEvent, so the respawn handler gives the kit
            // after the inventory cleared here.
            v.spigot().respawn();
        }
    }

    @EventHandler
    public void fallDamage(EntityDamageEvent e) {
        EntityDamageEvent.DamageCause cause = e.getCause();
        // The cause is checked for every entity, so fall damage is cancelled for mobs as well as
        // players.
        if(cause.equals(EntityDamageEvent.DamageCause.FALL)) {
            e.setCancelled(true);
            return;
        }
    }

}
