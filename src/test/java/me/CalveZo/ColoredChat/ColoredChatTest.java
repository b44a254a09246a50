/*
 * Drives the ColoredChat plug-in through ConsoleServer, which loads it from plugin.yml on the test
 * class path and prints everything into a byte buffer. JUnit builds a new instance for each test,
 * so every test starts with a fresh server, buffer and plug-in. The plug-in's log messages are
 * captured through a handler on the shared "ColoredChat" logger. Player permissions follow op
 * status, so "op alice" gives alice every node, while bob has none.
 */
package me.CalveZo.ColoredChat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import standin.ConsoleServer;

/** Loads the plug-in through the stand-in server, from plugin.yml on the test class path. */
class ColoredChatTest {

    /**
     * Autoflush is on, so each println reaches the buffer before run() reads it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ConsoleServer server = new ConsoleServer(new PrintStream(out, true, StandardCharsets.UTF_8));
    /**
     * Logger.getLogger returns one shared instance per name across all tests, so the handler must
     * be removed after each test, or handlers would pile up and record messages twice.
     */
    private final Logger logger = Logger.getLogger("ColoredChat");
    private final List<String> logged = new ArrayList<>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };
    private ColoredChat plugin;

    @BeforeEach
    void enable() throws Exception {
        // Keeps the captured messages out of the console; the handler below is the only place they
        // go.
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        // onEnable runs inside load, so the enable message is already in logged when a test
        // starts.
        plugin = (ColoredChat) server.load(getClass().getClassLoader());
    }

    @AfterEach
    void removeHandler() {
        logger.removeHandler(handler);
    }

    /** Runs the console lines and returns what they printed. */
    private String run(String... lines) {
        // Clears output from earlier calls, such as the load or an "op" line, so the result holds
        // only these lines.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enableLogsAndPlainChatStaysAndDisableLogs() {
        assertEquals(List.of("[ColoredChat] We will now start coloring chat!"), logged);
        assertEquals("<bob> hi\n", run("bob: hi"));
        // "stop" calls onDisable and returns false, which adds the second log message.
        assertFalse(server.run("stop"));
        assertEquals("[ColoredChat] We will now stop coloring chat!", logged.get(1));
    }

    @Test
    void helpNeedsItsNode() {
        String help = run("op alice", "alice: /chatcolor help");
        assertTrue(help.contains("[to alice] " + ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Help:\n"), help);
        assertTrue(help.endsWith(ChatColor.YELLOW + " YELLOW" + ChatColor.WHITE + ", WHITE," + ChatColor.BLACK + " BLACK\n"), help);
        assertEquals("[to bob] " + ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the help argument!\n",
                run("bob: /chatcolor help"));
    }

    @Test
    void colourNeedsItsNodeAndColoursTheNextMessage() {
        run("op alice");
        assertEquals("[to alice] " + ChatColor.YELLOW + "Your chat is now " + ChatColor.GOLD + "this" + ChatColor.YELLOW + " Color!\n",
                run("alice: /chatcolor Gold"));
        assertEquals("<alice> " + ChatColor.GOLD + ChatColor.GOLD + "hi\n", run("alice: hi"));
        assertEquals("[to bob] " + ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color GOLD!\n"
                + "<bob> hi\n", run("bob: /chatcolor gold", "bob: hi"));
        assertEquals("[to bob] " + ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "Invalid Arguments! Type " + ChatColor.RED
                + "/ChatColor Help" + ChatColor.GRAY + " For Help!\n", run("bob: /chatcolor"));
        // "purple" is not a ChatColor constant, so neither a reply nor a chat line is printed.
        assertEquals("", run("alice: /chatcolor purple"));
        // With no "NAME: " prefix, the line runs as the console, which the plug-in refuses a
        // colour.
        assertEquals(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "Only players can have a chat color!\n", run("chatcolor gold"));
    }

    @ParameterizedTest
    @EnumSource(ChatColor.class)
    void aPlayerKeepsOneColour(ChatColor colour) throws Exception {
        // Putting alice in every colour list first lets the check below prove that choosing one
        // colour removes her from the other lists, and that running it twice, in lower and upper
        // case, leaves exactly one entry.
        for (ChatColor each : ChatColor.values()) {
            list(each).add("alice");
        }
        run("op alice", "alice: /chatcolor " + colour.name().toLowerCase(), "alice: /chatcolor " + colour.name());
        for (ChatColor each : ChatColor.values()) {
            assertEquals(each == colour ? 1 : 0, Collections.frequency(list(each), "alice"), each.name());
        }
        assertEquals("<alice> " + colour + colour + "hi\n", run("alice: hi"));
    }

    @SuppressWarnings("unchecked")
    private List<String> list(ChatColor colour) throws Exception {
        // Reads the plug-in's public field named after the colour in lower case, for example
        // "gold" for GOLD, by reflection.
        return (List<String>) ColoredChat.class.getField(colour.name().toLowerCase()).get(plugin);
    }
}
