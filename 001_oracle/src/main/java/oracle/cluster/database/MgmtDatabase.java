/*
 * Defines the operations of the management database on top of the general Database and Relocatable
 * contracts. They cover creating its resource from a unique name, home, options and version;
 * starting, enabling and disabling it on chosen nodes; listing the disk groups tied to its spfile
 * location; returning its instance object; and moving it to a given node. Node-scoped calls take a
 * List of Node objects, and failures that span several nodes are declared as
 * CompositeOperationException, separate from the already-running, already-enabled and
 * already-disabled outcomes.
 */
package oracle.cluster.database;

import java.util.List;

import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.Relocatable;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.cluster.Version;

/**
 * Because it extends Database, a MgmtDatabase can be passed wherever a Database is accepted, yet
 * DatabaseFactory keeps modifyMgmtDatabase as the separate route for changing it. The two start
 * overloads declare different failures: the plain form declares SoftwareModuleException, and the
 * form with StartOptions declares InstanceException. relocateToNode reports a database already
 * running on the target node and a database that is not running through separate exceptions, apart
 * from RelocateException.
 */
public interface MgmtDatabase extends Database, Relocatable
{
 /**
  *  Creates the Management database resource.
  *  @throws AlreadyExistsException
  *  @throws DatabaseException
  **/
  public void
  create(String dbUniqueName, String oracleHome, DatabaseOptionalArgs dbOptionalArgs, Version version)
         throws AlreadyExistsException,
                DatabaseException;

 /** 
  *  Starts the Management database resource on the list of
  *  nodes specified.
  *  For example: Would start the specified DB on nodes 1 and 2.
  *  <pre>
  *   nodes.add(node[1]);
  *   nodes.add(node[2]);
  *  start(nodes);
  *  </pre> 
  *  @param nodes
  *             The nodes where the db resource will be started.
  *  @throws SoftwareModuleException
  *   @throws AlreadyRunningException
  *   @throws CompositeOperationException
  **/
  public void 
  start(List<Node>nodes) 
         throws 
         AlreadyRunningException, 
         CompositeOperationException,
         SoftwareModuleException;   

 /** 
  *  Starts the Management database resource on the list of
  *  nodes specified.
  *  For example: Would start the specified DB on nodes 1 and 2.
  *  <pre>
  *   nodes.add(node[1]);
  *   nodes.add(node[2]);
  *  start(nodes);
  *  </pre> 
  *  @param nodes
  *             The nodes where the db resource will be started.
  *  @param sOptions
  *             An Array of StartOptions
  *  @throws AlreadyRunningException
  *   @throws CompositeOperationException
  **/
 public void
 start(List<Node>nodes, StartOptions[] sOptions)
       throws
       AlreadyRunningException,
       CompositeOperationException,
       InstanceException;

    /**
       Determine the physical diskgroups associated with this DBs 
       spfile location.
       
       @throws DatabaseException
     */
     public List<DiskGroup> diskGroups() throws DatabaseException;

  /** 
     *  Enables the Management database resources on 
     *  the list of node specified. 
     *  <pre>
     *   nodes.add(db.getNode(1))
     *   nodes.add(db.getNode(2))
     *   enable(nodes);
     *  </pre>
     *  @param nodes
     *             The nodes where the db resource will be enabled.
     *  @throws AlreadyEnabledException
     *   @throws CompositeOperationException
  **/
  public void 
  enable(List<Node>nodes)
         throws AlreadyEnabledException, 
                CompositeOperationException,
                SoftwareModuleException;

  /** 
     *  Disables the database resources on list of nodes
     *  specified. 
     *  <pre>
     *   nodes.add(db.getNode(1))
     *   nodes.add(db.getNode(2))
     *   disable(nodes); 
     *  </pre>
     *  @param nodes
     *             The nodes where the db resource will be disabled
     *  @throws AlreadyDisabledException
     *   @throws CompositeOperationException
     **/
  public void 
  disable(List<Node> nodes)
          throws AlreadyDisabledException, 
                 CompositeOperationException,
                 SoftwareModuleException;

  /**
   * Return a DBInstance object, for the MgmtDB resource.
   * @return MgmtDBInstance.
   **/
  public MgmtDBInstance getDBInstance() throws DatabaseException;
  
  /**
   * relocates MgmtDatabase to node specified.
   * @param node
   * @throws AlreadyRunningException MgmtDB is already running on the node.
   * @throws NotRunningException  if MgmtDB is not running
   * @throws RelocateException 
   */
  public void relocateToNode(Node node)
    throws AlreadyRunningException, NotRunningException, RelocateException;

  /** Whether the management database runs. */
  public boolean isRunning() throws DatabaseException;
}
