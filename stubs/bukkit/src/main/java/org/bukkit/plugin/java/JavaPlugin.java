// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** The base of a plug-in's main class, as named by `main` in its plugin.yml. */
public abstract class JavaPlugin {

    private Server server;
    private Logger logger;

    /** Called once by the server that loads the plug-in, before onEnable. */
    public final void init(Server server, Logger logger) {
        this.server = server;
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Returns false, and so has the server send the command's usage line, unless a plug-in overrides it. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
