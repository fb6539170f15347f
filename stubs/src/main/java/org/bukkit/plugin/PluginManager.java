// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Event event) throws Exception{
		for(Map.Entry<Method, Listener> handler : handlers.entrySet()){
			if(handler.getKey().getParameterTypes()[0].isInstance(event)){
				// Handler exceptions propagate and priorities are ignored here, unlike Bukkit.
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.onDisable();
	}
}
