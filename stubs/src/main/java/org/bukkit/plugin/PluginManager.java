// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Registers the @EventHandler methods of listeners and calls them by event type and priority. */
public class PluginManager {
    /**
     * Handlers declared in superclasses, private ones included, are registered here, where Bukkit
     * looks only at public methods and the listener class's own; a handler with a wrong signature
     * is skipped silently, where Bukkit logs an error.
     */
    private static class Registration {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler handler;

        Registration(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.handler = method.getAnnotation(EventHandler.class);
        }
    }

    private final List<Registration> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    method.setAccessible(true);
                    handlers.add(new Registration(plugin, listener, method));
                }
            }
        }
        handlers.sort(Comparator.comparing(registration -> registration.handler.priority()));
    }

    /** Calls every handler whose parameter type takes the event; a handler that throws is reported and the others still run. */
    public void callEvent(Event event) {
        for (Registration registration : new ArrayList<>(handlers)) {
            if (!registration.method.getParameterTypes()[0].isInstance(event)
                    || registration.handler.ignoreCancelled() && event.isCancelled()) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                CraftServer.out.println("Could not pass event " + event.getEventName() + " to " + registration.plugin.getName());
                e.getCause().printStackTrace(CraftServer.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
