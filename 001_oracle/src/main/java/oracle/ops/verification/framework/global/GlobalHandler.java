/*
 * Runs verification commands on their nodes and collects each command's result by node.
 */
package oracle.ops.verification.framework.global;

import oracle.ops.mgmt.command.Command;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/** Runs verification commands. */
public class GlobalHandler
{
    /**
     * Runs the commands and puts their results in the set. A non-zero timeout (seconds) bounds the
     * wait for each command: one still running then is left and its node gets status 2 (could not
     * run); the timeout 0 waits for each.
     */
    public void submit(Command[] cmds, int timeout, ResultSet rs)
    {
        for (Command c : cmds)
        {
            VerificationCommand vc = (VerificationCommand) c;
            if (timeout > 0)
            {
                Thread t = new Thread(vc::execute);
                t.setDaemon(true);
                t.start();
                try
                {
                    t.join(timeout * 1000L);
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
                if (t.isAlive())
                {
                    t.interrupt();
                    Result r = new Result(vc.getNodeName());
                    r.setStatus(2);
                    r.addErrorInfo("command timed out after " + timeout + " seconds");
                    rs.addResult(vc.getNodeName(), r);
                    continue;
                }
            }
            else
                vc.execute();
            rs.addResult(vc.getNodeName(), vc.getResult());
        }
    }
}
