/*
 * Checks on every node in the task's node list whether a user belongs to a group, either as its
 * primary group or only as a member. It reports a per-node table and records errors and summaries
 * in the task's result set. performTask runs one remote check through
 * GlobalExecution.checkUsrInGrp and turns each node's status code into table columns. If any node
 * fails and fixups are required, it calls generateFixups, which asks isUserAndGroupLocal about
 * each failed node and emits fix instructions only when the user and group are local on all of
 * them. performPeer runs the same check but returns the raw per-node results, tagged with a YES/NO
 * flag, for peer comparison; the primary flag set at construction steers every mode-specific
 * message, column and value.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class encapsulates the user to group membership check operation.
 */
public class TaskGroupMembership extends PeerCompatibleTask {
    /**
     * User whose membership is checked; it is passed to every check command and message argument
     * list, and is matched against entry 0 of a status-3 result.
     */
    private String m_user;
    /**
     * Group to look for; it is matched against entry 1 of a status-3 result and checked for
     * locality before a fixup is generated.
     */
    private String m_group;
    /**
     * True selects the primary-group check (mode 1 in checkUsrInGrp) with an extra report column;
     * false accepts any membership (mode 3).
     */
    private boolean m_primary;
    /**
     * Created once per task in the constructor; isUserAndGroupLocal asks it for the command that
     * tests whether the user or the group is local on a node.
     */
    private sTaskGroupMembership s_sTaskGroupMembership;
    
    /**
     * Outcome of isUserAndGroupLocal. USER is also returned when the user check cannot be run at
     * all. generateFixups skips any node with a value other than NONE, choosing message 7729 for
     * USER and 7730 otherwise.
     */
    private enum NonLocalEntity {
        USER,
        GROUP,
        NONE
    };

    /**
     * Constructs a TaskGroupMembership with the given parameters
     * @param user specifies the user
     * @param group specifies the group
     */
    public TaskGroupMembership(String user, String group) {
        // Delegates with primary set to false, so a task built with two arguments checks plain
        // membership only.
        this(user, group, false);
    }

    /**
     * Constructs a TaskGroupMembership with the given parameters
     * @param user specifies the user
     * @param group specifies the group
     * @param primary indicates the group is PRIMARY group
     */
    public TaskGroupMembership(String user, String group, boolean primary) {
        m_user = user;
        m_group = group;
        m_primary = primary;
        // Must be set here, before performTask can reach generateFixups and isUserAndGroupLocal,
        // which dereference it.
        s_sTaskGroupMembership = new sTaskGroupMembership();
    }

    /**
     * Performs verification
     *
     * @return true - all nodes passed, false - at least one node did not pass.
     */
    @Override
    public boolean performTask() {
        GlobalExecution globalExec;
        ResultSet usrGrpRsltSet;
        Result result;
        boolean testFailed = false;

        String usr, grp, nstatus, primeG, uInG;

        globalExec = new GlobalExecution();
        // Collects the raw per-node results of the check; the task's own m_resultSet receives a
        // copy at the upload below and is where errors are attached.
        usrGrpRsltSet = new ResultSet();
        // 1 checks primary group membership, 3 supplementary membership
        globalExec.checkUsrInGrp(m_nodeList,
                                 m_user,
                                 m_group,
                                 m_primary ? 1 : 3,
                                 usrGrpRsltSet);
        // Uploads every node's raw result so the later m_resultSet.getResult(node) calls find an
        // entry to attach error descriptions to; without it those lookups would have nothing to
        // work on.
        m_resultSet.uploadResultSet(usrGrpRsltSet);

        // Header
        if (!m_primary) {
            // Plain-membership header takes user and group; the primary header below adds the 8500
            // text as a third argument.
            ReportUtil.println(LSEP + s_msgBundle.getMessage("4302", false, new String[] {
                    m_user,
                    m_group
            }));
        } else {
            ReportUtil.println(LSEP + s_msgBundle.getMessage("4022", false, new String[] {
                    m_user,
                    m_group,
                    s_msgBundle.getMessage("8500", false)
            }));
        }

        // Primary mode gets one more column (8016) for the primary-group answer; writeRecord
        // further down picks the matching six- or five-value form on the same flag, so headers and
        // rows stay aligned.
        if (m_primary) {
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_msgBundle.getMessage("8013", false),
                                       s_msgBundle.getMessage("8014", false),
                                       s_msgBundle.getMessage("8015", false),
                                       s_msgBundle.getMessage("8016", false),
                                       s_msgBundle.getMessage("8018", false));
        } else {
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_msgBundle.getMessage("8013", false),
                                       s_msgBundle.getMessage("8014", false),
                                       s_msgBundle.getMessage("8015", false),
                                       s_msgBundle.getMessage("8018", false));
        }

        // Rows come from the raw set's Hashtable, so the table follows hashtable key order, not
        // the order of m_nodeList.
        Hashtable ht = usrGrpRsltSet.getResultTable();
        String node;

        for (Enumeration e = ht.keys(); e.hasMoreElements();) {
            node = (String) e.nextElement();
            result = (Result) ht.get(node);

            // Status 1 means the whole check passed on the node; status 3 means it ran but
            // something is missing; any other status means no data could be fetched.
            if (result.getStatus() == 1) {
                // Since user and group both exists and user is in group too.
                usr = ReportUtil.YES;
                grp = ReportUtil.YES;
                uInG = ReportUtil.YES;
                primeG = ReportUtil.YES;
                nstatus = ReportUtil.PASSED;
            } else if (result.getStatus() == 3) {
                // The info set is read by position and every entry must be a String. Entry 0
                // equals the user name when the user exists, entry 1 equals the group name when
                // the user is in it, and entry 2 is non-empty when the group is primary. For
                // example, with m_user "u1" and m_group "g1", the info ["u1", "", ""] gives
                // usrExists true and usrInGrp false, which leads to the 7566 branch.
                boolean usrExists = ((String) result.getResultInfoSet().get(0)).equals(m_user);
                boolean usrInGrp = ((String) result.getResultInfoSet().get(1)).equals(m_group);
                boolean primaryGrp = ((String) result.getResultInfoSet().get(2)).length() != 0;

                // Checks run in this order so that a missing user short-circuits: group and
                // membership are then shown as not applicable, not as failures.
                if (!usrExists) {
                    // User doesn't exists
                    usr = ReportUtil.NO;
                    grp = ReportUtil.NOT_APPLICABLE;
                    uInG = ReportUtil.NOT_APPLICABLE;
                    primeG = ReportUtil.NOT_APPLICABLE;
                    nstatus = ReportUtil.FAILED;
                    // The message is wrapped with the node's execution details from its raw
                    // result, so the error keeps the command's output context.
                    ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7537",
                                                                                                                                       true,
                                                                                                                                       new String[] {
                                                                                                                                           m_user,
                                                                                                                                           node
                                                                                                                                       }),
                                                                                                                result));
                    // Attaches the error to the node's entry in m_resultSet, the uploaded copy,
                    // not to the raw set being looped over.
                    m_resultSet.getResult(node).addErrorDescription(errDesc);
                } else if (!usrInGrp) {
                    // User is not in a group
                    usr = ReportUtil.YES;
                    grp = ReportUtil.YES;
                    // User and group are both shown as YES here because the user exists and the
                    // membership test is the one that failed.
                    uInG = ReportUtil.NO;
                    primeG = ReportUtil.NOT_APPLICABLE;
                    nstatus = ReportUtil.FAILED;
                    ErrorDescription errDesc = new ErrorDescription(
                                    VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7566",
                                                                                                       false,
                                                                                                       new String[] {
                                                                                                           m_user,
                                                                                                           m_group,
                                                                                                           node
                                                                                                       }),
                                                                                result));
                    m_resultSet.getResult(node).addErrorDescription(errDesc);
                } else {
                    // Check if the group to be compared is primary
                    usr = ReportUtil.YES;
                    grp = ReportUtil.YES;
                    uInG = ReportUtil.YES;
                    // Defaults to a pass; only the primary check below can turn this node back
                    // into a failure.
                    nstatus = ReportUtil.PASSED;
                    primeG = ReportUtil.YES;

                    // In plain-membership mode entry 2 is ignored, so membership alone passes the
                    // node.
                    if (m_primary && !primaryGrp) {
                        // Not a primary group
                        primeG = ReportUtil.NO;
                        nstatus = ReportUtil.FAILED;
                        ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7567",
                                                                                                                                            false,
                                                                                                                                            new String[] {
                                                                                                                                                m_group,
                                                                                                                                                m_user,
                                                                                                                                                node
                                                                                                                                            }),
                                                                                                                     result));
                        m_resultSet.getResult(node).addErrorDescription(errDesc);
                    } else {
                        // Records status 1 for the node in m_resultSet, because the entry uploaded
                        // earlier still carries the status-3 value even though the node passed.
                        m_resultSet.addResult(node, 1);
                    }   // end if-else
                }
            } else {
                // user and group data couldn't be fetched
                usr = ReportUtil.UNKNOWN;
                grp = ReportUtil.UNKNOWN;
                uInG = ReportUtil.NOT_APPLICABLE;
                primeG = ReportUtil.NOT_APPLICABLE;
                // An unknown node is not PASSED, so it also sets testFailed below; it is not
                // considered by generateFixups, which only looks at status 3.
                nstatus = ReportUtil.UNKNOWN;

                ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7568",
                                                                                                                                   false,
                                                                                                                                   new String[] {
                                                                                                                                       m_user,
                                                                                                                                       m_group,
                                                                                                                                       node
                                                                                                                                   }),
                                                                                                            result));
                // Uses message 7568 with user, group and node, again wrapped with the execution
                // details of the raw result.
                m_resultSet.getResult(node).addErrorDescription(errDesc);
            }   // end if-else

            if (m_primary)
                ReportUtil.writeRecord(node, usr, grp, uInG, primeG, nstatus);
            else
                ReportUtil.writeRecord(node, usr, grp, uInG, nstatus);

            // Any status other than PASSED, including UNKNOWN, makes the whole task fail.
            if (!nstatus.equalsIgnoreCase(ReportUtil.PASSED)) {
                testFailed = true;
            }
        }   // end for

        if (testFailed) {
            // Fixups are generated only after at least one node failed and only when isFixupReqd
            // allows it; the summary below is printed either way.
            if (isFixupReqd()) {
                generateFixups();
            }
            if (!m_primary) {
                ReportUtil.printResult(s_msgBundle.getMessage("4304", false, new String[] {
                        m_user,
                        m_group
                }));
                // The failure summary names the nodes that m_resultSet reports as failed, which
                // includes nodes given error descriptions above.
                m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0321", false, new String[] {
                        m_user,
                        m_group,
                        VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())
                }));
            } else {
                ReportUtil.printResult(s_msgBundle.getMessage("4024", false, new String[] {
                        m_user,
                        m_group,
                        s_msgBundle.getMessage("8500", false)
                }));
                m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0323", false, new String[] {
                        m_user,
                        m_group,
                        s_msgBundle.getMessage("8500", false),
                        VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())
                }));
            }
            // Prints the failing nodes with their attached error descriptions after the summary
            // line.
            ReportUtil.printErrorNodes(m_resultSet);
            // Returns before the current-group warning, so that warning is only printed when every
            // node passed.
            return false;
        } else {
            if (!m_primary) {
                ReportUtil.printResult(s_msgBundle.getMessage("4303", false, new String[] {
                        m_user,
                        m_group
                }));
                m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0320", false, new String[] {
                        m_user,
                        m_group
                }));
            } else {
                ReportUtil.printResult(s_msgBundle.getMessage("4023", false, new String[] {
                        m_user,
                        m_group,
                        s_msgBundle.getMessage("8500", false)
                }));
                // In primary mode the success summary still passes the failed-node list as a
                // fourth argument, mirroring the failure form.
                m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0322", false, new String[] {
                        m_user,
                        m_group,
                        s_msgBundle.getMessage("8500", false),
                        VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())
                }));
            }
        }

        // The comparison below ignores case; a null current group skips the warning entirely.
        String strCurrentGrp = VerificationUtil.getCurrentGroup();
        // Warn if the current group differs from the expected primary group
        if (m_primary && strCurrentGrp != null && !strCurrentGrp.equalsIgnoreCase(m_group)) {
            ReportUtil.printWarning(s_msgBundle.getMessage("4309", false, new String[] {
                    strCurrentGrp,
                    m_group,
                    m_user
            }));
        }

        // Reached only when every node passed.
        return true;
    }   // end performTask

    /**
     * This method generates fixups for the failed nodes await fixup. 
     */
    private void generateFixups(){
        // On non-Unix systems no fixup data is set at all.
        if(!(new SystemFactory().CreateSystem().isUnixSystem())){
            return;
        }
        // Collects the nodes to fix and their expected membership kind; it is replaced outright if
        // any node turns out to be unfixable.
        FixupData fixGrpMemShpData = new FixupData(null);
        // Nodes where a fixup cannot be generated, each with the message explaining why.
        HashMap<String, ErrorDescription> fixupGenFailedNodeListWithError = new HashMap <String,ErrorDescription>();
        Hashtable     ht = m_resultSet.getResultTable();
        Enumeration   e  = ht.keys();
        String node;
        Result result;
        while (e.hasMoreElements()) {
             node   = (String) e.nextElement();
             result = (Result) ht.get(node);
             // Only status-3 nodes are considered; status-3 nodes that passed were given status 1
             // in performTask via addResult, and unknown-status nodes are neither fixed nor
             // listed.
             if(result.getStatus() == 3){
                 // Runs one or two remote commands on this node, one per entity, so each failed
                 // node costs up to two round trips.
                 NonLocalEntity nonLocal = isUserAndGroupLocal(node);
                 Trace.out("Non locality says " + nonLocal.toString());
                 if(nonLocal == NonLocalEntity.NONE){
                     Trace.out("Generating fixup for "+((m_primary)?"Primary":"Non-primary")+" group membership "+
                               "of user (" + m_user + ") in a group (" + m_group +") on node \'"+node+"\'");
                     VerificationLogData.logInfo(
                                                "Generating fixup for "+((m_primary)?"Primary":"Non-primary")+" group membership "+
                                                 "of user (" + m_user + ") in a group (" + m_group +") on node \'"+node+"\'");
                     fixGrpMemShpData.addParticipatingNode(node);
                     // The expected value tells the fixup which kind of membership to create,
                     // matching the mode of the check.
                     fixGrpMemShpData.setExpectedValue(node, ((m_primary)?"PRIMARY_GROUP":"SUPPLEMENTARY_GROUP"));
                 }
                 else{
                     Trace.out("User OR Group is not local and hence not generating fixup for "+((m_primary)?"Primary":"Non-primary")+" group membership "+
                               "of user (" + m_user + ") in a group (" + m_group +") on node \'"+node+"\'");
                     VerificationLogData.logInfo(
                                                "User OR Group is not local and hence not generating fixup for "+((m_primary)?"Primary":"Non-primary")+" group membership "+
                                                 "of user (" + m_user + ") in a group (" + m_group +") on node \'"+node+"\'");
                     ErrorDescription fixupGenFailedErrorDesc = null;
                     if(nonLocal == NonLocalEntity.USER ){
                         // Message 7729 is used when the user is the first entity found non-local;
                         // a non-local group gets 7730 instead.
                         fixupGenFailedErrorDesc = new ErrorDescription(
                                                                      s_msgBundle.getMessage(
                                                                                            "7729",
                                                                                            true,
                                                                                            new String[]{
                                                                                            m_user,
                                                                                            m_group,
                                             node}));
                     }else{
                         fixupGenFailedErrorDesc = new ErrorDescription(
                                                                       s_msgBundle.getMessage(
                                                                                              "7730",
                                                                                              true,
                                                                                              new String[]{
                                                                                              m_user,
                                                                                              m_group,
                                                                                              node}));
                     }
                     // The node is recorded with its reason; one such entry later suppresses
                     // fixups for every node.
                     fixupGenFailedNodeListWithError.put(node, fixupGenFailedErrorDesc);
                 }
             }
        }
        // All or nothing: instructions are added only when every failed node has a local user and
        // group. For example, if n1 has both local but n2 has a non-local group, the data ends up
        // with no participating nodes, only n2 with message 7730.
        if(fixupGenFailedNodeListWithError.size() == 0){
            Trace.out("Generating fixup for "+((m_primary)?"Primary":"Supplementary")+" group membership "+
                      "of user (" + m_user + ") in a group (" + m_group +")");
            VerificationLogData.logInfo(
                                       "Generating fixup for "+((m_primary)?"Primary":"Supplementary")+" group membership "+
                                        "of user (" + m_user + ") in a group (" + m_group +")");
            // The USER and GROUP instructions are shared by all participating nodes added above.
            fixGrpMemShpData.addFixupInstruction("USER",m_user);
            fixGrpMemShpData.addFixupInstruction("GROUP",m_group);
        }else{
            //clear the fixGrpMemShpData object
            fixGrpMemShpData = new FixupData(null);
            
            for(String key : fixupGenFailedNodeListWithError.keySet()){
                // Each unfixable node is passed on with the error description chosen in the loop.
                fixGrpMemShpData.addFixupGenerationFailedNode(key, fixupGenFailedNodeListWithError.get(key));
            }
            
            Trace.out("Not Generating fixup for "+((m_primary)?"Primary":"Supplementary")+" group membership "+
                      "of user (" + m_user + ") in a group (" + m_group +") as either "+
                      "the user or the group is not local on nodes "+
                      VerificationUtil.strCollection2String(fixupGenFailedNodeListWithError.keySet())
                      );
           VerificationLogData.logInfo("Not Generating fixup for "+((m_primary)?"Primary":"Supplementary")+" group membership "+
                                       "of user (" + m_user + ") in a group (" + m_group +") as either "+
                                       "the user or the group is not local on nodes."+
                                       VerificationUtil.strCollection2String(fixupGenFailedNodeListWithError.keySet())
                                       );
        }
        // On Unix the data is always set, holding either the fix instructions or only the failure
        // list.
        setFixupData(fixGrpMemShpData);
    }

    /**
     * Checks on the node whether the user and then the group are local.
     * Returns the first entity found non-local, or NONE if both are local.
     */
    private NonLocalEntity isUserAndGroupLocal(String node){
        // Starts with the user; the loop advances USER to GROUP to NONE, so it runs at most twice
        // and stops at the first problem.
        NonLocalEntity noLo = NonLocalEntity.USER;
        do{
            ResultSet isLocalRsltSet=new ResultSet();
            VerificationCommand[] vfyCmd = new VerificationCommand[1];
            String checkCommand;
            if(noLo == NonLocalEntity.USER){
                // The helper builds the check command from the entity kind and its name; a null
                // result means no command exists for it.
                checkCommand = s_sTaskGroupMembership.getLocalCheckCommand("user",m_user);
            }else{
                checkCommand = s_sTaskGroupMembership.getLocalCheckCommand("group",m_group);
            }
            // A missing command is reported as the current entity being non-local, which blocks
            // the fixup.
            if(checkCommand == null){
                Trace.out("command is empty");
                return noLo;
            }
            // The check command is passed to the node as the argument after "-rungencmd".
            String[] arg = {
                           "-rungencmd",checkCommand
                           };
            String[] env = null;
            if(Trace.isLevelEnabled(5)){
               Trace.out("Command args: "+Arrays.asList(arg));
            }
            // Only one command is built, targeting just the given node, with no extra environment.
            vfyCmd[0] = new VerificationCommand(node,arg,env);
            Trace.out("executing " +checkCommand );
            (new GlobalHandler()).submit((Command []) vfyCmd, 0, isLocalRsltSet);
            // A status other than 1 means the command itself did not run properly; that is also
            // treated as non-local for the current entity.
            if(vfyCmd[0].getResult().getStatus() != 1){
                Trace.out("existance check failed on " + node + " with " + vfyCmd[0].getResult().getStatus());
                return noLo;
            }
            // The command ran, but a non-zero verification code means the entity was not found
            // locally.
            if(vfyCmd[0].getVfyCode() != 0){
                Trace.out("User/group not found");
                return noLo;
            }
            // Both checks passed for the current entity, so the loop moves to the group, or
            // finishes with NONE after the group.
            switch(noLo){
                case USER:  noLo = NonLocalEntity.GROUP;break;
                default:    noLo = NonLocalEntity.NONE; break;
            }
        }while(noLo != NonLocalEntity.NONE);
        return noLo;
    }

    @Override
    public String getDefaultElementName() {
        StringBuilder elementName = new StringBuilder();
        // For example, in primary mode this yields "<4410 text>: g1(<8500 text>)", with no space
        // before the parenthesis, unlike getElementDisplayName.
        elementName.append(s_msgBundle.getMessage("4410", false) + ": " + m_group);
        if (m_primary) {
            elementName.append("(" + s_msgBundle.getMessage("8500", false) + ")");
        }

        return elementName.toString();
    }

    @Override
    public String getDefaultDescription() {
        // The description differs only in message id (4461 for primary, 4460 otherwise); both take
        // the user and group.
        if (m_primary) {
            return s_msgBundle.getMessage("4461", false, new String[] {
                    m_user,
                    m_group
            });
        } else {
            return s_msgBundle.getMessage("4460", false, new String[] {
                    m_user,
                    m_group
            });
        }
    }

    /**
     * This method is overridden to do the peer comparison work for this task.
     * 
     * @return the results of the all nodes on which the verification was performed.
     * @throws VerificationException if there is an exception while performing verficiation on any node.
     */
    @Override
    public ResultSet performPeer() throws VerificationException {
        GlobalExecution globalExec;
        ResultSet usrGrpRsltSet;
        Result result;
        boolean testFailed = false;

        globalExec = new GlobalExecution();
        usrGrpRsltSet = new ResultSet();
        // Same remote check and mode as performTask, but nothing is uploaded into m_resultSet and
        // nothing is printed.
        globalExec.checkUsrInGrp(m_nodeList,
                                 m_user,
                                 m_group,
                                 m_primary ? 1 : 3,
                                 usrGrpRsltSet);

        Hashtable ht = usrGrpRsltSet.getResultTable();
        String node;

        for (Enumeration e = ht.keys(); e.hasMoreElements();) {
            node = (String) e.nextElement();
            result = (Result) ht.get(node);

            // Prepends a YES/NO flag at index 0, which moves the positional entries used in
            // performTask up by one. Status 3 is also changed to 1 so the node is compared as a
            // node that reported a value, with NO marking it. Other statuses are left as they are,
            // with no flag.
            if (result.getStatus() == 1) {
                result.getResultInfoSet().add(0, ReportUtil.YES);
            } else if (result.getStatus() == 3) {
                result.getResultInfoSet().add(0, ReportUtil.NO);
                result.setStatus(1);
            }
        }

        // Returns the raw set with these changes, not m_resultSet.
        return usrGrpRsltSet;
    } // end performPeer

    /** {@inheritDoc} */
    @Override
    public String getElementDisplayName() {
        String group = m_group;

        if (m_primary) {
            // Primary mode appends the 8500 text in parentheses, with a leading space, before the
            // group is put into message 9973.
            group += " (" + s_msgBundle.getMessage("8500", false) + ")";
        }

        return s_msgBundle.getMessage("9973", false, new String[] {
                m_user,
                group
        });
    }

} // end of Class
