/*
 * An option of the grid-home command line: OptValNum tells how many values the option takes.
 */
package oracle.cluster.gridhome.ghctl;

/** Command-line option kinds. */
public class CmdOption
{
    /** Number of values an option takes. */
    public enum OptValNum { NONE, SINGLE, MULTIPLE }
}
