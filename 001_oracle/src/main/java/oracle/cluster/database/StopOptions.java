/*
 * StopOptions of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** StopOptions. */
public class StopOptions
{
    /** Stop: abort running work, roll back, close. */
    public static final StopOptions IMMEDIATE = new StopOptions();

}
