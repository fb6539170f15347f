// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta{
	private final Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private String displayName;

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction){
		// Unlike Bukkit, levels go unchecked whatever the flag.
		enchants.put(enchantment, level);
	}

	public String toString(){
		return displayName + " " + enchants;
	}
}
