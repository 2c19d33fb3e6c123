/*
 * Time advances only through tick() in this stub. Handler exceptions leave callEvent wrapped in
 * RuntimeException, unlike Bukkit, which logs them and goes on to the next handler.
 */
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Spigot 1.8.8 server with PlaceholderAPI, its plugin manager, scheduler and console (see the README).
public class Server {
	public final List<String> consoleCommands = new ArrayList<>();
	final CommandSender console = new CommandSender("CONSOLE", true);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;
	private Map<String, ?> commands;
	private JavaPlugin plugin;

	public Server() { Bukkit.server = this; }
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init((String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}
	public Server getPluginManager() { return this; }
	/**
	 * True only for PlaceholderAPI here, whatever is loaded, while Bukkit reports the real plugin
	 * state.
	 */
	public boolean isPluginEnabled(String name) { return name.equals("PlaceholderAPI"); }
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}
	public <T extends Event> T callEvent(T event) {
		// Handlers run in registration order here, ignoring priority and ignoreCancelled.
		for (Method method : handlers.keySet()) {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handlers.get(method), event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return event;
	}
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, ticks + delay); }
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			ticks++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				if (tasks.get(task) <= ticks) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public Player join(String name, boolean op, int ping) {
		Player player = new CraftPlayer(name, op, ping);
		players.put(name.toLowerCase(), player);
		broadcast(callEvent(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
		return player;
	}
	public void quit(Player player) {
		String message = callEvent(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage();
		players.remove(player.getName().toLowerCase());
		broadcast(message);
	}
	private void broadcast(String message) {
		if (message != null) {
			for (Player player : players.values()) {
				player.sendMessage(message);
			}
		}
	}
	public void dispatchCommand(CommandSender sender, String line) {
		if (sender == console) {
			consoleCommands.add(line);
			System.out.println("CONSOLE issued server command: /" + line);
		}
		String[] words = line.split(" ");
		// Commands missing from plugin.yml are ignored silently here, while the server answers
		// them with an unknown-command message.
		if (commands.containsKey(words[0].toLowerCase()) && !plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Always echoes /label on failure, whereas Bukkit sends the usage text from
			// plugin.yml, if there is any.
			sender.sendMessage("/" + words[0]);
		}
	}
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.load();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			try {
				String out = server.console(line);
				if (out != null) {
					System.out.println(out);
				}
			} catch (RuntimeException e) {
				System.out.println("? " + line + ": " + e);
			}
		}
		server.plugin.onDisable();
	}
	public String console(String line) {
		String[] w = line.split(" +");
		Player p = getPlayer(w[0]);
		Event event = null;
		if (w[0].equals("join")) {
			join(w[1], line.contains(" op"), w[w.length - 1].matches("\\d+") ? Integer.parseInt(w[w.length - 1]) : 0);
		} else if (w[0].equals("tick")) {
			tick(Integer.parseInt(w[1]));
		} else if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		} else if (w[1].startsWith("/")) {
			dispatchCommand(p, line.substring(line.indexOf('/') + 1));
		} else {
			switch (w[1]) {
			case "quit": quit(p); break;
			case "close": p.closeInventory(); break;
			case "hold": p.getInventory().setHeldItemSlot(Integer.parseInt(w[2])); break;
			case "click": event = new InventoryClickEvent(p, Integer.parseInt(w[2])); break;
			case "interact": event = new PlayerInteractEvent(p, Action.valueOf(w[2])); break;
			case "place": event = new BlockPlaceEvent(p); break;
			case "drop": event = new PlayerDropItemEvent(p); break;
			case "damage": event = new EntityDamageEvent(p); break;
			case "hunger": event = new FoodLevelChangeEvent(p); break;
			case "look":
				String items = "", hidden = "";
				for (int slot = 0; slot < 36; slot++) {
					ItemStack item = p.getInventory().getItem(slot);
					items += item == null ? "" : " " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + ";";
				}
				for (Player other : players.values()) {
					hidden += p.canSee(other) ? "" : " " + other.getName();
				}
				return (p.getName() + ": time " + p.getPlayerTime() + ", walk speed " + p.getWalkSpeed() + ", flying " + p.isFlying() + ", at " + p.getLocation()
						+ ", open: " + (p.getOpenInventory() == null ? "-" : p.getOpenInventory().getTitle()) + "\n items:" + items + "\n can't see:" + hidden).replaceAll("\u00a7.", "");
			}
		}
		return event == null ? null : line + (callEvent(event).isCancelled() ? ": cancelled" : ": allowed");
	}
}
