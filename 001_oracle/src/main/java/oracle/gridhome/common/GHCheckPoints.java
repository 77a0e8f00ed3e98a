/*
 * The checkpoints of one grid-home operation (named by the image or working copy it works on):
 * the file that keeps them, if any, and clearing what is cached of them.
 */
package oracle.gridhome.common;

/** The checkpoints of an operation. */
public abstract class GHCheckPoints
{
    /** The file that keeps the checkpoints, or null when they are kept in memory only. */
    public abstract String getGHCkptfname();

    /** Forgets the cached checkpoints. */
    public abstract void clearGHCkptCache();
}
