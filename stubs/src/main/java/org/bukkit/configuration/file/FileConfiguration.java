// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults;
	private final File file;
	private boolean copyDefaults;

	public FileConfiguration(File file, Map<String, Object> defaults) throws IOException{
		this.file = file;
		this.defaults = defaults;
		if(file.exists()){
			values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()))));
		}
	}

	public String getString(String path){
		// Paths are looked up only as top-level keys in this stub, unlike Bukkit, where a dotted
		// path reaches nested sections.
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}

	public void save(){
		if(copyDefaults){
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try{
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
