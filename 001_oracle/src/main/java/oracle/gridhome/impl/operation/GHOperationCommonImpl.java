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
        int ghsportnum = Integer.parseInt(ghsport);
        return ghsportnum;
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
           int ghcportnum = Integer.parseInt(ghcport);
           return ghcportnum;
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
}
