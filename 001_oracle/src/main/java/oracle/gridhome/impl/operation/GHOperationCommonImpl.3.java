/*
 * Imports an existing software home into a gold image and returns the outcome as an XML result
 * string instead of throwing. After gateOperation approves, importIntoImage parses the parameters
 * and arguments and registers the operation's uid in the cancel table. For database images it
 * checks the platform and version and collects patches and bug numbers. It then records the source
 * size in the parameters. A GHC container asks the server to prepare storage and then adds and
 * mounts an NFS resource locally, while a GHS container creates the storage and image metadata
 * itself. The source is then scraped into that home path, and checkpoints let a rerun skip the
 * mount and copy steps already done.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.install.InstallException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implements the grid home common operations; m_repository, m_serverCommon, m_BcOp and m_CancelOp
 * start as null and are dereferenced without checks, so they must be set before importIntoImage
 * runs.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
	/**
	 *  Enumeration for the container types: NONE, GHS and GHC.
	 */
	public enum ContainerType {
		/**
		 * Each constant's m_type equals its own name, so toString and getEnumMember round-trip,
		 * for example GHC to "GHC" and back.
		 */
		NONE("NONE"), GHS("GHS"), GHC("GHC");

		private String m_type;

		/**
		 *  This method is used to get an instance of ContainerType enumeration 
		 *  member with the specified string argument (case-insensitive).
		 *  
		 * @param type (String) : valid values - NONE, GHS and GHC
		 * @return ContainerType instance
		 * @exception EnumConstNotFoundException - If the input type does not match any of
		 * 										   the valid values
		 */
		public static ContainerType getEnumMember(String type)
		throws EnumConstNotFoundException
		{
			// Linear case-insensitive scan: "ghc" matches GHC; a null type matches nothing,
			// because equalsIgnoreCase(null) is false, and so ends in the exception below.
			for (ContainerType ct : ContainerType.values() ) {
				if (ct.m_type.equalsIgnoreCase(type))
					return ct;
			}
			
			// The message carries the rejected value so the caller can report which string failed
			// to match.
			throw new EnumConstNotFoundException(
					PrCcMsgID.INVALID_PARAM_VALUE,
					new Object[] {type});
		}
	

		private ContainerType(String type) {
			m_type = type;
		}

		@Override
		public String toString() {
			return m_type;
		}
	}

	private Repository m_repository = null;

	private MessageBundle m_msgBndl;

	/**
	 * Defaults to GHS, so unless it is changed, importIntoImage takes the local-storage branch
	 * rather than the NFS mount branch.
	 */
	private ContainerType m_containerType = ContainerType.GHS;

	private ServerCommon m_serverCommon = null;

	private BaseCommonOperation m_BcOp = null;

	private CancelOperation m_CancelOp = null;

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
	} // importIntoImage
	

}
