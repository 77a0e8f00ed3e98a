/*
 * Declares nine client operations that can be called through JMX. Each one takes two strings,
 * returns a string and may throw any Exception, so remote callers need only standard types.
 */
package oracle.gridhome.mbean;

/**
 * By the standard MBean naming rule, a class named Client that implements this interface exposes
 * each method as an operation.
 */
public interface ClientMBean
{
  public String addWorkingCopyGHC(String clientData, String wcName)
    throws Exception;
  public String deleteWorkingCopyGHC(String clientData, String wcName)
    throws Exception;
  public String validateWCArgsGHC(String clientData, String wcName)
    throws Exception;
  public String moveDBSharedCheckGHC(String clientData, String wcName)
    throws Exception;
  public String moveDatabaseGHC(String clientData, String wcName)
    throws Exception;
  public String fetchSRCHomeInfoGHC(String clientData, String wcName)
    throws Exception;
  public String fetchDBInfoGHC(String clientData, String wcName)
    throws Exception;
  public String addDatabaseGHC(String clientData, String wcName)
    throws Exception;
  public String validateGHCNotRunningGHC(String clientData, String wcName)
    throws Exception;
}
