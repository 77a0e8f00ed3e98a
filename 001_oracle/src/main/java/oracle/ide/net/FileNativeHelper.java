/*
 * Hook through which a native library can list directories faster than java.io.File. The plain
 * helper lists with java.io.File; NativeHandler installs one that hands on to its library.
 */
package oracle.ide.net;

import java.io.File;

/**
 * Directory lister, replaceable by a native one.
 */
public class FileNativeHelper {
  private static FileNativeHelper _helper = new FileNativeHelper();

  public static FileNativeHelper getFileNativeHelper() {
    return _helper;
  }

  public static void setFileNativeHelper(FileNativeHelper helper) {
    _helper = helper;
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
      fi.isDirectory = files[i].isDirectory();
      fi.length = files[i].length();
      fi.lastModified = files[i].lastModified();
      infos[i] = fi;
    }
    return infos;
  }
}
