/*
 * Declares the server calls paired with ServerMBean, covering roles, images, series, working
 * copies, checkpoint storage, users and lookups, each returning a string. The checked failure is
 * narrowed to GHException, so other checked exceptions such as ClientDisabledCheckException must
 * be wrapped or handled inside an implementation. Parameter names often differ from ServerMBean's
 * for the same positions, so only argument order links the two.
 */
package oracle.gridhome.operation;

import oracle.gridhome.container.GHException;

/**
 * Interface definition for methods in Server.
 */
public interface ServerOperation
{
  /**
   * Most calls take clientData then operationId, both strings, so reversing them still compiles.
   */
  public String addRoleGHS(String clientData, String operationId) throws GHException;
  public String configRoleGHS(String clientData, String operationId) throws GHException;
  public String configClientGHS(String clientData, String operationId) throws GHException;
  public String configServerGHS(String clientData, String operationId) throws GHException;
  public String deleteRoleGHS(String clientData, String operationId) throws GHException;
  public String grantRoleGHS(String clientData, String operationId) throws GHException;
  public String revokeRoleGHS(String clientData, String operationId) throws GHException;
  public String addImageGHS(String clientData, String operationId) throws GHException;
  public String importIntoImageGHS(String clientData, String operationId) throws GHException;
  public String deleteImageGHS(String clientData, String operationId) throws GHException;
  public String configImageGHS(String clientData, String operationId) throws GHException;
  public String exportFromImageGHS(String clientData, String operationId) throws GHException;
  public String promoteImageGHS(String clientData, String operationId) throws GHException;
  public String addImageVisibilityGHS(String clientData, String operationId) throws GHException;
  public String delImageVisibilityGHS(String clientData, String operationId) throws GHException;
  public String addSeriesGHS(String clientData, String operationId) throws GHException;
  public String insertImageIntoSeriesGHS(String clientData, String operationId) throws GHException;
  public String deleteSeriesGHS(String clientData, String operationId) throws GHException;
  public String deleteImageFromSeriesGHS(String clientData, String operationId) throws GHException;
  public String configSeriesGHS(String clientData, String operationId) throws GHException;
  public String addWorkingCopyGHS(String clientData, String operationId) throws GHException;
  public String deleteWorkingCopyGHS(String clientData, String operationId) throws GHException;
  public String configWorkingCopyGHS(String clientData, String operationId) throws GHException;
  /**
   * Here the three strings are named resp, ghsSession and osSession, and the first is resp rather
   * than clientData.
   */
  public String fetchWCInfoGHS(String resp, String ghsSession, String osSession) throws GHException;
  /**
   * Takes operationName as its second string, where ServerMBean names it wcName.
   */
  public String gateOperationGHS(String resp, String operationName) throws GHException;
  public String cleanupImgExportFSGHS(String clientData, String operationId) throws GHException;
  public String setWcCompleteGHS(String clientData, String operationId) throws GHException;
  /**
   * Takes only metaXmlBuf, unlike the checkpoint calls that also take ghcID and wpData.
   */
  public String updateGHCinfoGHS(String metaXmlBuf) throws GHException;
  /**
   * Checkpoint calls keep the order metaXmlBuf, ghcID, wpData in both this interface and
   * ServerMBean.
   */
  public String writeGHCheckpointGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String writeGHCheckpointPropertyGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String writeGHCheckpointPropertyDataGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String deleteGHCkptFileGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String readGHCheckpointGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String readGHCheckpointPropertyGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String readGHCheckpointPropertyDataGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  /**
   * Returns a String, not a boolean, so the caller must interpret the text it gets back.
   */
  public String isGHCheckpointExistsGHS(String metaXmlBuf, String ghcID, String wpData) throws GHException;
  public String configUserGHS(String clientData, String operationId) throws GHException;
  /**
   * This is the only four-argument call. isClusterEnabled travels as a string rather than a
   * boolean.
   */
  public String validateUserPrivsGHS(String clientData, String operationId, String isClusterEnabled, String clusterNodes) throws GHException;
  public String deleteUserGHS(String clientData, String operationId) throws GHException;
  /**
   * As with fetchWCInfoGHS, the first string is named resp, with imgName second and osSession
   * third.
   */
  public String fetchImgInfoGHS(String resp, String imgName, String osSession) throws GHException;
  public String exporttmplPathGHS(String clientData, String operationId) throws GHException;
  public String updateWCInfoGHS(String clientData, String operationId) throws GHException;
  public String cleanupWCExportFSGHS(String clientData, String operationId) throws GHException;
  /**
   * Declares no checked exception, so failures can come back only through the returned string or
   * as unchecked exceptions.
   */
  public String cancelOperationGHS(String clientData, String wcName);
  /**
   * Takes a boxed Integer, the only non-String parameter here. Null is accepted at compile time
   * and must be checked before unboxing.
   */
  public String isUIDSetGHS(Integer uid) throws GHException;
}
