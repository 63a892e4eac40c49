/*
 * On enable, stores the instance that getInstance returns, loads the limits from config.yml into
 * EnchantConfig, then registers an EnchantListener with the server.
 */
package pl.garlelia.enchant;

import org.bukkit.plugin.java.JavaPlugin;

import pl.garlelia.enchant.configs.EnchantConfig;
import pl.garlelia.enchant.listeners.EnchantListener;

public class EnchantPlugin
  extends JavaPlugin
{
  private static EnchantPlugin instance;

  public static EnchantPlugin getInstance()
  {
    return instance;
  }

  @Override
  public void onEnable()
  {
    instance = this;
    EnchantConfig.load();
    getServer().getPluginManager().registerEvents(new EnchantListener(), this);
  }
}
