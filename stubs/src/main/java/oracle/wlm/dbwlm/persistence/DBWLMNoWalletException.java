/*
 * Stand-in for the cluster software's DBWLMNoWalletException (oracle.wlm.dbwlm.persistence): generated-type, members from what the callers use.
 */
package oracle.wlm.dbwlm.persistence;

/** DBWLMNoWalletException. */
public class DBWLMNoWalletException extends RuntimeException
{
}
