/*
 * Pre-upgrade tool data: a database component the upgrade upgrades (its id, e.g. CATALOG, and its
 * display name), as read from the tool's upgrade.xml (<Component id= name=/>) by PreUpgradeLoader.
 */
package oracle.sysman.assistants.dbma.backend.preupgrade;

/**
 * One Component entry of the pre-upgrade tool's output.
 */
public class ComponentDO
{
  private final String m_id;
  private final String m_name;

  /** A component with its id and name. */
  public ComponentDO(String id, String name)
  {
    m_id = id;
    m_name = name;
  }

  /** The component's id. */
  public String getComponentID()
  {
    return m_id;
  }

  /** The component's display name. */
  public String getName()
  {
    return m_name;
  }
}
