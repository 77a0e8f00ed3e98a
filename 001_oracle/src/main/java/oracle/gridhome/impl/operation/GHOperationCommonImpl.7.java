/*
 * Fills in default option values for grid home operations before they run, with a check that a
 * working copy can host a new database. setDefaultValuesArgs parses the raw parameter and argument
 * strings through the shared ServerCommon helper. For ADD_WORKINGCOPY it picks a storage type and
 * a home path, and for database-creating actions it picks a database type and data file location.
 * Each chosen default is written into the argument map, traced, and reported to the progress
 * listener. Both maps go back to the caller, and what it decides depends on whether this instance
 * acts as a GHS or a GHC.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFS;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Holds the repository, client and server helper state that the defaulting and validation logic
 * reads; none of these fields are assigned in the code here, so they must be set before any method
 * runs.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
  /**
   * Tells which role the running container plays, and the defaulting rules branch on it.
   */
  public enum ContainerType
  {
    NONE("NONE"),
    GHS("GHS"),
    GHC("GHC");

    /**
     * Matches case-insensitively against the stored label, so "ghc" and "GHC" both give GHC.
     */
    public static ContainerType getEnumMember(String type)
      throws EnumConstNotFoundException
    {
      for (ContainerType ct : values())
        if (ct.m_type.equalsIgnoreCase(type))
          return ct;

      // Any string that matches no label ends up here, and the rejected value goes into the
      // message.
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                           new Object[]{type});
    }

    private ContainerType(String type)
    {
      m_type = type;
    }

    public String toString()
    {
      return m_type;
    }

    private String m_type;
  }

  /**
   * Read when a working copy is fetched for ADD_DATABASE outside a GHC container.
   */
  private Repository                m_repository       = null;
  /**
   * Used only in the GHC role, to ask whether the local client has a disk group.
   */
  private GridHomeClient            m_ghc;
  private MessageBundle             m_msgBndl;
  /**
   * Defaults to GHS, so the server-side branches apply unless the role is changed.
   */
  private ContainerType             m_containerType    = ContainerType.GHS;
  /**
   * Dereferenced on the first line of setDefaultValuesArgs, so it must be non-null before that
   * call.
   */
  private ServerCommon              m_serverCommon     = null;

  /**
   * Returns a two-element array: index 0 is the argument map and index 1 is the parameter map,
   * both with the defaults added.
   */
  private Map<String, String>[] setDefaultValuesArgs( String params,
    String args, GHOperationType.METHOD action ) throws OperationException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters( params );
    Map<String, String> argsMap = null;
    // The listener comes from the parameters, so those must be parsed before any default is
    // reported.
    ProgressListener plsnr = m_serverCommon.getPListener( paramsMap );
    // A bad argument string is rethrown as OperationException with the same message, so callers
    // see one exception type.
    try {
      argsMap = m_serverCommon.processArgs( args );
    } catch (InvalidActionArgumentException e) {
      Trace.out( "InvalidActionArgumentException: " + e.getMessage() );
      throw new OperationException( e.getMessage() );
    }

  // A missing option gives null here, and the null checks below treat null as "not given by the
  // user".
  String wcName = argsMap.get( GridHomeOption.WORKINGCOPY.toString() );
  String imageName = argsMap.get( GridHomeOption.IMAGE.toString() );
  String oracleBase = argsMap.get( GridHomeOption.ORACLEBASE.toString() );
  String path = argsMap.get( GridHomeOption.PATH.toString() );
  String dbName = argsMap.get( GridHomeOption.DBNAME.toString() );
  String dbType = argsMap.get( GridHomeOption.DBTYPE.toString() );
  String dbFile = argsMap.get( GridHomeOption.DBFILE.toString() );
  String storageType = argsMap.get( GridHomeOption.STORAGETYPE.toString() );
  String serverpool = argsMap.get( GridHomeOption.SERVERPOOL.toString() );
  String newpool = argsMap.get( GridHomeOption.NEWPOOL.toString() );
  String cardinality = argsMap.get( GridHomeOption.CARDINALITY.toString() );
  String user = argsMap.get( GridHomeOption.USER.toString() );
  String client = argsMap.get(GridHomeOption.CLIENT.toString());
  String node = argsMap.get(GridHomeOption.NODE.toString());
  String patchedwc = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());

  // appuser is not used here
  String appuser = paramsMap.get( InternalParameter.USERNAME.toString() );
  String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
  String versionStr = paramsMap.get(InternalParameter.DBSW_VER.toString());

  // Storage type and path defaulting happen only when a working copy is being added.
  if (action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY ))
  {
    // default Storage Type
    boolean isACFSConfiguredOnGHC = false;
    if (m_containerType == ContainerType.GHC)
    {
      // check to see if ACFS is configured
      try {
        // Only whether this call throws matters: a normal return means a disk group exists, and
        // NotExistsException means none does.
        m_ghc.diskGroup();
        isACFSConfiguredOnGHC = true;
        Trace.out("GHC is configured with disk group");
      } catch (NotExistsException e) {
        Trace.out("GHC is not configured with disk group");
      } catch (GridHomeClientException e) {
    	  Trace.out("Grid Home Client Exception: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
      }
    } else
    {
      // On a GHS the disk group is looked up in the repository record for the named client site,
      // and only when a client was given.
      if (client != null)
      {
        try
        {
          // Any lookup failure, including a client site not found, aborts the whole operation
          // instead of falling back to LOCAL.
          SiteFactory sfact = SiteFactory.getInstance( m_serverCommon.getRepository() );
          Site site = sfact.fetchSite( client );
          String dgName = site.getDiskGroupName();
          if (null != dgName)
          {
            isACFSConfiguredOnGHC = true;
            Trace.out("GHC is configured with disk group " + dgName);
          }          
        } catch (SiteException e)    {
          Trace.out( "SiteException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        } catch (RepositoryException e)    {
          Trace.out( "RepositoryException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        } catch (EntityNotExistsException e)    {
          Trace.out( "EntityNotExistsException: " + e.getMessage() );
          throw new OperationException( e.getMessage() );
        }
      }
    }
        
    // The storage type is defaulted only when the working copy goes to a client: either this is a
    // GHC, or a GHS was given a client. A GHS provisioning for itself keeps a null storage type.
    if( storageType == null
        && (m_containerType == ContainerType.GHC 
          || (m_containerType == ContainerType.GHS && client != null))
          )
    {
      // RHP_MANAGED needs a disk group and no explicit path; for example, a client with a disk
      // group plus a user path still gets LOCAL.
      if (isACFSConfiguredOnGHC && path == null)
      {
        Trace.out( "ACFS is configured on GHC" );
        storageType = StorageType.RHP_MANAGED.toString();
      } else
      {
        Trace.out( "ACFS is not configured on GHC" );
        storageType = StorageType.LOCAL.toString();
      }
      // The local variable is updated too, so the path decision below sees the new default.
      argsMap.put( GridHomeOption.STORAGETYPE.toString(), storageType );
      Trace.out( "storageType is set to the following default value: " + storageType );
      m_serverCommon.writeMessage( plsnr,
          m_msgBndl.getMessage( "1288",  false,
                                new Object[]{GridHomeOption.STORAGETYPE.toString(), storageType} ));
    }

    // default Path
    if (oracleBase != null && path == null)
    {
      // check if target cluster is ghs or ghc
      boolean isTargetGhs = true;
      // target is ghc if ...
      if( m_containerType == ContainerType.GHC
            || (m_containerType == ContainerType.GHS && client != null))
      {
        // The target role decides which storage types need a path filled in.
        isTargetGhs = false;
        Trace.out("Target cluster is ghc.");
      }
      
      // check if storage type requires path
      boolean needDefaultPath = false;
      // On a GHS target only an explicit LOCAL storage type gets a default path. A null storage
      // type does not, because the step above never sets it for this case.
      if (isTargetGhs && storageType != null && 
          storageType.equals( StorageType.LOCAL.toString()))
      {
        needDefaultPath = true;
        Trace.out("Path needs to be set to a default value.");
      } else if (!isTargetGhs)
      {
        // On a client target, LOCAL, NFS and null get a default path, while any other type, such
        // as RHP_MANAGED, is left without one.
        if (storageType != null && !storageType.equals( StorageType.NFS.toString()))
        {
          if (storageType.equals( StorageType.LOCAL.toString()))
            needDefaultPath = true;
        } else
        {
          // NFS or unspecified storage type also gets a default path
          needDefaultPath = true;
          Trace.out("Path needs to be set to a default value.");
        }
      }
        
      if (needDefaultPath)
      {
        Trace.out("Setting path to default value for action: %s", action.toString());
        Trace.out("image version: " + versionStr);

        String fileSeparator = System.getProperty("file.separator");
        // For example, oracleBase "/u01/base" and working copy "wc1" give
        // "/u01/base/product/<DBSW_VER value>/wc1", with separators taken from the platform.
        String default_path = oracleBase + fileSeparator + "product"
                          + fileSeparator + versionStr + fileSeparator + wcName;
        argsMap.put( GridHomeOption.PATH.toString(), default_path );
        // Marks the path as filled in here rather than given by the user, for whatever reads the
        // returned parameter map.
        paramsMap.put( InternalParameter.DEFAULTORACLEHOMESET.toString(), "TRUE" );
        Trace.out( "Path is set to the following default value: " + default_path );
        m_serverCommon.writeMessage( plsnr, m_msgBndl.getMessage( "1288", false,
                                          new Object[]{GridHomeOption.PATH.toString(), default_path} ));
      }
    }
  } // end of ADD_WORKINGCOPY

  // set default values for dbType and dbFile
  // Currently default dbFile is only set for SIDB
  // if dbtype = sidb, set dbfile to oracleBase or wc base;
  // serverPool is not used for sidb. Ignore.   
  if( action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY ) && (dbName != null) && patchedwc == null 
      || action.equals( GHOperationType.METHOD.ADD_DATABASE ))
  {
    Trace.out("Setting default values for action: %s",
              action.toString());

    // A null database type becomes RAC, so the SIDB branch below runs only when SIDB was given
    // explicitly.
    if (dbType == null)
    {
      // dbType defaults to RAC
      dbType = DatabaseType.RAC.toString();
      argsMap.put( GridHomeOption.DBTYPE.toString(), DatabaseType.RAC.toString());
      Trace.out( "dbType is set to the following default value: " + dbType );
      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage( "1288", false,
                                        new Object[]{GridHomeOption.DBTYPE.toString(), DatabaseType.RAC.toString()} ));
    }

    if( dbFile == null )
    {
      // Only single-instance databases get a default data file location; for other types dbFile
      // stays unset.
      if( dbType.equals( DatabaseType.SIDB.toString() ) )
      {
        // for add_workingcopy, base is oracleBase.
        // for add_database, base is wc base.
        String dbFilePath = "";

        String fileSeparator = System.getProperty("file.separator");

        // For ADD_WORKINGCOPY the base is the option's Oracle base. If that is null, the path
        // stays empty and nothing is set.
        if (action.equals( GHOperationType.METHOD.ADD_WORKINGCOPY )
            && oracleBase != null)
        {
          dbFilePath = oracleBase + fileSeparator
                                 + "oradata";
        } else if (action.equals( GHOperationType.METHOD.ADD_DATABASE ))
        {
          try
          {
            // on a GHC the working copy is fetched from the GHS
            if (m_containerType == ContainerType.GHC)
            {
              // A GHC has no local repository for working copies, so it asks the GHS; a null
              // result leaves the path empty.
              WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);
              if (wcInfo != null)
                dbFilePath = wcInfo.getOracleBase()
                          + fileSeparator
                          + "oradata";
            } else {
              // On a GHS the working copy is read from the repository, and its Oracle base is the
              // root for "oradata".
              WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance( m_repository );
              WorkingCopy wc = wcfact.fetchWorkingCopy( wcName );
              if (wc != null)
                dbFilePath = wc.getOBase() + fileSeparator + "oradata";
            }
          } catch (WorkingCopyException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of WorkingCopy Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          } catch (RepositoryException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of Repository Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          } catch (EntityNotExistsException e)
          {
             Trace.out( "Could not set dbfile to a default value b/c of EntityNotExists Exception: "
                          + e.getMessage());
             throw new OperationException( e.getMessage() );
          }
        }

        // An empty path means no base could be found, so no default is set and nothing is
        // reported.
        if (dbFilePath.length() > 0)
        {
          argsMap.put( GridHomeOption.DBFILE.toString(), dbFilePath );
          // Records that the data file location was filled in here, like the path flag above.
          paramsMap.put( InternalParameter.DEFAULTDBFILESET.toString(), "TRUE" );
          Trace.out( "dbFile is set to the following default value: " + dbFilePath );
          m_serverCommon.writeMessage( plsnr, m_msgBndl.getMessage( "1288", false,
                                          new Object[]{GridHomeOption.DBFILE.toString(), dbFilePath} ));
        }
      } else
      {
        Trace.out("Should never come here: dbFile is null and dbType is not SINGLE.");
      }
    }
  }

  Trace.out( "The args including the default values are: " + argsMap.toString());
  // Arrays of a generic type cannot be created directly, so a raw Map array holds the two maps in
  // a fixed order.
  Map<String, String>[] ret = new Map[] { argsMap, paramsMap};
  return ret;
  } // end of setDefaultValuesArgs


  /**
   * Shares the add path with a flag set to true, so patching reuses the working copy creation
   * logic.
   */
  public String  patchWorkingCopy( String params, String args) throws GHException
  {
    boolean ispatch = true;
    return addWorkingCopy(params, args, ispatch);
  }

  /**
   * Both checks throw on the first failure, and the site check runs first.
   */
  private void validateDBArgs( String wcName, String wcSite, String clusterName, ImageType wcImageType ) throws OperationException
  {
    Trace.out("Verifying wc site is same as cluster where db is creating");

    // fail add database if the site is different from cluster name
    if (!wcSite.equals(clusterName))
    {
      // The working copy's site must equal the cluster name exactly; matching is case-sensitive,
      // and a null wcSite would throw NullPointerException.
      String errmsg = m_msgBndl.getMessage("1191", true, new Object[]{wcName, clusterName});
      throw new OperationException(errmsg);
    }

    Trace.out("Verifying wc image is type is SOFTWARE when db is creating");
    // fail add database if the image is type SOFTWARE
    if (wcImageType == ImageType.SOFTWARE)
    {
      // A working copy from a SOFTWARE image is rejected as a database host, and the message names
      // the image type.
      String errmsg = m_msgBndl.getMessage("1189", true, new Object[]{wcImageType.toString()});
      throw new OperationException(errmsg);
    }
  }
}
