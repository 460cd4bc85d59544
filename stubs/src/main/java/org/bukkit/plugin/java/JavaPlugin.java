// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

/** A plugin's main class; it must be loaded by a PluginClassLoader, which names it and gives it plugins/<name>/. */
public abstract class JavaPlugin implements Plugin {
    /**
     * A plugin loaded by another class loader fails here with ClassCastException, where Bukkit
     * throws IllegalStateException.
     */
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private final String name = loader.description.getString("name");
    private final File dataFolder = new File("plugins", name);
    private final Logger logger = Logger.getLogger(name + "#" + System.identityHashCode(this));
    private FileConfiguration config;

    protected JavaPlugin() {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                CraftServer.out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String command) {
        return ((CraftServer) Bukkit.getServer()).getPluginCommand(command);
    }

    /** The resource from this plugin's own jar or folders, or null. */
    public InputStream getResource(String filename) {
        URL url = loader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            // When the file exists and replace is false this stub does nothing, whereas Bukkit
            // logs a warning that the file already exists.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            logger.severe("Could not save " + out + ": " + e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** plugins/<name>/config.yml, or the jar's config.yml while that file does not exist. */
    public FileConfiguration getConfig() {
        // Bukkit instead loads the file and always sets the jar's config.yml beneath it as
        // defaults, so jar values fill keys the file lacks.
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            config = YamlConfiguration.loadConfiguration(file);
            if (!file.exists()) {
                try (InputStream in = getResource("config.yml")) {
                    if (in != null) {
                        ((YamlConfiguration) config).load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    logger.severe("Could not read the jar's config.yml: " + e);
                }
            }
        }
        return config;
    }
}
