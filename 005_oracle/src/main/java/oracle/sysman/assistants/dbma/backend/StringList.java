/*
 * Base bundle of the upgrade assistant's strings: the locale bundles beside it (StringList_xx) hold the translated texts. The base
 * holds the English texts of the keys the upgrade checks use; other keys are reported missing
 * outside the locales that translate them.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/** Base of the StringList locale bundles. */
public class StringList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"DIR_IS_EMPTY", "Specify a folder."},
        {"DIR_CREATE_ERROR", "The folder {0} cannot be created or written."},
        {"ORACLE_USER_ERROR1", "Run the upgrade as the owner of the target Oracle home."},
        {"ORACLE_USER_ERROR2", "Run the upgrade as the owner of the source Oracle home, which the cluster software uses."},
        {"ORACLE_USER_ERROR3", "The source Oracle home belongs to another user; its files must be readable by the upgrade."}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
