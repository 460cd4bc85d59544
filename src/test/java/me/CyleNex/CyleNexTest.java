/*
 * Runs the CyleNex plugin on a fresh TestServer for each test and checks its printed output and
 * files. The tests cover enabling and disabling, join and quit messages, sidebars, stats kept
 * across restarts, spawn, teleport requests, permission-gated commands, building and item frames.
 * Each test feeds scripted console lines to run, such as "join steve system.gm" or "steve /gm 1".
 * It then matches exact or partial text of what was printed since the previous run. start wipes
 * the plugins folder first, so no files carry over between tests.
 */
package me.CyleNex;

import static me.CyleNex.TestServer.line;
import static me.CyleNex.TestServer.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CyleNexTest {
	/**
	 * Expected output text of the configured prefix and no-permission message, with color codes
	 * already turned into section signs.
	 */
	private static final String PREFIX = "§8[§eCyleNex§8] ";
	private static final String NO = "§8[§eCyleNex§8] §cDazu hast du keine Rechte!";

	private TestServer s;

	@BeforeEach
	void start() throws Exception {
		s = TestServer.fresh("CyleNex");
	}

	/**
	 * Builds the five lines /stats sends, each tagged with the recipient's bracketed name the way
	 * the console prints messages. For example, stats("alex", 2, 1, 0, 20) expects Kills 2, Death
	 * 1, Killstreak 0, Money 20.
	 */
	private static String stats(String player, int kills, int deaths, int killstreak, int money) {
		return "[" + player + "] §eCyleNex §7| §7Deine Stats:\n[" + player + "]       §7Kills§8: §a" + kills + "\n[" + player
				+ "]       §7Death§8: §a" + deaths + "\n[" + player + "]       §7Killstreak§8: §a" + killstreak + "\n[" + player
				+ "]       §7Money§8: §a" + money + "\n";
	}

	@Test
	void enableSavesTheConfigMakesThePlayersFolderAndRegistersTheTenCommands() {
		assertTrue(s.run().contains("§a[CyleNexSystem] wurde erfolgreich aktiviert!"));
		assertTrue(new File("plugins/CyleNex/config.yml").exists());
		assertTrue(new File("plugins/CyleNex/players").isDirectory());
		// Each name must resolve to a registered plugin command; the name doubles as the failure
		// message.
		for (String command : "kit spawn setspawn cc fly gm tpa tpahere tpaccept stats".split(" ")) {
			assertNotNull(s.server.getPluginCommand(command), command);
		}
		// Stopping the server disables the plugin, and the next run returns the disable message
		// printed since.
		s.server.stop();
		assertTrue(s.run().contains("§a[CyleNexSystem] wurde erfolgreich deaktiviert"));
	}

	@Test
	void joinAndQuitMakeTheStatsFileSetSurvivalAndRefreshEverySidebarOneTickLater() {
		// steve switches to creative before leaving, so the later rejoin can show the game mode
		// reset to survival.
		String joined = s.run("join steve system.gm", "steve /gm 1", "join alex", "show steve");
		assertTrue(joined.contains("[steve] §7» §9 alex §7hat das Spiel betreten.\n"));
		assertTrue(new File("plugins/CyleNex/players/" + uuid("steve") + ".yml").exists());
		// No scoreboard packet is printed at join time; the boards only appear after a tick.
		assertFalse(joined.contains("packet"));
		String board = s.run("wait 1", "show steve");
		assertTrue(board.indexOf("c=INTEGER d=0") < board.indexOf("c=INTEGER d=1"));
		for (String entry : new String[] { "b=§e§lCyleNex c=INTEGER d=0", "a=§7Name b=aaa c=10", "a=§asteve b=aaa c=9",
				"a=§7Coins b=aaa c=7", "a=§fwww.cylenex.de b=aaa c=3", "a=§fts.cylenex.de b=aaa c=0" }) {
			assertTrue(board.contains(entry), entry);
		}
		String quit = s.run("quit steve", "wait 1", "show alex");
		assertTrue(quit.contains("[alex] §7« §9 steve §7hat das Spiel verlassen.\n"));
		// Each player's own name sits on the score-9 line, so after steve quits alex's refreshed
		// board shows alex there.
		assertTrue(quit.contains("a=§aalex b=aaa c=9"));
		String rejoined = s.run("join steve", "wait 1", "show steve");
		// Rejoining after quitting in creative gives SURVIVAL, and only the d=0 objective is
		// printed.
		assertTrue(rejoined.contains(", SURVIVAL,") && rejoined.contains("c=INTEGER d=0") && !rejoined.contains("c=INTEGER d=1"));
	}

	@Test
	void statsAreRefusedToTheConsole() {
		assertTrue(s.run("console /stats").endsWith("\nDafür musst du ein Spieler sein!\n"));
		assertTrue(s.run("join steve", "steve /stats").contains(stats("steve", 0, 0, 0, 0)));
	}

	@Test
	void deathsCountForVictimAndKillerAndSurviveARestart() throws Exception {
		// The first name in a kill line is the victim. Steve dies to alex twice, then alex dies to
		// steve once. That leaves alex with 2 kills, 1 death, killstreak 0 and money 20, and steve
		// with 1 kill, 2 deaths, killstreak 1 and money 10.
		s.run("join steve", "join alex", "kill steve alex", "respawn steve", "kill steve alex", "respawn steve", "kill alex steve");
		assertTrue(s.run("alex /stats").contains(stats("alex", 2, 1, 0, 20)));
		assertTrue(s.run("steve /stats").contains(stats("steve", 1, 2, 1, 10)));
		s.run("quit alex");
		s.server.stop();
		// A new server on the same folder shows alex's stats were written to his file and read
		// back when he joins.
		s = new TestServer("CyleNex");
		assertTrue(s.run("join alex", "alex /stats").contains(stats("alex", 2, 1, 0, 20)));
		s.server.stop();
		// Here alex is online before the plugin enables, so his stats must also load for players
		// already present at enable.
		s = new TestServer("CyleNex", "alex");
		assertTrue(s.run("alex /stats").contains(stats("alex", 2, 1, 0, 20)));
	}

	@Test
	void setspawnNeedsItsPermissionAndSpawnTeleportsThere() {
		s.run("join steve", "join alex system.setspawn", "move alex 10 70 10");
		// steve lacks system.setspawn, so the whole reply is the no-permission line.
		assertEquals("[steve] " + NO + "\n", s.run("steve /setspawn"));
		// Any argument after /setspawn gets its usage text.
		assertEquals("[alex] " + PREFIX + "§c Bitte benutze nur: /setspawn\n", s.run("alex /setspawn here"));
		assertEquals("[alex] " + PREFIX + "§eDu hast nun den Spawn gesetzt\n", s.run("alex /setspawn"));
		// /spawn with an argument gets its own usage text, which lacks the colon of the setspawn
		// one.
		assertEquals("[steve] " + PREFIX + "§cBitte benutze nur /setspawn\n", s.run("steve /spawn now"));
		assertTrue(s.run("steve /spawn", "show steve").contains("steve at world 10.0 70.0 10.0"));
	}

	@Test
	void teleportRequestsMoveTheRightPlayer() {
		s.run("join steve", "join alex", "move alex 10 70 10");
		// Before any /tpa, steve has no pending request to accept.
		assertEquals("[steve] " + PREFIX + "§7Du hast noch keine Anfragen erhalten!\n", s.run("steve /tpaccept"));
		assertEquals("[steve] " + PREFIX + "§8/§atpa <Spieler>\n", s.run("steve /tpa"));
		assertEquals("[steve] " + PREFIX + "§cDieser Spieler ist nicht online!\n", s.run("steve /tpa bob"));
		assertTrue(s.run("steve /tpa alex").contains("[alex] " + PREFIX + "§asteve §7möchte sich zu dir teleportieren\n"));
		// With /tpa the asker moves to the player asked, so steve lands at alex's 10 70 10.
		assertTrue(s.run("alex /tpaccept", "show steve").contains("steve at world 10.0 70.0 10.0"));
		// The accepted request is used up, so a second /tpaccept gets the no-request line and
		// steve stays at 30 70 30.
		assertTrue(s.run("move steve 30 70 30", "alex /tpaccept", "show steve").contains("Anfragen erhalten!\nsteve at world 30.0 70.0 30.0"));
		// /tpahere reverses the direction: accepting moves alex to steve at 20 70 20.
		s.run("move steve 20 70 20", "steve /tpahere alex", "alex /tpaccept");
		assertTrue(s.run("show alex").contains("alex at world 20.0 70.0 20.0"));
		// bob asks and then quits, so steve's accept finds the asker offline.
		s.run("join bob", "bob /tpahere steve", "quit bob");
		assertTrue(s.run("steve /tpaccept").contains("[steve] " + PREFIX + "§7Dieser Spieler ist bereits offline.\n"));
	}

	@Test
	void kitClearChatFlyAndGameModeNeedTheirPermissions() {
		// alex holds every permission involved, while steve holds none.
		s.run("join steve", "join alex cylenex.diamond system.cc system.fly system.gm");
		String refused = s.run("steve /kit", "steve /cc", "steve /fly", "steve /gm 1", "show steve");
		// Four commands print only three refusal lines before the show output. steve then stays in
		// survival, without flight and with an empty inventory.
		assertTrue(refused.startsWith("[steve] " + NO + "\n[steve] " + NO + "\n[steve] " + NO + "\nsteve at "));
		assertTrue(refused.contains("SURVIVAL, flight off"));
		assertEquals("  inventory: ", line(refused, "  inventory:"));
		// /gm 5 fails the 0 to 3 check and gets the usage line, leaving the creative mode set by
		// /gm 1.
		String done = s.run("alex /kit", "alex /fly", "alex /gm 1", "alex /gm 5", "show alex");
		assertTrue(done.contains("§aSuccessfully changed your kit to §bDiamond Kit§a!"));
		assertTrue(done.contains("[alex] " + PREFIX + "§7Du kannst nun §afliegen§7.\n"));
		assertTrue(done.contains("[alex] " + PREFIX + "§8/§agm <0|1|2|3>\n"));
		assertTrue(done.contains("CREATIVE, flight on") && line(done, "  inventory:").contains("§bDiamond Sword"));
		String cleared = s.run("alex /cc");
		// Splitting with limit -1 gives one more piece than there are separators, so subtracting
		// one counts exactly 100 blank lines sent to steve.
		assertEquals(100, cleared.split("\\[steve\\] \n", -1).length - 1);
		assertTrue(cleared.contains("[steve] " + PREFIX + "§7Der Chat wurde von §calex §7geleert.\n"));
	}

	@Test
	void placingAndBreakingNeedCreative() {
		s.run("join steve system.gm");
		// Without creative mode or a build entry, both placing and breaking are cancelled with the
		// message.
		assertEquals("[steve] " + PREFIX + "§7Du darfst nicht bauen!\nplace cancelled\n", s.run("place steve"));
		assertEquals("[steve] " + PREFIX + "§7Du darfst nicht bauen!\nbreak cancelled\n", s.run("break steve"));
		assertTrue(s.run("steve /gm 1", "place steve", "break steve").endsWith("place allowed\nbreak allowed\n"));
		// Back in survival, breaking is cancelled again, so the allowance follows the current
		// mode.
		assertTrue(s.run("steve /gm 0", "break steve").endsWith("break cancelled\n"));
	}

	@Test
	void itemFramesOpenFreeFrameAndResistHits() {
		// steve has no permission, alex has system.freeframes, and bob reaches creative through
		// system.gm; the frame steve uses holds a golden apple.
		s.run("join steve", "join alex system.freeframes", "join bob system.gm", "bob /gm 1", "frame steve GOLDEN_APPLE");
		String open = line(s.run("show steve"), "  open:");
		// The FreeFrame menu shows gray filler glass in slot 0 and ten of the framed item in slot
		// 4.
		assertTrue(open.startsWith("  open: FreeFrame: 0=STAINED_GLASS_PANE:7 x1 \" \"") && open.contains(", 4=GOLDEN_APPLE x10, "));
		// Clicking the filler is cancelled while taking the item is allowed, and the ten apples
		// then sit in steve's inventory.
		assertEquals("click cancelled\nclick allowed\n", s.run("click steve 0", "click steve 4"));
		assertTrue(line(s.run("show steve"), "  inventory:").contains("=GOLDEN_APPLE x10"));
		// The menu follows the framed item: a sword shows as a single item, not ten.
		assertTrue(s.run("frame steve DIAMOND_SWORD", "show steve").contains(", 4=DIAMOND_SWORD x1, "));
		// Only steve is stopped from hitting the frame. The permission holder and the creative
		// player may, and the arrow hit is left alone.
		assertEquals("frame damage cancelled\nframe damage allowed\nframe damage allowed\narrow damage allowed\n",
				s.run("hitframe steve", "hitframe alex", "hitframe bob", "arrow steve alex"));
	}
}
