/*
 * Stand-in for the IDE platform's theme painter: paints a themed background into a rectangle.
 */
package oracle.javatools.ui.themes;

import java.awt.Graphics;

/**
 * Paints one themed area.
 */
public interface Painter {
  void paint(Graphics g, int x, int y, int width, int height);
}
