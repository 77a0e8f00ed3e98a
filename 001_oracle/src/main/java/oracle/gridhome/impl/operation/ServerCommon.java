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
    String[] userArr = userName.split("@");
    return userArr;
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
}
