/*
 * A theme as the 3D viewer shows it: the database theme and the menu its features' submenus are
 * added to.
 */
package oracle.spatial.sdovis3d;

import javax.swing.JMenu;

import oracle.spatial.sdovis3d.db.DbTheme;

/** Theme shown in the viewer. */
public class ClientTheme
{
  public final DbTheme m_theme;
  public final JMenu m_assignedMenu;

  public ClientTheme(DbTheme theme, JMenu assignedMenu)
  {
    m_theme = theme;
    m_assignedMenu = assignedMenu;
  }
}
