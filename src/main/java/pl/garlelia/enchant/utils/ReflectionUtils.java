/*
 * Declares Accessor: get, set and an instance check on a target.
 */
package pl.garlelia.enchant.utils;

public final class ReflectionUtils
{
  public interface Accessor
  {
    Object get(Object target);

    void set(Object target, Object value);

    boolean isInstance(Object target);
  }
}
