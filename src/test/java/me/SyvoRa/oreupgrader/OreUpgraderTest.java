/*
 * Loads the compiled plug-in from target/classes through its plugin.yml and enables it before
 * every test. JUnit makes a new test instance for each method, so each test gets a fresh server,
 * log list and plug-in. A handler on the logger named Minecraft copies each message into the list,
 * so tests compare the exact messages in order. Recipes are read back through the server's
 * iterator, then described as text and crafted from their own ingredients.
 */
package me.SyvoRa.oreupgrader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Loads the built plug-in by its plugin.yml on the stand-in server, as the host does. */
class OreUpgraderTest {
    private final StandInServer server = new StandInServer();
    /**
     * Raw messages in arrival order; getMessage() is the text before any parameters are filled in,
     * and levels are not kept.
     */
    private final List<String> log = new ArrayList<String>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };
    private JavaPlugin plugin;

    @BeforeEach
    void enable() throws Exception {
        // Attached before onEnable so the enable message is caught; the logger is shared across
        // the JVM, which is why each test removes it afterwards.
        Logger.getLogger("Minecraft").addHandler(handler);
        // The folder must already hold the compiled classes and plugin.yml, or load throws.
        plugin = server.load(new File("target/classes"));
        plugin.onEnable();
    }

    @AfterEach
    void removeHandler() {
        Logger.getLogger("Minecraft").removeHandler(handler);
    }

    private List<Recipe> recipes() {
        List<Recipe> recipes = new ArrayList<Recipe>();
        for (Iterator<Recipe> it = server.recipeIterator(); it.hasNext();) {
            recipes.add(it.next());
        }
        return recipes;
    }

    @Test
    void enableLogsNameAndVersionFromPluginYml() {
        // The whole list is compared, so any extra message during enable also fails this test.
        assertEquals(Arrays.asList("OreUpgrader Version 1.0 Has Been Enabled!"), log);
    }

    /** The server holds exactly these, in order, and each crafts its result from its items. */
    @Test
    void enableRegistersTheTwentyRecipesEachCraftable() {
        List<String> described = new ArrayList<String>();
        for (Recipe recipe : recipes()) {
            described.add(StandInServer.describe(recipe));
            // Throws ClassCastException if the plug-in registers any other kind of recipe.
            List<Material> grid = StandInServer.ingredients((ShapelessRecipe) recipe);
            // Reversed, for example, to 6 COAL then COAL_BLOCK, to check that crafting ignores
            // ingredient order.
            Collections.reverse(grid);
            // assertSame, because craft returns the first match: if an earlier recipe had the same
            // ingredients, a different result object would come back.
            assertSame(recipe.getResult(), server.craft(grid));
        }
        // describe lists materials in first-added order, so reordering registrations or
        // addIngredient calls breaks this.
        assertEquals(Arrays.asList(
                "IRON_INGOT <- 1 COAL_BLOCK, 6 COAL",
                "REDSTONE <- 3 COAL_BLOCK, 3 COAL",
                "GOLD_INGOT <- 6 COAL_BLOCK, 3 COAL",
                "DIAMOND <- 7 COAL_BLOCK",
                "EMERALD <- 8 COAL_BLOCK",
                "REDSTONE <- 5 IRON_INGOT",
                "GOLD_INGOT <- 1 IRON_BLOCK, 1 IRON_INGOT",
                "DIAMOND <- 2 IRON_BLOCK, 2 IRON_INGOT",
                "EMERALD <- 4 IRON_BLOCK, 4 IRON_INGOT",
                "GOLD_INGOT <- 1 REDSTONE_BLOCK, 6 REDSTONE",
                "DIAMOND <- 3 REDSTONE_BLOCK, 3 REDSTONE",
                "EMERALD <- 6 REDSTONE_BLOCK, 3 REDSTONE",
                "DIAMOND <- 3 GOLD_BLOCK, 3 GOLD_INGOT",
                "EMERALD <- 6 GOLD_BLOCK, 3 GOLD_INGOT",
                "EMERALD <- 5 DIAMOND",
                "IRON_BLOCK <- 9 COAL_BLOCK",
                "GOLD_BLOCK <- 2 IRON_BLOCK, 6 IRON_INGOT",
                "REDSTONE_BLOCK <- 1 GOLD_BLOCK, 1 GOLD_INGOT",
                "DIAMOND_BLOCK <- 7 REDSTONE_BLOCK",
                "EMERALD_BLOCK <- 1 DIAMOND_BLOCK, 6 DIAMOND"), described);
    }

    @Test
    void disableLogsAndRemovesOnlyItsRecipesSoThatReloadRegistersThemOnce() {
        // Shares the result IRON_BLOCK with the plug-in's 9 COAL_BLOCK recipe, so removing recipes
        // by result would also drop this one.
        ShapelessRecipe vanilla = new ShapelessRecipe(new ItemStack(Material.IRON_BLOCK));
        for (int i = 0; i < 9; i++) {
            vanilla.addIngredient(Material.IRON_INGOT);
        }
        server.addRecipe(vanilla);
        plugin.onDisable();
        assertEquals("OreUpgrader Has Been Disabled!", log.get(log.size() - 1));
        assertEquals(Arrays.asList(vanilla), recipes());
        plugin.onEnable();
        // 20 plug-in recipes plus the foreign one; any recipe left over from before the disable
        // would push this past 21.
        assertEquals(21, recipes().size());
    }
}
