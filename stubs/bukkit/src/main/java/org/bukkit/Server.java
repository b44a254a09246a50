// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** The running server, as the plug-ins see it. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
