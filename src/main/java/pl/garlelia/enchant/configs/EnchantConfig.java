/*
 * Turns the limits section of config.yml into one Limit per item type, each mapping enchantments
 * to their highest level. getInstance gives null until load has run, and each load replaces the
 * instance with a fresh one.
 */
package pl.garlelia.enchant.configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;

import pl.garlelia.enchant.managers.ConfigLoader;

public class EnchantConfig
{
  private static EnchantConfig instance;
  public final List<Limit> limits = new ArrayList<>();

  public static EnchantConfig getInstance()
  {
    return instance;
  }

  // Reads config.yml: under "limits", each item type maps enchantment names to their highest level
  public static void load()
  {
    // The instance is set before the section check, so a config without limits still leaves a
    // non-null, empty list.
    instance = new EnchantConfig();
    ConfigurationSection section = ConfigLoader.loadConfig("config.yml").getConfigurationSection("limits");
    if (section == null) {
      return;
    }
    for (String type : section.getKeys(false))
    {
      ConfigurationSection levels = section.getConfigurationSection(type);
      Map<Enchantment, Integer> map = new HashMap<>();
      for (String name : levels.getKeys(false)) {
        // getInt gives 0 for a value that is not a number.
        map.put(Enchantment.getByName(name), levels.getInt(name));
      }
      // A type name that is no Material constant makes valueOf throw IllegalArgumentException,
      // ending the load; Limits added before it stay on the instance.
      instance.limits.add(new Limit(Material.valueOf(type), map));
    }
  }

  public static class Limit
  {
    private final Material material;
    private final Map<Enchantment, Integer> levels;

    Limit(Material material, Map<Enchantment, Integer> levels)
    {
      this.material = material;
      this.levels = levels;
    }

    public Material getMaterial()
    {
      return material;
    }

    public Map<Enchantment, Integer> getLevels()
    {
      return levels;
    }
  }
}
