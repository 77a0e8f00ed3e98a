/* The upgrade assistant's back-end resources: its message bundle (StringList). */
package oracle.sysman.assistants.dbma.backend;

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

    /** The back end's messages. */
    public ResourceBundle getMessageResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbma.backend.StringList");
    }

    /** The back end's display strings (step and progress names; the same StringList bundle). */
    public ResourceBundle getStringResource() {
        return getMessageResource();
    }
}
