/*
 * Runs the SkyPvP plugin on a fresh TestServer for each test. It checks printed output and the
 * stats in players.yml. The tests cover enabling, setting the spawn, joining with rank prefixes,
 * sidebars and delayed kits, void deaths, chat formats by kill count, kill rewards, protections,
 * the shop NPC menus and enchanting tables. stat reads one stored value back. restartWith edits a
 * data file between two servers so behavior driven by config and stored data can be set up. Tick
 * delays are pinned with wait lines that show nothing changes one tick early.
 */
package me.CyleNex;

import static me.CyleNex.TestServer.line;
import static me.CyleNex.TestServer.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkyPvPTest {
	/**
	 * All stats share this one YAML file, under Players.<uuid>.<field>.
	 */
	private static final File PLAYERS = new File("plugins/SkyPvP/players.yml");

	private TestServer s;

	@BeforeEach
	void start() throws Exception {
		s = TestServer.fresh("SkyPvP");
	}

	private static int stat(String player, String field) {
		// The -1 default tells a missing entry apart from a zero stat. For example, stat("alex",
		// "points") reads Players.<alex's uuid>.points.
		return YamlConfiguration.loadConfiguration(PLAYERS).getInt("Players." + uuid(player) + "." + field, -1);
	}

	/** Stops the server, edits a file of its data folder, and starts a new one. */
	private void restartWith(String file, String from, String to) throws Exception {
		// Stopping first puts the data saved at disable on disk before the edit, so that save
		// cannot write over the change afterwards.
		s.server.stop();
		Path path = Paths.get("plugins/SkyPvP", file);
		// This is a plain text replace, so the from text must appear exactly as written or the new
		// server starts on an unchanged file.
		Files.write(path, new String(Files.readAllBytes(path), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
		s = new TestServer("SkyPvP");
	}

	@Test
	void enableWritesTheFilesAndRegistersTheCommandAndDisableSavesPlayers() throws Exception {
		assertTrue(s.run().contains("[SkyPvP] Plugin has been enabled!"));
		for (String file : new String[] { "config.yml", "Shop.yml", "chat.yml", "spawn.yml", "sign.yml", "players.yml" }) {
			assertTrue(new File("plugins/SkyPvP", file).exists(), file);
		}
		assertTrue(new String(Files.readAllBytes(Paths.get("plugins/SkyPvP/chat.yml")), StandardCharsets.UTF_8).contains("rank10:"));
		// With no subcommand even the console gets the usage line.
		assertEquals("§8§c§lSky§7§lPvP §8§cUsage: /cylenex setspawn\n", s.run("console /cylenex"));
		s.run("join steve cylenex.member");
		// Deleting players.yml before stopping shows that disable writes the stats again: steve's
		// kills read 0, not the -1 of a missing entry.
		assertTrue(PLAYERS.delete());
		s.server.stop();
		assertEquals(0, stat("steve", "kills"));
	}

	@Test
	void setspawnNeedsAdminAndFirstJoinsArriveThere() {
		s.run("join alex cylenex.admin cylenex.member", "join bob cylenex.member", "move alex 5 70 5");
		assertTrue(s.run("bob /cylenex setspawn").contains("§cYou don't have permission to do that!"));
		assertTrue(s.run("alex /cylenex spawn").contains("§cUsage: /cylenex setspawn"));
		assertTrue(s.run("alex /cylenex setspawn").contains("§aThe spawn has been set!"));
		// steve's first join puts him at alex's spawn, but bob's rejoin leaves him at the world's
		// default 0.5 64 0.5.
		assertTrue(s.run("join steve cylenex.member", "show steve").contains("steve at world 5.0 70.0 5.0"));
		assertTrue(s.run("quit bob", "join bob cylenex.member", "show bob").contains("bob at world 0.5 64.0 0.5"));
	}

	@Test
	void joinStoresStatsGreetsSetsTheTabPrefixAndSidebarAndGivesTheKitTenTicksLater() {
		String joined = s.run("join steve cylenex.gold", "show steve");
		assertTrue(joined.contains("[steve] §8[§a+§8] §7steve\n"));
		assertTrue(joined.contains("tab prefix: §6Gold §8| §6\n"));
		assertTrue(joined.contains("packet PacketPlayOutScoreboardObjective a=fb-") && joined.contains(" b=§c§lSky§7§lPvP c=INTEGER d=2"));
		assertEquals("  inventory: ", line(joined, "  inventory:"));
		// All three stats must exist and be zero, because any missing one would add -1 to the sum.
		assertEquals(0, stat("steve", "kills") + stat("steve", "deaths") + stat("steve", "points"));
		// The inventory is still empty after 9 ticks and holds the kit after the 10th, which pins
		// the kit delay at exactly ten ticks.
		assertEquals("  inventory: ", line(s.run("wait 9", "show steve"), "  inventory:"));
		assertTrue(s.run("wait 1", "show steve").contains("§6Gold Kit"));
		// A player holding both member and emerald permissions receives the emerald kit pieces.
		String emerald = s.run("join em cylenex.member cylenex.emerald", "wait 10", "show em");
		assertTrue(emerald.contains("DIAMOND_CHESTPLATE x1 \"§aEmerald Chestplate\" {PROTECTION_ENVIRONMENTAL=2}"));
	}

	@Test
	void aPlayerWithNoRankJoinsNoTeamAndLaterJoinsStillGoThrough() {
		String joined = s.run("join Zed", "join Alice cylenex.member", "show Zed", "show Alice");
		// A player with no rank permission must not make a listener fail; the server prints "Could
		// not pass event" when one throws.
		assertFalse(joined.contains("Could not pass event"));
		// Cuts the output between the two show blocks so each player's checks read only their own
		// lines.
		String zed = joined.substring(joined.indexOf("Zed at "), joined.indexOf("Alice at "));
		assertTrue(zed.contains("tab prefix: (no team)\n") && zed.contains("packet PacketPlayOutScoreboardObjective a=fb-"));
		String alice = joined.substring(joined.indexOf("Alice at "));
		assertTrue(alice.contains("tab prefix: §7Member §8| §7\n") && alice.contains("packet PacketPlayOutScoreboardObjective a=fb-"));
		assertEquals(0, stat("Zed", "kills") + stat("Alice", "kills"));
	}

	@Test
	void joiningAtOrBelowTheVoidHeightKills() throws Exception {
		// Raising the void height to 64 puts the default join height of 64 at the limit, so the
		// join itself counts one death.
		restartWith("config.yml", "Void-Death-Hight: 0", "Void-Death-Hight: 64");
		s.run("join steve cylenex.member");
		assertEquals(1, stat("steve", "deaths"));
	}

	@Test
	void sidebarRefreshesTheConfiguredLinesEveryTwentyTicks() {
		s.run("join steve cylenex.member", "join alex cylenex.member");
		assertTrue(s.run("wait 1", "show steve").contains(" c=§7Kills: §a0 "));
		s.run("kill alex steve");
		// After the kill, 19 ticks pass without the new value on steve's board.
		assertFalse(s.run("wait 19", "show steve").contains("Kills: §a1"));
		// The 20th tick refreshes it, showing steve's 1 kill and 8 points.
		String board = s.run("wait 1", "show steve");
		assertTrue(board.contains(" c=§7Kills: §a1 ") && board.contains(" c=§7Points: §68 "));
		// The victim alex shows 1 death on the same refresh.
		assertTrue(s.run("show alex").contains(" c=§7Deaths: §c1 "));
	}

	@Test
	void chatFormatFollowsTheRankPermissionAndTheKills() throws Exception {
		s.run("join alex cylenex.member");
		// Only alex is stored at this point, so the replace sets just his kills to 50 while steve
		// will start at 0.
		restartWith("players.yml", "kills: 0", "kills: 50");
		String said = s.run("join steve cylenex.member", "join alex cylenex.member", "steve hi", "alex hi");
		// Each message is shown to the other player too: steve with 0 kills is a Beginner, and
		// alex with 50 is a Fighter.
		assertTrue(said.contains("[alex] §8┠ §7Beginner §9 steve  §8»  §7hi \n"));
		assertTrue(said.contains("[steve] §8┠ §fFighter §9 alex  §8»  §7hi \n"));
		// The gold rank changes the name color and the spacing around the arrow, while the title
		// still follows the kills.
		assertTrue(s.run("join bob cylenex.member cylenex.gold", "bob hi").contains("[bob] §8┠ §7Beginner §6 bob  §8» §7 hi \n"));
		// Raising alex to 210 kills moves his title to Knight.
		restartWith("players.yml", "kills: 50", "kills: 210");
		assertTrue(s.run("join alex cylenex.member", "alex hi").contains("[alex] §8┠ §6Knight §9 alex  §8»  §7hi \n"));
	}

	@Test
	void aKillCountsForBothAndTheVictimRespawnsWithTheKitTenTicksLater() {
		s.run("join steve cylenex.member", "join alex cylenex.member", "wait 10");
		String killed = s.run("kill steve alex", "show steve");
		// The second name is the killer, so alex is told of the 8 points for killing steve.
		assertTrue(killed.contains("[alex] §7You killed §csteve§7! §a+8 points\n"));
		// The default death message is suppressed, and steve is respawned at once at 0.5 64 0.5
		// with full health, survival mode and an empty inventory.
		assertFalse(killed.contains("slain"));
		assertTrue(killed.contains("steve at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, health 20.0, SURVIVAL"));
		assertEquals("  inventory: ", line(killed, "  inventory:"));
		assertEquals(1, stat("alex", "kills"));
		assertEquals(8, stat("alex", "points"));
		assertEquals(1, stat("steve", "deaths"));
		// Ten ticks after the death steve has the member kit again.
		assertTrue(s.run("wait 10", "show steve").contains("§7Member §dSword"));
		// A death with no killer prints no death text and adds only a death to alex, leaving his
		// kills at 1.
		assertFalse(s.run("kill alex").contains("died"));
		assertEquals(1, stat("alex", "deaths"));
		assertEquals(1, stat("alex", "kills"));
	}

	@Test
	void fallingIntoTheVoidKillsAndRespawns() {
		s.run("join steve cylenex.member", "wait 10");
		// Moving down to y 0 counts as falling into the void: a message, an instant respawn, an
		// empty inventory and one death.
		String fell = s.run("move steve 3 0 3", "show steve");
		assertTrue(fell.contains("[steve] §cYou fell into the void, steve!\n"));
		assertTrue(fell.contains("steve at world 0.5 64.0 0.5"));
		assertEquals("  inventory: ", line(fell, "  inventory:"));
		assertEquals(1, stat("steve", "deaths"));
		// y 1 is above the default void height of 0, so that move stands.
		assertTrue(s.run("move steve 3 1 3", "show steve").contains("steve at world 3.0 1.0 3.0"));
	}

	@Test
	void quitDeletesTheSidebarLeavesTheTeamAndKillsBelowTheFallHeight() {
		s.run("join steve cylenex.member", "join alex cylenex.member", "show steve");
		String quit = s.run("quit steve", "show steve");
		assertTrue(quit.contains("[alex] §8[§c-§8] §7steve\n"));
		// The quitting player's sidebar objective is removed, printed with null fields, and the
		// player leaves the rank team.
		assertTrue(quit.contains(" b=null c=null d=1\n"));
		assertTrue(quit.contains("tab prefix: (no team)"));
		// Quitting at the join height of 64 adds no death.
		assertEquals(0, stat("steve", "deaths"));
		// Quitting at y 40 does count one, because it is below the fall height.
		s.run("join steve cylenex.member", "move steve 0 40 0", "quit steve");
		assertEquals(1, stat("steve", "deaths"));
	}

	@Test
	void protectionsCancelBuildingFallDamageOwnArrowsKitDropsAndBadWeather() {
		// bob's builder permission lets him build, while steve without it is cancelled.
		s.run("join steve cylenex.member", "join bob cylenex.member CyleNex.builder", "wait 10");
		// Expected results in order: steve's breaking and placing are cancelled while bob's are
		// allowed. steve's fall damage is cancelled. steve's own arrow does no damage to him,
		// while bob's arrow does. Dropping from slot 0 is cancelled while slot 8 is allowed. Rain
		// and thunder are both cancelled.
		assertEquals("break cancelled\nplace cancelled\nbreak allowed\nplace allowed\nfall damage cancelled\n"
				+ "arrow damage cancelled\narrow damage allowed\ndrop cancelled\nrain cancelled\nthunder cancelled\ndrop allowed\n",
				s.run("break steve", "place steve", "break bob", "place bob", "fall steve", "arrow steve steve", "arrow bob steve",
						"drop steve 0", "weather rain", "weather thunder", "drop steve 8"));
	}

	@Test
	void theShopNpcSellsWeaponsAndApplesForPoints() {
		s.run("join steve cylenex.member", "join alex cylenex.member", "wait 10");
		// Only an NPC named Shop reacts; a plain Villager plays no sound.
		assertFalse(s.run("npc steve Villager").contains("sound"));
		String menu = s.run("npc steve Shop", "show steve");
		assertTrue(menu.contains("[steve] (sound NOTE_PLING)\n"));
		assertEquals("  open: §6§lShop: 0=DIAMOND_SWORD x1 \"§cWeapons\", 8=GOLDEN_APPLE x1 \"§6Golden Apples\"", line(menu, "  open:"));
		// The first click opens the weapons menu and the second tries to buy the 8-point Iron
		// Sword with 0 points. That gives the refusal and no sword.
		String poor = s.run("click steve 0", "click steve 0", "show steve");
		assertTrue(poor.contains("[steve] §aYou dont have points you current points is§7: §a0\n"));
		assertTrue(line(poor, "  open:").startsWith("  open: §cWeapons: 0=IRON_SWORD x1 \"§fIron Sword\" {DAMAGE_ALL=2} lore [§7Price: §a8 points]"));
		assertFalse(line(poor, "  inventory:").contains("IRON_SWORD"));
		// Three kills at 8 points each leave steve with 24 points.
		s.run("kill alex steve", "kill alex steve", "kill alex steve");
		// The 24 points pay for the 8-point sword and then, through slot 8, a 16-point stack of
		// three golden apples, ending at 0.
		String bought = line(s.run("click steve 0", "npc steve Shop", "click steve 8", "click steve 0", "show steve"), "  inventory:");
		assertTrue(bought.contains("=IRON_SWORD x1 \"§fIron Sword\" {DAMAGE_ALL=2}, "));
		assertTrue(bought.contains("=GOLDEN_APPLE x3 \"§6Golden Apple\""));
		assertEquals(0, stat("steve", "points"));
	}

	@Test
	void clicksOnTheOwnInventoryBuyNothingAndWhatDoesNotFitDrops() {
		// Two kills give steve 16 points before any click.
		s.run("join steve cylenex.member", "join alex cylenex.member", "wait 10", "kill alex steve", "kill alex steve", "npc steve Shop");
		// raw slot 36 is the first hotbar slot (the kit's sword) and 44 the last (the unnamed arrows)
		assertEquals("click cancelled\nclick cancelled\nclick cancelled\n", s.run("click steve 44", "click steve 0", "click steve 36"));
		s.run("npc steve Shop");
		assertEquals("click cancelled\nclick cancelled\n", s.run("click steve 8", "click steve 36"));
		// None of the clicks on the player's own slots spent points, so all 16 remain.
		assertEquals(16, stat("steve", "points"));
		Inventory own = s.server.player("steve").getInventory();
		// Adds arrows one at a time until addItem returns leftovers, so the inventory is full and
		// the next purchase cannot fit.
		while (own.addItem(new ItemStack(Material.ARROW)).isEmpty()) {
		}
		// The apples that do not fit are dropped at the player, and the 16 points are still spent.
		assertTrue(s.run("click steve 0").startsWith("dropped GOLDEN_APPLE x3 \"§6Golden Apple\""));
		assertEquals(0, stat("steve", "points"));
	}

	@Test
	void theWeaponsMenuGrowsForMoreThanNineItems() throws Exception {
		StringBuilder more = new StringBuilder();
		// Seven extra 1-point arrow entries push the weapons list to ten items, so the tenth lands
		// in slot 9 on a second row.
		for (int i = 0; i < 7; i++) {
			more.append("  arrows").append(i).append(":\n    item: ARROW\n    amount: 1\n    price: 1\n");
		}
		// Inserting just before the gapples key places the new entries at the end of the preceding
		// weapons section.
		restartWith("Shop.yml", "\ngapples:", more + "\ngapples:");
		assertTrue(line(s.run("join steve", "npc steve Shop", "click steve 0", "show steve"), "  open:").endsWith(", 9=ARROW x1"));
	}

	@Test
	void enchantingTablesHoldLapisThatCannotBeTaken() {
		s.run("join steve cylenex.member", "enchant steve");
		Inventory table = s.server.player("steve").getOpenInventory();
		// Opening the table puts a full stack of lapis, ink sack data 4, into slot 1.
		assertEquals("INK_SACK:4 x64", table.getItem(1).toString());
		assertEquals("click cancelled\n", s.run("click steve 1"));
		s.run("close steve");
		// After closing, the slot is empty again, so the free lapis does not stay in the table.
		assertNull(table.getItem(1));
	}
}
