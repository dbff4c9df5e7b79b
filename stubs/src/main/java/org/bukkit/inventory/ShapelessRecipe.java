// Stand-in of the Bukkit API for building and running here: a recipe whose ingredients may lie
// anywhere in the 3x3 crafting grid.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

    public ShapelessRecipe(ItemStack result) {
        this.result = result;
    }

    /** Each call asks for one more item; the grid holds nine at the most. */
    public ShapelessRecipe addIngredient(Material ingredient) {
        if (ingredients.size() == 9) {
            throw new IllegalArgumentException("Shapeless recipes cannot have more than 9 ingredients");
        }
        ingredients.add(new ItemStack(ingredient));
        return this;
    }

    public List<ItemStack> getIngredientList() {
        return new ArrayList<ItemStack>(ingredients);
    }

    public ItemStack getResult() {
        return result;
    }
}
