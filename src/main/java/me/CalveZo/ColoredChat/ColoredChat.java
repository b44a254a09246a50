/*
 * Lets each player pick one of sixteen chat colors with /chatcolor, and then puts that color's
 * code in front of the player's chat messages. onCommand checks a permission node for the chosen
 * color, moves the sender's name into that color's list and removes it from the other fifteen. The
 * chat handlers look the sender's name up in each list and prepend the matching code to the
 * event's message. The lists are the only shared state. Commands change them and chat handlers
 * read them, possibly off the main server thread, so both sides lock the plugin instance. Choices
 * are kept in memory only, keyed by player name.
 */
package me.CalveZo.ColoredChat;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin's main class, whose onEnable, onDisable and onCommand Bukkit calls, and
 * as a Listener. That lets the same instance be passed to registerEvents for its own onPlayerChat
 * handler.
 */
public class ColoredChat
  
  extends
    JavaPlugin implements Listener
{

  /**
   * One list per color, each holding the names of players who chose that color. As long as only
   * onCommand changes them, a name sits in at most one list and only once there. Every color
   * branch removes the name from the other fifteen lists and adds it only when it is absent.
   * Lookups go through contains, which uses String.equals, so a name must match exactly, case
   * included.
   */
  public ArrayList<String> black = new ArrayList<String>();
  public ArrayList<String> dark_blue = new ArrayList<String>();
  public ArrayList<String> dark_green = new ArrayList<String>();  
  public ArrayList<String> dark_aqua = new ArrayList<String>();
  public ArrayList<String> dark_red = new ArrayList<String>();
  public ArrayList<String> dark_purple = new ArrayList<String>();
  public ArrayList<String> gold = new ArrayList<String>();
  public ArrayList<String> gray = new ArrayList<String>();
  public ArrayList<String> dark_gray = new ArrayList<String>();
  public ArrayList<String> blue = new ArrayList<String>();
  public ArrayList<String> green = new ArrayList<String>();
  public ArrayList<String> aqua = new ArrayList<String>();
  public ArrayList<String> red = new ArrayList<String>();
  public ArrayList<String> light_purple = new ArrayList<String>();
  public ArrayList<String> yellow = new ArrayList<String>();
  /**
   * black is declared first, but both chat handlers test white second to last and black last. With
   * one list per name, that order does not change what a player sees.
   */
  public ArrayList<String> white = new ArrayList<String>();


    /**
     * Bukkit calls onEnable when the plugin is enabled. Until it has run, no handler from this
     * plugin is registered and chat messages pass through unchanged.
     */
    public void onEnable()
    {
    	getLogger().info("[ColoredChat] We will now start coloring chat!");
    	// Registers this class's own @EventHandler method, onPlayerChat below, so Bukkit calls
    	// it for each chat event.
    	Bukkit.getServer().getPluginManager().registerEvents(this, this);
    	// Registers an anonymous Listener whose handler has the same sixteen checks as
    	// onPlayerChat below and reaches the lists through ColoredChat.this, the enclosing plugin.
    	// Passing this as the owning plugin ties the registration to this plugin, so Bukkit drops
    	// it along with the plugin's other handlers when the plugin is disabled.
    	getServer().getPluginManager().registerEvents(new Listener()
        {
          // registerEvents looks for this annotation, not for the method's name. No priority is
          // given, so the handler runs at Bukkit's default NORMAL priority. Handlers at later
          // priorities see the message with the color code already added.
          @EventHandler
          public void onPlayerChat(AsyncPlayerChatEvent event)
          {
             // Chat arrives off the main thread, so the lists are read under the plugin's lock,
             // which /chatcolor holds while it changes them.
             synchronized (ColoredChat.this) {
             // The Player is fetched once, but its name is fetched again for each of the sixteen
             // contains() checks. Each check scans its whole list, so the cost grows with the
             // number of stored names.
             Player player = event.getPlayer();
             // The sixteen checks are independent ifs, and each match prepends its code to the
             // current message rather than replacing it. Example: a name only in red and the
             // message hi give RED + hi, and the other checks do nothing. A name in both dark_blue
             // and black would give BLACK + DARK_BLUE + hi, and the text would show in dark blue,
             // the code nearest to it.
             if(ColoredChat.this.dark_blue.contains(player.getName()))
             {
             // setMessage replaces only the message part of the event. The player's name, which
             // the chat format places, keeps its own color.
             event.setMessage(ChatColor.DARK_BLUE + event.getMessage());
             }
             if(ColoredChat.this.dark_green.contains(player.getName()))
             {
             event.setMessage(ChatColor.DARK_GREEN + event.getMessage());
             }
             if(ColoredChat.this.dark_aqua.contains(player.getName()))
             {
             event.setMessage(ChatColor.DARK_AQUA + event.getMessage());
             }
             if(ColoredChat.this.dark_red.contains(player.getName()))
             {
             event.setMessage(ChatColor.DARK_RED + event.getMessage());
             }
             if(ColoredChat.this.dark_purple.contains(player.getName()))
             {
             event.setMessage(ChatColor.DARK_PURPLE + event.getMessage());
             }
             if(ColoredChat.this.gold.contains(player.getName()))
             {
             event.setMessage(ChatColor.GOLD + event.getMessage());
             }
             if(ColoredChat.this.gray.contains(player.getName()))
             {
             event.setMessage(ChatColor.GRAY + event.getMessage());
             }
             if(ColoredChat.this.dark_gray.contains(player.getName()))
             {
             event.setMessage(ChatColor.DARK_GRAY + event.getMessage());
             }
             if(ColoredChat.this.blue.contains(player.getName()))
             {
             event.setMessage(ChatColor.BLUE + event.getMessage());
             }
             if(ColoredChat.this.green.contains(player.getName()))
             {
             event.setMessage(ChatColor.GREEN + event.getMessage());
             }
             if(ColoredChat.this.aqua.contains(player.getName()))
             {
             event.setMessage(ChatColor.AQUA + event.getMessage());
             }
             if(ColoredChat.this.red.contains(player.getName()))
             {
             event.setMessage(ChatColor.RED + event.getMessage());
             }
             if(ColoredChat.this.light_purple.contains(player.getName()))
             {
             event.setMessage(ChatColor.LIGHT_PURPLE + event.getMessage());
             }
             if(ColoredChat.this.yellow.contains(player.getName()))
             {
             event.setMessage(ChatColor.YELLOW + event.getMessage());
             }
             if(ColoredChat.this.white.contains(player.getName()))
             {
             event.setMessage(ChatColor.WHITE + event.getMessage());
             }
             // black comes last, so when it matches, its code lands in front of any code added by
             // the checks above.
             if(ColoredChat.this.black.contains(player.getName()))
             {
             event.setMessage(ChatColor.BLACK + event.getMessage());
             }
             }
          }
           }, this);
          }


    /**
     * onDisable only logs. The lists are not written anywhere, so each choice lasts only as long
     * as this plugin object, and a new one starts with all sixteen lists empty.
     */
    public void onDisable()
    {
      getLogger().info("[ColoredChat] We will now stop coloring chat!"); 
    }
    
    /**
     * Runs the same checks as the anonymous handler but reads the fields directly. Declaring it
     * synchronized locks this plugin instance, the same lock the anonymous handler takes and
     * onCommand holds. A chat lookup therefore never runs in the middle of a color change, such as
     * after the removes but before the add.
     */
    @EventHandler
    public synchronized void onPlayerChat(AsyncPlayerChatEvent event)
    {
    	Player player = event.getPlayer();
    	// The order matches the anonymous handler, dark_blue first and black last, so both
    	// handlers build the same prefix from the same list contents.
    	if(this.dark_blue.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_BLUE + event.getMessage());
    	}
    	if(this.dark_green.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_GREEN + event.getMessage());
    	}
    	if(this.dark_aqua.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_AQUA + event.getMessage());
    	}
    	if(this.dark_red.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_RED + event.getMessage());
    	}
    	if(this.dark_purple.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_PURPLE + event.getMessage());
    	}
    	if(this.gold.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.GOLD + event.getMessage());
    	}
    	if(this.gray.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.GRAY + event.getMessage());
    	}
    	if(this.dark_gray.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.DARK_GRAY + event.getMessage());
    	}
    	if(this.blue.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.BLUE + event.getMessage());
    	}
    	if(this.green.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.GREEN + event.getMessage());
    	}
    	if(this.aqua.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.AQUA + event.getMessage());
    	}
    	if(this.red.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.RED + event.getMessage());
    	}
    	if(this.light_purple.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.LIGHT_PURPLE + event.getMessage());
    	}
    	if(this.yellow.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.YELLOW + event.getMessage());
    	}
    	if(this.white.contains(player.getName()))
    	{
    		event.setMessage(ChatColor.WHITE + event.getMessage());
    	}
    	 if(this.black.contains(player.getName()))
        {
        event.setMessage(ChatColor.BLACK + event.getMessage());
        }
    }

        /**
         * Bukkit calls onCommand for the commands this plugin declares. Because it is synchronized
         * on the plugin instance, like onPlayerChat, a color change's removes and its add look
         * like a single step to the chat handlers. Only the first argument is ever read.
         */
        public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
            // The sender is used as a Player for the name lookups and the denial messages that
            // follow. The console and command blocks are no players, so they are only told so.
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "Only players can have a chat color!");
                return true;
            }
            // From here on sender and player are the same object. The denial messages sent through
            // player and the replies sent through sender reach the same person.
            Player player = (Player) sender;
            
            // The command name is compared without regard to case. Any other command routed to
            // this method skips everything below and returns true without a reply.
            if (cmd.getName().equalsIgnoreCase("chatcolor")) {
                // With no arguments there is no args[0] to compare. This early return keeps the
                // checks below from indexing past the end of the empty array.
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "Invalid Arguments! Type " + ChatColor.RED + "/ChatColor Help" + ChatColor.GRAY + " For Help!");
                    return true;
                }
                // Each argument word has its own if rather than an else-if, but the words all
                // differ, so at most one branch matches. The comparison ignores case, so help,
                // Help and HELP all work, and any words after the first are ignored.
                if (args[0].equalsIgnoreCase("help")) {
                    // The two permission tests that follow are complements, so exactly one of the
                    // denial and the help text is sent. A denied player gets only the message, and
                    // no list changes.
                    if(!sender.hasPermission("ChatColor.HELP"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the help argument!");
                    }
                    if (sender.hasPermission("ChatColor.HELP")) {
                        // The help text goes out as five separate chat lines: the header, the
                        // format, an example, a label, and the color list.
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Help:");
                        
                        sender.sendMessage(ChatColor.RED + "Command Format:" + ChatColor.GRAY + "/ChatColor <Color>");
                        
                        // The example shows DARK_GREEN, but the checks below ignore case, so
                        // dark_green works the same. A multi-word color must keep its underscore.
                        // Typing dark green puts dark in args[0], which matches no branch.
                        sender.sendMessage(ChatColor.RED + "Command Example:" + ChatColor.GRAY + "/ChatColor DARK_GREEN");
                        
                        sender.sendMessage(ChatColor.RED + "Colors:");
                         
                        // Each color name appears in its own color, separated by white commas. The
                        // list follows the chat handlers' order with black last. WHITE has no code
                        // of its own because the comma before it has already set white.
                        sender.sendMessage(ChatColor.DARK_BLUE + "DARK_BLUE" + ChatColor.WHITE + "," + ChatColor.DARK_GREEN +" DARK_GREEN"  + ChatColor.WHITE + "," + ChatColor.DARK_AQUA + " DARK_AQUA" + ChatColor.WHITE + "," + ChatColor.DARK_RED + " DARK_RED"  + ChatColor.WHITE + "," + ChatColor.DARK_PURPLE + " DARK_PURPLE" + ChatColor.WHITE + "," + ChatColor.GOLD + " GOLD"  + ChatColor.WHITE + "," + ChatColor.GRAY + " GRAY" + ChatColor.WHITE + "," + ChatColor.DARK_GRAY + " DARK_GRAY" + ChatColor.WHITE + "," + ChatColor.BLUE + " BLUE" + ChatColor.WHITE + "," + ChatColor.GREEN + " GREEN" + ChatColor.WHITE + "," + ChatColor.AQUA + " AQUA" + ChatColor.WHITE + "," + ChatColor.RED + " RED" + ChatColor.WHITE + "," + ChatColor.LIGHT_PURPLE + " LIGHT_PURPLE" + ChatColor.WHITE + "," + ChatColor.YELLOW + " YELLOW" + ChatColor.WHITE + ", WHITE" + ","+ ChatColor.BLACK +" BLACK");                   
                    }}
                // Every color branch follows the same steps. It tests the node ChatColor. plus the
                // color word, and sends a denial if the node is missing. Otherwise it removes the
                // name from the other fifteen lists, adds it to its own list and confirms.
                // Example: a player in red runs /chatcolor black with the node. red.remove drops
                // the name, the other removes do nothing, black gains the name, and later messages
                // get only the BLACK prefix.
                if (args[0].equalsIgnoreCase("BLACK")) {
                    // Without the permission the lists stay as they were, so the player keeps any
                    // earlier color.
                    if(!sender.hasPermission("ChatColor.BLACK"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color BLACK!");
                    }
                    if (sender.hasPermission("ChatColor.BLACK")) {
                        // With a String argument, ArrayList<String>.remove resolves to
                        // remove(Object). That drops the first equal entry, or does nothing and
                        // returns false when there is none. Removing the name from lists it was
                        // never in has no effect.
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        // Here dark_blue is removed last, while other branches remove it earlier.
                        // The order does not matter, because each call touches only its own list
                        // and the lock is held for all of them.
                        dark_blue.remove(player.getName());
                        // ArrayList.add does not check for an existing entry, so the name is only
                        // added when it is not there yet. A second copy would outlast the single
                        // remove() of a later color choice, and two colors would apply.
                        if (!black.contains(player.getName())) black.add(player.getName());
                        // The confirmation shows the word This! in the chosen color, so the player
                        // sees the effect before chatting.
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.BLACK + "This!");                    
                    }
                }
                // Only the lists differ from the black branch: black is among the removes here,
                // and dark_blue receives the name.
                if (args[0].equalsIgnoreCase("DARK_BLUE")) {
                    if(!sender.hasPermission("ChatColor.DARK_BLUE"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_BLUE!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_BLUE")) {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        // Repeating /chatcolor dark_blue leaves a single entry because of this
                        // guard, and the confirmation is sent again.
                        if (!dark_blue.contains(player.getName())) dark_blue.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_BLUE + "This!");                    
                    }
                }
                // Only the exact word DARK_GREEN, in any case, reaches this branch. GREEN has a
                // branch of its own further down.
                if (args[0].equalsIgnoreCase("DARK_GREEN")) {
                    if(!sender.hasPermission("ChatColor.DARK_GREEN"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_GREEN!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_GREEN")) {
                        dark_blue.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!dark_green.contains(player.getName())) dark_green.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_GREEN + "This!");                    
                    }
                }
                // DARK_AQUA and AQUA are compared as whole words, so aqua never enters this branch
                // and dark_aqua never enters the AQUA one.
                if (args[0].equalsIgnoreCase("DARK_AQUA")) {
                    if(!sender.hasPermission("ChatColor.DARK_AQUA"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_AQUA!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_AQUA")) {
                        dark_green.remove(player.getName());
                        dark_blue.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!dark_aqua.contains(player.getName())) dark_aqua.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_AQUA + "This!");                    
                    }
                }
                // The node for DARK_RED is separate from the one for RED, so a player can hold
                // either without the other.
                if (args[0].equalsIgnoreCase("DARK_RED")) {
                    if(!sender.hasPermission("ChatColor.DARK_RED"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_RED!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_RED")) {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_blue.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!dark_red.contains(player.getName())) dark_red.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_RED + "This!");                    
                    }
                }
                // The removes include light_purple, so a name never carries both purple shades at
                // once.
                if (args[0].equalsIgnoreCase("DARK_PURPLE")) {
                    if(!sender.hasPermission("ChatColor.DARK_PURPLE"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_PURPLE!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_PURPLE")) {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_blue.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!dark_purple.contains(player.getName())) dark_purple.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_PURPLE + "This!");                    
                    }
                }
                // The list steps match every other branch, but the confirmation below uses a
                // different wording and layout.
                if (args[0].equalsIgnoreCase("GOLD")) {
                    if(!sender.hasPermission("ChatColor.GOLD"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color GOLD!");
                    }                
                    if (sender.hasPermission("ChatColor.GOLD")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        dark_blue.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!gold.contains(player.getName())) gold.add(player.getName());
                        // Unlike most branches, this reply has no [ChatColor] tag. The surrounding
                        // text is yellow and the word this is gold.
                        sender.sendMessage(ChatColor.YELLOW + "Your chat is now " + ChatColor.GOLD + "this" + ChatColor.YELLOW + " Color!");
                   }              
                } 
                
                
                // Same steps with gray as the target list. The node is ChatColor.GRAY, separate
                // from ChatColor.DARK_GRAY.
                if (args[0].equalsIgnoreCase("GRAY")) {
                    if(!sender.hasPermission("ChatColor.GRAY"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color GRAY!");
                    }                
                    if (sender.hasPermission("ChatColor.GRAY")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        dark_blue.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!gray.contains(player.getName())) gray.add(player.getName());
                        // Same wording as the GOLD reply, with the sample word in gray.
                        sender.sendMessage(ChatColor.YELLOW + "Your chat is now " + ChatColor.GRAY + "this" + ChatColor.YELLOW + " Color!");
                   }              
                } 
                
                // dark_gray receives the name here, and gray is among the removes, so the two
                // grays never stack.
                if (args[0].equalsIgnoreCase("DARK_GRAY")) {
                    if(!sender.hasPermission("ChatColor.DARK_GRAY"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color DARK_GRAY!");
                    }                
                    if (sender.hasPermission("ChatColor.DARK_GRAY")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_blue.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!dark_gray.contains(player.getName())) dark_gray.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.DARK_GRAY + "This!");                    
                   }              
                } 
                
                // BLUE and DARK_BLUE are separate words with separate lists, separate nodes and
                // separate branches.
                if (args[0].equalsIgnoreCase("BLUE")) {
                    if(!sender.hasPermission("ChatColor.BLUE"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color BLUE!");
                    }                
                    if (sender.hasPermission("ChatColor.BLUE")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        dark_blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!blue.contains(player.getName())) blue.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.BLUE + "This!");                    
                    }              
                } 
                // In this branch dark_green is removed and green is not, because green is the
                // target. The contains guard below then adds the name only once.
                if (args[0].equalsIgnoreCase("GREEN")) {
                    if(!sender.hasPermission("ChatColor.GREEN"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color GREEN!");
                    }                
                    if (sender.hasPermission("ChatColor.GREEN")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        dark_blue.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!green.contains(player.getName())) green.add(player.getName());
                        // The brace at the end of this line closes the permission block, and the
                        // next brace closes the GREEN branch.
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.GREEN + "This!");                }                        
                    } 
                
                
                // aqua gets the name, and dark_aqua is among the fifteen removes.
                if (args[0].equalsIgnoreCase("AQUA")) {
                    if(!sender.hasPermission("ChatColor.AQUA"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color AQUA!");
                    }                
                    if (sender.hasPermission("ChatColor.AQUA")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        dark_blue.remove(player.getName());
                        red.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!aqua.contains(player.getName())) aqua.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.AQUA + "This!");                    
                    }               
                } 
                
                // The [ChatColor] tag of the confirmation is itself red, so for this choice the
                // tag and the sample word share a color.
                if (args[0].equalsIgnoreCase("RED")) {
                    if(!sender.hasPermission("ChatColor.RED"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color RED!");
                    }                
                    if (sender.hasPermission("ChatColor.RED")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        dark_blue.remove(player.getName());
                        light_purple.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!red.contains(player.getName())) red.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.RED + "This!");                    
                    }               
                }
                
                // light_purple gets the name, and dark_purple is among the removes.
                if (args[0].equalsIgnoreCase("LIGHT_PURPLE")) {
                    if(!sender.hasPermission("ChatColor.LIGHT_PURPLE"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color LIGHT_PURPLE!");
                    }                
                    if (sender.hasPermission("ChatColor.LIGHT_PURPLE")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        dark_blue.remove(player.getName());
                        yellow.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!light_purple.contains(player.getName())) light_purple.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.LIGHT_PURPLE + "This!");                    
                    }               
                }
                
                // yellow gets the name. A player who switches from gold to yellow leaves gold
                // through the gold.remove above.
                if (args[0].equalsIgnoreCase("YELLOW")) {
                    if(!sender.hasPermission("ChatColor.YELLOW"))
                    {
                    	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color YELLOW!");
                    }                
                    if (sender.hasPermission("ChatColor.YELLOW")) 
                    {
                        dark_green.remove(player.getName());
                        dark_aqua.remove(player.getName());
                        dark_red.remove(player.getName());
                        dark_purple.remove(player.getName());
                        gold.remove(player.getName());
                        gray.remove(player.getName());
                        dark_gray.remove(player.getName());
                        blue.remove(player.getName());
                        green.remove(player.getName());
                        aqua.remove(player.getName());
                        red.remove(player.getName());
                        dark_blue.remove(player.getName());
                        light_purple.remove(player.getName());
                        white.remove(player.getName());
                        black.remove(player.getName());
                        if (!yellow.contains(player.getName())) yellow.add(player.getName());
                        sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.YELLOW + "This!");                    
                    }               
                }
                // WHITE is the last branch. A word that matches none of them, such as PINK, passes
                // every test, and the method reaches the final return without any reply.
                if (args[0].equalsIgnoreCase("WHITE")) {
                      if(!sender.hasPermission("ChatColor.WHITE"))
                      {
                      	player.sendMessage(ChatColor.RED + "[ChatColor] " + ChatColor.GRAY + "You do not have acess to the color WHITE!");
                      }                
                      if (sender.hasPermission("ChatColor.WHITE")) 
                      {
                          dark_green.remove(player.getName());
                          dark_aqua.remove(player.getName());
                          dark_red.remove(player.getName());
                          dark_purple.remove(player.getName());
                          gold.remove(player.getName());
                          gray.remove(player.getName());
                          dark_gray.remove(player.getName());
                          blue.remove(player.getName());
                          green.remove(player.getName());
                          aqua.remove(player.getName());
                          red.remove(player.getName());
                          dark_blue.remove(player.getName());
                          light_purple.remove(player.getName());
                          yellow.remove(player.getName());
                          black.remove(player.getName());
                          // After this line the name is in white alone, so both chat handlers put
                          // a WHITE code in front of the player's later messages.
                          if (!white.contains(player.getName())) white.add(player.getName());
                          sender.sendMessage(ChatColor.RED + "[ChatColor]" + ChatColor.GRAY + " Your Chat Color Is Now " + ChatColor.WHITE + "This!");                    
                      }               
                  }
                }
            
            
          
            // Every path that does not return earlier ends here. Returning true tells Bukkit the
            // command was handled, so Bukkit never prints the command's usage text, even for
            // unknown color words.
            return true;
        }
        
        
        
        
    }
