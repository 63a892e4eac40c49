// Stand-in for the Bukkit API's enchanting-table event: the item and the levels the table will add.
package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class EnchantItemEvent
{
  private final ItemStack item;
  private final Map<Enchantment, Integer> enchantsToAdd;

  /**
   * Unlike Bukkit's, this event has no enchanter, table or cost.
   */
  public EnchantItemEvent(ItemStack item, Map<Enchantment, Integer> enchantsToAdd)
  {
    this.item = item;
    this.enchantsToAdd = enchantsToAdd;
  }

  public ItemStack getItem()
  {
    return item;
  }

  public Map<Enchantment, Integer> getEnchantsToAdd()
  {
    return enchantsToAdd;
  }
}
