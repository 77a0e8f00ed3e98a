/*
 * Accepts only folders, so DDMainTestSuiteHelper recurses into sub-folders of a source tree.
 */
package oracle.dbtools.ddtestframework;

import java.io.File;
import java.io.FileFilter;

/**
 * Folder filter.
 */
public class DirOnlyFilter implements FileFilter {
  @Override
  public boolean accept(File f) {
    return f.isDirectory();
  }
}
