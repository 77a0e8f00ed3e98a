/*
 * Static helpers for the assistant's Swing screens: they set label and button text with mnemonics,
 * configure and resize SpreadTable columns, and validate an ASM mount point. Both mount point
 * checks return a localized message from the UI resource bundle, or null when the path passes or
 * prerequisite checks are switched off. validateMountPoint checks path form and local use and, on
 * a Windows cluster, which drive letters are free on the hub nodes. validateMountPointIsEmpty
 * checks that the path is empty either locally or on every hub node. Cluster failures in both are
 * only traced and never raised to the caller.
 */
package oracle.sysman.assistants.usmca.util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.share.nls.StringUtils;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class UsmcaUIUtils
{


  /**
   * Set the specified (label) text of a label with mnemonic
   * and decode the mnemonic character and set the mnemonic for that
   * component.
   * For example, To set the text of jlabel1 as "Browse"
   * with "B" as  mnemonic which is indicated by "&"
   * in the specified label text :
   *  setMnemonic(jLabel1, "&Browse");
   * @param label The label component
   * @param txt  The label text with '&' indicating mnemonic.
   */
  public static void setMnemonic(JLabel label, String txt)
  {
    // The displayed text has the '&' marker removed, so "&Browse" shows as "Browse".
    label.setText(StringUtils.stripMnemonic(txt));
    int keycode = StringUtils.getMnemonicKeyCode(txt);
    // A key code of zero means the text marked no mnemonic, and the label is left without one.
    if (keycode != 0)
    {
      label.setDisplayedMnemonic(keycode);
    }
  }


  /**
   * Set the specified (label) text of a button with mnemonic
   * and decode the mnemonic character and set the mnemonic for that
   * component.
   * For example, To set the text of jbutton1 as "Browse"
   * with "B" as  mnemonic which is indicated by "&"
   * in the specified button text :
   *  setMnemonic(jButton1, "&Browse");
   * @param button The button component
   * @param txt  The button text with '&' indicating mnemonic.
   */
  public static void setMnemonic(AbstractButton button, String txt)
  {
    button.setText(StringUtils.stripMnemonic(txt));
    int keycode = StringUtils.getMnemonicKeyCode(txt);
    if (keycode != 0)
    {
      // Same rule as the label version: no mnemonic is set when the key code is zero.
      button.setMnemonic(keycode);
    }
  }


  /**
   * Helper method for setting generic properties of a spreadTable
   *
   * @param table instance of SpreadTable
   */
  public static void setSpreadTableGenericProperties(SpreadTable table)
  {
    // Widths are in pixels: 80 for each column by default and 17 for the row header.
    table.setDefaultColumnWidth(80);
    table.setRowHeaderWidth(17);
    table.setVerticalSeparatorsVisible(true);
    table.setHorizontalSeparatorsVisible(true);

    Header rowHeader = table.getRowHeader();
    if (rowHeader != null)
    {
      // Rows can be neither reordered nor resized from their header.
      rowHeader.setCanMoveItems(false);
      rowHeader.setCanResizeItems(false);
    }
    Header columnHeader = table.getColumnHeader();
    if (columnHeader != null)
    {
      columnHeader.setCanMoveItems(false);
      // Columns can't be dragged into a new order, and the column header's selection manager is
      // replaced by one built with 0.
      GeneralHeaderSelectionManager noSelect = new GeneralHeaderSelectionManager(0);
      columnHeader.setHeaderSelectionManager(noSelect);
    }
    Grid grid = table.getGrid();
    grid.setDrawFocusCellHighlite(true);
  }


  /**
   * Helper method for resizing the last visible column of a spreadTable
   * to fit the table
   *
   * @param table instance of SpreadTable
   * @param lstColPrfdSize int    preferred size for the
   * given Last Visible Column in a table
   */
  public static void resizeSpreadTable(SpreadTable table, int lstColPrfdSize)
  {
    Grid grid = table.getGrid();
    int numCols = grid.getColumnCount();

    // get last visible column
    int lstColVisiIndex = 0;
    // Scans from the right for the first visible column; if none is visible the index stays 0, and
    // resizeColumnToFitTable then returns without change because column 0 fails its visibility
    // check.
    for (int i = numCols - 1; i >= 0; i--)
    {
      if (grid.isColumnVisible(i))
      {
        lstColVisiIndex = i;
        break;
      }
    }

    resizeColumnToFitTable(table, lstColVisiIndex, lstColPrfdSize);
  }


  /**
   * Helper method for resize column w.r.t to a table
   *
   * @param table instance of SpreadTable
   * @param colIdx int  index of a column which needs to be resized
   * @param colPrfdSize int    preferred size for the column
   */
  public static void resizeColumnToFitTable(SpreadTable table, int colIdx,
                                            int colPrfdSize)
  {
    Grid grid = table.getGrid();
    int numCols = grid.getColumnCount();
    // An out-of-range index or a hidden column leaves the table unchanged.
    if ( (colIdx < 0) || (colIdx >= numCols) || (!grid.isColumnVisible(colIdx)))
    {
      return;
    }
    int numVisiCols = grid.getVisibleColumnCount();
    // Two pixels per visible column are kept back; an inner width of 500 with 4 visible columns
    // gives a target of 492.
    int newTotalWidth = grid.getInnerSize().width - (numVisiCols * 2);
    int oldTotalWidth = 0;
    int oldColWidth = 0;
    for (int i = 0; i < numCols; i++)
    {
      if (grid.isColumnVisible(i))
      {
        oldTotalWidth += grid.getColumnWidth(i);
        if (i == colIdx)
        {
          oldColWidth = grid.getColumnWidth(i);
        }
      }
    }

    if (newTotalWidth != oldTotalWidth)
    {
      if (newTotalWidth > oldTotalWidth)
      {
        // When growing, the column absorbs all the extra space: old total 400, column 80, target
        // 492 gives 172.
        table.setColumnWidth(colIdx,
                             (newTotalWidth - oldTotalWidth) + oldColWidth);
      }
      else
      {
        // When shrinking, the column gives up all the shortfall but not below the preferred size:
        // old total 400, column 150, target 292 gives 42, so a preferred size of 100 is used
        // instead.
        int newColWidth = (newTotalWidth - oldTotalWidth) + oldColWidth;
        if (newColWidth > colPrfdSize)
        {
          table.setColumnWidth(colIdx, newColWidth);
        }
        else
        {
          table.setColumnWidth(colIdx, colPrfdSize);
        }
      }
    }
    return;
  }
  
  /**
   * Validates the mount point for UI mode
   * @param mountPoint
   * @param isRac
   * @param asmHome
   * @return error message, or null if the mount point is valid
   */
  public static String validateMountPoint(String mountPoint, boolean isRac, String asmHome) {
    String message = null;

    // With prerequisite checks ignored, every mount point passes.
    if(UsmcaUtil.ignorePrereqChecks()) {
      return message;
    }

    // Proceeds on Unix only for an absolute path, on Windows for an absolute path or a drive
    // letter, and on any other platform always; everything else gets the absolute-path message.
    if ((!OsUtilsBase.isUnix() && (!OsUtilsBase.isWindows() || UsmcaUtil.isPathWindowsDriveLetter(mountPoint))) || new File(mountPoint).isAbsolute()) {
      if(OsUtilsBase.isWindows()) {
        // On Windows a path starting with a forward slash is rejected even though it passed the
        // check above.
        if(mountPoint.startsWith("/")) {
          message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "INVALID_MOUNTPOINT");
          return message;
        }

        if(UsmcaUtil.isPathWindowsDriveLetter(mountPoint) && UsmcaUtil.isDriveLetterInUse(mountPoint)) {
          message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_INUSE");
          return message;
        } else {
          File file = new File(mountPoint);
          // On Windows a non-empty existing directory counts as in use.
          if(file != null && file.isDirectory() && file.list().length > 0) {
            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_INUSE");
            return message;
          }
        }
      }
      File file = new File(mountPoint);
      // On every platform an existing regular file is rejected as a mount point.
      if(file != null && file.isFile()) {
        message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_IS_FILE");
        return message;
      }

      String[] nodes = null;
      if(isRac) {
        HAUtils haUtils = null;
        try {
          // If the hub nodes can't be read the failure is only traced, nodes stay null and the
          // cluster checks below are skipped.
          haUtils = HAUtils.getInstance(asmHome);
          nodes = haUtils.getHubNodes();
        }
        catch(ClusterUtilException e) {
          Trace.out(e.getMessage());
        }

        ArrayList nodeList = new ArrayList();
        if(nodes != null && nodes.length > 0) {
          if(OsUtilsBase.isWindows()) {
            if(UsmcaUtil.isPathWindowsDriveLetter(mountPoint)) {
              ClusterWindows clusterWindows = null;
              String[] availableDrives = null;
              try {
                clusterWindows = new ClusterWindows();
              }
              catch(ClusterException e) {
                Trace.out(e.getMessage());
              }
              try {
                availableDrives = (clusterWindows == null) ? null : clusterWindows.getAvailableDriveLetters(nodes, asmHome);
              }
              catch(RemoteFileOperationException e) {
                Trace.out(e.getMessage());
              }
              catch(ClusterException e) {
                Trace.out(e.getMessage());
              }

              // The letter counts as in use unless it appears among the free letters reported for
              // the nodes, so a failed drive query also yields the in-use message.
              boolean driveLetterInUse = true;
              if(availableDrives != null && availableDrives.length > 0) {
                String driveLetter = mountPoint;
                // A three-character mount point such as "E:\" is cut to "E:" before comparison.
                if(mountPoint.length() == 3) {
                  driveLetter = mountPoint.substring(0, 2);
                }
                Trace.out("Mount point " + driveLetter);
                for(int i = 0;i < availableDrives.length;i++) {
                  Trace.out("Available Drive letter " + availableDrives[i]);
                  // Comparison ignores case, so "e:" matches "E:".
                  if(driveLetter.equalsIgnoreCase(availableDrives[i])) {
                    driveLetterInUse = false;
                    break;
                  }
                }
              }

              if(driveLetterInUse) {
                message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_INUSE_RAC_SOMENODES");
                return message;
              }
            }
          }
        }
      }
    } else {
      // Reached for a relative path on Unix, or on Windows for a path that is neither absolute nor
      // a drive letter.
      message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_ABSOLUTE_MESSAGE");
      return message;
    }
    return message;
  }
  
  
  /**
   * Validates the mountpoint is empty for UI mode
   * @param mountPoint
   * @param isRac
   * @param asmHome
   * @return error message, or null if the mount point is empty
   */
  public static String validateMountPointIsEmpty(String mountPoint, boolean isRac, String asmHome) {
    String message = null;

    // With prerequisite checks ignored, the emptiness check is skipped and null returned.
    if(UsmcaUtil.ignorePrereqChecks()) {
      return message;
    }

    String[] nodes = null;
    if(isRac) {
      HAUtils haUtils = null;
      try {
        haUtils = HAUtils.getInstance(asmHome);
        nodes = haUtils.getHubNodes();
      }
      catch(ClusterUtilException e) {
        // A failed hub node lookup is only traced; with no nodes the cluster check reports
        // nothing.
        Trace.out(e.getMessage());
      }

      ArrayList nodeList = new ArrayList();
      if(nodes != null && nodes.length > 0) {
        ClusterCmd clusterCmd = new ClusterCmd();
        for(int i = 0;i < nodes.length;i++) {
          boolean fileExists = false;
          try {
            // Remote failures are traced and treated as the path not existing on that node.
            fileExists = clusterCmd.fileExists(nodes[i], mountPoint);
          }
          catch(ClusterException e) {
            Trace.out(e.getMessage());
          }
          if(fileExists) {
            // A regular file at the mount point counts the node as not empty.
            nodeList.add(nodes[i]);
          } else {
            boolean dirExists = false;
            try {
              dirExists = clusterCmd.dirExists(nodes[i], mountPoint);
            }
            catch(RemoteDirException e) {
              Trace.out(e.getMessage());
            }
            if(dirExists) {
              try {
                // A directory listing that fails on a node is traced, and that node is treated as
                // empty.
                String[] files = clusterCmd.listDirectory(nodes[i], mountPoint);
                if(files != null && files.length > 0) {
                  Trace.out("Mountpoint is not empty in node: " + nodes[i] + ", Files: " + files.length);
                  nodeList.add(nodes[i]);
                }
              }
              catch(RemoteDirException e) {
                Trace.out(e.getMessage());
              }
              catch(ClusterException e) {
                Trace.out(e.getMessage());
              }
            }
          }
        }

        // The message names every offending node joined by commas, for example "node1,node2".
        if(nodeList != null && nodeList.size() > 0) {
          String msg = UsmcaUtil.getPrintableString((String[])nodeList.toArray(new String[0]), ",");
          message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_NOT_EMPTY_RAC_SOMENODES", new String[]{msg});
        }
      }
    } else {
      File file = new File(mountPoint);
      // For a single instance only an existing local directory with entries fails; a missing path
      // or a regular file passes.
      if(file != null && file.isDirectory() && file.list().length > 0) {
        message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNTPOINT_NOT_EMPTY_SI");
      }
    }
    return message;
  }

}
