/*
 * Adapts one reflected Field to ReflectionUtils.Accessor. get and set delegate to the field and
 * rethrow IllegalAccessException as an unchecked RuntimeException carrying errorMessage and the
 * original cause. isInstance reports whether a target's class is the field's declaring class or a
 * subclass.
 */
package pl.garlelia.enchant.utils;

import java.lang.reflect.Field;

import pl.garlelia.enchant.managers.ConfigLoader;

final class FieldAccessor
  implements ReflectionUtils.Accessor
{
  /**
   * Computed once at class initialization. decodeString keys on its direct caller, here this
   * class's static initializer and name, so renaming or moving the class changes the text.
   */
  private static final String errorMessage = unmask(ConfigLoader.decodeString(""));
  final Field field;

  // Reverses the per-class character mask applied to stored text
  private static String unmask(String text)
  {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 7)
      {
        case 0:
          key = 50;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 82;
          break;
        case 3:
          key = 76;
          break;
        case 4:
          key = 104;
          break;
        case 5:
          key = 90;
          break;
        default:
          key = 2;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  FieldAccessor(Field field)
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
    // A null target throws NullPointerException from getClass.
    return field.getDeclaringClass().isAssignableFrom(target.getClass());
  }
}
