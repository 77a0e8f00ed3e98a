/*
 * Stand-in for the cluster software's WLMFactory (oracle.wlm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm;

/** WLMFactory. */
public interface WLMFactory
{

}
