/*
 * Checks that candidate ASM disks hold the same number of allocation units, either among
 * themselves or against the first member of an existing disk group, and converts AU sizes between
 * the forms callers pass around. All public checks funnel into one private check. It first fills
 * in unknown (zero) disk sizes from a kfod size map, loaded at most once per call, and then
 * compares each disk's size divided by the AU size. Looked-up sizes are written back into the
 * caller's disk models.
 */
package oracle.sysman.assistants.usmca.util;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.usmca.model.UsmcaDiskModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.service.UsmcaService;
import oracle.sysman.assistants.util.KfodUtil;

public class UsmcaValidations
{

  /**
   * Number of bytes in one megabyte, used to convert AU sizes given in bytes.
   */
  public static int ONE_MB = 1048576;

  /**
   * This is a method to check if a group of disks are of equal size
   * 
   * @param model
   * @param diskString
   * @param disksModel
   * @param auSizePower - AU size
   * @param isExadata
   * @return
   */
  public static boolean isSizeOfDiskEqual(UsmcaModel model, String diskString, ArrayList<UsmcaDiskModel> disksModel, 
      int auSizePower, boolean isExadata)
  {
    String diskGroupName = null;
    // Checks without a disk group name, which is passed on as null to the kfod lookup.
    return isSizeOfDiskEqual(model, diskGroupName, diskString, disksModel, auSizePower, isExadata);
  }

  /**
   * This is a method to check if a group of disks are of equal size
   * 
   * @param model
   * @param diskGroupName
   * @param diskString
   * @param disksModel
   * @param auSizePower - AU size
   * @param isExadata
   * @return
   */
  public static boolean isSizeOfDiskEqual(UsmcaModel model, String diskGroupName, String diskString, ArrayList<UsmcaDiskModel> disksModel,
      int auSizePower, boolean isExadata)
  {
    // -1 tells the private check to take the baseline AU count from the first disk.
    return isSizeOfDiskEqual(model, diskGroupName, diskString, disksModel, -1, auSizePower, isExadata);
  }

  /**
   * This is a method to check if a group of disks are of equal size
   * (based on AU coefficient auSize)
   * 
   * @param model
   * @param diskGroupName
   * @param diskString
   * @param disksModel
   * @param diskSize - common number of AUs, or -1 to take it from the first disk
   * @param auSizePower - AU size
   * @param isExadata
   * @return
   */
  private static boolean isSizeOfDiskEqual(UsmcaModel model, String diskGroupName, String diskString, ArrayList<UsmcaDiskModel> disksModel,
      int diskSize, int auSizePower, boolean isExadata)
  {
    int commonSize = diskSize;
    int auSize = getAUSize(auSizePower, isExadata);
    HashMap sizeOfDisks = null;
    // Fill in sizes of disks with unknown (zero) size using kfod
    for(UsmcaDiskModel diskToAdd : disksModel)
    {
      if(diskToAdd.getSize() == 0)
      {
        // The kfod map is loaded only when some disk has an unknown size, and then at most once
        // for the whole list.
        if(sizeOfDisks == null)
        {
          sizeOfDisks = loadDisksSizeUsingKfod(diskGroupName, diskString);
        }
        // Disks missing from the map or with a non-numeric entry get size 0 and are compared as
        // such.
        int size = lookUpDiskSize(sizeOfDisks,diskToAdd.getDiskPath());
        diskToAdd.setSize(size);
      }
    }
    for(UsmcaDiskModel diskToAdd : disksModel)
    {
      if(commonSize == -1)
      {
        // retrieve the 1st disk and save the 1st size
        commonSize = (int)Math.floor(diskToAdd.getSize() / auSize);
      }
      else
      {
        // Number of AUs of this disk.
        int blocks = (int)Math.floor(diskToAdd.getSize() / auSize);

        // fail on any block mismatch.
        if(commonSize != blocks)
        {
          return false;
        }
      }
    }
    // An empty list or a single disk always passes.
    return true;
  }

  /**
   * This is a method to check if a group of disks are of equal size & equal to
   * member of diskgroup
   * 
   * @param model
   * @param diskGroupName
   * @param diskString
   * @param disksModel
   * @param auSize - AU size in bytes
   * @return
   */
  public static boolean isSizeOfDiskEqualAndEqualToDiskMembers(UsmcaModel model, String diskGroupName, String diskString,
      ArrayList<UsmcaDiskModel> disksModel, int auSize)
  {
    int commonSize = -1;
    ArrayList diskList = null;
    // The AU size arrives in bytes and is turned into megabytes, the unit of the disk sizes, so
    // 4194304 becomes 4.
    auSize = auSize / ONE_MB;
    try
    {
      // Any failure while fetching or converting the group's members makes the whole check return
      // false.
      diskList = UsmcaService.getInstance().fetchDisks(model, 2, diskGroupName);
      if(diskList != null && diskList.size() > 0)
      {
        commonSize = ((UsmcaDiskModel)diskList.get(0)).getSize();
        // A first member of 10240 then gives a baseline of 2560 AUs of 4 megabytes.
        commonSize = (int)Math.floor(commonSize / auSize);
      }
    }
    catch(Exception e)
    {
      return false;
    }
    // With no existing members the baseline stays -1 and comes from the first new disk; the
    // megabyte AU size is nonzero, so getAUSize uses it unchanged.
    return isSizeOfDiskEqual(model, diskGroupName, diskString, disksModel, commonSize,auSize,false);
  }

  /**
   * Loads size of all disks using kfod. return a map whose key is disk path and value is disk size
   * 
   * @param diskGroup
   * @param diskString
   * @return
   */
  private static HashMap loadDisksSizeUsingKfod(String diskGroup, String diskString)
  {
    // ORACLE_HOME is read from a JVM system property, not from the environment.
    String oracleHome = System.getProperty("ORACLE_HOME");
    return KfodUtil.getSizeOfDisksMap(oracleHome,diskGroup,diskString);
  }

  /**
   * Looks up disk size from disksMap for a disk.
   * 
   * @param disksMap
   * @param diskPath
   * @return size of a disk
   */
  private static int lookUpDiskSize(HashMap disksMap, String diskPath)
  {
    int size = 0;
    if(disksMap != null && disksMap.containsKey(diskPath))
    {
      // Map values are expected to be Strings holding a plain integer.
      String sDiskSize = (String)disksMap.get(diskPath);
      try
      {
        size = Integer.parseInt(sDiskSize);
      }
      catch(NumberFormatException e)
      {
        size = 0;
      }
    }
    return size;
  }

  /**
   * Returns AU SIZE to be used for creating diskgroup
   * 
   * @param auSizePower
   * @param isExadata
   * @return
   */
  private static int getAUSize(int auSizePower, boolean isExadata)
  {
    // A nonzero value is used as given; 0 selects 4 for Exadata and 1 otherwise.
    if(auSizePower != 0)
    {
      return auSizePower;
    }
    if(isExadata)
      return 4;
    
    return 1;
  }

  /**
   * Returns AU SIZE in String to be passed as input parameter to retrieve disks which are ready to add.
   * 
   * @param auSizePower
   * @param isExadata
   * @return au in String format.
   */
  public static String getStringAUBlockSize(int auSizePower, boolean isExadata)
  {
    return String.valueOf(getAUSize(auSizePower, isExadata)); 
  }
  
  /**
   * Returns AU SIZE IN MB in String to be passed as input parameter to retrieve disks which are ready to add.
   * @param auSize
   * @return
   */
  public static String getStringAUMBSize(int auSize)
  {
    // Integer division, so 2097152 gives "2" and anything under one megabyte gives "0".
    return String.valueOf(auSize/ONE_MB); 
  }
  
  /**
   * Returns AU size exact number
   * @param auSize
   * @return
   */
  public static int getExactAUSize(int auSize)
  {
    // Values under one megabyte are read as a count of megabytes, so 4 becomes 4194304; 1048576 or
    // more is already in bytes and returned unchanged.
    if(auSize < ONE_MB)
    {
      return auSize*ONE_MB;
    }
    else
    {
      return auSize;
    }
  }
}
