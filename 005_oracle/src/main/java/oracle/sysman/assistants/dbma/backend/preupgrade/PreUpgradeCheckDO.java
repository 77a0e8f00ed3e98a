/*
 * Pre-upgrade tool data: one check of the tool's upgrade.xml (<PreUpgradeCheck id="..."
 * status="WARNING|ERROR|..." fixupType="AUTO|MANUAL" fixupStage="PRE_UPGRADE|POST_UPGRADE"/>), as
 * read by PreUpgradeLoader; the pre-upgrade step runs the automatic fixups of the failed ones.
 */
package oracle.sysman.assistants.dbma.backend.preupgrade;

/**
 * One PreUpgradeCheck entry of the pre-upgrade tool's output.
 */
public class PreUpgradeCheckDO
{
  private final String id;
  private final String status;
  private final String fixupType;
  private final String fixupStage;

  /** An entry read from the tool's output. */
  public PreUpgradeCheckDO(String id, String status, String fixupType, String fixupStage)
  {
    this.id = id;
    this.status = status;
    this.fixupType = fixupType;
    this.fixupStage = fixupStage;
  }

  /** The check's id (the fixup's name). */
  public String getId()
  {
    return id;
  }

  /** The check's outcome. */
  public String getStatus()
  {
    return status;
  }

  /** Whether the fixup runs by itself (AUTO) or by hand. */
  public String getFixupType()
  {
    return fixupType;
  }

  /** When the fixup runs. */
  public String getFixupStage()
  {
    return fixupStage;
  }
}
