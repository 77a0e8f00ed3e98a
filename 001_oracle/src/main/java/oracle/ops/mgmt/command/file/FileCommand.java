/*
 * Base of the file commands: a source file on a source node and a destination file on a
 * destination node.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;

/** A command on a pair of node files. */
public abstract class FileCommand extends Command
{
    protected String sourceNode;
    protected String sourceFile;
    protected String destNode;
    protected String destFile;

    /** Creates the command; subclasses set the files. */
    protected FileCommand()
    {
    }
}
