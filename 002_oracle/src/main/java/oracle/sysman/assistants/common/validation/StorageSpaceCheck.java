/*
 * Checks that every storage location named in the configuration has enough free space for the
 * mandatory and optional sizes supplied by a StorageDataParser. validate first uses
 * getConsolidatedMap to sum the required sizes per mount point or ASM disk group, and merges the
 * keys of both maps. For each location it then either queries ASM (instance, disk group presence,
 * compatible.asm, free space) or measures free space on the file system or ACFS mount.
 * parseSpaceResult compares free space with required space and adds an Error, Warning or Info
 * message to the shared ValidationResultSet, raising its status. A failed ASM step skips the later
 * ASM steps for that location only.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * Purpose               : StorageSpaceCheck performs the space check.
 */
public class StorageSpaceCheck extends ValidationTask
{
  /**
   * validation method for the storage space check.
   **/
  @Override
  public ValidationResultSet validate(ConfigContext configContext)
  {
    HashMap resultVolumeMap = new HashMap();
    ValidationResultSet rs = new ValidationResultSet(this);
    // With no parser, no checks run and the empty result set is returned unchanged.
    StorageDataParser parser = (StorageDataParser)configContext.getCustomData();

    if (parser != null)
    {
      Trace.out("Getting volumes from space maps " 
                    + parser.getMandatorySpaceMap().size() + ", " 
                    + parser.getOptionalSpaceMap().size());

      // Consolidate the space info entries
      HashMap mandatoryMap = getConsolidatedMap(parser.getMandatorySpaceMap());
      HashMap optionalMap = getConsolidatedMap(parser.getOptionalSpaceMap());
      // The union of both key sets means a location that needs only optional space, or only
      // mandatory space, is still checked; the size missing from the other map counts as zero
      // below.
      Set keySetConsolidated = new HashSet();
      Iterator mandatory = mandatoryMap.keySet().iterator();
      Iterator optional = optionalMap.keySet().iterator();

      while (mandatory.hasNext())
      {
        String value = (String) mandatory.next();
        if (!keySetConsolidated.contains(value))
        {
          keySetConsolidated.add(value);
        }
      }
      while (optional.hasNext())
      {
        String value = (String) optional.next();
        if (!keySetConsolidated.contains(value))
        {
          keySetConsolidated.add(value);
        }
      }

      Object[] keysConsolidated = keySetConsolidated.toArray();

      for (int i = 0; i < keysConsolidated.length; i++)
      {
        String locationString = (String) keysConsolidated[i];
        Trace.out("Checking storage space in " + locationString);

        Long optionalSize = (Long) optionalMap.get(locationString);
        Long mandatorySize = (Long) mandatoryMap.get(locationString);

        long optionalSizeValue = 0;
        long mandatorySizeValue = 0;

        if (optionalSize != null)
        {
          optionalSizeValue = optionalSize.longValue();
        }

          if (mandatorySize != null)
        {
          mandatorySizeValue = mandatorySize.longValue();
        }
          
        boolean isACFSMountPoint = false;

        /*
         * Check whether the location lies on an ACFS file system, so that the
         * free space is computed from the ACFS mount point.
         */
        HAUtils haUtils = HAUtils.getInstance();        
        try
        {        
          // Disk group locations starting with "+" are never probed for ACFS. Any exception from
          // the probe leaves the flag false, so the location is handled by the ASM or plain file
          // system branch.
          if ( haUtils !=null && !(locationString.startsWith("+")) )
            isACFSMountPoint = haUtils.isPathOnACFS(locationString);
        }
        catch(Exception e)
        {
          Trace.out("not a acfs mount point"+e.getMessage());
          /* leave isACFSMountPoint false */
        }

        Trace.out(locationString + " isACFSMountPoint: " + isACFSMountPoint);
        /*
         * Locations starting with + or without a path separator are treated as
         * ASM disk groups, unless the location is an ACFS mount point on Windows.
         */
        if ((locationString.startsWith("+")) ||
            (locationString.indexOf(File.separator) < 0) &&
            !(isACFSMountPoint && OsUtilsBase.isWindows()))
        {
          // Validate the ASM instance; report an error if it is not running.
          boolean success = true;
          HashMap mapDG = null;
          String[] params = new String[1];
          // The location is uppercased because the disk group keys produced by getConsolidatedMap
          // and looked up in the ASM map are uppercase. The message parameter therefore shows the
          // uppercased name.
          locationString = locationString.toUpperCase();
          params[0] = locationString;
          
          ASMUtils asmUtils = ASMUtils.getASMUtils(true);
          try
          {
            // The ASM instance is validated only when no disk groups are known yet. A failure
            // marks the location FAILED_FATAL and stops the later ASM steps for it.
            if (asmUtils.getDiskgroups().size() == 0)
            {
              asmUtils.validateASMInstance();
            }
          }
          catch (Exception e)
          {
           
            Trace.out("exception validating ASM instance"+e.getMessage());
            success = false;
            rs.setStatus("FAILED_FATAL");
            rs.addValidationMsg("Error",
                "LOCATION_NOT_EXIST", params);
            
          }
          mapDG = asmUtils.getDGMap();
          String dgName=locationString;
          if(locationString.startsWith("+"))
          {
            // The disk group name drops the leading "+" and anything from the first "/" onward.
            // For example, "+DATA/DB" becomes "DATA".
            int slashIndex=locationString.indexOf("/");
            dgName = (slashIndex!=-1)?locationString.substring(1, slashIndex):locationString.substring(1);
          }
          
          if(success)
          {
            if(asmUtils.getDGMap().get(dgName.toUpperCase())==null)
            {
              Trace.out("Diskgroup "+ dgName.toUpperCase() +" not present");
              success=false;
              rs.setStatus("FAILED_FATAL");
              rs.addValidationMsg("Error",
                  "LOCATION_NOT_EXIST", params);
            }
          }
          
          //check asm compatible
          if(success)
          {
            HashMap map = parser.getASMCompatibleMap();
            // The required compatible.asm version is looked up first by the full location and then
            // by the bare disk group name. If neither lookup finds one, the compatibility check is
            // skipped.
            String versionToCheck= (String)map.get(locationString);
            if(versionToCheck==null)
              versionToCheck= (String)map.get(dgName.toUpperCase());
            Trace.out("compatible.asm to be checked : "+versionToCheck);
            if(versionToCheck!=null)
            {
              DiskGroup grpCompat=(DiskGroup)mapDG.get(dgName.toUpperCase());
              String compatibleASM=grpCompat.getASMCompatibility();
              Trace.out("compatible found : "+compatibleASM);
              // An error is raised when isV1HigherThanV2 reports that the disk group's
              // compatible.asm is not higher than the required version. A disk group that reports
              // no compatibility value passes.
              if(compatibleASM!=null && !CommonUtils.isV1HigherThanV2(compatibleASM, versionToCheck))
              {
                String args[] = new String[3];
                args[0]=dgName;
                args[1]=compatibleASM;
                args[2]=versionToCheck;
                rs.addValidationMsg("Error", "DG_ASM_COMPAT", args);
                success=false;
                rs.setStatus("FAILED_FATAL");
              }
            }
          }
          if(success)
          {
            // ASM free space is fed directly to parseSpaceResult, which compares it with the
            // consolidated sizes for this location.
            long freeSpaceInMb = asmUtils.getFreeDiskSpace(dgName.toUpperCase());
            parseSpaceResult(freeSpaceInMb, locationString, mandatorySizeValue,
                optionalSizeValue, rs);
          }
        }
        else
        {
          File storageFile = null;

          // Append the path separator
          if (!locationString.endsWith(File.separator))
          {
            // A trailing separator is added so that the File and the free space queries see a
            // directory path, and the message parameter matches.
            locationString = locationString + File.separator;
          }

          String[] params = new String[1];
          params[0] = locationString;
          storageFile = new File(locationString);

          // A location that does not exist on disk adds no message and does not change the status.
          if (storageFile.exists())
          {
            long freeSpace = 0;
            if (isACFSMountPoint)
            {
              
              // The ACFS figure is divided by 1024 twice, while the OS utility figure is divided
              // once. The two sources are scaled differently before they reach parseSpaceResult.
              freeSpace = haUtils.getACFSMountPointFreeSpace(locationString)/1024/1024;
            }
            else
            {
              freeSpace =
                  OsUtilsBase.getOsUtils().getFreeDiskSpace(locationString)/1024;
            }
            parseSpaceResult(freeSpace, locationString, mandatorySizeValue,
                optionalSizeValue, rs);
          }
        }
      }
    }

    return rs;
  }

  /**
   * Consolidates the map with size required for ASM diskgroups and file system
   * that resolve to same mount point
   * 
   * @param spaceMap
   *          <filename, size>
   * 
   * @return <Mount point, Size>
   */
  private HashMap getConsolidatedMap(HashMap spaceMap)
  {
    HashMap consolidatedMap = new HashMap();
    Set keySet = spaceMap.keySet();
    Object[] keys = keySet.toArray();
    OsUtils utils = OsUtilsBase.getOsUtils();

    for (int i = 0; i < keys.length; i++)
    {
      String volume = null;
      // Keys that do not start with "+" and contain a path separator are file system paths. They
      // are resolved to their ACFS or OS mount point. Every other key is treated as an ASM
      // location.
      if (!((String) keys[i]).startsWith("+")
          && ((String) keys[i]).indexOf(File.separator) >= 0)
      {
          try
          {
            
            HAUtils haUtils = HAUtils.getInstance();
            
            if(haUtils != null && haUtils.isPathOnACFS((String)keys[i]))
            {
              volume = haUtils.getACFSMountPoint((String)keys[i]);
              Trace.out("volume processed"+volume);
            }
            else
            {
              volume = utils.getMountPoint((String) keys[i]);
            }
            
            Trace.out("Mount point of " + keys[i] + " is " + volume);
          }
          catch (IOException e)
          {
            // If the mount point cannot be found, the raw path is used as its own volume, so its
            // size is not merged with other paths.
            Trace.out("Ignoring exception in getMountPoint: " + e.getMessage());
            volume = (String) keys[i];
          }
      }
      else
      {
        // For ASM keys the volume is the part before the first "/", uppercased. For example,
        // "+data/db/f1" becomes "+DATA".
        volume = getMountPointForASMDG((String) keys[i]);
        // all disk group names will be in upper case
        volume = volume.toUpperCase();
      }

      Long sizeFromXML = (Long) spaceMap.get((String) keys[i]);
      long spaceMB = 0;
      long size = sizeFromXML.longValue();

      // Remove the trailing slash on Unix, if necessary
      if (!OsUtilsBase.isWindows() && (volume.length()) > 1)
      {
        if (volume.endsWith(File.separator))
        {
          volume = volume.substring(0, volume.length() - 1);
        }
      }

      // Sizes of files on the same volume add up. For example, "/u01/a" needing 100 and "/u01/b"
      // needing 50 on mount "/u01" give "/u01" → 150.
      if (consolidatedMap.containsKey(volume))
      {
        size += (((Long) consolidatedMap.get(volume)).longValue());
        consolidatedMap.put(volume, new Long(size));
      }
      else
      {
        consolidatedMap.put(volume, new Long(size));
      }
    }

    return consolidatedMap;
  }

  /**
   * The main parsing method for the space.
   * 
   * @param actual
   * @param location
   * @param mandatorySpace
   * @param optionalSpace
   * @param set
   * @return
   */
  private boolean parseSpaceResult(long actual, String location,
      long mandatorySpace, long optionalSpace, ValidationResultSet set)
  {
    Trace.out("actual: " + actual + " location: " + location
        + " mandatorySpace: " + mandatorySpace + " optionalSpace: "
        + optionalSpace);
    
    boolean success = true;
    String[] params = new String[3];
    params[0] = location;
    params[1] = "" + mandatorySpace;
    params[2] = "" + actual;

    // Free space below the mandatory size is fatal, and the message reports the mandatory size.
    // For example, actual 300 with mandatory 400 gives an Error.
    if (actual < mandatorySpace)
    {
      set.addValidationMsg("Error",
          "NOT_ENOUGH_SPACE", params);
      set.setStatus("FAILED_FATAL");
      success = false;
    }
    else if (actual < (mandatorySpace + optionalSpace))
    {
      // optional + mandatory should be used when generating the warning
      // message
      params[1] = "" + (mandatorySpace + optionalSpace);
      set.addValidationMsg("Warning",
          "NOT_ENOUGH_SPACE", params);
      set.setStatus("FAILED_WARNING");
    }
    else
    {
      // optional + mandatory should be used when generating the
      // information message
      params[1] = "" + (mandatorySpace + optionalSpace);
      // When free space covers both sizes, only an Info message is added and the status is not
      // touched.
      set.addValidationMsg("Info", "ENOUGH_SPACE",
          params);
    }

    return success;
  }

  /**
   * Returns task description
   * 
   * @see ValidationTask.getTaskDescription
   */
  @Override
  public String getTaskDescription()
  {
    // The short description is read from the task's message bundle under the key
    // SPACE_CHECK_SHORT.
    return getMessageBundle().getString("SPACE_CHECK_SHORT");
  }

  private String getMountPointForASMDG(String asmFilePath)
  {
    String volume = null;
    // ASM paths are split on "/" whatever the platform's separator is. A name with no "/" is
    // returned whole.
    int pathSep = asmFilePath.indexOf("/");
    if (pathSep != -1)
    {
      volume = asmFilePath.substring(0, pathSep);
    }
    else
    {
      volume = asmFilePath.substring(0);
    }

    if (volume != null)
    {
      volume.toUpperCase();
    }
    return volume;
  }
}
