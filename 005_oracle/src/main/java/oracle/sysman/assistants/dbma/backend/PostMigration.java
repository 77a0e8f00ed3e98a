/*
 * Post-upgrade network work: writes the local listener alias of each instance of a cluster database
 * (LISTENER_<SID>, the address of the listener on this host at the port of the setting db.port,
 * default 1521) into the tnsnames.ora of the home the database now runs from, where it is missing.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.step.StepContext;

/** Post-upgrade network settings. */
public class PostMigration
{
    /** Adds the missing local listener aliases of the cluster database's instances. */
    public void updateNetworkAliases(StepContext stepContext) throws IOException
    {
        String home = stepContext.getCommonAttributes().getOracleHome();
        File tns = new File(home, "network" + File.separator + "admin" + File.separator + "tnsnames.ora");
        String text = tns.isFile() ? new String(Files.readAllBytes(tns.toPath()), StandardCharsets.UTF_8) : "";
        StringBuilder add = new StringBuilder();
        String[] sids = stepContext.getCommonAttributes().getOPSAttributes().getInstanceNames();
        for (int i = 0; sids != null && i < sids.length; i++)
        {
            String alias = NetworkUtils.getLocalListenerEntryName(sids[i]);
            if (!text.toUpperCase().contains(alias + " ") && !text.toUpperCase().contains(alias + "="))
            {
                add.append(alias).append(" = (ADDRESS = (PROTOCOL = TCP)(HOST = ")
                   .append(java.net.InetAddress.getLocalHost().getHostName()).append(")(PORT = ")
                   .append(System.getProperty("db.port", "1521")).append("))\n");
            }
        }
        if (add.length() > 0)
        {
            tns.getParentFile().mkdirs();
            Files.write(tns.toPath(), add.toString().getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }
}
