// Stand-in of the Bukkit API for building and running here: one item of a material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).type == type;
    }

    public int hashCode() {
        return type.hashCode();
    }
}
