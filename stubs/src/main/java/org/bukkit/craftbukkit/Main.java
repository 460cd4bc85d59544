// Stand-in of the Minecraft server (its console): not the real server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * java -jar server.jar <plugin jar>...: loads and enables each plugin, then reads console lines
 * until "stop" or the end of input, and disables the plugins. README lists the lines.
 */
public final class Main {
    private Main() {
    }

    /**
     * Unlike CraftBukkit's Main, each argument is a plugin jar rather than a server option, and
     * console lines start with a player name, as in "alex /spawn", rather than being server
     * commands.
     */
    public static void main(String[] args) throws IOException {
        CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (String jar : args) {
            try {
                server.load(new File(jar));
            } catch (Exception e) {
                CraftServer.out.println("Could not load " + jar + ": " + e);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                try {
                    run(server, line.trim());
                } catch (RuntimeException e) {
                    CraftServer.out.println("Cannot run '" + line.trim() + "': " + e);
                }
            }
        }
        server.stop();
    }

    /** Runs one console line. */
    public static void run(CraftServer server, String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "join":
                server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                break;
            case "quit":
                server.quit(words[1]);
                break;
            case "kill":
                server.kill(words[1], words.length > 2 ? words[2] : null);
                break;
            case "respawn":
                server.respawn(words[1]);
                break;
            case "move":
                server.move(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                break;
            case "break":
                server.breakBlock(words[1]);
                break;
            case "place":
                server.place(words[1]);
                break;
            case "drop":
                server.drop(words[1], Integer.parseInt(words[2]));
                break;
            case "fall":
                server.fall(words[1]);
                break;
            case "arrow":
                server.arrow(words[1], words[2]);
                break;
            case "hitframe":
                server.hitFrame(words[1]);
                break;
            case "weather":
                server.weather(words[1]);
                break;
            case "frame":
                server.frame(words[1], Material.valueOf(words[2]));
                break;
            case "npc":
                server.npc(words[1], line.split(" +", 3)[2]);
                break;
            case "enchant":
                server.enchant(words[1]);
                break;
            case "click":
                server.click(words[1], Integer.parseInt(words[2]));
                break;
            case "close":
                server.close(words[1]);
                break;
            case "wait":
                server.tick(Integer.parseInt(words[1]));
                break;
            case "show":
                server.show(words[1]);
                break;
            default:
                String rest = line.substring(words[0].length()).trim();
                if (rest.startsWith("/")) {
                    server.command(words[0], rest.substring(1));
                } else {
                    server.chat(words[0], rest);
                }
        }
    }
}
