// Example, not part of the plug-in: plays the server's part with the stand-in, from the command line.
// Arguments: the item type, then ENCHANTMENT=LEVEL pairs; prints the levels the table will add.
package example;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;

public class EnchantExample
{
  public static void main(String[] args) throws Exception
  {
    Server server = new Server(new File("plugins"));
    server.loadPlugin();
    Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++)
    {
      String[] pair = args[i].split("=");
      enchants.put(Enchantment.getByName(pair[0]), Integer.parseInt(pair[1]));
    }
    server.getPluginManager().callEvent(new EnchantItemEvent(new ItemStack(Material.valueOf(args[0])), enchants));
    for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
      System.out.println(entry.getKey().getName() + "=" + entry.getValue());
    }
  }
}
