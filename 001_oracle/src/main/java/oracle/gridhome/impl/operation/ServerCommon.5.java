/*
 * Runs the server side of two Grid Home image operations. Import gives an image ACFS storage and
 * an NFS export. Delete removes the export, the storage or snapshot, the series membership, the
 * repository entry and the checkpoint file. Each public entry point takes a params string and an
 * args string, parses them into maps, checks access through OperationAccess, and reports back as a
 * GridHomeActionResult string. importIntoImage first calls addStorageForImage, which sizes the
 * volume with getImageSizeToBeCreated. It then adds and starts the export under checkpoints kept
 * through m_BcOp. Repository work goes through factories built on the shared m_repository, and
 * privileged file system and export commands go through SuperUserCmd.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Groups the image import and delete operations; its only state is the message bundle, repository
 * and checkpoint helper that every call shares.
 */
public class ServerCommon {

    /**
     * Source of the localized progress and error texts; every message looked up below by a numeric
     * or underscore key comes from here.
     */
    private MessageBundle m_msgBndl;

    /**
     * Repository passed to every factory and to OperationAccess; it starts as null and these
     * methods pass it on as is.
     */
    private Repository m_repository = null;

    /**
     * Checkpoint helper: importIntoImage uses its write and read calls to record the start and
     * success of each export step.
     */
    private BaseCommonOperation m_BcOp;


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
           String retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
           return retVal;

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


}
