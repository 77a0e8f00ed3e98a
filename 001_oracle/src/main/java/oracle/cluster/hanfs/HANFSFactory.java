/*
 * Offers one factory for the whole process that manages highly available NFS objects. It looks up,
 * lists and creates HAVIPs, ExportFS and MountFS resources, starts and stops the exports for a
 * HAVIP id, and runs one ExportFS upgrade step. Each instance method passes its arguments straight
 * to the HANFSFactoryImpl that the private constructor stores in a static field, so getInstance
 * must succeed before any of them is used. getNFSResourceName is the one member that needs no
 * instance, because it calls the implementation's static method directly.
 */
package oracle.cluster.hanfs;

import java.net.InetAddress;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.hanfs.HANFSFactoryImpl;
import oracle.cluster.network.DHCPServerType;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.UpgradeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * 
 * HANFSFactory is a factory class that creates HAVIP/ExportFS/MountFS objects
 * Allows management of HAVIP/ExportFS/MountFS
 * 
 */

public class HANFSFactory
{
  /**
   * Holds the only HANFSFactory; it is assigned only inside getInstance.
   */
  private static HANFSFactory s_instance;
  /**
   * Static but written by the constructor; because getInstance runs the constructor at most once
   * when it succeeds, the field is set once and then shared by every caller.
   */
  private static HANFSFactoryImpl s_factoryImpl;

  private HANFSFactory() throws SoftwareModuleException
  {
    super();
    // If HANFSFactoryImpl.getInstance throws SoftwareModuleException, it propagates through
    // getInstance and s_instance is left null.
    s_factoryImpl = HANFSFactoryImpl.getInstance();
  }

  /**
   * Retrieves HANFS factory instance
   * 
   * @throws SoftwareModuleException
   */
  public static synchronized HANFSFactory getInstance() throws SoftwareModuleException
  {
    // The method is synchronized, so two threads calling it at once cannot both see null and build
    // two factories; after a failed construction the next call retries.
    if (null == s_instance)
    {
      s_instance = new HANFSFactory();
    }
    return s_instance;
  }

  /**
   * Retrieve HAVIP for the giving id
   * 
   * @throws NotExistsException
   * @throws HAVIPException
   */
  public HAVIP getHAVIP(String id) throws NotExistsException, HAVIPException
  {
    // Looks the HAVIP up by its id; getHAVIPbyAddress below looks it up by IP address string
    // instead.
    return s_factoryImpl.getHAVIP(id);
  }

  /**
   * Retrieve HAVIP for the given address
   * 
   * @throws NotExistsException
   * @throws HAVIPException
   */
  public HAVIP getHAVIPbyAddress(String ipAddress) throws NotExistsException, HAVIPException
  {
    return s_factoryImpl.getHAVIPbyAddress(ipAddress);
  }

  /**
   * Retrieve HAVIP list
   * 
   * @throws NotExistsException
   * @throws HAVIPException
   */
  public List<HAVIP> getHAVIPs() throws NotExistsException, HAVIPException
  {
    // Returns the delegate's list as it is.
    return s_factoryImpl.getHAVIPs();
  }

  /**
   * Create ExportFS
   * 
   * @throws AlreadyExistsException
   * @throws ExportFSException
   */
  public ExportFS createExportFS(String id, String expName, String exportPath, String exportClients,
                                 String exportOptions, Version clusterVersion) throws AlreadyExistsException, 
                                                           ExportFSException
  {
    // Convenience overload that passes false for bGHExport; a caller that needs true must use the
    // seven-argument form.
    return createExportFS(id, expName, exportPath, exportClients, exportOptions, clusterVersion, false);
  }

  public ExportFS createExportFS(String id, String expName, String exportPath, String exportClients,
                                 String exportOptions, Version clusterVersion,
                                 boolean bGHExport) throws AlreadyExistsException, ExportFSException
  {
    // Passes all seven arguments, including bGHExport, in the same order to the implementation.
    return s_factoryImpl.createExportFS(id, expName, exportPath, exportClients, exportOptions, clusterVersion, bGHExport);
  }

  /**
   * Create MountFS
   * 
   * @throws AlreadyExistsException
   * @throws MountFSException
   */
  public MountFS createMountFS(String mountPointPath, String name, String exportPath,
                               String exportServer) throws AlreadyExistsException, MountFSException
  {
    // Takes the mount settings as separate strings; the overload below takes them bundled in a
    // MountFSArgs.
    return s_factoryImpl.createMountFS(mountPointPath, name, exportPath, exportServer);
  }

  /**
   * Create MountFS
   * 
   * @throws AlreadyExistsException
   * @throws MountFSException
   */
  public MountFS createMountFS(MountFSArgs mntFSArgs) throws AlreadyExistsException, MountFSException
  {
    return s_factoryImpl.createMountFS(mntFSArgs);
  }

  /**
   * Create HAVIP with Subnet name option
   * 
   * @param vipaddress
   * @param id
   * @param netNum
   * @param subnet
   * @param dhcpServer
   * @param clusterVersion
   * @param desc
   * @return HAVIP object
   * @throws AlreadyExistsException
   * @throws HAVIPException
   */
  public HAVIP createHAVIP(VIPAddress vipaddress, String id, int netNum, String subnet, DHCPServerType dhcpServer,
                           Version clusterVersion, String desc) throws AlreadyExistsException, HAVIPException
  {
    // Forwards to the implementation overload with the same seven arguments; any skip-check or
    // home-node value used there is chosen by the implementation, not here.
    return s_factoryImpl.createHAVIP(vipaddress, id, netNum, subnet, dhcpServer, clusterVersion, desc);
  }
  
  /**
   * Create HAVIP with Subnet name option and skip vip reachability check option.
   * 
   * @param vipaddress
   * @param id
   * @param netNum
   * @param subnet
   * @param dhcpServer
   * @param clusterVersion
   * @param desc
   * @param skipCheck
   * @return HAVIP object
   * 
   */
  public HAVIP createHAVIP(VIPAddress vipaddress, String id, int netNum, String subnet, DHCPServerType dhcpServer,
          Version clusterVersion, String desc, boolean skipCheck)
  throws AlreadyExistsException, HAVIPException
  {
    // Same as the seven-argument form, plus skipCheck, which is forwarded unchanged.
    return s_factoryImpl.createHAVIP(vipaddress, id, netNum, subnet, dhcpServer, clusterVersion, desc, skipCheck);
  }
  
  /**
   * Create HAVIP with Subnet name option, skip vip reachability check options, and 
   * optional home node.
   * 
   * @param vipaddress
   * @param id
   * @param netNum
   * @param subnet
   * @param dhcpServer
   * @param clusterVersion
   * @param desc
   * @param skipCheck
   * @param homeNode
   * @return HAVIP object
   * @throws AlreadyExistsException
   * @throws HAVIPException
   */
  public HAVIP createHAVIP(VIPAddress vipaddress, String id, int netNum, String subnet, DHCPServerType dhcpServer,
          Version clusterVersion, String desc, boolean skipCheck, String homeNode)
    throws AlreadyExistsException, HAVIPException
  {
    // Widest createHAVIP form: it also forwards homeNode unchanged to the implementation.
    return s_factoryImpl.createHAVIP(vipaddress, id, netNum, subnet, dhcpServer, clusterVersion, desc, skipCheck, homeNode);
  }

  /**
   * Modify HAVIP
   * 
   * @throws HAVIPException
   */
  public HAVIP modifyHAVIP(InetAddress address) throws HAVIPException
  {
    throw new RuntimeException("Not implemented");
  }

  /**
   * Modify HAVIP with skip vip reachability check option.
   * 
   * @param address
   * @param skipCheck
   * @throws HAVIPException
   */
  public HAVIP modifyHAVIP(InetAddress address, boolean skipCheck) throws HAVIPException
  {
    throw new RuntimeException("Not implemented");
  }

  /**
   * Last phase of the ExportFS upgrade from 12.1.0.1 to 12.1.0.2
   * 
   * @throws UpgradeException
   */
  public void upgradeExportFS12101To12102LastPhase() throws UpgradeException
  {
    // Delegates the last phase of the ExportFS upgrade; this class adds no checks before or after
    // it.
    s_factoryImpl.upgradeExportFS12101To12102LastPhase();
  }

  /**
   * Retrieve ExportFS for the giving export name
   * 
   * @throws NotExistsException
   * @throws ExportFSException
   */
  public ExportFS getExportFS(String name) throws NotExistsException, ExportFSException
  {
    // Finds one ExportFS by its export name.
    return s_factoryImpl.getExportFS(name);
  }

  /**
   * Retrieve ExportFS list
   * 
   * @throws NotExistsException
   * @throws ExportFSException
   */
  public List<ExportFS> getExportFSs() throws NotExistsException, ExportFSException
  {
    // Lists every ExportFS; the overload taking an id returns only the group for that id.
    return s_factoryImpl.getExportFSs();
  }

  /**
   * Retrieve MountFS for the given mount path
   * 
   * @throws NotExistsException
   * @throws MountFSException
   */
  public MountFS getMountFS(String mountpath) throws NotExistsException, MountFSException
  {
    // Finds a MountFS by its mount path; getMountFSbyName below finds it by resource name instead.
    return s_factoryImpl.getMountFS(mountpath);
  }

  /**
   * Retrieve MountFS for the given resource name
   * 
   * @throws NotExistsException
   * @throws MountFSException
   */
  public MountFS getMountFSbyName(String resourceName) throws NotExistsException, MountFSException
  {
    return s_factoryImpl.getMountFSbyName(resourceName);
  }

  /**
   * Retrieve MountFS list
   * 
   * @throws NotExistsException
   * @throws MountFSException
   */
  public List<MountFS> getMountFSList() throws NotExistsException, MountFSException
  {
    // Returns the delegate's list as it is.
    return s_factoryImpl.getMountFSList();
  }

  /**
   * Start exportfs for the giving id
   * 
   * @throws ExportFSException
   * @throws AlreadyRunningException
   * @throws CompositeOperationException
   */
  public void startExportFSforHAVIP(String id) throws ExportFSException, AlreadyRunningException,
                                                      CompositeOperationException
  {
    // Starts the exports grouped under the given id through one delegate call, which can report
    // CompositeOperationException.
    s_factoryImpl.startExportFSforHAVIP(id);
  }

  /**
   * Stop exportfs for the giving id
   * 
   * @throws ExportFSException
   * @throws AlreadyStoppedException
   * @throws CompositeOperationException
   */
  public void stopExportFSforHAVIP(String id, boolean bForce) throws ExportFSException,
                                                                     AlreadyStoppedException,
                                                                     CompositeOperationException
  {
    // bForce is passed through unchanged, so any forced-stop behaviour comes from the
    // implementation.
    s_factoryImpl.stopExportFSforHAVIP(id, bForce);
  }

  /**
   * Retrieve ExportFS group for the giving id
   * 
   * @throws NotExistsException
   * @throws ExportFSException
   */
  public List<ExportFS> getExportFSs(String id) throws NotExistsException, ExportFSException
  {
    // Overloads getExportFSs(): it restricts the result to the ExportFS group for the given id.
    return s_factoryImpl.getExportFSs(id);
  }

  /**
   * Utility Method to get the nfs resource name as per the specified format.
   * 
   * @param name
   * @return NFS resource name
   * @throws CRSException
   */
  public static String getNFSResourceName(String name) throws CRSException
  {
    // Static, so it can be called without getInstance and without building the implementation
    // through this class.
    return HANFSFactoryImpl.getNFSResourceName(name);
  }
}
