/*
 * Risk rating of a server (memory pressure), in rising order: GREEN, YELLOW, RED.
 */
package oracle.wlm.rulefacts;

/** Risk ratings, least first. */
public enum Risk { GREEN, YELLOW, RED }
