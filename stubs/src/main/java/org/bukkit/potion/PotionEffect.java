// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect{
	private final PotionEffectType type;

	/**
	 * Duration and amplifier are dropped here; Bukkit keeps both.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type = type;
	}

	public PotionEffectType getType(){
		return type;
	}

	public String toString(){
		return type.name();
	}
}
