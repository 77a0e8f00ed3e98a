/*
 * Parses the command-line arguments, picks a Host for the requested operation, and runs it, using
 * the ORACLE_HOME system property as the home. A deinstall request comes first: a host is built
 * only to read its home, services are removed, and the process exits with status 0. Otherwise
 * arguments are processed, and only when they map to an operation is a host created and
 * initialized. Argument errors are reported, then the process exits with status 1.
 */
package oracle.sysman.assistants.dbca;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.ProgressOnlyHost;
import oracle.sysman.assistants.util.InstallUtils;

public class Dbca
{

    /**
     * The Oracle Home used by DBCA.
     */
    private String m_oracleHome;

    /**
     * The Host implementation used to execute the operation.
     * The implementation can be InteractiveHost, ProgressOnlyHost
     * or SilentHost.
     */
    private Host m_host;


    /**
     * Creates a new Dbca.
     * @param oracleHome The Oracle Home used by DBCA.
     */
    public Dbca(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    /**
     * Take the command line arguments and pass them
     * to the CommandLineArguments class for processing.
     * Proccessing the command line could result in an exception
     *
     * If the process of the command line arguments is successful
     * then the appropriate host operation is created and then
     * started.
     *
     * @param args The command line arguments.
     */
    public void execute(String[] args)
    {
        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        // Checked before process(), so a deinstall skips argument processing and never reaches
        // cleanup, since System.exit(0) ends the JVM.
        if (cmdArgs.isDeinstall())
        {
            m_host = getHost(cmdArgs);
            InstallUtils.deinstallOracleServices(
                m_host.getOracleHome());
            System.exit(0);
        }

        try
        {
            // Obtain the operation with which the command line
            // argument will be associated.
            boolean isOpAssociated = cmdArgs.process();

            if (isOpAssociated)
            {
                m_host = getHost(cmdArgs);

                m_host.initialize();

                // Interactive hosts only get initialize here; startOperation is called just for
                // silent and progress-only hosts.
                if (!cmdArgs.isInteractive())
                {
                    m_host.startOperation();
                }
            }
        }
        catch (InvalidCmdLineArgException ex)
        {
            // Print the message on standard output if there is no host,
            // if the host has no message handler,
            // or if SILENT mode was specified by the user
            if (m_host == null ||
                m_host.getMessageHandler() == null ||
                cmdArgs.isSilent())
            {
                // In silent mode with a message handler present, the message is printed here and
                // also shown through the handler below.
                System.out.println(ex.getMessage());
            }

            // Show error message through the host's message handler
            if (m_host != null && m_host.getMessageHandler() != null)
            {
                m_host.getMessageHandler().showMessage(ex.getMessage());
            }

            // Exit the operation
            System.exit(1);
        }

        // m_host stays null when process() returns false, so cleanup is skipped then; the error
        // path never gets here because System.exit(1) does not return.
        if (m_host != null)
        {
            m_host.cleanup();
        }
    }

    /**
     * Determine what type of host implementation should be created.
     * @return The Host implementation matching the command line arguments
     */
    private Host getHost(CommandLineArguments cmdArgs)
    {
        // Deinstall always maps to SilentHost. Silent takes precedence over progress-only, and
        // interactive is the fallback, obtained through getInstance rather than a constructor.
        if (cmdArgs.isSilent() || cmdArgs.isDeinstall())
        {
            return new SilentHost(m_oracleHome, cmdArgs);
        }
        else 
        {
        	if (cmdArgs.isProgressOnly())
        	{
        		return new ProgressOnlyHost(m_oracleHome, cmdArgs);
        	}
        	else
        	{
        		return InteractiveHost.getInstance(m_oracleHome, cmdArgs);
        	}
        }
    }


    /**
     * The main method.
     *
     * The Oracle Home passed to DBCA through an -D option system property
     * If no Oracle Home is passed then a value of null is set.
     *
     * @param args The list of command line arguments.
     */
    public static void main(String args[])
    {

        // If the property is unset, m_oracleHome is null and is passed unchanged to whichever host
        // is created.
        Dbca dbca = new Dbca(System.getProperty("ORACLE_HOME"));

        // Start operation that matches the command line argmunets
        dbca.execute(args);

    }

}
