/*
 * Enum with the two teleport kinds, NORMAL and HERE.
 */
package me.CyleNex.methods;

public enum TeleportType {

    NORMAL, HERE;

}
