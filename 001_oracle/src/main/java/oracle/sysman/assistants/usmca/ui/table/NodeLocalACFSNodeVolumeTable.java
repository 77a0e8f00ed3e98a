/*
 * The node-local table of the cluster file system dialog: a spread table over a
 * NodeLocalACFSNodeVolumeTableModel, which also names the columns.
 */
package oracle.sysman.assistants.usmca.ui.table;

import oracle.bali.ewt.table.SpreadTable;

/** Node-to-volume table. */
public class NodeLocalACFSNodeVolumeTable extends SpreadTable
{
  /** A table of the data model (the column names come from it; no row header). */
  public NodeLocalACFSNodeVolumeTable(NodeLocalACFSNodeVolumeTableModel data,
      NodeLocalACFSNodeVolumeTableModel columnHeaders, Object rowHeaders)
  {
    super(data);
  }
}
