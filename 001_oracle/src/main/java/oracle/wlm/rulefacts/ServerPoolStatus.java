/*
 * Gathers, for one point in time, the server pools found on the system, one assessment per pool
 * and any unknown pools. The sets can be filled freely until setComplete(true). That call indexes
 * found pools by name and assessments by pool id, and requires the two key sets to match exactly.
 * getAssessment then looks up by id and refuses to run before completion.
 */
package oracle.wlm.rulefacts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServerPoolStatus extends JtsImpl {

  private static final long serialVersionUID = 1L;

  private Set<ServerPoolFound> m_systemPools = new HashSet<ServerPoolFound> ();

  private Set<ServerPoolAssessment> m_assessments = new HashSet<ServerPoolAssessment> ();

  private Set<UnknownServerPool> m_unknownPools = new HashSet<UnknownServerPool> ();

  private boolean m_complete = false;

  // Indexed versions of the two sets.
  private Map<String, ServerPoolFound> m_spfMap = new HashMap<String, ServerPoolFound> ();

  private Map<String, ServerPoolAssessment> m_spaMap = new HashMap<String, ServerPoolAssessment> ();

  public ServerPoolStatus (int time) {
    super (time);
  }

  // Accessors

  public Set<ServerPoolFound> getSystemPools () {
    return m_systemPools;
  }

  public void setSystemPools (Set<ServerPoolFound> systemPools) {
    m_systemPools = systemPools;
  }

  public Set<ServerPoolAssessment> getAssessments () {
    return m_assessments;
  }

  public void setAssessments (Set<ServerPoolAssessment> assessments) {
    m_assessments = assessments;
  }

  public Set<UnknownServerPool> getUnknownPools () {
    return m_unknownPools;
  }

  public void setUnknownPools (Set<UnknownServerPool> unknownPools) {
    m_unknownPools = unknownPools;
  }

  public boolean getComplete () {
    return m_complete;
  }

  // When marking the ServerPoolStatus complete
  // build the indexed versions of the sets.
  public void setComplete (boolean complete) {
    // Indexing happens only on the false-to-true change; later edits to the sets do not reach the
    // maps. The maps are cleared before each indexing, so completing again after setComplete(false)
    // re-indexes the current sets. If a check throws, m_complete stays false, and the maps keep the
    // entries already added until the next attempt.
    if (complete && !m_complete) {
      m_spfMap.clear ();
      m_spaMap.clear ();
      for (ServerPoolFound spf : m_systemPools) {
        if (m_spfMap.containsKey (spf.getSpName ())) {
          throw new IllegalStateException ("Multiple ServerPoolFound facts with Id " + spf.getSpName ());
        } else {
          m_spfMap.put (spf.getSpName (), spf);
        }
      }
      for (ServerPoolAssessment spa : m_assessments) {
        if (m_spaMap.containsKey (spa.getSpId ())) {
          throw new IllegalStateException ("Multiple ServerPoolAssessment facts with Id " + spa.getSpId ());
        } else {
          m_spaMap.put (spa.getSpId (), spa);
        }
      }

      // E.g. pools {a, b} with an assessment only for a fail here, as does an assessment for a
      // pool that was not found.
      if (!m_spfMap.keySet ().equals (m_spaMap.keySet ())) {
        throw new IllegalStateException ("ServerPoolFound versus ServerPoolAssessment mismatch.");
      }
    }
    m_complete = complete;
  }

  public ServerPoolAssessment getAssessment (String spId) {
    if (!m_complete) {
      throw new IllegalStateException ();
    }
    // Returns null for an id with no assessment.
    return m_spaMap.get (spId);
  }

  @Override
  public String toString () {
    return "ServerPoolStatus(time:" + m_time + ", complete:" + m_complete + ", systemPools:" + m_systemPools
        + ", assessments:" + m_assessments + ", unknownPools:" + m_unknownPools + ")";
  }

}
