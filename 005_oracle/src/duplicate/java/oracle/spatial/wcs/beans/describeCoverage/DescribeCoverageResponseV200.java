/*
 * Describes, for JAXB, the XML tree of a WCS 2.0 DescribeCoverage response. A CoverageDescriptions
 * root holds CoverageDescription entries, each with a domain set (a grid with its limits and
 * axes), a range type (a data record whose single field holds a quantity with its unit and allowed
 * values) and service parameters. Every class binds its fields directly, so a field's name becomes
 * its element name and a null field yields no element. Of a description's parts, only
 * ServiceParameters has a setter.
 */
package oracle.spatial.wcs.beans.describeCoverage;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.spatial.wcs.beans.WCSResponse;

@XmlRootElement(name = "CoverageDescriptions", namespace = "http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DescribeCoverageResponseV200 implements WCSResponse{
	
	/**
	 * A null or empty list produces a bare CoverageDescriptions root with no children.
	 */
	@XmlElement(required = false, namespace="http://www.opengis.net/gml/3.1")
	List<CoverageDescription> CoverageDescription;
	
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.1")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class CoverageDescription{
		
		@XmlAttribute(namespace = "http://www.opengis.net/gml/3.1")
		private String id;
		private DomainSet domainSet;
		private RangeType rangeType;
		private ServiceParameters ServiceParameters;
		
		/**
		 * Replaces any earlier parameters; passing null removes the ServiceParameters element from
		 * the output.
		 */
		public void setServiceParameters(ServiceParameters parameters){
			this.ServiceParameters = parameters;
		}
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/wcs/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ServiceParameters{
	
		private String CoverageSubtype;
		private String nativeFormat;
		/**
		 * JAXB needs this no-argument constructor to create instances while unmarshalling.
		 */
		public ServiceParameters(){}
		
		/**
		 * Both strings are written unchanged as the CoverageSubtype and nativeFormat elements; a
		 * null argument drops that element.
		 */
		public ServiceParameters(String coverageSubtype, String nativeFormat){
			this.CoverageSubtype = coverageSubtype;
			this.nativeFormat = nativeFormat;
		}
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.1")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class DomainSet{
		private Grid Grid;
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.1")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class AbstractGeometry{
		@XmlAttribute(namespace = "http://www.opengis.net/gml/3.1")
		private String id;
	}
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.1")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Grid extends AbstractGeometry{
		@XmlAttribute
		private String dimension;
		/**
		 * All envelopes sit inside one limits wrapper element, with one GridEnvelope child per
		 * array entry; low and high are plain strings, so coordinates must arrive already
		 * formatted.
		 */
		@XmlElementWrapper(name="limits")
		@XmlElement
		private GridEnvelope[] GridEnvelope;
		private String axisLabels;
		private String[] axisName;
		
		@XmlRootElement(namespace = "http://www.opengis.net/gml/3.1")
		@XmlAccessorType(XmlAccessType.FIELD)
		static class GridEnvelope{
			private String low;
			private String high;	
		}
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/gmlcov/1.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class RangeType{
		private DataRecord DataRecord;
	}
	
	//coverage Description - rangetype -DataRecord
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class DataRecord{
		/**
		 * A data record holds a single field, so each range type can describe only one quantity.
		 */
		private Field field;
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Field{
		@XmlAttribute
		private String name;
		
		private Quantity Quantity;
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Quantity{
		@XmlAttribute
		private String definition;
		@XmlElement(namespace = "http://www.opengis.net/gml/3.1")
		private String description;
		@XmlElement(namespace = "http://www.opengis.net/gml/3.1")
		private String name;
		private Uom uom;
		private Constraint constraint; 
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Uom{
		@XmlAttribute
		private String code;
	}
	
	
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Constraint{
		private AllowedValues AllowedValues; 
	}
	
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class AllowedValues{
		private String interval;
		private String significantFigures;
	}
	
	
	
	
	
	
}
