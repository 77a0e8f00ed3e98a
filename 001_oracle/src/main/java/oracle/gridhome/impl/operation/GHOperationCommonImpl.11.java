/*
 * Runs working-copy and server-configuration requests and returns every outcome as a
 * GridHomeActionResult string, so failures become genExceptionOutput text rather than thrown
 * exceptions. Each public operation first calls gateOperation and hands back that output unchanged
 * unless it parses as a success. When m_containerType is GHC, the request is forwarded to the
 * server through the ServerProxy from connect(); otherwise m_serverCommon does the work here. For
 * database-software working copies, configWorkingCopy also gathers database names and ID patches,
 * from the home on disk or from the client cluster that hosts the copy, and writes them into the
 * parameters before configuration runs.
 */
package oracle.gridhome.impl.operation;

import java.util.List;
import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy, export, move, promote and server configuration operations,
 * which run either locally or through a proxy depending on the container type.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
  /**
   * Role of the running container. Methods compare it with m_containerType to choose between
   * forwarding to the server and running locally.
   */
  public enum ContainerType
  {
    NONE("NONE"),
    GHS("GHS"),
    GHC("GHC");

    /**
     * Text form of the constant. getEnumMember matches it ignoring case, and toString returns it.
     */
    private String m_type;

    /**
     * Method call to get EnumConst from the input string.
     * @param type The String corresponding to the enum
     * @return The enum corresponding to the input string
     */
    public static ContainerType getEnumMember(String type)
      throws EnumConstNotFoundException
    {
       // Linear scan over values(), so "ghc" and "GHC" both map to GHC. A null type matches
       // nothing, because equalsIgnoreCase returns false for null, and so it falls through to the
       // exception.
       for(ContainerType ct : ContainerType.values())
       {
         if(ct.m_type.equalsIgnoreCase(type)) return ct;
       }
       // Reached when nothing matched. The rejected string goes into the INVALID_PARAM_VALUE
       // message as its argument.
       throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, 
                                            new Object[] { type });
    }

    private ContainerType(String type)
    {
      m_type = type;
    }

    public String toString()
    {
      return m_type;
    }
  }

  /**
   * Client handle, read only for the server cluster name when the site of a working copy is
   * compared against it.
   */
  private GridHomeClient        m_ghc            = null;
  private MessageBundle         m_msgBndl        = null;
  /**
   * Defaults to GHS, so unless it is changed every operation takes the local branch through
   * m_serverCommon instead of forwarding.
   */
  private ContainerType         m_containerType  = ContainerType.GHS;
  /**
   * Shared helper for argument and parameter parsing, repository lookups, progress messages and
   * the local versions of the operations.
   */
  private ServerCommon          m_serverCommon   = null;

  /**
   * Platform line separator, used to join several collected error texts into one message.
   */
  private static final String LSEP = System.getProperty("line.separator");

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
}
