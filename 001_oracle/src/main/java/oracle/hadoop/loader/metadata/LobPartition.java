/*
 * SAX sub-handler for the PLOBMD element (LOB metadata of a partitioned table) inside a column of
 * the table metadata XML; it keeps leaf values by name like Lob.
 */
package oracle.hadoop.loader.metadata;

/**
 * Partition-level LOB metadata of a column.
 */
public class LobPartition extends Lob
{
  LobPartition(MetadataHandler parent, String name, HandlerDelegator delegator)
  {
    super(parent, name, delegator);
  }
}
