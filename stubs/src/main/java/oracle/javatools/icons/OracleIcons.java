/*
 * Stand-in for the IDE platform's icon set: loads an icon by its path under
 * /oracle/javatools/icons/ from the class path; a missing image gives null.
 */
package oracle.javatools.icons;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Shared icons by name.
 */
public final class OracleIcons {
  private OracleIcons() {
  }

  public static Icon getIcon(String name) {
    URL url = OracleIcons.class.getResource("/oracle/javatools/icons/" + name);
    return url != null ? new ImageIcon(url) : null;
  }
}
