/*
 * Stand-in for the rules-file loader (oracle.wlm.rulessupport): reads a rules file from the file
 * system or else the class path and declares the rulesets it names ("ruleset <name>" lines) in the
 * session. A file that cannot be found or read fails with JavaException wrapping the I/O error.
 */
package oracle.wlm.rulessupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import oracle.rules.rl.RuleSession;
import oracle.rules.rl.exceptions.JavaException;

/** Loads rules files into a session. */
public class RulesLoader
{
    private final RuleSession m_session;

    public RulesLoader(RuleSession session)
    {
        m_session = session;
    }

    /** Loads the rules file. */
    public void load(String fileName)
    {
        try (InputStream in = open(fileName);
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = r.readLine()) != null)
            {
                String[] w = line.trim().split("\\s+");
                if (w.length >= 2 && w[0].equals("ruleset"))
                    m_session.declareRuleset(w[1].replace("{", ""));
            }
        }
        catch (IOException e)
        {
            throw new JavaException(e);
        }
    }

    private static InputStream open(String fileName) throws IOException
    {
        if (fileName == null)
            throw new FileNotFoundException("no rules file configured (" + RulesDebugCtl.RULES_FILE + ")");
        File f = new File(fileName);
        if (f.isFile())
            return new FileInputStream(f);
        InputStream in = RulesLoader.class.getClassLoader().getResourceAsStream(fileName);
        if (in == null)
            throw new FileNotFoundException(fileName);
        return in;
    }
}
