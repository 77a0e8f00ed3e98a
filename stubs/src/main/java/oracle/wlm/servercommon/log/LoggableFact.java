/*
 * Stand-in for the cluster software's LoggableFact (oracle.wlm.servercommon.log): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.log;

/** LoggableFact. */
public interface LoggableFact
{

    // generated-member
    String logFact();
}
