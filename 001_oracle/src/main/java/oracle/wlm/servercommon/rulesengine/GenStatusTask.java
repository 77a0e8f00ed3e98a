/*
 * Runs on the rules engine scheduler to assert a fresh ServerPoolStatus for the given step and
 * fire "runSpStatus", returning the same object the rules filled in.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.concurrent.Callable;

import oracle.wlm.rulefacts.ServerPoolStatus;

class GenStatusTask implements Callable<ServerPoolStatus>
{
  private final RulesEngineSession m_RulesEngineSession;
  private final int m_time;
  
  public GenStatusTask(RulesEngineSession session, int time)
  {
    m_RulesEngineSession = session;
    m_time = time;
  }

  @Override
  public ServerPoolStatus call()
  {
    ServerPoolStatus sps = new ServerPoolStatus(m_time);
    m_RulesEngineSession.assertFact(sps);

    m_RulesEngineSession.callFunctionWrapper("runSpStatus");
    // Returned whether or not the rules marked it complete.
    return sps;
  }
}
