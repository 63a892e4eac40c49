// Stand-in for the Bukkit API's plug-in base class: its folder, its server and its own resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;

public abstract class JavaPlugin
{
  private Server server;
  private File dataFolder;

  // Called by the stand-in server before onEnable
  public final void init(Server server, File dataFolder)
  {
    this.server = server;
    this.dataFolder = dataFolder;
  }

  public void onEnable()
  {
  }

  public Server getServer()
  {
    return server;
  }

  public File getDataFolder()
  {
    return dataFolder;
  }

  public InputStream getResource(String name)
  {
    return getClass().getClassLoader().getResourceAsStream(name);
  }

  public void saveResource(String name, boolean replace)
  {
    File file = new File(dataFolder, name);
    // Bukkit logs a warning when the file exists and replace is false; this stub returns silently.
    if (file.exists() && !replace) {
      return;
    }
    file.getParentFile().mkdirs();
    try (InputStream in = getResource(name))
    {
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
