/*
 * Keeps OVMM connection settings (username, host, port and REST path) as attributes stored with
 * the user/password and wallet credentials under one fixed credential path and domain. create()
 * checks that the wallet file exists and then stores all four attributes. modify() stores only the
 * values supplied, and loadAttributes() reads the settings back into cached fields that the
 * getters fill lazily on first use. remove() refuses while any VM resource exists and otherwise
 * deletes the stored credentials. Store and CRS-user failures are rethrown as OVMMException or
 * NotExistsException carrying a message ID.
 */
package oracle.cluster.impl.vm;

import java.io.File;
import java.util.HashMap;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.CredentialsFactory;
import oracle.cluster.impl.common.SoftwareModuleImpl;
import oracle.cluster.resources.PrCzMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.vm.OVMM;
import oracle.cluster.vm.OVMMArgs;
import oracle.cluster.vm.OVMMException;
import oracle.cluster.vm.VMFactory;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implements <code>OVMM</code> interface.
 * 
 * @see OVMM
 */
public class OVMMImpl extends SoftwareModuleImpl implements OVMM
{
  /**
   * create, modify, loadAttributes and remove all use this path and the domain below, so changing
   * either makes previously stored settings unreachable.
   */
  private static final String OVMM_CRED_PATH = "/ovm";

  private static final String OVMM_CRED_DOMAIN = "manager";

  /**
   * Only create() stores this REST path; modify() never includes it.
   */
  private static final String OVMM_REST_PATH =
    "ovm/core/wsapi/rest/";

  /**
   * These keys are used both when storing and when reading, so renaming one hides values that were
   * already stored.
   */
  private static final String OVMM_USERNAME_KEY = "OVMMUSERNAME";
  
  private static final String OVMM_OVMMHOST_KEY = "OVMMHOST";
  
  private static final String OVMM_OVMMPORT_KEY = "OVMMPORT";
  
  private static final String OVMM_REST_KEY = "OVMMREST";

  /**
   * A null field means not yet loaded; each getter calls loadAttributes() while its field is null.
   */
  String m_username = null;
  
  String m_ovmmhost = null;
  
  String m_ovmmport = null;
  
  String m_ovmmrest = null;


  /**
    * (Non-Javadoc)
    * 
    * @see oracle.cluster.vm.OVMM#create(oracle.cluster.vm.OVMMArgs)
    */
  public void create(OVMMArgs ovmmArgs)
      throws AlreadyExistsException, OVMMException
  {
    // populate other attributes
    HashMap<String, String> attributes = new HashMap<String, String>();
    attributes.put(OVMM_USERNAME_KEY, ovmmArgs.getUsername());
    attributes.put(OVMM_OVMMHOST_KEY, ovmmArgs.getOVMMHost());
    attributes.put(OVMM_OVMMPORT_KEY, ovmmArgs.getOVMMPort());
    attributes.put(OVMM_REST_KEY, OVMM_REST_PATH);
    Trace.out("in create");
    try
    {
      Util utl = new Util();
      // The CRS user is passed to the credential store with every write, and a failure to find it
      // is reported with the GIUSER message.
      String crsUser = utl.getCRSUser();
      File cred = new File(ovmmArgs.getWalletPath());
      // The wallet path must name an existing regular file, otherwise creation fails before the
      // store is touched, with a CredentialsException naming the path as the cause.
      if(!cred.isFile()){
        throw new OVMMException(PrCzMsgID.OVMM_CREATE_FAILED_CRED,
            new CredentialsException(
                PrCzMsgID.OVMM_CREATE_FAILED_INVALID_WALLET,
                ovmmArgs.getWalletPath()), new Object[0]);
      }
      // The username/password, the wallet and the attribute map are all written in a single store
      // call.
      CredentialsFactory.getInstance().storeUserpassAndWalletCredentials(ovmmArgs.getUsername(), ovmmArgs.getPassword(), 
          ovmmArgs.getWalletPath(), ovmmArgs.getWalletPassword(), attributes, OVMM_CRED_PATH, OVMM_CRED_DOMAIN, crsUser);
    }
    catch (CredentialsException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_CREATE_FAILED_CRED, e,
          new Object[0]);
    }
    catch (UtilException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_CREATE_FAILED_GIUSER, e,
          new Object[0]);
    }
  }

  /**
    * (Non-Javadoc)
    * 
    * @see oracle.cluster.vm.OVMM#modify(oracle.cluster.vm.OVMMArgs)
    */
  @Override
  public void modify(OVMMArgs ovmmArgs)
      throws NotExistsException, OVMMException
  {

    // Only non-null arguments become attributes, so a modify that supplies just the port sends one
    // entry, and the REST path is never sent.
    HashMap<String, String> attributes = new HashMap<String, String>();

    String username = ovmmArgs.getUsername();
    String ovmmhost = ovmmArgs.getOVMMHost();
    String ovmmport = ovmmArgs.getOVMMPort();

    if (null != username)
      attributes.put(OVMM_USERNAME_KEY, username);
    
    if (null != ovmmhost)
      attributes.put(OVMM_OVMMHOST_KEY, ovmmhost);
    
    if (null != ovmmport)
      attributes.put(OVMM_OVMMPORT_KEY, ovmmport);

    try
    {
      Util utl = new Util();
      String crsUser = utl.getCRSUser();
      // This is the same store call as in create(), but without the wallet-file check.
      CredentialsFactory.getInstance().storeUserpassAndWalletCredentials(ovmmArgs.getUsername(), ovmmArgs.getPassword(), 
          ovmmArgs.getWalletPath(), ovmmArgs.getWalletPassword(), attributes, OVMM_CRED_PATH, OVMM_CRED_DOMAIN, crsUser);
      m_username = m_ovmmhost = m_ovmmport = m_ovmmrest = null;
    }
    catch (CredentialsException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_MODIFY_FAILED_CRED, e,
          new Object[0]);
    }
    catch (UtilException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_MODIFY_FAILED_GIUSER, e,
          new Object[0]);
    }
  }

  /**
    * Loads the OVMM attributes from the credential store.
    */
  protected void loadAttributes() throws NotExistsException, OVMMException
  {

    // The four names are read back by key, so their order here does not matter.
    String[] attrNames =
    { OVMM_USERNAME_KEY, OVMM_OVMMHOST_KEY, OVMM_OVMMPORT_KEY, OVMM_REST_KEY};

    HashMap<String, String> attributes;
    try
    {
      attributes = CredentialsFactory.getInstance()
          .getAttributes(OVMM_CRED_PATH, OVMM_CRED_DOMAIN, attrNames);
    }
    catch (NotExistsException e)
    {
      // A missing entry stays a NotExistsException but gets the retrieve message, with the
      // original as its cause.
      throw new NotExistsException(PrCzMsgID.OVMM_RETRIEVE_FAILED_NOT_EXISTS,
          e, new Object[0]);
    }
    catch (CredentialsException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_RETRIEVE_FAILED_CRED, e,
          new Object[0]);
    }

    // All four fields are filled by one load; a key absent from the result leaves its field null,
    // so that getter reloads on every call.
    m_username = attributes.get(OVMM_USERNAME_KEY);
    m_ovmmhost = attributes.get(OVMM_OVMMHOST_KEY);
    m_ovmmport = attributes.get(OVMM_OVMMPORT_KEY);
    m_ovmmrest = attributes.get(OVMM_REST_KEY);
  }

  /**
   * (Non-Javadoc)
   * 
   * @see oracle.cluster.vm.OVMM#remove()
   */
  @Override
  public void remove() throws NotExistsException, OVMMException
  {
    String[] vmNames = null;

    try
    {
      // Fetching the VM resource names comes first, because configured VMs block removal; a lookup
      // failure aborts with the REMOVE_FAILED_VM message.
      vmNames = VMFactory.getInstance().getVMResNames();
    }
    catch (SoftwareModuleException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_REMOVE_FAILED_VM, e,
          new Object[0]);
    }

    // The names are joined with ", " into the message, so resources vm1 and vm2 give "vm1, vm2"
    // and nothing is deleted.
    if (null != vmNames && vmNames.length > 0)
    {
      StringBuilder builder = new StringBuilder();
      builder.append(vmNames[0]);

      for (int i = 1; i < vmNames.length; i++)
      {
        builder.append(", " + vmNames[i]);
      }
      throw new OVMMException(
          PrCzMsgID.OVMM_REMOVE_FAILED_VM_EXISTS, builder.toString());
    }

    try
    {
      // The credentials are deleted only once no VM resource is left.
      CredentialsFactory.getInstance()
          .deleteCredentials(OVMM_CRED_PATH, OVMM_CRED_DOMAIN);
    }
    catch (NotExistsException e)
    {
      throw new NotExistsException(PrCzMsgID.OVMM_REMOVE_FAILED_NOT_EXISTS,
          e, new Object[0]);
    }
    catch (CredentialsException e)
    {
      throw new OVMMException(PrCzMsgID.OVMM_REMOVE_FAILED_CRED, e,
        new Object[0]);
    }

  }

  /**
   * (Non-Javadoc)
   * 
   * @see oracle.cluster.vm.OVMM#getUsername()
   */
  @Override
  public String getUsername() throws NotExistsException, OVMMException
  {
    // The first call loads the settings and later calls return the cached value until modify()
    // clears it; when nothing is stored, loadAttributes() throws NotExistsException.
    if(null == m_username)
    {
      loadAttributes();
    }

    return m_username;
  }
  
  /**
   * (Non-Javadoc)
   * 
   * @see oracle.cluster.vm.OVMM#getOVMMHost()
   */
  @Override
  public String getOVMMHost() throws NotExistsException, OVMMException
  {
    if(null == m_ovmmhost)
    {
      // The load fills all fields, so any getter called afterwards finds its field set if the
      // attribute was stored.
      loadAttributes();
    }

    return m_ovmmhost;
  }
  
  /**
   * (Non-Javadoc)
   * 
   * @see oracle.cluster.vm.OVMM#getOVMMPort()
   */
  @Override
  public String getOVMMPort() throws NotExistsException, OVMMException
  {
    if(null == m_ovmmport)
    {
      // The port is kept as a string, exactly as stored.
      loadAttributes();
    }

    return m_ovmmport;
  }
  
  /**
   * (Non-Javadoc)
   * 
   * @see oracle.cluster.vm.OVMM#getOVMMREST()
   */
  @Override
  public String getOVMMREST() throws NotExistsException, OVMMException
  {
    if(null == m_ovmmrest)
    {
      // The REST path is present only if it was stored by create().
      loadAttributes();
    }

    return m_ovmmrest;
  }
}
