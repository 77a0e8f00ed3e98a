/*
 * Declares the full set of container operations, covering disk groups, roles, images, series,
 * working copies, databases, clients, users and server configuration. Each call takes clientData
 * and operationId and answers with a string. Failures surface only as GHException, apart from
 * authStart and cancelOperation, which declare none. Names and arity mirror GHOperation, whose
 * versions throw Exception instead. A class implementing both must give each method a throws
 * clause that both declarations allow.
 */
package oracle.gridhome.operation;

import oracle.gridhome.container.GHException;

/**
 * Interface definition for Operation Methods on the 
 * GridHome Container.
 */

public interface GHOperationCommon
{
  /**
   * This is the single call with no arguments; every other method here needs both strings.
   */
  public String serverVersion() throws GHException;
  /**
   * Each of these takes clientData first and operationId second. Both are plain strings, so
   * swapping them still compiles, and the caller must keep the order.
   */
  public String addDiskGroup(String clientData, String operationId) throws GHException;
  public String removeDiskGroup(String clientData, String operationId) throws GHException;
  public String addRole(String clientData, String operationId) throws GHException;
  public String configRole(String clientData, String operationId) throws GHException;
  public String deleteRole(String clientData, String operationId) throws GHException;
  public String grantRole(String clientData, String operationId) throws GHException;
  public String revokeRole(String clientData, String operationId) throws GHException;
  public String addImage(String clientData, String operationId) throws GHException;
  public String importIntoImage(String clientData, String operationId) throws GHException;
  public String deleteImage(String clientData, String operationId) throws GHException;
  public String configImage(String clientData, String operationId) throws GHException;
  public String exportFromImage(String clientData, String operationId) throws GHException;
  public String promoteImage(String clientData, String operationId) throws GHException;
  public String addImageVisibility(String clientData, String operationId) throws GHException;
  public String delImageVisibility(String clientData, String operationId) throws GHException;
  public String modifyImage(String clientData, String operationId) throws GHException;
  public String addSeries(String clientData, String operationId) throws GHException;
  public String insertImageIntoSeries(String clientData, String operationId) throws GHException;
  public String deleteSeries(String clientData, String operationId) throws GHException;
  public String deleteImageFromSeries(String clientData, String operationId) throws GHException;
  public String configSeries(String clientData, String operationId) throws GHException;
  public String subscribeSeries(String clientData, String operationId) throws GHException;
  public String unsubscribeSeries(String clientData, String operationId) throws GHException;
  public String addWorkingCopy(String clientData, String operationId) throws GHException;
  public String patchWorkingCopy(String clientData, String operationId) throws GHException;
  public String addDatabase(String clientData, String operationId) throws GHException;
  public String deleteDatabase(String clientData, String operationId) throws GHException;
  public String moveDatabase(String clientData, String operationId) throws GHException;
  public String deleteWorkingCopy(String clientData, String operationId) throws GHException;
  public String configWorkingCopy(String clientData, String operationId) throws GHException;
  public String exportWorkingCopy(String clientData, String operationId) throws GHException;
  public String moveWorkingCopy(String clientData, String operationId) throws GHException;
  public String promoteWorkingCopy(String clientData, String operationId) throws GHException;
  public String configServer(String clientData, String operationId) throws GHException;

  public String addClient(String clientData, String operationId) throws GHException;
  public String exportClient(String clientData, String operationId) throws GHException;
  public String deleteClient(String clientData, String operationId) throws GHException;
  public String configClient(String clientData, String operationId) throws GHException;
  public String modifyClient(String clientData, String operationId) throws GHException;
  public String configUser(String clientData, String operationId) throws GHException;
  public String deleteUser(String clientData, String operationId) throws GHException;
  /**
   * Breaks the pattern: its two strings are named tdoData and fsiData. Like cancelOperation, it
   * declares no checked exception, so implementations may throw only unchecked ones.
   */
  public String authStart(String tdoData, String fsiData);
  /**
   * The second argument is named wcName here, not operationId, so callers go by position.
   */
  public String cancelOperation(String clientData, String wcName);
}
