// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public class Player extends Entity{
	private final PlayerInventory inventory = new PlayerInventory();
	public Inventory openInventory = inventory;
	public boolean op;

	public Player(String name){
		super(name, EntityType.PLAYER);
	}

	public boolean hasPermission(String permission){
		// Any permission name yields op here, unlike Bukkit's permission system.
		return op;
	}

	public void openInventory(Inventory inventory){
		openInventory = inventory;
		System.out.println(("Menu opened: " + inventory).replaceAll("\u00a7.", ""));
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public String toString(){
		return inventory + "\neffects " + getActivePotionEffects();
	}
}
