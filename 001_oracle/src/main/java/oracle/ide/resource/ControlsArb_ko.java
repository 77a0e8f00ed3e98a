/*
 * Provides the Korean values for the IDE controls through the same fourteen-slot array layout used
 * by every ControlsArb locale class. getContents returns that array to the ArrayResourceBundle
 * base class, and each int constant is the zero-based index of its value. Positions 0 to 5 are
 * image paths shared with all locales.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localized strings and icon paths for the IDE controls.
 */
public final class ControlsArb_ko extends ArrayResourceBundle {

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
     * Entries 8 and 9 place {0} before the Korean verb; the other locales share the placeholder
     * text but not its position.
     */
    public final static int EDIT_PATH_TITLE = 8;

    public final static int VIEW_PATH_TITLE = 9;

    public final static int STANDARD_COLOR = 10;

    /**
     * Position 11 comes before the row label at 12 and the legend at 13, which is the last entry
     * in contents.
     */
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
     * Hands back the static array itself, not a copy.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }

    /**
     * One element per constant, listed in constant order.
     */
    private static final Object[] contents = {

            "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif",

            "/oracle/ide/icons/images/controls/arrowd2.gif",

            "/oracle/ide/icons/images/controls/arrowu2.gif",

            "/oracle/ide/icons/images/controls/tabScrollBoth.gif",

            "/oracle/ide/icons/images/controls/tabScrollLeft.gif",

            "/oracle/ide/icons/images/controls/tabScrollRight.gif",

            "제목별 정렬",

            "표시 가능 항목 표시",

            "{0} 편집",

            "{0} 보기",

            "표준 색상(&C):",

            "부적합한 값",

            "행",

            "*는 필수 필드를 나타냅니다.",
    };
}
