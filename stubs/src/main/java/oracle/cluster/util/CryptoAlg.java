/*
 * Stand-in for the cluster software's cipher names (oracle.cluster.util): the cipher that
 * CryptoUtil uses for the grid-home credentials.
 */
package oracle.cluster.util;

/** Ciphers known to CryptoUtil. */
public enum CryptoAlg
{
    AES128
}
