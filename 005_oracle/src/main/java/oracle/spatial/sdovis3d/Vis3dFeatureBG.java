/*
 * Scene graph node of one feature of the 3D viewer: the feature's tuple, the node of its parent
 * feature (null at the top) and the switch above it that selects whether it is shown.
 */
package oracle.spatial.sdovis3d;

import javax.media.j3d.Switch;

/** Feature node of the scene graph. */
public class Vis3dFeatureBG
{
  private final SdoIterator.Sdo3dTuple m_tuple;
  private final Vis3dFeatureBG m_parent;
  private final Switch m_parentSwitch;

  public Vis3dFeatureBG(SdoIterator.Sdo3dTuple tuple, Vis3dFeatureBG parent, Switch parentSwitch)
  {
    m_tuple = tuple;
    m_parent = parent;
    m_parentSwitch = parentSwitch;
  }

  public SdoIterator.Sdo3dTuple getTuple()
  {
    return m_tuple;
  }

  public Vis3dFeatureBG getParentFeatureBG()
  {
    return m_parent;
  }

  public Switch getParentSwitch()
  {
    return m_parentSwitch;
  }
}
