/*
 * Stand-in for the IDE platform's compare texts: titles, tool tips and action names of the
 * compare views. Its class also anchors the compare icons under /oracle/javatools/icons/images.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the compare views.
 */
public class CompareResource extends ListResourceBundle {
  @Override
  protected Object[][] getContents() {
    return new Object[][] {
      { "ACC_OVERVIEW_LEFT", "Overview of the differences of the left side" },
      { "ACC_OVERVIEW_RIGHT", "Overview of the differences of the right side" },
      { "ACC_OVERVIEW_TEXT", "{0} differences, {1} conflicts" },
      { "TITLE_READ_ONLY", "{0} (read only)" },
      { "TOOLTIP_READ_ONLY", "{0} (read only)" },
      { "TOOLTIP_MODIFIED", "{0} (modified)" },
      { "TITLE_EDITABLE", "{0}" },
      { "TOOLTIP_EDITABLE", "{0} (editable)" },
      { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Locate in Overview" },
      { "RESOLVE_ACTION_NAME", "Mark Resolved" },
      { "RESOLVE_ALL_ACTION_NAME", "Mark All Resolved" },
      { "REPLACE_ACTION_NAME", "Replace" },
      { "INSERT_ACTION_NAME", "Insert" },
      { "REMOVE_ACTION_NAME", "Remove" },
      { "STATUS_TEXT", "{0} differences" },
      { "STATUS_MERGE_TEXT", "{0} differences, {1} of {2} conflicts resolved" },
    };
  }
}
