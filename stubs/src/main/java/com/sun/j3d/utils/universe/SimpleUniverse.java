/*
 * Stand-in for the 3D renderer's universe (com.sun.j3d.utils.universe), for the 3D viewer of 005
 * oracle.spatial.sdovis3d: a plain Swing canvas that draws line strings of 3D points in a simple
 * perspective projection, seen from an eye point looking at a centre point with an up vector.
 */
package com.sun.j3d.utils.universe;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/** Renderer stand-in: a canvas holding line strings and a camera. */
public class SimpleUniverse extends JComponent
{
  private final List<double[]> m_lines = new ArrayList<double[]>();
  private final List<Color> m_colors = new ArrayList<Color>();
  private final Point3d m_eye = new Point3d(0, 0, 1);
  private final Point3d m_center = new Point3d();
  private final Vector3d m_up = new Vector3d(0, 1, 0);

  /** A canvas of the given size with no geometry. */
  public SimpleUniverse(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
    setBackground(Color.BLACK);
    setOpaque(true);
  }

  /** Adds a line string of x,y,z triples (a single triple draws a point). */
  public synchronized void addLineString(double[] xyz, Color color)
  {
    m_lines.add(xyz.clone());
    m_colors.add(color);
    repaint();
  }

  /** Number of line strings held. */
  public synchronized int getNumLineStrings()
  {
    return m_lines.size();
  }

  /** Places the camera. */
  public synchronized void lookAt(Point3d eye, Point3d center, Vector3d up)
  {
    m_eye.set(eye);
    m_center.set(center);
    m_up.set(up);
    repaint();
  }

  /** Projects a point to the canvas: camera axes from eye, centre and up, 60 degree field of view. */
  private double[] project(double x, double y, double z, Vector3d fwd, Vector3d right, Vector3d up, double f)
  {
    Vector3d d = new Vector3d(x - m_eye.x, y - m_eye.y, z - m_eye.z);
    double depth = d.dot(fwd);
    if (depth <= 1e-9)
      return null;
    return new double[] {getWidth() / 2.0 + f * d.dot(right) / depth, getHeight() / 2.0 - f * d.dot(up) / depth};
  }

  @Override
  protected synchronized void paintComponent(Graphics g0)
  {
    Graphics2D g = (Graphics2D) g0;
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    Vector3d fwd = new Vector3d();
    fwd.sub(m_center, m_eye);
    if (fwd.length() == 0)
      return;
    fwd.normalize();
    Vector3d right = new Vector3d();
    right.cross(fwd, m_up);
    if (right.length() == 0)
      return;
    right.normalize();
    Vector3d up = new Vector3d();
    up.cross(right, fwd);
    double f = (getHeight() / 2.0) / Math.tan(Math.toRadians(30));
    for (int l = 0; l < m_lines.size(); l++)
    {
      double[] c = m_lines.get(l);
      g.setColor(m_colors.get(l));
      double[] prev = null;
      for (int i = 0; i + 2 < c.length; i += 3)
      {
        double[] p = project(c[i], c[i + 1], c[i + 2], fwd, right, up, f);
        if (p != null && c.length == 3)
          g.fillOval((int) p[0] - 2, (int) p[1] - 2, 5, 5);
        if (p != null && prev != null)
          g.drawLine((int) prev[0], (int) prev[1], (int) p[0], (int) p[1]);
        prev = p;
      }
    }
  }
}
