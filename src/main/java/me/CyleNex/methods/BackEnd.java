package me.CyleNex.methods;

import java.util.HashMap;
import java.util.UUID;

import me.CyleNex.util.SkyPlayer;

public class BackEnd {

    // the stats of the online players
    public static HashMap<UUID, SkyPlayer> players = new HashMap<UUID, SkyPlayer>();
    // the player asked -> the player who asked
    public static HashMap<UUID, UUID> tpRequests = new HashMap<UUID, UUID>();
    // the player asked -> which way the teleport goes
    public static HashMap<UUID, TeleportType> tpType = new HashMap<UUID, TeleportType>();

}
