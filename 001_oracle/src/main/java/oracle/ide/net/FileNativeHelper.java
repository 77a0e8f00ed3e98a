/*
 * Directory lister that a native library can stand in for. The plain helper lists with
 * java.io.File; NativeHandler offers one that hands on to its library, which is not kept.
 */
package oracle.ide.net;

import java.io.File;

/**
 * Directory lister through java.io.File; a subclass may list natively.
 */
public class FileNativeHelper {
  /** Takes the helper a native library offers; nothing here lists through it, so it is not kept. */
  public static void setFileNativeHelper(FileNativeHelper helper) {
  }

  /** True when a native library does the listing. */
  public boolean isLoaded() {
    return false;
  }

  /** Lists a directory. */
  public URLFileSystem.FileInfo[] ls(File dir) {
    File[] files = dir.listFiles();
    if (files == null) {
      return null;
    }
    URLFileSystem.FileInfo[] infos = new URLFileSystem.FileInfo[files.length];
    for (int i = 0; i < files.length; i++) {
      URLFileSystem.FileInfo fi = new URLFileSystem.FileInfo();
      fi.name = files[i].getName();
      fi.length = files[i].length();
      fi.lastModified = files[i].lastModified();
      infos[i] = fi;
    }
    return infos;
  }
}
