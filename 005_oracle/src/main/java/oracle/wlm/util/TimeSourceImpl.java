/*
 * The system clock as a TimeSource.
 */
package oracle.wlm.util;

/** The system clock. */
public class TimeSourceImpl implements TimeSource
{
    public long getTimeInMillis()
    {
        return System.currentTimeMillis();
    }
}
