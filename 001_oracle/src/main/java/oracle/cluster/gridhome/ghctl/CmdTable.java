/*
 * Declares, for each command verb and noun, a map from option name to an option descriptor array,
 * plus a one-element array naming the routine for that command. A static initializer first asks
 * GridHomeFactory for the cluster container type. Several tables then add or reshape entries only
 * when that type is GHS or GHC, so the set of options depends on the container type seen when the
 * class loads. Every table is built once, at class load; the constructor only records a verb and a
 * noun. commonTable holds just the h and help options, which appear in none of the per-command
 * tables.
 */
package oracle.cluster.gridhome.ghctl;

import java.util.HashMap;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GHContainerType;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Descriptor layout shared by every table below: slots 0 and 1 are option-name strings or null,
 * slot 2 is an Integer of 0, 1 or 2, slot 3 is an OptConstants value, and an optional slot 4 is a
 * String naming a validation routine. Arrays have four or five elements, so code reading slot 4
 * has to check the length first.
 */
public class CmdTable {

  /**
   * Static although the constructor assigns it, so each new CmdTable overwrites the verb and noun
   * seen through every instance; the most recently constructed instance determines both values.
   */
  private static String m_verb;
  private static String m_noun;

  /**
   * Read by the table initializers below to pick container-specific options. It stays null if the
   * lookup in the static block fails, and then neither the GHS nor the GHC branches add their
   * entries.
   */
  private static GHContainerType m_containerType;

  static {
    // This block must stay above the table fields: Java runs static initializers in textual order,
    // so moving it below them would leave m_containerType null while the tables are filled.
    try {
      GridHomeFactory ghFact = GridHomeFactory.getInstance();
      m_containerType = ghFact.getGridHomeClusterType();
    } catch (SoftwareModuleException sme) {
      // The exception is traced and swallowed, so class loading still succeeds. The tables are
      // then built with a null container type, which drops client from add_workingcopy_Table and
      // move_database_Table and leaves both path and client out of patch_workingcopy_Table.
      Trace.out("Software Module Exception : " + sme.getMessage());
    }
  }

  /**
   * Only stores the two strings into the static fields; it builds nothing, because every table is
   * already filled at class load.
   */
  public CmdTable(String verb, String noun) {
    m_verb = verb;
    m_noun = noun;
  }

  /**
   * Short static aliases for the three CmdOption.OptValNum constants.
   */
  private static CmdOption.OptValNum NONE = CmdOption.OptValNum.NONE;
  private static CmdOption.OptValNum SINGLE = CmdOption.OptValNum.SINGLE;
  private static CmdOption.OptValNum MULTIPLE = CmdOption.OptValNum.MULTIPLE;

  /**
   * Double-brace initialization: each table is an anonymous HashMap subclass whose instance
   * initializer calls put, so its entries exist as soon as the field is assigned. The fields are
   * final, but the maps themselves can still be changed by any caller's put or remove, and that
   * change lasts for the life of the JVM.
   */
  public static final HashMap<String, Object[]> commonTable = new HashMap<String, Object[]>() {
    {
      put("h", new Object[] {null, null, 0, OptConstants.H});
      put("help", new Object[] {null, null, 0, OptConstants.HELP});
    }
  };

  /**
   * The slot 0 strings in this table mix comma lists, '|' separators and brace groups, for example
   * pqpool's dbname{serverpool|newpool,cardinality}. They are stored verbatim; this class does not
   * parse them.
   */
  public static final HashMap<String, Object[]> add_workingcopy_Table =
      new HashMap<String, Object[]>() {
    {
      // Only workingcopy and image carry 1 in slot 2 here; workingcopy also names the
      // validateWCOptions routine in slot 4.
      put("workingcopy",
          new Object[] {null, null, 1, OptConstants.WORKINGCOPY, "validateWCOptions"});
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
      put("user", new Object[] {null, null, 0, OptConstants.USER, "validateUserSyntax"});
      put("oraclebase", new Object[] {null, null, 0, OptConstants.ORACLEBASE});
      put("dbname", new Object[] {"node|serverpool|newpool,cardinality", null, 0,
          OptConstants.DBNAME});
      // Slot 1 entries in this group mirror each other. node lists serverpool, newpool and
      // cardinality, and each of those three lists node back, so editing one entry's slot 1
      // usually calls for the matching change on the others.
      put("node", new Object[] {"dbname", "serverpool,newpool,cardinality", 0, OptConstants.NODES});
      put("newpool", new Object[] {"dbname,datafileDestination,cardinality", "node,serverpool", 0,
          OptConstants.NEWPOOL});
      put("cardinality", new Object[] {"dbname,datafileDestination,newpool", "node,serverpool", 0,
          OptConstants.CARDINALITY});
      put("serverpool", new Object[] {"dbname,datafileDestination", "node,newpool,cardinality", 0,
          OptConstants.SERVERPOOL});
      // The pq options form a second mirrored group. newpqpool and pqcardinality both list pqpool
      // in slot 1, and pqpool lists both of them back. newpqpool and pqcardinality also name each
      // other in slot 0.
      put("newpqpool", new Object[] {"pqcardinality{serverpool|newpool,cardinality}", "node,pqpool",
          0, OptConstants.NEWPQPOOL});
      put("pqcardinality", new Object[] {"newpqpool", "node,pqpool", 0,
          OptConstants.PQCARDINALITY});
      put("pqpool", new Object[] {"dbname{serverpool|newpool,cardinality}",
          "node,newpqpool,pqcardinality", 0, OptConstants.EXISTPQPOOL});
      put("datafileDestination", new Object[] {"dbname{node|serverpool|newpool,cardinality}", null,
          0, OptConstants.DBFILE});
      put("dbtemplate", new Object[] {"dbname", null, 0, OptConstants.DBTEMPLATE});
      put("dbtype", new Object[] {"dbname", null, 0, OptConstants.DBTYPE});
      put("storagetype", new Object[] {null, null, 0, OptConstants.STORAGETYPE});
      put("path", new Object[] {null, null, 0, OptConstants.PATH});
      // Present only when the container type is GHS; for GHC or after a failed lookup, a get of
      // client on this map returns null.
      if (m_containerType == GHContainerType.GHS)
        put("client", new Object[] {null, null, 0, OptConstants.CLIENT});
      put("ignoreprereq", new Object[] {null, null, 0, OptConstants.IGNORE});
      put("cdb", new Object[] {"dbname", null, 0, OptConstants.CONTAINER_DB});
      put("pdbName",
          new Object[] {"dbname", null, 0, OptConstants.PDB_PREFIX, "validatePdbprefix"});
      // The slot 0 value pdbName{dbname} nests dbname under pdbName. Both pdbName and numberOfPDBs
      // name a validation routine in slot 4.
      put("numberOfPDBs",
          new Object[] {"pdbName{dbname}", null, 0, OptConstants.PDB_COUNT, "validatePdbcount"});
    }
  };

  /**
   * Holds the same keys as add_workingcopy_Table except image, user, oraclebase, storagetype,
   * path, client and ignoreprereq. Among the shared keys, dbname has 1 in slot 2 instead of 0, and
   * dbtemplate and dbtype have null in slot 0 instead of dbname.
   */
  public static final HashMap<String, Object[]> add_database_Table = new HashMap<String, Object[]>() {
    {
      put("workingcopy", new Object[] {null, null, 1, OptConstants.WORKINGCOPY, "validateWCOptions"});
      put("dbname", new Object[] {"node|serverpool|newpool,cardinality", null, 1,
          OptConstants.DBNAME});
      put("node", new Object[] {"dbname", "serverpool,newpool,cardinality", 0, OptConstants.NODES});
      put("newpool", new Object[] {"dbname,datafileDestination,cardinality", "node,serverpool", 0,
          OptConstants.NEWPOOL});
      put("cardinality", new Object[] {"dbname,datafileDestination,newpool", "node,serverpool", 0,
          OptConstants.CARDINALITY});
      put("serverpool", new Object[] {"dbname,datafileDestination", "node,newpool,cardinality", 0,
          OptConstants.SERVERPOOL});
      put("newpqpool",new Object[] {"pqcardinality{serverpool|newpool,cardinality}", "node,pqpool", 0,
          OptConstants.NEWPQPOOL});
      put("pqcardinality", new Object[] {"newpqpool", "node,pqpool", 0,
          OptConstants.PQCARDINALITY});
      put("pqpool", new Object[] {"dbname{serverpool|newpool,cardinality}",
                                  "node,newpqpool,pqcardinality", 0, OptConstants.EXISTPQPOOL});
      put("datafileDestination", new Object[] {"dbname{node|serverpool|newpool,cardinality}", null,
          0, OptConstants.DBFILE});
      put("dbtemplate", new Object[] {null, null, 0, OptConstants.DBTEMPLATE});
      put("dbtype", new Object[] {null, null, 0, OptConstants.DBTYPE});
      put("cdb", new Object[] {"dbname", null, 0, OptConstants.CONTAINER_DB});
      put("pdbName",new Object[] {"dbname", null, 0, 
                                  OptConstants.PDB_PREFIX, "validatePdbprefix"});
      put("numberOfPDBs",
          new Object[] {"pdbName{dbname}", null, 0,
                        OptConstants.PDB_COUNT, "validatePdbcount"});
                                                             
    }
  };

  /**
   * Both options carry 1 in slot 2, and neither has a slot 4 validator.
   */
  public static final HashMap<String, Object[]> delete_database_Table =
      new HashMap<String, Object[]>() {
    {
      put("workingcopy", new Object[] {null, null, 1, OptConstants.WORKINGCOPY});
      put("dbname", new Object[] {null, null, 1, OptConstants.DBNAME});
    }
  };

  public static final HashMap<String, Object[]> patch_workingcopy_Table =
      new HashMap<String, Object[]>() {
    {
      put("workingcopy", new Object[] {null, null, 1, OptConstants.WORKINGCOPY});
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
      // sourcewc maps to OptConstants.OLDWORKINGCOPY, the same constant that patchedwc uses in
      // move_database_Table.
      put("sourcewc", new Object[] {null, null, 1, OptConstants.OLDWORKINGCOPY});
      put("oraclebase", new Object[] {null, null, 0, OptConstants.ORACLEBASE});
      put("dbname", new Object[] {null, null, 0, OptConstants.DBNAME});
      // Exactly one of the two branches registers path. Under GHC, path has 1 in slot 2 and the
      // mountpathValidation routine. Under GHS, path has 0 and names client in slot 0, while
      // client names path back. Any other container type, including null, leaves both options out.
      if (m_containerType == GHContainerType.GHC)
        put("path", new Object[] {null, null, 1, OptConstants.PATH, "mountpathValidation"});
      if (m_containerType == GHContainerType.GHS) {
        put("path", new Object[] {"client", null, 0, OptConstants.PATH});
        put("client", new Object[] {"path", null, 0, OptConstants.CLIENT});
      }
    }
  };

  public static final HashMap<String, Object[]> move_database_Table =
      new HashMap<String, Object[]>() {
    {
      // sourcewc and sourcehome are the only entries here with 2 in slot 2, and each names the
      // other in slot 1. client and oraclebase also name sourcewc in slot 1, and patchedwc's slot
      // 0 value sourcewc|sourcehome refers to the same pair.
      put("sourcewc", new Object[] {null, "sourcehome", 2, OptConstants.WORKINGCOPY});
      put("sourcehome", new Object[] {null, "sourcewc", 2, OptConstants.SOURCEHOME_PATH});
      if (m_containerType == GHContainerType.GHS)
        put("client", new Object[] {null, "sourcewc", 0, OptConstants.MOVE_DB_CLIENT});
      // oraclebase here maps to MOVE_DB_ORACLEBASE and client maps to MOVE_DB_CLIENT, not to the
      // plain ORACLEBASE and CLIENT constants used in the other tables.
      put("oraclebase", new Object[] {null, "sourcewc", 0, OptConstants.MOVE_DB_ORACLEBASE});
      put("patchedwc", new Object[] {"sourcewc|sourcehome", null, 1, OptConstants.OLDWORKINGCOPY});
      put("dbname", new Object[] {null, null, 0, OptConstants.DBNAME});
      put("nonrolling", new Object[] {null, null, 0, OptConstants.NONROLLING});
      put("image", new Object[] {null, null, 0, OptConstants.IMAGE});
      // path names image in slot 0 and carries no validator, unlike the GHC path entry in
      // patch_workingcopy_Table.
      put("path", new Object[] {"image", null, 0, OptConstants.PATH});
    }
  };

  public static final HashMap<String, Object[]> delete_workingcopy_Table =
      new HashMap<String, Object[]>() {
    {
      put("workingcopy", new Object[] {null, null, 1, OptConstants.WORKINGCOPY});
      put("force", new Object[] {null, null, 0, OptConstants.FORCE});
    }
  };

  /**
   * No entry here has 1 in slot 2. workingcopy names image and client in slot 1, and each of those
   * names workingcopy back.
   */
  public static final HashMap<String, Object[]> query_workingcopy_Table =
      new HashMap<String, Object[]>() {
    {
      put("workingcopy", new Object[] {null, "image,client", 0, OptConstants.WORKINGCOPY});
      put("image", new Object[] {null, "workingcopy", 0, OptConstants.IMAGE});
      put("client", new Object[] {null, "workingcopy", 0, OptConstants.CLIENT});
    }
  };

  public static final HashMap<String, Object[]> add_image_Table = new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
      put("workingcopy", new Object[] {null, null, 1, OptConstants.WORKINGCOPY});
      put("series", new Object[] {null, null, 0, OptConstants.SERIES});
      put("state", new Object[] {null, null, 0, OptConstants.STATE});
    }
  };

  /**
   * Every entry except imagetype and state names a slot 4 routine: validateImageName,
   * pathValidation and ownerValidation.
   */
  public static final HashMap<String, Object[]> import_image_Table =
      new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE, "validateImageName"});
      put("path", new Object[] {null, null, 1, OptConstants.PATH, "pathValidation"});
      put("imagetype", new Object[] {null, null, 0, OptConstants.IMAGETYPE});
      put("pathowner", new Object[] {null, null, 0, OptConstants.PATHOWNER, "ownerValidation"});
      put("state", new Object[] {null, null, 0, OptConstants.STATE});
    }
  };

  public static final HashMap<String, Object[]> delete_image_Table =
      new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
    }
  };

  public static final HashMap<String, Object[]> query_image_Table =
      new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {null, null, 0, OptConstants.IMAGE});
      // dbtemplate maps to IMGDBTEMPLATE rather than the DBTEMPLATE constant used by the database
      // tables, and it names image in slot 0.
      put("dbtemplate", new Object[] {"image", null, 0, OptConstants.IMGDBTEMPLATE});
      put("imagetype", new Object[] {null, "image", 0, OptConstants.IMAGETYPE});
      // dbversion names imagetype in slot 0 and the valDBVer routine in slot 4. imagetype and
      // platform both name image in slot 1.
      put("dbversion", new Object[] {"imagetype", null, 0, OptConstants.DBVERSION, "valDBVer"});
      put("platform", new Object[] {null, "image", 0, OptConstants.PLATFORM});
    }
  };

  public static final HashMap<String, Object[]> promote_image_Table =
      new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
      put("state", new Object[] {null, null, 1, OptConstants.STATE});
    }
  };

  /**
   * allow_image_Table and disallow_image_Table are entry-for-entry identical; keep them in step
   * when editing either one.
   */
  public static final HashMap<String, Object[]> allow_image_Table =
      new HashMap<String, Object[]>() {
    {
      // image is the only entry with 1 in slot 2, and it names role|user in slot 0. user and role
      // name each other in slot 1, and client names user in slot 0 and role in slot 1.
      put("image", new Object[] {"role|user", null, 1, OptConstants.IMAGE});
      put("user", new Object[] {"image", "role", 0, OptConstants.USER, "validateUserSyntax"});
      put("client", new Object[] {"user", "role", 0, OptConstants.CLIENT});
      put("role", new Object[] {"image", "user", 0, OptConstants.ROLE});
    }
  };

  public static final HashMap<String, Object[]> disallow_image_Table =
      new HashMap<String, Object[]>() {
    {
      put("image", new Object[] {"role|user", null, 1, OptConstants.IMAGE});
      put("user", new Object[] {"image", "role", 0, OptConstants.USER, "validateUserSyntax"});
      put("client", new Object[] {"user", "role", 0, OptConstants.CLIENT});
      put("role", new Object[] {"image", "user", 0, OptConstants.ROLE});
    }
  };

  public static final HashMap<String, Object[]> add_series_Table = new HashMap<String, Object[]>() {
    {
      put("series", new Object[] {null, null, 1, OptConstants.SERIES});
      put("image", new Object[] {null, null, 0, OptConstants.IMAGE});
    }
  };

  public static final HashMap<String, Object[]> insertimage_series_Table =
      new HashMap<String, Object[]>() {
    {
      // series and image both carry 1 in slot 2, while before carries 0.
      put("series", new Object[] {null, null, 1, OptConstants.SERIES});
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
      put("before", new Object[] {null, null, 0, OptConstants.BEFORE});
    }
  };

  public static final HashMap<String, Object[]> delete_series_Table =
      new HashMap<String, Object[]>() {
    {
      put("series", new Object[] {null, null, 1, OptConstants.SERIES});
      put("force", new Object[] {null, null, 0, OptConstants.FORCE});
    }
  };

  public static final HashMap<String, Object[]> deleteimage_series_Table =
      new HashMap<String, Object[]>() {
    {
      put("series", new Object[] {null, null, 1, OptConstants.SERIES});
      put("image", new Object[] {null, null, 1, OptConstants.IMAGE});
    }
  };

  public static final HashMap<String, Object[]> query_series_Table =
      new HashMap<String, Object[]>() {
    {
      // image names series in slot 1, and series names client and image; neither entry has 1 in
      // slot 2.
      put("series", new Object[] {null, "client,image", 0, OptConstants.SERIES});
      put("image", new Object[] {null, "series", 0, OptConstants.IMAGE});
    }
  };

  /**
   * This map has no initializer block, so it is empty and every option lookup on it returns null.
   */
  public static final HashMap<String, Object[]> query_server_Table =
      new HashMap<String, Object[]>() {
  };

  public static final HashMap<String, Object[]> add_role_Table = new HashMap<String, Object[]>() {
    {
      // Both role and hasRoles carry 1 in slot 2.
      put("role", new Object[] {null, null, 1, OptConstants.ROLE});
      put("hasRoles", new Object[] {null, null, 1, OptConstants.HASROLES});
    }
  };

  public static final HashMap<String, Object[]> query_role_Table = new HashMap<String, Object[]>() {
    {
      put("role", new Object[] {null, null, 0, OptConstants.ROLE});
    }
  };

  public static final HashMap<String, Object[]> delete_role_Table =
      new HashMap<String, Object[]>() {
    {
      put("role", new Object[] {null, null, 1, OptConstants.ROLE});
    }
  };

  public static final HashMap<String, Object[]> grant_role_Table = new HashMap<String, Object[]>() {
    {
      // role and maproles are the only entries with 2 in slot 2, and each names the other in slot
      // 1. user and grantee both name role in slot 0 and name each other in slot 1.
      put("role", new Object[] {"user|grantee", "maproles", 2, OptConstants.ROLE});
      put("user", new Object[] {"role", "grantee,maproles", 0, OptConstants.USER,
          "validateUserSyntax"});
      put("client", new Object[] {"user|maproles", "grantee", 0, OptConstants.CLIENT});
      put("grantee", new Object[] {"role", "client,user,maproles", 0, OptConstants.GRANTEE});
      put("maproles", new Object[] {null, "role,user,grantee", 2, OptConstants.MAPROLES});
    }
  };

  /**
   * Matches grant_role_Table entry for entry, except for client.
   */
  public static final HashMap<String, Object[]> revoke_role_Table =
      new HashMap<String, Object[]>() {
    {
      put("role", new Object[] {"user|grantee", "maproles", 2, OptConstants.ROLE});
      put("user", new Object[] {"role", "grantee,maproles", 0, OptConstants.USER,
          "validateUserSyntax"});
      // Here client has null in both slot 0 and slot 1, whereas grant_role_Table gives it
      // user|maproles and grantee.
      put("client", new Object[] {null, null, 0, OptConstants.CLIENT});
      put("grantee", new Object[] {"role", "client,user,maproles", 0, OptConstants.GRANTEE});
      put("maproles", new Object[] {null, "role,user,grantee", 2, OptConstants.MAPROLES});
    }
  };

  public static final HashMap<String, Object[]> add_client_Table = new HashMap<String, Object[]>() {
    {
      put("client", new Object[] {null, null, 1, OptConstants.CLIENT});
      // toclientdata maps to TOBLOB and uses clientdataPathValidation, the same routine that
      // clientdata uses in export_client_Table.
      put("toclientdata", new Object[] {null, null, 1, OptConstants.TOBLOB, "clientdataPathValidation"});
      put("maproles", new Object[] {null, "cloneclient", 0, OptConstants.MAPROLES});
    }
  };

  public static final HashMap<String, Object[]> export_client_Table =
      new HashMap<String, Object[]>() {
    {
      put("client", new Object[] {null, null, 1, OptConstants.CLIENT});
      put("clientdata", new Object[] {null, null, 1, OptConstants.CLIENTDATA, "clientdataPathValidation"});
    }
  };

  public static final HashMap<String, Object[]> delete_client_Table =
      new HashMap<String, Object[]>() {
    {
      put("client", new Object[] {null, null, 1, OptConstants.CLIENT});
      put("force", new Object[] {null, null, 0, OptConstants.FORCE});
    }
  };

  public static final HashMap<String, Object[]> query_client_Table =
      new HashMap<String, Object[]>() {
    {
      put("client", new Object[] {null, null, 0, OptConstants.CLIENT});
    }
  };

  public static final HashMap<String, Object[]> modify_client_Table =
      new HashMap<String, Object[]>() {
    {
      // Only client has 1 in slot 2; enabled, maproles and password are all 0.
      put("client", new Object[] {null, null, 1, OptConstants.CLIENT});
      put("enabled", new Object[] {null, null, 0, OptConstants.ENABLED});
      put("maproles", new Object[] {null, "cloneclient", 0, OptConstants.MAPROLES});
      put("password", new Object[] {null, null, 0, OptConstants.PASSWORD});
    }
  };

  public static final HashMap<String, Object[]> modify_nfshome_Table = 
      new HashMap<String, Object[]>() {
    {
      // Only mountpointpath has 1 in slot 2. Its modifyNFSHomeOptionChecking is the only slot 4
      // routine in any of the nfshome tables, and the other three options have null in slots 0 and
      // 1.
      put("mountpointpath", new Object[] {null, null, 1, OptConstants.MOUNTPOINT_PATH, "modifyNFSHomeOptionChecking"});
      put("exportserver", new Object[] {null, null, 0, OptConstants.EXPORT_SERVER});
      put("exportpath", new Object[] {null, null, 0, OptConstants.EXPORT_PATH});
      put("mountoptions", new Object[] {null, null, 0, OptConstants.MOUNTOPTIONS});
	 }
  };
  
  public static final HashMap<String, Object[]> start_nfshome_Table = 
      new HashMap<String, Object[]>() {
    {
      // start and stop use OptConstants.NODE for node, not the NODES constant that the database
      // tables use; stop_nfshome_Table also adds force.
      put("mountpointpath", new Object[] {null, null, 1, OptConstants.MOUNTPOINT_PATH});
      put("node", new Object[] {null, null, 0, OptConstants.NODE});
      
	 }
  };
  
  public static final HashMap<String, Object[]> stop_nfshome_Table = 
      new HashMap<String, Object[]>() {
    {
      put("mountpointpath", new Object[] {null, null, 1, OptConstants.MOUNTPOINT_PATH});
      put("node", new Object[] {null, null, 0, OptConstants.NODE});
      put("force", new Object[] {null, null, 0, OptConstants.FORCE});
	 }
  };
  
  public static final HashMap<String, Object[]> remove_nfshome_Table = 
      new HashMap<String, Object[]>() {
    {
      put("mountpointpath", new Object[] {null, null, 1, OptConstants.MOUNTPOINT_PATH});
      put("force", new Object[] {null, null, 0, OptConstants.FORCE});
	 }
  };
  
  public static final HashMap<String, Object[]> query_user_Table = new HashMap<String, Object[]>() {
    {
      // role names user and client in slot 1, and each of them names role back; no entry has 1 in
      // slot 2.
      put("user", new Object[] {null, "role", 0, OptConstants.USER, "validateUserSyntax"});
      put("client", new Object[] {null, "role", 0, OptConstants.CLIENT});
      put("role", new Object[] {null, "user,client", 0, OptConstants.ROLE});
    }
  };

  public static final HashMap<String, Object[]> delete_user_Table =
      new HashMap<String, Object[]>() {
    {
      // user carries 1 and the validateUserSyntax routine, while client is 0 with null in slots 0
      // and 1.
      put("user", new Object[] {null, null, 1, OptConstants.USER, "validateUserSyntax"});
      put("client", new Object[] {null, null, 0, OptConstants.CLIENT});
    }
  };

  public static final HashMap<String, Object[]> query_nfshome_Table = new HashMap<String, Object[]>() {
    {
      // mountpointpath is 0 in slot 2 here but 1 in status_nfshome_Table.
      put("mountpointpath", new Object[] {null, null, 0, OptConstants.MOUNTPOINT_PATH});
    }
  };

  public static final HashMap<String, Object[]> status_nfshome_Table =
      new HashMap<String, Object[]>() {
    {
      put("mountpointpath", new Object[] {null, null, 1, OptConstants.MOUNTPOINT_PATH});
    }
  };

  // Command Mapping Table
  public static final Object[] add_workingcopy_Array = {(Object) new String[] {"addWorkingCopy"}};

  /**
   * Each mapping array holds a single element: a String[] with one name. The (Object) cast does
   * not change the result, because the array initializer stores the String[] as its one element
   * either way. Field names follow the same verb_noun pattern as the tables.
   */
  public static final Object[] add_database_Array = {(Object) new String[] {"addDatabase"}};

  public static final Object[] patch_workingcopy_Array = {(Object) new String[] {"patchWorkingCopy"}};

  public static final Object[] move_database_Array = {(Object) new String[] {"moveDatabase"}};

  public static final Object[] delete_workingcopy_Array =
      {(Object) new String[] {"deleteWorkingCopy"}};

  public static final Object[] delete_database_Array = {(Object) new String[] {"deleteDatabase"}};

  /**
   * Every query verb maps to a name starting with config rather than query, here and in the image,
   * series, server, role, client, user and nfshome arrays.
   */
  public static final Object[] query_workingcopy_Array = {(Object) new String[] {"configWorkingCopy"}};

  public static final Object[] export_workingcopy_Array =
      {(Object) new String[] {"exportWorkingCopy"}};

  public static final Object[] add_image_Array = {(Object) new String[] {"addImage"}};

  /**
   * import, allow and disallow do not follow the verb-then-noun form of the names: they map to
   * importIntoImage, addImageVisibility and delImageVisibility.
   */
  public static final Object[] import_image_Array = {(Object) new String[] {
      "importIntoImage"}};

  public static final Object[] delete_image_Array = {(Object) new String[] {"deleteImage"}};

  public static final Object[] query_image_Array = {(Object) new String[] {"configImage"}};

  public static final Object[] export_image_Array = {(Object) new String[] {
      "exportFromImage"}};

  public static final Object[] promote_image_Array = {(Object) new String[] {"promoteImage"}};

  public static final Object[] allow_image_Array = {(Object) new String[] {
      "addImageVisibility"}};

  public static final Object[] disallow_image_Array = {(Object) new String[] {
      "delImageVisibility"}};

  public static final Object[] add_series_Array = {(Object) new String[] {"addSeries"}};

  /**
   * insertimage and deleteimage map to insertImageIntoSeries and deleteImageFromSeries, which
   * spell out both the image and the series.
   */
  public static final Object[] insertimage_series_Array =
      {(Object) new String[] {"insertImageIntoSeries"}};

  public static final Object[] delete_series_Array = {(Object) new String[] {"deleteSeries"}};

  public static final Object[] deleteimage_series_Array =
      {(Object) new String[] {"deleteImageFromSeries"}};

  public static final Object[] query_series_Array = {(Object) new String[] {"configSeries"}};

  public static final Object[] subscribe_series_Array = {(Object) new String[] {"subscribeSeries"}};

  public static final Object[] unsubscribe_series_Array =
      {(Object) new String[] {"unsubscribeSeries"}};

  public static final Object[] query_server_Array = {(Object) new String[] {"configServer"}};

  public static final Object[] add_role_Array = {(Object) new String[] {"addRole"}};

  public static final Object[] query_role_Array = {(Object) new String[] {"configRole"}};

  public static final Object[] delete_role_Array = {(Object) new String[] {"deleteRole"}};

  public static final Object[] grant_role_Array = {(Object) new String[] {"grantRole"}};

  public static final Object[] revoke_role_Array = {(Object) new String[] {"revokeRole"}};

  public static final Object[] add_client_Array = {(Object) new String[] {"addClient"}};

  public static final Object[] export_client_Array = {(Object) new String[] {"exportClient"}};

  public static final Object[] delete_client_Array = {(Object) new String[] {"deleteClient"}};

  public static final Object[] query_client_Array = {(Object) new String[] {"configClient"}};

  public static final Object[] modify_client_Array = {(Object) new String[] {"modifyClient"}};

  public static final Object[] add_diskgroup_Array = {(Object) new String[] {"addDiskGroup"}};

  public static final Object[] remove_diskgroup_Array = {(Object) new String[] {"removeDiskGroup"}};

  public static final Object[] query_user_Array = {(Object) new String[] {"configUser"}};

  public static final Object[] delete_user_Array = {(Object) new String[] {"deleteUser"}};

  /**
   * The nfshome arrays keep their verbs in the names (modify, start, stop, remove and status),
   * except query, which becomes configNFSHome.
   */
  public static final Object[] modify_nfshome_Array = {(Object) new String[] {"modifyNFSHome"}};

  public static final Object[] start_nfshome_Array = {(Object) new String[] {"startNFSHome"}};

  public static final Object[] stop_nfshome_Array = {(Object) new String[] {"stopNFSHome"}};

  public static final Object[] remove_nfshome_Array = {(Object) new String[] {"removeNFSHome"}};

  public static final Object[] query_nfshome_Array = {(Object) new String[] {"configNFSHome"}};

  public static final Object[] status_nfshome_Array = {(Object) new String[] {"statusNFSHome"}};

}
