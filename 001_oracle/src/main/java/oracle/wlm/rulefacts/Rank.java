/*
 * Rank of a performance class in a policy; Lowest is the rank of the classes ranked last.
 */
package oracle.wlm.rulefacts;

/** Ranks. */
public enum Rank { Lowest }
