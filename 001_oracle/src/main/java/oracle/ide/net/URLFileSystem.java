/*
 * File operations on URLs for the IDE model: existence and access checks, parent lookup, platform
 * path names and streams. file: URLs map to java.io.File; other URLs are opened by java.net.
 */
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Static file-system helpers keyed by URL.
 */
public final class URLFileSystem {
  private URLFileSystem() {
  }

  /**
   * One directory entry as the native helper lists it.
   */
  public static class FileInfo {
    public String name;
    public long length;
    public long lastModified;
  }

  /** The file of a file: URL, or null for other protocols. */
  public static File toFile(URL url) {
    if (url == null || !"file".equals(url.getProtocol())) {
      return null;
    }
    try {
      return new File(url.toURI());
    } catch (URISyntaxException | IllegalArgumentException e) {
      return new File(url.getPath());
    }
  }

  public static boolean exists(URL url) {
    File f = toFile(url);
    return f != null && f.exists();
  }

  public static boolean canRead(URL url) {
    File f = toFile(url);
    return f != null && f.canRead();
  }

  /** True when the URL names an existing directory. */
  public static boolean isDirectory(URL url) {
    File f = toFile(url);
    return f != null && f.isDirectory();
  }

  /** True when the URL names a directory: it ends with a slash or is an existing directory. */
  public static boolean isDirectoryPath(URL url) {
    if (url == null) {
      return false;
    }
    if (url.getPath().endsWith("/")) {
      return true;
    }
    File f = toFile(url);
    return f != null && f.isDirectory();
  }

  /** The URL of the enclosing directory, or null at the root. */
  public static URL getParent(URL url) {
    if (url == null) {
      return null;
    }
    String s = url.toExternalForm();
    if (s.endsWith("/")) {
      s = s.substring(0, s.length() - 1);
    }
    int i = s.lastIndexOf('/');
    if (i < 0 || s.substring(0, i).endsWith(":") || s.substring(0, i).endsWith(":/")) {
      return null;
    }
    try {
      return new URL(s.substring(0, i + 1));
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /** The platform path of a file: URL, else the URL text. */
  public static String getPlatformPathName(URL url) {
    File f = toFile(url);
    return f != null ? f.getPath() : String.valueOf(url);
  }

  public static InputStream openInputStream(URL url) throws IOException {
    return url.openStream();
  }

  /** Opens the file for writing, creating its directories first. */
  public static OutputStream openOutputStream(URL url) throws IOException {
    File f = toFile(url);
    if (f == null) {
      return url.openConnection().getOutputStream();
    }
    if (f.getParentFile() != null) {
      f.getParentFile().mkdirs();
    }
    return new FileOutputStream(f);
  }
}
