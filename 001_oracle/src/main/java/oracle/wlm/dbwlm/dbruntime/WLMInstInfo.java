/*
 * Read-only view of one instance's partial metrics and detected database problem.
 */
package oracle.wlm.dbwlm.dbruntime;

import oracle.wlm.rulefacts.DbProblem;

public interface WLMInstInfo
{
  public WLMPartialMetrics getWlmInstMetrics();
  public DbProblem getDbProblem();
}
