/*
 * Bukkit plugin that lets players pick one of five PvP kits from a chest-style menu, opened either
 * by the kits command or by right-clicking a villager whose name contains "Kit Selector". The
 * kitvillager command flips the shared villagertype flag, and the spawn listener reads that flag
 * to decide whether each newly spawned villager becomes a selector. The damage and interact
 * listeners recognise a selector only by its custom name. Clicking a sword in the menu wipes the
 * player's items and effects, then gives matching armour and an enchanted sword. Item names come
 * from config keys Kit1 to Kit5 and Sword1 to Sword5.
 */
package main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KitPvP extends JavaPlugin implements Listener{
	/**
	 * Set only to 0 (plain villagers) or 1 (selector villagers) by the kitvillager command, and
	 * read by VillagerSpawn; it is not saved to config, so a fresh plugin instance starts at 0.
	 */
	public int villagertype = 0;

	
	
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text; the command name
	 * rather than the label is compared, so aliases route the same way.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Both commands reply to a player, so non-player senders are ignored
		if(!(sender instanceof Player)){
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("kits")){
			// The villager right-click path also goes through this method via dispatchCommand, so
			// this permission check covers both ways of opening the menu.
			if(!(p.hasPermission("kits.all"))){
				p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.RED + " You do not have permission to choose a kit!");
				return true;
			}
			p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " Please select your kit!");
			// Three rows of 9 slots with no owner; the title contains "Kits", which is the only
			// thing ClickInInv uses to recognise this menu.
			Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GRAY + "[" + ChatColor.RED + "Kits" + ChatColor.GRAY + "]" + ChatColor.GRAY + " Select your kit!");
			// Slots 0 to 4 hold the wood, stone, gold, iron and diamond swords in tier order;
			// ClickInInv picks the kit by material, so changing these display names in config does
			// not affect selection.
			ItemStack seargent = new ItemStack(Material.WOOD_SWORD);
			ItemMeta seargentlore = seargent.getItemMeta();
			// The shown name is a gold prefix followed by the Kit1 config string.
			seargentlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Kit1").replace(ChatColor.GRAY + "Seargent Kit", ChatColor.GRAY + "Seargent Kit"));
			seargent.setItemMeta(seargentlore);
			inv.setItem(0, seargent);
			
			ItemStack lieutenant = new ItemStack(Material.STONE_SWORD);
			ItemMeta lieutenantlore = lieutenant.getItemMeta();
			lieutenantlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Kit2").replace(ChatColor.GREEN + "Lieutenant Kit", ChatColor.GREEN + "Lieutenant Kit"));
			lieutenant.setItemMeta(lieutenantlore);
			inv.setItem(1, lieutenant);
			
			ItemStack captian = new ItemStack(Material.GOLD_SWORD);
			ItemMeta captianlore = captian.getItemMeta();
			captianlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Kit3").replace(ChatColor.BLUE + "Captian Kit", ChatColor.BLUE + "Captian Kit"));
			captian.setItemMeta(captianlore);
			inv.setItem(2, captian);
			
			ItemStack major = new ItemStack(Material.IRON_SWORD);
			ItemMeta majorlore = major.getItemMeta();
			majorlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Kit4").replace(ChatColor.GOLD + "Major Kit", ChatColor.GOLD + "Major Kit"));
			major.setItemMeta(majorlore);
			inv.setItem(3, major);
			
			ItemStack general = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta generallore = general.getItemMeta();
			generallore.setDisplayName(ChatColor.GOLD + getConfig().getString("Kit5").replace(ChatColor.RED + "General Kit", ChatColor.RED +"General Kit"));
			general.setItemMeta(generallore);
			inv.setItem(4, general);
			p.openInventory(inv);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("kitvillager")){
			// Toggles between the two states: 1 becomes 0, and 0 becomes 1 through the increment
			// below.
			if(villagertype == 1){
				villagertype = 0;
				p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED +"PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " A regular villager will be spawned for now on!");
			}
			else if(villagertype == 0){
				villagertype++;
				p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " A Kit Selector villager will be spawned now!");
			}
		}
		return true;
	}
	
	@Override
	public void onDisable(){
		// Sent to every online player whenever the plugin is disabled, including during a server
		// reload.
		Bukkit.broadcastMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.WHITE + " Oops! KitPvP is now Disabled. Try reloading the server! (Note: If you reloaded the server this message may also appear!)");
	}
	
	@Override
	public void onEnable(){
		// Runs before the listeners are registered, so the config is already populated when any
		// handler calls getConfig.
		registerConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.broadcastMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.WHITE + " KitPvP is now enabled!)");
	}
	private void registerConfig(){
		FileConfiguration config = this.getConfig();
		// copyDefaults(true) merges the defaults Bukkit loads from the plugin's bundled config.yml
		// into the live config, and saveConfig then writes the merged result to the data folder.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	@EventHandler
	public void VillagerSpawn(CreatureSpawnEvent e){
		// While the flag is 1, every villager spawn event that fires turns the villager into a
		// selector, whatever caused the spawn.
		if(e.getEntity().getType() == EntityType.VILLAGER && villagertype == 1){
			Villager v = (Villager) e.getEntity();
			// 1000000 ticks is about 13.9 hours at 20 ticks per second; maximum-level slowness
			// keeps the selector standing still.
			v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 127));
			v.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, 127));
			v.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1000000, 127));
			// This name is the only marker the other handlers test for, using contains, so any
			// villager whose custom name includes "Kit Selector" is treated the same way.
			v.setCustomName(ChatColor.AQUA + "" + ChatColor.BOLD + "Kit Selector");
		}
	}
	
	@EventHandler
	public void VillagerHurt(EntityDamageByEntityEvent e){
		// The entity types are checked before the casts so that only villager and player pairs are
		// ever cast.
		if(e.getEntity().getType() == EntityType.VILLAGER){
			if(e.getDamager().getType() == EntityType.PLAYER){
				Villager v = (Villager) e.getEntity();
				Player p = (Player) e.getDamager();
				// Unnamed villagers return null here, hence the null test before contains.
				if(v.getCustomName() != null && v.getCustomName().contains("Kit Selector")){
					// Only direct player hits are cancelled; damage from any other entity or cause
					// still applies.
					e.setCancelled(true);
					p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.RED + " You may not hurt this villager");
				}
			}
		}
	}
	
	@EventHandler
	public void VillagerInventory(PlayerInteractEntityEvent e){
		if(e.getRightClicked().getType() == EntityType.VILLAGER){
			Villager v = (Villager) e.getRightClicked();
			Player p = e.getPlayer();
			if(v.getCustomName() != null && v.getCustomName().contains("Kit Selector")){
				// Cancelling the event stops the normal villager interaction; the command then
				// runs as the player, so it gets the same permission check and menu as typing it.
				e.setCancelled(true);
				Bukkit.dispatchCommand(p, "kits");
			}
		}
	}
	
	@EventHandler
	public void ClickInInv(InventoryClickEvent e){
		// A click on an empty slot can give a null item, and it is skipped here before any getType
		// call.
		if(e.getCurrentItem() == null){
			return;
		}
		// One block per tier follows; each tests a different sword material, so at most one block
		// acts on a given click.
		if(e.getClickedInventory().getTitle().contains("Kits")){
			if(e.getCurrentItem().getType() == Material.WOOD_SWORD){
				// The click is cancelled for every click type so the sword cannot be taken out of
				// the menu; only a left click equips the kit.
				e.setCancelled(true);
				if(e.isLeftClick()){
					Player p = (Player) e.getWhoClicked();
					// Clearing items and removing every active effect first means a new kit
					// replaces the previous one instead of stacking with it.
					p.getInventory().clear();
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					// Armour is set straight into the armour slots, overwriting whatever was
					// there.
					p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					
					ItemStack sword = new ItemStack(Material.WOOD_SWORD);
					ItemMeta swordlore = sword.getItemMeta();
					// Named from the Sword1 config string with a gold prefix.
					swordlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Sword1").replace(ChatColor.AQUA + "Seargents Sword!", ChatColor.AQUA + "Seargents Sword!"));
					// Sharpness level 1; the true argument lets the enchantment be added without
					// level restrictions.
					swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					sword.setItemMeta(swordlore);
					// addItem places the sword in the first free slot of the freshly cleared
					// inventory.
					p.getInventory().addItem(sword);
				}
			}
		}
		// Stone sword tier: chainmail armour and a stone sword named from Sword2, using the same
		// clear, reset and equip order as above.
		if(e.getClickedInventory().getTitle().contains("Kits")){
			if(e.getCurrentItem().getType() == Material.STONE_SWORD){
				e.setCancelled(true);
				if(e.isLeftClick()){
					Player p = (Player) e.getWhoClicked();
					p.getInventory().clear();
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					
					ItemStack sword = new ItemStack(Material.STONE_SWORD);
					ItemMeta swordlore = sword.getItemMeta();
					swordlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Sword2").replace(ChatColor.BLUE + "Lieutenants Sword!", ChatColor.BLUE + "Lieutenants Sword!"));
					swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					sword.setItemMeta(swordlore);
					p.getInventory().addItem(sword);
				}
			}
		}
		// Gold sword tier: gold armour and a gold sword named from Sword3.
		if(e.getClickedInventory().getTitle().contains("Kits")){
			if(e.getCurrentItem().getType() == Material.GOLD_SWORD){
				e.setCancelled(true);
				if(e.isLeftClick()){
					Player p = (Player) e.getWhoClicked();
					p.getInventory().clear();
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					
					ItemStack sword = new ItemStack(Material.GOLD_SWORD);
					ItemMeta swordlore = sword.getItemMeta();
					swordlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Sword3").replace(ChatColor.GOLD + "Captians Sword!", ChatColor.GOLD + "Captians Sword!"));
					swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					sword.setItemMeta(swordlore);
					p.getInventory().addItem(sword);
				}
			}
		}
		// Iron sword tier: iron armour and an iron sword named from Sword4.
		if(e.getClickedInventory().getTitle().contains("Kits")){
			if(e.getCurrentItem().getType() == Material.IRON_SWORD){
				e.setCancelled(true);
				if(e.isLeftClick()){
					Player p = (Player) e.getWhoClicked();
					p.getInventory().clear();
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					
					ItemStack sword = new ItemStack(Material.IRON_SWORD);
					ItemMeta swordlore = sword.getItemMeta();
					swordlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Sword4").replace(ChatColor.GREEN + "Majors Sword!", ChatColor.GREEN + "Majors Sword!"));
					swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					sword.setItemMeta(swordlore);
					p.getInventory().addItem(sword);
				}
			}
		}
		// Diamond sword tier: diamond armour and a diamond sword named from Sword5; like every
		// tier, it gets only Sharpness 1, so tiers differ by material alone.
		if(e.getClickedInventory().getTitle().contains("Kits")){
			if(e.getCurrentItem().getType() == Material.DIAMOND_SWORD){
				e.setCancelled(true);
				if(e.isLeftClick()){
					Player p = (Player) e.getWhoClicked();
					p.getInventory().clear();
					for(PotionEffect effect : p.getActivePotionEffects()){
						p.removePotionEffect(effect.getType());
					}
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					
					ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta swordlore = sword.getItemMeta();
					swordlore.setDisplayName(ChatColor.GOLD + getConfig().getString("Sword5").replace(ChatColor.RED + "Generals Sword!", ChatColor.RED + "Generals Sword!"));
					swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					sword.setItemMeta(swordlore);
					p.getInventory().addItem(sword);
				}
			}
		}
	}
}
