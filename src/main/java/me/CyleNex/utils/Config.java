package me.CyleNex.utils;

import java.io.File;
import java.io.IOException;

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
			if (main.getResource(name) != null) {
				main.saveResource(name, false);
			} else {
				try {
					file.getParentFile().mkdirs();
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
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
