/*
 * Holds one layout as ordered properties loaded from and stored to its URL. getProperty,
 * setProperty and removeProperty call ensureOpen before using the properties that openImpl loads,
 * and a missing file leaves the set empty. setProperty and removeProperty mark the layout dirty so
 * a later save writes it through saveImpl, and closeImpl drops the properties and the owner link.
 */
package oracle.ide.layout;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.ElementAttributes;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.LayoutArb;
import oracle.ide.util.OrderedProperties;

public class SimpleLayout extends Layout
{
  private OrderedProperties _properties;
  private IdeLayout _owner;

  /**
   * New layouts are marked deleteable in their attributes.
   */
  public SimpleLayout(URL url)
  {
    super(url);
    // delete-able
    getAttributes().set(ElementAttributes.DELETEABLE);
  }

  public String getProperty(String key, String defaultValue)
  {
    ensureOpen();
    return _properties.getProperty(key, defaultValue);
  }

  /**
   * A null value removes the key; the layout is marked dirty even when nothing changes, and the
   * previous value is returned.
   */
  public Object setProperty(String key, String value)
  {
    ensureOpen();
    markDirty(true);
    if (value != null)
    {
      return _properties.setProperty(key, value);
    }
    else
    {
      return _properties.remove(key);
    }
  }

  public Object removeProperty (String key)
  {
    ensureOpen();
    markDirty(true);
    return _properties.remove(key);
  }
  
  /**
   * Compares ignoring case. Example: stored "TRUE" with value "true" gives true; a missing key
   * with a null default gives false.
   */
  public boolean isPropertySet(String key, String value, String defaultValue)
  {
    String actualValue = getProperty(key, defaultValue);
    if (actualValue == null)
    {
      return false;
    }
    return actualValue.equalsIgnoreCase(value);
  }

  public IdeLayout getOwner()
  {
    return _owner;
  }

  public void setOwner(IdeLayout owner)
  {
    _owner = owner;
  }

  public Icon getIcon()
  {
    return LayoutArb.getIcon(0);
  }

  public InputStream getInputStream() throws IOException
  {
    URL url = getURL();
    return new BufferedInputStream(URLFileSystem.openInputStream(url));
  }

  // only used by saveImpl
  private OutputStream getOutputStream() throws IOException
  {
    URL url = getURL();
    return URLFileSystem.openOutputStream(url);
  }

  /**
   * The properties are created before loading, so a missing file leaves an empty set rather than
   * null.
   */
  protected void openImpl() throws IOException
  {
    _properties = new OrderedProperties();

    super.openImpl();
    try
    {
      InputStream bis = getInputStream();
      try
      {
        _properties.load(bis);
      }
      finally
      {
        bis.close();
      }
    }
    catch (FileNotFoundException e)
    {
      // No layout file yet; start with empty properties.
    }
  }

  protected void closeImpl() throws IOException
  {
    super.closeImpl();
    _properties = null;
    _owner = null;
  }

  /**
   * Writes nothing when the layout was never opened. A failure while storing still reaches the
   * caller, while a failure when closing the stream is ignored.
   */
  protected void saveImpl() throws IOException
  {
    if (_properties != null)
    {
      OutputStream fos = getOutputStream();
      try
      {
        _properties.store(fos, "Layout 5.0");
      }
      finally
      {
        if (fos != null)
        {
          try
          {
            fos.close();
          }
          catch (IOException e)
          {
            // skip
          }
        }
      }
    }
  }

  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || o.getClass() != this.getClass())
    {
      return false;
    }
    return equalsImpl((SimpleLayout) o);
  }

  protected final boolean equalsImpl(SimpleLayout other)
  {
    return super.equalsImpl(other);
  }

}
