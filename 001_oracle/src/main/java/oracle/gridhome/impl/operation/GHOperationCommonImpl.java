/*
 * Exposes common grid home operations for MBeans. The constructor decides whether this process is
 * a server (GHS) or a client (GHC). On a server it opens and initializes the persistence
 * repository, and ServerCommon is built on it. On a client the repository stays null; the client
 * reports its cluster details to the server through a ServerProxy and later sends requests there.
 * Every remote call follows one pattern: build an MBean name from the version, get host, port,
 * user and password, create a proxy, invoke an action by name with string arguments, and parse the
 * returned string as a GridHomeActionResult. The container type set in the constructor steers
 * every later branch.
 */
package oracle.gridhome.impl.operation;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.ObjectName;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.Cluster;
import oracle.cluster.common.ClusterException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.GHAdminWallet;
import oracle.gridhome.container.GHException;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.PersistenceException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.RepositoryFactoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.database.ConfigurationException;
import java.util.ArrayList;
import java.util.Arrays;
import oracle.cluster.install.InstallException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.cluster.util.AlreadyStoppedException;
import java.io.File;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.Volume;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.StorageType;
import oracle.cluster.database.DatabaseType;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.cluster.gns.GNS;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gns.GNSQueryTypes;
import oracle.cluster.gns.GNSVIP;
import oracle.cluster.gns.GNSVIPException;
import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.hanfs.HAVIP;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import java.security.SecureRandom;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.gns.GNSException;
import oracle.cluster.impl.gridhome.credentials.UserAuthElem;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.cluster.impl.network.SubnetImpl;
import oracle.cluster.network.Subnet;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.util.CryptoUtil;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.util.Utils;

/**
 *
 * This class provides the methods that will need to be exposed via MBeans.
 */

public class GHOperationCommonImpl implements GHOperationCommon {

    /**
     * The roles a container can take. Only GHS and GHC are ever assigned in this class, and GHS is
     * the field default.
     */
    public enum ContainerType
    {
        NONE("NONE"),
        GHS("GHS"),
        GHC("GHC");
        
        /**
         * Text form of the constant, used both by toString and for matching in getEnumMember.
         */
        private String m_type;

        /**
         * Finds a constant by its text, ignoring case, so "ghc" and "GHC" both give GHC. A null or
         * unknown string matches nothing, because equalsIgnoreCase returns false for null. It then
         * ends in EnumConstNotFoundException, which carries the rejected value.
         */
        public static ContainerType getEnumMember(String type) 
            throws EnumConstNotFoundException
        {
            for(ContainerType ct : ContainerType.values()) {
                if (ct.m_type.equalsIgnoreCase(type))
                    return ct;
            }
            throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                                 new Object[] {type});
            
        }

        ContainerType(String type) {
            this.m_type = type;
        }
        
        public String toString() {
            return m_type;
        }

    }
   
    private String m_SystemID = null;
    /**
     * Supplies the version used to build MBean names and is passed into BaseCommonOperation. It
     * stays null after the empty constructor, so serverVersion, connect and connectGHC need the
     * other constructor.
     */
    private GHMBeanCommon m_GHMBeanCommon;
    /**
     * Set only on the server path of the constructor. On a client it stays null and is still
     * handed to ServerCommon.
     */
    private Repository m_repository = null;
    /**
     * Non-null only when the factory returned a server handle. addDiskGroup uses it only after
     * confirming the container type is GHS.
     */
    private GridHomeServer m_ghs;
    /**
     * Set only when the server lookup threw NotExistsException. connect reads the server cluster
     * name from it, so connect needs a client container.
     */
    private GridHomeClient m_ghc;    
    /**
     * Filled on the client path from ClusterwareInfo and sent to the server during registration;
     * stays null on a server.
     */
    private String m_clusterGUID = null;
    private MessageBundle  m_msgBndl;
    /**
     * Starts as GHS, so an instance built with the empty constructor, or one whose client lookup
     * failed, still reports GHS.
     */
    private ContainerType m_containerType = ContainerType.GHS;
    /**
     * Created last in the constructor. It stays null if any exception caught there is thrown
     * first, so getServerCommon can return null.
     */
    private ServerCommon m_serverCommon = null;
    private BaseCommonOperation m_BcOp = null;
    private CancelOperation m_CancelOp = null;
    /**
     * Proxy from the last successful connect; each success replaces it.
     */
    private ServerProxy m_serverProxy = null;

    /**
     * Joins the lines of a failed client-side validation into one message.
     */
    private static final String LSEP = System.getProperty("line.separator");
    private static final String ENTITY_NOT_EXISTS = "PRGR-118";

    /**
     * Cached server address: index 0 is the host, index 1 the port. connect fills it the first
     * time and refreshes it after a failed attempt; later calls reuse it.
     */
    private String[] ghsHostAndPort = null;

    /**
     * Accessor method to get a reference to ServerCommon
     * @return serverCommon
     */
    public ServerCommon getServerCommon() {
        return m_serverCommon;
    }

    /**
     * Accessor method to get a reference to BaseCommonOperation
     * @return m_BcOp
     */
    public BaseCommonOperation getBaseCommonOperation() {
        return m_BcOp;
    }

    /**
     * Accessor method to get reference to CancelOperation
     * @return m_CancelOp
     */
    public CancelOperation getCancelOperation() {
        return m_CancelOp;
    }


   /**
    * Accessor method for m_containerType
    * @return m_containerType
    */
    public ContainerType getContainerType() {
        return m_containerType;
    }

    /**
     * Empty constructor
     */
    public GHOperationCommonImpl() {
        // Only the default container type GHS is set here; no repository, proxy or helper objects
        // are created.
        Trace.out("Empty constructor");
    }

    /**
     * Constructor
     * @param ghmc
     */
    public GHOperationCommonImpl(GHMBeanCommon ghmc) {

        // Stored first because connect and BaseCommonOperation, both reached later in this
        // constructor, read from it.
        m_GHMBeanCommon = ghmc;

        try {

            // The bundle is passed to ServerCommon, which uses it for messages.
            m_msgBndl = MessageBundle.getMessageBundle("PrGo");
            m_msgBndl.setPackage( "oracle.gridhome.resources" );

    
            GridHomeFactory ghFact = GridHomeFactory.getInstance();

            try {
                // Chooses the role. A returned server handle makes this process the server.
                // NotExistsException from this call sends control to the client branch below.
                m_ghs = ghFact.getGridHomeServer();
                m_containerType = ContainerType.GHS;
    
                Trace.out("Trying to get persistence properties");
    
                // The persistence properties and unit name select which repository the factory
                // opens.
                Properties props = GHSPersistence.getPersistenceProperties();
    
                Trace.out("Getting persistence name");
    
                String puName = GHSPersistence.getPersistenceName();
    
                Trace.out("persistence name=" + puName);

                Trace.out("Trying to get Repository");
                    
                m_repository = RepositoryFactory.getInstance(puName, props).getRepository();
    
                Trace.out("Going to initialize repository");
    
                // Runs before ServerCommon is built on this repository, so the server helpers
                // always get an initialized repository.
                m_repository.initRepos();
    
                Trace.out("Complete initializing repository");
    
            } catch (NotExistsException e){
                
                // Not a server: run as a client and register with the GHS
    
                try {
    
                    // Client role: a failure from here on is caught by the inner handlers below,
                    // so the constructor still goes on to build the helpers.
                    m_ghc = ghFact.getGridHomeClient();
                    m_containerType = ContainerType.GHC;
    
                    // update Client info in GHS
    
                    CommonFactory commonFactory = CommonFactory.getInstance();
                    Cluster curCluster = commonFactory.getCluster();
                    // Gathers everything the server records about this client: cluster name,
                    // current OS user, version, canonical host name, listening port, subnet and
                    // cluster GUID.
                    String clusterName = curCluster.getName();
                    String userName = new Util().getCurrentUser();
                    String version = new Version().toString();
                    String hostName = InetAddress.getLocalHost().getCanonicalHostName();
                    String port = Integer.toString(m_ghc.port());
                    String subnet = getSubnet();
                    m_clusterGUID = new ClusterwareInfo().getClusterGUID();
    
                    Trace.out("clusterName %s \n version  %s \n ghchostname %s \n ghcport %s\n Subnet %s \n Cluster GUID %s\n",
                               new Object[]{clusterName, version, hostName, port, subnet, m_clusterGUID});
    
                    // Keys come from InternalParameter so the server can read them back. The whole
                    // map is sent as one string in HashMap's toString form, such as
                    // "{CLUSTERNAME=c1, GHC_PORT=1234, ...}".
                    HashMap<String, String> params = new HashMap<String, String>();
    
                    params.put(InternalParameter.CLUSTERNAME.toString(), clusterName);
                    params.put(InternalParameter.USERNAME.toString(), userName);
                    params.put(InternalParameter.VERSION.toString(), version);
                    params.put(InternalParameter.GHC_HOST.toString(), hostName);
                    params.put(InternalParameter.GHC_PORT.toString(), port);
                    params.put(InternalParameter.SUBNET.toString(), subnet);
                    params.put(InternalParameter.CLUSTER_GUID.toString(), m_clusterGUID);
    
                    try {
                        // The disk group is optional. NotExistsException here is only logged, and
                        // registration goes on without DISKGROUPNAME in the map.
                        DiskGroup diskGroup = m_ghc.diskGroup();
                        if (diskGroup != null) {
                            String diskGroupName = diskGroup.getUserAssignedName();
                            Trace.out("DiskGroupName is " + diskGroupName);
                            params.put(InternalParameter.DISKGROUPNAME.toString(), diskGroupName);
                        }
                     } catch (NotExistsException ex) {
                        Trace.out("GHC is not configured with a disk group " + ex.getMessage());
                     }
    
                    // Creates the server proxy; this also fills the cached server host and port
                    // for later calls.
                    ServerProxy proxy = connect();
                    
                    Trace.out("updating site");
                    
                    // Sends the registration as a single String argument; the signature array must
                    // match the argument types one for one.
                    String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_GHC_INFO.toString(),
                         new Object[]{params.toString()},
                         new String[]{"java.lang.String"});

                    Trace.out("retVal" + retVal);
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
    
                    // A failed update is only logged; construction goes on either way.
                    if (result.isSuccess()) {
                        Trace.out("Client's Host and Port information updated successfully");
                    } else  {
                       Trace.out("Could not update Client's GNS informantion");
                    }
    
                } catch (GridHomeClientException ex) {
                    // These client-path failures are logged and swallowed. m_ghc and the client
                    // container type keep whatever values were set before the failure.
                    Trace.out("GridHomeClient Exception: " + ex.getMessage());
                } catch (NotExistsException ex) {
                    Trace.out("GHC Not exists Exception: " + ex.getMessage());
                } catch (ClusterException ex) {
                    Trace.out("Cluster Exception" + ex.getMessage());
                } catch (ManageableEntityException ex) {
                    Trace.out("ManageableEntityException: " + ex.getMessage());
                } catch (OperationException ex) {
                    Trace.out("OperationException: " + ex.getMessage());
                } catch (UnknownHostException ex) {
                    Trace.out("UnknownHostException: " + ex.getMessage());
                } catch (UtilException ex) {
                    Trace.out("UtilException: " + ex.getMessage());
                }
    
            }
    
            // Built on both paths. ServerCommon takes m_BcOp as an argument, so m_BcOp must be
            // created first.
            m_BcOp = new BaseCommonOperation(m_GHMBeanCommon, this);
            m_CancelOp = new CancelOperation(this);

            // On a client, both m_repository and m_ghs passed here are null.
            m_serverCommon = new ServerCommon(m_repository, m_msgBndl, m_ghs,
                                             m_BcOp);

        } catch (ImageException e) {
           // Each of these failures is only logged. Any helper not yet created stays null, so
           // callers of the accessors must allow for null.
           Trace.out("ImageException: " + e.getMessage());
        } catch (OSUserException e) {
           Trace.out("OSUserException: " + e.getMessage());
        } catch (RoleException e) {
           Trace.out("RoleException: " + e.getMessage());
        } catch (ACEException e) {
           Trace.out("ACEException: " + e.getMessage());
        } catch (HolderException e) {
           Trace.out("HolderException: " + e.getMessage());
        } catch (SiteException e) {
           Trace.out("SiteException: " + e.getMessage());
        } catch (PersistenceException e) {
           Trace.out("PersistenceException: " + e.getMessage());
        } catch (RepositoryException e) {
           Trace.out("RepositoryException: " + e.getMessage());
        } catch (RepositoryFactoryException e) {
           Trace.out("RepositoryFactoryException: " + e.getMessage());
        } catch (SoftwareModuleException e) {
           Trace.out("SoftwareModuleException: " + e.getMessage());
        }
    }

    /**
    * Returns the version of the Grid Home Server
    * @return GHS version
    */
    public synchronized String serverVersion() throws GHException {
        // Takes the version from the MBean common object rather than from the repository. This is
        // the same value used to build MBean names in connect.
        return m_GHMBeanCommon.getGHVersion();
    }

        
    /**
     * Expects the array from getGHSHostPort, with the host at index 0.
     */
    private String getGHSHostName(String[] ghsHostPort) 
        throws OperationException {
        // first is always the host
        return ghsHostPort[0];
    }

    private int getGHSPort(String[] ghsHostPort) 
        throws OperationException {
        // second is always the port
        String ghsport = ghsHostPort[1];
        Trace.out("ghsport = " + ghsport);
        // Index 1 must be a decimal string: "7001" gives 7001. A non-numeric value throws
        // NumberFormatException, which is unchecked and is not turned into an OperationException.
        return Integer.parseInt(ghsport);
    }

    private String getAdminUser() {
        // The same fixed user name is used for every server connection.
        return "oc4jadmin";
    }
    
    private String getAdminPasswd() throws OperationException {
        String passwd = null;
        Trace.out("Getting password from wallet...");
        try {
            GHAdminWallet ghwallet = GHAdminWallet.getInstance();
            ghwallet.open();
            passwd = ghwallet.getPassword();
            ghwallet.close();
        } catch(CLSWException e) {
            Trace.out("Failed to initialize CLSW context: " + e.toString());
            throw new OperationException(e);
        }

        Trace.out("oc4j admin passwd obtained.");
        return passwd;
    }

    /**
     * Uses this client's own cluster name as the key for the server secret. This works only where
     * a credentials entry exists for the local cluster.
     */
    private String getGHSAdminPasswd() throws OperationException 
    {
        String passwd = null;
        String ghcClusterName = null;
        try {
                ClusterUtil cutil = new ClusterUtil();
                 ghcClusterName = cutil.getClusterName();
            } catch (ClusterUtilException e) {
                // Wrapping here makes a cluster name lookup failure look the same to connect as a
                // credentials failure.
                throw new OperationException(e);
            }
           Trace.out("Getting the GHS admin password for the the client" + ghcClusterName);
        try {
           
           CredentialsFactory cfact = CredentialsFactory.getInstance();
            passwd = cfact.getServerSecret(ghcClusterName);

            } catch (CredentialsException e) {
               throw new OperationException(e);
        } 
       return passwd;
        
    }

    /**
     * Package-private entry used by the constructor and fetchWCInfoFromGHSToGHC. It reads m_ghc,
     * so it is meaningful only in a client container.
     */
    ServerProxy connect() throws OperationException, GridHomeClientException {

        try {
            Trace.out("Connecting to GHS");

            String ghsClusterName = m_ghc.getServerClusterName();
            // The MBean name carries the version, so client and server must agree on it for the
            // proxy to find the server bean.
            ObjectName mbeanName = MBeanHelper.createServerMBeanName(
                                          m_GHMBeanCommon.getGHVersion(), 
                                          MBeanHelper.MBeanConstants.GHDOMAIN.value());

            // get GHS port and hostname
            if (ghsHostAndPort == null) {
                // The lookup runs only when nothing is cached; later calls reuse the stored host
                // and port until a connection attempt fails.
                Trace.out("First time, so we call getGHSHostPort");
                ghsHostAndPort = getGHSHostPort(ghsClusterName);
            }

            // on failure, refresh the host and port once and retry
            boolean success = false;
            // Allows at most two attempts. First failure: the count becomes 1, the address is
            // looked up again, and the loop repeats. Second failure: the count becomes 2 and the
            // exception is thrown.
            int noOfException = 0;
            do {
            try {
             // The password is fetched again on every attempt, so a credential failure also counts
             // as a failed attempt and triggers the address refresh.
             m_serverProxy = ServerProxy.newInstance(getGHSHostName(ghsHostAndPort), 
                                           getGHSPort(ghsHostAndPort), 
                                           getAdminUser(), 
                                           getGHSAdminPasswd(),
                                           mbeanName.toString());
                success = true;
            } catch (OperationException oe) {
                // Throwing here ends the loop, because the loop condition only allows a count of
                // exactly 1 to retry.
                if (++noOfException == 2) {
                  Trace.out("Operation exception: " + oe.getMessage());
                  throw new OperationException(oe);
                }
                Trace.out("ghsHostAndPort is not uptodate");
                // Replaces the cached address, so even later calls use the refreshed host and
                // port.
                ghsHostAndPort=getGHSHostPort(ghsClusterName);
                }
            } while (!success && (noOfException == 1));
            
            Trace.out("Obtained proxy to GHS");
            return m_serverProxy;

        } catch (GHException e) {
            Trace.out("exception in connect: " + e.getMessage());
            // Errors from reading the version or building the MBean name are turned into
            // OperationException, like the proxy errors.
            throw new OperationException(e);
        }

    }

    /**
     * Used on the server to reach a named client cluster. Unlike connect, it makes one attempt
     * only and caches neither address nor proxy.
     */
    private ClientProxy connectGHC(String ghcName) 
        throws OperationException {

        try {
            Trace.out("Connecting to GHC");

            ObjectName mbeanName = MBeanHelper.createClientMBeanName(
                                          m_GHMBeanCommon.getGHVersion(), 
                                          MBeanHelper.MBeanConstants.GHDOMAIN.value());

            // get GHC port and hostname
            String[] ghcHostPort = getGHCHostPort(ghcName);
            // The password comes from ServerCommon's stored entry for this client, so the client
            // must already be known to the server.
            ClientProxy clProxy = ClientProxy.newInstance(getGHCHostName(ghcHostPort), 
                                           getGHCPort(ghcHostPort), 
                                           getGHCAdminUser(ghcName), 
                                           getGHCAdminPasswd(ghcName),
                                           mbeanName.toString());

            Trace.out("Obtained proxy to GHC");
            return clProxy;

        } 
        catch (GHException e) {
            Trace.out("exception in connect to GHC: " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Expects the array from getGHCHostPort, with the host at index 0.
     */
    private String getGHCHostName(String[] ghcHostPort) 
        throws OperationException {
        //first is always the host
        return ghcHostPort[0];
    }

    private int getGHCPort (String[] ghcHostPort)
        throws OperationException {
        // second is always the port; a default is used when it is missing
        String ghcport = ghcHostPort[1];
        Trace.out("ghcport = " + ghcport);
        // A null port string, such as for a client that never reported one, falls back to the
        // fixed port below; a non-null value must be numeric.
        if (ghcport != null) {
           return Integer.parseInt(ghcport);
        } else {
            return 23795;
        }
    }

    /**
     * The client name is ignored: every client connection uses the same fixed user name.
     */
    private String getGHCAdminUser(String clientName) {
        return "oc4jadmin";
    }

    private String getGHCAdminPasswd(String clientName) throws OperationException {
       // The stored value must contain a colon. The part after the first colon is returned:
       // "user:secret" gives "secret", and "user:a:b" also gives "a".
       String password = m_serverCommon.getPassword(clientName,false);
       String[] passarr = password.split(":");
       return passarr[1];
    }

    
     /**
      * Lets a client ask the server for working copy details. On a server container nothing is
      * sent and null is returned, so callers must check the container type or handle null.
      */
     WCInfo fetchWCInfoFromGHSToGHC(String params, String args, String wcName) 
        throws OperationException {

        WCInfo wcInfo = null;
        if (m_containerType ==  ContainerType.GHC) {
          try {
            ServerProxy proxy = connect();
            
                // Forwards the caller's raw params and args strings plus the working copy name;
                // all three are typed as String in the signature.
                String retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(), 
                     new Object[]{params, args, wcName},
                     new String[]{"java.lang.String",
                                  "java.lang.String",
                                  "java.lang.String"});

                Trace.out("retVal = " + retVal);
                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    // Any non-success result becomes an exception carrying all of the server's
                    // output lines.
                    throw new OperationException(result.getAllOutputs());
                }

                Map<String, String> retArgs = result.getReturnValues();
                // The working copy details are taken from the name/value pairs returned in the
                // server's result.
                wcInfo = new WCInfo(wcName, retArgs);

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClientException " + e.getMessage());
                throw new OperationException(e);
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());
                throw new OperationException(e);
            } 
        }
        return wcInfo;
    } 

      /**
       * Parses params and args, adds image type and platform, then validates either on the named
       * client over a proxy or locally. Every failure reaches the caller as GHValidationException.
       */
      private void validateArgsForWC(String params, String args) 
        throws GHValidationException {

          Trace.out("Validating options of add working copy operation");
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        Map<String, String> argsMap = null;
        try {
            // Argument parse errors are wrapped at once, so a malformed args string stops
            // validation before any repository or remote call.
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("Validation exception: " + e.getMessage());
            throw new GHValidationException(e);
        }

        try {
                String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
                if (imgName != null) {
                    String imgType;
                    // The server reads the image from its own repository; a client has no
                    // repository and asks the server instead.
                    if (m_containerType == ContainerType.GHS) {
                        ImageFactory imageFact = ImageFactory.getInstance(m_repository);
                        Image image = imageFact.fetchImage(imgName);
                        ImageType type = image.getImageType(); 
                        imgType = type.toString(); 
                        // The platform is recorded only for database software images; other image
                        // types carry just IMAGE_TYPE.
                        if (type == ImageType.ORACLEDBSOFTWARE) {
                            String imgPl = image.getPlatform();
                            paramsMap.put(InternalParameter.PLATFORM.toString(), imgPl);
                        }
                    } else {
                        ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args, imgName);
                        imgType = imgInfo.getImageType();
                        // The image type comes back as text, so it is turned into the enum before
                        // comparison; unknown text throws from getEnumMember.
                        if (ImageType.getEnumMember(imgType) == ImageType.ORACLEDBSOFTWARE) {
                        String imgPl = imgInfo.getPlat();
                        paramsMap.put(InternalParameter.PLATFORM.toString(), imgPl);
                        }
                    }
                    paramsMap.put(InternalParameter.IMAGE_TYPE.toString(), imgType);
                    // Need to pass paramsMap to GHC as well
                    params = paramsMap.toString();
                }

                String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
                Trace.out("Client cluster name: " + ghcName);
                // Remote validation happens only on a server and only when a client option is
                // given. Any other combination, including a client container, validates locally.
                if (m_containerType == ContainerType.GHS &&
                    ghcName != null) {
                    Trace.out("Remote Operation");
                    SiteFactory sfact = SiteFactory.getInstance(m_repository);
                    Trace.out("Before getting site...");
                    // fetchSite throws for an unknown client name, so a missing site stops
                    // validation before any connection is tried. The site type is only traced.
                    Site ghcSite = sfact.fetchSite(ghcName);
                    Trace.out("Before getting site type...");
                    String ghcSiteType = ghcSite.getSiteType().toString();
                    Trace.out("Site type: " + ghcSiteType);

                    // validate on the client
                    Trace.out("Connecting to GHC...");
                    // client proxy
                    ClientProxy proxy = connectGHC(ghcName);
                    // The client runs its own working copy argument check with the possibly
                    // rewritten params and the original args.
                    String retVal = proxy.invokeAction(ClientProxy.ClientMethod.VALIDATE_ADDWCARGS.toString(),
                         new Object[]{params, args},
                         new String[]{"java.lang.String",
                                      "java.lang.String"});
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    Trace.out("GHC retval is....." + retVal);

                    if (!result.isSuccess()) {
                         String[] outArray = result.getOutput();
                         StringBuffer sb = null;
                         // Joins the client's output lines with the platform line separator: ["a",
                         // "b"] becomes "a" + LSEP + "b".
                         for (String out : outArray) {
                            if (sb == null) 
                               sb = new StringBuffer(out);
                            else 
                               sb.append(LSEP + out);

                         }
                        throw new GHValidationException(sb.toString());
                    }
                } else {
                    Trace.out("Local operation");
                    // The local check uses the maps, not the strings, so it sees the added image
                    // type and platform as well.
                    GHValidation ghv = new GHValidation(m_containerType, paramsMap, argsMap);
                    ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
                    ghv.validateWCArgs(plsnr);
                }
                
            } catch (EntityNotExistsException e) {
                // Lookup, repository, connection and remote-action errors are all turned into
                // GHValidationException, so callers handle one exception type.
                Trace.out("EntityNotExistsException: " + e.getMessage());
           throw new GHValidationException(e);
        } catch (ImageException e) {
                Trace.out("ImageException: " + e.getMessage());
           throw new GHValidationException(e);
        } catch (SiteException e) {
                Trace.out("SiteException: " + e.getMessage());
           throw new GHValidationException(e);
        } catch (RepositoryException e) {
                Trace.out("RepositoryException: " + e.getMessage());
           throw new GHValidationException(e);
      } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
           throw new GHValidationException(e);
      } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
           throw new GHValidationException(e);
        }

    } 
    
    /**
     * Registers an ASM disk group with the grid home server. All outcomes are returned as result
     * strings rather than thrown.
     */
    public String addDiskGroup( String params,
                                String args)
                         throws oracle.gridhome.container.GHException {

          // gateOperation is consulted first; a non-success answer from it is returned unchanged,
          // before the container type or arguments are checked.
          String ret = gateOperation(params, args);
          Trace.out("Return value from gateOperation: " + ret);
          GridHomeActionResult result;
          try {
            result = new GridHomeActionResult(ret);
          } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                     new String[] {e.getMessage()});
          }

          if (!result.isSuccess()) {
              return ret;
          }
          // Disk groups can be added only on a server; a client gets an exception status plus
          // message 1006 with no arguments.
          if (m_containerType != ContainerType.GHS) {
                String status = GridHomeActionResult.generateStatus(
                                GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput(
                                "PrGo",
                                "1006",
                                true, new String[] {});
                return status + output;
          }

          Map<String, String> argsMap = null;
          try {
            // A parse error is returned as exception output and nothing is changed.
            argsMap = m_serverCommon.processArgs(args);
          } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                     new String[] {e.getMessage()});
          }

          try {
              String dgName = argsMap.get(GridHomeOption.DISKGROUP.toString());
              ASMFactory asmFact = ASMFactory.getInstance();
              // The named group is resolved before the duplicate check, so an unknown name fails
              // with NotExistsException output before the registered groups are looked at.
              DiskGroup diskGp = asmFact.getDiskGroup(dgName);
              List<DiskGroup> dgList = m_ghs.diskGroups();
              Iterator dgIter = dgList.iterator();
              while (dgIter.hasNext()) {
                  DiskGroup dg = (DiskGroup) dgIter.next();
                  // Names are compared ignoring case: with "DATA" registered, a request for "data"
                  // is reported as a duplicate through message 1028, and nothing is added.
                  if (dg.getUserAssignedName().equalsIgnoreCase(dgName)) {
                      // disk group is already present
                      String status = GridHomeActionResult.generateStatus(
                                      GridHomeActionResult.ActionStatus.EXCEPTION);
                      String output = GridHomeActionResult.generateOutput(
                                      "PrGo",
                                      "1028",
                                      true, new String[]{dgName});
                      return status + output;
                  }
              }
              // Reached only when no registered group matched; the resolved group is added and a
              // success result with no outputs is returned.
              m_ghs.addDiskGroup(diskGp);
              return GridHomeActionResult.genSuccessOutput(
                     new String[] {});
          } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                     new String[] {e.getMessage()});
          } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                     new String[] {e.getMessage()});
          }
    }
    
    //######################Images######################
    @Override
    public String addImage(String params, String args) throws GHException
    {
        // The gate check runs before anything else; its result string is parsed, and any
        // non-success answer is returned to the caller unchanged.
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             // A gate result that cannot be parsed is reported as exception output carrying the
             // parse error's message.
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 

        if(!result.isSuccess())
        {
            return ret;
        }

        String retVal = null;
        // Sets IS_ADD_IMG to TRUE in the parsed params, then renders the map back into the params
        // string so every later forwarded or local call sees that entry.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        paramsMap.put(InternalParameter.IS_ADD_IMG.toString(), "TRUE");
        //change params
        params = paramsMap.toString();
        Trace.out("Running add image operation");
        Map<String, String> argsMap = null;

        try {
              // Args are parsed only after the gate succeeds; a malformed args string ends the
              // call with exception output.
              argsMap = m_serverCommon.processArgs(args);
        } catch(InvalidActionArgumentException e) {
              Trace.out("InvalidActionArgumentException: "+ e.getMessage());
              return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});  
        }
        
        //Read the working copy name recieved 
        String wcName  = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

        //Read the cluster name recieved
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

        // Working copy details, filled by whichever container branch runs below.
        String wcSite = null;
        String wcUser = null;
        String imVerStr = null;
        Version imVer = null;
        String wcImgTypeStr = null;
        String homePath = null;
        ImageType wcImgType = null;
        String wcIDPatches = "", wcBugNumbers = "";

        //If GHC, first fetch all the required info from the GHS
        //and then execute the addImage command on GHS wth this info
        if(m_containerType == ContainerType.GHC)
        {
            try {  
               // On a GHC the working copy record is read from the server side, and the owner name
               // is passed through parseUser before any use.
               WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);
               wcSite = wcInfo.getSiteName();
               wcUser = parseUser(wcInfo.getUserName());
               wcImgTypeStr = wcInfo.getImageType();
               wcImgType = ImageType.getEnumMember(wcImgTypeStr);
               imVerStr = wcInfo.getVersion();
               homePath = wcInfo.getHomePath();
               // if the image type is oracleDBSoftware,
               // fetch the ID Patches and Bug Numbers
               if(wcImgType == ImageType.ORACLEDBSOFTWARE)
               {
                    // get the dbhome implementation object
                    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(); 
                    // The site comparison decides where the patch data comes from. The server
                    // cluster's name means the data already came with the working copy info, this
                    // cluster's name means reading the home locally, and any other name means
                    // asking that GHC.
                    String ghsName = m_ghc.getServerClusterName();
                    // imVer is needed only by the local home reads, and on this path it is parsed
                    // only for ORACLEDBSOFTWARE images.
                    imVer = Version.getVersion(imVerStr);

                    // if the oracleHome of the wc is on the ghs
                    if(wcSite.equals(ghsName))
                    {
                         wcIDPatches = wcInfo.getIDPatches();
                         wcBugNumbers = wcInfo.getWCBugNumbers();
                    }
                    // if its on the ghc, get the ID Patches and Bug Numbers
                    // from the ghc
                    else if(wcSite.equals(clusterName))
                    {
                         // Reads the home at homePath as user wcUser; the other-GHC branch sends
                         // the same home, version and owner over the wire instead.
                         wcIDPatches = dbHomeImpl.getIdPatches(homePath, imVer, wcUser);
                         wcBugNumbers = dbHomeImpl.getBugNumbers(homePath, imVer, wcUser);
                    }    
                    // if it is on some other GHC
                    else
                    {
                         //Add the db home on which the working copy is present and the working copy owner.
                         paramsMap.put(InternalParameter.DB_HOME.toString(), homePath);
                         paramsMap.put(InternalParameter.DBSW_VER.toString(), imVerStr);
                         paramsMap.put(InternalParameter.WC_OWNER.toString(), wcUser);
                         // Params are rendered again so the remote call carries DB_HOME, DBSW_VER
                         // and WC_OWNER.
                         params = paramsMap.toString();   
                        
                         // Connects to the GHC named by the working copy's site and calls
                         // FETCH_DBINFO with the two strings, declaring both parameter types as
                         // java.lang.String for the remote dispatch.
                         ClientProxy proxy = connectGHC(wcSite);
                         
                         retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_DBINFO.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});

                         // Parsing the remote reply can throw GridHomeActionException, which ends
                         // the call through the catch below; a reply that parses but reports
                         // failure is returned unchanged.
                         result = new GridHomeActionResult(retVal);

                         Trace.out("RHPC retval: "+retVal);
                         if(!result.isSuccess())
                         {
                             Trace.out("Fetch of DB info failed: "+ retVal);
                             return retVal;
                         }
                         // The values come from the reply's return map under the keys idPatches
                         // and wcBugNumbers; a missing key gives null for that value.
                         Map<String, String> retArgs = result.getReturnValues();

                         wcIDPatches = retArgs.get("idPatches");
                         wcBugNumbers = retArgs.get("wcBugNumbers");
                    }
                    //Add the ID Patches and WC Bug Numbers to ImageParams
                    paramsMap.put(InternalParameter.ID_PATCHES.toString(), wcIDPatches);
                    paramsMap.put(InternalParameter.BUG_NUMS.toString(), wcBugNumbers);
                    // Rendered again so the ID_PATCHES and BUG_NUMS entries reach the server.
                    params = paramsMap.toString();
               }

               // Every GHC path that did not return early ends here, forwarding the enriched
               // params and the original args to the server's ADD_IMAGE and returning its answer
               // unchanged.
               ServerProxy proxy = connect();
               retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_IMAGE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               return retVal;
            } catch(ConfigurationException e) {
               Trace.out("ConfigurationException: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch(GridHomeActionException e) {
               Trace.out("GridHomeActionException: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
            } catch(ImageException e) {
               Trace.out("Image Exception: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch(OperationException e) {
               Trace.out("OperationException: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch(SoftwareHomeException e) {
               Trace.out("SoftwareHomeException: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }
        }
        else
        {
               try {
                    // On a non-GHC container the working copy is fetched by name, and its image is
                    // fetched by the image name the working copy records.
                    WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                    WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                    ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
                    Image img = ifact.fetchImage(wc.getImageName());
                    wcSite = wc.getSiteName();
                    wcImgType = img.getImageType();
                    wcUser = parseUser(wc.getOwner().getUserName());
                    // The version is kept both as a Version for the local reads and as toString4
                    // text for sending to another GHC.
                    imVerStr=img.getdbswVersion().toString4();
                    homePath = wc.getHomePath();
                    imVer = img.getdbswVersion();

                    // if image type is DBSOFTWARE
                    if(wcImgType == ImageType.ORACLEDBSOFTWARE)
                    {
                         // Unlike the GHC path there is no server-site case here: the home is
                         // either on this cluster or read from another GHC.
                         OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                         // if its on this cluster, get the ID Patches
                         // and Bug Numbers locally
                         if(wcSite.equals(clusterName))
                         {
                              wcIDPatches = dbHomeImpl.getIdPatches(homePath, imVer, wcUser);
                              wcBugNumbers = dbHomeImpl.getBugNumbers(homePath, imVer, wcUser);
                         } 
                         // if its on another ghc,get the ID patches
                         // and Bug numbers from that ghc
                         else
                         {
                             //Add the db home on which the working copy is present and the working copy owner.
                             paramsMap.put(InternalParameter.DB_HOME.toString(), homePath);
                             paramsMap.put(InternalParameter.DBSW_VER.toString(), imVerStr);
                             paramsMap.put(InternalParameter.WC_OWNER.toString(), wcUser);
                             params = paramsMap.toString();   

                             // The same remote FETCH_DBINFO exchange as on the GHC path, aimed at
                             // the cluster that holds the working copy.
                             ClientProxy proxy = connectGHC(wcSite);

                             retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_DBINFO.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
                             
                             result = new GridHomeActionResult(retVal);
                      
                             Trace.out("RHPC retval: "+retVal);
                             if(!result.isSuccess())
                             {
                                 Trace.out("Fetch of DB info failed: "+ retVal);
                                 return retVal;
                             }
                             Map<String, String> retArgs = result.getReturnValues();
                          
                             wcIDPatches = retArgs.get("idPatches");
                             wcBugNumbers = retArgs.get("wcBugNumbers");
                         }

                        // add the id patches and bug numbers to imageParams
                        paramsMap.put(InternalParameter.ID_PATCHES.toString(), wcIDPatches);
                        paramsMap.put(InternalParameter.BUG_NUMS.toString(), wcBugNumbers);
                        params = paramsMap.toString(); 
                    }
                    // The local server logic performs the add with the possibly enriched params,
                    // and its result string is returned unchanged.
                    return m_serverCommon.addImage(params, args);
               } catch(EntityNotExistsException e) {
                   Trace.out("EntityNotExistsException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(GridHomeActionException e) {
                   Trace.out("GridHomeActionException: "+ e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(ImageException e) {
                   Trace.out("Image Exception: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(OperationException e) {
                   Trace.out("OperationException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(OSUserException e) {
                   Trace.out("OSUserException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(RepositoryException e) {
                   Trace.out("RepositoryException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(SoftwareHomeException e) {
                   Trace.out("SoftwareHomeException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               } catch(WorkingCopyException e) {
                   Trace.out("WorkingCopyException: " + e.getMessage());
                   return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               }
              
        }
    }

    //######################Disk Groups######################
    @Override
    public String removeDiskGroup(String params, String args) throws GHException
    {
        // Same gate-and-parse opening as addImage: unparseable output becomes exception output,
        // and a non-success result is returned as it is.
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 
        if(!result.isSuccess())
        {
            return ret;
        } 

        // only the GHS may run this command
        if(m_containerType != ContainerType.GHS)  
        {
              // The refusal on a non-GHS container is built from the PrGo message 1006 with no
              // arguments, as an EXCEPTION status followed by the output.
              String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
              String output = GridHomeActionResult.generateOutput("PrGo", "1006", true, new String[]{});
              return (status + output);
        }
        Map<String,String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch(InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: "+e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        }

        try {
            // The disk group object is looked up before the membership check, so any exception
            // from getDiskGroup is reported through the catch blocks rather than as message 1029.
            String dgName = argsMap.get(GridHomeOption.DISKGROUP.toString());
            ASMFactory asmFact = ASMFactory.getInstance();
            DiskGroup diskGp = asmFact.getDiskGroup(dgName);
            boolean found = false;
            List<DiskGroup> dgList = m_ghs.diskGroups();
            // The membership check ignores case on the user-assigned name, so a request for data
            // matches a registered DATA, and the loop stops at the first match.
            for(DiskGroup dg: dgList)
            {
                if( dg.getUserAssignedName().equalsIgnoreCase( dgName ))
                {
                    found = true;
                    break;
                }
            }
            // A name not in m_ghs.diskGroups() yields PrGo 1029 with the name as its argument.
            if(!found)
            {
                 String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                 String output = GridHomeActionResult.generateOutput("PrGo", "1029", true, new String[]{dgName});
                 return (status + output);
            }              

            // the disk group may not be removed while an image still uses it
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            // Every image in the repository is scanned. Images with no disk group are skipped, and
            // the first one naming this group, ignoring case, blocks removal with PrGo 1030.
            List<Image> allImages = ifact.fetchAllImages();
            Iterator imageIterator = allImages.iterator();
            while(imageIterator.hasNext())
            {
                   Image image = (Image) imageIterator.next();
                   String dgStr = image.getDiskGroup();
                   if(dgStr != null && dgStr.equalsIgnoreCase(dgName))
                   {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1030", true, new String[]{dgName});
                        return (status + output);
                   }
            }
            // Removal happens only after both checks pass, and the success output carries no
            // values.
            m_ghs.removeDiskGroup(diskGp);
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        } catch(SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: "+ e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } catch(NotExistsException e) {
            Trace.out("NotExistsException: "+ e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } catch(ImageException e) {
            Trace.out("ImageException: "+ e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } catch(RepositoryException e) {
            Trace.out("RepositoryException: "+ e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        }
    }
    
    
    //******************Role Based Access Control########
    @Override
    public String addRole(String params, String args) throws GHException
    {
        // Role operations share one pattern: gate first, then on a GHC forward params and args
        // unchanged to the matching server method, otherwise run the local server logic.
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 

        if(!result.isSuccess())
        {
            return ret;
        }

        // The remote method is named by ADD_ROLE and takes two strings, matching this method's own
        // parameters.
        if(m_containerType == ContainerType.GHC)
        {
           try{
               ServerProxy proxy = connect();
               return proxy.invokeAction(ServerProxy.ServerMethod.ADD_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
           } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
           } catch(OperationException e) {
               Trace.out("OperationException: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }
        }
        else
        {
            // Non-GHC containers, including the default GHS, handle the role locally.
            return m_serverCommon.addRole(params, args);
        }
    }

    /**
     * Same gate-and-forward pattern as addRole, with extra trace output around the connection.
     */
    @Override
    public String configRole(String params, String args) throws GHException
    {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 

        if(!result.isSuccess())
        {
            return ret;
        }
        if(m_containerType == ContainerType.GHC)
        {
           try{
               Trace.out("Before calling connect");
               ServerProxy proxy = connect();
               Trace.out("After calling connect");
               // Forwards to CONFIG_ROLE; the server's answer is traced and then returned as it
               // is.
               String retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               Trace.out("retVal = "+retVal);
               return retVal;
           } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
           } catch(OperationException e) {
               Trace.out("Client ConfigRole OperationException: " + e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }
        }
        else
        {
            // The local path for non-GHC containers; the params and args go to the server logic
            // untouched.
            return m_serverCommon.configRole(params, args);
        }

    }

    /**
     * Same gate-and-forward pattern as addRole, targeting DELETE_ROLE on a GHC.
     */
    @Override
    public String deleteRole(String params, String args) throws GHException
    {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 
        if(!result.isSuccess())
        {
            return ret;
        }
        if(m_containerType == ContainerType.GHC)
        {
           try{
               ServerProxy proxy = connect();
               return proxy.invokeAction(ServerProxy.ServerMethod.DELETE_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
           } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
           } catch(OperationException e) {
               Trace.out("OperationException: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }
        }
        else
        {
            // Non-GHC containers delete the role locally through the server logic.
            return m_serverCommon.deleteRole(params, args);
        }
    }

    /**
     * Same gate-and-forward pattern as addRole, targeting GRANT_ROLE on a GHC.
     */
    @Override
    public String grantRole(String params, String args) throws GHException
    {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 

        if(!result.isSuccess())
        {
            return ret;
        }
         
        if(m_containerType == ContainerType.GHC)
        {
           try{
               ServerProxy proxy = connect();
               return proxy.invokeAction(ServerProxy.ServerMethod.GRANT_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
           } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
           } catch(OperationException e) {
               Trace.out("OperationException: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }
        }
        else
        {
            // Non-GHC containers grant the role locally.
            return m_serverCommon.grantRole(params, args);
        }
    }

    /**
     * Same gate-and-forward pattern as addRole, targeting REVOKE_ROLE on a GHC.
     */
    @Override
    public String revokeRole(String params, String args) throws GHException
    {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: "+ ret);
        GridHomeActionResult result = null;
        try {
             result = new GridHomeActionResult(ret);
        }   
        catch(GridHomeActionException e){
             Trace.out("GridHomeActionException: "+ e.getMessage());
             return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        } 
        if(!result.isSuccess())
        {
            return ret;
        }
         
        if(m_containerType == ContainerType.GHC)
        {
           try{
               ServerProxy proxy = connect();
               return proxy.invokeAction(ServerProxy.ServerMethod.REVOKE_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
           } catch(GridHomeClientException e) {
               Trace.out("GridHomeClient Exception: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
           } catch(OperationException e) {
               Trace.out("OperationException: "+ e.getMessage());
               return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }
        }
        else
        {
            // Non-GHC containers revoke the role locally.
            return m_serverCommon.revokeRole(params, args);
        }
    }

	/**
	 * This method imports the specified source home into an image.
	 * For GHC, an NFS resource is created and mounted at the local 
	 * mount point path used for creation of image
	 * 
	 * @param params 
	 * @param args 
	 * @return String (result in XML format)
	 */
	@Override
	public String importIntoImage(String params, String args)
	throws GHException
	{
		
		// Non-null only when checkAndInterrupt reports an interruption; the method then returns
		// that string at once, at each of the checkpoints between steps.
		String ghopIntrupt = null;

		// gateOperation checks whether the operation may proceed
		String ret = gateOperation(params, args);
		// ret is itself an XML result, returned untouched whenever it does not report success.
		Trace.out("Return value from gateOperation: " + ret);
		
		// construct the result  from the return value and check for any exception during this
		GridHomeActionResult result;
		try {
			// A result string that cannot be parsed becomes an exception output carrying the
			// parser's message.
			result = new GridHomeActionResult(ret);
		} catch (GridHomeActionException e) {
			Trace.out("GridHomeActionException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		}
		
		// check if gateOperation was success It could be for GHC/GHS operation
		if (!result.isSuccess())
			return ret;

		// initialize options to null
		Map<String, String> argsMap = null;

		/*
		 * construct the parameter and arguments map from the parameters and arguments string.
		 * processArgs throws an exception for invalid arguments
		 */
		Map<String, String> paramsMap = m_serverCommon.processParameters(params); 

		try {
			// Argument errors are reported as exception output, while processParameters above is
			// not wrapped and lets its own exceptions propagate.
			argsMap = m_serverCommon.processArgs(args);
		} catch (InvalidActionArgumentException e) {
			Trace.out("InvalidActionArgumentException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		}

		// get the cluster name	
		String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
			
		String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString()) ;
		Trace.out("UID STR is..." + uidstr);
		// GHOP_UID must hold a decimal integer, otherwise parseInt throws NumberFormatException,
		// an unchecked exception that none of this method's catch blocks handle.
		Integer ghuid = Integer.parseInt(uidstr);
		Trace.out("GHUID is...." + ghuid);
		
		// Registers this uid so that the later checkAndInterrupt(ghuid) calls have an entry to
		// consult.
		m_CancelOp.insertIntoCancelTable(ghuid);	

		/*
		 *  image and home path are assigned in the container specific branches below
		 */
		Image image = null;
		String homePath = null;
		
		// srcPath, type and pathOwner come from the user's arguments; a missing IMAGETYPE leaves
		// type null and the image type default below applies.
		String srcPath = argsMap.get(GridHomeOption.PATH.toString());
		String type = argsMap.get(GridHomeOption.IMAGETYPE.toString());
		String pathOwner = argsMap.get(GridHomeOption.PATHOWNER.toString());
		
		//variable used to hold source version
		String srcVer = null;
		String mtPath = null;
		String ckptname = null;
		String ckptState = null;
		String user = argsMap.get(GridHomeOption.USER.toString());
		ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
		String ghctlNode = paramsMap.get(InternalParameter.CLIENT_NODE.toString());
		Version ver = null;
		String exclfile = null;
		String sqlverstr = null;
		Version sqlver = null;
		List<String> patches = new ArrayList<String>();
		List<String> bugNumbers = new ArrayList<String>();
		
		// set user to current user if we don't read one from the command line
		if (user == null)
			user = paramsMap.get(InternalParameter.USERNAME.toString());

		ImageType imgType = ImageType.ORACLEDBSOFTWARE;
		try {
			
			if (type != null) {
				// An unknown type string throws ImageException, caught below and returned as
				// exception output.
				imgType = ImageType.getEnumMember(type);
			}
			// If image type is for rdbms, check the platform of the source of image with the current platform
			if (imgType == ImageType.ORACLEDBSOFTWARE) {
 				OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
				// The platform of the source home is compared with the current platform before any
				// storage is created.
				int platformID = Integer.parseInt(dbHomeImpl.getPathPlatform(srcPath));
				// On a mismatch the status and output fragments are concatenated and returned
				// directly, naming the image, the home's platform and the current platform.
				if (!GHValidation.equalsPlatform(platformID)) {
					String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
					String homePl = GHValidation.getPlatName(platformID);
					int currPlID = GHValidation.getCurrentPlatID();
					String currPl = GHValidation.getPlatName(currPlID);
					String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
					String output = GridHomeActionResult.generateOutput("PrGo", "1314", true, new String[]{imageName, homePl, currPl});
					return status+output;
				} else {
				
				//Check for Cluster Ware Version. srvctl is used to check the version.
				ClusterwareInfo clwInfo = new ClusterwareInfo();
				// ver is kept for the scrape step, where it selects the exclusion file path.
				ver = clwInfo.getSRVCTLVersion(srcPath);
				srcVer = ver.toString();
				Version dbVer = null;
				//if version is pre 11.2 get the rdbms version
				if (Version.isPre112(ver))
				{
					sqlver = clwInfo.getSQLPLUSVersion(srcPath);
					sqlverstr = sqlver.toString();
					String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
					// For pre 10.2.0.5 versions create image should fail.
					if(!Version.isPre11i(ver))
					{
						String output = GridHomeActionResult.generateOutput("PrGo", "1266", true, new String[]{sqlverstr});
						return status+output;
					}
					else
					{
						if (Version.isPre10205(sqlver))
						{
							String output = GridHomeActionResult.generateOutput("PrGo", "1265", true, new String[]{sqlverstr});
							return status+output;
						}
						Trace.out("Version of image source path is " + sqlverstr);
						//set rdbms version
						dbVer = sqlver;
						paramsMap.put(InternalParameter.DBSW_VER.toString(), sqlverstr);
					}
				}
				else 
				{
					Trace.out("Version of image source path is " + srcVer);
					//set cluster ware version
					dbVer = ver;
					//set the version in paramsMap
					paramsMap.put(InternalParameter.DBSW_VER.toString(), srcVer);
				}
				// Patches and bug numbers are gathered only for database images; other image types
				// keep the empty lists created above.
				patches = m_serverCommon.getIdPatchesImage(srcPath, dbVer, pathOwner);
				bugNumbers = m_serverCommon.getBugNumbersImage(srcPath, dbVer, pathOwner);
				}
			}
			
			//Get the size of the source path
			int srcSize = 0;
			try{
				// A size failure is rewrapped with message 1296 naming the path and image; the
				// outer OperationException catch then prepends message 1257, so the output holds
				// both messages.
				srcSize = m_serverCommon.getDirSize(ghctlNode,srcPath, pathOwner);
			}
			catch (OperationException oe){
				Trace.out("Caught Operation Exception for getDirSize : " + oe.getMessage());
				throw new OperationException(m_msgBndl.getMessage("1296", true, new Object[]{srcPath, argsMap.get(GridHomeOption.IMAGE.toString())}), oe);
			}
			Trace.out("Size of the source path: " + srcSize);
			
			//Add the size to paramsMap and convert it into string
			paramsMap.put(InternalParameter.IMAGE_SIZE.toString(), new Integer(srcSize).toString());
			// params is rebuilt from the map so that the server call and the checkpoint writes
			// both see DBSW_VER and IMAGE_SIZE.
			params = paramsMap.toString();
			ghopIntrupt = checkAndInterrupt(ghuid);
			if(ghopIntrupt != null)
			{
				Trace.out("INterrrupted...");
				return ghopIntrupt;
			}
		} catch ( ImageException e ) {
			Trace.out("ImageException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		} catch (InstallException e) {
			Trace.out("InstallException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		} catch ( OperationException e ) {
			Trace.out("OperationException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{m_msgBndl.getMessage("1257", true, 
							new Object[]{argsMap.get(GridHomeOption.IMAGE.toString())}), e.getMessage()});
		} catch (SoftwareHomeException e) {	
			Trace.out("SoftwareHomeException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		}

		if ( m_containerType == ContainerType.GHC ) {
			try {
				ServerProxy proxy = connect();
				// The server's import action receives the rebuilt params and the original args,
				// and the signature array names both as java.lang.String.
				String retVal = proxy.invokeAction(ServerProxy.ServerMethod.IMPORT_IMAGE.toString(),
						new Object[]{params, args}, new String[] {"java.lang.String", "java.lang.String"});				
				result = new GridHomeActionResult(retVal);


				// A server-side failure is passed back unchanged so its messages reach the caller
				// as produced.
				if (!result.isSuccess()) {
					// Do nothing and return from here
					Trace.out("Exception encountered at server side: " + retVal);
					return retVal;
				}
				
				/*
				 * get the return values from the result
				 */
				Map<String,String> retArgs = result.getReturnValues();
				// The server reports which havipname and export path serve the image storage; both
				// feed the addnfs command below.
				String havipName = retArgs.get("havipname");
				String expPath = retArgs.get("expPath");
				
				mtPath = argsMap.get(GridHomeOption.MOUNTPATH.toString());
				ghopIntrupt = checkAndInterrupt(ghuid);
				if(ghopIntrupt != null)
				{
					Trace.out("INterrrupted...");
					return ghopIntrupt;
				}
				// Mount the file system on the client
				NFSFactory nfsFact = NFSFactory.getInstance();
				Trace.out("before mount file system ");
				// The internal image name names the NFS resource, which lets a rerun find it again
				// with getNFSbyName.
				String imgName = m_serverCommon.getInternalName(
						argsMap.get(GridHomeOption.IMAGE.toString()),true);
				NFS nfs;

				//check for ckpoint
				ckptname = GHOperationType.IMG_CREATE.GH_IMG_MNT.toString();
				// writeCkptStart returns "FALSE" while the mount step is not yet recorded as done;
				// any other value means an earlier run finished it.
				ckptState = m_BcOp.writeCkptStart(params,args,ckptname);
				/*
				 * if the mount checkpoint is not completed yet, add the NFS resource;
				 * otherwise fetch the NFS resource created by the earlier run
				 */
				if (ckptState.equals("FALSE")) {
					new Util().getCRSHome();
					String cmd = "addnfs";
					String [] mntargs = {cmd,mtPath,imgName, havipName,expPath,"-fsoptions","''",user};
					Trace.out("Command is ..."+cmd);
					Trace.out("mount arguments are ..."+Arrays.toString(mntargs));
					SuperUserCmd sCmd= new SuperUserCmd(); 
					// The success checkpoint is written right after the privileged addnfs, so a
					// rerun that fails later takes the fetch branch instead of adding the resource
					// twice.
					sCmd.submit("GH_SRVMHELPER",mntargs);
					m_BcOp.writeCkptSuc(params,args,ckptname);
					nfs = nfsFact.getNFS(mtPath);
					Trace.out("Setting Gridhome created resource flag to true");
					// Marks the resource as one created here, distinguishing it from a
					// pre-existing NFS resource.
					nfs.setGHCreated(true);
				} else {
					Trace.out("NFS resource already exists(its rerun case)...");
					Trace.out("START: Fetching NFS resource with name..."+ imgName);
					// On a rerun the mount path comes from the existing resource, overriding any
					// MOUNTPATH argument given this time.
					nfs = nfsFact.getNFSbyName(imgName);
					mtPath = nfs.getMountPointPath();
					Trace.out("NFS mountpath is...."+mtPath);
				}

				try{
					// AlreadyRunningException is tolerated so a rerun with the file system still
					// mounted proceeds.
					nfs.start();
				}catch(AlreadyRunningException e)
				{
					Trace.out("AlreadyRunningException: " + e.getMessage());
				}
				Trace.out("after mount file system ");
				ghopIntrupt = checkAndInterrupt(ghuid);
				if(ghopIntrupt != null)
				{
					Trace.out("INterrrupted...");
					return ghopIntrupt;
				}
				// set the home path to the local mount path
				homePath = mtPath;
			} catch( GridHomeClientException e) {
				Trace.out("GridHomeClient Exception: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});
			} catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} catch (OperationException e) {
				Trace.out("OperationException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} catch (UtilException e) {
				Trace.out("UtilException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} catch (NotExistsException e){
				Trace.out("NotExistsException: " +e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
			}  catch (NFSException e) {
				Trace.out("NFSException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} catch (SoftwareModuleException e) {
				Trace.out("SoftwareModuleException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} 
		} else {
			try {
				// Check if the operation is interrupted...
				ghopIntrupt = checkAndInterrupt(ghuid);
				if(ghopIntrupt != null)
				{
					Trace.out("INterrrupted...");
					return ghopIntrupt;
				}

				// Creates the storage and the image metadata; the returned image supplies the home
				// path the source is scraped into.
				image = m_serverCommon.addStorageForImage(params, args);
				ghopIntrupt = checkAndInterrupt(ghuid);
				if(ghopIntrupt != null)
				{
					Trace.out("INterrrupted...");
					return ghopIntrupt;
				}
				// get the root/home path parameter from the image

				Trace.out("After creation of storage and adding image to the meta data");
				homePath = image.getHomePath();
				Trace.out("home path = " + homePath);
			} catch (ImageException e) {
				Trace.out("ImageException: " + e.getMessage());
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});				
			} catch (OperationException e) {
				String err = "OperationException encountered for GHS op: msg = " + e.getMessage();
				Trace.out(err);
				return GridHomeActionResult.genExceptionOutput(
						new String[]{e.getMessage()});	
			}
		}
		/*
		 * Scrape the software source home
		 */

		try {	
			// The CRS home is passed to scrapeHome as the software home path; getCRSHome may throw
			// UtilException, caught below.
			String swHomePath = new Util().getCRSHome();
			SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
			// The factory picks the SoftwareHome implementation by imgType and reports progress
			// through plsnr.
			SoftwareHome swHome = swfact.getSoftwareHome(imgType, plsnr);

			// Check if the operation is interrupted...
			ghopIntrupt = checkAndInterrupt(ghuid);
			if(ghopIntrupt != null)
			{
				Trace.out("INterrrupted...");
				return ghopIntrupt;
			}
			Trace.out("Before scraping the home owner " + pathOwner);

			ckptname = GHOperationType.IMG_CREATE.GH_IMG_COPY.toString();
			// Copy checkpoint: "FALSE" means the scrape has not completed, so a rerun after a
			// finished copy skips it.
			ckptState = m_BcOp.writeCkptStart(params,args,ckptname);


			m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_018", false));
			// check if the scraping is already done
			if (ckptState.equals("FALSE")) {
				// ver is non-null here, because a database image always passed through the version
				// lookup above.
				if (imgType == ImageType.ORACLEDBSOFTWARE) 
				{
					String inclfile = null;
					Trace.out("Version is " + ver.toString());
					// The exclusion list path depends on the version: for srcPath /u01/db and a
					// non-isPre11i version it becomes /u01/db/rdbms/install/install.excl.
					if(Version.isPre11i(ver))
					{
						exclfile = srcPath + "/install/install.excl";
					}
					else
					{
						exclfile = srcPath + "/rdbms/install/install.excl";
					}
					swHome.scrapeHome(swHomePath,srcPath, homePath, inclfile, 
							exclfile, ghctlNode, pathOwner);
				}
				else 
				{
					swHome.scrapeHome(swHomePath,srcPath, homePath, ghctlNode, pathOwner);
				}
				// Written only after scrapeHome returns, so a copy that fails part way is redone
				// on the next run.
				m_BcOp.writeCkptSuc(params,args,ckptname);
			} else {
				Trace.out("ractrans operation for image already completed");
			}
			Trace.out("After scraping the home");
			ghopIntrupt = checkAndInterrupt(ghuid);
			if(ghopIntrupt != null)
			{
				Trace.out("INterrrupted...");
				return ghopIntrupt;
			}
			ckptname = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
			// The overall create checkpoint is marked successful once the copy is done, before the
			// container-specific finishing steps.
			m_BcOp.writeCkptSuc(params,args,ckptname);
			// for GHC the image metadata is completed on the server
			if ( m_containerType == ContainerType.GHC ) {

				// remove NFS resource once it is unmounted
				try
				{
					// Removing the NFS resource is best effort: a resource that no longer exists
					// is logged and ignored.
					m_BcOp.removeNFS(mtPath);
				}catch(NotExistsException nee)
				{
					Trace.out("NotExistsException: "+ nee.getMessage());
				}	

				// Patch and bug lists are flattened into params because the server, not this side,
				// completes the image metadata for GHC.
				paramsMap.put(InternalParameter.ID_PATCHES.toString(), list2String(patches));
				paramsMap.put(InternalParameter.BUG_NUMS.toString(), list2String(bugNumbers));
				params = paramsMap.toString();

				ServerProxy proxy = connect();
				// The server's cleanup result, success or failure, is the method's result.
				String retVal = proxy.invokeAction(ServerProxy.ServerMethod.CLEANUP_IMG_EXPORTFS.toString(),
						new Object[]{params, args}, new String[] {"java.lang.String", "java.lang.String"});
				return retVal;
			} 
			else 
			{
				ImageFactory imageFact = ImageFactory.getInstance(m_repository);
				String imageName = argsMap.get(GridHomeOption.IMAGE.toString());

				// The image record created by addStorageForImage is fetched by the name the user
				// gave.
				image = imageFact.fetchImage(imageName);

				// change owner to clusterware owner
				swHome.changeOwner(homePath, new Util().getCRSUser());

				// set size in image and also in db

				String imgSizeStr = paramsMap.get(InternalParameter.IMAGE_SIZE.toString());
				Trace.out("image size is " + imgSizeStr);
				// Parses back the size stored earlier as a string in IMAGE_SIZE.
				image.setImageSize (Integer.parseInt(imgSizeStr));
				Trace.out("Image Size set successfully");

				// if image type is for database set platform in the image.
				if (imgType == ImageType.ORACLEDBSOFTWARE) {
					OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
					// The platform recorded is read from the copied home, not from the source
					// path.
					String imgPl = dbHomeImpl.getPathPlatform(homePath);
					image.setPlatform(imgPl); 
					Trace.out("Image platform is set successfully");
				}
				// set the patches in image
				image.setPatchesList(patches);
				Trace.out("Image patches were set successfully");
				
				// set bug numbers in image
				image.setBugNumbersList(bugNumbers);
				Trace.out("Image bug numers were set successfully");


				// The complete flag is set only after size, platform, patches and bug numbers are
				// set, and a single updateImage call persists them all.
				image.setComplete(true);
				imageFact.updateImage(image);
				// construct the success message and set it to the handler
				String validResult = 
					GridHomeActionResult.genSuccessOutput(new String[]{});
				return validResult;
			} // else from if ( containerType == GHC )...
		} catch (GridHomeClientException e) {
			Trace.out("GridHomeClient Exception: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});
		} catch (UtilException e) {
			Trace.out("UtilException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});

		} catch (SoftwareHomeException e) {
			Trace.out("SoftwareHomeException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (AlreadyRunningException e) {
			Trace.out("AlreadyRunningException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (NFSException e) {
			Trace.out("NFSException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (SoftwareModuleException e) {
			Trace.out("SoftwareModuleException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (ImageException e) {
			Trace.out("ImageException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (RepositoryException e) {
			Trace.out("RepositoryException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (ACEException e) {
			Trace.out("ACEException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException: " + e.getMessage());
			return GridHomeActionResult.genExceptionOutput(
					new String[]{e.getMessage()});				
		}
	}

    /**
     * Returns a result string in every case: the gate's reply when the gate fails, or an
     * exception-output string when parsing, NFS cleanup or the proxy call fails. A GHException can
     * still escape from gateOperation or from the local m_serverCommon.deleteImage.
     */
    public String deleteImage(String params, String args)
        throws GHException {

        // The gate's reply is the first thing checked and decides whether anything else happens.
        String ret = gateOperation (params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        // Parsing the reply both checks that it is well formed and gives access to isSuccess(). A
        // reply the constructor rejects is turned into an exception-output string that carries the
        // parser's message.
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // A gate failure is returned as the original string, not a re-wrapped one, so the caller
        // sees exactly what gateOperation produced.
        if (!result.isSuccess()) {
            return ret;
        }

        // Arguments are parsed for every container type, even though only the GHC branch reads the
        // map. Malformed `args` therefore stop a local delete here as well, and the reply is an
        // exception-output string.
        Map<String,String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e1) {
            Trace.out("InvalidActionArgumentException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }

        // Only on GHC is the NFS resource cleaned up before asking the server to delete the image.
        if (m_containerType == ContainerType.GHC) {

           String retVal ;

           try {

                // Stop and remove the image's NFS resource, if any, before deleting the image on the server
                String imgName= m_serverCommon.getInternalName(argsMap.get(GridHomeOption.IMAGE.toString()), true );
                // `imgName` comes from the IMAGE option in `argsMap` passed through
                // getInternalName. That same name is the key used to look up the NFS resource.
                Trace.out("Image Name is....." + imgName);
                NFSFactory nfsFact= NFSFactory.getInstance();
                try{
                    // The lookup throws NotExistsException when no resource has that name. Control
                    // then jumps to the handler below, skipping stop and remove, and the server
                    // delete still goes ahead.
                    NFS nfs=nfsFact.getNFSbyName(imgName);
                    Trace.out("NFS resource exist...so stop and deleting it..");
                    try {
                      // Stop comes before remove. A resource that is already stopped is only
                      // logged, so the removal step still runs.
                      nfs.stop(true);
                    } catch(AlreadyStoppedException ase) {
                      Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    try {
                      // If remove reports AlreadyRunningException, the exception is logged and the
                      // delete continues, so a resource left behind does not block the server-side
                      // image delete.
                      nfs.remove(true);
                    } catch(AlreadyRunningException ase) {
                      Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    } 
                    Trace.out("NFS resource deleted..");
                } catch (NotExistsException e) {
                    Trace.out("NFS resource doesnot exists..." + e.getMessage());
                }

                // The proxy is opened only after the NFS steps. Any NFSException or
                // SoftwareModuleException thrown before this point skips the server call
                // completely.
                ServerProxy proxy = connect();
                // The call names the remote method by its ServerMethod string. The argument array
                // and the type-name array must line up one to one: two String arguments and two
                // "java.lang.String" names.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

           } catch (GridHomeClientException e) {
               // Each checked failure on this path is turned into an exception-output string
               // holding one element, the exception message, so callers see every failure in the
               // same string format.
               Trace.out("GridHomeClient Exception: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (OperationException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (NFSException e) { 
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (SoftwareModuleException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }

           return retVal;
       } else {
            // Every container type other than GHC deletes locally. No NFS cleanup happens here,
            // and the parsed `argsMap` is thrown away.
            return m_serverCommon.deleteImage(params, args);
        }
    }

    /**
     * Follows the same gate, parse, and route sequence as deleteImage, but without argument
     * parsing or NFS handling. The remote method is CONFIG_IMAGE.
     */
    public String configImage(String params, String args) throws GHException
    {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        // Only GHC goes through the proxy. NONE and GHS fall through to `m_serverCommon`.
        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                // A fresh proxy comes from connect() on each call. Nothing here keeps it between
                // operations.
                ServerProxy proxy = connect();
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                // Connection or invocation failures become an exception-output string instead of
                // propagating, so the only checked exception a caller can see is GHException.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            // The local handler receives the same `params` and `args` that the gate approved.
            return m_serverCommon.configImage(params, args);
        }
    }

    /**
     * Export works the same way as configImage, with remote method EXPORT_IMAGE.
     */
    public String exportFromImage(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // Only a gate reply that parses and reports success moves on to the export itself.
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // EXPORT_IMAGE is the server-side name for this export request. The method name
                // exportFromImage and the constant name differ.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.EXPORT_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.exportFromImage(params, args);
        }
    }

    /**
     * Promotion follows the common sequence: gate, parse, then either the PROMOTE_IMAGE proxy call
     * or the local promoteImage.
     */
    public String promoteImage(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // A parsed but unsuccessful gate reply is returned unchanged, the same as in every other
        // gated method.
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.PROMOTE_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.promoteImage(params, args);
        }
    }

    /**
     * Adds visibility of an image. On GHC the remote method used is ALLOW_IMAGE, not a name
     * matching this method.
     */
    public String addImageVisibility(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // ALLOW_IMAGE carries the add-visibility request. The local branch calls
                // addImageVisibility directly.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.ALLOW_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {

            return m_serverCommon.addImageVisibility(params, args);
        }
    }

    /**
     * Removes image visibility. It mirrors addImageVisibility, with DISALLOW_IMAGE as the remote
     * method name.
     */
    public String delImageVisibility(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

               ServerProxy proxy = connect();
               // DISALLOW_IMAGE receives the same two strings unchanged. Neither argument is
               // inspected on this side.
               retVal = proxy.invokeAction(ServerProxy.ServerMethod.DISALLOW_IMAGE.toString(),
                                                   new Object[] {params, args},
                                                   new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.delImageVisibility(params, args);
        }
    }

    public String modifyImage(String params, String args)
        throws GHException {
       	return GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
    }

    /**
     * Creates a series through the common gate and route sequence. The remote method is
     * ADD_SERIES, and the local call is addSeries.
     */
    public String addSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

	     // The routing test is the same as for the image operations, so series requests follow the
	     // same container rule.
	     if (m_containerType == ContainerType.GHC) {

	         String retVal ;
	         try {
 
		        ServerProxy proxy = connect();

		        // The two-element type array must stay in step with the argument array if either
		        // one changes.
		        retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_SERIES.toString(),
                                              new Object[] {params, args},
                                              new String[] {"java.lang.String", "java.lang.String"});

	        } catch (GridHomeClientException e) {
		        Trace.out("GridHomeClient Exception: " + e.getMessage());
		        retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
	        } catch (OperationException e) {
		        Trace.out("OperationException: " + e.getMessage());
		        retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
	        }

 		     return retVal;
     	} else {
 	         return m_serverCommon.addSeries(params, args);
 	      }
    }

    /**
     * Inserts an image into a series. The remote method name is INSERTIMAGE_SERIES, with no
     * separator between its words.
     */
    public String insertImageIntoSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // Failures from connect() and from invokeAction are both caught below and end up
                // in the same output format.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.INSERTIMAGE_SERIES.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.insertImageIntoSeries(params, args);
        }
    }

    /**
     * Deletes a series through the common sequence with DELETE_SERIES. Unlike deleteImage, it does
     * no NFS cleanup and does not parse the arguments itself.
     */
    public String deleteSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

         if (m_containerType == ContainerType.GHC) {

             String retVal ;
             try {
 
                ServerProxy proxy = connect();

                // DELETE_SERIES on the server receives exactly the strings the gate checked.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_SERIES.toString(),
                                              new Object[] {params, args},
                                              new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

             return retVal;
        } else {
             return m_serverCommon.deleteSeries(params, args);
          }
    }

    /**
     * Removes an image from a series, using the remote method DELETEIMAGE_SERIES. The image itself
     * and any NFS resource are left alone.
     */
    public String deleteImageFromSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // The separator-free DELETEIMAGE_SERIES name is kept distinct from DELETE_IMAGE
                // and DELETE_SERIES.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETEIMAGE_SERIES.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.deleteImageFromSeries(params, args);
	     }
    }

    /**
     * Reconfigures a series through the same gate, parse, and route sequence. The remote method is
     * CONFIG_SERIES, and the local call is configSeries.
     */
    public String configSeries(String params, String args) throws GHException {

       String ret = gateOperation(params, args);
       Trace.out("Return value from gateOperation: " + ret);

       GridHomeActionResult result = null;
       try {
           result = new GridHomeActionResult(ret);
       } catch (GridHomeActionException e1) {
           Trace.out("GridHomeActionException: " + e1.getMessage());
           return GridHomeActionResult.genExceptionOutput(
               new String[] {e1.getMessage()});
       }
       // If the gate fails, the proxy is never contacted and the local handler is never called.
       if (!result.isSuccess()) {
           return ret;
       }

       if (m_containerType == ContainerType.GHC) {

           String retVal ;
           try {

              ServerProxy proxy = connect();
              // One proxy call per request. Its reply string is returned to the caller as
              // received.
              retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_SERIES.toString(),
                                                  new Object[] {params, args},
                                                  new String[] {"java.lang.String", "java.lang.String"});
	       } catch (GridHomeClientException e) {
		       Trace.out("GridHomeClient Exception: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
         } catch (OperationException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               }

           return retVal;
       } else {
           // Non-GHC containers handle the series configuration locally, and any GHException from
           // that call propagates to the caller.
           return m_serverCommon.configSeries(params, args);
       }
    }

    public String subscribeSeries(String params, String args)
        throws GHException {
       	return GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
    }

    public String unsubscribeSeries(String params, String args)
        throws GHException {
       	return GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
    }
  
  /**
   * Create local storage.
   * If the local filesystem does not exist yet, create a volume in the
   * local disk group, create an ACFS filesystem on it, update the working
   * copy information with the disk group, volume and home path, and start
   * the filesystem.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   *@param volSize Volume size
   *@return returns the a Json string about parameters
   */
  String createLocalStorage(String params, String args, int volSize) 
      throws  OperationException, InvalidActionArgumentException
  {
    // Returns the incoming params unchanged when LOCAL_FSEXIST is "TRUE"; otherwise it runs up to
    // three checkpointed steps and returns params rebuilt with the chosen disk group, volume and
    // home path.
    Trace.out("Entering creation of local storage");
    Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
    Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
    ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
    String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
    String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
    String localFSExistStr = paramsMap.get(InternalParameter.LOCAL_FSEXIST.toString());
    Trace.out("dgName = " + dgName);
    Trace.out("volName = " + volName);
    Trace.out("localFSExistStr = " + localFSExistStr);
    // Only the exact upper-case string "TRUE" counts as existing; null, "true" or "yes" all give
    // false, and the whole creation path then runs.
    boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE")?true:false);
    DiskGroup diskGroup = null;
    Volume volStorage = null;
    ASMFactory asmFact = null;
    AsmClusterFileSystem acfs = null;
    GHStorageFactory storageFact = null;
    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
    String ckptName = null;
    String ckptState = null;
    
    try
    {
      asmFact = ASMFactory.getInstance();
      storageFact = GHStorageFactory.getInstance();
      if (!localFSExist)
      {
        Trace.out("Local filesystem does not exist");
        // The mount path is <storage path>/images/<internal image name>, so each image gets its
        // own ACFS mount point beneath the shared images directory.
        String storagePath = this.m_ghc.getStoragePath() + File.separator + "images";
        String acfsMtPath = storagePath + File.separator + 
                            this.m_serverCommon.getInternalName(imgName, true);
        
        Trace.out("acfs mount path = " + acfsMtPath);
        
        /////////////////////////////////////////////////////
        // Step 1: Create the volume if not already created
        /////////////////////////////////////////////////////
        Trace.out("creating local storage ");
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1254", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRVOL.toString();
        // When this checkpoint is already marked as done, the block is skipped and dgName and
        // volName keep the values read from the incoming parameters, which Steps 2 to 4 then use.
        ckptState=this.m_BcOp.writeCkptStart(params, args, ckptName);

        // Create checkpoint
        if (ckptState.equals("FALSE")){
           Trace.out("getting local diskgroup");
           // The disk group comes from the gridhome client, not from the LOCAL_DG parameter; a
           // null disk group stops the operation with message 1229.
           diskGroup = this.m_ghc.diskGroup();
           if (diskGroup == null) {
             String errmsg = this.m_msgBndl.getMessage("1229", true);
             throw new OperationException(errmsg);
           }
           dgName = diskGroup.getUserAssignedName();
           boolean isVolCreated = false;
           int numTries = 1; 
           // Pick random volume names until one does not exist yet
           while (!isVolCreated)
           {
             // Math.random() in [0,1) times 999999, truncated, gives names from ghvol0 to
             // ghvol999998; for example 0.5 gives 499999.5, which becomes "ghvol499999".
             volName = "ghvol" + (int)(Math.random()*999999);
             Trace.out("Volume Name = " + volName);
             volStorage = storageFact.getVolume(diskGroup, volName);

             try {
                 Trace.out("Volume size = " + volSize);
                 volStorage.create(volSize);
                 
                 isVolCreated = true;
             } catch (InsufficientSpaceException e) {
                 // A lack of space is not retried, because another random name would not help; it
                 // fails at once.
                 throw new OperationException(e.getMessage());
             } catch (AlreadyExistsException e) {
                 Trace.out("The volume " + volName + " already exists, number of tries = " + numTries);
                 // numTries starts at 1 and rises on each name collision, so the tenth collision
                 // makes it 11 and raises message 1165; at most ten create attempts are made.
                 if ((numTries = numTries + 1) > 10 ) {
                   String errmsg = this.m_msgBndl.getMessage("1165", true);
                   throw new OperationException(errmsg);
                 }
             }

           }
           // For example, the home path becomes <mount path>/<SNAPSHOT_PATH>/<internal working
           // copy name>/swhome, which is the snapshot location under the new filesystem.
           String homePath = acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH + 
                             File.separator + this.m_serverCommon.getInternalName(wcName, false)
                             + File.separator + "swhome";
           Trace.out("homePath = " + homePath);
           
           // Update DiskGroup, Volume, Storage path resource information
           paramsMap.put(InternalParameter.LOCAL_DG.toString(), dgName);
           paramsMap.put(InternalParameter.LOCAL_VOL.toString(), volName);
           paramsMap.put(InternalParameter.LOCAL_HOMEPATH.toString(), homePath);
           // params is rebuilt from the updated map so that the server update, the later
           // checkpoint calls and the return value all carry the new disk group, volume and home
           // path.
           params = paramsMap.toString();
           ServerProxy proxy = connect();
           String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.toString(), 
                                    new Object[] {params, args}, 
                                    new String[] {"java.lang.String", "java.lang.String"});
           // The update must succeed before the checkpoint is marked as done; on failure, all
           // outputs from the server become the exception message.
           GridHomeActionResult result = new GridHomeActionResult(retVal);
           if (!result.isSuccess())
           {
             String excptMsg = result.getAllOutputs();
             Trace.out("Failing in updating local storage information, exception is: " + excptMsg);
             throw new OperationException(excptMsg);
           }
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }

        ///////////////////////////////////
        // Step 2: Look up the volume and its device
        ///////////////////////////////////
        Trace.out("Getting the volume with volname " + volName + " and diskgroup " 
                  + dgName);
        // The lookup runs even when Step 1 was skipped, so volName and dgName must already be in
        // the incoming parameters in that case. Only the first matching volume is used.
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(null, volName, dgName);
        oracle.cluster.asm.Volume volume = volList.get(0);
        Trace.out("volume resource = " + volume.getName());
        String volDevice = volume.getVolumeDevice();
        Trace.out("volume device = " + volDevice);
        
        /////////////////////////////////////////////
        // Step 3: Create the filesystem resource if not already created
        /////////////////////////////////////////////
        Trace.out("Preparing to create local ACFS filesystem and its resource if needed");
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1255", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRFS.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);

        //Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          ACFS acfsStorage = storageFact.getACFS(volume);
          Trace.out("Creating ACFS filesystem using mt path: " + acfsMtPath);
               
          // The ACFS filesystem is created on the volume before the GH_CreateFS command is
          // submitted with the volume device, mount path and CRS user, so that command works on a
          // filesystem that already exists.
          acfsStorage.create(acfsMtPath);
          
          new Util().getCRSHome();
          String [] CmdArgs = {" -d ", volDevice, " -m ",
                               acfsMtPath, " -u ", new Util().getCRSUser(), "-gh"};
          SuperUserCmd sCmd = new SuperUserCmd();
          sCmd.submit("GH_CreateFS", CmdArgs, null);
          
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }
      
        ///////////////////////////////
        // Step 4: Start the ACFS filesystem resource
        ///////////////////////////////
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1256", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_STFS.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);
        
        // Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          // The filesystem is looked up by volume device, the same device passed to GH_CreateFS in
          // Step 3.
          acfs = asmFact.getAsmClusterFileSystem(volDevice);
          acfs.start();
      
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }
      }    
      // When LOCAL_FSEXIST was "TRUE", this is the original params string, untouched.
      return params;
    }
    catch(AdminHelperException e)
    {
      // Each catch wraps the checked exception so that callers deal only with OperationException
      // and InvalidActionArgumentException.
      throw new OperationException(e);
    }
    catch(AlreadyRunningException e)
    {
      throw new OperationException(e);
    }
    catch(NotExistsException e)
    {
      throw new OperationException(e);
    }
    catch(GridHomeServerException e)
    {
      throw new OperationException(e);
    }
  	catch(GHCommonException e)
  	{
  	  throw new OperationException(e);
  	}
  	catch(SoftwareModuleException e)
  	{
  	  throw new OperationException(e);
  	}
    catch(UtilException e)
    {
      throw new OperationException(e);
    }
  }
  
  /**
   * Creates a snapshot of the working copy on the local storage.
   */
  void createLocalSnapshot(String params, String args) 
      throws OperationException, InvalidActionArgumentException
  { 
    // The whole body sits inside the GH_WC_LOCAL_CRSNAP checkpoint; when writeCkptStart returns
    // anything other than "FALSE", the method returns without doing any work.
    Trace.out("Preparing to create snapshot if needed");
    Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
    Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
    String ckptState = null;
    
    try
    {
      String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP.toString();
      ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);

      if (ckptState.equals("FALSE"))
      {
        Trace.out("PLSNR: Creating snapshot...");
        ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_010", false));
          
        ASMFactory asmFact = ASMFactory.getInstance();
        GHStorageFactory storageFact = GHStorageFactory.getInstance();
        // The disk group and volume are read from the parameters, so params must be the string
        // returned by createLocalStorage or must carry the same values.
        String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
        String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
        Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(dgName), volName);

        AsmClusterFileSystem acfs =
          asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
        String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
        String imgName = argsMap.get(GridHomeOption.IMAGE.toString());

        // An explicit USER argument wins only when it is non-null and non-empty; for example,
        // USER="" falls back to the USERNAME parameter.
        String user = ((argsMap.get(GridHomeOption.USER.toString()) == null)||
                       (argsMap.get(GridHomeOption.USER.toString()).length()<=0)) ?
                      paramsMap.get(InternalParameter.USERNAME.toString()) :   
                      argsMap.get(GridHomeOption.USER.toString());
        String volDev = volStorage.getVolumeDevice();

        // Create snapshot
        this.m_serverCommon.createSnapShot(acfs,
                                          this.m_serverCommon.getInternalName(wcName, false),
                                          this.m_serverCommon.getInternalName(imgName, true));
        Trace.out("PLSNR: Snapshot created for local WC storage");
        
        /////////////////////////////////////
        // Add the "user" to the ACFS device so that it can use the snapshot
        /////////////////////////////////////
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_019", false,
                                          new Object[]{user, volDev}));
                
        SuperUserCmd sCmd = new SuperUserCmd();
        String cmd = "addUserToACFS";
        // The helper receives the sub-command name first, followed by the user and the volume
        // device that user is added to.
        String[] exportArgs = {cmd, user, volDev};
        Trace.out("Add ACFS User Command is ..." + cmd);
        sCmd.submit("GH_SRVMHELPER", exportArgs);
        Trace.out("User " + user + "has been added to ACFS device" + volDev);
        
        //////////////////////////////////
        //Part 2: Update resource information
        //////////////////////////////////
        Trace.out("Updating wc");
        try
        {
          // The working copy record is updated with the same params and args; the checkpoint is
          // marked as done only after this call and every step before it have succeeded.
          ServerProxy proxy = connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.toString(), 
                new Object[] {params, args}, 
                new String[] {"java.lang.String", "java.lang.String"});
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
            throw new OperationException(result.getAllOutputs());
        }
        catch (GridHomeActionException e)
        {
          Trace.out("GridHomeActionException " + e.getMessage());
          throw new OperationException(e);
        }
        // Create checkpoint success
        this.m_BcOp.writeCkptSuc(params, args, ckptName);
      }
      return;
    }
    catch(AlreadyExistsException e)
    {
      Trace.out("AlreadyExistsException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(GHCommonException e)
    {
      throw new OperationException(e);
    }
    catch(NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Fetches image information from GHS and pass it to GHC. Only done when
   * the container type is GHC.
   *
   * @param params     A Json string about parameters from user specified
   * @param args       A Json string about arguments from user specified 
   * @param imgName    Image Name
   * @return returns   Image info on the GHC machine, or null if not a GHC
   */
  ImageInfo fetchImageInfoFromGHSToGHC(String params, String args, String imgName) 
    throws OperationException
  {
    // The value stays null unless the container type is GHC, so callers on GHS receive null and
    // must handle it.
    ImageInfo imgInfo = null;

    if (this.m_containerType == ContainerType.GHC)
    {
      try
      {
        ServerProxy proxy = connect();
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_IMG_INFO.toString(), 
              new Object[] {params, args, imgName}, 
              new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
        // On success, the server's return values are wrapped, together with the image name, into
        // the ImageInfo; on failure, all outputs become the exception message.
        GridHomeActionResult result = new GridHomeActionResult(retVal);

        if (!result.isSuccess())
          throw new OperationException(result.getAllOutputs());

        Map<String, String> retArgs = result.getReturnValues();
        imgInfo = new ImageInfo(imgName, retArgs);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClientException " + e.getMessage());
        throw new OperationException(e);
      }
    }

    return imgInfo;
  }

  /**
   * Performs remote copy of the working copy to the other active nodes.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   */
  void doRemoteCopy(String params, String args, String mtPath) 
      throws OperationException, InvalidActionArgumentException
  {
    // A remote copy always passes isShared as false, so the remote node copy in internalCopyHelper
    // is attempted whenever more than one node is active.
    Trace.out("START: Do Remotecopy......");
    boolean isShared = false;
    boolean isRemoteCopy = true;
    internalCopyHelper(params, args, mtPath, isShared, isRemoteCopy);
    Trace.out("END: Do Remotecopy......");
  }

  /**
   * Performs local copy of the working copy on the local node.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   *@param isShared Does Image Type support shared copy
   */
  void doLocalCopy(String params, String args, String mtPath, 
                     boolean isShared) 
      throws OperationException, InvalidActionArgumentException
  {
    // A local copy never takes the remote branch in internalCopyHelper; isShared is passed through
    // but only affects the remote branch.
    Trace.out("START: Do Local copy....");
    boolean isRemoteCopy = false;
    internalCopyHelper(params, args, mtPath, isShared, isRemoteCopy);
    Trace.out("END: Do Local copy....");
  }


  /**
   * Runs three phases in order: a checkpointed local scrape of the home, a snapshot when no PATH
   * was given, and a checkpointed copy to the other active nodes when this is a remote, non-shared
   * copy.
   */
  void internalCopyHelper(String params, String args, String mtPath, 
                          boolean isShared, boolean isRemoteCopy) 
      throws OperationException, InvalidActionArgumentException
  {
    Trace.out("Proceeding on local copying if needed");
    try
    {
      Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
      Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
      ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
      String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
      String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
      String localFSExistStr = paramsMap.get(InternalParameter.LOCAL_FSEXIST.toString());
      Trace.out("dgName = " + dgName);
      Trace.out("volName = " + volName);
      Trace.out("localFSExistStr = " + localFSExistStr);
      // As in createLocalStorage, only the exact string "TRUE" marks the local filesystem as
      // already present.
      boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE")?true:false);
      
      String imgTypeStr = paramsMap.get(InternalParameter.IMAGE_TYPE.toString());
      // When the IMAGE_TYPE parameter is absent, the software home handler defaults to
      // ORACLEDBSOFTWARE.
      ImageType imgType = ImageType.ORACLEDBSOFTWARE;
      if (imgTypeStr != null)
        imgType = ImageType.getEnumMember(imgTypeStr);
      String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
  
      // The CRS home and CRS user become the source home path and owner passed to scrapeHome.
      String swHomePath = new Util().getCRSHome();
      String owner = new Util().getCRSUser();
      
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      SoftwareHome swHome = swfact.getSoftwareHome(imgType, plsnr);
      String localNode = oracle.ops.mgmt.cluster.Cluster.getLocalNode();
      
      String userPath = argsMap.get(GridHomeOption.PATH.toString());
      
      String ckptname = null;
      String ckptState = null;
      Trace.out("Checking whether local copying has already being done");
      // The local copy runs only for a local copy call that either has a user PATH or has just
      // created the filesystem; for example, a local copy with no PATH and LOCAL_FSEXIST="TRUE"
      // skips it.
      if (!isRemoteCopy && (userPath != null || !localFSExist))
      {
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1252", false));
        ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptname);
      
        // Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          Trace.out("Preparing to do local copy of workingcopy");
          String destPath = userPath;
          if (userPath == null)
          {
            // Create the swhome directory first, if this is first copy operation
            // to a newly created local storage.
            String storagePath = this.m_ghc.getStoragePath() + File.separator + "images";
            // With no PATH, the destination is <storage path>/images/<internal image name>/swhome,
            // which sits inside the ACFS mount created by createLocalStorage.
            destPath = storagePath + File.separator + 
                this.m_serverCommon.getInternalName(imgName, true) +
                File.separator + "swhome";
            // The directory is created only on freshly made storage, where it cannot exist yet;
            // mkdir creates only the last level, so the mount path must already exist.
            if (!localFSExist)
            {
              File hPathFile = new File(destPath);
              hPathFile.mkdir();
            }
          }
          Trace.out("destPath = " + destPath);
          // The home is scraped from mtPath into destPath on the local node under the CRS user.
          swHome.scrapeHome(swHomePath, mtPath, destPath, localNode, owner);
  
          this.m_BcOp.writeCkptSuc(params, args, ckptname);
        }
      }
      
      // Step 2: Create snapshot on this node
      if (userPath == null)
        createLocalSnapshot(params, args);
      
      // Step 3: Copy to other nodes
      // only executing remote nodes copying when it is not on shared disk
      if (isRemoteCopy && !isShared)
      {
        ClusterUtil util = new ClusterUtil();
        String[] nodeList = util.getActiveNodes();
        // The active node list includes the local node, so a length of 1 means there are no remote
        // targets; for example, nodes {n1, n2} on n1 leave remoteNodes = [n2].
        if (nodeList.length > 1) // local and at least one remote node
        {
          Trace.out("Preparing to do remote copying");
          this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1253", false));
          ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();
          ckptState = this.m_BcOp.writeCkptStart(params, args, ckptname);
          
          // create checkpoint
          if (ckptState.equals("FALSE"))
          {
            List<String> remoteNodes = new ArrayList<String>();
            for (String node : nodeList)
            {
              if (!node.equals(localNode))
                remoteNodes.add(node);
            }
            
            // Unlike createLocalSnapshot, an empty USER argument is kept here; only a null USER
            // falls back to the USERNAME parameter.
            owner = argsMap.get(GridHomeOption.USER.toString()) == null ?
                    paramsMap.get(InternalParameter.USERNAME.toString()) :
                    argsMap.get(GridHomeOption.USER.toString());
            // The copy goes from the local node to every other active node, using the user PATH as
            // both source and destination.
            swHome.scrapeHome(swHomePath, userPath, userPath, null, null, localNode, remoteNodes, owner);
          }
          this.m_BcOp.writeCkptSuc(params, args, ckptname);
        }
        else
          Trace.out("no remote nodes copying needed as there is only one node");
      }
      else
        Trace.out("do not need to copy to remote nodes as it is on local shared file system");
      return;
    }
    catch(oracle.ops.mgmt.cluster.ClusterException e)
    {
      // Cluster lookup and scrape failures, like the other checked exceptions below, are logged
      // and rethrown as OperationException.
      Trace.out("ClusterException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GridHomeClient Exception: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

    /**
     * Returns a result string whose status is either the caller's success output or an exception
     * output; ispatch is not read in this body. Every early return hands back the string of the
     * step that stopped the flow unchanged.
     */
    private String addWorkingCopy(String params, String args, boolean ispatch)
        throws GHException {
        // The gate runs before anything else; a non-success gate result is passed back untouched
        // at the check below.
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result;

        try {
            // An unparsable gate result becomes an exception output carrying the parser's message,
            // so callers always receive a well-formed result string.
            result = new GridHomeActionResult(ret);
        }
        catch(GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        }

        if (!result.isSuccess()) {
            return ret;
        }

        // paramsMap is edited throughout; each edit reaches later calls only after params is
        // reassigned from paramsMap.toString(), which is why that reassignment recurs below.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        // The listener taken from the params receives every writeMessage progress line and the
        // progress of the export-removal helper.
        ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);

        Trace.out("Running add working copy operation");

        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        }
        catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }

        String ghopIntrupt = null;
        // The USER option, when present, sets WC_OWNER and later decides whose privileges and
        // client ID apply.
        String user = argsMap.get(GridHomeOption.USER.toString());
        if (user != null) {
        	// if a user is passed, it becomes the wc owner

            paramsMap.put(InternalParameter.WC_OWNER.toString(), user);
        }

        // A non-null CLIENT name on the server selects remote provisioning; dbName relaxes the
        // existing-working-copy check and enables the prerequisite bug check.
        String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
       String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

       // assigns local variable GHOP_UID from param Map
       String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString());
       Trace.out("UID STR is..." + uidstr);
       // GHOP_UID must be a decimal integer string; the parsed value keys the cancel-table entry
       // inserted next and every checkAndInterrupt call that follows.
       Integer ghuid = Integer.parseInt(uidstr);
       Trace.out("GHUID is...." + ghuid);

       // inserts into cancelop table
       m_CancelOp.insertIntoCancelTable(ghuid);
       String appuser = paramsMap.get(InternalParameter.USERNAME.toString());

       String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
       // Built ahead of time so that both root checks below return the same exception output,
       // naming the working copy.
       String userExcept = GridHomeActionResult.generateStatus(
                        GridHomeActionResult.ActionStatus.EXCEPTION) +
                        GridHomeActionResult.generateOutput("PrGo", "1099",
                            true, new String[] {
                            wcName });
       
		// Root can never become the owner: an explicit USER of root is refused, and so is a root
		// caller who gives no USER. A root caller who names a non-root USER passes both checks.
		if (user != null && user.equals("root")) {
			return userExcept;
		}
		// Relies on USERNAME being present in the params; the second condition only applies when
		// no USER option was given.
		if (appuser.equals("root") && user == null) {
			return userExcept;
		}

        // Set only in the client branch; on the server, image facts come straight from the
        // repository Image instead.
        ImageInfo imgInfo = null;
        // Default kept when the client branch gets no type string from the server.
        ImageType imgType = ImageType.ORACLEDBSOFTWARE;
        String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
        // Returned when the requested image exists but is not complete, on either branch.
        String imgCompExcept = GridHomeActionResult.generateStatus(
                        GridHomeActionResult.ActionStatus.EXCEPTION) +
                        GridHomeActionResult.generateOutput("PrGo", "1203",
                            true, new String[] {
                            imgName });

        // Filled from either the server's ImageInfo or the repository Image, then written into the
        // params for later steps.
        int imgSize = 0;
        String verstr = null;
        String imgBugNumbers = null;
        String imgHomePath = null;

        try {

          // An interruption returns the string from checkAndInterrupt at once; the same check
          // separates most of the steps that follow.
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

          //First validate Client Admin Privileges for specified GHC.
          String retVal =
                 validateUserPrivsForGHC(params, args,
                            OperationAccess.OperationType.ADD_WC.toString(), HolderType.IMAGE.toString());

          // The privilege check answers with a result string; any non-success answer is returned
          // as is.
          result = new GridHomeActionResult(retVal);

          if (!result.isSuccess()) {
            return retVal;
          }

          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

          // DBTEMPLATE is expected as image:relativePath. For example, "T:dbs/x.dbc" splits into
          // ["T", "dbs/x.dbc"] and is used, while "a:b:c" gives three parts and "a:" gives ["a"]
          // because String.split drops trailing empty strings; both of those are ignored.
          String dbtmpl = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
          String isTmplImgComp = null;
          String tmplImgPath = null;
          String[] tmpArray = null;

          if (dbtmpl != null && dbtmpl.contains(":")) {
            tmpArray = dbtmpl.split(":");
          }
          if (m_containerType == ContainerType.GHC) {

            // Image for the working copy
            imgInfo = fetchImageInfoFromGHSToGHC(params, args, imgName);

            // An incomplete working-copy image stops the operation before any rerun or template
            // handling.
            if (!imgInfo.isComplete()) {
                return imgCompExcept;
            } 

            String imgTypeStr = imgInfo.getImageType();

            // obtain the image bug number
            imgBugNumbers = imgInfo.getImgBugNumbers();
            imgHomePath = imgInfo.getHomePath();
            verstr = imgInfo.getVersion();

            // A missing type string keeps the ORACLEDBSOFTWARE default; an unknown one raises
            // EnumConstNotFoundException from getEnumMember.
            if (imgTypeStr != null) {
                imgType = ImageType.getEnumMember(imgTypeStr);
            }

            imgSize = imgInfo.getImageSize();
            Trace.out("imgSize = " + imgSize);

            boolean isValiddbTmplPath = false;

            if (tmpArray != null && tmpArray.length == 2) {

              // Image for the Template
              paramsMap.put(InternalParameter.TMPLPATH.toString(), dbtmpl);
              // Rebuilt so that the template lookup below receives TMPLPATH along with the other
              // params.
              params = paramsMap.toString();

              // From here imgInfo describes the template image; the working-copy image's type,
              // bugs, path, version and size were already copied into locals above.
              imgInfo = fetchImageInfoFromGHSToGHC(params, args, tmpArray[0]);

              isTmplImgComp = imgInfo.isComplete() ? "TRUE" : "FALSE";
              tmplImgPath = imgInfo.getHomePath();
              isValiddbTmplPath = imgInfo.isValiddbtempl();
            }

            // On the client, IS_VALID_TMPL_PATH is always recorded, and it is FALSE when no usable
            // two-part template was given.
            Trace.out("Is db template path exists...." + String.valueOf(isValiddbTmplPath));
            paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(),
                                                (isValiddbTmplPath ? "TRUE" : "FALSE"));

            try {
                // An OperationException whose message contains PRGR-118 is logged and the flow
                // continues without the rerun facts; any other OperationException ends the
                // operation.
                WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);

                // For an existing complete copy: with no dbName it is a duplicate name, and with a
                // dbName it is refused only when the GH_WC_ADD checkpoint reads TRUE. Otherwise
                // the run continues as a rerun.
                if (wcInfo.isComplete()) {
                    if (dbName == null) {
                        String wcExistsErrMsg =
                            GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                            + GridHomeActionResult.generateOutput("PrGo", "1022",
                            true, new String[] {wcName});

                        Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
                        return wcExistsErrMsg;
                    }

                    String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.
                        toString();

                        // call readCheckpoint
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).
                        equals("TRUE")) {
                            String errmsg = GridHomeActionResult.generateStatus(
                            GridHomeActionResult.ActionStatus.EXCEPTION) +
                            GridHomeActionResult.generateOutput("PrGo",
                                "1261", true,
                                new String[] {
                                dbName, wcName });

                            Trace.out("Throwing wc name exists exception: " + errmsg);
                            return errmsg;
                        }
                }


                // ADD_WC_RERUN is TRUE only when the copy is complete and the duplicate and
                // checkpoint checks above let the run through.
                String isWCComplete = wcInfo.isComplete() ? "TRUE" : "FALSE";
                paramsMap.put(InternalParameter.ADD_WC_RERUN.toString(),
                    isWCComplete);
                // The user recorded at the first run is compared with the current options by
                // verifyUserOptionOnRerun.
                String userOptionAtFirstRun = wcInfo.getUserName();
                verifyUserOptionOnRerun(params, args, userOptionAtFirstRun);
            } catch (OperationException e) {
                    Trace.out("Opearation Exception....." + e.getMessage());
                    if (e.getMessage().contains("PRGR-118") == false) {
                        return GridHomeActionResult.
                          genExceptionOutput(new String[]{e.getMessage()});
                    }
            }
          } else {

            // Image for the working copy
            ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
            // Server branch: the image facts come straight from the repository rather than from
            // the server proxy.
            Image img = ifact.fetchImage(imgName);

            if (!img.isComplete()) {
                    return imgCompExcept;
            } 

            // Obtain the image type
            imgType = img.getImageType();

            // obtain the image size
            imgSize = img.getImageSize();

            // Obtain the image version
            Version ver = img.getdbswVersion();
            // A null version leaves verstr null, and DBSW_VER is then stored with a null value.
            if(ver != null) {
              verstr = ver.toString4();
            }

            // obtain the image bug numbers
            List<String> bugNums = img.getBugNumbersList();
            // Joins the bug numbers with commas. For example, ["11", "22"] gives "11,22", and an
            // empty list gives "".
            StringBuilder bugs = new StringBuilder();

            if (!bugNums.isEmpty()) {
              for (String bug : bugNums ) {
                bugs.append(bug);
                bugs.append(",");
              }

              // remove the last comma
              bugs.deleteCharAt(bugs.length() - 1);
            }

            imgBugNumbers = bugs.toString();

            // obtain the image home path
            imgHomePath = img.getHomePath();

            if (tmpArray != null && tmpArray.length == 2) {

              // Image for the Template
              Image tmpImage = ifact.fetchImage(tmpArray[0]);

              isTmplImgComp = tmpImage.isComplete() ? "TRUE" : "FALSE";
              tmplImgPath = tmpImage.getHomePath();

              // Only remote provisioning checks the template path on this host here; a local add
              // records no IS_VALID_TMPL_PATH at this point.
              if (ghcName != null) {
                // Remote provisioning: check that the db template path exists on the GHS.

                Trace.out("Remote provisioning, validating db template path...");
                boolean isValiddbTmplPath = false;

                // For example, a template image home of /h and a relative part of dbs/x.dbc give
                // /h/dbs/x.dbc, which is then checked with File.exists.
                String tmplpath = tmplImgPath + File.separator +  tmpArray[1];
                File tmplFile = new File(tmplpath);


                if (tmplFile.exists()) {
                    isValiddbTmplPath = true;
                    Trace.out("Template file path " + tmplpath + " exists");
                }

                paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(),
                              (isValiddbTmplPath ? "TRUE" : "FALSE"));
              }
            }

            try {
                // EntityNotExistsException means a first run: no working copy has been recorded
                // yet, so the rerun bookkeeping is skipped.
                WorkingCopy wc = m_serverCommon.getWorkingCopy(wcName);

                if (wc.isComplete()) {
                    if (dbName == null) {
                        String wcExistsErrMsg =
                            GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                            + GridHomeActionResult.generateOutput("PrGo", "1022",
                            true, new String[] {wcName});

                        Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
                        return wcExistsErrMsg;
                    }

                    String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.
                        toString();

                        // call readCheckpoint
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).
                        equals("TRUE")) {
                            String errmsg = GridHomeActionResult.generateStatus(
                            GridHomeActionResult.ActionStatus.EXCEPTION) +
                            GridHomeActionResult.generateOutput("PrGo",
                                "1261", true,
                                new String[] {
                                dbName, wcName });

                            Trace.out("Throwing wc name exists exception: " + errmsg);
                            return errmsg;
                        }
                }


                String isWCComplete = wc.isComplete() ? "TRUE" : "FALSE";
                paramsMap.put(InternalParameter.ADD_WC_RERUN.toString(),
                    isWCComplete);
                // On the server, the first-run user is the owner recorded in the repository rather
                // than a user name from the server's info.
                String userOptionAtFirstRun = wc.getOwner().toString();
                verifyUserOptionOnRerun(params, args, userOptionAtFirstRun);
            } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException: " + e.getMessage());
                    //skip as wc info isn't created, will be created later
            } catch (WorkingCopyException e) {
                    Trace.out("WorkingCopy Exception: " + e.getMessage());
                    return GridHomeActionResult.
                       genExceptionOutput(new String[]{e.getMessage()});
            }
          }

          // Check image prerequisite bugs are fixed in the primary image
          if (imgType == ImageType.ORACLEDBSOFTWARE && dbName != null) {
             // Prerequisite bugs are checked only for database-software images when a database
             // name was given, using the version, bug list and home path gathered above.
             OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
             try {
                dbHomeImpl.checkPrereqBugs(verstr, imgBugNumbers, imgHomePath, dbName);
             } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    return GridHomeActionResult.
                       genExceptionOutput(new String[]{e.getMessage()});
             }
          }

          // save Image type, Image size, DBVersion and tmpl image
          // informations to parameterMap
          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(),
                        imgType.toString());

          // The image size is stored as a decimal string, for example 5 becomes "5".
          paramsMap.put(InternalParameter.IMAGE_SIZE.toString(),
                new Integer(imgSize).toString());

          paramsMap.put(InternalParameter.DBSW_VER.toString(), verstr);

          // Template keys are written only for a two-part template, so a later reader finds them
          // absent otherwise.
          if (tmpArray!= null && tmpArray.length ==2) {
              paramsMap.put(InternalParameter.TMPL_IMG_PATH.toString(),
                    tmplImgPath);
              paramsMap.put(InternalParameter.TMPL_IMG_COMP.toString(),
                    isTmplImgComp);
          }

          // The effective user is stored as a client ID; later steps take element 0 of
          // splitClientID to get the bare user name.
          paramsMap.put(InternalParameter.EFFECTIVE_USER.toString(), getEffectiveUser(params, args));

          // Rebuilt so that argument validation and defaulting see every key added above.
          params = paramsMap.toString();
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }
          
          // Validation and defaulting run on the finished params; a failure surfaces through the
          // catch clauses below as exception output.
          validateArgsForWC(params, args);
          Trace.out("Before setting default values for args: " + args);

          // returns the args map at index 0 and the params map at index 1
          Map<String, String>[] returnValue = setDefaultValuesArgs(params, args, GHOperationType.METHOD.ADD_WORKINGCOPY);
          // Both maps are replaced by the defaulted ones and both strings are rebuilt, so the
          // branches below work only with the defaulted values.
          argsMap = returnValue[0];
          paramsMap = returnValue[1];

          args = argsMap.toString();
          params = paramsMap.toString();

          Trace.out("After setting default values for args: " + args);
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

        }
        catch (GHValidationException e) {
            // Each checked failure in the preparation phase ends the operation with an exception
            // output built from its message.
            Trace.out("GHValidationException ..." +e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }
        catch(GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (RepositoryException e) {
            Trace.out("RespositoryException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }

        String ckptname = null;
        String ckptstart = GHCheckPointState.CKPTSTART.toString();
        String ckptsuc = GHCheckPointState.CKPTSUC.toString();

        String isckptExist = null;
        String ckptState = null;
        // A PATH option means the user chose the location; it also decides the default storage
        // type just below.
        String localPath = argsMap.get(GridHomeOption.PATH.toString());
        String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
        // STORAGETYPE wins when given; otherwise a PATH gives LOCAL and no PATH gives RHP_MANAGED.
        // For example, giving only PATH=/u01/wc results in LOCAL.
        StorageType stType = stTypeStr == null ? (localPath == null ? StorageType.RHP_MANAGED : StorageType.LOCAL) :
                                     StorageType.getEnumMember(stTypeStr);

        if (m_containerType == ContainerType.GHC) {

            try {
                // On the client, RHP_MANAGED needs a disk group: when one exists, LOCAL_HOMEPATH
                // is set from the storage path, image and working-copy names; when
                // NotExistsException is thrown, the type drops to LOCAL.
                if(stType== StorageType.RHP_MANAGED) {
                    // If GHC is not configured with a disk group, fall back
                    // to LOCAL storage type on the GHC.
                    try {
                        // GHC configured with a disk group
                        m_ghc.diskGroup();
                        paramsMap.put(InternalParameter.LOCAL_HOMEPATH.toString(), m_serverCommon.
                            getACFSHomePath(m_ghc.getStoragePath(), imgName, wcName));

                        params = paramsMap.toString();
                    }
                    catch (oracle.cluster.util.NotExistsException ex) {
                        Trace.out("GHC is not configured with a disk group " + ex.getMessage());
                        stType = StorageType.LOCAL;
                    }
                }

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrrupted...");
                      return ghopIntrupt;
                }
                
                ServerProxy proxy;

                m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_013", false));
                // The server's ADD_WORKINGCOPY receives the enriched params and the defaulted
                // args; progress messages bracket the remote call.
                proxy = connect();
                String retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_WORKINGCOPY.toString(), 
                                 new Object[] {params, args}, new String[] {String.class.getName(), String.class.getName()});
                m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_001", false));

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrrupted...");
                      return ghopIntrupt;
                }

                //As returned data from GHS must return other resource hasvip and exportfs names to GHC.
                //placing those returned values from ghs to ghc.
                result = new GridHomeActionResult(retVal);
                // A failed server add is returned unchanged, before any mount, copy or
                // provisioning happens on the client.
                if (!result.isSuccess()) {
                    return retVal;
                }
                
                // The server returns havipname, expPath and mntPath for the mount, and localDG,
                // localVol and localFSExist for local storage.
                Map<String, String> retArgs = result.getReturnValues();
                String havipname = retArgs.get("havipname");
                String expPath = retArgs.get("expPath");

                String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                String localFSExistStr = retArgs.get("localFSExist");
                // Only the exact text TRUE counts as an existing local file system; a missing or
                // other value means it has to be mounted and created.
                boolean localFSExist =
                  (localFSExistStr != null) && localFSExistStr.equals("TRUE");

                Trace.out("mtPath option value = " + mtPath);
                boolean isShared = false;
                // With no PATH, both the mount path and the local path take the server's mntPath
                // default.
                if (mtPath == null) {            
                  mtPath = retArgs.get("mntPath");
                  // Set localPath to the same LOCAL storage type default
                  // as computed by GHS.
                  localPath = retArgs.get("mntPath");
                }

                // This is not a persistent mtPath NFS mount point.
                // Use the service name to construct internal path name.
                String wkcName = m_serverCommon.getInternalName(wcName, false);
                
                // For LOCAL and RHP_MANAGED storage, the NFS mount is placed under /mnt followed
                // by the internal working-copy name; NFS storage keeps the path chosen above.
                if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED) {
                    // GHC/LOCAL 's mount path is similar to GHS/NFS's.
                    mtPath = "/mnt" + File.separator + wkcName;
                }

                Trace.out("mtPath = " + mtPath);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // effective user for creating the mount point directory
                String effectiveUserClient = paramsMap.get(InternalParameter.EFFECTIVE_USER.toString());
                String effectiveUser = null;
                if (effectiveUserClient != null) {
                    // Element 0 of the split client ID is used as the user that creates the
                    // directory.
                    effectiveUser = m_serverCommon.splitClientID(effectiveUserClient)[0];
                } else {
                    Trace.out("effectiveUserClient cannot be null now.");
                }

                OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                // The directory is created only when a local path is known, either from PATH or
                // from the server's default.
                if (localPath != null) {
                    //
                    // if path doesn't exist, create it on all (h)ubs and (l)eafs
                    //
                    Trace.out("if not already exists, creating path " + localPath
                        + " on client cluster with user: " + effectiveUser);
                    dbHomeImpl.createDir(effectiveUser, localPath);
                    Trace.out("Now, path exists on all nodes.");
                }
                
                // Mounting is skipped when the server reports that the local file system already
                // exists.
                if (!localFSExist) {
                    Trace.out("before mount file system ");
                    m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_004", false));

                    ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
                    // The mount work runs only when writeCkptStart returns FALSE; any other value
                    // skips it on a rerun, and writeCkptSuc is written either way.
                    ckptState = m_BcOp.writeCkptStart(params, args, ckptname);

                    Trace.out("Checking check point file for mountfs..");
                    if (ckptState.equals("FALSE")) {
                        NFSFactory nfsFact = NFSFactory.getInstance();
                        NFS nfs;
                          Trace.out("Trying to fetch NFS resource with name ..." + wkcName);
                          try {
                              // An existing NFS resource with the internal name is reused, and
                              // mtPath switches to its real mount point so that later steps use
                              // that point.
                              nfs = nfsFact.getNFSbyName(wkcName);
                              mtPath = nfs.getMountPointPath();
                              Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
                          }catch (oracle.cluster.util.NotExistsException e) {
                              Trace.out("NFS resource doesn't exists...create it...");
                              Util util = new Util();
                              String crsPath = util.getCRSHome();
                              String cmd = "addnfs";
    
                              // The helper needs an owner, so USERNAME stands in when no USER
                              // option was given.
                              user = (user == null) ? paramsMap.get(InternalParameter.USERNAME.toString()) : user;
                              final String[] mntargs = {cmd, mtPath, wkcName,
                                  havipname, expPath, "-fsoptions", "''", user };
                              Trace.out("Command is ..." + cmd);
                              Trace.out("mount arguments are ..." + Arrays.toString(mntargs));
    
                              // Run the privileged helper to add the NFS resource
                              SuperUserCmd sCmd = new SuperUserCmd();
                              // The resource is added through the privileged helper, then looked
                              // up by mount path and flagged as created by this operation.
                              sCmd.submit("GH_SRVMHELPER", mntargs);
    
                              nfs = nfsFact.getNFS(mtPath);
                              // mark flag that this resource was created through grid home
                              Trace.out("Setting Gridhome created resource flag to true");
                              nfs.setGHCreated(true);
                          }
                          
                          try {
                              // An already running mount is logged and accepted, so a rerun can
                              // continue past this step.
                              nfs.start();
                            }catch(AlreadyRunningException e) {
                                Trace.out("Already Running Exception ..." + e.getMessage());
                            }
                    }

                    m_BcOp.writeCkptSuc(params, args, ckptname);
                    Trace.out("after mount file system ");
                }

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED) {

                    // Ownership of the mount path passes to the CRS user for the client cluster
                    // only when the mount was made in this run.
                    if (!localFSExist) {
                        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                        // imgInfo is set earlier in this method          
                        ImageType sImgType = ImageType.getEnumMember(imgInfo.getImageType());
    
                        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
    
                        String crsUser = new Util().getCRSUser();
    
                        String clientCluster = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    
                        swHome.changeOwnerAndGroup(mtPath, crsUser, clientCluster);
                    }

                    Trace.out("creating local filesystem if needed");

                    // get parameters for making local file system
                    String localDG = retArgs.get("localDG");
                    String localVol = retArgs.get("localVol");

                    // verify whether local resources exist
                    if (localDG != null) {
                        Trace.out("including local diskgroup");
                        paramsMap.put(InternalParameter.LOCAL_DG.toString(), localDG);
                    }
                    if (localVol != null) {
                        Trace.out("including local volume");
                        paramsMap.put(InternalParameter.LOCAL_VOL.toString(), localVol);
                    }
                    if (localFSExistStr != null) {
                        Trace.out("Setting existence of local FS");
                        paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(), localFSExistStr);
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);
                    if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                    }

                    Trace.out("local diskgroup = " + localDG);
                    Trace.out("local volume = " + localVol);
                    Trace.out("local FS exist? = " + localFSExistStr);

                    // update parameter map
                    params = paramsMap.toString();

                    // if a path was given, record whether it is shared and update the wc info on the GHS
                    if (localPath != null) {
                                new ClusterUtil().getActiveNodes();
                                // Shared-path detection needs a user; USERNAME stands in when no
                                // USER option was given.
                                if (user == null) {
                                    user = paramsMap.get(InternalParameter.USERNAME.toString());
                                }

                                isShared = m_BcOp.isSharedPath(localPath, user);
                                Trace.out("isShared Path....." + isShared);

                                // set LOCAL_SHARED
                                if (isShared) {
                                	// LOCAL_SHARED is always written as TRUE or FALSE when a path
                                	// was given, so the server's update sees an explicit value.
                                	paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "TRUE");
                                } else {
                                	paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "FALSE");
                                }

                                // update parameter map
                                params = paramsMap.toString();

                                // The server records the updated working-copy info; a non-success
                                // answer ends the operation before the copy.
                                retVal = proxy.
                                invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.
                                toString(), new Object[] { params, args }, new String[] {
                                String.class.getName(),
                                String.class.getName() });
                        result = new GridHomeActionResult(retVal);
                        if (!result.isSuccess()) {
                            return retVal;
                        }

                        ghopIntrupt = checkAndInterrupt(ghuid);
                        if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                        }
                    } else {
                        // Without a user path, local storage is created with a size derived from
                        // the image size and type, and the params returned by createLocalStorage
                        // replace the current ones.
                        int imgSizeGB = m_serverCommon.getImageSizeToBeCreated(imgSize, imgType);
                        params = createLocalStorage(params, args, imgSizeGB);

                   }

                   ghopIntrupt = checkAndInterrupt(ghuid);
                   if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                   }
                   // The copy runs into the mount path; isShared stays false unless a user-given
                   // path was found to be shared.
                   doLocalCopy(params, args, mtPath, isShared);

                   ghopIntrupt = checkAndInterrupt(ghuid);
                   if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                   }
                }  // stType = LOCAL
                
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // perform provisioning specific to image type
                m_BcOp.provHome(params,args);
                // This GH_WC_ADD success checkpoint is the one that a later rerun with a dbName
                // reads, making that rerun fail with the 1261 output.
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                m_BcOp.writeCkptSuc(params, args, ckptname);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // Remove the temporarily mounted NFS resource and the
                // temporarily exported path.
                if(stType == StorageType.LOCAL || 
                  (stType == StorageType.RHP_MANAGED && !localFSExist)) {
                   Trace.out("Stopping and Removing temporarily mounted nfs resource");
                   NFSFactory nfsFact = NFSFactory.getInstance();
                   NFS nfs = nfsFact.getNFS(mtPath);
           
                   try {
                       // An already stopped resource is accepted so that removal still runs;
                       // removal is forced.
                       nfs.stop(true);
                   }
                   catch (AlreadyStoppedException e) {
                       Trace.out("NFS resource has already been stopped, okay to ignore");
                   }
                   nfs.remove(true);
           
                   Trace.out("Calling server side api to remove temporarily export fs"); 
                   retVal = proxy.invokeAction(ServerProxy.ServerMethod.CLEANUP_WC_EXPORTFS.toString(), 
                                                       new Object[] {params, args}, 
                                                       new String[] {String.class.getName(), String.class.getName()}); 
                }

                // Returns the server's cleanup result when cleanup ran, and otherwise the server's
                // add result.
                return retVal;
            }

            catch(GridHomeClientException e) {
                // Each checked failure on the client path becomes an exception output built from
                // its message.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                return GridHomeActionResult.
                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
           } catch (ImageException e) {
                Trace.out("ImageException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           }  catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (oracle.ops.mgmt.cluster.ClusterException e) {
                Trace.out("ClusterException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (UtilException e) {
                Trace.out("UtilException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
            } catch (AlreadyRunningException e) {
                Trace.out("AlreadyRunningException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
          } catch (NFSException e) {
                Trace.out("NFSException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
          } catch (SoftwareModuleException e) {
                Trace.out("SoftwareModuleException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
         }
        }

        // else it is the GHS
        else {
            try {

                String retVal = new String("");
                WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

                // Reads the same WORKINGCOPY key as before, so the name is unchanged.
                wcName =
                        argsMap.get(GridHomeOption.WORKINGCOPY.toString());

                WorkingCopy wc = null;

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }

                // client specified: provision on the remote client
                if (ghcName != null) {
                    // The storage type is recomputed for the named client before the server-side
                    // add.
                    stType = m_serverCommon.getStorageType(stTypeStr, ghcName, localPath);

                    // The server-side add runs first; the client is contacted only if it succeeds.
                    retVal =
                        m_serverCommon.addWorkingCopy(params,
                        args);
                    result = new GridHomeActionResult(retVal);

                    ghopIntrupt = checkAndInterrupt(ghuid);
                    if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                    }

                    if (result.isSuccess()) {
                      // The working copy fetched here later yields the image whose ACFS holds the
                      // snapshot that gets deleted.
                      wc = wcfact.fetchWorkingCopy(wcName);
                      //Setting other resource hasvip and exportfs names from GHS to GHC.
                      //As GHC has to use the same hasvip and exportfs created during add working copy on GHS.
                      Map<String, String> retArgs = result.getReturnValues();
                      String havipname = retArgs.get("havipname");
                      String expPath = retArgs.get("expPath");
                      Trace.out("havip name is " + havipname);
                      Trace.out("export path name is " + expPath);
                      // Set default MOUNT_PATH if not specified
                      if (argsMap.get(GridHomeOption.PATH.toString()) == null) {
                          String mtPath = retArgs.get("mntPath");
                          if (mtPath != null) {
                              paramsMap.put(InternalParameter.MOUNT_PATH.toString(), mtPath);
                          }
                      }      
                      paramsMap.put(InternalParameter.HAVIPNAME.toString(), havipname);
                      paramsMap.put(InternalParameter.EXPORTPATH.toString(), expPath);

                      // If the storage type is local, then information about the
                      // local storage that was created is returned and we should
                      // pass that information to GHC
                      if (stType != StorageType.NFS) {
                          String localDG = retArgs.get("localDG");
                          String localVol = retArgs.get("localVol");
                          String localFSExistStr =
                              retArgs.get("localFSExist");
                          // verify whether local resources exist
                          if (localDG != null) {
                              Trace.out("including local diskgroup");
                              paramsMap.put(InternalParameter.LOCAL_DG.toString(),
                                  localDG);
                          }
                          if (localVol != null) {
                              Trace.out("including local volume");
                              paramsMap.put(InternalParameter.LOCAL_VOL.toString(),
                                  localVol);
                          }
                          if (localFSExistStr != null) {
                              Trace.out("Setting existence of local FS");
                              paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(),
                                  localFSExistStr);
                          }

                          ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
                          Image img = ifact.fetchImage(imgName);

                          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(),
                              img.getImageType().toString());

                          paramsMap.put(InternalParameter.IMAGE_SIZE.toString(),
                              new Integer(img.getImageSize()).toString());
                      }

                      Trace.out("Connecting to GHC");
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_014", false));
                      // The client call is given a fresh paramsMap.toString(), and the proxy is
                      // closed before the interruption check.
                      ClientProxy proxy = connectGHC(ghcName);
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_015", false));
                      retVal =
                          proxy.invokeAction(ClientProxy.ClientMethod.ADD_WORKINGCOPY.
                          toString(),
                          new Object[] { paramsMap.toString(), args },
                          new String[] { String.class.getName(),
                          String.class.getName() });
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_002", false));

                      proxy.close();

                      ghopIntrupt = checkAndInterrupt(ghuid);
                      if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                      }

                      // remove the NFS resources on the GHS
                      result = new GridHomeActionResult(retVal);
                      // After a successful client add with non-NFS storage, the server's temporary
                      // export is stopped and removed, and a NotExistsException means it has
                      // already been removed.
                      if (result.isSuccess() && stType != StorageType.NFS) {
                           String expName = m_serverCommon.getInternalName(wcName, false);
                           HANFSFactory nfsfact = HANFSFactory.getInstance();
                           try {
                                ExportFS expfs = nfsfact.getExportFS(expName);
                                try {
                                      expfs.stop(true);
                                } catch (oracle.cluster.util.AlreadyStoppedException e) {
                                      Trace.out("exportfs already stopped for " + expName);
                                }
  
                                SuperUserCmd sCmd = new SuperUserCmd();
                                sCmd.submit("GH_RemoveExportFS", new String[]{"-name", expName},
                                                plsnr);
                          } catch (oracle.cluster.util.NotExistsException e) {
                                Trace.out("Export " + expName + " have already been removed");
                           }

                          ImageFactory ifact = ImageFactory.getInstance(m_repository);
                          String imageName = wc.getImageName();
                          Trace.out("workingcopy's image name = " + imageName);

                          Image image = ifact.fetchImage(imageName);
                          imgHomePath = image.getHomePath();
                          Trace.out("image home path " + imgHomePath);
                          Trace.out("wc server path " + wc.getServerPath());
                          // The snapshot carrying the internal working-copy name is deleted from
                          // the ACFS that holds the image home.
                          AsmClusterFileSystem acfs = m_serverCommon.findACFS(imgHomePath);
                          m_serverCommon.deleteSnapShot(acfs, m_serverCommon.getInternalName(wcName, false));
                    }
                }
                // Returns the client's result, or the server-side add result when that add failed.
                return retVal;
             }

                // ghc not specified
                
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }
            
                // With no client named, storage is added on this server and the returned working
                // copy drives the rest.
                wc = m_serverCommon.addStorageForWC(params, args);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }

                // Additional steps to be performed in case of Local storage
                if (wc.getStorageType() == StorageType.LOCAL) {
                    // The extra LOCAL steps copy the server-side copy into the home path as the
                    // CRS user on this node.
                    SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
                    SoftwareHome swHome =
                    swfact.getSoftwareHome(imgType, plsnr);

                    Util util=new Util();
                    String swHomePath=util.getCRSHome();

                    String owner=util.getCRSUser();
                    String localNode=oracle.ops.mgmt.cluster.Cluster.getLocalNode();
                    String srcPath=wc.getServerPath();
                    String destPath=wc.getHomePath();

                 
                    // The user is re-read from the options, with USERNAME standing in, for
                    // shared-path detection.
                    user = argsMap.get(GridHomeOption.USER.toString());
                    if (user == null) {
                        user = paramsMap.
                                    get(InternalParameter.USERNAME.toString());
                    }
                    
                    String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                    
                    String effectiveUserClient = paramsMap.get(InternalParameter.EFFECTIVE_USER.toString());
                    String effectiveUser = null;
                    if (effectiveUserClient != null) {
                    	// Element 0 of the split client ID is the user that creates the PATH
                    	// directory.
                    	effectiveUser = m_serverCommon.splitClientID(effectiveUserClient)[0];
                    } else {
                    	Trace.out("effectiveUserClient cannot be null now");
                    }
                    
                    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                    if (mtPath != null) {
                        //
                        // if path doesn't exist, create it on all (h)ubs and (l)eafs
                        //
                        Trace.out("if not already exists, creating path " + mtPath
                            + " on ghs with user: " + effectiveUser);
                        dbHomeImpl.createDir(effectiveUser, mtPath);
                        Trace.out("Now, path exists on all nodes.");
                    }
                    
                    if (destPath != null) {
                        // The shared flag is stored on the working copy and written back to the
                        // repository before the copy.
                        boolean isShared = m_BcOp.isSharedPath(destPath, user);
                        Trace.out("isShared Path....." + isShared);
                        wc.setShared(isShared);
                        wcfact.updateWorkingCopy(wc);
                        Trace.out("update wc done");
                    }
                        
                    m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1252", false));

                    ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
                    // The local copy and owner bookkeeping run only when writeCkptStart returns
                    // FALSE, and the success checkpoint is written only after them.
                    ckptState = m_BcOp.writeCkptStart(params,args, ckptname);
      
                   if (ckptState.equals("FALSE")) {
                        // Copies from the server path to the home path, using the CRS home, this
                        // node and the CRS user.
                        swHome.scrapeHome(swHomePath,srcPath, destPath, localNode,owner);

                        try {
                            // Get users/wcowners details
                            String userName =
                                paramsMap.get(InternalParameter.USERNAME.
                                toString());
                            String userOpt =
                                argsMap.get(GridHomeOption.USER.toString());
                            String client =
                                paramsMap.get(InternalParameter.CLUSTERNAME.toString());

                            // Get addworkingcopy specific details
                            if (userOpt != null) {
                                // The owner's client ID comes from USER when given, and otherwise
                                // from USERNAME; the creator always comes from USERNAME.
                                user = m_serverCommon.getClientID(userOpt, client);
                            } else {
                              user = m_serverCommon.getClientID(userName, client);
                            }
                            String creator = m_serverCommon.getClientID(userName, clusterName);

                            wc.setCreator(creator);
                            wcfact.updateWorkingCopy(wc);

                            //when wc owner changes, changes the wc ACL also
                            if (!(wc.getOwner().getUserName().equals(user))) {
                                Trace.out("On rerun of the command, user@client changed.");
                                m_serverCommon.setACEListOfWC(wcName, user, creator);
                                m_serverCommon.setOwnerOfWC(wcName, user);
                            }

                        } catch (WorkingCopyException e) {
                            // Repository failures are rewrapped as OperationException, which the
                            // outer catch turns into exception output.
                            throw new OperationException(e);
                        } catch (ACEException e) {
                            throw new OperationException(e);
                        } catch (RepositoryException e) {
                            throw new OperationException(e);
                        }
                        m_BcOp.writeCkptSuc(params,args,ckptname);
                    }
                }

                Trace.out("Before provisioning home, wc home path is: " + wc.getHomePath());
                // Provisioning and the GH_WC_ADD success checkpoint apply to every storage type
                // added on this server.
                m_BcOp.provHome(params,args);
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                m_BcOp.writeCkptSuc(params,args,ckptname);

                // A cancel request that arrives during provisioning still returns the interruption
                // string instead of success.
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                     return ghopIntrupt;
                } else {
                     // generate succeess message and return
                     retVal = GridHomeActionResult.genSuccessOutput(new String[] {});

                     return retVal;
                }

            } catch (AdminHelperException e) {
                // Each checked failure on the server path becomes an exception output built from
                // its message.
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});

           } catch (oracle.cluster.util.NotExistsException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});

            } catch (oracle.ops.mgmt.cluster.ClusterException e) {
                Trace.out("ClusterException: " + e.getMessage());
                return GridHomeActionResult.
                        genExceptionOutput(new String[]{e.getMessage()});
            } catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (UtilException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (SoftwareModuleException e) {
                Trace.out("Operation Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (OperationException e) {
                Trace.out("Operation Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (WorkingCopyException e) {
               Trace.out("WorkingCopy Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
           } catch (RepositoryException e) {
               Trace.out("Repository Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (EntityNotExistsException e) {
               Trace.out("EntityNotExists Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (ImageException e) {
               Trace.out("Image Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (ACEException e) {
               Trace.out("ACE Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (SoftwareHomeException e) {
               Trace.out("SoftwareHome Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           }
        }
    }

  /**
   * Returns a two-element array: index 0 is the argument map and index 1 is the parameter map,
   * both with the defaults added.
   */
  private Map<String, String>[] setDefaultValuesArgs( String params,
    String args, GHOperationType.METHOD action ) throws OperationException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters( params );
    Map<String, String> argsMap = null;
    // The listener comes from the parameters, so those must be parsed before any default is
    // reported.
    ProgressListener plsnr = m_serverCommon.getPListener( paramsMap );
    // A bad argument string is rethrown as OperationException with the same message, so callers
    // see one exception type.
    try {
      argsMap = m_serverCommon.processArgs( args );
    } catch (InvalidActionArgumentException e) {
      Trace.out( "InvalidActionArgumentException: " + e.getMessage() );
      throw new OperationException( e.getMessage() );
    }

  // A missing option gives null here, and the null checks below treat null as "not given by the
  // user".
  String wcName = argsMap.get( GridHomeOption.WORKINGCOPY.toString() );
  String imageName = argsMap.get( GridHomeOption.IMAGE.toString() );
  String oracleBase = argsMap.get( GridHomeOption.ORACLEBASE.toString() );
  String path = argsMap.get( GridHomeOption.PATH.toString() );
  String dbName = argsMap.get( GridHomeOption.DBNAME.toString() );
  String dbType = argsMap.get( GridHomeOption.DBTYPE.toString() );
  String dbFile = argsMap.get( GridHomeOption.DBFILE.toString() );
  String storageType = argsMap.get( GridHomeOption.STORAGETYPE.toString() );
  String serverpool = argsMap.get( GridHomeOption.SERVERPOOL.toString() );
  String newpool = argsMap.get( GridHomeOption.NEWPOOL.toString() );
  String cardinality = argsMap.get( GridHomeOption.CARDINALITY.toString() );
  String user = argsMap.get( GridHomeOption.USER.toString() );
  String client = argsMap.get(GridHomeOption.CLIENT.toString());
  String node = argsMap.get(GridHomeOption.NODE.toString());
  String patchedwc = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());

  // appuser is not used here
  String appuser = paramsMap.get( InternalParameter.USERNAME.toString() );
  String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
  String versionStr = paramsMap.get(InternalParameter.DBSW_VER.toString());

  // Storage type and path defaulting happen only when a working copy is being added.
  if (action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY ))
  {
    // default Storage Type
    boolean isACFSConfiguredOnGHC = false;
    if (m_containerType == ContainerType.GHC)
    {
      // check to see if ACFS is configured
      try {
        // Only whether this call throws matters: a normal return means a disk group exists, and
        // NotExistsException means none does.
        m_ghc.diskGroup();
        isACFSConfiguredOnGHC = true;
        Trace.out("GHC is configured with disk group");
      } catch (NotExistsException e) {
        Trace.out("GHC is not configured with disk group");
      } catch (GridHomeClientException e) {
    	  Trace.out("Grid Home Client Exception: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
      }
    } else
    {
      // On a GHS the disk group is looked up in the repository record for the named client site,
      // and only when a client was given.
      if (client != null)
      {
        try
        {
          // Any lookup failure, including a client site not found, aborts the whole operation
          // instead of falling back to LOCAL.
          SiteFactory sfact = SiteFactory.getInstance( m_serverCommon.getRepository() );
          Site site = sfact.fetchSite( client );
          String dgName = site.getDiskGroupName();
          if (null != dgName)
          {
            isACFSConfiguredOnGHC = true;
            Trace.out("GHC is configured with disk group " + dgName);
          }          
        } catch (SiteException e)    {
          Trace.out( "SiteException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        } catch (RepositoryException e)    {
          Trace.out( "RepositoryException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        } catch (EntityNotExistsException e)    {
          Trace.out( "EntityNotExistsException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        }
      }
    }
        
    // The storage type is defaulted only when the working copy goes to a client: either this is a
    // GHC, or a GHS was given a client. A GHS provisioning for itself keeps a null storage type.
    if( storageType == null
        && (m_containerType == ContainerType.GHC 
          || (m_containerType == ContainerType.GHS && client != null))
          )
    {
      // RHP_MANAGED needs a disk group and no explicit path; for example, a client with a disk
      // group plus a user path still gets LOCAL.
      if (isACFSConfiguredOnGHC && path == null)
      {
        Trace.out( "ACFS is configured on GHC" );
        storageType = StorageType.RHP_MANAGED.toString();
      } else
      {
        Trace.out( "ACFS is not configured on GHC" );
        storageType = StorageType.LOCAL.toString();
      }
      // The local variable is updated too, so the path decision below sees the new default.
      argsMap.put( GridHomeOption.STORAGETYPE.toString(), storageType );
      Trace.out( "storageType is set to the following default value: " + storageType );
      m_serverCommon.writeMessage( plsnr,
          m_msgBndl.getMessage( "1288",  false,
                                new Object[]{GridHomeOption.STORAGETYPE.toString(), storageType} ));
    }

    // default Path
    if (oracleBase != null && path == null)
    {
      // check if target cluster is ghs or ghc
      boolean isTargetGhs = true;
      // target is ghc if ...
      if( m_containerType == ContainerType.GHC
            || (m_containerType == ContainerType.GHS && client != null))
      {
        // The target role decides which storage types need a path filled in.
        isTargetGhs = false;
        Trace.out("Target cluster is ghc.");
      }
      
      // check if storage type requires path
      boolean needDefaultPath = false;
      // On a GHS target only an explicit LOCAL storage type gets a default path. A null storage
      // type does not, because the step above never sets it for this case.
      if (isTargetGhs && storageType != null && 
          storageType.equals( StorageType.LOCAL.toString()))
      {
        needDefaultPath = true;
        Trace.out("Path needs to be set to a default value.");
      } else if (!isTargetGhs)
      {
        // On a client target, LOCAL, NFS and null get a default path, while any other type, such
        // as RHP_MANAGED, is left without one.
        if (storageType != null && !storageType.equals( StorageType.NFS.toString()))
        {
          if (storageType.equals( StorageType.LOCAL.toString()))
            needDefaultPath = true;
        } else
        {
          // NFS or unspecified storage type also gets a default path
          needDefaultPath = true;
          Trace.out("Path needs to be set to a default value.");
        }
      }
        
      if (needDefaultPath)
      {
        Trace.out("Setting path to default value for action: %s", action.toString());
        Trace.out("image version: " + versionStr);

        String fileSeparator = System.getProperty("file.separator");
        // For example, oracleBase "/u01/base" and working copy "wc1" give
        // "/u01/base/product/<DBSW_VER value>/wc1", with separators taken from the platform.
        String default_path = oracleBase + fileSeparator + "product"
                          + fileSeparator + versionStr + fileSeparator + wcName;
        argsMap.put( GridHomeOption.PATH.toString(), default_path );
        // Marks the path as filled in here rather than given by the user, for whatever reads the
        // returned parameter map.
        paramsMap.put( InternalParameter.DEFAULTORACLEHOMESET.toString(), "TRUE" );
        Trace.out( "Path is set to the following default value: " + default_path );
        m_serverCommon.writeMessage( plsnr, m_msgBndl.getMessage( "1288", false,
                                          new Object[]{GridHomeOption.PATH.toString(), default_path} ));
      }
    }
  } // end of ADD_WORKINGCOPY

  // set default values for dbType and dbFile
  // Currently default dbFile is only set for SIDB
  // if dbtype = sidb, set dbfile to oracleBase or wc base;
  // serverPool is not used for sidb. Ignore.   
  if( action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY ) && (dbName != null) && patchedwc == null 
      || action.equals( GHOperationType.METHOD.ADD_DATABASE ))
  {
    Trace.out("Setting default values for action: %s",
              action.toString());

    // A null database type becomes RAC, so the SIDB branch below runs only when SIDB was given
    // explicitly.
    if (dbType == null)
    {
      // dbType defaults to RAC
      dbType = DatabaseType.RAC.toString();
      argsMap.put( GridHomeOption.DBTYPE.toString(), DatabaseType.RAC.toString());
      Trace.out( "dbType is set to the following default value: " + dbType );
      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage( "1288", false,
                                        new Object[]{GridHomeOption.DBTYPE.toString(), DatabaseType.RAC.toString()} ));
    }

    if( dbFile == null )
    {
      // Only single-instance databases get a default data file location; for other types dbFile
      // stays unset.
      if( dbType.equals( DatabaseType.SIDB.toString() ) )
      {
        // for add_workingcopy, base is oracleBase.
        // for add_database, base is wc base.
        String dbFilePath = "";

        String fileSeparator = System.getProperty("file.separator");

        // For ADD_WORKINGCOPY the base is the option's Oracle base. If that is null, the path
        // stays empty and nothing is set.
        if (action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY )
            && oracleBase != null)
        {
          dbFilePath = oracleBase + fileSeparator
                                 + "oradata";
        } else if (action.equals( GHOperationType.METHOD.ADD_DATABASE ))
        {
          try
          {
            // on a GHC the working copy is fetched from the GHS
            if (m_containerType == ContainerType.GHC)
            {
              // A GHC has no local repository for working copies, so it asks the GHS; a null
              // result leaves the path empty.
              WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);
              if (wcInfo != null)
                dbFilePath = wcInfo.getOracleBase()
                          + fileSeparator
                          + "oradata";
            } else {
              // On a GHS the working copy is read from the repository, and its Oracle base is the
              // root for "oradata".
              WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance( m_repository );
              WorkingCopy wc = wcfact.fetchWorkingCopy( wcName );
              if (wc != null)
                dbFilePath = wc.getOBase() + fileSeparator + "oradata";
            }
          } catch (WorkingCopyException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of WorkingCopy Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          } catch (RepositoryException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of Repository Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          } catch (EntityNotExistsException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of EntityNotExists Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          }
        }

        // An empty path means no base could be found, so no default is set and nothing is
        // reported.
        if (dbFilePath.length() > 0)
        {
          argsMap.put( GridHomeOption.DBFILE.toString(), dbFilePath );
          // Records that the data file location was filled in here, like the path flag above.
          paramsMap.put( InternalParameter.DEFAULTDBFILESET.toString(), "TRUE" );
          Trace.out( "dbFile is set to the following default value: " + dbFilePath );
          m_serverCommon.writeMessage( plsnr, m_msgBndl.getMessage( "1288", false,
                                          new Object[]{GridHomeOption.DBFILE.toString(), dbFilePath} ));
        }
      } else
      {
        Trace.out("Should never come here: dbFile is null and dbType is not SINGLE.");
      }
    }
  }

  Trace.out( "The args including the default values are: " + argsMap.toString());
  // Arrays of a generic type cannot be created directly, so a raw Map array holds the two maps in
  // a fixed order.
  Map<String, String>[] ret = new Map[] { argsMap, paramsMap};
  return ret;
  } // end of setDefaultValuesArgs


  /**
   * Shares the add path with a flag set to true, so patching reuses the working copy creation
   * logic.
   */
  public String  patchWorkingCopy( String params, String args) throws GHException
  {
    boolean ispatch = true;
    return addWorkingCopy(params, args, ispatch);
  }

  /**
   * Both checks throw on the first failure, and the site check runs first.
   */
  private void validateDBArgs( String wcName, String wcSite, String clusterName, ImageType wcImageType ) throws OperationException
  {
    Trace.out("Verifying wc site is same as cluster where db is creating");

    // fail add database if the site is different from cluster name
    if (!wcSite.equals(clusterName))
    {
      // The working copy's site must equal the cluster name exactly; matching is case-sensitive,
      // and a null wcSite would throw NullPointerException.
      String errmsg = m_msgBndl.getMessage("1191", true, new Object[]{wcName, clusterName});
      throw new OperationException(errmsg);
    }

    Trace.out("Verifying wc image is type is SOFTWARE when db is creating");
    // fail add database if the image is type SOFTWARE
    if (wcImageType == ImageType.SOFTWARE)
    {
      // A working copy from a SOFTWARE image is rejected as a database host, and the message names
      // the image type.
      String errmsg = m_msgBndl.getMessage("1189", true, new Object[]{wcImageType.toString()});
      throw new OperationException(errmsg);
    }
  }
    
    /**
     * This is the entry point for all Add Database Operation.
     * @param params
     * All the parameters specific to a particular Grid home like UUID of the holder of the home, Hold Type etc.
     * @param args
     * All the arguments required to Add Database. This includes Working Copy Name, Operation to be executed, 
     *        Database Name, Operation to be executed etc.
     * @return
     * The result of Add Database Operation in the form of Grid Home Action Result
     * @throws GHException
     */
    @Override
    public String addDatabase(String params , String args) throws GHException
    {
    	// gateOperation returns a result string; when it is not a success, that exact string is
    	// returned to the caller.
    	String ret = gateOperation(params,args);
    	Trace.out("Return value from gateOperation: "+ret);
    	GridHomeActionResult result;
    	boolean isACFS = false;
    	try
        {
              // If the gate result cannot be parsed, its parse error is reported as exception
              // output rather than thrown.
              result = new GridHomeActionResult(ret);
        }
    	catch (GridHomeActionException e) {
    		Trace.out("GridHomeActionException: "+e.getMessage());
    		return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    	}
        if(!result.isSuccess())
        	return ret;
    	/*
    	 * Add parameter to know if this API was invoked from add database or not.
    	 */
    	Map<String,String> paramsMap = m_serverCommon.processParameters(params);
    	// The flag is put into the map and params is re-serialised at once, so every later
    	// consumer of params sees IS_ADD_DB=TRUE.
    	paramsMap.put(InternalParameter.IS_ADD_DB.toString(),"TRUE");
    	params = paramsMap.toString();
    	String retVal = null;
    	Trace.out("Running add database operation");
    	Map<String,String> argsMap = null;
		try
		{
			// An argument string that cannot be parsed ends the operation with exception output
			// before anything is registered for cancellation.
			argsMap = m_serverCommon.processArgs(args);
		}
    	catch(InvalidActionArgumentException e)
    	{
    		Trace.out("InvalidActionArgumentException: "+e.getMessage());
    		return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    	}
    	String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    	String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
		String dbName = argsMap.get(GridHomeOption.DBNAME.toString());
		String dbtmpl = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
		String isTmplImgComp = null;
		String tmplImgPath = null;
		String imVerStr = "";
		/*
		 * A db template with a path is given as <image_name>:<template_path>.
		 * Split it here so that the image and the path can be checked.
		 */
		String[] tmpArray = null;
		// Example: "img1:tmpl/x.dbc" splits into two parts, image "img1" and path "tmpl/x.dbc".
		// "a:b:c" gives three parts and "img1:" gives one, because split drops trailing empty
		// strings. Later steps act only on exactly two parts, so those two forms skip template
		// handling.
		if(dbtmpl != null && dbtmpl.contains(":"))
			tmpArray = dbtmpl.split(":");
		 /*
         * get ghop UID from parameters
         */
        String ghopIntrupt = null;
        String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..."+uidstr);
        // parseInt is outside any try block here, so a missing or non-numeric GHOP_UID throws
        // NumberFormatException out of addDatabase.
        Integer ghuid = Integer.parseInt(uidstr);  
        Trace.out("GHUID is...."+ghuid);
    	// The UID is registered before the first checkAndInterrupt. A non-null result from that
    	// check is a ready-made result string and is returned as is.
    	m_CancelOp.insertIntoCancelTable(ghuid);
    	try
		{
			ghopIntrupt  =checkAndInterrupt(ghuid);
			if (ghopIntrupt != null) {
				Trace.out("INterrrupted...");
				return ghopIntrupt;
			}
			// Checks that the caller may run ADD_DB on a WORKINGCOPY holder; the returned string
			// is parsed and any non-success is returned unchanged.
			retVal = validateUserPrivsForGHC(params, args, OperationAccess.OperationType.ADD_DB.toString(),HolderType.WORKINGCOPY.toString());
			result = new GridHomeActionResult(retVal);
			if(!result.isSuccess())
				return retVal;
			// A second interrupt check after the privilege check stops the operation before any
			// working copy lookup or provisioning starts.
			ghopIntrupt  =checkAndInterrupt(ghuid);
			if (ghopIntrupt != null) {
				Trace.out("INterrrupted...");
				return ghopIntrupt;
			}
		}
		catch (GHException e) {
			Trace.out("GHException "+e.getMessage());
			return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		}
		catch(OperationException e)
		{
			Trace.out("OperationException "+e.getMessage());
			return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
		}
		catch (GridHomeActionException e) {
			Trace.out("GridHomeActionException "+e.getMessage());
			return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
		}
		/*
		 * If it is running on GHC
		 * Ask GHS for the working copy and image details. wcName is known.	 
		 */
		if ( m_containerType == ContainerType.GHC )
		{
		  // GHC branch: the working copy and images live on the server, so their details are
		  // fetched remotely and copied into params before validation.
		  try {
			  	boolean isValiddbTmplPath = false;
			  	/*
				 * Find out if db template path exists.
				 */
				 if (tmpArray != null && tmpArray.length == 2) {
					// Only a two-part template reaches here. TMPLPATH carries the whole image:path
					// text, and the server's answer about image tmpArray[0] supplies both its
					// completeness and whether the template path exists.
					paramsMap.put(InternalParameter.TMPLPATH.toString(),dbtmpl);
					params = paramsMap.toString();
					ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args,tmpArray[0]);
					isTmplImgComp = (imgInfo.isComplete()) ? "TRUE":"FALSE";
					isValiddbTmplPath = imgInfo.isValiddbtempl();
				 }
				Trace.out("Is db template path exists...."+isValiddbTmplPath);
			  	// Without a usable template the path flag is FALSE and TMPL_IMG_COMP is stored as
			  	// null, because isTmplImgComp was never assigned.
			  	paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(), (isValiddbTmplPath)?"TRUE":"FALSE");
				paramsMap.put(InternalParameter.TMPL_IMG_COMP.toString(), isTmplImgComp);
			  	params = paramsMap.toString();
				// Sent with params that already carry the template flags, so the server sees them
				// while answering.
				WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params,args,wcName);
				String wcImgName = wcInfo.getImageName(); 
				String stTypeStr = wcInfo.getStorageType();
				String wcSite = wcInfo.getSiteName();
				String wcUser = parseUser(wcInfo.getUserName());
				String wcImgTypeStr = wcInfo.getImageType();
				ImageType wcImgType = ImageType.getEnumMember(wcImgTypeStr);
				StorageType stType = StorageType.getEnumMember(stTypeStr);
				// Both NFS and RHP_MANAGED storage set IS_ACFS to TRUE; other storage types leave
				// it FALSE.
				if (stType == StorageType.NFS || stType == StorageType.RHP_MANAGED) 
				  isACFS = true;
				imVerStr = wcInfo.getVersion();
				paramsMap.put(InternalParameter.DBSW_VER.toString(),imVerStr);
				// EFFECTIVE_USER combines the working copy owner and its site through getClientID,
				// so later steps act for the owner at that site.
				paramsMap.put(InternalParameter.EFFECTIVE_USER.toString(),ServerCommon.getClientID(wcUser, wcSite));
				paramsMap.put(InternalParameter.WC_OWNER.toString(),wcUser);
				paramsMap.put(InternalParameter.IS_ACFS.toString(),(isACFS)?"TRUE":"FALSE");
				params=paramsMap.toString();
				Trace.out("WC NAME is....."+wcName);
				Trace.out("WC OWNER is....."+wcUser);
				Trace.out("WC SITE is....."+wcSite);
				Trace.out("CLUSTERNAME is...."+clusterName);
				Trace.out("WC IMAGE TYPE is..."+wcImgType.toString());
				// Names and image type are validated first, then the full argument set against the
				// working copy using params with the new entries.
				validateDBArgs(wcName, wcSite, clusterName, wcImgType);
				Trace.out("Before validating args for wc");
				validateArgsForWC(params,args);
				ImageInfo imgInfo = null;
				String homePath = wcInfo.getHomePath();
				/*
				 * Do checkPrereq bugs if it is DB image.
				 */
				if(wcImgType == ImageType.ORACLEDBSOFTWARE)
				{
					// Prerequisite bugs are checked first against the image's bug numbers from the
					// server. If that throws SoftwareHomeException, the check is repeated with the
					// working copy's own bug list. A second failure reaches the
					// SoftwareHomeException catch below.
					OracleDBHomeImpl dbHomeImpl =  new OracleDBHomeImpl();
					imgInfo =fetchImageInfoFromGHSToGHC(params,args,wcImgName); 
					String imgBugNumbers = imgInfo.getImgBugNumbers();
					try
					{
						dbHomeImpl.checkPrereqBugs(imVerStr, imgBugNumbers, homePath, dbName);
					}
					catch(SoftwareHomeException e)
					{
						String wcBugNumbers = "";
						String ghsName =m_ghc.getServerClusterName();
						Version imVer = Version.getVersion(imVerStr);
						// The working copy bug list comes from the server's answer when the copy
						// sits on the server cluster. It is read from the home directly when the
						// copy sits on this cluster. Otherwise it is requested from the copy's
						// site, with DB_HOME added to params.
						if(wcSite.equals(ghsName))
							 wcBugNumbers = wcInfo.getWCBugNumbers();
						else if(wcSite.equals(clusterName))
							wcBugNumbers = dbHomeImpl.getBugNumbers(homePath, imVer, wcUser);
						else
						{
							paramsMap.put(InternalParameter.DB_HOME.toString(),homePath);
							params = paramsMap.toString();
							wcBugNumbers = getWCbugsFromRHPC(params,args,wcSite);
						}
						dbHomeImpl.checkPrereqBugs(imVerStr, wcBugNumbers, homePath, dbName);
					}
				}
				Trace.out("Before setting default values for args: "+args);
				// Element 0 holds the completed arguments and element 1 the completed parameters;
				// both strings are rebuilt so provisioning uses the defaults.
				Map<String,String>[] returnValue = setDefaultValuesArgs(params,args,GHOperationType.METHOD.ADD_DATABASE);
				argsMap = returnValue[0];
				paramsMap = returnValue[1];
				args = argsMap.toString();
				params = paramsMap.toString();
				Trace.out("After setting default values for args: "+args);
				/*
				 * For NFS storage, make sure the file system is running and mount the NFS.
				 * After mounting do provisioning
				 */
				if (stType == StorageType.NFS) 
				{
					// Image info is fetched again with the defaulted params. A stopped file system
					// returns message PrGo-1267 filled with dbName, wcName, the file system name
					// and the volume device, and no mount is attempted.
					imgInfo =fetchImageInfoFromGHSToGHC(params,args,wcImgName);
					if(!imgInfo.isFSRunning())
					{
						String volDev = imgInfo.getFSvolDev();
						String acfsName = imgInfo.getFSname();
						String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
						String output = GridHomeActionResult.generateOutput("PrGo", "1267", true, new String[]{dbName, wcName, acfsName, volDev});
						return status + output;
					}
					
					String mtPath = wcInfo.getMountPath();
					// Reached only when the file system is running; NFS is started on the working
					// copy's mount path before provisioning.
					m_BcOp.startNFS(mtPath);
				}
				else if (stType == StorageType.RHP_MANAGED)
				{
					// A non-null result means the ACFS check failed and that result string is
					// returned; null lets provisioning continue.
					retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
					if (retVal != null)
						return retVal;
				}
				
				// Success is reported only if provHome returns normally; its exceptions are turned
				// into exception output by the catches below.
				m_BcOp.provHome(params,args,true);
				return GridHomeActionResult.genSuccessOutput(new String[0]);
		    }
		    catch(ConfigurationException e)
		    {
		     	// Each catch logs the message and returns it as exception output, so callers
		     	// always receive a result string for these failures.
		     	Trace.out("ConfigurationException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
		    } 
		    catch (SoftwareHomeException e)
		    {
		    	Trace.out("SoftwareHomeException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		    }
		    catch (OperationException e)
		    {
		    	Trace.out("OperationException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		    }
		    catch (ImageException e)
		    {
		    	Trace.out("Image Exception: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		    }
		    catch (GridHomeClientException e)
		    {
		    	Trace.out("GridHomeClientException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		    }
			catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
			}
			catch(GHValidationException e) {
				Trace.out("GHValidationException ..."+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
		 		  
		}
		else
		{
		/*
		 * If it is running on GHS
		 * Then get all the information from the repository
		 */
			try
			{
				// GHS branch: working copy and image come straight from the repository. A missing
				// entity surfaces as EntityNotExistsException, WorkingCopyException or
				// ImageException in the catches below.
				WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
			    ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
				WorkingCopy swc = wcfact.fetchWorkingCopy(wcName);
				String imageName = swc.getImageName();
				Image img = ifact.fetchImage(imageName);
				String wcSiteName = swc.getSiteName();
				// The local cluster name decides the path. A working copy on another site is
				// provisioned by forwarding, one on this cluster by provisioning here.
				String ghsClusterName = new ClusterUtil().getClusterName();
				StorageType stType = swc.getStorageType();
				ImageType wcImgType  = img.getImageType();
				
				// For a remote site, CLIENT is set to the site and clusterName is replaced by it,
				// so validateDBArgs below compares the site with itself.
				if(!ghsClusterName.equals(wcSiteName))
				{
						/*
						 * The clustername and site name is not same. 
						 * So this is going to be executed on RHPC
						 */	
					    argsMap.put(GridHomeOption.CLIENT.toString(),wcSiteName); 
						args = argsMap.toString();
						clusterName=wcSiteName;
				}
				if(tmpArray != null && tmpArray.length == 2)
				{
					// CLIENT is non-null either because the caller supplied it or because the
					// remote-site step above set it.
					String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
					Image tmpImage = ifact.fetchImage(tmpArray[0]);
					isTmplImgComp = (tmpImage.isComplete()) ? "TRUE":"FALSE";
					tmplImgPath = tmpImage.getHomePath();
					if(ghcName != null)
					{
						Trace.out("Remote provisioning, validating db template path...");
						boolean isValiddbTmplPath = false;
						// Example: image home "/homes/img1" and path "tmpl/x.dbc" give
						// "/homes/img1/tmpl/x.dbc"; the flag is TRUE only if that file exists on
						// this host.
						String tmplpath = tmplImgPath+File.separator+tmpArray[1];
						File tmplFile = new File(tmplpath);
						if(tmplFile.exists())
						{
							isValiddbTmplPath = true;
							Trace.out("Template file path "+tmplpath+" exists");
						}
						paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(), (isValiddbTmplPath)?"TRUE":"FALSE");
					}
					else
					{
					  Trace.out("Add database on GHS....");
					  // For local provisioning the image home path is passed on instead, so the
					  // template can be resolved where provisioning runs.
					  paramsMap.put(InternalParameter.TMPL_IMG_PATH.toString(), tmplImgPath);
					}
					
					paramsMap.put(InternalParameter.TMPL_IMG_COMP.toString(), isTmplImgComp);
				}			
				if(swc.isOnACFS())
					isACFS = true;
				String wcUser = parseUser(swc.getOwner().getUserName());
				Version ver = img.getdbswVersion();
				// An image without a database software version leaves imVerStr as the empty
				// string, which is what DBSW_VER and the bug checks then receive.
				if(ver != null)
					imVerStr = ver.toString4();
				Trace.out("Image version is..."+imVerStr);
				paramsMap.put(InternalParameter.DBSW_VER.toString(),imVerStr);
				paramsMap.put(InternalParameter.EFFECTIVE_USER.toString(),ServerCommon.getClientID(wcUser, wcSiteName));
				paramsMap.put(InternalParameter.WC_OWNER.toString(),wcUser);
				paramsMap.put(InternalParameter.IS_ACFS.toString(),(isACFS)?"TRUE":"FALSE");
				params=paramsMap.toString();
				Trace.out("WC NAME is....."+wcName);
				Trace.out("WC OWNER is....."+wcUser);
				Trace.out("WC SITE is....."+wcSiteName);
				Trace.out("CLUSTERNAME is...."+clusterName);
				Trace.out("WC IMAGE TYPE is..."+wcImgType.toString());
				validateDBArgs(wcName, wcSiteName, clusterName, wcImgType);
				validateArgsForWC(params,args);
				if(wcImgType == ImageType.ORACLEDBSOFTWARE)
				{
					OracleDBHomeImpl dbHomeImpl =  new OracleDBHomeImpl();
					// Same two-step bug check as the GHC branch, but the image bug list comes from
					// the repository image and is joined into one string.
					String imgBugNumbers = list2String(img.getBugNumbersList());
					String homePath = swc.getHomePath();
					try
					{
						dbHomeImpl.checkPrereqBugs(imVerStr, imgBugNumbers, homePath, dbName);
					}
					catch(SoftwareHomeException e)
					{
						Version imVer = img.getdbswVersion();
						String wcBugNumbers = "";
						// The working copy bug list is read from the home when the copy is on this
						// cluster; otherwise it is requested from its site with DB_HOME added.
						if(wcSiteName.equals(ghsClusterName))
							wcBugNumbers = dbHomeImpl.getBugNumbers(homePath, imVer, wcUser);
						else
						{
							paramsMap.put(InternalParameter.DB_HOME.toString(),homePath);
							params = paramsMap.toString();
							wcBugNumbers = getWCbugsFromRHPC(params,args,wcSiteName);
						}
						dbHomeImpl.checkPrereqBugs(imVerStr, wcBugNumbers, homePath, dbName);
					}
				}
				Trace.out("Before setting default values for args: "+args);
				Map<String,String>[] returnValue = setDefaultValuesArgs(params,args,GHOperationType.METHOD.ADD_DATABASE);
				argsMap = returnValue[0];
				paramsMap = returnValue[1];
				args = argsMap.toString();
				params = paramsMap.toString();
				Trace.out("After setting default values for args: "+args);
				// Remote provisioning: for NFS storage the working copy's internal name is
				// exported first. Mount path, storage type, source home and client ACFS state then
				// go into the parameters for the client.
				if(!ghsClusterName.equals(wcSiteName))
				{
					if(stType == StorageType.NFS)
					{
						String expName = ServerCommon.getInternalName(wcName, false);
						m_BcOp.startExportFS(expName);
					}
					paramsMap.put(InternalParameter.MOUNT_PATH.toString(),swc.getMntPath());
					paramsMap.put(InternalParameter.STORAGE_TYPE.toString(),swc.getStorageType().toString());
					paramsMap.put(InternalParameter.SRCHOME.toString(),swc.getHomePath());
					String isLocalACFSstr = null;
					isLocalACFSstr = swc.isClientOnACFS() ? "TRUE":"FALSE";
					paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(),isLocalACFSstr);
					/*
					 * Connect to RHPClient
					 */
					Trace.out("Remote provisioning Connecting to GHC");
					// The new parameters are sent as paramsMap.toString() directly, since params
					// itself was not rebuilt after these puts.
					ClientProxy proxy = connectGHC(wcSiteName);
					/*
					 * Invoke addDatabase on RHPClient.
					 */
					retVal = proxy.invokeAction(ClientProxy.ClientMethod.ADD_DATABASE.toString(),
								new Object[] {paramsMap.toString(), args},
								new String[] { "java.lang.String", "java.lang.String"});
					// The client's own result string is returned unchanged, whether success or
					// failure.
					proxy.close();
					return retVal;
				}
				else
				{
					if(stType == StorageType.NFS)
					{
						// Local NFS storage must have its ACFS running; a non-null result is the
						// failure string to return.
						retVal = m_BcOp.checkACFSRunning(swc.getHomePath(), dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
						if (retVal != null)
							return retVal;
					}
					m_BcOp.provHome(params, args, true);
					retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
					return retVal;
				}
			}
			catch(OSUserException e)
			{
				// This result string is assembled by hand from STATUS and OUTPUT tags and is not
				// traced, unlike the other catches.
				return "<STATUS>"+GridHomeActionResult.ActionStatus.EXCEPTION.toString()+"</STATUS>"+"<OUTPUT>"+e.getMessage() +"</OUTPUT>";
			}
			catch (SoftwareHomeException e) {
				// The remaining catches log the message and return it as exception output,
				// matching the GHC branch's handling.
				Trace.out("SoftwareHomeException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch(OperationException e)
			{
				Trace.out("OperationException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch (ImageException e)
			{
				Trace.out("Image Exception: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch(WorkingCopyException e) {
				Trace.out("WorkingCopyException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch (RepositoryException e)
			{
				Trace.out("RepositoryException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch(EntityNotExistsException e)
			{
				Trace.out("EntityNotExistsException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
			catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException: "+e.getMessage());
				return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
			}
		    catch (GridHomeClientException e)
		    {
		    	Trace.out("GridHomeClientException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
		    }
		    catch (ClusterUtilException e)
			{
		    	Trace.out("ClusterUtilException: "+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
		    catch(GHValidationException e)
			{
		    	Trace.out("GHValidationException ..."+e.getMessage());
		    	return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			}
		}//end else
    }
  
  /**
   * Moves a database, or every database, from a source home (a named source working copy, or an
   * unmanaged home path when OLDWORKINGCOPY is absent) into the working copy named by
   * NEWWORKINGCOPY, creating that copy from the IMAGE option when it does not yet exist. params
   * and args are serialized maps that m_serverCommon parses. Validation failures and caught
   * exceptions come back as exception result strings. A remote move on a GHC site returns the
   * client's own result, and every other completed path ends in an empty success output.
   */
  @Override
  public String moveDatabase(String params, String args)
    throws GHException
  {

    // gateOperation runs on the raw strings before anything else. A result that does not parse, or
    // parses as a failure, is returned at once, so a gated call never reaches the cancel table,
    // the privilege check or any lookup.
    String ret = gateOperation(params, args);
    
    //Result message returned from gateOperation
    Trace.out("Return value from gateOperation: " + ret);
    // Passed as true to addWorkingCopy whenever the destination copy has to be created here,
    // unlike the public two-argument addWorkingCopy, which passes false.
    boolean ispatch = true;
    GridHomeActionResult result;
    try
    {
      // The gate's text is parsed into a result object; a parse failure becomes an exception
      // output carrying the parser's message, so callers always get a result string.
      result = new GridHomeActionResult(ret);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    if (!result.isSuccess())
    {
      return ret;
    }
    
    //Defining variables
    String srcHome = null;
    String srcHomeUsr = null;
    String dstHome = null;
    String retVal = null;
    // Versions start as empty strings rather than null, so when an image reports no dbsw version
    // the empty string is what valImgver and the traces receive.
    String srcVer = "";
    String dstVer = "";
    String srcUser = null;
    String dstUser = null;
    String dstsiteName = null;
    String wcbase = null;
    Map<String, String> retArgs = null;

    // Parses params once; the progress listener and the default source site (the cluster name)
    // both come from this map, and later steps add internal keys to it before sending it to
    // clients.
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
    String srcsiteName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    // Default source image type, kept for unmanaged homes, where no working copy exists to report
    // an image type; a managed source overwrites it with its image's type.
    String srcImgtype = ImageType.ORACLEDBSOFTWARE.toString();
    String srcImgName = null;
    String dstImgtype = null;
    String srcStTypeStr = null;
    String dstStTypeStr = null;
    // An unmanaged source keeps LOCAL storage, since only a source working copy reports another
    // storage type.
    StorageType srcStType = StorageType.LOCAL;
    StorageType dstStType = null;
    boolean isSrcLocalACFS = false;
	 // Source and destination start as shared; each becomes false only when a lookup reports
	 // "FALSE" or isShared() returns false for LOCAL storage.
	 boolean isSrcShared = true;
    boolean isDstShared = true;
    String dstHomeOwner=null;
    // Cleared only when no source working copy name is given; valWcSharedness receives it so it
    // can tell a managed source from an unmanaged one.
    boolean isManagedHome = true;
    
    Trace.out("Running move database operation");

    // process the operation specific arguments
    Map<String, String> argsMap = null;
    try
    {
      // Option names and values come from the parsed args; malformed args end the call with an
      // exception output before any UID or cancel work is done.
      argsMap = m_serverCommon.processArgs(args);
    }
    catch(InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    String ghopIntrupt = null;      
    //Operation UID from the parameters.
    String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString());   

    Trace.out("UID STR is..."+uidstr);
    // The UID must be a decimal integer; if it is missing or non-numeric, parseInt throws
    // NumberFormatException, and none of the catches in this method handle that.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...."+ghuid);

    //Register the operation for cancellation before checking for interruption.
    m_CancelOp.insertIntoCancelTable(ghuid);

    // Interruption is checked twice, before and after the privilege check, so a cancel that
    // arrives while the privileges are being validated is still honoured before any remote work
    // starts.
    try
    {
      //Returns a result if the operation has been interrupted.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
          Trace.out("INterrrupted...");     
          return ghopIntrupt; 
      }

      // Checks the caller's rights for a MOVE_DB operation on a WORKINGCOPY holder; a non-success
      // result is returned to the caller unchanged.
      retVal = validateUserPrivsForGHC(params, args,
                         OperationAccess.OperationType.MOVE_DB.toString(), HolderType.WORKINGCOPY.toString());
      result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        return retVal;
      }
      
      // Second interruption check, after the privilege check; a non-null value is the result the
      // interrupted operation reports.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
          Trace.out("INterrrupted...");     
          return ghopIntrupt; 
      }
    }
    catch (GHException e)
    {
      Trace.out("GHException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (OperationException e)
    {
      Trace.out("OperationException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }

    //Collecting inputs values from client...
    String srcHomePath = argsMap.get(GridHomeOption.SOURCEHOME_PATH.toString());
    // dstImgName and pwcPath may be given only when the patched copy does not exist yet; when it
    // already exists they are rejected further down.
    String dstImgName = argsMap.get(GridHomeOption.IMAGE.toString());
    String pwcPath = argsMap.get(GridHomeOption.PATH.toString());
    String swcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());
    String nonRolling = argsMap.get(GridHomeOption.NONROLLING.toString());
    // Copies the NEWWORKINGCOPY value into the WORKINGCOPY key, so helpers that receive args see
    // the patched copy's name there; wcName on the next line therefore always equals pwcName.
    argsMap.put(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String oraBase = argsMap.get(GridHomeOption.ORACLEBASE.toString());
    String client = argsMap.get(GridHomeOption.CLIENT.toString());
    // args is rebuilt from argsMap after each change, so the string handed to proxies and helpers
    // carries the latest puts; the same rebuild recurs before each later call that receives args.
    args = argsMap.toString();
    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

    Trace.out("source workingcopy name is " + swcName);
    Trace.out("target workingcopy name is " + pwcName);
    Trace.out("workingcopy name is " + wcName);
    Trace.out("move database command issued on cluster " + clusterName);

    /*
     * if swcName has NULL value then sourceHome is now referred as
     * unmanaged home
     */
    if (swcName == null)
    {
      isManagedHome = false;
    }
    // Using one name for both source and target is rejected before any remote call; the check is
    // skipped for an unmanaged source, where swcName is null.
    if ((swcName != null) && swcName.equals(pwcName))
    {
      String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output = GridHomeActionResult.generateOutput("PrGo",
                                                          "1161",
                                                          true, new String[] {});
      return status + output;
    }

    // GHC branch: this container has no repository of its own, so working copy and image facts
    // come from the server through FETCH_WC_INFO and FETCH_IMG_INFO calls.
    if(m_containerType == ContainerType.GHC) 
    {
      Trace.out("performing GHS actions to get working copy info");
      try
      {
        if (swcName != null)
        {
          // Asks the server for the source copy's details; the copy must exist and its isComplete
          // value must be exactly "TRUE", otherwise the server's reply is returned as the result.
          ServerProxy proxy = connect();
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                           new Object[]{params, args,swcName},
                                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
          result = new GridHomeActionResult(retVal);
          retArgs = result.getReturnValues();
          String isWCComp = retArgs.get("isComplete");
          Trace.out("source wc status " + isWCComp);
          if (!result.isSuccess() || !isWCComp.equals("TRUE"))
          {
            return retVal;
          }
          Trace.out("source workingcopy is complete");
          
          srcHome = retArgs.get("homePath");
          srcsiteName = retArgs.get("siteName");
          srcVer = retArgs.get("wcver");
          srcUser = retArgs.get("uname");          
          wcbase = retArgs.get("obase");
          srcImgtype = retArgs.get("imageType");
          srcImgName = retArgs.get("imageName");

          srcStTypeStr = retArgs.get("storageType");
          // The storage type text from the server must name a StorageType constant, otherwise
          // EnumConstNotFoundException is thrown.
          srcStType = StorageType.getEnumMember(srcStTypeStr);
          isSrcLocalACFS = retArgs.get("localACFS").equals("TRUE");
          // localShared is read only for LOCAL storage; for any other storage type isSrcShared
          // stays true.
          if (srcStType == StorageType.LOCAL)
          {
            isSrcShared = retArgs.get("localShared").equals("TRUE");
          }

          // valProv checks the source version together with the NONROLLING option, and
          // validateSrcimgtype checks the source image type; their failures are thrown into the
          // catches below.
          valProv(srcVer, nonRolling);
          validateSrcimgtype(srcImgtype);
          // A source copy may be moved from a GHC only when its site is the cluster that issued
          // the command; otherwise the result names that cluster.
          if (!clusterName.equals(srcsiteName))
          {
            Trace.out("working copy is not created from client " + clusterName);
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", 
                                                                "1151",
                                                                true, new String[] {clusterName});
            return status + output;
          }

          // The source copy's ORACLEBASE value, its site as CLIENT and its bare user name are
          // written into args, so a patched copy created later inherits the same base, client and
          // owner.
          argsMap.put(GridHomeOption.ORACLEBASE.toString(), wcbase);
          argsMap.put(GridHomeOption.CLIENT.toString(), srcsiteName);
          // srcUser is a client ID; element 0 of its split is the bare user name, and that user
          // also becomes the owner passed to the move.
          String[] userarr = ServerCommon.splitClientID(srcUser);
          argsMap.put(GridHomeOption.USER.toString(), userarr[0]);
         
          //assigning src workingcopy user's name to dstHomeOwner...
          dstHomeOwner = userarr[0];
        }
        else
        {
          //It is a unmanaged home...
          srcHome = srcHomePath;

          Trace.out("It is a unmanaged home..."+srcHome);
          
          //Fetching source home (GHC) information.
          Map<String, String> srcInfo =  m_BcOp.fetchSRCHomeInfo(srcHome);
          
          srcVer = srcInfo.get("srcHomeVer");
          Trace.out("Unmanaged home version is..."+srcVer);
          
          srcHomeUsr = srcInfo.get("srcHomeUser");
          Trace.out("Unmanaged home user is..."+srcHomeUsr);
          
          //Initializing to dest owner home user...          
          dstHomeOwner = srcHomeUsr;
          Trace.out("Unmanaged home user is..."+dstHomeOwner);        
          
          // Builds a client ID from the home owner and this cluster, so the source user has the
          // same form as the destination user when valWcuser compares them.
          srcUser = ServerCommon.getClientID(srcHomeUsr, clusterName);
          Trace.out("Source user name is...."+srcUser);
          
          String isSharedPath = srcInfo.get("srcHomeShared");
          Trace.out("Unmanaged home is shared path..."+isSharedPath);
          // Only the exact text "FALSE" marks the home as not shared; any other value leaves
          // isSrcShared true.
          if (isSharedPath.equals("FALSE"))
            isSrcShared = false;
          Trace.out("Unmanaged home is shared path..."+Boolean.toString(isSrcShared));
          
          argsMap.put(GridHomeOption.USER.toString(), srcHomeUsr);                    
        }

        Trace.out("Source home is...."+srcHome);
        Trace.out("Source image type is...."+srcImgtype);
        
        // The software home for the source image type is cast to OracleDBHome, so the factory is
        // expected to return that kind of home for a database image.
        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        ImageType sImgType =  ImageType.getEnumMember(srcImgtype);        
        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
        OracleDBHome dbHome = (OracleDBHome) swHome;        
        
        // With a named database, only that database must belong to the source home; without one,
        // validateWcHasDb checks the home as a whole.
        if (dbName != null)
        {
          boolean isDbExistonWC = dbHome.isDBBelongsToDBHome(srcHome, dbName);
          if (!isDbExistonWC)
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            // The second message argument names the source working copy, or the home path when the
            // source is unmanaged.
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1190",
                                                                true, new String[] {dbName, swcName != null? swcName:srcHome });
            return status + output;
          }
        }
        else
        {
          validateWcHasDb (params, args, srcHome);
        }
        
        args = argsMap.toString();

        // Looks up the patched copy. A complete copy is reused after validation; a not-found reply
        // or an incomplete copy leads to creation; any other failure is returned.
        ServerProxy proxy = connect();
        retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                         new Object[]{params, args, pwcName},
                                         new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
        result = new GridHomeActionResult(retVal);
        retArgs = result.getReturnValues();
        Trace.out("pwc fetch retval is " + retVal);
        // If pwc is defined...
        if (result.isSuccess() && retArgs.get("isComplete").equals("TRUE"))
        {
          // Reusing an existing patched copy forbids the path, image and ORACLEBASE options, since
          // those only shape a copy that is about to be created.
          if (null != pwcPath || null != dstImgName)
            throw new OperationException(m_msgBndl.getMessage("1299", true));

          if (oraBase != null)
          {
            String errmsg = m_msgBndl.getMessage("1309", true, new Object[]{pwcName});
            throw new OperationException(errmsg);
          }
          
          // Target working copy exists, populating the destination details into various variables...
          dstHome = retArgs.get("homePath");
          dstsiteName = retArgs.get("siteName");
          dstVer = retArgs.get("wcver");
          dstUser = retArgs.get("uname");
          dstImgtype = retArgs.get("imageType");

          // These checks require source and destination to match on image type, version, owner and
          // site; each throws on mismatch and ends in the OperationException catch below.
          valImgtype(srcImgtype, dstImgtype);

          valImgver(srcVer, dstVer);

          valWcuser(srcUser, dstUser);

          valWcsite(srcsiteName, dstsiteName);
          
          // validate the source and target sharedness
          dstStTypeStr = retArgs.get("storageType");
          // The destination's localShared flag counts only for LOCAL storage, the same rule used
          // for the source.
          dstStType = StorageType.getEnumMember(dstStTypeStr);
          if (dstStType == StorageType.LOCAL)
          {
            isDstShared = retArgs.get("localShared").equals("TRUE");
          }
         
          //Checking source and destination sharedness...
          m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                 dstStType, isDstShared,
                                 (swcName != null ) ? swcName : srcHomePath,
                                 pwcName, isManagedHome);

        }
        else if (retVal.contains("PRGR-118") || (retArgs != null && retArgs.get("isComplete").equals("FALSE")))
        {
          // if target working copy not found, then...
          dstImgName = argsMap.get(GridHomeOption.IMAGE.toString());

          // valOptImg checks the IMAGE option before any storage or creation step.
          valOptImg(dstImgName);         
          
          // An unmanaged source has no ORACLEBASE value of its own (wcbase stays null), so a new
          // patched copy needs the ORACLEBASE option here.
          if (swcName == null && oraBase == null)
          {
            throw new OperationException(m_msgBndl.getMessage("1308", true, new Object[]{pwcName}));
          }
          
          String user = argsMap.get(GridHomeOption.USER.toString());
          //Checking for storage sharedness, if path is not set...
          //it either goes to diskgroup or to default oracle base.
          //otherwise check...
          Trace.out("check the sharedness of path of patched working copy");
          // Without a path, a configured disk group places the copy on shared storage, so no
          // further check is needed. When diskGroup throws NotExistsException instead, the copy
          // goes under the source's ORACLEBASE value, and a shared source with an unshared base is
          // rejected.
          if (null == pwcPath)
          {
            try
            {
              m_ghc.diskGroup();
              Trace.out("GHC is configured with disk group, patched workingcopy will be on shared storage.");
            }
            catch (NotExistsException e)
            {
              Trace.out("GHC is not configured with disk group, hence path needs to be set to a default value under Oracle base.");
              //Checking sharedness of path assigned to oraclebase => source home base.
              isDstShared = m_BcOp.isSharedPath(wcbase, user);
              Trace.out("oraclebase = " + wcbase + " as user "+ user+" isShared?....."+ isDstShared);
              if (isSrcShared && !isDstShared)
              {
                throw new OperationException(m_msgBndl.getMessage("1313", true));
              }
            }
            catch (GridHomeClientException e)
            {
              Trace.out("Grid Home Client Exception: " + e.getMessage());
              throw new OperationException(e.getMessage());
            }
          }
          else
          {
            // With a path, that path's sharedness, checked as the source user, is compared against
            // the source through valWcSharedness.
            isDstShared = m_BcOp.isSharedPath(pwcPath, user);
            Trace.out("path = " + pwcPath + " as user "+ user+" isShared?....."+ isDstShared);
            //Checking source and destination sharedness...
            m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                   StorageType.LOCAL, isDstShared,
                                   (swcName != null ) ? swcName : srcHomePath,
                                   pwcName, isManagedHome);
          }
          
          // The patched working copy is created on local storage.
          argsMap.put(GridHomeOption.STORAGETYPE.toString(),
                      StorageType.LOCAL.toString());

          args = argsMap.toString();
          Trace.out("into create pwc  code");

          proxy = connect();
          // The image's reply supplies the destination version under imver and the image type;
          // both are checked against the source before the copy is created.
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_IMG_INFO.toString(),
                                           new Object[]{params, args, dstImgName},
                                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});

          Trace.out("image fetch retval is " + retVal);

          result = new GridHomeActionResult(retVal);          
          if (!result.isSuccess())
          {
            return retVal;
          }

          retArgs = result.getReturnValues();
          dstVer = retArgs.get("imver");
          dstImgtype = retArgs.get("imageType");

          valImgtype(srcImgtype, dstImgtype);

          valImgver(srcVer, dstVer);

          // Creates the patched copy with ispatch true from the updated args; on success the copy
          // is fetched again, because its home path, site and owner are known only after creation.
          retVal = addWorkingCopy(params, args,ispatch);
          result = new GridHomeActionResult(retVal);          
          if (!result.isSuccess())
          {
            return retVal;
          }

          proxy = connect();
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                           new Object[]{params, args, pwcName}, 
                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
          result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
          {
            return retVal;
          }

          retArgs = result.getReturnValues();
          dstHome = retArgs.get("homePath");
          dstsiteName = retArgs.get("siteName");
          dstVer = retArgs.get("wcver");
          dstUser = retArgs.get("uname");
          dstImgtype = retArgs.get("imageType");

        } 
        else
        {
          // Any other reply to the patched-copy lookup is passed back as the result.
          return retVal;
        }

        /**
         * A source working copy on NFS storage needs its file system running
         * and NFS started before the move.
         */

        if ((swcName != null) && (srcStType == StorageType.NFS))
        {
          ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args, srcImgName);
          if (!imgInfo.isFSRunning())
          {
            String volDev = imgInfo.getFSvolDev();
            String acfsName = imgInfo.getFSname();
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1271",
                                                                true,
                                                                new String[] {swcName, acfsName, volDev});
            return status + output;
          }
          
          m_BcOp.startNFS(srcHome);
        }
        else if ((swcName !=null ) && (srcStType == StorageType.RHP_MANAGED))
        {
          // For an RHP_MANAGED source, a non-null result from checkACFSRunning stops the move and
          // is returned as is; null lets the move continue.
          retVal = m_BcOp.checkACFSRunning(srcHome, dbName, swcName, 
                                           GHOperationType.METHOD.MOVE_DATABASE);
          if (retVal != null)
          {
            return retVal;
          }
        }

        Trace.out("source oracle home is " + srcHome);
        Trace.out("dest oracle home is " + dstHome);
        Trace.out("source oracle home version is " + srcVer);
        Trace.out("dest oracle home version is " + dstVer);
        Trace.out("source oracle home user is " + srcUser);
        Trace.out("dest oracle home user is " + dstHomeOwner);
        Trace.out("source siteName is " + srcsiteName);
        Trace.out("dest siteName is " + dstsiteName);

        // Progress messages before and after the move show on the listener taken from params.
        m_serverCommon.writeMessage(plsnr, 
                                    m_msgBndl.getMessage("1193", false, new Object[] {srcHome, dstHome}));

        //Moving database from source home to destined home...
        m_BcOp.moveDatabase(params, args, srcHome, dstHome, dstHomeOwner, srcVer);

        m_serverCommon.writeMessage(plsnr,
                                    m_msgBndl.getMessage("1194", false));                

  
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      } 
      catch (OperationException e)
      {
        Trace.out("OperationException encountered for GHS op: msg = " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }   
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (PatchHomeException e)
      {
        Trace.out("PatchHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (oracle.ops.mgmt.cluster.ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    }
    else 
    {
      /**
       * Move database performed from the GHS.
       */
      try
      {
        // Repository branch: working copies, sites and images are read from m_repository through
        // its factories, and GHC sites are reached through ClientProxy.
        String ghcName = null;                
        WorkingCopy pwc = null;
        WorkingCopyFactory wcfact= WorkingCopyFactory.getInstance(m_repository);
        SiteFactory sfact = SiteFactory.getInstance(m_repository);
        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        Site site = null;
        WorkingCopy swc = null;

        if (swcName != null)
        {
          // Fetching the source copy by name throws when it does not exist; a copy that exists but
          // is incomplete ends the call with an exception result.
          swc = wcfact.fetchWorkingCopy(swcName);
          if (!swc.isComplete())
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1198",
                                                                true, new String[] {});
            return status + output;
          }         
          srcHome = swc.getHomePath();
          wcbase = swc.getOBase();
          // The owner's client ID is split, and only the bare user name goes into args, together
          // with the source ORACLEBASE value.
          srcUser = swc.getOwner().getUserName();
          String[] userarr1 = ServerCommon.splitClientID(srcUser);

          argsMap.put(GridHomeOption.ORACLEBASE.toString(), wcbase);
          argsMap.put(GridHomeOption.USER.toString(), userarr1[0]);          

          srcsiteName = swc.getSiteName();
          srcImgtype = m_serverCommon.getImage(swcName).getImageType().toString();

          srcStType = swc.getStorageType();
          // As on the GHC branch, only LOCAL storage consults isShared; other storage types keep
          // the source counted as shared.
          if (srcStType == StorageType.LOCAL)
          {
            isSrcShared = swc.isShared();
          }

          // toString4 gives the version text compared by valImgver; when the image has no dbsw
          // version, srcVer stays the empty string.
          Version ver = m_serverCommon.getImage(swcName).getdbswVersion();
          if (ver != null)
          {
            srcVer = ver.toString4();
          }

          valProv(srcVer, nonRolling);
          validateSrcimgtype(srcImgtype);
        }
        else
        {
          //It is a unmanaged home...
          srcHome = srcHomePath;
          Map<String, String> srcInfo;

          //Remote provisioning
          if (client != null)
          {
              Trace.out("Client is not null....remote provisioning...");
              ClientProxy proxy = connectGHC(client);
              retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_SRCHOMEINFO.toString(),
                      new Object[]
              { paramsMap.toString(), args },
              new String[]
              { "java.lang.String", "java.lang.String" });

              result = new GridHomeActionResult(retVal);
              if (!result.isSuccess())
              {
                  return retVal;
              }

              srcInfo = result.getReturnValues();
              proxy.close();
              srcsiteName = client;
          }
          //Local provisioning...
          else
          {
              Trace.out("It is a unmanaged home..."+srcHome);
              // Without CLIENT, the unmanaged home is examined locally, and the source site stays
              // the cluster name from params.
              srcInfo = m_BcOp.fetchSRCHomeInfo(srcHome);
          }            
                    
          srcVer = srcInfo.get("srcHomeVer");
          Trace.out("Unmanaged home version is..."+srcVer);
          srcHomeUsr = srcInfo.get("srcHomeUser");
          Trace.out("Unmanaged home user is..."+srcHomeUsr);
          // The client ID joins the home owner with the source site, which is the client for a
          // remote home and the cluster for a local one.
          srcUser = ServerCommon.getClientID(srcHomeUsr, srcsiteName);
          Trace.out("Source user name is...."+srcUser);
          String isSharedPath = srcInfo.get("srcHomeShared");
          Trace.out("Unmanaged home is shared path..."+isSharedPath);
          if (isSharedPath.equals("FALSE"))
            isSrcShared = false;
          Trace.out("Unmanaged home is shared path..."+Boolean.toString(isSrcShared));
          argsMap.put(GridHomeOption.USER.toString(), srcHomeUsr);            
        }

        args = argsMap.toString();

        Trace.out("Fetching site name...." + srcsiteName);
        // The source site is fetched to learn its type, which decides both where database facts
        // come from and how the patched copy's sharedness is checked.
        site = sfact.fetchSite(srcsiteName);
        Trace.out("END: Fetching site name...." + srcsiteName);

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        ImageType sImgType = ImageType.getEnumMember(srcImgtype);
        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
        OracleDBHome dbHome = (OracleDBHome) swHome;

        //Check for database status... in source Working copy.
        if (client != null ||
            !(swcName == null || site.getSiteType() != SiteType.GHC))
        {
            //The source is a location or a working copy on GHC. Hence, source database info needs to be fetched...

            //Export a source working copy stored on NFS.
            if ((swcName != null) && (srcStType == StorageType.NFS))
            {
                // An NFS source copy is exported under its internal name before the client is
                // asked about its databases.
                String expName = ServerCommon.getInternalName(swcName, false);
                m_BcOp.startExportFS(expName);
            }
            
            Trace.out("source wc is on GHC " + srcsiteName);
            argsMap.put(GridHomeOption.CLIENT.toString(), srcsiteName);
            ghcName = srcsiteName;

            ClientProxy proxy = connectGHC(ghcName);
            // DB_HOME tells the client which home to inspect; the reply carries dbnames and
            // isDbExistOnWC.
            paramsMap.put(InternalParameter.DB_HOME.toString(), srcHome);
            retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_DBINFO.toString(),
                                           new Object[]{paramsMap.toString(), args}, 
                    new String[]{"java.lang.String", "java.lang.String"});

            result = new GridHomeActionResult(retVal);
            if(!result.isSuccess())
            {
              return retVal;
            }

            //database-home property validation..
            //It has information about Db names available in working copy.
            retArgs = result.getReturnValues();
            String dbNames = retArgs.get("dbnames");
            String isDbExist = retArgs.get("isDbExistOnWC");

            //If dbName is null then:
            if (dbName == null)
            {
              //If no databases are left in the source home then
              if (dbNames.equals("[]"))
              {
                // The source part is swcName, or for an unmanaged home the integer hashCode of its
                // path. Example: swcName "wc1" and pwcName "wc2" give "wc1_wc2".
                String ckptFileName = (swcName!=null?swcName:srcHome.hashCode())+"_"+pwcName;
                Trace.out("Checkpoint file name is..."+ckptFileName);
                String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
                paramsMap.put(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
                params = paramsMap.toString();
                String isCkptExists = m_BcOp.isGHCheckpointExists(params, args, ckptName);
                // An empty source with an existing checkpoint ends with an exception result; an
                // empty source without one goes on to the move.
                if (isCkptExists.equals("TRUE"))
                {
                  Trace.out("Check point Name is...."+ckptName);
                  Trace.out ("The specified working copy has no databases to move.");
                  String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                  String output = GridHomeActionResult.generateOutput("PrGo",
                                                                      "1204",
                                                                      true, new String[] {});
                  return status + output;
                }
              }
            }
            else
            {
              // dbName is given. Check if it exists
              if (isDbExist.equals("FALSE"))
              {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo",
                                                                    "1300",
                                                                    true, new String[] {dbName, swcName });
                return status + output;
              }
            }
            proxy.close();
        }
        else
        {
            //Source is local. Check if the specified database exists in that location
            if (dbName != null)
            {
              boolean isDbExistonWC = dbHome.isDBBelongsToDBHome(srcHome, dbName);
              if (!isDbExistonWC)
              {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo",
                                                                    "1190",
                                                                    true, new String[] {dbName, swcName });
                return status + output;
              }
            }
            else
            {
              validateWcHasDb (params, args, srcHome);
            }

        }
        
        //Check for target working copy...
        args = argsMap.toString();
        try
        {
          // fetchWorkingCopy throws EntityNotExistsException when the patched copy is missing; the
          // catch below then creates it, so this block handles only an existing copy.
          pwc = wcfact.fetchWorkingCopy(pwcName);
          if (!pwc.isComplete())
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1258", true, new String[]{});
            return status+output; 
          }
          
          if (null != pwcPath || null != dstImgName)
          {
            throw new OperationException(m_msgBndl.getMessage("1299", true));
          }
          if (oraBase != null)
          {
            String errmsg = m_msgBndl.getMessage("1309", true, new Object[]{pwcName});
            throw new OperationException(errmsg);
          }

          // Destination version, owner, site and image type are read from the existing copy and
          // its image, then checked against the source in the same order as on the GHC branch.
          Version ver = m_serverCommon.getImage(pwcName).getdbswVersion();
          if (ver != null)
          {
            dstVer = ver.toString4();
          }
          
          dstUser = pwc.getOwner().getUserName();
          dstsiteName = pwc.getSiteName();
          dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();

          valImgtype(srcImgtype, dstImgtype);
          valImgver(srcVer, dstVer);
          valWcuser(srcUser, dstUser);
          valWcsite(srcsiteName, dstsiteName);
          
          StorageType pstType = pwc.getStorageType();
          // pstType decides only whether isShared is consulted; valWcSharedness is always given
          // LOCAL as the destination storage type here.
          if (pstType == StorageType.LOCAL)
          {
            isDstShared = pwc.isShared();
          }
          
          m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                 StorageType.LOCAL, isDstShared,
                                 (swcName != null ) ? swcName : srcHomePath,
                                 pwcName, isManagedHome); 
        }
        catch (EntityNotExistsException e)
        {          
          // Creation path: the same image and ORACLEBASE preconditions as on the GHC branch apply
          // before any storage check.
          valOptImg(dstImgName);
          
          if (swcName == null && oraBase == null)
          {
            throw new OperationException(m_msgBndl.getMessage("1308", true, new Object[]{pwcName}));
          }

          //Checking for storage sharedness: on a GHC site the client checks it,
          //otherwise the given path is checked here.
          Trace.out("check the sharedness of path of patched working copy");
          // When the source site is a GHC, the client performs the sharedness check and receives
          // the source storage type and sharedness as "TRUE"/"FALSE" in params; any status other
          // than SUCCESS is returned.
          if (site.getSiteType() == SiteType.GHC)
          {
            paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), srcStType.toString());
            paramsMap.put(InternalParameter.IS_SRC_SHARED.toString(), isSrcShared ? "TRUE" : "FALSE");
            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("_014",
                                                                    false));
            ClientProxy proxy = connectGHC(srcsiteName);
            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("1297",
                                                                    false));
            retVal = proxy.invokeAction(ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK.toString(),
                                             new Object[]{paramsMap.toString(), args}, 
                                new String[]{"java.lang.String", "java.lang.String"});

            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("1298",
                                                                    false));
            proxy.close();
            result = new GridHomeActionResult(retVal);
            if (result.getStatus() != GridHomeActionResult.ActionStatus.SUCCESS)
            {
              return retVal;
            }

            // The patched working copy is created on local storage.
            argsMap.put(GridHomeOption.STORAGETYPE.toString(), StorageType.LOCAL.toString());
            args = argsMap.toString();            
          }
          else
          {               
            // On a non-GHC site, sharedness is checked only when a path was given; without a path,
            // neither the check nor the STORAGETYPE setting happens here.
            String user = argsMap.get(GridHomeOption.USER.toString());
            if (null != pwcPath)
            {
              isDstShared = m_BcOp.isSharedPath(pwcPath, user);
              Trace.out("path = " + pwcPath + " as user "+ user+" isShared?....."+ isDstShared);
              //Checking source and destination sharedness...
              m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                     StorageType.LOCAL, isDstShared,
                                     (swcName != null ) ? swcName : srcHomePath,
                                     pwcName, isManagedHome); 
              argsMap.put(GridHomeOption.STORAGETYPE.toString(), StorageType.LOCAL.toString());
              args = argsMap.toString();
            }
          }
          
          // The IMAGE option names the image; its type and dbsw version must match the source
          // before addWorkingCopy creates the copy with ispatch true.
          Image dstImg = ifact.fetchImage(dstImgName);
          dstImgtype = dstImg.getImageType().toString();
          Version ver = dstImg.getdbswVersion();
          if (ver != null)
          {
            dstVer = ver.toString4();
          }
          valImgtype(srcImgtype, dstImgtype);
          valImgver(srcVer, dstVer);
          retVal = addWorkingCopy(params, args,ispatch);
          result = new GridHomeActionResult(retVal);                    
          if (!result.isSuccess())
          {
            return retVal;
          }
          // The new copy is fetched again so the code after the catch can read its state and
          // owner.
          pwc = wcfact.fetchWorkingCopy(pwcName);
        }               
        
        // Runs for both reused and newly created copies, so the move never goes ahead into an
        // incomplete copy.
        if (!pwc.isComplete())
        {
          String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
          String output = GridHomeActionResult.generateOutput("PrGo", "1258", true, new String[]{});
          return status+output; 
        }
        // Destination facts are re-read from the patched copy and its image, whichever way it was
        // obtained.
        Version ver = m_serverCommon.getImage(pwcName).getdbswVersion();
        if (ver != null)
        {
          dstVer = ver.toString4();
        }
        dstUser = pwc.getOwner().getUserName();
        dstsiteName = pwc.getSiteName();
        dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();
        
        dstUser = pwc.getOwner().getUserName();
        dstsiteName = pwc.getSiteName();
        dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();
        
        Trace.out("source oracle home version is " + srcVer);
        Trace.out("dest oracle home version is " + dstVer);
        Trace.out("source oracle home user is " + srcUser);
        Trace.out("dest oracle home user is " + dstUser);
        Trace.out("source siteName is " + srcsiteName);
        Trace.out("dest siteName is " + dstsiteName);        
        // The destination owner's client ID splits into the bare user name (element 0) and a site
        // name (element 1); that site decides whether the move runs on a client or here.
        String[] userarr = ServerCommon.splitClientID(dstUser);
        Trace.out("Username derived is " + userarr[0]);
        ghcName = userarr[1];
        site = sfact.fetchSite(ghcName);
        dstHome = pwc.getHomePath(); 
        // For a GHC destination site, source and destination homes, owner, image type, mount path,
        // storage type and version go into params, and the client's MOVE_DATABASE reply is
        // returned as the final result.
        if (site.getSiteType() == SiteType.GHC)
        {
          // remote operation on the GHC
          Trace.out("Performing Remote operation to move database");
          Trace.out("source oracle home is " + srcHome);
          Trace.out("dest oracle home is " + dstHome);
          paramsMap.put(InternalParameter.SRCHOME.toString(), srcHome);
          paramsMap.put(InternalParameter.DESTHOME.toString(), dstHome);
          paramsMap.put(InternalParameter.DESTHOMEOWNER.toString(), userarr[0]);
          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(), srcImgtype); 
          paramsMap.put(InternalParameter.MOUNT_PATH.toString(), srcHome);
          paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), srcStType.toString());
          paramsMap.put(InternalParameter.DBSW_VER.toString(), srcVer);
          // LOCAL_FSEXIST is sent only for a managed source, as "TRUE" or "FALSE" according to
          // swc.isClientOnACFS().
          if (swcName != null)
          {
            String isLocalACFSstr = null;
            isLocalACFSstr = (swc.isClientOnACFS()) ? "TRUE" : "FALSE";
            paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(),isLocalACFSstr); 
          }

          m_serverCommon.writeMessage(plsnr, 
                                      m_msgBndl.getMessage("_014", false));

          ClientProxy proxy = connectGHC (ghcName);
          m_serverCommon.writeMessage(plsnr,
                                             m_msgBndl.getMessage("1193", false, new Object[] {srcHome, dstHome}));

          retVal = proxy.invokeAction(ClientProxy.ClientMethod.MOVE_DATABASE.toString(),
                                           new Object[]{paramsMap.toString(), args}, 
                              new String[]{"java.lang.String", "java.lang.String"});

          m_serverCommon.writeMessage(plsnr, 
                                              m_msgBndl.getMessage("1194", false)); 
          proxy.close();
          return retVal;
        }
        else
        {
          // condition: dest is local
          // A source working copy on NFS storage needs its file system running.
          if ((swcName != null) && (srcStType == StorageType.NFS))
          {
            // For a local destination with an NFS source copy, a non-null result from
            // checkACFSRunning on the source home path stops the move.
            retVal = m_BcOp.checkACFSRunning(swc.getHomePath(), dbName, swcName, 
                                              GHOperationType.METHOD.MOVE_DATABASE);
            if (retVal != null)
            {
              return retVal;
            }
          }

          m_serverCommon.writeMessage(plsnr, 
                                              m_msgBndl.getMessage("1199", false, new Object[] {srcHome, dstHome})); 
          // The local move uses the destination owner's bare user name and the source version.
          m_BcOp.moveDatabase(params, args, srcHome, dstHome, userarr[0], srcVer);
          m_serverCommon.writeMessage(plsnr,
                                      m_msgBndl.getMessage("1200", false));
        }        
      }
      catch(OperationException e)
      {
        // Every failure on the repository branch becomes an exception output carrying the
        // exception's message, the same way as on the GHC branch.
        Trace.out("OperationException encountered for GHS op: msg = " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch(WorkingCopyException e)
      {
        Trace.out("WorkingCopyException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (PatchHomeException e)
      {
        Trace.out("PatchHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
        Trace.out("RepositoryException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
        Trace.out("SiteException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      } 
      catch (OSUserException e)
      {
        Trace.out("OSUserException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }     
      catch (oracle.ops.mgmt.cluster.ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }   
    }    
    // Reached after a local move on either branch; the remote GHC move returned earlier with the
    // client's reply.
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  /**
   * Adds a working copy that is not part of a patch operation.
   *
   * @param params The object name parameters in XML
   * format.
   * @param args The argument name/value pairs.
   * @return String Result from the operation.
   *
   * @throws GHException
   */
    @Override
    public String addWorkingCopy(String params, String args)
            throws GHException
    {
        // false marks the new copy as created outside a patch; moveDatabase calls the
        // three-argument form with true when it builds a patched copy.
        boolean ispatch = false;
        return addWorkingCopy(params, args,ispatch);
    }


  /**
   * Deletes a database by deleting the corresponding working copy.
   *
   * @param params The object name parameters in XML
   * format.
   * @param args The argument name/value pairs.
   * @return String Result from the operation.
   *
   * @throws GHException
   */
    @Override
    public String deleteDatabase(String params, String args)
            throws GHException
    {
        // Nothing specific to databases happens here: the call and its result are exactly those of
        // deleteWorkingCopy with the same params and args.
        Trace.out("Delete Database...");
        return deleteWorkingCopy(params,args);
    }

    /**
     * Delete working copy tied to a storage volume or delete a database on the working copy
     */
    @Override
    public String deleteWorkingCopy(String params, String args)
            throws GHException {
        // Holds the result of each checkAndInterrupt call; a non-null value means the operation
        // must stop, and that string becomes the method's return value.
        String ghopIntrupt = null;
        // Starting checkpoint name; both deletion branches replace it with the attach-home
        // checkpoint name before any checkpoint is read or written.
        String ckptName = GHCheckPointState.CKPTSTART.toString();

        // Actual method execution
        String ret = gateOperation(params, args);

        // interpret the String result for workingcopy deletion
        GridHomeActionResult result = null;

        // gateOperation runs first; its result string is parsed below and, when it does not report
        // success, returned unchanged so no deletion work starts.
        Trace.out("Return value from gateOperation: " + ret);

        // A result string that cannot be parsed turns into an exception result carrying the parse
        // error, rather than an exception thrown to the caller.
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                    new String[] { e.getMessage() });
        }
        if (!result.isSuccess()) {
            return ret;
        }

        // Params are parsed only after the gate step succeeded; this map is later extended with
        // CHKPT_STATE or with working copy details and serialised again for checkpoint writes and
        // the remote client call.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);

        // The listener is passed to the superuser command that removes the ACFS filesystem in the
        // client branch.
        ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);

        Trace.out("Running delete working copy operation");
        Map<String, String> argsMap = null;

        // Set when the named database is confirmed to belong to the home; deleteDatabase runs only
        // after it is true.
        boolean isDbExistonWC = false;

        try {
            // Argument parsing errors come back as an exception result, like every other failure
            // in this method, so callers read success or failure from the returned text.
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
        // The client cluster name from params is compared in the client branch with the site the
        // working copy was created from.
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

        String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString()) ;

        Trace.out("UID STR is..." + uidstr);
        // GHOP_UID must be present and numeric: parseInt throws NumberFormatException for null or
        // for text such as "12a", and no catch in this method handles it.
        Integer ghuid = Integer.parseInt(uidstr);

        Trace.out("GHUID is...."+ghuid);

        // The uid is registered before the first checkAndInterrupt call, which receives the same
        // uid.
        m_CancelOp.insertIntoCancelTable(ghuid);

        // WORKINGCOPY names the target; FORCE matters only by presence, so any non-null value
        // counts; DBNAME, when present, narrows the request to deleting that one database while
        // the working copy stays.
        String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

        String forceFlag = argsMap.get(GridHomeOption.FORCE.toString());
        String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

        // Database software version for the home; the client branch leaves it null for an empty
        // version string, and the server branch parses it from the repository version.
        Version wcver = null;

        try {
            // Checked before and after the privilege validation, so a cancel arriving during
            // validation is returned before any change is made.
            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }


            // validate user privileges
            String retVal = null;
            // Privileges are checked against different operation types for the WORKINGCOPY holder:
            // DELETE_DB when a database was named, DELETE_WC when the whole copy goes, so args
            // naming a database need DELETE_DB rights.
            if (dbName == null) {
                retVal = validateUserPrivsForGHC(params, args, OperationAccess.OperationType.DELETE_WC.toString(),
                    HolderType.WORKINGCOPY.toString());
            } else {
                retVal = validateUserPrivsForGHC(params, args, OperationAccess.OperationType.DELETE_DB.toString(),
                    HolderType.WORKINGCOPY.toString());
            }


            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            // Validation reports denial through its result string, not an exception, so a
            // non-success result is returned verbatim.
            result = new GridHomeActionResult(retVal);
            if (!result.isSuccess()) {
                Trace.out("retVal = " + retVal);
                return retVal;
            }
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        // Every path inside this block returns, either a result or an exception result, so the
        // server branch below runs only in a non-GHC container.
        if (m_containerType == ContainerType.GHC) {
            Trace.out("performing GHC actions");

            try {
                WCInfo wcInfo = null;
                ServerProxy proxy = null;

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // connect() throws GridHomeClientException
                proxy = connect();

               // fetch wc info -
                wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // All details for the local cleanup come from the working copy info supplied by
                // the server, since the client branch never reads a repository itself.
                String mtPath = wcInfo.getMountPath();
                String user = paramsMap.get(InternalParameter.USERNAME.toString());
                String wcImgTypeStr = wcInfo.getImageType();
                ImageType wcImgType = ImageType.getEnumMember(wcImgTypeStr);
                String wcUser = wcInfo.getUserName();
                String stTypeStr = wcInfo.getStorageType();
                String localDG = wcInfo.getLocalDG();
                String localVol = wcInfo.getLocalVol();
                boolean isLocalACFS = wcInfo.isLocalACFS();
                boolean isLocalShared = wcInfo.isShared();
                boolean isLastSnap = wcInfo.isLastSnap();
                String homePath = wcInfo.getHomePath();
                String imgName = wcInfo.getImageName();

                // get the dbswVersion information too.
                String imverstr = wcInfo.getVersion();
                // An empty version string gives a null Version, any other text is parsed; the
                // value is passed on to deleteDatabase, getRunningDBList and removeHome.
                wcver = (imverstr.equals("") ? null : Version.getVersion(imverstr));

                // Converted to the enum so the storage steps below can branch on it: NFS starts an
                // export first, RHP_MANAGED needs ACFS running and later loses its snapshot, LOCAL
                // only loses its export.
                StorageType stType = StorageType.getEnumMember(stTypeStr);
                Trace.out("st type = " + stType.toString());


                // The parsed owner name replaces the raw value and is the user passed to
                // deleteDatabase and removeHome.
                wcUser = parseUser(wcUser);

                // workingcopy must be created from this client
                String siteName = wcInfo.getSiteName();
                // Only the cluster whose name equals the working copy's site may delete it or its
                // databases; a named database is reported with code 1207 and the database and
                // working copy names, otherwise code 1070 with the working copy and client cluster
                // names.
                if (!clusterName.equals(siteName)) {
                    if (dbName != null) {
                        Trace.out("working copy is not created from client " + clusterName);
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1207", true,
                                new String[] { dbName, wcName });
                        return (status + output);
                    } else {
                        Trace.out("working copy is not created from client " + clusterName);
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1070", true,
                                new String[] { wcName, clusterName });
                        return (status + output);
                    }
                }

                // Start NFS
                if (stType == StorageType.NFS) {
                    // For NFS storage the image's filesystem must be running; otherwise code 1269
                    // is returned with the working copy name, filesystem name and volume device,
                    // and only when it runs does startNFS bring up the mount path.
                    ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args, imgName);

                    if (!imgInfo.isFSRunning()) {
                        String volDev = imgInfo.getFSvolDev();
                        String acfsName = imgInfo.getFSname();
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1269", true,
                                new String[] { wcName, acfsName, volDev });
                        return (status + output);
                    }
                    m_BcOp.startNFS(mtPath);
                } else if (stType == StorageType.RHP_MANAGED) {
                    // If ACFS for the particular home is not running, then there is no way we will be
                    // able to complete the delete database operation.
                    String retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName,
                            GHOperationType.METHOD.DELETE_WORKINGCOPY);
                    // checkACFSRunning returns null when the home's ACFS can be used and an error
                    // result string otherwise, which ends the operation as is.
                    if (retVal != null)
                    {
                        return retVal;
                    }
                }

                // The factory picks the SoftwareHome implementation by image type; only
                // ORACLEDBSOFTWARE homes are cast to OracleDBHome below.
                SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType);

                // if db is specified by the user,
                // we need to delete database and return.
                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // A named database may be deleted only from ORACLEDBSOFTWARE homes (code 1189
                // otherwise) and only if it belongs to this home (code 1190 otherwise); success is
                // returned without touching storage, the export or the server.
                if (dbName != null) {
                    if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                        OracleDBHome dbHome = (OracleDBHome) swHome;

                        isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
                        if (!isDbExistonWC) { // dbname doesn't belong to this workingcopy
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                                    new String[] { dbName, wcName });
                            return (status + output);
                        }
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        dbHome.deleteDatabase(homePath, dbName, wcUser, wcver);

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }
                        return GridHomeActionResult.genSuccessOutput(new String[] {});
                    } else {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1189", true,
                                new String[] { wcImgType.toString() });
                        return (status + output);
                    }
                }

                // if the user didnt specify database name,
                // we need to check if any databases are running,
                // if running, display a suitable error

                if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                    // Removing a whole database home: configured databases require FORCE, and even
                    // with FORCE none may be running; names ["db1"] without FORCE give 1209, with
                    // FORCE and running list ["db1"] give 1210, and an empty name list skips both
                    // checks.
                    OracleDBHome dbHome = (OracleDBHome) swHome;
                    List<String> dbNameList = dbHome.getDatabaseNames(homePath);

                    if (dbNameList.size() != 0) {
                        if (forceFlag == null) // we need --force flag for this operation
                        {
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                    new String[] { wcName });
                            return (status + output);
                        } else {
                            // check if any database is running on the working copy
                            List<String> dblist = dbHome.getRunningDBList(homePath, wcver);
                            if (dblist.size() != 0) {
                                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                                String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                        new String[] { wcName });
                                return (status + output);
                            }
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                    // From here the checkpoint name is the attach-home step of working copy
                    // creation; its state is passed to removeHome as isAttachHomeSuccess.
                    ckptName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();

                    Trace.out("Check point Name is...."+ckptName);


                    boolean isAttachHomeSuccess = false;

                    // In this branch only an exact "TRUE" marks the attach as successful; any
                    // other returned value leaves the flag false.
                    if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))  {
                        Trace.out("Check point Name is. SUCCESS..."+ckptName);
                        isAttachHomeSuccess = true;
                    }

                    // remove home
                    dbHome.removeHome(homePath, wcUser, wcName, isAttachHomeSuccess, wcver, stType);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // Once an attached home has been removed, its checkpoint is rewritten with
                    // CKPTFAIL; the state travels inside params, which is rebuilt from paramsMap
                    // and keeps that entry for the later server call.
                    if (isAttachHomeSuccess) {
                        paramsMap.put(InternalParameter.CHKPT_STATE.toString(), GHCheckPointState.CKPTFAIL
                                .toString());
                        params = paramsMap.toString();
                        Trace.out("START: Updating check point status of detach home to false");
                        m_BcOp.writeCkptState(params, args, ckptName);
                        Trace.out("END: Updating check point status of detach home to false");
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                }

                // remove storage for rhpmanaged homes
                if (stType == StorageType.RHP_MANAGED) {
                    // RHP_MANAGED storage loses this copy's snapshot, and its filesystem, volume
                    // and image directory only when nothing else depends on them.
                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    Trace.out("Is local on ACFS? = " + isLocalACFS);
                    Trace.out("home path = " + homePath);

                    ASMFactory asmFact = ASMFactory.getInstance();
                    AsmClusterFileSystem acfs = null;

                    try {
                        // findACFS signals a missing resource with NotExistsException; catching it
                        // leaves acfs null, which skips the snapshot deletion and lets the volume
                        // cleanup below run.
                        acfs = m_serverCommon.findACFS(homePath);
                    } catch (NotExistsException nee) {
                        // no acfs resource found for the home path, acfs stays null
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // The snapshot name is the internal name built from wcName with false, the
                    // same derivation used for the /mnt export path further down.
                    if (acfs != null) {
                        Trace.out("acfs resource = " + acfs.getName());
                        m_serverCommon.deleteSnapShot(acfs, ServerCommon
                                .getInternalName(wcName, false));
                        Trace.out("successfully deleted the snapshot");
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // check if this is the last snapshot on
                    // the volume/diskgroup
                    // if not, dont proceed with the delete
                    // but if true, must proceed
                    if (isLastSnap || (acfs == null)) {
                        // Reached when this was the last snapshot or when no ACFS resource exists;
                        // with acfs present and isLastSnap false only the snapshot was removed,
                        // and filesystem, volume and image directory stay.
                        if (acfs != null) {
                            try {
                                // A forced stop; an already stopped resource is acceptable, so
                                // that exception is only traced and removal goes on.
                                acfs.stop(true); // force set
                            } catch (AlreadyStoppedException alse) {
                                Trace.out("AlreadyStoppedException: " + alse.getMessage());
                            }
                            Trace.out("stopped the local acfs resource");

                            // Removing the filesystem on the volume device goes through
                            // SuperUserCmd with the command name GH_RemoveFS, the device and the
                            // force option, reporting through the listener from params.
                            SuperUserCmd su = new SuperUserCmd();

                            su.submit("GH_RemoveFS",
                                    new String[] { "-device", acfs.getVolumeDevice(),
                                            "-force" }, plsnr);
                            Trace.out("deleted the acfs resource");
                        }

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        Trace.out("Deleting volume storage");
                        GHStorageFactory storageFact = GHStorageFactory.getInstance();
                        Volume volStorage = null;
                        try {
                            // The volume localVol in diskgroup localDG is deleted when found;
                            // NotExistsException means it is already gone and the cleanup
                            // continues.
                            volStorage = storageFact.getVolume(asmFact.getDiskGroup(localDG),
                                    localVol);
                            if (null != volStorage) {
                                volStorage.delete();
                            }
                            Trace.out("deleted the volume storage");
                        } catch (NotExistsException nee) {
                            Trace.out("ok to ignore since cannot delete volume if it does not exist");
                        }
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        // The image directory is the client storage path, then images, then the
                        // internal image name built with true; a storage path /s gives /s/images/
                        // followed by that name.
                        String imgPath = m_ghc.getStoragePath() + File.separator + "images"
                                + File.separator
                                + ServerCommon.getInternalName(imgName, true);

                        Trace.out("image path = " + imgPath);

                        // File.delete reports failure by returning false rather than throwing, so
                        // this step cannot end the operation with an error.
                        File imgPathFile = new File(imgPath);
                        imgPathFile.delete();
                    }
                }

                // remove the NFS export; for LOCAL and RHP_MANAGED homes the path
                // is derived from the working copy name
                try {

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // LOCAL and RHP_MANAGED homes are exported at /mnt followed by
                    // getInternalName(wcName, false); NFS keeps the mount path from the working
                    // copy info.
                    if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
                        mtPath = "/mnt" + File.separator + ServerCommon.getInternalName(wcName, false);

                    m_BcOp.removeNFS(mtPath);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                } catch (NotExistsException ne) {
                    // An export that no longer exists is not an error; control continues to the
                    // server call.
                    Trace.out("NotExistsException: " + ne.getMessage());
                }


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                // The server runs its own DELETE_WORKINGCOPY with the same params and args, the
                // parameter types given as class-name strings; its result string becomes this
                // method's result.
                String retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_WORKINGCOPY
                        .toString(), new Object[] { params, args }, new String[] {
                        "java.lang.String", "java.lang.String" });


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                return retVal;
            } catch (GridHomeClientException e) {
                // Each checked exception from the client steps is converted into an exception
                // result with its message instead of propagating.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (GHCommonException e) {
                Trace.out("GHCommException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (UtilException e) {
                Trace.out("UtilException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (AlreadyRunningException e) {
                Trace.out("AlreadyRunningException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (NFSException nfse) {
                Trace.out("NFSException: " + nfse.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { nfse.getMessage() });
            } catch (SoftwareModuleException sme) {
                Trace.out("SoftwareModuleException: " + sme.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { sme.getMessage() });
            } catch (ImageException ie) {
                Trace.out("ImageException: " + ie.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { ie.getMessage() });
            } catch (ConfigurationException ce) {
                Trace.out("ConfigurationException: " + ce.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { ce.getMessage() });
            }
        }

        // Server branch: the working copy, its image, owner, site and storage type all come from
        // the local repository.
        try {
            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            Trace.out("Performing GHS actions for GHC");
            Trace.out("wc name is " + wcName);

            // fetch working copy info
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);

            String mtPath = wc.getMntPath();

            String homePath = wc.getHomePath();
            String wcImageName = wc.getImageName();

            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image wcImage = ifact.fetchImage(wcImageName);

            ImageType wcImgType = wcImage.getImageType();

            SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType);

            // The database software version is looked up through getImage with the working copy
            // name; when none is recorded wcVerstr stays empty.
            Version ver = m_serverCommon.getImage(wcName).getdbswVersion();

            String wcVerstr = "";
            if (ver != null) {
                // toString4 gives the text sent to the client as DBSW_VER and parsed with
                // Version.getVersion for the local database steps.
                wcVerstr = ver.toString4();
            }

            String wcUser = wc.getOwner().getUserName();
            Trace.out("wcUser = " + wcUser);

            // The same owner parsing as in the client branch; for a remote copy this value
            // replaces the caller's USERNAME in paramsMap.
            wcUser = parseUser(wcUser);
            Trace.out("after splitting, wcUser = " + wcUser);

            String uname = paramsMap.get(InternalParameter.USERNAME.toString());

            // read dbName from the GH Operation arguments.
            Trace.out("dbname is " + dbName);

            Trace.out("mtPath is  " + mtPath);
            Trace.out("uname  is  " + uname);


            String wcSiteName = wc.getSiteName();
            ClusterUtil clu = new ClusterUtil();

            // This server's cluster name is compared with the working copy's site to decide who
            // cleans up the home.
            String ghsClusterName = clu.getClusterName();
            StorageType stType = wc.getStorageType();

            Trace.out("wc site name is " + wcSiteName);

            Trace.out("ghs cluster name is " + ghsClusterName);

            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }


            // A copy created from another cluster is cleaned up by that cluster's client; the
            // working copy details are added to paramsMap so the client receives them in its
            // params string.
            if (!ghsClusterName.equals(wcSiteName)) {

                // delete the workingcopy resources on the client
                Trace.out("Remote Deletion of workingcopy");

                paramsMap.put(InternalParameter.MOUNT_PATH.toString(), mtPath);
                paramsMap.put(InternalParameter.HOMEPATH.toString(), homePath);
                paramsMap.put(InternalParameter.USERNAME.toString(), wcUser);

                paramsMap.put(InternalParameter.IMAGE_NAME.toString(), wcImageName);
                paramsMap.put(InternalParameter.IMAGE_TYPE.toString(), wcImgType.toString());

                paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), stType.toString());
                paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), (wc.isShared() ? "TRUE":"FALSE"));

                // The last-snapshot flag is computed here from the repository entries for the
                // working copy and its image and sent as IS_LAST_SNAP.
                paramsMap.put(InternalParameter.IS_LAST_SNAP.toString(), m_serverCommon.isLastSnapOnImage(wc, wcImage));

                // send the dbswversion in the parameters
                paramsMap.put(InternalParameter.DBSW_VER.toString(), wcVerstr);

                String localDG = wc.getClientDiskGroup();
                String localVol = wc.getClientVolume();

                // Diskgroup and volume keys are added only when recorded on the working copy;
                // otherwise they are absent from the map.
                if (localDG != null) {
                    Trace.out("including local diskgroup");
                    paramsMap.put(InternalParameter.LOCAL_DG.toString(), localDG);
                }
                if (localVol != null) {
                    Trace.out("including local volume");
                    paramsMap.put(InternalParameter.LOCAL_VOL.toString(), localVol);
                }

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                Trace.out("Connecting to GHC");
                // The connection target is chosen by the working copy's site name, not by the
                // client named in args.
                ClientProxy proxy = connectGHC(wcSiteName);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // The client receives the enlarged map string, while args pass through unchanged.
                String retVal = proxy.invokeAction(ClientProxy.ClientMethod.DELETE_WORKINGCOPY.toString(),
                              new Object[] { paramsMap.toString(), args }, new String[] {
                                 "java.lang.String", "java.lang.String" });

                // The client connection is closed as soon as its result string is back.
                proxy.close();


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                // Only a successful client result lets the server continue, and only for
                // whole-copy deletion; when just a database was deleted the client's result is
                // returned as is.
                result = new GridHomeActionResult(retVal);
                if (result.isSuccess()) {
                    Trace.out("Performing GHS side actions");

                    // once the wc resources are deleted by the GHC, the GHS does the rest of the work
                    if (dbName == null) {

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        // The repository-side deletion receives the original params string, not
                        // the map enriched for the client.
                        retVal = m_serverCommon.deleteWorkingCopy(params, args);

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        return retVal;
                    }
                }
                return retVal;
            }

            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            String retVal = null;

            // When the server itself cleans up, an NFS-stored home needs its ACFS running before a
            // database or home is removed; a non-null check result ends the operation.
            if (stType == StorageType.NFS)
            {
                // If ACFS for the particular home is not running, then there is no way we will be
                // able to complete the delete database operation.
                retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
                if (retVal != null)
                {
                    return retVal;
                }
            }

            // if the user wishes to delete a database from the workingcopy
            String wcPath = wc.getHomePath();

            // The database-only rules match the client branch (1189 for other image types, 1190
            // when the database is not on the home), but here control falls through to the success
            // result at the end.
            if (dbName != null) {
                if (wcImgType != ImageType.ORACLEDBSOFTWARE) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1189", true,
                               new String[] {  wcImgType.toString()});
                    return (status + output);
                }


                 wcver  = Version.getVersion(wcVerstr);

                OracleDBHome dbHome = (OracleDBHome) swHome;
                isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName);
                if (!isDbExistonWC) { // dbname doesn't belong to this workingcopy
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                            new String[] { dbName, wcName });
                    return (status + output);
                }

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                dbHome.deleteDatabase(wcPath, dbName, wcUser, wcver);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

            } else
            {
                // if the user didnt specify database name,
                // we need to check if any databases are running,
                // if running, display a suitable error

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                    wcver  = Version.getVersion(wcVerstr);
                    OracleDBHome dbHome = (OracleDBHome) swHome;

                    List<String> dbNameList = dbHome.getDatabaseNames(wcPath);

                    if (dbNameList.size() != 0) {
                        if (forceFlag == null) // we need --force flag for this operation
                        {
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                    new String[] { wcName });
                            return (status + output);
                        } else {
                            // check if any database is running on the working copy
                            List<String> dblist = dbHome.getRunningDBList(wcPath, wcver);
                            if (dblist.size() != 0) {
                                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                                String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                        new String[] { wcName });
                                return (status + output);
                            }
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }


                    ckptName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();

                    Trace.out("Check point Name is...."+ckptName);

                    // Defaults to true here: only an explicit "FALSE" clears it, a missing
                    // checkpoint recognised by PRKU-1062 in the message keeps the default, and any
                    // other read failure returns an exception result before the home is touched.
                    boolean isAttachHomeSuccess = true;

                    try {
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("FALSE")) {
                            Trace.out("Checkpoint status for "+ckptName+" is FAILED");
                            isAttachHomeSuccess = false;
                        }
                    } catch (OperationException oe) {
                        String msg = oe.getMessage();
                        Trace.out("OperationException: "+msg);
                        if (msg.contains("PRKU-1062")) {
                            // checkpoint not found, ok to delete
                        } else {
                            return GridHomeActionResult.genExceptionOutput(
                                    new String[] { msg });
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }


                    dbHome.removeHome(wcPath, wcUser, wcName, isAttachHomeSuccess, wcver, stType);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // As in the client branch, a successful attach checkpoint is marked CKPTFAIL
                    // after removal, and params is rebuilt so removeStorageForWC receives the
                    // updated map.
                    if (isAttachHomeSuccess) {
                        paramsMap.put(InternalParameter.CHKPT_STATE.toString(), GHCheckPointState.CKPTFAIL
                                .toString());
                        params = paramsMap.toString();
                        Trace.out("START: Updating check point status of detach home to false");
                        m_BcOp.writeCkptState(params, args, ckptName);
                        Trace.out("END: Updating check point status of detach home to false");
                    }
                }
                Trace.out("remove storage");

                // remove the home storage resource.

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // Storage is removed for whole-copy deletion of any image type; database-only
                // deletion never reaches this call.
                m_serverCommon.removeStorageForWC(params, args);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }
            }

            // Reached after a local database or working copy deletion; the remote branch has
            // already returned.
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        } catch (RepositoryException e) {
            // Repository, working copy, image, user, cluster and software-home failures in the
            // server branch each become an exception result carrying the exception's message.
            Trace.out("RepositoryException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OSUserException e) {
            Trace.out("OSUserException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (ImageException ie) {
            Trace.out("ImageException: " + ie.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { ie
                    .getMessage() });
        } catch (SoftwareModuleException sme) {
            Trace.out("SoftwareModuleException: " + sme.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { sme.getMessage() });
        } catch (ConfigurationException ce) {
            Trace.out("ConfigurationException: " + ce.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { ce
                    .getMessage() });
        }
    }

  /**
   * Gates the request, then configures the working copy. A failed database-name or patch lookup
   * does not stop configuration, but if configuration then succeeds, its output is turned into an
   * exception result with the collected errors appended.
   */
  public String configWorkingCopy(String params, String args) 
    throws GHException
  {

      ///Gate the operation to find out where you are executing
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: "+ret);

      GridHomeActionResult result = null;
      try
      {
        result = new GridHomeActionResult(ret);
      }
      catch(GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }

      // A failed or refused gate is returned verbatim, so the caller sees the gate's own message.
      if(!result.isSuccess()) return ret;

      /// If the gate succeeded, then go ahead and execute the operation.

      Map<String, String> argsMap = null;
      try
      {
          Trace.out("Going to process arguments");
          argsMap = m_serverCommon.processArgs(args);
      } 
      catch(InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }
  
      // Collects non-fatal lookup errors from both branches below; null means no lookup failed.
      StringBuilder errMsg = null;
      Map<String, String> paramsMap = m_serverCommon.processParameters(params);
      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      // Flags the request as a working-copy query. params is re-serialized from the map so the
      // flag reaches whichever side configures, and every later change to paramsMap is followed by
      // the same re-serialization.
      paramsMap.put(InternalParameter.IS_QUERY_WC.toString(), "TRUE");
      params = paramsMap.toString();

      if(m_containerType == ContainerType.GHC)
      {
        ServerProxy proxy = null;
        try 
        {
          String retVal = null;

          /// If this call is from GHC, then we should first get the wcinfo
          /// from GHS, so that we get the site where this wc is located.
          /// That will help us re-direct to the appropriate GHC, if the WC
          /// being queried is not on this local GHC.
          if(wcName != null)
          {
             // On a client the working-copy record comes from the server, because its site name
             // decides where the database information can be read.
             WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);
             String imageType = wcInfo.getImageType();

             // Only database-software copies get database names and patches; any other image type
             // goes straight to the server call with params as already set.
             if(ImageType.getEnumMember(imageType) == ImageType.ORACLEDBSOFTWARE)
             {
               String dbNames = "";
               String patches = "";
               String siteName  = wcInfo.getSiteName();
               String ghsName   = m_ghc.getServerClusterName();
               String clusterName = 
                                  paramsMap.get(InternalParameter.CLUSTERNAME.toString());
               String homePath      = wcInfo.getHomePath();
               Version wcVersion = Version.getVersion(wcInfo.getVersion());
               // The first element of the split client ID is used as the OS user that owns the
               // home, which getIdPatches and the remote fetch need.
               String[] usrArr = ServerCommon.splitClientID(wcInfo.getUserName());
               String wcOwner  = usrArr[0];
                 
               // Three cases by site. If the copy is on the server cluster, the values already in
               // WCInfo are used. If it is on this client's cluster, they are read from the home
               // on disk. Any other site is asked through its own client proxy.
               if(siteName.equals(ghsName))
               { 
                 dbNames = wcInfo.getDBNames();
                 patches = wcInfo.getIDPatches();
               }
               else if(siteName.equals(clusterName))
               {
                 OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();

                 try 
                 {
                  // The two lookups are caught separately, so a failed database listing still lets
                  // patches be read. Both messages end up in errMsg, joined by LSEP.
                  List<String> dbNameList = dbHomeImpl.getDatabaseNames(homePath);
                  dbNames = dbNameList.toString();
                 } 
                 catch(SoftwareHomeException she) 
                 {
                    Trace.out("SoftwareHomeException: while getting dbnames"+
                      she.getMessage());
                    errMsg = new StringBuilder(she.getMessage());
                 }

                 try 
                 {
                   patches = dbHomeImpl.getIdPatches(homePath, wcVersion, wcOwner);
                 } 
                 catch(SoftwareHomeException she) 
                 {
                    Trace.out("SoftwareHomeException: while getting IdPatches "+
                      she.getMessage());
                    if(errMsg == null) errMsg = new StringBuilder(she.getMessage());
                    else errMsg.append(LSEP+she.getMessage()); 
                 }

               }
               else
               {
                 // The remote client repeats the same lookups, so it needs the home path, software
                 // version and owner in its params.
                 paramsMap.put(InternalParameter.DB_HOME.toString(), homePath);
                 paramsMap.put(InternalParameter.DBSW_VER.toString(), 
                                                    wcInfo.getVersion());
                 paramsMap.put(InternalParameter.WC_OWNER.toString(), wcOwner);

                 params = paramsMap.toString();

                 //Call client proxy on the GHC that hosts the working copy
                 ClientProxy ghcProxy = connectGHC(siteName);
                 retVal = ghcProxy.invokeAction(ClientProxy.ClientMethod.
                                           FETCH_DBINFO.toString(), 
                                           new Object[] {params, args}, 
                                           new String[]{"java.lang.String", 
                                                        "java.lang.String"});
                 result = new GridHomeActionResult(retVal);
                 Trace.out("GHC retval: " + retVal); 
                 // If the remote fetch fails, its full output becomes errMsg and dbNames and
                 // patches stay empty strings, so configuration still proceeds.
                 if(!result.isSuccess()) 
                 {
                   Trace.out("Fetch of DB info failed: " + retVal);
                   errMsg = new StringBuilder(result.getAllOutputs());
                  
                 }
                 else
                 {
                   Map<String, String> retArgs = result.getReturnValues();
                   dbNames = retArgs.get("dbnames");
                   Trace.out("dbNames = "+dbNames);
                   patches = retArgs.get("idPatches");
                   Trace.out("patches = "+patches);
                 } 
               }
               // Both keys are always written for database-software copies, holding empty strings
               // when the lookups failed.
               paramsMap.put(InternalParameter.DB_NAMES.toString(), dbNames);
               paramsMap.put(InternalParameter.ID_PATCHES.toString(), patches);
               params = paramsMap.toString();
             }
          }

          //Call server proxy from GHC to GHS
          proxy = connect();
          // The method name and the signature array tell the proxy which server method to call and
          // that both arguments are strings.
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.
                                      CONFIG_WORKINGCOPY.toString(),
                                      new Object[] {params, args}, 
                                      new String[]{"java.lang.String", 
                                                   "java.lang.String"});
          result = new GridHomeActionResult(retVal);

          // Example: the server succeeds but the patch lookup failed, so the result becomes
          // exception output holding the server output, LSEP, then the patch error. If the server
          // itself failed, its output is returned unchanged and errMsg is dropped.
          if((errMsg != null) && result.isSuccess())
          {
            Trace.out("All output is......"+result.getAllOutputs());
            return GridHomeActionResult.genExceptionOutput(result.
                                 getAllOutputs()+LSEP+errMsg.toString());
          }
          
          return retVal;
        } 
        catch(ConfigurationException e) 
        {
           // Any of these failures ends the request before or during the server call, unlike the
           // lookup errors above, which are only collected.
           Trace.out("ConfigurationException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(GridHomeActionException e) 
        {
           Trace.out("GridHomeActionException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(GridHomeClientException e) 
        {
           Trace.out("GridHomeClient Exception: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(ImageException e) 
        {
           Trace.out("ImageException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(OperationException e) 
        {
           Trace.out("OperationException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
      }

      // Local branch (GHS or NONE). It does the same enrichment, but from repository records
      // instead of WCInfo.
      if(wcName != null)
      {
        try
        {
            WorkingCopy wc  = m_serverCommon.getWorkingCopy(wcName);
            // The image is looked up by the working-copy name; its type and database software
            // version drive the steps below.
            Image img = m_serverCommon.getImage(wcName);

            if(img.getImageType() == ImageType.ORACLEDBSOFTWARE)
            {
              String dbNames = "";
              String patches = "";
              // The cluster name of this server. A working copy whose site equals it has its home
              // reachable here.
              String ghsClusterName = (new ClusterUtil()).getClusterName();
              String homePath = wc.getHomePath();
              // The version comes from the image record, not the working copy, and is sent as text
              // when the work is delegated.
              Version wcVersion = img.getdbswVersion();
              String[] usrArr = ServerCommon.splitClientID(wc.getOwner().getUserName());
              String wcOwner  = usrArr[0];
              
              if(wc.getSiteName().equals(ghsClusterName))
              {
                OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                try 
                {
                  List<String> dbNameList = dbHomeImpl.getDatabaseNames(homePath);
                  dbNames = dbNameList.toString();
                } 
                catch(SoftwareHomeException she) 
                {
                   Trace.out("SoftwareHomeException: while getting dbnames"+
                     she.getMessage());
                   errMsg = new StringBuilder(she.getMessage());
                }
                Trace.out("Fetching IdPatches Info...");
                try 
                {
                  patches = dbHomeImpl.getIdPatches(homePath, wcVersion, wcOwner);
                } 
                catch(SoftwareHomeException she) 
                {
                   Trace.out("SoftwareHomeException while getting IdPatches: "+
                     she.getMessage());
                   if(errMsg == null) errMsg = new StringBuilder(she.getMessage());
                   else errMsg.append(LSEP+she.getMessage()); 

                }
              } 
              else
              {
                // The copy lives on another cluster, so database information is requested from the
                // client there through a ClientProxy.
                ClientProxy proxy = null;
                String retVal = null;

                paramsMap.put(InternalParameter.DB_HOME.toString(), homePath);
                paramsMap.put(InternalParameter.DBSW_VER.toString(), 
                                      wcVersion.toString());
                paramsMap.put(InternalParameter.WC_OWNER.toString(), wcOwner);

                params = paramsMap.toString();

                //Call client proxy from GHS to GHC
                proxy = connectGHC(wc.getSiteName());
                retVal = proxy.invokeAction(ClientProxy.ClientMethod.
                                            FETCH_DBINFO.toString(), 
                                            new Object[] {params, args}, 
                                            new String[]{"java.lang.String", 
                                                         "java.lang.String"});
                result = new GridHomeActionResult(retVal);
                Trace.out("GHC retval is....."+retVal);
                // On success, the values are taken from the "dbnames" and "idPatches" return
                // values. A missing key yields null, which is put into paramsMap as is.
                if(result.isSuccess())
                {
                  Map<String, String> retArgs = result.getReturnValues();
                  dbNames = retArgs.get("dbnames");
                  Trace.out("dbNames = "+dbNames);
                  patches = retArgs.get("idPatches");
                  Trace.out("patches = "+patches);
                }
                else 
                {
                   Trace.out("Fetch of DB info failed: " + retVal);
                   errMsg = new StringBuilder(result.getAllOutputs());
                }
              }
              paramsMap.put(InternalParameter.DB_NAMES.toString(), 
                                      dbNames);
              paramsMap.put(InternalParameter.ID_PATCHES.toString(), 
                                    patches);
              params = paramsMap.toString();
            }
        }
        catch(ClusterUtilException e) 
        {
          // A repository, cluster or proxy failure here aborts the whole request before
          // configuration runs.
          Trace.out("ClusterUtilException: "+e.getMessage());
          return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(EntityNotExistsException e)
        {
           Trace.out("EntityNotExistsException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(GridHomeActionException e) 
        {
           Trace.out("GridHomeActionException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(ImageException e) 
        {
           Trace.out("ImageException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(OperationException e) 
        {
           Trace.out("OperationException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(OSUserException e)
        {
           Trace.out("OSUserException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(RepositoryException e)
        {
           Trace.out("RepositoryException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        catch(WorkingCopyException e)
        {
           Trace.out("WorkingCopyException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
      }

      // Configuration runs with params that may now carry DB_NAMES and ID_PATCHES alongside
      // IS_QUERY_WC.
      String configWCOutput 
          = m_serverCommon.configWorkingCopy(params, args);
      try
      {
        result = new GridHomeActionResult(configWCOutput);

        // Same merge rule as the client branch: collected lookup errors turn a successful
        // configuration into an exception result that keeps its output.
        if((errMsg != null) && result.isSuccess())
        {
          Trace.out("All output is......"+result.getAllOutputs());
          return GridHomeActionResult.genExceptionOutput(result.getAllOutputs()+
                                                      LSEP+errMsg.toString());
        }
      }
      catch(GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      } 

      return configWCOutput;
  }

  /**
   * Gates the request, then either forwards EXPORT_WORKINGCOPY to the server or, locally, checks
   * that the named working copy can be retrieved and reports success.
   */
  public String exportWorkingCopy(String params, String args) 
    throws GHException
  {
      ///Gate the operation to find out where you are executing
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: "+ret);

      GridHomeActionResult result = null;
      try
      {
        result = new GridHomeActionResult(ret);
      }
      catch(GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }

      if(!result.isSuccess()) return ret;
      /// If the gate succeeded, then go ahead and execute the operation.

      Map<String, String> argsMap = null;
      Map<String, String> paramsMap = m_serverCommon.processParameters(params);
      // The progress listener is derived from the request parameters. It carries the status
      // messages written before and after the forwarded call.
      ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);

      try
      {
          Trace.out("Going to process arguments");
          argsMap = m_serverCommon.processArgs(args);
      }
      catch(InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }
  
      String destPath = argsMap.get(GridHomeOption.PATH.toString());

      if(m_containerType == ContainerType.GHC)
      {
        ServerProxy proxy = null;
        try 
        {
          m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_016", false));
          proxy = connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.
                                      EXPORT_WORKINGCOPY.toString(),
                                      new Object[] {params, args}, 
                                      new String[]{"java.lang.String", 
                                                   "java.lang.String"});
          result = new GridHomeActionResult(retVal);
          m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_001", false));

          // A failed server result is passed back unchanged.
          if(!result.isSuccess()) return retVal;

          return 
           GridHomeActionResult.genExceptionOutput("NOT IMPLEMENTED");
        } 
        catch(GridHomeClientException e) 
        {
           // Client, action and operation failures on the forwarded call each become exception
           // output carrying their message.
           Trace.out("GridHomeClient Exception: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(GridHomeActionException e) 
        {
           Trace.out("GridHomeActionException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(OperationException e) 
        {
           Trace.out("OperationException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
      }

      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      try
      {
           // The returned copy is discarded. The call is made only so that a missing or unreadable
           // working copy surfaces as one of the exceptions below.
           m_serverCommon.getWorkingCopy(wcName);
      }
      catch(WorkingCopyException e)
      {
         Trace.out("WorkingCopyException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }
      catch(RepositoryException e)
      {
          Trace.out("RepositoryException: "+e.getMessage());
          return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }
      catch(EntityNotExistsException e)
      {
          Trace.out("EntityNotExistsException: "+e.getMessage());
          return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }

      // Reached only when the lookup threw nothing.
      return GridHomeActionResult.genSuccessOutput();
      
  }

  public String moveWorkingCopy(String params, String args)
    throws GHException
  {
      String retVal = 
         GridHomeActionResult.genExceptionOutput("NOT IMPLEMENTED");
      return retVal;
  }

  public String promoteWorkingCopy(String params, String args)
    throws GHException
  {

      String retVal = 
          GridHomeActionResult.genExceptionOutput("NOT IMPLEMENTED");
      return retVal;
  }

  /**
   * Gates the request, then forwards CONFIG_SERVER to the server with params and args untouched,
   * or runs the local configServer of m_serverCommon.
   */
  public String configServer(String params, String args) 
    throws GHException
  {
      ///Gate the operation to find out where you are executing
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: "+ret);

      GridHomeActionResult result = null;
      try
      {
        result = new GridHomeActionResult(ret);
      }
      catch(GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: "+e.getMessage());
         return GridHomeActionResult.genExceptionOutput(e.getMessage());
      }

      // As in the other operations, a failed gate is returned as is and nothing else runs.
      if(!result.isSuccess()) return ret;

      /// If the gate succeeded, then go ahead and execute the operation.
      if(m_containerType == ContainerType.GHC)
      {
        ServerProxy proxy = null;
        try 
        {
          proxy = connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.
                                      CONFIG_SERVER.toString(),
                                      new Object[] {params, args}, 
                                      new String[]{"java.lang.String", 
                                                   "java.lang.String"});
          // The server's result string is returned without parsing, so its success or failure
          // reaches the caller unchanged.
          return retVal;
        } 
        catch(GridHomeClientException e) 
        {
           Trace.out("GridHomeClient Exception: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } 
        catch(OperationException e) 
        {
           Trace.out("OperationException: "+e.getMessage());
           return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
      }

      // Local branch. Its output is returned directly, without the parsing or error merging done
      // in configWorkingCopy.
      return m_serverCommon.configServer(params, args);
  }

  
  /**
   * Adds a client site to the repository and returns client data 
   * for client definition on remote system.
   * @param params - string containing parameters passed to operations
   * @param args - string containing parameters passed to operations     
   * @return    XML string containing success or failure of operation   
   * @throws  GHException
   */
  @Override
  public String addClient( String params, String args ) throws GHException
  {
    // gateOperation runs first and its result text is parsed; any failure it reports is handed
    // back to the caller unchanged.
    String ret = gateOperation( params, args );
    Trace.out( "Return value from gateOperation: " + ret );

    try
    {
      GridHomeActionResult aResult = new GridHomeActionResult( ret );
      // Only a successful gate result goes on. A result text that cannot be parsed raises
      // GridHomeActionException, which is turned into an exception result below.
      if (!aResult.isSuccess())
      {
        return ret;
      }
      else
      {
        // not supported on client clusters
        if (m_containerType != ContainerType.GHS)
        {
          return GridHomeActionResult.genExceptionOutput( new String [] 
              {m_msgBndl.getMessage("1006", true)});
        }
      }
    }
    catch (GridHomeActionException e) 
    {
      Trace.out("GridHomeActionException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }

    Map<String,String> argsMap = null;
    try
    {
      // Option values are keyed by GridHomeOption names, such as the CLIENT and MAPROLES entries
      // read later; a malformed argument string ends the request here.
      argsMap = m_serverCommon.processArgs( args );
    }
    catch(InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }

    try
    {
      // USERNAME and CLUSTERNAME identify the caller and feed both the access check and the client
      // ID used for role mapping.
      Map<String,String> paramsMap = m_serverCommon.processParameters(params);
      // The listener taken from the parameters receives the progress messages that
      // createClientData writes.
      ProgressListener plsnr 
        = m_serverCommon.getPListener(paramsMap);
      String userName =
        paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName =
        paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      // Checks restrictions imposed by access record and returns output string
      // for failure cases.
      if (!new OperationAccess(m_repository).allowOperation( OperationAccess.OperationType.ADD_CLIENT,
                                                             userName,
                                                             clusterName, 
                                                             argsMap ))
      {
        // A denied caller gets an EXCEPTION status followed by message 1135 naming the user. The
        // two strings are concatenated because generateStatus and generateOutput each yield only
        // one part of the result.
        String status = GridHomeActionResult.generateStatus( 
          GridHomeActionResult.ActionStatus.EXCEPTION );
        String output = GridHomeActionResult.generateOutput( 
          "PrGo", "1135", true, new String[] {userName});

        return status + output;
      }

      // At least one HAVIP has to be configured
      HANFSFactory hanfsFact = HANFSFactory.getInstance();
      // Registration needs at least one HAVIP on this cluster; an empty list ends the request with
      // message 1167 before any site or credential is created.
      List<HAVIP> haVips = hanfsFact.getHAVIPs();
      
      if( haVips.size() == 0)
      {
        String status = GridHomeActionResult.generateStatus( GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput( 
          "PrGo", "1167", true, new String [0]);
        return status + output;        
      }

      // The factory is bound to the same repository as the access check, so the existence probe
      // and the later store see the same sites.
      SiteFactory      sfact       = SiteFactory.getInstance( m_repository );
      // The CLIENT option names the new client; the same value becomes the site name, the
      // credentials key and GHC_SITE_NAME in the export.
      String client = argsMap.get(GridHomeOption.CLIENT.toString());
      Trace.out("client cluster name = " + client);
      
      try
      {
        // compare client parameter with GHS name
        // return error if equal
        if( client.equalsIgnoreCase(clusterName) )
        {
          // The names are compared without case, so a client named "Prod" is refused when the
          // caller's cluster name is "prod".
          return GridHomeActionResult.genExceptionOutput( new String [] 
            { MessageBundle.getMessage(PrGrMsgID.CLIENT_NAME_EQ_GHS,
                                      true, new Object [] {client})});
        }

        // performing a fetch just to see if the client site already exists
        sfact.fetchSite(client);
        // if we reach this line, client exists, so return appropriate error
        return GridHomeActionResult.genExceptionOutput( new String [] 
          { MessageBundle.getMessage(PrGrMsgID.SITE_ALREADY_EXISTS,
                                      true, new Object [] {client})});
      }
      catch( EntityNotExistsException e )
      {
        // Reaching this handler is the normal path. A missing site means the name is free, so the
        // whole build, store and export sequence lives inside this catch block.
        Trace.out( "Client doesn't exist. Adding client." );

        // new client, proceed with building and storing the site

        Site site = null;
        // The new site is marked as type GHC, has its NFS client flag set and is enabled at once;
        // it exists only in memory until storeSite below.
        site = sfact.buildSite(client);
        site.setSiteType(SiteType.GHC);
        site.setHasNFSClient(true);
        site.setEnabled(true);
        
        String maproles = argsMap.get(GridHomeOption.MAPROLES.toString());
        if(maproles != null)
        {
          // Role mapping runs before credentials are created, and its failure result is returned
          // as is. A failing MAPROLES value therefore stops the request before the credentials or
          // the site record are made.
          ret = this.m_serverCommon.mapRoles(maproles, true, client, ServerCommon.getClientID(userName, clusterName));
          GridHomeActionResult aResult = new GridHomeActionResult( ret );
          if (!aResult.isSuccess())
          {
            return ret;
          }
        }      

        // Creates the credentials for the client; a credentials failure surfaces as
        // OperationException and is answered by the handler below.
        createClientData( client , plsnr );
        
        // The success header is built now and the exported data is appended at the end, so the
        // result is the success output followed by one OUTPUT element.
        StringBuilder retVal = 
           new StringBuilder( GridHomeActionResult.genSuccessOutput( new String [0] ));
        
        // Get GNS details
        GNSFactory gnsfact = GNSFactory.getInstance();
        GNS gns = gnsfact.getGNS();
        String vipAddr = null;
        String subdomain = null;  
         
        // There are two GNS cases. When isGNSConfigured() is true, this cluster hosts GNS and the
        // VIP and subdomain are read from it directly. Otherwise isGNSConfigured(false) is tried,
        // and, as the trace message says, a false result means neither a GNS server nor a GNS
        // client is configured, which gives message 1188.
        boolean isgnsResExists = gns.isGNSConfigured();
        Trace.out("Going to check existence of GNS....");
        if(!isgnsResExists)
        {
          if (!gns.isGNSConfigured(false))
          {
           Trace.out("Neither GNS Server not client configured on this cluster");
           String status = GridHomeActionResult.generateStatus( GridHomeActionResult.ActionStatus.EXCEPTION);
           String output = GridHomeActionResult.generateOutput( 
              "PrGo", "1188", true, new String [0]);
           return status + output;
          }
          // GNS Not Created on this cluster.  It could be a a GHS or a client    
          Trace.out("GNS Client Cluster");      
          // As a GNS client, this cluster gets the listening addresses and subdomain by querying
          // GNS instead of reading a local GNS VIP.
          vipAddr = gnsfact.query(GNSQueryTypes.LISTENING_ADDRESSES);
          Trace.out("GNS Client Cluster VIP address  " + vipAddr);
          subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
          Trace.out("GNS Client: subdomain is : " + subdomain);
        }
        else
        {
          // GNS is created on this cluster
          Trace.out("GNS Server Cluster");
          GNSVIP vip = gnsfact.getVIP();
          vipAddr = vip.getIPAddress();
          Trace.out("GNS Server Cluster VIP address " + vipAddr);
          subdomain = gns.getSubdomain();
          Trace.out("Subdomain is :" + subdomain);
        }
        
        // client data created and vip/subdomain info retrieved,
        // store the site to repository now
        sfact.storeSite(site);
        // Record on the server that a client now exists
        Trace.out("START: Setting the clientExists to true...");
        // Set only after storeSite succeeds, so a failure earlier in this path never flags the
        // server.
        m_ghs.setClientExists(true);
        Trace.out("END: Setting the clientExists to true...");
        // Uses the vipAddr and subdomain from whichever GNS branch ran. The site is already stored
        // at this point, so an export error gives an exception result while the stored site stays
        // in place.
        String clDataXMLStr = exportClientData(client,vipAddr,subdomain);
        retVal.append("<OUTPUT>"+clDataXMLStr+"</OUTPUT>");
        Trace.out("RET VAL built for client " + client);
        return retVal.toString() ;

      }
    } // try
    catch( EntityAlreadyExistsException e )
    {
      // Each checked failure from the repository, site, credentials, GNS and VIP calls is traced
      // and turned into an exception result that carries only its message.
      Trace.out("EntityAlreadyExistsException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }
    catch( RepositoryException e )
    {
      Trace.out("RepositoryException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }
    catch( SiteException e )
    {
      Trace.out("SiteException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
          {e.getMessage()} );
    }
    catch(OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
          {e.getMessage()} );
    }
    catch( GNSVIPException e )
    {
      Trace.out("GNSVIPException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch( VIPNotFoundException e )
    {
      Trace.out("VIPNotFoundException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch( SoftwareModuleException e )
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()});
    }
  } // addClient(String,String)

  

  /**
   * Creates the client data for a newly added client site
   * 
   * @param  siteName
   * @throws OperationException
   */
  private void createClientData( String siteName  ,  ProgressListener plsnr) 
          throws OperationException
  {
    try
    {
      Trace.out( "client = " + siteName );

      // PLSNR: Creating client data...
      m_serverCommon.writeMessage( plsnr , 
        m_msgBndl.getMessage("1178", false));
      
      Trace.out("PLSNR: Creating client data...");

      // The client's account name is "ghc_" plus the site name, so site "c1" becomes user
      // "ghc_c1".
      Credentials cred = new Credentials();
      cred.setUserName("ghc_"+siteName);
      // A fresh random password is generated on every call.
      String ghcpassword = new String(oracle.cluster.credentials.CredentialsFactory.generateRandomPassword());
      String ghsAdminpwd = getAdminPasswd();
      // The client password value is the generateKey() output, then the literal ":pw", then the
      // random password; the server password is the value returned by getAdminPasswd.
      cred.setghcPassword(generateKey()+":pw"+ghcpassword);
      cred.setghsPassword(ghsAdminpwd);
  
      CredentialsFactory cfact = CredentialsFactory.getInstance();
      // Client data is created under the site name, not under the "ghc_" account name.
      cfact.createClientData(siteName,cred);

      Trace.out("PLSNR: Client data created for " + siteName);

      // PLSNR: Client data created for
      m_serverCommon.writeMessage( plsnr , 
        m_msgBndl.getMessage("1183", false, new Object [] { siteName }));


    }
    catch(CredentialsException e)
    {
      // Failures from the gridhome credentials package are wrapped, so callers handle a single
      // OperationException.
      Trace.out("CredentialsException: " + e.toString());

      throw new OperationException (e);
    }
    catch(oracle.cluster.credentials.CredentialsException e)
    {
      // The cluster credentials package has its own exception type, which is wrapped the same way.
      Trace.out("CredentialsException: " + e.toString());

      throw new OperationException (e);
    }
    
  }

  /**
   * Exports the client data of a client site via the API
   * @param siteName    Name of the client to export
   * @param vipAddr     GNS VIP address to be put into connect info
   * @param subdomain   Subdomain to be put into connect info 
   * @return Client data exporte and returned
   * @throws OperationException
   */
  private String exportClientData( String siteName, 
                                   String vipAddr, 
                                   String subdomain ) throws OperationException
  {
    try
    {
       // The four keys form the connect info sent to the client: the server system ID, the client
       // site name, the GNS discovery address and the GNS subdomain.
       HashMap<String, String> props = new HashMap<String, String>();
       props.put("GHS_SITE_NAME", 
                 m_GHMBeanCommon.getSystemID());
       props.put( "GHC_SITE_NAME", siteName );
       props.put( "GNS_DISCOVERY_STRING", vipAddr );
       props.put( "GNS_SUBDOMAIN_STRING", subdomain );
      
       CredentialsFactory cfact = CredentialsFactory.getInstance();
      
       // This Credentials object only carries these properties; no user name or password is set on
       // it here.
       Credentials cred = new Credentials();
       cred.setProperties(props);

       Trace.out("before exporting client data buffer");

       // Both callers embed the returned buffer between OUTPUT tags after the success header.
       String cldataBuf = cfact.exportClientDataBuf( siteName, cred );

       Trace.out("After exporting client data buffer");
       
      return cldataBuf ;
    }
    catch( CredentialsException e )
    {
      // Export failures from the credentials layer reach callers as OperationException, and both
      // callers answer it with an exception result.
      Trace.out("CredentialsException: " + e.toString());

      throw new OperationException (e);
    }
  }


  /**
   * Exports client data of existing client. 
   * @param params - string containing parameters passed to operations
   * @param args - string containing parameters passed to operations     
   * @return    XML string containing success or failure of operation with blob
   * @throws  GHException
   */
  @Override
  public String exportClient( String params , String args ) throws GHException 
  {
    // Runs the same gate, container and argument checks as addClient, but then requires the client
    // site to exist instead of being absent.
    String ret = gateOperation( params, args );
    Trace.out( "Return value from gateOperation: " + ret );
      
    try
    {
      GridHomeActionResult aResult = new GridHomeActionResult( ret );
      if (!aResult.isSuccess())
      {
        return ret;
      }
      else
      {
        // not supported on client clusters
        if (m_containerType != ContainerType.GHS)
        {
          return GridHomeActionResult.genExceptionOutput( new String [] 
              {m_msgBndl.getMessage("1006", true)});
        }
      }
    }
    catch (GridHomeActionException e) 
    {
      Trace.out("GridHomeActionException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }

    Map<String,String> argsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs( args );
    }
    catch(InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }
    
    try
    {
      Map<String,String> paramsMap = m_serverCommon.processParameters(params);
      String userName =
        paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName =
        paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      // Checks restrictions imposed by access record and returns output string
      // for failure cases.
      if (!new OperationAccess(m_repository).allowOperation( OperationAccess.OperationType.EXPORT_CLIENT,
                                                             userName,
                                                             clusterName, 
                                                             argsMap ))
      {
        // A denied caller gets message 1160 instead of addClient's 1135.
        String status = GridHomeActionResult.generateStatus( 
          GridHomeActionResult.ActionStatus.EXCEPTION );
        String output = GridHomeActionResult.generateOutput( 
          "PrGo", "1160", true, new String[] {userName});

        return status + output;
      }
    
      // There is no HAVIP check and no change to any site here. The fetch only proves that the
      // site exists; an unknown name reaches the EntityNotExistsException handler.
      SiteFactory      sfact       = SiteFactory.getInstance( m_repository );
      String client = argsMap.get(GridHomeOption.CLIENT.toString());
      Trace.out( "client cluster name = " + client);

      // fails with EntityNotExistsException if the client site is unknown
      sfact.fetchSite( client );
      
      // The CLIENTDATA value is only traced here; this method returns the exported data inside the
      // result string and writes no file.
      String blobFile = argsMap.get(GridHomeOption.CLIENTDATA.toString());
      Trace.out( "Filename to export = " + blobFile );

      // Get GNS details
      GNSFactory gnsfact = GNSFactory.getInstance();
      GNS gns = gnsfact.getGNS();
      String vipAddr = null;
      String subdomain = null;  
      
      // Uses the same GNS choice as addClient: the local GNS VIP and subdomain when GNS runs here,
      // a GNS query when only a client is configured, and message 1188 otherwise.
      boolean isgnsResExists = gns.isGNSConfigured();
      if(!isgnsResExists)
      {
        if (!gns.isGNSConfigured(false))
        {
         Trace.out("Neither GNS Server not client configured on this cluster");
         String status = GridHomeActionResult.generateStatus( GridHomeActionResult.ActionStatus.EXCEPTION);
         String output = GridHomeActionResult.generateOutput( 
            "PrGo", "1188", true, new String [0]);
         return status + output;
        }
        // GNS Not Create on this cluster.  It could be a a GHS or a client       
        Trace.out("GNS Client Cluster");        
        vipAddr = gnsfact.query(GNSQueryTypes.LISTENING_ADDRESSES);
        Trace.out("GNS Client Cluster VIP address  " + vipAddr);
        subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
        Trace.out("GNS Client: subdomain is : " + subdomain);
      }
      else
      {
        // GNS is created on this cluster
        Trace.out("GNS Server Cluster");
        GNSVIP vip = gnsfact.getVIP();
        vipAddr = vip.getIPAddress();
        Trace.out("GNS Server Cluster VIP address " + vipAddr);
        subdomain = gns.getSubdomain();
        Trace.out("Subdomain is :" + subdomain);
      }
      
      // No credentials are created here; exportClientDataBuf receives only the site name and the
      // connect properties.
      String clDataXMLStr = exportClientData(client,vipAddr,subdomain);   
      StringBuilder retVal = 
      new StringBuilder( GridHomeActionResult.genSuccessOutput( new String [0] ));
      retVal.append("<OUTPUT>"+clDataXMLStr+"</OUTPUT>");
      return retVal.toString() ;
      
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }
    catch( GNSVIPException e )
    {
      Trace.out("GNSVIPException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch( VIPNotFoundException e )
    {
      Trace.out("VIPNotFoundException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch( EntityNotExistsException e )
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput( new String [] { e.getMessage() } );
    }
    catch( RepositoryException e )
    {
      Trace.out("RepositoryException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String[] 
          {e.getMessage()});
    }
    catch( SiteException e )
    {
      Trace.out("SiteException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
          {e.getMessage()} );
    }
    catch( SoftwareModuleException e )
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()} );
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());

      return GridHomeActionResult.genExceptionOutput(new String []
                                                            {e.getMessage()});
    }
  }  // exportClient( String, String )
    
  /** Returns the GHS OSUser Object;
   * @return OSUser - GridHome User
   * @throws OperationException
   * @throws OSUserException if unable to create GHS OSUser/Fetch(GNS admin)   
   */
  private OSUser getGHSUser() 
          throws OperationException, OSUserException, RepositoryException
  {
    try
    {
      // The current OS user and this cluster's name are combined by ServerCommon.getClientID into
      // the repository key of the server's own user.
      Util utl = new Util();
      String userName = utl.getCurrentUser();
      ClusterUtil cu = new ClusterUtil();
      String clusterName = cu.getClusterName();
      OSUserFactory   ofact       = OSUserFactory.getInstance( m_repository );
      String user = ServerCommon.getClientID(userName, clusterName);
      OSUser owner = null;
      try 
      {
        Trace.out("Fetching User: " + user + " from the repository");
        // The user must already be in the repository; if it is absent, the request fails with
        // message 1132, and the original exception is kept as the cause.
        owner = ofact.fetchUser(user);
        Trace.out("User: " + user + " already exists in the repository");
      } 
      catch (EntityNotExistsException e) 
      {
        throw new OperationException(m_msgBndl.getMessage("1132", true), e);
      }
      return owner;    
    }
    catch (UtilException ue)
    {
      // Failures while reading the OS user or the cluster name are wrapped as OperationException;
      // repository and OSUser errors pass through as declared.
      throw new OperationException(ue);
    }
    catch (ClusterUtilException ue)
    {
      throw new OperationException(ue);
    }
  }

   /**
    * Removes a client site from a GHS and strips its traces from the repository. The removal is
    * refused when access is denied, when the site is the GHS itself, or when working copies still
    * point at it. Without the force option, a client that can be reached must also confirm that
    * its GHC is not running. After those checks it cleans up images, image series and OS users,
    * deletes the site, updates the server's client-exists flag and finally drops the stored client
    * credentials.
    */
   @Override
   public String deleteClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         // Parsing the gate's reply can itself fail; that failure is turned into exception output
         // instead of escaping.
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      // Client deletion is done only against the repository on a GHS, so GHC and NONE containers
      // get message 1006.
      if (m_containerType != ContainerType.GHS)
         return GridHomeActionResult.genExceptionOutput(new String[]{
                                         m_msgBndl.getMessage("1006", true)});
      Map<String, String>  argsMap = null;
      try
      {
         argsMap = m_serverCommon.processArgs(args);
      }
      catch (InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      try
      {
         Map<String, String>  paramsMap = m_serverCommon.processParameters(params);
         ProgressListener     plsnr     = m_serverCommon.getPListener(paramsMap);
         // The requesting user and cluster come from the internal params, while the target client
         // and the force flag come from the user-supplied args; both maps feed the access check.
         String usrName = paramsMap.get(InternalParameter.USERNAME.toString());
         String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString()); 
         String forceFlag = argsMap.get(GridHomeOption.FORCE.toString());
         // A denial is reported as an EXCEPTION status followed by PrGo message 1138 naming the
         // requesting user, and nothing has been changed at that point.
         if (!new OperationAccess(m_repository).allowOperation(
                         OperationAccess.OperationType.DELETE_CLIENT, usrName, clusterName, argsMap))
         {
            String status = GridHomeActionResult.generateStatus(
                                       GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1138", true,
                                new String[] {usrName});
            return status+output;
         }
         SiteFactory sfact      = SiteFactory.getInstance(m_repository);
         String client = argsMap.get(GridHomeOption.CLIENT.toString());
         Trace.out("client cluster name = " + client);
         Site site     = sfact.fetchSite(client);
         // The server's own site is registered in the same site table, so it must be excluded
         // explicitly; message 1058 names it.
         if (site.getSiteType() == SiteType.GHS)
         {
            Trace.out("Cannot delete GHS client site");
            return GridHomeActionResult.genExceptionOutput(new String[]{
                           m_msgBndl.getMessage("1058", true, new Object[]{
                                                        client})});
         }
         // Check if the client has any working copy linked to it
         WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
         // Scans every working copy and joins the names bound to this client with commas, for
         // example "wc1,wc2". The StringBuffer stays null when none match, so a non-null buffer
         // alone means deletion must stop.
         List<WorkingCopy>  wclist = wcFact.fetchAllWorkingCopies();
         StringBuffer       sb     = null;
         for (WorkingCopy wc : wclist)
         {
            if (client.equals(wc.getSiteName()))
            {
               if (null == sb)
                  sb = new StringBuffer(wc.getWorkingCopyName());
               else
                  sb.append(","+wc.getWorkingCopyName());
            }
         }
         // Any linked working copy aborts with PrGo 1131, listing the client and the joined names,
         // before any repository change is made.
         if (sb != null)
         {
            String status = GridHomeActionResult.generateStatus(
                                          GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1131", true,
                                   new String[] {client, sb.toString()});
            return status+output;
         }
         // If force flag is not used, call GHC validateGHCNOTRunning first
         if (null == forceFlag)
         {
            ClientProxy proxy = null;
            // If GHC is not accessible for some reason, then assume GHC is down.
            try
            {
               Trace.out("Connecting to GHC...");
               // A connection failure leaves proxy null and is not an error: an unreachable client
               // is treated as already down, and deletion goes on.
               proxy = connectGHC(client);
            }
            catch (OperationException oe)
            {
               Trace.out("Could not connect to client.");
            }
            if (null != proxy)
            {
               // The client receives the caller's original params and args; any non-success reply
               // is returned to the caller as is, which stops the deletion.
               String retValue = proxy.invokeAction(
                                        ClientProxy.ClientMethod.VALIDATE_GHC_NOT_RUNNING.toString(),
                                        new Object[] { params, args },
                                        new String[] {"java.lang.String","java.lang.String"});
               result = new GridHomeActionResult(retValue);
               Trace.out("GHC retval is....."+retValue);
               if (!result.isSuccess())
                  return retValue;
            }
         }
         // Remove client entries from ACL and change owner to internal-user@GHS
         ImageFactory ifact  = ImageFactory.getInstance(m_repository);
         List<Image>  ilist  = ifact.fetchAllImages();
         // For each image, USER entries whose split name has a second element equal to the client
         // are left out of the rebuilt ACL. For example, if splitClientID gives
         // ["scott","clusterA"] and the client is "clusterA", that entry is dropped. Entries of
         // other types, and names that do not split into two or more parts, are kept in their
         // original order.
         for (Image img : ilist)
         {
            boolean      isValidClient = false;
            boolean      updateImage   = false;
            ArrayList<ACE> newACEList  = new ArrayList<ACE>();
            List<ACE>      acelist     = img.getACEList();
            for (ACE ace : acelist)
            {
               if (ace.getACEType() == ACEType.USER)
               {
                  String[] userArr = ServerCommon.splitClientID(ace.getName());
                  if (userArr.length > 1)
                  {
                     if (userArr[1].equals(client))
                     {
                        isValidClient = true;
                        continue;  // client's ACE doesn't get added to newACEList
                     }
                  }
               }
               newACEList.add(ace);
            }
            // The ACL is replaced only when at least one entry was removed, so images without
            // client entries keep their list object untouched.
            if (isValidClient) // update ACL 
            {
               updateImage = true;
               img.setACEList(newACEList);
            }
            OSUser   imgOwner    = img.getOwner();
            String[] imgOwnerArr = ServerCommon.splitClientID(imgOwner.getUserName());
            // Owner and creator are reassigned by the same split-name test; the owner becomes the
            // OSUser from getGHSUser, while the creator is set to the literal internal-user@GHS
            // text.
            if (imgOwnerArr.length > 1)
            {
               if (imgOwnerArr[1].equals(client))
               {
                  updateImage = true;
                  img.setOwner(getGHSUser());
               }
            }
            String   imgCreator    = img.getCreator();
            String[] imgCreatorArr = ServerCommon.splitClientID(imgCreator);
            if (imgCreatorArr.length > 1)
            {
               if (imgCreatorArr[1].equals(client))
               {
                  updateImage = true;
                  img.setCreator("internal-user@GHS");
               }
            }
            // Each changed image is written once, after all three checks, whichever of ACL, owner
            // or creator triggered the change.
            if (updateImage)
               ifact.updateImage(img);
         }
         // Set owner and creator of the client's image series to internal-user@GHS
         ImageSeriesFactory   isfact      = 
                                          ImageSeriesFactory.getInstance(m_repository);
         List<ImageSeries>   iseriesList = isfact.fetchAllImageSeries();
         // Image series carry no ACL, so only owner and creator are moved to the GHS user by the
         // same second-element match used for images.
         for (ImageSeries iseries : iseriesList)
         {
            boolean updateSeries = false;
            String   isOwner    = iseries.getOwner().getUserName();
            String[] isOwnerArr = ServerCommon.splitClientID(isOwner);
            if (isOwnerArr.length > 1)
            {
               if (isOwnerArr[1].equals(client))
               {
                  updateSeries = true;
                  iseries.setOwner(getGHSUser());
               }
            }
            String   isCreator = iseries.getCreator();
            String[] isCreatorArr = ServerCommon.splitClientID(isCreator);
            if (isCreatorArr.length > 1)
            {
               if (isCreatorArr[1].equals(client))
               {
                  updateSeries = true;
                  iseries.setCreator("internal-user@GHS");
               }
            }
            if (updateSeries)
               isfact.updateImageSeries(iseries);
         }
         // Delete all client specific OSUsers from the repository
         OSUserFactory        ofact         = OSUserFactory.getInstance(m_repository);
         List<OSUser>         userList      = ofact.fetchAllUsers();
         List<String>         imgUserToDel  = new ArrayList<String>();
         // Any user whose split name has the client as its second element is deleted. Because
         // ownership was already moved to the GHS user above, no remaining image or series owner
         // refers to these users.
         for (OSUser user : userList)
         {
            String userName = user.getUserName();
            Trace.out("User Name is..."+userName);
            String[] userClientArr = ServerCommon.splitClientID(userName);
            if (userClientArr.length > 1)
            {
               if (userClientArr[1].equals(client))
               {
                  Trace.out("User Name exist..."+userName);
                  ofact.deleteUser(userName);
               }
            }
         }
         Trace.out("client: "+client);
         Trace.out("PLSNR: Deleting site from the repository...");
         // The progress message 1179 goes to the caller's listener before the site row is removed.
         m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1179", false));
         sfact.deleteSite(client);
         Trace.out("PLSNR: Site deleted.");
         // Once the delete leaves a single registered site, taken here to be the GHS's own, the
         // server is told that no client exists. A failure in that call returns exception output
         // even though the site has already been deleted.
         List<Site> siteList = sfact.fetchAllSites();
         try
         {
            if (siteList.size() == 1)
            {
               Trace.out("number of registered sites is one (that is GHS)..");
               m_ghs.setClientExists(false);
            }
         }
         catch (GridHomeServerException e)
         {
            Trace.out("GridHomeServerException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                               new String[]{e.getMessage()});
         }

         /*
          * Make sure to delete credential entry from the wallet after
          * deleting entry from the repository.
          */
         Trace.out("Deleting client credentials from the credential wallet");
         // Credentials are removed only after every repository step has succeeded, so a failure
         // earlier leaves the wallet entry in place.
         CredentialsFactory cfact = CredentialsFactory.getInstance();
         cfact.deleteClientCredentials(client);
         Trace.out("Deleted client credentials from the credential wallet");
         // Success carries an empty message array.
         return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
         Trace.out("RepositoryException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
              new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
         Trace.out("SiteException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (OperationException e)
      {
         Trace.out("OperationException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                 new String[]{e.getMessage()});
      }
      catch (OSUserException e)
      {
         Trace.out("OSUserException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (WorkingCopyException e)
      {
         Trace.out("WorkingCopyException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      catch (ACEException e)
      {
         Trace.out("ACEException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
         Trace.out("ImageException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (ImageSeriesException e)
      {
         Trace.out("ImageSeriesException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (CredentialsException e)
      {
         Trace.out("CredentialsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
   }

   /**
    * Registers or configures a client. On a GHC the request is relayed unchanged to the server as
    * CONFIG_CLIENT, and the server's reply string is returned as is. Any other container type,
    * NONE included, does the work locally through ServerCommon.configClient.
    */
   @Override
   public String configClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }

      // A failed gate reply is returned verbatim, so the caller sees the gate's own status and
      // messages.
      if (!result.isSuccess())
         return ret;

      if (m_containerType == ContainerType.GHC)
      {
         try
         {
            Trace.out("Before calling connect");
            // Connection or invocation failures on the GHC side surface as exception output built
            // from the exception's message.
            ServerProxy  proxy = connect();
            Trace.out("After calling connect");
            String  retVal = proxy.invokeAction(
                ServerProxy.ServerMethod.CONFIG_CLIENT.toString(),
                new Object[] {params, args},
                new String[] {"java.lang.String","java.lang.String"});
            Trace.out("retVal = "+retVal);

            return retVal;
         }
         catch (GridHomeClientException e)
         {
            Trace.out("GridHomeClient Exception: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
         catch (OperationException e)
         {
            Trace.out("Client ConfigRole OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                 new String[]{e.getMessage()});
         }
      }
      return m_serverCommon.configClient(params, args);
   }

   /**
    * Changes an existing client site on a GHS. It can remap roles, set the enabled flag and handle
    * the password option, each only when its option is present, and these run in that order. When
    * none of the three options is given, message 1202 is returned.
    */
   @Override
   public String modifyClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      // As with deletion, only a GHS may modify a client, so other containers get message 1006.
      if (m_containerType != ContainerType.GHS) 
         return GridHomeActionResult.genExceptionOutput(new String[]{
                                  m_msgBndl.getMessage("1006", true)});
      Map<String, String>     argsMap  = null;
      try
      {
         Trace.out("Going to process arguments");
         argsMap = m_serverCommon.processArgs(args);
      }
      catch (InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      String client = argsMap.get(GridHomeOption.CLIENT.toString());
      String maproles = argsMap.get(GridHomeOption.MAPROLES.toString());
      Trace.out("client cluster name = "+client);

      try
      {
         Map<String, String>  paramsMap = m_serverCommon.processParameters(params);
         ProgressListener plsnr        = m_serverCommon.getPListener(paramsMap);
         String           userName     = 
                    paramsMap.get(InternalParameter.USERNAME.toString());
         String  clusterName  = 
                    paramsMap.get(InternalParameter.CLUSTERNAME.toString());
         // A denied MODIFY_CLIENT request returns an EXCEPTION status with PrGo message 1140
         // naming the requesting user, before any site is read.
         if (!new OperationAccess(m_repository).allowOperation(
            OperationAccess.OperationType.MODIFY_CLIENT, userName, clusterName, argsMap))
         {
            String status = GridHomeActionResult.generateStatus(
                                       GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1140", true,
                                new String[] {userName});
            return status+output;
         }
         SiteFactory sfact = SiteFactory.getInstance(m_repository);
         Site        site  = sfact.fetchSite(client);
         // The GHS's own site cannot be modified; the same message 1058 used by deleteClient names
         // it.
         if (site.getSiteType() == SiteType.GHS)
         {
            Trace.out("THE GHS CLUSTER CANNOT BE MODIFIED");
            return GridHomeActionResult.genExceptionOutput(new String[]{
                               m_msgBndl.getMessage("1058", true, new Object[]{
                                                    client})});
         }

         if (maproles != null)
         {
            // Roles are mapped for the target client, with the requester identified by the client
            // ID built from user and cluster. A non-success result is returned at once, so enabled
            // and password changes are skipped.
            ret = m_serverCommon.mapRoles(maproles, true, client,
                                          ServerCommon.getClientID(userName,
                                          clusterName));
            GridHomeActionResult ghr = new GridHomeActionResult(ret);
            if (!ghr.isSuccess())
               return ret;
         }
         String enabled = argsMap.get(GridHomeOption.ENABLED.toString());
         if (enabled != null)
         {
            // Boolean(String) is true only for "true" ignoring case, so "yes" or "1" disables the
            // site rather than failing.
            site.setEnabled(new Boolean(enabled));
            sfact.updateSite(site);
         }
         String chpwFlag=argsMap.get(GridHomeOption.PASSWORD.toString());
         Trace.out("change password flag = "+chpwFlag);
         if (chpwFlag != null)
         {
             // Runs only when the password option is present, and it gets the caller's progress
             // listener for its messages.
             createClientData(client, plsnr);
         }
         // The 1202 check comes after the optional steps; when it fires, none of them has run, so
         // nothing was changed.
         if (maproles == null && enabled == null && chpwFlag == null)
            return GridHomeActionResult.genExceptionOutput(new String[]{
                                    m_msgBndl.getMessage("1202", true)});
         return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
         Trace.out("RepositoryException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
              new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
         Trace.out("SiteException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (OperationException e)
      {
         Trace.out("OperationException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                    new String[]{e.getMessage()});
      } 
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
   }

   /**
    * Deletes a user. On a GHC, the request is forwarded to the server as DELETE_USER after
    * rejecting a client option; on other containers, ServerCommon.deleteUser handles the unparsed
    * params and args.
    */
   @Override
   public String deleteUser(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      if (m_containerType == ContainerType.GHC)
      {
         try
         {
            // Check whether client name option annotation is present. 
            // In case present, return error.
            Map<String, String>  argsMap = m_serverCommon.processArgs(args);
            String client = argsMap.get(GridHomeOption.CLIENT.toString());
            // Naming a client is not allowed from a GHC, so its presence yields PrGo message 1213
            // with the option name, and the server is never contacted.
            if (client != null)
            {
                String exceptStatus = GridHomeActionResult.generateStatus(
				       GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1213",
			       true, new String[] {GridHomeOption.CLIENT.toString()});
                return exceptStatus + output;
            }
            Trace.out("Before calling connect");
            ServerProxy  proxy = connect();
            Trace.out("After calling connect");
            // The original params and args strings go to the server unmodified, and its reply is
            // returned as the result.
            String  retVal = proxy.invokeAction(
                ServerProxy.ServerMethod.DELETE_USER.toString(),
                new Object[] {params, args},
                new String[] {"java.lang.String","java.lang.String"});
            Trace.out("retVal = "+retVal);

            return retVal;
         }
         catch (GridHomeClientException e)
         {
            Trace.out("GridHomeClient Exception: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
         catch (OperationException e)
         {
            Trace.out("Client DeleteUser OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                          new String[]{e.getMessage()});
         }
         catch (InvalidActionArgumentException e)
         {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
      }
      return m_serverCommon.deleteUser(params, args);
   }

  public String configUser(String params, String args) throws GHException
  {
    String  ret = gateOperation(params, args);
    Trace.out("Return value from gateOperation: " + ret);

    GridHomeActionResult result;
    try {
      result = new GridHomeActionResult(ret);
    } catch (GridHomeActionException e){  
      Trace.out("GridHomeActionException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()}); 
    }
   
    if (!result.isSuccess()) return ret;

    if (m_containerType == ContainerType.GHC) {
      //Do GHC specific actions
      try {
        Trace.out("Before calling connect");
        ServerProxy proxy = connect();  
        Trace.out("After calling connect");
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_USER.toString(), 
                          new Object[] { params, args }, 
                          new String[] { "java.lang.String", "java.lang.String"});
        Trace.out("retVal = " + retVal);
        return retVal; 

      } catch (GridHomeClientException e){
        Trace.out("GridHomeClient Exception: " + e.getMessage()); 
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()}); 
      } catch (OperationException e1) {
        Trace.out("Client ConfigRole OperationException: " + e1.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e1.getMessage()}); 
      }
    } 
    return m_serverCommon.configUser(params, args);
  }

  public String cancelOperation(String params, String args)
  {
      Map<String, String> paramsMap = m_serverCommon.processParameters(params);
      String strUID = paramsMap.get(InternalParameter.GHOP_UID.toString());
      Integer uInt = Integer.valueOf(strUID);
       int uid=uInt.intValue();
      Trace.out("cancelOperation...." + uid);

      if (m_containerType == ContainerType.GHC)
      {
        //Do GHC specific actions
        try
        {
          ServerProxy proxy = connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.CANCEL_OPERATION.toString(), new Object[] { params, args }, new String[] { "java.lang.String", "java.lang.String" });

          Trace.out("retVal = " + retVal);

          return retVal;
        }
        catch (GridHomeClientException e)
        {
          Trace.out("GridHomeClient Exception: " + e.getMessage());

          return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        }
        catch (OperationException e1)
        {
          Trace.out("OperationException: " + e1.getMessage());

          return GridHomeActionResult.genExceptionOutput(new String[] { e1.getMessage() });
        }

      }

      m_CancelOp.updateCancelValueOfUID(uid, true);

    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  public String gateOperation(String params, String args) throws GHException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    String userName = paramsMap.get(InternalParameter.USERNAME.toString());
    String authKey = paramsMap.get(InternalParameter.AUTHKEY.toString());
    UserAuthImpl userAuth = new UserAuthImpl(); 
    UserAuthElem userAuthElem = new UserAuthElem(userName, authKey);
      
    Trace.out("Completing auth. for " + userName);
    if (!userAuth.completeAuthResponse(userAuthElem)) {
    String exceptStatus = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
    String output = GridHomeActionResult.generateOutput("PrGo", "1162", true,
    new String[] { userName });
    return exceptStatus + output;
    } 

    if (m_containerType == ContainerType.GHC) 
    {
      //Do GHC specific actions
      paramsMap.put(InternalParameter.CLUSTER_GUID.toString(), m_clusterGUID);

      try {
        String clusterName= paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        
        params = paramsMap.toString();
        
        ServerProxy proxy = connect();
        return proxy.invokeAction(ServerProxy.ServerMethod.GATE_OPERATION.toString(), new Object[] {params, args}, new String[] {"java.lang.String","java.lang.String"});
      
      } catch (GridHomeClientException e){
        Trace.out("GridHomeClient Exception: " + e.getMessage()); 
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()}); 
      } catch (OperationException e1) {
        Trace.out("OperationException: " + e1.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e1.getMessage()}); 
      } 
    } 

    try {
       //Perform normal operation in GHS
       return m_serverCommon.gateOperation(params, args);
    } catch (ClientDisabledException e0) {
        Trace.out("ClientDisabledException: " + e0.getMessage());
        return 	GridHomeActionResult.genExceptionOutput(new String[] {e0.getMessage()});	
    } catch (ClientDisabledCheckException e1) {
        Trace.out("ClientDisabledCheckException: " + e1.getMessage());
        return 	GridHomeActionResult.genExceptionOutput(new String[] {e1.getMessage()});	
    } catch (OperationException e2) {
        Trace.out("OperationException: " + e2.getMessage());
        return 	GridHomeActionResult.genExceptionOutput(new String[] {e2.getMessage()});	
    }
  }

  public String[] getGHCHostPort(String ghcName)
         throws OperationException 
  {
    try {
      String hostProp = "GRIDHOME_GHC" + ghcName + "_" + "HOSTNAME";
      String portProp = "GRIDHOME_GHC" + ghcName + "_" + "PORT";
      Trace.out("Looking for property values " + hostProp + " and " + portProp);
      String ghcHost = getPropertyValue(hostProp);
      String ghcPort = getPropertyValue(portProp);
      if ( ghcHost != null && ghcPort != null )
      {
	Trace.out("Property values are " + hostProp + ":"
                  + ghcHost + "and" + portProp + ":" + ghcPort);
        return new String[]{ghcHost,ghcPort};
      }

      SiteFactory sfact = SiteFactory.getInstance
                               (m_serverCommon.getRepository());
      Site site = sfact.fetchSite(ghcName);
      String hostname = site.getHostName();
      String port = site.getPort();
      Trace.out("Hostname %s Port %s", new Object[]{hostname,port});
      if ( hostname == null || port == null )
      {
	throw new OperationException (
                  m_msgBndl.getMessage("1284",true, new Object[] {ghcName}));  
      }

      return new String[]{hostname,port};
    } catch (SiteException e) {
    Trace.out(e);
      throw new OperationException(
            m_msgBndl.getMessage("1077", true), e);
    } catch (RepositoryException e1) {
       Trace.out(e1);
      throw new OperationException(
            m_msgBndl.getMessage("1077", true), e1);
    } catch (EntityNotExistsException e2) {
       Trace.out(e2);
      throw new OperationException(
            m_msgBndl.getMessage("1077", true), e2);
    } 
    
  }

  public String[] getGHSHostPort(String ghsName)
         throws OperationException 
  {
    try {
      String hostProp = "GRIDHOME_GHS_HOSTNAME";
      String portProp = "GRIDHOME_GHS_PORT";
      Trace.out("Looking for property values " + hostProp + " and " + portProp);
      String ghsHost = getPropertyValue(hostProp);
      String ghsPort = getPropertyValue(portProp);
      if ( ghsHost != null && ghsPort != null )
      {
	Trace.out("Property values are " + hostProp + ":"
                  + ghsHost + "and" + portProp + ":" + ghsPort);
        return new String[]{ghsHost,ghsPort};
      }

      GridHomeFactory ghFact = GridHomeFactory.getInstance();
      GridHomeClient ghc = ghFact.getGridHomeClient();

      String vipAddr = ghc.getGNSDiscoveryString();
      String subDomain = ghc.getGNSSubDomainString();

      String svcName = "._OraGhs._tcp";
      Trace.out("VIP Address : "+vipAddr + " SubDomain : "+subDomain);
      GNSFactory gnsfact = GNSFactory.getInstance();
      return gnsfact.executeDNSQueryForHostPort(vipAddr, subDomain, svcName, ghsName);
    } catch (GNSException e) {
      Trace.out(e);
      throw new OperationException(e);
    } catch (GridHomeClientException e1) {
      Trace.out(e1);
      throw new OperationException(
            m_msgBndl.getMessage("1078", true), e1);
    } catch (SoftwareModuleException e2) {
      Trace.out(e2);
      throw new OperationException(
            m_msgBndl.getMessage("1078", true), e2);
    } catch (NotExistsException e3) {
      Trace.out(e3);
      throw new OperationException(
            m_msgBndl.getMessage("1078", true), e3);
    } catch (VIPNotFoundException e4) {
      Trace.out("VIPNotFoundException: " + e4.getMessage());
      throw new OperationException(e4);
    }
    
   
  }

  private String list2String(List<String> lst)
  {
    StringBuilder sb = new StringBuilder();

    if ( !lst.isEmpty() )
    {
      for ( String s : lst )
      {
        sb.append(s); 
        sb.append(",");
      }
      sb.deleteCharAt(sb.length()-1);
    }
    return sb.toString();
  }

  private String getWCbugsFromRHPC(String params, String args, String wcSite)
                 throws OperationException,
                        GridHomeActionException
  {
      ClientProxy proxy = connectGHC(wcSite);
      String retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_DBINFO.toString(), new Object[] { params, args }, new String[] { "java.lang.String", "java.lang.String" });

      GridHomeActionResult result = new GridHomeActionResult(retVal);

      Trace.out("RHPC retval: " + retVal);
      if (!result.isSuccess()) {
        Trace.out("Fetch of DB info failed: " + retVal);
        throw new OperationException(retVal);
      }
      Map<String, String> retArgs = result.getReturnValues();

     return retArgs.get("wcBugNumbers");
  }
 
  private String getPropertyValue(String key)
  {
        Trace.out("Reading Property " +key);
        String propVal = System.getProperty(key);
        Trace.out("Value of Property " + key + " is " + propVal);
        return propVal;
  }

  private String getSubnet()
         throws NotExistsException, SoftwareModuleException
  {
    NodeAppsFactory naf = NodeAppsFactory.getInstance();
    int netnum = naf.getDefaultNetworkNumber();
    Network netw = naf.getNetwork(netnum);
    Subnet subnetObj = netw.subnet();
 
    String defNetwSubnet = (subnetObj.getName() + "/" + subnetObj.getSubnetPrefix());
 
    if ( Utils.isDevelopmentEnv() )
    {
      try 
      {
        InetAddress in=InetAddress.getLocalHost();
        String bindir = ((new Util()).getCRSHome() + File.separator + "bin");
        Trace.out("Calling " + bindir + File.separator + "oifcfg");
        List<OIFCFGResult> oifcfgResults = ((new ClusterwareInfo())).getIPNetworks(bindir,in);
        String subnetLHStr = "";
        String subnetMask = "";
        String curSubnet = "";
        for (OIFCFGResult oifcfgResult : oifcfgResults)
        {
          subnetMask = oifcfgResult.getSubnetMaskAsString();
          subnetLHStr = ((oifcfgResult.getSubnet()).toString());
          if(subnetLHStr.charAt(0) == "/".charAt(0))
          {
            subnetLHStr = subnetLHStr.substring(1,subnetLHStr.length());
          }
          curSubnet = IPAddressUtil.applyNetmaskOrPrefixLength(in.getHostAddress(),subnetMask);
          if(curSubnet.equals(subnetLHStr))
          {
            Subnet subnetLHObj = new SubnetImpl(subnetLHStr,subnetMask);
            defNetwSubnet += ("," + subnetLHObj.getName() + "/" + subnetLHObj.getSubnetPrefix());
            break;
          }            
        }      
 
      } catch (UtilException ue) {
        Trace.out("Util Exception" + ue.getMessage());         
      } catch (InstallException ie) {
        Trace.out("Install Exception" + ie.getMessage()); 
      } catch (UnknownHostException uhe) {
        Trace.out("LocalHost InetAddress not found" + uhe.getMessage());
      } catch (IPAddressException iad) {
        Trace.out("IP Address Util exception" + iad.getMessage())	;
      }
    }
    Trace.out("ClientSubnet: " + defNetwSubnet);
    return defNetwSubnet;
  }

  private String generateKey()
  {
    SecureRandom rnd = new SecureRandom();
    String key = "GHKEY" + rnd.nextInt(99999999);
    key = key + rnd.nextInt(99999999);
    key = key.substring(0, 16);
    byte[] keyArr = key.getBytes();
    CryptoUtil cu = new CryptoUtil();
    return cu.byte2Hex(keyArr);
  }

  public String authStart(String params, String args)
  {
      return m_serverCommon.authStart(params, args);
  } 

  private void valImgtype(String srcImgtype, String dstImgtype)
          throws OperationException
  {
    if (!srcImgtype.equals(dstImgtype)) {
      throw new OperationException(
            m_msgBndl.getMessage("1197", true));
    }
    return;
  }

  private void validateSrcimgtype(String srcImgtype)
          throws OperationException
  {
    if (!srcImgtype.equals(ImageType.ORACLEDBSOFTWARE.toString())) {
      throw new OperationException(m_msgBndl.getMessage("1205", true));
    }
    return;
  }

  private void valImgver(String srcVer, String dstVer)
          throws OperationException
  {
    if (!srcVer.equals(dstVer)) {
      throw new OperationException(
            m_msgBndl.getMessage("1149", true));
    }

    return;
  }

  private void valProv(String dbVer, String nonRolling)
          throws OperationException
  {
    Version ver = null;

    try
    {
      ver = Version.getVersion(dbVer);
    } catch (ConfigurationException ce) {
      Trace.out("Got Configuration Exception " + ce.getMessage());
      throw new OperationException(ce);
    }
    if ((Version.isPre112(ver)) && 
            (nonRolling == null))
      throw new OperationException(m_msgBndl.getMessage("1294", true));
  }

  private void valWcuser(String srcUser, String dstUser)
          throws OperationException
  {
    if (!srcUser.equals(dstUser)) {
      throw new OperationException(m_msgBndl.getMessage("1150", true));
    }

    return;
  }

  private void valWcsite(String srcsiteName, String dstsiteName)
          throws OperationException
  {
    if (!srcsiteName.equals(dstsiteName)) {
      throw new OperationException(m_msgBndl.getMessage("1226", true));
    }

    return;
  }

  private void valOptImg(String dstImgName)
          throws OperationException
  {
    if (dstImgName == null) {
      throw new OperationException(m_msgBndl.getMessage("1196", true));
    }
    return;
  }

  private void validateWcHasDb(String params, String args, String srcHome)
          throws OperationException,
                 SoftwareHomeException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    Map<String, String> argsMap = null;
    try {
        argsMap = m_serverCommon.processArgs(args);
    } catch (InvalidActionArgumentException e) {
        throw new OperationException(e);
    }
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
    List<String> dbNameList = dbHomeImpl.getDatabaseNames(srcHome);
    boolean isSuccess = true;

    if (dbNameList.size() == 0)
    {
      String swcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
      String pwcName = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());

      String ckptFileName = ((swcName != null) ? swcName : Integer.valueOf(srcHome.hashCode())) + "_" + pwcName;
      Trace.out("Checkpoint file name is..." + ckptFileName);
      String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();

      paramsMap.put(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      params = paramsMap.toString();

      String isCkptExists = this.m_BcOp.isGHCheckpointExists(params, args, ckptName);

      if (isCkptExists.equals("TRUE"))
      {
        Trace.out("Check point Name is...." + ckptName);

        if (!(this.m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")))
        {
          isSuccess = false;
        }
      }

      if (isSuccess) {
        Trace.out("The specified working copy has no databases to move.");
        throw new OperationException(m_msgBndl.getMessage("1204", true));
      }
    }
  }

  private String validateUserPrivsForGHC(String params, String args, String opType, String holderType)
          throws GHException
  {
    String retVal = null;

    Trace.out("Checking user has privilege to perform operation");
    if (m_containerType == ContainerType.GHC) {
      try {
        ServerProxy proxy = connect();
        retVal = proxy.invokeAction(ServerProxy.ServerMethod.VALIDATE_USER_PRIVS.toString(), 
                                new Object[] { params, args, opType, holderType }, 
                                new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
      } catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClientException " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
      }
      catch (OperationException e0) {
        Trace.out("OperationException: " + e0.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] { e0.getMessage() });
      }
    }
    else {
      Trace.out("Performing GHS actions for GHC");
      retVal = m_serverCommon.validateUserPrivs(params, args, opType, holderType);
    }

    return retVal;
  }

  public String checkAndInterrupt(Integer UID)
          throws OperationException
  {
      String retVal=null;
      Trace.out("checkAndInterrupt...." + UID);
      if (this.m_BcOp.isUIDSet(UID).equals("TRUE"))
      {
           Trace.out("UID Value " + UID + " was set....");
          retVal = "<STATUS>"+GridHomeActionResult.ActionStatus.INTERRUPTED.toString() + "</STATUS>";
      }
      return retVal;
  }
  
  private void verifyUserOptionOnRerun(String params, String args, String userOptionAtFirstRun) throws OperationException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    Map<String, String> argsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e.getMessage());
    }

    // userOptionAtFirstRun has the form user@cluster
    String userAtFirst             = userOptionAtFirstRun.split("@")[0];
    String userOpt                 = argsMap.get(GridHomeOption.USER.toString());
    String userName                = paramsMap.get(InternalParameter.USERNAME.toString());
    // An explicit USER argument overrides the USERNAME parameter, the same precedence
    // getEffectiveUser applies.
    String userOptionAtRerun       = (userOpt == null) ? userName : userOpt;
    
    String targetClusterAtFirst    = userOptionAtFirstRun.split("@")[1];
    String clusterName             = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String ghcName                 = argsMap.get(GridHomeOption.CLIENT.toString());
    String targetClusterAtReRun    = (ghcName == null) ? clusterName : ghcName;
      
    Trace.out("User at first run was "+userAtFirst);
    Trace.out("User at rerun is "+userOptionAtRerun);
    
    Trace.out("Target cluster at first run was "+targetClusterAtFirst);
    Trace.out("Target cluster at rerun is "+targetClusterAtReRun);
    
    String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
    // When no STORAGETYPE argument is given, the storage is treated as NFS, so the local-copy
    // branch below is not taken.
    StorageType stType = (stTypeStr == null) ? StorageType.NFS : StorageType.getEnumMember(stTypeStr);
    String path = argsMap.get(GridHomeOption.PATH.toString());
    
    String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
    boolean needToCheck = false;
    
    // A GHS run with no CLIENT on LOCAL storage consults only the local-copy checkpoint. Every
    // other case tries CRSNAP first and then LOCAL_CRSNAP, and the first one reading "TRUE"
    // enables the comparison.
    if(m_containerType == ContainerType.GHS && ghcName == null && stType == StorageType.LOCAL) 
    {
      if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE")) 
      {
        Trace.out(ckptName + " is SUCCESS.");
        needToCheck = true;
      }
    }
    else
    {
      ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
      if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE"))
      {
        Trace.out(ckptName + " is SUCCESS.");
        needToCheck = true;
      }
      else
      {
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP.toString();
        if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE"))
        {
          Trace.out(ckptName + " is SUCCESS.");
          needToCheck = true;
        }
      }
    }
    
    // If no checkpoint read "TRUE", the user and cluster may change between runs and no error is
    // raised.
    if(needToCheck)
    {
      // For example, first run "u1@c1" and rerun user "u2" fails with message 1293 naming the USER
      // option and "u1". The cluster is compared only after the user matches.
      if (!userOptionAtRerun.equals(userAtFirst))
      {
        throw new OperationException(m_msgBndl.getMessage("1293", true, new Object[] {GridHomeOption.USER.toString(), userAtFirst}));
      }
  
      if (!targetClusterAtReRun.equals(targetClusterAtFirst))
      {
        throw new OperationException(m_msgBndl.getMessage("1293", true, new Object[] {GridHomeOption.CLIENT.toString(), targetClusterAtFirst}));
      }
      
    }
    Trace.out("Same user - or it is OK to change user option at rerun.");
  }
  
  public String parseUser(String wcUser) 
  {
    // "u1@c1" gives "u1", and a string without "@" is returned whole. For "@" alone, split drops
    // the trailing empty strings and returns an empty array, so the length check keeps the input
    // unchanged.
    String[] wcUserArr = wcUser.split("@");
    if(wcUserArr.length > 0)
      wcUser = wcUserArr[0];
    return wcUser;
  }
  
  public String getEffectiveUser(String params, String args) throws OperationException
  {
    Map<String, String> paramsMap =  this.m_serverCommon.processParameters(params);
    Map<String, String> argsMap = null;
    try
    {
      argsMap = this.m_serverCommon.processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e.getMessage());
    }
    
    String clustername = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String client = argsMap.get(GridHomeOption.CLIENT.toString());
   
    // The CLIENT argument takes precedence over the CLUSTERNAME parameter, matching the rerun
    // check.
    String effectiveCluster = (client == null) ? clustername : client;

    String username = paramsMap.get(InternalParameter.USERNAME.toString());
    String user = argsMap.get(GridHomeOption.USER.toString());
      
    String effectiveUser = (user == null) ? username : user;
    Trace.out("Effective user: "+effectiveUser+", effective cluster: "+effectiveCluster);
    // The effective user and cluster are combined into a single client ID by
    // ServerCommon.getClientID.
    return ServerCommon.getClientID(effectiveUser, effectiveCluster);
  }
}
