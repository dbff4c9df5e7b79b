// Stand-in of a Bukkit game server for building and running here, not the real host: it loads
// plug-in jars by their plugin.yml, holds the recipes they add and crafts from the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    /** Loads the plug-in in a jar or class folder: its plugin.yml names the class to create. */
    public JavaPlugin load(File plugin) throws Exception {
        // Unlike Bukkit, which loads only .jar files, this also accepts a class folder such as
        // target/classes.
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        URL yaml = loader.findResource("plugin.yml");
        if (yaml == null) {
            throw new IllegalArgumentException(plugin + " holds no plugin.yml");
        }
        PluginDescriptionFile description;
        try (InputStream in = yaml.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin instance = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        instance.init(this, description);
        return instance;
    }

    /** The result of the shapeless recipe that takes exactly these items, in any order, or null. */
    public ItemStack craft(List<Material> grid) {
        List<Material> wanted = sorted(grid);
        for (Recipe recipe : recipes) {
            if (recipe instanceof ShapelessRecipe && sorted(ingredients((ShapelessRecipe) recipe)).equals(wanted)) {
                return recipe.getResult();
            }
        }
        return null;
    }

    public static List<Material> ingredients(ShapelessRecipe recipe) {
        List<Material> materials = new ArrayList<Material>();
        for (ItemStack item : recipe.getIngredientList()) {
            materials.add(item.getType());
        }
        return materials;
    }

    /** A recipe as one line, for example "IRON_INGOT <- 1 COAL_BLOCK, 6 COAL". */
    public static String describe(Recipe recipe) {
        StringBuilder line = new StringBuilder(recipe.getResult().getType() + " <-");
        if (recipe instanceof ShapelessRecipe) {
            Map<Material, Integer> counts = new LinkedHashMap<Material, Integer>();
            for (Material material : ingredients((ShapelessRecipe) recipe)) {
                counts.put(material, counts.containsKey(material) ? counts.get(material) + 1 : 1);
            }
            String separator = " ";
            for (Map.Entry<Material, Integer> count : counts.entrySet()) {
                line.append(separator).append(count.getValue()).append(' ').append(count.getKey());
                separator = ", ";
            }
        }
        return line.toString();
    }

    private static List<Material> sorted(List<Material> materials) {
        List<Material> copy = new ArrayList<Material>(materials);
        Collections.sort(copy);
        return copy;
    }

    /** Starts with the plug-in jars given, then reads commands from the console. */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("java.util.logging.SimpleFormatter.format") == null) {
            System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        }
        StandInServer server = new StandInServer();
        List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
        for (String jar : args) {
            plugins.add(server.load(new File(jar)));
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onEnable();
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            List<String> words = new ArrayList<String>(Arrays.asList(line.trim().split("\\s+")));
            String command = words.remove(0);
            if (command.equals("recipes")) {
                for (Recipe recipe : server.recipes) {
                    System.out.println(describe(recipe));
                }
                System.out.println(server.recipes.size() + " recipes");
            } else if (command.equals("craft") && !words.isEmpty() && words.size() <= 9) {
                List<Material> grid = new ArrayList<Material>();
                for (String word : words) {
                    try {
                        grid.add(Material.valueOf(word.toUpperCase()));
                    } catch (IllegalArgumentException e) {
                        System.out.println(word + " is no material");
                    }
                }
                if (grid.size() == words.size()) {
                    ItemStack result = server.craft(grid);
                    System.out.println(result == null ? "No recipe matches" : "Crafted " + result.getType());
                }
            } else if (command.equals("reload")) {
                // Unlike a Bukkit reload, which discards plug-ins and loads new instances, this
                // disables and re-enables the same objects, so their fields keep their values.
                for (JavaPlugin plugin : plugins) {
                    plugin.onDisable();
                }
                for (JavaPlugin plugin : plugins) {
                    plugin.onEnable();
                }
            } else if (!command.isEmpty()) {
                System.out.println("Commands: recipes, craft <1 to 9 materials>, reload, stop");
            }
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }
}
