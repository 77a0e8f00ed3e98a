/*
 * Runs verification commands on their nodes and collects each command's result by node.
 */
package oracle.ops.verification.framework.global;

import oracle.ops.mgmt.command.Command;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ResultSet;

/** Runs verification commands. */
public class GlobalHandler
{
    /** Runs the commands (the timeout 0 waits for each) and puts their results in the set. */
    public void submit(Command[] cmds, int timeout, ResultSet rs)
    {
        for (Command c : cmds)
        {
            VerificationCommand vc = (VerificationCommand) c;
            vc.execute();
            rs.addResult(vc.getNodeName(), vc.getResult());
        }
    }
}
