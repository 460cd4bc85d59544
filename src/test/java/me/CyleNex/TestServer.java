package me.CyleNex;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads one plugin as the stand-in server does, from its plugin.yml, classes and resources, and
 * runs console lines on it. Tests run in target/test-run, where the plugins write plugins/<name>/.
 */
final class TestServer {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final CraftServer server;
	final JavaPlugin plugin;

	/** A server on which the players are online before the plugin is enabled. */
	TestServer(String name, String... online) throws Exception {
		server = new CraftServer(new PrintStream(printed, true, "UTF-8"));
		for (String player : online) {
			server.join(player);
		}
		plugin = server.load(new File("../classes"), new File("../../src/main/plugins/" + name));
	}

	/** A server on an empty plugins folder. */
	static TestServer fresh(String name) throws Exception {
		delete(new File("plugins"));
		return new TestServer(name);
	}

	/** Runs the console lines; returns all that was printed since the last call. */
	String run(String... lines) {
		for (String line : lines) {
			Main.run(server, line);
		}
		String out = new String(printed.toByteArray(), UTF_8);
		printed.reset();
		return out;
	}

	/** The first line of the output that starts with the text. */
	static String line(String out, String start) {
		for (String line : out.split("\n")) {
			if (line.startsWith(start)) {
				return line;
			}
		}
		return null;
	}

	static String uuid(String player) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(UTF_8)).toString();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}
}
