/*
 * Declares the database-level operations on an Oracle home, on top of the basic ownership, scrape
 * and provisioning operations it inherits from SoftwareHome. It covers creating and deleting
 * databases, attaching, detaching, removing and deleting homes across nodes, and querying the
 * databases, running databases and patches of a home, plus root-script and directory helpers.
 * Database settings such as server pools, template path, cardinality and container-database
 * options come in through separate setters, not through the create call's arguments. The interface
 * states no order between those setters and createDatabase, so that order rests with the
 * implementing class. Every operation reports failure only through the checked
 * SoftwareHomeException.
 */
package oracle.gridhome.swhome;

import java.util.List;

import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.cluster.Version;

/* This interface stores database runtime related operations (createDatabase, deleteDatabase)
* 
*/


public interface OracleDBHome extends SoftwareHome {
	
   /**
    * 
    * @param strOraHome Oracle Home
    * @param scanname SCAN name
    * @param nodelist list of hosts where the instances of this database are being created.
    * @param templatePath Template of database
    * @param dbname Oracle database name
    * @param sid Oracle sid name
    * @param version version
    * @throws SoftwareHomeException SoftwareHomeException
    */
   
    void createDatabase(String strOraHome,String scanname,String nodelist,String templatePath,String dbname,
			String sid,Version version) throws SoftwareHomeException;
    /**
     * This overload has no SCAN name, node list or template path and gives no default for them,
     * though setNodelist and settemplatepath accept the same kinds of values.
     */
    void createDatabase(String strOraHome, String dbname,
			String sid, Version version) throws SoftwareHomeException;
    
	/**
	 * Takes the same home, name, sid and Version tuple as the short createDatabase, so a caller
	 * can hold one set of values for both calls.
	 */
	void deleteDatabase(String strOraHome, String dbName, String sid,
			Version version) throws SoftwareHomeException;
	/**
	 * Target nodes come as one string, as in removeHome, whose doc gives a comma-separated
	 * example; isReplyRequired matches the flag on attachHome and removeHome.
	 */
	void detachHome(String sourceHome, String targetHome, String targetNodes,boolean isReplyRequired)throws SoftwareHomeException;	
	/**
	 * This overload has no target nodes and no reply flag.
	 */
	void detachHome(String sourceHome, String targetHome) throws SoftwareHomeException;
	
	/**
	 * This method is used to attach the home to the inventory.
	 * The home which is being attached to the inventory should be present on all the targetnodes.
	 * @param srcHomePath OracleHome
	 * @param gihome rootcrs home
	 * @param targetnodes set of targetnodes.
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	void attachHome(String srcHomePath, String gihome, String targetnodes) throws SoftwareHomeException;
	/**
	 * Same as the three-argument attachHome plus the isReplyRequired flag that detachHome and
	 * removeHome also take.
	 */
	void attachHome(String srcHomePath, String gihome, String targetnodes,boolean isReplyRequired) throws SoftwareHomeException;
	
	
	/**removeHome() routine should be used to remove a home. 
	* The home and its sub-directories present on all the nodes passed in targetnodes would be removed. 
	* @param targetHome The home to be removed
	* @param targetnodes The hosts from which the home is removed. The input parameter should be a comma seperated value. For example, "host3,host4,host5"
	* @param crsHome Grid home
	* @param isReplyRequired isReplyRequired
	* @param version The software version of the target home of the operation.
	* @param storageType The type of the storage where the home resides.
	* @throws SoftwareHomeException SoftwareHomeException
	*/
	void removeHome(String targetHome,String targetnodes ,String crsHome,boolean isReplyRequired,Version version,StorageType storageType) 
														throws SoftwareHomeException;
	
	/** Remove a specific DB Home from a specific node
	 * @param dbHome Oracle Home
	 * @param dbname database name
	 * @param nodelist accepts target node
	 * @param user user name
	 * @param removeFromAllNodes target all nodes
	 * @param version version
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	void removeHome(String dbHome , String dbname , String nodelist , String user , boolean removeFromAllNodes,Version   version)
			 throws SoftwareHomeException;
	
    
	/**
	 * Same leading parameters as the first removeHome, but without the reply flag and the storage
	 * type.
	 */
	void deleteHome(String targetHome,String targetnodes ,String crsHome,Version version) 
			throws SoftwareHomeException;
	
	 
// Interface to set DB config & runtime parameters
	void setsrvpool(String srvpool);
	/**
	 * The node list is one string, not a list, so callers must build the separator format
	 * themselves.
	 */
	void setNodelist(String nodelist);
	/**
	 * Only this setter and settemplatepath declare SoftwareHomeException, so only the path setters
	 * may reject a value.
	 */
	void setdbpath(String dbpath) throws SoftwareHomeException;
	/**
	 * Pool names are plain strings; nothing in the interface checks them.
	 */
	void setnewpool(String newpool);
	void setpqpool(String pqpool);
	
	/**
	 * Optional: Indicates if a new server pool specified in pq is to be created.
	 *
	 *@param newpqpool newpqpool
	 */
	void setnewpqpool(String newpqpool);
	/**
	 * Cardinality is passed as a String here and in setCardinality, not as a number.
	 */
	void setpqCardinality(String pqcardinality);
	
	/**
	 * Can throw SoftwareHomeException, unlike the non-path setters.
	 */
	void settemplatepath(String templatepath) throws SoftwareHomeException;
	/**
	 * The database type is a free-form string; the interface defines no allowed values.
	 */
	void setDatabaseType(String databaseType);
	void setCardinality(String cardinality);
	/**
	 * The container flag is a boolean, while the PDB count in setnumpdb is an int.
	 */
	void setcontainerdb(boolean containerdb);
	void setpdbprefix(String pdbprefix);
	/**
	 * Nothing in the signature stops a zero or negative count.
	 */
	void setnumpdb(int numpdb);
	
	/**
	 * This procedure is used to find the databases that are present on the specified oracle home. 
	 * @param targetHome  Oracle Home
	 * @return listDBname  List variable containing names of databases
	 * @throws SoftwareHomeException  SoftwareHomeException
	 */
	List<String> getDatabaseNames(String targetHome) throws SoftwareHomeException;
	
	/** This procedure returns the list of patches applied to the Oracle Home. 
	 * @param dbHome Oracle Home
	 * @param version version
	 * @param opatchloc Opatch location string 	 
	 * @return the string which includes patch-id 
	 * @throws SoftwareHomeException  SoftwareHomeException
	 */
	String getIdPatches(String dbHome, Version version,String opatchloc) throws SoftwareHomeException;
	
	/** This method is used to get list of patches applied on specified oracle home
	 * @param oraHome oraHome
	 * @param version version
	 * @param  opatchloc  Opatch location string
	 * @return String
	 * @throws SoftwareHomeException  SoftwareHomeException
	 */
	String getIdPatches(String oraHome , Version version,String opatchloc , boolean isPatchIdForDb) 
						throws SoftwareHomeException;
	
	
	/** To validate if specified db is associated to specified home. 
	 * @param targetHome Oracle Home
	 * @param dbName database name
	 * @return True/False
	 * @throws SoftwareHomeException SoftwareHomeException
	 */
	boolean isDBBelongsToDBHome(String targetHome , String dbName) throws SoftwareHomeException;
	
	
	/**
	 * Unlike getDatabaseNames, this takes a Version, and it returns only running databases.
	 */
	List<String> getRunningDBList(String dbHome, Version version) throws SoftwareHomeException;
	
	/**
	 * @return The method returns the array containing list of all cluster nodes.
	 * @throws SoftwareHomeException  SoftwareHomeException
	 */
	String[] getClusterNodes() throws SoftwareHomeException;
	/**
	 * The parameter is a CRS home path, the same kind of value as crsHome in removeHome.
	 */
	public void executeRootScript(String rootCrshome) throws SoftwareHomeException;
	/**
	 * Takes the user first, then the path to create.
	 */
	public void createDir(String dbUser,String Path) throws SoftwareHomeException;
	public String getPathPlatform(String path) throws SoftwareHomeException;
	
	/**
	 * Has the same parameters as the three-argument getIdPatches and also returns a String.
	 */
	public String getBugNumbers(String dbHome , Version version, String opatchloc) 
																throws SoftwareHomeException;
	/**
	 * The extra boolean matches the four-argument getIdPatches, which adds isPatchIdForDb.
	 */
	public String getBugNumbers(String dbHome , Version version, String opatchloc, boolean getBugNumbers) 
    																		throws SoftwareHomeException;
}
