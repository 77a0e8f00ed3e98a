/*
 * Gives callers one process-wide entry point for Grid Naming Service work: creating, modifying,
 * querying and removing GNS and its VIP. getInstance lazily builds a single GNSFactory, whose
 * private constructor stores the GNSFactoryImpl singleton in a static field. Every instance method
 * then forwards its arguments unchanged to that object and returns its result or lets its
 * exceptions through. Because getInstance is the only way to obtain an instance, the field is
 * always assigned before any instance method runs. getGNSSubSubDomain is the exception: it is
 * static and calls GNSFactoryImpl directly, so it needs no instance.
 */
package oracle.cluster.gns;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.impl.gns.GNSFactoryImpl;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.gridnamingservice.GNSInfo;
import oracle.gridnamingservice.GNSRecordList;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;

/**
 * This GNSFactory is responsible for generating the GNS instance.
 *
 */
public class GNSFactory {

    /**
     * Private, so instances come only from getInstance. A failure in GNSFactoryImpl.getInstance
     * propagates out of getInstance, and no instance is recorded.
     */
    private GNSFactory() throws VIPNotFoundException, SoftwareModuleException {

        s_factoryImpl = GNSFactoryImpl.getInstance();

    }

    /**
     * Method to get the GNSFactory instance. <br>
     *
     * @param NA
     * @return the GNSFactory instance.
     */

    public synchronized static GNSFactory getInstance()
            throws VIPNotFoundException, SoftwareModuleException {

        // Synchronized on the class, so concurrent first calls construct at most one factory. If
        // construction throws, s_instance stays null and the next call tries again.
        if (null == s_instance) {
            s_instance = new GNSFactory();
        }
        return s_instance;
    }

    /**
     * Get the GNSVIP object on the local node<br>
     *
     * @return gnsVIP - Representation of the GNSVIP
     * @throws VIPNotFoundException
     *             thrown when call does not return any GNS VIP (When GNS is not
     *             configured)
     * @throws GNSVIPException
     *             thrown when call return more that one GNS VIP (Multiple ORA.
     *             GNS VIP)
     *
     */

    public GNSVIP getVIP() throws VIPNotFoundException, GNSVIPException {
        // Forwards to the same s_factoryImpl.getVIP() as getGNSVIP below, so the two methods
        // return the same result.
        return s_factoryImpl.getVIP();
    }

    /**
     * This is main method to configure the GNS<br>
     * it does following tasks<br>
     * Update CRS resources, create sub view, and start the SUBView resources
     * <br>
     * Throws NotExistsException when GNS VIP resource does not exists <br>
     * Throws GNSException when there is a failure <br>
     *
     * This assumes that GNS VIP has been generated and is up in the cluster.
     *
     * @param gnsVIP
     *            gnsVIP GNSVIP instance
     * @param version
     *            GNS version
     * @throws NotExistsException
     * @throws GNSException
     */

    public void create(GNSVIP gnsVIP, Version version)
            throws VIPNotFoundException, NotExistsException, GNSException,
            AlreadyExistsException {
        // Only forwards. The steps described above and the listed exceptions all come from
        // GNSFactoryImpl.create.
        s_factoryImpl.create(gnsVIP, version);
    }

    /**
     * This method is called when the GNS VIP address and port is available and
     * GNS configuration is to be done with this port.
     *
     * @param vipAddress
     *            VIPAddress object having address, port and network infomration
     * @param network
     *            nextwork the GNS VIP is being created on
     * @param version
     *            GNS version that is to be created in this resource
     * @throws GNSVIPException
     * @throws AlreadyExistsException
     *             when GNS already exists
     */

    public GNSVIP createVIP(VIPAddress vipAddress, Network network,
            Version version) throws GNSVIPException, AlreadyExistsException

    {
        // Forwards without a reachability flag, leaving that choice to GNSFactoryImpl. The
        // four-argument overload below passes skipVIPReachabilityCheck through as given.
        return s_factoryImpl.createVIP(vipAddress, network, version);
    }

    /**
     * This method is called when the GNS VIP address and port is available and
     * GNS configuration is to be done with this port.
     *
     * @param vipAddress
     *            VIPAddress object having address, port and network infomration
     * @param network
     *            nextwork the GNS VIP is being created on
     * @param version
     *            GNS version that is to be created in this resource
     * @param skipVIPReachabilityCheck
     * @throws GNSVIPException
     * @throws AlreadyExistsException
     *             when GNS already exists
     */

    public GNSVIP createVIP(VIPAddress vipAddress, Network network,
            Version version, boolean skipVIPReachabilityCheck) throws GNSVIPException,
            AlreadyExistsException

    {
        Trace.out("Create VIP....");
        // Same as the three-argument form, except that the caller's skipVIPReachabilityCheck is
        // passed through; the only extra work here is the trace line.
        return s_factoryImpl.createVIP(vipAddress, network, version,
                skipVIPReachabilityCheck);
    }

    /**
     * Modify a particular domain file<br>
     * If no allownetworks and denynetworks are given, it removes the existing
     * network declarations.<br>
     * Takes complete domain. Eg for node3.gns as domain, domain input will be
     * node3.gns.mycluster.example
     *
     * @param domain
     *            In the format node1.gns.mycluster.example
     * @param allowedNetworks
     * @param deniedNetworks
     * @throws GNSException
     */

    public void modify(String domain, String[] allowedNetworks,
            String[] deniedNetworks) throws GNSException

    {
        // Null or empty network arrays are passed on as they are. The removal of existing
        // declarations described above happens in GNSFactoryImpl.modify.
        s_factoryImpl.modify(domain, allowedNetworks, deniedNetworks);
    }

    /**
     * This method is called when the GNS VIP address and port is available and
     * GNS configuration is to be changed.
     *
     * @param ipAddress
     *            VIPAddress object having address, port and network infomration
     * @throws GNSException
     */

    public GNSVIP modifyVIP(VIPAddress ipAddress) throws GNSException

    {
        // Forwards without a reachability flag; the overload below lets the caller choose whether
        // to skip that check.
        return s_factoryImpl.modifyVIP(ipAddress);
    }

    /**
     * This method is called when the GNS VIP address and port is available and
     * GNS configuration is to be changed.
     *
     * @param ipAddress
     *            VIPAddress object having address, port and network infomration
     * @param skipVIPReachabilityCheck
     * @throws GNSException
     */

    public GNSVIP modifyVIP(VIPAddress ipAddress, boolean skipVIPReachabilityCheck) throws GNSException

    {
        // Passes skipVIPReachabilityCheck through unchanged, as createVIP does.
        return s_factoryImpl.modifyVIP(ipAddress, skipVIPReachabilityCheck);
    }

    /**
     * Removes GNS
     *
     * @throws GNSException
     */

    public void removeGNS() throws GNSException {

        // Maps removeGNS onto GNSFactoryImpl.remove; nothing is done here before or after the
        // call.
        s_factoryImpl.remove();
    }

    /**
     * Get the GNSVIP object on the local node<br>
     *
     * @return gnsVIP - Representation of the GNSVIP
     * @throws VIPNotFoundException
     *             thrown when call does not return any GNS VIP (When GNS is not
     *             configured)
     * @throws GNSVIPException
     *             thrown when call return more that one GNS VIP (Multiple ORA.
     *             GNS VIP)
     *
     */

    public GNSVIP getGNSVIP() throws VIPNotFoundException, GNSVIPException {
        // Identical to getVIP above; both forward to s_factoryImpl.getVIP().
        return s_factoryImpl.getVIP();
    }

    /**
     * Get the GNS on the local node<br>
     *
     * @return gns - Representation of the GNS
     * @throws VIPNotFoundException
     *             thrown when call does not return any GNS
     * @throws GNSException
     *             any other generic error.
     *
     */

    public GNS getGNS() throws VIPNotFoundException, NotExistsException,
            GNSException {
        // Returns the GNS object built by GNSFactoryImpl, and its NotExistsException and
        // GNSException pass through to the caller.
        return s_factoryImpl.getGNS();
    }

    /**
     * Query the state on the local node<br>
     *
     * @param messageBundle
     *            to collect the alerts
     * @param queryTypes
     *            types asked for
     *
     * @return gnsInfo information collected related to queryTypes
     * @throws GNSException
     *             any other generic error.
     *
     */
    public GNSInfo query(MessageBundle messageBundle,
            GNSQueryTypes[] queryTypes) throws GNSException {
        // messageBundle is handed through, so alerts gathered during the query land in the
        // caller's bundle, while the returned GNSInfo carries the results.
        return s_factoryImpl.query(messageBundle, queryTypes);
    }

    /**
     * Query the state on the local node<br>
     *
     * @param queryType
     *            the GNSQueryTypes value to query
     *
     * @return result for the query type
     * @throws GNSException
     *             any other generic error.
     *
     */
    public String query(GNSQueryTypes queryType) throws GNSException {
        // Single-type form that returns one String instead of a GNSInfo and takes no
        // MessageBundle.
        return s_factoryImpl.query(queryType);
    }

    /**
     * Query all the GNS records<br>
     *
     * @return records list all id type recods
     * @throws GNSException
     *
     */

    public GNSRecordList queryRecords() throws GNSException {
        // Takes no name and no record type, and asks GNSFactoryImpl for all records.
        return s_factoryImpl.queryRecords();
    }

    /**
     * Query GNS records for a particular machine <br>
     *
     * @param name
     *
     * @return Collection recordType
     * @throws GNSException
     *
     */

    public GNSRecordList queryRecords(String name) throws GNSException {
        // Passes null as the record type, exactly as calling queryRecords(name, null) would.
        return s_factoryImpl.queryRecords(name, null);
    }

    /**
     * Query GNS records for particular machine and record type <br>
     *
     * @param name
     * @param recordType
     *
     * @return Collection recordType
     * @throws GNSException
     *
     */

    public GNSRecordList queryRecords(String name, String recordType)
            throws GNSException {
        // Both filters go through unchanged, so either may be null as in the one-argument form.
        return s_factoryImpl.queryRecords(name, recordType);
    }

    /**
     * Validate the sub domain name
     *
     * @param subdomainName
     * @throws GNSException
     */

    public void validateSubdomainName(String subdomainName)
            throws GNSException {
        // A normal return means the name was accepted; a rejection arrives as GNSException from
        // GNSFactoryImpl.
        s_factoryImpl.validateSubdomainName(subdomainName);
    }

    /**
     * Get the sub domain name
     *
     * @return sub domain name
     * @throws GNSException
     */

    public static String getGNSSubSubDomain(String clusterName, GNSProperties gnsProps) throws GNSException {
        // Static and calls GNSFactoryImpl directly, so it works before getInstance has ever run
        // and never reads s_factoryImpl.
        return GNSFactoryImpl.getGNSSubSubDomain(clusterName, gnsProps);
    }
    
    /**
     * Method to check if we are running on a node configured as client and DNS server
     *
     * @param NA
     * @return - true /false
     */

    public boolean isGNSClient() {
        // Unlike isGNSConfigured, this declares no checked exception; the answer comes entirely
        // from GNSFactoryImpl.isGNSClient.
        return s_factoryImpl.isGNSClient();
    }

    /**
     * Method to check if GNS is configured, looking only at the GNS server
     * configuration.
     *
     * @param NA
     * @return - true /false
     */

    public boolean isGNSConfigured() throws GNSException {
        // Passes true, which restricts the check to the GNS server configuration, as the
        // serverOnly parameter below describes.
        return (isGNSConfigured(true));
    }

    /**
     * Method to check if we are running on a node configured as client and DNS server
     *
     * @param serverOnly
     *            if true get only gns server configuration
     * @return - true /false
     */

    public boolean isGNSConfigured(boolean serverOnly) throws GNSException {
        // serverOnly is forwarded unchanged; the no-argument form always passes true.
        return s_factoryImpl.isGNSConfigured(serverOnly);
    }


    /**
     * Method to execute a DNS query
     *
     * @param vipAddr IP address
     * @param gnsSubDomain sub domain name
     * @param serviceName app vip name, scan name
     * @param clusterName cluster name
     * @return - the query results
     */

    public String[] executeDNSQueryForHostPort(String vipAddr, String gnsSubDomain,
    String serviceName, String clusterName) throws GNSException 
    {
        Trace.out("executeDNSQueryForHostPort....");
        // Arguments go through unchanged, and the result array comes back unchanged after the
        // trace line.
        return s_factoryImpl.executeDNSQueryForHostPort(vipAddr, gnsSubDomain, serviceName,
                clusterName);
    }


    /**
     * Both statics are written only in the private constructor and getInstance. Instance methods
     * read s_factoryImpl without locking; a thread that obtained its instance from the
     * synchronized getInstance sees the assigned value.
     */
    private static GNSFactory s_instance = null;
    private static GNSFactoryImpl s_factoryImpl = null;

}
