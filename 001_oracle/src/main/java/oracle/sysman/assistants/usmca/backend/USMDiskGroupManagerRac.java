/*
 * Manages ASM disk groups across a cluster: creating, mounting, dismounting and dropping them, and
 * reading their state and the databases stored in them. Each operation takes its targets from the
 * shared disk-group model. Local work runs as SQL through the inherited SQL engine or through
 * base-class methods. The clusterware ASM and server factories start or stop the disk-group
 * resource on other nodes. Results are reported by writing a message and a status type into the
 * shared model rather than by return values, so callers read the model after each call. initialize
 * must run before any other method, because it creates the logger they all use.
 */
package oracle.sysman.assistants.usmca.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupModel;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions;
import oracle.sysman.assistants.usmca.model.UsmcaDiskModel;
import oracle.sysman.assistants.usmca.model.UsmcaModelRac;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.util.UsmcaCommandsUtil;
import oracle.sysman.assistants.usmca.util.UsmcaUtil;
import oracle.sysman.assistants.usmca.util.UsmcaValidations;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * Cluster variant of the disk-group manager. The base class does the local SQL work (create SQL,
 * local mount, dismount, drop, labels), and this class adds the steps that reach the other nodes
 * through clusterware.
 */
public class USMDiskGroupManagerRac extends USMDiskGroupManager
{
  /**
   * Set only by initialize. Every other method logs through it, so calling any of them before
   * initialize throws a NullPointerException.
   */
  private UsmcaLogger m_logger;

  public USMDiskGroupManagerRac(USMInstanceRac a_usmInstance)
  {
    // Later code casts the inherited m_usmInstance back to USMInstanceRac to read the cluster node
    // list, so the instance passed here must be that type.
    super(a_usmInstance);
  }

  public void initialize()
  {
    // Base initialization runs first so inherited state is ready before the logger is created. The
    // exit is logged with a tag that tells this subclass apart from the base.
    super.initialize();
    m_logger = new UsmcaLogger(getClass().getName());
    m_logger.logExit("initialize:rac");
  }

  public void createDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    // Defaults to the cluster-wide path, so each new disk group is also mounted on the remote
    // nodes.
    createDiskGroups(false);
  }

  /**
   * Creates every disk group listed in the model in order, starts it on the local node and, unless
   * localOnly is true, mounts it on the remote nodes. The first group that already exists, or that
   * fails the disk-size check, ends the whole call: groups after it are not created, and groups
   * before it stay created. A SQLFatalErrorException is recorded in the model and rethrown. Any
   * other exception is only recorded, with a message that points to the log file.
   */
  public void createDiskGroups(boolean localOnly) throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "createDiskGroups";

    m_logger.logEntry("createDiskGroups");

    UsmcaDiskGroupModel dgModel
      = m_usmcaModel.getUsmcaDiskGroupModel();
    ArrayList diskgroups = dgModel.getDiskGroups();

    try
    {
      // The disk string is written to the ASM instance before any group is created, so the later
      // create statements run with the updated asm_diskstring. The third argument is passed as
      // true by this code.
      if (dgModel.isDiskStringUpdate())
      {
        String diskString = dgModel.getDiskString();
        m_logger.logInfo("Diskstring in createDG to be updated: " + diskString);
        m_usmInstance.updateASMParameter("asm_diskstring", diskString, true);
      }

      for (int i=0; i<diskgroups.size(); ++i)
      {
        UsmcaDiskGroupOptions dgOpts
          = (UsmcaDiskGroupOptions)diskgroups.get(i);
        String diskGroupName = dgOpts.getDiskGroupName();

        // Returning here skips the remaining groups and the exit log. The status set just above is
        // what the caller sees.
        if (diskGroupExists(diskGroupName))
        {
          String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                                         "DISKGROUP_ALREADY_EXISTS",
                                                         new String[] { diskGroupName });

          m_logger.logInfo(message);
          m_usmcaModel.setStatus(message);
          m_usmcaModel.setStatusType(3);
          return;
        }

        // The equal-size check applies only when redundancy is set and is neither EXTERNAL nor
        // EXTERN, with case ignored. A null redundancy skips it too.
        if (dgOpts.getRedundancy() != null && 
            !"EXTERNAL".equalsIgnoreCase(dgOpts.getRedundancy()) &&
            !"EXTERN".equalsIgnoreCase(dgOpts.getRedundancy()))
        {
          // check performed only for non-external redundancy
          ArrayList<UsmcaDiskModel> disks = dgOpts.getDiskList();
          // The same Exadata flag is passed both to the size check and to the text that names the
          // allocation-unit size, so the check and its message treat the disk list the same way.
          boolean b_anyExadataDisk = UsmcaUtil.isExadataDiskPresent(disks);
          // For AFD enabled Diskgroup creation, do not pass the diskstring
          String diskString = null;
          // With the AFD driver loaded the disk string stays null, so the size check runs without
          // one. Otherwise the model's disk string is used.
          if (!m_usmcaModel.isAFDDriverLoaded())
            diskString = dgModel.getDiskString();
          if(!UsmcaValidations.isSizeOfDiskEqual(m_usmcaModel, diskString, dgOpts.getDiskList(), dgOpts.getAllocationUnitSize(), b_anyExadataDisk))
          {
            String message  = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                                            "DIFFERENT_ASM_MEMBER_DISK_SIZE",
                                                            new String[]
                                                            {
                                                              UsmcaValidations.getStringAUBlockSize(dgOpts.getAllocationUnitSize(), 
                                                                                                    b_anyExadataDisk)
                                                            });

            m_usmcaModel.setStatus(message);
            m_usmcaModel.setStatusType(3);
            m_logger.logInfo(message);
            return;
          }
        }

        // Label work runs before the create statement is built and executed, so whatever these
        // calls do to the disks is in place when the statement runs.
        if (dgOpts.isAutoLabel())
        {
          autoAssignDiskLabels(dgOpts);
        }

        if (dgOpts.isCreateLabel())
        {
          createLabel(dgOpts);
        }

        // The statement text comes from the base class. Here it is logged and run on the local ASM
        // instance through the SQL engine.
        String sql = super.getCreateDiskgroupSQL(dgOpts);
        m_logger.logInfo("SQL: " + sql);

        m_sqlEngine.executeSql(sql);

        CommonOPSAttributes opsAttributes
          = m_usmcaModel.getCommonAttributes().getOPSAttributes();

        String nodeName = opsAttributes.getLocalNodeName();

        // For operation type 24 the clusterware start is skipped. For any other type, the new
        // group's resource is started on the local node, provided the local node name is known.
        if (m_usmcaModel.getOperationType() != 24)
        {
          if ((nodeName == null) || (nodeName.trim().equals("")))
          {
            Trace.out("could not start diskgroup resource as local node name is null/empty");
          }
          else
          {
            // Failures inside this call are caught and written to the model's status rather than
            // thrown, so creation goes on to the remote mount.
            startDiskGroupByName(diskGroupName, nodeName);
          }
        }

        // start mounting on remote nodes.
        boolean mountReturnValue = true;
        // The remote mount is tried only on the cluster path, and only if the group still shows as
        // existing after the local steps.
        if (!localOnly)
        {
          //mount remotely only when diskgroup exists
          if (diskGroupExists(diskGroupName))
          {
            // The model must be a UsmcaModelRac for this cast. Its remote node list names every
            // node except the local one, which was handled above.
            mountReturnValue = mountDiskGroups(((UsmcaModelRac)m_usmcaModel).getRemoteNodeList(), diskGroupName, true);
          }
        }
        
        String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                                       "CREATE_DISKGROUP_SUCCESS",
                                                       new String[] { diskGroupName });

        // Each successful group overwrites the status, so after a full run the model holds the
        // message for the last group created.
        m_usmcaModel.setStatusType(0);
        m_usmcaModel.setStatus(message);
      }
    }
    catch (SQLFatalErrorException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      // The status is set before rethrowing, so the model already holds the SQL error when the
      // caller handles the exception.
      throw ex;

    }
    catch (Exception ex)
    {
      // Other exceptions are not propagated. The user gets a generic message that names the log
      // file, and the details go only to the log.
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_EXCEPTION_MESSAGE",
                                                     new String[] { UsmcaLogger.LOG_FILE });

      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit("createDiskGroups");
  }

  /**
   * Mounts each listed group locally through the base class, then on every remote node. A local
   * SQL failure is ignored when a follow-up check shows the group is mounted anyway, for example
   * when it was mounted already. Otherwise the exception stops the loop and propagates, leaving
   * later groups untouched.
   */
  public void mountDiskGroupsRac() throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "mountDiskGroupsRac";

    m_logger.logEntry("mountDiskGroupsRac");

    ArrayList diskgroups =m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    for (int i=0; i<diskgroups.size(); ++i)
    {
      UsmcaDiskGroupOptions dgOpts
        = (UsmcaDiskGroupOptions)diskgroups.get(i);
      String diskGroupName = dgOpts.getDiskGroupName();
      m_logger.logInfo("Mount Local");
      try
      {
        super.mountDiskGroup(diskGroupName);
      }
      catch (SQLFatalErrorException e1)
      {
        // Re-reads the real state so that an error from mounting an already mounted group does not
        // abort the remote step.
        if (!super.isDiskGroupMounted(diskGroupName))
          throw e1;
        m_logger.logInfo("Local mount succeeded");
      }

      m_logger.logInfo("Mount Remote");
      // The boolean from the remote step is not inspected here. Per-node problems show only
      // through the status that mountDiskGroup writes.
      mountDiskGroups(((UsmcaModelRac)m_usmcaModel).getRemoteNodeList(), diskGroupName, false);
    }

    m_logger.logExit("mountDiskGroupsRac");
  }

  /**
   * Calls mountDiskGroup once per node name, in array order. A null or empty array returns false
   * at once without touching the model.
   */
  public boolean mountDiskGroups(String[] nodes, String diskGroupName, boolean mountAll)
  {
    String methodName = "mountDiskGroups";

    m_logger.logEntry("mountDiskGroups");

    boolean status = false; 
    if ((nodes == null) || (nodes.length == 0)) 
    { 
      return status; 
    }


    status = true;
    for (int i=0; i<nodes.length; ++i)
    {
      m_logger.logInfo("Mount diskgroup " + diskGroupName + " in node " + nodes[i]);
      // Each node's attempt runs no matter how earlier nodes fared, because the loop never breaks
      // out early.
      boolean mntStatus = mountDiskGroup(diskGroupName, nodes[i], mountAll);
      status = status && mntStatus;
    }
    m_logger.logExit("mountDiskGroups");

    return status;
  }

 /**
  * Purpose  : Method to mount a diskgroup resource that is not yet running on the given node.
  * Parameters: param1[String]  - diskGroupName -Name of diskgroup to mount
  *                     param2[String]  - local/remote node
  *                     param3[boolean] - mountAll
  */
  public boolean mountDiskGroup(String diskGroupName, String node, boolean mountAll)
  {
    String methodName = "mountDiskGroup";

    m_logger.logEntry("mountDiskGroup");

    // Initialize the status variables
    boolean status = false;

    DiskGroup diskGroup = null;
    // The name is upper-cased before the lookup. A null result means the resource was not found or
    // the ASM factory failed, and the reason is already in the model's status, so false is
    // returned before clearStatus can wipe it.
    diskGroup = getDiskgroupResource(diskGroupName.toUpperCase());

    if (diskGroup == null)
    {
      return status;
    }

    // Any message left by earlier steps is removed here, so a status set below comes only from
    // this mount attempt.
    m_usmcaModel.clearStatus();

    // Get server singleton factory object
    Node nodeObject = null;
    ServerFactory serverFactory = null;

    try
    {
      serverFactory = ServerFactory.getInstance();
    }
    catch (ServerException e)
    {
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_CRS_FAILURE",
                                                     new String[] { e.getMessage() });
      m_logger.logException(methodName, e.getMessage(), e);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }
    // When the server factory or the node cannot be obtained, nodeObject stays null and is still
    // passed to isRunning below. Errors from either step are reported in the model, but they do
    // not stop the mount attempt.
    if (serverFactory != null)
    {
      try
      {
        //Get node object for corresponding node name
        nodeObject = serverFactory.getNode(node);
      }
      catch (NodeException e)
      {
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "GENERIC_CRS_FAILURE",
                                                       new String[] { e.getMessage() });
        m_logger.logException(methodName, e.getMessage(), e);
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);
      }
    }

    // Mount DiskGroups
    try
    {
      // A start is attempted only when the resource is not running on the given node. If it is
      // already running there, nothing is started and status stays false.
      if ((diskGroup != null)  && (!diskGroup.isRunning(nodeObject)))
      {
        try
        {
          // start is called on the resource as a whole, without the node. The node only decides
          // whether a start is attempted.
          diskGroup.start();
          status = true;
        }
        catch ( AlreadyRunningException e)
        {
          m_logger.logException(methodName, e.getMessage(), e);
          // Treat mount attempt to an already mounted disk group as success
          status = true;
        }
      }
    }
    catch (SoftwareModuleException e)
    {
      // A clusterware failure while checking or starting leaves status false and puts a generic
      // failure text with the cause into the model.
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_CRS_FAILURE",
                                                     new String[] { e.getMessage() });
      m_logger.logException(methodName, e.getMessage(), e);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit("mountDiskGroup");

    return status;
  }

  /**
   * Reads the group's state from v$asm_diskgroup on the instance the SQL engine is connected to.
   * upper() on the bound name lets a lower-case name match the stored upper-case one, so data
   * matches DATA. An empty result, any state other than MOUNTED, or a SQL or interrupt failure all
   * give false.
   */
  protected boolean isDiskGroupMounted(String diskGroupName, String asmInstance)
  {
    String[] bindings = {diskGroupName};

    String query = "select state from v$asm_diskgroup where name=upper('%s')";


    String[] result = null;
    try
    {
      result = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution(query, bindings));
      if (result == null || result.length <= 0)
        return false;
      
      String state = result[0];
      if ("MOUNTED".equalsIgnoreCase(state))
        return true;
      else
        return false;

    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e);
      return false;
    }
    catch (InterruptedException e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Looks up the clusterware resource for a disk group, retrying while it does not exist yet.
   * NotExistsException waits 3000 ms and tries again. ASMException ends the loop at once. Every
   * failure writes a generic failure message into the model, and only a success resets the status
   * to empty with type 0. A null return means the factory or the lookup failed.
   */
  protected DiskGroup getDiskgroupResource(String diskGroupName)
  {
    String methodName = "getDiskgroupResource";

    m_logger.logEntry("getDiskgroupResource");

    // Get ASM singleton factory object
    ASMFactory asmFactory = null;
    try
    {
      asmFactory = ASMFactory.getInstance();
    }
    catch (SoftwareModuleException e)
    {
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_CRS_FAILURE",
                                                     new String[] { e.getMessage() });
      m_logger.logException(methodName, e.getMessage(), e);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    DiskGroup diskGroup = null;

    boolean operationSucceded = false;
    String message = null;
    if (asmFactory != null)
    {
      // 50 attempts with a 3-second pause after each not-found result gives a worst case of 50 × 3
      // = 150 seconds before null is returned.
      int maxAttempts = 50;
      for (int trialNum = 0; trialNum<maxAttempts; trialNum++)
      {
        try
        {
          m_logger.logInfo("attempting to retrieve disk group, attempt no. " + (trialNum+1));
          diskGroup = asmFactory.getDiskGroup(diskGroupName);
          m_logger.logInfo("Success retrieving disk group. ");
          operationSucceded = true;
          break;
        }
        catch (ASMException e)
        {
          operationSucceded = false;
          message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                  "GENERIC_CRS_FAILURE",
                                                  new String[] { e.getMessage() });
          m_logger.logException(methodName, e.getMessage(), e);
          m_usmcaModel.setStatus(message);
          m_usmcaModel.setStatusType(3);
          break;
        }
        catch (NotExistsException e)
        {
          operationSucceded = false;
          message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                  "GENERIC_CRS_FAILURE",
                                                  new String[] { e.getMessage() });
          m_logger.logException(methodName, e.getMessage(), e);
          m_usmcaModel.setStatus(message);
          m_usmcaModel.setStatusType(3);
          try
          {
            // An interrupt during the pause is swallowed and the next attempt follows at once, so
            // the attempt count remains the only bound on the loop.
            Thread.sleep(3000);
          }
          catch (InterruptedException f)
          {
          }
        }
      }
    }

    // On success this clears the failure messages that earlier not-found attempts left in the
    // model.
    if (operationSucceded)
    {
      m_usmcaModel.setStatus("");
      m_usmcaModel.setStatusType(0);
    }

    m_logger.logExit("getDiskgroupResource");

    return diskGroup;
  }

  /**
  * purpose : start diskgroup resource
  * @param dgName
  * @param node
  * @throws oracle.cluster.asm.ASMException
  */
  public void startDiskGroupByName(String dgName, String node) throws ASMException
  {

    // Starts the named group's resource on one node through the ASM factory. Failures getting
    // either factory, resolving the node or starting the resource are caught, traced and written
    // into the model's status with type 0, so nothing leaves this method as an exception despite
    // the declared ASMException.
    String methodName = "startDiskGroupByName";
    Trace.out("starting diskgroup " + dgName);
    // Get ASM singleton factory object
    ASMFactory asmFactory = null;
    ServerFactory serverFactory = null;
    // The ASM factory is fetched before the server factory. A non-null server factory below
    // therefore means the ASM factory was obtained too, so the single null check covers both.
    try
    {
      // get single ton factory objects
      asmFactory = ASMFactory.getInstance();
      serverFactory = ServerFactory.getInstance();
    }

    catch (ServerException e)
    {
      Trace.out(e);
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_CRS_FAILURE",
                                                     new String[] { e.getMessage() });
      m_logger.logException(methodName, e.getMessage(), e);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(0);
    }
    catch (SoftwareModuleException se)
    {
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_CRS_FAILURE",
                                                     new String[] { se.getMessage() });
      m_logger.logException(methodName, se.getMessage(), se);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(0);

    }
    if (serverFactory != null)
    {
      try
      {
        // starting resources
        m_logger.logInfo("Will start diskgroup ");
        // The node name is resolved to a Node object inside the call, so an unknown node surfaces
        // as the NodeException handled below.
        asmFactory.startDiskGroupByName(dgName, serverFactory.getNode(node));
        Trace.out(
          "started diskgroup");
      }
      catch (NodeException e)
      {
        Trace.out(e);
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "GENERIC_CRS_FAILURE",
                                                       new String[] { e.getMessage() });
        m_logger.logException(methodName, e.getMessage(), e);
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(0);
      }

      catch (ASMException ae)
      {
        Trace.out(ae);
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "GENERIC_CRS_FAILURE",
                                                       new String[] { ae.getMessage() });
        m_logger.logException(methodName, ae.getMessage(), ae);
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(0);
      }
    }

  }

  // mount diskgroup on remote nodes only
  public void mountDiskGroupsRac(String dgName) throws SQLFatalErrorException,
                                                       InterruptedException
  {
    // Unlike the no-argument version, no local mount is attempted here, and the result of
    // mountDiskGroups is discarded.
    Trace.out("Mounting diskGroup = " + dgName +
              " on remote nodes...");
    
    mountDiskGroups(((UsmcaModelRac)m_usmcaModel).getRemoteNodeList(), dgName, false);
  }

  /**
   * Dismounts every listed group locally and then on the remote nodes, going on after a failure so
   * that each group gets its own entry in the status. Messages are appended to a status cleared at
   * the start, with a blank line between groups. The status type is 3 if any group threw and 0
   * otherwise. If the instance's preliminary checks fail, nothing is changed.
   */
  public void dismountDiskGroupsRac() throws SQLFatalErrorException,
                                             InterruptedException
  {
    String methodName = "dismountDiskGorups";
    // Do preliminary checks
    if (!m_usmInstance.doPreliminaryChecks())
    {
      return;
    }
    ArrayList diskgroups = m_usmcaModel.getUsmcaDiskGroupModel()
      .getDiskGroups();

    String diskGroupName = null;

    boolean isError = false;

    String message = null;

    m_usmcaModel.setStatus("");
    
    int size = diskgroups.size();
    
    for (int i = 0; i < size; ++i)
    {
      try
      {
        UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions)diskgroups.get(i);
        diskGroupName = dgOpts.getDiskGroupName();

        m_logger.logInfo("Dismount Local");
        // The local dismount goes first. If it throws, the remote dismount for that group is
        // skipped and the group is reported as failed.
        super.dismountDiskGroup(diskGroupName);

        m_logger.logInfo("Dismount Remote");
        // Only exceptions mark a group as failed. The boolean returned by the remote dismount does
        // not change which message is appended.
        dismountDiskGroups(((UsmcaModelRac)m_usmcaModel).getRemoteNodeList(), diskGroupName);

        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_SUCCESS",
                                                new String[] {diskGroupName});

        // appending status messages for each diskgroup dismount operation
        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message);
        m_logger.logInfo(message);
      }
      catch (SQLFatalErrorException ex)
      {
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_FAILURE",
                                                new String[] {diskGroupName});
        
        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());
        m_logger.logException(methodName, ex.getMessage(), ex);
        isError = true;
      }      
      catch (Exception ex)
      {
        message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE", "DISMOUNT_DISKGROUP_FAILURE",
                                                new String[] {diskGroupName});
        
        m_usmcaModel.setStatus(m_usmcaModel.getStatus() + message + "\n" + ex.getMessage());
        m_logger.logException(methodName, ex.getMessage(), ex);
        isError = true;
      }
      finally
      {
        // finally runs on success and on failure alike. For three groups, two separators are
        // added: one after the first group and one after the second.
        if(i < size - 1)//--append new line(except for last diskgroup)
        {
          m_usmcaModel.setStatus(m_usmcaModel.getStatus() + "\n" + "\n");
        }
      }
    }

    if (!isError)
    {
      m_usmcaModel.setStatusType(0);
    }
    else
    {
      m_usmcaModel.setStatusType(3);
    }

  }

  /**
   * Drops each listed group in order through dropDiskGroup, once the instance's preliminary checks
   * pass. A SQLFatalErrorException from any group stops the loop and is recorded, not rethrown,
   * and groups already dropped stay dropped. dropDiskGroup reports its own refusals through the
   * status and returns normally, so after such a refusal the loop moves on to the next group.
   */
  public void dropDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "dropDiskGroups";

    m_logger.logEntry("dropDiskGroups");

    // Do preliminary checks
    if (!m_usmInstance.doPreliminaryChecks())
    {
      return;
    }

    ArrayList diskgroups
      = m_usmcaModel.getUsmcaDiskGroupModel().getDiskGroups();

    try
    {
      for (int i=0; i<diskgroups.size(); ++i)
      {
        UsmcaDiskGroupOptions dgOpts
          = (UsmcaDiskGroupOptions)diskgroups.get(i);
        String diskGroupName = dgOpts.getDiskGroupName();
        dropDiskGroup(diskGroupName);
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
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_EXCEPTION_MESSAGE",
                                                     new String[] { UsmcaLogger.LOG_FILE });

      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }



    m_logger.logExit("dropDiskGroups");
  }

  /**
   * Drops a group cluster-wide; a name that does not exist is skipped without any status change.
   * Order: refuse if any ACFS file system on the group is mounted; mount it through the base class
   * when clusterware lists no resource for it; find the nodes where its resource runs; stop it
   * there; then drop it locally through the base class. Each refusal sets status type 3 and
   * returns without throwing.
   */
  protected void dropDiskGroup(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "dropDiskGroup";

    m_logger.logEntry("dropDiskGroup");

    if (diskGroupExists(diskGroupName))
    {
        // Check if the diskgroup is a OFS diskgroup and is mounted
      String strQuery = "select count(*) from gv$asm_volume vol, gv$asm_acfsvolumes ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst "+
                        "where vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name "+
                        "and vol.group_number=dg.group_number and inst.INST_ID=fs.INST_ID and inst.INST_ID=vol.INST_ID "+
                        "and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and inst.inst_id=ofsvol.inst_id "+
                        "and dg.name='"+diskGroupName.toUpperCase().replace("'", "''")+"'";

      // The query counts file-system rows joined to this group's volumes across all instances. The
      // name is upper-cased and its quotes doubled, so a group named o'x is matched as 'O''X'. Any
      // count above zero blocks the drop.
      m_logger.logInfo("Fetch SQL : " + strQuery);

      String[] result = null;
      try
      {
        result = m_sqlEngine.executeQuery(strQuery);
      }
      catch(Exception e)
      {
        // If the mount check itself fails, the drop is abandoned, and the error text is appended
        // to the message.
        String message = UsmcaResourceBundle.getString("OFS_RESOURCE_BUNDLE",
                     "CHECK_MOUNT_STATUS_FAILED_RAC");

        m_logger.logInfo(message + e.getMessage());
        m_usmcaModel.setStatus(message + e.getMessage());
        m_usmcaModel.setStatusType(3);
        return;
      }
      if (result != null && result.length > 0)
      {
        // The count comes back as text. A non-numeric value would throw NumberFormatException out
        // of this method.
        int numOfMounts = Integer.parseInt(result[0]);
        if (numOfMounts > 0)
        {
          // Cannot drop a mounted OFS diskgroup
          String message = UsmcaResourceBundle.getString("OFS_RESOURCE_BUNDLE",
                     "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC");
     
          m_logger.logInfo(message);
          m_usmcaModel.setStatus(message);
          m_usmcaModel.setStatusType(3);
          return;
        }
      }
      //--if diskgroup exists but corresponding resource is not registered, start and dismount will fail.
      //--drop disk group also fails below.
      HAASMUtils haASMUtils = null;
      boolean diskgroupFound = false;
      //--first check if the resource is registered or not.
      try
      {
        // Registered group names are compared with the target, ignoring case. A NotExistsException
        // leaves the list null, which counts as not found, and so does a SoftwareModuleException
        // from creating the helper.
        haASMUtils = new HAASMUtils(m_oracleHome);
        String[] dgs = null;
        try
        {
          dgs = haASMUtils.getDiskGroupNames();
        }
        catch (NotExistsException e)
        {
          m_logger.logInfo(e.getMessage());
        }
    
        if (dgs != null && dgs.length > 0)
        {
          for (int i = 0; i < dgs.length; i++)
          {
            if (dgs[i].equalsIgnoreCase(diskGroupName))
            {
              diskgroupFound = true;
              break;
            }
          }        
        }
      }
      catch (SoftwareModuleException e)
      {
        m_logger.logInfo(e.getMessage());
      }  
      if (!diskgroupFound)
      {
        //--register diskGroup resource first and start it then dismount and drop it.
        m_logger.logInfo("Diskgroup resource not found " + diskGroupName);
        //--start diskgroup
        String message = null;
        try
        {
          // For a group with no listed resource, the base-class mount is used before dismount and
          // drop. If it fails, the drop is abandoned with status type 3 and the error text.
          super.mountDiskGroup(diskGroupName);
        }
        catch (Exception e)
        {
          // No need to proceed if register and start diskgroup failed
          message
            = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                            "DROP_DISKGROUP_FAILURE",
                                            new String[] { diskGroupName });

          m_usmcaModel.setStatus(message + "\n" + e.getMessage());
          m_usmcaModel.setStatusType(3);

          return;
        }
      }
        
      String[] mountedNodes = null;
      DiskGroup diskGroup = null;
      // The resource is looked up only after the optional mount above, so a resource created by
      // that mount can be found here. Its running nodes, when they can be read, become the
      // dismount targets.
      diskGroup = getDiskgroupResource(diskGroupName);  
      //--fetch running nodes from "diskGroup" only
      //--as this method works after ASM is down on nodes where ASM was UP earlier.
      //--at that time mounted nodes list contains node list where ASM is down and dismount fails
      //--as a workaround -try to fetch running nodes from crsResource first, if that fails, construct it from UI
      List runningNodes = null;      
      try
      {
        // A missing resource, or any of the four exceptions caught below, leaves mountedNodes null,
        // and the model's remote node list is used instead.
        if (diskGroup != null)
        {
          runningNodes = diskGroup.crsResource().fetchRunningNodes();
        
          mountedNodes = new String[runningNodes.size()];
          for (int i = 0; i < runningNodes.size(); i++)
          {
            mountedNodes[i] = ((Node)runningNodes.get(i)).getName();
          }
        }
      }
      catch (CRSException e)
      {
        m_logger.logInfo(e.getMessage());
      }
      catch (NotExistsException e)
      {
        m_logger.logInfo(e.getMessage());
      }
      catch (NodeException e)
      {
        m_logger.logInfo(e.getMessage());
      }
      catch (ASMException e)
      {
        m_logger.logInfo(e.getMessage());
      }

      // If the resource reports nodes n1 and n2 as running, only those two are stopped. If it
      // reports none, or could not be read, the model's remote node list is used.
      boolean status = dismountDiskGroups(mountedNodes != null && mountedNodes.length > 0 ? mountedNodes : ((UsmcaModelRac)m_usmcaModel).getRemoteNodeList(), diskGroupName);

      // A failed dismount returns before the drop, so the base-class drop is never reached while
      // the group may still be mounted on another node.
      if(status == false)
      {
        String message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "REMOTE_DISMOUNT_FAILED_RAC");

        m_logger.logInfo(message);
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);
        return;
      }

      super.dropDiskGroup(diskGroupName);
    }

    m_logger.logExit("dropDiskGroup");
  }

  /**
   * Stops the group's resource on the given nodes in a single call and reports whether that stop
   * succeeded. Node names that cannot be resolved are skipped with a trace, so the stop covers
   * only the names that resolved. AlreadyStoppedException counts as success. Any other clusterware
   * failure, or a null resource, returns false. Exceptions here are traced rather than written to
   * the model, although the resource lookup itself may set a status.
   */
  public boolean dismountDiskGroups(String[] remoteNodeList, String diskGroupName)
  {
    boolean status = false;
    m_logger.logInfo("Remote Node List size " + (remoteNodeList != null ? remoteNodeList.length : 0));

    DiskGroup diskGroup = null;
    // The resource is resolved before the nodes, so a lookup waiting through its retries delays
    // the stop. A null resource still lets the node loop run, but the method then returns false.
    diskGroup = getDiskgroupResource(diskGroupName);

    // Get server singleton factory object
    ServerFactory serverFactory = null;
    try
    {
      serverFactory = ServerFactory.getInstance();
    }
    catch (ServerException e)
    {
      Trace.out(e);
    }

   ArrayList nodeObjects = new ArrayList();
   for ( int i=0; i < remoteNodeList.length; i++ )
   {
      Node nodeObject = null;

    if (serverFactory != null)
    {
        try
        {
          //Get node object for corresponding node name
          nodeObject = serverFactory.getNode(remoteNodeList[i]);
          m_logger.logInfo("Will dismount diskgroup in node " + remoteNodeList[i]);
          nodeObjects.add(nodeObject);
        }
        catch (NodeException e)
        {
          Trace.out(e);
        }
      }
   }
    // Dismount disk group
    if ((diskGroup != null))
    {
      try
      {
        // All resolved nodes go into one stop call, with the second argument set to true.
        diskGroup.stop(nodeObjects, true);
        status = true;
      }
      catch (AlreadyStoppedException e)
      {
            // Treat dismount attempt to an already dismounted disk group as
            // success
        status = true;
      }
      catch (CompositeOperationException e)
      {
        Trace.out(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out(e);
      }
    }
    return status;
  }

  /**
   * Rebuilds the model's disk-group list from the cluster views and returns the same model object.
   * It reads the disk string, then each group's local state, then one row per group per instance,
   * merging rows that share a name into one entry that counts the instances where the group is
   * mounted. A SQL failure is recorded in the status, not thrown.
   */
  public UsmcaDiskGroupModel fetchDiskGroups()
    throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "fetchDiskGroups";

    m_logger.logEntry("fetchDiskGroups");

    UsmcaDiskGroupModel dgModel
      = m_usmcaModel.getUsmcaDiskGroupModel();
    // The node count is the denominator of the MOUNTED(x of n) text built at the end.
    int nodes = ((USMInstanceRac)m_usmInstance).getNodeList().length;

    // The list is cleared first, so if the cluster query returns no rows or fails, the model ends
    // with an empty list rather than stale entries.
    if (dgModel.getDiskGroups() != null)
    {
      dgModel.getDiskGroups().clear();
    }

    try
    {
      String result[] = m_sqlEngine.executeQuery(
                            "select value from v$parameter where name='asm_diskstring'");
      // An empty result leaves the model's earlier disk string unchanged.
      if (result.length > 0)
      {
        dgModel.setDiskString(result[0]);
      }

      result = null;

      m_logger.logInfo("Local State fetch SQL : select name||'|'||state from v$asm_diskgroup");

      // Local states are keyed by group name: the row DATA|MOUNTED maps DATA to MOUNTED. Rows that
      // do not split into exactly two parts are skipped.
      result = m_sqlEngine.executeQuery("select name||'|'||state from v$asm_diskgroup");
      HashMap localStateMap = new HashMap();
      
      if((result != null) && (result.length > 0))
      {
        for(int i = 0; i < result.length ; i++)       
        {
          Trace.out("DISKGROUP STATE FETCHED: "+i+" "+result[i]);
          StringTokenizer tok = new StringTokenizer(result[i],"|");
    
          if(tok.countTokens() == 2)
          {
            localStateMap.put(tok.nextToken().trim(),tok.nextToken().trim());
          }

        }
      }
      // nvl replaces null columns with DBCA_NULL because StringTokenizer drops empty tokens. A
      // null TYPE would otherwise leave two separators side by side, giving 10 tokens instead of
      // 11, and the row would fail the token check below. Rows are ordered by name.
      String query = "select gv$asm_diskgroup.GROUP_NUMBER||'|'||gv$instance.INSTANCE_NAME"
        + "||'|'||gv$asm_diskgroup.NAME"
        + "||'|'||round(gv$asm_diskgroup.TOTAL_MB)"
        + "||'|'||round(gv$asm_diskgroup.FREE_MB)"
        + "||'|'||round(gv$asm_diskgroup.USABLE_FILE_MB)"
        + "||'|'||nvl(gv$asm_diskgroup.TYPE, 'DBCA_NULL')"
        + "||'|'||gv$asm_diskgroup.STATE"
        + "||'|'||nvl(gv$asm_diskgroup.COMPATIBILITY, 'DBCA_NULL')"
        + "||'|'||nvl(gv$asm_diskgroup.DATABASE_COMPATIBILITY, 'DBCA_NULL')"
        + "||'|'||ALLOCATION_UNIT_SIZE"
        + " from gv$instance,gv$asm_diskgroup"
        + " where gv$instance.INST_ID=gv$asm_diskgroup.INST_ID order by NAME";
      // Round off the values used under columns here 
      m_logger.logInfo(query);
      result = m_sqlEngine.executeQuery(query);

      if((result != null) && (result.length > 0))
      {
        Hashtable diskGroups = new Hashtable();
        for (int i=0; i<result.length; ++i)
        {
          Trace.out("DISKGROUP FETCHED: "+i+" "+result[i]);
          StringTokenizer tok = new StringTokenizer(result[i], "|");

          // Rows with any token count other than 11 are skipped silently, for example a row whose
          // instance name or state is empty.
          if (tok.countTokens() == 11) // extra field ALLOCATION_UNIT_SIZE
          {
            UsmcaDiskGroupOptions diskGroup = null;

            int diskGroupNumber
              = Integer.parseInt(tok.nextToken().trim());
            String instanceName = tok.nextToken().trim();
            String dgName = tok.nextToken().trim();

            diskGroup = new UsmcaDiskGroupOptions();

            diskGroup.setDiskGroupName(dgName);
            diskGroup.setDiskGroupNumber(diskGroupNumber);

            // The local state is looked up by exact name, so a group the local instance does not
            // list gets a null local state.
            diskGroup.setLocalMounted((String)localStateMap.get(dgName));

            // Sizes are in MB and rounded in SQL so Integer can parse them. A value above
            // Integer.MAX_VALUE, about 2 PB when counted in MB, would throw NumberFormatException
            // and end the whole fetch through the generic handler.
            int totalSize = (new Integer(tok.nextToken().trim())).intValue();
            int freeSize = (new Integer(tok.nextToken().trim())).intValue();

            int usableFileSize = (new Integer(tok.nextToken().trim())).intValue();

            diskGroup.setTotalSize(totalSize);
            diskGroup.setFreeSize(freeSize);

            diskGroup.setUsableFileSize(usableFileSize);

            String type = tok.nextToken().trim();
            // The DBCA_NULL placeholder is turned back into an empty string, so a null TYPE shows
            // as an empty redundancy.
            if (type.equals("DBCA_NULL"))
            {
              type = "";
            }
            diskGroup.setRedundancy(type);

            String state = tok.nextToken().trim();

            diskGroup.setState(state);

            String asmCompatibility = tok.nextToken().trim();
            String dbCompatibility = tok.nextToken().trim();

            diskGroup.setASMCompatibility(asmCompatibility);
            diskGroup.setDBCompatibility(dbCompatibility);

            // Count the instance only where the diskgroup is mounted
            if("MOUNTED".equalsIgnoreCase(state))
            {
              // A group's first row in RESTRICTED state therefore starts with no counted instance,
              // while RESTRICTED rows that arrive later are counted in the merge below.
              diskGroup.addInstance(instanceName);
            }
            int allocationUnitSize = (new Integer(tok.nextToken().trim())).intValue();
            diskGroup.setAllocationUnitSize(allocationUnitSize);
            // Merging is keyed on the exact group name in a Hashtable, so each name ends with one
            // entry however many instances report it.
            UsmcaDiskGroupOptions existingDG
              = (UsmcaDiskGroupOptions)diskGroups.get(dgName);

            // Some how the disk-group already exists for another instance,
            // so just update the diskgroup.

            // This can happen when there is a Inconsistency in the diskgroup
            // state. The following logic is used to evaluate the final state.
            // 1. Only one instance says mounted then, it has a mounted state.
            // 2. Some instances in mounted, some in dismounted state then, has mounted state.

            if (existingDG != null)
            {
              // In some cases asm_compat or db_compat is retrieved as
              // 0.0.0.0.0 for an instance; take the value from another instance.
              if((existingDG.getASMCompatibility() == null) 
                  || (existingDG.getASMCompatibility() != null &&
                     existingDG.getASMCompatibility().startsWith("0")))
              {
                 // A compatibility that is null or starts with 0 on the kept entry is replaced by
                 // this row's value. An instance reporting 0.0.0.0.0 is thus overridden by a later
                 // instance that reports a real value.
                 existingDG.setASMCompatibility(asmCompatibility);
              }
              if((existingDG.getDBCompatibility() == null) 
                  || (existingDG.getDBCompatibility() != null &&
                     existingDG.getDBCompatibility().startsWith("0")))
              {
                 existingDG.setDBCompatibility(dbCompatibility);
              }
              // A RESTRICTED row overwrites any other kept state with this row's sizes, type and
              // state. A MOUNTED row overwrites any state except MOUNTED, including RESTRICTED. In
              // both cases the instance is counted, and rows in other states change nothing.
              // Example: rows DISMOUNTED, MOUNTED, MOUNTED give an entry in state MOUNTED with two
              // instances. When both MOUNTED and RESTRICTED appear, the final state depends on row
              // order.
              if ("RESTRICTED".equalsIgnoreCase(state))
              {
                if (!"RESTRICTED".equalsIgnoreCase(existingDG.getState()))
                {
                  existingDG.update(totalSize,
                                    freeSize,
                                    usableFileSize,
                                    type,
                                    state);
                }
                existingDG.addInstance(instanceName);
              }
              else if ("MOUNTED".equalsIgnoreCase(state))
              {
                if (!"MOUNTED".equalsIgnoreCase(existingDG.getState()))
                {
                  existingDG.update(totalSize,
                                    freeSize,
                                    usableFileSize,
                                    type,
                                    state);
                }
                existingDG.addInstance(instanceName);
              }
            }
            else
            {
              // The first row for a name becomes the kept entry, and later rows only update it.
              diskGroups.put(dgName, diskGroup);
            }
          } // token count 11
        }

        // Hashtable values come back in no defined order, so the list handed to the model is not
        // sorted by name even though the query was.
        ArrayList finalList = new ArrayList(diskGroups.values());
        for(int i = 0; i < finalList.size(); i++)
        {
          UsmcaDiskGroupOptions dgOptions =
            (UsmcaDiskGroupOptions) finalList.get(i);

          if ("MOUNTED".equalsIgnoreCase(dgOptions.getState()))
          {
            // With 3 nodes and the group mounted on two instances, the state reads MOUNTED(2 of
            // 3). Other states are left as they are.
            dgOptions.setState("MOUNTED("
                               + dgOptions.getInstanceCount()
                               + " of "
                               + nodes
                               + ")");
          }
        }

        dgModel.setDiskGroups(finalList);
      }

      // The success message is set even when no rows came back, in which case the list stays
      // empty.
      String message = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                                     "FETCH_DISKGROUPS_SUCCESS",
                                                     new String[] { UsmcaLogger.LOG_FILE });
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
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "GENERIC_EXCEPTION_MESSAGE",
                                                     new String[] { UsmcaLogger.LOG_FILE });

      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit("fetchDiskGroups");

    return dgModel;
  }

  /**
   * Builds the table of databases stored in the selected disk group. It picks one instance where
   * the group is mounted, lists top-level directory names from that instance's alias tree, sums
   * file space per name, and asks clusterware for each database's nodes, instances and Oracle
   * home. Only databases whose details are found get a row. An early failure sets an empty table;
   * a failure in the outer try keeps whatever rows were built so far.
   */
  public void fetchServicedDatabases()
  {
    String methodName = "fetchServicedDatabases";
    m_logger.logEntry("fetchServicedDatabases");

    // The selected object must be a disk-group entry, or this cast fails.
    UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions)((UsmcaModelRac)m_usmcaModel).getSelectedObject();
    String diskGroupName = null;
    diskGroupName = dgOpts.getDiskGroupName();

    ArrayList table = new ArrayList();
    try
    {
      // unique(inst_id) may return several instances. Only the first row is used, so all later
      // queries read that one instance's views.
      String query =  m_sqlEngine.doSQLSubstitution(
                              "select unique(inst_id) from gv$asm_diskgroup dg where dg.state='MOUNTED' and dg.name='%s'",
                              new String[] {diskGroupName});

      m_logger.logInfo("Fetch SQL: " + query);
      String[] result = m_sqlEngine.executeQuery(query);

      String instId = "";

      if( result == null || result.length == 0 || result[0] == null )
      {
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "INSTANCE_VIEW_ERROR");
        m_usmcaModel.setStatus(message);
        m_usmcaModel.setStatusType(3);
        ((UsmcaModelRac)m_usmcaModel).setResultList(new ArrayList());
        return;
      }

      // instId is inserted into the next queries as raw text in every {1} slot.
      instId = result[0];

      // quote-escaped name for the literals built with MessageFormat
      String escapedDgName = diskGroupName == null ? null : diskGroupName.replace("'", "''");

      // MessageFormat turns each doubled quote in the pattern into one, so ''Y'' reaches SQL as
      // 'Y' and ''{0}'' as the quoted group name. The a1/a2/a3 chain selects top-level directory
      // names that have a file two levels below them.
      query = MessageFormat.format(
                            "select a1.name from gV$ASM_ALIAS a1,  gV$ASM_ALIAS a2, gV$ASM_ALIAS a3,"
                            + " gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg where a2.parent_index = a1.reference_index"
                            + " and a3.parent_index = a2.reference_index and (mod(a1.parent_index, 16777216) = 0)"
                            + " and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and a2.system_created = ''Y''"
                            + " and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''N''"
                            + " and dg.group_number = a1.group_number and dg.group_number = vf.group_number and "
                            + "vf.file_number = a3.file_number and dg.name =''{0}'' and a1.inst_id={1} "
                            + "and a2.inst_id={1} and a3.inst_id={1} and vf.inst_id={1} and dg.inst_id={1} group by dg.name, a1.name", escapedDgName, instId);

      m_logger.logInfo("Fetch SQL: " + query);

      try
      {
        result = m_sqlEngine.executeQuery(query);
      }
      catch( SQLFatalErrorException e )
      {
        m_logger.logException(methodName, e.getMessage(), e);
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "CANNOT_CONNECT_TO_LOCAL_ASM");

        m_usmcaModel.setStatus(message + " : " + e.getMessage());
        m_usmcaModel.setStatusType(3);

        ((UsmcaModelRac)m_usmcaModel).setResultList(new ArrayList());

        return;
      }
      catch( InterruptedException e )
      {
        m_logger.logException(methodName, e.getMessage(), e);

        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "CANNOT_CONNECT_TO_LOCAL_ASM");

        m_usmcaModel.setStatus(message + " : " + e.getMessage());
        m_usmcaModel.setStatusType(3);

        ((UsmcaModelRac)m_usmcaModel).setResultList(new ArrayList());

        return;
      }
      // Database sizes per diskgroup, in GB
      // TODO Change the resultset index if its order changes.
      query = MessageFormat.format(
              "select db_name||''|''||round(SUM(space)/(1024*1024*1024),2) from ((select dg.name as dg_name, a1.name as db_name, "
              + "SUM(vf.space) as space from gV$ASM_ALIAS a1, gV$ASM_ALIAS a2, gV$ASM_ALIAS a3, gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg"
              + " where a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and (mod(a1.parent_index, 16777216) = 0)"
              + " and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and a2.system_created = ''Y'' "
              + "and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''N'' "
              + "and dg.group_number = a1.group_number and dg.group_number = vf.group_number and vf.file_number = "
              + "a3.file_number and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and vf.inst_id={1} "
              + "and dg.inst_id={1} group by dg.name, a1.name) UNION ALL \n(select dg.name as dg_name, a1.name as db_name, "
              + "SUM(vf.space) as space from gV$ASM_ALIAS a1, gV$ASM_ALIAS a2, gV$ASM_ALIAS a3, gV$ASM_ALIAS a4, gV$ASM_FILE "
              + "vf,gV$ASM_DISKGROUP_STAT dg where a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index "
              + "and a4.parent_index = a3.reference_index and (mod(a1.parent_index, 16777216) = 0) "
              + "and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and a2.system_created = ''Y'' "
              + "and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''Y'' "
              + "and a4.system_created = ''Y'' and a4.alias_directory = ''N'' and dg.group_number = a1.group_number "
              + "and dg.group_number = vf.group_number and vf.file_number = a4.file_number and dg.name =''{0}'' "
              + "and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and a4.inst_id={1} and vf.inst_id={1} "
              + "and dg.inst_id={1} group by dg.name, a1.name) UNION ALL \n(select dg.name as dg_name," 
              + "a1.name as db_name, SUM(vf.space) as space from gV$ASM_ALIAS a1, gV$ASM_ALIAS a2,"
              + " gV$ASM_ALIAS a3, gV$ASM_ALIAS a4, gV$ASM_ALIAS a5, gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg where"
              + " a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and a4.parent_index"
              + " = a3.reference_index and a5.parent_index = a4.reference_index and (mod(a1.parent_index, 16777216) = 0) "
              + "and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and a2.system_created = ''Y'' and a2.alias_directory = ''Y'' "
              + "and a3.system_created = ''Y'' and a3.alias_directory = ''Y'' and a4.system_created = ''Y'' and a4.alias_directory = ''Y'' "
              + "and a5.system_created = ''Y'' and a5.alias_directory = ''N'' and dg.group_number = a1.group_number and dg.group_number = vf.group_number and vf.file_number = a5.file_number "
              + "and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and a4.inst_id={1} and a5.inst_id={1} and vf.inst_id={1} "
              + "and dg.inst_id={1} group by dg.name, a1.name)) group by dg_name, db_name", escapedDgName, instId);

      // The query above sums vf.space for files three, four or five alias levels below a top-level
      // directory. It adds the three parts per directory and converts bytes to GB with two
      // decimals: 5368709120 bytes gives 5, and 1610612736 gives 1.5.
      m_logger.logInfo("Fetch SQL: " + query);

      String [] dbSizeResult = null;
      HashMap dbSizeMap = new HashMap();
      
      try
      {
        dbSizeResult = m_sqlEngine.executeQuery(query);
        if(dbSizeResult != null)
        {
          for(int i=0; i< dbSizeResult.length; i++)
          {
              StringTokenizer tok = new StringTokenizer(dbSizeResult[i],"|");
              m_logger.logInfo(dbSizeResult[i]);
              // Rows map a name to its size text, so ORCL|12.5 stores ORCL with 12.5. Rows without
              // exactly two parts are skipped, and such a database later gets a null size.
              if(tok.countTokens() == 2)
              {
                String dbName = tok.nextToken().trim();
                String dbSize = tok.nextToken().trim();
                m_logger.logInfo("DbName "+dbName);
                m_logger.logInfo("DbSize "+dbSize);
                dbSizeMap.put(dbName,dbSize);
              }
          }
        }
      }
      catch( SQLFatalErrorException e )
      {
        m_logger.logException(methodName, e.getMessage(), e);
        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "CANNOT_CONNECT_TO_LOCAL_ASM");

        m_usmcaModel.setStatus(message + " : " + e.getMessage());
        m_usmcaModel.setStatusType(3);

        //reset table
        ((UsmcaModelRac)m_usmcaModel).setResultList(new ArrayList());

        return;
      }
      catch( InterruptedException e )
      {
        m_logger.logException(methodName, e.getMessage(), e);

        String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                       "CANNOT_CONNECT_TO_LOCAL_ASM");

        m_usmcaModel.setStatus(message + " : " + e.getMessage());
        m_usmcaModel.setStatusType(3);

        //reset table
        ((UsmcaModelRac)m_usmcaModel).setResultList(new ArrayList());

        return;
      }
      // result still holds the name list from the first alias query. The size query used its own
      // array, so that list was not replaced.
      if( result != null )
      {
        for( int i=0; i < result.length; i++ )
        {
          StringTokenizer tok = new StringTokenizer( result[i], "|" );
          // Each row should hold a single name. A row containing a pipe character is skipped.
          if( tok.countTokens() == 1 )
          {
            String dbName = tok.nextToken().trim();
            HADatabaseUtils dbUtils = null;
            String strNodes = "";
            String strInstances = "";
            String oracleHome = "";
            boolean isLatest = false;
            boolean foundDBDetails = false;
            try
            {
              // Clusterware registration is tried first. If the database is not found there, or
              // that lookup throws, the older cluster database configuration is tried next, and
              // only a database found by one of the two is shown.
              dbUtils = new HADatabaseUtils(dbName);
              if(dbUtils != null)
              {
                isLatest = dbUtils.isDataBaseExist();
                if(isLatest)
                {
                  strNodes = UsmcaUtil.getPrintableString(dbUtils.getNodeNames(), ",");
                  strInstances = UsmcaUtil.getPrintableString(dbUtils.getInstances(), ",");
                  oracleHome = dbUtils.getOracleHome();
                  foundDBDetails = true;
                }
              }
            }
            catch (SoftwareModuleException e)
            {
              m_logger.logInfo("Error in retrieving DB details " +e.getMessage());
            }
            catch (NotExistsException e)
            {
              m_logger.logInfo("Error in retrieving DB details " +e.getMessage());
            }
            catch (NodeException e)
            {
              m_logger.logInfo("Error in retrieving DB details " +e.getMessage());
            }
           if(!isLatest)
            {
              ClusterDatabaseUtils clusterDatabaseUtils = null;
              clusterDatabaseUtils = new ClusterDatabaseUtils(dbName);
              if(clusterDatabaseUtils != null)
              {
                clusterDatabaseUtils.setVersion();
                if(clusterDatabaseUtils.isExists())
                {
                  try
                  {
                    clusterDatabaseUtils.load();
                    strNodes = UsmcaUtil.getPrintableString(clusterDatabaseUtils.getNodes(), ",");
                    strInstances = UsmcaUtil.getPrintableString(clusterDatabaseUtils.getInstances(), ",");
                    oracleHome = clusterDatabaseUtils.getOracleHome();
                    foundDBDetails = true;
                  }
                  catch(ConfigurationException e)
                  {
                    m_logger.logInfo("Error in retrieving DB details " +e.getMessage());
                  }
                }
              }
            }
            if(foundDBDetails)
            {
              // The size is looked up with the same name string as the alias row. A name missing
              // from the size query gets a null size.
              String dbSize = (String) dbSizeMap.get(dbName);

              // Columns are the name in lower case, comma-joined nodes, comma-joined instances,
              // size in GB and Oracle home, for example orcl, n1,n2, orcl1,orcl2, 12.5, followed
              // by the home path.
              ArrayList row = new ArrayList();
              // TODO combine database names and size information into a single object
              row.add( dbName.toLowerCase() ); 
              row.add( strNodes );
              row.add( strInstances );
              row.add( dbSize );
              row.add( oracleHome );
              table.add(row);
            }
          }
        }
      }
    }
    catch( SQLFatalErrorException e )
    {
      // A failure of the first query lands here. The table set after this catch is still empty,
      // because no rows were added before that query.
      m_logger.logException(methodName, e.getMessage(), e);
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "CANNOT_CONNECT_TO_LOCAL_ASM");

      m_usmcaModel.setStatus(message + " : " + e.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch( InterruptedException e )
    {
      m_logger.logException(methodName, e.getMessage(), e);
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "CANNOT_CONNECT_TO_LOCAL_ASM");

      m_usmcaModel.setStatus(message + " : " + e.getMessage());
      m_usmcaModel.setStatusType(3);
    }

    ((UsmcaModelRac)m_usmcaModel).setResultList(table);

    m_logger.logExit("fetchServicedDatabases");
  }

  /**
   * Fills the result list with one row per instance for the selected group, with three columns
   * each: instance name, host name and the group's state on that instance. Failures set the status
   * but leave the previous result list in place.
   */
  public void fetchDiskgroupClusterStatus()
  {
    String methodName = "fetchDiskgroupClusterStatus";
    m_logger.logEntry("fetchDiskgroupClusterStatus");

    UsmcaDiskGroupOptions dgOpts = (UsmcaDiskGroupOptions)((UsmcaModelRac)m_usmcaModel).getSelectedObject();
    String diskGroupName = null;
    diskGroupName = dgOpts.getDiskGroupName();

    try
    {
      String query = m_sqlEngine.doSQLSubstitution(
                            "select inst.instance_name||'|'||inst.host_name||'|'||dg.state"
                             + " from gv$instance inst,gv$asm_diskgroup dg"
                             + " where inst.inst_id=dg.inst_id and dg.name='%s'",
                             new String[]
                             { diskGroupName });

      m_logger.logInfo("Fetch SQL: " + query);
      // Each row is joined with pipes so processSQLResult can split it into three columns. An
      // instance that does not list the group gives no row.
      String[] result = m_sqlEngine.executeQuery(query);
      ((UsmcaModelRac)m_usmcaModel).setResultList(UsmcaUtil.processSQLResult( result, 3 ));
    }
    catch (SQLFatalErrorException e)
    {
      m_logger.logException(methodName, e.getMessage(), e);
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "CANNOT_CONNECT_TO_LOCAL_ASM");

      m_usmcaModel.setStatus(message + " : " + e.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch (InterruptedException e)
    {
      m_logger.logException(methodName, e.getMessage(), e);
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE",
                                                     "CANNOT_CONNECT_TO_LOCAL_ASM");

      m_usmcaModel.setStatus(message + " : " + e.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    m_logger.logExit("fetchDiskgroupClusterStatus");
  }

  public void createDiskGroupsLocal() throws SQLFatalErrorException, InterruptedException
  {
    // Local-only variant: creates and starts each group on this node and skips the remote mount.
    createDiskGroups(true);
  }

  /**
   * Writes a shell script, named by UsmcaCommandsUtil for this Oracle home, that registers and
   * starts an ACFS resource for the group's database-home volume and then sets the mount point's
   * owner and mode. The script is only written here, not run. The new message is appended to
   * whatever status was already in the model, with type 0 on success and 1 if writing fails.
   */
  protected void createDBHomeScript(UsmcaDiskGroupOptions diskGroup)
  {
    String methodName = "createDBHomeScript";
    m_logger.logEntry("createDBHomeScript");

    String status = m_usmcaModel.getStatus();
    String message = null;

    CommonOPSAttributes opsAttributes
      = m_usmcaModel.getCommonAttributes().getOPSAttributes();

    String localNodeName = opsAttributes.getLocalNodeName();

    String diskGroupName = diskGroup.getDiskGroupName();
    String volumeName = diskGroup.getDBHomeName();
    String volumeDevice
      = m_usmcaModel.getUsmcaDiskGroupModel().getDBHomeVolumeDevice();
    String mountPoint = diskGroup.getDBHomeMountPoint();
    String dbHomeOwner = diskGroup.getDBHomeOwner();
    String dbHomeGroup = diskGroup.getDBHomeGroup();
    String scriptName = UsmcaCommandsUtil.getDBHomeScript(m_oracleHome);
    /** ADD AND START ACFS RESOURCE **/
    String addACFSCommand
      = UsmcaCommandsUtil.getAddACFSResourceCommand(m_oracleHome,
                                                    volumeDevice,
                                                    diskGroupName,
                                                    volumeName,
                                                    mountPoint,
                                                    dbHomeOwner);
    String startACFSCommand
      = UsmcaCommandsUtil.getStartACFSResourceCommand(m_oracleHome,
                                                      volumeDevice);
    String statusACFSCommand
      = UsmcaCommandsUtil.getStatusACFSResourceCommand(m_oracleHome, 
                                                       volumeDevice);
    /** CHOWN TO DB HOME OWNER AND CHMOD ON MOUNT POINT **/
    String changeOwner
      = UsmcaCommandsUtil.getDBHomeChownCommand(dbHomeOwner,
                                                dbHomeGroup,
                                                mountPoint);

    String changePerm
      = UsmcaCommandsUtil.getDBHomeChmodCommand(mountPoint);

    ArrayList<String> cmdList = new ArrayList<String>();
    
    // If clusterware already has a resource for this volume device, stop and delete lines go
    // first, so the add line that follows can register it again.
    boolean isRegisteredInClusterware = 
      HAASMUtils.isACFSExists(volumeDevice);

    if (isRegisteredInClusterware)
    {
      // NOTE: the stop and remove commands should be
      // run prior to running the add command.
      String stopACFSCommand
        = UsmcaCommandsUtil.getStopACFSResourceCommand(m_oracleHome, 
                                                       volumeDevice);

      String removeACFSCommand
        = UsmcaCommandsUtil.getDeleteACFSResourceCommand(m_oracleHome, 
                                                         volumeDevice);

      cmdList.add(stopACFSCommand);
      cmdList.add(removeACFSCommand);
    }    

    // Script flow: the add runs, and the start follows when the add exits 0 or 2. If the start
    // exits 0, the script changes owner and mode, prints the status and exits 0. Otherwise it
    // prints the status and falls through.
    cmdList.add(addACFSCommand);
    cmdList.add("if [ $? = \"0\" -o $? = \"2\" ]; then");
    cmdList.add("   " + startACFSCommand);
    cmdList.add("   if [ $? = \"0\" ]; then");
    cmdList.add("      " + changeOwner);
    cmdList.add("      " + changePerm);
    cmdList.add("      " + statusACFSCommand);
    cmdList.add("      exit 0");
    cmdList.add("   fi");
    cmdList.add("   " + statusACFSCommand);
    cmdList.add("fi");

    String[] cmd = new String [cmdList.size()];
    cmdList.toArray(cmd);

    OsUtils osUtils = OsUtilsBase.getOsUtils();

    try
    {
      // On an IOException the message names only the local node and the status type is 1, unlike
      // the type 3 used on other failure paths in this class.
      osUtils.writeCommandIntoFile(scriptName, cmd);

      message
        = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                        "DBHOME_SCRIPT_CREATION_SUCCESS_RAC",
                                        new String[]
                                        {
                                          scriptName,
                                          localNodeName
                                        });

      m_usmcaModel.setStatusType(0);
    }
    catch (IOException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);

      message
      = UsmcaResourceBundle.getString("DISKGROUP_RESOURCE_BUNDLE",
                                      "DBHOME_SCRIPT_CREATION_FAILURE_RAC",
                                      new String[]
                                      {
                                        localNodeName
                                      });

      m_usmcaModel.setStatusType(1);
    }

    //build the status message
    m_usmcaModel.setStatus(status + " " + message);

    m_logger.logExit("createDBHomeScript");
  }

  /**
   * Drops the group through the base class alone, without the ACFS check, resource handling and
   * remote dismount done by dropDiskGroup.
   */
  public void dropDiskGroupLocal(String diskGroupName) throws SQLFatalErrorException, InterruptedException
  {
    super.dropDiskGroup(diskGroupName);
  }

  /**
   * After the base class labels the disks, every hub node is asked to rescan AFD labels with
   * asmcmd afd_scan. If the hub node list cannot be read, the method logs and returns, with the
   * labels already written. A failed scan on one node is logged, and the loop moves on to the next
   * node.
   */
  public void createLabel() throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "createLabel";

    m_logger.logEntry("createLabel");
    super.createLabel();

    HAUtils haUtils = HAUtils.getInstance(m_oracleHome);
    
    String[] hubNodes = null;
    try
    {
      hubNodes = haUtils.getHubNodes();
    }
    catch (ClusterUtilException e)
    {
      m_logger.logException("createLabel", "Unable to get hub nodes", e);
      return;
    }

    // Initiate AFD scan on every hub node after labelling the disks
    if(hubNodes != null && hubNodes.length > 0)
    {
      ClusterCmd clusterCmd = new ClusterCmd();

      for (int i = 0; i < hubNodes.length; ++i)
      {
        String node = hubNodes[i];
        m_logger.logInfo("Node AFD rescan " + hubNodes[i]);

        try
        {
          // Calling afd_scan on each cluster node
          boolean ret = clusterCmd.runCmd(UsmcaCommandsUtil.getAsmcmdUtility(m_oracleHome),
                                                      new String[]{"afd_scan"}, null, new String[]{node});
          // The boolean from runCmd is only logged. A false return does not stop the loop or
          // change the status.
          m_logger.logInfo("Clustercmd return status " + ret);
        }
        catch (ClusterException e)
        {
          m_logger.logInfo(e.getMessage());
          m_logger.logException(methodName, e.getMessage(), e);
          // The message built here starts from the current status and adds the node and the error,
          // but it is only written to the log. The model's status is not changed.
          String message = m_usmcaModel.getStatus();
          
          if (message != null && !message.equals(""))
          {
            message = message + "\n";
          }
          else
          {
            message = "";
          }

          message = message + "\n" + node + ":" + "\n" + e.getMessage();

          // Log the Failure
          m_logger.logInfo(message);
        }
      }
    }

    m_logger.logExit("createLabel");
  }

  /**
   * Mirrors createLabel: after the base class clears the labels, afd_scan runs on every hub node,
   * and failures are handled the same way.
   */
  public void clearLabel() throws SQLFatalErrorException, InterruptedException
  {
    String methodName = "clearLabel";

    m_logger.logEntry("clearLabel");
    super.clearLabel();

    HAUtils haUtils = HAUtils.getInstance(m_oracleHome);
    
    String[] hubNodes = null;
    try
    {
      hubNodes = haUtils.getHubNodes();
    }
    catch (ClusterUtilException e)
    {
      m_logger.logException("clearLabel", "Unable to get hub nodes", e);
      return;
    }

    // Initiate AFD scan on every hub node after clearing the labels
    if(hubNodes != null && hubNodes.length > 0)
    {
      ClusterCmd clusterCmd = new ClusterCmd();

      for (int i = 0; i < hubNodes.length; ++i)
      {
        String node = hubNodes[i];
        m_logger.logInfo("Node AFD rescan " + hubNodes[i]);

        try
        {
          // Calling afd_scan on each cluster node
          boolean ret = clusterCmd.runCmd(UsmcaCommandsUtil.getAsmcmdUtility(m_oracleHome),
                                                      new String[]{"afd_scan"}, null, new String[]{node});
          m_logger.logInfo("Clustercmd return status " + ret);
        }
        catch (ClusterException e)
        {
          m_logger.logInfo(e.getMessage());
          m_logger.logException(methodName, e.getMessage(), e);
          // As in createLabel, the composed text goes only to the log, and the model's status is
          // left as it was.
          String message = m_usmcaModel.getStatus();
          
          if (message != null && !message.equals(""))
          {
            message = message + "\n";
          }
          else
          {
            message = "";
          }

          message = message + "\n" + node + ":" + "\n" + e.getMessage();

          // Log the Failure
          m_logger.logInfo(message);
        }
      }
    }
    m_logger.logExit("clearLabel");
  }
}
