/*
 * Pre-upgrade tool data: the space (MB) the flashback logs written during the upgrade need, as read from the tool's upgrade.xml by PreUpgradeLoader.
 */
package oracle.sysman.assistants.dbma.backend.preupgrade;

/**
 * One FlashbackLogs entry of the pre-upgrade tool's output.
 */
public class FlashbackLogsDO
{
  private final String additionalSize;

  /** An entry read from the tool's output. */
  public FlashbackLogsDO(String additionalSize)
  {
    this.additionalSize = additionalSize;
  }

  /** The additional size in MB, as the tool wrote it. */
  public String getAdditionalSize()
  {
    return additionalSize;
  }
}
