/*
 * Kind of a server pool: one hosting cluster databases, or a generic one.
 */
package oracle.wlm.rulefacts;

/** Server pool kinds. */
public enum SpType { Rac, Generic }
