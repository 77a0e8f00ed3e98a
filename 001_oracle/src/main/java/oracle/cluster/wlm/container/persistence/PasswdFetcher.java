/*
 * PasswdFetcher of package oracle.cluster.wlm.container.persistence: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.persistence;

/** PasswdFetcher. */
public interface PasswdFetcher
{

    // generated-member
    String getPasswd(String a0);
}
