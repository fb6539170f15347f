// Bukkit server stand-in: loads the plug-in, then one player types at standard input.
package server;

import java.io.File;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main{
	public static void main(String[] args) throws Exception{
		JavaPlugin plugin = Bukkit.loadPlugin(new File("plugins"));
		Player player = new Player("Player");
		List<Villager> villagers = new ArrayList<Villager>();
		Scanner in = new Scanner(System.in);
		String word;
		while(in.hasNext() && !(word = in.next()).equals("stop")){
			Object shown = "";
			Event event = null;
			if(word.startsWith("/")){
				Bukkit.dispatchCommand(player, word.substring(1) + in.nextLine());
			}else if(word.equals("op") || word.equals("deop")){
				player.op = word.equals("op");
			}else if(word.equals("spawn")){
				villagers.add(new Villager());
				shown = villagers.get(villagers.size() - 1);
				event = new CreatureSpawnEvent((Villager) shown);
			}else if(word.equals("hit")){
				event = new EntityDamageByEntityEvent(player, villagers.get(in.nextInt()));
			}else if(word.equals("use")){
				event = new PlayerInteractEntityEvent(player, villagers.get(in.nextInt()));
			}else if(word.endsWith("click")){
				shown = player;
				event = new InventoryClickEvent(player, player.openInventory, in.nextInt(), word.equals("click"));
			}else{
				Bukkit.dispatchCommand(Bukkit.console, word + in.nextLine());
			}
			if(event != null){
				Bukkit.getPluginManager().callEvent(event);
				System.out.println(("cancelled: " + event.isCancelled() + "\n" + shown).trim().replaceAll("\u00a7.", ""));
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
}
