// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event{
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final boolean leftClick;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot, boolean leftClick){
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = inventory.getItem(slot);
		this.leftClick = leftClick;
	}

	public Player getWhoClicked(){
		return whoClicked;
	}

	public Inventory getClickedInventory(){
		return inventory;
	}

	public ItemStack getCurrentItem(){
		return currentItem;
	}

	public boolean isLeftClick(){
		return leftClick;
	}
}
