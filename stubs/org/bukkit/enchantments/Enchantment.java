// Stand-in for the Bukkit API's enchantments: a few of them, by their API names.
package org.bukkit.enchantments;

public enum Enchantment
{
  DAMAGE_ALL, FIRE_ASPECT, DURABILITY, ARROW_DAMAGE;

  public static Enchantment getByName(String name)
  {
    for (Enchantment enchantment : values()) {
      if (enchantment.name().equals(name)) {
        return enchantment;
      }
    }
    return null;
  }

  public String getName()
  {
    return name();
  }
}
