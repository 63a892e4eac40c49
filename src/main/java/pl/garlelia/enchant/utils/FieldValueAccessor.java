/*
 * Wraps a single reflected Field as a ReflectionUtils.Accessor. Reads and writes go straight to
 * Field.get and Field.set, and an IllegalAccessException surfaces as a RuntimeException with
 * errorMessage and the cause attached. isInstance accepts targets whose class is the declaring
 * class or extends it.
 */
package pl.garlelia.enchant.utils;

import java.lang.reflect.Field;

import pl.garlelia.enchant.managers.ConfigLoader;

final class FieldValueAccessor
  implements ReflectionUtils.Accessor
{
  /**
   * Evaluated once when the class initializes. decodeString derives its key from the calling
   * static initializer and this class's name, so the class name affects the message.
   */
  private static final String errorMessage = unmask(ConfigLoader.decodeString(""));
  final Field field;

  // Reverses the per-class character mask applied to stored text
  private static String unmask(String text)
  {
    // Index 9 uses 9 % 7 = 2, key 34, and XOR twice restores the input.
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 7)
      {
        case 0:
          key = 46;
          break;
        case 1:
          key = 123;
          break;
        case 2:
          key = 34;
          break;
        case 3:
          key = 21;
          break;
        case 4:
          key = 50;
          break;
        case 5:
          key = 111;
          break;
        default:
          key = 86;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  FieldValueAccessor(Field field)
  {
    this.field = field;
  }
  @Override
  public Object get(Object target)
  {
    try
    {
      return field.get(target);
    }
    catch (IllegalAccessException e) {
      throw new RuntimeException(errorMessage, e);
    }
  }

  @Override
  public void set(Object target, Object value)
  {
    try
    {
      field.set(target, value);
    }
    catch (IllegalAccessException e) {
      throw new RuntimeException(errorMessage, e);
    }
  }
  @Override
  public boolean isInstance(Object target) {
    return field.getDeclaringClass().isAssignableFrom(target.getClass());
  }
}
