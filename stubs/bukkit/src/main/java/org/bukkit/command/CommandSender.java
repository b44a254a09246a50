// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit.command;

/** Whoever runs a command. */
public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String node);
}
