/*
 * Resolves a YAML file named by the argument plus fileSuffix in the plugin's data folder and
 * parses it with YamlConfiguration. If the file is missing and loadFlag is zero, a same-named
 * resource bundled with the plugin is copied out over it, and otherwise an empty file is created.
 * decodeString, keyed by its caller, and a per-class XOR in unmask recover text constants.
 */
package pl.garlelia.enchant.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;

import pl.garlelia.enchant.EnchantPlugin;

public class ConfigLoader
{
  private static final String fileSuffix = unmask(decodeString(""));
  /**
   * Any nonzero value makes getConfigFile skip the existence check and return the path as is.
   */
  public static int loadFlag = 0;

  // Reverses the per-class character mask applied to stored text
  private static String unmask(String text)
  {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      // Keys repeat every seven characters, so index 9 gives 9 % 7 = 2 and key 25. Because XOR
      // undoes itself, applying unmask twice returns the input.
      switch (i % 7)
      {
        case 0:
          key = 61;
          break;
        case 1:
          key = 85;
          break;
        case 2:
          key = 25;
          break;
        case 3:
          key = 60;
          break;
        case 4:
          key = 67;
          break;
        case 5:
          key = 6;
          break;
        default:
          key = 48;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  private static File getConfigFile(String fileName)
  {
    File file = new File(EnchantPlugin.getInstance().getDataFolder(), fileName + fileSuffix);
    if (loadFlag != 0) {
      return file;
    }
    if (!file.exists())
    {
      InputStream inputStream = EnchantPlugin.getInstance().getResource(fileName + fileSuffix);
      if ((loadFlag != 0) || (inputStream != null)) {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
        EnchantPlugin.getInstance().saveResource(fileName + fileSuffix, true);
      } else {
        try
        {
          if ((loadFlag != 0) || (file.createNewFile())) {}
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    return file;
  }
  public static YamlConfiguration loadConfig(String fileName) {
    return YamlConfiguration.loadConfiguration(getConfigFile(fileName));
  }

  // The key is built from the calling method's and class's names
  public static String decodeString(String param)
  {
    // Frame 1 is the direct caller, so the same input decodes differently when called from another
    // method or class.
    StackTraceElement caller = new RuntimeException().getStackTrace()[1];
    String secretKey = new StringBuffer(caller.getMethodName()).append(caller.getClassName()).toString();
    int keyIndex = secretKey.length() - 1;
    int lastKeyIndex = keyIndex;
    // Shifts bind tighter than XOR, so mask1 evaluates to 50 and mask2 to 109.
    int mask1 = (3 ^ 5) << 3 ^ 2;
    int mask2 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
    char[] chars = new char[param.length()];
    int i = param.length() - 1;
    // Characters are taken from the end in pairs that share one key character, masked first with
    // mask1 and then with mask2. The key index then steps back, wrapping to the key's end.
    while (i >= 0)
    {
      chars[i] = (char) (mask1 ^ (param.charAt(i) ^ secretKey.charAt(keyIndex)));
      i--;
      if (i < 0) {
        break;
      }
      chars[i] = (char) (mask2 ^ (param.charAt(i) ^ secretKey.charAt(keyIndex)));
      i--;
      keyIndex--;
      if (keyIndex < 0) {
        keyIndex = lastKeyIndex;
      }
    }
    return new String(chars);
  }
}
