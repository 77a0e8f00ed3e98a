/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.util): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.util;

import java.util.Map;

/** Runs commands on the deployed machine and returns their exit codes. */
public interface RehydrateUtil {
    /** Runs a command with the given standard input and extra environment. */
    int runCommand(byte[] input, Map<String, String> environment, String... command)
        throws IntrospectorException;

    /** Runs a command with no input; logOutput sends its output to the log. */
    int runCommand(boolean logOutput, Map<String, String> environment, String... command)
        throws IntrospectorException;

    /** Runs a command as another user with the given standard input. */
    int runCommandAs(String user, byte[] input, Map<String, String> environment, String... command)
        throws IntrospectorException;

    /** Runs a command as another user with no input. */
    int runCommandAs(String user, boolean logOutput, Map<String, String> environment,
        String... command) throws IntrospectorException;
}
