// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml and holds the plugin manager.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a class built from a plugins folder.
 */
public class Server
{
  private final File pluginsFolder;
  private final PluginManager pluginManager = new PluginManager();

  public Server(File pluginsFolder)
  {
    this.pluginsFolder = pluginsFolder;
  }

  public PluginManager getPluginManager()
  {
    return pluginManager;
  }

  // Creates the main class that plugin.yml names, gives it plugins/<name> and enables it
  public JavaPlugin loadPlugin() throws Exception
  {
    Map<String, Object> description;
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"))
    {
      description = new Yaml().load(in);
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
    plugin.onEnable();
    return plugin;
  }
}
