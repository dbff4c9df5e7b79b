// Stand-in of the Bukkit API for building and running here: a plug-in's plugin.yml, read as flat
// "key: value" lines.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, String> entries = new HashMap<String, String>();

    /**
     * Unlike Bukkit, quotes stay in values, and a missing main or version gives null rather than
     * an error.
     */
    public PluginDescriptionFile(InputStream yaml) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(yaml, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                entries.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }

    public String getName() {
        return entries.get("name");
    }

    public String getVersion() {
        return entries.get("version");
    }

    public String getMain() {
        return entries.get("main");
    }
}
