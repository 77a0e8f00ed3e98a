/*
 * Server-side helpers shared by grid home operations. They gate a client request, read and
 * optionally encrypt client secrets, map roles to OS users, move repository images to the internal
 * user, list working copies, relay progress messages and measure directory sizes. Most methods
 * reach the repository in m_repository through the image, site, role and user factories, and
 * report through GridHomeActionResult XML strings instead of throwing. gateOperation checks, in
 * order, the client version, the management database, the crypto algorithm and then the cluster's
 * site. mapRoles first parses its role string with parseMapRoles, checks on revoke that each user
 * holds each role, and then updates or creates users. Directory sizes come either from
 * ClusterVerification locally or from a helper command run on a node.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.MgmtDatabase;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.CryptoAlg;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.CryptoUtilException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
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
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * Every factory lookup below passes m_repository, so it must hold a repository before any such
 * method runs; m_ghs and m_msgBndl must likewise be set before gateOperation, getPassword or the
 * message lookups use them.
 */
public class ServerCommon
{
  /**
   * Turns message codes such as 1074 and 1153 into text for gateOperation and getPassword.
   */
  private MessageBundle m_msgBndl;
  /**
   * Repository handed to every factory; it starts null.
   */
  private Repository    m_repository = null;
  /**
   * Grid home server, asked only for its crypto algorithm in gateOperation.
   */
  private GridHomeServer m_ghs;
  /**
   * Platform line separator, used to put an unsent progress message on its own line in the trace.
   */
  private static final String LSEP = System.getProperty("line.separator");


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
      String passStr = cu.byte2Hex(passArr);
      return passStr;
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
          int dirSize = (int)(sizeBytes/1024);
          return dirSize;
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
}
