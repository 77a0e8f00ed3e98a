/*
 * Stand-in for the cluster software's command framework (oracle.ops.mgmt.command): a command runs
 * once (execute) or in phases (prepare, then commit or abort); its status lines go to a status
 * logger and its outcome to commandResult.
 */
package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/** Base of the node commands. */
public abstract class Command
{
    /** Outcome of the last phase run. */
    protected CommandResult commandResult = null;
    /** Native operations of the node. */
    protected NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    private final StatusLogger m_statusLogger = new StatusLogger();
    private Thread m_ownerThread = Thread.currentThread();

    /** Runs the command; true on success. */
    public abstract boolean execute();

    /** First phase of a two-phase run. */
    protected boolean prepare() { return execute(); }

    /** Makes a prepared run final. */
    protected boolean commit() { return true; }

    /** Undoes a prepared run. */
    protected boolean abort() { return true; }

    /** Runs prepare then commit, or abort when either fails; true when committed. */
    public boolean run()
    {
        m_ownerThread = Thread.currentThread();
        if (prepare() && commit()) return true;
        abort();
        return false;
    }

    /** Outcome of the last phase run. */
    public CommandResult getCommandResult() { return commandResult; }

    /** Outcome of the command (the command result here; subclasses give their own kind). */
    public Object getResult() { return commandResult; }

    /** The logger of status lines. */
    public StatusLogger getStatusLogger() { return m_statusLogger; }

    /** The thread that runs the command. */
    public Thread getOwnerThread() { return m_ownerThread; }

    /** Writes the status lines of commands to the trace. */
    public static class StatusLogger
    {
        /** Traces a status line of a command. */
        public synchronized void log(Command cmd, String line)
        {
            Trace.out(cmd.getClass().getSimpleName() + ": " + line);
        }
    }
}
