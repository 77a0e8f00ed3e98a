/*
 * Hands out storage objects and runs cluster-wide NFS mount and unmount commands for grid home
 * storage. One shared factory instance comes from getInstance. The get methods only wrap their
 * arguments in new implementation objects, so each call yields a fresh object. mountFileSystem and
 * unmountFileSystem collect node names from ClusterUtil and submit one named privileged action
 * through SuperUserCmd to all of those nodes together. Every checked failure along the way is
 * rethrown as GHStorageException with the original as its cause. isSNAP asks OFSUtil whether a
 * snapshot exists under a mount point.
 */
package oracle.gridhome.impl.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

public class GHStorageFactoryImpl 
{

	/**
	 * Created lazily by getInstance; the private constructor means callers can only get this one
	 * instance.
	 */
	private static GHStorageFactoryImpl s_instance;

	private GHStorageFactoryImpl() throws GHCommonException {
	}

	/**
	 * Synchronized so two threads that arrive before the first creation cannot each build their
	 * own instance.
	 */
	public synchronized static GHStorageFactoryImpl getInstance() throws GHCommonException 
	{
		if (null == s_instance) 
		{
			s_instance = new GHStorageFactoryImpl();
		}
		return s_instance;
	}

	public Volume getVolume(DiskGroup dg, String name) throws GHCommonException 
	{
		return new VolumeImpl(dg, name);
	}

	public ACFS getACFS(oracle.cluster.asm.Volume vol) throws GHCommonException 
	{
		return new ACFSImpl(vol);
	}

	public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs,String name) throws GHCommonException
	{
		return new ACFSSnapShotImpl(asmcfs, name);
	}
	
	public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs,String name, String pname) throws GHCommonException
	{
		return new ACFSSnapShotImpl(asmcfs, name, pname);
	}

	/**
	 * Mounts havipName:expPath at mountPath as root on every active cluster node. For example,
	 * havip1, /exp and /mnt give the export string havip1:/exp, which is sent with mountPath and
	 * the option string as the three GH_MountFS arguments.
	 */
	public void mountFileSystem(String havipName, String expPath, String mountPath, MountType mtype) throws GHStorageException
	{
		try {
			ServerFactory sf = ServerFactory.getInstance();
			String mountopts = null;
			String mounttype = mtype.toString();
			
			Trace.out("HAVIP name = "+havipName);
			Trace.out("Export Path = "+expPath);
			Trace.out("Mount Path = "+mountPath);

			// The mount type is compared with READONLY ignoring case; any other MountType value
			// mounts read-write with otherwise identical options.
			if (mounttype.equalsIgnoreCase("READONLY")) 
				mountopts = "-o ro,bg,hard,nointr,rsize=32768,wsize=32768,tcp,vers=3,timeo=600,actimeo=0";
			else 
				mountopts = "-o rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,vers=3,timeo=600,actimeo=0";
						
			SuperUserCmd sCmd = new SuperUserCmd();
			String exportPath = havipName+":"+expPath;
			String [] mntargs = {exportPath,mountPath,mountopts};
			String clusterNodes[] = new ClusterUtil().getActiveNodes();
			ArrayList<Node> nodeList= new ArrayList<Node>();
			for (int i =0; i < clusterNodes.length ; i++)
			{
				Trace.out("NodeName is..."+clusterNodes[i]);
				// Each name is resolved through ServerFactory before anything is submitted, so a
				// failure here stops the mount on every node rather than on some.
				nodeList.add(sf.getNode(clusterNodes[i]));
			}
			List<String> nodeL = Arrays.asList(clusterNodes);
			sCmd.submit(nodeL,"GH_MountFS", mntargs);
		} 
		catch (ServerException e) { throw new GHStorageException(e); }
		catch (NodeException  e) {throw new GHStorageException(e);}
		catch (AdminHelperException ahe) {throw new  GHStorageException(ahe);}
		catch (SoftwareModuleException e) {throw new  GHStorageException(e);}
		catch (ClusterUtilException e) {throw new GHStorageException(e);}
		catch (NotExistsException ne) {throw new GHStorageException(ne);}
		catch (UtilException ae) { throw new GHStorageException(ae);}


	}

	/**
	 * Unmounts mountPath through GH_DismountFS on every active cluster node, the same node set
	 * used by mountFileSystem; failures are wrapped the same way.
	 */
	public void unmountFileSystem(String mountPath) throws  GHStorageException
	{
		try{
			ServerFactory sf = ServerFactory.getInstance();

			SuperUserCmd sCmd = new SuperUserCmd();
			String [] dismntargs = {mountPath};
			String clusterNodes[] = new ClusterUtil().getActiveNodes();
			ArrayList<Node> nodeList= new ArrayList<Node>();
			for (int i =0; i < clusterNodes.length ; i++)
				nodeList.add(sf.getNode(clusterNodes[i]));
			List<String> nodeL = Arrays.asList(clusterNodes);
			sCmd.submit(nodeL,"GH_DismountFS", dismntargs);
		}
		catch (ServerException e) { throw new GHStorageException(e); }
		catch (NodeException  e) {throw new GHStorageException(e);}
		catch (ClusterUtilException e) {throw new GHStorageException(e);}
		catch (AdminHelperException e) {throw new GHStorageException(e);}
		catch (SoftwareModuleException e) {throw new GHStorageException(e);}
		catch (NotExistsException e) {throw new GHStorageException(e);}
		catch (UtilException ae) { throw new   GHStorageException(ae);}
	}
	/**
	 * Returns what OFSUtil reports for snapshot sname under mount point mtpt; a
	 * CmdToolUtilException is rethrown with only its message, so the original exception is not
	 * chained as a cause.
	 */
	public boolean isSNAP(String sname, String mtpt) throws GHStorageException
	{
		boolean issnap = false;
		OFSUtil acfsutil;
		try {
			acfsutil = new OFSUtil();
			issnap = acfsutil.isSNAP(sname,mtpt);
			return issnap;
		} catch (CmdToolUtilException ce)
		{
			throw new GHStorageException(ce.getMessage());
		}
	}
}
