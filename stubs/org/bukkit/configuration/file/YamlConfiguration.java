// Stand-in for the Bukkit API's YAML configuration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
  extends ConfigurationSection
{
  private YamlConfiguration(Map<?, ?> values)
  {
    super(values == null ? Collections.emptyMap() : values);
  }

  public static YamlConfiguration loadConfiguration(File file)
  {
    try (InputStream in = new FileInputStream(file))
    {
      // Invalid YAML throws from SnakeYAML here; Bukkit logs it and returns an empty
      // configuration.
      return new YamlConfiguration(new Yaml().<Map<?, ?>>load(in));
    }
    catch (IOException e)
    {
      return new YamlConfiguration(null);
    }
  }
}
