/*
 * Pre-upgrade tool data: a tablespace and the space (MB) it needs to grow by for the upgrade, as read from the tool's upgrade.xml by PreUpgradeLoader.
 */
package oracle.sysman.assistants.dbma.backend.preupgrade;

/**
 * One Tablespace entry of the pre-upgrade tool's output.
 */
public class TablespaceDO
{
  private final String additionalSize;

  private final String tablespaceName;

  /** The tablespace's name. */
  public String getTablespaceName()
  {
    return tablespaceName;
  }

  /** An entry read from the tool's output. */
  public TablespaceDO(String tablespaceName, String additionalSize)
  {
    this.tablespaceName = tablespaceName;
    this.additionalSize = additionalSize;
  }

  /** The additional size in MB, as the tool wrote it. */
  public String getAdditionalSize()
  {
    return additionalSize;
  }
}
