/*
 * Supplies the Brazilian Portuguese values for the IDE controls as an ordered fourteen-entry array
 * that getContents passes to the ArrayResourceBundle base class. Each int constant gives the
 * zero-based position of its value, matching the positions in every sibling locale class.
 * Positions 0 to 5 hold image paths unchanged from English.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_pt_BR extends ArrayResourceBundle {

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

    /**
     * Position 6 begins the translated text, after the six image paths at positions 0 to 5.
     */
    public final static int TAB_SORT_BY_TITLE = 6;

    public final static int TAB_SHOW_VISIBLE = 7;

    /**
     * Entry 8 keeps the {0} placeholder after Editar, in the same place as in the English entry.
     */
    public final static int EDIT_PATH_TITLE = 8;

    public final static int VIEW_PATH_TITLE = 9;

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
     * Adding an entry requires a new constant with the next index, 14, and a matching entry in
     * each locale class.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "Classificar por Título",

            "Mostrar Visível",

            "Editar {0}",

            "Exibir {0}",

            "&Cores Padrão:",

            "Valor Inválido",

            "linha",

            "* indica campo obrigatório",
    };
}
