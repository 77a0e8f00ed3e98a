/*
 * Stand-in for the cluster software's DBWLMPersistenceMgrException (oracle.wlm.dbwlm.persistence): generated-type, members from what the callers use.
 */
package oracle.wlm.dbwlm.persistence;

/** DBWLMPersistenceMgrException. */
public class DBWLMPersistenceMgrException extends RuntimeException
{
}
