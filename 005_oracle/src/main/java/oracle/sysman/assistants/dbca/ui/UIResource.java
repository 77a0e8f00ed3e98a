/* The database creation assistant's screen resources: its string bundle (StringList). */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

/** Screen resources. */
public final class UIResource {
    private static final UIResource INSTANCE = new UIResource();

    private UIResource() {
    }

    /** The resources. */
    public static UIResource getUIResource() {
        return INSTANCE;
    }

    /** The screens' strings. */
    public ResourceBundle getResource() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");
    }
}
