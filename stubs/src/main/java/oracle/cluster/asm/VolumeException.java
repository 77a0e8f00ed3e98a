/*
 * Stand-in for the cluster software's volume resource failure (oracle.cluster.asm), for the
 * storage assistant's volume manager.
 */
package oracle.cluster.asm;

/** A volume resource could not be handled. */
public class VolumeException extends RuntimeException
{
}
