/*
 * Runs the plugin and also acts as its own event listener. It offers per-player time commands, a
 * staff vanish mode, a freeze and screenshare flow, private messages with reply, and a ping
 * lookup. Vanish saves location, inventory and armor by player name, hands out a knockback stick
 * and a slime ball, and unvanish puts everything back. Freezing opens the InvSS menu: slot 0 runs
 * the configured punishment, slot 8 marks the player as accepting screenshare and tells the staff
 * member who froze them. The listeners cancel hunger, damage, drops, block placing and inventory
 * clicks for anyone vanished or frozen.
 */
package me.mustafa.xcore;

import java.util.ArrayList;
import java.util.HashMap;

import me.clip.placeholderapi.PlaceholderAPI;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Set in onEnable so other classes can reach the running plugin through getInstance; it is
	 * null before enabling.
	 */
	private static Main instance;

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(this, this);
        // Must run before any freeze, because freeze, onInvClick and onInvClose all read
        // InvSS.getInv(). The InvSS object itself is discarded, since the menu lives in a static
        // field.
        new InvSS().createInv();
        // Writes the bundled config.yml only if none exists yet; the Messages, PM and ScreenShare
        // keys read later come from it.
        saveDefaultConfig();
        System.out.println(ChatColor.GREEN + "------------------------------");
        System.out.println(ChatColor.GREEN + " Simple essentials by Jordan");
        System.out.println(ChatColor.GREEN + "------------------------------");
        // The check only decides whether this line is logged; msg and r call PlaceholderAPI
        // without checking.
        if (isPlaceholderAPIEnabled()) {
            getLogger().info("Hooked into PlaceholderAPI.");
        }    
    }
    @Override
    public void onDisable() {
        System.out.println("xCore: Shutting Down");
    }
    
    public boolean isPlaceholderAPIEnabled() {
        if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            return true;
        }
        return false;
    }
    
    /**
     * The vanished and frozen lists hold Player objects matched with contains. The three maps
     * below hold what vanish saves, keyed by player name, until unvanish restores and removes it.
     */
    public ArrayList<Player> vanished = new ArrayList<Player>();
    public ArrayList<Player> frozen = new ArrayList<Player>();
	HashMap<String, ItemStack[]> pInv = new HashMap<String, ItemStack[]>();
	HashMap<String, ItemStack[]> pArm = new HashMap<String, ItemStack[]>();
	HashMap<String, Location> loc = new HashMap<String, Location>();

    public ItemStack getkbStick() {
		ItemStack kbStick = new ItemStack(Material.STICK);
		// Knockback 10 is above the normal maximum, so the unsafe variant is used; addEnchantment
		// rejects levels outside the enchantment's range.
		kbStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 10);
		ItemMeta meta = kbStick.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Hacker Stick");
		kbStick.setItemMeta(meta);
		return kbStick;
	}
	public ItemStack getuvItem() {
		// unvanishClick recognises this item only by its SLIME_BALL type, not by its display name.
		ItemStack uvItem = new ItemStack(Material.SLIME_BALL);
		uvItem.getItemMeta().setDisplayName(ChatColor.RED + "Unvanish");
		ItemMeta meta = uvItem.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "Unvanish");
		uvItem.setItemMeta(meta);
		return uvItem;
	}
	
	/**
	 * Holds the names of frozen players who picked the screenshare slot. onInvClose stops
	 * reopening the menu for them, and unfreeze removes them.
	 */
	public ArrayList<String> ss = new ArrayList<String>();
	/**
	 * Maps a frozen player's name to the staff member who froze them, so sendStaffMsg knows whom
	 * to notify.
	 */
	HashMap<String, Player> targetAdmin = new HashMap<String, Player>();
	
	/**
	 * Maps each message recipient to the last player who messaged them; /r looks up the caller
	 * here.
	 */
	HashMap<Player, Player> pms = new HashMap<Player, Player>();
	/**
	 * Collects the message words in msg and r, and is reset to "" after each send. For example,
	 * "/msg Bob hi there" builds " hi there", with a leading space, before it is sent.
	 */
	private String text = new String();
	
	/**
	 * Only players are handled; console senders get false. Any label that matches no branch, or
	 * that fails a permission check, reaches the error message at the end.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(label.equalsIgnoreCase("day") && args.length == 0) {
					// Times are ticks in the 24000-tick day and apply only to this player. Passing
					// false makes the value absolute rather than an offset from the world time.
					p.setPlayerTime(2000, false);
					return true;
			} else
            if(label.equalsIgnoreCase("night") && args.length == 0) {
		       p.setPlayerTime(17500, false);
			   return true;
            } else
            if(label.equalsIgnoreCase("sunset") && args.length == 0) {
					p.setPlayerTime(12600, false);
					return true;
            } else
            if(label.equalsIgnoreCase("vanish") && p.hasPermission("xcore.admin") && args.length == 0 && !vanished.contains(p)) {
				for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
					pl.hidePlayer(p);
				}
				vanish(p);
				return true;
            } else    
            if(label.equalsIgnoreCase("vlist") && p.hasPermission("xcore.admin") && args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Vanished Players: " + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + "--------");
				for (Player vp : vanished) {
					p.sendMessage(ChatColor.GRAY + vp.getName());
				}
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "------------------------");
				return true;
            } else      
       
            if (label.equalsIgnoreCase("ss") && p.hasPermission("xcore.admin") && args.length == 1) {
            	String name = args[0];
            	// Bukkit.getPlayer accepts a partial name match, unlike getPlayerExact used by
            	// msg.
            	Player target = Bukkit.getPlayer(name);
            	if (target == null) { // It takes care of player offline.
            		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ssOffline")));
            	} else if (target == p) { // It takes care of trying to freeze yourself
            		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ssSelf")));
            	} else if (frozen.contains(target)) { // It takes care of unfreezing
            		unfreeze(target);
            		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.unfrozen")));
            	} else { // Freezes the player if all the statements before were false.
            		freeze(target, p);
            		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.frozen")));
            	}
            	return true; 
            } else
            if (label.equalsIgnoreCase("msg")) {
				// Needs a recipient and at least one word, refuses messaging yourself (names
				// compared ignoring case), and needs the exact name to be online.
				if (args.length >= 2 && !args[0].equalsIgnoreCase(p.getName()) && Bukkit.getPlayerExact(args[0]) != null) {
					Player msgTo = Bukkit.getPlayerExact(args[0]);
					String formatFrom = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("PM.from"));
					String formatTo = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("PM.to"));
					// The sender's name fills %from% in the line the recipient sees, and the
					// recipient's name fills %to% in the line the sender sees. PlaceholderAPI then
					// expands the rest against each player.
					formatFrom = StringUtils.replace(formatFrom, "%from%", p.getName());
					formatTo = StringUtils.replace(formatTo, "%to%", msgTo.getName());
					formatFrom = PlaceholderAPI.setPlaceholders(p, formatFrom);
					formatTo = PlaceholderAPI.setPlaceholders(msgTo, formatTo);
					// Starts at index 1 to skip the recipient name.
					for (int i = 1; i < args.length; i++) {
						text = text + " " + args[i];
					}
					msgTo.sendMessage(formatFrom + " " + text);
					p.sendMessage(formatTo + " " + text);
					text = "";
					// All three branches end with pms mapping msgTo to p, so the recipient can
					// reply to this sender; the middle branch only returns early.
					if (!pms.containsKey(msgTo)) {
						pms.put(msgTo, p);
					} else if(pms.containsKey(msgTo) && pms.get(msgTo) == p) {
						return true;
					} else if(pms.containsKey(msgTo)) {
						pms.remove(msgTo);
						pms.put(msgTo, p);
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Player Offline or wrong usage: &c/msg <name> <msg>"));
				}
				return true;
        } else
        if (label.equalsIgnoreCase("r")) {
				// Needs at least one word and a stored partner. The loop starts at index 0 because
				// /r takes no name argument.
				if (args.length >= 1 && pms.containsKey(p)) {
					Player msgTo = pms.get(p);
					
					String formatFrom = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("PM.from"));
					String formatTo = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("PM.to"));
					formatFrom = StringUtils.replace(formatFrom, "%from%", p.getName());
					formatTo = StringUtils.replace(formatTo, "%to%", msgTo.getName());
					formatFrom = PlaceholderAPI.setPlaceholders(p, formatFrom);
					formatTo = PlaceholderAPI.setPlaceholders(msgTo, formatTo);
					for (int i = 0; i < args.length; i++) {
						text = text + " " + args[i];
					}
					msgTo.sendMessage(formatFrom + " " + text);
					p.sendMessage(formatTo + " " + text);
					text = "";
					// Records the caller as the partner's reply target, the same way msg does.
					if (!pms.containsKey(msgTo)) {
						pms.put(msgTo, p);
					} else if(pms.containsKey(msgTo) && pms.get(msgTo) == p) {
						return true;
					} else if(pms.containsKey(msgTo)) {
						pms.remove(msgTo);
						pms.put(msgTo, p);
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7No one to reply to or wrong usage:&c /r <msg>"));
				}
				return true;
        } else {
        	if (label.equalsIgnoreCase("ping")) {
				if (args.length < 1) {
        			// Ping is read from the server-internal player handle through CraftPlayer, so
        			// this ties the plugin to the v1_8_R3 server classes.
        			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dYour ping: " +  ((CraftPlayer)p).getHandle().ping));
        		return true;
			} else if (getServer().getPlayer(args[0]) == null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Player Offline"));
			} else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d" + args[0] + "'s&d ping: " +  ((CraftPlayer)getServer().getPlayer(args[0])).getHandle().ping));
				return true;
		}
        	// Reached by unknown labels and by admin labels whose permission or argument checks
        	// failed.
        	sender.sendMessage(ChatColor.RED +  "[!]" + " Unkown command or no permission!");
        	return true;
        }
     
	    } else return false;
	}
//Vanish
	private void vanish(Player p) {
		vanished.add(p);
		// Location, inventory and armor are saved before clear(), otherwise the clear would wipe
		// what unvanish later restores.
		loc.put(p.getName(), p.getLocation());
		pInv.put(p.getName(), p.getInventory().getContents());
        pArm.put(p.getName(), p.getInventory().getArmorContents());
        p.setFoodLevel(20);
        p.getInventory().clear();
        p.getInventory().setItem(0, getkbStick());
        p.getInventory().setItem(8, getuvItem());
        p.setAllowFlight(true);
        p.setFlying(true);
        p.sendMessage(ChatColor.GRAY + "Your are now invisible");
	}
	public void unvanish(Player p) {
		// Undoes vanish in roughly reverse order: show the player, clear the staff tools, teleport
		// back, then restore the saved contents and drop the map entries. It assumes vanish stored
		// entries under this name.
		p.closeInventory();
		vanished.remove(p);
        for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
        	pl.showPlayer(p);
        }
        p.getInventory().clear();
        p.teleport(loc.get(p.getName()));
        p.setFlying(false);
        p.setAllowFlight(false);  
        p.getInventory().setContents(pInv.get(p.getName()));
        p.getInventory().setArmorContents(pArm.get(p.getName()));
        loc.remove(p.getName());
        pInv.remove(p.getName());
        pArm.remove(p.getName());
        p.setFoodLevel(20);
        p.updateInventory();
        p.sendMessage(ChatColor.GRAY + "Your quit vanish mode");
	}
 //SS
	public void sendStaffMsg(String target) {
        // Looks up the staff member stored by freeze under the target's name.
        Player admin = targetAdmin.get(target);
        admin.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ssMsgStaff")));
	}
	
	public void freeze(Player target, Player admin) {
		// Records the staff member before the menu opens, since choosing slot 8 later calls
		// sendStaffMsg with this name.
		targetAdmin.put(target.getName(), admin);
		frozen.add(target);
        target.openInventory(InvSS.getInv());
        // Walk speed 0 stops walking; unfreeze sets it back to 0.2, Bukkit's default.
        target.setWalkSpeed(0f);
	}
	
	public void unfreeze(Player p) {
		// Once removed from frozen, clicks are no longer cancelled and onInvClose no longer
		// reopens the menu.
		frozen.remove(p);
		ss.remove(p.getName());
		p.setWalkSpeed(0.2f);
	}
	
	public void banPlayer(Player p) {
		// Replaces %player% in the configured command and runs it as the console. For example,
		// "ban %player%" for Steve becomes "ban Steve".
		String punish= StringUtils.replace(getConfig().getString("ScreenShare.Punishment"), "%player%", p.getName());
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), punish);
		unfreeze(p);
	}
	
	//Listener
	@EventHandler
	public void unvanishClick(PlayerInteractEvent e) {
		// Needs all three: vanished, holding a slime ball, and right-clicking air. Right-clicking
		// a block does not unvanish.
		if (vanished.contains(e.getPlayer())) {
			if (e.getPlayer().getInventory().getItemInHand().getType().equals(Material.SLIME_BALL)) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR) {
					unvanish(e.getPlayer());
				}
			}
		}
		
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent je) {
		// Hides join messages for everyone. The newcomer's own view hides every currently vanished
		// player.
		je.setJoinMessage(null);
		for (Player p : vanished) {
			je.getPlayer().hidePlayer(p);
		}	
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(null);
		// A vanished player gets their saved items and location back before leaving. A frozen
		// player who quits gets the configured punishment.
		if (vanished.contains(e.getPlayer())) {
			unvanish(e.getPlayer());
		}
		if (frozen.contains(e.getPlayer())) {
			banPlayer(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		// Hunger changes are cancelled for vanished and frozen players alike.
		if (vanished.contains(e.getEntity()) || frozen.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onblockPlace(BlockPlaceEvent e) {
		if (vanished.contains(e.getPlayer()) || frozen.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// Every click by a vanished or frozen player is cancelled, so items stay put. The second
		// check reacts only to slots in the freeze menu itself, not in the player's own inventory.
		if (vanished.contains(e.getWhoClicked()) || frozen.contains(e.getWhoClicked())) {
			e.setCancelled(true);			
		}
		if (frozen.contains(e.getWhoClicked()) && InvSS.getInv().equals(e.getClickedInventory())) {
			if (e.getSlot() == 0) {
				// banPlayer unfreezes before closeInventory, so the close event sees the player as
				// unfrozen and does not reopen the menu.
				banPlayer((Player) e.getWhoClicked());
				e.getWhoClicked().closeInventory();
		} else if (e.getSlot() == 8) {
			Player tar = (Player) e.getWhoClicked();
			// The name is added to ss before the menu closes, so onInvClose skips reopening it.
			ss.add(tar.getName());
			tar.closeInventory();
			tar.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ssAccept")));
			sendStaffMsg(tar.getName());
			}
		}
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {	
		if (vanished.contains(e.getPlayer()) || frozen.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (vanished.contains(e.getEntity()) || frozen.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {		
		// A frozen player who closes the menu without choosing screenshare has it reopened 5 ticks
		// later.
		if (frozen.contains(e.getPlayer())) {
        	if (!ss.contains(e.getPlayer().getName())) {
        		// Reopen the freeze menu shortly after a frozen player closes it
        		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

					@Override
					public void run() {
						e.getPlayer().openInventory(InvSS.getInv());
	                    
					}
					}, 5l);
			}
		}	
	}
	/**
	 * Returns the instance stored in onEnable.
	 */
	public static Main getInstance() {
		return instance;
	}
	
}
