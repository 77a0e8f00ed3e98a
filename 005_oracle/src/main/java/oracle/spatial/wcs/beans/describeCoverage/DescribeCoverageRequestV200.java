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

	private DescribeCoverageRequestV200() {}

	/**
	 * A request for the given coverage ids.
	 */
	public DescribeCoverageRequestV200(String[] coverageIds) {
		this.service = "WCS";
		this.version = "2.0.0";
		this.CoverageId = new CoverageId[coverageIds.length];
		for (int i = 0; i < coverageIds.length; i++) {
			this.CoverageId[i] = new CoverageId();
			this.CoverageId[i].id = coverageIds[i].trim();
		}
	}

	/**
	 * The requested coverage ids, in request order; empty when none was given.
	 */
	public String[] getCoverageIdArray() {
		if (CoverageId == null)
			return new String[0];
		String[] ids = new String[CoverageId.length];
		for (int i = 0; i < ids.length; i++)
			ids[i] = CoverageId[i].id;
		return ids;
	}

	@Override
	public Processor getRequestProcessor() {
		// Each call builds a fresh processor, so no processor state carries over between requests.
		return DescribeCoverageProcessorV200.getInstance();
	}
	
	
}
