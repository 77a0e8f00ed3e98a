/* Stand-in for the upgrade checks' resources (oracle.sysman.assistants.dbma.dbux): the checks' message bundle. */
package oracle.sysman.assistants.dbma.dbux;

import java.util.ResourceBundle;

/** Resources of the upgrade checks. */
public final class DbuxResource {
    private static final DbuxResource INSTANCE = new DbuxResource();

    private DbuxResource() {
    }

    /** The resources. */
    public static DbuxResource getDbuxResource() {
        return INSTANCE;
    }

    /** The checks' messages. */
    public ResourceBundle getMessageResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbma.dbux.resource.DbuxMessageList");
    }
}
