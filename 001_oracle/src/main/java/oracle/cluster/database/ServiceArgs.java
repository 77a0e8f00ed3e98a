/*
 * Collects the optional attributes of a database service: placement (server group, network,
 * cardinality, pluggable database), failover and replay settings, load-balancing goals, roles,
 * policy, pq and main service names, flags and stop options. Every attribute starts as null,
 * meaning not specified, except the service type, which starts as MAIN; boxed types let primitive
 * settings stay unset too. Setters reject null through sureNotNull, and only the server group and
 * pq service have unset methods to clear a value again. The nested RelocateOption enum maps
 * textual relocation options to constants.
 */
package oracle.cluster.database;

import oracle.cluster.nodeapps.Network;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCdMsgID;
import oracle.cluster.server.ServerGroup;
import oracle.ops.mgmt.trace.Trace;

/**
* This is a utility class which encapsulates the various options required to create the service
*
* @see  Service
*/

public class ServiceArgs {

  /** This enum is used to determine if the disconnection will happen or not when
   * the service is relocated from one instance to other
   */
  public enum RelocateOption {
    /**
     * Each constant carries the lower-case text that toString returns and getEnumMember matches
     * against.
     */
    DISCONNECT("disconnect"),
    NOREPLAY("noreplay");

    private String m_opt;

    RelocateOption(String option) {
      m_opt = option;
    }

    public String toString() {
      return m_opt;
    }

    /**
     * Scans the constants in declaration order and returns the first whose text equals the
     * argument ignoring case, so "Disconnect" or "NOREPLAY" both resolve. Any other text,
     * including null (equalsIgnoreCase returns false for null), throws ServiceException with
     * INVALID_RELOCATE_OPTION and the input.
     */
    public static RelocateOption getEnumMember (String relocateOpt) throws ServiceException {
      for (RelocateOption opt : RelocateOption.values ()) {
        if (opt.m_opt.equalsIgnoreCase (relocateOpt))
          return opt;
      }
      throw new ServiceException (PrCdMsgID.INVALID_RELOCATE_OPTION, relocateOpt);
    }
  }

  private ServerGroup m_sg = null;
  private Network m_network= null;
  private ServiceCardinality m_cardinality = null;
  /**
   * Only setDisconnectOpt writes this field, and there is no unset method, so once set it stays
   * non-null for this object.
   */
  private Boolean m_disconnect = null;
  /**
   * Holds the same array reference handed to setRoles, not a copy; getRoles returns it directly,
   * so callers share one array.
   */
  private DBRole[] m_dbroles = null;
  private ManagementPolicy m_mgmtPolicy = null;
  private Boolean m_dtp= null;
  private Boolean m_aqhaNotification= null;
  private FailoverType m_failoverType = null;
  private Boolean m_global= null;
  private Boolean m_noreplay = null;
  private FailoverMethod m_failoverMethod = null;
  private Integer m_failoverRetry = null;
  private Integer m_failoverDelay = null;
  private CLBGoal m_clbGoal = null;
  private RLBGoal m_rlbGoal = null;
  private String m_edition = null;
  private String m_translationProfile = null;
  private String m_plugDB = null;
  private String m_maxLagTime = null;
  private Boolean m_commitOutcome = null;
  private Integer m_retention = null;
  private Integer m_replayInitiationTime = null;
  private SessionStateEnum m_sessionState = null;
  private String m_pqservice = null;
  private String m_mainservice = null;
  /**
   * The one field with a default: a fresh object reports MAIN even if setServiceType was never
   * called, and setServiceType cannot put it back to null.
   */
  private ServiceType m_serviceType = ServiceType.MAIN;
  private Integer m_gsmFlags = null;
  /**
   * Holds the array reference passed to setStopOptions with no copy, so later changes the caller
   * makes to that array show through getStopOptions.
   */
  private StopOptions[] m_stopOptions = null;

  /**
   * Returns the service type
   */
  public ServiceType getServiceType () {
    return m_serviceType;
  }

  /**
   * Sets the service type
   */
  public void setServiceType (ServiceType serviceType) throws ServiceException {
    // Checked first, so a null argument leaves the old type, normally MAIN, in place and nothing
    // is traced.
    sureNotNull (serviceType, "service_type");
    m_serviceType = serviceType;
    // Logged after the assignment, so the trace shows the value now stored.
    Trace.out("set serviceType to " + m_serviceType);
  }

  /**
   * Sets the translation profile for the service
   */
  public void setTranslationProfile (String profile) throws ServiceException {
    sureNotNull (profile, "translation_profile");
    m_translationProfile = profile;
  }

  /**
   * Sets the edition for the service
   */
  public void setEdition (String edition) throws ServiceException {
    sureNotNull (edition, "edition");
    m_edition = edition;
  }

  /**
   * Sets the max lag time in seconds per which the logical standby database must be behind the primary database
   */
  public void setMaxLagTime (String maxLagTime) throws ServiceException {
    // Max lag time is kept as text, not a number, so no parsing or range check happens here.
    sureNotNull (maxLagTime, "max_lag_time");
    m_maxLagTime = maxLagTime;
  }

  /**
   * Sets the serverGroup object
   */
  public void setServerGroup (ServerGroup serverGroup) throws ServiceException {
    sureNotNull (serverGroup, "serverGroup");
    m_sg = serverGroup;
  }

  /**
   * Needed because setServerGroup rejects null; after this call getServerGroup returns null again.
   */
  public void unsetServerGroup () {
    m_sg = null;
  }

  /**
   * Sets the network object
   */
  public void setNetwork (Network network) throws ServiceException {
    sureNotNull (network, "network");
    m_network= network;
  }

  /**
   * Sets the service cardinality
   */
  public void setServiceCardinality (ServiceCardinality cardinality) throws ServiceException {
    sureNotNull (cardinality, "cardinality");
    m_cardinality = cardinality;
  }

  /**
   * Sets the disconnect option for service relocation
   */
  public void setDisconnectOpt (boolean disconnect) {
    // Wrapped into a Boolean so the getter can tell not set (null) from an explicit false.
    m_disconnect = new Boolean (disconnect);
  }

  /**
   * Sets the service's role
   */
  public void setRoles (DBRole[] roles) throws ServiceException {
    sureNotNull (roles, "roles");
    m_dbroles = roles;
  }

  /**
   * Sets the stop options
   */
  public void setStopOptions (StopOptions[] stopOptions) throws ServiceException {
    sureNotNull (stopOptions, "stopOptions");
    m_stopOptions = stopOptions;
  }

  /**
   * Specifies the service's policy
   */
  public void setMgmtPolicy (ManagementPolicy policy) throws ServiceException {
    sureNotNull (policy, "policy");
    m_mgmtPolicy = policy;
  }

  /**
   * Retrieves whether DTP is enabled for the service
   */
  public Boolean getDTP () {
    // Null until setDTP is called; after that it is always a Boolean holding the last value
    // passed.
    return m_dtp;
  }

  /**
   * Sets whether DTP is desired by the service
   */
  public void setDTP (boolean dtp) throws ServiceException {
    sureNotNull (dtp, "dtp");
    m_dtp = dtp;
  }

    /**
     * Get assoicated pq service name if any
     */
    public String getPQService() {
        return m_pqservice;
    }
  
    /**
     * Set assoicated pq service name
     */
    public void setPQService (String pqservice) throws ServiceException {
        // Rejected before assignment, so a null argument keeps any earlier pq service name and
        // skips the trace line.
        sureNotNull(pqservice, "pqservice");
        m_pqservice = pqservice;
        Trace.out("set pqservice to " + m_pqservice);
    }

    /**
     * Counterpart to setPQService, which refuses null; there is no matching unset method for the
     * main service.
     */
    public void unsetPQService() {
        m_pqservice = null;
    }  

    /**
     * Get assoicated main service name if any
     */
    public String getMainService() {
        return m_mainservice;
    }
  
    /**
     * Set assoicated mainservice service name
     */
    public void setMainService (String mainservice) throws ServiceException {
        // As with setPQService, null is rejected before assignment and the new name is traced;
        // main and pq names are stored independently, with no cross-check.
        sureNotNull(mainservice, "mainservice");
        m_mainservice = mainservice;
        Trace.out("set mainservice to " + m_mainservice);
    }


  /**
   * Retrieves whether AQHA notifications are enabled for the service
   */
  public Boolean getAQHANotification () {
    return m_aqhaNotification;
  }

   /**
     * Sets whether AQHA notifications will be sent from the service
     */
  public void setAQHANotification (boolean aqhaNotification) throws ServiceException {
    sureNotNull (aqhaNotification, "aqhaNotification");
    m_aqhaNotification = aqhaNotification;
  }

  /**
   * Retrieves whether the service is global
   */
  public Boolean getGlobal () {
    return m_global;
  }

  /**
   * Sets whether the service is global
   */
  public void setGlobal (boolean global) throws ServiceException {
    sureNotNull (global, "global");
    m_global = global;
  }

  /**
   * Retrieves whether the service should not be replayed
   */
  public Boolean getNoreplay () {
    // Separate from RelocateOption.NOREPLAY: only setNoreplay sets this field, and nothing here
    // links the two.
    return m_noreplay;
  }

  /**
   * Sets whether the service should not be replayed
   */
  public void setNoreplay (boolean noreplay) throws ServiceException {
    sureNotNull (noreplay, "noreplay");
    m_noreplay = noreplay;
  }

  /**
   * Retrieves the failover type of the service
   */
  public FailoverType getFailoverType () {
    return m_failoverType;
  }

  /**
   * Sets the service failover type
   */
  public void setFailoverType (FailoverType failoverType) throws ServiceException {
    // Failover type and method are independent fields; setting one neither sets nor checks the
    // other.
    sureNotNull (failoverType, "failoverType");
    m_failoverType = failoverType;
  }

  /**
   * Retrieves the failover method of the service
   */
  public FailoverMethod getFailoverMethod () {
    return m_failoverMethod;
  }

  /**
   * Sets the service failover method
   */
  public void setFailoverMethod (FailoverMethod failoverMethod) throws ServiceException {
    sureNotNull (failoverMethod, "failoverMethod");
    m_failoverMethod = failoverMethod;
  }

  /**
   * Retrieves the number of connect retries after failover
   */
  public Integer getFailoverRetry () {
    return m_failoverRetry;
  }

  /**
   * Sets the number of connect retries after failover
   */
  public void setFailoverRetry (int failoverRetry) throws ServiceException {
    sureNotNull (failoverRetry, "failoverRetry");
    // Retry count and delay are stored as given; unlike the timeout in OmotionArgs, no range check
    // applies.
    m_failoverRetry = failoverRetry;
  }

  /**
   * Retrieves the time in seconds between connection retries after failover
   */
  public Integer getFailoverDelay () {
    return m_failoverDelay;
  }

  /**
   * Sets the time in seconds between connection retries after failover
   */
  public void setFailoverDelay (int failoverDelay) throws ServiceException {
    sureNotNull (failoverDelay, "failoverDelay");
     m_failoverDelay = failoverDelay;
  }

  /**
   * Retrieves the connection load balancing goal for the service
   */
  public CLBGoal getCLBGoal () {
    return m_clbGoal;
  }

  /**
   * Sets the connection load balancing goal for the service
   */
  public void setCLBGoal (CLBGoal clbGoal) throws ServiceException {
    sureNotNull (clbGoal, "clbGlobal");
     m_clbGoal = clbGoal;
  }

  /**
   * Sets the pluggable database inside the CDB which declares this service
   */
  public void setPDB (String pdbName) throws ServiceException {
    sureNotNull (pdbName, "pluggable_database");
    m_plugDB = pdbName;
  }

  /**
   * Retrieves the load balancing advisory goal for the service
   */
  public RLBGoal getRLBGoal () {
    return m_rlbGoal;
  }

  /**
   * Sets the load balancing advisory goal of the service
   */
  public void setRLBGoal (RLBGoal rlbGoal) throws ServiceException {
    // The load balancing advisory goal is separate from the connection goal set by setCLBGoal;
    // neither setter reads the other.
    sureNotNull (rlbGoal, "rlbGoal");
     m_rlbGoal = rlbGoal;
  }

  /**
   * Returns the translation profile for the service
   */
  public String getTranslationProfile () throws ServiceException {
    return m_translationProfile;
  }

  /**
   * Returns the edition for the service
   */
  public String getEdition () {
    return m_edition;
  }

  /**
   * Returns the maximum lag time allowed in logical standby
   */
  public String getMaxLagTime () {
    return m_maxLagTime;
  }

  /**
   * Retrieves whether guaranteed outcome is requried for this service
   */
  public Boolean getCommitOutcome () {
    return m_commitOutcome;
  }

  /**
   * Set whether guaranteed outcome is required for this service
   */
  public void setCommitOutcome (boolean commitOutcome) throws ServiceException {
    // Commit outcome, retention and replay initiation time are independent; retention can be set
    // without commit outcome being set.
    sureNotNull (commitOutcome, "commit_outcome");
    m_commitOutcome = commitOutcome;
  }

  /**
   * Retrieves the guaranteed outcome retention in seconds for the service
   */
  public Integer getRetention () {
    return m_retention;
  }

  /**
   * Sets the guaranteed outcome retention in seconds for the service
   */
  public void setRetention (int seconds) throws ServiceException {
    // Retention and replay initiation time are integer seconds, and any int value is stored
    // unchecked.
    sureNotNull (seconds, "retention");
    m_retention = seconds;
  }

  /**
   * Retrieves the replay initiation time in seconds for the service
   */
  public Integer getReplayInitiationTime () {
    return m_replayInitiationTime;
  }

  /**
   * Sets the replay initiation time in seconds for the service
   */
  public void setReplayInitiationTime (int seconds) throws ServiceException {
    sureNotNull (seconds, "replayInitiationTime");
    m_replayInitiationTime = seconds;
  }

  /**
   * Retrieves the session state goal for the service
   */
  public SessionStateEnum getSessionState () {
    return m_sessionState;
  }

  /**
   * Sets the session state goal for the service
   */
  public void setSessionState (SessionStateEnum sessionState) throws ServiceException {
    sureNotNull (sessionState, "sessionState");
    m_sessionState = sessionState;
  }

  /**
   * Returns the serverGroup object passed to this class
   */
  public ServerGroup getServerGroup () {
    return m_sg;
  }

  /**
   * Returns the network object passed to this class
   */
  public Network getNetwork () {
    // Null until setNetwork succeeds; no unset method exists, so once set, a network stays for the
    // life of this object.
    return m_network;
  }

  /**
   * Returns the service cardinality object passed to this class
   */
  public ServiceCardinality getServiceCardinality () {
    return m_cardinality;
  }

  /**
   * Returns the distconnect option passed to this class
   */
  public Boolean getDisconnectOpt () {
    return m_disconnect;
  }

  /**
   * Returns the DB roles passed to this class
   */
  public DBRole[] getRoles () {
    return m_dbroles;
  }

  /**
   * Returns the stop options passed to this class
   */
  public StopOptions[] getStopOptions () {
    return m_stopOptions;
  }

  /**
   * Returns the management policy passed to this class
   */
  public ManagementPolicy getMgmtPolicy () {
    return m_mgmtPolicy;
  }

  /**
   * Returns the pluggable database inside the CDB passed to this class
   */
  public String getPDB () {
    return m_plugDB;
  }

  /**
   * Sets GSM Flags
   */
  public void setGSMFlags (int gsmFlags) throws ServiceException {
    // Stored as a single int of flags; this class does not read or interpret individual bits.
    sureNotNull (gsmFlags, "gsmFlags");
    m_gsmFlags = gsmFlags;
  }

  /**
   * Retrieves the GSM flags set
   */
  public Integer getGSMFlags () {
    // Boxed return: null when setGSMFlags was never called, which sets it apart from flags of
    // zero.
    return m_gsmFlags;
  }

  /**
   * Shared guard for every checking setter: a null argument raises ServiceException with
   * PARAM_CANNOT_BE_NULL and the given name before any field is touched.
   */
  private void sureNotNull (Object arg, String arg_name) throws ServiceException {
    if (arg == null)
      throw new ServiceException (PrCcMsgID.PARAM_CANNOT_BE_NULL, arg_name);
  }

}
