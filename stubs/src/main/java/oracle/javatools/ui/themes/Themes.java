/*
 * Stand-in for the IDE platform's theme registry: no theme is active (nothing here sets one), so
 * components paint in plain look-and-feel colours.
 */
package oracle.javatools.ui.themes;

/**
 * The active theme, if any.
 */
public final class Themes {
  private static Theme _active;

  private Themes() {
  }

  public static boolean isThemed() {
    return _active != null;
  }

  public static Theme getActiveTheme() {
    return _active;
  }
}
