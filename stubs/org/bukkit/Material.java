// Stand-in for the Bukkit API's item types: a few of them, for tests and the example.
package org.bukkit;

public enum Material
{
  DIAMOND_SWORD, IRON_SWORD, BOW, BOOK
}
