package me.mustafa.xcore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class MainTest {
	Server server = new Server();
	Object plugin;

	@BeforeEach
	void start() throws Exception {
		new File("plugins/xCore/config.yml").delete();
		plugin = server.load();
	}

	@Test
	void loadsFromPluginYml() {
		assertTrue(new File("plugins/xCore/config.yml").exists());
		ItemStack admit = InvSS.getInv().getItem(0), enter = InvSS.getInv().getItem(8);
		assertEquals("REDSTONE_BLOCK \u00a7c\u00a7lAdmit Cheating", admit.getType() + " " + admit.getItemMeta().getDisplayName());
		assertEquals("EMERALD_BLOCK \u00a7a\u00a7lEnter ScreenShare", enter.getType() + " " + enter.getItemMeta().getDisplayName());
		assertSame(plugin, Main.getInstance());
	}
}
