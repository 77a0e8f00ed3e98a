/*
 * Holds the labels for the global ignore list panel's buttons, filter field and column, and
 * exposes them through static methods. During class initialization it loads the bundle named after
 * this class through BundleLoader and keeps it in resources. getString, getChar and getInteger
 * each forward an index to that single instance. The keys are chained positions 0 to 4 in
 * contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The GlobalIgnoreListArb class is used as helper for accessing the resources of the Global Ignore List
 */
public final class GlobalIgnoreListArb extends oracle.ide.util.ArrayResourceBundle {

    //------------------------- Singleton section -----------------------------

    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(GlobalIgnoreListArb.class.getName(),
        GlobalIgnoreListArb.class.getClassLoader());

    /**
     * Get a handle for the GlobalIgnoreListArb resource bundle
     * @return The GlobalIgnoreListArb ArrayResourceBundle
     */
    public static final ArrayResourceBundle getInstance() {
        // Always returns the instance fixed during class initialization.
        return resources;
    }

    //------------------------- Keys [index in 'content'] section -----------------------------

    /**
     * Label for add button in global ignore list panel
     */
    public static final int ADD_BUTTON_LABEL = 0;
    /**
     * Label for remove button in global ignore list panel
     */
    public static final int REMOVE_BUTTON_LABEL = ADD_BUTTON_LABEL + 1;
    /**
     * Label for restore button in global ignore list panel
     */
    public static final int RESTORE_BUTTON_LABEL = REMOVE_BUTTON_LABEL + 1;
    /**
     * Label for new filter field
     */
    public static final int NEW_FILTER_FIELD_LABEL = RESTORE_BUTTON_LABEL + 1;
    /**
     * Column name
     */
    public static final int FILTER_COLUMN_LABEL = NEW_FILTER_FIELD_LABEL + 1;

    //------------------------- Default resource keys & values -----------------------------

    // Supplies the values indexed by the keys above
    @Override
    protected Object[] getContents() {
        // Returns the static array itself, so all instances share one array.
        return contents;
    }

    // Delegates to oracle.ide.util.ArrayResourceBundle
    // Returns value from ResourceBundle based on index in 'content'
    public static String getString(int index) {
        // An index past 4 has no entry in contents; what happens then is left to getStringImpl.
        return resources.getStringImpl(index);
    }

    // Delegates to oracle.ide.util.ArrayResourceBundle
    // Returns value from ResourceBundle based on index in 'content'
    public static char getChar(int index) {
        return resources.getCharImpl(index);
    }

    // Delegates to oracle.ide.util.ArrayResourceBundle
    // Returns value from ResourceBundle based on index in 'content'
    public static Integer getInteger(int index) {
        return resources.getIntegerImpl(index);
    }

    /**
     * Five entries in key order; four of the labels carry an & as part of the stored text, and
     * Filter has none.
     */
    private static final Object[] contents =
      {
        /* ADD_BUTTON_LABEL */         /* 0 */"&Add",
        /* REMOVE_BUTTON_LABEL */      /* 1 */"&Remove",
        /* RESTORE_BUTTON_LABEL */     /* 2 */"Restore &Defaults",
        /* NEW_FILTER_FIELD_LABEL */   /* 3 */"&New Filter:",
        /* FILTER_COLUMN_LABEL */      /* 4 */"Filter"
      };
}
