/*
 * Gives the Simplified Chinese values for the IDE controls: a fourteen-element array that
 * getContents returns to the ArrayResourceBundle base class, indexed by the int constants declared
 * here. Positions 0 to 5 are the shared image paths and positions 6 to 13 are Chinese text. Every
 * position matches the same constant in the other locale classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_zh_CN extends ArrayResourceBundle {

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
     * Entries 8 and 9 keep {0} after the Chinese verb, separated from it by a space.
     */
    public final static int EDIT_PATH_TITLE = 8;

    public final static int VIEW_PATH_TITLE = 9;

    /**
     * Entry 10 writes the ampersand as a parenthesized (&C) after the text, as the Japanese,
     * Korean and Traditional Chinese classes do.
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
        // Returns the one static array; no copy is made.
        return contents;
    }

    /**
     * The order of elements here is the lookup key.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "按标题排序",

            "显示可见",

            "编辑 {0}",

            "查看 {0}",

            "标准颜色(&C):",

            "值无效",

            "行",

            "* 表示必填字段",
    };
}
