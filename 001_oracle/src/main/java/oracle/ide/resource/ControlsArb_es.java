/*
 * Supplies the Spanish values for the IDE controls, using the same fourteen-slot layout as the
 * other locale classes. Constants 0 to 13 name array positions, and getContents exposes the array
 * to the ArrayResourceBundle base class. Only entries 6 to 13 differ from English; the image paths
 * at 0 to 5 are copied unchanged.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_es extends ArrayResourceBundle {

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

    public final static int VIEW_PATH_TITLE = 9;

    /**
     * Entry 10 keeps the ampersand, here before the first letter of Colores, so the marked letter
     * is C, as in the English entry.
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

    /**
     * Returns the shared static array itself rather than a copy, so every instance of this class
     * reads the same fourteen entries.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Declared after getContents, but filled during class initialization, before any instance can
     * call that method.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "Ordenar por Título",

            "Mostrar Visible",

            "Editar {0}",

            "Vista {0}",

            "&Colores Estándar:",

            "Valor No Válido",

            "fila",

            "* indica un campo necesario",
    };
}
