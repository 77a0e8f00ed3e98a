/*
 * Tests the feature service console's capabilities template: the sample web application ships the
 * 1.1.0 template that GetDefaultCapabilitiesFile serves.
 */
package oracle.spatial.wfs.console;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CapabilitiesFileHandlerTest
{
    @Test
    void webappShipsTheTemplate()
    {
        String t = CapabilitiesFileHandler.getCapabilitiesTemplateFile("001_oracle/src/main/webapp/spatialws", "1.1.0");
        assertNotNull(t);
        assertTrue(t.contains("<wfs:WFS_Capabilities version=\"1.1.0\""));
    }
}
