// Stand-in of the Citizens API for the plugins here: not the real Citizens.
package net.citizensnpcs.api.npc;

public interface NPC {
    String getName();
}
