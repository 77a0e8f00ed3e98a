/* Runs an operation without windows: messages and progress go to the standard output. */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.MessageHandler;

/** The host of silent mode. */
public class SilentHost extends Host {
    private final MessageHandler handler = new MessageHandler() {
        private int last = -1;

        @Override
        public void showMessage(String message) {
            System.out.println(message);
        }

        @Override
        public void showProgress(int percent, String stepName) {
            if (percent != last) {
                last = percent;
                System.out.println(percent + "% complete (" + stepName + ")");
            }
        }
    };

    /** A silent host. */
    public SilentHost(String oracleHome, CommandLineArguments cmdArgs) {
        super(oracleHome, cmdArgs);
    }

    @Override
    public MessageHandler getMessageHandler() {
        return handler;
    }
}
