/*
 * Reads the pre-upgrade tool's output file (upgrade.xml): the tablespaces that must grow, and
 * the space archived logs and flashback logs need during the upgrade. The file holds elements
 * <Tablespace name="SYSTEM" additionalSize="120"/>, <ArchiveLogs additionalSize="..."/> and
 * <FlashbackLogs additionalSize="..."/> anywhere under its root, and the checks the tool ran
 * (<PreUpgradeCheck id="..." status="..." fixupType="..." fixupStage="..."/>) and the source
 * releases the new home upgrades from (<SupportedOracleVersion version="11.2.0.4"/>).
 */
package oracle.sysman.assistants.dbma.backend.preupgrade;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The pre-upgrade tool's findings, loaded from its upgrade.xml.
 */
public class PreUpgradeLoader
{
  private final ArrayList<TablespaceDO> m_tablespaces = new ArrayList<TablespaceDO>();
  private final ArrayList<ArchiveLogsDO> m_archiveLogs = new ArrayList<ArchiveLogsDO>();
  private final ArrayList<FlashbackLogsDO> m_flashbackLogs = new ArrayList<FlashbackLogsDO>();
  private final ArrayList<PreUpgradeCheckDO> m_checks = new ArrayList<PreUpgradeCheckDO>();
  private final ArrayList<ComponentDO> m_components = new ArrayList<ComponentDO>();
  private final ArrayList<String> m_supportedVersions = new ArrayList<String>();

  /** No findings (the tool was not run or could not run). */
  public PreUpgradeLoader()
  {
  }

  /**
   * Loads the tool's output file.
   * @throws IOException when the file cannot be read
   * @throws SAXException when it is no well-formed XML
   */
  public PreUpgradeLoader(File upgradeXml) throws IOException, SAXException
  {
    Document doc;
    try
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(upgradeXml);
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e);
    }
    NodeList ts = doc.getElementsByTagName("Tablespace");
    for (int i = 0; i < ts.getLength(); i++)
    {
      Element e = (Element) ts.item(i);
      m_tablespaces.add(new TablespaceDO(e.getAttribute("name"), e.getAttribute("additionalSize")));
    }
    NodeList al = doc.getElementsByTagName("ArchiveLogs");
    for (int i = 0; i < al.getLength(); i++)
    {
      m_archiveLogs.add(new ArchiveLogsDO(((Element) al.item(i)).getAttribute("additionalSize")));
    }
    NodeList fl = doc.getElementsByTagName("FlashbackLogs");
    for (int i = 0; i < fl.getLength(); i++)
    {
      m_flashbackLogs.add(new FlashbackLogsDO(((Element) fl.item(i)).getAttribute("additionalSize")));
    }
    NodeList ck = doc.getElementsByTagName("PreUpgradeCheck");
    for (int i = 0; i < ck.getLength(); i++)
    {
      Element e = (Element) ck.item(i);
      m_checks.add(new PreUpgradeCheckDO(e.getAttribute("id"), e.getAttribute("status"),
        e.getAttribute("fixupType"), e.getAttribute("fixupStage")));
    }
    NodeList cp = doc.getElementsByTagName("Component");
    for (int i = 0; i < cp.getLength(); i++)
    {
      Element e = (Element) cp.item(i);
      m_components.add(new ComponentDO(e.getAttribute("id"), e.getAttribute("name")));
    }
    NodeList sv = doc.getElementsByTagName("SupportedOracleVersion");
    for (int i = 0; i < sv.getLength(); i++)
    {
      m_supportedVersions.add(((Element) sv.item(i)).getAttribute("version"));
    }
  }

  /** The database components the upgrade upgrades, in the tool's order. */
  public ComponentDO[] getComponentDOs()
  {
    return m_components.toArray(new ComponentDO[0]);
  }

  /** The tablespaces that must grow. */
  public ArrayList<TablespaceDO> getTablespaceDOs()
  {
    return m_tablespaces;
  }

  /** The archived logs' need. */
  public ArrayList<ArchiveLogsDO> getArchiveLogsDOs()
  {
    return m_archiveLogs;
  }

  /** The checks the tool ran. */
  public PreUpgradeCheckDO[] getPreUpgradeCheckDOs()
  {
    return m_checks.toArray(new PreUpgradeCheckDO[0]);
  }

  /** The source releases the new home upgrades from (empty when the tool named none). */
  public ArrayList<String> getSupportedOracleVersions()
  {
    return m_supportedVersions;
  }

  /** The flashback logs' need. */
  public ArrayList<FlashbackLogsDO> getFlashbackLogsDOs()
  {
    return m_flashbackLogs;
  }
}
