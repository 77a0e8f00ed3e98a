/*
 * Works out which user and cluster an operation runs for. An explicit USER or CLIENT argument wins
 * over the internal USERNAME or CLUSTERNAME parameter. Both strings are parsed through the shared
 * m_serverCommon, and an argument parse failure is rethrown as OperationException. On rerun,
 * verifyUserOptionOnRerun compares these effective values with the user@cluster recorded at the
 * first run, but only once a relevant checkpoint reads "TRUE". m_serverCommon and m_BcOp start
 * null, so both must be assigned before either public method runs.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class GHOperationCommonImpl implements GHOperationCommon
{
  
  public enum ContainerType 
  {
    NONE("NONE"),
    GHS("GHS"), 
    GHC("GHC");

    private String m_type;

    /**
     * Matches case-insensitively against each constant's string, so "ghc" returns GHC. A value
     * that matches nothing, including null, throws EnumConstNotFoundException.
     */
    public static ContainerType getEnumMember(String type) throws EnumConstNotFoundException
    {
      for(ContainerType ct : ContainerType.values())
        if(ct.m_type.equalsIgnoreCase(type))
          return ct;
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {type});
    }
    
    private ContainerType(String type)
    {
      m_type = type;
    }
    
    public String toString()
    {
      return m_type;
    }
  }

  private MessageBundle       m_msgBndl;
  /**
   * Defaults to GHS, and only GHS can steer the rerun check to the local-copy checkpoint.
   */
  private ContainerType       m_containerType = ContainerType.GHS;
  private ServerCommon        m_serverCommon  = null;
  private BaseCommonOperation m_BcOp          = null;
  
  private void verifyUserOptionOnRerun(String params, String args, String userOptionAtFirstRun) throws OperationException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    Map<String, String> argsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e.getMessage());
    }

    // userOptionAtFirstRun has the form user@cluster
    String userAtFirst             = userOptionAtFirstRun.split("@")[0];
    String userOpt                 = argsMap.get(GridHomeOption.USER.toString());
    String userName                = paramsMap.get(InternalParameter.USERNAME.toString());
    // An explicit USER argument overrides the USERNAME parameter, the same precedence
    // getEffectiveUser applies.
    String userOptionAtRerun       = (userOpt == null) ? userName : userOpt;
    
    String targetClusterAtFirst    = userOptionAtFirstRun.split("@")[1];
    String clusterName             = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String ghcName                 = argsMap.get(GridHomeOption.CLIENT.toString());
    String targetClusterAtReRun    = (ghcName == null) ? clusterName : ghcName;
      
    Trace.out("User at first run was "+userAtFirst);
    Trace.out("User at rerun is "+userOptionAtRerun);
    
    Trace.out("Target cluster at first run was "+targetClusterAtFirst);
    Trace.out("Target cluster at rerun is "+targetClusterAtReRun);
    
    String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
    // When no STORAGETYPE argument is given, the storage is treated as NFS, so the local-copy
    // branch below is not taken.
    StorageType stType = (stTypeStr == null) ? StorageType.NFS : StorageType.getEnumMember(stTypeStr);
    String path = argsMap.get(GridHomeOption.PATH.toString());
    
    String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
    boolean needToCheck = false;
    
    // A GHS run with no CLIENT on LOCAL storage consults only the local-copy checkpoint. Every
    // other case tries CRSNAP first and then LOCAL_CRSNAP, and the first one reading "TRUE"
    // enables the comparison.
    if(m_containerType == ContainerType.GHS && ghcName == null && stType == StorageType.LOCAL) 
    {
      if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE")) 
      {
        Trace.out(ckptName + " is SUCCESS.");
        needToCheck = true;
      }
    }
    else
    {
      ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
      if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE"))
      {
        Trace.out(ckptName + " is SUCCESS.");
        needToCheck = true;
      }
      else
      {
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP.toString();
        if((m_BcOp.readGHCheckpoint(params, args, ckptName)).equals("TRUE"))
        {
          Trace.out(ckptName + " is SUCCESS.");
          needToCheck = true;
        }
      }
    }
    
    // If no checkpoint read "TRUE", the user and cluster may change between runs and no error is
    // raised.
    if(needToCheck)
    {
      // For example, first run "u1@c1" and rerun user "u2" fails with message 1293 naming the USER
      // option and "u1". The cluster is compared only after the user matches.
      if (!userOptionAtRerun.equals(userAtFirst))
      {
        throw new OperationException(m_msgBndl.getMessage("1293", true, new Object[] {GridHomeOption.USER.toString(), userAtFirst}));
      }
  
      if (!targetClusterAtReRun.equals(targetClusterAtFirst))
      {
        throw new OperationException(m_msgBndl.getMessage("1293", true, new Object[] {GridHomeOption.CLIENT.toString(), targetClusterAtFirst}));
      }
      
    }
    Trace.out("Same user - or it is OK to change user option at rerun.");
  }
  
  public String parseUser(String wcUser) 
  {
    // "u1@c1" gives "u1", and a string without "@" is returned whole. For "@" alone, split drops
    // the trailing empty strings and returns an empty array, so the length check keeps the input
    // unchanged.
    String[] wcUserArr = wcUser.split("@");
    if(wcUserArr.length > 0)
      wcUser = wcUserArr[0];
    return wcUser;
  }
  
  public String getEffectiveUser(String params, String args) throws OperationException
  {
    Map<String, String> paramsMap =  this.m_serverCommon.processParameters(params);
    Map<String, String> argsMap = null;
    try
    {
      argsMap = this.m_serverCommon.processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e.getMessage());
    }
    
    String clustername = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String client = argsMap.get(GridHomeOption.CLIENT.toString());
   
    // The CLIENT argument takes precedence over the CLUSTERNAME parameter, matching the rerun
    // check.
    String effectiveCluster = (client == null) ? clustername : client;

    String username = paramsMap.get(InternalParameter.USERNAME.toString());
    String user = argsMap.get(GridHomeOption.USER.toString());
      
    String effectiveUser = (user == null) ? username : user;
    Trace.out("Effective user: "+effectiveUser+", effective cluster: "+effectiveCluster);
    // The effective user and cluster are combined into a single client ID by
    // ServerCommon.getClientID.
    return ServerCommon.getClientID(effectiveUser, effectiveCluster);
  }
}
