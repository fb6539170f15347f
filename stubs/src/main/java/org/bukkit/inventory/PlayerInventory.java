// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory{
	public PlayerInventory(){
		super(40, "Inventory");
	}

	public void clear(){
		Arrays.fill(items, null);
	}

	public void setBoots(ItemStack item){
		items[36] = item;
	}

	public void setLeggings(ItemStack item){
		items[37] = item;
	}

	public void setChestplate(ItemStack item){
		items[38] = item;
	}

	public void setHelmet(ItemStack item){
		items[39] = item;
	}

	public void addItem(ItemStack item){
		// Fills armor slots too and throws when full, unlike Bukkit.
		items[Arrays.asList(items).indexOf(null)] = item;
	}
}
