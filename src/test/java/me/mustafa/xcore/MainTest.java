/*
 * Drives the plugin end to end through the stub Server. Before each test the config file is
 * deleted and the plugin is loaded from plugin.yml. Then Admin (op, ping 42), Bob (ping 80) and
 * Carol (ping 0) join. Player commands go through run, which returns the sender's new messages
 * joined by "|" with § colour codes removed. Console strings fire events and return "cancelled" or
 * "allowed", or a state dump for look.
 */
package me.mustafa.xcore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class MainTest {
	/**
	 * JUnit builds a new instance per test, and the Server constructor points Bukkit at it, so no
	 * players, tasks or handlers carry over between tests.
	 */
	Server server = new Server();
	Object plugin;
	Player admin, bob, carol;

	@BeforeEach
	void start() throws Exception {
		// Deleting the file gives every test the default config, and lets loadsFromPluginYml see
		// that loading writes the file again.
		new File("plugins/xCore/config.yml").delete();
		plugin = server.load();
		admin = server.join("Admin", true, 42);
		bob = server.join("Bob", false, 80);
		carol = server.join("Carol", false, 0);
	}
	String run(CommandSender p, String command) {
		server.dispatchCommand(p, command);
		return said(p);
	}
	String said(CommandSender p) {
		String text = String.join("|", p.messages).replaceAll("\u00a7.", "");
		// Clearing makes each call return only what arrived since the previous one, so a message
		// "§cX" comes back as "X".
		p.messages.clear();
		return text;
	}
	String look(String name) {
		return server.console(name + " look");
	}

	@Test
	void loadsFromPluginYml() {
		assertTrue(new File("plugins/xCore/config.yml").exists());
		ItemStack admit = InvSS.getInv().getItem(0), enter = InvSS.getInv().getItem(8);
		assertEquals("REDSTONE_BLOCK \u00a7c\u00a7lAdmit Cheating", admit.getType() + " " + admit.getItemMeta().getDisplayName());
		assertEquals("EMERALD_BLOCK \u00a7a\u00a7lEnter ScreenShare", enter.getType() + " " + enter.getItemMeta().getDisplayName());
		assertSame(plugin, Main.getInstance());
	}

	@Test
	void setsPersonalTime() {
		for (String time : new String[] {"day 2000", "night 17500", "sunset 12600"}) {
			run(bob, time.split(" ")[0]);
			assertEquals(time.split(" ")[1], bob.getPlayerTime() + "");
		}
	}

	@Test
	void vanishHidesAndSwapsInventory() {
		assertEquals("Your are now invisible", run(admin, "vanish"));
		server.console("join Dan");
		// The expected dump shows that vanish gives a stick and a slime ball, turns flying on, and
		// leaves Admin able to see everyone.
		assertEquals("Admin: time 0, walk speed 0.2, flying true, at 0.0,64.0,0.0, open: -\n items: 0 STICK Hacker Stick; 8 SLIME_BALL Unvanish;\n can't see:", look("Admin"));
		// Dan joins after the vanish, so hiding must also reach players who join later.
		assertTrue(look("Bob").endsWith("see: Admin") && look("Dan").endsWith("see: Admin"));
		assertEquals(10, admin.getInventory().getItem(0).getEnchantmentLevel(Enchantment.KNOCKBACK));
		// Bob is refused because hasPermission follows op status, and Admin, who is already
		// vanished, gets the same refusal.
		assertEquals("[!] Unkown command or no permission!", run(bob, "vanish"));
		assertEquals("[!] Unkown command or no permission!", run(admin, "vanish"));
	}

	@Test
	void protectsVanishedAndFrozenPlayersOnly() {
		run(admin, "vanish");
		run(admin, "ss Bob");
		for (String step : new String[] {"place", "drop", "damage", "hunger", "click 4"}) {
			assertEquals("Admin " + step + ": cancelled", server.console("Admin " + step));
			assertEquals("Bob " + step + ": cancelled", server.console("Bob " + step));
			assertEquals("Carol " + step + ": allowed", server.console("Carol " + step));
		}
	}

	@Test
	void slimeBallRightClickUnvanishes() {
		// The extra block, the teleport and the held slot all change state that unvanish must
		// restore, which is checked by comparing look with before.
		admin.getInventory().setItem(3, new ItemStack(Material.EMERALD_BLOCK));
		String before = look("Admin");
		run(admin, "vanish");
		admin.teleport(new Location(9, 80, 9));
		server.console("Admin hold 8");
		server.console("Admin interact LEFT_CLICK_AIR");
		assertTrue(look("Bob").endsWith("see: Admin"));
		server.console("Admin interact RIGHT_CLICK_AIR");
		assertEquals("Your quit vanish mode", said(admin));
		assertEquals(before, look("Admin"));
		assertTrue(look("Bob").endsWith("see:"));
		run(admin, "vanish");
		server.console("Admin quit");
		// Quitting while vanished also ends vanish mode and shows Admin to the others again.
		assertTrue(bob.canSee(admin) && said(admin).equals("Your quit vanish mode"));
	}

	@Test
	void vlistNamesVanishedPlayers() {
		run(admin, "vanish");
		assertEquals("Vanished Players: --------|Admin|------------------------", run(admin, "vlist"));
	}

	@Test
	void ssFreezesAndUnfreezes() {
		assertEquals("Frozen.", run(admin, "ss Bob"));
		assertSame(InvSS.getInv(), bob.getOpenInventory());
		assertEquals(0f, bob.getWalkSpeed());
		// Lowercase "bob" still matches, since Server stores players by lowercased name.
		assertEquals("Unfrozen.", run(admin, "ss bob"));
		assertEquals(0.2f, bob.getWalkSpeed());
		assertEquals("Not online.", run(admin, "ss Nobody"));
		assertEquals("Not yourself.", run(admin, "ss Admin"));
	}

	@Test
	void freezeMenuChoices() {
		run(admin, "ss Bob");
		server.console("Bob close");
		// The menu stays closed for four ticks after Bob closes it, and is open again one tick
		// later.
		server.tick(4);
		assertNull(bob.getOpenInventory());
		server.console("Bob click 0");
		server.tick(1);
		assertSame(InvSS.getInv(), bob.getOpenInventory());
		server.console("Bob click 8");
		assertEquals("Wait for the staff.", said(bob));
		assertEquals("Screenshare accepted.", said(admin));
		server.tick(5);
		assertNull(bob.getOpenInventory());
		server.console("Bob quit");
		run(admin, "ss Carol");
		server.console("Carol click 0");
		// Bans are dispatched as console commands, so consoleCommands records them in the order
		// they happen.
		assertEquals("[ban Bob Cheating, ban Carol Cheating]", server.consoleCommands + "");
		assertEquals(0.2f, carol.getWalkSpeed());
	}

	@Test
	void privateMessagesAndReplies() {
		server.dispatchCommand(admin, "msg Bob hello there");
		assertEquals("[Admin -> me]  hello there", said(bob));
		assertEquals("[me -> Bob]  hello there", said(admin));
		run(bob, "r hi");
		assertEquals("[Bob -> me]  hi", said(admin));
		// Messaging yourself, naming an offline player and leaving out the text all give the same
		// usage line.
		for (String wrong : new String[] {"msg Admin hi", "msg Nobody hi", "msg Bob"}) {
			assertEquals("Player Offline or wrong usage: /msg <name> <msg>", run(admin, wrong));
		}
		assertEquals("No one to reply to or wrong usage: /r <msg>", run(carol, "r hi"));
	}

	@Test
	void pingShowsOwnOrNamedPlayers() {
		assertEquals("Your ping: 42", run(admin, "ping"));
		assertEquals("Bob's ping: 80", run(admin, "ping Bob"));
		assertEquals("Player Offline", run(admin, "ping Nobody"));
	}

	@Test
	void joinAndQuitAreSilentAndConsoleGetsUsage() {
		server.console("join Dan");
		server.console("Admin quit");
		assertEquals("", said(bob));
		// The console gets "/day" because onCommand returned false and the stub echoes the label.
		assertEquals("/day", run(Bukkit.getConsoleSender(), "day"));
	}
}
