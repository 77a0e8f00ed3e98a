/*
 * Base bundle of the database creation assistant's screen strings: the locale bundles beside it (StringList_xx) hold the translated texts.
 * It holds the English texts of the keys the wizard's pages and validators in the build use; a
 * key only the locale bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/** Base of the StringList locale bundles. */
public class StringList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"CLONE_SOURCE_DB_DESC", "Select the database to make the template from. The database must be on this machine.\nNote: the source database is shut down while the template is made."},
        {"CLONE_SOURCE_INSTANCE_LABEL", "Database instance:"},
        {"SOURCE_DB_DESC", "Select the source database."},
        {"BYTES", "Bytes"},
        {"K_BYTES", "K Bytes"},
        {"M_BYTES", "M Bytes"},
        {"G_BYTES", "G Bytes"},
        {"T_BYTES", "T Bytes"}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
