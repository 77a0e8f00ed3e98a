/* Stand-in for the assistants' shared resources (oracle.sysman.assistants.util): the shared message bundle (UtilMessages). */
package oracle.sysman.assistants.util;

import java.util.ResourceBundle;

/** Shared resources. */
public final class UtilResource {
    private static final UtilResource INSTANCE = new UtilResource();

    private UtilResource() {
    }

    /** The resources. */
    public static UtilResource getUtilResource() {
        return INSTANCE;
    }

    /** The shared messages. */
    public ResourceBundle getMessageResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.util.UtilMessages");
    }
}
