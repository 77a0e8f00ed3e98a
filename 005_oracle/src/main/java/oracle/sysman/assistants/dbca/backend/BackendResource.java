/* The database creation assistant's back-end resources: its message bundle (MessageList). */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

/** Back-end resources. */
public final class BackendResource {
    private static final BackendResource INSTANCE = new BackendResource();

    private BackendResource() {
    }

    /** The resources. */
    public static BackendResource getBackendResource() {
        return INSTANCE;
    }

    /** The screens' strings. */
    public ResourceBundle getStringResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");
    }

    /** The back end's messages. */
    public ResourceBundle getMessageResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.MessageList");
    }
}
