/*
 * Validates instance operations when the host is in mode 4096 or 2048. On the listInstancePage
 * state, mode 4096 requires the cluster to offer a node the database does not yet use, and mode
 * 2048 stops the flow when the chosen instance cannot be deleted. On any other state both modes
 * run validateDBForInstanceOperation, which inspects the database through HADatabaseUtils and
 * returns at most one FAILED_ERROR entry. Messages collect in a per-instance status list that
 * validate clears at the start of each run.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.State;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBListValidator implements CompositeValidator
{

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return validationStatusMessages;
  }

  public void validate(final FlowContext flowContext)
  {
    validationStatusMessages.clear();
    final Host host = InteractiveHost.getInstance();
    // The current vertex's State id decides which group of checks runs; the match ignores case.
    final String stateId =  ((State) flowContext.getCurrentVertex().getValue()).getId();
    if ("listInstancePage".equalsIgnoreCase(stateId))
    {
      // check for available nodes on add instance
      if (host.isModeSet(4096))
      {
        try
        {
          checkNodeAvailablity();
        }
        catch (ValidationException e)
        {
          validationStatusMessages.add(new ValidationStatusMessage(e));
        }
      }
      else if (host.isModeSet(2048))
      {
        final CommonAttributes comnAttr = host.getCommonAttributes();
        final String instanceName  = comnAttr.getOPSAttributes().getModifiedInstanceName();
        // A non-deletable instance adds no message here; the flow is stopped if a FlowControl is
        // available, and nothing happens when it is null.
        if (!host.isInstanceDeletable(instanceName))
        {
          final FlowControl flowControl =  flowContext.getFlowControl();
          if (flowControl != null)
          {
            flowControl.stop();
          }
        }
      }
    }
      else
      {
         Trace.out("DBListValidator.validate");
        // Outside the instance list page nothing is checked unless mode 4096 or 2048 is set.
        if (host.isModeSet(4096) || host.isModeSet(2048))
        {
            HashMap<String, String> result = validateDBForInstanceOperation();
            // Validation for Add and Delete instance
            Trace.out("DBListValidator.validate msg size "+ result.size());
            // The map only ever uses the key FAILED_ERROR, so this adds zero or one message.
            Iterator<String> keys = result.keySet().iterator();
            while (keys.hasNext())
            {
                validationStatusMessages.add(new ValidationStatusMessage(result.get(keys.next())));
            }
        }
      }
  }
  
  /**
   * Returns an empty map when the operation may go ahead and a map with one FAILED_ERROR message
   * otherwise. It returns at the first blocking condition, so later checks run only when earlier
   * ones pass. Cluster exceptions thrown while querying are turned into that message rather than
   * propagated.
   */
  public HashMap<String, String> validateDBForInstanceOperation()
  {
      HashMap<String, String> status = new HashMap<String, String>();
      Host host = InteractiveHost.getInstance();
      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

      if (host.isModeSet(4096) || host.isModeSet(2048))
      {
          HADatabaseUtils hadbUtils = null;
          try
          {
              // Looks the database up by its unique name; the exceptions caught at the bottom come
              // from this and the following queries.
              hadbUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
              // Oracle RAC One Node database
              DatabaseType dbtype = hadbUtils.getDatabaseType();
              // Not allowed operation for RAC One Node database
              if (dbtype == DatabaseType.RACOneNode)
              {
                  Trace.out("Instance Operation Not Allowed for Rac One node Database");
                  // Because this test comes first, a RAC One Node database always gets
                  // INST_MGMT_NOT_POSSIBLE rather than the policy-managed message.
                  status.put("FAILED_ERROR",
                          msgBundle.getString("INST_MGMT_NOT_POSSIBLE"));
                  return status;
              }

              // allow only for admin managed
              if (!hadbUtils.isDBCentricDatabase())
              {
                  Trace.out("Instance Operation Not Allowed for Policy-Managed Database");
                  status.put("FAILED_ERROR",
                          msgBundle.getString("INSTANCE_OPERATION_NOT_ALLOWED"));
                  return status;
              }

              // Lists the database's instances on the local node; null and empty are both treated
              // as having none.
              String[] localInstances = hadbUtils.getInstances(opsAttr
                      .getLocalNodeName());
              String[] args = new String[1];

              if (localInstances == null || localInstances.length == 0)
              {
                  // The message takes three arguments: an operation label chosen by mode, the
                  // unique name and the local node name. For example, mode 2048 for database ORCL
                  // on node1 formats LOCAL_INSTANCE_NULL with the DELETE_INSTANCE_MSG text, ORCL
                  // and node1.
                  args = new String[3];
                  if (host.isModeSet(4096))
                  {
                      args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
                  }
                  else if (host.isModeSet(2048))
                  {
                      args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
                  }

                  args[1] = comnAttr.getDBUniqueName();
                  args[2] = comnAttr.getOPSAttributes().getLocalNodeName();

                  status.put(
                          "FAILED_ERROR",
                          MessageFormat.format(
                                  msgBundle.getString("LOCAL_INSTANCE_NULL"),
                                  (Object[]) args));
                  // Do not allow operation.
                  return status;
              }

           
              // With more than one local instance the running check is skipped, and the empty map
              // means success.
              if (localInstances.length > 1)
                    return status;

              // Errors from the running check are only traced, so a failed lookup here lets the
              // operation proceed.
              try
              {
                  Trace.out("Local Instance name :" + localInstances[0]);
                  // Exactly one local instance remains at this point, so the length test is always
                  // true. The instance array itself is the format argument, so {0} becomes that
                  // instance name.
                  if (localInstances.length != 0
                          && !hadbUtils.isInstanceRunning(localInstances[0]))
                  {
                      // local instance is not running.
                      status.put(
                              "FAILED_ERROR",
                              MessageFormat.format(
                                      msgBundle
                                              .getString("LOCAL_INSTANCE_NOT_RUNNING"),
                                      (Object[]) localInstances));
                  }
              }
              catch (SoftwareModuleException de)
              {
                  Trace.out(de.getMessage());
                  Trace.out(de);
              }
              catch (NotExistsException de)
              {
                  Trace.out(de.getMessage());
                  Trace.out(de);
              }

          }
          catch (SoftwareModuleException e)
          {
              // A failure in any lookup above ends the check with the exception's own message as
              // the FAILED_ERROR text.
              Trace.out(e);
              status.put("FAILED_ERROR", e.getMessage());
              return status;
          }
          catch (NotExistsException e)
          {
              Trace.out(e);
              status.put("FAILED_ERROR", e.getMessage());
              return status;
          }
          catch (NodeException e)
          {
              Trace.out(e);
              status.put("FAILED_ERROR", e.getMessage());
              return status;
          }
          catch (ServerGroupException e) {
              Trace.out(e);
              status.put("FAILED_ERROR", e.getMessage());
              return status;
          }

      }
      // Reached with an empty map when neither mode is set, or holding at most the not-running
      // message.
      return status;
  }

  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();

  /**
   * Throws NO_NODE_AVAILABLE with the database name when the database already has at least as many
   * nodes as the cluster offers. For example, three cluster nodes and three database nodes throw,
   * while four cluster nodes and three database nodes pass.
   */
  public void checkNodeAvailablity() throws ValidationException
        {
                Host host = InteractiveHost.getInstance();
           CommonAttributes comnAttr =   host.getCommonAttributes();
           CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

           String opsNodeNames[] = opsAttr.getNodeNames();
                String clusterNodeNames[] = host.getNodeNames();
                HAUtils ha = HAUtils.getInstance();
                try
                {
                    // For a big cluster only hub nodes count; if the query fails, the full node
                    // list from the host is kept.
                    if (ha.isBigCluster())
                    {
                        /* we had earlier fetched all the nodes of the cluster
                        */
                        /* if this is big cluster we have to get only the hub nodes
                         */
                        Trace.out(" transforming node list since this is big cluster");

                        clusterNodeNames = ha.getHubNodes(clusterNodeNames);
                    }
                }
                catch (ClusterUtilException ce)
                {
                    Trace.out(" cluster util exception " + ce.getMessage());
                }
                Trace.out("clusterNodeNames.length="+clusterNodeNames.length);
                Trace.out("opsNodeNames.length="+opsNodeNames.length);
                  // Only the counts are compared, not which nodes are named.
                  if ( clusterNodeNames.length <= opsNodeNames.length )
                 {
                    ResourceBundle bResourBundle=BackendResource.getBackendResource().getMessageResource();
                    String values[] = new String[1];
                      values[0] = comnAttr.getDBName();
                     // The database name is the sole format argument, filling {0} in the pattern.
                     String errMsg = MessageFormat.format(bResourBundle.getString("NO_NODE_AVAILABLE"),values[0] );
                    throw new ValidationException(errMsg);
                 }
        }
}
