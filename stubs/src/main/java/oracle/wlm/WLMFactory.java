/*
 * Stand-in for the cluster software's WLMFactory (oracle.wlm): generated-type, members from what the callers use (an interface).
 */
package oracle.wlm;

/** WLMFactory. */
public interface WLMFactory
{

}
