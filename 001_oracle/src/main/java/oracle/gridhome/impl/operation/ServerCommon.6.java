/*
 * Answers image requests against a repository: it shows one image's details or a filtered list of
 * image names, moves an image to a new state while rebuilding its ACE list, and grants a user or
 * role visibility on an image. Each public method runs in the same order: parse the argument
 * string, parse the caller parameters to get user and cluster, check access with OperationAccess,
 * then read or update images through ImageFactory. When an image is named, its current ACE list is
 * part of the access check. Failures are never thrown out. Every path returns one output string
 * built with GridHomeActionResult, and each checked exception is logged through Trace and turned
 * into exception output carrying its message.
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
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon
{
  /**
   * Supplies the text for messages 1025, 1311, 1312 and 1019, which are looked up here instead of
   * being built through generateOutput.
   */
  private MessageBundle m_msgBndl;    // gh message bundle for gh message
  /**
   * Passed to ImageFactory, SiteFactory, ACEFactory and OperationAccess on every call, so all
   * reads and the single write in promoteImage go through it.
   */
  private Repository m_repository = null;
 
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

      String retVal = GridHomeActionResult.genExceptionOutput(new String[]{"NOT IMPLEMENTED"});
      return retVal; 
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

}
