/*
 * Removes image visibility and creates image series in the repository, and always reports the
 * outcome as a GridHomeActionResult string instead of throwing. The public entry points
 * delImageVisibility and addSeries parse the raw argument and parameter strings, check the
 * caller's permission through OperationAccess, then either hand off to private helpers or build
 * the series directly. Visibility is a READ privilege held in a USER or ROLE access-control entry
 * on an image, and user entries are keyed by the client ID from getClientID(user, cluster), not
 * the bare user name. Every factory and the permission check share the m_repository handle, and
 * each helper saves an edited ACE list back with ImageFactory.updateImage.
 */
package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.container.GHException;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon {

  /**
   * Message bundle used here only to build message 1020 when delImageVisibility gets neither a
   * user nor a role option.
   */
  private MessageBundle m_msgBndl;
  /**
   * Repository handle passed to every factory getInstance call and to OperationAccess, so all
   * reads and writes in this class go through it.
   */
  private Repository m_repository = null;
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
      String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
      return retVal;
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
}
