// Stand-in of the Bukkit API for building and running here: only the materials the plug-in names.
package org.bukkit;

public enum Material {
    COAL, COAL_BLOCK, IRON_INGOT, IRON_BLOCK, REDSTONE, REDSTONE_BLOCK,
    GOLD_INGOT, GOLD_BLOCK, DIAMOND, DIAMOND_BLOCK, EMERALD, EMERALD_BLOCK
}
