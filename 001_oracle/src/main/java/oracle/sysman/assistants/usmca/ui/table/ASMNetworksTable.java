/*
 * The network table of the Flex ASM conversion dialog: a spread table over an
 * ASMNetworkTableModel, which also names the columns.
 */
package oracle.sysman.assistants.usmca.ui.table;

import oracle.bali.ewt.table.SpreadTable;

/** Network table. */
public class ASMNetworksTable extends SpreadTable
{
  /** A table of the data model (the column names come from it; no row header). */
  public ASMNetworksTable(ASMNetworkTableModel data, ASMNetworkTableModel columnHeaders, Object rowHeaders)
  {
    super(data);
  }
}
