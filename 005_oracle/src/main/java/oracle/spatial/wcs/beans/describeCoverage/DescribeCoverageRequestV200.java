/*
 * Binds a WCS 2.0 DescribeCoverage XML request to plain fields through JAXB and sends its handling
 * to DescribeCoverageProcessorV200. The service and version come from root attributes, and each
 * CoverageId child, with its id attribute, becomes one array entry.
 */
package oracle.spatial.wcs.beans.describeCoverage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.process.describeCoverage.DescribeCoverageProcessorV200;

@XmlRootElement(name = "DescribeCoverage", namespace = "http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DescribeCoverageRequestV200 implements WCSRequest{
	@XmlAttribute
	private String service;
	@XmlAttribute
	private String version;
	 private CoverageId[] CoverageId;
	
	@XmlRootElement(namespace = "http://www.opengis.net/wcs/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class CoverageId{
		@XmlAttribute(namespace = "http://www.opengis.net/gml/3.1.1")
		private String id;
	}

	@Override
	public Processor getRequestProcessor() {
		// Each call builds a fresh processor, so no processor state carries over between requests.
		return new DescribeCoverageProcessorV200();
	}
	
	
}
