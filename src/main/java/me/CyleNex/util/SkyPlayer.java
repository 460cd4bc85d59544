/*
 * Mutable holder for a player's stats counters. ConfigManager reads and writes its fields
 * directly, and the objects are cached in BackEnd.players.
 */
package me.CyleNex.util;

public class SkyPlayer {

    public int kills;
    public int deaths;
    public int killstreak;
    public int money;
    public SkyPlayer getKiller;

    public SkyPlayer(int kills, int deaths, int killstreak, int money, int rank) {
        this.kills = kills;
        this.deaths = deaths;
        this.killstreak = killstreak;
        this.money = money;
    }

    public Object getKiller() {
        return null;
    }
}
