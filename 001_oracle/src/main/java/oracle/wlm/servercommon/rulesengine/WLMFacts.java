/*
 * WLMFacts of package oracle.wlm.servercommon.rulesengine: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.rulesengine;

/** WLMFacts. */
public interface WLMFacts
{

    // generated-member
    <T> java.util.List<T> getStaticFacts();

    // generated-member
    <T> java.util.List<T> getDynamicFacts(int a0);
}
