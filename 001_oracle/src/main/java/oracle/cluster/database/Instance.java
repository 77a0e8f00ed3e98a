/*
 * Declares what every instance object offers: its cluster resource, whether it is a database
 * instance, a node it can read and be given, and a TNS connect string built for a named connect
 * type, with failures reported as InstanceException.
 */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.util.NotExistsException;

/**
 *<b>
 *Lets callers of Instance view or operate on Instances
 *</b>
 **/
public interface Instance extends SoftwareModule
{
  public CRSResource crsResource() throws NotExistsException, InstanceException;
  public boolean     isDatabaseInstance();
  public Node        node() throws InstanceException;
  public void        setNode(Node nd) throws InstanceException;
/**
 * getTNSConnectString()
 * 
 * @param commType connect string name
 * @return String, containing connect string.
 * @throws InstanceException
 * 
 **/
  public String getTNSConnectString(String commType) throws InstanceException;
}
