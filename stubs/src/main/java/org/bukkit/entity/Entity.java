// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Entity extends CommandSender{
	private final EntityType type;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private String customName;

	public Entity(String name, EntityType type){
		super(name);
		this.type = type;
	}

	public EntityType getType(){
		return type;
	}

	public String getCustomName(){
		return customName;
	}

	public void setCustomName(String customName){
		this.customName = customName;
	}

	public void addPotionEffect(PotionEffect effect){
		// Same-type effects pile up here, unlike Bukkit, which keeps one effect per type.
		effects.add(effect);
	}

	public Collection<PotionEffect> getActivePotionEffects(){
		return new ArrayList<PotionEffect>(effects);
	}

	public void removePotionEffect(PotionEffectType type){
		effects.removeIf(effect -> effect.getType() == type);
	}

	public String toString(){
		return customName + ", effects " + effects;
	}
}
