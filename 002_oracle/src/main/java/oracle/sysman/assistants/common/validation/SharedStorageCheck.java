/*
 * Checks that every storage location listed by a StorageDataParser in the context can be reached
 * from all target nodes. Node names come from the context's node list, or, when that is empty,
 * from the accessible nodes reported by HAUtils, narrowed to hub nodes on a big cluster. Disk
 * group locations go to ASMUtils. File system paths go through ClusterVerification, with
 * ClusterUtils.isShared as the fallback when verification cannot run, and a path found shared must
 * then pass allowOnACFS. Each location adds its own message, and a failure sets FAILED_FATAL
 * without stopping the loop.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResultSet;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * This class is responsible for performing the following validations.
 * 
 * <ol>
 * <li> Validates disk groups when ASM is selected for data file storage. 
 * <li> Shared Node directory parser is used to find all shared directories
 * <li> Cluster verification is used to check if each of the shared directories
 * is indeed shared, falling back on ClusterUtils if the verification cannot run
 * </ol>
 * 
 */
public class SharedStorageCheck extends ValidationTask
{
  private HashMap m_resultMap;
  private String[] m_infoNodes;
  private StringBuffer m_infoString;

  public SharedStorageCheck()
  {
    super();
    m_resultMap = new HashMap();
    m_infoString = new StringBuffer();
  }

  @Override
  public ValidationResultSet validate(ConfigContext context)
  {

    ValidationResultSet rs = new ValidationResultSet(this);
    String validationMessage = null;

    // The custom data is cast to StorageDataParser, so any other type throws ClassCastException
    // here; a null parser returns the result with no messages added.
    StorageDataParser parser = (StorageDataParser) context.getCustomData();
    if (parser == null)
    {
      // no shared directories were found, so there is nothing to check

    }
    else
    {

      ArrayList clusterNodes = new ArrayList();
      ArrayList list = parser.getVolumesList();
      rs.setTaskID(getTaskID());
      String[] nodeNames = null;
      String nodeError = null;
      ArrayList nodes = context.getNodeList();
      // A null or empty node list means the node names are taken from the cluster itself.
      if (nodes == null || ((nodes != null) && (nodes.size() == 0)))
      {

        try
        {
          HAUtils haUtil = HAUtils.getInstance();
          nodeNames = haUtil.getAccessibleNodes();
          boolean isBC = false;
          isBC = haUtil.isBigCluster();
          // On a big cluster only hub nodes are checked.
          if (isBC)
          {
            nodeNames = haUtil.getHubNodes(nodeNames);
          }
        }
        catch (ClusterUtilException ce)
        {
          // Failures are traced and kept, so nodeNames keeps whatever was set before the failing
          // call: null if getAccessibleNodes threw, the accessible nodes if a later call threw.
          Trace.out("exception determining big cluster" + ce.getMessage());
          nodeError = ce.toString();
        }
        catch (Exception e)
        {
          Trace.out(e.getMessage());
          nodeError = e.toString();
        }
      }
      else
      {
        // Nodes from the context contribute their non-qualified names, in list order.
        nodeNames = new String[nodes.size()];
        for (int h = 0; h < nodes.size(); h++)
        {
          nodeNames[h] = ((Node) nodes.get(h)).getNonQualifiedName();
        }
      }

      if (list != null)
      {
        try
        {
          // A single try covers the whole loop, so an exception on any location skips the
          // remaining locations and adds its text as one FAILED_FATAL error.
          for (int m = 0; m < list.size(); m++)
          {

            String tmp = System.getProperty("java.io.tmpdir");
            String storageLocation = (String) list.get(m);
            // A location is treated as a file system path only if it does not start with '+' and
            // contains the platform separator; e.g. "+DATA" and "DATA" both go to the disk group
            // branch, while "/u01/oradata" goes to cluster verification.
            if (!(storageLocation.startsWith("+"))
                && (storageLocation.indexOf(File.separator) >= 0))
            {
              // The path gets a trailing separator, so "/u01/oradata" is checked and reported as
              // "/u01/oradata/".
              if (!storageLocation.endsWith(File.separator))
                storageLocation += File.separator;
              // Without node names the path cannot be verified: the node lookup's error is
              // reported for it, and the next location is checked.
              if (nodeNames == null)
              {
                rs.setStatus("FAILED_FATAL");
                rs.addValidationMsg("Error", nodeError);
                continue;
              }
              // True unless the location is found not shared; the ACFS rule is applied only while
              // this stays true.
              boolean sharedNesCheckPassed = true;

              // A ClusterVerification instance is obtained for each location from the temp
              // directory and the context's Oracle home.
              ClusterVerification cvu = ClusterVerification.getInstance(tmp,
                  context.getOracleHome());

              Trace
                  .out("shared storeage check number of nodes and location"
                      + nodeNames.length + nodeNames[0] + ","
                      + storageLocation);

              VerificationResultSet set = cvu.checkSharedStorageAccessibility(
                  nodeNames, storageLocation);

              String params[] =
              { storageLocation };

              Trace.out("successful nodes " + set.getSuccessfulNodes());
              Trace.out("successful nodes " + set.getSuccessfulNodes());

              // Errors are only traced, so the outcome depends on the overall status alone.
              List eList = set.getErrors();

              if (eList != null)
              {
                for (int i = 0; i < eList.size(); i++)
                {
                  VerificationError err = (VerificationError) eList.get(i);
                  Trace.out(" error in cvu invocation error message and cause"
                      + err.getErrorMessage() + ", " + err.getCause());
                }

              }

              OverallStatus status = set.getOverallStatus();
              Trace.out(" overall status for shared storage check" + status);

              // SUCCESS and any unlisted status count as shared, VERIFICATION_FAILED counts as not
              // shared, and OPERATION_FAILED means the check itself could not run, so ClusterUtils
              // decides.
              switch (status)
              {
              case SUCCESS:
              {
                rs.addValidationMsg("Info",
                    "LOCATION_SHARED", params);
                break;
              }
              case OPERATION_FAILED:
              {
                Trace.out(" actual verfication could not happen fall back on clustereutils ");

                // The fallback receives the same separator-terminated path and node names that
                // verification used.
                boolean shared = ClusterUtils.isShared(storageLocation,
                    nodeNames);
                if (shared)
                  rs.addValidationMsg("Info",
                      "LOCATION_SHARED", params);
                else
                {
                  rs.setStatus("FAILED_FATAL");
                  rs.addValidationMsg("Error",
                      "LOCATION_NOT_SHARED", params);
                  sharedNesCheckPassed = false;
                }

                break;
              }
              case VERIFICATION_FAILED:
              {
                rs.setStatus("FAILED_FATAL");
                rs.addValidationMsg("Error",
                    "LOCATION_NOT_SHARED", params);
                sharedNesCheckPassed = false;
                break;
              }
              default:
              {
                rs.addValidationMsg("Info",
                    "LOCATION_SHARED", params);
                break;
              }
              }

              if (sharedNesCheckPassed)
              {
                boolean isallowedACFS = allowOnACFS(storageLocation, context);
                if (!isallowedACFS)
                {
                  rs.setStatus("FAILED_FATAL");
                  rs.addValidationMsg("Error",
                      "ACFS_DEPENDENCY_ERROR", params);
                }

              }
            }
            else
            {
              // check for disk group
              String params[] = new String[1];
              // Disk group names are upper-cased before validation and reporting, e.g. "+data"
              // becomes "+DATA".
              storageLocation = storageLocation.toUpperCase();
              params[0] = storageLocation;
              ASMUtils utils = ASMUtils.getASMUtils();
              String message = utils.getValidateMsgForDG(storageLocation,
                  nodeNames);
              // A null or blank message from ASMUtils means the disk group passed; when a message
              // is returned, its text is not reported and only LOCATION_NOT_SHARED is added.
              if (message == null || message.trim().equals(""))
                rs.addValidationMsg("Info",
                    "LOCATION_SHARED", params);
              else
              {
                // disk group validation failed, report error
                rs.setStatus("FAILED_FATAL");
                rs.addValidationMsg("Error",
                    "LOCATION_NOT_SHARED", params);
              }

            }
          }
        }
        catch (Exception e)
        {
          Trace.out("exception validating ASM instance" + e.getMessage());
          Trace.out(e);
          rs.setStatus("FAILED_FATAL");
          rs.addValidationMsg("Error", e.getMessage());
        }
      }
    }

    return rs;
  }

  /**
   * Returns true for locations starting with '+' and for paths not on ACFS. An ACFS path is
   * refused only when the source database type is RAC and the path is not registered for the
   * context's Oracle home. If the ACFS test throws InstallException, the path counts as non-ACFS
   * and is allowed.
   */
  private boolean allowOnACFS(String dbFileLocation, ConfigContext context)
  {

    Trace.out("check ACFS: "+dbFileLocation);
    
    boolean allow = true;
    boolean isACFS = false;

    if (dbFileLocation.startsWith("+"))
    {
      return true;
    }

      try { 
	  isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
      }
      catch (InstallException e) { 
	  Trace.out(e); 
      }

      Trace.out(dbFileLocation+" is ACFS :"+isACFS);
      
      if (isACFS && "RAC".equals(context.getSourceDbInfo().getDBType()))
      {
          String args[] = new String[1];
          args[0] = dbFileLocation;
    
          // ACFS is reported as acceptable only if it is present in the
          // AcfsRegistry

	  String oracleHome = context.getOracleHome();
          if (!HAUtils.getInstance().isACFSPathRegistered(oracleHome, dbFileLocation))
              allow = false;

      }
    
    return allow;
  }

  /**
   * @see ValidationTask#getTaskDescription()
   */
  @Override
  public String getTaskDescription()
  {
    // Task label, read from the message bundle under SHARED_CHECK_SHORT.
    return getMessageBundle().getString("SHARED_CHECK_SHORT");
  }

}
