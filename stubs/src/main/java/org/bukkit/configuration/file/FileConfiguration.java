// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

    /** Copying defaults and header is a no-op here: a plugin's config is read whole from its file or its jar. */
    public static class Options {
        public Options copyDefaults(boolean value) {
            return this;
        }

        public Options copyHeader(boolean value) {
            return this;
        }
    }

    protected FileConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public Options options() {
        return new Options();
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }
}
