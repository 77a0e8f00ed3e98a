/*
 * Stand-in for the cluster software's LoggableFact (oracle.wlm.servercommon.log): generated-type, members from what the callers use (an interface).
 */
package oracle.wlm.servercommon.log;

/** LoggableFact. */
public interface LoggableFact
{

    // generated-member
    String logFact();
}
