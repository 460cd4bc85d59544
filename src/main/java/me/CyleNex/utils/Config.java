package me.CyleNex.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.CyleNex.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private final File file;
	private final FileConfiguration config;

	// The file lives in the plugin's data folder; on the first start it is copied from the jar's
	// resource of the same name, or made empty where the jar has none.
	public Config(String name, Main main) {
		file = new File(main.getDataFolder(), name);
		if (!file.exists()) {
			try (InputStream resource = main.getResource(name)) {
				if (resource != null) {
					main.saveResource(name, false);
				} else {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
