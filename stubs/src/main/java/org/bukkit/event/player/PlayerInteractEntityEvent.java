// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event{
	private final Player player;
	private final Entity rightClicked;

	public PlayerInteractEntityEvent(Player player, Entity rightClicked){
		this.player = player;
		this.rightClicked = rightClicked;
	}

	public Player getPlayer(){
		return player;
	}

	public Entity getRightClicked(){
		return rightClicked;
	}
}
