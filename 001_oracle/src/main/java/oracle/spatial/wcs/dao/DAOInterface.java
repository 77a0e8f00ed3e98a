package oracle.spatial.wcs.dao;

import oracle.spatial.ows.exception.OWSException;

/**
 * Interface for Data Access
 */
public interface DAOInterface {
  /**
   * Get All Coverages in the service
   * @return all coverages in the service
   */
  public Coverage[] getAllCoverages() throws OWSException;
  /** 
   * Get Coverage based on coverage-id
   * @param coverageId
   * @return coverage with the provided coverage-id
   */
  public Coverage getCoverage(String coverageId) throws OWSException;
  /** 
   * Get Coverages based on coverage-ids
   * @param coverageIds
   * @return array of coverages with the provided coverage-ids
   */
  public Coverage[] getCoverages(String[] coverageIds) throws OWSException;

}
