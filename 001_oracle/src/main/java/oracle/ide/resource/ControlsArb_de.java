/*
 * German variant of the ControlsArb table with the same fourteen positions: six unchanged image
 * paths, then eight translated strings, reached through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final  class ControlsArb_de extends ArrayResourceBundle {


    
    /**
     * Values are chained from SPLASH_IMAGE = 0 instead of written as literals, yet they come out
     * identical to the base class, ending with REQUIRED_FIELD_LEGEND at 13.
     */
    public static final int SPLASH_IMAGE = 0;
    
    public static final int TABLE_SORT_ARROW_DOWN = SPLASH_IMAGE + 1;
    
    public static final int TABLE_SORT_ARROW_UP = TABLE_SORT_ARROW_DOWN + 1;
    
    public static final int TAB_SCROLL_BOTH_IMAGE = TABLE_SORT_ARROW_UP + 1;
    
    public static final int TAB_SCROLL_LEFT_IMAGE = TAB_SCROLL_BOTH_IMAGE + 1;
    
    public static final int TAB_SCROLL_RIGHT_IMAGE = TAB_SCROLL_LEFT_IMAGE + 1;
    
    public static final int TAB_SORT_BY_TITLE = TAB_SCROLL_RIGHT_IMAGE + 1;
    
    public static final int TAB_SHOW_VISIBLE = TAB_SORT_BY_TITLE + 1;
    
    public static final int EDIT_PATH_TITLE = TAB_SHOW_VISIBLE + 1;
    
    public static final int VIEW_PATH_TITLE = EDIT_PATH_TITLE + 1;
    
    public static final int STANDARD_COLOR = VIEW_PATH_TITLE + 1;
    
    public static final int PICKER_ERROR_TITLE = STANDARD_COLOR + 1;
    
    public static final int XMLTRANSFORM_ROW_XML_LABEL = PICKER_ERROR_TITLE + 1;
    
    public static final int REQUIRED_FIELD_LEGEND = XMLTRANSFORM_ROW_XML_LABEL + 1;


    
    /**
     * Returns the static array itself, so index 8 yields the pattern {0} bearbeiten with the
     * argument still to be filled in.
     */
    protected Object[] getContents()
{
return contents;
}


/**
 * Keep this array in the base class order; entry 10 moves its mnemonic ampersand to the first
 * letter of the German word.
 */
static final private Object[] contents = {
    "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif", 
    "/oracle/ide/icons/images/controls/arrowd2.gif", 
    "/oracle/ide/icons/images/controls/arrowu2.gif", 
    "/oracle/ide/icons/images/controls/tabScrollBoth.gif", 
    "/oracle/ide/icons/images/controls/tabScrollLeft.gif", 
    "/oracle/ide/icons/images/controls/tabScrollRight.gif", 
    "Nach Titel sortieren", 
    "Sichtbare anzeigen", 
    "{0} bearbeiten", 
    "{0} anzeigen", 
    "&Standardfarben:", 
    "Ung\u00FCltiger Wert", 
    "Zeile", 
    "* Pflichtfeld", 
    
};
}
