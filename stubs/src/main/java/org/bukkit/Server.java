// Stand-in of the Bukkit API for building and running here: the server's recipe book.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;

public interface Server {
    boolean addRecipe(Recipe recipe);

    /** Its remove() takes that recipe off the server. */
    Iterator<Recipe> recipeIterator();
}
