/*
 * Builds a per-player sidebar scoreboard and sends it directly over the player's server connection
 * as raw 1.8 packets, without going through the Bukkit scoreboard API. The header, the name
 * colour, the website line and the Teamspeak line come from Main.cfg, so the config must be loaded
 * before the first call. The shown set remembers which connections already received the objective.
 * A repeated call therefore removes the old sidebar before it creates the new one. Each call
 * builds a fresh board, and no server-side scoreboard state is kept.
 */
package me.CyleNex.methods;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import me.CyleNex.main.Main;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Methods  {

    // the connections that were sent the objective
    private static final Set<PlayerConnection> shown = Collections.newSetFromMap(new WeakHashMap<PlayerConnection, Boolean>());

    public Methods(Methods plugin) {
    }

    public static void setScoreboard(Player player) {
        Scoreboard board = new Scoreboard();
        // The objective name is the same on every call, so the remove packet sent on a later call
        // matches the objective sent earlier.
        ScoreboardObjective obj = board.registerObjective("aaa", IScoreboardCriteria.b);
        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Scoreboard.header")));

        // Mode 0 in this packet creates the objective. The packet at 208 uses mode 1, which
        // removes it.
        PacketPlayOutScoreboardObjective createpacket = new PacketPlayOutScoreboardObjective(obj, 0);
        // Display slot 1 is the sidebar.
        PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);
        // Entries that consist only of a formatting code show as empty spacer lines. Each spacer
        // uses a different code because the client keys scores by their text, and two identical
        // strings would merge into one line.
        ScoreboardScore score1 = new ScoreboardScore(board, obj, "§9");
        ScoreboardScore score2 = new ScoreboardScore(board, obj, "§7Name");
        ScoreboardScore score3 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Scoreboard.Farbe.Name") + player.getName()));
        ScoreboardScore score4 = new ScoreboardScore(board, obj, "§b");
        ScoreboardScore score5 = new ScoreboardScore(board, obj, "§7Coins");
        ScoreboardScore score6 = new ScoreboardScore(board, obj, "§cComing Soon");
        ScoreboardScore score7 = new ScoreboardScore(board, obj, "§d");
        ScoreboardScore score8 = new ScoreboardScore(board, obj, "§7Website");
        ScoreboardScore score9 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Scoreboard.Website")));
        ScoreboardScore score10 = new ScoreboardScore(board, obj, "§c");
        ScoreboardScore score11 = new ScoreboardScore(board, obj, "§7Teamspeak");
        ScoreboardScore score12 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Scoreboard.Teamspeak") ));

        // The sidebar sorts lines by score, highest first. These values, from 11 down to 0, put
        // score1 at the top and score12 at the bottom, whatever order the packets are sent in.
        score1.setScore(11);
        score2.setScore(10);
        score3.setScore(9);
        score4.setScore(8);
        score5.setScore(7);
        score6.setScore(6);
        score7.setScore(5);
        score8.setScore(4);
        score9.setScore(3);
        score10.setScore(2);
        score11.setScore(1);
        score12.setScore(0);

        PacketPlayOutScoreboardObjective removepacket = new PacketPlayOutScoreboardObjective(obj, 1);
        PacketPlayOutScoreboardScore scorePacket1 = new PacketPlayOutScoreboardScore(score1);
        PacketPlayOutScoreboardScore scorePacket2 = new PacketPlayOutScoreboardScore(score2);
        PacketPlayOutScoreboardScore scorePacket3 = new PacketPlayOutScoreboardScore(score3);
        PacketPlayOutScoreboardScore scorePacket4 = new PacketPlayOutScoreboardScore(score4);
        PacketPlayOutScoreboardScore scorePacket5 = new PacketPlayOutScoreboardScore(score5);
        PacketPlayOutScoreboardScore scorePacket6 = new PacketPlayOutScoreboardScore(score6);
        PacketPlayOutScoreboardScore scorePacket7 = new PacketPlayOutScoreboardScore(score7);
        PacketPlayOutScoreboardScore scorePacket8 = new PacketPlayOutScoreboardScore(score8);
        PacketPlayOutScoreboardScore scorePacket9 = new PacketPlayOutScoreboardScore(score9);
        PacketPlayOutScoreboardScore scorePacket10 = new PacketPlayOutScoreboardScore(score10);
        PacketPlayOutScoreboardScore scorePacket11 = new PacketPlayOutScoreboardScore(score11);
        PacketPlayOutScoreboardScore scorePacket12 = new PacketPlayOutScoreboardScore(score12);

        // Drop the old objective, if this connection was sent one, before sending the fresh one
        if (!shown.add(((CraftPlayer) player).getHandle().playerConnection)) {
            // On the first call for a connection, add returns true and nothing is removed. On
            // every later call, add returns false and the old objective is removed first.
            Methods.sendPacket(removepacket, player);
        }
        // The create packet must come before the display and score packets, because those refer to
        // the objective by name.
        Methods.sendPacket(createpacket, player);
        Methods.sendPacket(display, player);
        Methods.sendPacket(scorePacket1, player);
        Methods.sendPacket(scorePacket2, player);
        Methods.sendPacket(scorePacket3, player);
        Methods.sendPacket(scorePacket4, player);
        Methods.sendPacket(scorePacket5, player);
        Methods.sendPacket(scorePacket6, player);
        Methods.sendPacket(scorePacket7, player);
        Methods.sendPacket(scorePacket8, player);
        Methods.sendPacket(scorePacket9, player);
        Methods.sendPacket(scorePacket10, player);
        Methods.sendPacket(scorePacket11, player);
        Methods.sendPacket(scorePacket12, player);
    }

    /**
     * The cast requires the CraftBukkit 1.8 R3 player implementation.
     */
    private static void sendPacket(Packet<?> packet , Player player) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
}
