package oracle.gridhome.impl.operation;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.gridhome.credentials.UserAuthElem;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.cluster.impl.network.SubnetImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.network.Subnet;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/*
 * Operation helpers that route requests to the server or client side, fetch
 * host and port details, validate image and working copy data, and build
 * keys and subnet strings.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
  public enum ContainerType
  {
    NONE("NONE"),
    GHS("GHS"),
    GHC("GHC");

    private String m_type;

    public static ContainerType getEnumMember(String type)
                 throws EnumConstNotFoundException
    {
      for (ContainerType ct : values()) {
        if (ct.m_type.equalsIgnoreCase(type)) return ct;
      }
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {type});
    }

    private ContainerType(String type)
    {
      m_type = type;
    }

    @Override
    public String toString(){
      return m_type;
    }
  }


  private String m_clusterGUID=null;
  private MessageBundle m_msgBndl;
  private ContainerType m_containerType = ContainerType.GHS;
  private ServerCommon m_serverCommon = null;
  private BaseCommonOperation m_BcOp=null;
  private CancelOperation m_CancelOp=null;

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
      String strUID = (String)paramsMap.get(InternalParameter.GHOP_UID.toString());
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
    String userName = (String)paramsMap.get(InternalParameter.USERNAME.toString());
    String authKey = (String)paramsMap.get(InternalParameter.AUTHKEY.toString());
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
        String clusterName=(String)paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        
        params = paramsMap.toString();
        
        ServerProxy proxy = connect();
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.GATE_OPERATION.toString(), new Object[] {params, args}, new String[] {"java.lang.String","java.lang.String"});
        return retVal;
      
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
    String hexStr = cu.byte2Hex(keyArr);
    return hexStr;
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

}
