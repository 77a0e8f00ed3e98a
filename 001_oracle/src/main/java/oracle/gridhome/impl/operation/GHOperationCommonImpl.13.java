/*
 * Carries out the client-site management actions (delete a client, configure a client, modify a
 * client, delete a user) for a container that runs either as the server (GHS) or as a client
 * (GHC). Every public action first passes its raw params and args through gateOperation, parses
 * the returned status string, and hands that string back unchanged when it does not report
 * success. Past that gate, a GHC container forwards the same params and args to the server through
 * a ServerProxy. A GHS container works directly on the repository through the entity factories and
 * the shared ServerCommon helper. Results always travel as status-plus-output strings built by
 * GridHomeActionResult, and the checked failures caught here become exception output rather than
 * being thrown. The repository, ServerCommon, message bundle and server handle must all be live
 * before any action is called, because the methods dereference them without checks.
 */
package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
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
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class GHOperationCommonImpl implements GHOperationCommon
{
   /**
    * Role of the running container; deleteClient and modifyClient act only as GHS, while
    * configClient and deleteUser forward to the server only as GHC.
    */
   public enum ContainerType
   {
      NONE("NONE"),
      GHS("GHS"),
      GHC("GHC");

      private String m_type;
      /**
       * Matches the text against each constant's label ignoring case, so "ghc" or "Ghc" both give
       * GHC. A text that matches no label, including null (equalsIgnoreCase(null) is false),
       * throws EnumConstNotFoundException with INVALID_PARAM_VALUE carrying the rejected text.
       */
      public static ContainerType getEnumMember(String type) 
                                            throws EnumConstNotFoundException
      {
         for (ContainerType ct : ContainerType.values())
         {
            if (ct.m_type.equalsIgnoreCase(type))
               return ct;
         }
         throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                              new Object[] {type});
      }
      ContainerType(String type) { m_type = type; }
      public String toString() { return m_type; }
   }

   private Repository         m_repository        = null;
   private GridHomeServer     m_ghs;
   private MessageBundle      m_msgBndl;
   /**
    * Defaults to GHS, so until something changes it the server-side repository paths are taken and
    * the proxy-forwarding branches are skipped.
    */
   private ContainerType      m_containerType     = ContainerType.GHS;

   /**
    * Supplies argument and parameter parsing, progress listeners and message writing, and it
    * receives the GHS-side configClient and deleteUser work; it starts null and must be set before
    * any action runs.
    */
   private ServerCommon       m_serverCommon      = null;

   /**
    * Removes a client site from a GHS and strips its traces from the repository. The removal is
    * refused when access is denied, when the site is the GHS itself, or when working copies still
    * point at it. Without the force option, a client that can be reached must also confirm that
    * its GHC is not running. After those checks it cleans up images, image series and OS users,
    * deletes the site, updates the server's client-exists flag and finally drops the stored client
    * credentials.
    */
   @Override
   public String deleteClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         // Parsing the gate's reply can itself fail; that failure is turned into exception output
         // instead of escaping.
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      // Client deletion is done only against the repository on a GHS, so GHC and NONE containers
      // get message 1006.
      if (m_containerType != ContainerType.GHS)
         return GridHomeActionResult.genExceptionOutput(new String[]{
                                         m_msgBndl.getMessage("1006", true)});
      Map<String, String>  argsMap = null;
      try
      {
         argsMap = m_serverCommon.processArgs(args);
      }
      catch (InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      try
      {
         Map<String, String>  paramsMap = m_serverCommon.processParameters(params);
         ProgressListener     plsnr     = m_serverCommon.getPListener(paramsMap);
         // The requesting user and cluster come from the internal params, while the target client
         // and the force flag come from the user-supplied args; both maps feed the access check.
         String usrName = paramsMap.get(InternalParameter.USERNAME.toString());
         String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString()); 
         String forceFlag = argsMap.get(GridHomeOption.FORCE.toString());
         // A denial is reported as an EXCEPTION status followed by PrGo message 1138 naming the
         // requesting user, and nothing has been changed at that point.
         if (!new OperationAccess(m_repository).allowOperation(
                         OperationAccess.OperationType.DELETE_CLIENT, usrName, clusterName, argsMap))
         {
            String status = GridHomeActionResult.generateStatus(
                                       GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1138", true,
                                new String[] {usrName});
            return status+output;
         }
         SiteFactory sfact      = SiteFactory.getInstance(m_repository);
         String client = argsMap.get(GridHomeOption.CLIENT.toString());
         Trace.out("client cluster name = " + client);
         Site site     = sfact.fetchSite(client);
         // The server's own site is registered in the same site table, so it must be excluded
         // explicitly; message 1058 names it.
         if (site.getSiteType() == SiteType.GHS)
         {
            Trace.out("Cannot delete GHS client site");
            return GridHomeActionResult.genExceptionOutput(new String[]{
                           m_msgBndl.getMessage("1058", true, new Object[]{
                                                        client})});
         }
         // Check if the client has any working copy linked to it
         WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
         // Scans every working copy and joins the names bound to this client with commas, for
         // example "wc1,wc2". The StringBuffer stays null when none match, so a non-null buffer
         // alone means deletion must stop.
         List<WorkingCopy>  wclist = wcFact.fetchAllWorkingCopies();
         StringBuffer       sb     = null;
         for (WorkingCopy wc : wclist)
         {
            if (client.equals(wc.getSiteName()))
            {
               if (null == sb)
                  sb = new StringBuffer(wc.getWorkingCopyName());
               else
                  sb.append(","+wc.getWorkingCopyName());
            }
         }
         // Any linked working copy aborts with PrGo 1131, listing the client and the joined names,
         // before any repository change is made.
         if (sb != null)
         {
            String status = GridHomeActionResult.generateStatus(
                                          GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1131", true,
                                   new String[] {client, sb.toString()});
            return status+output;
         }
         // If force flag is not used, call GHC validateGHCNOTRunning first
         if (null == forceFlag)
         {
            ClientProxy proxy = null;
            // If GHC is not accessible for some reason, then assume GHC is down.
            try
            {
               Trace.out("Connecting to GHC...");
               // A connection failure leaves proxy null and is not an error: an unreachable client
               // is treated as already down, and deletion goes on.
               proxy = connectGHC(client);
            }
            catch (OperationException oe)
            {
               Trace.out("Could not connect to client.");
            }
            if (null != proxy)
            {
               // The client receives the caller's original params and args; any non-success reply
               // is returned to the caller as is, which stops the deletion.
               String retValue = proxy.invokeAction(
                                        ClientProxy.ClientMethod.VALIDATE_GHC_NOT_RUNNING.toString(),
                                        new Object[] { params, args },
                                        new String[] {"java.lang.String","java.lang.String"});
               result = new GridHomeActionResult(retValue);
               Trace.out("GHC retval is....."+retValue);
               if (!result.isSuccess())
                  return retValue;
            }
         }
         // Remove client entries from ACL and change owner to internal-user@GHS
         ImageFactory ifact  = ImageFactory.getInstance(m_repository);
         List<Image>  ilist  = ifact.fetchAllImages();
         // For each image, USER entries whose split name has a second element equal to the client
         // are left out of the rebuilt ACL. For example, if splitClientID gives
         // ["scott","clusterA"] and the client is "clusterA", that entry is dropped. Entries of
         // other types, and names that do not split into two or more parts, are kept in their
         // original order.
         for (Image img : ilist)
         {
            boolean      isValidClient = false;
            boolean      updateImage   = false;
            ArrayList<ACE> newACEList  = new ArrayList<ACE>();
            List<ACE>      acelist     = img.getACEList();
            for (ACE ace : acelist)
            {
               if (ace.getACEType() == ACEType.USER)
               {
                  String[] userArr = ServerCommon.splitClientID(ace.getName());
                  if (userArr.length > 1)
                  {
                     if (userArr[1].equals(client))
                     {
                        isValidClient = true;
                        continue;  // client's ACE doesn't get added to newACEList
                     }
                  }
               }
               newACEList.add(ace);
            }
            // The ACL is replaced only when at least one entry was removed, so images without
            // client entries keep their list object untouched.
            if (isValidClient) // update ACL 
            {
               updateImage = true;
               img.setACEList(newACEList);
            }
            OSUser   imgOwner    = img.getOwner();
            String[] imgOwnerArr = ServerCommon.splitClientID(imgOwner.getUserName());
            // Owner and creator are reassigned by the same split-name test; the owner becomes the
            // OSUser from getGHSUser, while the creator is set to the literal internal-user@GHS
            // text.
            if (imgOwnerArr.length > 1)
            {
               if (imgOwnerArr[1].equals(client))
               {
                  updateImage = true;
                  img.setOwner(getGHSUser());
               }
            }
            String   imgCreator    = img.getCreator();
            String[] imgCreatorArr = ServerCommon.splitClientID(imgCreator);
            if (imgCreatorArr.length > 1)
            {
               if (imgCreatorArr[1].equals(client))
               {
                  updateImage = true;
                  img.setCreator("internal-user@GHS");
               }
            }
            // Each changed image is written once, after all three checks, whichever of ACL, owner
            // or creator triggered the change.
            if (updateImage)
               ifact.updateImage(img);
         }
         // Set owner and creator of the client's image series to internal-user@GHS
         ImageSeriesFactory   isfact      = 
                                          ImageSeriesFactory.getInstance(m_repository);
         List<ImageSeries>   iseriesList = isfact.fetchAllImageSeries();
         // Image series carry no ACL, so only owner and creator are moved to the GHS user by the
         // same second-element match used for images.
         for (ImageSeries iseries : iseriesList)
         {
            boolean updateSeries = false;
            String   isOwner    = iseries.getOwner().getUserName();
            String[] isOwnerArr = ServerCommon.splitClientID(isOwner);
            if (isOwnerArr.length > 1)
            {
               if (isOwnerArr[1].equals(client))
               {
                  updateSeries = true;
                  iseries.setOwner(getGHSUser());
               }
            }
            String   isCreator = iseries.getCreator();
            String[] isCreatorArr = ServerCommon.splitClientID(isCreator);
            if (isCreatorArr.length > 1)
            {
               if (isCreatorArr[1].equals(client))
               {
                  updateSeries = true;
                  iseries.setCreator("internal-user@GHS");
               }
            }
            if (updateSeries)
               isfact.updateImageSeries(iseries);
         }
         // Delete all client specific OSUsers from the repository
         OSUserFactory        ofact         = OSUserFactory.getInstance(m_repository);
         List<OSUser>         userList      = ofact.fetchAllUsers();
         List<String>         imgUserToDel  = new ArrayList<String>();
         // Any user whose split name has the client as its second element is deleted. Because
         // ownership was already moved to the GHS user above, no remaining image or series owner
         // refers to these users.
         for (OSUser user : userList)
         {
            String userName = user.getUserName();
            Trace.out("User Name is..."+userName);
            String[] userClientArr = ServerCommon.splitClientID(userName);
            if (userClientArr.length > 1)
            {
               if (userClientArr[1].equals(client))
               {
                  Trace.out("User Name exist..."+userName);
                  ofact.deleteUser(userName);
               }
            }
         }
         Trace.out("client: "+client);
         Trace.out("PLSNR: Deleting site from the repository...");
         // The progress message 1179 goes to the caller's listener before the site row is removed.
         m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1179", false));
         sfact.deleteSite(client);
         Trace.out("PLSNR: Site deleted.");
         // Once the delete leaves a single registered site, taken here to be the GHS's own, the
         // server is told that no client exists. A failure in that call returns exception output
         // even though the site has already been deleted.
         List<Site> siteList = sfact.fetchAllSites();
         try
         {
            if (siteList.size() == 1)
            {
               Trace.out("number of registered sites is one (that is GHS)..");
               m_ghs.setClientExists(false);
            }
         }
         catch (GridHomeServerException e)
         {
            Trace.out("GridHomeServerException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                               new String[]{e.getMessage()});
         }

         /*
          * Make sure to delete credential entry from the wallet after
          * deleting entry from the repository.
          */
         Trace.out("Deleting client credentials from the credential wallet");
         // Credentials are removed only after every repository step has succeeded, so a failure
         // earlier leaves the wallet entry in place.
         CredentialsFactory cfact = CredentialsFactory.getInstance();
         cfact.deleteClientCredentials(client);
         Trace.out("Deleted client credentials from the credential wallet");
         // Success carries an empty message array.
         return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
         Trace.out("RepositoryException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
              new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
         Trace.out("SiteException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (OperationException e)
      {
         Trace.out("OperationException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                 new String[]{e.getMessage()});
      }
      catch (OSUserException e)
      {
         Trace.out("OSUserException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (WorkingCopyException e)
      {
         Trace.out("WorkingCopyException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      catch (ACEException e)
      {
         Trace.out("ACEException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
         Trace.out("ImageException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (ImageSeriesException e)
      {
         Trace.out("ImageSeriesException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (CredentialsException e)
      {
         Trace.out("CredentialsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
   }

   /**
    * Registers or configures a client. On a GHC the request is relayed unchanged to the server as
    * CONFIG_CLIENT, and the server's reply string is returned as is. Any other container type,
    * NONE included, does the work locally through ServerCommon.configClient.
    */
   @Override
   public String configClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }

      // A failed gate reply is returned verbatim, so the caller sees the gate's own status and
      // messages.
      if (!result.isSuccess())
         return ret;

      if (m_containerType == ContainerType.GHC)
      {
         try
         {
            Trace.out("Before calling connect");
            // Connection or invocation failures on the GHC side surface as exception output built
            // from the exception's message.
            ServerProxy  proxy = connect();
            Trace.out("After calling connect");
            String  retVal = proxy.invokeAction(
                ServerProxy.ServerMethod.CONFIG_CLIENT.toString(),
                new Object[] {params, args},
                new String[] {"java.lang.String","java.lang.String"});
            Trace.out("retVal = "+retVal);

            return retVal;
         }
         catch (GridHomeClientException e)
         {
            Trace.out("GridHomeClient Exception: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
         catch (OperationException e)
         {
            Trace.out("Client ConfigRole OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                 new String[]{e.getMessage()});
         }
      }
      return m_serverCommon.configClient(params, args);
   }

   /**
    * Changes an existing client site on a GHS. It can remap roles, set the enabled flag and handle
    * the password option, each only when its option is present, and these run in that order. When
    * none of the three options is given, message 1202 is returned.
    */
   @Override
   public String modifyClient(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      // As with deletion, only a GHS may modify a client, so other containers get message 1006.
      if (m_containerType != ContainerType.GHS) 
         return GridHomeActionResult.genExceptionOutput(new String[]{
                                  m_msgBndl.getMessage("1006", true)});
      Map<String, String>     argsMap  = null;
      try
      {
         Trace.out("Going to process arguments");
         argsMap = m_serverCommon.processArgs(args);
      }
      catch (InvalidActionArgumentException e)
      {
         Trace.out("InvalidActionArgumentException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      String client = argsMap.get(GridHomeOption.CLIENT.toString());
      String maproles = argsMap.get(GridHomeOption.MAPROLES.toString());
      Trace.out("client cluster name = "+client);

      try
      {
         Map<String, String>  paramsMap = m_serverCommon.processParameters(params);
         ProgressListener plsnr        = m_serverCommon.getPListener(paramsMap);
         String           userName     = 
                    paramsMap.get(InternalParameter.USERNAME.toString());
         String  clusterName  = 
                    paramsMap.get(InternalParameter.CLUSTERNAME.toString());
         // A denied MODIFY_CLIENT request returns an EXCEPTION status with PrGo message 1140
         // naming the requesting user, before any site is read.
         if (!new OperationAccess(m_repository).allowOperation(
            OperationAccess.OperationType.MODIFY_CLIENT, userName, clusterName, argsMap))
         {
            String status = GridHomeActionResult.generateStatus(
                                       GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1140", true,
                                new String[] {userName});
            return status+output;
         }
         SiteFactory sfact = SiteFactory.getInstance(m_repository);
         Site        site  = sfact.fetchSite(client);
         // The GHS's own site cannot be modified; the same message 1058 used by deleteClient names
         // it.
         if (site.getSiteType() == SiteType.GHS)
         {
            Trace.out("THE GHS CLUSTER CANNOT BE MODIFIED");
            return GridHomeActionResult.genExceptionOutput(new String[]{
                               m_msgBndl.getMessage("1058", true, new Object[]{
                                                    client})});
         }

         if (maproles != null)
         {
            // Roles are mapped for the target client, with the requester identified by the client
            // ID built from user and cluster. A non-success result is returned at once, so enabled
            // and password changes are skipped.
            ret = m_serverCommon.mapRoles(maproles, true, client,
                                          ServerCommon.getClientID(userName,
                                          clusterName));
            GridHomeActionResult ghr = new GridHomeActionResult(ret);
            if (!ghr.isSuccess())
               return ret;
         }
         String enabled = argsMap.get(GridHomeOption.ENABLED.toString());
         if (enabled != null)
         {
            // Boolean(String) is true only for "true" ignoring case, so "yes" or "1" disables the
            // site rather than failing.
            site.setEnabled(new Boolean(enabled));
            sfact.updateSite(site);
         }
         String chpwFlag=argsMap.get(GridHomeOption.PASSWORD.toString());
         Trace.out("change password flag = "+chpwFlag);
         if (chpwFlag != null)
         {
             // Runs only when the password option is present, and it gets the caller's progress
             // listener for its messages.
             createClientData(client, plsnr);
         }
         // The 1202 check comes after the optional steps; when it fires, none of them has run, so
         // nothing was changed.
         if (maproles == null && enabled == null && chpwFlag == null)
            return GridHomeActionResult.genExceptionOutput(new String[]{
                                    m_msgBndl.getMessage("1202", true)});
         return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
         Trace.out("RepositoryException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
              new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
         Trace.out("SiteException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                        new String[]{e.getMessage()});
      }
      catch (OperationException e)
      {
         Trace.out("OperationException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                    new String[]{e.getMessage()});
      } 
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                         new String[]{e.getMessage()});
      }
   }

   /**
    * Deletes a user. On a GHC, the request is forwarded to the server as DELETE_USER after
    * rejecting a client option; on other containers, ServerCommon.deleteUser handles the unparsed
    * params and args.
    */
   @Override
   public String deleteUser(String params, String args) throws GHException
   {
      String ret = gateOperation(params, args);
      Trace.out("Return value from gateOperation: " + ret);
      GridHomeActionResult result;
      try
      {
         result = new GridHomeActionResult(ret);
      }
      catch (GridHomeActionException e)
      {
         Trace.out("GridHomeActionException: " + e.getMessage());
         return GridHomeActionResult.genExceptionOutput(
                                                     new String[]{e.getMessage()});
      }
      if (!result.isSuccess())
         return ret;
      if (m_containerType == ContainerType.GHC)
      {
         try
         {
            // Check whether client name option annotation is present. 
            // In case present, return error.
            Map<String, String>  argsMap = m_serverCommon.processArgs(args);
            String client = argsMap.get(GridHomeOption.CLIENT.toString());
            // Naming a client is not allowed from a GHC, so its presence yields PrGo message 1213
            // with the option name, and the server is never contacted.
            if (client != null)
            {
                String exceptStatus = GridHomeActionResult.generateStatus(
				       GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1213",
			       true, new String[] {GridHomeOption.CLIENT.toString()});
                return exceptStatus + output;
            }
            Trace.out("Before calling connect");
            ServerProxy  proxy = connect();
            Trace.out("After calling connect");
            // The original params and args strings go to the server unmodified, and its reply is
            // returned as the result.
            String  retVal = proxy.invokeAction(
                ServerProxy.ServerMethod.DELETE_USER.toString(),
                new Object[] {params, args},
                new String[] {"java.lang.String","java.lang.String"});
            Trace.out("retVal = "+retVal);

            return retVal;
         }
         catch (GridHomeClientException e)
         {
            Trace.out("GridHomeClient Exception: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
         catch (OperationException e)
         {
            Trace.out("Client DeleteUser OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                          new String[]{e.getMessage()});
         }
         catch (InvalidActionArgumentException e)
         {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                                                           new String[]{e.getMessage()});
         }
      }
      return m_serverCommon.deleteUser(params, args);
   }
}
