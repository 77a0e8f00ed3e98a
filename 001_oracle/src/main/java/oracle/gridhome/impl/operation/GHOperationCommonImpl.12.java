/*
 * Handles two client requests on a grid home server: registering a new client site, and exporting
 * the connection data of an existing one. Both public operations follow the same path.
 * gateOperation checks the request, the container type must be GHS, ServerCommon parses the
 * argument and parameter strings, and OperationAccess checks the caller. Then the GNS address and
 * subdomain are gathered and passed to exportClientData. Registration also creates client
 * credentials through createClientData, stores the site in the repository and marks on the
 * GridHomeServer that a client exists. Most failures are caught and returned as result text built
 * by GridHomeActionResult instead of being thrown.
 */
package oracle.gridhome.impl.operation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gns.GNS;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gns.GNSQueryTypes;
import oracle.cluster.gns.GNSVIP;
import oracle.cluster.gns.GNSVIPException;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The repository, server, message bundle and helper fields are shared by all operations; the
 * methods shown read them but never reassign them.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
   /**
    * Supplies the system ID written as GHS_SITE_NAME into exported client data.
    */
   private GHMBeanCommon m_GHMBeanCommon;
  /** Repository used by op */
  private Repository       m_repository          = null;
  /**
   * Server handle on which addClient records, once a client site is stored, that a client now
   * exists.
   */
  private GridHomeServer   m_ghs;
  /**
   * Localized source for the numbered messages used below, such as 1006, 1132, 1178 and 1183.
   */
  private MessageBundle    m_msgBndl;

  /** Type of container for which operations are invoked */
  public  static enum ContainerType
  {
    /**
     * Each constant carries its own name as its display string, so toString and getEnumMember
     * round-trip; for example GHC prints "GHC" and "GHC" looks up GHC.
     */
    NONE("NONE"), GHS("GHS"), GHC("GHC");
    
    private String m_type;
    
    /**
     * Finds the constant by a linear scan that ignores case, so "ghs" and "GHS" both return GHS. A
     * null or unknown name matches nothing and ends in the exception.
     */
    public static ContainerType getEnumMember(String type) 
      throws EnumConstNotFoundException
    {
      for (ContainerType ct: ContainerType.values())
      {
        if (ct.m_type.equalsIgnoreCase(type))
        {
          return ct;
        }
      }
      
      // The rejected value is passed as the message argument, so the error names the bad input.
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, 
                                           new Object[] {type});
    }
    
    private ContainerType(String type)
    {
      m_type = type;
    }
    
    @Override
    public String toString()
    {
      return m_type;
    }
  }
  
  /**
   * Defaults to GHS; addClient and exportClient refuse to run for any other value and answer with
   * message 1006.
   */
  private ContainerType    m_containerType       = ContainerType.GHS;

  /** Helper class to perform server operations common to other classes */
  private ServerCommon      m_serverCommon        = null;

  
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

}
