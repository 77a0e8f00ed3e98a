/*
 * Declares the basic file-level operations on a software home that OracleDBHome builds on:
 * changing the owner, group and permissions of a path, scraping a home onto target nodes,
 * provisioning a home from a source, and instantiating and relinking files. Node lists, versions
 * and several flags such as isMasterGIHome travel as plain strings, so callers must format them
 * the way implementations expect. Every operation reports failure only through
 * SoftwareHomeException.
 */
package oracle.gridhome.swhome;

import java.util.List;

import oracle.ops.mgmt.cluster.Version;

/**This interface shall store all basic SH operations/activities. 
 *  
 */

public interface SoftwareHome {
	
	/**
	 * @param target:Grid home path 
	 * @param owner :owner of the path
	 * @throws SoftwareHomeException:Oracle home exception
	 */
	void changeOwner(String target ,String owner) throws SoftwareHomeException;
	
	/**
	 * Takes a group name where changeOwner takes an owner.
	 */
	void changeGroup(String target , String group) throws SoftwareHomeException;
	
	/**
	 * Sets the owner and group in one call instead of two.
	 */
	void changeOwnerAndGroup(String target , String owner,String group) throws SoftwareHomeException;
	/** Change permissions of files in the directory specified by the target parameter.
	 * @param target: target directory
	 * @param permissions:  New permissions that needs to be set (example, 740)
	 *
	 * @throws SoftwareHomeException: SoftwareHomeException
	 */
	void changePermissions(String target , String permissions)throws SoftwareHomeException;
	
	/**
	 * @param dbHome:Software home
	 * @param targetnodes: list of targetnodes 
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	void scrapeHome(String dbHome, String targetnodes , String userinfo ,String version) throws SoftwareHomeException;
	/**
	 * @param srcHome: Software home
	 * @param targetHome: target home
	 * @param nodelist: list of targetnodes
	 * @param storageType: storage Type
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	 void scrapeHome(String srcHome,String targetHome,String nodelist,String storageType,String isMasterGIHome)
	throws SoftwareHomeException;
	
	/**
	 * Adds a GI offline flag and a grid version, both passed as strings, to the five-argument
	 * scrapeHome.
	 */
	void scrapeHome(String srcHome,String targetHome,String nodelist,String storageType,String isMasterGIHome,String isGIOffLine,String gridVersion)
	throws SoftwareHomeException;
	
	/**
	 * @param nodesToBeDeleted nodesToBeDeleted
	 * @throws SoftwareHomeException SoftwareHomeException
	 */	
	public void scrapeHome(String srcHome,String targetHome,String nodelist,String storageType,String isMasterGIHome,String isGIOffLine,List<String> nodesToBeDeleted, String gridVersion) throws SoftwareHomeException;
	
	
	/**
	 * Return mode, version and the master GI flag are all strings here, so the interface does no
	 * type checks on them.
	 */
	void provisionHome(String srcSwHome,String targetHome,String nodeList,String returnMode ,String targetBaseDir , String version , String isMasterGIHome , String owner ) throws SoftwareHomeException;
	
	
	/**
	 * Version is typed here, but the last overload takes it as a String, so the caller's version
	 * form decides which overload applies.
	 */
	void instantiateAndRelinkFiles(String masterRACHome, String targetRACHome, String targetnodes,String dbuser,	
			String instantiateFiles, Version version) throws SoftwareHomeException;
	
	
	/**
	 * Works from an archive parent directory, a device and a mount path, and takes the master GI
	 * flag as a boolean rather than the String used in scrapeHome.
	 */
	void instantiateAndRelinkFiles(String narchiveParentDir, String device, String mountPath,String owner,	
			String nodelist,boolean isMasterGI,Version version) throws SoftwareHomeException;
	/** This procedure used to instantiate & re-link files.  
	 * @param oraHome Oracle Home
	 * @param targetNodes target nodes
	 * @param owner owner
	 * @param userinfo info
	 * @param action action
	 * @param version version
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	void instantiateAndRelinkFiles(String oraHome, String targetNodes,String owner,String userinfo , String action,String version) throws SoftwareHomeException;
	
}
