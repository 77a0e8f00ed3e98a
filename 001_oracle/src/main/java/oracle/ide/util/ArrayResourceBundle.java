/*
 * A resource bundle whose entries are held in one array and looked up by integer index. Subclasses
 * supply the array through getContents(); the locale-suffixed subclasses hold the same indexes over
 * translated arrays. The typed getters read an entry as a string, character, integer, mnemonic,
 * key stroke, icon or image, and formatImpl fills a message pattern.
 */
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Base of the integer-indexed bundles. The string key of an entry, as seen through
 * {@link ResourceBundle#getObject(String)}, is its index in decimal.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  /**
   * Returns the entries of this bundle, index n holding the resource of key n.
   */
  protected abstract Object[] getContents();

  /**
   * Returns entry <code>key</code>, or the parent bundle's where this one has none.
   */
  public Object getObjectImpl(int key)
  {
    Object[] contents = getContents();
    Object value = (contents != null && key >= 0 && key < contents.length) ? contents[key] : null;
    if (value == null && parent instanceof ArrayResourceBundle)
      value = ((ArrayResourceBundle) parent).getObjectImpl(key);
    return value;
  }

  /** Entry <code>key</code> as a string. */
  public String getStringImpl(int key)
  {
    Object value = getObjectImpl(key);
    return value == null ? null : value.toString();
  }

  /** Entry <code>key</code> as a character: a Character as it is, else the first character of its text. */
  public char getCharImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof Character)
      return ((Character) value).charValue();
    if (value instanceof Number)
      return (char) ((Number) value).intValue();
    String text = value == null ? "" : value.toString();
    return text.length() == 0 ? '\0' : text.charAt(0);
  }

  /** Entry <code>key</code> as an Integer: an Integer as it is, else its text parsed. */
  public Integer getIntegerImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof Integer)
      return (Integer) value;
    if (value instanceof Number)
      return Integer.valueOf(((Number) value).intValue());
    return value == null ? null : Integer.valueOf(value.toString().trim());
  }

  /** Entry <code>key</code> as a mnemonic character (the entries hold one-letter strings). */
  public char getMnemonicImpl(int key)
  {
    return getCharImpl(key);
  }

  /** Entry <code>key</code> as a key stroke, from its text such as <code>ctrl S</code>. */
  public KeyStroke getAcceleratorImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof KeyStroke)
      return (KeyStroke) value;
    return value == null ? null : KeyStroke.getKeyStroke(value.toString());
  }

  /** Entry <code>key</code> as an icon: the entry is the resource path of its image. */
  public Icon getIconImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof Icon)
      return (Icon) value;
    if (value == null)
      return null;
    URL url = getClass().getResource(value.toString());
    return url == null ? null : new ImageIcon(url);
  }

  /** Entry <code>key</code> as an image, read as for {@link #getIconImpl(int)}. */
  public Image getImageImpl(int key)
  {
    Icon icon = getIconImpl(key);
    return icon instanceof ImageIcon ? ((ImageIcon) icon).getImage() : null;
  }

  /** Entry <code>key</code> as a message pattern, filled with <code>args</code>. */
  public String formatImpl(int key, Object... args)
  {
    String pattern = getStringImpl(key);
    return pattern == null ? null : MessageFormat.format(pattern, args);
  }

  @Override
  protected Object handleGetObject(String key)
  {
    try
    {
      int index = Integer.parseInt(key);
      Object[] contents = getContents();
      return contents != null && index >= 0 && index < contents.length ? contents[index] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Vector<String> keys = new Vector<String>();
    Object[] contents = getContents();
    for (int i = 0; contents != null && i < contents.length; i++)
      keys.add(Integer.toString(i));
    if (parent != null)
      for (String key : Collections.list(parent.getKeys()))
        if (!keys.contains(key))
          keys.add(key);
    return keys.elements();
  }
}
