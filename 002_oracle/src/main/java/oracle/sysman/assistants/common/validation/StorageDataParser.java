/*
 * The storage data the storage checks work on: the locations that must be shared, the space
 * (MB) each location needs (mandatory and optional), and the compatible.asm each disk group
 * location needs. Callers fill it and hand it to the checks as the context's custom data.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.common.cfgdata.CustomData;

/**
 * Storage locations and their needs, for SharedStorageCheck and StorageSpaceCheck.
 */
public class StorageDataParser extends CustomData
{
  private ArrayList m_volumes = new ArrayList();
  private HashMap m_mandatory = new HashMap();
  private HashMap m_optional = new HashMap();
  private HashMap m_asmCompatible = new HashMap();

  /** The locations (paths or +DISKGROUP) that must be shared by the nodes. */
  public ArrayList getVolumesList()
  {
    return m_volumes;
  }

  /** Sets the locations to be shared. */
  public void setVolumesList(ArrayList volumes)
  {
    m_volumes = volumes;
  }

  /** Location to the MB it must have free. */
  public HashMap getMandatorySpaceMap()
  {
    return m_mandatory;
  }

  /** Sets the mandatory sizes. */
  public void setMandatoryMap(HashMap map)
  {
    m_mandatory = map;
  }

  /** Location to the MB it should have free besides the mandatory size. */
  public HashMap getOptionalSpaceMap()
  {
    return m_optional;
  }

  /** Sets the optional sizes. */
  public void setoptionalMap(HashMap map)
  {
    m_optional = map;
  }

  /** Disk group location or name (upper case) to the compatible.asm it needs. */
  public HashMap getASMCompatibleMap()
  {
    return m_asmCompatible;
  }
}
