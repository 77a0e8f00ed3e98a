/*
 * Resolves the common-types schema that the workload-management schemas include
 * (WLM_Common.xsd) to the stream it was given; other entities resolve the usual way.
 */
package oracle.wlm.util;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** Entity resolver of the common schema. */
public class AnalysisEntityResolver implements EntityResolver
{
    private final InputStream m_common;

    /** A resolver handing out the common schema's stream. */
    public AnalysisEntityResolver(InputStream common)
    {
        m_common = common;
    }

    public InputSource resolveEntity(String publicId, String systemId)
    {
        if (systemId != null && systemId.endsWith("WLM_Common.xsd")) {
            InputSource s = new InputSource(m_common);
            s.setSystemId(systemId);
            return s;
        }
        return null;
    }
}
