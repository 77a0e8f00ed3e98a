/*
 * Declares the operations a caller can run on a database service: reading its resource, database,
 * provider instances and attributes; starting, stopping, enabling, disabling and removing it; and
 * reading or changing its type, pq and main service links and TAF settings. Only signatures are
 * given, so the behaviour lives in the implementing classes. The many overloads of start, stop,
 * enable, disable and remove differ in which optional arguments they take: an instance or node
 * list, option arrays, force, noWaitForFailover or date. Most methods report failure through
 * ServiceException. Several state-changing ones also declare a dedicated exception for the
 * already-running, already-stopped, already-enabled or already-disabled case, plus
 * CompositeOperationException where a list or option array is involved.
 */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;

/**
* This is the interface one should use to retrieve properties on the service
*/
public interface Service extends SoftwareModule
{
  boolean isCardinal() throws ServiceException;
  /**
   * Besides ServiceException, NotExistsException is declared here, so callers have a separate case
   * to catch.
   */
  CRSResource crsResource() throws NotExistsException, ServiceException;
  Database database() throws ServiceException;
  java.util.List<DatabaseInstance> getProviderInstances() throws ServiceException;

  /**
   * This overload, like the list-free enable and disable overloads, declares
   * SoftwareModuleException rather than ServiceException, so its callers must catch or declare
   * SoftwareModuleException.
   */
  void start(boolean date) throws AlreadyRunningException, SoftwareModuleException;
  void start(StartOptions[] startOpts) throws AlreadyRunningException, CompositeOperationException, ServiceException;
  void start(StartOptions[] startOpts, boolean force) throws AlreadyRunningException, CompositeOperationException, ServiceException;
  void start(java.util.List<DatabaseInstance> insts, StartOptions[] startOpts, boolean date) throws AlreadyRunningException, CompositeOperationException, ServiceException;
  void start(java.util.List<DatabaseInstance> insts, StartOptions[] startOpts) throws AlreadyRunningException, CompositeOperationException, ServiceException;

  /**
   * Every stop overload requires the options array and force; noWaitForFailover and date are
   * optional additions, and only some overloads narrow the call with an instance list.
   */
  void stop(java.util.List<DatabaseInstance> insts, StopOptions[] options, boolean force, boolean noWaitForFailover) throws AlreadyStoppedException, CompositeOperationException, ServiceException;
  void stop(java.util.List<DatabaseInstance> insts, StopOptions[] options, boolean force, boolean noWaitForFailover, boolean date) throws AlreadyStoppedException, CompositeOperationException, ServiceException;
  void stop(java.util.List<DatabaseInstance> insts, StopOptions[] options, boolean force) throws AlreadyStoppedException, CompositeOperationException, ServiceException;
  void stop(StopOptions[] options, boolean force) throws AlreadyStoppedException, CompositeOperationException, ServiceException;
  void stop(StopOptions[] options, boolean force, boolean noWaitForFailover) throws AlreadyStoppedException, CompositeOperationException, ServiceException;
  void stop(StopOptions[] options, boolean force, boolean noWaitForFailover, boolean date) throws AlreadyStoppedException, CompositeOperationException, ServiceException;

  String getEdition() throws ServiceException;
  String getTranslationProfile() throws ServiceException;
  String getPDB() throws ServiceException;
  boolean isGlobal() throws ServiceException;
  String getMaxLagTime() throws ServiceException;
  ServiceTAF getTAF() throws ServiceException;
  void setTAF(ServiceTAF taf) throws ServiceException;

  /**
   * Both remove overloads take force, one adds date, and both declare AlreadyRunningException.
   */
  void remove(boolean force, boolean date) throws AlreadyRunningException, ServiceException;
  void remove(boolean force) throws AlreadyRunningException, ServiceException;

  void enable(boolean date) throws AlreadyEnabledException, SoftwareModuleException;
  /**
   * Enable and disable take Node lists, not the DatabaseInstance lists that start and stop use,
   * and their list forms add CompositeOperationException.
   */
  void enable(java.util.List<Node> insts) throws AlreadyEnabledException, CompositeOperationException, SoftwareModuleException;
  void enable(java.util.List<Node> insts,boolean date) throws AlreadyEnabledException, CompositeOperationException, SoftwareModuleException;

  void disable(boolean date) throws AlreadyDisabledException, SoftwareModuleException;
  void disable(java.util.List<Node> insts) throws AlreadyDisabledException, CompositeOperationException, SoftwareModuleException;
  void disable(java.util.List<Node> insts,boolean date) throws AlreadyDisabledException, CompositeOperationException, SoftwareModuleException;
  
    /**
     * Get the Main Service name of the pq service
     */
    public String getMainService() throws ServiceException;
  
    /**
     * Get the pq Service name of the main service
     */
    public String getPQService() throws ServiceException;
  
    /**
     * Set the pq Service name of the main service
     */    
    public void setPQService(String pqservice) throws ServiceException;
    
  /**
   * Retrieve service-type proprty
   */
    ServiceType getServiceType() throws ServiceException;

    /**
     * Retrieve the serverGroup
     */

    ServerGroup getServerGroup() throws ServiceException;

    /**
     * Sets the service type
     */
    void setServiceType(ServiceType serviceType) throws ServiceException;

    /**
     * Retrieve service argument object for this service
     */
    ServiceArgs getArgs() throws ServiceException;
}
