/*
 * Declares the same nine client calls as ClientMBean. Each takes clientData and operationId and
 * returns a string.
 */
package oracle.gridhome.operation;

import oracle.gridhome.container.GHException;

/**
 * Interface definition for methods in Client.
 */
public interface ClientOperation
{
  /**
   * Only GHException may escape these methods. Other checked failures, including
   * ClientDisabledException, must be caught or wrapped before returning.
   */
  public String addWorkingCopyGHC(String clientData, String operationId)
      throws GHException;
  public String deleteWorkingCopyGHC(String clientData, String operationId)
      throws GHException;
  public String validateWCArgsGHC(String clientData, String operationId)
      throws GHException;
  public String moveDatabaseGHC(String clientData, String operationId)
      throws GHException;
  public String fetchSRCHomeInfoGHC(String clientData, String operationId)
      throws GHException;
  public String fetchDBInfoGHC(String clientData, String operationId)
      throws GHException;
  public String addDatabaseGHC(String clientData, String operationId)
      throws GHException;
  public String validateGHCNotRunningGHC(String clientData, String operationId)
      throws GHException;
  public String moveDBSharedCheckGHC(String clientData, String operationId)
      throws GHException;
}
