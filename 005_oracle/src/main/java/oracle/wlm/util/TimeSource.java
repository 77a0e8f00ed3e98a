/*
 * The clock the workload-management components read, so that tests can drive time.
 */
package oracle.wlm.util;

/** A clock. */
public interface TimeSource
{
    /** The current time in milliseconds since the epoch. */
    long getTimeInMillis();
}
