/*
 * Tests the network analysis configuration manager: 12.1 and 11 configuration documents, the
 * fallback to the default configuration and rejected versions.
 */
package oracle.spatial.network.lod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.stream.StreamSource;

import oracle.spatial.network.lod.config.ConfigManager;
import oracle.spatial.network.lod.config.LODConfig;
import oracle.spatial.network.lod.config.LODConfigException;

import org.junit.jupiter.api.Test;

/**
 * Loads configuration XML through ConfigManager.getConfigManager and reads settings back by
 * slash-separated paths. A document with version 12.1 names each network in a globalNetworkName
 * attribute. A document with no version uses the version 11 layout of defaultLODConfig and
 * networkLODConfig elements. Version 9 is rejected with LODConfigException. The tests do not reset
 * the manager between them, so each test asserts only on networks it loaded itself or on the
 * built-in configuration.
 */
class ConfigManagerTest
{
    /**
     * Wraps a literal as UTF-8 bytes, the InputStream form that loadConfig takes.
     */
    private static ByteArrayInputStream xml(String s)
    {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void loadsPerNetworkConfigsAndCopiesTheDefault() throws Exception
    {
        ConfigManager cm = ConfigManager.getConfigManager();
        cm.loadConfig(xml("<LODConfigs version='12.1'>"
            + "<LODConfig globalNetworkName='net'><networkIO><cachingPolicy>ALL</cachingPolicy></networkIO></LODConfig>"
            + "<LODConfig globalNetworkName='$default$'><networkIO><cachingPolicy>NONE</cachingPolicy></networkIO></LODConfig>"
            + "</LODConfigs>"));
        // The document names the network net, yet the lookup under NET finds it, so names match
        // regardless of case.
        assertEquals("ALL", cm.getConfig("NET").getValue("networkIO/cachingPolicy"));
        // roads has no entry of its own and gets the $default$ settings as a copy: setting it to
        // SOME afterwards leaves the default at NONE.
        LODConfig other = cm.getConfig("roads");
        assertEquals("NONE", other.getValue("networkIO/cachingPolicy"));
        other.setValue("networkIO/cachingPolicy", "SOME");
        assertEquals("NONE", cm.getConfig("$DEFAULT$").getValue("networkIO/cachingPolicy"));

        cm.loadConfig(xml("<LODConfigs><defaultLODConfig><LODConfig><a>1</a></LODConfig></defaultLODConfig>"
            + "<networkLODConfig><networkName>n2</networkName><LODConfig><a>2</a></LODConfig></networkLODConfig></LODConfigs>"));
        assertEquals("2", cm.getConfig("N2").getValue("a"));
        // With no version attribute the document is read as version 11, and getVersion reports
        // that version.
        assertEquals("11", cm.getConfig("N2").getVersion());

        assertThrows(LODConfigException.class, () -> cm.loadConfig(xml("<LODConfigs version='9'/>")));
    }

    @Test
    void shippedDefaultConfigLoadsAndValidates() throws Exception
    {
        ConfigManager cm = ConfigManager.getConfigManager();
        // A null stream makes the manager load its built-in configuration, which the ROADS lookup
        // then reads.
        cm.loadConfig((InputStream) null);
        assertEquals("false", cm.getConfig("ROADS").getValue("readPartitionFromBlob"));
        // The bundled LODConfigs.xml resource must pass validation as 12.1, and a short version 11
        // document must pass as 11.
        ConfigManager.validateConfigXml(new StreamSource(ConfigManager.class.getResourceAsStream("LODConfigs.xml")), "12.1");
        ConfigManager.validateConfigXml(new StreamSource(new StringReader("<LODConfigs><defaultLODConfig><LODConfig><a>1</a></LODConfig>"
            + "</defaultLODConfig><networkLODConfig><networkName>n2</networkName><LODConfig/></networkLODConfig></LODConfigs>")), "11");
    }

    @Test
    void version11WithoutDefaultLoadsAndAFailedLoadKeepsTheTable() throws Exception
    {
        ConfigManager cm = ConfigManager.getConfigManager();
        // A version 11 document without a defaultLODConfig still loads its per-network entry.
        cm.loadConfig(xml("<LODConfigs><networkLODConfig><networkName>n3</networkName><LODConfig><a>3</a></LODConfig>"
            + "</networkLODConfig></LODConfigs>"));
        assertEquals("3", cm.getConfig("N3").getValue("a"));
        // The rejected load must leave the earlier table in place, so N3 still reads 3 afterwards.
        assertThrows(LODConfigException.class, () -> cm.loadConfig(xml("<LODConfigs version='9'/>")));
        assertEquals("3", cm.getConfig("N3").getValue("a"));
    }
}
