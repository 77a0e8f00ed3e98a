/*
 * Camera navigation of the 3D viewer for one SRID: the point and vector types of the SDO
 * coordinate system (as stored in the database) and of the viewer's J3d global and local systems,
 * the transform from SDO to J3d global coordinates, jumps to a stored viewpoint and timed flights
 * between two viewpoints. The viewer's global system is the SRID's own system, so the transform
 * copies the coordinates.
 */
package oracle.spatial.sdovis3d;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import oracle.spatial.sdovis3d.db.DbSrid;
import oracle.spatial.sdovis3d.db.DbViewpoint;

/**
 * Navigation of the canvas in one SRID.
 */
public class Vis3dNavigation
{
  /** A point in SDO coordinates. */
  public static class Point3dSdo extends Point3d
  {
    public Point3dSdo() { }
    public Point3dSdo(double x, double y, double z) { super(x, y, z); }
  }

  /** A vector in SDO coordinates. */
  public static class Vector3dSdo extends Vector3d
  {
    public Vector3dSdo() { }
    public Vector3dSdo(double x, double y, double z) { super(x, y, z); }
  }

  /** A point in J3d global coordinates. */
  public static class Point3dJ3dGlobal extends Point3d { }

  /** A vector in J3d global coordinates. */
  public static class Vector3dJ3dGlobal extends Vector3d { }

  /** A point in J3d local coordinates. */
  public static class Point3dJ3dLocal extends Point3d { }

  /** A vector in J3d local coordinates. */
  public static class Vector3dJ3dLocal extends Vector3d { }

  /** Eye, center and up of a camera in SDO coordinates. */
  public static class ViewpointSdo
  {
    public final Point3dSdo  m_eye    = new Point3dSdo();
    public final Point3dSdo  m_center = new Point3dSdo();
    public final Vector3dSdo m_up     = new Vector3dSdo();

    /** A copy that later camera moves leave unchanged. */
    public ViewpointSdo cloneViewpoint()
    {
      ViewpointSdo vp = new ViewpointSdo();
      vp.m_eye.set(m_eye);
      vp.m_center.set(m_center);
      vp.m_up.set(m_up);
      return vp;
    }
  }

  /** Milliseconds between two frames of a flight. */
  private static final long FRAME_MILLIS = 40;

  private final DbSrid m_srid;

  public Vis3dNavigation(DbSrid srid)
  {
    m_srid = srid;
  }

  /**
   * Writes the J3d global form of an SDO eye, center and up into the last three arguments.
   */
  public void tfmSdoToJ3dGlobalCS(Point3dSdo eye, Point3dSdo center, Vector3dSdo up,
                                  Point3dJ3dGlobal eyeOut, Point3dJ3dGlobal centerOut, Vector3dJ3dGlobal upOut)
  {
    eyeOut.set(eye);
    centerOut.set(center);
    upOut.set(up);
  }

  /** Moves the camera straight to a stored viewpoint. */
  public void lookAt(DbViewpoint viewpoint)
  {
    WrapVis3D.WRAPPER.setSdoViewpoint(viewpoint.m_sdoEye, viewpoint.m_sdoCenter, viewpoint.m_sdoUp, this);
  }

  /**
   * Flies the camera from the current to the destination eye, center and up in duration
   * milliseconds, interpolating linearly; blocks the caller until the flight ends when wait is set.
   */
  public void interpolateSdoAnimation(Point3dSdo eyeCurr, Point3dSdo centerCurr, Vector3dSdo upCurr,
                                      Point3dSdo eyeDest, Point3dSdo centerDest, Vector3dSdo upDest,
                                      final long duration, boolean wait)
  {
    final Point3dSdo e0 = new Point3dSdo(eyeCurr.x, eyeCurr.y, eyeCurr.z);
    final Point3dSdo c0 = new Point3dSdo(centerCurr.x, centerCurr.y, centerCurr.z);
    final Vector3dSdo u0 = new Vector3dSdo(upCurr.x, upCurr.y, upCurr.z);
    final Point3dSdo e1 = new Point3dSdo(eyeDest.x, eyeDest.y, eyeDest.z);
    final Point3dSdo c1 = new Point3dSdo(centerDest.x, centerDest.y, centerDest.z);
    final Vector3dSdo u1 = new Vector3dSdo(upDest.x, upDest.y, upDest.z);
    Thread flight = new Thread("Vis3D flight")
    {
      @Override
      public void run()
      {
        long start = System.currentTimeMillis();
        while (true)
        {
          double t = duration <= 0 ? 1 : Math.min(1, (System.currentTimeMillis() - start) / (double) duration);
          Point3dSdo e = new Point3dSdo();
          Point3dSdo c = new Point3dSdo();
          Vector3dSdo u = new Vector3dSdo();
          e.interpolate(e0, e1, t);
          c.interpolate(c0, c1, t);
          u.interpolate(u0, u1, t);
          WrapVis3D.WRAPPER.setSdoViewpoint(e, c, u, Vis3dNavigation.this);
          if (t >= 1)
            return;
          try
          {
            Thread.sleep(FRAME_MILLIS);
          }
          catch (InterruptedException ie)
          {
            return;
          }
        }
      }
    };
    flight.start();
    if (wait)
    {
      try
      {
        flight.join();
      }
      catch (InterruptedException ie)
      {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public String toString()
  {
    return "Navigation in " + m_srid;
  }
}
