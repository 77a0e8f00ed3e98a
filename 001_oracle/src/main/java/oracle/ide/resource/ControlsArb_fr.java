/*
 * Maps the fourteen control keys to French text and to image paths. The int constants are
 * zero-based positions in contents, and getContents hands that array to the ArrayResourceBundle
 * base class, so reordering either side breaks the pairing. The image paths at positions 0 to 5
 * are the same in every locale class.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_fr extends ArrayResourceBundle {

    /**
     * The default image to show while the IDE is starting up.
     */
    public final static int SPLASH_IMAGE = 0;

    /**
     * The icon used for descending sorts in tables.
     */
    public final static int TABLE_SORT_ARROW_DOWN = 1;

    /**
     * The icon used for ascending sorts in tables.
     */
    public final static int TABLE_SORT_ARROW_UP = 2;

    /**
     * Icon for tabs when left and right scrolling are both enabled.
     */
    public final static int TAB_SCROLL_BOTH_IMAGE = 3;

    /**
     * Icon for tabs when left only scrolling is enabled.
     */
    public final static int TAB_SCROLL_LEFT_IMAGE = 4;

    /**
     * Icon for tabs when right only scrolling is enabled.
     */
    public final static int TAB_SCROLL_RIGHT_IMAGE = 5;

    public final static int TAB_SORT_BY_TITLE = 6;

    public final static int TAB_SHOW_VISIBLE = 7;

    public final static int EDIT_PATH_TITLE = 8;

    /**
     * Entry 9, like entry 8, keeps the {0} placeholder from the English text, here after
     * Visualiser.
     */
    public final static int VIEW_PATH_TITLE = 9;

    /**
     * Entry 10 has a space before the colon and keeps the ampersand before the C of Couleurs.
     */
    public final static int STANDARD_COLOR = 10;

    public final static int PICKER_ERROR_TITLE = 11;

    /**
     * Label for a row in an XML transform.
     */
    public final static int XMLTRANSFORM_ROW_XML_LABEL = 12;

    /**
     * Legend that marks required fields.
     */
    public final static int REQUIRED_FIELD_LEGEND = 13;

    @Override
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The trailing comma after the last string adds no element, so the array has exactly fourteen
     * entries.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "Trier par titre",

            "Afficher les éléments visibles",

            "Modifier {0}",

            "Visualiser {0}",

            "&Couleurs standard :",

            "Valeur non valide",

            "ligne",

            "* indique un champ obligatoire",
    };
}
