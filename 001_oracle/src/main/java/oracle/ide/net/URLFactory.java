/*
 * Makes file and directory URLs: from files and paths, from a parent and a relative name, and new
 * unique ones in a directory using a name generator.
 */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Static factory for the URLs the IDE model uses; a directory URL always ends with a slash.
 */
public final class URLFactory {
  private URLFactory() {
  }

  /** The file URL of a file, or null for null. */
  public static URL newFileURL(File file) {
    if (file == null) {
      return null;
    }
    try {
      return file.getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /** The file URL of a platform path. */
  public static URL newFileURL(String path) {
    return path == null ? null : newFileURL(new File(path));
  }

  /** The directory URL (ending with a slash) of a directory. */
  public static URL newDirURL(File dir) {
    URL url = newFileURL(dir);
    return url == null ? null : ensureSlash(url);
  }

  /** The directory URL of a platform path. */
  public static URL newDirURL(String path) {
    return path == null ? null : newDirURL(new File(path));
  }

  /** The directory URL of a relative path under a directory URL. */
  public static URL newDirURL(URL parent, String relPath) {
    URL url = newURL(parent, relPath);
    return url == null ? null : ensureSlash(url);
  }

  /** The URL of an entry inside a jar file ("jar:<file>!/<entry>"); a null entry names the jar's root. */
  public static URL newJarURL(URL jarFile, String entry) {
    if (jarFile == null) {
      return null;
    }
    try {
      return new URL("jar:" + jarFile.toExternalForm() + "!/" + (entry == null ? "" : entry));
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /** Resolves a relative name against a directory URL. */
  public static URL newURL(URL parent, String name) {
    if (parent == null || name == null) {
      return null;
    }
    try {
      return new URL(ensureSlash(parent), name);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /**
   * Returns a URL in the directory whose file does not exist yet, taking names from the generator
   * until one is free.
   */
  public static URL newUniqueURL(URL dir, NameGenerator generator) {
    for (int i = 0; i < 10000; i++) {
      URL url = newURL(dir, generator.nextName());
      if (url != null && !URLFileSystem.exists(url)) {
        return url;
      }
    }
    return null;
  }

  private static URL ensureSlash(URL url) {
    String s = url.toExternalForm();
    if (s.endsWith("/")) {
      return url;
    }
    try {
      return new URL(s + "/");
    } catch (MalformedURLException e) {
      return url;
    }
  }
}
