/*
 * Records the assessment of one server pool at a given time: whether it is managed, its
 * violations, an overall risk with its cause and action, per-server risks and a completeness flag.
 * The pool id is fixed at construction. ServerPoolStatus indexes assessments under that id.
 * Everything else is filled in later through setters.
 */
package oracle.wlm.rulefacts;

import java.util.LinkedList;
import java.util.List;

public class ServerPoolAssessment extends JtsImpl {
  private static final long   serialVersionUID = 1L;

  private final String m_spId;

  private boolean      m_managed;

  private List<ServerPoolViolation> m_violations;

  private Risk                      m_risk;

  private MsgPart                   m_riskCause;

  private MsgPart                   m_riskAction;

  private List<ServerRisk>          m_serverRisks;

  private boolean                   m_complete;

  public ServerPoolAssessment (int time, String spId) {
    super (time);
    // A null pool id is rejected because the id is the lookup key. Both lists start empty and
    // mutable, so callers can append through the getters without null checks.
    if (spId == null) {
      throw new IllegalArgumentException ();
    }
    m_spId = spId;
    m_managed = false;
    m_violations = new LinkedList<ServerPoolViolation> ();
    m_complete = false;
    m_serverRisks = new LinkedList<ServerRisk> ();
  }

  // Accessors
  public String getSpId () {
    return m_spId;
  }

  public boolean getManaged () {
    return m_managed;
  }

  public void setManaged (boolean managed) {
    m_managed = managed;
  }

  public List<ServerPoolViolation> getViolations () {
    return m_violations;
  }

  public void setViolations (List<ServerPoolViolation> violations) {
    // Violations can never be null, but setServerRisks accepts null, so only getViolations is
    // guaranteed to return a list.
    if (violations == null) {
      throw new IllegalArgumentException ();
    }
    m_violations = violations;
  }

  public boolean getComplete () {
    return m_complete;
  }

  public void setComplete (boolean complete) {
    m_complete = complete;
  }

  public Risk getRisk () {
    return m_risk;
  }

  public void setRisk (Risk risk) {
    m_risk = risk;
  }

  public MsgPart getRiskCause () {
    return m_riskCause;
  }

  public void setRiskCause (MsgPart riskCause) {
    m_riskCause = riskCause;
  }

  public MsgPart getRiskAction () {
    return m_riskAction;
  }

  public void setRiskAction (MsgPart riskAction) {
    m_riskAction = riskAction;
  }

  public List<ServerRisk> getServerRisks () {
    return m_serverRisks;
  }

  public void setServerRisks (List<ServerRisk> serverRisks) {
    m_serverRisks = serverRisks;
  }

  @Override
  public String toString () {
    return "ServerPoolAssessment(time: "+m_time
        +", spId: "+m_spId
        +", complete: "+m_complete
        +", managed: "+m_managed
        +", violations: "+m_violations
        +", risk: "+m_risk
        +", riskCause: "+m_riskCause
        +", riskAction: "+m_riskAction
        +", serverRisks: "+m_serverRisks
        +")";
  }
}
