// Stand-in for a Bukkit server (no registry here serves one): loads one plug-in jar and runs typed commands and chat.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A console server. Lines: "op NAME", "deop NAME", "NAME: /LABEL ARGS" (a command),
 * "NAME: TEXT" (chat), "stop", and "LABEL ARGS" (a command run by the console). Operators and the
 * console have every permission, other players none.
 */
public class ConsoleServer {

    private final Server server = new Server();
    private final PrintStream out;
    private final Set<String> operators = new HashSet<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };
    private Map<String, Map<String, Object>> commands;
    private JavaPlugin plugin;

    public ConsoleServer(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        ConsoleServer console = new ConsoleServer(System.out);
        console.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (console.run(line == null ? "stop" : line));
    }

    /** Reads plugin.yml from the loader, creates its main class, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, Logger.getLogger((String) description.get("name")));
        Bukkit.setServer(server);
        plugin.onEnable();
        return plugin;
    }

    /** Runs one console line; returns false once the server has stopped. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        int colon = line.indexOf(": ");
        if (line.trim().equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (words.length == 2 && words[0].equals("op")) {
            operators.add(words[1]);
            out.println("Made " + words[1] + " a server operator");
        } else if (words.length == 2 && words[0].equals("deop")) {
            operators.remove(words[1]);
            out.println("Made " + words[1] + " no longer a server operator");
        } else if (colon > 0 && line.startsWith("/", colon + 2)) {
            command(player(line.substring(0, colon)), line.substring(colon + 3).trim().split("\\s+"));
        } else if (colon > 0) {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(line.substring(0, colon)), line.substring(colon + 2));
            server.getPluginManager().callEvent(event);
            out.println("<" + event.getPlayer().getName() + "> " + event.getMessage());
        } else {
            command(console, words);
        }
        return true;
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0];
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(label)) {
                // The command name is matched ignoring case, like Bukkit, but aliases are not
                // looked up here.
                if (!plugin.onCommand(sender, new Command(entry.getKey()), label, Arrays.copyOfRange(words, 1, words.length))) {
                    // The usage text is sent raw, or as "null" when plugin.yml has none, unlike
                    // Bukkit, which replaces "<command>" with the label and sends nothing for an
                    // empty usage.
                    sender.sendMessage(String.valueOf(entry.getValue().get("usage")));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player() {
            public String getName() {
                return n;
            }

            public void sendMessage(String message) {
                out.println("[to " + n + "] " + message);
            }

            // The node is ignored, and only op status counts, unlike Bukkit, where defaults and
            // attachments decide for each node.
            public boolean hasPermission(String node) {
                return operators.contains(n);
            }
        });
    }
}
