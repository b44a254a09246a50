// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit;

/** Holds the one running server. */
public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /** Called once by the server that loads the plug-ins. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
