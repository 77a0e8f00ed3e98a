/*
 * Gives the explorer code static, index-based access to its message texts, a waiting-image path
 * and two overlay label templates. When the class loads, it asks BundleLoader for the bundle named
 * after this class, through this class's loader, and keeps the result, cast to
 * ArrayResourceBundle, in resources. Every static accessor forwards to the matching Impl method on
 * that one instance, so callers never construct the class. The key constants are positions in
 * contents, and getContents supplies that array whenever this class is the bundle in use.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The ExplorerArb class is used as helper for accessing the explorer resources.
 */
public final class ExplorerArb extends oracle.ide.util.ArrayResourceBundle {

    //------------------------- Singleton section -----------------------------
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(ExplorerArb.class.getName(),
        ExplorerArb.class.getClassLoader());

    /**
     * Get a handle for the ExplorerArb resource bundle
     * @return The ExplorerArb ArrayResourceBundle
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the same object on every call, because it is fixed once during class
        // initialization and never reassigned.
        return resources;
    }

    //------------------------- Keys [index in 'content'] section -----------------------------
    public static final int TITLE = 0;
    /**
     * Each key is the previous one plus one, so the values are 0 through 8; inserting a key here
     * shifts every later value and needs a matching insertion at the same place in contents.
     */
    public static final int NO_STRUCTURE = TITLE + 1;
    public static final int OBJECT_CLOSED = NO_STRUCTURE + 1;
    public static final int DELETE_NODE = OBJECT_CLOSED + 1;
    public static final int SEARCHING_FOR = DELETE_NODE + 1;
    public static final int LABEL_ELEMENT_TEXT = SEARCHING_FOR + 1;
    public static final int LABEL_ELEMENT_ICON = LABEL_ELEMENT_TEXT + 1;
    public static final int OVERLAY_TOOLTIPTEXT_TEMPLATE = LABEL_ELEMENT_ICON + 1;
    public static final int OVERLAY_SHORTLABEL_TEMPLATE = OVERLAY_TOOLTIPTEXT_TEMPLATE + 1;

    //------------------------- Default resource keys & values -----------------------------

    // Supplies the values indexed by the keys above
    @Override
    protected Object[] getContents() {
        return contents;
    }

    // Delegates to oracle.ide.util.ArrayResourceBundle
    // Returns value from ResourceBundle based on index in 'content'
    public static String getString(int index) {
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
     * Nine entries in key order; index 6 holds a resource path instead of display text, while 7
     * and 8 are templates with {0} and {1} slots.
     */
    private static final Object[] contents =
    {
      /* TITLE */                          /* 0 */"Structure",
      /* NO_STRUCTURE */                   /* 1 */"No Structure",
      /* OBJECT_CLOSED */                  /* 2 */"Object Closed",
      /* DELETE_NODE */                    /* 3 */"Delete",
      /* SEARCHING_FOR */                  /* 4 */"Searching for: {0}",
      /* LABEL_ELEMENT_TEXT */             /* 5 */"loading...",
      /* LABEL_ELEMENT_ICON */             /* 6 */"/oracle/ide/icons/images/wait.gif",
      /* OVERLAY_TOOLTIPTEXT_TEMPLATE */   /* 7 */"{0} ({1})",
      /* OVERLAY_SHORTLABEL_TEMPLATE */    /* 8 */"{0} [{1}]"
    };

    // Delegates to oracle.ide.util.ArrayResourceBundle
    // returns formated string from resource by its key
    public static String format(int key, Object [] params)
    {
      // A caller passing an Object[] reaches this overload rather than the single-Object one,
      // because Java prefers the more specific parameter type.
      return resources.formatImpl(key, params);
    }
    
    // Overload of above method. This allows the Java compiler to autobox
    // primitives for the caller
    public static String format(int key, Object params) 
    {
        return resources.formatImpl(key, params);
    }

    // Another overload. This allows the Java compiler to autobox
    // primitives for the caller
    public static String format(int key, Object param1, Object param2)
    {
        // Takes exactly two values, which matches the {0} and {1} slots of the overlay templates
        // at indices 7 and 8.
        return resources.formatImpl(key, param1, param2);
    }

    // Another overload. This allows the Java compiler to autobox
    // primitives for the caller
    public static String format(int key, Object param1, Object param2, Object param3)
    {
      return resources.formatImpl(key, param1, param2, param3);
    }
    
    // Delegates to oracle.ide.util.ArrayResourceBundle
    // returns Icon from resource by its key
    public static Icon getIcon(int index) {
        // Suits LABEL_ELEMENT_ICON, the only entry here that names an image path; every other
        // entry holds text.
        return resources.getIconImpl(index);
    }
    
    // Delegates to oracle.ide.util.ArrayResourceBundle
    // returns Image from resource by its key
    public static Image getImage(int index) {
        return resources.getImageImpl(index);
    }
}
