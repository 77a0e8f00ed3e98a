/*
 * WLMTopoSnapProvider of package oracle.wlm.servercommon.topology: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.topology;

/** WLMTopoSnapProvider. */
public interface WLMTopoSnapProvider
{

    // generated-member
    <T> T getTopologySnapshot();
}
