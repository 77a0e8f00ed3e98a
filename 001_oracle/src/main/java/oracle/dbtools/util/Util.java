/*
 * Supplies the IDE's line terminator from cached environment options, which a change listener
 * refreshes. It also picks unused temporary-file URLs by appending an incrementing counter to a
 * prefix. The counter and the cached temp directory are only touched inside getTempFile's lock.
 */
package oracle.dbtools.util;

import java.io.IOException;
import java.net.URL;
import java.security.AccessController;
import java.util.Random;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Ide;
import oracle.ide.config.EnvironOptions;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import sun.security.action.GetPropertyAction;

/**
 * This class contains useful methods which doesn't fit any other place.
 */
public abstract class Util
{

  /**
   * The options are looked up once here and then replaced by EOLSettingChangeListener whenever the
   * settings change.
   */
  private static EnvironOptions envopts = (EnvironOptions)Ide.getSettings().getData("environment-options"); //This will cache the setting to re-use without needing to redo the lookup

  private static final Object tmpFileLock = new Object();

    static { // Initialize Static Variables
     		// The listener is registered once, when the class is initialised.
     		envopts.addChangeListener( new EOLSettingChangeListener() );
    }

  //----------------------------------------------------------------------------------------------------------------
    
  public static String getIdeNewLineChar()
  {
		String cr;
    int eol = envopts.getLineTerminator();
		// Codes 1, 2 and 3 map to CRLF, LF and CR, and any other value falls back to the platform
		// separator.
		if ( eol == 1)
			cr = "\r\n";
		else if (eol == 3)
			cr = "\r";
		else if (eol == 2)
			cr = "\n";
		else
			cr = System.getProperty("line.separator");

		return cr;
  }
  

  //----------------------------------------------------------------------------------------------------------------
  // Re-load envopts when settings change
  static class EOLSettingChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent e)
    {
      envopts = (EnvironOptions)Ide.getSettings().getData("environment-options");
    }
	}
  
  private static URL generateURL(String prefix, String suffix, URL dir) throws IOException
  {
    if (counter == -1)
    {
      // Start the counter at a random offset.
      Random rnd = new Random();
      // The random start is kept to 0..65535, so a nextInt of 0x12345678 gives 22136 and the first
      // name is prefix + "22137" + suffix.
      counter = rnd.nextInt() & 0xFFFF;
    }

    // The counter is incremented before use, so no value is handed out twice within a run until
    // the int wraps.
    counter++;

    return URLFactory.newURL(dir, prefix + Integer.toString(counter) + suffix);
  }

  private static URL tmpdir;

  private static URL getTempDir()
  {
    // The system temp directory is resolved once through a privileged property read and then
    // reused.
    if (tmpdir == null)
    {
      GetPropertyAction action = new GetPropertyAction("java.io.tmpdir");
      String dir = (String)AccessController.doPrivileged(action);
      tmpdir = URLFactory.newDirURL(dir);
    }

    return tmpdir;
  }

    /**
     * Similar to {@link java.io.File#createTempFile(String, String, java.io.File)} but for
     * {@link URL}s. Returns a URL that does not exist yet; nothing is created.
     *
     * @param prefix file name prefix, at least three characters
     * @param suffix file name suffix, ".tmp" if null
     * @param directory target directory, the system temp directory if null
     * @return a URL for the new temporary file
     * @throws IOException if an I/O error occurs
     */
    public static URL getTempFile(String prefix, String suffix, URL directory)
      throws IOException
    {
      if (prefix == null)
      {
        throw new NullPointerException();
      }

      if (prefix.length() < 3)
      {
        throw new IllegalArgumentException(
          "Prefix string too short");
      }

      if (suffix == null)
      {
        suffix = ".tmp";
      }

      URL u;

      // Holding the lock keeps the counter update and the existence check together, so concurrent
      // callers get different names.
      synchronized (tmpFileLock)
      {
        if (directory == null)
        {
          directory = getTempDir();
        }

        // The loop keeps advancing the counter until it finds a URL that does not yet exist.
        do
        {
          u = generateURL(prefix, suffix, directory);
        }
        while (URLFileSystem.exists(u));
      }

      return u;
    }

  private static int counter = -1;
  
}
