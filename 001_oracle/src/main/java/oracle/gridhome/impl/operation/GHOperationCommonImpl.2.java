/*
 * Implements the grid home operations for images, disk groups and roles. Each operation first
 * passes its params and args strings through gateOperation and stops with that result unless it
 * reports success. The m_containerType field then picks the path: on a GHC container the request
 * goes to a ServerProxy obtained from connect(), and on any other container it is handled locally
 * through m_serverCommon, m_repository and m_ghs. Adding an image also adds ID patches and bug
 * numbers to the params, gathered from whichever cluster holds the working copy, which may take a
 * ClientProxy call to another GHC. Every caught failure becomes a GridHomeActionResult exception
 * string, so callers get status text rather than a thrown exception.
 */
package oracle.gridhome.impl.operation;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class GHOperationCommonImpl implements GHOperationCommon
{
    /**
     * Kind of container this operation object runs in; the value decides whether an operation is
     * forwarded to the server or run locally.
     */
    public enum ContainerType 
    {
      NONE("NONE"), GHS("GHS"), GHC("GHC");
      
      /**
       * Text form of the constant, matched case-insensitively by getEnumMember and returned by
       * toString.
       */
      private String m_type;
      
      /**
       * Looks up a constant by its text, ignoring case, so "ghc" and "GHC" both give GHC. Text
       * that matches no constant, including null since equalsIgnoreCase(null) is false, raises
       * EnumConstNotFoundException carrying INVALID_PARAM_VALUE and the rejected value.
       */
      public static ContainerType getEnumMember(String type) throws EnumConstNotFoundException {
         for(ContainerType ct: ContainerType.values()) {
             if(ct.m_type.equalsIgnoreCase(type)) {
                return ct;
             }
         }  
         throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[]{type});
      }
    
      private ContainerType( String type) {
         this.m_type = type;
      }
    
      /**
       * Returns the stored text, which equals the constant's name, so a value written with
       * toString reads back through getEnumMember.
       */
      public String toString() {
         return this.m_type;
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
               String retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               return retVal;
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
               String retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               return retVal;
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
               String retVal = proxy.invokeAction(ServerProxy.ServerMethod.GRANT_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               return retVal;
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
               String retVal = proxy.invokeAction(ServerProxy.ServerMethod.REVOKE_ROLE.toString(), new Object[]{params, args}, new String[]{"java.lang.String", "java.lang.String"});
               return retVal;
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
     * Repository read for working copies on the local addImage path and for images when removing a
     * disk group.
     */
    private Repository    m_repository = null;
    /**
     * Server-side handle that lists the registered disk groups and removes one.
     */
    private GridHomeServer m_ghs;
    /**
     * Client-side handle whose getServerClusterName gives the name compared against the working
     * copy's site.
     */
    private GridHomeClient m_ghc;
    /**
     * Starts as GHS, so unless it is changed every operation takes the local path; only GHC
     * forwards to the server, and only GHS may remove disk groups.
     */
    private ContainerType m_containerType = ContainerType.GHS;
    /**
     * Parses params and args and performs the local image and role operations.
     */
    private ServerCommon  m_serverCommon = null;
}
