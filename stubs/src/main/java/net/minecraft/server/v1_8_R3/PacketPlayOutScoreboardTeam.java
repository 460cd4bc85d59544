// Stand-in of the Minecraft server (NMS v1_8_R3): not the real server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;

/** A team: name, display name, prefix, suffix, name tag visibility, colour, entries, mode, options. */
public class PacketPlayOutScoreboardTeam implements Packet<Object> {
    private String a = "";
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "always";
    private int f = -1;
    private Collection<String> g = new ArrayList<>();
    private int h;
    private int i;
}
