// Stand-in of the Bukkit API for building and running here: what a server holds and crafts.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
