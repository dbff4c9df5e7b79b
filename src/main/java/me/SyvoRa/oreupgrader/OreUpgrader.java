/*
 * Adds twenty shapeless crafting recipes to the server when the plugin is enabled, and takes them
 * back out when it is disabled. Each recipe turns coal, iron, redstone, gold or diamond items and
 * blocks into one item or block of iron, redstone, gold, diamond or emerald. onEnable builds every
 * recipe, passes each to the server's addRecipe, and then keeps the same twenty objects in the
 * recipes field. onDisable walks the server's recipe iterator and removes each shapeless recipe
 * whose result and ingredient list equal one of those kept. That field is the only state the two
 * methods share, so onDisable removes nothing unless onEnable has reached its last line.
 */
package me.SyvoRa.oreupgrader;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates this JavaPlugin and calls onEnable and onDisable on it; nothing in the class
 * calls them itself.
 */
public class OreUpgrader extends JavaPlugin{
  


 
    /**
     * Messages go to the logger named "Minecraft" rather than to one made for the plugin, so each
     * message writes the plugin name from the description into its own text.
     */
    Logger logger = Logger.getLogger("Minecraft");
    public static OreUpgrader plugin;
    /** The recipes onEnable registered, so that onDisable removes these and no others. */
    private List<ShapelessRecipe> recipes = Collections.emptyList();
   
    /**
     * Logs first and then strips the recipes. Before any enable, the recipes field still holds the
     * empty list from its initializer, and the loop removes nothing.
     */
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Has Been Disabled!" );
        // Removes only the twenty recipes added in onEnable, so that vanilla and other plug-ins'
        // recipes stay and a later enable registers these once rather than on top of earlier
        // copies. They are matched by result and ingredients, as the server may hand back copies.
        for (Iterator<Recipe> it = this.getServer().recipeIterator(); it.hasNext();) {
            Recipe recipe = it.next();
            // Each server recipe is compared against the kept ones in turn until one matches or
            // the list runs out.
            for (ShapelessRecipe added : this.recipes) {
                // Both tests are needed because results repeat. REDSTONE, for one, is the result
                // of redstonematerial (three coal blocks and three coal) and of redstonematerial1
                // (five iron ingots), so only the ingredient list tells them apart. The instanceof
                // test runs first, so shaped and other kinds of recipe are skipped before the
                // cast.
                if (recipe instanceof ShapelessRecipe && recipe.getResult().equals(added.getResult())
                        && ((ShapelessRecipe) recipe).getIngredientList().equals(added.getIngredientList())) {
                    // Removing through the iterator is what lets an entry be dropped while the
                    // walk over the server's recipes goes on.
                    it.remove();
                    // Stops at the first match, because a second remove() on the same element
                    // would throw IllegalStateException under the Iterator contract.
                    break;
                }
            }
        }
        }
 
        /**
         * Every result is made with new ItemStack(material), so it is a stack of one, and the
         * number of addIngredient calls of each material is the price. Nine ingredients is the
         * most one shapeless recipe holds, the size of the crafting grid. goldingot,
         * emeraldmaterial2, emeraldmaterial3 and ironblock use all nine.
         */
        public void onEnable(){
          
      
            PluginDescriptionFile pdfFile = this.getDescription();
            this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!" );
 
       
      
          
            // One coal block plus six coal, seven ingredients in all, give one iron ingot.
            ShapelessRecipe ironingot = new ShapelessRecipe(new ItemStack(Material.IRON_INGOT));
            ironingot.addIngredient(Material.COAL_BLOCK);
            ironingot.addIngredient(Material.COAL);
            ironingot.addIngredient(Material.COAL);
            ironingot.addIngredient(Material.COAL);
            ironingot.addIngredient(Material.COAL);
            ironingot.addIngredient(Material.COAL);
            ironingot.addIngredient(Material.COAL);
           
            // Three coal blocks and three coal give one redstone.
            ShapelessRecipe redstonematerial = new ShapelessRecipe(new ItemStack(Material.REDSTONE));
            redstonematerial.addIngredient(Material.COAL_BLOCK);
            redstonematerial.addIngredient(Material.COAL_BLOCK);
            redstonematerial.addIngredient(Material.COAL_BLOCK);
            redstonematerial.addIngredient(Material.COAL);
            redstonematerial.addIngredient(Material.COAL);
            redstonematerial.addIngredient(Material.COAL);
           
            // Six coal blocks and three coal give one gold ingot, filling the grid.
            ShapelessRecipe goldingot = new ShapelessRecipe(new ItemStack(Material.GOLD_INGOT));
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL_BLOCK);
            goldingot.addIngredient(Material.COAL);
            goldingot.addIngredient(Material.COAL);
            goldingot.addIngredient(Material.COAL);
           
            // Coal blocks alone: seven give a diamond here, and eight give an emerald in the next
            // recipe.
            ShapelessRecipe diamondmaterial = new ShapelessRecipe(new ItemStack(Material.DIAMOND));
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
            diamondmaterial.addIngredient(Material.COAL_BLOCK);
           
            ShapelessRecipe emeraldmaterial = new ShapelessRecipe(new ItemStack(Material.EMERALD));
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
            emeraldmaterial.addIngredient(Material.COAL_BLOCK);
           
            // A second route to redstone, from five iron ingots. Its ingredient list differs from
            // redstonematerial's, which keeps the two apart even though their results are equal.
            ShapelessRecipe redstonematerial1 = new ShapelessRecipe(new ItemStack(Material.REDSTONE));
            redstonematerial1.addIngredient(Material.IRON_INGOT);
            redstonematerial1.addIngredient(Material.IRON_INGOT);
            redstonematerial1.addIngredient(Material.IRON_INGOT);
            redstonematerial1.addIngredient(Material.IRON_INGOT);
            redstonematerial1.addIngredient(Material.IRON_INGOT);
           
            // Only two ingredients, one iron block and one iron ingot, give a gold ingot.
            ShapelessRecipe goldingot1 = new ShapelessRecipe(new ItemStack(Material.GOLD_INGOT));
            goldingot1.addIngredient(Material.IRON_BLOCK);
        goldingot1.addIngredient(Material.IRON_INGOT);
           
            // Two iron blocks and two iron ingots give a diamond; the next recipe doubles this to
            // four and four for an emerald.
            ShapelessRecipe diamondmaterial1 = new ShapelessRecipe(new ItemStack(Material.DIAMOND));
            diamondmaterial1.addIngredient(Material.IRON_BLOCK);
            diamondmaterial1.addIngredient(Material.IRON_BLOCK);
        diamondmaterial1.addIngredient(Material.IRON_INGOT);
        diamondmaterial1.addIngredient(Material.IRON_INGOT);
           
            ShapelessRecipe emeraldmaterial1 = new ShapelessRecipe(new ItemStack(Material.EMERALD));
            emeraldmaterial1.addIngredient(Material.IRON_BLOCK);
            emeraldmaterial1.addIngredient(Material.IRON_BLOCK);
            emeraldmaterial1.addIngredient(Material.IRON_BLOCK);
            emeraldmaterial1.addIngredient(Material.IRON_BLOCK);
        emeraldmaterial1.addIngredient(Material.IRON_INGOT);
        emeraldmaterial1.addIngredient(Material.IRON_INGOT);
        emeraldmaterial1.addIngredient(Material.IRON_INGOT);
        emeraldmaterial1.addIngredient(Material.IRON_INGOT);
           
            // From redstone: one redstone block and six redstone give a gold ingot.
            ShapelessRecipe goldingot2 = new ShapelessRecipe(new ItemStack(Material.GOLD_INGOT));
            goldingot2.addIngredient(Material.REDSTONE_BLOCK);
        goldingot2.addIngredient(Material.REDSTONE);
        goldingot2.addIngredient(Material.REDSTONE);
        goldingot2.addIngredient(Material.REDSTONE);
        goldingot2.addIngredient(Material.REDSTONE);
        goldingot2.addIngredient(Material.REDSTONE);
            goldingot2.addIngredient(Material.REDSTONE);
           
            // Three redstone blocks and three redstone give a diamond; the next recipe uses six
            // blocks and three redstone for an emerald.
            ShapelessRecipe diamondmaterial2 = new ShapelessRecipe(new ItemStack(Material.DIAMOND));
        diamondmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        diamondmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        diamondmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        diamondmaterial2.addIngredient(Material.REDSTONE);
        diamondmaterial2.addIngredient(Material.REDSTONE);
        diamondmaterial2.addIngredient(Material.REDSTONE);
           
            ShapelessRecipe emeraldmaterial2 = new ShapelessRecipe(new ItemStack(Material.EMERALD));
            emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE_BLOCK);
        emeraldmaterial2.addIngredient(Material.REDSTONE);
        emeraldmaterial2.addIngredient(Material.REDSTONE);
        emeraldmaterial2.addIngredient(Material.REDSTONE);
           
            // From gold: three gold blocks and three gold ingots give a diamond; the next recipe
            // uses six blocks and three ingots for an emerald.
            ShapelessRecipe diamondmaterial3 = new ShapelessRecipe(new ItemStack(Material.DIAMOND));
            diamondmaterial3.addIngredient(Material.GOLD_BLOCK);
        diamondmaterial3.addIngredient(Material.GOLD_BLOCK);
        diamondmaterial3.addIngredient(Material.GOLD_BLOCK);
        diamondmaterial3.addIngredient(Material.GOLD_INGOT);
        diamondmaterial3.addIngredient(Material.GOLD_INGOT);
        diamondmaterial3.addIngredient(Material.GOLD_INGOT);
           
            ShapelessRecipe emeraldmaterial3 = new ShapelessRecipe(new ItemStack(Material.EMERALD));
            emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_BLOCK);
        emeraldmaterial3.addIngredient(Material.GOLD_INGOT);
        emeraldmaterial3.addIngredient(Material.GOLD_INGOT);
        emeraldmaterial3.addIngredient(Material.GOLD_INGOT);
           
            // Five diamonds give one emerald, the only recipe here that takes diamonds as loose
            // items alone.
            ShapelessRecipe emeraldmaterial4 = new ShapelessRecipe(new ItemStack(Material.EMERALD));
            emeraldmaterial4.addIngredient(Material.DIAMOND);
        emeraldmaterial4.addIngredient(Material.DIAMOND);
        emeraldmaterial4.addIngredient(Material.DIAMOND);
        emeraldmaterial4.addIngredient(Material.DIAMOND);
        emeraldmaterial4.addIngredient(Material.DIAMOND);
         
         //Now the blocks...
           
            ShapelessRecipe ironblock = new ShapelessRecipe(new ItemStack(Material.IRON_BLOCK));
            // Nine coal blocks, the full grid, make one iron block.
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);
            ironblock.addIngredient(Material.COAL_BLOCK);

            // Two iron blocks and six iron ingots, eight ingredients, make one gold block.
            ShapelessRecipe goldblock = new ShapelessRecipe(new ItemStack(Material.GOLD_BLOCK));
        goldblock.addIngredient(Material.IRON_BLOCK);
        goldblock.addIngredient(Material.IRON_BLOCK);
        goldblock.addIngredient(Material.IRON_INGOT);
        goldblock.addIngredient(Material.IRON_INGOT);
        goldblock.addIngredient(Material.IRON_INGOT);
        goldblock.addIngredient(Material.IRON_INGOT);
            goldblock.addIngredient(Material.IRON_INGOT);
        goldblock.addIngredient(Material.IRON_INGOT);   
           
            // A gold block and one gold ingot make a redstone block.
            ShapelessRecipe redstoneblock = new ShapelessRecipe(new ItemStack(Material.REDSTONE_BLOCK));
        redstoneblock.addIngredient(Material.GOLD_BLOCK);
        redstoneblock.addIngredient(Material.GOLD_INGOT);
           
            // Seven redstone blocks make one diamond block.
            ShapelessRecipe diamondblock = new ShapelessRecipe(new ItemStack(Material.DIAMOND_BLOCK));
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
        diamondblock.addIngredient(Material.REDSTONE_BLOCK);
           
            // One diamond block and six diamonds, seven ingredients, make an emerald block.
            ShapelessRecipe emeraldblock = new ShapelessRecipe(new ItemStack(Material.EMERALD_BLOCK));
        emeraldblock.addIngredient(Material.DIAMOND_BLOCK);
        emeraldblock.addIngredient(Material.DIAMOND);
        emeraldblock.addIngredient(Material.DIAMOND);
        emeraldblock.addIngredient(Material.DIAMOND);
        emeraldblock.addIngredient(Material.DIAMOND);
        emeraldblock.addIngredient(Material.DIAMOND);
        emeraldblock.addIngredient(Material.DIAMOND);
          
           
        // None of the recipes built above can be crafted until it is passed to addRecipe here, so
        // a new recipe needs its builder block, a line in this list and a place in the recipes
        // list below, which onDisable removes.
        this.getServer().addRecipe(ironingot);
        this.getServer().addRecipe(redstonematerial);
        this.getServer().addRecipe(goldingot);
        this.getServer().addRecipe(diamondmaterial);
        this.getServer().addRecipe(emeraldmaterial);
        this.getServer().addRecipe(redstonematerial1);
        this.getServer().addRecipe(goldingot1);
        this.getServer().addRecipe(diamondmaterial1);
        this.getServer().addRecipe(emeraldmaterial1);
        this.getServer().addRecipe(goldingot2);
        this.getServer().addRecipe(diamondmaterial2);
        this.getServer().addRecipe(emeraldmaterial2);
        this.getServer().addRecipe(diamondmaterial3);
        this.getServer().addRecipe(emeraldmaterial3);
        this.getServer().addRecipe(emeraldmaterial4);
        this.getServer().addRecipe(ironblock);
        this.getServer().addRecipe(goldblock);
        this.getServer().addRecipe(redstoneblock);
        this.getServer().addRecipe(diamondblock);
        this.getServer().addRecipe(emeraldblock);
        // Set only after all twenty addRecipe calls have returned; if one of them threw, this line
        // would not run and the field would keep its earlier value. The list comes from
        // Arrays.asList and has a fixed size, which is enough because onDisable only iterates it.
        this.recipes = Arrays.asList(ironingot, redstonematerial, goldingot, diamondmaterial,
                emeraldmaterial, redstonematerial1, goldingot1, diamondmaterial1, emeraldmaterial1,
                goldingot2, diamondmaterial2, emeraldmaterial2, diamondmaterial3, emeraldmaterial3,
                emeraldmaterial4, ironblock, goldblock, redstoneblock, diamondblock, emeraldblock);


           
        }
}
