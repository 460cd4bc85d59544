// Stand-in of the Minecraft server (Bukkit 1.8.8 API): not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads one plugin from its jar or folders: its own classes first, the server's from the parent;
 * its resources only from its own jar or folders.
 */
public class PluginClassLoader extends URLClassLoader {
    final YamlConfiguration description = new YamlConfiguration();

    public PluginClassLoader(File[] roots, ClassLoader parent) throws IOException {
        super(toUrls(roots), parent);
        URL yml = findResource("plugin.yml");
        if (yml == null) {
            throw new IOException("No plugin.yml in " + java.util.Arrays.toString(roots));
        }
        try (Reader reader = new InputStreamReader(yml.openStream(), StandardCharsets.UTF_8)) {
            description.load(reader);
        }
    }

    private static URL[] toUrls(File[] roots) throws MalformedURLException {
        URL[] urls = new URL[roots.length];
        for (int i = 0; i < roots.length; i++) {
            urls[i] = roots[i].toURI().toURL();
        }
        return urls;
    }

    public YamlConfiguration getDescription() {
        return description;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                try {
                    type = findClass(name);
                } catch (ClassNotFoundException e) {
                    return super.loadClass(name, resolve);
                }
            }
            return type;
        }
    }
}
