/*
 * Mutable pairing of a server pool name with its ServerPoolManager, timed through Jts; neither
 * field is validated and both start null.
 */
package oracle.wlm.rulefacts;

public class TargetSP extends JtsImpl {
  /**
   * Server pool name.
   */
  private String            m_spName;

  /**
   * Server pool manager of the given ServerPool.
   */
  private ServerPoolManager m_spManager;

  public String getSpName() {
    return m_spName;
  }
  public void setSpName(String spName) {
    this.m_spName = spName;
  }
  public ServerPoolManager getSpMgr() {
    return m_spManager;
  }
  public void setSpMgr(ServerPoolManager spMgr) {
    this.m_spManager = spMgr;
  }

}
