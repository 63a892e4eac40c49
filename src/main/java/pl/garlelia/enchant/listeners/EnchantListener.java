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
  public static boolean enabled = false;
  @EventHandler
  public void onEnchantItem(EnchantItemEvent event)
  {
    boolean bool = enabled;
    Iterator localIterator = EnchantConfig.getInstance().limits.iterator();
    label206:
    while (localIterator.hasNext()) {
      EnchantConfig.Limit config = (EnchantConfig.Limit)localIterator.next();
      boolean found = false;
      Map<Enchantment, Integer> map = config.getLevels();
      Iterator localIterator2 = event.getEnchantsToAdd().entrySet().iterator();
      while (localIterator2.hasNext())
      {
        Map.Entry entry = (Map.Entry)localIterator2.next();
        found = map.containsKey(entry.getKey());
        if (bool) {
          break label206;
        }
        if ((!found) || 
                (event.getItem().getType() != config.getMaterial())) {
            continue;
        }
        // Cap the level to the configured maximum for this item type
        int enchantLevel = ((Integer)map.get(entry.getKey())).intValue();
        if (enchantLevel < ((Integer)entry.getValue()).intValue())
                entry.setValue(enchantLevel);
      }
      if (bool) {
        break;
      }
    }
  }
}
