// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.event;

/** An event; here every event carries the cancelled flag that the cancellable ones use. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
