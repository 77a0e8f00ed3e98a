/*
 * Lists the container operations on disk groups, roles, images, series, working copies, databases,
 * clients, users and the server as one flat set of string calls. Apart from serverVersion, every
 * method takes the pair objNam and tdo and answers with a string, so each request and reply
 * travels as text. The set matches GHOperationCommon by name and arity. Only the throws clauses
 * and parameter names differ, so only the position of each argument is fixed by the signature.
 */
package oracle.gridhome.mbean;

/**
 * No method is overloaded, so a method name alone picks a single call. A concrete implementing
 * class must define all forty-four methods.
 */
public interface GHOperation
{
    /**
     * This is the only call with no arguments; every other method needs both strings.
     */
    public String serverVersion() throws Exception;
    /**
     * Declaring Exception lets an implementation pass through any checked failure, and callers
     * must catch or rethrow it. GHOperationCommon narrows the same calls to GHException.
     */
    public String addDiskGroup(String objNam, String tdo) throws Exception;
    public String removeDiskGroup(String objNam, String tdo) throws Exception;
    public String addRole(String objNam, String tdo) throws Exception;
    public String configRole(String objNam, String tdo) throws Exception;
    public String deleteRole(String objNam, String tdo) throws Exception;
    public String grantRole(String objNam, String tdo) throws Exception;
    public String revokeRole(String objNam, String tdo) throws Exception;
    public String addImage(String objNam, String tdo) throws Exception;
    public String importIntoImage(String objNam, String tdo) throws Exception;
    public String deleteImage(String objNam, String tdo) throws Exception;
    public String configImage(String objNam, String tdo) throws Exception;
    public String exportFromImage(String objNam, String tdo) throws Exception;
    public String promoteImage(String objNam, String tdo) throws Exception;
    public String addImageVisibility(String objNam, String tdo) throws Exception;
    public String delImageVisibility(String objNam, String tdo) throws Exception;
    public String modifyImage(String objNam, String tdo) throws Exception;
    public String addSeries(String objNam, String tdo) throws Exception;
    public String insertImageIntoSeries(String objNam, String tdo) throws Exception;
    public String deleteSeries(String objNam, String tdo) throws Exception;
    public String deleteImageFromSeries(String objNam, String tdo) throws Exception;
    public String configSeries(String objNam, String tdo) throws Exception;
    public String subscribeSeries(String objNam, String tdo) throws Exception;
    public String unsubscribeSeries(String objNam, String tdo) throws Exception;
    public String addWorkingCopy(String objNam, String tdo) throws Exception;
    public String addDatabase(String objNam, String tdo) throws Exception;
    public String patchWorkingCopy(String objNam, String tdo) throws Exception;
    public String moveDatabase(String objNam, String tdo) throws Exception;
    public String deleteWorkingCopy(String objNam, String tdo) throws Exception;
    public String deleteDatabase(String objNam, String tdo) throws Exception;
    public String configWorkingCopy(String objNam, String tdo) throws Exception;
    public String exportWorkingCopy(String objNam, String tdo) throws Exception;
    public String moveWorkingCopy(String objNam, String tdo) throws Exception;
    public String promoteWorkingCopy(String objNam, String tdo) throws Exception;
    public String configServer(String objNam, String tdo) throws Exception;
    public String addClient(String objNam, String tdo) throws Exception;
    public String exportClient(String objNam, String tdo) throws Exception;
    public String deleteClient(String objNam, String tdo) throws Exception;
    public String configClient(String objNam, String tdo) throws Exception;
    public String modifyClient(String objNam, String tdo) throws Exception;
    public String configUser(String objNam, String tdo) throws Exception;
    public String deleteUser(String objNam, String tdo) throws Exception;

    /**
     * Unlike the rest, authStart and cancelOperation declare no checked exceptions.
     * Implementations may therefore throw only unchecked ones, and callers need no try block.
     */
    public String authStart(String objNam, String tdo);
    public String cancelOperation(String objNam, String tdo);
}
