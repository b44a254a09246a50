// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** A player on the server. */
public interface Player extends CommandSender {

    String getName();
}
