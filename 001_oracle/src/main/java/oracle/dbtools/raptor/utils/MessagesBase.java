/*
 * Base of the resource classes that read texts, numbers and images from one properties bundle
 * (written for the script runner's ScriptRunnerDbArb by the dbtools-programs part). A key the
 * bundle lacks comes back as the key itself, so a gap shows instead of failing.
 */
package oracle.dbtools.raptor.utils;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lookups in one resource bundle.
 */
public abstract class MessagesBase {
  private final ResourceBundle m_bundle;
  private final ClassLoader m_loader;

  protected MessagesBase(String bundleName, ClassLoader loader) {
    m_loader = loader;
    ResourceBundle b;
    try {
      b = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), loader);
    } catch (MissingResourceException e) {
      b = null;
    }
    m_bundle = b;
  }

  /** @return the text for key, or the key when the bundle has none */
  protected String getStringImpl(String key) {
    if (m_bundle != null) {
      try {
        return m_bundle.getString(key);
      } catch (MissingResourceException e) {
        // fall through
      }
    }
    return key;
  }

  /** The text for key with {0}, {1} ... replaced by the arguments. */
  protected String formatImpl(String key, Object... arguments) {
    String pattern = getStringImpl(key);
    try {
      return MessageFormat.format(pattern, arguments);
    } catch (IllegalArgumentException e) {
      return pattern;
    }
  }

  /** The number stored under key, or null. */
  protected Integer getIntegerImpl(String key) {
    try {
      return Integer.valueOf(getStringImpl(key).trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The image whose resource path is stored under key, or null. */
  protected Image getImageImpl(String key) {
    URL url = m_loader.getResource(getStringImpl(key));
    return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
  }

  /** The icon whose resource path is stored under key, or null. */
  protected Icon getIconImpl(String key) {
    URL url = m_loader.getResource(getStringImpl(key));
    return url == null ? null : new ImageIcon(url);
  }
}
