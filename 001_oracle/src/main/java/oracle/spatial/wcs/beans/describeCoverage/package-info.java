/*
 * Element form of the coverage description beans: elements that name no namespace take that of
 * their enclosing type (GML 3.2, SWE 2.0); types naming none, as the request's, stay unqualified.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.spatial.wcs.beans.describeCoverage;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
