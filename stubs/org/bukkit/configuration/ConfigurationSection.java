// Stand-in for the Bukkit API's configuration section: a YAML mapping read by key.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
  private final Map<?, ?> values;

  protected ConfigurationSection(Map<?, ?> values)
  {
    this.values = values;
  }

  public ConfigurationSection getConfigurationSection(String path)
  {
    Object value = values.get(path);
    return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
  }

  /**
   * The deep flag is ignored here; Bukkit's getKeys(true) also returns nested paths.
   */
  public Set<String> getKeys(boolean deep)
  {
    Set<String> keys = new LinkedHashSet<>();
    for (Object key : values.keySet()) {
      keys.add(String.valueOf(key));
    }
    return keys;
  }

  public int getInt(String path)
  {
    Object value = values.get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }
}
