/*
 * Lists and changes ASM volumes across the nodes of a cluster, working on the volume list held in
 * the shared model. fetchVolumes reads one row per volume per ASM instance from the gv$ views,
 * merges rows with the same volume device, then overwrites each state with the running-node count
 * reported by the clusterware volume resources. Enable, disable and delete pass each model volume
 * to HAASMUtils with the node list from getVolumeOperationNodes, or only the local node while
 * isLocalNodeOperation is set by the enableVolumes or disableVolumes overrides. Failures are
 * logged and written to the model's status and status type. After the first volume is created on
 * Flex ASM, the SQL engine is switched to a local ASM proxy instance.
 */
package oracle.sysman.assistants.usmca.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cluster.asm.VolumeException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaModelRac;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeModel;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeOptions;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

/*******************************************************************
** Class: USMVolumeManagerRac
** Synopsis: Class that manages volumes for RAC environment
*** *****************************************************************/
public class USMVolumeManagerRac extends USMVolumeManager
{
  /**
   * Named after the runtime class, so a subclass logs under its own name.
   */
  private UsmcaLogger m_logger;
  /**
   * Set to true only for the length of enableVolumes or disableVolumes, and reset in their finally
   * blocks. While true, enableVolumesRac and disableVolumesRac act only on the local node instead
   * of every volume operation node.
   */
  private boolean isLocalNodeOperation =false;

  public USMVolumeManagerRac(USMInstance usmInstance)
  {
    super(usmInstance);

    // Assigned only after super(...) returns, so the logger is still null while the superclass
    // constructor runs.
    m_logger = new UsmcaLogger(this.getClass().getName());
  }


  /**
   * Only delegates, so initialization is whatever the superclass does.
   */
  @Override
  protected void initialize()
  {
    super.initialize();
  }

  /**
   * Method used to fetch the volumes that exist on the given ASM database instance
   *
   *  The volumes for the Model will be put into the HashTable data structure with its
   * key being the volume device. This is so that we dont insert duplicate volumes in the 
   * Model, when we fetch the volumes from multiple ASM instances, since we use the
   * "gv$asm_volume" view to fetch the volumes.
   * Then if there are duplicate volumes found, then the code there makes sure we incorporate
   * all the info from these duplicate volumes into one single volume
   *  So basically the Volume Object in the Model will contain a vector of instance 
   * names that this volume is enabled in
   *
   * @param none
   * @return UsmcaVolumeModel
   * @throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException
   * @throws java.lang.InterruptedException
   */  
  
  @Override
  public UsmcaVolumeModel fetchVolumes() throws SQLFatalErrorException, InterruptedException
  {
    // Used only when logging exceptions; entry and exit logging use literal names.
    String methodName = "fetchVolumes";

    m_logger.logEntry("fetchVolumes");


    // The model's own volume model object is returned on every path, including the early return
    // and the failure paths, so callers never get a different instance.
    UsmcaVolumeModel volModel = m_usmcaModel.getUsmcaVolumeModel();
    // Keyed by volume device, so rows for the same device from different ASM instances fold into
    // one entry.
    Hashtable volumes = new Hashtable();
    // The length of this array becomes the "n" in "ENABLED(x of n)" further down. If it is null,
    // nodes stays 0.
    String[] nodeList = getVolumeOperationNodes();
    int nodes = 0;
    if ( nodeList != null )
    {
      nodes = nodeList.length;
    }

    //Run the preliminary instance checks before fetching.
    if ( !m_usmInstance.doPreliminaryChecks() )
      return volModel;

    // The list is emptied before the query runs. If a later step throws, the model keeps this
    // empty list, because the merged list is only set at the end of the try block.
    if (volModel.getVolumes() == null )
      volModel.setVolumes(new ArrayList());
    else
      volModel.getVolumes().clear();

    // No exception leaves this block. Every failure is logged and recorded in the model status.
    try
    {
      // we need to fetch volumes from all instances of ASM.

            String sqlQuery = 
            		"select inst.INSTANCE_NAME||'|'|| "    +  //0 
                            "vol.VOLUME_NAME||'|'||"        +  //1 
                            "vol.VOLUME_DEVICE||'|'||"      +  //2
                            "dg.NAME||'|'||"                +  //3
                            "nvl(vol.STATE, 'USMCA_NULL')||'|'||"    +  //4
                            "nvl(vol.USAGE, 'USMCA_NULL')||'|'||"    +  //5
                            "nvl(vol.MOUNTPATH, 'USMCA_NULL')||'|'"  +  //6
                            "||round(nvl(vol.SIZE_MB,0)) from gv$asm_volume vol, gv$asm_diskgroup dg, gv$instance inst " +
                            "where vol.GROUP_NUMBER = dg.GROUP_NUMBER and " + 
                            "inst.INST_ID=vol.INST_ID and inst.INST_ID=dg.INST_ID " + 
                            "order by NAME";
            // Each row is one string of eight '|'-separated fields: instance, volume name, device,
            // disk group name, state, usage, mount path and size in MB rounded to a whole number.
            // The nvl calls put USMCA_NULL in place of null columns so that no field is empty.
            m_logger.logInfo("Fetch SQL:" + sqlQuery);
            // Returns one string per result row. A null or empty result skips the parsing loop and
            // leaves the final list empty.
            String result[] = m_sqlEngine.executeQuery(sqlQuery);
      
      if(result!=null && result.length > 0)
      {
        String instanceName;
        String volumeName;
        String diskGroup;
        String volumeDevice;
        Double size;
        String sizeUnit;
        String state;        
        String usage;
        String mountPath;


        UsmcaVolumeOptions volume = null;

        for( int i = 0; i < result.length ; i++ )
        {
          // StringTokenizer never returns empty tokens and treats runs of '|' as a single
          // separator, which is why the query substitutes USMCA_NULL for nulls. A row whose token
          // count is not exactly 8 is skipped. For example, a value that itself contains '|' gives
          // 9 tokens and drops the row.
          StringTokenizer tokens = new StringTokenizer(result[i], "|");
          if( tokens.countTokens() == 8 )
          {
            // A fresh options object is built for every row, even when the device is already in
            // the table and this object is then discarded.
            volume = new UsmcaVolumeOptions();
            instanceName = tokens.nextToken().trim();
            volumeName = tokens.nextToken().trim();
            volume.setVolumeName(volumeName);

            volumeDevice = tokens.nextToken().trim();
            volume.setVolumeDevice(volumeDevice);

            diskGroup = tokens.nextToken().trim();
            volume.setDiskGroup(diskGroup);

            state  = tokens.nextToken().trim();
            // Turns the query's null sentinel back into an empty string. The same is done for
            // usage and mount path.
            if (state.equals("USMCA_NULL"))
              state = "";
            volume.setState(state);
            
            usage  = tokens.nextToken().trim();
            if (usage.equals("USMCA_NULL"))
              usage = "";
            volume.setUsage(usage);

            mountPath   = tokens.nextToken().trim();
            if (mountPath.equals("USMCA_NULL"))
              mountPath = "";
            volume.setMountPath(mountPath);

            // The size token is integer text because of round(), so "1024" becomes 1024.0.
            // Non-numeric text throws NumberFormatException, which the generic catch below
            // handles.
            size          = new Double(tokens.nextToken().trim());
            volume.setSize(size);

            sizeUnit = "M";              //the query returns SIZE_MB, so it is always MB.
            volume.setSizeUnit(sizeUnit);
            
            // if the volume is enabled, add the name of
            // the ASM instance that reported it to the
            // Volume.
            if ( "ENABLED".equalsIgnoreCase(state) )
                volume.addInstance(instanceName);
            
            //Now we will lookup the hashtable to see if the volume is
            //already there. If yes, then we will update the corresponding entry 
            //If there is no entry, then we add it.
            
            UsmcaVolumeOptions existingVolume = (UsmcaVolumeOptions) volumes.get(volumeDevice);
            // Merge rule: the first row for a device is stored as it is, and later rows count only
            // if they report ENABLED. Example: +ASM1 reports DISABLED and +ASM2 reports ENABLED.
            // The stored DISABLED entry takes +ASM2's details and adds +ASM2 as an instance. A
            // later DISABLED row for that device changes nothing.
            if ( existingVolume != null )
            {
                // if this row reports the volume as enabled,
                // take its details over an entry that is not
                // enabled yet and record the instance.
                if ( "ENABLED".equalsIgnoreCase(state) )
                {
                    // Details are copied only once, from the first enabled row. Later enabled rows
                    // only add their instance name.
                    if(! "ENABLED".equalsIgnoreCase(existingVolume.getState()))
                    {
                        existingVolume.update(volumeDevice,
                                              diskGroup,
                                              usage,
                                              size, mountPath, sizeUnit, state);
                    }
                    
                    existingVolume.addInstance(instanceName);
                } 
            }
            else
            {
                //Volume does not exist in the table. Lets add it
                volumes.put(volumeDevice, volume);
            }           
          }
        }
      
      }

      //now we basically put all the volume objects into the ArrayList.
      //and set their status

      ArrayList finalList = new ArrayList(volumes.values());

      // From here the state read from SQL is replaced by the clusterware view. The map goes from
      // volume device to the nodes where that volume's resource is running.
      HashMap<String, List<Node>> volumeMap =  HAASMUtils.getRunningNodesForAllVolumes();
      // Used below to set each volume's local state by list membership, so it relies on Node
      // equality.
      Node localNode = HAUtils.getLocalNodeObject();

      for (int i = 0; i < finalList.size(); i++)
      {
        UsmcaVolumeOptions volumeOptions = (UsmcaVolumeOptions)finalList.get(i);
        // A device that has no entry in the map gives null here, which keeps instStatus at -1.
        List<Node> runningNodes = volumeMap.get(volumeOptions.getVolumeDevice());
        int instStatus = -1;
        if (runningNodes != null)
        {
          instStatus = runningNodes.size();
        }
        m_logger.logInfo("Volume state count from resource " + instStatus + " for volume " + volumeOptions.getVolumeDevice());
        // Example with 4 operation nodes: 2 running nodes give "ENABLED(2 of 4)", 0 running nodes
        // give "DISABLED", and no map entry gives "UNKNOWN". If the node list was null, the text
        // reads "of 0".
        if ( instStatus !=  -1 )
        {
          if ( instStatus == 0 ) 
          {
            volumeOptions.setState("DISABLED");
          }
          else
          {
            volumeOptions.setState("ENABLED(" + instStatus + " of " + nodes + ")");
          }
        }
        else
        {
          volumeOptions.setState("UNKNOWN");        
        }
        
        // When the device has no map entry, this loop does not set the local state.
        if (runningNodes != null)
        {
          if (runningNodes.contains(localNode))
          {
            volumeOptions.setLocalState("ENABLED");
          }
          else
          {
            volumeOptions.setLocalState("DISABLED");
          }
        }
      }

      // Replaces the list object in the model. The order comes from Hashtable.values(), not from
      // the query's ORDER BY.
      volModel.setVolumes(finalList);

      //we successfully fetched the volumes
      String message = UsmcaResourceBundle.getString("VOLUME_RESOURCE_BUNDLE", 
                                                     "FETCH_VOLUMES_SUCCESS",
                                                     new String[] { UsmcaLogger.LOG_FILE });
      m_logger.logInfo(message);
      m_usmcaModel.setStatus(message);
      // Status type 0 is set only on this success path. The failure paths set 3.
      m_usmcaModel.setStatusType(0);
      
    }
    catch(SQLFatalErrorException ex)
    {
      // The SQL error text itself becomes the model status. The volume list stays as cleared
      // above.
      m_logger.logException(methodName, ex.getMessage(), ex);
      
      //leave the model as it is
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
    }
    catch(Exception ex)
    {
      // Covers everything else, including clusterware lookups and size parsing. The status gets a
      // generic message that names the log file, while the real message goes to the log.
      String message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", 
                                                     "GENERIC_EXCEPTION_MESSAGE", 
                                                     new String[] { UsmcaLogger.LOG_FILE });

      m_logger.logException(methodName, ex.getMessage(), ex);

      //leave the model as it is
      m_usmcaModel.setStatus(message);
      m_usmcaModel.setStatusType(3);
    }

    m_logger.logExit("fetchVolumes");


    // Returned whether or not the fetch succeeded. Callers have to check the model status to tell
    // which.
    return volModel;
  }

/**
 * enable the volumes
 *
 *
 * Enabling the volume on a particular ASM instance makes it accessible to 
 * the database and ACFS instances on that node. Enable a volume across
 * all ASM instances to make it available throughout the cluster.
 * This method will enable the volumes on the local node for a local node
 * operation, otherwise on all the volume operation nodes.
 * @param none
 *
 * @return void
 * @throws oracle.cluster.common.SoftwareModuleException 
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
 **/
  public void enableVolumesRac() throws SoftwareModuleException,                                      
                                        NotExistsException,              
                                        VolumeException,                                    
                                        ServerException,                                    
                                        NodeException,              
                                        CompositeOperationException
{
  // Used only in the exception logging.
  String methodName = "enableVolumesRac";

  m_logger.logEntry("enableVolumesRac");

  // Acts on whatever list the model holds at call time, for example the list that fetchVolumes
  // filled in enableAllVolumesRac.
  ArrayList volumes = m_usmcaModel.getUsmcaVolumeModel().getVolumes();

    try
    {
      String[] nodes = null;

    // For a local-only call the target is a one-element array holding the local node name. If the
    // name lookup fails, the error is only logged and nodes stays null when it is passed to
    // enableVolume.
    if (isLocalNodeOperation)
    {
      try
      {
        nodes = new String[]{ new ClusterUtil().getLocalNodeName() };
      }
      catch (ClusterUtilException e)
      {
        m_logger.logInfo(e.getMessage());
      }
    }
    else
    {
      // Otherwise the target is the full volume operation node list: hub nodes under Flex ASM,
      // else the instance's node list.
      nodes = getVolumeOperationNodes();
    }

      // Volumes are handled in list order with one call per volume covering every target node. The
      // first exception ends the loop, and volumes enabled before it stay enabled.
      for (int i = 0; i < volumes.size(); i++)
      {
        UsmcaVolumeOptions volume = (UsmcaVolumeOptions) volumes.get(i);

        m_logger.logInfo("Enable volume Local " + volume.getVolumeName());
        enableVolume(volume, nodes);        
        m_logger.logInfo("Enable volume remote nodes " + volume.getVolumeName());
      }
    }
  catch (NotExistsException ex)
  {
    // Each catch logs the error, puts the message in the model with status type 3, then rethrows.
    // The caller therefore gets the exception and the model records it too.
    m_logger.logException(methodName, ex.getMessage(), ex);
    m_usmcaModel.setStatus(ex.getMessage());
    m_usmcaModel.setStatusType(3);
    throw ex;
  }
catch (VolumeException ex)
  {
    m_logger.logException(methodName, ex.getMessage(), ex);
    m_usmcaModel.setStatus(ex.getMessage());
    m_usmcaModel.setStatusType(3);
    throw ex;
  }
  catch (ServerException ex)
  {
    m_logger.logException(methodName, ex.getMessage(), ex);
    m_usmcaModel.setStatus(ex.getMessage());
    m_usmcaModel.setStatusType(3);
    throw ex;
  }

  catch (NodeException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }

catch (CompositeOperationException ex)
{
  m_logger.logException(methodName, ex.getMessage(), ex);
  m_usmcaModel.setStatus(ex.getMessage());
  m_usmcaModel.setStatusType(3);
  throw ex;
}

catch (SoftwareModuleException ex)
{
  m_logger.logException(methodName, ex.getMessage(), ex);
  m_usmcaModel.setStatus(ex.getMessage());
  m_usmcaModel.setStatusType(3);
  throw ex;
}

  // Reached only when every volume was enabled without an exception.
  m_logger.logExit("enableVolumesRac");
}



/**
 * disable the volumes 
 *
 * Disabling a volume on the current ASM instance makes it inaccessible to the 
 * database and ACFS instances on that node. You must dismount the correspond-
 * ing file system before disabling the volume. 
 * This method will disable the volumes on the local node for a local node
 * operation, otherwise on all the volume operation nodes.
 * @param none
 *
 * @return void
 * @throws oracle.cluster.common.SoftwareModuleException    
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
 **/
public void disableVolumesRac() throws SoftwareModuleException,                                      
                                        NotExistsException,              
                                        VolumeException,                                    
                                        ServerException,                                    
                                        NodeException,              
                                        CompositeOperationException
  {
    // Used only in the exception logging.
    String methodName = "disableVolumesRac";

    m_logger.logEntry("disableVolumesRac");

    // Uses the model's current list as it stands. disableAllVolumesRac refreshes it first through
    // fetchVolumes.
    ArrayList volumes = m_usmcaModel.getUsmcaVolumeModel().getVolumes();

    try
    {
      
      String[] nodes = null;

      // Same target choice as enableVolumesRac: only the local node while the flag is set,
      // otherwise every operation node. A failed local-name lookup leaves nodes null.
      if (isLocalNodeOperation)
      {
        try
        {
          nodes = new String[] { new ClusterUtil().getLocalNodeName() };
        }
        catch (ClusterUtilException e)
        {
          m_logger.logInfo(e.getMessage());
        }
      }
      else
      {
          nodes = getVolumeOperationNodes();
      }

      // Stops at the first exception. Volumes disabled before it stay disabled.
      for (int i = 0; i < volumes.size(); i++)
      {
        UsmcaVolumeOptions volume = (UsmcaVolumeOptions) volumes.get(i);
        m_logger.logInfo("Disable volume Local " + volume.getVolumeDevice());
        disableVolume(volume, nodes);        
        m_logger.logInfo("Disable volume remote nodes " + volume.getVolumeDevice());
      }
    }
    catch (NotExistsException ex)
    {
      // Same pattern as in enableVolumesRac: log, set the model status with type 3, rethrow.
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (VolumeException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (ServerException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (NodeException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (CompositeOperationException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (SoftwareModuleException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }

  // Reached only when the whole list was disabled.
  m_logger.logExit("disableVolumesRac");
}



/**
 * delete a volumes
 * Volumes can be deleted from the target ASM instance.
 *
 * Before deleting a volume, you must make sure that the volume is disabled in 
 * all instances. 
 * Deleting the volume on the current ASM instance makes it inaccessible,
 * but volumes in lower redundancy disk groups can still be accessed 
 * through other ASM instances until they have also been deleted. 
 * Delete a volume on all nodes in the cluster to make it unavailable.
 * This method disables each volume on the volume operation nodes and then
 * deletes it. It stops when an ACFS resource exists for a volume device.
 * @param none
 *
 * @return void
 * @throws oracle.cluster.common.SoftwareModuleException 
 * @throws oracle.cluster.util.NotExistsException
 * @throws oracle.cluster.asm.VolumeException
 * @throws oracle.cluster.server.ServerException
 * @throws oracle.ops.mgmt.nodeapps.NodeException
 * @throws oracle.cluster.util.CompositeOperationException
 * @throws java.lang.InterruptedException
 * @throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException
 **/
  public void deleteVolumesRac() throws SoftwareModuleException,                                      
                                        NotExistsException,              
                                        VolumeException,                                    
                                        ServerException,                                    
                                        NodeException,              
                                        CompositeOperationException,
                                        InterruptedException,
                                        SQLFatalErrorException
  {
    // Used only in the exception logging.
    String methodName = "deleteVolumesRac";

    m_logger.logEntry("deleteVolumesRac");
    
    //Run the preliminary instance checks before deleting.
    if ( !m_usmInstance.doPreliminaryChecks() )
      return;

    // Read after the preliminary checks pass. An early return there leaves the volumes untouched
    // and the status unchanged by this method.
    ArrayList volumes = m_usmcaModel.getUsmcaVolumeModel().getVolumes();

    try
    {
      
      // Always the full operation node list. isLocalNodeOperation is not read here.
      String[] nodes = getVolumeOperationNodes();

      for (int i = 0; i < volumes.size(); i++)
      {
        UsmcaVolumeOptions volume = (UsmcaVolumeOptions) volumes.get(i);

        // Checked before any disable or delete for each volume. If an ACFS resource exists for the
        // device, the method sets the status and returns without throwing. Volumes earlier in the
        // list stay deleted, and the rest are not processed.
        boolean isRegisteredInClusterware = HAASMUtils.isACFSExists (volume.getVolumeDevice());
        if (isRegisteredInClusterware) 
        {
          m_logger.logInfo("Existing resource found for Volume device, "                  
                + "This can happen if there is associated ACFS.");

          m_usmcaModel.setStatus(UsmcaResourceBundle.getString("VOLUME_RESOURCE_BUNDLE", 
                                                               "ACFS_RESOURCE_FOUND_FOR_VOLUMEDEVICE"));
          m_usmcaModel.setStatusType(3);
          return;

        }

          // The volume is stopped on all operation nodes before the superclass deletes it. If the
          // stop throws, the delete for that volume does not run.
          disableVolume(volume, nodes);        
          super.deleteVolume(volume);
        }
    }
    catch (SQLFatalErrorException ex)
    {
      // Only SQL and interrupt failures are recorded in the model here. The clusterware exceptions
      // from disableVolume and isACFSExists pass to the caller without a status update.
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }
    catch (InterruptedException ex)
    {
      m_logger.logException(methodName, ex.getMessage(), ex);
      m_usmcaModel.setStatus(ex.getMessage());
      m_usmcaModel.setStatusType(3);
      throw ex;
    }

 
  // Not reached when an ACFS resource stops the loop or an exception escapes.
  m_logger.logExit("deleteVolumesRac");
}



/**
 * enable a volume
 *
 * Enabling the volume on a particular ASM instance makes it accessible to 
 * the database and ACFS instances on that node. Enable a volume across
 * all ASM instances to make it available throughout the cluster.
 *
 * @param volume the volume to enable
 * @param nodeList the nodes to enable the volume on
 * @return void
 * @throws oracle.cluster.common.SoftwareModuleException 
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
  **/
protected void enableVolume(UsmcaVolumeOptions volume, String[] nodeList) 
  throws SoftwareModuleException,                                      
         NotExistsException,              
         VolumeException,                                    
         ServerException,                                    
         NodeException,              
         CompositeOperationException
           
{
 
  // One call covers every node in nodeList, and the array is passed on as received, including
  // null.
  HAASMUtils.startVolume(volume.getVolumeDevice(), nodeList);
}



/**
 * disable a volume
 *
 * Disabling a volume on the current ASM instance makes it inaccessible to the 
 * database and ACFS instances on that node. You must dismount the correspond-
 * ing file system before disabling the volume. 
 *
 * @param volume the volume to disable
 * @param nodeList the nodes to disable the volume on
 * @return void
 * @throws oracle.cluster.common.SoftwareModuleException    
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
 **/
protected void disableVolume(UsmcaVolumeOptions volume, String[] nodeList) 
  throws SoftwareModuleException,                                      
         NotExistsException,              
         VolumeException,                                    
         ServerException,                                    
         NodeException,              
         CompositeOperationException
                                        
{

  // Assigned but not read in this method.
  String methodName = "disableVolume";
  
  m_logger.logEntry("disableVolume");
                                          

    m_logger.logInfo("Stopping volume resource for volume " +  volume.getVolumeDevice());
    // Stops the volume's clusterware resource on the given nodes. Any exception propagates, so the
    // second log line appears only on success.
    HAASMUtils.stopVolume(volume.getVolumeDevice(), nodeList);
    m_logger.logInfo("Stopped volume resource for volume " +  volume.getVolumeDevice());

   m_logger.logExit("disableVolume");
}

/**
 * disable all volumes
 *
 * @param none
 * 
 * @return void
 * @throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException
 * @throws java.lang.InterruptedException
 * @throws oracle.cluster.common.SoftwareModuleException    
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
 **/
public void disableAllVolumesRac() throws SQLFatalErrorException, 
                                       InterruptedException,
                                       SoftwareModuleException,                                      
                                       NotExistsException,              
                                       VolumeException,                                    
                                       ServerException,                                    
                                       NodeException,              
                                       CompositeOperationException
{
  // Not read in this method.
  String methodName = "disableAllVolumesRac";

  m_logger.logEntry("disableAllVolumesRac");

  //Run the preliminary instance checks before fetching.
  if ( !m_usmInstance.doPreliminaryChecks() )
    return;

  // The refetch makes the model list hold every volume before disabling. fetchVolumes does not
  // throw on its own failures, so after a failed fetch the disable runs over the cleared, empty
  // list.
  fetchVolumes();
  // Runs with whatever isLocalNodeOperation currently holds, which is false outside enableVolumes
  // and disableVolumes.
  disableVolumesRac();
  
  m_logger.logExit("disableAllVolumesRac");
}


/**
 * enable all volumes
 *
 * @param none
 * @return void
 * @throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException
 * @throws java.lang.InterruptedException
 * @throws oracle.cluster.common.SoftwareModuleException    
 * @throws oracle.cluster.util.NotExistsException  
 * @throws oracle.cluster.asm.VolumeException  
 * @throws oracle.cluster.server.ServerException  
 * @throws oracle.ops.mgmt.nodeapps.NodeException  
 * @throws oracle.cluster.util.CompositeOperationException  
 **/
public void enableAllVolumesRac() throws SQLFatalErrorException,
                                       InterruptedException,
                                       SoftwareModuleException,                                      
                                       NotExistsException,              
                                       VolumeException,                                    
                                       ServerException,                                    
                                       NodeException,              
                                       CompositeOperationException
{
  // Not read in this method.
  String methodName = "enableAllVolumesRac";

  m_logger.logEntry("enableAllVolumesRac");
  
  //Run the preliminary instance checks before fetching.
  if ( !m_usmInstance.doPreliminaryChecks() )
    return;

  // Same order as disableAllVolumesRac: refresh the model list, then enable everything in it. The
  // preliminary checks run again inside fetchVolumes.
  fetchVolumes();
  enableVolumesRac();
m_logger.logExit("enableAllVolumesRac");
}

  /**
   * Method to fetch the status of the selected volume on each of the volume
   * operation nodes. The data containing the node names and their corresponding
   * volume states on that node are then stored in the Model.
   */
  public void fetchVolumeClusterStatus()
  {
    String methodName = "fetchVolumeClusterStatus";
    
    m_logger.logEntry("fetchVolumeClusterStatus");

    
    // Needs a RAC model whose selected object is a volume. Any other selected object fails this
    // cast.
    UsmcaVolumeOptions volume = (UsmcaVolumeOptions)((UsmcaModelRac)m_usmcaModel).getSelectedObject();
    String volumeName = null;
    String diskgroupName = null;
    String volumeDevice = null;

    
    diskgroupName = volume.getDiskGroup();
    volumeName = volume.getVolumeName();
    // Only the device is used below, as the key for the running-node lookup.
    volumeDevice = volume.getVolumeDevice();
    
    String[] nodes = getVolumeOperationNodes(); 
    // Each element is a two-item list [node name, state]. The list is stored in the model as the
    // result list even when empty.
    ArrayList result = new ArrayList();
     
    // With no operation nodes no lookup happens, and an empty result list is stored.
    if ( nodes != null && nodes.length > 0 )
      {
          // Null from the lookup marks every node REMOTE, and an empty list marks every node
          // DISABLED. Otherwise each node is tested for membership. Example: nodes {n1, n2, n3}
          // with running {n2} give n1 DISABLED, n2 ENABLED, n3 DISABLED.
          List<Node> runningNodes = HAASMUtils.getRunningNodesForVolume(volumeDevice);
          if (runningNodes == null)
            {
              for( int i =0; i< nodes.length; i++)
                {
                  ArrayList row = new ArrayList();
                  row.add(nodes[i]);
                  row.add("REMOTE");
                  result.add(row);
                }
            }
          else if (runningNodes.size() == 0)
            {
              for( int i =0; i< nodes.length; i++)
                {
                  ArrayList row = new ArrayList();
                  row.add(nodes[i]);
                  row.add("DISABLED");
                  result.add(row);
                }
            }
          else
            {
              for( int i = 0 ; i < nodes.length; i++)
                {
                  try
                  {
                   ArrayList row = new ArrayList();
                   row.add(nodes[i]);

                   // The name is resolved to a Node so that contains() compares Node objects. If
                   // resolution throws, that node gets no row, so the result can be shorter than
                   // the node list.
                   Node nodeObj = HAUtils.getNodeObject(nodes[i]);
                   if (runningNodes.contains(nodeObj))
                   {
                    row.add("ENABLED");
                   }
                   else
                   {
                    row.add("DISABLED");
                   }

                   result.add(row);
             }
            catch (ServerException e)
            {             
              m_logger.logInfo(e.getMessage());               
            }
            catch (NodeException e)
            {    
              m_logger.logInfo(e.getMessage());               
            }
                  
                  }
                }
                
      }

    ((UsmcaModelRac)m_usmcaModel).setResultList(result);
    m_logger.logExit("fetchVolumeClusterStatus");
  }
  
  /**
   * Method to fetch the REMOTE nodes on which the ASM instances not on 
   * the local node are running.
   * @return array containing the names of the nodes on which the
   * ASM instances are running.Note that we wont include the local node(even
   * if there is one there) i.e on which the fetch is called to get
   * the names of other nodes on which ASM instances are running.
   */
  public String[] getRemoteNodesRunning()
  {
    // Used only when logging the construction failure.
    String methodName = "getRemoteNodesRunning";
    m_logger.logEntry("getRemoteNodesRunning");

    HAASMUtils haASMUtils = null;

    try {
        // Bound to the model's Oracle home. If construction throws, the error is logged and the
        // method returns an empty array.
        haASMUtils = new HAASMUtils(m_usmcaModel.getOracleHome());
    } catch (SoftwareModuleException e) {
        m_logger.logException(methodName, e.getMessage(), e);
    }

    String[] remoteNodes = null;
    if (haASMUtils != null) {
        // Only a non-null array is logged.
        remoteNodes = haASMUtils.getRunningNodes(false);
        if (remoteNodes != null) {
            m_logger.logInfo("Remote nodelist size " + remoteNodes.length);
        }
    }
    // Callers never get null. A missing or failed lookup becomes a zero-length array.
    if(remoteNodes == null){
        remoteNodes = new String[0];
    }
    m_logger.logExit("getRemoteNodesRunning");
    return remoteNodes;
  }

  /**
   * Starts from the instance's node list. Under Flex ASM it tries the hub nodes instead, and keeps
   * the instance list if that call throws ClusterUtilException. fetchVolumes, the enable, disable
   * and delete methods, and fetchVolumeClusterStatus all take their node set from here.
   */
  public String[] getVolumeOperationNodes()
  {
    String[] nodes = ((USMInstanceRac)m_usmInstance).getNodeList();
    if ( ((UsmcaModelRac)m_usmcaModel).isFlexASM())
    {
      HAUtils haUtils = HAUtils.getInstance();
      try
      {
        nodes = haUtils.getHubNodes();
      }
      catch (ClusterUtilException e)
      {
        m_logger.logInfo(e.getMessage());
      }
    }
    return nodes;
  }

    /**
     * Local-node form of enable: sets the flag, runs enableVolumesRac, and turns its rethrown
     * clusterware exceptions into model status only. SQL and interrupt exceptions are declared but
     * not caught here.
     */
    @Override
    public void enableVolumes() throws SQLFatalErrorException, InterruptedException {
        String methodName = "enableVolumes";

        m_logger.logEntry("enableVolumes");

        try {
            // Must be set before enableVolumesRac runs, because that method reads it to choose the
            // local node.
            isLocalNodeOperation=true;
            enableVolumesRac();
        } catch (NotExistsException ex) {
            // enableVolumesRac has already recorded this same message. Setting it again leaves the
            // status unchanged, and nothing is rethrown.
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }catch (VolumeException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }catch (ServerException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        } catch (NodeException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }  catch (CompositeOperationException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }  catch (SoftwareModuleException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }finally
        {
          // Reset on every path, so later direct calls to the Rac methods act on all operation
          // nodes again.
          isLocalNodeOperation=false;
        }

        m_logger.logExit("enableVolumes");
    }
    
    /**
     * Local-node form of disable, built the same way as enableVolumes: set the flag, call
     * disableVolumesRac, record errors, reset the flag.
     */
    @Override
    public void disableVolumes() throws SQLFatalErrorException, InterruptedException {
        String methodName = "disableVolumes";

        m_logger.logEntry("disableVolumes");

        try {
            // The flag is set first so disableVolumesRac targets only the local node.
            isLocalNodeOperation=true;
            disableVolumesRac();
        } catch (NotExistsException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }catch (VolumeException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }catch (ServerException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        } catch (NodeException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }  catch (CompositeOperationException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }  catch (SoftwareModuleException ex) {
            m_logger.logException(methodName, ex.getMessage(), ex);
            m_usmcaModel.setStatus(ex.getMessage());
            m_usmcaModel.setStatusType(3);
        }
        finally
        {
          // Always cleared, even after an exception, so the local-only mode never outlasts this
          // call.
          isLocalNodeOperation=false;
        }
        m_logger.logExit("disableVolumes");
    }


    /**
     * Builds an engine for the proxy SID and connects it with the SYSASM role. If construction
     * or the connect fails, the result is null. Errors are logged, and an interrupt is kept on
     * the thread.
     */
    private SQLPlusEngine initASMProxyEngineAndConnect(String proxySID)
    {
        String methodName = "initASMProxyEngineAndConnect";
        m_logger.logEntry("initASMProxyEngineAndConnect");
        SQLPlusEngine apxEngine=null;
        try
        {
            apxEngine = initASMProxyEngine(proxySID);
            apxEngine.setTagging(true);
            // Tagging and the application name are set before connect().
            apxEngine.setApplicationName("ASMCA");
            //empty strings for username and password, connecting with the SYSASM role
            apxEngine.connect("", "", "SYSASM");           
        } catch (IOException e) {
            m_logger.logInfo(e.getMessage());
            apxEngine = null;
        } catch (SQLFatalErrorException e)
        {
            m_logger.logInfo(e.getMessage());      
            apxEngine = null;
        }catch (InterruptedException e)
        {
            m_logger.logInfo(e.getMessage());                 
            apxEngine = null;
            Thread.currentThread().interrupt();
        }
        m_logger.logExit("initASMProxyEngineAndConnect");
        return apxEngine;
    }

    /**
     * After the superclass creates the volumes, refetches the list. When exactly one volume exists
     * and the cluster is Flex ASM, it switches this manager and the RAC instance to an engine on
     * the local ASM proxy instance.
     */
    @Override
    public void createVolumes() throws InterruptedException, SQLFatalErrorException {
        String methodName="createVolumes";
        m_logger.logEntry("createVolumes");
        SQLPlusEngine apxEngine = null;
        // Volume creation itself happens in the superclass, through the engine current at this
        // point.
        super.createVolumes();

            // The refetch also rewrites the model status, so on success it replaces whatever
            // status the creation step left.
            UsmcaVolumeModel volumesModel = fetchVolumes();
            // A list of exactly one volume is taken as the first volume. With two or more, or
            // after a failed fetch that leaves the list empty, nothing changes.
            if (volumesModel!=null && volumesModel.getVolumes()!=null && volumesModel.getVolumes().size()==1)
            {
                m_logger.logInfo("First volume created");
                if (((UsmcaModelRac) m_usmcaModel).isFlexASM()) {
                 m_logger.logInfo("First volume created, flex enabled and ASM Proxy engine, try to setup asm proxy engine");
                    // The local proxy instance's SID. When it is null, no engine is built.
                    String proxySID = HAASMUtils.getLocalASMProxyInstance();
                    m_logger.logInfo("ASM proxy SID " + proxySID);
                    if ( proxySID != null )
                    {
                        // A connected engine is stored both on the RAC instance and as
                        // m_sqlEngine, so later queries from this manager, such as fetchVolumes,
                        // run through it.
                        apxEngine = initASMProxyEngineAndConnect(proxySID);

                        if (apxEngine != null)
                        {
                            ((USMInstanceRac)m_usmInstance).m_asmProxyEngine =apxEngine;
                            m_sqlEngine = apxEngine;
                        }
                    }
                    else
                    {
                        // The manager keeps using its existing SQL engine.
                        m_logger.logInfo("failed to obtain a valid ASM proxy SID");
                    }

                }
            }

        m_logger.logExit("createVolumes");
    }

    /**
     * The engine is bound to the proxy SID and the RAC instance's Oracle home.
     */
    private SQLPlusEngine initASMProxyEngine(String proxySID) throws IOException {

        return new SQLPlusEngine(proxySID, new OracleHome(((USMInstanceRac)m_usmInstance).m_oracleHome));
    }

}
