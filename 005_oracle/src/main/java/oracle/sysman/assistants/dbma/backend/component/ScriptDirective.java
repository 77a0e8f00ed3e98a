/*
 * An upgrade directive that runs one SQL script of the new home on the step's SQL session. The
 * directive is the script's path (relative paths are under the new home) followed by its
 * arguments, which take the places &1, &2, ... of the script.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/** Runs a script of the new home. */
public class ScriptDirective
{
    private final String m_script;
    private final String[] m_args;

    /** A directive "path [arg ...]". */
    public ScriptDirective(String directive)
    {
        String[] words = directive.trim().split("\\s+");
        m_script = words[0];
        m_args = new String[words.length - 1];
        System.arraycopy(words, 1, m_args, 0, m_args.length);
    }

    /** Runs the script for the step. */
    public void processDirective(StepContext stepContext, Step step)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        File script = new File(m_script);
        if (!script.isAbsolute())
        {
            script = new File(((CompManager)stepContext).getNewOracleHome(), m_script);
        }
        Trace.out(step.getName() + ": running " + script + " " + String.join(" ", m_args));
        if (m_args.length == 0)
        {
            stepContext.getStepSQLInterface().executeScript(script.getPath());
            return;
        }
        if (!script.isFile())
        {
            throw new SQLFatalErrorException("cannot read the script " + script);
        }
        String text = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
        for (int i = m_args.length; i >= 1; i--)
        {
            text = text.replace("&" + i + ".", m_args[i - 1]).replace("&" + i, m_args[i - 1]);
        }
        File withArgs = File.createTempFile(script.getName().replace(".sql", ""), ".sql");
        try
        {
            Files.write(withArgs.toPath(), text.getBytes(StandardCharsets.UTF_8));
            stepContext.getStepSQLInterface().executeScript(withArgs.getPath());
        }
        finally
        {
            withArgs.delete();
        }
    }
}
