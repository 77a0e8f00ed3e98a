/*
 * Namespace of the capabilities beans: elements that name no namespace take that of their
 * enclosing type (OWS 2.0 for the service sections, WCS 2.0 for the contents).
 */
@XmlSchema(namespace = "http://www.opengis.net/wcs/2.0", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.spatial.wcs.beans.getCapabilities;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
