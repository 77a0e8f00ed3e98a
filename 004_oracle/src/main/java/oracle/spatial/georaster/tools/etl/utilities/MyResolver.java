/*
 * Refuses every external entity by throwing SAXException, so any document that references one
 * fails to parse.
 */
package oracle.spatial.georaster.tools.etl.utilities;

import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MyResolver implements EntityResolver {
	public InputSource resolveEntity(String publicID, String systemID)
			throws SAXException, IOException {
		throw new SAXException("External entity reference not supported.");
	}
}
