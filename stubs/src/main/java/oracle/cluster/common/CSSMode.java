/*
 * Stand-in for the cluster software's CSSMode: Modes of the cluster synchronisation service.
 */
package oracle.cluster.common;

/** Modes of the cluster synchronisation service. */
public enum CSSMode
{
    cssNULL,
    cssBCCLUSTERED
}
