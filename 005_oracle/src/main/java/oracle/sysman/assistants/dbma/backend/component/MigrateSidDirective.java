/*
 * An upgrade directive that moves the database's SID to the new home: copies its password file,
 * server parameter file and the network files (listener.ora, tnsnames.ora, sqlnet.ora) from the
 * old home to the new one where the new one lacks them, and points the SID's oratab line (the file
 * of the setting oracle.oratab, default /etc/oratab) at the new home.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/** Configures the database in the new home. */
public class MigrateSidDirective
{
    /** Moves the SID of the step's upgrade to the new home. */
    public void processDirective(StepContext stepContext, Step step)
        throws IOException, NetAPIException
    {
        CompManager compManager = (CompManager)stepContext;
        String sid = compManager.getDatabase().getSID();
        String oldHome = compManager.getDatabase().getOldOracleHome();
        String newHome = compManager.getNewOracleHome();
        copyIfMissing(new File(oldHome, "dbs" + File.separator + "orapw" + sid),
                      new File(newHome, "dbs" + File.separator + "orapw" + sid));
        copyIfMissing(new File(oldHome, "dbs" + File.separator + "spfile" + sid + ".ora"),
                      new File(newHome, "dbs" + File.separator + "spfile" + sid + ".ora"));
        String[] netFiles = {"listener.ora", "tnsnames.ora", "sqlnet.ora"};
        for (int i = 0; i < netFiles.length; i++)
        {
            String admin = "network" + File.separator + "admin" + File.separator + netFiles[i];
            try
            {
                copyIfMissing(new File(oldHome, admin), new File(newHome, admin));
            }
            catch (IOException e)
            {
                throw new NetAPIException(netFiles[i] + ": " + e.getMessage(), e);
            }
        }
        File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
        if (oratab.isFile() && oratab.canWrite())
        {
            List<String> lines = new ArrayList<String>();
            for (String line : Files.readAllLines(oratab.toPath()))
            {
                String[] f = line.split(":", -1);
                if (!line.startsWith("#") && f.length >= 2 && f[0].equals(sid))
                {
                    f[1] = newHome;
                    line = String.join(":", f);
                }
                lines.add(line);
            }
            Files.write(oratab.toPath(), lines);
        }
        Trace.out(step.getName() + ": " + sid + " configured in " + newHome);
    }

    private static void copyIfMissing(File from, File to) throws IOException
    {
        if (from.isFile() && !to.exists())
        {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath());
        }
    }
}
