/*
 * Enables the plug-in on a test Server in a temporary plugins folder and fires enchanting events
 * to check that the default config is copied, that only configured enchantments above their limit
 * are lowered, and that an owner's config is read unchanged. Each test calls load itself, so it
 * can write its own config first.
 */
package pl.garlelia.enchant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnchantPluginTest
{
  @Rule
  public TemporaryFolder plugins = new TemporaryFolder();

  private Server server;

  private void load() throws Exception
  {
    // A new Server per test in the rule's fresh folder, so a config written by one test never
    // reaches another.
    server = new Server(plugins.getRoot());
    server.loadPlugin();
  }

  // Fires the table's event for one enchantment and returns the level it will add
  private int enchant(Material type, Enchantment enchantment, int level)
  {
    Map<Enchantment, Integer> enchants = new HashMap<>();
    enchants.put(enchantment, level);
    server.getPluginManager().callEvent(new EnchantItemEvent(new ItemStack(type), enchants));
    // The event holds this same map, so the value read after callEvent is the level the listener
    // left, e.g. 5 becomes 2 for a bow's ARROW_DAMAGE.
    return enchants.get(enchantment);
  }

  @Test
  public void enableCopiesTheDefaultConfigAndRegistersTheListener() throws Exception
  {
    load();
    // The plug-in's folder is named from plugin.yml, which the test expects to be EnchantLimits.
    File config = new File(plugins.getRoot(), "EnchantLimits/config.yml");
    File resource = new File(getClass().getResource("/config.yml").toURI());
    assertArrayEquals(Files.readAllBytes(resource.toPath()), Files.readAllBytes(config.toPath()));
    // Getting 2 back shows both that the listener is registered and that the copied limits apply.
    assertEquals(2, enchant(Material.BOW, Enchantment.ARROW_DAMAGE, 5));
  }

  @Test
  public void capsOnlyConfiguredEnchantmentsAboveTheirLimit() throws Exception
  {
    load();
    Map<Enchantment, Integer> enchants = new HashMap<>();
    enchants.put(Enchantment.DAMAGE_ALL, 5);
    enchants.put(Enchantment.FIRE_ASPECT, 2);
    enchants.put(Enchantment.DURABILITY, 3);
    server.getPluginManager().callEvent(new EnchantItemEvent(new ItemStack(Material.DIAMOND_SWORD), enchants));
    // DAMAGE_ALL 5 and FIRE_ASPECT 2 are cut to 3 and 1, while DURABILITY 3 is left unchanged.
    assertEquals(3, (int) enchants.get(Enchantment.DAMAGE_ALL));
    assertEquals(1, (int) enchants.get(Enchantment.FIRE_ASPECT));
    assertEquals(3, (int) enchants.get(Enchantment.DURABILITY));
    // A level at or under the limit stays (2 stays 2), and IRON_SWORD keeps 5 under the default
    // config.
    assertEquals(2, enchant(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 2));
    assertEquals(5, enchant(Material.IRON_SWORD, Enchantment.DAMAGE_ALL, 5));
  }

  @Test
  public void readsTheOwnersConfigWithoutOverwritingIt() throws Exception
  {
    // The owner's file limits only IRON_SWORD, so the default must neither overwrite it nor add
    // its own limits.
    String own = "limits:\n  IRON_SWORD:\n    DAMAGE_ALL: 1\n";
    File config = new File(plugins.newFolder("EnchantLimits"), "config.yml");
    Files.write(config.toPath(), own.getBytes("UTF-8"));
    load();
    assertEquals(own, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    assertEquals(1, enchant(Material.IRON_SWORD, Enchantment.DAMAGE_ALL, 4));
    // DIAMOND_SWORD keeps 5 because only the owner's limits are read.
    assertEquals(5, enchant(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 5));
  }

  @Test
  public void anOwnersConfigWithoutLimitsCapsNothing() throws Exception
  {
    // An empty config.yml has no limits section, so load leaves the list empty and 5 stays 5.
    new File(plugins.newFolder("EnchantLimits"), "config.yml").createNewFile();
    load();
    assertEquals(5, enchant(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 5));
  }
}
