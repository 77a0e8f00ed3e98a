/*
 * Provides the Traditional Chinese values for the IDE controls as an ordered array of fourteen
 * entries that getContents exposes to the ArrayResourceBundle base class. Each int constant is the
 * zero-based index of its value and equals the index used for the same key in every other locale
 * class. Indices 0 to 5 are image paths shared by all locales.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_zh_TW extends ArrayResourceBundle {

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

    /**
     * Each of the constants 6 to 11 only selects a position; the text it stands for is whatever
     * sits at that index in contents.
     */
    public final static int TAB_SHOW_VISIBLE = 7;

    /**
     * Entries 8 and 9 keep the {0} placeholder, after the verb and a space.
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
     * Fourteen entries; the last one, at index 13, is the required-field legend.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "按標題排序",

            "顯示可見項目",

            "編輯 {0}",

            "檢視 {0}",

            "標準顏色(&C):",

            "無效的值",

            "資料列",

            "* 表示必要的欄位",
    };
}
