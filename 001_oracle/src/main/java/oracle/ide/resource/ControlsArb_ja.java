/*
 * Gives the Japanese values for the IDE controls: getContents returns a fourteen-element array to
 * the ArrayResourceBundle base class, and each int constant is the zero-based position of its
 * value. Positions 0 to 5 are image paths identical to the English ones, and positions 6 to 13 are
 * Japanese text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_ja extends ArrayResourceBundle {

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

    /**
     * Entries 8 and 9 put the {0} placeholder at the start, ahead of the Japanese wording, so the
     * placeholder's position within the string differs across locales.
     */
    public final static int EDIT_PATH_TITLE = 8;

    public final static int VIEW_PATH_TITLE = 9;

    /**
     * Entry 10 appends the ampersand as a parenthesized (&C) after the Japanese text, keeping the
     * same marked letter C as the Latin-script locales.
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
     * Must hold exactly one element per constant, listed in constant order.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "タイトルでソート",

            "可視性の表示",

            "{0}の編集",

            "{0}の表示",

            "標準色(&C):",

            "無効な値",

            "行",

            "*は必須フィールド",
    };
}
