/*
 * Declares the server calls reachable through JMX, covering roles, clients, server settings,
 * images, series, working copies, checkpoint storage keyed by ghcID, users and lookups of
 * working-copy and image details. Every argument and result except the uid is a String, and every
 * method but cancelOperationGHS may throw any Exception. The methods pair one to one with
 * ServerOperation by name and arity, though several parameter names differ between the two
 * declarations.
 */
package oracle.gridhome.mbean;

/**
 * MBean interface for the Server Class.
 */

public interface ServerMBean
{
  /**
   * These calls take clientData plus one more string. The second string is named wcName here even
   * for roles and images, while ServerOperation names it operationId.
   */
  public String addRoleGHS(String clientData, String wcName) throws Exception;
  public String configRoleGHS(String clientData, String wcName)
    throws Exception;
  public String deleteRoleGHS(String clientData, String wcName)
    throws Exception;
  public String grantRoleGHS(String clientData, String wcName)
    throws Exception;
  public String revokeRoleGHS(String clientData, String wcName)
    throws Exception;
  public String configClientGHS(String clientData, String wcName)
    throws Exception;
  public String configServerGHS(String clientData, String wcName)
    throws Exception;
  public String addImageGHS(String clientData, String wcName)
    throws Exception;
  public String importIntoImageGHS(String clientData, String wcName)
    throws Exception;
  public String deleteImageGHS(String clientData, String wcName)
    throws Exception;
  public String configImageGHS(String clientData, String wcName)
    throws Exception;
  public String exportFromImageGHS(String clientData, String wcName)
    throws Exception;
  public String promoteImageGHS(String clientData, String wcName)
    throws Exception;
  public String addImageVisibilityGHS(String clientData, String wcName)
    throws Exception;
  public String delImageVisibilityGHS(String clientData, String wcName)
    throws Exception;
  public String addSeriesGHS(String clientData, String wcName)
    throws Exception;
  public String insertImageIntoSeriesGHS(String clientData, String wcName)
    throws Exception;
  public String deleteSeriesGHS(String clientData, String wcName)
    throws Exception;
  public String deleteImageFromSeriesGHS(String clientData, String wcName)
    throws Exception;
  public String configSeriesGHS(String clientData, String wcName)
    throws Exception;
  public String addWorkingCopyGHS(String clientData, String wcName)
    throws Exception;
  public String deleteWorkingCopyGHS(String clientData, String wcName)
    throws Exception;
  public String configWorkingCopyGHS(String clientData, String wcName)
    throws Exception;
  public String gateOperationGHS(String clientData, String wcName)
    throws Exception;
  public String cleanupImgExportFSGHS(String clientData, String wcName)
    throws Exception;
  public String setWcCompleteGHS(String clientData, String wcName)
    throws Exception;
  /**
   * Unlike the checkpoint calls below, this takes metaXmlBuf alone, with no ghcID or wpData.
   */
  public String updateGHCinfoGHS(String metaXmlBuf)
    throws Exception;
  /**
   * The eight checkpoint calls share the argument order metaXmlBuf, ghcID, wpData. All three are
   * strings, so swapping two of them still compiles, and callers must keep that order.
   */
  public String writeGHCheckpointGHS(String metaXmlBuf, String ghcID,
                                     String wpData)
    throws Exception;
  public String writeGHCheckpointPropertyGHS(String metaXmlBuf,
                                             String ghcID, String wpData)
    throws Exception;
  public String writeGHCheckpointPropertyDataGHS(String metaXmlBuf,
                                                 String ghcID, String wpData)
    throws Exception;
  public String deleteGHCkptFileGHS(String metaXmlBuf, String ghcID,
                                    String wpData)
    throws Exception;
  public String readGHCheckpointGHS(String metaXmlBuf, String ghcID,
                                    String wpData)
    throws Exception;
  public String readGHCheckpointPropertyGHS(String metaXmlBuf, String ghcID,
                                            String wpData)
    throws Exception;
  public String readGHCheckpointPropertyDataGHS(String metaXmlBuf, String ghcID,
                                                String wpData)
    throws Exception;
  public String isGHCheckpointExistsGHS(String metaXmlBuf, String ghcID,
                                        String wpData)
    throws Exception;
  /**
   * The second parameter is named oraHome here but operationId in ServerOperation; only its
   * position carries over.
   */
  public String configUserGHS(String clientData, String oraHome)
    throws Exception;
  public String deleteUserGHS(String clientData, String oraHome)
    throws Exception;
  /**
   * Takes four strings, with isClusterEnabled and clusterNodes also passed as text. Any flag or
   * node list must therefore be encoded into a string by the caller.
   */
  public String validateUserPrivsGHS(String clientData, String oraHome,
                                     String isClusterEnabled,
                                     String clusterNodes)
    throws Exception;
  /**
   * These names (clientData, wcName, tdo) differ from ServerOperation's (resp, ghsSession,
   * osSession) for the same positions, so go by position.
   */
  public String fetchWCInfoGHS(String clientData, String wcName, String tdo)
    throws Exception;
  public String fetchImgInfoGHS(String clientData, String imgName, String tdo)
    throws Exception;
  public String exporttmplPathGHS(String clientData, String imgName)
    throws Exception;
  public String updateWCInfoGHS(String clientData, String wcName)
    throws Exception;
  public String cleanupWCExportFSGHS(String clientData, String wcName)
    throws Exception;
  /**
   * Unlike its neighbours, this declares no checked exception. An implementation can report
   * failure only through the returned string or an unchecked exception.
   */
  public String cancelOperationGHS(String clientData, String wcName);
  /**
   * This is the one non-String argument. Because it is a boxed Integer it can be null, and an
   * implementation that unboxes it must check for null first.
   */
  public String isUIDSetGHS(Integer uid) throws Exception;
}
