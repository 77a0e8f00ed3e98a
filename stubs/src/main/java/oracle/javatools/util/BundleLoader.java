/*
 * Stand-in for the IDE framework's bundle loader (oracle.javatools.util, not in the first commit):
 * loads a resource bundle by name through a given class loader, for the default locale.
 */
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

/** Loads resource bundles for the IDE's array bundles. */
public final class BundleLoader
{
  private BundleLoader()
  {
  }

  /** Loads bundle <code>name</code> for the default locale through this class's loader. */
  public static ResourceBundle getBundle(String name)
  {
    return getBundle(name, null);
  }

  /** Loads bundle <code>name</code> for the default locale through <code>loader</code>. */
  public static ResourceBundle getBundle(String name, ClassLoader loader)
  {
    return ResourceBundle.getBundle(name, Locale.getDefault(),
        loader != null ? loader : BundleLoader.class.getClassLoader());
  }
}
