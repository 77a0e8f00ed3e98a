/*
 * Runs the add-database operation for a working copy. It reports every expected failure as a
 * GridHomeActionResult string instead of throwing. addDatabase first passes gateOperation, marks
 * the parameters as an add-database call and registers the operation UID for cancellation. It then
 * checks for interrupts around a privilege check and branches on m_containerType. In GHC mode it
 * asks the server for working copy and image details; in GHS mode it reads them from the
 * repository. Both branches validate arguments and prerequisite bugs, fill defaults, then either
 * provision through m_BcOp.provHome or forward the request to a remote client. params and args
 * travel as strings rebuilt from their maps after each change, so a later step sees only entries
 * that were written back.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Map;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;

// Implements grid home operations. The add-database flow checks privileges and interrupts,
// resolves working copy and image details, validates arguments and bug
// prerequisites, and then provisions locally or forwards the request to a remote client.
public class GHOperationCommonImpl implements GHOperationCommon
{
    /**
     * Kind of container this operation code runs in.
     */
    public enum ContainerType
    {
    	/**
    	 * The string held by each constant equals its name, so toString and getEnumMember work
    	 * with the same text as the constant names.
    	 */
    	NONE("NONE"),
    	GHS("GHS"),
    	GHC("GHC");

    	private String m_type;

    	/**
    	 * Matches case-insensitively against m_type, so "ghc" or "Ghc" both return GHC. A null or
    	 * unknown value matches nothing and falls through to the exception.
    	 */
    	public static ContainerType getEnumMember(String type) throws EnumConstNotFoundException
    	{
    		for (ContainerType ct : values())
    		{
    			if (ct.m_type.equalsIgnoreCase(type))
    				return ct;
    		}
    		// The rejected text is passed as the message argument so the error names the value
    		// that failed.
    		throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {type});
    	}

    	ContainerType(String type)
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
     * Used only by WorkingCopyFactory in the GHS branch; the image factory there takes its
     * repository from m_serverCommon instead.
     */
    private Repository m_repository = null;
    /**
     * Used in the GHC branch to learn the server's cluster name when choosing where working copy
     * bug numbers come from.
     */
    private GridHomeClient m_ghc;
    /**
     * Defaults to GHS, so the repository branch of addDatabase runs unless this is changed to GHC.
     */
    private ContainerType m_containerType = ContainerType.GHS;
    /**
     * Starts null, and addDatabase dereferences it to parse params and args, so it must be set
     * before any operation runs.
     */
    private ServerCommon m_serverCommon = null;
    /**
     * Holds the provisioning helpers (NFS start, export, ACFS check, provHome) that both branches
     * end with.
     */
    private BaseCommonOperation m_BcOp = null;
    /**
     * Holds the cancel table that addDatabase registers the operation UID in before its interrupt
     * checks.
     */
    private CancelOperation m_CancelOp = null;
    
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
    }/*end addDatabase*/
    
}
