/*
 * Stand-in for the IDE framework's ToStringManager: makes values of simple classes from their
 * text (numbers, booleans, characters, enums by constant name, classes with a String
 * constructor).
 */
package oracle.javatools.marshal;

import java.lang.reflect.Constructor;

/**
 * Text conversion of simple values.
 */
public final class ToStringManager {
  private ToStringManager() {
  }

  /** True when values of the class can be made from text. */
  public static boolean converterAvailable(Class clz) {
    return clz != null && (wrap(clz) != null || clz.isEnum() || stringConstructor(clz) != null);
  }

  /** The value of the class the text stands for (null text: null). */
  public static Object fromString(String text, Class clz) {
    if (text == null) {
      return null;
    }
    Class w = wrap(clz);
    if (w == Boolean.class) {
      return Boolean.valueOf(text.trim());
    } else if (w == Character.class) {
      return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
    } else if (w != null) {
      clz = w;
    }
    if (clz.isEnum()) {
      return Enum.valueOf(clz, text.trim());
    }
    Constructor c = stringConstructor(clz);
    if (c == null) {
      throw new IllegalArgumentException("No text form for " + clz.getName());
    }
    try {
      return c.newInstance(w != null ? text.trim() : text);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(text + " is no " + clz.getName(), e);
    }
  }

  private static Class wrap(Class clz) {
    if (clz == int.class || clz == Integer.class) return Integer.class;
    if (clz == long.class || clz == Long.class) return Long.class;
    if (clz == short.class || clz == Short.class) return Short.class;
    if (clz == byte.class || clz == Byte.class) return Byte.class;
    if (clz == double.class || clz == Double.class) return Double.class;
    if (clz == float.class || clz == Float.class) return Float.class;
    if (clz == boolean.class || clz == Boolean.class) return Boolean.class;
    if (clz == char.class || clz == Character.class) return Character.class;
    return null;
  }

  private static Constructor stringConstructor(Class clz) {
    try {
      return clz.getConstructor(String.class);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }
}
