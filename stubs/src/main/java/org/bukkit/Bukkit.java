// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	public static final CommandSender console = new CommandSender("CONSOLE");
	private static PluginManager manager;
	private static JavaPlugin plugin;
	private static Set<String> commands;

	public static JavaPlugin loadPlugin(File pluginsFolder) throws Exception{
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = ((Map<String, Object>) yml.get("commands")).keySet();
		manager = new PluginManager();
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.config = new FileConfiguration(new File(pluginsFolder, yml.get("name") + "/config.yml"), new Yaml().load(plugin.getClass().getResourceAsStream("/config.yml")));
		plugin.onEnable();
		return plugin;
	}

	public static Inventory createInventory(Object holder, int size, String title){
		// Ignores holder here; a Bukkit inventory keeps its holder.
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager(){
		return manager;
	}

	public static void broadcastMessage(String message){
		// Only the console receives it here; Bukkit also messages every online player.
		console.sendMessage(message);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		if(!commands.contains(words[0])){
			sender.sendMessage("Unknown command.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
