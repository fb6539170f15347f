// Bukkit API stand-in.
package org.bukkit.entity;

public class Villager extends Entity{
	public Villager(){
		super("Villager", EntityType.VILLAGER);
	}
}
