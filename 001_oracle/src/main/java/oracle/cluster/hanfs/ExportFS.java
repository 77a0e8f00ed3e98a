package oracle.cluster.hanfs;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;

/**
 * ExportFS represents a export filesystem that NFS shares
 * 
 */

public interface ExportFS extends SoftwareModule
{
  /**
   * Get export path.
   * 
   * @throws ExportFSException
   */
  String getExportPath() throws ExportFSException;

  /**
   * Get CRSResource pointing to this object.
   * 
   * @throws NotExistsException
   * @throws ExportFSException
   */

  public CRSResource crsResource() throws NotExistsException, ExportFSException;

  /**
   * Start ExportFS on the given node
   * 
   * @throws AlreadyRunningException
   * @throws SoftwareModuleException
   */
  public void start(Node node) throws AlreadyRunningException, SoftwareModuleException;

  /**
   * Stop ExportFS on the given node
   * 
   * @throws AlreadyStoppedException
   * @throws SoftwareModuleException
   */

  public void stop(Node node, boolean bForce) throws AlreadyStoppedException, SoftwareModuleException;

  /**
   * Remove ExportFS
   * 
   * @throws AlreadyRunningException
   * @throws ExportFSException
   */

  public void remove(boolean bForce) throws AlreadyRunningException, ExportFSException;

  /**
   * Retrieve the export options from ExportFS
   * 
   * @return String containing export options
   */

  public String getExportOptions() throws ExportFSException;

  /**
   * Retrieve export clients
   * 
   * @throws ExportFSException
   */

  public String getExportClients() throws ExportFSException;

  /**
   * Set export path of ExportFS
   * 
   * @throws ExportFSException
   */
  public void setExportPath(String exportPath) throws ExportFSException;

  /**
   * Set export options
   * 
   * @throws ExportFSException
   */
  public void setExportOptions(String exportOptions) throws ExportFSException;

  /**
   * Set export clients
   * 
   * @throws ExportFSException
   */
  public void setExportClients(String exportClients) throws ExportFSException;

  /**
   * Modify ExportFS
   * 
   * @throws ExportFSException
   */

  public void modify(ExportFSArgs expFSArgs) throws ExportFSException;
  
  /**
   * Get HAVIP Id for the ExportFS
   * 
   * @throws ExportFSException
   */
  public String getHAVIPid() throws ExportFSException;

  /**
   * Validate home node for the ExportFS
   * 
   * @param homeNode
   * @throws ExportFSException
   */
  public void validateExportFSHomeNode(String homeNode) throws ExportFSException;

}
