/*
 * What the rules ask of a server pool manager: whether a donor pool holds servers that can be moved
 * (or failed over) to a target pool.
 */
package oracle.wlm.rulefacts;

/** Server pool manager as the rules see it. */
public interface ServerPoolManager
{
    /** @return true if some server of donorSP can be moved to targetSP (logged with the rules time) */
    boolean containsCategoryServers(int time, String donorSP, String targetSP);
}
