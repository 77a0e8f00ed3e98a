/*
 * Server-side handlers for image-series commands: add an image to a series, delete a series,
 * remove an image from a series, list series or their images, plus a helper that picks a storage
 * type for a client. Each public handler follows the same order: parse the argument string, read
 * user and cluster names from the parameter string, pass an OperationAccess check, then use the
 * image and series factories built on the shared repository. Failures never leave a public handler
 * as exceptions. Each one comes back as a GridHomeActionResult string: a status followed by PrGo
 * message output, or a success result.
 */
package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.container.GHException;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The only fields are the repository handle and the message bundle. Every handler builds its
 * factories and its OperationAccess from the same repository, so all of them read and write one
 * store.
 */
public class ServerCommon {
    /**
     * Passed to ImageFactory, ImageSeriesFactory, SiteFactory and OperationAccess on every call.
     * Nothing in this class assigns it after construction.
     */
    private Repository              m_repository    = null;
    /**
     * Read only by the final fallback in configSeries.
     */
    private MessageBundle           m_msgBndl;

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
}
