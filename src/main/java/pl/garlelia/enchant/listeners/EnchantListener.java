/*
 * Caps the levels of enchantments added at an enchanting table. Each configured limit pairs a
 * material with maximum levels per enchantment, and each pending enchantment on an item of that
 * material is lowered to its maximum. If the static enabled flag is set, the handler stops before
 * changing anything.
 */
package pl.garlelia.enchant.listeners;

import java.util.Iterator;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

import pl.garlelia.enchant.configs.EnchantConfig;

public class EnchantListener
  implements Listener
{
  /**
   * When true, the handler exits at the first pending enchantment, or after the first limit if
   * none are pending, so the event is left as it was.
   */
  public static boolean enabled = false;
  @EventHandler
  public void onEnchantItem(EnchantItemEvent event)
  {
    Iterator<EnchantConfig.Limit> limitIterator = EnchantConfig.getInstance().limits.iterator();
    limitLoop:
    while (limitIterator.hasNext()) {
      EnchantConfig.Limit limit = limitIterator.next();
      boolean found = false;
      Map<Enchantment, Integer> levels = limit.getLevels();
      Iterator<Map.Entry<Enchantment, Integer>> enchantIterator = event.getEnchantsToAdd().entrySet().iterator();
      while (enchantIterator.hasNext())
      {
        Map.Entry<Enchantment, Integer> entry = enchantIterator.next();
        found = levels.containsKey(entry.getKey());
        if (enabled) {
          break limitLoop;
        }
        // Only enchantments the limit names, on items of the limit's material, are capped;
        // anything else is left alone.
        if ((!found) || 
                (event.getItem().getType() != limit.getMaterial())) {
            continue;
        }
        // Cap the level to the configured maximum for this item type
        int enchantLevel = levels.get(entry.getKey());
        // Example: a maximum of 3 against a pending level 5 rewrites the entry to 3, while a
        // pending level 2 stays 2; writing through the entry changes the event's map.
        if (enchantLevel < entry.getValue())
                entry.setValue(enchantLevel);
      }
      if (enabled) {
        break;
      }
    }
  }
}
