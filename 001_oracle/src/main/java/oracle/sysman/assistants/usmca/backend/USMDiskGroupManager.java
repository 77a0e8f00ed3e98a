/*
 * Runs disk group administration against an ASM instance by building SQL text and sending it
 * through the SQL engine held by the owning USMInstance, and reports every outcome through the
 * shared UsmcaModel status text and status type. Construct the manager, then call initialize,
 * which copies the model, engine, SID and home from the instance; every other method reads those
 * fields. Most public operations walk the disk groups listed in the model, run doPreliminaryChecks
 * first, add one message per group separated by blank lines, and finish with status type 0 when
 * all groups succeeded or 3 when any failed. Fetch methods turn pipe-delimited rows from v$asm
 * views into model objects, mapping the USMCA_NULL placeholder back to empty strings. AFD disk
 * listing opens its own short-lived SQL*Plus connection, so its session-level asm_diskstring
 * change is made on that connection and not on the shared engine.
 */
package oracle.sysman.assistants.usmca.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupModel;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions;
import oracle.sysman.assistants.usmca.model.UsmcaDiskModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaOFSOptions;
import oracle.sysman.assistants.usmca.model.UsmcaTemplatesModel;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeOptions;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.util.UsmcaCommandsUtil;
import oracle.sysman.assistants.usmca.util.UsmcaUtil;
import oracle.sysman.assistants.usmca.util.UsmcaValidations;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

/**
 * It represents a Disk Group Manager
 * 
 */

public class USMDiskGroupManager
{

  /**
   * m_usmInstance : Reference of USMInstance
   */
  protected USMInstance m_usmInstance;

  /**
   * m_usmcaModel : Reference of UsmcaModel
   */
  protected UsmcaModel m_usmcaModel;

  /**
   * m_sqlEngine : Reference of SQLEngine
   */
  protected SQLEngine m_sqlEngine;

  /**
   * m_asmSID : ASM instance SID
   */
  private String m_asmSID;

  /**
   * m_oracleHome : ASM home
   */
  protected String m_oracleHome;

  /**
   * m_logger : Reference of UsmcaLogger
   */
  private UsmcaLogger m_logger;

  /**
   * Rebuilt on each createDiskGroups(boolean) call after the diskstring step. It maps each disk
   * group name from the model to a Boolean that is true when creating that group failed. A later
   * group with the same name overwrites the earlier entry.
   */
  protected HashMap m_errorMap = null;

  /**
   * Constructor that takes an USMInstance as a parameter
   * 
   * @param usmInstance
   */
  public USMDiskGroupManager(USMInstance usmInstance)
  {
    // Only the instance and a logger are set here. The model, engine, SID and home stay null until
    // initialize runs, so every other method depends on initialize having been called first.
    m_usmInstance = usmInstance;

    m_logger = new UsmcaLogger(this.getClass().getName());
  }

  /**
   * Gets all the handles from the USMInstance
   */
  public void initialize()
  {
    // The handles are copied by reference at call time. If the instance later swaps its engine or
    // model, this manager keeps using the old ones until initialize is called again.
    m_usmcaModel = m_usmInstance.m_usmcaModel;
    m_sqlEngine = m_usmInstance.m_sqlEngine;
    m_asmSID = m_usmInstance.m_asmSID;
    m_oracleHome = m_usmInstance.m_oracleHome;
  }

  /**
   * Creates disk group
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void createDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Passing false means the preliminary checks run, and a disk group whose name already exists
    // is reported as a failure rather than mounted.
    createDiskGroups(false);
  }

  /**
   * Creates disk groups. If localOnly is true, the preliminary checks are skipped and an already existing
   * disk group leads to mounting the disk groups locally instead of an error
   * 
   * @param localOnly
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void createDiskGroups(boolean localOnly) throws SQLFatalErrorException, InterruptedException
  {
    // Processes each group independently: a failure on one group is recorded and the loop moves
    // on. The overall status type is therefore decided only after every group has been tried.
    final String methodName = "createDiskGroups";

    m_logger.logEntry(methodName);

    // Run the preliminary checks on the ASM instance
    if ((!localOnly) && (!m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    // The disk group model supplies both the list of groups to create and the diskstring settings
    // used in the block below.
    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();

    ArrayList diskgroups = dgModel.getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // The diskstring is updated once, before any group is handled. If the update throws, the
    // method returns with status type 3 and no group is attempted. m_errorMap is only rebuilt
    // after this block, so it keeps the contents from the previous call.
    if (dgModel.isDiskStringUpdate())
    {
      try
      {
        String diskString = dgModel.getDiskString();
        m_logger.logInfo("Diskstring in createDG to be updated: " + diskString);
        m_usmInstance.updateASMParameter("asm_diskstring", diskString, false);
      }
      catch (SQLFatalErrorException ex)
      {
        // Both catch blocks build the same status: the CONFIGURE_PARAMETER_FAILURE text naming
        // asm_diskstring, a newline, then the exception message.
        message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CONFIGURE_PARAMETER_FAILURE", new
          String[]{"asm_diskstring"});
        message += "\n" + ex.getMessage();
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);

        m_logger.logException(methodName, ex.getMessage(), ex);

        return;
      }
      catch (Exception ex)
      {
        message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CONFIGURE_PARAMETER_FAILURE", new
          String[]{"asm_diskstring"});
        message += "\n" + ex.getMessage();
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);

        m_logger.logException(methodName, ex.getMessage(), ex);

        return;
      }
    }

    // A fresh map on every call keeps results from an earlier run out of this one.
    m_errorMap = new HashMap();

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // n is read once, before the loop. Each finally block records the group's outcome in
    // m_errorMap and adds a blank line after every group except the last. For three groups the
    // status reads message one, blank line, message two, blank line, message three.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      // Reset to false for each group and written to m_errorMap in the finally block, so every
      // group gets its own entry.
      boolean diskGroupError = false;

      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);
        diskGroupName = dgOpts.getDiskGroupName();

        // If there is a diskgroup with the same name, then don't proceed with creation.
        if (diskGroupExists(diskGroupName))
        {
          // In case of local only configuration, mount the diskgroups
          if (localOnly)
          {
            // Mount all the diskgroups locally
            mountDiskGroups();
            // In localOnly mode the first group that already exists ends the whole method.
            // mountDiskGroups and updateDiskGroupAttributes each walk the full model list and set
            // their own status. This method then replaces that status with the overall success
            // text and type 0 and returns, so the remaining groups are not looked at. The finally
            // block still runs on this return: it records false for this group and may append a
            // blank line.
            updateDiskGroupAttributes();
            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "CREATE_DISKGROUPS_SUCCESS",
              new String[]{UsmcaLogger.LOG_FILE});

            m_logger.logInfo(message);

            m_usmcaModel.setStatus(message);
            m_usmcaModel.setStatusType(0);

            return;
          }

          // Without localOnly, an existing name counts as a failure. Two messages are appended,
          // the generic creation failure and then the already-exists reason, the group is marked
          // true in m_errorMap, and the loop continues; the finally block writes the same true
          // value again.
          isError = true;

          message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "CREATE_DISKGROUP_FAILURE", new
            String[]{diskGroupName});

          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n");

          m_logger.logInfo(message);

          message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISKGROUP_ALREADY_EXISTS", new
            String[]{diskGroupName});

          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

          m_logger.logInfo(message);

          diskGroupError = true;

          m_errorMap.put(diskGroupName, diskGroupError);

          continue;
        }

        // if redundancy is not EXTERNAL, perform size check
        if ((dgOpts.getRedundancy() != null) && (!"EXTERNAL".equalsIgnoreCase(dgOpts.getRedundancy()) && (!"EXTERN".equalsIgnoreCase(dgOpts.
          getRedundancy()))))
        {
          // If the size of all the disks are not equal, don't proceed
          ArrayList<UsmcaDiskModel> disks = dgOpts.getDiskList();
          // The equal-size check below runs only when redundancy is set and is neither EXTERNAL
          // nor EXTERN, ignoring case. The Exadata flag changes both the validation and the AU
          // size text used in the error message.
          boolean b_anyExadataDisk = UsmcaUtil.isExadataDiskPresent(disks);

          // When the AFD driver is loaded, the validation receives null instead of the model's ASM
          // diskstring.
          String diskString = null;
          if (!m_usmcaModel.isAFDDriverLoaded())
          {
            diskString = dgModel.getDiskString();
          }

          // isSizeOfDiskEqual compares the selected disks using the requested allocation unit
          // size. When it returns false, no SQL is issued for this group, isError is set so the
          // final status type becomes 3, and the loop continues with the next group.
          if (!UsmcaValidations
            .isSizeOfDiskEqual(m_usmcaModel, diskString, dgOpts.getDiskList(), dgOpts.getAllocationUnitSize(), b_anyExadataDisk))
          {

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DIFFERENT_ASM_MEMBER_DISK_SIZE",
                            new String[]{UsmcaValidations.getStringAUBlockSize(dgOpts
                            .getAllocationUnitSize(), b_anyExadataDisk)});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

            m_logger.logInfo(message);
            isError = true;
            diskGroupError = true;
            continue;
          }
        }

        // Labels are assigned before createLabel runs, so createLabel can write them to the disks.
        // Both steps act only when the AFD driver is loaded. Any label set here also changes the
        // SQL, because getDiskClause puts the label, prefixed with AFD:, in place of the disk
        // path.
        if(dgOpts.isAutoLabel())
        {
          autoAssignDiskLabels(dgOpts);
        }

        // If createLabel throws, the exception is caught below as a creation failure for this
        // group, and the CREATE statement is never run.
        if(dgOpts.isCreateLabel())
        {
          String savedStatus = m_usmcaModel.getStatus();
          try
          {
            createLabel(dgOpts);
          }
          finally
          {
            m_usmcaModel.setStatus(savedStatus);
          }
        }

        // Proceed with the creation of diskgroup
        String sql = getCreateDiskgroupSQL(dgOpts);
        // The statement is logged before execution, so a failing statement still appears in the
        // log.
        m_logger.logInfo("CREATE DISKGROUP SQL: " + sql);
        m_sqlEngine.executeSql(sql);

        // The success text is appended with no newline; the finally block adds the blank-line
        // separator between groups.
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "CREATE_DISKGROUP_SUCCESS", new
          String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        // The failure status for this group is the creation failure text, a newline, and the
        // database error message. isError and diskGroupError make the group count as failed both
        // in the overall status type and in m_errorMap.
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "CREATE_DISKGROUP_FAILURE", new
          String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);

        diskGroupError = true;
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "CREATE_DISKGROUP_FAILURE", new
          String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);

        diskGroupError = true;
      }
      finally
      {
        m_errorMap.put(diskGroupName, diskGroupError);

        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      // Status type 0 only when no group failed. A single failure anywhere gives 3 for the whole
      // run, while the status text still holds the per-group detail.
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * It constructs the disk-clause for the given a disk group
   * 
   * @param dgOpts
   * @return
   */
  protected String getDiskClause(UsmcaDiskGroupOptions dgOpts)
  {
    // Builds the disk part of CREATE DISKGROUP and ALTER DISKGROUP ADD. Disks without a failgroup
    // go into one DISK list, quorum disks without a failgroup into one QUORUM DISK list, and disks
    // with a failgroup are collected per failgroup name. Output order is the plain list, the
    // quorum list, then the failgroups in HashMap iteration order, not input order. Example: /d1
    // with no failgroup, plus /d2 and /d3 in FG1 with /d3 quorum, gives " DISK '/d1'" followed by
    // " QUORUM FAILGROUP FG1 DISK '/d2', \n'/d3'".
    HashMap failGroups = new HashMap();

    ArrayList<String> quorumFailGroups = new ArrayList<String>();

    StringBuffer defaultFailGroup = new StringBuffer();

    StringBuffer defaultQuorumFailGroup = new StringBuffer();

    StringBuffer diskStr = null;

    ArrayList diskList = dgOpts.getDiskList();

    for (int j = 0, m = diskList.size(); j < m; j++)
    {
      diskStr = new StringBuffer();
      UsmcaDiskModel diskModel = (UsmcaDiskModel) diskList.get(j);
      String label = diskModel.getLabel();
      // A non-blank label gets AFD: in front unless it already contains AFD: somewhere. The test
      // is contains, not startsWith. For example DATA1 becomes AFD:DATA1, while AFD:DATA1 stays as
      // it is.
      if ((label!=null) && (label.trim().length()>0) && (!label.contains("AFD:")))
      {
        label = "AFD:" + label;
      }

      // Disk Path
      String diskPath = (label!=null) && (label.trim().length()>0)? label : diskModel.getDiskPath();
      // A non-blank label replaces the path entirely; a null or all-space label falls back to the
      // disk path. The chosen value is always single-quoted.
      diskStr.append("'").append(diskPath).append("'");

      // Disk Name
      String diskName = diskModel.getDiskName();
      // NAME is written only for a non-empty name. fetchDisks maps a missing name to "", so disks
      // fetched without a name produce no NAME clause.
      if (diskName != null && !diskName.equals(""))
      {
        diskStr.append(" NAME ");
        diskStr.append(diskName);
        diskStr.append(" ");
      }

      // Disk Size
      int size = diskModel.getSize();
      // Size is in megabytes. For example, 1024 produces " SIZE 1024M ", while 0 leaves the clause
      // out.
      if (size != 0)
      {
        diskStr.append(" SIZE ");
        diskStr.append(size + "M");
        diskStr.append(" ");
      }

      // Force option
      if (diskModel.useForce())
      {
        // FORCE is added per disk, so it can be mixed within one list.
        diskStr.append(" FORCE ");
      }

      // Fail group
      String failGroup = diskModel.getFailGroup();
      // The quorum flag is read per disk but applied per failgroup: if any one disk of a named
      // failgroup is quorum, the whole failgroup is emitted as QUORUM FAILGROUP.
      boolean bQuorum = diskModel.isQuorum();

      if (failGroup != null && !failGroup.equals(""))
      {
        if (bQuorum)
        {
          // The list may hold the same failgroup more than once when several of its disks are
          // quorum; it is only queried with contains, so repeats change nothing.
          quorumFailGroups.add(failGroup);
        }

        // Disks of the same failgroup are joined with a comma and a newline in input order; the
        // first disk of a failgroup starts a new map entry.
        String previous = (String) failGroups.get(failGroup);

        if (previous == null)
        {
          failGroups.put(failGroup, diskStr.toString());
        }
        else
        {
          failGroups.put(failGroup, previous + ", \n" + diskStr.toString());
        }
      }
      else if (bQuorum)
      {
    	// The keyword is written once, before the first quorum disk; later quorum disks are only
    	// preceded by a comma and newline.
    	if (defaultQuorumFailGroup.length() == 0)
    	{
    	  defaultQuorumFailGroup.append(" QUORUM DISK ");
    	}
    	else
    	{
    	  defaultQuorumFailGroup.append(", \n");
    	}
    	defaultQuorumFailGroup.append(diskStr.toString());
      }
      else
      {
    	// The same first-entry rule applies to the plain disk list, which opens with " DISK ".
    	if (defaultFailGroup.length() == 0)
    	{
    	  defaultFailGroup.append(" DISK ");
    	}
    	else
    	{
    	  defaultFailGroup.append(", \n");
    	}
    	defaultFailGroup.append(diskStr.toString());
      }
    }

    // Either default buffer may be empty, so the clause can start directly with a FAILGROUP
    // section.
    StringBuffer diskClauses = new StringBuffer();

    diskClauses.append(defaultFailGroup.toString());
    diskClauses.append(defaultQuorumFailGroup.toString());

    // Create the disk clause
    if (failGroups.size() > 0)
    {
      // Each failgroup name is emitted once because the map has one entry per name.
      Iterator failGroupIterator = failGroups.keySet().iterator();

      while (failGroupIterator.hasNext())
      {
        String failGroup = (String) failGroupIterator.next();
        String diskClause = (String) failGroups.get(failGroup);

        // QUORUM must come before FAILGROUP in the clause, so it is appended first.
        if (quorumFailGroups.contains(failGroup))
        {
          diskClauses.append(" QUORUM");
        }

        diskClauses.append(" FAILGROUP ");
        diskClauses.append(failGroup);
        diskClauses.append(" DISK ");
        diskClauses.append(diskClause);
      }
    }

    // An empty disk list yields an empty string, which leaves the CREATE or ALTER statement with
    // no disks.
    return diskClauses.toString();
  }

  /**
   * It constructs the drop disk-clause for the given a disk group
   * 
   * @param dgOpts
   * @return
   */
  protected String getDropDiskClause(UsmcaDiskGroupOptions dgOpts)
  {
    // Builds the disk list for ALTER DISKGROUP DROP using disk names, not paths or labels, keeping
    // quorum disks apart. Example: normal disks A and B plus quorum disk Q give " DISK 'A','B'
    // QUORUM DISK 'Q'"; with no quorum disks only the DISK part appears.
    ArrayList diskList = dgOpts.getDiskList();

    StringBuffer diskClause = new StringBuffer();
    StringBuffer normalDiskClause = new StringBuffer();
    StringBuffer quorumDiskClause = new StringBuffer();

    String normalDelimit = "";
    String quorumDelimit = "";

    for (int j = 0, m = diskList.size(); j < m; j++)
    {
      UsmcaDiskModel diskModel = (UsmcaDiskModel) diskList.get(j);

      // Disk name
      String diskName = diskModel.getDiskName();

      // Each disk goes to exactly one of the two lists, chosen by its own quorum flag.
      boolean bQuorum = diskModel.isQuorum();

      if (bQuorum)
      {
        quorumDiskClause.append(quorumDelimit);
        quorumDiskClause.append("'").append(diskName).append("'");

        // The delimiter is empty for the first entry and a comma afterwards, so the list never
        // starts with a comma.
        quorumDelimit = ",";
      }
      else
      {
        normalDiskClause.append(normalDelimit);
        normalDiskClause.append("'").append(diskName).append("'");

        normalDelimit = ",";
      }
    }

    // A list is added only when it has entries, so an empty disk list returns an empty string.
    if (normalDiskClause.length() > 0)
    {
      diskClause.append(" DISK ").append(normalDiskClause);
    }

    if (quorumDiskClause.length() > 0)
    {
      diskClause.append(" QUORUM DISK ").append(quorumDiskClause);
    }

    return diskClause.toString();
  }

  /**
   * @return
   */
  public int createACFSDBHome()
  {
    // Returns -1 when the model names no DB home disk group; otherwise returns the overload's 0
    // for success or 1 for failure.
    UsmcaDiskGroupOptions diskGroup = m_usmcaModel.getUsmcaDiskGroupModel().getDBHomeDiskGroup();
    if (diskGroup != null)
    {
      return createACFSDBHome(diskGroup);
    }

    return -1;
  }

  /**
   * @param diskGroup
   */
  protected int createACFSDBHome(UsmcaDiskGroupOptions diskGroup)
  {
    // Creates a volume, fetches it back to learn its device, records the device in the disk group
    // model, and then creates an ACFS file system on it. The volume and OFS managers signal
    // failure through status type 3, not exceptions. So the status is checked after each call and
    // turned into an exception whose message is the status text, which sends every failure to the
    // single catch block below.
    final String methodName = "createACFSDBHome";

    m_logger.logEntry(methodName);

    m_usmcaModel.clearStatus();

    String dbHomeName = diskGroup.getDBHomeName();
    String diskGroupName = diskGroup.getDiskGroupName();
    String mountPoint = diskGroup.getDBHomeMountPoint();
    double dbHomeSize = diskGroup.getDBHomeSize();

    USMVolumeManager volumeManager = m_usmInstance.getVolumeManager();
    USMOFSManager ofsManager = m_usmInstance.getOFSManager();

    String volumeDevice = null;

    // Create volume
    // Read the DBHome size from the environment variable DBHOME_SIZE
    UsmcaVolumeOptions volume = new UsmcaVolumeOptions();
    volume.setVolumeName(dbHomeName);
    volume.setDiskGroup(diskGroupName);
    // The size unit is fixed to G. A DBHOME_SIZE environment variable overrides the model size
    // only when it parses to a positive number. For example, DBHOME_SIZE=12 gives a 12 G volume;
    // "abc" throws NumberFormatException and falls back to the model size, as do 0 and negative
    // values.
    volume.setSizeUnit("G");
    try
    {
      double size = 0;
      String envSize = System.getenv("DBHOME_SIZE");
      if ((envSize != null) && ((size = new Double(envSize).doubleValue()) > 0))
      {
        volume.setSize(size);
      }
      else
      {
        volume.setSize(dbHomeSize);
      }
    }
    catch (Exception ex)
    {
      volume.setSize(dbHomeSize);
    }

    try
    {
      // Each status check right after a manager call turns a status type of 3 into an exception,
      // so the steps that follow are skipped.
      volumeManager.createVolume(volume);
      if (m_usmcaModel.getStatusType() == 3)
      {
        throw new Exception(m_usmcaModel.getStatus());
      }

      // The fetched volume replaces the locally built one; only its device is used afterwards.
      volume = volumeManager.fetchVolume(dbHomeName, diskGroupName);
      if (m_usmcaModel.getStatusType() == 3)
      {
        throw new Exception(m_usmcaModel.getStatus());
      }

      // The device is stored in the model even when null. createDBHomeScript later reads it from
      // there when building the mount command.
      volumeDevice = volume.getVolumeDevice();

      m_usmcaModel.getUsmcaDiskGroupModel().setDBHomeVolumeDevice(volumeDevice);

      // With no device the file system step is skipped, yet the method still returns 0.
      if (volumeDevice != null)
      {
        // set the values to the ofs object
        UsmcaOFSOptions ofs = new UsmcaOFSOptions();
        ofs.setDiskGroup(diskGroupName);
        ofs.setVolume(dbHomeName);
        ofs.setVolumeDevice(volumeDevice);
        ofs.setMountPoint(mountPoint);
        ofs.setOwner(diskGroup.getDBHomeOwner());
        ofs.setGroup(diskGroup.getDBHomeGroup());
        ofs.setAutoMount(diskGroup.isRegisterDBHome());
        ofs.setAcfsType(100);

        ArrayList ofss = new ArrayList();
        ofss.add(ofs);

        // The model's OFS list is replaced by this single entry before createFileSystems, which
        // takes no arguments, is called.
        m_usmcaModel.getUsmcaOFSModel().setOFSs(ofss);

        // create the ofs
        ofsManager.createFileSystems();
        if (m_usmcaModel.getStatusType() == 3)
        {
          throw new Exception(m_usmcaModel.getStatus());
        }

        String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DBHOME_CREATION_SUCCESS", new
          String[]{dbHomeName, diskGroupName});

        m_logger.logInfo(message);
      }

      // 0 means the volume was created and fetched; the file system step ran only when a device
      // was found.
      return 0;
    }
    catch (Exception ex)
    {
      // The status becomes the DB home failure text followed by the exception message, which is
      // often the manager's own earlier status. Status type 3 and return value 1 mark the failure.
      m_logger.logException(methodName, ex.getMessage(), ex);

      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DBHOME_CREATION_FAILURE", new
        String[]{dbHomeName, diskGroupName});

      m_usmcaModel.setStatus(message + "\n" + ex.getMessage());
      m_usmcaModel.setStatusType(3);

      return 1;
    }
  }

  /**
   * @param diskGroup
   */
  protected void createDBHomeScript(UsmcaDiskGroupOptions diskGroup)
  {
    // Writes a shell script that mounts the DB home volume and, only when the mount exits with 0,
    // changes the mount point's owner and permissions and exits 0. The existing status text is
    // kept and the script result message is appended after a space.
    final String methodName = "createDBHomeScript";

    m_logger.logEntry(methodName);

    // Captured before anything else so the final message can be appended to whatever status the
    // caller left.
    String status = m_usmcaModel.getStatus();

    String message = null;

    // The device comes from the model, so createACFSDBHome must have stored it first; the other
    // values come from the disk group options.
    String volumeDevice = m_usmcaModel.getUsmcaDiskGroupModel().getDBHomeVolumeDevice();
    String mountPoint = diskGroup.getDBHomeMountPoint();
    String dbHomeOwner = diskGroup.getDBHomeOwner();
    String dbHomeGroup = diskGroup.getDBHomeGroup();

    String scriptName = UsmcaCommandsUtil.getDBHomeScript(m_oracleHome);
    String mountCommand = UsmcaCommandsUtil.getMountACFSCommand(m_oracleHome, false, volumeDevice, mountPoint);
    String changeOwner = UsmcaCommandsUtil.getDBHomeChownCommand(dbHomeOwner, dbHomeGroup, mountPoint);
    String changePerm = UsmcaCommandsUtil.getDBHomeChmodCommand(mountPoint);

    // Mount the volume and, on success, change the owner and permissions of the mount point
    ArrayList<String> cmdList = new ArrayList<String>();
    // The order matters: the if test reads $?, the exit code of the mount line directly above it,
    // so nothing may be placed between them.
    cmdList.add(mountCommand);
    cmdList.add("if [ $? = \"0\" ]; then");
    cmdList.add("   " + changeOwner);
    cmdList.add("   " + changePerm);
    cmdList.add("   exit 0");
    cmdList.add("fi");

    String[] cmd = new String[cmdList.size()];
    cmdList.toArray(cmd);

    // get the os utils object and write the command to the file
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    try
    {
      // The script file name comes from UsmcaCommandsUtil for this Oracle home.
      osUtils.writeCommandIntoFile(scriptName, cmd);

      message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DBHOME_SCRIPT_CREATION_SUCCESS_SI");

      m_usmcaModel.setStatusType(0);
    }
    catch (IOException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DBHOME_SCRIPT_CREATION_FAILURE_SI");

      // A failed write sets status type 1, unlike the 3 used for most failures in this class.
      m_usmcaModel.setStatusType(1);
    }

    // update the status with the message
    m_usmcaModel.setStatus(status + " " + message);
  }

  /**
   * Fetches the disk groups
   * 
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public UsmcaDiskGroupModel fetchDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Reads asm_diskstring first, then lists every disk group ordered by name. The model's
    // existing list object is cleared and refilled rather than replaced, so anyone holding that
    // list sees the new contents. If the preliminary checks fail, the model is returned with its
    // list untouched.
    final String methodName = "fetchDiskGroups";

    m_logger.logEntry(methodName);

    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();
    UsmcaDiskGroupOptions diskGroup = null;

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return dgModel;
    }

    try
    {
      // Read asm_diskstring before reading the diskgroups
      String[] result = m_sqlEngine.executeQuery("select value from v$parameter where name='asm_diskstring'");
      // The disk string is changed only when the query returns a row; otherwise the model keeps
      // its old value.
      if (result.length > 0)
      {
        dgModel.setDiskString(result[0]);
      }

      // A null list is created here so the add calls below always have a target.
      if (dgModel.getDiskGroups() == null)
      {
        dgModel.setDiskGroups(new ArrayList());
      }
      else
      {
        dgModel.getDiskGroups().clear();
      }

      // StringTokenizer drops empty fields between consecutive pipes. That is why a null TYPE is
      // replaced by USMCA_NULL in the query: an empty field would shrink the row to fewer than 8
      // tokens and get it skipped.
      result = m_sqlEngine.executeQuery("select GROUP_NUMBER||'|'||NAME||'|'||round(TOTAL_MB)||'|'||round(FREE_MB)||'|'||round(USABLE_FILE_MB)||'|'||" +
        "nvl(TYPE, 'USMCA_NULL')||'|'||STATE||'|'||ALLOCATION_UNIT_SIZE from v$asm_diskgroup order by NAME");

      if ((result != null) && (result.length > 0))
      {
        for (int i = 0; i < result.length; i++)
        {
          StringTokenizer tokens = new StringTokenizer(result[i], "|");

          // if we have 8 tokens then we have everything
          if (tokens.countTokens() == 8)
          {
            // Rows with any token count other than 8 are skipped without a message. Example:
            // "1|DATA|10240|8000|3900|NORMAL|MOUNTED|4" gives group number 1, name DATA, total
            // 10240, free 8000, usable 3900, redundancy NORMAL, state MOUNTED and AU size 4.
            diskGroup = new UsmcaDiskGroupOptions();

            // Populate the diskgroup number
            diskGroup.setDiskGroupNumber(Integer.parseInt(tokens.nextToken().trim()));

            // Populate the diskgroup name
            diskGroup.setDiskGroupName(tokens.nextToken().trim());

            // Populate the total size
            diskGroup.setTotalSize(new Integer(tokens.nextToken().trim()));

            // Populate the free size
            diskGroup.setFreeSize(new Integer(tokens.nextToken().trim()));

            // Populate the usable file size
            diskGroup.setUsableFileSize(new Integer(tokens.nextToken().trim()));

            // Populate the redundancy type
            String type = tokens.nextToken().trim();
            // The USMCA_NULL placeholder turns back into an empty redundancy string.
            diskGroup.setRedundancy("USMCA_NULL".equals(type) ? "" : type);

            //Populate the state            
            diskGroup.setState(tokens.nextToken().trim());

            //Populate the AU size
            diskGroup.setAllocationUnitSize(new Integer(tokens.nextToken().trim()));

            // Populate the disk group attributes
            populateDiskGroupAttributes(diskGroup);

            // populateDiskGroupAttributes runs three more queries per group. A parse error or
            // exception in any group ends the loop, leaving the groups already added in the list.
            dgModel.getDiskGroups().add(diskGroup);
          }
        }
      }

      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "FETCH_DISKGROUPS_SUCCESS", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logInfo(message);

      // On success the status is replaced, not appended, by the fetch success message.
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(0);
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      // A database error puts the raw error text into the status. Any other exception shows the
      // generic message that points to the log file.
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);

    return dgModel;
  }

  /**
   * Fetches the disk group details
   * 
   * @param diskGroupName
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public UsmcaDiskGroupOptions fetchDiskGroupDetails(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Same query and parsing as fetchDiskGroups, limited to one name. It returns null when the
    // preliminary checks fail, no row matches, the row does not have 8 fields, or an exception
    // occurs.
    final String methodName = "fetchDiskGroupDetails";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    UsmcaDiskGroupOptions diskGroup = null;

    try
    {
      String[] result = null;
      String[] bindings;

      // Get the Disk Group details
      bindings = new String[1];
      bindings[0] = diskGroupName;
      // The name is compared exactly as given, without upper(), so unlike diskGroupExists, a name
      // in a different case finds no row.
      result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select " +
        "GROUP_NUMBER||'|'||NAME||'|'||round(TOTAL_MB)||'|'||round(FREE_MB)||'|'||round(USABLE_FILE_MB)||'|'||" +
        "nvl(TYPE, 'USMCA_NULL')||'|'||STATE||'|'||ALLOCATION_UNIT_SIZE from v$asm_diskgroup where name='%s'", bindings));

      if ((result != null) && (result.length > 0))
      {
        // Only the first returned row is parsed.
        StringTokenizer tokens = new StringTokenizer(result[0], "|");

        // if we have 8 tokens then we have everything
        if (tokens.countTokens() == 8)
        {
          diskGroup = new UsmcaDiskGroupOptions();

          // Populate the diskgroup number
          diskGroup.setDiskGroupNumber(Integer.parseInt(tokens.nextToken().trim()));

          // Populate the diskgroup name
          diskGroup.setDiskGroupName(tokens.nextToken().trim());

          // Populate the total size
          diskGroup.setTotalSize(new Integer(tokens.nextToken().trim()));

          // Populate the free size
          diskGroup.setFreeSize(new Integer(tokens.nextToken().trim()));

          // Populate the usable file size
          diskGroup.setUsableFileSize(new Integer(tokens.nextToken().trim()));

          // Populate the redundancy type
          String type = tokens.nextToken().trim();
          diskGroup.setRedundancy("USMCA_NULL".equals(type) ? "" : type);

          //Populate the state            
          diskGroup.setState(tokens.nextToken().trim());

          //Populate the AU size
          diskGroup.setAllocationUnitSize(new Integer(tokens.nextToken().trim()));

          // Populate the disk group attributes
          populateDiskGroupAttributes(diskGroup);
        }
      }

      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "FETCH_DISKGROUPS_SUCCESS", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logInfo(message);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(0);
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);

    // A null result must be expected by callers; addDisks reads the AU size from this value.
    return diskGroup;
  }

  /**
   * adds disks to the disk groups
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void addDisks() throws SQLFatalErrorException, InterruptedException
  {
    // For each group in the model: the group must exist, the new disks pass a size check unless
    // redundancy is external, the group is mounted, and an ALTER DISKGROUP ADD is issued. A group
    // that does not exist counts as a failure. Unlike createDiskGroups, this method keeps no
    // m_errorMap entries and does no label handling.
    final String methodName = "addDisks";

    m_logger.logEntry(methodName);

    // Run the preliminary checks on the ASM instance
    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();

    ArrayList diskgroups = dgModel.getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // The diskstring update behaves as in createDiskGroups: a failure returns at once with status
    // type 3, and no group is processed.
    if (dgModel.isDiskStringUpdate())
    {
      try
      {
        String diskString = dgModel.getDiskString();
        m_logger.logInfo("Diskstring in addDisks to be updated: " + diskString);
        m_usmInstance.updateASMParameter("asm_diskstring", diskString, false);
      }
      catch (SQLFatalErrorException ex)
      {
        message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CONFIGURE_PARAMETER_FAILURE", new String[]{"asm_diskstring"});
        message += "\n" + ex.getMessage();
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);

        m_logger.logException(methodName, ex.getMessage(), ex);

        return;
      }
      catch (Exception ex)
      {
        message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CONFIGURE_PARAMETER_FAILURE", new String[]{"asm_diskstring"});
        message += "\n" + ex.getMessage();
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);

        m_logger.logException(methodName, ex.getMessage(), ex);

        return;
      }
    }

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // Separators and the final status type follow the same pattern as createDiskGroups.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);
        diskGroupName = dgOpts.getDiskGroupName();

        // If there is not a diskgroup with the same name
        if (!diskGroupExists(diskGroupName))
        {
          // A missing group adds the add-disks failure text, a newline, and the does-not-exist
          // reason, then the loop moves to the next group.
          isError = true;

          message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_DISKS_FAILURE", new String[]{diskGroupName});

          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n");

          m_logger.logInfo(message);

          message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISKGROUP_DOESNOT_EXIST", new
            String[]{diskGroupName});

          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

          m_logger.logInfo(message);

          // continue with the next diskgroup
          continue;
        }

        // if redundancy is not EXTERNAL, perform size check
        if ((dgOpts.getRedundancy() != null) && (!"EXTERNAL".equalsIgnoreCase(dgOpts.getRedundancy()) && (!"EXTERN".equalsIgnoreCase(dgOpts.
          getRedundancy()))))
        {
          // If the size of all the disks are not equal and is equal to the disk size, don't proceed
          int dgAuSize = dgOpts.getAllocationUnitSize(); 
          // A non-zero AU size from the model is first normalised with getExactAUSize. Zero means
          // none was given, so the group's own AU size is read from the instance.
          if(dgAuSize != 0 ) {
            dgAuSize = UsmcaValidations.getExactAUSize(dgAuSize);
          }
          else {
            // fetchDiskGroupDetails runs its own preliminary checks and replaces the model status
            // with its fetch message. The loop's status text is therefore overwritten here before
            // later messages are appended.
            UsmcaDiskGroupOptions dgDetails = fetchDiskGroupDetails(diskGroupName.toUpperCase());
            dgAuSize = dgDetails.getAllocationUnitSize(); 
          }
          
          String diskString = null;
          // As in createDiskGroups, the ASM diskstring is passed to the validation only when the
          // AFD driver is not loaded.
          if(!m_usmcaModel.isAFDDriverLoaded())
          {
            diskString = dgModel.getDiskString();
          }
          
          // The new disks must be equal in size and match the existing member disks for the AU
          // size found above. On failure the group is skipped, and isError makes the final status
          // type 3.
          if (!UsmcaValidations.isSizeOfDiskEqualAndEqualToDiskMembers(m_usmcaModel, diskGroupName, diskString, dgOpts
            .getDiskList(), dgAuSize))
          {

            message = 
	     UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DIFFERENT_ASM_MEMBER_DISK_SIZE", 
                                      new String[]{UsmcaValidations.getStringAUMBSize(dgAuSize)});

            m_usmcaModel.setStatus(message);

            m_logger.logInfo(message);

            isError = true;
            continue;
          }
        }
        
        // Mount the diskgroup
        mountDiskGroup(diskGroupName);

        // Proceed with adding the disks
        StringBuffer sql = new StringBuffer("ALTER DISKGROUP").append(" ").append(diskGroupName);

        // Example: group DATA with one plain disk /dev/sdc gives "ALTER DISKGROUP DATA ADD  DISK
        // '/dev/sdc'". The double space comes from getDiskClause's leading space.
        sql.append(" ").append("ADD").append(" ").append(getDiskClause(dgOpts));

        // The group was mounted just before; mountDiskGroup issues MOUNT only when the group is
        // not already in the MOUNTED state.
        m_sqlEngine.executeSql(sql.toString());

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_DISKS_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);

      }
      catch (SQLFatalErrorException ex)
      {
        // A database error adds the failure text, a newline, and the error message, and marks the
        // whole run as failed.
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_DISKS_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_DISKS_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * drops disks from the disk groups
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void dropDisks() throws SQLFatalErrorException, InterruptedException
  {
    // For each group in the model: the group must exist, it is mounted, and an ALTER DISKGROUP
    // DROP naming the disks is issued. No diskstring update or size check happens here.
    final String methodName = "dropDisks";

    m_logger.logEntry(methodName);

    // Run the preliminary checks on the ASM instance
    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();

    ArrayList diskgroups = dgModel.getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    String error = null;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // Separators and the final status type follow the same pattern as the other loops in this
    // class.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);
        diskGroupName = dgOpts.getDiskGroupName();

        // If there is not a diskgroup with the same name
        if (!diskGroupExists(diskGroupName))
        {
          // Here the failure text takes both the group name and the reason as arguments, instead
          // of having the reason appended on a new line.
          isError = true;

          error = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISKGROUP_DOESNOT_EXIST", new String[]
            {diskGroupName});

          message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKS_FAILURE", new String[]
            {diskGroupName, error});

          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

          m_logger.logInfo(message);

          // continue with the next diskgroup
          continue;
        }

        // Mount the diskgroup
        mountDiskGroup(diskGroupName);

        // Proceed with dropping the disks
        StringBuffer sql = new StringBuffer("ALTER DISKGROUP").append(" ").append(diskGroupName);

        // Example: group DATA dropping disk DATA_0001 gives "ALTER DISKGROUP DATA DROP  DISK
        // 'DATA_0001'".
        sql.append(" ").append("DROP").append(" ").append(getDropDiskClause(dgOpts));

        String sqlStr = sql.toString();
        m_logger.logInfo("DROP DISKS SQL: " + sqlStr);

        // The statement is logged before it runs, so a failing drop can be read in the log.
        m_sqlEngine.executeSql(sqlStr);

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKS_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);

      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        // The database error text goes in as the second message argument, not on a separate line.
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKS_FAILURE", new String[]{diskGroupName, ex.getMessage()});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKS_FAILURE", new String[]{diskGroupName, ex.getMessage()});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Fetches the failure groups
   * 
   * @return
   */
  public HashMap<String,String> fetchFailureGroups(String diskGroupName)
  {
    // Returns null when the preliminary checks fail. Otherwise it returns a map from failgroup
    // name to failgroup type for the named group. Errors are only logged and leave the status
    // untouched, so a failed query returns an empty map.
    final String methodName = "fetchFailureGroups";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    HashMap<String,String> failureGroups = new HashMap<String,String>();

    try
    {
      // Get the Failure Group details
      String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select " +
        "UNIQUE disk.FAILGROUP||'|'||disk.FAILGROUP_TYPE from v$asm_disk disk, v$asm_diskgroup dg " +
        "where dg.name='%s' and dg.group_number=disk.group_number", new String[]
        {diskGroupName}));

      // UNIQUE in the query gives one row per failgroup and type pair. A failgroup appearing with
      // two types would keep only the type put last.
      if ((result != null) && (result.length > 0))
      {
        for (int i = 0; i < result.length; i++)
        {
          StringTokenizer tokens = new StringTokenizer(result[i], "|");

          // if we have 2 tokens then we have everything
          if (tokens.countTokens() == 2)
          {
            // Failure group
            String failGroup = tokens.nextToken().trim();
            String failGroupType = tokens.nextToken().trim();

            // Rows without exactly two fields, for example where the type is null and its field
            // collapses, are skipped.
            failureGroups.put(failGroup, failGroupType);
          }
        }
      }
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
    }
    catch (Exception ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
    }

    m_logger.logExit(methodName);

    // A database error during the query returns an empty map, which looks the same as a group with
    // no failgroups.
    return failureGroups;
  }

  /**
   * Fetches the disks
   * 
   * @param mode
   * @param diskGroupName
   * @return
   */
  public ArrayList fetchDisks(int mode, String diskGroupName)
  {
    // Mode 0 lists every disk with a path, mode 1 lists CANDIDATE, FORMER and PROVISIONED disks,
    // and any other mode lists the MEMBER disks of diskGroupName. Which query set is used depends
    // on the instance version, and both sets are ordered by path. Returns null when the checks
    // fail, no rows come back, or an error occurs.
    final String methodName = "fetchDisks";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    ArrayList disks = null;

    try
    {
      String[] result = null;

      // Pick the queries based on the instance version
      result = m_sqlEngine.executeQuery("select version from v$instance");
      // If the version query returns no row, 10.2.0.0.0 is assumed, which selects the newer query
      // set below.
      String version = "10.2.0.0.0";
      if (result.length > 0)
      {
        version = result[0];
      }

      result = null;

      // compareVersion below zero means the instance version is lower than 10.2.0.0.0.
      if (InstallUtils.compareVersion(version, "10.2.0.0.0") < 0)
      {
        // In this branch, modes 0 and 1 fill the label and failgroup type with fixed values so
        // their rows have the nine fields the parser below accepts.
        if (mode == 0)
        {
          // Fetch all the disks
          result = m_sqlEngine.executeQuery("select " +
            "GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')||'|'||" +
            "round(nvl(TOTAL_MB,0))||'|'||library||'|'||'USMCA_NULL'||'|'||'REGULAR'" + " from v$asm_disk" + " where PATH IS NOT NULL" + " order by path");
        }
        else if (mode == 1)
        {
          // Fetch candidate, former and provisioned disks
          result = m_sqlEngine.executeQuery("select " +
            "GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')||'|'||" +
            "round(nvl(TOTAL_MB,0))||'|'||library||'|'||'USMCA_NULL'||'|'||'REGULAR'" + " from v$asm_disk" +
            " where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND PATH IS NOT NULL" + " order by path");
        }
        else
        {
          // Fetch all the disks in a diskgroup
          result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select " +
            "dk.GROUP_NUMBER||'|'||dk.PATH||'|'||dk.HEADER_STATUS||'|'||nvl(dk.NAME, 'USMCA_NULL')||'|'||" +
            "nvl(dk.FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(dk.TOTAL_MB,0))||'|'||" + "dk.library||'|'||nvl(dk.label, 'USMCA_NULL')||" +
            "'|'||dk.FAILGROUP_TYPE " + "FROM v$asm_disk dk, v$asm_diskgroup dg where " + "dk.GROUP_NUMBER=dg.GROUP_NUMBER and " +
            "dg.NAME='%s' and dk.header_status='MEMBER' " + "order by path", new String[]
          {diskGroupName}));
        }
      }
      else
      {
        // On 10.2 and later, modes 0 and 1 report OS_MB as the size, while the group mode reports
        // TOTAL_MB.
        if (mode == 0)
        {
          // Fetch all the disks
          result = m_sqlEngine.executeQuery("select " +
            "GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')||'|'||" +
            "round(nvl(OS_MB,0))||'|'||library||'|'||nvl(label, 'USMCA_NULL')||'|'||FAILGROUP_TYPE" + " from v$asm_disk" +
            " where PATH IS NOT NULL" + " order by path");
        }
        else if (mode == 1)
        {
          // Fetch candidate, former and provisioned disks
          result = m_sqlEngine.executeQuery("select " +
            "GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')||'|'||" +
            "round(nvl(OS_MB,0))||'|'||library||'|'||nvl(label, 'USMCA_NULL')||'|'||FAILGROUP_TYPE" + " from v$asm_disk" +
            " where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND PATH IS NOT NULL" + " order by path");
        }
        else
        {
          // Fetch all the disks in a diskgroup
          result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select " +
            "dk.GROUP_NUMBER||'|'||dk.PATH||'|'||dk.HEADER_STATUS||'|'||nvl(dk.NAME, 'USMCA_NULL')||'|'||" +
            "nvl(dk.FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(dk.TOTAL_MB,0))||'|'||" + "dk.library||'|'||nvl(dk.label, 'USMCA_NULL')||" +
            "'|'||dk.FAILGROUP_TYPE " + "FROM v$asm_disk dk, v$asm_diskgroup dg where " + "dk.GROUP_NUMBER=dg.GROUP_NUMBER and " +
            "dg.NAME='%s' and dk.header_status='MEMBER' " + "order by path", new String[]
          {diskGroupName}));
        }
      }

      // A query with no rows leaves disks null rather than an empty list, yet the status still
      // reports success below.
      if ((result != null) && (result.length > 0))
      {
        disks = new ArrayList();

        for (int i = 0; i < result.length; i++)
        {
          StringTokenizer tokens = new StringTokenizer(result[i], "|");

          // if we have 9 tokens then we have everything
          if (tokens.countTokens() == 9)
          {
            // A row is used only when it has nine fields. A null LIBRARY or FAILGROUP_TYPE is not
            // replaced with USMCA_NULL, so its empty field is dropped by the tokenizer and the row
            // is skipped.
            UsmcaDiskModel diskModel = new UsmcaDiskModel();

            // Group number
            String group = tokens.nextToken().trim();
            // USMCA_NULL in the group number field maps to 0.
            int groupNumber = "USMCA_NULL".equals(group) ? 0 : Integer.parseInt(group);

            diskModel.setGroupNumber(groupNumber);

            // Disk Path
            diskModel.setDiskPath(tokens.nextToken().trim());

            // Header status
            diskModel.setHeaderStatus(tokens.nextToken().trim());

            // Disk name
            String name = tokens.nextToken().trim();
            // Name, failgroup and label map USMCA_NULL back to "". getDiskClause then leaves out
            // NAME and groups the disk into the plain DISK list when no failgroup is set.
            if (name.equals("USMCA_NULL"))
            {
              name = "";
            }

            diskModel.setDiskName(name);

            // Fail group
            String failGroup = tokens.nextToken().trim();
            if (failGroup.equals("USMCA_NULL"))
            {
              failGroup = "";
            }

            diskModel.setFailGroup(failGroup);

            // Disk Size
            diskModel.setSize(new Integer(tokens.nextToken().trim()));

            // Library
            diskModel.setLibrary(tokens.nextToken().trim());

            // Label
            String label = tokens.nextToken().trim();
            if (label.equals("USMCA_NULL"))
            {
              label = "";
            }

            diskModel.setLabel(label);

            // Failure group type
            String failGroupType = tokens.nextToken().trim();
            diskModel.setFailGroupType(failGroupType);
            // The quorum flag is derived from the failgroup type, and getDiskClause and
            // getDropDiskClause later use it to choose QUORUM clauses.
            diskModel.setQuorum("QUORUM".equals(failGroupType));

            disks.add(diskModel);
          }
        }

      }

      // Success replaces the status text even when no disks were found.
      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "FETCH_ALL_DISKS_SUCCESS", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logInfo(message);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(0);

      m_logger.logExit(methodName);
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    // Callers must handle null as well as a list.
    return disks;
  }

  /**
   * Creates SQLPlusEngine
   * 
   * @return
   */
  private SQLPlusEngine createSQLPlusEngine()
  {
    // Opens a separate SQL*Plus connection to the ASM instance with tagging on, application name
    // ASMCA and role SYSASM. It connects with an empty user and password when the instance is
    // OS-authenticated or has no SYS password, and as SYS with the stored password otherwise.
    // Errors are printed and logged, not thrown.
    final String methodName = "SQLPlusEngine";

    m_logger.logEntry(methodName);

    // create an SQLPlusEngine object
    SQLPlusEngine sqlEngine = null;

    try
    {
      // If this constructor throws, sqlEngine stays null and the method returns null; if connect
      // throws, an unconnected engine is returned.
      sqlEngine = new SQLPlusEngine(m_usmInstance.m_asmSID, new OracleHome(m_usmInstance.m_oracleHome));
      sqlEngine.setTagging(true);
      sqlEngine.setApplicationName("ASMCA");

      // Connect to ASM
      String role = "SYSDBA";

      // Connect as SYSASM
      role = "SYSASM";

      // The OS authentication flag decides the connect form below and is logged so the log shows
      // which one was used.
      m_logger.logInfo("OS Auth " + m_usmInstance.m_isOSAuthenticated);

      // Check if the password was not provided initially
      if (m_usmInstance.m_isOSAuthenticated || (m_usmInstance.m_sysPassword == null) || (m_usmInstance.m_sysPassword.length() == 0) ||
        ("SYS" == null) || ("SYS".length() == 0))
      {
        // connect with an empty user and password
        sqlEngine.connect("", "", role);
      }
      // use the user provided password
      else
      {
        // connect as SYS with the provided password
        sqlEngine.connect("SYS", m_usmInstance.m_sysPassword, role);
      }

    }
    catch (SQLFatalErrorException ex)
    {
      // Each failure is written to standard output as well as to the log.
      System.out.println(ex.getMessage());

      m_logger.logException(methodName, ex.getMessage(), ex);
    }
    catch (InterruptedException ex)
    {
      System.out.println(ex.getMessage());

      m_logger.logException(methodName, ex.getMessage(), ex);
    }
    catch (IOException ex)
    {
      System.out.println(ex.getMessage());

      m_logger.logException(methodName, ex.getMessage(), ex);
    }

    m_logger.logExit(methodName);

    // Callers own the returned engine and must call done on it, as fetchAFDDisks does in its
    // finally block.
    return sqlEngine;
  }

  /**
   * Updates AFD diskstring
   * 
   */
  public void updateAFDDiskString(String diskString)
  {
    // Sets afd_diskstring with ALTER SYSTEM on the shared engine. A database error is logged and
    // recorded as status type 1, an interrupt as type 3; neither is rethrown, so callers carry on.
    final String methodName = "updateAFDDiskString";

    m_logger.logEntry(methodName);

    try
    {
      m_logger.logInfo("ALTER SYSTEM AFD DISK STRING SQL STRING: " + SQLEngine.doSQLSubstitution("alter system afd_diskstring set '%s';", new String[]
          {diskString}));

      // The same substituted statement is built twice, once for the log and once for execution.
      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter system afd_diskstring set '%s';", new String[]
        {diskString}));
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(1);
    }
    catch (InterruptedException e)
    {
      m_logger.logException(methodName, e.getMessage(), e);

      m_usmcaModel.setStatus(e.getMessage());
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Fetches AFD diskstring
   * 
   */
  public String fetchAFDDiskString()
  {
    // Returns the instance's AFD disk string from sys_context, or "" when the value is null,
    // blank, or the query fails. A database error sets status type 1 and an interrupt type 3.
    final String methodName = "fetchAFDDiskString";
    String[] result = null;
    String afdDiskString = "";

    m_logger.logEntry(methodName);

    try
    {
      // execute the query
      result = m_sqlEngine.executeQuery("select sys_context('SYS_ASMFD_PROPERTIES','AFD_DISKSTRING',4000) from dual");
      m_logger.logInfo("FETCH AFD DISKS STRING SQL: select sys_context('SYS_ASMFD_PROPERTIES','AFD_DISKSTRING',4000) from dual");
      // Blank values are treated like a missing row, and the method falls through to return "".
      if ((result != null) && (result.length > 0) && (result[0]!=null) && (result[0].trim().length() > 0))
      {
        afdDiskString = result[0];
        m_logger.logExit(methodName);
        
        return afdDiskString;
      }
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(1);
    }
    catch (InterruptedException e)
    {
      m_logger.logException(methodName, e.getMessage(), e);

      m_usmcaModel.setStatus(e.getMessage());
      m_usmcaModel.setStatusType(3);
    }

    // Reached after a blank result or an error; either way the caller receives an empty string,
    // never null.
    afdDiskString = "";
    
    m_logger.logExit(methodName);
    
    return afdDiskString; 
  }

  /**
   * Fetches the AFD disks
   * 
   * @param mode    0 - candidate, former and provisioned AFD disks
   *                1 - Candidate AFD disks
   *                2 - Labelled former and provisioned disks
   * @param diskString
   * @return
   */
  public ArrayList fetchAFDDisks(int mode, String diskString)
  {
    // Lists AFD disks on a private SQL*Plus connection. First it sets the session asm_diskstring
    // on that connection, then runs the query for the chosen mode, then parses rows exactly like
    // fetchDisks. The connection is closed in the finally block. A mode other than 0, 1 or 2 runs
    // no query, returns null, and still reports success.
    final String methodName = "fetchAFDDisks";
    String afdDiskString = null;

    String[] result = null;

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    // The private connection is opened after the preliminary checks pass.
    SQLPlusEngine sqlEngine = createSQLPlusEngine();

    ArrayList disks = null;
    
    try
    {
      // The passed diskString is used for the session setting in modes 0 and 1; mode 2 ignores it
      // in favour of the AFD:* pattern.
      afdDiskString=diskString;
      
      try
      {
        // Mode 2 looks at labelled disks, so the session searches all AFD paths regardless of the
        // passed string.
        if(mode == 2)
        {
          m_logger.logInfo("ALTER SESSION SQL STRING: " + SQLEngine.doSQLSubstitution("alter session set asm_diskstring = '%s';", new String[]
            {"AFD:*"}));
          sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter session set asm_diskstring = '%s';", new String[]
            {"AFD:*"}));
        }
        else
        {
          m_logger.logInfo("ALTER SESSION SQL STRING: " + SQLEngine.doSQLSubstitution("alter session set asm_diskstring = '%s';", new String[]
            {afdDiskString}));
          sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter session set asm_diskstring = '%s';", new String[]
            {afdDiskString}));
        }
      }
      catch(SQLFatalErrorException ex)
      {
        // A failed session setting only records status type 1; the query still runs with whatever
        // diskstring the session has. Later success or failure replaces this status.
        m_usmcaModel.setStatus(ex.getMessage());
        m_usmcaModel.setStatusType(1);
      }

      result = null;

      // Modes 0 and 1 join v$asm_disk with x$kfdsk on disk number and filter by a fixed flag
      // value. Rows come ordered by header status, not path.
      if (mode == 0)
      {
        // Fetch candidate, former and provisioned AFD disks
        m_logger
          .logInfo("FETCH ALL AFD DISKS SQL: "
                   + "select V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||"
                   + "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||"
                   + "round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'||V.FAILGROUP_TYPE " + "from v$asm_disk V, x$kfdsk X" + " where V.DISK_NUMBER = X.INDX AND X.FLAGS_KFDSK = 262144 AND" + " V.HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND V.PATH IS NOT NULL" + " order by V.HEADER_STATUS");
            
        // The logged text and the executed text are separate literals and must be edited together
        // to stay the same.
        result = sqlEngine.executeQuery("select " + "V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||" + "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'||V.FAILGROUP_TYPE " + "from v$asm_disk V, x$kfdsk X" + " where V.DISK_NUMBER = X.INDX AND X.FLAGS_KFDSK = 262144 AND" + " V.HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND V.PATH IS NOT NULL" + " order by V.HEADER_STATUS");

      }
      else if (mode == 1)
      {
        // Fetch only candidate disks
        m_logger
          .logInfo("FETCH CANDIDATE AFD DISKS SQL: "
                   + "select V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||"
                   + "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||"
                   + "round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'||V.FAILGROUP_TYPE " + "from v$asm_disk V, x$kfdsk X" + " where V.DISK_NUMBER = X.INDX AND X.FLAGS_KFDSK = 262144 AND" + " V.HEADER_STATUS in ('CANDIDATE') AND V.PATH IS NOT NULL" + " order by V.HEADER_STATUS");
            
        result = sqlEngine.executeQuery("select " + "V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||" + "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'||V.FAILGROUP_TYPE " + "from v$asm_disk V, x$kfdsk X" + " where V.DISK_NUMBER = X.INDX AND X.FLAGS_KFDSK = 262144 AND" + " V.HEADER_STATUS in ('CANDIDATE') AND V.PATH IS NOT NULL" + " order by V.HEADER_STATUS");

      }
      else if (mode == 2)
      {
        // Fetch labelled former and provisioned disks
        m_logger.logInfo("FETCH MEMBER AFD DISKS SQL: " + "select GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||" + "nvl(FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(OS_MB,0))||'|'||library||'|'||nvl(LABEL, 'USMCA_NULL')||'|'||" + "FAILGROUP_TYPE from v$asm_disk where " + "HEADER_STATUS in ('FORMER', 'PROVISIONED') AND LABEL is not NULL AND PATH IS NOT NULL" + " order by HEADER_STATUS");

        // Mode 2 needs no x$kfdsk join; it keeps FORMER and PROVISIONED disks that have a non-null
        // label.
        result = sqlEngine.executeQuery("select " + "GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||" + "nvl(FAILGROUP, 'USMCA_NULL')||'|'||" + "round(nvl(OS_MB,0))||'|'||library||'|'||nvl(LABEL, 'USMCA_NULL')||'|'||" + "FAILGROUP_TYPE from v$asm_disk where " + "HEADER_STATUS in ('FORMER', 'PROVISIONED') AND LABEL is not NULL AND PATH IS NOT NULL" + " order by HEADER_STATUS");
      }

      // Parsing matches fetchDisks: nine fields per row, USMCA_NULL mapped to "" or to group 0,
      // and quorum taken from the failgroup type.
      if ((result != null) && (result.length > 0))
      {
        disks = new ArrayList();

        for (int i = 0; i < result.length; i++)
        {
          StringTokenizer tokens = new StringTokenizer(result[i], "|");

          // if we have 9 tokens then we have everything
          if (tokens.countTokens() == 9)
          {
            UsmcaDiskModel diskModel = new UsmcaDiskModel();

            // Group number
            String group = tokens.nextToken().trim();
            int groupNumber = "USMCA_NULL".equals(group) ? 0 : Integer.parseInt(group);

            diskModel.setGroupNumber(groupNumber);

            // Disk Path
            diskModel.setDiskPath(tokens.nextToken().trim());

            // Header status
            diskModel.setHeaderStatus(tokens.nextToken().trim());

            // Disk name
            String name = tokens.nextToken().trim();
            if (name.equals("USMCA_NULL"))
            {
              name = "";
            }

            diskModel.setDiskName(name);

            // Fail group
            String failGroup = tokens.nextToken().trim();
            if (failGroup.equals("USMCA_NULL"))
            {
              failGroup = "";
            }

            diskModel.setFailGroup(failGroup);

            // Disk Size
            diskModel.setSize(new Integer(tokens.nextToken().trim()));

            // Library
            diskModel.setLibrary(tokens.nextToken().trim());

            // Label
            String label = tokens.nextToken().trim();
            if (label.equals("USMCA_NULL"))
            {
              label = "";
            }

            diskModel.setLabel(label);

            // Failure group type
            String failGroupType = tokens.nextToken().trim();
            diskModel.setFailGroupType(failGroupType);
            diskModel.setQuorum("QUORUM".equals(failGroupType));

            disks.add(diskModel);
          }
        }
      }

      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "FETCH_ALL_DISKS_SUCCESS", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logInfo(message);

      m_usmcaModel.setStatus(message);
      // Success replaces whatever status the session setting left.
      m_usmcaModel.setStatusType(0);

      m_logger.logExit("fetchAFDDisks");
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }
    finally
    {
      // cleanup the sql engine
      try
      {
        // done runs on every path after the preliminary checks pass. A failure here overwrites
        // even a successful fetch status with the generic error and type 3.
        sqlEngine.done();
      }
      catch (Exception ex)
      {
        final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
          String[]{UsmcaLogger.LOG_FILE});

        m_logger.logException(methodName, ex.getMessage(), ex);

        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);
      }
    }

    // Null when no rows matched, the mode was unknown, or an error occurred before the list was
    // created.
    return disks;
  }

  /**
   * Updates the AFD diskstring and fetches the AFD disks
   * 
   * @param mode    0 - candidate, former and provisioned AFD disks
   *                1 - Candidate AFD disks
   *                2 - Labelled former and provisioned disks
   * @param diskString
   * @return
   */
  public ArrayList updateAndFetchAFDDisks(int mode, String diskString)
  {
    // The system-wide AFD disk string is set first, then the same string is used for the session
    // setting inside fetchAFDDisks. An update failure does not stop the fetch, and the fetch's
    // status replaces the update's status.
    updateAFDDiskString(diskString);

    return fetchAFDDisks(mode, diskString);
  }

  /**
   * Mounts the diskgroups
   * 
   */
  public void mountDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Mounts every group in the model through mountDiskGroup, which sends MOUNT only when the
    // group is not already MOUNTED. A group that was already mounted therefore still reports the
    // mount success message.
    final String methodName = "mountDiskGroups";

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // Separators and the final status type follow the shared loop pattern: a blank line between
    // groups, then type 0 or 3.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);

        diskGroupName = dgOpts.getDiskGroupName();

        // Mount the diskgroup
        mountDiskGroup(diskGroupName);

        // The message is added only after mountDiskGroup returns, so an exception skips straight
        // to a failure message for this group.
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "MOUNT_DISKGROUP_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "MOUNT_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "MOUNT_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Dismounts the diskgroups
   * 
   */
  public void dismountDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Dismounts every group in the model through dismountDiskGroup. A group that is neither
    // MOUNTED nor RESTRICTED gets no statement and is still reported as dismounted.
    final String methodName = "dismountDiskGorups";

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // Each group costs up to two state queries before the dismount statement.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);

        diskGroupName = dgOpts.getDiskGroupName();

        // Dismount the diskgroup
        dismountDiskGroup(diskGroupName);

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Drops the diskgroups and clears the labels of their disks
   * 
   */
  public void dropDiskGroupsClearLabels() throws SQLFatalErrorException, InterruptedException
  {
    // Drops every group in the model and, when the AFD driver is loaded, clears the labels its
    // disks carried. This method runs no preliminary checks itself; fetchDiskGroupLabels and
    // dropDiskGroup do their own work against the engine.
    final String methodName = "dropDiskGroupClearLabels";

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // For each selected diskgroup
    m_usmcaModel.clearStatus();
    // clearStatus is used here where the other loops set an empty string.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);

        diskGroupName = dgOpts.getDiskGroupName();

        // Labels must be read before the drop: the label query finds disks through the group's
        // group number, which no longer exists afterwards. The returned options hold only label
        // values, one disk model per member disk.
        dgOpts = fetchDiskGroupLabels(diskGroupName);
        
        // Drop the diskgroup
        dropDiskGroup(diskGroupName);

        // Label clearing goes through the model: the fetched options are stored as the group to
        // label, and clearLabel() reads them back from there.
        if(m_usmcaModel.isAFDDriverLoaded())
        {
          m_usmcaModel.getUsmcaDiskGroupModel().setDiskGroupToLabel(dgOpts);
          // clearLabel clears the model status before it works, and any label error is thrown and
          // caught below as a drop failure for this group.
          clearLabel();
        }

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Drops the diskgroups
   * 
   */
  public void dropDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Drops every group in the model. dropDiskGroup does nothing for a name that does not exist,
    // so such a group is still reported as dropped successfully.
    final String methodName = "dropDiskGroups";

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);

        diskGroupName = dgOpts.getDiskGroupName();

        // Drop the diskgroup
        dropDiskGroup(diskGroupName);

        // The success message is added only after dropDiskGroup returns without an exception.
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_DISKGROUP_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Fetches the diskgroup attributes
   * 
   * @param diskGroupName
   * @return
   */
  public UsmcaDiskGroupOptions fetchDiskGroupAttributes(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Returns null when the preliminary checks fail. Otherwise it returns a new options object
    // holding only the name and the attributes that could be read. On error the status gets type 3
    // and the object still comes back partly filled.
    final String methodName = "fetchDiskGroupAttributes";

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    // A fresh object is used, so fields not filled by populateDiskGroupAttributes keep the options
    // class defaults.
    UsmcaDiskGroupOptions diskGroup = new UsmcaDiskGroupOptions();
    diskGroup.setDiskGroupName(diskGroupName);

    try
    {
      // The name is compared exactly in the queries, so it must match the case stored in
      // v$asm_diskgroup.
      populateDiskGroupAttributes(diskGroup);
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    // The caller gets the object even after an error, so a blank field can mean either a missing
    // attribute or a failed query.
    return diskGroup;
  }

  /**
   * Populates diskgroup attributes
   * 
   * @param diskGroup
   */
  protected void populateDiskGroupAttributes(UsmcaDiskGroupOptions diskGroup) throws SQLFatalErrorException, InterruptedException
  {
    // populate ASM and DB compatibility
    String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select "
            + "nvl(COMPATIBILITY, 'USMCA_NULL')||'|'||nvl(DATABASE_COMPATIBILITY, 'USMCA_NULL') from v$asm_diskgroup " + "where name='%s'", new
      String[]{diskGroup.getDiskGroupName()}));

    // Runs three queries: ASM and database compatibility from v$asm_diskgroup, then
    // compatible.advm and disk_repair_time from v$asm_attribute. A field stays unchanged when its
    // query returns no row. USMCA_NULL becomes "". Exceptions are not caught here, so they end the
    // caller's whole operation.
    if ((result != null) && (result.length > 0))
    {
      // Disk group row
      String row = result[0];

      StringTokenizer columns = new StringTokenizer(row, "|");

      // The row is used only when both fields survive tokenizing; nvl keeps a null from collapsing
      // a field.
      if (columns.countTokens() == 2)
      {
        // Compatible ASM
        String token = columns.nextToken();
        diskGroup.setASMCompatibility("USMCA_NULL".equals(token) ? "" : token);

        // Compatible DB
        token = columns.nextToken();
        diskGroup.setDBCompatibility("USMCA_NULL".equals(token) ? "" : token);
      }
    }

    // populate ADVM compatibility
    result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select "
            + "nvl(attr.value, 'USMCA_NULL') from v$asm_attribute attr, v$asm_diskgroup dg "
            + "where dg.name='%s' and dg.GROUP_NUMBER=attr.GROUP_NUMBER and attr.name='%s'", new
      String[]{diskGroup.getDiskGroupName(), "compatible.advm"}));

    // Only the first row is read; a missing attribute row leaves the ADVM compatibility as it was.
    if (result != null && result.length > 0)
    {
      // ADVM compatible
      String value = result[0];

      diskGroup.setADVMCompatibility("USMCA_NULL".equals(value) ? "" : value);
    }

    // populate disk repair time
    result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select "
            + "nvl(attr.value, 'USMCA_NULL') from v$asm_attribute attr, v$asm_diskgroup dg "
            + "where dg.name='%s' and dg.GROUP_NUMBER=attr.GROUP_NUMBER and attr.name='%s'", new
      String[]{diskGroup.getDiskGroupName(), "disk_repair_time"}));

    // Same rule for disk_repair_time: the value is set only when a row exists.
    if (result != null && result.length > 0)
    {
      // Disk repair time
      String value = result[0];

      diskGroup.setDiskRepairTime("USMCA_NULL".equals(value) ? "" : value);
    }
  }

  /**
   * Updates the attributes of all the selected diskgroups
   */
  public void updateDiskGroupAttributes() throws SQLFatalErrorException, InterruptedException
  {
    // Applies the changed attributes of every group in the model through the overload, with the
    // shared per-group messages and final status type. createDiskGroups calls this in local-only
    // mode after mounting.
    final String methodName = "updateDiskGroupAttributes";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // A failure on one group does not stop the loop; it is reported and later groups are still
    // updated.
    for (int i = 0, n = diskgroups.size(); i < n; i++)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions) diskgroups.get(i);

        diskGroupName = dgOpts.getDiskGroupName();

        // Update attributes for each disk group
        updateDiskGroupAttributes(dgOpts);

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "UPDATE_DG_ATTRIBUTES_SUCCESS", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "UPDATE_DG_ATTRIBUTES_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      catch (Exception ex)
      {
        isError = true;

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "UPDATE_DG_ATTRIBUTES_FAILURE", new String[]{diskGroupName});

        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

        m_logger.logException(methodName, ex.getMessage(), ex);
      }
      finally
      {
        if (i < (n - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Updates diskgroup attributes
   * 
   * @param dgOpts
   */
  protected void updateDiskGroupAttributes(UsmcaDiskGroupOptions dgOpts) throws SQLFatalErrorException, InterruptedException
  {
    // Sends one ALTER DISKGROUP SET ATTRIBUTE per attribute that is non-null and flagged as
    // modified, in the order compatible.asm, compatible.rdbms, compatible.advm, disk_repair_time.
    // Because each runs separately, an exception leaves the earlier ones applied and the later
    // ones untried. Example: name DATA with ASM compatibility 11.2 gives "alter diskgroup DATA set
    // attribute 'compatible.asm' = '11.2'".
    final String methodName = "updateDiskGroupAttributes(UsmcaDiskGroupOptions)";

    m_logger.logEntry(methodName);

    String diskGroupName = dgOpts.getDiskGroupName();
    String asmCompatibility = dgOpts.getASMCompatibility();
    String dbCompatibility = dgOpts.getDBCompatibility();
    String advmCompatibility = dgOpts.getADVMCompatibility();
    String diskRepairTime = dgOpts.getDiskRepairTime();
    String[] bindings = null;

    // update compatible.asm
    if (asmCompatibility != null && dgOpts.isASMCompatibilityModified())
    {
      // Each bindings array fills the three %s places in order: group name, attribute name, value.
      bindings = new String[3];
      bindings[0] = diskGroupName;
      bindings[1] = "compatible.asm";
      bindings[2] = asmCompatibility;

      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s set attribute '%s' = '%s'", bindings));
    }

    // update compatible.rdbms
    if (dbCompatibility != null && dgOpts.isDBCompatibilityModified())
    {
      bindings = new String[3];
      bindings[0] = diskGroupName;
      bindings[1] = "compatible.rdbms";
      bindings[2] = dbCompatibility;

      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s set attribute '%s' = '%s'", bindings));
    }

    // update compatible.advm
    if (advmCompatibility != null && dgOpts.isADVMCompatibilityModified())
    {
      bindings = new String[3];
      bindings[0] = diskGroupName;
      bindings[1] = "compatible.advm";
      bindings[2] = advmCompatibility;

      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s set attribute '%s' = '%s'", bindings));
    }

    // update disk_repair_time
    if (diskRepairTime != null && dgOpts.isDiskRepairTimeModified())
    {
      bindings = new String[3];
      bindings[0] = diskGroupName;
      bindings[1] = "disk_repair_time";
      bindings[2] = diskRepairTime;

      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s set attribute '%s' = '%s'", bindings));
    }

    // No status is written here; the caller reports success or failure.
    m_logger.logExit(methodName);
  }

  /**
   * Fetches the templates for the given diskgroup
   * 
   * @param diskGroupName
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public ArrayList fetchTemplates(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Lists the templates of one group ordered by name as UsmcaTemplatesModel objects. It returns
    // null when the checks fail, no rows come back, or an error occurs before the list is made.
    final String methodName = "fetchTemplates";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    ArrayList templates = null;

    try
    {
      // Name, redundancy and stripe are wrapped in nvl so their fields cannot disappear during
      // tokenizing. A row is parsed only when it has seven fields.
      String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select " +
        "temp.entry_number||'|'||nvl(temp.name, 'USMCA_NULL')||'|'||" +
        "nvl(temp.redundancy, 'USMCA_NULL')||'|'||nvl(temp.stripe, 'USMCA_NULL')||'|'||temp.system||'|'||temp.primary_region||'|'||temp.mirror_region " +
        "from v$asm_template temp, v$asm_diskgroup dg " + "where " + "dg.name='%s' and dg.group_number=temp.group_number " + "order by temp.name",
        new String[]
      {diskGroupName}));

      // One template object is built per matching row, and the list is created only when there is
      // at least one row.
      if ((result != null) && (result.length > 0))
      {
        UsmcaTemplatesModel template = null;

        templates = new ArrayList();

        for (int i = 0; i < result.length; i++)
        {
          StringTokenizer tokens = new StringTokenizer(result[i], "|");

          // if we have 7 tokens then we have everything
          if (tokens.countTokens() == 7)
          {
            template = new UsmcaTemplatesModel();

            // template entry number
            template.setEntryNumber(Integer.parseInt(tokens.nextToken()));

            // template name
            String value = tokens.nextToken();
            if (!"USMCA_NULL".equals(value))
            {
              template.setName(value);
            }
            else
            {
              template.setName("");
            }

            // redundancy
            value = tokens.nextToken();
            // UNPROT from the view is reported as UNPROTECTED; USMCA_NULL becomes ""; any other
            // value is kept as it is.
            if (!"USMCA_NULL".equals(value))
            {
              if (!"UNPROT".equals(value))
              {
                template.setRedundancy(value);
              }
              else
              {
                template.setRedundancy("UNPROTECTED");
              }
            }
            else
            {
              template.setRedundancy("");
            }

            // stripe
            value = tokens.nextToken();
            if (!"USMCA_NULL".equals(value))
            {
              template.setStripe(value);
            }
            else
            {
              template.setStripe("");
            }

            // system
            value = tokens.nextToken();
            // Only the exact value Y sets the system flag; anything else means false.
            if ("Y".equals(value))
            {
              template.setSystem(true);
            }
            else
            {
              template.setSystem(false);
            }

            // primary extent
            template.setPrimaryExtent(tokens.nextToken());

            // mirror extent
            template.setMirrorExtent(tokens.nextToken());

          }

          templates.add(template);
        }
      }
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (Exception ex)
    {
      final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);

    return templates;
  }

  /**
   * Adds templates
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void addTemplates() throws SQLFatalErrorException, InterruptedException
  {
    // For each group, issues one ALTER DISKGROUP ADD TEMPLATE per template in that group's list.
    // Each template is reported separately, and any failure makes the final status type 3. An
    // exception outside the inner try, such as a null template list, is not caught here; it leaves
    // the method after the outer finally runs.
    final String methodName = "addTemplates";

    m_logger.logEntry(methodName);

    // Run the preliminary checks on the ASM instance
    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    UsmcaDiskGroupOptions diskGroup = null;

    String diskGroupName = null;

    ArrayList templates = null;

    int templatesSize = -1;

    String message = null;

    String templateName = null;

    boolean isError = false;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    // Blank lines go between templates in the inner finally and between groups in the outer
    // finally.
    for (int i = 0, noOfDiskgroups = diskgroups.size(); i < noOfDiskgroups; i++)
    {
      try
      {
        diskGroup = (UsmcaDiskGroupOptions) diskgroups.get(i);
        diskGroupName = diskGroup.getDiskGroupName();

        // For each selected template
        templates = diskGroup.getTemplates();
        // The size is read once per group; the list must not change during the loop.
        templatesSize = templates.size();
        for (int j = 0; j < templatesSize; j++)
        {
          try
          {
            UsmcaTemplatesModel template = (UsmcaTemplatesModel) templates.get(j);

            templateName = template.getName();
            String redundancy = template.getRedundancy();
            String stripe = template.getStripe();
            String primary = template.getPrimaryExtent();
            String mirror = null;

            // Only the exact string EXTERN, matched case-sensitively, selects the five-value form
            // without a mirror attribute.
            if ("EXTERN".equals(diskGroup.getRedundancy()))
            {
              String[] bindings = {diskGroupName, templateName, redundancy, stripe, primary};

              // Add template
              m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("alter diskgroup %s add template %s attributes (%s %s %s)", bindings));
            }
            else
            {

              mirror = template.getMirrorExtent();

              // COLD maps to MIRRORCOLD and every other value, including null, to MIRRORHOT.
              // Example: group DATA, template T1, redundancy MIRROR, stripe FINE, primary COLD,
              // mirror COLD gives "alter diskgroup DATA add template T1 attributes (MIRROR FINE
              // COLD MIRRORCOLD)".
              if ("COLD".equals(mirror))
              {
                mirror = "MIRRORCOLD";
              }
              else
              {
                mirror = "MIRRORHOT";
              }

              String[] bindings = {diskGroupName, templateName, redundancy, stripe, primary, mirror};

              // Add template
              m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("alter diskgroup %s add template %s attributes (%s %s %s %s)", bindings));
            }

            // The message is added only after the statement returns, so a failure skips to the
            // failure message for this template.
            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_TEMPLATE_SUCCESS", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

            m_logger.logInfo(message);
          }
          catch (SQLFatalErrorException ex)
          {
            isError = true;

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_TEMPLATE_FAILURE", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

            m_logger.logException(methodName, ex.getMessage(), ex);
          }
          catch (Exception ex)
          {
            isError = true;

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "ADD_TEMPLATE_FAILURE", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

            m_logger.logException(methodName, ex.getMessage(), ex);
          }
          finally
          {
            if (j < (templatesSize - 1))
            {
              m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
            }
          }
        }
      }
      finally
      {
        // This separator is added even after a group with no templates, so empty groups still add
        // blank lines.
        if (i < (noOfDiskgroups - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Deletes the templates
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void dropTemplates() throws SQLFatalErrorException, InterruptedException
  {
    // Drops each listed template from its group, reporting each one separately; the loop and
    // status pattern is the same as addTemplates.
    final String methodName = "deleteTemplates";

    m_logger.logEntry(methodName);

    // Run the preliminary checks on the ASM instance
    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return;
    }

    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    UsmcaDiskGroupOptions diskGroup = null;

    String diskGroupName = null;

    ArrayList templates = null;

    int templatesSize = -1;

    String message = null;

    String templateName = null;

    boolean isError = false;

    // For each selected diskgroup
    m_usmcaModel.setStatus("");
    for (int i = 0, noOfDiskgroups = diskgroups.size(); i < noOfDiskgroups; i++)
    {
      try
      {
        diskGroup = (UsmcaDiskGroupOptions) diskgroups.get(i);
        diskGroupName = diskGroup.getDiskGroupName();

        // For each selected template
        templates = diskGroup.getTemplates();
        templatesSize = templates.size();
        for (int j = 0; j < templatesSize; j++)
        {
          try
          {
            UsmcaTemplatesModel template = (UsmcaTemplatesModel) templates.get(j);

            templateName = template.getName();

            // Example: group DATA, template T1 gives "alter diskgroup DATA drop template T1".
            m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("alter diskgroup %s drop template %s", new
              String[]{diskGroupName, templateName}));

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_TEMPLATE_SUCCESS", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);

            m_logger.logInfo(message);
          }
          catch (SQLFatalErrorException ex)
          {
            isError = true;

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_TEMPLATE_FAILURE", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

            m_logger.logException(methodName, ex.getMessage(), ex);
          }
          catch (Exception ex)
          {
            isError = true;

            message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DROP_TEMPLATE_FAILURE", new
              String[]{templateName, diskGroupName});

            m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());

            m_logger.logException(methodName, ex.getMessage(), ex);
          }
          finally
          {
            if (j < (templatesSize - 1))
            {
              m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
            }
          }
        }
      }
      finally
      {
        if (i < (noOfDiskgroups - 1))
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    // set the status type to success or failure
    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit(methodName);
  }

  /**
   * Checks if a diskgroup already exists or not
   * 
   * @param diskGroupName
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected boolean diskGroupExists(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Compares against upper() of the given name, so the check ignores the case of the input.
    final String[] bindings = {diskGroupName};

    // Fetch the disk groups
    String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select count(*) from v$ASM_DISKGROUP where name=upper('%s')", bindings));

    // An empty result, or a count of "0", means the group does not exist; any other count means it
    // does.
    return ((result.length > 0) && (!result[0].equals("0")));
  }

  /**
   * Mounts a disk group
   * 
   * @param diskGroupName
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected void mountDiskGroup(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Mounting is skipped only for the MOUNTED state; a group in any other state, including
    // RESTRICTED, gets the MOUNT statement.
    final String[] bindings = {diskGroupName};

    // Calling this for an already mounted group costs one state query and sends no statement.
    if (!isDiskGroupMounted(diskGroupName))
    {
      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s MOUNT ", bindings));
    }
  }

  /**
   * Checks if the given diskgroup is mounted
   * 
   * @param diskGroupName
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected boolean isDiskGroupMounted(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Reads the state of the upper-cased name; a missing row means false.
    final String[] bindings = {diskGroupName};

    // get the state
    String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select state from v$asm_diskgroup where name=upper('%s')", bindings));

    // The state comparison ignores case, and only the first row is looked at.
    if ((result != null) && (result.length > 0))
    {
      String state = result[0];

      // if the diskgroup is mounted, then return true
      if ("MOUNTED".equalsIgnoreCase(state))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Checks if the given diskgroup is restricted
   * 
   * @param diskGroupName
   * @return
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected boolean isDiskGroupRestricted(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Same query as isDiskGroupMounted but looks for RESTRICTED.
    final String[] bindings = {diskGroupName};

    // get the state
    String[] result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("select state from v$asm_diskgroup where name=upper('%s')", bindings));

    if ((result != null) && (result.length > 0))
    {
      String state = result[0];

      // if the diskgroup is restricted, then return true
      if ("RESTRICTED".equalsIgnoreCase(state))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Dismounts a disk group
   * 
   * @param diskGroupName
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected void dismountDiskGroup(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Sends dismount only when the group is MOUNTED or RESTRICTED; any other state makes this a
    // silent no-op.
    final String[] bindings = {diskGroupName};

    // When the group is mounted, the second query is skipped because the condition short-circuits.
    if (isDiskGroupMounted(diskGroupName) || (isDiskGroupRestricted(diskGroupName)))
    {
      m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("alter diskgroup %s dismount", bindings));
    }
  }

  /**
   * Drops a disk group
   * 
   * @param diskGroupName
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  protected void dropDiskGroup(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Does nothing when the group does not exist. Otherwise the group is mounted if needed and
    // then dropped along with its contents. Any exception goes to the caller, which reports it as
    // a drop failure.
    final String methodName = "dropDiskGroup";

    m_logger.logEntry(methodName);

    final String[] bindings = {diskGroupName};

    if (diskGroupExists(diskGroupName))
    {
      // The mount comes first so the drop runs against a mounted group.
      mountDiskGroup(diskGroupName);
      m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution("drop diskgroup %s including contents", bindings));
    }

    m_logger.logExit(methodName);
  }

  /**
   * Creates the disk groups
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void createDiskGroupsLocal() throws SQLFatalErrorException, InterruptedException
  {
    // Follows the same path as createDiskGroups(): preliminary checks run, and an existing group
    // is reported as a failure.
    createDiskGroups();
  }

  /**
   * Builds the full CREATE DISKGROUP statement: name, redundancy, disk clause, then an optional
   * ATTRIBUTE list. As a side effect, dgOpts may have its database compatibility raised. Example:
   * name DATA, HIGH, disk /dev/sdb, no attributes gives "CREATE DISKGROUP DATA HIGH REDUNDANCY
   * DISK '/dev/sdb'".
   */
  public String getCreateDiskgroupSQL(UsmcaDiskGroupOptions dgOpts)
  {
    String diskGroupName = null;
    diskGroupName = dgOpts.getDiskGroupName();

    // Get the redundancy type
    String redundancy = dgOpts.getRedundancy();

    // EXTERN is the short form of EXTERNAL
    if ("EXTERN".equalsIgnoreCase(redundancy))
    {
      redundancy = "EXTERNAL";
    }

    // consider as Normal Redundancy type for everything but external and high
    if ((!"EXTERNAL".equalsIgnoreCase(redundancy)) && (!"HIGH".equalsIgnoreCase(redundancy)))
    {
      // Any value other than EXTERNAL or HIGH, ignoring case, and including null, becomes NORMAL.
      redundancy = "NORMAL";
    }

    // Proceed with the creation of diskgroup
    StringBuffer sql = new StringBuffer("CREATE DISKGROUP").append(" ").append(diskGroupName);

    // The upper-cased redundancy is placed directly before the REDUNDANCY keyword.
    sql.append(" ").append(redundancy.toUpperCase()).append(" ").append("REDUNDANCY");

    sql.append(" ").append(getDiskClause(dgOpts));

    int auSize = dgOpts.getAllocationUnitSize();
    String asmCompatibility = dgOpts.getASMCompatibility();
    String dbCompatibility = dgOpts.getDBCompatibility();
    String advmCompatibility = dgOpts.getADVMCompatibility();

    // A compatibility attribute is written only when it is flagged as modified and its value is
    // not blank.
    boolean bASM = dgOpts.isASMCompatibilityModified() && ((asmCompatibility != null) && (asmCompatibility.trim().length() > 0));
    boolean bDB = dgOpts.isDBCompatibilityModified() && ((dbCompatibility != null) && (dbCompatibility.trim().length() > 0));
    boolean bADVM = dgOpts.isADVMCompatibilityModified() && ((advmCompatibility != null) && (advmCompatibility.trim().length() > 0));

    // Two checks over the disks: any Exadata disk turns on the Exadata attributes, and all disks
    // being Exadata decides the smart scan value.
    ArrayList<UsmcaDiskModel> disks = dgOpts.getDiskList();  
    boolean b_anyExadataDisk = UsmcaUtil.isExadataDiskPresent(disks);
    boolean b_allExadataDisks = UsmcaUtil.areAllExadataDisks(disks);
    
    // If AU size is not explicitly set and there is an exadata disk present, use 4M as the default AU size
    if(b_anyExadataDisk && (auSize == 0)) {
        // The 4 stands for 4M in the au_size attribute below. It replaces only an unset AU size;
        // an explicit value is kept.
        auSize = 4;
    }
    
    boolean b_auSize = auSize != 0;
    
    // If the AU size is greater than 16M, DB compatibility must be at least 11.1.0.0.0
    if(auSize > 16) {
        m_logger.logInfo("DB Compat set "+bDB);
        m_logger.logInfo("DB Compatibility "+dbCompatibility);
        // compareVersion above zero means the given compatibility is lower than 11.1.0.0.0.
        // Example: AU size 32 with no compatibility set writes 11.1.0.0.0 into dgOpts, marks it
        // modified, and makes bDB true, giving "... ATTRIBUTE
        // 'compatible.rdbms'='11.1.0.0.0','au_size'='32M'".
        if(!bDB || (bDB && (InstallUtils.compareVersion("11.1.0.0.0", dbCompatibility) > 0))) {
            dbCompatibility = "11.1.0.0.0";
            dgOpts.setDBCompatibility("11.1.0.0.0");
            dgOpts.setDBCompatibilityModified(true);
            bDB = true;
            m_logger.logInfo("Resetting DB compatibility to 11.1.0.0.0");
        }
    }
    
    // The ATTRIBUTE keyword appears only when at least one attribute will follow.
    if (bASM || bDB || bADVM || b_auSize || b_anyExadataDisk)
    {
      sql.append(" ");
      sql.append("ATTRIBUTE");
      sql.append(" ");

      if (bASM)
      {
        sql.append("'");
        sql.append("compatible.asm");
        sql.append("'");
        sql.append("=");
        sql.append("'");
        sql.append(asmCompatibility.trim());
        sql.append("'");

        // Each attribute adds a trailing comma only when some later attribute will also be
        // written. This keeps the list free of a dangling comma in every combination.
        if (bDB || bADVM || b_auSize || b_anyExadataDisk)
        {
          sql.append(",");
        }
      }

      if (bDB)
      {
        sql.append("'");
        sql.append("compatible.rdbms");
        sql.append("'");
        sql.append("=");
        sql.append("'");
        sql.append(dbCompatibility.trim());
        sql.append("'");

        if (bADVM || b_auSize || b_anyExadataDisk)
        {
          sql.append(",");
        }
      }

      if (bADVM)
      {
        sql.append("'");
        sql.append("compatible.advm");
        sql.append("'");
        sql.append("=");
        sql.append("'");
        sql.append(advmCompatibility.trim());
        sql.append("'");

        if (b_auSize || b_anyExadataDisk)
        {
          sql.append(",");
        }
      }

      if (b_auSize)
      {
        sql.append("'");
        sql.append("au_size");
        sql.append("'");
        sql.append("=");
        sql.append("'");
        sql.append(auSize);
        sql.append("M");
        sql.append("'");
        if (b_anyExadataDisk)
        {
          sql.append(",");
        }
      }
      
      // Any Exadata disk adds cell.smart_scan_capable, which always comes last in the list.
      if (b_anyExadataDisk)
      {
        sql.append("'");
        sql.append("cell.smart_scan_capable");
        sql.append("'");
        sql.append("=");
        sql.append("'");
        // TRUE only when every disk is Exadata; a mix gives FALSE.
        if (b_allExadataDisks) {
          sql.append("true".toUpperCase());
        } else {
          sql.append("false".toUpperCase());
        }
        sql.append("'");  
      }      
    }
    return sql.toString();
  }
  
  /**
   * @param diskGroupName
   * @return
   */
  public ArrayList fetchDiskGroupDisks(String diskGroupName)
  {
    // Returns the paths of the named group's disks as strings. The name is matched exactly. The
    // list is never null: it is empty when the checks fail, nothing matches, or an error occurs.
    final String methodName = "fetchDiskGroupDisks";

    // Created first so every early return still hands back an empty list.
    ArrayList diskList = new ArrayList();

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return diskList;
    }

    try
    {
      // The subquery must return a single group number; the name match is exact and
      // case-sensitive.
      String sql = SQLEngine.doSQLSubstitution("select path from v$asm_disk" +
        " where group_number=(select group_number from v$asm_diskgroup where name='%s')", new String[]
        {diskGroupName});
      m_logger.logInfo("Fetch sql : " + sql);

      String[] result = m_sqlEngine.executeQuery(sql);
      if ((result != null) && (result.length > 0))
      {
        for (int i = 0; i < result.length; i++)
        {
          diskList.add(result[i]);
        }
      }
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (InterruptedException ex)
    {
      final String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "GENERIC_EXCEPTION_MESSAGE", new
        String[]{UsmcaLogger.LOG_FILE});

      m_logger.logException(methodName, ex.getMessage(), ex);

      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    return (diskList);
  }

  /**
   * Create the labels for all the disks in the DiskGroup
   *
   */
  public void createLabel() throws SQLFatalErrorException, InterruptedException
  {
    // Labels the disks of the group stored as the model's group to label; the model must hold one
    // before this is called.
    final String methodName = "createLabel";

    m_logger.logEntry(methodName);

    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();
    UsmcaDiskGroupOptions dgOpts = dgModel.getDiskGroupToLabel();

    createLabel(dgOpts);

    m_logger.logExit(methodName);
  }

  /**
   * Create the labels for all the disks in the DiskGroup
   * 
   * @param dgOpts DiskGroup details
   */
  public void createLabel(UsmcaDiskGroupOptions dgOpts) throws SQLFatalErrorException, InterruptedException
  {
    // When the AFD driver is loaded and the list is non-empty, clears the status and then sets
    // each non-blank label on its disk path. The first failure sets status type 3 and is rethrown.
    // Disks after it stay unlabelled, and labels already set remain.
    final String methodName = "createLabel";

    m_logger.logEntry(methodName);

    ArrayList diskList = dgOpts.getDiskList();

    // Create label by set label command
    if(m_usmcaModel.isAFDDriverLoaded() && (diskList!=null) && (diskList.size()>0))
    {
      // clearStatus runs only when there is work to do, so an empty list or no AFD driver leaves
      // the status alone.
      m_usmcaModel.clearStatus();

      for (int i = 0; i < diskList.size(); i++)
      {
        UsmcaDiskModel diskModel = (UsmcaDiskModel)diskList.get(i);

        String label = diskModel.getLabel();

        if(label!=null && label.trim().length() > 0)
        {
          // Example: label DATA1 on /dev/sdb gives "alter system label set 'DATA1' to '/dev/sdb'".
          String sql = SQLEngine.doSQLSubstitution("alter system label set '%s' to '%s'", new String[]
            {label, diskModel.getDiskPath()});
          m_logger.logInfo("set label SQL: " + sql);

          try
          {
            m_sqlEngine.executeSql(sql);
          }
          catch (SQLFatalErrorException e)
          {
            // The error is both recorded in the model and rethrown, so a caller such as
            // createDiskGroups reports it as a failure for that group.
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
          catch (InterruptedException e)
          {
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
        }
      }
    }

    m_logger.logExit(methodName);
  }

  /**
   * Clear the labels for the disks in the DiskGroup
   *
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void clearLabel() throws SQLFatalErrorException, InterruptedException
  {
    // Clears the labels listed in the model's group to label. dropDiskGroupsClearLabels stores the
    // fetched labels there before calling this.
    final String methodName = "clearLabel";

    m_logger.logEntry(methodName);

    UsmcaDiskGroupModel dgModel = m_usmcaModel.getUsmcaDiskGroupModel();
    UsmcaDiskGroupOptions dgOpts = dgModel.getDiskGroupToLabel();

    // A null group to label makes this call throw before any label is cleared.
    clearLabel(dgOpts.getDiskList());

    m_logger.logExit(methodName);
  }

  /**
   * Clear the labels for the disks in the DiskGroup
   * 
   * @param diskList List of disks
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void clearLabel(ArrayList diskList) throws SQLFatalErrorException, InterruptedException
  {
    // When the AFD driver is loaded and the list is non-empty, clears each non-blank label by
    // name. The disk path is not used, so list entries holding only a label are enough. The first
    // failure sets status type 3 and is rethrown.
    final String methodName = "clearLabel";

    m_logger.logEntry(methodName);

    // Clear label by clear label command
    if(m_usmcaModel.isAFDDriverLoaded() && (diskList!=null) && (diskList.size()>0))
    {
      m_usmcaModel.clearStatus();

      for (int i = 0; i < diskList.size(); i++)
      {
        UsmcaDiskModel diskModel = (UsmcaDiskModel)diskList.get(i);

        String label = diskModel.getLabel();

        if(label!=null && label.trim().length() > 0)
        {
          // Example: label DATA1 gives "alter system label clear 'DATA1'".
          String sql = SQLEngine.doSQLSubstitution("alter system label clear '%s'", new String[]
            {label});
          m_logger.logInfo("clear label SQL: " + sql);

          try
          {
            m_sqlEngine.executeSql(sql);
          }
          catch (SQLFatalErrorException e)
          {
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
          catch (InterruptedException e)
          {
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
        }
      }
    }

    m_logger.logExit(methodName);
  }

  /**
   * Clear the labels for the disks in the DiskGroup, only for labels found on exactly one disk
   *
   * @param diskList List of disks
   *
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void clearLabelAfterCheck(ArrayList diskList) throws SQLFatalErrorException, InterruptedException
  {
    // Like clearLabel(ArrayList), but a label is cleared only when exactly one disk in v$asm_disk
    // carries it. A count of 0 or 2 and above is only logged and the label is left in place.
    final String methodName = "clearLabelAfterCheck";

    m_logger.logEntry(methodName);

    // Clear label by clear label command
    if(m_usmcaModel.isAFDDriverLoaded() && (diskList!=null) && (diskList.size()>0))
    {
      m_usmcaModel.clearStatus();

      for (int i = 0; i < diskList.size(); i++)
      {
        UsmcaDiskModel diskModel = (UsmcaDiskModel)diskList.get(i);

        String label = diskModel.getLabel();

        if(label!=null && label.trim().length() > 0)
        {
          String sql = SQLEngine.doSQLSubstitution("alter system label clear '%s'", new String[]
            {label});

          // The count is compared against the string "1". Any other result, including no row or a
          // null value, skips the clear.
          String sqlLabelCount = SQLEngine.doSQLSubstitution("select count(*) from v$asm_disk where label='%s'", new String[]
            {label});

          try
          {
            m_logger.logInfo("Label Count SQL: " + sqlLabelCount);
            String[] result = m_sqlEngine.executeQuery(sqlLabelCount);
            // Both the count query and the clear can throw; either one sets status type 3 and is
            // rethrown, which stops the remaining disks.
            if ((result != null) && (result.length > 0) && (result[0]!=null) && (result[0].equals("1")))
            {
              m_logger.logInfo("Label found " + label);
              m_logger.logInfo("clear label SQL: " + sql);

              m_sqlEngine.executeSql(sql);
            }
            else
            {
              m_logger.logInfo("Label not found " + label);
            }
          }
          catch (SQLFatalErrorException e)
          {
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
          catch (InterruptedException e)
          {
            m_logger.logException(methodName, e.getMessage(), e);

            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(3);

            throw e;
          }
        }
      }
    }

    m_logger.logExit(methodName);
  }

  /**
   * Assign labels to each AFD capable disk in the DiskGroup based on the prefix
   * provided else assign the DiskGroup name as the prefix
   *
   * @param dgOpts DiskGroup details
   */
  protected void autoAssignDiskLabels(UsmcaDiskGroupOptions dgOpts)
  {
    // Gives each AFD-capable disk the label prefix plus a running number starting at 1. Disks that
    // are not capable keep their label and do not use up a number. Example: no prefix, group DATA,
    // disks /a capable, /b not, /c capable gives DATA1 for /a and DATA2 for /c. Existing labels on
    // capable disks are overwritten.
    final String methodName = "autoAssignDiskLabels";

    m_logger.logEntry(methodName);

    String labelPrefix = dgOpts.getLabelPrefix();

    // A null or all-space prefix falls back to the group name. A non-blank prefix is used
    // untrimmed, so surrounding spaces end up in the label.
    if((labelPrefix==null) || (labelPrefix!=null && labelPrefix.trim().length()==0))
    {
      labelPrefix = dgOpts.getDiskGroupName();
    }

    ArrayList diskList = dgOpts.getDiskList();
    // The counter starts at 1 and only increases for labelled disks, so numbers are consecutive
    // across capable disks.
    int index = 1;

    if(m_usmcaModel.isAFDDriverLoaded() && (diskList!=null) && (diskList.size()>0))
    {
      for (int i = 0; i < diskList.size(); i++)
      {
        UsmcaDiskModel diskModel = (UsmcaDiskModel)diskList.get(i);

        String diskPath = diskModel.getDiskPath();

        // Labels are assigned only when the AFD driver is loaded, so without it the disks keep
        // whatever labels they had.
        if (UsmcaUtil.isAFDCapable(diskPath))
        {
          // Because getDiskClause prefers labels, this changes the CREATE statement to use
          // AFD:label in place of the path for these disks.
          diskModel.setLabel(labelPrefix + index);
  
          index++;
        }
      }
    }

    m_logger.logExit(methodName);
  }

  /**
   * Fetches the diskgroup labels
   * 
   * @param diskGroupName
   * @return
   */
  protected UsmcaDiskGroupOptions fetchDiskGroupLabels(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    // Returns null when the preliminary checks fail. Otherwise it returns options holding the name
    // and a disk list with one label-only disk model per member disk. The disk list is left unset
    // when no rows come back, and query errors are only logged.
    final String methodName = "fetchDiskGroupLabels";

    m_logger.logEntry(methodName);

    if (!(m_usmInstance.doPreliminaryChecks()))
    {
      return null;
    }

    UsmcaDiskGroupOptions diskGroupOptions = new UsmcaDiskGroupOptions();

    try
    {
      String[] bindings = {diskGroupName};
      diskGroupOptions.setDiskGroupName(diskGroupName);

      // Get the disk label details
      String sql = SQLEngine.doSQLSubstitution("select label from v$asm_disk" +
        " where group_number=(select group_number from v$asm_diskgroup where name='%s')", bindings);
      m_logger.logInfo("Fetch Label SQL : " + sql);

      // One row comes back per disk in the group, including disks with no label; clearLabel later
      // skips the blank ones.
      String[] result = m_sqlEngine.executeQuery(sql);
      if ((result != null) && (result.length > 0))
      {
        ArrayList<UsmcaDiskModel> diskList = new ArrayList<UsmcaDiskModel>();
        for (int i = 0; i < result.length; i++)
        {
          m_logger.logInfo("Fetch result : " + result[i]);

          UsmcaDiskModel diskModel = new UsmcaDiskModel();
          // Only the label is set; path, name and size stay at their defaults, which is all the
          // label clearing methods need.
          diskModel.setLabel(result[i]);

          diskList.add(diskModel);
        }

        diskGroupOptions.setDiskList(diskList);
      }
    }
    catch (SQLFatalErrorException ex)
    {
      // Errors are logged without touching the status; the caller still receives the options,
      // possibly without a disk list.
      m_logger.logException(methodName, ex.getMessage(), ex);
    }
    catch (Exception ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
    }

    m_logger.logExit(methodName);

    // Callers must handle both a null return and options whose disk list was never set.
    return diskGroupOptions;
  }
}
