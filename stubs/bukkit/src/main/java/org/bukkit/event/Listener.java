// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods can be registered. */
public interface Listener {
}
