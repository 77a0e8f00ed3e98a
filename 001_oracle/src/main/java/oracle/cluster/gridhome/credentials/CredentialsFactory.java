/*
 * Gives callers one shared object for cluster client credential work: creating client data for a
 * cluster, exporting it to a file or returning it as a string, importing it from a file, deleting
 * it, and reading the client and server secrets. Every public method passes its arguments
 * unchanged to the CredentialsFactoryImpl that the private constructor obtains, so callers go
 * through getInstance first, and all results and exceptions come from that delegate.
 */
package oracle.cluster.gridhome.credentials;

import oracle.cluster.impl.gridhome.credentials.CredentialsFactoryImpl;

/**
 * Credentials factory class. Delegates all operations to
 * CredentialsFactoryImpl.
 * 
 */

public class CredentialsFactory
{
  /**
   * Set only in the private constructor and never reassigned afterwards; every public method reads
   * it.
   */
  private CredentialsFactoryImpl s_factoryImpl;
  private static CredentialsFactory s_instance;

  private CredentialsFactory() throws CredentialsException
  {
    super();
    // If CredentialsFactoryImpl.getInstance throws, the exception leaves the constructor, so no
    // factory is built or stored.
    s_factoryImpl = CredentialsFactoryImpl.getInstance();
  }

  public static CredentialsFactory getInstance() throws CredentialsException
  {
    // Builds the instance on the first call only; if the constructor throws CredentialsException,
    // s_instance stays null and the next call tries again.
    if (null == s_instance)
    {
      s_instance = new CredentialsFactory();
    }
    return s_instance;
  }

  /**
   * Generate client metadata for the given cluster.
   * 
   * @param clusterName
   *          - name of the cluster
   * @param creds
   * @throws CredentialsException
   */
  public void createClientData(String clusterName, Credentials creds)
    throws CredentialsException
  {
    s_factoryImpl.createClientData(clusterName, creds);
  }

  /**
   * Retrieves client metadata for the given cluster and writes it into specified file.
   * 
   * @param clusterName
   * @param dataFile
   * @param creds
   * @throws CredentialsException
   */
  public void exportClientData(String clusterName, String dataFile, Credentials creds)
    throws CredentialsException
  {
    s_factoryImpl.exportClientData(clusterName, dataFile, creds);
  }

  /**
   * Retrieves client metadata for the given cluster and returns a buffer containing the metadata.
   * 
   * @param clusterName
   *          cluster Name
   * @param creds
   *          Credentials
   * @return String
   *         - Client Data Buffer
   * @throws CredentialsException
   */
  public String exportClientDataBuf(String clusterName, Credentials creds)
      throws CredentialsException
  {
    // Returns the delegate's string as it is, where exportClientData writes the same metadata to
    // dataFile.
    return s_factoryImpl.exportClientDataBuf(clusterName, creds); 
  }

  /**
   * Imports client metadata from the given file. The file is the one
   * written by exportClientData() method.
   *  
   * @param clusterName
   * @param dataFile
   * @throws CredentialsException
   */
  public void importClientData(String clusterName, String dataFile) throws CredentialsException
  {
    s_factoryImpl.importClientData(clusterName, dataFile);
  }

  /**
   * Retrieve client secret
   * @param clusterName
   * @return client secret 
   * 
   * @throws CredentialsException
   */
  public  String  getClientSecret(String clusterName) throws CredentialsException
  {
    return s_factoryImpl.getClientSecret(clusterName);
  }

  /**
   * Retrieve server secret
   * @param clusterName
   * @return server secret 
   * 
   * @throws CredentialsException
   */
  public  String  getServerSecret(String clusterName) throws CredentialsException
  {
    return s_factoryImpl.getServerSecret(clusterName);
  }
  
  /**
   * Delete Client Credentials
   * @param clusterName
   * 
   * @throws CredentialsException
   */
  public void deleteClientCredentials(String clusterName) throws CredentialsException
  {
    s_factoryImpl.deleteClientCredentials(clusterName);
  }
}
