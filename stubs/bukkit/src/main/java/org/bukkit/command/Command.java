// Stand-in for the Bukkit API (no registry here serves it): only what ColoredChat and the stand-in server call.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml declares, under its declared name. */
public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
