/*
 * Interactive mode: asks for what the command line left out (the global database name and the
 * template) in dialogs, then runs the operation with its progress window and the command line's
 * other options. One host per program.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;

/** The host of interactive mode. */
public final class InteractiveHost extends ProgressOnlyHost implements UIHost {
    private static InteractiveHost s_instance;
    private java.awt.Frame topLevelFrame;

    private InteractiveHost(String oracleHome, CommandLineArguments cmdArgs) {
        super(oracleHome, cmdArgs);
    }

    /** The program's interactive host, made on first call. */
    public static synchronized InteractiveHost getInstance(String oracleHome, CommandLineArguments cmdArgs) {
        if (s_instance == null) {
            s_instance = new InteractiveHost(oracleHome, cmdArgs);
        }
        return s_instance;
    }

    /** The program's interactive host, or null before it is made. */
    public static synchronized InteractiveHost getInstance() {
        return s_instance;
    }

    @Override
    public void initialize() throws InvalidCmdLineArgException {
        if (GraphicsEnvironment.isHeadless()) {
            throw new InvalidCmdLineArgException("Interactive mode needs a display; use -silent.");
        }
        List<String> args = new ArrayList<>();
        String gdb = m_cmdArgs.getValue("-gdbName");
        String template = m_cmdArgs.getValue("-templateName");
        if (gdb == null) {
            gdb = JOptionPane.showInputDialog(null, "Global database name:", "orcl");
        }
        if (template == null) {
            template = JOptionPane.showInputDialog(null, "Template:", "General_Purpose.dbc");
        }
        if (gdb == null || template == null) {
            return;
        }
        args.addAll(Arrays.asList("-createDatabase", "-gdbName", gdb, "-templateName", template));
        for (String a : m_cmdArgs.getArguments()) {
            if (!a.equalsIgnoreCase(m_cmdArgs.getOperation())) {
                args.add(a);
            }
        }
        CommandLineArguments filled = new CommandLineArguments(args.toArray(new String[0]));
        filled.process();
        InteractiveHost run = new InteractiveHost(m_oracleHome, filled);
        run.initializeFrom();
        run.startOperation();
        run.cleanup();
    }

    @Override
    public java.awt.Frame getTopLevelFrame() {
        return topLevelFrame;
    }

    @Override
    public void setTopLevelFrame(java.awt.Frame frame) {
        topLevelFrame = frame;
    }

    private void initializeFrom() throws InvalidCmdLineArgException {
        super.initialize();
    }
}
