/*
 * Handles grant-role, revoke-role and client-display requests. Each public entry point parses the
 * args string into an option map and the params string into a map that identifies the caller. It
 * then asks OperationAccess whether the caller may run the operation, and dispatches to a helper
 * that reads or updates roles, OS users and sites through factories bound to m_repository. Checked
 * exceptions are caught at the entry point and turned into a result string from
 * GridHomeActionResult, so callers always get either success output or exception output and never
 * a thrown error. Extra privilege rules for the built-in roles GH_SA and GH_CA are enforced in
 * validateUserRole and grantRoleToRole, on top of the access check.
 */
package oracle.gridhome.impl.operation;
import java.util.List;
import java.util.Map;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The only instance state is the message bundle and the repository. Every request builds fresh
 * factory handles from m_repository, so no per-request state carries over between calls.
 */
public class ServerCommon {

  /**
   * Used to build the localized text of every error reported by message id, such as 1003, 1004,
   * 1058 or 1141; it must be set before any path that reports such an error.
   */
  private MessageBundle m_msgBndl; // Message Bundle
  /**
   * Starts null and is passed to every factory and to OperationAccess, so it must be assigned
   * before any operation runs.
   */
  private Repository m_repository = null;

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
      String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
      return retVal;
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
    String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
    return retVal;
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
      String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
      return retVal;
    }
    // Log exception
    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
    String output = GridHomeActionResult.generateOutput(
              "PrGo",
              "1098",
              true,
              new String[] {role.getRoleName(), userStr});
    return status + output;
  } // end of revokeRoleFromClientUser
 } // Class Ends
