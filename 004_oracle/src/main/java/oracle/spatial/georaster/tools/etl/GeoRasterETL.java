/*
 * Launches a wizard-based tool for loading raster files into GeoRaster and exporting them back
 * out, and parses XML text. main tries the system look and feel and then Oracle's own. It then
 * creates a GeoRasterETL, whose constructor opens a BatchLoaderWizard over the shared
 * BatchLoaderApp. parse is a static helper that turns an XML string into a DOM document.
 */
package oracle.spatial.georaster.tools.etl;

import java.io.StringReader;

import javax.swing.UIManager;

import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;
import oracle.spatial.georaster.tools.etl.utilities.MyResolver;
import oracle.spatial.georaster.tools.etl.wizard.BatchLoaderWizard;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

public class GeoRasterETL {
  BatchLoaderApp application = new BatchLoaderApp();

  public GeoRasterETL() {
    new BatchLoaderWizard(application);
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e) {
      e.printStackTrace();
    }

    try {
      // When this succeeds it replaces the system look and feel, and a failure keeps the system
      // one without any message.
      UIManager.setLookAndFeel(new OracleLookAndFeel());
    }
    catch(Exception e) {

    }

    new GeoRasterETL();
  }

  /**
   * Returns null if parsing fails, after printing the stack trace.
   */
  public static XMLDocument parse(String p_String) {
    DOMParser parser = new DOMParser();
    StringReader reader = null;
    XMLDocument xmldoc = null;

    parser.setEntityResolver(new MyResolver());

    String xmlString = p_String;
    reader = new StringReader(xmlString);
    // non-validating
    parser.setValidationMode(0);
    // Whitespace-only text between elements is dropped from the resulting document.
    parser.setPreserveWhitespace(false);

    try {
      parser.parse(reader);
      xmldoc = parser.getDocument();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    finally {
      reader.close();
    }

    return xmldoc;
  }
}
