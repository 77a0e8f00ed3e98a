/*
 * Runs the server side of the add, delete and query role commands and of the server configuration
 * query, and turns each outcome into a result string. Every command handler first turns the braced
 * option string into a map with processArgs and the caller parameter string into a map with
 * processParameters. The role handlers then ask OperationAccess whether the calling user@cluster
 * may run the operation, and only then use the role, site or user objects kept in the repository.
 * Every failure is caught and returned as exception output, so the handlers always return a string
 * and never throw.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.SiteType;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import java.io.File;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.asm.ASMFactoryImpl;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.SnapShotType;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import java.util.Arrays;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import java.util.Random;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import java.util.Iterator;
import oracle.gridhome.container.GHException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.MgmtDatabase;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.util.CryptoAlg;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.CryptoUtilException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResult;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.ops.util.Utils;
import oracle.cluster.impl.gridhome.credentials.UserAuthElem;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.HolderException;

/**
 * Server-side handlers for role and server configuration commands, plus the
 * argument and parameter parsing they share.
 */
public class ServerCommon
{
  /**
   * Supplies the message texts that are added only when the verbose option is present.
   */
  private MessageBundle m_msgBndl;
  
  /**
   * Shared by every handler: it is passed to RoleFactory, SiteFactory and OperationAccess, so all
   * lookups and changes go to this one repository.
   */
  private Repository m_repository = null;
  
  /**
   * Source of the storage path, disk groups and port shown by configServer.
   */
  private GridHomeServer m_ghs;
  
  private BaseCommonOperation m_BcOp;
  
  private static final String LSEP = System.getProperty("line.separator");
  
  /**
   * Only stores the references; no repository or server call happens until a handler runs.
   */
  public ServerCommon(Repository repos, MessageBundle msgBndl,
                      GridHomeServer ghs, BaseCommonOperation BcOp)
    throws GridHomeServerException
  {
    m_repository = repos;
    m_msgBndl = msgBndl;
    m_ghs = ghs;
    m_BcOp = BcOp;
  }
  
  public Repository getRepository()
  {
    return m_repository;
  }
  
  // Parses an argument string of the form "{-opt=value, -opt2=value2}" into
  // a map of option name to value. Values must not contain ", " since that
  // is used as the delimiter. Every option name must be a known GridHomeOption.
  Map<String, String> processArgs(String args) 
    throws InvalidActionArgumentException
  {
    // The first and last characters are dropped without checking them, so callers must wrap the
    // list in one enclosing character at each end, as in "{-node=n1}".
    if (args == null)
      throw new InvalidActionArgumentException(PrCcMsgID.INVALID_PARAM_VALUE, "args");
    
    Map<String, String> argsMap = new HashMap<String, String>();
    
    String argsStr = args.substring(1, args.length() - 1);
    
    Trace.out("key-Value mapping String = " + argsStr);
    
    // example "-node=node2x_label, -home=/u01/app/app/crs"
    String[] nameValueArrs = argsStr.split(", ");
    
    for (String nameValuePair : nameValueArrs)
    {
      Trace.out("name value string = " + nameValuePair);
      
      if (nameValuePair.trim().length() == 0)
        continue;
      String name = null;
      String value = null;
      
      // Only the first '=' splits name from value, so "-attr=a=b" gives name "-attr" and value
      // "a=b".
      int idx = nameValuePair.indexOf("=");
      if (idx == -1)
      {
        // No EQUALS found, its an invalid record
        Trace.out("EQUALS not found in nameValuePair!");
        throw new InvalidActionArgumentException(PrCcMsgID.INVALID_NULL_PARAM, "args");
      }

      // Ex : "-node=" -> name = "-node"
      //      Before "=" is name
      name = nameValuePair.substring(0, idx);
      
      // With "-property_list=" the index is 14 and the length is 15, so the value is the empty
      // string.
      if (idx == nameValuePair.length() - 1)
      {
        // Equals was the last character, so the value is empty
        // Ex : "-property_list=" -> 
        //      [name = "-property_list" , value = ""]
        Trace.out("Empty value in nameValuePair");
        value = "";
      }
      else
      {
        // Anything after EQUALS is value
        // Ex: "-node=node1" -> value = "node1"
        value = nameValuePair.substring(idx + 1, nameValuePair.length());
      }
      
      Trace.out("After split, name = " + name);
      Trace.out("After split, value = " + value);
      
      try
      {
        // The lookup serves only to reject unknown option names; its result is not kept, and the
        // failure is wrapped so the caller sees one exception type.
        GridHomeOption.getEnumMember(name);
      }
      catch (EnumConstNotFoundException e)
      {
        throw new InvalidActionArgumentException(e);
      }
      
      // A repeated option replaces the earlier value, so the last one in the string wins.
      argsMap.put(name, value);
    }
    return argsMap;
  }

  /**
   * Compares by image name, not by object identity, and stops at the first match.
   */
  private boolean isImageExistsinList(List<Image> imgList, Image image) 
    throws ImageException
  {
    boolean found = false;
    String imgName = image.getImageName();
    for (Image i: imgList)
    {
      if (i.getImageName().equals(imgName))
      {
        found = true;
        break;
      }
    }
    return found;
  }
  
  // Converts OSUser@ClusterName to osusername and clustername.
  public static String[] splitClientID(String userName)
  {
    // "scott@clu1" gives {"scott", "clu1"}. A name without '@' gives a one-element array, so
    // callers must check the length before reading the cluster part.
    return userName.split("@");
  }
  
  // Builds a client ID of the format osuser@cluster
  public static String getClientID(String userName, String clusterName)
  {
    // Inverse of splitClientID; addRole stores this string as the creator of a new role.
    return userName + "@" + clusterName;
  }
  
  /**
   * Expects the form "{-NAME=v, -NAME2=v2}". Dropping the first two characters and the last one
   * leaves "NAME=v, -NAME2=v2". Splitting on ", -" leaves "NAME=v" and "NAME2=v2", and '-' is put
   * back on each name so the keys match the InternalParameter strings. Unlike processArgs, names
   * are not checked against any list.
   */
  Map<String, String> processParameters(String params)
  {
    Map<String, String> paramsMap = new HashMap<String, String>();
    
    Trace.out("before parsing: params = " + params);
    
    // Ex : - USERNAME=ab@node1, -OPERATION=ps, -STATUS=success
    String paramsStr = params.substring(2, params.length() - 1);

    Trace.out("after parsing, key-Value mapping String = " + paramsStr);
    
    String[] nameValueArrs = paramsStr.split(", -");
    for (String nameValuePair : nameValueArrs)
    {
      Trace.out("name value string = " + nameValuePair);
      
      if (nameValuePair.trim().length() == 0)
        continue;
      
      // "STATUS=" splits into one element because String.split drops trailing empty strings, so it
      // maps to "". For "A=b=c" only "b" is kept, because the value is read from the second
      // element alone.
      String[] nameValue = nameValuePair.split("=");
      Trace.out("length = "+nameValue.length);
      
      if (nameValue.length == 1)
        paramsMap.put('-' + nameValue[0], "");
      else
        paramsMap.put('-' + nameValue[0], nameValue[1]);
    }
    return paramsMap;
  }
  
  /**
   * Builds four message lines in this order: site name (1051), storage path (1055), disk groups
   * (1056) and port (1057).
   */
  private String outputGHSSite(Site site)
      throws SiteException
  {
    StringBuilder retVal = null;
    try
    {
      retVal = new StringBuilder(
          GridHomeActionResult.generateOutput("PrGo", "1051", false,
                                              site.getSiteName()));

      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1055", false,
                                                        m_ghs.getStoragePath()));

      // Strip the surrounding brackets from the disk group list.
      String diskStr = m_ghs.diskGroups().toString();
      int begIndex = diskStr.indexOf("[");
      int endIndex = diskStr.indexOf("]");
      
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1056", false,
          diskStr.substring(begIndex + 1, endIndex)));

      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1057", false,
                                                        new Integer(
                                                            m_ghs.port()).toString()));
    }
    catch (GridHomeServerException gse)
    {
      Trace.out("GridHomeServerException: " + gse.getMessage());
      // On a server lookup failure the exception output replaces the site text.
      return GridHomeActionResult.genExceptionOutput(gse.getMessage());
    }
    return retVal.toString();
  }

  /**
   * Parses both strings, checks access, rejects reserved, existing or badly linked roles, then
   * stores the new role. Each refusal returns an EXCEPTION status followed by one message naming
   * the offending user or role.
   */
  String addRole(String params, String args)
  {
    Map<String, String> argsMap = null;
    
    try
    {
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    
    try
    {
      Map<String, String> paramsMap = processParameters(params);
      
      // Runs before the access check and any repository change; an OperationException it throws
      // falls to the outer catch.
      getPListener(paramsMap);
      
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      
      // The requesting user and cluster come only from the internal parameters, never from the
      // user-supplied options, so access is checked against the caller's identity.
      if (!new OperationAccess(m_repository).allowOperation(
                        OperationAccess.OperationType.ADD_ROLE,
                        userName, clusterName, argsMap))
      {
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1031", true,
                                              userName);
      return status + output;
      }
      
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      String roleName = argsMap.get(GridHomeOption.ROLE.toString());
      Trace.out("role name = " + roleName);
      
      // Roles that starts with GH_ are reserved for built in Roles
      if (roleName.trim().toUpperCase().startsWith("GH_"))
      {
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1251", true,
                                              roleName);
      return status + output;
      }
      
      Role role = null;
      try
      {
        // A successful fetch means the name is taken, and the method returns here. Only
        // EntityNotExistsException leads to creating the role.
        role = rfact.fetchRole(roleName);
        
        // Role already exists
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1060", true,
                                              roleName);
      return status + output;
      }
      catch (EntityNotExistsException e)
      {
        // Good, build a new role. If errors happen, handle at outer block.
        role = rfact.buildRole(roleName);
        
        String creator = getClientID(userName, clusterName);
        Trace.out("Role creator = " + creator);
        role.setCreator(creator);
        
        String rolesStr = argsMap.get(GridHomeOption.HASROLES.toString());
        if (rolesStr != null)
        {
          // Names are split on bare commas and not trimmed, so "r1, r2" looks up " r2" with a
          // leading space.
          String[] rolesArr = rolesStr.split(",");
          List<Role> associatedRoles = new ArrayList<Role>();
          StringBuilder badRoles = null;
          Role arole = null;
          for(String r: rolesArr)
          {
            try
            {
              arole = rfact.fetchRole(r);
              // List.contains uses Role equality, so a role named twice, as in "r1,r1", is kept
              // only once.
              if (associatedRoles.contains(arole))
              {
                Trace.out("role %s already part of the list, so ignoring", r);
              }
              else
              {
                Trace.out("Adding role %s to the list", r);
                associatedRoles.add(arole);
              }
            }
            catch (EntityNotExistsException e1)
            {
              // Failed to find a role from the associated list, return failure
              if (badRoles == null)
                badRoles = new StringBuilder(r);
              else
                badRoles.append(", " + r);
            }
          }
          
          if (badRoles != null)
          {
            String status =
              GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
          String output =
              GridHomeActionResult.generateOutput("PrGo",
                                                  "1000", true,
                                                  badRoles.toString());
          return status + output;
          }
          
          // Set only when the option was given, so a role created without it keeps whatever roles
          // buildRole left on it.
          role.setRoles(associatedRoles);
        }
          
        // The role is written only after all checks pass, so a refused request leaves the
        // repository unchanged.
        rfact.storeRole(role);
        StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput());
        // Only whether the key is present counts, so "-verbose=" with an empty value still adds
        // the confirmation text.
        if (argsMap.get(GridHomeOption.VERBOSE.toString()) != null)
          retVal.append("<OUTPUT>" + 
                m_msgBndl.getMessage("1001", false) + 
                "</OUTPUT>");
        return retVal.toString();
      }
    }
    catch (EntityAlreadyExistsException e)
    {
      Trace.out("EntityAlreadyExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RepositoryException e) 
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }
  
  /**
   * Returns the success status followed by the local cluster's site details. Its site is found by
   * the cluster name that ClusterUtil reports for the machine this runs on, not by any argument.
   */
  String configServer(String params, String args)
  {
    processParameters(params);
    
    Map<String, String> argsMap = null;
    try
    {
      // Arguments are parsed only so that a malformed or unknown option still fails the command;
      // none of their values is read later.
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    
    try
    {
      SiteFactory sfact = SiteFactory.getInstance(m_repository);
      String clusterName = new ClusterUtil().getClusterName();
      Site site = sfact.fetchSite(clusterName);
      StringBuilder retVal = 
        new StringBuilder(GridHomeActionResult.genSuccessOutput());
      retVal.append(outputGHSSite(site));
      return retVal.toString();
    }
    catch (EntityNotExistsException e) 
    {
      Trace.out("EntityNotExistsException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (SiteException e) 
    {
      Trace.out("SiteException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RepositoryException e) 
    {
      Trace.out("RepositoryException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }
  
  /**
   * After the access check, the presence of the role option decides the output: without it every
   * role name is listed, with it one role is described in detail.
   */
  String configRole(String params, String args)
  {
    Map<String, String> argsMap = null;
    
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }

    try
    {
      Map<String, String> paramsMap = processParameters(params);
      
      getPListener(paramsMap);

      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      
      if (!new OperationAccess(m_repository).allowOperation(
                        OperationAccess.OperationType.CONFIG_ROLE,
                        userName, clusterName, argsMap))
      {
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1032", true,
                                              userName);
      return status + output;
      }
      
      String roleName = argsMap.get(GridHomeOption.ROLE.toString());
      if (roleName == null)
      {
        // Reached for a request with no role option at all; a role option with an empty value goes
        // to findRole with "".
        return listRoles();
      }
      else
      {
        return findRole(roleName);
      }
    }
    catch (OperationException e) 
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }
  
  
  /**
   * Joins names with ", ": roles a, b and c give "a, b, c". The builder stays null until the first
   * element, which avoids a leading separator.
   */
  private String roleListToString(List<Role> roleList)
  {
    StringBuilder sb = null;
    for (Role role : roleList)
    {
      if (sb == null)
        sb = new StringBuilder(role.getRoleName());
      else
        sb.append(", " + role.getRoleName());
    }
    
    // An empty list yields an empty string
    return (sb == null ? "" : sb.toString());
  }
  
  /**
   * Same joining rule as roleListToString. deleteRole relies on the empty string it returns for an
   * empty list to mean that no users hold the role.
   */
  private String userListToString(List<OSUser> userList)
    throws OSUserException
  {
    StringBuilder sb = null;
    for (OSUser user : userList)
    {
      if (sb == null)
        sb = new StringBuilder(user.getUserName());
      else
        sb.append(", " + user.getUserName());
    }
    
    // An empty list yields an empty string
    return (sb == null ? "" : sb.toString());
  }
  
  /**
   * Uses each privilege's toString, with the same ", " joining and empty-list rule.
   */
  private String privilegeListToString(List<Privilege> privList)
  {
    StringBuilder sb = null;
    for (Privilege priv : privList)
    {
      if (sb == null)
        sb = new StringBuilder(priv.toString());
      else
        sb.append(", " + priv.toString());
    }
    
    // An empty list yields an empty string
    return (sb == null ? "" : sb.toString());
  }
  
  /**
   * With no roles stored, a success result carrying message 1008 is returned instead of an empty
   * listing. Otherwise one 1009 line follows the success header for each role, in the order
   * fetchAllRoles returns them.
   */
  private String listRoles()
  {
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      List<Role> allRoles = rfact.fetchAllRoles();
      
      if (allRoles.size() == 0)
      {
        return GridHomeActionResult.genSuccessOutput(new String[]{m_msgBndl.getMessage("1008", false)});
      }
      else
      {
        StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput());
        for (Role role : allRoles)
        {
          retVal.append(
              GridHomeActionResult.generateOutput("PrGo",
                                                  "1009", false,
                                                  role.getRoleName()));
        }
        return retVal.toString();
      }
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }
  
  /**
   * Returns a builder so findRole can append it after the success header. The three lines are the
   * role name (1009), its member roles (1010) and the users from getUsersWithRole (1127). Any
   * failure propagates to findRole, which turns it into exception output.
   */
  private StringBuilder outputRole(Role role)
    throws ACEException,
    RoleException,
    OSUserException,
    RepositoryException,
    EntityNotExistsException, OperationException
  {
    Trace.out(role.toRoleString());

    StringBuilder retVal = new StringBuilder();
    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1009", false, role.getRoleName()));
    retVal.append(
      GridHomeActionResult.generateOutput("PrGo", "1010", false, roleListToString(role.getRoles())));
    retVal.append(
      GridHomeActionResult.generateOutput("PrGo", "1127", false, userListToString(getUsersWithRole(role))));
    
    return retVal;
  }
  
  /**
   * A name not in the repository ends in the EntityNotExistsException branch, so an unknown role
   * gives exception output rather than an empty description.
   */
  private String findRole(String rolename)
  {
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      Role role = rfact.fetchRole(rolename);
      
      StringBuilder retVal = 
        new StringBuilder(GridHomeActionResult.genSuccessOutput());
      retVal.append(outputRole(role));

      return retVal.toString();
    }
    catch (EntityNotExistsException e) 
    {
      Trace.out("EntityNotExistsException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RoleException e) 
    {
      Trace.out("RoleException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (ACEException e) 
    {
      Trace.out("ACEException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RepositoryException e) 
    {
      Trace.out("RepositoryException encountered");
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }
  
  
  /**
   * Deletes only a role that passes the access check, is not built in, and is held by no user;
   * each refusal returns a distinct message.
   */
  String deleteRole(String params, String args)
  {
    Map<String, String> argsMap = null;
    
    try
    {
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    
    try
    {
      Map<String, String> paramsMap = processParameters(params);
      
      getPListener(paramsMap);

      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      
      if (!new OperationAccess(m_repository).allowOperation(
                        OperationAccess.OperationType.DELETE_ROLE,
                        userName, clusterName, argsMap))
      {
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1033", true,
                                              userName);
      return status + output;
      }
      
      String roleName = argsMap.get(GridHomeOption.ROLE.toString());
      
      try
      {
        // If the lookup returns normally the name is a built-in role, and deletion is refused with
        // message 1134.
        BuiltInRoles.getEnumMember(roleName);
        // Returned, so a built-in role, which may not be deleted
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1134", true,
                                              roleName);
      return status + output;
      }
      catch (EnumConstantNotPresentException ecnpe)
      {
        // Good, so it not a built in
        Trace.out("Not an error, this exception is expected as " + roleName +
                  " is not a built-in role");
        RoleFactory rfact = RoleFactory.getInstance(m_repository);
        // Fetching before deleting makes an unknown name fail with EntityNotExistsException,
        // reported through the outer catch.
        Role role = rfact.fetchRole(roleName);
        
        // If users are associated with it, then can't delete so check that out
        String userList =
          userListToString(getUsersWithRole(role));
        
        // Message 1126 takes both the role name and the comma-joined holders, for example "role1"
        // and "alice, bob".
        if (!userList.equals(""))
        {
          // Role is still assigned to users, so it cannot be deleted
          String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
          GridHomeActionResult.generateOutput("PrGo",
                                              "1126", true,
                                              roleName, userList);
      return status + output;
        }
        
        // Delete the role
        rfact.deleteRole(roleName);
        
        // The verbose text 1002 is added only after deleteRole has returned without an exception.
        StringBuilder retVal =
          new StringBuilder(GridHomeActionResult.genSuccessOutput());
        if (argsMap.get(GridHomeOption.VERBOSE.toString()) != null)
          retVal.append("<OUTPUT>" +
              m_msgBndl.getMessage("1002", false) + 
              "</OUTPUT>");
        return retVal.toString();
      }
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (RepositoryException e) 
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(e.getMessage());
    }
  }

  /*------------------------------------------------------------
   * MISCELLANEOUS METHODS
   *-----------------------------------------------------------*/

  String grantRole(String params, String args)
  {
      // Convert the action specific arguments to a map
      Map<String, String> argsMap = null;
      // Arguments are parsed in their own try, ahead of everything else, so a malformed args
      // string is reported before the caller's parameters are even read.
      try
      {
        argsMap = processArgs(args);
      }
      catch (InvalidActionArgumentException e)
      {
        Trace.out("InvalidActionArgumentException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }

      try
      {
        // Need to process parameters here for user
        // Convert the user provided arguments to a map
        Map<String, String> paramsMap = processParameters(params);
        // These name the caller, and they serve twice: for the access check and as the grantor
        // identity in the built-in role checks. Either one is null if params does not carry it.
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

        // get the listener obj
        getPListener(paramsMap);

        // The access check runs before any repository read or write. A denied caller gets the
        // EXCEPTION status joined to PrGo message 1034 with userName as its argument, not the
        // single-message genExceptionOutput form.
        if (!(new OperationAccess(m_repository)).allowOperation(OperationAccess.OperationType.GRANT_ROLE, userName, clusterName, argsMap))
        {
          // User doesn't have privilege.
          // Form exception output and return...
          String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
          String output = GridHomeActionResult.generateOutput(
              "PrGo",
              "1034",
              true,
              new String[] {userName});
          return status + output;
        }


        // Perform the grant role
        // get the role to grant

        String client;
        String ret;

        // With ROLE set, a single role is granted to a user or to another role. Without ROLE, the
        // MAPROLES option goes to mapRoles with true, which selects granting, for the named client
        // or otherwise for the caller's own cluster.
        String roleName = argsMap.get(GridHomeOption.ROLE.toString());
        client = argsMap.get(GridHomeOption.CLIENT.toString());
        if (roleName != null)
        {
          RoleFactory rfact = RoleFactory.getInstance(m_repository);
          // If the role cannot be fetched, the exception ends the request through the catch blocks
          // below, before any grant is attempted.
          Role role = rfact.fetchRole(roleName);
          // determine if we are granting to a user
          String user = argsMap.get(GridHomeOption.USER.toString());

          // USER takes precedence over GRANTEE: if both are given, only the user grant happens and
          // GRANTEE is ignored.
          if (user != null)
          {
            // Without CLIENT, the target user is assumed to live on the caller's own cluster. For
            // example, a caller on cluster c1 granting to user u with no client grants the role to
            // u on site c1.
            if (client == null)
              return grantRoleToClientUser(role, user, clusterName, userName, clusterName);
            else
              return grantRoleToClientUser(role, user, client, userName, clusterName);
          }
          String grantee = argsMap.get(GridHomeOption.GRANTEE.toString());
          if (grantee != null)
          {
            return grantRoleToRole(role, grantee, userName, clusterName);
          }
          // Neither a user nor a grantee role was given
          return GridHomeActionResult.genExceptionOutput(new String[] {m_msgBndl.getMessage("1003", true)});
        }
        else if (client != null)
        {
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // The fetched site is discarded, so this call only checks that the client exists. An
            // unknown client aborts through the catch blocks before mapRoles runs.
            sfact.fetchSite(client);
            // The caller's client ID is passed as the grantor, in the same form the role helpers
            // use to look up OS users.
            ret = mapRoles(argsMap.get(GridHomeOption.MAPROLES.toString()), true, client, getClientID(userName, clusterName));
        }
        else
        {
            ret = mapRoles(argsMap.get(GridHomeOption.MAPROLES.toString()), true, clusterName, getClientID(userName, clusterName));
        }
        return ret;
      }
      catch (ClusterUtilException e)
      {
        // Every catch below ends the same way, with genExceptionOutput carrying the exception
        // message; they differ only in the trace text.
        Trace.out("ClusterUtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("EntityNotExistsException encountered");
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (EntityAlreadyExistsException e)
      {
        Trace.out("EntityAlreadyExistsException encountered");
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (OperationException e)
      {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (RoleException e)
      {
        Trace.out("RoleException encountered");
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (RepositoryException e)
      {
        Trace.out("RepositoryException encountered");
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (OSUserException e)
      {
        Trace.out("OSUserException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
      catch (SiteException e)
      {
        Trace.out("SiteException encountered");
        return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      }
  } // GrantRole

  /**
   * Shows one client or all clients after the CONFIG_CLIENT access check. Only OperationException
   * is caught here because listClients and findClient turn their own repository and site failures
   * into exception output.
   */
  String configClient(String params, String args)
  {
    // Convert the action specific arguments to a map
    Map<String, String> argsMap = null;
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }

    try
    {
      // Need to process parameters here for user
      // Convert the user provided arguments to a map
      Map<String, String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      // A denied caller gets EXCEPTION status plus PrGo message 1137 naming the user.
      if (!(new OperationAccess(m_repository)).allowOperation(OperationAccess.OperationType.CONFIG_CLIENT, userName, clusterName, argsMap))
      {
        // User doesn't have privilege.
        // Form exception output and return...
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput(
                 "PrGo",
                 "1137",
                 true,
                 new String[] {userName});
        return status + output;
      }
      // Now display the client
      String client = argsMap.get(GridHomeOption.CLIENT.toString());
      // With no CLIENT option every GHC site is listed; with one, that site is shown in detail.
      if (client == null)
        return listClients();
      else
        return findClient(client);
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
  } // end of configClient

  /**
   * Produces only the single PrGo 1013 line carrying the site name. It returns a StringBuilder so
   * callers can append it straight onto their output and add further attributes.
   */
  private StringBuilder outputSite(Site site)
        throws SiteException
  {
    // Attributes
    StringBuilder retVal = new StringBuilder(GridHomeActionResult.generateOutput(
               "PrGo",
               "1013",
               false,
               new String[] {site.getSiteName()}));

    return retVal;
  } // end of outputSite

  /**
   * Starts with one success header and appends a name line for each site of type GHC; other site
   * types are skipped. A repository with no GHC sites therefore yields only the success header.
   */
  private String listClients()
  {
    try
    {
      SiteFactory sfact = SiteFactory.getInstance(m_repository);
      List<Site> allSites = sfact.fetchAllSites();
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));

      for (Site site : allSites)
      {
        // Site types are compared by reference, which works because SiteType values are compared
        // as enum constants.
        if (site.getSiteType() == SiteType.GHC)
          retVal.append(outputSite(site));
      }
      return retVal.toString();
    }
    catch (SiteException e)
    {
      Trace.out("SiteException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
  }

  /**
   * Looks up a site by name and shows its details. A GHS site is refused with message 1058 naming
   * the client; any other site type is shown.
   */
  private String findClient(String client)
  {
    try
    {
      SiteFactory sfact = SiteFactory.getInstance(m_repository);
      Site site = sfact.fetchSite(client);
      // The success header is built before the type check; on the GHS path it is dropped and only
      // the exception output is returned.
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));

      if (site.getSiteType() == SiteType.GHS)
      {
        return GridHomeActionResult.genExceptionOutput(new String[]
        {
            m_msgBndl.getMessage("1058", true, new Object[] {client})});
      }
      // Lines are emitted in a fixed order: name, then ghc version (1096), enabled flag (1093),
      // host name (1156) and port (1157).
      retVal.append(outputSite(site));

      // Display all the additional attributes for client
      retVal.append(GridHomeActionResult.generateOutput(
                 "PrGo",
                 "1096",
                 false,
                 new String[] {site.getghcVersion()}));

      // The enabled flag is rendered as the text true or false.
      retVal.append(GridHomeActionResult.generateOutput(
                    "PrGo",
                    "1093",
                    false,
                    new String[] {Boolean.toString(site.isEnabled())}));

      retVal.append(GridHomeActionResult.generateOutput(
                    "PrGo",
                    "1156",
                    false,
                    new String[] {site.getHostName()}));

      retVal.append(GridHomeActionResult.generateOutput(
                    "PrGo",
                    "1157",
                    false,
                    new String[] {site.getPort()}));

      return retVal.toString();
    }

    catch (EntityNotExistsException e)
    {
      // An unknown client name ends up here and is reported with the exception message rather than
      // thrown.
      Trace.out("EntityNotExistsException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (SiteException e)
    {
      Trace.out("SiteException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
  }

  /**
   * Steps run in this order: refuse root, check the grantor's privilege for built-in roles,
   * confirm the client site exists, then fetch or create the OS user record and add the role. All
   * checks run before anything is stored, so a rejected grant leaves the repository unchanged.
   */
  private String grantRoleToClientUser(Role role, String user, String client, String grantorName, String grantorClusterName)
      throws OSUserException, RepositoryException, EntityNotExistsException, EntityAlreadyExistsException,
             SiteException, OperationException, RoleException, ClusterUtilException, UtilException
  {
    OSUser owner = null;
    List <Role> roleList = null;

    // The factory is obtained up front but is only used after both validations pass.
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

    // root user shouldn't be granted any role
    validateRootUser(user);

    validateUserRole(role, true, user, client, grantorName, grantorClusterName);

    // make sure the client site exists
    SiteFactory sfact = SiteFactory.getInstance(m_repository);
    // Existence check only: an unknown client throws here, before any user record is created.
    sfact.fetchSite(client);

    // The user and client are combined into one key, and that same key is used both to look up the
    // record and to store a new one.
    String userStr = getClientID(user, client);

    // get/create the owner
    try
    {
      owner = ofact.fetchUser(userStr);
      Trace.out("User already exists in the repository");
    }
    catch (EntityNotExistsException e)
    {
      // A user with no record is built and stored on the spot, so granting is also how client
      // users first enter the repository.
      owner = ofact.buildUser(userStr);
      Trace.out("Set the owner to " + userStr);
      try
      {
        ofact.storeUser(owner);
      }
      catch (EntityAlreadyExistsException aee)
      {
        // A duplicate store is tolerated; the locally built owner is still used for the role
        // update that follows.
        Trace.out("User already stored in the repository. Not an error");
      }
    }

    // add the role
    roleList = owner.getRoles();
    // The list from getRoles is changed and written back through setRoles and updateUser, and only
    // updateUser persists it. If the user already holds the role, nothing is written.
    if (!roleList.contains(role))
    {
      roleList.add(role);
      owner.setRoles(roleList);
      ofact.updateUser(owner);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    // Log an exception for the operation
    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
    String output = GridHomeActionResult.generateOutput(
			"PrGo",
			"1097",
			true,
			new String[] {role.getRoleName(), userStr});
    return status + output ;
  }

  /**
   * Only the exact, case-sensitive name root is refused; null and every other name pass through.
   */
  private void validateRootUser(String user) throws OperationException
  {
      if (user != null && user.equals("root"))
        throw new OperationException(m_msgBndl.getMessage("1244", true));
  }

  /**
   * Checks the grantor's right to grant (addRoles true) or revoke (addRoles false) the two
   * built-in roles GH_SA and GH_CA. Any other role, built-in or not, gets no extra check. GH_SA
   * requires the grantor to hold GH_SA. GH_CA is allowed if the grantor holds either GH_CA or
   * GH_SA.
   */
  private void validateUserRole(Role granteeRole, boolean addRoles, String user, String client, String grantorName, String grantorClusterName)
      throws OperationException, OSUserException, RoleException, RepositoryException, EntityNotExistsException,
      ClusterUtilException, UtilException, SiteException
  {
      String granteeRoleName = granteeRole.getRoleName();
      Trace.out("grantee rolename: " + granteeRoleName);

      // check the privilege of the grantor
      try
      {
          // A name getEnumMember does not recognise throws EnumConstantNotPresentException, which
          // the final catch treats as a custom role needing no check.
          BuiltInRoles binRole = BuiltInRoles.getEnumMember(granteeRoleName);
          if (binRole == BuiltInRoles.GH_SA || binRole == BuiltInRoles.GH_CA)
          {
              String clientID = getClientID(grantorName, grantorClusterName);
              OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
              // The grantor is looked up by its own client ID. A grantor with no stored record
              // makes this fetch throw, and that exception propagates to the caller.
              OSUser osuser = ofact.fetchUser(clientID);
              
              Trace.out("grantor granting/revoking the role: " + clientID);
              List<Role> userRoles = osuser.getRoles();
              Trace.out("grantor user roles: " + userRoles.toString());

              String userStr = getClientID(user, client);

              Trace.out("userStr = " + userStr);

              if (binRole == BuiltInRoles.GH_SA)
              {
                  // Example: a grantor holding only GH_CA who tries to grant GH_SA is refused with
                  // 1145; if they try to revoke it, they are refused with 1158.
                  if (!userRoles.contains(granteeRole))
                  {
                      if (addRoles)
                      {
                          Trace.out("the grantor does not have the privilege to grant GH_SA role");
                          throw new OperationException(m_msgBndl.getMessage("1145", true, new Object[]{grantorName, grantorClusterName}));
                      }
                      else
                      {
                          Trace.out("the grantor does not have the privilege to revoke GH_SA role");
                          throw new OperationException(m_msgBndl.getMessage("1158", true, new Object[]{grantorName, grantorClusterName}));
                      }
                  }
                  
                  // a GHS user can not revoke GH_SA from itself
                  if (!addRoles)
                  {
                      // The target is compared with the current user on this cluster. If the
                      // revoke would take GH_SA from that identity, it is refused with 1141 so
                      // that user keeps GH_SA.
                      ClusterUtil clUtil = new ClusterUtil();
                      String ghsClustName = clUtil.getClusterName();
                      String ghsUserName = (new Util()).getCurrentUser();
                      if (getClientID(ghsUserName, ghsClustName).equals(userStr))
                          throw new OperationException(m_msgBndl.getMessage("1141", true, new Object[]{ghsUserName}));
                  }
              }
              else //BuiltInRoles.GH_CA == binRole
              {
                  RoleFactory rfact = RoleFactory.getInstance(m_repository);
                  // GH_SA is fetched so it can count as enough for GH_CA. For example, a grantor
                  // holding GH_SA but not GH_CA may still grant or revoke GH_CA.
                  Role ghsaRole = rfact.fetchRole(BuiltInRoles.GH_SA.toString());
                  if (!userRoles.contains(granteeRole) && !userRoles.contains(ghsaRole))
                  {
                      if (addRoles)
                      {
                          Trace.out("the grantor does not have the privilege to grant GH_CA role");
                          throw new OperationException(m_msgBndl.getMessage("1146", true, new Object[]{grantorName, grantorClusterName}));
                      }
                      else
                      {
                          Trace.out("the grantor does not have the privilege to revoke GH_CA role");
                          throw new OperationException(m_msgBndl.getMessage("1159", true, new Object[]{grantorName, grantorClusterName}));
                      }
                  }
                  
                  // the CRS user of a client can not lose GH_CA
                  if (!addRoles)
                  {
                      // On revoke, the client site is fetched. If it is a GHC site whose CRS user
                      // is the target user, the revoke is refused with 1142. Other site types and
                      // other users are not restricted.
                      Trace.out("Fetching client " + client);
                      SiteFactory sf = SiteFactory.getInstance(m_repository);
                      Site clSite = sf.fetchSite(client);
                      if (clSite.getSiteType() == SiteType.GHC &&
                          clSite.getCRSUser().equals(user))
                          throw new OperationException(m_msgBndl.getMessage("1142", true, new Object[]{user, client}));
                  }
              }
          }
      }
      catch (EnumConstantNotPresentException e)
      {
          // Custom roles skip every privilege rule here, so only the earlier access check governs
          // them.
          Trace.out("Role " + granteeRoleName + " is not a built-in role");
      }
  }

  /**
   * Nests role inside the grantee role's role list. The grantee must exist and must not be a
   * built-in role. The grantor rules match the grant side of validateUserRole but use messages
   * 1147 and 1148.
   */
  private String grantRoleToRole(Role role, String grantee, String userName, String clusterName)
      throws RoleException, RepositoryException, EntityNotExistsException,
       OSUserException, OperationException
  {
    RoleFactory rfact = RoleFactory.getInstance(m_repository);
    // The grantee is fetched before the built-in check, so an unknown grantee fails on the fetch
    // first.
    Role granteeRole = rfact.fetchRole(grantee);

    // a built-in role can not be a grantee
    try
    {
        // If getEnumMember returns normally the grantee is built-in, and message 1248 is thrown.
        // That OperationException is not caught by the catch below, which handles only
        // EnumConstantNotPresentException, so it leaves the method.
        BuiltInRoles.getEnumMember(grantee);
        throw new OperationException(m_msgBndl.getMessage("1248", true, new Object[]{role.getRoleName(), grantee}));
    }
    catch (EnumConstantNotPresentException e)
    {
        Trace.out("Grantee " + grantee + " is not a built-in role");
    }

    try
    {
        BuiltInRoles binRole = BuiltInRoles.getEnumMember(role.getRoleName());

        if (binRole == BuiltInRoles.GH_SA || binRole == BuiltInRoles.GH_CA)
        {
            String clientID = getClientID(userName, clusterName);
            OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
            // The grantor's stored record is needed to read its roles; a grantor with no record
            // makes this fetch throw.
            OSUser user = ofact.fetchUser(clientID);
            List<Role> userRoles = user.getRoles();

            if (binRole == BuiltInRoles.GH_SA)
            {
                if (!userRoles.contains(role))
                    throw new OperationException(m_msgBndl.getMessage("1147", true, new Object[]{userName, clusterName}));
            }
            else
            {
                // As in validateUserRole, holding GH_SA is enough to grant GH_CA onward.
                Role ghsaRole = rfact.fetchRole(BuiltInRoles.GH_SA.toString());
                if (!userRoles.contains(role) && !userRoles.contains(ghsaRole))
                    throw new OperationException(m_msgBndl.getMessage("1148", true, new Object[]{userName, clusterName}));
            }
        }
    }
    catch (EnumConstantNotPresentException e)
    {
        Trace.out("Role " + role.getRoleName() + " is not a built-in role");
    }

    // add the role
    List<Role> assRoles = granteeRole.getRoles();
    // Unlike a user grant, nesting a role that is already present returns plain success with
    // nothing written.
    if (!assRoles.contains(role))
    {
      assRoles.add(role);
      granteeRole.setRoles(assRoles);
      rfact.updateRole(granteeRole);
    }
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  /**
   * Mirrors grantRole with the REVOKE_ROLE access check (denial message 1035), the revoke helpers,
   * mapRoles with false, and message 1004 when neither a user nor a grantee is named. USER again
   * takes precedence over GRANTEE.
   */
  public String revokeRole(String params, String args)
  {
    Trace.out("REVOKE ROLE>....");
    // Convert the action specific arguments to a map
    Map<String, String> argsMap = null;
    try
    {
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }

    try
    {
      // Need to process parameters here for user
      // Convert the user provided arguments to a map
      Map<String, String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

      // get the listener obj
      getPListener(paramsMap);

      // The access check comes before any repository lookup, so a denied caller learns nothing
      // about whether the role or client exists.
      if (!(new OperationAccess(m_repository)).allowOperation(OperationAccess.OperationType.REVOKE_ROLE, userName, clusterName, argsMap))
      {
        // User doesn't have privilege.
        // Form exception output and return...
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput(
            "PrGo",
            "1035",
            true,
            new String[] {userName});
        return status + output;
      }
      // Perform the revoke role
      // get the role to revoke
      String client;
      Trace.out("REVOKE ROLE>..3..");
      String roleName = argsMap.get(GridHomeOption.ROLE.toString());
      client = argsMap.get(GridHomeOption.CLIENT.toString());
      Trace.out("REVOKE ROLE>..4..client is..." + client + ".. roleName..." + roleName);
      if (roleName != null)
      {
        Trace.out("REVOKE ROLE>..5..");
        RoleFactory rfact = RoleFactory.getInstance(m_repository);
        Role role = rfact.fetchRole(roleName);
        // determine if we are revoking from a user
        String user = argsMap.get(GridHomeOption.USER.toString());
        if (user != null)
        {
          Trace.out("REVOKE ROLE>..6..");
          // Without CLIENT, the target user is assumed to be on the caller's own cluster, as in
          // grantRole.
          if (client == null)
          {
            Trace.out("REVOKE ROLE>..7..");
            return revokeRoleFromClientUser(role, user, clusterName, userName, clusterName);
          }
          else
          {
            Trace.out("REVOKE ROLE>..8..");
            return revokeRoleFromClientUser(role, user, client, userName, clusterName);
          }
        }

        Trace.out("REVOKE ROLE>..9..");
        String grantee = argsMap.get(GridHomeOption.GRANTEE.toString());

        if (grantee != null)
        {
          return revokeRoleFromRole(role, grantee, userName, clusterName);
        }
        Trace.out("REVOKE ROLE>..10..");
        // If user doesn't specify whom to revoke, should throw an exception
        return GridHomeActionResult.genExceptionOutput(new String[] {m_msgBndl.getMessage(
                                           "1004", true)});
      }
      else
      {
        Trace.out("REVOKE ROLE>..11..");
        String ret;
        if (client != null)
        {
            Trace.out("Going to check client existence..." + client);
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // The result is discarded; the call only confirms the client exists, so an unknown
            // client is reported before mapRoles runs.
            sfact.fetchSite(client);
            Trace.out("Site already exist...");
            ret = mapRoles(argsMap.get(GridHomeOption.MAPROLES.toString()), false, client, getClientID(userName, clusterName));
        }
        else
        {
            Trace.out("REVOKE ROLE>..12..");
            ret = mapRoles(argsMap.get(GridHomeOption.MAPROLES.toString()), false, clusterName, getClientID(userName, clusterName));
        }
        return ret;
      }
    }
    catch (EntityNotExistsException e)
    {
      // As in grantRole, every catch below produces the same genExceptionOutput form and differs
      // only in the trace text.
      Trace.out("EntityNotExistsException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (RoleException e)
    {
      Trace.out("RoleException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException encountered");
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (SiteException e)
    {
      Trace.out("SiteException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
  } // revoke role

  /**
   * The order differs from the grant path. The site is checked first, then the owner record is
   * fetched, and a missing record is reported at once instead of being created. Only after that is
   * the privilege check run. There is no root check on this path.
   */
  private String revokeRoleFromClientUser(Role role, String user, String client, String grantorName, String grantorClusterName)
      throws OSUserException, RepositoryException, SiteException, OperationException, ClusterUtilException, UtilException,
      EntityNotExistsException, RoleException

  {
    OSUser owner = null;
    List <Role> roleList = null;

    // Ensure that the client is defined
    SiteFactory sfact = SiteFactory.getInstance(m_repository);
    sfact.fetchSite(client);

    Trace.out("Site already exist");
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

    String userStr = getClientID(user, client);

    // get the owner
    try
    {
      owner = ofact.fetchUser(userStr);
      Trace.out("User already exists in the repository");
    }
    catch (EntityNotExistsException e)
    {
      // Cannot revoke absent user
      Trace.out("EntityNotExistsException: " + e.getMessage());
      // A missing user is returned as exception output here instead of being thrown, so it comes
      // back before any privilege check and never reaches revokeRole's catch blocks.
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }

    // Revoking GH_SA from the current cluster identity, or GH_CA from a client's CRS user, is
    // refused inside this call before any change is made.
    validateUserRole(role, false, user, client, grantorName, grantorClusterName);

    // exception is thrown from the above call if not possible to revoke

    // remove the role
    roleList = owner.getRoles();
    // contains and remove both rely on Role equality. If the user does not hold the role, the
    // result is EXCEPTION status with message 1098 naming the role and user key, and nothing is
    // written.
    if (roleList.contains(role))
    {
      roleList.remove(role);
      owner.setRoles(roleList);
      ofact.updateUser(owner);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    // Log exception
    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
    String output = GridHomeActionResult.generateOutput(
              "PrGo",
              "1098",
              true,
              new String[] {role.getRoleName(), userStr});
    return status + output;
  }

  

  /**
   * Removes role from the roles held by the role named grantee and returns success output. If
   * grantee does not hold role, it returns an EXCEPTION status with a message instead of throwing.
   * It throws when grantee is built-in, when grantee would be left with no roles, or when the
   * calling user lacks the right to revoke GH_SA or GH_CA.
   */
  private String revokeRoleFromRole(Role role, String grantee, String userName, String clusterName)
    throws RoleException, RepositoryException,
    EntityNotExistsException, OperationException, OSUserException
  {
    RoleFactory rfact = RoleFactory.getInstance(m_repository);
    Role granteeRole = rfact.fetchRole(grantee);

    // Check if grantee is a built-in role.
    try
    {
      // getEnumMember throws EnumConstantNotPresentException for a name that is not built-in, so
      // the throw on the next line runs only for built-in grantees. That OperationException is not
      // caught by the catch below.
      BuiltInRoles.getEnumMember(grantee);
      throw new OperationException(m_msgBndl.getMessage("1249", true, new Object[] { role.getRoleName(), grantee }));
    }
    catch (EnumConstantNotPresentException e)
    {
      // Proceed if grantee is not built-in role
      Trace.out("Grantee " + grantee + " is not a built-in role");
    }

    try
    {
      BuiltInRoles binRole = BuiltInRoles.getEnumMember(role.getRoleName());
      // Only revoking GH_SA or GH_CA needs a check on the calling user. Every other role, built-in
      // or not, skips straight to the removal.
      if (binRole == BuiltInRoles.GH_SA || binRole == BuiltInRoles.GH_CA)
      {
        // The caller is looked up by a client ID built from the user name and cluster name, and
        // its own role list decides the checks that follow.
        String clientID = getClientID(userName, clusterName);
        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
        OSUser user = ofact.fetchUser(clientID);
        List<Role> userRoles = user.getRoles();
        if (binRole == BuiltInRoles.GH_SA)
        {
          if (!userRoles.contains(role))
            throw new OperationException(m_msgBndl.getMessage("1143", true, new Object[] { grantee, userName, clusterName }));
        }
        else
        {
          Role ghsaRole = rfact.fetchRole(BuiltInRoles.GH_SA.toString());
          // Revoking GH_CA needs the caller to hold either GH_CA or GH_SA. Revoking GH_SA, above,
          // needs only GH_SA.
          if (!userRoles.contains(role) && !userRoles.contains(ghsaRole))
            throw new OperationException(m_msgBndl.getMessage("1144", true, new Object[] { grantee, userName, clusterName }));
        }
      }     
    }
    catch (EnumConstantNotPresentException e)
    {
      Trace.out("Role " + role.getRoleName() + " is not a built-in role");
    }

    List<Role> roleList = granteeRole.getRoles();
    if (roleList.contains(role))
    {
      // A grantee whose only role is the one being revoked is refused rather than left with an
      // empty role list.
      if (granteeRole.getRoles().size() == 1)
        throw new OperationException(m_msgBndl.getMessage("1250", true, new Object[] { role.getRoleName(), grantee }));

      // The shortened list is written back to the grantee and saved through updateRole, so the
      // change is stored in the repository.
      roleList.remove(role);
      granteeRole.setRoles(roleList);
      rfact.updateRole(granteeRole);
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    else
    {
      // This path returns an EXCEPTION status followed by message output, so callers must inspect
      // the string rather than catch an exception.
      String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output = GridHomeActionResult.generateOutput("PrGo","1280", true, 
                                               new String [] { role.getRoleName(), grantee});
      return status + output;
    }
  }

  /**
   * Adds a one-letter prefix so image and working-copy names cannot collide, for example ("db19",
   * true) gives "idb19" and ("db19", false) gives "wdb19".
   */
  static String getInternalName(String name, boolean isImage)
  {
    return isImage ? "i" + name : "w" + name;
  }

  private String getExportOption(String subnet)
  {
    Trace.out("export fsid number is set by the agent");

    StringBuilder expopt = new StringBuilder();

    expopt.append("rw,");

    if (!(DeterminePlatform.getOSName().equals("Solaris") ||
          DeterminePlatform.getOSName().equals("SunOS")))
    {
      if (DeterminePlatform.getOSName().equals("AIX"))
      {
        expopt.append("root=@" + subnet);
      }
      else
      {
        expopt.append("no_root_squash");
        expopt.append(",insecure");
      }
    }
    else
    {
      Trace.out("adding anon=0 options for Solaris as a workaround, ACFS bug 15986514");
      expopt.append("anon=0");
    }

    return expopt.toString();
  }

  /**
   * Creates, registers and starts an ACFS for image, sized volSize, and returns the started file
   * system. params and args key the checkpoints, so a rerun after a failure resumes at the first
   * step that did not record success.
   */
  private AsmClusterFileSystem createACFS(String params, String args, Image image, int volSize)
  throws OperationException, ImageException, ACEException, RepositoryException
  {
    String name = image.getImageName();
    String volName = null;
    String dgname = null;
    Volume volStorage = null;
    ASMFactory asmFact = null;
    AsmClusterFileSystem acfs = null;
    GHStorageFactory storageFact = null;
    String mtPath = null;
    String ckptName = null;

    Trace.out("Start of ACFS creation for " + name);
    try
    {
      String storagePath = m_ghs.getStoragePath() + File.separator + "images";
      storageFact = GHStorageFactory.getInstance();
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      asmFact = ASMFactory.getInstance();

        ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRVOL.toString();

        // Every step writes its start checkpoint before reading it back. Only a "TRUE" read, set
        // by an earlier successful run, skips the step.
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);


        if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {

        List<DiskGroup> dgList = m_ghs.diskGroups();
        if (dgList.size() == 0)
        {
            String errmsg = m_msgBndl.getMessage("1067",true);
            throw new OperationException(errmsg);
        }

        // Disk groups are tried in list order. Running out of space moves on to the next group,
        // and a name clash retries in the same group with a new random name.
        int dgIndex = 0;
        DiskGroup diskGroup = null;
        boolean isVolCreated = false;
        int numTries = 1;
        while (!isVolCreated)
        {
          diskGroup = dgList.get(dgIndex);
          // Random suffix from 0 to 999998, for example "ghvol48213". A clash with an existing
          // volume is handled by the AlreadyExistsException retry below.
          volName = "ghvol" + (int)(Math.random() * 999999);
          Trace.out("Volume Name = " + volName);
          volStorage = storageFact.getVolume(diskGroup, volName);
          try
          {
            Trace.out("Volume size = " + volSize);
            volStorage.create(volSize);
            isVolCreated = true;
          }
          catch (InsufficientSpaceException e)
          {
           String diskGroupName = diskGroup.getUserAssignedName();
           Trace.out("Insufficient space encountered for diskgroup : " + diskGroupName);

          dgIndex++;

          // The error names the last disk group tried, because this is only reached after every
          // group in the list has run out of space.
          if (dgIndex == dgList.size())
          {
            String errmsg = m_msgBndl.getMessage("1164",true,new Object[] {diskGroupName, e.getMessage()});
            throw new OperationException(errmsg);
          }
         }
         catch (AlreadyExistsException e)
          {
            Trace.out("The volume " + volName + " already exists, number of tries = " + numTries);
            // numTries starts at 1 and is never reset when the disk group changes. Ten name
            // clashes in total, across all groups, end the loop with an error.
            if (++numTries > 10)
          {
              String errmsg = m_msgBndl.getMessage("1165",true);
              throw new OperationException(errmsg);
          }
         }
        }

        // Disk group and volume are saved on the image before the checkpoint succeeds, so a rerun
        // can rebuild volStorage from the image in the else branch below.
        dgname = diskGroup.getUserAssignedName();
        image.setDiskGroup(dgname);
        image.setVolume(volName);
        fact.updateImage(image);
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }
      else {
             volName = image.getVolume();
             dgname = image.getDiskGroup();
             volStorage = storageFact.getVolume(asmFact.getDiskGroup(dgname), volName);
      }

      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRFS.toString();

      m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

      if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {
        asmFact = ASMFactory.getInstance();

        // The first volume the ASM factory returns for this device, name and disk group is taken
        // as the one just created.
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(volStorage.getVolumeDevice(), volName, dgname);
        oracle.cluster.asm.Volume volume = volList.get(0);
        ACFS acfsStorage = storageFact.getACFS(volume);
        
        // Mount path is the images directory plus the internal image name plus a random number.
        // For example, image "db19" and number 4521 give ".../images/idb194521".
        mtPath = storagePath + File.separator + getInternalName(name, true) + (int)(Math.random() * 999999);
        acfsStorage.create(mtPath);

        new Util().getCRSHome();

        String[] CmdArgs = { " -d ", volStorage.getVolumeDevice(),
                             "-m", mtPath,
                             " -u ",new Util().getCRSUser(),
                             "-gh" };
        SuperUserCmd sCmd = new SuperUserCmd();
        Map<String,String> paramsMap = processParameters(params);
        getPListener(paramsMap);
        // The file system is set up through a privileged command that receives the volume device,
        // the mount path and the CRS user as arguments.
        sCmd.submit("GH_CreateFS", CmdArgs, null);
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }

      ckptName = GHOperationType.IMG_CREATE.GH_IMG_STFS.toString();

      m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

      if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {
         // A file system that is already running is not an error, so this step also works when the
         // file system was started outside this run.
         acfs = asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
         try { acfs.start(); }
         catch (AlreadyRunningException e)
         {
           Trace.out("AlreadyRunningException:  " + e.getMessage());
         }

         Trace.out("End of ACFS creation for " + name);
         m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }
       else
      {
         // The start step already succeeded in an earlier run, so the handle is only looked up and
         // not started again.
         acfs = asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
      }
    }
    catch (AdminHelperException e) { throw new OperationException(e); }
    catch (NotExistsException e) { throw new OperationException(e); }
    catch (GridHomeServerException e) { throw new OperationException(e); }
    catch (GHCommonException e) { throw new OperationException(e); }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
    catch (UtilException e) { throw new OperationException(e); }

    return acfs;
  }

  /**
   * Creates a read-write snapshot called name and returns its path, made of the mount point,
   * SNAPSHOT_PATH and name. The file system is grown first when less than a quarter of its space
   * is free.
   */
  String createSnapShot(AsmClusterFileSystem acfs, String name, String parentName) 
  throws OperationException, MaxSnapReachedException, AlreadyExistsException
  {
    try
    {
      GHStorageFactory storageFact = GHStorageFactory.getInstance();
      String mtPt = acfs.getMountPoint();

      // increase the size if less than 25% of free space is remaining 
      // 25% is currently hardcoded
      OFSUtil acfsUtl = new OFSUtil();
      double freeSpace = acfsUtl.getOFSFreeSpace(mtPt).doubleValue();
      double totalSpace = acfsUtl.getOFSTotalSize(mtPt).doubleValue();
    
      Trace.out("freeSpace = " + freeSpace);
      Trace.out("totalSpace = " + totalSpace);
      // Example: 20 free out of 100 total gives 20, which is below 25, so the file system is
      // grown. A total of zero gives NaN or Infinity, which is not below 25, so no growth happens.
      double freePercent = (freeSpace/totalSpace)*100;
      Trace.out("percentage of free space = " + freePercent);
      if (freePercent < 25)
      {
        ASMFactory asmFact = ASMFactory.getInstance();
        // The increment is the current total divided by 2^30, plus one. A total of 100 * 2^30
        // gives 101, so the file system roughly doubles.
        int totalSizeGB = (int)(totalSpace/1073741824)+1;
        Trace.out("increment size = " + totalSizeGB);
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(acfs.getVolumeDevice(), acfs.getVolumeName(), acfs.getDiskGroup());
        oracle.cluster.asm.Volume volume = volList.get(0);
        ACFS acfsStorage = storageFact.getACFS(volume);
        acfsStorage.increaseSize(totalSizeGB,mtPt);
      }
      ACFSSnapShot ss = null;

      // When parentName is an existing snapshot on this mount point, the new snapshot is taken
      // from it. Otherwise it is taken from the file system itself.
      boolean isSnapshot = storageFact.isSNAP(parentName, mtPt);
      if(isSnapshot)
      {
        ss = storageFact.getACFSSnapShot(acfs, name, parentName);
      }
      else
      {
        ss = storageFact.getACFSSnapShot(acfs, name); 
      } 
        ss.create(SnapShotType.RW);
      return acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + name;
    }
    catch (CmdToolUtilException e) { throw new OperationException(e); }
    catch (NotExistsException e) { throw new OperationException(e); }
    catch (ASMException e) { throw new OperationException(e); }
    catch (AsmClusterFileSystemException e) { throw new OperationException(e); }
    catch (GHCommonException e)
    { 
      Trace.out("GHCommonException encountered");
      // MaxSnapReachedException is rethrown under its own type instead of being wrapped, so
      // callers can tell a snapshot limit apart from other failures.
      if (e instanceof MaxSnapReachedException)
      {
        Trace.out("exception is an instance of max snap reached expception");
        throw new MaxSnapReachedException(e);
      }
      throw new OperationException(e); 
    }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
  }

  /**
   * Deletes the snapshot called name from acfs. A snapshot that does not exist is treated as
   * already deleted, so calling this twice is harmless.
   */
  void deleteSnapShot(AsmClusterFileSystem acfs, String name) 
  throws OperationException
  {
    Trace.out("Deleting Snapshot " + name + " for ACFS " + acfs);
    try 
    {
      GHStorageFactory storageFact = GHStorageFactory.getInstance();
      ACFSSnapShot ss = null;
      ss = storageFact.getACFSSnapShot(acfs, name);
      ss.delete();
    }
    catch (NotExistsException e)
    {
      Trace.out("Ok to ignore, since snapshot not exists as shown by exception message: " + e.getMessage());
    }
    catch (GHStorageException e) { throw new OperationException(e); }
    catch (GHCommonException e) { throw new OperationException(e); }
  }
  
  /**
   * Returns the string "TRUE" only when wc is on ACFS and exactly one ACFS working copy of img
   * exists at wc's site. Otherwise it returns "FALSE", including when wc is not on ACFS or no such
   * copy is counted.
   */
  String isLastSnapOnImage(WorkingCopy wc, Image img) throws OperationException
  {
    try
    {
      String isLastSnap = "FALSE";
      if(wc.isClientOnACFS())
      {
        List<WorkingCopy> wcList = getWorkingCopyForImage(img);
        int numSnaps = 0;
        for(WorkingCopy imgWC : wcList)
        {
          // Only working copies on ACFS at the same site as wc are counted. Copies of the image at
          // other sites or off ACFS do not change the result.
          if (imgWC.isClientOnACFS() && imgWC.getSiteName().equals(wc.getSiteName()))
          {
            ++numSnaps;
          }
        }

        if (numSnaps == 1)
        {
          isLastSnap = "TRUE";
        }
      }

      Trace.out("isLastSnap = " + isLastSnap);

      return isLastSnap;
    }
    catch (ImageException e) { throw new OperationException(e); }
    catch (RepositoryException e) { throw new OperationException(e); }
    catch (WorkingCopyException e) { throw new OperationException(e); }
  }

  /**
   * Returns the first ACFS whose trimmed mount point equals the trimmed home or is a parent
   * directory of it, or null when none matches. With nested mount points, the list order decides
   * which one is returned.
   */
  AsmClusterFileSystem findACFS(String home) 
  throws NotExistsException, OperationException
  {
    try 
    {
      Trace.out( "Looking for ACFS with home = " + home);
      ASMFactoryImpl fact = ASMFactoryImpl.getInstance();
      List<AsmClusterFileSystem> acfsList = fact.getAsmClusterFileSystems();
      for (AsmClusterFileSystem acfs : acfsList)
      {
        String mtPt = acfs.getMountPoint().trim();
        if (home.trim().equals(mtPt) || home.trim().startsWith(mtPt + File.separator))
        {
          Trace.out("found acfs with mountpoint = " + acfs.getMountPoint());
          return acfs;
        }
      }
      return null;
    }
    catch (AsmClusterFileSystemException e) { throw new OperationException(e); }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
  }

  /**
   * Returns the Image record for imageName, creating and storing it if the repository has none. An
   * existing record is accepted only as a leftover of an interrupted run of the same kind. Checked
   * repository, ACL and user errors propagate to the caller.
   */
  private Image populateImage(String params, String args, String userName, String clusterName, String imageName)
                                   throws ACEException, RoleException, RepositoryException, ImageException,
                                          OperationException, OSUserException, EntityAlreadyExistsException,
                                          ConfigurationException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    Image image = null;
    String ckptName = null;
    ImageType imgType = null;
    String wcName = null;
    Boolean isaddImgop = false;
    String prevImage = null;
    Map<String,String> argsMap = null;

    try
    {
      // Argument parse failures are wrapped so callers of this method see only OperationException
      // for them.
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e);
    }

    Map<String,String> paramsMap = processParameters(params);
    String type = argsMap.get(GridHomeOption.IMAGETYPE.toString());
    String dbswVer = paramsMap.get(InternalParameter.DBSW_VER.toString());
    wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String creator = getClientID(userName, clusterName);
    // A WORKINGCOPY argument marks this as an add from a working copy rather than an import; the
    // flag decides which leftover records may be reused below.
    if (wcName != null)
    {
      isaddImgop = true;
    }
    ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
    // The create checkpoint is started before the lookup, so the read below reflects what earlier
    // runs recorded.
    m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
    try
    {
      Trace.out("Checking for existence of image " + imageName);
      // If the image already exists nothing is built; the checks that follow decide whether it may
      // be resumed or must be rejected.
      image = ifact.fetchImage(imageName);
      // A completed checkpoint means the image was fully created before
      if (m_BcOp.readGHCheckpoint(params,args,ckptName).equals("TRUE"))
      {
        String errmsg = m_msgBndl.getMessage("1059", true, new Object[]{imageName});
        Trace.out("Throwing image exists exception: " + errmsg);
        throw new OperationException(errmsg);
      }
      // addImage always links an added image to a previous image, so a record without that link
      // came from an import and cannot be reused by an add (message 1103).
      if (isaddImgop && image.getPrevImage() == null)
      {
        Trace.out("trying add image after failed import image is invalid");
        String errmsg = m_msgBndl.getMessage("1103", true, new Object[]{imageName});
        throw new OperationException(errmsg);
      }
      // The reverse case: a record with a previous-image link came from an add and cannot be
      // reused by an import (message 1104).
      if (!isaddImgop && image.getPrevImage() != null)
      {
        Trace.out("trying import image after failed add image is invalid");
        String errmsg = m_msgBndl.getMessage("1104", true, new Object[]{imageName});
        throw new OperationException(errmsg);
      }
    }
    catch (EntityNotExistsException ene)
    {
      // No record yet: build one with creator, state, ACL, owner, type and platform, and store it
      // once at the end of this block.
      image = ifact.buildImage(imageName);
      image.setCreator(creator);
      String imgStateStr = argsMap.get(GridHomeOption.STATE.toString());
      // State defaults to PUBLISHED when no STATE argument is given; for example, STATE given as
      // TESTABLE selects the TESTABLE branch of the switch below.
      ImageState imgState = imgStateStr == null ? ImageState.PUBLISHED : ImageState.getEnumMember(imgStateStr);
      Trace.out("Setting image state to " + imgStateStr);
      image.setImageState(imgState);

      Trace.out("Creating ACEs for a newly created image");
      String creatingUser = getClientID(userName, clusterName);
      image.setCreator(creatingUser);
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      // The ACL grants the creator READ, EXECUTE and DELETE_CHILD, then adds one state-dependent
      // role and the publish, admin and visibility roles.
      List<ACE> acelist = new ArrayList<>();
      ACE ace = acefact.buildACE(creatingUser);
      ace.setACEType(ACEType.USER);
      // The capacity arguments are only initial sizes, so adding three privileges to a list sized
      // 1 is fine.
      List<Privilege> privs = new ArrayList<>(1);
      privs.add(Privilege.READ);
      privs.add(Privilege.EXECUTE);
      privs.add(Privilege.DELETE_CHILD);
      ace.setPrivileges(privs);
      acelist.add(ace);

      // At most one read-only role entry is added, chosen by state: RESTRICTED maps to
      // GH_IMG_RESTRICT, TESTABLE to GH_IMG_TESTABLE, PUBLISHED to OTHER; any other state adds
      // none.
      switch (imgState)
      {
        case RESTRICTED:
        {
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        case TESTABLE:
        {
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        case PUBLISHED:
        {
          ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        default:
          break;
      }

      // The publish role may read, write, delete and edit the ACL, but is not given EXECUTE.
      ace = acefact.buildACE(BuiltInRoles.GH_IMG_PUBLISH.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>(5);
      privs.add(Privilege.READ);
      privs.add(Privilege.WRITE);
      privs.add(Privilege.DELETE);
      privs.add(Privilege.READ_ACL);
      privs.add(Privilege.WRITE_ACL);
      ace.setPrivileges(privs);
      acelist.add(ace);

      ace = acefact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>();
      // The admin role receives every Privilege constant, so a constant added to the enum is
      // granted here without any change to this code.
      for (Privilege p : Privilege.values())
      {
        privs.add(p);
      }
      ace.setPrivileges(privs);
      acelist.add(ace);

      // The visibility role may only read the image and read or change its ACL.
      ace = acefact.buildACE(BuiltInRoles.GH_IMG_VISIBILITY.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>(3);
      privs.add(Privilege.READ);
      privs.add(Privilege.READ_ACL);
      privs.add(Privilege.WRITE_ACL);
      ace.setPrivileges(privs);
      acelist.add(ace);

      image.setACEList(acelist);
      image.setSiteName(clusterName);
      image.setIsOnACFS(true);

      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      String CRSUser;
      try
      {
        CRSUser = new Util().getCRSUser();
      }
      catch (UtilException ue)
      {
        Trace.out("Failed to get CRSuser " + ue.getMessage());
        throw new OperationException(ue);
      }
      // The owner is the CRS user, qualified by cluster through getClientID in the same way the
      // creator is.
      String user = getClientID(CRSUser, clusterName);
      OSUser owner = null;
      try
      {
        owner = ofact.fetchUser(user);
        Trace.out("User already exists in the repository");
      }
      catch (EntityNotExistsException e)
      {
        owner = ofact.buildUser(user);
        owner.setCreator(creator);
        try
        {
          ofact.storeUser(owner);
        }
        catch (EntityAlreadyExistsException aee)
        {
          Trace.out("User already stored in the repository. Not an error");
        }
      }
      Trace.out("Set the owner to " + user);
      image.setOwner(owner);
      // Initial size only; addImage replaces it with the measured size of the snapshot home before
      // marking the image complete.
      image.setImageSize(10485760);
      // Type defaults to ORACLEDBSOFTWARE unless IMAGETYPE is given; addImage later overwrites it
      // with the previous image's type.
      imgType = ImageType.ORACLEDBSOFTWARE;
      if (type != null)
      {
        imgType = ImageType.getEnumMember(type);
      }
      image.setImageType(imgType);
      String plat = paramsMap.get(InternalParameter.PLATFORM.toString());
      if (plat != null)
      {
        image.setPlatform(plat);
      }
      // Stored once here; every later change made by addImage is saved through updateImage.
      ifact.storeImage(image);
    }
    return image;
  }

  /**
   * Runs the add image action and returns a GridHomeActionResult string; every checked failure is
   * caught and turned into exception output rather than thrown. Steps run in a fixed order: access
   * and working copy checks, image record, snapshot, metadata, ownership change, series, create
   * checkpoint, snapshot conversion, patch lists, and finally the completion flag.
   */
  public String addImage(String params, String args)
  {
    Map<String,String> argsMap = null;
    String homePath = null;
    String ckptName = null;
    ImageType imgType  = null;

    try
    {
      // Bad arguments are reported before params are parsed or the repository is touched.
      argsMap = processArgs(args);
    } 
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    
    try
    {
      Map<String,String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      ProgressListener plsnr = getPListener(paramsMap);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      // The working copy must exist; an EntityNotExistsException here is handled by the outer
      // catch.
      WorkingCopy wc = wcFact.fetchWorkingCopy(wcName);
      // Permission is judged against the working copy's ACL, because the image itself may not
      // exist yet.
      if (!(new OperationAccess(m_repository)).allowOperation(
                OperationAccess.OperationType.ADD_IMAGE, 
                userName, clusterName, argsMap, HolderType.WORKINGCOPY, 
                wc.getACEList()))
      {
        String status = GridHomeActionResult.generateStatus(
                                     GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput(
                                              "PrGo",
                                              "1036",true,new String[]{userName});
        return status + output;
      }
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      Trace.out("image name = " + imageName);
      // Only a complete working copy can be snapshotted; otherwise message 1201 names both the
      // image and the working copy.
      if (!wc.isComplete())
      {
        return GridHomeActionResult.genExceptionOutput(new String[]{
               m_msgBndl.getMessage("1201", true, new Object[]{imageName,wcName})});
      }
      ClusterUtil util = new ClusterUtil();
      String ghsClusterName = util.getClusterName();
      // Rejects LOCAL storage outright, and RHP_MANAGED storage whose site differs from this
      // server's cluster. For example, RHP_MANAGED at site A while the cluster is B gives 1234,
      // while at site B it proceeds.
      if ((wc.getStorageType() == StorageType.LOCAL) ||
          ((!wc.getSiteName().equals(ghsClusterName)) && 
            (wc.getStorageType() == StorageType.RHP_MANAGED)))
      {
        return GridHomeActionResult.genExceptionOutput(new String[]{
          m_msgBndl.getMessage("1234", true, new Object[]{imageName,wcName})});
      }

      String seriesName = argsMap.get(GridHomeOption.SERIES.toString());
      ImageSeriesFactory isfact = null;
      ImageSeries series = null;
      // The series is optional, but when named it is fetched now, so a missing series fails before
      // any snapshot is made.
      if (seriesName != null)
      {
        Trace.out("series name = " + seriesName);
        isfact = ImageSeriesFactory.getInstance(m_repository);
        series = isfact.fetchImageSeries(seriesName);
      }
      // The working copy records the image it came from; that image supplies the platform, type,
      // version and ACFS location for the new one.
      String prevImgName = wc.getImageName();
      Image prevImage = fact.fetchImage(prevImgName);
      String imgPl = prevImage.getPlatform();
      // The params string is rebuilt from the map so that populateImage, which parses params
      // again, reads the previous image's platform; the checkpoint calls below also use this
      // rebuilt string.
      paramsMap.put(InternalParameter.PLATFORM.toString(),imgPl);
      params = paramsMap.toString();
      Image image = populateImage(params,args,userName,clusterName,imageName);
      
      // The link is held in memory until the next updateImage saves it; once saved, it is what
      // lets populateImage accept this record as an add leftover on a rerun.
      image.setPrevImage(prevImgName);
      Trace.out("PLSNR: Finding ACFS of previous image "+prevImgName+"...");
      writeMessage(plsnr, m_msgBndl.getMessage("_006", false,new Object[]{prevImgName}));
      // The new snapshot is taken in the same ACFS that holds the previous image's home.
      AsmClusterFileSystem acfs = findACFS(prevImage.getHomePath());
      Trace.out("PLSNR: ACFS file system found.");
      try
      {
        try
        {
          //Checkpoint image CR SNAP creation
          ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRSNAP.toString();
          m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
          // On a first run the snapshot is named by the image's internal name and taken from the
          // working copy's internal name, and the home is its swhome subdirectory; for example,
          // snapshot path P gives home P/swhome.
          if (!(m_BcOp.readGHCheckpoint(params,args,ckptName)).equals("TRUE")) 
          {
            Trace.out("PLSNR: Creating snapshot for image " + imageName + 
                         " from working copy " + wcName);
            writeMessage(plsnr, m_msgBndl.getMessage("1181", false,
                         new Object[] { imageName, wcName }));
            homePath = createSnapShot(acfs,getInternalName(imageName,true), getInternalName(wcName,false));
            Trace.out("PLSNR: Snapshot created.");
            homePath = homePath + File.separator + "swhome";
            Trace.out("homepath is: " + homePath);
            m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
          }
          else
          {
            // On a rerun the home path comes from the stored image, which the updateImage below
            // recorded during the earlier run.
            Trace.out("snapshot for add image already created");
            homePath = image.getHomePath();
          }
        }
        catch (AlreadyExistsException e){
            Trace.out("A snapshot has already been created for " + imageName);
            return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
        }
        catch (MaxSnapReachedException e){
            Trace.out("MaxSnapReachedException: " + e.getMessage());
            String status = GridHomeActionResult.generateStatus(
                                           GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput(
                                                  "PrGo",
                                                  "1166",true,new String[]{imageName,wcName});
            return status+output;
        }
        
        // Storage details come from the ACFS found above, so the image points at its own snapshot
        // home.
        image.setDiskGroup(acfs.getDiskGroup());
        image.setVolume(acfs.getVolumeName());
        image.setHomePath(homePath);
        // The type is copied from the previous image, replacing the default set by populateImage.
        String type = prevImage.getImageType().toString();
        imgType = ImageType.getEnumMember(type);
        String ghctlNode = paramsMap.get(InternalParameter.CLIENT_NODE.toString());

        image.setImageType(imgType);
        // Database software images inherit the previous image's version; other types take the
        // running cluster's version.
        if (imgType == ImageType.ORACLEDBSOFTWARE) {
          Version ver = prevImage.getdbswVersion();
          Trace.out("Previous Image: "+prevImgName+" version is: "+ver.toString());
          image.setdbswVersion(ver);
        } else {
          Version ver = Cluster.getVersion();
          image.setdbswVersion(ver);
        }
        // Saved before the ownership change, so the home path and previous-image link survive a
        // failure after this point.
        fact.updateImage(image);

        Trace.out("PLSNR: Changing the home ownership to GHS owner");
        writeMessage(plsnr, m_msgBndl.getMessage("1185", false));
        // Ownership of the home is handed to the CRS user through the SoftwareHome for the image
        // type; the step is skipped when its checkpoint already reads TRUE.
        ckptName = GHOperationType.IMG_CREATE.GH_IMG_CHOWN.toString();
        m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
        if (!(m_BcOp.readGHCheckpoint(params,args,ckptName)).equals("TRUE")) 
        {
            SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swfact.getSoftwareHome(imgType);
            swHome.changeOwner(homePath, new Util().getCRSUser());
            m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
            Trace.out("PLSNR: Home ownership changed.");
        }
        else
        {
            Trace.out("Change owner for add image already performed");
        }
        // The measured size replaces the initial one; it is saved only by the final updateImage.
        image.setImageSize(getDirSize(homePath));
      }
      catch (VerificationException e) {
        Trace.out("VerificationException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (InvalidPathException e) {
        Trace.out("InvalidPathException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e) {
        Trace.out("UtilException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
        Trace.out("OperationException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ResultValuesUnavailableException e) {
        Trace.out("ResultValuesUnavailableException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      if ( imgType == ImageType.ORACLEDBSOFTWARE) {
      }
      // The image joins its series only after its storage details are set and saved.
      if (series != null)
      {
        series.addImageToSeries(image);
        isfact.updateImageSeries(series);
      }
      // Marks the whole create as successful; from here a rerun of populateImage reports the image
      // as existing with message 1059, even if a later step fails.
      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString(); 
      m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
      // Converts the image snapshot at the ACFS mount point; a CmdToolUtilException whose message
      // contains ACFS-03204 is tolerated, and any other message is returned as exception output.
      try
      {
        OFSUtil acfsUtl = new OFSUtil();
        acfsUtl.convertSNAP(getInternalName(imageName,true), acfs.getMountPoint(), false);
      } catch (CmdToolUtilException e) {
        String msg = e.getMessage();
        Trace.out("CmdToolUtilException: " + msg);
        if (!msg.contains("ACFS-03204")) {
          return GridHomeActionResult.genExceptionOutput(new String[]{msg});
        }
      }
      List<String> patchesLst = new ArrayList<>();
      List<String> bugNumbersLst = new ArrayList<>();
      // For database software, ID_PATCHES and BUG_NUMS hold comma-separated lists; for example,
      // "1,2" becomes ["1","2"], in a fixed-size list from Arrays.asList. Other types get empty
      // lists.
      if (imgType == ImageType.ORACLEDBSOFTWARE) {
        String patches = paramsMap.get(InternalParameter.ID_PATCHES.toString());
        String bugNums = paramsMap.get(InternalParameter.BUG_NUMS.toString());
        patchesLst = Arrays.asList(patches.split(","));
        bugNumbersLst = Arrays.asList(bugNums.split(","));
      }
      image.setPatchesList(patchesLst);
      Trace.out("Image patches were set successfully");
      image.setBugNumbersList(bugNumbersLst);
      Trace.out("Image bug numers were set successfully");
      // The completion flag is set last, and this updateImage saves it together with the size and
      // the patch and bug lists.
      image.setComplete(true);
      fact.updateImage(image);
      
      return GridHomeActionResult.genSuccessOutput(new String[]{});
    }
    catch (AsmClusterFileSystemException e)
    {
      Trace.out("AsmClusterFileSystemException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } 
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (EntityAlreadyExistsException e)
    {
      Trace.out("EntityAlreadyExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageSeriesException e)
    {
      Trace.out("ImageSeriesException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }


    /**
     * Computes the volume size in GB to create for an image of the given size.
     * @param imgSize
     */
    int getImageSizeToBeCreated(int imgSize, ImageType imgType)
    {
        // Divides the size by 1048576 and adds one whole unit, then multiplies by 3 for database
        // software or 2 for other types. For example, 5000000 gives 4, then 5, then 15 for
        // database software or 10 for others. An exact multiple such as 1048576 still gets the
        // extra unit, giving 2 before the multiplier.
        int imgSizeGB = (imgSize/1048576 + 1) *
                 (imgType == ImageType.ORACLEDBSOFTWARE ? 3 : 2); 

        Trace.out("imgSizeGB = " + imgSizeGB);

        // Database software never gets less than 10 GB: a size of 1000000 gives (0+1)*3 = 3, which
        // is raised here to 10, while any other type keeps its small result, here 2.
        if (imgType == ImageType.ORACLEDBSOFTWARE && imgSizeGB < 10) {
            imgSizeGB = 10;
            Trace.out("setting to default volume size of " + imgSizeGB);
        }
        
        return imgSizeGB;
    }

    /**
     * Add Storage unit for the image
     * @param params
     * @param args
     * @return the created image
     * 
     */
    Image addStorageForImage(String params, String args) throws OperationException
    {
        Map<String, String> argsMap = null;

        try {
            // Argument parse errors are rewrapped as OperationException, so callers of this method
            // deal with one checked exception type.
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            throw new OperationException(e);
        }

        try {
            Map<String, String> paramsMap = processParameters(params);
            // The progress listener comes from the params map and receives the user-facing
            // messages written below.
            ProgressListener plsnr = getPListener(paramsMap);

            String userName = paramsMap.get(InternalParameter.USERNAME.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

            // Import needs IMPORT_IMAGE permission for this user on this cluster; without it the
            // call fails with message 1037 before any storage is created.
            if (!( new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.IMPORT_IMAGE,
                           userName, clusterName, argsMap))) {
                String errmsg = m_msgBndl.getMessage("1037", true, new Object[]{userName});
                throw new OperationException(errmsg);
            }

            // The version string is used only if the image type turns out to be database software.
            String dbswVer = paramsMap.get(InternalParameter.DBSW_VER.toString());
            Trace.out("image sotware version is " + dbswVer);
                       
            String type = argsMap.get(GridHomeOption.IMAGETYPE.toString());


            Trace.out("addStorageForImage: clusterName = "+clusterName);
            ImageFactory fact = ImageFactory.getInstance(m_repository);

            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            Trace.out("image name = "+imageName);

            String seriesName = argsMap.get(GridHomeOption.SERIES.toString());
            ImageSeriesFactory isfact = null;
            ImageSeries series = null;
            
            // The series is fetched before any storage is created, so if that lookup throws,
            // nothing has been built yet. With no series option, both series variables stay null
            // and the later series update is skipped.
            if( seriesName != null) {
                Trace.out("series name = "+seriesName);
                isfact = ImageSeriesFactory.getInstance(m_repository);
                series = isfact.fetchImageSeries(seriesName);
             }

            // populateImage builds the image object from the same params and args; its disk group,
            // volume and home path are filled in only after the ACFS exists.
            Image image = populateImage(params, args, userName, clusterName, imageName);

            // With no image type option the image is treated as database software, which also
            // selects the 3x multiplier and the 10 GB floor.
            ImageType imgType = ImageType.ORACLEDBSOFTWARE;

            if (type != null) {
               imgType = ImageType.getEnumMember(type);
            }

            String imgSizeStr = paramsMap.get(InternalParameter.IMAGE_SIZE.toString()); 
            Trace.out("image size string is " + imgSizeStr);

            // Without an IMAGE_SIZE parameter the volume gets a fixed 15 GB, whatever the type.
            int imgSizeGB = 15;

            if (imgSizeStr != null) {
                // A non-numeric size string throws NumberFormatException, which is unchecked and
                // not among the catch clauses below, so it leaves this method unwrapped.
                int imgSize = new Integer(imgSizeStr);
                imgSizeGB = getImageSizeToBeCreated(imgSize, imgType); 
            }
            
            Trace.out("Size of image to be created in GB = " + imgSizeGB );

            Trace.out("PLSNR: Creating a new ACFS file system for image " + image.getImageName() + "...");
            writeMessage(plsnr, m_msgBndl.getMessage("1184", false, new Object[]{image.getImageName()}));

            // The ACFS is created with the size in GB computed above; its mount point, disk group
            // and volume name are copied into the image next.
            AsmClusterFileSystem acfs = createACFS(params, args, image, imgSizeGB);

            Trace.out("PLSNR: ACFS file system created.");

            // The software home is a swhome directory directly under the ACFS mount point; this
            // path becomes the image home path that the export and delete steps later rely on.
            String homePath = acfs.getMountPoint() + File.separator + "swhome";

            File hPathFile = new File(homePath);
            // mkdir creates only the final swhome directory and does not create missing parents.
            hPathFile.mkdir();

            Trace.out("Successfully created directory " + homePath);

            image.setDiskGroup(acfs.getDiskGroup());
            image.setVolume(acfs.getVolumeName());
            image.setHomePath(homePath);

            // Database software takes its version from the DBSW_VER parameter; any other type is
            // stamped with the version of the running cluster.
            if (imgType == ImageType.ORACLEDBSOFTWARE) {
               Trace.out("Entering set version");
               Version ver = Version.getVersion(dbswVer);
               Trace.out("Setting image version to " + ver.toString());
               image.setdbswVersion( ver );
            } else {
               Version ver = Cluster.getVersion();
               image.setdbswVersion( ver );
            }

            // Persists the storage fields and version set above, before the series update adds the
            // image to its series.
            fact.updateImage(image);

            // Adding the image to its series and storing the series happen only when a series
            // option was given and fetched.
            if( series != null)
            {
                series.addImageToSeries(image);
                isfact.updateImageSeries(series);
            }

            Trace.out("Successfully added image " + imageName + " to repository");

            return image;
         } catch (AsmClusterFileSystemException e) {
            throw new OperationException(e);
        } catch (EntityAlreadyExistsException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (ConfigurationException e) {
            throw new OperationException(e);
        } catch (ImageException e) {
            throw new OperationException(e);
        } catch (ImageSeriesException e) {
            throw new OperationException(e);
        } catch (RoleException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (OSUserException e) {
        	throw new OperationException(e);
        } catch (OperationException e) {
        	throw new OperationException(e);
        }
    }

    /**
     * Import an image to the Grid Home repository. Adds storage for the
     * image, then adds and starts an export file system for it on a
     * randomly chosen HA VIP. The returned result holds the HA VIP address
     * and the export path of the image.
     * 
     * @param params
     * @param args
     * @return String
     */
    public String importIntoImage(String params, String args) 
   {

        Map<String, String> argsMap = null;
        // Holds the name of the checkpoint step in progress; it moves from the add-export step to
        // the start-export step.
        String ckptName = null;

        // process the command line arguments of the client
        try {

            Trace.out("importIntoImage: going to process argsMap");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());

            // Checked errors here and below are turned into an exception result string rather than
            // thrown to the caller.
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        }

        try {
            Map<String, String> paramsMap = processParameters(params);
            ProgressListener plsnr = getPListener(paramsMap);

            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // The site record of the calling cluster supplies the subnet, which feeds both the
            // export option and the addexportfs arguments.
            Site site = sfact.fetchSite(clusterName);
            String subnet = site.getSubnet();

            Trace.out("ImportIntoImage Subnet: "+ subnet);

             String imgName = argsMap.get(GridHomeOption.IMAGE.toString());

            // Call add storage to get a ACFS FS for the image
             Trace.out("PLSNR: Adding storage for image...");
             writeMessage(plsnr, m_msgBndl.getMessage("1186", false));
             // addStorageForImage parses the arguments and checks access again on its own; any
             // failure there reaches the caller as an OperationException result.
             Image image = addStorageForImage(params, args);
            Trace.out("PLSNR: Storage added for image");

            // Creating ExportFS for the image for distribution to other nodes
            // Get the available HA VIPs from the estate
            HANFSFactory nfsFact = HANFSFactory.getInstance();
            // Every HA VIP known to the estate is a candidate to carry the export of this image.
            List<HAVIP> haVips = nfsFact.getHAVIPs();

            // select one of the HA VIPs randomly
            int randnum = new Random().nextInt(haVips.size());

            Trace.out("random number for vip = " + randnum);

            HAVIP havip = haVips.get(randnum);

            // Adding export file system and starting the export file system
            SuperUserCmd sCmd = new SuperUserCmd();

            String expopt = getExportOption(subnet);


          // Each export step follows one pattern: write CKPTSTART, read the checkpoint, do the
          // work only when the read value is not the string TRUE, then write CKPTSUC. A step whose
          // checkpoint already reads TRUE is therefore skipped.
          ckptName = GHOperationType.IMG_CREATE.GH_IMG_ADDEXP.toString();

          m_BcOp.writeGHCheckpoint(params, args, ckptName,
                             GHCheckPointState.CKPTSTART, true);

          if (!(m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))) {
            String cmd = "addexportfs";
            // Arguments for the superuser helper, in this order: the command name, the chosen VIP
            // name, the internal export name of the image, the home path to export, the subnet,
            // the export option and the fixed value GH_EXPORT.
            String[] exportArgs = new String[] {
              cmd ,
              havip.getUserAssignedName(),
              getInternalName(imgName, true),
              image.getHomePath(),
              subnet,
              expopt,
              "GH_EXPORT"};
           
             Trace.out("Add ExportFS Command is ..." + cmd);

             // submit the add export file system request as a superuser
             Trace.out("PLSNR: Adding export file system for " +
                              image.getImageName() + "...");
             writeMessage(plsnr, m_msgBndl.getMessage("_011", false, new Object[] {image.getImageName()}));
             // The request runs through SuperUserCmd as GH_SRVMHELPER; the success checkpoint is
             // written only if submit returns without throwing.
             sCmd.submit("GH_SRVMHELPER", exportArgs);
             Trace.out("PLSNR: Export file system added.");
             m_BcOp.writeGHCheckpoint(params, args, ckptName,
                                GHCheckPointState.CKPTSUC, false);
          } else {
             Trace.out("Add exportfs for import image  already performed");
          }


             // Starting the export is a separate checkpointed step after adding it, so the start
             // can be retried without adding the export again.
             ckptName = GHOperationType.IMG_CREATE.GH_IMG_STREXP.toString();

             m_BcOp.writeGHCheckpoint(params, args, ckptName,
                                GHCheckPointState.CKPTSTART, true);

             if (!(m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))) {
                 Trace.out("PLSNR: Starting export file system for image " +
                                  image.getImageName() + "...");
                 writeMessage(plsnr, m_msgBndl.getMessage("1182", false, new Object[] {image.getImageName()}));
                 // The export is started under the same internal name it was added with.
                 sCmd.submit("GH_StartExportFS", new String[] {"-name",
                                                               getInternalName(imgName, true)
                                                              });
                 Trace.out("PLSNR: Export file system started.");
                 m_BcOp.writeGHCheckpoint(params, args, ckptName,
                                    GHCheckPointState.CKPTSUC, false);
            } else {
                 Trace.out("Start exportfs for import image already performed");
            }

        // The reply carries the numeric host address of the chosen VIP, not its user-assigned
        // name, together with the image home path as the export path.
        String haName = havip.address().getHostAddress();

        return GridHomeActionResult.genSuccessRetValue(new String[] {
                        "havipname=" + haName, "expPath=" + image.getHomePath()
        });
        } catch (AsmClusterFileSystemException e) {
            // Each failure is traced and returned as an exception result holding only the message
            // text.
            Trace.out("AsmClusterFileSystemException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException encountered: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        }
    }

   /**
    * Delete an image from the repository. Refuses when working copies
    * still use the image.
    * <li> stops and removes the export file system of the image
    * <li> removes the ACFS file system when no other image uses it,
    *      otherwise deletes the snapshot of the image
    * <li> removes the image from all series
    * <li> deletes the image from the repository and removes its checkpoint file
    * @param params
    * @param args
    * @return String
    **/
    public String deleteImage(String params, String args) {
        Map<String, String> argsMap = null;

        // process the command line arguments of the client
        try {
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());

            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        }

        try {
            ImageFactory fact = ImageFactory.getInstance(m_repository);

            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            Trace.out("image name = " + imageName);

            // The image is fetched before the access check because that check needs the image's
            // ACE list.
            Image image = fact.fetchImage(imageName);
            
            Map<String, String> paramsMap = processParameters(params);
            String userName = paramsMap.get(InternalParameter.USERNAME.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            ProgressListener plsnr = getPListener(paramsMap);

            // Delete permission is checked against the image's own ACE list as well as the user
            // and cluster; a refusal returns message 1038 as an exception result without touching
            // anything.
            if (!( new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DELETE_IMAGE,
                           userName, clusterName, argsMap,HolderType.IMAGE, image.getACEList()))) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo",
                        "1038", true, new String[] {userName});
                return status + output;
            }
           // Deletion is refused while any working copy uses the image: their names are joined
           // with commas, for example wc1,wc2, into message 1079.
           List<WorkingCopy> wclist = getWorkingCopyForImage(image);
           StringBuilder sb = null;
           for (WorkingCopy wc : wclist) {
             if (sb == null) {
                 sb = new StringBuilder(wc.getWorkingCopyName());
             } else {
                 sb.append("," + wc.getWorkingCopyName());
             }
           }
          // A null builder means the working copy list was empty, so deletion goes ahead.
          if (sb != null) {
             String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
             String output = GridHomeActionResult.generateOutput("PrGo",
                                     "1079", true,
                                      new String [] {imageName, sb.toString()});
             return status + output;
           }

            GHStorageFactory storageFact = GHStorageFactory.getInstance();
            SuperUserCmd su = new SuperUserCmd();

            // stop and remove the export file system for the image
            try {
                // The export is stopped and removed first. A missing export or one already stopped
                // is only traced, and deletion goes on. When stop throws AlreadyStoppedException,
                // the remove request after it is not submitted.
                HANFSFactory nfsFact = HANFSFactory.getInstance();
                String expName = getInternalName(imageName, true);
                ExportFS expfs = nfsFact.getExportFS(expName);
                expfs.stop(true);
                su.submit("GH_RemoveExportFS",
                          new String[] {"-name", expName}
                                );

            } catch (NotExistsException e) {
                Trace.out("ExportFS doesn't exist");
            } catch (AlreadyStoppedException e) {
                Trace.out("ExportFS alredy stopped");
            }

            String imageHomePath = image.getHomePath();
            ASMFactory asmFact = ASMFactory.getInstance();

            // Storage is cleaned only when the image has a home path; an image without one goes
            // straight to series and repository removal.
            if (null != imageHomePath) {

               // These are all images that share this disk group and volume; a count of one means
               // this image alone uses the ACFS.
               List<Image> ilist = fact.fetchImagesByDgAndVolume(image.getDiskGroup(), image.getVolume());

                AsmClusterFileSystem acfs = null;

                // if the image being deleted is the only image in the ACFS, then remove the ACFS
                // else delete the snapshot for the mount point
               Trace.out("PLSNR: Finding ACFS file system of the image " + imageName +
                 			" with imageHomePath " + imageHomePath + "...");
                writeMessage(plsnr, m_msgBndl.getMessage("1180", false, new Object[] {imageName, imageHomePath}));
               acfs = findACFS(imageHomePath);
               Trace.out("PLSNR: ACFS file system found.");

               // Sole user: stop the ACFS, remove the file system through the superuser helper
               // with -force, then delete the backing volume when both disk group and volume are
               // set.
               if (ilist.size() == 1 ) 
               {
                   acfs.stop(true);

                   oracle.cluster.asm.Volume volume = asmFact.getVolume(image.getVolume(), image.getDiskGroup());

                   storageFact.getACFS(volume);
                   su.submit("GH_RemoveFS", new String[] {"-device",
                                                          acfs.getVolumeDevice(),
                                                          "-force"}, plsnr);
                   String   imageDiskGroup= image.getDiskGroup();
                   String  imageVolume= image.getVolume();
                   if  (   (null!= imageDiskGroup )  && (null !=imageVolume)  ){
                      Volume volStorage =storageFact.getVolume(   asmFact.getDiskGroup( imageDiskGroup),imageVolume);
                     if ( null!=volStorage)
                        volStorage.delete();
                }
               }else if (storageFact.isSNAP(getInternalName(imageName, true), acfs.getMountPoint()))
                {
                   Trace.out("PLSNR: Deleting snapshot for image " + imageName);
                    writeMessage(plsnr, m_msgBndl.getMessage("1175", false, new Object[] {imageName} ));
                    deleteSnapShot(acfs, getInternalName(imageName, true));
                   Trace.out("PLSNR: Snapshot deleted.");
                }
            }

            // Find out which series this image belongs to and remove it from the series
            ImageSeriesFactory isFact = ImageSeriesFactory.getInstance(m_repository);

            // Every series is scanned, and the loop removes the image from each one that holds it,
            // storing each changed series back in the repository.
            List<ImageSeries> allSeries = isFact.fetchAllImageSeries();

            for(ImageSeries is : allSeries)
            {
               if (isImageExistsinList(is.getImages(), image)) {
                  Trace.out("PLSNR: Removing image from the series " + is.getSeriesName() + "...");
                 writeMessage(plsnr, m_msgBndl.getMessage("1176", false, new Object[] {is.getSeriesName()}));
                  is.removeImageFromSeries(image);
                  isFact.updateImageSeries(is);
                  Trace.out("PLSNR: Image removed from the series.");
               }

            }

           Trace.out("PLSNR: Deleting image from the repository...");
            writeMessage(plsnr, m_msgBndl.getMessage("1177", false));
            // The repository entry is removed only after the export, storage and series steps, so
            // a failure in any of them returns before the image record is deleted.
            fact.deleteImage(imageName);
           Trace.out("PLSNR: Image deleted.");
           Trace.out("deleting the checkpoint file");

           // The checkpoint store is opened by the internal image name, and its cache is cleared
           // before the file itself is deleted.
           GHCheckPoints wcCkpt = new GHCheckPointsImpl(getInternalName(imageName, true));
           String ckptFname = wcCkpt.getGHCkptfname();
           wcCkpt.clearGHCkptCache();
           Trace.out("check existence of  ckpt file " + ckptFname);
           if (ckptFname!= null) {
            Trace.out("deleting ckpt file "+ ckptFname);
            File reader = new File(ckptFname); 

            // File.delete returns false instead of throwing when the file is missing or cannot be
            // removed, so the result is a success either way.
            reader.delete();
          }

           // A successful delete returns a success result that carries no values.
           return GridHomeActionResult.genSuccessOutput(new String[] {});

        } catch (AlreadyStoppedException e) {
            // As in import, each checked failure is traced and returned as an exception result;
            // removals already finished before the failure are not undone.
            Trace.out("AlreadyStoppedException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (AdminHelperException e) {
            Trace.out("AdminHelperException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (AsmClusterFileSystemException e) {
            Trace.out("AsmClusterFileSystemException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (ImageSeriesException e) {
            Trace.out("ImageSeriesException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (GHCommonException e) {
            Trace.out("GHCommonException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException encountered");
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage() });
        }
    }
 
  /*
   * method config image.
   */
  public String configImage(String params, String args)
  {
    // Returns one image's details when IMAGE is given, and otherwise a list of names filtered by
    // IMAGETYPE, DBVERSION and PLATFORM. Arguments are parsed first, so a malformed argument
    // string is reported before parameters are read or access is checked.
    Map<String, String> argsMap = null;
    
    /* Process the input args value */
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
 
    try
    {
      /* Process the input parameters value */
      Map<String, String> paramsMap = processParameters(params);
      // User and cluster identify the caller; both go into the access check, and the user name
      // also fills the denial message.
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      
      /* Authorization for operation on image */
      String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      boolean isAllow = false;
      OperationAccess opAcc = new OperationAccess(m_repository);
      // A named image is fetched first so its ACE list can be part of the check; a missing image
      // raises EntityNotExistsException here, which is caught below before any access decision.
      if (imageName != null)
      {
        ImageFactory imageFact = ImageFactory.getInstance(m_repository);
        Image image = imageFact.fetchImage(imageName);
        isAllow = opAcc.allowOperation(OperationAccess.OperationType.CONFIG_IMAGE, 
          userName, clusterName, argsMap, HolderType.IMAGE, image.getACEList());
      }
      else
      {
        // With no named image there is no ACE list, so the check uses only the operation type, the
        // caller and the arguments.
        isAllow = opAcc.allowOperation(OperationAccess.OperationType.CONFIG_IMAGE, 
          userName, clusterName, argsMap);        
      }
      if (!isAllow)
      {
        // A denied caller gets an exception status followed by message 1039 naming the user, and
        // nothing else is read.
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput("PrGo","1039", true, 
          new String[]{userName});
        return (status + output);
      }

      if (imageName != null)
      {        
        // Only whether DBTEMPLATE is present matters here; its value is not read.
        boolean isDbTemplateSet = (argsMap.get(GridHomeOption.DBTEMPLATE.toString()) != null) ? true : false;         
        
        if (!isDbTemplateSet) 
        {
          // Both branches end in findImage(name, flag), which fetches the image again instead of
          // reusing the one fetched for the access check.
          return findImage(imageName);
        }
        else
        {
          return findImage(imageName, isDbTemplateSet);
        }
      }        
      else
      {
        String type = argsMap.get(GridHomeOption.IMAGETYPE.toString());
        // DBVERSION only narrows the query when IMAGETYPE is also given; listImages does not read
        // it otherwise.
        String ver = argsMap.get(GridHomeOption.DBVERSION.toString());
        String plat = argsMap.get(GridHomeOption.PLATFORM.toString());
        if (plat != null)
        {
          // Images store their platform as a numeric ID in string form, so the given name is
          // converted before filtering; getPlatID returns -1 for a name it does not know.
          int platID = GHValidation.getPlatID(plat);
          // An unknown name stops here with message 1311, which carries the given name and the
          // list of accepted platform names.
          if (platID == -1)
            return GridHomeActionResult.genExceptionOutput(
              new String[]{m_msgBndl.getMessage("1311", false, new Object[]{plat, GHValidation.getPlatNames()})});
          
          // For example, a name that maps to ID 3 becomes the string "3", which listImages
          // compares with each image's getPlatform().
          plat = Integer.toString(platID);
        }
        return listImages(type, ver, plat);
      }
    }
    catch (ACEException e)
    {
      // Each repository-side failure is logged and turned into exception output with the
      // exception's own message, so the caller always gets back a string.
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});      
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  private String findImage(String imageName)
  {
     // Plain lookup with no template section.
     return findImage(imageName, false);
  }  
  
  /*
   * Method to find image using given image name
   */
  private String findImage(String imageName, boolean isDbTemplateSet)
  {
    try
    {
      // The output is a success header, then the image's detail lines, then, when requested, the
      // templates found under the image's home path.
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));
      retVal.append(outputImage(image));
      
      if (isDbTemplateSet) {
         retVal.append(outputTemplates(image.getHomePath()));
      }
      return retVal.toString();
    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } 
    catch (ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});      
    } 
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (SecurityException e)
    {
      // SecurityException is unchecked but is caught here too, so it also comes back as exception
      // output instead of propagating out of configImage.
      Trace.out("SecurityException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
  }
  
  /*
   * Helper function to build StringBuilder for given image.
   */
  private StringBuilder outputImage(Image image) throws ACEException, ImageException
  {
    // Detail lines come in a fixed order, one generateOutput call per field: name, owner, site,
    // ACEs, previous image, type, version, home path, state, size, platform, patches,
    // completeness.
    StringBuilder retVal = new StringBuilder(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()})); 

    // Continue assuming success...
    try
    {
      // A null owner is passed on as a null argument instead of being skipped.
      retVal.append(GridHomeActionResult.generateOutput("PrGo","1089",false,new String[]{(image.getOwner()) != null ? image.getOwner().getUserName() : null}));
    } 
    catch(OSUserException e)
    {
      // If reading the owner fails, the partly built details are dropped and only an exception
      // status with message 1090 naming the image is returned.
      Trace.out("OSUserException:  " + e.getMessage());
      StringBuilder result = new StringBuilder(GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
      result.append(GridHomeActionResult.generateOutput("PrGo","1090",true,new String[]{image.getImageName()}));
      return result;
    }

    retVal.append(GridHomeActionResult.generateOutput("PrGo","1013",false,new String[]{image.getSiteName()}));
    // Adds one line per ACE, in list order; an empty list adds none.
    List<ACE> acelist = image.getACEList();
    for (ACE ace : acelist)
    {
      String aceStr = ace.toString();
      // Cuts the ACE's string form at its last colon and keeps the part before it, so a:b:c
      // becomes a:b; the trace text calls this the ACE without privileges.
      String acePriv = aceStr.substring(0, aceStr.lastIndexOf(":")); 
      Trace.out("CONFIG IMAGE: ACE String without privs is..." +  acePriv);
      retVal.append(GridHomeActionResult.generateOutput("PrGo","1086",false,new String[]{acePriv}));
    }     
    // The previous image name is passed as it is, null included.
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1015",false,new String[]{image.getPrevImage()}));
    // A null type, like a null state below, prints as an empty value instead of failing.
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1066",false,new String[]{(image.getImageType()) == null ? "" : image.getImageType().toString()}));  

    String swVersion = "";
    String platform = "";
    // For SOFTWARE images, version and platform stay empty; every other type, including a null
    // type, reads both from the image.
    if(image.getImageType() != ImageType.SOFTWARE) 
    {      
      swVersion = image.getVersionStr();
      // The stored platform is a numeric string, which is parsed and mapped back to its name; a
      // null platform prints as empty.
      platform = (image.getPlatform()) == null ? "" : GHValidation.getPlatName(Integer.parseInt(image.getPlatform()));
    }
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1080",false,new String[]{swVersion}));
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1016",false,new String[]{image.getHomePath()}));
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1017",false,new String[]{(image.getImageState()) == null ? "" : image.getImageState().toString()}));
    // Size is printed as a whole number with an MB suffix, so 512 gives 512MB.
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1018",false,new String[]{new Integer(image.getImageSize()).toString().trim() + "MB"}));
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1259",false,new String[]{platform}));
    List<String> patchesList = image.getPatchesList();
    StringBuilder sb = null;
    // Joins patch IDs with commas and no spaces, so p1, p2, p3 gives p1,p2,p3; with no patches sb
    // stays null, which prints as empty.
    for (String IDp : patchesList) 
    {
       if(sb == null)
       {
         sb = new StringBuilder(IDp);
       }
       else
       {
         sb.append("," + IDp);
       }
    }

    retVal.append(GridHomeActionResult.generateOutput("PrGo","1295",false,new String[]{(sb == null) ? "" : sb.toString()}));
    // Completeness is printed as the literal TRUE or FALSE.
    retVal.append(GridHomeActionResult.generateOutput("PrGo","1154",false,new String[]{image.isComplete() ? "TRUE" : "FALSE"}));
    return retVal;
  }
  
  /*
   * Method to list images based on specified input.
   */
  private String listImages(String type, String ver, String plat)
  {
    try
    {
      // Uses the narrowest repository query available, then applies the platform filter in memory
      // only where no query covers it.
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      List<Image> imgList;
            
      // When a version is given, the images come from the version query alone and the type value
      // is not applied to them.
      if (type != null)
      {
        // If version has been specified, query on that, else query on image type.
        // Once the query is done, get images for each of them and filter on the specified
        // platform value, if any.
        //
        if (ver != null)
          imgList = imageFact.fetchImagesByVersion(ver);
        else
          imgList = imageFact.fetchImagesByType(type);

        // Removal goes through the iterator so the list can shrink while it is walked. plat is the
        // numeric ID string from configImage, and an image with a null platform never equals it
        // and is dropped.
        if (plat != null)
        {
          Iterator<Image> iter = imgList.listIterator();
          while (iter.hasNext()) 
          {
            Image img = iter.next();
            if (!plat.equals(img.getPlatform())) 
              iter.remove();
          }
        }
      }
      else 
      { 
        // type not specified           
        if (plat != null) 
          imgList = imageFact.fetchImagesByPlatform(plat);
        else
          imgList = imageFact.fetchAllImages();
      }
      Trace.out("After querying all images");
      // An empty result picks its message by whether a type or platform filter was given: 1025
      // when neither was, 1312 otherwise. A version alone counts as no filter, because it is only
      // read together with a type.
      if (imgList.size() == 0)
      {
        if ((type == null) && (plat == null))
          return GridHomeActionResult.genSuccessOutput(
            new String[]{m_msgBndl.getMessage("1025", false)});
        else
          return GridHomeActionResult.genSuccessOutput(
            new String[]{m_msgBndl.getMessage("1312", false)});
      }
            
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));  
      Trace.out("number of images = " + imgList.size());
      // Only names are listed, one 1012 line per image, in the order the query returned them.
      for (Image image : imgList)
      {
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()})); 
      }
      return retVal.toString();
    } 
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /*
   * Method to list the images that belong to the given site.
   */
  private String listSiteImages(String siteName)
  {
    try
    {
      SiteFactory siteFact = SiteFactory.getInstance(m_repository);
      // The fetched site is not used; the call only proves the site exists. A missing site raises
      // EntityNotExistsException or SiteException and ends the call with exception output before
      // any image is read.
      siteFact.fetchSite(siteName);
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      // All images are fetched and matched on site name in memory, using exact, case-sensitive
      // equals.
      List<Image> allImages = imageFact.fetchAllImages();
      Trace.out("After querying all images");
      // An empty repository gives message 1025 with no header, while a repository with images but
      // none for this site gives a success header plus message 1061.
      if (allImages.size() == 0)
      {
        return GridHomeActionResult.genSuccessOutput(new String[]{m_msgBndl.getMessage("1025", false)});
      }
            
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));  
      boolean imageFound = false;
      for (Image image : allImages)
      {
        if (image.getSiteName().equals(siteName)) 
        {
          imageFound = true;
          retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, 
            new String[]{image.getImageName()})); 
        }
      }
      if (!imageFound) 
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1061", false, 
          new String[]{}));
      return retVal.toString();
    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (SiteException e)
    {
      Trace.out("SiteException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  /*
   * method to export from image.
   */
  public String exportFromImage(String params, String args)
  {
    Map<String, String> argsMap = null;
    /* Process the input args value */
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    // The image name is read outside the try, so only argument parsing can fail before the
    // repository is touched.
    String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      
    try
    {
    
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);

      // A missing image is reported through the EntityNotExistsException handler below, as in the
      // other operations.
      Image image = imageFact.fetchImage(imageName);

      String destPath = argsMap.get(GridHomeOption.PATH.toString());

      return GridHomeActionResult.genExceptionOutput(new String[]{"NOT IMPLEMENTED"});
    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  /*
   * method to promote image.
   */
  public String promoteImage(String params, String args)
  {
    // Changes an image's state and rewrites its ACE list to match, after checking the caller
    // against the image's current ACEs.
    Map<String, String> argsMap = null;
    /* Process the input args value */
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      
    try
    {
           
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      // The image is fetched before parameters are read and access is checked, because its
      // existing ACE list is an input to the check.
      Image image = imageFact.fetchImage(imageName);
      /* Process the input parameters value */
      Map<String, String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      /* Authorization for operation on image */
      OperationAccess opAcc = new OperationAccess(m_repository);
      if (!opAcc.allowOperation(OperationAccess.OperationType.PROMOTE_IMAGE, 
        userName, clusterName, argsMap, HolderType.IMAGE, image.getACEList()))
      {
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        // A denial reports message 1133 with the user name and leaves the image untouched.
        String output = GridHomeActionResult.generateOutput("PrGo","1133", true, 
          new String[]{userName});
        return (status + output);
      }
      String state = argsMap.get(GridHomeOption.STATE.toString());
      ImageState currentState = image.getImageState();
      // The STATE argument becomes an ImageState, and the switch below uses it to decide which
      // role ACE goes with the new state.
      ImageState istate = ImageState.getEnumMember(state);

      //Modify the imagestate to a new state.
      image.setImageState(istate);
      image.getCreator();
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
 
      // The new ACE list is built from scratch and replaces the image's list only at setACEList
      // below.
      List<ACE> acelist = new ArrayList<ACE>(); 
      ACE ace;
      String clientid = getClientID(userName,clusterName);
      List<Privilege> privs;
      
      //Let us fetch NON USER current ACE's and add Promote specific ACE's.
      //Doing this here ensures that a promote on any image, leads to updation
      //of the current roles for the promoted state.
      List<Privilege> allPrivs = new ArrayList<Privilege>();
      for (Privilege p : Privilege.values()) allPrivs.add(p);
      
      List<ACE> currACEList = image.getACEList();
      // USER ACEs are always kept. Role ACEs are kept unless their name matches one of the three
      // state roles, ignoring case. For example, an image holding a user ACE and GH_IMG_TESTABLE,
      // promoted to PUBLISHED, keeps the user ACE, loses GH_IMG_TESTABLE and gains OTHER.
      for (ACE currACE : currACEList)
      {
        if (currACE.getACEType() == ACEType.USER)
        {
          acelist.add(currACE);
        }
        else if ( currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_TESTABLE.toString()) || 
                  currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_RESTRICT.toString()) ||
                  currACE.getName().equalsIgnoreCase(BuiltInRoles.OTHER.toString())
                )
        {
          //Ignore ACE's for these 3 roles. They will get
          //assigned below based on the specific promote operation requested.
        }
        else
        {
          acelist.add(currACE); 
        }
      }
            
      // Each of these three states adds one role ACE carrying only READ; any other state adds
      // none, leaving the image with no state role at all.
      switch (istate)
      {
        case RESTRICTED:
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<Privilege>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        case TESTABLE:
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<Privilege>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        case PUBLISHED:
          ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<Privilege>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
      };
            
      // State and ACE list are both changed on the in-memory image and written together by
      // updateImage; nothing in this method writes to the repository before this call.
      image.setACEList(acelist);
      imageFact.updateImage(image);
           
      // Success carries no detail lines.
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
  
  /*
   * method to add visibility to image.
   */
  public String addImageVisibility(String params, String args)
  {
    // Grants visibility on an image to a user or a role, after checking the caller against the
    // image's ACEs for ALLOW_IMAGE.
    Map<String, String> argsMap = null;
    /* Process the input args value */
    try
    {
      Trace.out("Going to process arguments");
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
    
    try
    {
           
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      /* Process the input parameters value */
      Map<String, String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      getPListener(paramsMap);
      /* Authorization for operation on image */
      OperationAccess opAcc = new OperationAccess(m_repository);
      // A denial reports message 1040 with both the caller's user name and the image name.
      if (!opAcc.allowOperation(OperationAccess.OperationType.ALLOW_IMAGE, 
        userName, clusterName, argsMap, HolderType.IMAGE, image.getACEList()))
      {
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput("PrGo","1040", true, 
          new String[]{userName, imageName});
        return (status + output);
      }
      
      String user = argsMap.get(GridHomeOption.USER.toString()); 
      Trace.out("USER NAME IS>>>>>>> " + user);  
      // A user takes precedence over a role: when USER is given, ROLE is never read.
      if (user != null)
      {
        String client = argsMap.get(GridHomeOption.CLIENT.toString());
        Trace.out("CLIENT NAME IS>>>>>>> " + client);
        
        // Without CLIENT, the caller's own cluster name is passed in the client position.
        if (client == null)
          return addImageVisibilityToUser(image, user, clusterName);
        else
          return addImageVisibilityToUser(image, user, client);
      }
      else 
      {
        String role = argsMap.get(GridHomeOption.ROLE.toString());
        if (role != null)
          return addImageVisibilityToRole(image, role);
      }
      
      // Neither user nor role was specified, return an error.
      Trace.out("Error out as neither client user or role was specified");
      // Reached only when neither USER nor ROLE was given, and returns message 1019 as exception
      // output.
      return GridHomeActionResult.genExceptionOutput(
        new String[]{m_msgBndl.getMessage("1019", true)});
      
    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
  /**
   * Grants READ on an image to one user on one cluster by appending a USER entry, after checking
   * that the site and the OS user exist. It returns success output, status plus PrGo-1082 if that
   * user already holds READ, or exception output carrying the message of any repository exception.
   */
  private String addImageVisibilityToUser(Image image, String user, 
                                          String clusterName)
  {
  
    //output is used to indicate when we get duplicate user.
    String output = null;
    try
    {
      // The entry name is the client ID built from user and cluster, so both the duplicate check
      // and the new entry compare against cuser, not the bare user.
      String cuser = getClientID(user, clusterName);
      Trace.out("CUSER NAME is....." + cuser);
  
      // fetch site 
      SiteFactory sf = SiteFactory.getInstance(m_repository);
      // Below fetch tests we get the correct cluster name. 
      // The code may saves us if someone add again the site 
      // with the different case. 
      sf.fetchSite(clusterName);
      // Reaching this line means the site lookup succeeded; a failed lookup throws and is returned
      // as exception output by one of the handlers below.
      Trace.out("CLUSTER NAME is....." + clusterName);
  
      //user exists?
      OSUserFactory of = OSUserFactory.getInstance(m_repository);
      // The fetched user is discarded; the call matters only because a user not stored in the
      // repository throws, which stops the grant before any entry is added.
      of.fetchUser(cuser);
      Trace.out("AFTER FETCHE USER is....." + cuser);
  
      List<ACE> acelist = image.getACEList();
      // A null list means no entry exists yet; a fresh list is created so the new entry can still
      // be appended and set on the image.
      if ( acelist != null)
      {
        Iterator i = acelist.iterator();
        ACE acentry;
        while(i.hasNext())
        {
          acentry=(ACE)i.next();
          // Only USER entries whose name equals the client ID exactly count; a ROLE entry with the
          // same name is ignored.
          if ( (acentry.getACEType() == ACEType.USER) &&
              ( acentry.getName().equals(cuser)))
          {
            // ok name is same now look for duplicate privilege
            List<Privilege> acePrivs = acentry.getPrivileges();
            Iterator it = acePrivs.iterator();
            Privilege p;
            while(it.hasNext())
            {
              p=(Privilege)it.next();
              // Finding READ means the grant would duplicate, so nothing is written and status
              // plus PrGo-1082 is returned with user, cluster and image name. A matching entry
              // without READ falls through, and a second USER entry for the same ID is then
              // appended.
              if ( p == Privilege.READ ) {
                // already exists
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1082", true, new String[]
                              {user, clusterName, image.getImageName()});
                return status + output;
              }
            }
          }
        }
      }
      else
      {
          acelist = new ArrayList<ACE>();
      }
  
      // ok need to add acentry.
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      
      // The new entry is keyed by the client ID and holds exactly one privilege, READ.
      ACE ace = acefact.buildACE(cuser);
      ace.setACEType(ACEType.USER);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);

      // The list is set back on the image before updateImage so the stored image carries the new
      // entry.
      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      ifact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output, so no checked
      // exception leaves this method.
      Trace.out("Entity not exists exception : " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.OSUserException e)
    {
      Trace.out("OSUSER  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.SiteException e)
    {
      Trace.out("SITE EXCEPTION  : " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACE  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("IMAGE  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("REPOSITORY  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Grants READ on an image to a named role by appending a ROLE entry. Built-in image roles are
   * refused with PrGo-1247, and a role that already holds READ gets PrGo-1083.
   */
  private String addImageVisibilityToRole(Image image, 
                                          String roleName)
  {
    try
    {
      // fetch role
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      // The fetched role is discarded; the call only ensures an unknown role throws and is
      // returned as exception output before anything changes.
      rfact.fetchRole(roleName);
  
      try
      {
        // getEnumMember signals a name that is not built in with EnumConstantNotPresentException,
        // which is swallowed below so custom roles carry on.
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        // Only these six built-in roles are refused; any other built-in role passes through and
        // can be granted READ like a custom role.
        if ( ( brole == BuiltInRoles.GH_IMG_PUBLISH) ||
             ( brole == BuiltInRoles.GH_IMG_VISIBILITY) ||
             ( brole == BuiltInRoles.GH_IMG_ADMIN) ||
             ( brole == BuiltInRoles.GH_IMG_RESTRICT) ||
             ( brole == BuiltInRoles.GH_IMG_TESTABLE) ||
             ( brole == BuiltInRoles.OTHER) )
        {
           // these built-in roles cannot be given visibility
           String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
           String output = GridHomeActionResult.generateOutput("PrGo","1247", true, new String[]
                            {roleName, image.getImageName()});
           return status + output;
        }
      }
      catch( java.lang.EnumConstantNotPresentException e)
      {
        // just a role not builtin continue
      }
      // A null list is replaced by a fresh one so the new entry can be appended.
      List<ACE> acelist = image.getACEList();
      if ( acelist != null)
      {
        Iterator i = acelist.iterator();
        ACE acentry;
        while(i.hasNext())
        {
          acentry=(ACE)i.next();
          // Example: role R1 with an existing ROLE entry R1 holding [READ] returns status plus
          // PrGo-1083 and writes nothing; a USER entry named R1 would not match.
          if ( (acentry.getACEType() == ACEType.ROLE) &&
               ( acentry.getName().equals(roleName)))
          {
            List<Privilege> acePrivs = acentry.getPrivileges();
            Iterator it = acePrivs.iterator();
            Privilege p;
            while(it.hasNext())
            {
              p=(Privilege)it.next();
              if ( p == Privilege.READ ) {
                // already exists
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo","1083", true, new String[]
                                {roleName, image.getImageName()});
                return status + output;
              }
            }
          }
        }
      }
      else
      {
        acelist = new ArrayList<ACE>();  
      }
  
      // ok need to add acentry.
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      
      // The new entry holds only READ and is keyed by the role name as given.
      ACE ace = acefact.buildACE(roleName);
      ace.setACEType(ACEType.ROLE);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);

      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      // Saving the image writes the changed ACE list to the repository; a failure here is returned
      // through the ImageException or RepositoryException handlers.
      ifact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output instead of
      // throwing.
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RoleException e)
    {
      Trace.out("RoleException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Removes a user's or a role's visibility on an image. It parses the arguments, fetches the
   * image, reads the caller's user and cluster from the parameters, checks DISALLOW_IMAGE
   * permission against the image's ACE list, then hands off to the user or role helper.
   */
  public String delImageVisibility(String params, String args)
  {
    Map<String, String> argsMap = null;
    try
    {
      Trace.out("Going to process arguments");
      // A parse failure returns exception output at once; past this block argsMap is set.
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
    try
    {
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      // The image is fetched before the permission check because its ACE list is an input to that
      // check; an unknown image is reported through the handlers below.
      Image image = imageFact.fetchImage(imageName);

      Map<String, String> paramsMap = processParameters(params);
      // These are the caller's identity, not the target; the target comes from the USER, CLIENT
      // and ROLE options in argsMap.
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      getPListener(paramsMap);
  
      // check if user has permission
      if (!(new OperationAccess(m_repository).allowOperation(
                        OperationAccess.OperationType.DISALLOW_IMAGE, userName, clusterName,
                        argsMap, HolderType.IMAGE, image.getACEList())))
      {
         // no permission 
         String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
         // A denied caller gets status plus PrGo-1041 naming the requesting user and the image,
         // and no entry is touched.
         String output = GridHomeActionResult.generateOutput("PrGo","1041", true, new String[]
                         {userName, imageName});
         return status + output;
      }
  
      // ok permission granted.
      String user = argsMap.get(GridHomeOption.USER.toString());
      // The USER option takes precedence: if both USER and ROLE are given, only the user entry is
      // removed.
      if (user != null)
      {
       // target is user. 
       // remove the ACE for user from image. 
       String client = argsMap.get(GridHomeOption.CLIENT.toString());
       // Without CLIENT the target user is looked up on the caller's own cluster; with it, the
       // CLIENT value is used as the cluster, e.g. user u1 with client c2 removes the entry for
       // getClientID("u1", "c2").
       if ( client == null) 
       {
          return delImageVisibilityFromUser(image, user, clusterName); 
       } 
       else
       {
          return delImageVisibilityFromUser(image, user, client); 
       } 
      }
      else
      {
        // ROLE is consulted only when USER is absent.
        String role = argsMap.get(GridHomeOption.ROLE.toString());
        if (role != null)
        {
        // remove the ACE for role from the image
          return delImageVisibilityFromRole(image, role); 
        }
        else
        {
        // With no target at all, message 1020 from the bundle is returned as exception output.
        Trace.out("error out as neither client user or role was specified");
        return GridHomeActionResult.genExceptionOutput(new String[]{m_msgBndl.getMessage("1020", true)});
        }
     }
    } 
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output instead of
      // throwing.
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.impl.operation.OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
  /**
   * Removes the USER entry matching the client ID from the image's ACE list. The image creator
   * can't lose visibility (PrGo-1245), and a missing entry gives PrGo-1084. Unlike the role
   * variant, the entry is removed whatever privileges it holds, and only the first match is
   * removed.
   */
  private String delImageVisibilityFromUser(Image image, String user, String clusterName)
  {
    //output is used to indicate when we not found for user
    String output = null;
    try
    {
      // Matching uses the same client ID form used when the grant was added.
      String cuser = getClientID(user, clusterName);
      Trace.out("CUSER NAME is....." + cuser);
  
      // fetch site 
      SiteFactory sf = SiteFactory.getInstance(m_repository);
      // Below fetch tests we get the correct cluster name. 
      // The code may saves us if someone add again the site 
      // with the different case. 
      sf.fetchSite(clusterName);
      Trace.out("CLUSTER NAME is....." + clusterName);
  
      //user exists?
      OSUserFactory of = OSUserFactory.getInstance(m_repository);
      // The fetched user is discarded; a user not stored in the repository throws here and is
      // returned as exception output before the list is searched.
      of.fetchUser(cuser);
      Trace.out("AFTER FETCHE USER is....." + cuser);
  
        List<ACE> acelist = image.getACEList();
        if ( acelist != null)
        {
          Iterator i = acelist.iterator();
          ACE acentry;
          while(i.hasNext())
          {
            acentry=(ACE)i.next();
            if ( (acentry.getACEType() == ACEType.USER) &&
                 ( acentry.getName().equals(cuser)))
            {
              // the creator of the image cannot lose its visibility
              if ( cuser.equals(image.getCreator() ) )
              {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1245", true, new String[]
                                {user, clusterName, image.getImageName() });
                return status + output;
              }
              // ok remove the acentry
              acelist.remove(acentry);
              image.setACEList(acelist);
              ImageFactory ifact = ImageFactory.getInstance(m_repository);
              // Saving the image writes the shortened ACE list; a failure is returned through the
              // ImageException or RepositoryException handlers.
              ifact.updateImage(image);
              return GridHomeActionResult.genSuccessOutput(new String[0]);
            }
          }
        }
        else
        {
          acelist = new ArrayList<ACE>();
        }
  

      // match not found
      String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      output = GridHomeActionResult.generateOutput("PrGo","1084", true, new String[]
                      {user, clusterName, image.getImageName() });
      return status + output;
    }
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output instead of
      // throwing.
      Trace.out("Entity not exists exception : " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.SiteException e)
    {
      Trace.out("SITE EXCEPTION  : " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.OSUserException e)
    {
      Trace.out("OSUSER  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACE  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("IMAGE  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("REPOSITORY  EXCEPTION: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Removes a role's READ entry from an image. It refuses the six built-in image roles with
   * PrGo-1246 and reports PrGo-1085 when no suitable entry is found.
   */
  private String delImageVisibilityFromRole(Image image, String roleName)
  {
    try
    {
      // fetch role
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      // The fetched role is discarded; an unknown role throws and is returned as exception output
      // before the list is searched.
      rfact.fetchRole(roleName);

      try
      {
        // As in the grant path, a name that is not built in raises
        // EnumConstantNotPresentException, which is ignored so custom roles go on.
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        if ( ( brole == BuiltInRoles.GH_IMG_PUBLISH) ||
             ( brole == BuiltInRoles.GH_IMG_VISIBILITY) ||
             ( brole == BuiltInRoles.GH_IMG_ADMIN) ||
             ( brole == BuiltInRoles.GH_IMG_RESTRICT) ||
             ( brole == BuiltInRoles.GH_IMG_TESTABLE) ||
             ( brole == BuiltInRoles.OTHER) )
        {
           // these built-in roles cannot lose visibility
           String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);   
           String output = GridHomeActionResult.generateOutput("PrGo","1246", true, new String[]
                           {roleName, image.getImageName() });
           return status + output;
        }
      }
      catch( java.lang.EnumConstantNotPresentException e)
      {
        // just a role not builtin continue
      }
      List<ACE> acelist = image.getACEList();
      // Records whether an entry was removed; it alone decides between success and PrGo-1085
      // below.
      boolean foundread = false;
      if ( acelist != null)
      {
        for (ACE acentry : acelist)
        {
          if ( (acentry.getACEType() == ACEType.ROLE) &&
               ( acentry.getName().equals(roleName)))
          {
            List<Privilege> acePrivs = acentry.getPrivileges();
            // Only an entry whose privilege list is exactly [READ] is removed; e.g. an entry
            // holding READ plus another privilege is left alone and the call reports PrGo-1085 as
            // if nothing matched.
            if ( acePrivs.size() == 1 ) 
            {
              if ( acePrivs.get(0) == Privilege.READ )
              {
                // delete this ace from image.
                     foundread = true;
                // The break that follows keeps the for-each loop from advancing its iterator over
                // the list after the removal.
                acelist.remove(acentry);
                image.setACEList(acelist);
                ImageFactory ifact = ImageFactory.getInstance(m_repository);
                ifact.updateImage(image);
                break;
              }
            }
          }
        }
      }
      else
      {
         acelist = new ArrayList<ACE>();
      }

      // Success only when an entry was removed and the image saved.
      if ( foundread ) 
      {
        return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      else
      {
        // privilege for role not found. so error.
        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);   
        String output = GridHomeActionResult.generateOutput("PrGo","1085", true, new String[]
                        {roleName, image.getImageName() });
        return status + output;
      }
    }
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output instead of
      // throwing.
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RoleException e)
    {
      Trace.out("RoleException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Creates and stores a new image series, optionally seeded with one image, with its owner taken
   * from the USER and CLIENT options or from the caller. The permission check includes the image's
   * ACE list only when an image is named.
   */
  public String addSeries(String params, String args)
    throws GHException
  {
    Map<String, String> argsMap = null;
    try
    {
      Trace.out("Going to process arguments");
      // A parse failure returns exception output before any repository work.
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    try
    {
      Map<String, String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      // The creator is the caller's client ID on the caller's cluster; it is recorded on the
      // series and on any OS user stored below.
      String creator = getClientID(userName, clusterName);
      getPListener(paramsMap);

      String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      Image image = null;
      boolean isAllow = false;
      // With IMAGE given, the image is fetched first, so an unknown image fails before the
      // permission check, and its ACE list feeds allowOperation; without it the four-argument
      // overload is used.
      if (imageName != null)
      {
        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        image = ifact.fetchImage(imageName);
        isAllow = (new OperationAccess(m_repository)).allowOperation(
                                         OperationAccess.OperationType.ADD_SERIES, userName, 
                                         clusterName, argsMap, HolderType.IMAGE,
                                         image.getACEList()); 
      }
      else
      {
        isAllow = (new OperationAccess(m_repository)).allowOperation(
                                         OperationAccess.OperationType.ADD_SERIES, userName, 
                                         clusterName, argsMap);
      }

      // A denied caller gets status plus PrGo-1042 naming the requesting user, and nothing is
      // stored.
      if (!isAllow)
      {
          String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
          String output = GridHomeActionResult.generateOutput("PrGo","1042", true, new String[]
                      {userName});
          return status + output;
      }

      // ok security check done now let's get to creating the series
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      String seriesName = argsMap.get(GridHomeOption.SERIES.toString());
      Trace.out("series name = " + seriesName);
      // The series is stored by storeImageSeries at the end, only after its image, owner and
      // creator are set.
      ImageSeries series = isfact.buildImageSeries(seriesName);

      if (image != null)
      {
        series.addImageToSeries(image);
      }

      //set owner based if user was specified
      String site = argsMap.get(GridHomeOption.CLIENT.toString());
      String userOpt = argsMap.get(GridHomeOption.USER.toString());
      String user = null;
      // Owner cluster is the CLIENT option or else the caller's cluster. Example: caller admin on
      // c1 with user u2 and no client gives getClientID("u2", "c1"); no user and client c2 gives
      // getClientID("admin", c2).
      String client = (site == null) ? clusterName : site;
      if (userOpt != null)
      {
        user = getClientID(userOpt, client);
      }
      else
      {
        user = getClientID(userName, client);  
      }
      //fetch the corresponding OSUser. if not stored, store it
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      OSUser owner = null;
      try
      {
        // An owner already in the repository is reused as is, keeping its original creator.
        owner = ofact.fetchUser(user);
        Trace.out("User already exists in the repository");
      }
      catch(oracle.gridhome.repository.EntityNotExistsException ene)
      {
       // A missing owner is built, stamped with the caller as creator, and stored so the series
       // can refer to it.
       owner = ofact.buildUser(user);
       owner.setCreator(creator);
       try
       {
         ofact.storeUser(owner);
       }
       catch(oracle.gridhome.repository.EntityAlreadyExistsException aee)
       {
         // If storing reports the user already exists, the built object is still used as the owner
         // and the series goes on.
         Trace.out("User already stored in the repository. Not an error");
       }
      }

      Trace.out("Set the owner to " + user);
      series.setOwner(owner); 
      series.setCreator(creator);

      // If storing raises EntityAlreadyExistsException it is returned as exception output by the
      // first handler below.
      isfact.storeImageSeries(series);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch(oracle.gridhome.repository.EntityAlreadyExistsException e)
    {
      // Each handler logs and returns the exception's message as exception output instead of
      // throwing.
      Trace.out("EntityAlreadyExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.ImageSeriesException e)
    {
      Trace.out("ImageSeriesException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.impl.operation.OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch(oracle.gridhome.repository.RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

    /**
     * Adds the IMAGE argument to the SERIES argument and writes the series back. The call is
     * refused if access is denied or the image is already a member. Returns a result string in
     * every case, success or exception.
     */
    public String insertImageIntoSeries(String params, String args) {
        Map <String, String> argsMap = null;
        try {
            Trace.out ("Going to process arguments");
            // Arguments are parsed in their own try block, so a malformed argument string returns
            // an exception result before the parameters are read or the repository is touched.
            argsMap = processArgs(args);
        }catch(InvalidActionArgumentException e){
            Trace.out ("InvalidActionArgumentException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
        try {
            Map <String, String> paramsMap = processParameters(params);
            String userName = paramsMap.get(InternalParameter.USERNAME.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            getPListener(paramsMap);
            //Collect ACL Image
            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            ImageFactory ifact = ImageFactory.getInstance (m_repository);
            // The image is fetched before the access check because its ACE list is part of that
            // check. A missing image goes to the EntityNotExistsException handler with nothing
            // changed.
            Image image =  ifact.fetchImage(imageName);

            // The check covers the operation type, the caller and cluster, the parsed arguments
            // and the image's own ACEs, with HolderType.IMAGE naming what those ACEs belong to.
            boolean allow = new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.INSERTIMG_SERIES, userName, clusterName, argsMap, HolderType.IMAGE, image.getACEList());
            if (!allow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                // A refusal is returned as an EXCEPTION status followed by a PrGo message carrying
                // the user name, not as a thrown exception.
                String output = GridHomeActionResult.generateOutput("PrGo", "1043", true, new String[] {userName});
                return status+output;
            }
            ImageSeriesFactory isfact=ImageSeriesFactory.getInstance (m_repository);
            String seriesName = argsMap.get(GridHomeOption.SERIES.toString());
            Trace.out ("series name = " + seriesName);
            ImageSeries series = isfact.fetchImageSeries(seriesName);
            List<Image> imgList = series.getImages();

            // Membership is checked before any change, so adding an image twice returns a PrGo
            // message naming the image and the series. The stored series is left as it was.
            if (isImageExistsinList(imgList, image)) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1071", true, new String[] {imageName, seriesName});
                return status+output;
            }

            // With no BEFORE argument the one-argument add is used. With one, that image is
            // fetched first, and if it does not exist the method returns through
            // EntityNotExistsException before any add.
            String beforeIName = argsMap.get(GridHomeOption.BEFORE.toString());
            if (beforeIName != null) {
                Image bImage =  ifact.fetchImage(beforeIName);
                series.addImageToSeries(image, bImage);
            } else{
                series.addImageToSeries(image);
            }
            // The series is written back only here. Every early return above happens before any
            // update call.
            isfact.updateImageSeries(series);
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        }catch (EntityNotExistsException e){
            Trace.out ("EntityNotExistsException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ACEException e){
            Trace.out ("ACEException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageException e){
            Trace.out ("ImageException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageSeriesException e){
            Trace.out ("ImageSeriesException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (OperationException e){
            Trace.out ("OperationException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (RepositoryException e){
            Trace.out ("RepositoryException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
    }

    /**
     * Deletes the SERIES argument by name after an access check. A series that still holds images
     * is deleted only when FORCE was passed.
     */
    public String deleteSeries (String params, String args) throws GHException {

        Map <String, String> argsMap = null;
        try {
            Trace.out ("Going to process arguments");
            argsMap = processArgs (args);
        }catch(InvalidActionArgumentException e){
            Trace.out ("InvalidActionArgumentException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
        try {
            Map <String, String> paramsMap = processParameters (params);
            String userName = paramsMap.get(InternalParameter.USERNAME.toString ());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString ());
            getPListener(paramsMap);

            // Unlike the image operations, this check receives no ACE list, only the caller,
            // cluster and arguments.
            boolean allow = new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DELETE_SERIES, userName, clusterName, argsMap);
            if (!allow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1044", true, new String[] {userName});
                return status+output;
            }
            ImageSeriesFactory isfact=ImageSeriesFactory.getInstance (m_repository);
            String seriesName = argsMap.get(GridHomeOption.SERIES.toString ());
            // Only whether the option is present matters. Any non-null value counts as forcing.
            String forceFlag = argsMap.get(GridHomeOption.FORCE.toString ());

            // Series allows deleting only if no images are present. Block it if any images are present.
            // Ignore this check if -f|force option is given
            ImageSeries isrs = isfact.fetchImageSeries (seriesName);

            List<Image> ims = isrs.getImages ();
            Trace.out ("No of images = " + ims.size ());
            Trace.out ("Force flag = " + forceFlag);
            // For example, a series with 2 images and no FORCE returns a PrGo message naming the
            // series. The same series with FORCE, or any series with 0 images, goes on to
            // deletion.
            if (ims.size () != 0 && forceFlag == null){
                String errmsg = GridHomeActionResult.generateOutput("PrGo", "1062", true, new String[] {seriesName});
                return GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)+errmsg;
            }

            Trace.out ("series name = " + seriesName);
            // Deletion is by name, so the series fetched above serves only the image-count check.
            isfact.deleteImageSeries(seriesName);
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        }catch (EntityNotExistsException e){
            Trace.out ("EntityNotExistsException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageSeriesException e){
            Trace.out ("ImageSeriesException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (OperationException e){
            Trace.out ("OperationException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (RepositoryException e){
            Trace.out ("RepositoryException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
    }

    /**
     * Removes the IMAGE argument from the SERIES argument and writes the series back. This is
     * refused when access is denied or the image is not a member.
     */
    public String deleteImageFromSeries(String params, String args) throws GHException {
        Map <String, String> argsMap = null;
        try {
            Trace.out ("Going to process arguments");
            argsMap = processArgs(args);
        }catch(InvalidActionArgumentException e){
            Trace.out ("InvalidActionArgumentException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
        try {
            List<Privilege> privs = new ArrayList<Privilege>();
            privs.add(Privilege.DELETE);
            Map <String, String> paramsMap = processParameters(params);
            String userName = paramsMap.get(InternalParameter.USERNAME.toString ());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString ());
            getPListener(paramsMap);
            // The check is made without the image's ACE list, unlike insertImageIntoSeries. The
            // image is not fetched until after access is granted.
            boolean allow = new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DELETEIMG_SERIES, userName, clusterName, argsMap);
            if (!allow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1045", true, new String[] {userName});
                return status+output;
            }

            ImageSeriesFactory isfact=ImageSeriesFactory.getInstance (m_repository);
            String seriesName = argsMap.get(GridHomeOption.SERIES.toString ());
            Trace.out ("series name = " + seriesName);
            // The series is fetched before the image, so when both are missing the failure
            // reported is the one for the series.
            ImageSeries series = isfact.fetchImageSeries(seriesName);
            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            ImageFactory ifact = ImageFactory.getInstance (m_repository);
            Image image =  ifact.fetchImage(imageName);

            List<Image> imgList = series.getImages();

            // Removal is allowed only for a current member. A non-member returns a PrGo message
            // naming the image and the series, with no update.
            if (!isImageExistsinList(imgList, image)) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1072", true, new String[] {imageName, seriesName});
                return status+output;
            }
            // The removal only takes effect in the store through the update on the next line.
            series.removeImageFromSeries(image);
            isfact.updateImageSeries(series);

            return GridHomeActionResult.genSuccessOutput(new String[] {});
        }catch (EntityNotExistsException e){
            Trace.out ("EntityNotExistsException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageException e){
            Trace.out ("ImageException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageSeriesException e){
            Trace.out ("ImageSeriesException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (OperationException e){
            Trace.out ("OperationException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (RepositoryException e){
            Trace.out ("RepositoryException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
    }

    /**
     * Lists series data depending on which arguments are given and returns success output followed
     * by one message line per entry. The access check includes the image's ACEs whenever IMAGE is
     * given.
     */
    public String configSeries(String params, String args){
        Map <String, String> argsMap = null;
        try {
            Trace.out ("Going to process arguments");
            argsMap = processArgs(args);
        }catch(InvalidActionArgumentException e){
            Trace.out ("InvalidActionArgumentException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
        try {
            Map <String, String> paramsMap = processParameters(params);
            String userName = paramsMap.get(InternalParameter.USERNAME.toString ());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString ());
            getPListener(paramsMap);
            boolean allow = false;
            String imageName = argsMap.get(GridHomeOption.IMAGE.toString ());
            // Given an image, it must exist before the access check runs. A missing image returns
            // through EntityNotExistsException, not as a refusal.
            if (imageName != null) {
                ImageFactory ifact = ImageFactory.getInstance(m_repository);
                Trace.out("Checking image exist or not " + imageName);
                Image img = ifact.fetchImage(imageName);
                allow = new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.CONFIG_SERIES, userName, clusterName, argsMap, HolderType.IMAGE, img.getACEList());
            } else {
                allow = new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.CONFIG_SERIES, userName, clusterName, argsMap);
            }
            if (!allow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1046", true, new String[] {userName});
                return status + output;
            }

            ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
            String seriesName = argsMap.get(GridHomeOption.SERIES.toString ());
            // The result starts as a success output and entries are appended to it. An empty list
            // therefore still returns success with no entry lines.
            StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
            // With neither argument every series in the repository is listed, one line per series
            // name.
            if (seriesName == null && imageName == null) {
                List<ImageSeries> allseries = isfact.fetchAllImageSeries();
                for (ImageSeries is : allseries){
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1050", false,
                            new String[] {is.getSeriesName()}));
                }
                return retVal.toString();
            }
            // SERIES takes priority. When both SERIES and IMAGE are given, the images of the
            // series are listed, and the image only affects the access check.
            if (seriesName !=null) {
                Trace.out("series name = " + seriesName);
                ImageSeries series = isfact.fetchImageSeries(seriesName);
                List<Image> images = series.getImages();
                for (Image i : images) {
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[] {i.getImageName()}));
                }
                return retVal.toString();
            }
            // Get the image series details for given image
            if (imageName != null && seriesName == null) {
                // Here only IMAGE was given, so every series containing that image is listed by
                // name.
                List<ImageSeries> seriesImage = isfact.fetchImageSeriesImage(imageName);
                for (ImageSeries is : seriesImage){
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1050", false, new String[] {is.getSeriesName()}));
                }
                return retVal.toString();
            }

            return GridHomeActionResult.genExceptionOutput(new String[]{m_msgBndl.getMessage("1021", true)});
        }catch (ACEException e){
            Trace.out ("ACEException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (EntityNotExistsException e){
            Trace.out ("EntityNotExistsException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageException e){
            Trace.out ("ImageException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (ImageSeriesException e){
            Trace.out ("ImageSeriesException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (OperationException e){
            Trace.out ("OperationException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }catch (RepositoryException e){
            Trace.out ("RepositoryException:  " + e.getMessage ());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
        }
    }
    /**
     * Chooses the storage type for a client. An explicit string is converted. Without one, the
     * choice depends on whether the client is this server's own cluster and on its site's disk
     * group and the path. Every failure is rethrown as OperationException.
     */
    StorageType getStorageType (String stTypeStr, String clientName, String path) throws OperationException {
        try{

            // The server's cluster name is always fetched, even when a storage type string is
            // given. A failure here is wrapped like the others.
            String ghsClusterName = new ClusterUtil ().getClusterName ();
            // RHP_MANAGED is returned unchanged for the local cluster when no type string is
            // given.
            StorageType stType = StorageType.RHP_MANAGED; // Default

            // storage type is not provided. Determine it based on client node details
            if (stTypeStr == null) {
                // For an external client, fetch its site: with a disk group and no path
                // it stays RHP_MANAGED, otherwise it becomes LOCAL.
                // The local cluster keeps the default.
                if (!ghsClusterName.equals (clientName)){
                    SiteFactory sfact = SiteFactory.getInstance(m_repository);
                    Site site  = sfact.fetchSite(clientName);
                    String dgName = site.getDiskGroupName();
                    // For example, a client site with a disk group and a null path stays
                    // RHP_MANAGED. The same site with a non-null path, or a site whose disk group
                    // is null or only whitespace, becomes LOCAL.
                    if (path != null || dgName == null || dgName.trim().length() == 0) {
                        stType = StorageType.LOCAL;
                    }
                }
            }
            // if storagetype value is passed to the command, then make it go through validation
            else {
                // No site lookup is done on this branch. If the conversion throws
                // EnumConstantNotPresentException, it is wrapped below.
                stType = StorageType.getEnumMember (stTypeStr);
            }
            return stType;
        } catch(ClusterUtilException e){
            throw new OperationException(e);
        } catch(EntityNotExistsException e){
            throw new OperationException(e);
        } catch(EnumConstantNotPresentException e){
            throw new OperationException(e);
        } catch(RepositoryException e){
            throw new OperationException(e);
        } catch(SiteException e){
            throw new OperationException(e);
        }
    }

    /**
     * Returns the working copy, which may already have been stored by an earlier run. Validation
     * happens first and throws before anything is written. The method then creates the record if
     * absent, picks the storage case, and only in the snapshot case writes the GH_WC_CRSNAP
     * checkpoint. Every checked repository, cluster and ACFS exception is wrapped in
     * OperationException.
     */
    public WorkingCopy addStorageForWC(String params, String args) throws OperationException {
        Map < String, String > paramsMap = processParameters(params);
        ProgressListener plsnr = getPListener(paramsMap);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        String ckptName = null;
        Map < String, String > argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            throw new OperationException(e);

        }
        // An explicit CLIENT option names the target site; without it the site is the calling
        // cluster. For example, a call from cluster c1 with no client option gives client "c1".
        String site = argsMap.get(GridHomeOption.CLIENT.toString());
        String client = (site == null) ? clusterName : site;

        try {

            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            Trace.out("Workingcopy Name = " + wcName);
            WorkingCopy wc = null;
            ImageFactory ifact = ImageFactory.getInstance(m_repository);

            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            Trace.out("image name = " + imageName);
            Image image = ifact.fetchImage(imageName);
            // An incomplete image is rejected with message 1203 before any access check or
            // repository write.
            if (!image.isComplete()) {
                String errmsg = m_msgBndl.getMessage("1203", true, new Object[] {
                    imageName
                });
                throw new OperationException(errmsg);

            }
            // check if user has access to the image
            OperationAccess opa = new OperationAccess(m_repository);
            // The access decision uses the image's ACE list with operation type ADD_WC, so a user
            // who cannot use the image cannot build a working copy from it.
            if (!opa.allowOperation(OperationAccess.OperationType.ADD_WC, userName, clusterName, argsMap, HolderType.IMAGE, image
                .getACEList())) {
                String errmsg = m_msgBndl.getMessage("1136", true, new Object[] {
                    userName
                });
                throw new OperationException(errmsg);
            }
            String oracleBase = argsMap.get(GridHomeOption.ORACLEBASE.toString());
            ImageType imgType = image.getImageType();
            // A SOFTWARE image cannot take an Oracle base; message 1206 names both the working
            // copy and the image.
            if ((image != null) && (imgType == ImageType.SOFTWARE) && (oracleBase != null)) {
                String errmsg = m_msgBndl.getMessage("1206", true, new Object[] {
                    wcName, imageName
                });
                throw new OperationException(errmsg);
            }

            WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
            List < WorkingCopy > WCList = wcFact.fetchAllWorkingCopies();
            String oracleHomePath = argsMap.get(GridHomeOption.PATH.toString());
            // The path must not equal, or lie under, the home of another complete working copy on
            // the same client. Appending the separator keeps siblings apart: with an existing home
            // /u01/db, /u01/db/x is rejected but /u01/dbx is accepted. A working copy with the
            // same name is skipped so that a rerun does not collide with its own record.
            if (oracleHomePath != null) {
                for (WorkingCopy wcopy: WCList) {
                    String homePath = wcopy.getHomePath();
                    if ((!wcName.equals(wcopy.getWorkingCopyName())) && (wcopy.isComplete()) && (client.equals(wcopy.getSiteName())) &&
                        (homePath.equals(oracleHomePath) || oracleHomePath.startsWith(homePath + File.separator))) {
                        String errmsg = m_msgBndl.getMessage("1273", true, new Object[] {
                            oracleHomePath, wcopy.getWorkingCopyName(), client
                        });

                        throw new OperationException(errmsg);
                    }
                }
            }
            // Database software images are the reverse case of the check above: an Oracle base is
            // required, and message 1101 names the image type.
            if (((imageName != null) && (imgType == ImageType.ORACLEDBSOFTWARE)) && oracleBase == null) {
                String errmsg = m_msgBndl.getMessage("1101", true, new Object[] {
                    wcName, imageName, ImageType.ORACLEDBSOFTWARE.toString()
                });
                throw new OperationException(errmsg);
            }
            String dbName = argsMap.get(GridHomeOption.DBNAME.toString());
            // A database name only makes sense for images that are not plain SOFTWARE, so it is
            // refused there with message 1189.
            if ((imgType == ImageType.SOFTWARE) && (dbName != null)) {
                String errmsg = m_msgBndl.getMessage("1189", true, new Object[] {
                    imgType.toString()
                });
                throw new OperationException(errmsg);

            }
            ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
            try {
                // When the record already exists, as on a rerun, it is used unchanged and the
                // metadata block below is skipped entirely.
                wc = wcfact.fetchWorkingCopy(wcName);
                Trace.out("Workingcopy already exists in the repository");
            } catch (EntityNotExistsException e) {

                ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                // The start checkpoint is written before the record is built, so an attempt that
                // fails partway still leaves a trace of the add.
                m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

                wc = wcfact.buildWorkingCopy(wcName);
                wc.setImageName(imageName);
                wc.setOBase(oracleBase);
                // The path sets both mount and home path; LOCAL_HOMEPATH below, when present,
                // overrides the home path and also becomes the client path.
                String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                if (mtPath != null) {
                    wc.setMntPath(mtPath);
                    wc.setHomePath(mtPath);
                }
                wc.setSiteName(client);
                String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
                // The storage type is derived from the option together with the client and path,
                // and it later decides which storage branch runs.
                StorageType stType = getStorageType(stTypeStr, client, mtPath);
                Trace.out("storage type = " + stType.toString());
                wc.setStorageType(stType);

                String localHomePath = paramsMap.get(InternalParameter.LOCAL_HOMEPATH.toString());
                if (localHomePath != null) {
                    Trace.out("localHomePath = " + localHomePath);
                    wc.setHomePath(localHomePath);
                    wc.setClientPath(localHomePath);
                }
                // The USER option chooses the owner; without it, the invoking user owns the
                // working copy. The creator is always the invoking user qualified by the calling
                // cluster.
                String userOpt = argsMap.get(GridHomeOption.USER.toString());
                String user = null;
                if (userOpt != null) {
                    // Convert to <user>@<client>
                    user = getClientID(userOpt, client);
                } else {
                    // Convert to <user>@<client>
                    user = getClientID(userName, client);
                }
                // Convert to <user>@<cluster>
                String creator = getClientID(userName, clusterName);
                wc.setCreator(creator);
                ACEFactory acefact = ACEFactory.getInstance(m_repository);
                // Builds the access list. The owner gets every Privilege value. The creator gets
                // the same when different from the owner, and the GH_WC_ADMIN role is always
                // added. For example, owner scott on client c2 created by admin on c1 gives three
                // entries; if the owner is the creator, there are two.
                List < ACE > acelist = new ArrayList < ACE > ();
                ACE ace = acefact.buildACE(user);
                ace.setACEType(ACEType.USER);
                List < Privilege > privs = new ArrayList < Privilege > ();
                for (Privilege p: Privilege.values()) {
                    privs.add(p);
                }
                ace.setPrivileges(privs);
                acelist.add(ace);
                if (!creator.equals(user)) {
                    Trace.out("Adding creator " + creator + " to the access list");
                    ace = acefact.buildACE(creator);
                    ace.setACEType(ACEType.USER);
                    ace.setPrivileges(privs);
                    acelist.add(ace);
                }
                ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
                ace.setACEType(ACEType.ROLE);
                ace.setPrivileges(privs);
                acelist.add(ace);
                wc.setACEList(acelist);
                OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                OSUser owner = null;
                // The owner's OS user record is reused if present and created otherwise. An
                // already-exists error on store means another party stored it first, which is
                // accepted.
                try {
                    owner = ofact.fetchUser(user);
                    Trace.out("User already exists in the repository");
                } catch (EntityNotExistsException ene) {
                    owner = ofact.buildUser(user);
                    try {
                        ofact.storeUser(owner);
                    } catch (EntityAlreadyExistsException aee) {
                        Trace.out("User already stored in the repository. Not an error");
                    }
                }
                Trace.out("Set the owner to " + user);
                wc.setOwner(owner);

                Trace.out("PLSNR: Storing WC metadata in repository for working copy " + wc.getWorkingCopyName() + "...");

                writeMessage(plsnr, m_msgBndl.getMessage("_008", false, new Object[] {
                    wc.getWorkingCopyName()
                }));

                // Once stored, later reruns take the fetch branch above instead of rebuilding the
                // record.
                wcfact.storeWorkingCopy(wc);
                Trace.out("PLSNR: WC metadata stored.");
            }

            boolean localFSExist = false;
            ClusterUtil util = new ClusterUtil();
            String ghsClustName = util.getClusterName();
            // Only a client other than the server cluster using RHP_MANAGED storage can share an
            // ACFS already set up on that client by another working copy of the same image.
            if (!(wc.getSiteName()).equals(ghsClustName) && (wc.getStorageType() == StorageType.RHP_MANAGED)) {
                Trace.out("checking if local filesystem already exists");
                List < WorkingCopy > wcList = getWorkingCopyForImage(image);
                for (WorkingCopy imgWC: wcList) {
                    if (!(imgWC.getWorkingCopyName()).equals(wc.getWorkingCopyName()) &&
                        (imgWC.getSiteName()).equals(client) && imgWC.isClientOnACFS()) {
                        Trace.out("local filesystem exists already");
                        localFSExist = true;
                        // The sharing working copy's disk group and volume are copied, and the
                        // copy is marked shared and on ACFS. The update is skipped when the flag
                        // is already set, so repeated calls do not rewrite the record.
                        if (!(wc.isClientOnACFS())) {
                            Trace.out("updating repo data if not done yet");
                            wc.setClientDiskGroup(imgWC.getClientDiskGroup());
                            wc.setClientVolume(imgWC.getClientVolume());
                            wc.setClientOnACFS(true);
                            wc.setShared(true);

                            wcfact.updateWorkingCopy(wc);
                        }
                        break;

                    }
                }
            }

            // Sharing an existing client file system returns before any snapshot work, so no
            // GH_WC_CRSNAP checkpoint is written for this working copy.
            if (localFSExist) {
                Trace.out("if local filesystem exists, does not have to do anything");

                return wc;
            }

            // Local storage on the server cluster reuses the image's disk group, volume and home
            // path directly, with no snapshot and no checkpoint.
            if (ghsClustName.equals(wc.getSiteName()) && (wc.getStorageType() == StorageType.LOCAL)) {
                Trace.out("Local storage type chosen for GHS");
                // set image devices as the devices of the working copy
                wc.setDiskGroup(image.getDiskGroup());
                wc.setVolume(image.getVolume());
                wc.setServerPath(image.getHomePath());

                return wc;
            }

            // Write a checkpoint between user creation and
            // creation of the snapshot
            ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
            // The start state is written, then the stored value is read back. The snapshot block
            // runs unless it reads "TRUE", the value removeStorageForWC also takes to mean a
            // snapshot exists. Success is recorded as CKPTSUC at the end of the block.
            m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);
            if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")) {
                Trace.out("PLSNR: Finding ACFS file system of the image " + imageName + "...");

                writeMessage(plsnr, m_msgBndl.getMessage("_009", false, new Object[] {
                    imageName
                }));

                // Find the acfs filesystem of this image
                AsmClusterFileSystem acfs = findACFS(image.getHomePath());
                // Here the user is kept as a bare name because the ACFS device command below takes
                // it that way; it is qualified with the client only after the snapshot steps.
                String userOpt = argsMap.get(GridHomeOption.USER.toString());
                String user = null;
                if (userOpt != null)
                    user = userOpt;
                else
                    user = userName;

                Trace.out("PLSNR: ACFS file system found.");

                String homePath = null;
                String volDev = null;

                try {
                    Trace.out("PLSNR: Creating snapshot...");

                    writeMessage(plsnr, m_msgBndl.getMessage("_010", false));

                    // Start Create snapshot
                    homePath = createSnapShot(acfs, getInternalName(wcName, false), getInternalName(imageName, true));
                    Trace.out("PLSNR: Snapshot created.");

                    volDev = acfs.getVolumeDevice();

                    // Add the user to the ACFS volume device
                    writeMessage(plsnr, m_msgBndl.getMessage("_019", false, new Object[] {
                        user, volDev
                    }));

                    // Granting the user access to the volume device goes through the privileged
                    // helper GH_SRVMHELPER with the command name, user and device as arguments.
                    SuperUserCmd sCmd = new SuperUserCmd();
                    String cmd = "addUserToACFS";
                    String[] exportArgs = {
                        cmd, user, volDev
                    };

                    Trace.out("Add ACFS User Command is ..." + cmd);

                    sCmd.submit("GH_SRVMHELPER", exportArgs);

                    Trace.out("User " + user + "has been added to ACFS device" + volDev);
                } // End snapshot creation

                catch (AlreadyExistsException e) {
                    Trace.out("A snapshot has already been created for " + wcName);
                    throw new OperationException(e);
                } catch (AsmClusterFileSystemException e) {
                    throw new OperationException(e);
                } catch (AdminHelperException e) {
                    throw new OperationException(e);
                } catch (UtilException e) {
                    throw new OperationException(e);
                } catch (SoftwareModuleException e) {
                    throw new OperationException(e);
                } catch (OperationException e) {
                    // An error carrying PRCT-1116 is reported as message 1225 with the image, file
                    // system name and volume device. The device is still null if the failure came
                    // before it was read. Any other OperationException is rethrown unchanged.
                    if (e.getMessage().indexOf("PRCT-1116") != -1) {
                        String acfsName = acfs.getName();
                        String errmsg = m_msgBndl.getMessage("1225", true, new Object[] {
                            imageName, acfsName, volDev
                        });
                        throw new OperationException(errmsg, e);
                    }

                    throw e;
                }

                catch (MaxSnapReachedException e) // Max snap for all devices reached
                {
                    // Running out of snapshots is reported as message 1163, naming the working
                    // copy and the image.
                    Trace.out("Maximum snapshot reached!");
                    String errmsg = m_msgBndl.getMessage("1163", true, new Object[] {
                        wcName, imageName
                    });

                    Trace.out("Throwing snapshot reached exception: " + errmsg);
                    throw new OperationException(errmsg);
                }

                // The record now points at the snapshot's disk group and volume, and is marked as
                // on ACFS. The server path is the snapshot path plus "swhome", so a snapshot at
                // /x/wc1 gives /x/wc1/swhome.
                wc.setDiskGroup(acfs.getDiskGroup());
                wc.setVolume(acfs.getVolumeName());
                wc.setOnACFS(true);
                // Append home name to homePath.
                homePath = homePath + File.separator + "swhome";
                wc.setServerPath(homePath);
                // Only an RHP_MANAGED working copy on the server cluster itself uses the snapshot
                // path as its home path; other clients keep the path set when the record was
                // built.
                if (ghsClustName.equals(wc.getSiteName()) && (wc.getStorageType() == StorageType.RHP_MANAGED)) {
                    wc.setHomePath(homePath);
                }
                // From here on, the owner is compared in its client-qualified form, and the
                // creator is recomputed the same way as when the record was built.
                user = getClientID(user, client);
                String creator = getClientID(userName, clusterName);
                wc.setCreator(creator);
                wcfact.updateWorkingCopy(wc);
                if (!wc.getOwner().getUserName().equals(user)) {
                    Trace.out("On rerun of the command, user@client changed.");
                    // Both helpers work by working copy name, after the update above has stored
                    // the new devices and paths.
                    setACEListOfWC(wcName, user, creator);
                    setOwnerOfWC(wcName, user);
                }
                // Reflect status in the checkpoint file
                m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
            }

            return wc;
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            throw new OperationException(e);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (ImageException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (OSUserException e) {
            throw new OperationException(e);
        } catch (NotExistsException e) {
            throw new OperationException(e);
        } catch (EntityAlreadyExistsException e) {
            throw new OperationException(e);
        }

    }

    /**
     * Requires the working copy to exist; otherwise the fetch error is wrapped and nothing is
     * removed. ACFS work happens only when the GH_WC_CRSNAP checkpoint reads "TRUE". The
     * repository record and checkpoint file are always deleted afterwards, so working copies that
     * share a client file system or use local server storage only lose their record.
     */
    public void removeStorageForWC(String params, String args) throws OperationException {

        Map < String, String > paramsMap = processParameters(params);
        ProgressListener plsnr = getPListener(paramsMap);

        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        Map < String, String > argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            throw new OperationException(e);
        }
        try {

            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            Trace.out("Workingcopy Name = " + wcName);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            String serverPath = wc.getServerPath();
            String ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
            Trace.out("Check point Name is...." + ckptName);
            boolean isACFSCreated = false;
            if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")) {
                Trace.out("Check point create snapshot. SUCCESS...");
                isACFSCreated = true;
            }
            if (isACFSCreated) {
                Trace.out("storage type = " + wc.getStorageType().toString());
                Trace.out("ACFS snapshot was created.....");
                // The file system is located from the stored server path, the snapshot path with
                // "swhome" appended in addStorageForWC.
                AsmClusterFileSystem acfs = findACFS(serverPath);

                // Start Delete snapshot

                Trace.out("PLSNR: Deleting snapshot for working copy " + wcName + " with working copy path " + serverPath + "...");
                writeMessage(plsnr, m_msgBndl.getMessage("1174", false, new Object[] {
                    wcName, serverPath
                }));

                // The snapshot name comes from the same getInternalName mapping used at creation,
                // so the two must stay in step.
                deleteSnapShot(acfs, getInternalName(wcName, false));
                Trace.out("PLSNR: Snapshot deleted.");
                ClusterUtil cUtil = new ClusterUtil();
                String ghsClusterName = cUtil.getClusterName();
                // Because && binds tighter than ||, NFS storage qualifies on its own, while
                // RHP_MANAGED qualifies only when the working copy's site is the server cluster.
                if (wc.getStorageType() == StorageType.NFS || (ghsClusterName.equals(wc.getSiteName())) &&
                    (wc.getStorageType() == StorageType.RHP_MANAGED)) {

                    // The CRS user is never removed from the ACFS volume device.
                    // Any other owner is removed only if it owns no other snapshot
                    // in the same disk group and volume.

                    boolean isOtherSnapshotsOwner = false;
                    List < WorkingCopy > wcList = wcfact.fetchAllWorkingCopies();
                    // The owner string is the client-qualified form, and element 0 of the split is
                    // the bare user name used for the CRS-user test.
                    String user = wc.getOwner().toString();

                    String splitUser = splitClientID(user)[0]; // get user
                    {
                        if (splitUser.equals(new Util().getCRSUser())) {
                            // ACFS snapshot owner is the CRS user
                            isOtherSnapshotsOwner = true;
                        } else {
                            // Now check if this non-CRS user has other snapshots in this volume
                            for (WorkingCopy everyWc: wcList) {
                                // Another working copy keeps the user on the device only when it
                                // has the same full owner string, the same disk group (ignoring
                                // case, so "DATA" matches "data") and exactly the same volume
                                // name.
                                if (!wcName.equals(everyWc.getWorkingCopyName()) && user.equals(everyWc.getOwner().toString()) &&
                                    wc.getDiskGroup().equalsIgnoreCase(everyWc.getDiskGroup()) && wc.getVolume().equals(everyWc.getVolume())) {
                                    // other WC have the same DISK GROUP, VOLUME AND owner
                                    isOtherSnapshotsOwner = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isOtherSnapshotsOwner) { // Remove user ONLY if not owner of other snapshots in this volume
                        // The bare name is passed to the helper, matching the bare name given to
                        // addUserToACFS when the snapshot was made.
                        user = splitClientID(user)[0]; // get user

                        // Remove the user from the ACFS volume device
                        String volDev = acfs.getVolumeDevice();
                        writeMessage(plsnr, m_msgBndl.getMessage("_020", false, new Object[] {
                            user, volDev
                        }));
                        SuperUserCmd sCmd = new SuperUserCmd();
                        String cmd = "removeUserFromACFS";
                        String[] exportArgs = {
                            cmd, user, volDev
                        };

                        Trace.out("Remove ACFS User Command is ..." + cmd);

                        sCmd.submit("GH_SRVMHELPER", exportArgs);
                        Trace.out("User " + user + "has been removed from ACFS device" + volDev);
                    }
                }

            }
            Trace.out("deleting workingcopy from repository");

            // The record is deleted only after the snapshot and device steps succeed. If they
            // throw, the record and checkpoint stay, so the same removal can be retried.
            wcfact.deleteWorkingCopy(wcName);

            Trace.out("deleting the checkpoint file");
            // The checkpoint store is keyed by the working copy's internal name. Its cache is
            // cleared before the file is deleted, and only when a file name is known, so a later
            // add with the same name starts without old checkpoint state.
            GHCheckPoints wcCkpt = new GHCheckPointsImpl(getInternalName(wcName, false));
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();
            Trace.out("check existence of  ckpt file " + ckptFname);
            if (ckptFname != null) {
                Trace.out("deleting ckpt file " + ckptFname);
                File ckptFile = new File(ckptFname);
                ckptFile.delete();
            }

        } catch (AsmClusterFileSystemException e) {
            throw new OperationException(e);
        } catch (AdminHelperException e) {
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            throw new OperationException(e);
        } catch (UtilException e) {
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (NotExistsException e) {
            throw new OperationException(e);
        } catch (GHCommonException e) {
            throw new OperationException(e);
        }
    }

    public String deleteWorkingCopy(String params, String args) {
        Map<String, String> argsMap = null;
        boolean force = true;
        boolean isExportfsExist = false;
        // Process the arguments.
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());
            // exception occurs here, return
            // genExceputionOutput.
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        try {
            // Process the parameters.
            Map<String, String> paramsMap = processParameters(params);

            ProgressListener plsnr = getPListener(paramsMap);
            WorkingCopyFactory wcfact = WorkingCopyFactory
                    .getInstance(m_repository);
            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            // dbtemplate together with dbname selects the template path
            String dbtmplopt = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
            String dbname = argsMap.get(GridHomeOption.DBNAME.toString());
            String expName = null;
            boolean remtmplPath = false;
            if ((dbtmplopt != null) && (dbname != null)) {
                Trace.out("dbtemplate option is " + dbtmplopt);
                Trace.out("dbname option is " + dbname);
                remtmplPath = true;
            }
            if (remtmplPath) {
                Trace.out("setting template path image  as export name");
                String[] tmpArray = dbtmplopt.split(":");
                expName = getInternalName(tmpArray[0], true);

            }
            else {
                expName = getInternalName(wcName, false);
            }
            wcfact.fetchWorkingCopy(wcName);
            try {
                HANFSFactory nfsfact = HANFSFactory.getInstance();
                ExportFS expfs = nfsfact.getExportFS(expName);
                isExportfsExist = true;

                // Stop the export file system.
                Trace.out("PLSNR: Stopping export file system...");
                writeMessage(plsnr, m_msgBndl.getMessage("1171", false));
                expfs.stop(force);
                Trace.out("PLSNR: Export file system stopped.");
            } catch (NotExistsException e) {
                Trace.out("NotExistsException:  " + e.getMessage());
            } catch (AlreadyStoppedException e) {
                Trace.out("AlreadyStoppedException:  " + e.getMessage());
            }

            if (isExportfsExist) {
                SuperUserCmd sCmd = new SuperUserCmd();
                // Using super user wrapper to remove export file system.
                Trace.out("PLSNR: Removing export file system...");
                writeMessage(plsnr, m_msgBndl.getMessage("1172", false));
                sCmd.submit("GH_RemoveExportFS", new String[] { "-name",
                        expName });
                Trace.out("PLSNR: Export file system removed.");
            }
            if (!remtmplPath) {
                Trace.out("PLSNR: Removing storage for working copy...");
                writeMessage(plsnr, m_msgBndl.getMessage("1173", false));
                removeStorageForWC(params, args);
                Trace.out("PLSNR: Storage removed.");
            }
            else {
                // A template option of the form "image:..." means a snapshot
                // of the template image was made; delete that snapshot.
                if (dbtmplopt.contains(":")) {
                    String client = argsMap.get(GridHomeOption.CLIENT
                            .toString());
                    if (client == null) {
                        client = paramsMap
                                .get(InternalParameter.CLUSTERNAME.toString());
                    }
                    String snapName = client + dbname;
                    String[] tmpArray = dbtmplopt.split(":");
                    String imgName = tmpArray[0];
                    ImageFactory ifact = ImageFactory
                            .getInstance(m_repository);
                    Image dbtmplImage = ifact.fetchImage(imgName);

                    AsmClusterFileSystem acfs = findACFS(dbtmplImage
                            .getHomePath());
                    Trace.out("Deleting snapshot for db template image "
                            + snapName);
                    writeMessage(plsnr, m_msgBndl.getMessage("1291", false,
                            new Object[] { snapName }));
                    deleteSnapShot(acfs, snapName);
                    Trace.out("Snapshot deleted.");
                }
            }
            return GridHomeActionResult.genSuccessOutput(new String[] {});

        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    List<WorkingCopy> getWorkingCopyForImage(Image image)
            throws WorkingCopyException, RepositoryException, ImageException {
        WorkingCopyFactory wcFact = WorkingCopyFactory
                .getInstance(m_repository);
        List<WorkingCopy> wclist = wcFact.fetchAllWorkingCopies();
        List<WorkingCopy> newlist = new ArrayList<WorkingCopy>();
        for (WorkingCopy wc : wclist) {
            if (wc.getImageName().equals(image.getImageName())) {
                newlist.add(wc);
            }
        }
        return newlist;
    }

    public String configWorkingCopy(String params, String args)
            throws GHException {
        // Process the arguments.
        Map<String, String> argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());
            // exception occurs here, return
            // genExceputionOutput.
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }
        try {
            // Process the parameters.
            Map<String, String> paramsMap = processParameters(params);
            String userName = paramsMap
                    .get(InternalParameter.USERNAME.toString());
            String clusterName = paramsMap
                    .get(InternalParameter.CLUSTERNAME.toString());
            getPListener(paramsMap);

            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

            boolean isAllow = false;
            OperationAccess opAcc = new OperationAccess(m_repository);
            if (wcName != null) {
                WorkingCopyFactory wcfact = WorkingCopyFactory
                        .getInstance(m_repository);
                WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                isAllow = opAcc.allowOperation(
                        OperationAccess.OperationType.CONFIG_WC, userName,
                        clusterName, argsMap, HolderType.WORKINGCOPY,
                        wc.getACEList());
            }
            else {
                isAllow = opAcc.allowOperation(
                        OperationAccess.OperationType.CONFIG_WC, userName,
                        clusterName, argsMap);
            }
            if (isAllow == false) {
                String status = GridHomeActionResult
                        .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput(
                        "PrGo", "1048", true,
                        new String[] { userName });
                return status + output;
            }

            String imgName = argsMap.get(GridHomeOption.IMAGE.toString());

            String clientName = argsMap.get(GridHomeOption.CLIENT.toString());

            if (clientName != null) {
                SiteFactory sfact = SiteFactory.getInstance(m_repository);
                sfact.fetchSite(clientName);
            }

            if (wcName == null) {
                if (imgName == null && clientName == null) {
                    return listWorkingCopy(clusterName);
                }
                else if (clientName == null) {
                    return listWorkingCopyForImage(imgName);
                }
                else if (imgName == null) {
                    return listWorkingCopyForClient(clientName);
                }
                else {
                    return listWorkingCopyForImageAndClient(imgName, clientName);
                }
            }
            else {
                String dbNames = paramsMap
                        .get(InternalParameter.DB_NAMES.toString());
                String patches = paramsMap
                        .get(InternalParameter.ID_PATCHES.toString());
                return findWorkingCopy(clusterName, wcName, dbNames, patches);
            }

        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String findWorkingCopy(String clusterName, String wcName,
            String dbNames, String patches) {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory
                    .getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            StringBuilder retVal = new StringBuilder(
                    GridHomeActionResult.genSuccessOutput(new String[] {}));
            retVal.append(outputWorkingCopy(wc, dbNames, patches));
            return retVal.toString();
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private StringBuilder outputWorkingCopy(WorkingCopy wc, String dbNames,
            String patches) throws ACEException, EntityNotExistsException,
            ImageException, RepositoryException, WorkingCopyException {
        StringBuilder retVal = new StringBuilder(GridHomeActionResult
                .generateOutput("PrGo", "1023", false,
                        new String[] { wc.getWorkingCopyName() }));

        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1012", false, new String[] { wc.getImageName() }));
        try {
            retVal.append(GridHomeActionResult
                    .generateOutput("PrGo", "1089", false,
                            new String[] { wc.getOwner() != null ? wc
                                    .getOwner().getUserName() : null }));
        } catch (OSUserException e) {
            Trace.out("OSUserException:  " + e.getMessage());
            StringBuilder result = new StringBuilder(GridHomeActionResult
                    .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
            result.append(GridHomeActionResult.generateOutput("PrGo",
                    "1091", true, new String[] { wc.getWorkingCopyName() }));
            return result;
        }
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1013", false, new String[] { wc.getSiteName() }));

        List<ACE> acelist = wc.getACEList();
        for (ACE ace : acelist) {
            String aceStr = ace.toString();
            String acePriv = aceStr
                    .substring(0, aceStr.lastIndexOf(":"));
            Trace.out("CONFI WC: ACE String without privs is..." + acePriv);
            retVal.append(GridHomeActionResult.generateOutput("PrGo",
                    "1086", false, new String[] { acePriv }));
        }

        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1016", false, new String[] { wc.getHomePath() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1063", false, new String[] { wc.getOBase() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1230", false,
                new String[] { wc.getStorageType().toString() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1155", false, new String[] { dbNames != null
                        && !dbNames.equals("") ? dbNames.substring(1,
                        dbNames.length() - 1) : "" }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1295", false, new String[] { patches }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1154", false,
                new String[] { wc.isComplete() ? "TRUE" : "FALSE" }));
        return retVal;
    }

    private String listWorkingCopy(String clusterName) throws GHException {
        try {
            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact.fetchAllWorkingCopies();
            if (wcList.size() == 0) {
                return GridHomeActionResult
                        .genSuccessOutput(new String[] { m_msgBndl.getMessage(
                                "1026", false) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    Trace.out("Working copy name = "
                            + wc.getWorkingCopyName());
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForImage(String imageName)
            throws GHException {
        try {
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image image = ifact.fetchImage(imageName);

            List<WorkingCopy> wcList = getWorkingCopyForImage(image);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1102", false, new Object[] { imageName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForClient(String clientName)
            throws GHException {
        try {
            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact
                    .fetchWorkingCopiesByClient(clientName);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1278", false, new Object[] { clientName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForImageAndClient(String imageName,
            String clientName) throws GHException {
        try {
            ImageFactory imgFact = ImageFactory.getInstance(m_repository);
            imgFact.fetchImage(imageName);

            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact
                    .fetchWorkingCopiesByImageAndClient(imageName, clientName);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1279", false, new Object[] { imageName,
                                clientName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    public WorkingCopy getWorkingCopy(String wcName)
            throws WorkingCopyException, RepositoryException,
            EntityNotExistsException {
        WorkingCopyFactory wcfact = WorkingCopyFactory
                .getInstance(m_repository);
        return wcfact.fetchWorkingCopy(wcName);
    }

    public Image getImage(String wcName) throws WorkingCopyException,
            RepositoryException, EntityNotExistsException, ImageException {
        WorkingCopyFactory wcfact = WorkingCopyFactory
                .getInstance(m_repository);
        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
        String imgName = wc.getImageName();

        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        return ifact.fetchImage(imgName);
    }

	// Add Working Copy command
	public String addWorkingCopy(String p_params, String p_args) {
		try {
			Map<String, String> paramsMap = processParameters(p_params);
			String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
					.toString());
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			Trace.out("AddWorkingCopy args: " + p_args);
			Map<String, String> argsMap = processArgs(p_args);
			// When no client option is given, the command acts for the calling cluster, whose name
			// comes from the internal parameters.
			String client = argsMap.get(GridHomeOption.CLIENT.toString());
			if (client == null)
				client = clusterName;
			// The site record supplies the subnet that is later passed as the export's client
			// subnet and used to derive the export options.
			Site site = sfact.fetchSite(client);
			String subnet = site.getSubnet();
			ProgressListener plsnr = this.getPListener(paramsMap);
			String ckptName = null;

			WorkingCopyFactory.getInstance(this.getRepository());
			String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
			// Add the storage
			Trace.out("PLSNR: Adding storage for workingcopy...");
			this.writeMessage(plsnr, m_msgBndl.getMessage("1187", false));
			// Storage is created first because every later step reads paths from the returned
			// working copy; this call receives the raw strings, not the parsed maps.
			WorkingCopy wc = this.addStorageForWC(p_params, p_args);
			Trace.out("PLSNR: Storage added for workingcopy.");

			// Captured once and used both to skip the NFS steps and to build the result.
			boolean localFSExist = wc.isClientOnACFS();

			String haName = null;
			// For local WC nfs operation is not required.
			if (!localFSExist) {
				HANFSFactory nfsFact = HANFSFactory.getInstance();

				List<HAVIP> haVips = nfsFact.getHAVIPs();

				// Picks one HAVIP uniformly; with three HAVIPs, nextInt(3) yields 0, 1 or 2.
				int randnum = new Random().nextInt(haVips.size());

				Trace.out("random number for vip = " + randnum);
				HAVIP havip = haVips.get(randnum);

				SuperUserCmd sCmd = new SuperUserCmd();

				String expopt = this.getExportOption(subnet);

				// Add exportFS
				Trace.out("PLSNR: Adding the exportfs...");
				Trace.out("AddWorkingCopy Subnet: " + subnet);
				Trace.out("PLSNR: Adding the export file system for "
						+ wc.getWorkingCopyName() + "...");
				this.writeMessage(plsnr, m_msgBndl.getMessage("_011", false,
						new Object[] { wc.getWorkingCopyName() }));

				ckptName = GHOperationType.WC_ADD.GH_WC_ADDEXP.toString();
				// Each step follows the same pattern: write a start checkpoint, then perform the
				// step only when readGHCheckpoint does not report "TRUE". The success checkpoint
				// is written only after the step finishes, so a run that failed midway repeats
				// that step on the next attempt, while completed steps are skipped.
				m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
						GHCheckPointState.CKPTSTART, true);
				if (!m_BcOp.readGHCheckpoint(p_params, p_args, ckptName)
						.equals("TRUE")) {
					String cmd = "addexportfs";

					// Arguments go to the helper in this order: command, HAVIP name, internal
					// export name, server path, subnet, export options and a fixed tag. The same
					// internal name is used later to look up and start the export, so both calls
					// must build it the same way.
					String[] exportArgs = new String[] { cmd,
							havip.getUserAssignedName(),
							getInternalName(wcName, false), wc.getServerPath(),
							subnet, expopt, "GH_EXPORT" };

					Trace.out("Add ExportFS Command is ..." + cmd);

					sCmd.submit("GH_SRVMHELPER", exportArgs);

					Trace.out("PLSNR: ExportFS added.");
					m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
							GHCheckPointState.CKPTSUC, false);
				} else {
					Trace.out("Add exportfs for working copy already performed");
				}

				// start export filesystem
				ckptName = GHOperationType.WC_ADD.GH_WC_STREXP.toString();
				m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
						GHCheckPointState.CKPTSTART, true);
				// Starting must come after adding, because the export is looked up by the internal
				// name registered in the previous step.
				if (!m_BcOp.readGHCheckpoint(p_params, p_args, ckptName)
						.equals("TRUE")) {
					Trace.out("PLSNR: Starting exportFS...");
					this.writeMessage(plsnr, m_msgBndl.getMessage("_012",
							false));
					ExportFS exportFS = nfsFact
							.getExportFS(getInternalName(wcName, false));

					// The start command is submitted only if the export is not already running, so
					// a rerun after a partial start does not submit it again.
					if (!exportFS.isRunning()) {
						sCmd.submit("GH_StartExportFS", new String[] { "-name",
								getInternalName(wcName, false) }, plsnr);
					}

					Trace.out("PLSNR: ExportFS started.");
					m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
							GHCheckPointState.CKPTSUC, false);
				} else {
					Trace.out("Start exportfs for working copy already performed");
				}

				// The HAVIP address is known only on the NFS path; for a client on ACFS haName
				// stays null, and string concatenation then yields "havipname=null".
				haName = havip.address().getHostAddress();
			}
			// Fields that do not apply are emitted as empty strings rather than left out, so the
			// array always has six entries; the local disk group, volume and flag appear only when
			// the client is on ACFS.
			return GridHomeActionResult
					.genSuccessRetValue(new String[] {
							"havipname=" + haName,
							"expPath=" + wc.getServerPath(),
							wc.getMntPath() != null ? "mntPath="
									+ wc.getMntPath() : "",
							wc.isClientOnACFS() ? "localDG="
									+ wc.getClientDiskGroup() : "",
							wc.isClientOnACFS() ? "localVol="
									+ wc.getClientVolume() : "",
							wc.isClientOnACFS() ? ("localFSExist=" + (localFSExist ? "TRUE"
									: "FALSE"))
									: "" });
		} catch (WorkingCopyException e) {
			// Every checked failure is handled the same way: it is traced and returned as
			// exception output carrying only its message, so the exception type is not part of the
			// returned string.
			Trace.out("WorkingCopyException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OperationException e) {
			Trace.out("OperationException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (AdminHelperException e) {
			Trace.out("AdminHelperException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (NotExistsException e) {
			Trace.out("NotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (SoftwareModuleException e) {
			Trace.out("SoftwareModuleException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (UtilException e) {
			Trace.out("UtilException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Lists users or roles according to which option is present, checked in a fixed priority:
	 * role, then user, then client, otherwise all users. For example, with both the role and user
	 * options set, only the users holding that role are listed.
	 */
	String configUser(String p_params, String args) {
		Map<String, String> argsMap = null;
		try {
			Trace.out("Going to process arguments");
			// A failure to parse the arguments returns early; the parameters are parsed afterwards
			// without a catch.
			argsMap = this.processArgs(args);
		} catch (InvalidActionArgumentException e) {
			Trace.out("InvalidActionArgumentException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
		String user = argsMap.get(GridHomeOption.USER.toString());
		String client = argsMap.get(GridHomeOption.CLIENT.toString());
		String roleName = argsMap.get(GridHomeOption.ROLE.toString());
		Map<String, String> paramsMap = this.processParameters(p_params);
		String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
				.toString());
		try {
			if (roleName != null) {
				RoleFactory rfact = RoleFactory.getInstance(m_repository);
				Role role = rfact.fetchRole(roleName);
				return fetchUsersHaveRole(role);
			}
			if (user != null) {
				if (client != null)
					return listRolesofClientUser(user, client);
				// Without a client option, the user is looked up under the calling cluster.
				return listRolesofClientUser(user, clusterName);
			}
			if (client != null) {
				SiteFactory sfact = SiteFactory.getInstance(m_repository);
				// The site's name is later matched against the part of each user name after "@".
				Site site = sfact.fetchSite(client);
				return listUsersOfClient(site);
			}
			return listUsers();
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RoleException e) {
			Trace.out("RoleException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
	}

	/**
	 * Lists every repository user, one "1121" line each; an empty repository yields a single
	 * success line with message "1120" instead of an empty list.
	 */
	private String listUsers() {
		try {
			OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
			List<OSUser> allUsers = osfact.fetchAllUsers();
			if (allUsers.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false) });
			// The success header is generated with no entries and the user lines are appended
			// after it, so the result is the header followed by one line per user.
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : allUsers) {
				retVal.append(GridHomeActionResult.generateOutput("PrGo",
						"1121", false, new String[] { user.getUserName() }));
			}

			return retVal.toString();
		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Shared formatter for one user line, used by both the role listing and the client listing so
	 * that they print users identically.
	 */
	private StringBuilder outputUser(OSUser user) throws OSUserException {
		StringBuilder retVal = new StringBuilder(GridHomeActionResult
				.generateOutput("PrGo", "1121", false,
						new String[] { user.getUserName() }));
		return retVal;
	}

	/**
	 * Scans all users and appends those whose role list contains a role with the same name as the
	 * given role, so roles are compared by name, not by identity. A user is appended once for each
	 * matching entry, and if nothing matches, message "1123" with the role name replaces the
	 * header-only output.
	 */
	private String fetchUsersHaveRole(Role role) {
		boolean isUserFound = false;
		try {
			OSUserFactory osf = OSUserFactory.getInstance(m_repository);
			List<OSUser> userList = osf.fetchAllUsers();
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : userList) {
				List<Role> roleList = user.getRoles();
				for (Role r : roleList) {
					if (r.getRoleName().equals(role.getRoleName())) {
						isUserFound = true;
						retVal.append(outputUser(user));
					}
				}
			}
			if (!isUserFound)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1123", false, new Object[] { role.getRoleName() }) });
			return retVal.toString();
		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Formats one role as a "1009" line for listRolesofClientUser.
	 */
	private StringBuilder outputUserRole(Role role) {
		StringBuilder retVal = new StringBuilder(GridHomeActionResult
				.generateOutput("PrGo", "1009", false, new String[] { role
						.getRoleName() }));
		return retVal;

	}

	/**
	 * Builds the repository user ID from the name and cluster via getClientID, fetches that user
	 * and lists its roles. A user with no roles gets message "1124" naming the user and the
	 * cluster; a missing user returns exception output.
	 */
	private String listRolesofClientUser(String userName, String clusterName) {
		OSUser user = null;
		List<Role> roleList = null;
		String userStr = this.getClientID(userName, clusterName);
		try {
			OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
			user = ofact.fetchUser(userStr);
			Trace.out("User already exists in the repository");

			roleList = user.getRoles();
			if (roleList.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1124", false, new Object[] { userName, clusterName }) });
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));

			for (Role role : roleList) {
				retVal.append(this.outputUserRole(role));
			}

			return retVal.toString();
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Selects users by the text after the first "@" in their name: "u1@c1".split("@") gives
	 * ["u1","c1"], which matches site c1. A name without "@" gives one element and is skipped, and
	 * "a@b@c" compares "b". The same "1120" message is returned both when the repository is empty
	 * and when no user belongs to the site.
	 */
	private String listUsersOfClient(Site site) {
		boolean isUsersExist = false;
		String client, userName;
		try {
			client = site.getSiteName();
			OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
			List<OSUser> allUsers = osfact.fetchAllUsers();
			if (allUsers.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false, new Object[] { site.getSiteName() }) });
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : allUsers) {
				userName = user.getUserName();
				String[] uArray = userName.split("@");
				if ((uArray.length > 1) && (uArray[1].equals(client))) {
					isUsersExist = true;
					retVal.append(this.outputUser(user));
				}
			}
			if (!isUsersExist)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false, new Object[] { site.getSiteName() }) });

			return retVal.toString();
		} catch (SiteException e) {
			Trace.out("SiteException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OSUserException e) {
			Trace.out("OSUserException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Deletes the user named by the user option, qualified by the client option or else by the
	 * calling cluster. The calling user and cluster, taken from the internal parameters, are
	 * passed on for the access check.
	 */
	String deleteUser(String p_params, String args) {
		Map<String, String> argsMap = null;
		try {
			Trace.out("Going to process arguments");
			argsMap = this.processArgs(args);
		} catch (InvalidActionArgumentException e) {
			Trace.out("InvalidActionArgumentException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
		String user = argsMap.get(GridHomeOption.USER.toString());
		String client = argsMap.get(GridHomeOption.CLIENT.toString());
		Map<String, String> paramsMap = this.processParameters(p_params);
		String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
				.toString());
		String userExec = paramsMap.get(InternalParameter.USERNAME.toString());
		try {
			if (client != null) {
				Trace.out("Option client it is set");
				SiteFactory sfact = SiteFactory.getInstance(m_repository);
				// The site is fetched only to confirm that it exists; a failed lookup lands in the
				// catch blocks below and nothing is deleted.
				sfact.fetchSite(client);
				return valAndDelUser(user, client, userExec, clusterName,
						argsMap);
			}
			return valAndDelUser(user, clusterName, userExec, clusterName,
					argsMap);
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ImageException e) {
			Trace.out("ImageException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ImageSeriesException e) {
			Trace.out("ImageSeriesException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (WorkingCopyException e) {
			Trace.out("WorkingCopyException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OperationException e) {
			Trace.out("OperationException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ACEException e) {
			Trace.out("ACEException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
	}

	/**
	 * Checks run in a fixed order, and each refusal returns before anything changes: access check,
	 * then built-in user, then owned working copies. Only after all three pass are the user's
	 * objects reassigned and the user removed, so a refusal leaves the repository untouched.
	 */
	private String valAndDelUser(String user, String client, String userExec,
			String clientExec, Map<String, String> argsMap)
			throws ImageException, ImageSeriesException,
			WorkingCopyException, OSUserException, RepositoryException,
			EntityNotExistsException, OperationException, ACEException {
		String userName = getClientID(user, client);
		// The access check concerns the caller, not the target user: userExec and clientExec
		// identify who runs the command, and the refusal message names that caller.
		if (!new OperationAccess(m_repository).allowOperation(
				OperationAccess.OperationType.DELETE_USER, userExec,
				clientExec, argsMap)) {
			String status = GridHomeActionResult
					.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
			String output = GridHomeActionResult.generateOutput("PrGo", "1211",
					true, new String[] { getClientID(userExec, clientExec) });
			return status + output;
		}
		OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
		OSUser userToDelete = osfact.fetchUser(userName);
		// Built-in users cannot be deleted
		if (userToDelete.isBuiltIn()) {
			return GridHomeActionResult.generateStatus(
					GridHomeActionResult.ActionStatus.EXCEPTION)
					+ GridHomeActionResult.generateOutput("PrGo", "1237",
							true, new String[] { userName });
		}

		// A non-empty string means the user still owns working copies; the string goes into
		// message "1212" so the refusal shows which ones block the deletion.
		String ownedWCs = getOwnedWokingCopies(userName);
		if (!ownedWCs.isEmpty()) {
			return GridHomeActionResult.generateStatus(
					GridHomeActionResult.ActionStatus.EXCEPTION)
					+ GridHomeActionResult.generateOutput("PrGo", "1212",
							true, new String[] { userName, ownedWCs });
		}

		OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

		// Hand the user's objects over to the internal pseudo user
		changeToInternalOwner(userName);
		changeToInternalCreator(userName);

		// Deletion comes last so that ownership, creator fields and ACE entries have already been
		// moved off the user name; if a reassignment throws, the user record remains.
		ofact.deleteUser(userName);
		Trace.out("User: " + userName + " deleted");
		return GridHomeActionResult.genSuccessOutput(new String[0]);
	}

	/**
	 * Removes the user from every image's ACE list and makes the internal user the creator of the
	 * images, image series and working copies that the user created. Each changed object is
	 * written back through its factory's update call.
	 */
	private void changeToInternalCreator(String userName)
			throws ImageException, ImageSeriesException, WorkingCopyException,
			ACEException, RepositoryException, OSUserException,
			EntityNotExistsException {
		ImageFactory ifact = ImageFactory.getInstance(m_repository);
		ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
		WorkingCopyFactory wpfact = WorkingCopyFactory
				.getInstance(m_repository);
		// All images are needed for the ACE cleanup, because the user may hold access entries on
		// images created by others; the second list holds only the images the user created.
		List<Image> allImages = ifact.fetchAllImages();

		List<Image> createdImages = ifact.fetchAllImages(userName);
		List<ImageSeries> createdImageSeries = isfact
				.fetchImageSeriesForUser(userName);
		List<WorkingCopy> createdWorkingCopies = wpfact
				.fetchAllWorkingCopies(userName);

		// Get the internal pseudo user
		String internalUserName = this.getInternalUser().getUserName();

		// Remove the user from ACE list
		for (Image i : allImages) {
			List<ACE> aceList = i.getACEList();
			int size = aceList.size();
			// Only the first USER entry with a matching name is removed, and breaking right after
			// the removal also keeps the fixed-size loop from reading past the shortened list. For
			// [GROUP g, USER bob, USER ann], deleting bob removes index 1 and leaves [GROUP g,
			// USER ann].
			for (int j = 0; j < size; j++) {
				ACE ace = aceList.get(j);
				if (ace.getACEType().equals(ACEType.USER)) {
					if (ace.getName().equals(userName)) {
						aceList.remove(j);
						break;
					}
				}

			}
			i.setACEList(aceList);
			// Every image is updated, including those whose ACE list did not change.
			ifact.updateImage(i);
		}
		// Change the image owner
		for (Image i : createdImages) {
			i.setCreator(internalUserName);
			ifact.updateImage(i);
		}
		Trace.out("Changed to %s the Images creator", internalUserName);
		// Change the imageseries owner
		for (ImageSeries is : createdImageSeries) {
			is.setCreator(internalUserName);
			isfact.updateImageSeries(is);
		}
		Trace.out("Changed to %s the ImagesSeries creator", internalUserName);
		// Change the workingcopy owner
		for (WorkingCopy wp : createdWorkingCopies) {
			wp.setCreator(internalUserName);
			wpfact.updateWorkingCopy(wp);
		}
		Trace.out("Changed to %s the WorkingCopies creator", internalUserName);
	}


  /**
   * Create an ImageFactory and fetch any Images with a certain owner. Change
   * their owner to the internal user. Create an ImageSeriesFactory and fetch any
   * ImageSeries with a certain owner. Change their owner to the internal user.
   *
   * @param userName  The current owner of the images and image series
   */
  private void changeToInternalOwner(String userName)
    throws ImageException,
      ImageSeriesException,
      RepositoryException,
      OSUserException,
      EntityNotExistsException,
      ACEException
  {

    List<Image>      ownedImages;
    List<ImageSeries> ownedImageSeries;

    // Both factories work on the same m_repository, so the fetches and updates below go to one
    // store.
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);

    // Both lists are fetched before any owner changes, so the update loops cannot change which
    // objects were selected.
    ownedImages = ifact.fetchImagesByOwner(userName);
    ownedImageSeries = isfact.fetchImageSeriesByOwner(userName);

    // The internal user must already exist; if it does not, EntityNotExistsException is thrown
    // here, before either loop, so nothing has been changed.
    OSUser internalUser = getInternalUser();
    String internalUserName = internalUser.getUserName();

    for (Image i : ownedImages)
    {
      Trace.out("Changing Image %s to %s",
                new Object[]{i.getImageName(), internalUserName});
      // Each image is stored as soon as its owner changes, so a failure part way leaves the
      // earlier images already moved to the internal user.
      i.setOwner(internalUser);
      ifact.updateImage(i);
    }

    for (ImageSeries is : ownedImageSeries)
    {
      Trace.out("Changing ImageSerie %s to %s",
                new Object[]{is.getSeriesName(), internalUserName});
      // Image series are updated one by one in the same way, and only after every image is done.
      is.setOwner(internalUser);
      isfact.updateImageSeries(is);
    }

  }

  /**
   * Returns the names of the working copies owned by userName as one comma-separated string; for
   * example, copies wc1 and wc2 give "wc1,wc2", and no copies give the empty string.
   */
  private String getOwnedWokingCopies(String userName)
    throws WorkingCopyException,
      RepositoryException,
      OSUserException
  {
    WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
    List<WorkingCopy> ownedWorkingCopies = wcfact.fetchWorkingCopiesByOwner(userName);
    StringBuffer result = new StringBuffer();

    if (!ownedWorkingCopies.isEmpty()) {
      for (WorkingCopy wp : ownedWorkingCopies) {
        result.append(wp.getWorkingCopyName() + ",");
      }
      // Drops the trailing comma left by the last append; the isEmpty guard keeps it from running
      // on an empty buffer.
      result.deleteCharAt(result.length() - 1);
    }

    return result.toString();
  }

  /**
   * Fetches the OS user record whose name getClientID returns for "internal-user" and "GHS";
   * EntityNotExistsException propagates if there is none.
   */
  private OSUser getInternalUser()
    throws OSUserException, RepositoryException, EntityNotExistsException
  {     
    String internalUserName = getClientID("internal-user", "GHS");
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
    return ofact.fetchUser(internalUserName);

  }


  /**
   * Get the Progress Listener
   */
  public ProgressListener getPListener(Map<String, String> paramsMap)
  {
    // Stays null when creating the listener fails; writeMessage accepts null and falls back to the
    // trace.
    ProgressListener plsnr = null;
    String plsnrHost = paramsMap.get(InternalParameter.PLSNRHOST.toString());
    // Host and port are read from the internal parameters; the port string is parsed as a decimal
    // integer.
    int plsnrPort = new Integer(paramsMap.get(InternalParameter.PLSNRPORT.toString())).intValue();
    Trace.out("PLSNR: plsnrHost=" + plsnrHost);
    Trace.out("PLSNR: plsnrPort=" + plsnrPort);
    try
    {
      Trace.out("PLSNR: Instantiating ProgressListener object");
      plsnr = CommonFactory.getInstance().
        getProgressListenerClient(plsnrHost, plsnrPort);
    }
    catch(ManageableEntityException mee)
    {
      // The failure is only traced, so the caller gets null instead of an exception.
      Trace.out("PLSNR:Exception while instantiating ProgressListener object, exc=" + mee.getMessage());
    }
    return plsnr;
  }

  /**
   * Write the given message using PListener
   *
   * @param plsnr the ProgressListener object
   * @param msg the message that needs to be written
   */
  public void writeMessage(ProgressListener plsnr, String msg)
  {
    // A null listener comes from a failed getPListener, so the message goes to the trace instead
    // of being dropped.
    if (plsnr != null)
    {
      plsnr.write(msg);
    }
    else
    {
      Trace.out("Progress listener not initialized: Following progress message not written: " + LSEP + msg);
    }
  }


  /**
   * Gate the operation. Check the client version, the management database
   * status, the cluster GUID stored in the repository and whether the
   * cluster's site is enabled.
   *
   * @param params the parameters specified by the caller. The map is
   *     created by the XML thats is passed between the client and the server
   * @param args the arguments specified by the caller. The map is
   *     created by the XML thats is passed between the client and the server
   * @return result as XML
   */
  public String gateOperation(String params, String args)
    throws ClientDisabledException, ClientDisabledCheckException, OperationException
  {
    // Status prefix reused by the early rejections below; each appends its own OUTPUT element to
    // it.
    String exceptStatus =
      GridHomeActionResult.generateStatus (GridHomeActionResult.ActionStatus.EXCEPTION);

    // processParameters turns the params XML into the key/value map read below.
    Map<String, String> paramsMap = processParameters(params);

    try
    {
      String versionStr = paramsMap.get(InternalParameter.VERSION.toString());
      // The parsed version is not kept; the call only rejects, through ConfigurationException, a
      // version string that Version cannot parse.
      Version.getVersion(versionStr);
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException:  " + e.getMessage());
      return exceptStatus + "<OUTPUT>" + e.getMessage() + "</OUTPUT>";
    } 

    try
    {
      DatabaseFactory dbFact = DatabaseFactory.getInstance();
      MgmtDatabase mgmtDB = dbFact.getMgmtDatabase();

      // check if the MGMTDB is up
      if (!mgmtDB.isRunning())
      {
    	 // A stopped management database is rejected with message 1100, without arguments, before
    	 // any repository access.
    	 String output = GridHomeActionResult.generateOutput("PrGo", "1100", true, new String[]{});
         return exceptStatus + output;
      }
    }
    catch (NotExistsException e)
    {
      // A missing management database or a software module failure is returned as the exception
      // text inside OUTPUT.
      Trace.out("NotExistsException:  " + e.getMessage());
      return exceptStatus + "<OUTPUT>" + e.getMessage() + "</OUTPUT>";
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException:  " + e.getMessage());
      return exceptStatus + "<OUTPUT>" + e.getMessage() + "</OUTPUT>";
    }

    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    Trace.out("clusterName = " + clusterName);

    CryptoAlg cAlg = null;
    try
    {
      // The crypto algorithm must be obtainable for the gate to go on; a GridHomeServerException
      // returns genExceptionOutput with its message.
      cAlg = m_ghs.getCryptoAlg();
    }
    catch(GridHomeServerException gse)
    {
      Trace.out("GridHomeServerException:  " + gse.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{gse.getMessage()});
    }

    try
    {
      // Get GUID of the cluster configured in repository
        SiteFactory sfact = SiteFactory.getInstance(m_repository);
    	// An unknown cluster name makes fetchSite throw EntityNotExistsException, which is
    	// answered below with message 1074.
    	Site site = sfact.fetchSite(clusterName);
    	String clusterGUIDRepo = site.getClusterGUID();
        Trace.out("Cluster GUID stored in repository for clusterName " + clusterName + " is " + clusterGUIDRepo);
        // Compare GUIDs only when one is stored in the repository
    	if(null != clusterGUIDRepo && !clusterGUIDRepo.isEmpty())
        {
        	// A client that sends no GUID yields null here, which never equals a stored GUID, so
        	// such a client is rejected whenever the repository holds one.
        	String clusterGUIDClient = paramsMap.get(InternalParameter.CLUSTER_GUID.toString());
            Trace.out("Cluster GUID supplied by clusterName " + clusterName + " is " + clusterGUIDClient);
            if(!clusterGUIDRepo.equals(clusterGUIDClient))
            {
            	Trace.out("THE OPERATION IS NOT ALLOWED as clusterGUID stored in repository does not match with client's clusterGUID");
                // Message 1301 takes the cluster name, the client GUID and the repository GUID, in
                // that order.
                String output = GridHomeActionResult.generateOutput("PrGo", "1301", true, new String[]{clusterName, clusterGUIDClient,
        				clusterGUIDRepo});
                return exceptStatus + output;
            }
        }
        // Reached only when the GUIDs match or none is stored; whether the site is enabled is the
        // last gate and the only way to success output.
        if (site.isEnabled())
        {
            Trace.out("THE OPERATION IS ALLOWED");
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        }
        else
        {
           	// User is not allowed to perform any operations from this cluster
           	Trace.out("THE OPERATION IS NOT ALLOWED");
           	// A disabled site is rejected with message 1073 and the cluster name.
           	String output = GridHomeActionResult.generateOutput("PrGo", "1073", true, new String[]{clusterName});
            return exceptStatus + output;
        }
      
    }
    catch(EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      // All three repository-side failures produce the same output: message 1074 with the cluster
      // name, followed by the exception text.
      return GridHomeActionResult.genExceptionOutput(new String[]{m_msgBndl.getMessage("1074",
        true,
        new Object[]{clusterName}),
          e.getMessage()
        });
    }
    catch(RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{m_msgBndl.getMessage("1074",
        true,
        new Object[]{clusterName}),
          e.getMessage()
        });
    }
    catch(SiteException e)
    {
      Trace.out("SiteException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{m_msgBndl.getMessage("1074",
        true,
        new Object[]{clusterName}),
          e.getMessage()
        });
    }
  }

  /**
   * get the password based on user.
   * @param isEncrypt true if password needs to be encrypted.
   */
  public String getPassword(String client, boolean isEncrypt)
    throws OperationException
  {
    try
    {
      // The secret is fetched first, so a CredentialsException comes before any crypto setup and
      // is wrapped in OperationException.
      CredentialsFactory cfact = CredentialsFactory.getInstance();
      String passwd = cfact.getClientSecret(client);

      // Without encryption, the stored secret is returned unchanged.
      if (!isEncrypt)
        return passwd;


      GridHomeFactory ghFact = GridHomeFactory.getInstance();
      GridHomeClient ghc = ghFact.getGridHomeClient();
      // Encryption uses the algorithm from the grid home client, not the one from m_ghs that
      // gateOperation reads.
      CryptoAlg cAlg = ghc.getCryptoAlg();

      // The stored secret must split on ':' into exactly two parts; "a:b" gives {"a","b"}, while
      // "a:b:c" gives three and "a:" gives one, because split drops trailing empty strings, so
      // both raise message 1153.
      String[] cryptoStr = passwd.split(":");
      if (cryptoStr.length != 2)
      {
        String errmsg = m_msgBndl.getMessage("1153", true);
        throw new OperationException(errmsg);
      }

      CryptoUtil cu = new CryptoUtil();
      // The two parts are passed to encrypt in their stored order, and the resulting bytes are
      // returned hex-encoded by byte2Hex.
      byte[] passArr = cu.encrypt(cAlg, cryptoStr[0], cryptoStr[1]);
      return cu.byte2Hex(passArr);
    }
    catch (CredentialsException e)
    {
      // Each checked failure is wrapped in OperationException, so callers handle a single type.
      throw new OperationException(e);
    }
    catch (CryptoUtilException e)
    {
      throw new OperationException(e);
    }
    catch (NotExistsException e)
    {
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * map a list of roles to a user or list of users.
   *
   * @param maproles the string of role1=user1+user2,role2=user1+user3
   * @param addRoles boolean whether we're adding the roles or removing them
   * @param client ID of client
   * @param creator user performing the map role operation(client ID)
   * @return result of grant roles as XML
   */
  public String mapRoles(String maproles,
                         boolean addRoles,
                         String client,
                         String creator)
  {
    Trace.out("Begin mapRoles");

    // On revoke, the users named in maproles must already exist, so parseMapRoles fetches each
    // one; on grant, a missing user is created further down.
    boolean validateUsers = !addRoles;
    try
    {
      // The format of the maproles variable is a comma separated list of
      // role + "=" + user list where the user list is delimited by a "+". For
      // example, dba=oracle+admin,role2=user1+user2.
      Map<String, List<String>> rolesMap = parseMapRoles(maproles, validateUsers, client);
      // Null means some entry had no user list, as in "dba" or "dba="; it is reported with message
      // 1076 and the whole string.
      if (rolesMap == null)
      {
        String status =
        GridHomeActionResult.generateStatus (GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput("PrGo", "1076", true,  new String[]{maproles});
        return status + output;
      }
      OSUserFactory ufact = OSUserFactory.getInstance(m_repository);
      RoleFactory rfact = RoleFactory.getInstance(m_repository);

      // roleList is cleared and refilled for each user, while userRoles and userObj hold the
      // current user's repository record.
      List<Role> roleList = new ArrayList<Role>();
      List<String> suppliedRoleList = null;
      List<Role> userRoles = null;
      OSUser userObj = null;

      String[] assignedUserStr;

      // When revoking roles, check if users have the roles already
      if (!addRoles)
      {
        List<String> currentRoles;
        StringBuilder availRoles;

        Trace.out("Check that the users have the roles to be removed");

        // Loop through the map and check that all users have the roles described
        // by the map
        for (String user : rolesMap.keySet())
        {
          // getRoleList fetches the user again and returns role names, which are compared with the
          // supplied names by string equality.
          currentRoles = getRoleList(user);
          suppliedRoleList = rolesMap.get(user);

          // Loop through the roles and compare a user's roles described in the
          // map to its current roles
          for (String role : suppliedRoleList)
          {
            Trace.out("Checking if user " + user + " has role " + role);
            if (!currentRoles.contains(role))
            {
              Trace.out("User doesn't have the role");
              Trace.out("Building list of available roles");

              // Build a list of the user's current roles
              availRoles = null;
              // Builds "r1, r2" from the user's current roles; a user with no roles leaves
              // availRoles null, which is sent as "".
              for (String availRole : currentRoles)
              {
                if (availRoles == null)
                {
                  availRoles = new StringBuilder(availRole);
                  continue;
                }

                availRoles.append(", " + availRole);
              }

              // There was a role the user did not have to begin with so return
              // an error giving the name of the user who didn't have the role,
              // the role the user didn't have, and the roles that the user does
              // have.
              Trace.out("Returning error");
              String status =
                GridHomeActionResult.generateStatus (GridHomeActionResult.ActionStatus.EXCEPTION);
              // Message 1081 takes the user, the missing role and the current roles. The check
              // stops at the first missing role, and nothing has been changed yet because this
              // loop runs before any update.
              String output = GridHomeActionResult.generateOutput("PrGo", "1081", true, new String[]{user, role,
                      availRoles == null ? "" : availRoles.toString()});
              return status + output;
            }
          }
        }
      }

      // Split the creator's client ID into user and client
      String[] grantorStr = splitClientID(creator);
      Role granteeRole = null;
      // reuse assignedUserStr for processing client string
      assignedUserStr = null;

      // For each user in the map
      for (String user : rolesMap.keySet())
      {
        Trace.out("Maprole User: " + user);
        suppliedRoleList = rolesMap.get(user);
        roleList.clear();

        // The map key, which is the form getClientID produced in parseMapRoles, is split so that
        // index 0 serves as the user and index 1 as the client.
        assignedUserStr = splitClientID(user);

        boolean userExist = true;
        try 
        {
          // On grant a missing user is expected and sets userExist to false; the roles fetched
          // here are what let a role the user already holds be rejected later.
          userObj = ufact.fetchUser(user);
          userRoles = userObj.getRoles();
        }
        catch (EntityNotExistsException ene)
        {
          Trace.out("mapRoles: EntityNotExistsException: " + ene.getMessage());
          userExist = false;
        }
        for (String role : suppliedRoleList)
        {
          Trace.out("Maprole Role: " + role);
          // An unknown role name makes fetchRole throw, which ends the whole call with exception
          // output.
          granteeRole = rfact.fetchRole(role);
          //
          // Enforce ACL
          //
          // assignedUserStr[0] is user
          // assignedUserStr[1] is the client
          //
          validateUserRole(granteeRole,
                           addRoles,
                           assignedUserStr[0],
                           assignedUserStr[1],
                           grantorStr[0],
                           grantorStr[1]);
          // When granting, validate the assigned user and reject roles the user already has
          if (addRoles) 
          {
            // validateRootUser runs once for each role granted, before the duplicate check.
            validateRootUser(assignedUserStr[0]);
            // Returning here ends the call, but users handled in earlier iterations are already
            // written, because each user is stored at the end of its own iteration and HashMap
            // order decides which ones come first.
            if (userExist && userRoles.contains(granteeRole))
            {
              String status =
                GridHomeActionResult.generateStatus (GridHomeActionResult.ActionStatus.EXCEPTION);
              String output = GridHomeActionResult.generateOutput("PrGo", "1097", true, new String[]{role, user});
              return status + output; 
            }
          }
          // On revoke every listed role is collected without further checks, since ownership was
          // verified before this loop.
          roleList.add(granteeRole);
        }
        if (userExist)
        {
          if (addRoles)
          {
            Trace.out("addRoles = true");
            // An existing user gets the granted roles appended to its current list; on revoke the
            // listed roles are removed from that list instead.
            userRoles.addAll(roleList);
          }
          else
          {
            Trace.out("addRoles = false");
            userRoles.removeAll(roleList);
          }
          Trace.out("Update user");
          // The changed list is set back and the user is written with one update per user.
          userObj.setRoles(userRoles);
          ufact.updateUser(userObj);
        }
        else
        {
          Trace.out("mapRoles: Create user");
          // Reached only on grant, because on revoke parseMapRoles has already fetched each user
          // and thrown if one was missing; the new user holds only the granted roles and records
          // creator.
          userObj = ufact.buildUser(user);
          userObj.setRoles(roleList);
          userObj.setCreator(creator);
          ufact.storeUser(userObj);
        }
      }
    }
    catch (ClusterUtilException e)
    {
      // Each failure type is traced and returned as exception output carrying its message, so
      // mapRoles never throws; changes stored before the failure remain.
      Trace.out("ClusterUtilException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (UtilException e)
    {
      Trace.out("UtilException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (OperationException e)
    {
      Trace.out("OperationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (RoleException e)
    {
      Trace.out("RoleException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (SiteException e)
    {
      Trace.out("SiteException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }
    catch (EntityAlreadyExistsException e)
    {
      Trace.out("EntityAlreadyExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
                                                                  e.getMessage()
      });
    }

    Trace.out("Mapped roles successfully");
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  /**
   * parse the role1=user1+user2 string.
   *
   * @param maproles a comma separated list of role=user1+user2 entries
   * @param valUser boolean whether we're also perform validation check on users
   * @param client ID of client
   * @return a map of users and the list of roles for each user, or null if an
   *     entry has no user list
   */
  private Map<String, List<String>> parseMapRoles(String maproles, boolean valUser, String client)
    throws EntityNotExistsException, RoleException, OSUserException, RepositoryException
  {
    OSUserFactory ufact;
    RoleFactory rfact;
    Trace.out("parseMapRoles maproles: " + maproles);
    // result is a map of users and their new roles
    Map<String, List<String>> rolesMap = new HashMap<String, List<String>>();
    // a list of strings that contain one role and a list of user
    // separated by '+' signs, like dba=oracle+admin
    // Role0=User0+User1,Role1=User0+User2
    String[] roleUsersArr = maproles.split(",");
    // The role factory is created once; a user factory is created only when valUser asks for user
    // validation.
    rfact = RoleFactory.getInstance(m_repository);
    // for each role and user list, split them
    for (String roleUsersInstance : roleUsersArr)
    {
      // roleUsers[0] is the role
      // roleUsers[1] is the user list separated by '+''s
      String[] roleUsers = roleUsersInstance.split("=");

      // Splitting "dba" or "dba=" on '=' leaves one element, and the whole parse returns null;
      // text after a second '=' is ignored, since only indexes 0 and 1 are read.
      if (roleUsers.length == 1)
        return null;

      // The '+' is escaped because split takes a regular expression; "u1+u2" gives {"u1","u2"}.
      String[] users = roleUsers[1].split("\\+");
      // validate if role exists
      rfact.fetchRole(roleUsers[0]);
      // for each user
      for (String user : users)
      {
        // The result of getClientID for this user and the caller's client is both the map key and,
        // when valUser is true, the name that must exist in the repository.
        String username = getClientID(user, client);
        if (valUser) 
        {
          ufact = OSUserFactory.getInstance(m_repository);
          ufact.fetchUser(username);
        }

        // Turns role-to-users into user-to-roles, keeping each role once per user; for example,
        // "dba=u1+u2,ops=u1,dba=u1" gives u1 to [dba, ops] and u2 to [dba], keyed as getClientID
        // returns. Because the map is a HashMap, later loops visit users in no fixed order.
        if (rolesMap.containsKey(username))
        {
          // rolesMap[username] is the list of roles that will apply to user[username]
          if (!rolesMap.get(username).contains(roleUsers[0]))
            rolesMap.get(username).add(roleUsers[0]);
        }
        else
        {
          List<String> rolesList = new ArrayList<String>();
          rolesList.add(roleUsers[0]);
          rolesMap.put(username, rolesList);
        }
      }
    }
    Trace.out("Result: " + rolesMap);
    return rolesMap;
  }

  /**
   * get the list of roles for a user
   *
   * @param user OS username
   * @return a list of the names of the roles that the OS user has
   */
  public List<String> getRoleList(String user)
    throws OSUserException,
           RepositoryException,
           EntityNotExistsException
  {
    // An unknown user raises EntityNotExistsException instead of giving an empty list.
    OSUserFactory ufact = OSUserFactory.getInstance(m_repository);
    List<Role> userRoles = ufact.fetchUser(user).getRoles();
    List<String> roleList = new ArrayList<String>();

    for (Role role : userRoles)
    {
      roleList.add(role.getRoleName());
    }

    return roleList;
  }

  /**
   * get the list of OS users who have a certain role
   *
   * @param role role object
   * @return a list of OS users who have the role
   */
  public List<OSUser> getUsersWithRole(Role role) throws OSUserException,
                                                         RepositoryException,
                                                         EntityNotExistsException,
                                                         OperationException
  {
    // Scans every user in the repository and keeps those whose role list contains the given role,
    // so the cost grows with the number of users and the order follows fetchAllUsers.
    OSUserFactory ufact = OSUserFactory.getInstance(m_repository);
    List<OSUser> users = ufact.fetchAllUsers();
    List<OSUser> result = new ArrayList<OSUser>();

    for (OSUser user : users)
    {
      if (user.getRoles().contains(role))
      {
        result.add(user);
      }
    }

    return result;
  }
  
  /**
   * Measures the directory locally through a ClusterVerification instance built on java.io.tmpdir
   * and the CRS home, and returns the size in kilobytes.
   */
  public int getDirSize(String path) throws
                                  VerificationException,
                                  InvalidPathException,
                                  UtilException,
                                  OperationException,
                                  ResultValuesUnavailableException
  {
      Util utl = new Util();
  
      String crsHome = utl.getCRSHome();
        ClusterVerification cv =
          ClusterVerification.getInstance(System.getProperty("java.io.tmpdir"),
                                          crsHome);
  
    VerificationResult result = cv.getDirSize(path);
  
    if (result.hasResultValues())
    {
        String size  = result.getActualValue().trim();                
        Trace.out("Result value " + size);
    
        // The reported value is in bytes; integer division truncates to whole kilobytes, so "5000"
        // gives 4.
        long sizeBytes = Long.parseLong(size);
               
        return (int)(sizeBytes/1024);
    }

    // When no result value is present, all verification error messages are joined and thrown as a
    // single OperationException.
    List<VerificationError> errorList = result.getErrors();
    List<String>            errorStrList = new ArrayList<String>();

    for (VerificationError error : errorList)
    {
        errorStrList.add(error.getErrorMessage());
    }

    String[] errorString =
        errorStrList.toArray(new String[errorStrList.size()]);

    throw new OperationException(Utils.getString(errorString, "\\n"));

  }
  
  /**
   * Runs the helper's getDirSize command as user on the single given node through SuperUserCmd,
   * and reads the size from the helper's output.
   */
  public int getDirSize(String node, String path, String user) 
          throws OperationException
  {
      try 
      {
          SuperUserCmd sCmd = new SuperUserCmd();
          String cmd = "getDirSize";
          String [] cmdArgs = {cmd, path};
          Trace.out("Command is ..." + cmd);
          Trace.out("command arguments are ..." + Arrays.toString(cmdArgs));
          List<String> nodeList = new ArrayList<String>();
          nodeList.add(node);
          Map<String, AdminResult> result = sCmd.submit(user, 
	                                 	      nodeList, 
		                                      "GH_SRVMHELPER", 
	                            		      cmdArgs);

          // Only the result for node is read, and only the first line of its output.
          String output = (String) result.get(node).getOutput().get(0);
          Trace.out("output = " + output);
          // The size text is taken from between <HLP_OUT> and </HLP_OUT>; for example, "<HLP_OUT>
          // 2048 </HLP_OUT>" gives "2048", which is returned as 2 kilobytes.
          int startIndexOutput = output.indexOf("<HLP_OUT>") + "<HLP_OUT>".length();
          int endIndexOutput = output.indexOf("</HLP_OUT>");
          String dirSizeStr = output.substring(startIndexOutput, endIndexOutput).trim();
          Trace.out("dirSizeStr = " + dirSizeStr);
          long sizeBytes = Long.parseLong(dirSizeStr);
          return (int)(sizeBytes/1024);
      }
      catch ( AdminHelperException e)
      {
          // Helper, lookup and utility failures are each traced and wrapped in OperationException.
          Trace.out("Admin Helper Exception" + e.getMessage());
          throw new OperationException(e);
      }
      catch ( NotExistsException e)
      {
          Trace.out("Not Exist Exception" + e.getMessage());
          throw new OperationException(e);
      }
      catch ( SoftwareModuleException e)
      {
          Trace.out("Software Module Exception" + e.getMessage());
          throw new OperationException(e);
      }
      catch ( UtilException e)
      {
          Trace.out("Util Exception " + e.getMessage());
          throw new OperationException(e);
      }
  }

    /**
     * Starts authentication for the user named in the parameters and returns
     * the auth key of that user.
     * 
     * @param params
     *            Represents parameters on the client that is used by the action
     *            to initialize variables. The user name is taken from them.
     * @param args
     *            Represents args for the action.
     */
    public String authStart(String params, String args) {
        Map<String, String> paramsMap = processParameters(params);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        UserAuthImpl userAuth = new UserAuthImpl();
        UserAuthElem userAuthElem = userAuth.startAuthResponse(userName);
        return userAuthElem.getAuthKey();
    }

    /**
     * Exports db template path to a client and returns the havip address and
     * the template path. This method first finds the list of havips and
     * randomly picks one of them. Then it prepares the parameters such as the
     * export path, the db template image name and the client subnet, creates a
     * snapshot of the template image and exports it.
     * 
     * @param params
     *            parameters required for the export db template path. For ex.
     *            cluster name ...
     * @param args
     *            other actions parameters
     */
    public String exporttmplPath(String params, String args) {
        try {
            Map<String, String> paramsMap = processParameters(params);
            Map<String, String> argsMap = processArgs(args);
            String dbtmplpath = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            Trace.out("exporttmplPath args: " + args);
            String client = argsMap.get(GridHomeOption.CLIENT.toString());
            String subnet = "";
            if (null != client) {
                Site clientSite = sfact.fetchSite(client);
                subnet = clientSite.getSubnet();
            } else {
                Site site = sfact.fetchSite(clusterName);
                subnet = site.getSubnet();
                client = clusterName;
            }
            ProgressListener plsnr = getPListener(paramsMap);
            //pick random HAVIP
            HANFSFactory nfsFact = HANFSFactory.getInstance();
            List<HAVIP> haVips = nfsFact.getHAVIPs();
            int randnum = new Random().nextInt(haVips.size());
            Trace.out("random number for vip = " + randnum);
            HAVIP havip = haVips.get(randnum);
            SuperUserCmd sCmd = new SuperUserCmd();
            String expopt = getExportOption(subnet);
            //export this template image
            String[] tmpArray = dbtmplpath.split(":");
            String imgName = tmpArray[0];
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image dbtmplImage = ifact.fetchImage(imgName);
            String homePath = dbtmplImage.getHomePath();
            AsmClusterFileSystem acfs = findACFS(homePath);
            Trace.out("ACFS file system for the dbtemplate is found.");
            String dbname = argsMap.get(GridHomeOption.DBNAME.toString());
            String snapName = client + dbname;
            //creating a snapshot
            try {
                Trace.out("Creating snapshot for db template " + snapName);
                writeMessage(plsnr, m_msgBndl.getMessage("1292", false, new Object[] { snapName }));
                homePath = createSnapShot(acfs, snapName, null);
                Trace.out("Snapshot created.");
                homePath = homePath + File.separator + "swhome";
                Trace.out("Snapshot create, homepath is: " + homePath);
            } catch (MaxSnapReachedException e) {
                Trace.out("MaxSnapReachedException: " + e.getMessage());
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1290", true,
                        new String[] { imgName });
                return status + output;
            } catch (AlreadyExistsException e) {
                Trace.out("snapshot for db template image already created");
                homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator +
                        snapName + File.separator + "swhome";
            }
            String expName = getInternalName(imgName,true);
            //create ExportFS
            String cmd = "addexportfs";
            String[] exportArgs = { cmd, havip.getUserAssignedName(), expName, homePath, subnet, expopt, "GH_EXPORT" };
            Trace.out("Add ExportFS Command is ..." + cmd);
            try {
                ExportFS expfs = nfsFact.getExportFS(expName);
                if (!expfs.isRunning())
                    sCmd.submit("GH_StartExportFS", new String[] { "-name", expName }, plsnr);
            } catch (NotExistsException e) {
                sCmd.submit("GH_SRVMHELPER", exportArgs);
                //let's start it
                sCmd.submit("GH_StartExportFS", new String[] { "-name", expName }, plsnr);
            }
            Trace.out("PLSNR: ExportFS started.");
            String haName = havip.address().getHostAddress();
            return (GridHomeActionResult.genSuccessRetValue(new String[] { "havipname=" + haName,
                    "tmplPath=" + homePath }));
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    /**
     * Feed templates and templateFileNames to StringBuilder 
     * 
     * @param homePath home whose dbca templates are listed
     *            
     */
    private StringBuilder outputTemplates(String homePath) throws SecurityException {
        String defaultTemplatePath = File.separator +
                "assistants" +
                File.separator +
                "dbca" +
                File.separator + "templates";
        StringBuilder retVal = new StringBuilder();
        StringBuilder seedTemplateFileNames = new StringBuilder();
        StringBuilder noSeedTemplateFileNames = new StringBuilder();

        final String indent = "    ";
        File dir = new File(homePath + defaultTemplatePath);
        Trace.out("template path" + homePath + defaultTemplatePath);
        if (dir.isDirectory()) {
            String[] templateList = dir.list();

            if (templateList.length > 0) {
                for (String templateFileName : templateList) {
                    Trace.out(templateFileName.toString());
                    if (templateFileName.endsWith(".dbc")) {
                        seedTemplateFileNames.append(LSEP + indent + templateFileName.toString());
                    } else if (templateFileName.endsWith(".dbt")) {
                        noSeedTemplateFileNames.append(LSEP + indent + templateFileName.toString());
                    }
                }
            }

            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1168",
                    false, new String[] { seedTemplateFileNames.toString() }));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1169",
                    false, new String[] { noSeedTemplateFileNames.toString() }));
        } else {
            String abPath = dir.getAbsolutePath();
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1170",
                    true, new String[] { abPath }));
        }
        return retVal;
    }

    /**
     * checks if user can perform the requested operation on image/workingcopy
     * 
     * @param params
     *            Represents parameters on the client that is used by the action
     *            to initialize variables.
     * @param args
     *            Represents args for the action.
     * 
     * @param opType
     *            operation type
     * 
     * @param holderType
     *            holdertype - workingcopy/image
     */

    public String validateUserPrivs(String params, String args, String opType, String holderType) throws GHException {
        Map<String, String> paramsMap = processParameters(params);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        Map<String, String> argsMap = null;
        Trace.out("opType:" + opType + "holderType:" + holderType);
        try { 
            argsMap = processArgs(args);
            boolean isAllow = false;
            OperationAccess opAcc = new OperationAccess(m_repository);
            if (holderType != null && opType != null) {
                List<ACE> objACEList = null;
                if (holderType.equals(HolderType.IMAGE.toString())) {
                    String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
                    ImageFactory ifact = ImageFactory.getInstance(getRepository());
                    Image img = ifact.fetchImage(imgName);
                    objACEList = img.getACEList();
                } else if (holderType.equals(HolderType.WORKINGCOPY.toString())) {
                    WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                    String wcName;
                    if (opType.equals(OperationAccess.OperationType.MOVE_DB.toString())) {
                        wcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
                        boolean srcChecked = false;
                        if (wcName != null) {
                            srcChecked = true;
                            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                            objACEList = wc.getACEList();
                            isAllow = opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB_SRC, userName,
                                clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
                        } else {
                            // no source working copy to check
                            isAllow = true;
                        }
                        if (isAllow == true) { // MOVE_DB_SRC passed
                            wcName = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());
                            try {
                                WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                                objACEList = wc.getACEList();
                                isAllow =
                                        opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB_DEST, userName,
                                            clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
                            } catch (EntityNotExistsException e) {
                                // destination working copy is not registered yet, so the source check decides,
                                // or the operation check when there is no source working copy
                                Trace.out("Patched workingcopy does not exist");
                                if (!srcChecked) {
                                    isAllow =
                                            opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB, userName,
                                                clusterName, argsMap);
                                }
                            }
                        }
                    } else {
                        wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
                        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                        objACEList = wc.getACEList();
                    }
                }
                if (!opType.equals(OperationAccess.OperationType.MOVE_DB.toString()))
                    isAllow =
                            opAcc.allowOperation(OperationAccess.OperationType.getEnumMember(opType), userName,
                                clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
            } else {
                isAllow =
                        opAcc.allowOperation(OperationAccess.OperationType.getEnumMember(opType), userName, clusterName,
                            argsMap);
            }
            Trace.out("Operation type " + opType + " is allowed?: " + isAllow);
            if (!isAllow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1211", true, new String[] { userName });
                Trace.out("No privileges for user " + output);
                return status + output;
            }
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (ACEException e) {
            Trace.out("ACEException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (HolderException e) {
            Trace.out("HolderException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        }
        return (GridHomeActionResult.genSuccessOutput(new String[] {}));
    }

    /**
     * This method sets ACE list when working copy is created
     * 
     * @param wcName
     *            workingcopy name
     * @param user
     *            username who is creating the working copy
     * @param creator
     *            creator of the working copy, added when different from user
     */

    public void setACEListOfWC(String wcName, String user, String creator) throws OperationException {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            ACEFactory acefact = ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            ACE ace = acefact.buildACE(user);
            ace.setACEType(ACEType.USER);
            List<Privilege> privs = new ArrayList<Privilege>();
            for (Privilege p : Privilege.values())
                privs.add(p);
            ace.setPrivileges(privs);
            acelist.add(ace);
            if (!creator.equals(user)) {
                Trace.out("Adding creator " + creator + " to the access list");
                ace = acefact.buildACE(creator);
                ace.setACEType(ACEType.USER);
                ace.setPrivileges(privs);
                acelist.add(ace);
            }
            // add workingcopy admin to ACE list
            ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
            ace.setACEType(ACEType.ROLE);
            ace.setPrivileges(privs);
            acelist.add(ace);
            Trace.out("Updating ACEList of workingcopy " + wcName);
            wc.setACEList(acelist);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e2) {
            throw new OperationException(e2);
        } catch (WorkingCopyException e2) {
            throw new OperationException(e2);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }

    /**
     * This method sets the owner of a working copy
     * 
     * @param wcName
     *            working copy name
     * @param user
     *            username who is set as owner of the working copy
     */

    public void setOwnerOfWC(String wcName, String user) throws OperationException {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
            OSUser owner = null;
            try {
                owner = ofact.fetchUser(user);
                Trace.out("User already exists in the repository");
            } catch (EntityNotExistsException ene) {
                owner = ofact.buildUser(user);
                owner.setCreator(user);
                try {
                    ofact.storeUser(owner);
                } catch (EntityAlreadyExistsException aee) {
                    // should not come here as we do a fetch of user before adding to the
                    // repository.
                    Trace.out("User already stored in the repository. Not an error");
                }
            }
            Trace.out("Set the owner to " + user);
            wc.setOwner(owner);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e2) {
            throw new OperationException(e2);
        } catch (OSUserException e2) {
            throw new OperationException(e2);
        } catch (WorkingCopyException e2) {
            throw new OperationException(e2);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }

    /**
     * gets acfs home path given the local directory and image and working copy
     * names
     * 
     * @param storagePath
     *            local mount point directory
     * 
     * @param imgName
     *            image name
     * 
     * @param wcName
     *            working copy name
     */

    static String getACFSHomePath(String storagePath, String imgName, String wcName) {
        String imagePath = storagePath + File.separator + "images";
        String acfsMtPath = imagePath + File.separator + getInternalName(imgName,true);
        String homePath =
                acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH + File.separator +
                        getInternalName(wcName,false) + File.separator + "swhome";
        Trace.out("local acfs homePath = " + homePath);
        return homePath;
    }

    /**
     * parse output string
     * 
     * @param output
     *            output string to parse
     */
    private String parseOutput(String output) {
        int startIndexOutput = output.indexOf("<HLP_OUT>") + "<HLP_OUT>".length();
        int endIndexOutput = output.indexOf("</HLP_OUT>");
        return output.substring(startIndexOutput, endIndexOutput).trim();
    }

    /*
     * return list of patches for a homepath for an image
     */
    public List<String> getIdPatchesImage(String homePath, Version dbVersion, String homeOwner)
            throws SoftwareHomeException {
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String patches = dbImpl.getIdPatches(homePath, dbVersion, homeOwner, true);
        return Arrays.asList(patches.split(","));
    }

    /*
     * return list of bugnumbers for a homepath for an image
     */
    public List<String> getBugNumbersImage(String homePath, Version dbVersion, String homeOwner)
            throws SoftwareHomeException {
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String bugNumbers = dbImpl.getBugNumbers(homePath, dbVersion, homeOwner, true);
        return Arrays.asList(bugNumbers.split(","));
    }
}
