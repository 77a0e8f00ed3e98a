/*
 * File chooser filter of the raster viewer: image files it can open (0: every readable image
 * format) or one format (1 TIFF, 2 JPEG, 3 PNG, 4 BMP, 5 GIF), and directories.
 */
package oracle.spatial.georaster.tools;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Image file filter.
 */
public class ImageFileFilter extends FileFilter {
  private static final String[][] SUFFIXES = {
    {"tif", "tiff", "jpg", "jpeg", "png", "bmp", "gif"}, {"tif", "tiff"}, {"jpg", "jpeg"}, {"png"}, {"bmp"}, {"gif"}};
  private static final String[] NAMES = {"Image files", "TIFF", "JPEG", "PNG", "BMP", "GIF"};
  private final int m_kind;

  public ImageFileFilter(int kind) {
    m_kind = kind >= 0 && kind < SUFFIXES.length ? kind : 0;
  }

  public boolean accept(File f) {
    if (f.isDirectory())
      return true;
    String name = f.getName().toLowerCase();
    for (String s : SUFFIXES[m_kind])
      if (name.endsWith("." + s))
        return true;
    return false;
  }

  public String getDescription() {
    StringBuilder sb = new StringBuilder(NAMES[m_kind]).append(" (");
    for (int i = 0; i < SUFFIXES[m_kind].length; i++)
      sb.append(i == 0 ? "*." : ", *.").append(SUFFIXES[m_kind][i]);
    return sb.append(')').toString();
  }
}
