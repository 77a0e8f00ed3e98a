/*
 * Checks on Windows that one account, either the installing user or the service user of the Oracle
 * home, is set up consistently across the cluster nodes. performTask resolves the account name and
 * uses the Windows security library to classify it as a local, domain or managed service account.
 * It then dispatches to a check for that kind. A local user must have a local account on every
 * node. A domain user must not be shadowed by a same-named local account and must exist on the
 * nodes. Per-node results gather in ResultSets that are merged into m_resultSet, while failed
 * lookups collect in a shared node set.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.winsecurity.Credentials;
import oracle.cluster.winsecurity.Home;
import oracle.cluster.winsecurity.User;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskCheckWindowsUserConsistency extends Task
{
  /**
   * Nodes where the account lookup itself failed, as opposed to a check that ran and failed. The
   * check methods fill it and performTask reads it to report one combined message.
   */
  private Set<String> m_nodesWithOperationFailure;
  /**
   * Chooses whose account is checked. The constructor always overwrites this default.
   */
  private UserType m_checkType = UserType.INSTALL_USER;  

  /**
   * INVALID_USER is the starting classification in initUserData and stays in place for an existing
   * account that matches none of the three probes.
   */
  private enum UserAccountType {LOCAL_USER, DOMAIN_USER, MSA_USER, INVALID_USER};

  public enum UserType { INSTALL_USER, ORACLE_HOME_USER };

  public TaskCheckWindowsUserConsistency(String[] nodeList, UserType type)
  {
    super(nodeList);
    this.m_checkType= type;
  }

  @Override
  public boolean performTask()
  {
    // Reset on every run so that nodes from an earlier call don't leak into this run's report; the
    // check methods below add to it.
    this.m_nodesWithOperationFailure= new HashSet<>();
    Trace.out(2, "Entry");
    String userName= null;
    String message= null;
    
    ReportUtil.blankln();
    // The header message depends on the check type: 11814 for the install user, 11815 for the home
    // user.
    ReportUtil.sureprintln(s_gMsgBundle.getMessage((this.m_checkType == UserType.INSTALL_USER)? "11814" : "11815", false));

    try
    {
      userName= resolveUserName();
      Trace.out("User name is " + userName);      
      ResultSet resultSet= new ResultSet();
      UserData userData= initUserData(userName);

      // A domain user is checked the same way for both check types. A local user is only
      // acceptable as the install user. A managed service account fails the install-user check but
      // passes the home-user check as not applicable.
      switch (userData.getUserAccountType())
      {
      case LOCAL_USER:
        switch (this.m_checkType)
        {
          case INSTALL_USER:
            resultSet= performChecksForLocalUser(userData);
            break;
          
          case ORACLE_HOME_USER:
            message= s_gMsgBundle.getMessage("11819", true, new String[]{userName});
            // Status 3 marks a check that ran and failed, unlike status 2, which the catch blocks
            // below use for failed operations.
            resultSet.setStatus(3);
            resultSet.addErrorDescription(new ErrorDescription(message));
            ReportUtil.printError(message);
            break;
        }
        break;

      case DOMAIN_USER:
        resultSet= performChecksForDomainUser(userData);
        break;

      case MSA_USER:
        switch (this.m_checkType)
        {
          case INSTALL_USER:
            Trace.out("Install user was found to be an Managed Service Account user.");
            resultSet.setStatus(3);
            break;
          
          case ORACLE_HOME_USER:
            Trace.out("Oracle home user consistency check is not applicable " +
              " if the home owner account type is Microsoft built in user account type");
            resultSet.setStatus(1);
            break;
        }
      }
      // Merges the collected results into the task's own result set, from which the status and
      // summary below are computed.
      this.m_resultSet.uploadResultSet(resultSet);
    }
    catch (WindowsSecurityException wse)
    {
      Trace.out("Failed to retrieve the details for user account " + userName + " failed with Error:\n" + wse.getMessage());
      VerificationLogData.logError("Failed to retrieve the details for user account " + userName + " failed with Error:\n" + wse.getMessage());      
      // A failed account lookup is recorded as status 2. The local node goes into the failure set,
      // so it also appears in the combined message printed below.
      this.m_resultSet.setStatus(2);      
      message= s_gMsgBundle.getMessage("11820", true, new String[]{userName, this.m_localNode});
      this.m_resultSet.addErrorDescription(new ErrorDescription(message));      
      this.m_resultSet.addErrorDescription(new ErrorDescription(wse.getMessage()));      
      this.m_nodesWithOperationFailure.add(this.m_localNode);
    }
    catch (CVUException ce)
    {
      message= ce.getMessage();
      Trace.out("Failed to resolve the user name, failed with Error:\n" + message);
      VerificationLogData.logError("Failed to resolve the user name, failed with Error:\n" + message);
      // A CVUException comes from name resolution and already carries a ready message, so the
      // message is printed directly and no node is marked.
      this.m_resultSet.setStatus(2);
      this.m_resultSet.addErrorDescription(new ErrorDescription(message));
      ReportUtil.printError(message);
    }

    // Called with no argument once all results are in, before allSuccess decides which summary
    // line is printed.
    this.m_resultSet.setStatus();
    if (this.m_resultSet.allSuccess())
    {
      ReportUtil.printResult(s_gMsgBundle.getMessage("11812", false, new String[] { userName }));
    }
    else{
      // Every node whose lookup failed is reported together in one 11820 message, in addition to
      // the per-node entries.
      if (!this.m_nodesWithOperationFailure.isEmpty())
      {
        message= s_gMsgBundle.getMessage("11820", true, new String[]{userName, VerificationUtil.strCollection2String(this.m_nodesWithOperationFailure)});
        this.m_resultSet.addErrorDescription(new ErrorDescription(message));
        ReportUtil.printError(message);
      }      
      ReportUtil.printResult(s_gMsgBundle.getMessage("11813", false, new String[] { userName }));
    }

    Trace.out(2, "Exit");
    // The return value repeats the summary decision: true only when allSuccess holds for the
    // merged results.
    return this.m_resultSet.allSuccess();    
  }

  /**
   * Returns the account name to check. For INSTALL_USER this is the current process user. For
   * ORACLE_HOME_USER it is the service user of the home named by CV_RAC_HOME. A NativeException is
   * wrapped in a CVUException. A WindowsSecurityException becomes a CVUException carrying message
   * 11825 for the home, with the library text on a new line.
   */
  private String resolveUserName() throws CVUException
  {    
    String userName= "";
    switch (this.m_checkType)
    {
      case INSTALL_USER:
        try
        {
          userName= new SystemFactory().CreateSystem().getCurrentUserName();
        }
        catch (NativeException ne)
        {
          throw new CVUException(ne);
        }
        break;

      case ORACLE_HOME_USER:
        Trace.out("getting winsecurity factory and user");
        String oracleHome = VerificationUtil.getVariableValue("CV_RAC_HOME");
        Credentials cred = null;

        try
        {
          // Without CV_RAC_HOME there is no home to ask about, so null is returned instead of a
          // name.
          if((oracleHome != null) && (oracleHome.length() != 0))
          {
            // Here the security library is loaded from the home's bin directory, not from the CV
            // home that initUserData uses.
            WinSecurityFactory wsecFac= WinSecurityFactory.getInstance(oracleHome + FILE_SEPARATOR + "bin", VerificationUtil.getDestLoc());
            Home home = wsecFac.getHome(oracleHome, new Version());
            /*
             * Check if the home owner is local system or local service user.
             */
            if(home.isServiceUserLocalService()) {
              cred = new Credentials(Credentials.BuiltinUser.LOCALSERVICE);
            } 
            else if(home.isServiceUserLocalSystem()) {
              cred = new Credentials(Credentials.BuiltinUser.LOCALSYSTEM);
            }
            else {
              /* Home is owned by service user such as a non-local system
               * user or a domain user
               */
              cred = home.getServiceUserFromHomePath();
            }
            
            // Built-in accounts take their name from the Credentials made for them. Any other
            // owner takes it from the service user stored for the home path.
            userName = cred.getUsername();

          }
          else {
            return null;
          }
        }
        catch (WindowsSecurityException wse)
        {
          String msg= s_gMsgBundle.getMessage("11825", true, new String[]{oracleHome});
          msg= msg + LSEP + wse.getMessage();
          throw new CVUException(msg);
        }        
        break;
    }
    return userName;
  }
  
  /**
   * Looks up the account through the Windows security library and classifies it. The three probes
   * run in order and later matches win. So an account that is a domain user and also has a local
   * account is classed LOCAL_USER, and an MSA match overrides a domain match.
   */
  private UserData initUserData(String userName) throws WindowsSecurityException
  {
    String srcloc= VerificationUtil.getCVHome();
    String destloc= VerificationUtil.getDestLoc();
    Trace.out("getting winsecurity factory and user");
    WinSecurityFactory wsecFac= WinSecurityFactory.getInstance(srcloc, destloc);
    Credentials credentials= new Credentials(userName);
    User user= wsecFac.getUser(credentials, new Version());
    UserAccountType userAccountType= UserAccountType.INVALID_USER;
    if (user.isExists())
    {
      if (user.isUserDomainUser())
      {
        userAccountType= UserAccountType.DOMAIN_USER;
      }      
      if (user.isUserMSA())
      {
        userAccountType= UserAccountType.MSA_USER;
      }
      if (user.isExistsLocalAccount())
      {
        userAccountType= UserAccountType.LOCAL_USER;
      }
    }    
    else
    {
      Trace.out("User " + userName + " was not found to be valid user");
      // Thrown rather than returned, so the WindowsSecurityException handler in performTask
      // records the local node as failed.
      throw new WindowsSecurityException(new CVUException(s_gMsgBundle.getMessage("11820", true, new String[]{userName, this.m_localNode})));
    }    
    return new UserData(userName, user, userAccountType);
  }


  /**
   * Works in two passes. The first looks the short user name up as a local account on every node;
   * finding one is an error (message 11816 per node, 11818 for all such nodes). The second runs if
   * any node's lookup did not fail and queries the domain account on those nodes. In either
   * pass, lookup failures are copied with status 2 and the node joins the shared failure set.
   */
  private ResultSet performChecksForDomainUser(UserData userData) throws WindowsSecurityException
  {
    ResultSet resultSet= new ResultSet();
    String message= null;
    List<String> nodesWithDuplicateAccounts = new ArrayList<>();
    Trace.out("Current user " + userData.getFullyQualifiedUserName() + " is found to be domain user " + "with domain as " + userData.getDomainName());
    Trace.out("Checking that there is no local user account on all the applicable cluster nodes");
    ResultSet localUserAccResultSet = checkUserAccountExistenceOnNodes(userData, true, Arrays.asList(this.m_nodeList));
    for (String node : this.m_nodeList)
    {
      Result nodeRes = localUserAccResultSet.getResult(node);
      // Status 1 from the lookup means the local account exists, which this check forbids, so the
      // node gets status 3. A node without a local account gets no entry in this loop.
      if (nodeRes.getStatus() == 1)
      {
        Trace.out("Duplicate local user account (" + node.toUpperCase() + '\\' + userData.getUserName() + ") found when current user (" + userData.getFullyQualifiedUserName() + ") is domain user on node " + node);
      
        nodesWithDuplicateAccounts.add(node);
        message= s_gMsgBundle.getMessage("11816", true, new String[] { 
          userData.getFullyQualifiedUserName(), node.toUpperCase() + '\\' + userData.getUserName(), node });
        resultSet.addErrorDescription(node, new ErrorDescription(message));
        resultSet.addResult(node, 3);
      } else if (nodeRes.getStatus() == 2)
      {
        Trace.out("Failed to determine the local user account (" + node.toUpperCase() + '\\' + userData.getUserName() + ") existence on node " + node);
        VerificationLogData.logError("Failed to determine the local user account (" + node.toUpperCase() + '\\' + userData.getUserName() + ") existence on node " + node);

        resultSet.addResult(node, nodeRes);
        this.m_nodesWithOperationFailure.add(node);
      }
    }

    if (!nodesWithDuplicateAccounts.isEmpty())
    {
      message= s_gMsgBundle.getMessage("11818", true, new String[]{userData.getFullyQualifiedUserName(), VerificationUtil.strCollection2String(nodesWithDuplicateAccounts)});      
      resultSet.addErrorDescription(new ErrorDescription(message));      
      ReportUtil.sureprintln(message);
    }
    // Collects the nodes whose local-account lookup did not fail; the second pass runs only when
    // this list is not empty.
    List<String> nodeList= new ArrayList<>();
    for (String node : this.m_nodeList)
    {
      if (!this.m_nodesWithOperationFailure.contains(node))
      {
        nodeList.add(node);        
      }
    }
    if (nodeList.size() > 0)
    {
      ResultSet domainUserAccResultSet = checkUserAccountExistenceOnNodes(userData, false, nodeList);
      // If anyFailure is reported, only status 2 entries are copied, and nodes where the account
      // is missing or present are only traced. Otherwise the domain results are taken over whole.
      if (domainUserAccResultSet.anyFailure())
      {
        for (String node : nodeList)
        {
          Result nodeRes = domainUserAccResultSet.getResult(node);
          if (nodeRes.getStatus() == 2)
          {
            Trace.out("Failed to determine the domain user account (" + userData.getFullyQualifiedUserName() + ")existence on node " + node);
            VerificationLogData.logError("Failed to determine the domain user account (" + userData.getFullyQualifiedUserName() + ")existence on node " + node);

            resultSet.addResult(node, nodeRes);
            this.m_nodesWithOperationFailure.add(node);
          } 
          else if (nodeRes.getStatus() == 3) {
            Trace.out("The domain user account (" + userData.getFullyQualifiedUserName() + ") does not exist on node " + node);
          }
          else{
            Trace.out("The domain user account (" + userData.getFullyQualifiedUserName() + ") exists on node " + node);
          }
        }
      }
      else{
        resultSet.uploadResultSet(domainUserAccResultSet);        
      }
    }
    return resultSet;
  }

  /**
   * Requires a local account with the user's name on every node. When the lookup reports any
   * failure, nodes with the account keep status 1. Nodes without it get status 3 and message 11817
   * and are collected for one combined message; nodes whose lookup failed keep status 2 and join
   * the shared failure set. Otherwise the lookup results are taken over whole.
   */
  private ResultSet performChecksForLocalUser(UserData userData) throws WindowsSecurityException
  {
    ResultSet resultSet= new ResultSet();
    Trace.out("User " + userData.getFullyQualifiedUserName() + " is found to be local user ");
    Trace.out("Checking that there is a local user account on all the applicable cluster nodes");
    List<String> localUserAccountMissingNodes= new ArrayList<>();
    ResultSet localUserAccResultSet = checkUserAccountExistenceOnNodes(userData, true, Arrays.asList(this.m_nodeList));
    if (localUserAccResultSet.anyFailure())
    {
      for (String node : this.m_nodeList)
      {
        Result nodeRes = localUserAccResultSet.getResult(node);
        if (nodeRes.getStatus() == 1)
        {
          Trace.out("Local user account (" + node.toUpperCase() + '\\' + userData.getFullyQualifiedUserName() + ") found on node " + node);
          resultSet.addResult(node, nodeRes);
        } else if (nodeRes.getStatus() == 3)
        {
          Trace.out("Local user account (" + node.toUpperCase() + '\\' + userData.getFullyQualifiedUserName() + ") was NOT found on node " + node);
          resultSet.addErrorDescription(node, new ErrorDescription(s_gMsgBundle.getMessage("11817", true, new String[] { 
            node.toUpperCase() + '\\' + userData.getFullyQualifiedUserName(), node })));
          resultSet.addResult(node, 3);
          localUserAccountMissingNodes.add(node);
        } else if (nodeRes.getStatus() == 2)
        {
          resultSet.addResult(node, nodeRes);
          this.m_nodesWithOperationFailure.add(node);
        }
      }
    }
    else
    {
      resultSet.uploadResultSet(localUserAccResultSet);      
    }
    if (!localUserAccountMissingNodes.isEmpty())
    {
      String message= s_gMsgBundle.getMessage("11817", true, new String[]{userData.getFullyQualifiedUserName(), VerificationUtil.strList2List(localUserAccountMissingNodes)});
      resultSet.addErrorDescription(new ErrorDescription(message));
      ReportUtil.sureprintln(message);
    }
    return resultSet;
  }

  /**
   * Asks the User object, from the local node, whether the account exists on each listed node.
   * With checkLocalUser the short name is checked as a local account; otherwise the domain account
   * is checked. Found gives status 1 and not found gives status 3. A WindowsSecurityException
   * gives every listed node status 2 and message 11820, while a CompositeOperationException is
   * broken down per node.
   */
  private ResultSet checkUserAccountExistenceOnNodes(UserData userData, boolean checkLocalUser, List<String> nodeList) throws WindowsSecurityException
  {
    ResultSet resultSet= new ResultSet();
    String userName= checkLocalUser ? userData.getUserName() : userData.getFullyQualifiedUserName();
    try
    {
      Map<String, Boolean> nodeAccountExistenceMap = checkLocalUser ? 
        userData.getUser().checkLocalAccountExistence(this.m_localNode, nodeList.toArray(new String[0])) : 
        userData.getUser().isExists(this.m_localNode, nodeList.toArray(new String[0]));
      // Only nodes present in the returned map get a result here.
      for (String node : nodeAccountExistenceMap.keySet())
      {
        Result nodeResult= new Result(node);
        boolean isExists= nodeAccountExistenceMap.get(node).booleanValue();
        if (isExists)
        {
          Trace.out("The user account (" + userName + ") exist on node " + node);
          nodeResult.setStatus(1);
        }
        else{
            Trace.out("The user account (" + userName + ") does not exist on node " + node);
            nodeResult.setStatus(3);
        }

        resultSet.addResult(node, nodeResult);
      }

    }
    catch (WindowsSecurityException ece)
    {
      Trace.out("Failed to retrieve user account detail for user " + userName + " on nodes " + VerificationUtil.strCollection2String(nodeList));
      for (String node : nodeList)
      {
        resultSet.addErrorDescription(node, new ErrorDescription(s_gMsgBundle.getMessage("11820", true, new String[]{userName, node}) + LSEP + ece.getMessage()));
        
        resultSet.addResult(node, 2);
      }
    }
    catch(CompositeOperationException coe){
      Trace.out("Received CompositeOperationException while checking the user account ("
        + userName + ") on nodes ("
        + VerificationUtil.strCollection2String(nodeList) 
        + ") Error is: " + coe.getMessage());

      VerificationLogData.logError("Received CompositeOperationException while checking the user account ("+ 
      userName + ") on nodes ("+ VerificationUtil.strCollection2String(nodeList) 
      +") Error is: " + coe.getMessage());
      try{
        // Each identifier of the composite exception is a node name and is cast to String below.
        Set<Object> compositeErrorSet = coe.getOperationIdentifier();
        for (Object obj : compositeErrorSet)
        {
          String node = (String) obj;
          NativeResult nativeResult=coe.getNativeResult(obj);
          int osErrorCode = nativeResult.getOSErrCode();
          // An OS error code of 2 or less counts as status 1 whether the node's status is SUCCESS
          // or FAILURE. In that case the output is kept as result info twice: once joined and once
          // as the line array. Higher codes give status 2.
          if (coe.getStatus(obj) == CompositeOperationException.Status.SUCCESS) {
            if (osErrorCode <= 2) {
              Trace.out("execution successful on node: " + node);
              resultSet.addResult(node, 1);
              String[] resultStringArr = nativeResult.getResultString();
              String reoutput = VerificationUtil.strArr2String(resultStringArr);
              resultSet.getResult(node).addResultInfo(reoutput);
              resultSet.getResult(node).addResultInfo(resultStringArr);
            } else {
              resultSet.addResult(node, 2);
              String errMsg = coe.getMessage() + LSEP + VerificationUtil.strArr2String(nativeResult.getOutputString(), LSEP);
              ErrorDescription ed = new ErrorDescription(errMsg);
              resultSet.addErrorDescription(node, ed);
            }
          } else if (coe.getStatus(obj) == CompositeOperationException.Status.FAILURE) {
            Trace.out("composite operation exception is having failure status");
            if (osErrorCode <= 2) {
              Trace.out("execution successful on node: " + node);
              resultSet.addResult(node, 1);
              
              String[] resultStringArr = nativeResult.getResultString();
              String reoutput = VerificationUtil.strArr2String(resultStringArr);
              resultSet.getResult(node).addResultInfo(reoutput);
              resultSet.getResult(node).addResultInfo(resultStringArr);
            } else {
              resultSet.addResult(node, 2);
              
              // Under FAILURE the error text starts with message 11820, then adds the exception
              // message and, when present, the node's result lines.
              String errMsg = s_gMsgBundle.getMessage("11820", true, new String[] { userName, node }) + LSEP + coe.getMessage();
              String[] resultStringArr = nativeResult.getResultString();
              if (resultStringArr != null)
              {
                errMsg = errMsg + LSEP + VerificationUtil.strArr2String(resultStringArr);
              }
              ErrorDescription ed = new ErrorDescription(errMsg);
              resultSet.addErrorDescription(node, ed);
            }
          } else {
            // Any other status uses the node's own exception message.
            resultSet.addResult(node, 2);
            String errMsg = coe.getException(obj).getMessage();
            ErrorDescription ed = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(node, ed);
          }
        }
      }catch(NoSuchIdentifierException ne){
        // A missing identifier ends the breakdown; nodes not yet visited get no result from this
        // method.
        Trace.out(ne.getMessage());
      }
    }

    return resultSet;
  }
  
  /**
   * Holds the short account name, its domain, the library User object and its classification, so
   * the check methods can build both short and fully qualified names.
   */
  private class UserData
  {
    String m_userName;

    String m_domainName;    
    User m_userObj;
    TaskCheckWindowsUserConsistency.UserAccountType m_userAccountType;

    private UserData(String userName, User user, TaskCheckWindowsUserConsistency.UserAccountType userAccountType) throws WindowsSecurityException
    {
      this.m_userObj = user;
      // filterUserName drops everything up to the last backslash, so m_userName never contains
      // one.
      this.m_userName = TaskCheckWindowsUserConsistency.this.filterUserName(userName);      
      this.m_userAccountType = userAccountType;
      // The domain is looked up only for domain and managed service accounts. A failure is
      // rethrown as a WindowsSecurityException with message 11820 and the library text, so
      // performTask treats it like a failed account lookup.
      if ((userAccountType == TaskCheckWindowsUserConsistency.UserAccountType.DOMAIN_USER) ||
        (userAccountType == TaskCheckWindowsUserConsistency.UserAccountType.MSA_USER)) {
        try
        {
          this.m_domainName = this.m_userObj.getDomainname();
        }
        catch (WindowsSecurityException wse)
        {
          Trace.out("Failed to determine the domain name for user account (" + userName + ")" + wse.getMessage());
          VerificationLogData.logError("Failed to determine the domain name for user account (" + userName + ")" + wse.getMessage());

          String message = Task.s_gMsgBundle.getMessage("11820", true, new String[] { userName, Task.m_localNode });
          message = message + VerificationConstants.LSEP + wse.getMessage();
          throw new WindowsSecurityException(new CVUException(message));
        }
      }
      else{
        // An empty domain makes getFullyQualifiedUserName fall back to the short name.
        this.m_domainName = "";
      }
    }

    String getDomainName()
    {
      return this.m_domainName;
    }

    String getUserName()
    {
      return this.m_userName;
    }

    String getFullyQualifiedUserName()
    {
      if (VerificationUtil.isStringGood(this.m_domainName))
      {
        return this.m_domainName + '\\' + this.m_userName;
      }
      return this.m_userName;
    }

    User getUser()
    {
      return this.m_userObj;
    }

    TaskCheckWindowsUserConsistency.UserAccountType getUserAccountType()
    {
      return this.m_userAccountType;
    }

  }

  private String filterUserName(String userNameString)
  {
    String userName= "";
    if (VerificationUtil.isStringGood(userNameString))
    {
      if (userNameString.contains("\\"))
      {
        userName= userNameString.substring(userNameString.lastIndexOf("\\") + 1);
      }
      else
      {
        userName= userNameString;
      }
    }
    return userName;
  }

  @Override
  public String getDefaultDescription()
  {
    // The description and the element name both come from message bundle entries, 11811 here and
    // 11810 below.
    return s_gMsgBundle.getMessage("11811", false);
  }

  @Override
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("11810", false);
  }
}
