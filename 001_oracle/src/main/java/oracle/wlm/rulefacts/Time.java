/*
 * Wraps a single time value as a fact that can be logged. The no-argument constructor uses -1, and
 * logFact frames toString between the LogTags begin and end fact tags.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

/**
 * The time fact introduces a timer into reasoning over Jts. The default
 * time is -1.
 */
public class Time extends JtsImpl implements LoggableFact
{
  private static final long serialVersionUID = -3047024573076007218L;

  public Time()
  {
    super(-1);
  }

  public Time(int time)
  {
    super(time);
  }

  @Override
  public String toString()
  {
    // Reads the time through getTime, giving Time(time: -1) for a default fact.
    return "Time(" + "time: " + super.getTime()
        + ")";
  }

  public String logFact()
  {
    StringBuilder logMsg = new StringBuilder();
    String bf = LogTags.getTag("LogTags.BeginFact");
    String ef = LogTags.getTag("LogTags.EndFact");
    logMsg.append(bf);
    logMsg.append(this.toString());
    logMsg.append(ef);
    logMsg.append("\n");
    return logMsg.toString();
  }
}
