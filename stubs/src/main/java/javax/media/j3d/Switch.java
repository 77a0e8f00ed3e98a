/*
 * Stand-in for the 3D renderer's switch node (javax.media.j3d), for the 3D viewer of 005
 * oracle.spatial.sdovis3d: a group node that shows one of its children.
 */
package javax.media.j3d;

/** Renderer stand-in: which child of a group is shown. */
public class Switch
{
  private int m_whichChild;

  /** A switch showing the given child. */
  public Switch(int whichChild)
  {
    m_whichChild = whichChild;
  }

  public int getWhichChild()
  {
    return m_whichChild;
  }
}
