/*
 * Describes coverages for a WCS 2.0 DescribeCoverage reply as a tree of JAXB-bound beans that a
 * marshaller writes as a wcs:CoverageDescriptions document. Callers build the tree top-down. Each
 * CoverageDescription is given an id, an Envelope through setEnvelope, a DomainSet holding a Grid
 * or RectifiedGrid, a RangeType whose DataRecord lists Field and Quantity entries, and
 * ServiceParameters, and is then appended with addCoverageDescription. All beans use field access,
 * so instance fields are written with their field names as element names, and null fields are left
 * out. The private no-argument constructors let JAXB instantiate the beans, while building code
 * uses the public ones.
 */
package oracle.spatial.wcs.beans.describeCoverage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import oracle.spatial.wcs.beans.WCSResponse;
import oracle.spatial.wcs.util.Util;

/**
 * Object representation of a DescribeCoverage response for WCS 2.0.
 *
 * <!-- XML Schema for the DescribeCoverage operation response --> <xsd:element name="CoverageDescriptions"
 * type="wcs:CoverageDescriptionsType" /> <xsd:complexType
 * name="CoverageDescriptionsType"> <xsd:sequence> <xsd:element
 * ref="wcs:CoverageDescription" minOccurs="0" maxOccurs="unbounded"/>
 * </xsd:sequence> <xsd:attribute name="version" type="ows:VersionType"
 * use="required"/> <xsd:attribute ref="xml:lang" use="optional"/>
 * </xsd:complexType>
 */
@XmlRootElement(name = "CoverageDescriptions", namespace = "http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DescribeCoverageResponseV200 implements WCSResponse {

	/**
	 * One wcs:CoverageDescription element is written per entry, in the order the entries were
	 * added. The list starts empty, so a reply with no descriptions is just the root element with
	 * no children.
	 */
	@XmlElement(required = false, namespace = "http://www.opengis.net/wcs/2.0")
	private List<CoverageDescription> CoverageDescription = new ArrayList<CoverageDescription>();

	/**
	 * Appends without checking ids, so adding the same description twice writes it twice.
	 */
	public void addCoverageDescription(
			DescribeCoverageResponseV200.CoverageDescription description) {
		this.CoverageDescription.add(description);
	}

	/**
	 * Base of the GML beans that carry a gml:id attribute; the attribute is written only once an
	 * id has been set, because a null attribute is omitted.
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	public abstract static class AbstractGMLType {
		@XmlAttribute(namespace = "http://www.opengis.net/gml/3.2")
		String id;

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}
	}

	/**
	 * An abstract class representing the gml:AbstractFeatureType of GML 3.2.
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public abstract static class AbstractFeatureType extends AbstractGMLType {

		//TODO: Add metaDataProperty and description.
		
		private BoundedBy boundedBy;
		
		/**
		 * Wraps the envelope in a BoundedBy holder so it is written as a boundedBy element
		 * containing Envelope. Each call replaces the previous holder, and a null envelope still
		 * yields an empty boundedBy element.
		 */
		public void setEnvelope(Envelope envelope) {
			this.boundedBy = new BoundedBy(envelope);
		}
	}

	/**
	 * Object representation of a CoverageDescription.
	 * 
	 * <!-- Individual coverage description --> <xsd:element name="CoverageDescription"
	 * substitutionGroup="wcs:CoverageSummary" type="wcs:CoverageDescriptionType" /> 
	 * <xsd:complexType name="CoverageDescriptionType"> <xsd:complexContent> <xsd:extension
	 * base="gml:AbstractCoverageType"> <xsd:sequence> <xsd:element
	 * ref="wcs:ServiceParameters" /> <xsd:element ref="wcs:ServiceReference"
	 * minOccurs="0" /> </xsd:sequence> <xsd:attribute ref="xml:lang" /> </xsd:extension> </xsd:complexContent>
	 * </xsd:complexType>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class CoverageDescription extends AbstractFeatureType {

		/**
		 * Set only by the public constructor, so a description built with an id always carries it
		 * as wcs:CoverageId.
		 */
		@XmlElement(required = false, namespace = "http://www.opengis.net/wcs/2.0")
		private String CoverageId;

		/**
		 * Has no annotation, so the field name domainSet is used as the element name.
		 */
		private DomainSet domainSet;

		/**
		 * rangeType is written in the gmlcov namespace, while the enclosing class is declared in
		 * the GML namespace.
		 */
		@XmlElement(namespace = "http://www.opengis.net/gmlcov/1.0")
		private RangeType rangeType;
		
		/**
		 * Capitalised so that the written element is named ServiceParameters.
		 */
		@XmlElement(namespace = "http://www.opengis.net/wcs/2.0")
		private ServiceParameters ServiceParameters;

		public void setServiceParameters(ServiceParameters serviceParameters) {
			this.ServiceParameters = serviceParameters;
		}
		
		/**
		 * Only for JAXB, which needs a no-argument constructor; it leaves CoverageId null, so no
		 * CoverageId element is written.
		 */
		private CoverageDescription() {
		}

		public CoverageDescription(String id) {
			CoverageId = id;
		}

		/**
		 * @param domainSet
		 *            the domainSet to set
		 */
		public void setDomainSet(DomainSet domainSet) {
			this.domainSet = domainSet;
		}

		/**
		 * @param rangeType
		 *            the rangeType to set
		 */
		public void setRangeType(RangeType rangeType) {
			this.rangeType = rangeType;
		}
	}
	
	/**
	 * Private holder created only by setEnvelope; it adds the boundedBy wrapper level between a
	 * feature and its Envelope.
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	private static class BoundedBy {
		private Envelope Envelope;
		
		/**
		 * Needed by JAXB; building code uses the one-argument constructor.
		 */
		private BoundedBy() {
			
		}
		public BoundedBy(Envelope envelope) {
			Envelope = envelope;
		}
	}
	

	/**
	 * Object representation of an Envelope
	 * <!-- Envelope Associated properties --> 
	 * <xsd:complexType name="EnvelopeType">
	 *  <xsd:sequence>
	 *  <xsd:element name="pos" type="gml:doubleList" minOccurs="2" maxOccurs="2"/>
	 *  </xsd:sequence>
	 *  <xsd:attributeGroup ref="gml:SRSInformationGroup"/>
	 *  </xsd:complexType>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class Envelope
	{

		/**
		 * srsName, axisLabels, uomLabels and srsDimension are written as attributes of Envelope,
		 * and the string ones only when they are non-null.
		 */
		@XmlAttribute
		String srsName;
		
	    @XmlAttribute
	    String axisLabels;
	    
	    @XmlAttribute
	    String uomLabels;
	    
	    /**
	     * A primitive, so it is always written; an envelope whose dimension was never set shows
	     * srsDimension="0".
	     */
	    @XmlAttribute
	    int srsDimension;

		/**
		 * Corner coordinates are kept as ready-made text and written verbatim as lowerCorner and
		 * upperCorner elements; nothing here ties their count to srsDimension.
		 */
		private String lowerCorner;
		private String upperCorner;
		
		

		public String getSrsName() {
			return srsName;
		}
		public void setSrsName(String srsName) {
			this.srsName = srsName;
		}
		/**
		 * @param axisLabels the axisLabels to set
		 */
		public void setAxisLabels(String axisLabels) {
			this.axisLabels = axisLabels;
		}
		/**
		 * @return the axisLabels
		 */
		public String getAxisLabels() {
			return axisLabels;
		}
		/**
		 * @return the uomLabels
		 */
		public String getUomLabels() {
			return uomLabels;
		}
		/**
		 * @param uomLabels the uomLabels to set
		 */
		public void setUomLabels(String uomLabels) {
			this.uomLabels = uomLabels;
		}
		/**
		 * @return the srsDimension
		 */
		public int getSrsDimension() {
			return srsDimension;
		}
		/**
		 * @param srsDimension the srsDimension to set
		 */
		public void setSrsDimension(int srsDimension) {
			this.srsDimension = srsDimension;
		}
		/**
		 * @return the lowerCorner
		 */
		public String getLowerCorner() {
			return lowerCorner;
		}
		/**
		 * @param lowerCorner the lowerCorner to set
		 */
		public void setLowerCorner(String lowerCorner) {
			this.lowerCorner = lowerCorner;
		}
		/**
		 * @return the upperCorner
		 */
		public String getUpperCorner() {
			return upperCorner;
		}
		/**
		 * @param upperCorner the upperCorner to set
		 */
		public void setUpperCorner(String upperCorner) {
			this.upperCorner = upperCorner;
		}
		
		
	}

	/**
	 * Object representation of ServiceParameters.
	 * 
	 * <!-- Common simple metadata describing coverages represented using the
	 * GML profile, and thus compatible across services --> <xsd:element name="ServiceParameters"
	 * type="wcs:ServiceParametersType" /> <xsd:complexType name="ServiceParametersType"> <xsd:sequence>
	 * <xsd:element ref="wcs:CoverageSubtype" /> <xsd:element ref="wcs:nativeFormat" /> </xsd:sequence> </xsd:complexType>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/wcs/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/wcs/2.0")
	public static class ServiceParameters {
		/**
		 * Set only through the two-argument constructor and never read in Java; JAXB's field
		 * access is the only reader, hence the warning suppression. The no-argument constructor
		 * leaves both null, so neither element is written.
		 */
		@SuppressWarnings("unused")
		private String CoverageSubtype;
		@SuppressWarnings("unused")
		private String nativeFormat;

		/**
		 * Constructor
		 */
		public ServiceParameters() {
			super();
		}

		/**
		 * Constructor
		 * @param coverageSubtype
		 * @param nativeFormat
		 */
		public ServiceParameters(String coverageSubtype,
				String nativeFormat) {
			super();
			CoverageSubtype = coverageSubtype;
			this.nativeFormat = nativeFormat;
		}
		
		
	}

	/**
	 * Object representation of a DomainSet.
	 * 
	 * <!-- Definition of the domain using GML features --> <xsd:element name="domainSet" type="gml:CoverageDomainType" />
	 * <xsd:complexType name="CoverageDomainType"> <xsd:sequence> <xsd:element ref="gml:AbstractGeometry" /> </xsd:sequence>
	 * <xsd:attributeGroup ref="gml:AggregationAttributeGroup" /> </xsd:complexType>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class DomainSet {
		/**
		 * Both fields can be set independently. Whichever is null is left out, and if both are
		 * set, both a Grid and a RectifiedGrid element are written.
		 */
		private Grid Grid;
		private RectifiedGrid RectifiedGrid;

		/**
		 * @param grid
		 *            the grid to set
		 */
		public void setGrid(Grid grid) {
			Grid = grid;
		}

		/**
		 * @param rectifiedGrid
		 *            the rectifiedGrid to set
		 */
		public void setRectifiedGrid(RectifiedGrid rectifiedGrid) {
			RectifiedGrid = rectifiedGrid;
		}

		public Grid getGrid() {
			return Grid;
		}

		public RectifiedGrid getRectifiedGrid() {
			return RectifiedGrid;
		}
	}

	/**
	 * An abstract class representing the gml:AbstractGeometryType of GML 3.2.
	 * 
	 * <!-- basic definition for geometries, in abstract form --> <xsd:complexType name="AbstractGeometryType" abstract="true">
	 * <xsd:sequence /> <xsd:attribute ref="gml:id" use="required" /> </xsd:complexType> <xsd:element name="AbstractGeometry"
	 * type="gml:AbstractGeometryType" abstract="true" substitutionGroup="gml:AbstractGML" />
	 */
	public abstract static class AbstractGeometry {

		/**
		 * Written as the gml:id attribute; it is package-visible so that Grid's constructor can
		 * assign it directly, since there is no setter.
		 */
		@XmlAttribute(namespace = "http://www.opengis.net/gml/3.2")
		String id;
		
		public String getId() {
			return id;
		}

		// No elements, to be sub-classed.
	}

	/**
	 * Objectual representation of gml:RectifiedGrid
	 * 
	 * <!-- grid whose geometry is not referenced, i.e., grid coordinate values define an image coordinate space with an origin
	 * and easily derived, evenly space axes --> <xsd:complexType abstract="true" name="AbstractGridType"> <xsd:complexContent>
	 * <xsd:extension base="gml:AbstractGeometryType"> <xsd:sequence> <xsd:element maxOccurs="3" minOccurs="2" name="axisLabels"
	 * type="gml:CodeListType" /> <xsd:element name="limits" type="gml:GridLimitsType" /> <xsd:element minOccurs="0"
	 * name="axisName" type="gml:CodeListType" /> </xsd:sequence> <xsd:attribute fixed="2" use="required" name="dimension"
	 * type="gml:GridDimensionType" /> </xsd:extension> </xsd:complexContent> </xsd:complexType> <xsd:element
	 * name="AbstractGrid" type="gml:AbstractGridType" abstract="true" substitutionGroup="gml:AbstractGeometry" />
	 * 
	 * <!-- multi-dimensional regular grid, with crs --> <xsd:complexType name="GridType"> <xsd:complexContent> <xsd:extension
	 * base="gml:AbstractGridType"> <xsd:sequence> <xsd:element maxOccurs="unbounded" name="axisName" type="string" /> </xsd:sequence>
	 * </xsd:extension> </xsd:complexContent> </xsd:complexType> <xsd:element name="Grid" type="gml:GridType"
	 * substitutionGroup="gml:AbstractGrid" /> 
	 * 
	 * <!--        multi-dimensional grid, with grid coordinates located in the image coordinate space, with an affinely transformed origin   --> <xsd:element name="RectifiedGrid" type="gml:RectifiedGridType" substitutionGroup="gml:AbstractGrid" /> <xsd:complexType
	 * name="RectifiedGridType"> <xsd:complexContent> <xsd:extension base="gml:AbstractGridType"> <xsd:sequence> <xsd:element
	 * name="origin" type="gml:PointPropertyType" minOccurs="0"/> <xsd:element ref="gml:AbstractCurve" minOccurs="2" maxOccurs="3"/>
	 * </xsd:sequence>
	 */
	@XmlRootElement(name = "RectifiedGrid", namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class RectifiedGrid extends Grid {
		/**
		 * As a Grid subclass, a RectifiedGrid also carries dimension, limits and axisLabels, plus
		 * an optional origin and the offset vectors.
		 */
		private Origin origin;
		/**
		 * Each array entry is written as its own offsetVector element, in array order, and a null
		 * array writes none; the setter stores the array reference it is given.
		 */
		private OffsetVector[] offsetVector;

		/**
		 * For JAXB. super() reaches Grid's private constructor, which is allowed because both
		 * classes are nested in the same top-level class, and the id is left null.
		 */
		private RectifiedGrid() {
			super();
		}

		/**
		 * Passes the id to Grid, which stores it as the gml:id attribute.
		 */
		public RectifiedGrid(String id) {
			super(id);
		}

		/**
		 * @return the origin
		 */
		public Origin getOrigin() {
			return origin;
		}

		/**
		 * @param origin
		 *            the origin to set
		 */
		public void setOrigin(Origin origin) {
			this.origin = origin;
		}

		/**
		 * @return the offsetVector
		 */
		public OffsetVector[] getOffsetVector() {
			return offsetVector;
		}

		/**
		 * @param offsetVector
		 *            the offsetVector to set
		 */
		public void setOffsetVector(OffsetVector[] offsetVector) {
			this.offsetVector = offsetVector;
		}
	}
	
	/**
	 * Object representation of a gml:origin
	 * <!-- point property --> <xsd:complexType name="PointPropertyType"> <xsd:sequence> <xsd:element ref="gml:AbstractGeometry"
	 * minOccurs="0" /> </xsd:sequence> <xsd:attributeGroup ref="gml:AssociationAttributeGroup" /> <xsd:attributeGroup
	 * ref="gml:OwnershipAttributeGroup" /> </xsd:complexType>
	 * 
	 * <!-- basic definition for geometries, in abstract form --> <xsd:complexType name="AbstractGeometryType" abstract="true">
	 * <xsd:sequence /> <xsd:attribute ref="gml:id" use="required" /> </xsd:complexType> <xsd:element name="AbstractGeometry"
	 * type="gml:AbstractGeometryType" abstract="true" substitutionGroup="gml:AbstractGML" />
	 * 
	 * <!-- a 0-dimensional geometric object, a single location --> <xsd:element name="Point" type="gml:PointType"
	 * substitutionGroup="gml:AbstractGeometry" /> <xsd:complexType name="PointType"> <xsd:complexContent> <xsd:extension
	 * base="gml:AbstractGeometryType"> <xsd:sequence> <xsd:choice minOccurs="0" maxOccurs="unbounded"> <xsd:element
	 * ref="gml:metaDataProperty" /> <xsd:element ref="gml:description" /> <xsd:element ref="gml:descriptionReference" /> <xsd:element
	 * ref="gml:identifier" /> <xsd:element ref="gml:name" /> </xsd:choice> <xsd:choice> <xsd:element ref="gml:pos" /> <xsd:element
	 * ref="gml:coordinates" /> </xsd:choice> </xsd:sequence> </xsd:extension> </xsd:complexContent> </xsd:complexType>
	 * 
	 * <!-- coordinate list --> <xsd:element name="coordinates" type="gml:CoordinatesType" /> <xsd:complexType 
	 * name="CoordinatesType"> <xsd:simpleContent> <xsd:extension base="xsd:string"> <xsd:attribute name="decimal" type="xsd:string" default="." /> <xsd:attribute
	 * name="cs" type="xsd:string" default="," /> <xsd:attribute name="ts" type="xsd:string" default=" " /> </xsd:extension> </xsd:simpleContent> </xsd:complexType>
	 * 
	 * <!-- position, always in XML a single space separated list in GML --> <xsd:element name="pos" type="gml:DirectPositionType"
	 * /> <xsd:complexType name="DirectPositionType"> <xsd:simpleContent> <xsd:extension base="gml:doubleList"> <xsd:attributeGroup
	 * ref="gml:GeometricPositionGroup" /> </xsd:extension> </xsd:simpleContent> </xsd:complexType>
	 * 
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class Origin {
		/**
		 * The wrapped Point is written as a child element named after this field.
		 */
		private Point point;

		/**
		 * For JAXB only; it leaves point null, which writes an empty origin element.
		 */
		private Origin() {
			
		}
		
		public Origin(Point p) {
			point = p;
		}
		/**
		 * @return the point
		 */
		public Point getPoint() {
			return point;
		}
	}

	/**
	 * Object representation for a gml:Point
	 * 
	 * <!-- a 0-dimensional geometric object, a single location --> <xsd:element name="Point" type="gml:PointType"
	 * substitutionGroup="gml:AbstractGeometry" /> <xsd:complexType name="PointType"> <xsd:complexContent> <xsd:extension
	 * base="gml:AbstractGeometryType"> <xsd:sequence> <xsd:choice minOccurs="0" maxOccurs="unbounded"> <xsd:element
	 * ref="gml:metaDataProperty" /> <xsd:element ref="gml:description" /> <xsd:element ref="gml:descriptionReference" /> <xsd:element
	 * ref="gml:identifier" /> <xsd:element ref="gml:name" /> </xsd:choice> <xsd:choice> <xsd:element ref="gml:pos" /> <xsd:element
	 * ref="gml:coordinates" /> </xsd:choice> </xsd:sequence> </xsd:extension> </xsd:complexContent> </xsd:complexType>
	 * 
	 * <!-- basic definition for geometries, in abstract form --> <xsd:complexType name="AbstractGeometryType" abstract="true">
	 * <xsd:sequence /> <xsd:attribute ref="gml:id" use="required" /> </xsd:complexType> <xsd:element name="AbstractGeometry"
	 * type="gml:AbstractGeometryType" abstract="true" substitutionGroup="gml:AbstractGML" />
	 * 
	 * <!-- position, always in XML a single space separated list in GML --> <xsd:element name="pos" type="gml:DirectPositionType" /> 
	 * <xsd:complexType name="DirectPositionType"> 
	 * 	<xsd:simpleContent> 
	 * 		<xsd:extension base="gml:doubleList"> 
	 * 			<xsd:attributeGroup ref="gml:GeometricPositionGroup" /> 
	 * 		</xsd:extension> 
	 * 	</xsd:simpleContent> 
	 * </xsd:complexType>
	 * 
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class Point extends AbstractGMLType {
		/**
		 * srsName is an attribute of the point, while pos is a child element holding the
		 * coordinate text exactly as given.
		 */
		@XmlAttribute
		private String srsName;

		private String pos;

		private Point() {

		}

		/**
		 * Both values are stored unchanged; nothing checks that the number of coordinates in pos
		 * fits the reference system.
		 */
		public Point(String srsName, String pos) {
			this.srsName = srsName;
			this.pos = pos;
		}

		/**
		 * @return the srsName
		 */
		public String getSrsName() {
			return srsName;
		}

		/**
		 * @return the pos
		 */
		public String getPos() {
			return pos;
		}

	}

	/**
	 * Object representation of a gml:offsetVector
	 * 
	 * <!-- vector as vector component list --> <xsd:element name="offsetVector" substitutionGroup="gml:vector"
	 * type="gml:MeasureOrNilReasonListType" /> <xsd:complexType name="MeasureOrNilReasonListType"> <xsd:simpleContent> <xsd:extension
	 * base="gml:MeasureOrNilReasonList"> <xsd:attribute name="srsName" type="xsd:anyURI" /> </xsd:extension> </xsd:simpleContent>
	 * </xsd:complexType> <xsd:simpleType name="MeasureOrNilReasonList"> <xsd:list itemType="gml:MeasureOrNilReasonType" /> </xsd:simpleType>
	 * <xsd:simpleType name="MeasureOrNilReasonType"> <xsd:union memberTypes="gml:Measure gml:NilReasonType" /> </xsd:simpleType>
	 * 
	 * <!-- Measure --> <xsd:simpleType name="Measure"> <xsd:restriction base="xsd:double" /> </xsd:simpleType>
	 * 
	 * <xsd:element name="vector" type="gml:MeasureListType" substitutionGroup="gml:AbstractVector" /> <xsd:complexType
	 * name="MeasureListType"> <xsd:simpleContent> <xsd:extension base="gml:MeasureList"> <xsd:attributeGroup
	 * ref="gml:VectorAttributeGroup" /> </xsd:extension> </xsd:simpleContent> </xsd:complexType>
	 * 
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class OffsetVector {
		
		/**
		 * Becomes an attribute on each offsetVector element.
		 */
		@XmlAttribute
		private String srsName;
		
        @XmlValue
        private String value;
        
        /**
         * For JAXB only.
         */
        private OffsetVector() {
        	
        }

		public OffsetVector(String srsName, String value) {
			this.srsName = srsName;
			this.value = value;
		}
		/**
		 * @return the srsName
		 */
		public String getSrsName() {
			return srsName;
		}
		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}
	}

	/**
	 * Object representation of a Grid.
	 * 
	 * <element name="AbstractGeometry" type="gml:AbstractGeometryType" abstract="true"
	 * substitutionGroup="gml:AbstractGML"/> 
	 * 
	 * <xs:complexType name="AbstractGeometryType" abstract="true">
	 * 	<xs:complexContent> 
	 * 		<xs:extension base="gml:AbstractGMLType"> 
	 */
	@XmlRootElement(name = "Grid", namespace = "http://www.opengis.net/gml/3.2")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/gml/3.2")
	public static class Grid extends AbstractGeometry {

		/**
		 * <attribute name="dimension" type="gml:GridDimensionType" use="required" fixed="2" />
		 * 
		 * <simpleType name="GridDimensionType">
		 * 	<annotation> <documentation>Grid dimension
		 *  						(dimension values are strictly positive integer, i.e., >=1)</documentation> </annotation>
		 * 			<restriction base="positiveInteger" />
		 * 		</simpleType>
		 */
		@XmlAttribute
		private int dimension;

		/**
		 * <xs:element name="limits" type="gml:GridLimitsType" /> 
		 *    
		 *  <complexType name="GridLimitsType">
		 *  	<sequence>
		 *  		<element name="GridEnvelope" type="gml:GridEnvelopeType">
		 *  		<annotation> <documentation>The envelope of the extremities
		 *  				of a grid, given in grid coordinates, i.e., using the
		 *  				grid lines as reference system.</documentation>
		 *  	</annotation> </element> </sequence>
		 *  
		 *  </complexType>
		 * 
		 */
		private Limits limits;

		/**
		 * <xs:element name="axisLabels" type="gml:CodeListType" maxOccurs="3" minOccurs="2"/>
		 * 
		 * <complexType name="CodeListType">
		 * 	<simpleContent> 
		 * 		<extension base="string"> 
		 * 			<attribute name="codeList" type="anyURI" use="optional"/> <attribute name="codeSpace" type="anyURI" use="optional"/> </extension>
		 * 
		 */
		private String axisLabels;

		/**
		 * For JAXB, and reached from RectifiedGrid's no-argument constructor.
		 */
		private Grid() {
		}

		public Grid(String id) {
			// Assigns the inherited gml:id directly because AbstractGeometry has no setter.
			this.id = id;
		}
		/**
		 * @return the dimension
		 */
		public int getDimension() {
			return dimension;
		}
		/**
		 * @param dimension the dimension to set
		 */
		public void setDimension(int dimension) {
			this.dimension = dimension;
		}
		/**
		 * @return the limits
		 */
		public Limits getLimits() {
			return limits;
		}
		/**
		 * @param low the low corner of the grid envelope
		 * @param high the high corner of the grid envelope
		 */
		public void setLimits(String low, String high) {
			// Builds the two-level limits and GridEnvelope structure in one step. low and high are
			// stored as text, for example "0 0" and "99 49", and each call replaces any earlier
			// limits.
			this.limits = new Limits(new GridEnvelope(low, high));
		}
		/**
		 * @return the axisLabels
		 */
		public String getAxisLabels() {
			return axisLabels;
		}
		/**
		 * @param axisLabels the axisLabels to set
		 */
		public void setAxisLabels(String axisLabels) {
			this.axisLabels = axisLabels;
		}

		@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace = "http://www.opengis.net/gml/3.2")
		public static class Limits {
			/**
			 * The field name gives the GridEnvelope element inside limits.
			 */
			private GridEnvelope GridEnvelope;
			
			private Limits(){
				
			}
			
			/**
			 * Private, so from building code limits are created only by Grid.setLimits, and a
			 * Limits built there always wraps a GridEnvelope.
			 */
			private Limits(GridEnvelope gridEnvelope) {
				this.GridEnvelope = gridEnvelope;
			}
			/**
			 * @return the gridEnvelope
			 */
			public GridEnvelope getGridEnvelope() {
				return GridEnvelope;
			}
		}
		
		@XmlRootElement(namespace = "http://www.opengis.net/gml/3.2")
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace = "http://www.opengis.net/gml/3.2")
		public static class GridEnvelope {
			
			/**
			 * low and high become child elements of GridEnvelope, written as the text passed to
			 * the constructor.
			 */
			private String low;
			private String high;
			
			private GridEnvelope(){
				
			}
			
			public GridEnvelope(String low, String high) {
				this.low = low;
				this.high = high;
			}

			/**
			 * @return the low
			 */
			public String getLow() {
				return low;
			}
			/**
			 * @return the high
			 */
			public String getHigh() {
				return high;
			}
		}
	}

	/**
	 * Object representation of a RangeType.
	 * 
	 * <xs:element name="rangeType">
	 * 	<xs:annotation>
	 * 		<xs:documentation>Used to encode the field record for range via an SWE DataRecord. The field for range describing the 
	 * 		component fields of a range of a coverage. The range is modeled as a list of field elements, each a SWE field. 
	 * 		I.e., the encoded "field" may be a data record that further aggregates other SWE Fields. </xs:documentation>
	 * 	</xs:annotation>
	 * 	
	 *	<xs:complexType>
	 *		<xs:sequence minOccurs="1" maxOccurs="1">
	 *			<xs:element ref="swe:DataRecord"/>
	 *		</xs:sequence>
	 *	</xs:complexType>
	 *	</xs:element>
	 *
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/gmlcov/1.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class RangeType {
		/**
		 * Written as swe:DataRecord inside gmlcov:rangeType; a null record is left out, giving an
		 * empty rangeType element.
		 */
		@XmlElement(namespace = "http://www.opengis.net/swe/2.0")
		private DataRecord DataRecord;

		private RangeType(){
			
		}
		/**
		 * The record is kept by reference, so fields added to it later still appear when the range
		 * type is written.
		 */
		public RangeType(DataRecord dataRecord) {
			this.DataRecord = dataRecord;
		}
		/**
		 * @return the dataRecord
		 */
		public DataRecord getDataRecord() {
			return DataRecord;
		}
	}

	/**
	 * Object representation of a DataRecord.
	 * 
	 * <xs:element name="DataRecord">
	 * 	<xs:complexType>
	 * 		<xs:sequence>
	 * 			<xs:element name="field" type="swe:FieldPropertyType" minOccurs="1" maxOccurs="unbounded" />
	 * 		</xs:sequence>
	 * 	</xs:complexType>
	 * </xs:element>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	public static class DataRecord {
		/**
		 * Each Field becomes a separate field element in insertion order. The list starts empty,
		 * so a record with no fields writes an empty DataRecord.
		 */
		private List<Field> field = new ArrayList<Field>();

		// Adds a field to the record.
		public void addField(Field f) {
			// Appends without checking for repeated field names.
			field.add(f);
		}
		/**
		 * @return the field
		 */
		public List<Field> getField() {
			// Returns the live list, so changes made through it show up when the record is
			// marshalled.
			return this.field;
		}
	}

	/**
	 * Object representation of a Field.
	 * 
	 * <xs:element name="field">
	 * 	<xs:annotation>
	 * 		<xs:documentation>A record field is a named component of a complex data type that includes a name or definition and a
	 * 		data component. </xs:documentation>
	 * 	</xs:annotation>
	 * 	<xs:complexType>
	 * 		<xs:sequence>
	 * 			<xs:element ref="swe:AbstractDataComponent"/>
	 * 		</xs:sequence>
	 * 		<xs:attribute name="name" use="required" type="xs:NCName"/>
	 * 	</xs:complexType>
	 * </xs:element>
	 *
	 * <xs:element name="AbstractDataComponent">
	 * 	<xs:annotation>
	 * 		<xs:documentation>An abstract data component encodes the values of  property types and is responsible for encoding data
	 * 		from a property in a standard representation. The components provide descriptions of various properties as well as a
	 * 		shortcut for users. The definition is provided in the definition property. The description gives a fuller description
	 * 		of the property being encoded. Encodings must implement one or more of the different types of data components,
	 * 		determined by whether the property is a vector, category, etc.</xs:documentation>
	 * 	</xs:annotation>
	 * 	<xs:complexType abstract="true">
	 * 		<xs:complexContent>
	 * 			<xs:extension base="swe:AbstractSWEIdentifiableType">
	 * 				<xs:attributeGroup ref="swe:attGroupDefinition"/>
	 * 			</xs:extension>
	 * 		</xs:complexContent>
	 * 	</xs:complexType>
	 * </xs:element>
	 *
	 * <xs:element name="Quantity"> 
	 * <xs:annotation> 
	 * <xs:documentation>A quantity specifies a numeric value together with a units code specifying the units used to physically 
	 * measureor deduce that quantity value. A value, a unit of measure, and possibly a constraint specification should provide 
	 * consumers with enough information to interpret the quantity's meaning. A unit of measure may be supplied through the uom 
	 * element even if it has a fixed value. Constraints on the set of values allowed for the field (e.g., a range or set of 
	 * allowed values) may be provided through the constraint property. </xs:documentation> 
	 * </xs:annotation> 
	 * <xs:complexType>
	 * <xs:complexContent>
	 * <xs:extension base="swe:AbstractDataComponentType"> 
	 * 		<xs:sequence> <xs:element name="uom" type="swe:UnitReference"/> <xs:element name="value" type="swe:QuantityValue"/> <xs:element ref="swe:constraint" minOccurs="0"/> </xs:sequence> 
	 * </xs:extension>
	 * </xs:complexContent>
	 * </xs:complexType>
	 * </xs:element>
	 * 
	 *
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	public static class Field {

		/**
		 * name is written as an attribute of field, and Quantity, named after its field, is the
		 * single child element.
		 */
		@XmlAttribute
		private String name;

		private Quantity Quantity;

		private Field() {
			
		}
		
		/**
		 * The quantity is stored by reference, not copied.
		 */
		public Field(String name, Quantity q) {
			
			this.name = name;
			Quantity = q;
		}

		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * @return the quantity
		 */
		public Quantity getQuantity() {
			return Quantity;
		}
	}

	/**
	 * Object representation of a Quantity.
	 * 
	 * <xs:element name="Quantity"> 
	 * <xs:annotation> 
	 * <xs:documentation>A quantity specifies a numeric value together with a units code specifying the units used to physically 
	 * measure or deduce that quantity value. A value, a unit of measure, and possibly a constraint specification should provide 
	 * consumers with enough information to interpret the quantity's meaning. A unit of measure may be supplied through the uom 
	 * element even if it has a fixed value. Constraints on the set of values allowed for the field (e.g., a range or set of 
	 * allowed values) may be provided through the constraint property. </xs:documentation> 
	 * </xs:annotation> 
	 * <xs:complexType>
	 * <xs:complexContent>
	 * <xs:extension base="swe:AbstractDataComponentType"> 
	 * 		<xs:sequence> <xs:element name="uom" type="swe:UnitReference"/> <xs:element name="value" type="swe:QuantityValue"/> <xs:element ref="swe:constraint" minOccurs="0"/> </xs:sequence> 
	 * </xs:extension>
	 * </xs:complexContent>
	 * </xs:complexType>
	 * </xs:element>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	public static class Quantity extends AbstractDataComponentType {

		/**
		 * <xs:element name="value" type="swe:QuantityValue"/>
		 * 
		 * <xs:simpleType name="QuantityValue"> 
		 *   <xs:union memberTypes="xs:double swe:SimpleDataRecordType swe:DataArrayType"/> 
		 * </xs:simpleType>
		 */
		private Double value;

		/**
		 * <xs:element name="uom" type="swe:UnitReference"/>
		 * 
		 * <xs:complexType name="UnitReference"> 
		 *   <xs:complexContent> 
		 *     <xs:extension base="xs:anyType"> 
		 *       <xs:sequence minOccurs="0"/> 
		 *         <xs:attribute ref="xlink:href" use="required"/> 
		 *     </xs:extension> 
		 *   </xs:complexContent>
		 * </xs:complexType>
		 */
		private Uom uom;

		/**
		 * <xs:element ref="swe:constraint" minOccurs="0"/>
		 * 
		 * <xs:element name="constraint">
		 * *	<xs:annotation>
		 * *		<xs:documentation>Property describing the constraints on this data component value</xs:documentation>
		 * *	</xs:annotation>
		 * *	<xs:complexType>
		 * *		<xs:sequence>
		 * *			<xs:element ref="swe:AbstractDataRecord" minOccurs="0"/>
		 * *		</xs:sequence>
		 * *		<xs:attributeGroup ref="swe:attGroupReference"/>
		 * *	</xs:complexType>
		 * * </xs:element> 
		 * 
		 */
		private Constraint constraint;

		/**
		 * For JAXB; it leaves uom null, so a Quantity made this way writes no uom element.
		 */
		private Quantity() {
			
		}
		
		/**
		 * c is the unit code handed to Uom. A null value or constraint is simply left out when the
		 * quantity is written.
		 */
		public Quantity(String c, Constraint constraint, Double value) {
			this.value = value;
			// The Uom check runs after value is stored but before the constructor returns, so a
			// rejected code throws IllegalArgumentException and the caller receives no Quantity.
			this.uom = new Uom(c);
			this.constraint = constraint;
		}

		/**
		 * @return the uom
		 */
		public Uom getUom() {
			return uom;
		}

		/**
		 * @return the constraint
		 */
		public Constraint getConstraint() {
			return constraint;
		}
	}

	/**
	 * Objectual representation of a swe:AbstractDataComponent
	 * <xs:element name="AbstractDataComponent">
	 * 	<xs:complexType abstract="true">
	 * 		<xs:complexContent>
	 * 			<xs:extension base="swe:AbstractSWEIdentifiableType">
	 * 				<xs:attributeGroup ref="swe:attGroupDefinition"/>
	 * 			</xs:extension>
	 * 		</xs:complexContent>
	 * 	</xs:complexType>
	 * </xs:element>
	 * 
	 * <xs:attributeGroup name="attGroupDefinition">
	 * 	<xs:annotation>
	 * 		<xs:documentation>
	 * 			Group of attributes related to identifying the definition of a data component
	 * 		</xs:documentation>
	 * 	</xs:annotation>
	 * 	<xs:attribute name="definition" type="xs:anyURI" use="optional"/>
	 * 	<xs:attribute name="referenceFrame" type="xs:anyURI" use="optional"/>
	 * 	<xs:attribute name="localFrame" type="xs:anyURI" use="optional"/> 
	 * </xs:attributeGroup>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	static abstract class AbstractDataComponentType extends AbstractSWEIdentifiableType {
		
		/**
		 * Written as a definition attribute on each subclass, such as Quantity, but only once it
		 * has been set.
		 */
		@XmlAttribute
		private String definition;
		
		/**
		 * @param definition the definition to set
		 */
		public void setDefinition(String definition) {
			this.definition = definition;
		}
		/**
		 * @return the definition
		 */
		public String getDefinition() {
			return definition;
		}
	}

	/**
	 * Object representation of a AbstractSWEIdentifiableType.
	 * 
	 * <xs:complexType name="AbstractSWEIdentifiableType">
	 * 	<xs:sequence>
	 * 		<xs:element name="description" type="xs:string" minOccurs="0"/>
	 * 		<xs:element ref="swe:identifier" minOccurs="0"/>
	 * 		<xs:element ref="swe:label" minOccurs="0"/>
	 * 		<xs:element ref="swe:extension" minOccurs="0"/>
	 * 	</xs:sequence>
	 * 	<xs:attributeGroup ref="swe:attGroupNamed"/>
	 * 	<xs:attributeGroup ref="swe:attGroupIdentifiable"/>
	 * </xs:complexType>
	 *
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	static abstract class AbstractSWEIdentifiableType {
		
		/**
		 * Inherited by every data component, and written as a description element when non-null.
		 */
		private String description; 
		
		/**
		 * @param description the description to set
		 */
		public void setDescription(String description) {
			this.description = description;
		}
		/**
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}
	}

	/**
	 * Checks whether the string contains the given character.
	 * 
	 * @param value the string to search
	 * @param ch the character to look for
	 * @return true if the character occurs in the string
	 */
	private static boolean contains(String value, int ch) {
		// indexOf returns -1 when the character is absent, so any index of zero or more means it
		// is present.
		if (value.indexOf(ch) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Object representation of an Uom.
	 * 
	 * <xs:element name="uom" type="swe:UnitReference"/>
	 * 
	 * <xs:complexType name="UnitReference"> 
	 *   <xs:complexContent> 
	 *     <xs:extension base="xs:anyType"> 
	 *       <xs:sequence minOccurs="0"/> 
	 *       <xs:attribute ref="xlink:href" use="required"/> 
	 *     </xs:extension> 
	 *   </xs:complexContent>
	 * </xs:complexType>
	 *  
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Uom {
		/**
		 * The unit code is written as the code attribute of uom.
		 */
		@XmlAttribute
		private String code;
		
		@SuppressWarnings("unused")
		private Uom(){
			//No args constructor for JAXB.
		}

		/**
		 * Constructor for Uom
		 * @param code
		 */
		public Uom(String code) {
			// Rejects a code that Util.isEmpty reports as empty, or one containing a colon, space,
			// newline, carriage return or tab, and throws IllegalArgumentException with the code
			// as its message. For example, "m" is accepted, while "m s" is rejected at the space.
			if (Util.isEmpty(code) || contains(code, ':') || contains(code, ' ')
					|| contains(code, '\n') || contains(code, '\r')
					|| contains(code, '\t'))

				throw new IllegalArgumentException(code);

			this.code = code;
		}
		/**
		 * @return the code
		 */
		public String getCode() {
			return code;
		}
	}

	/**
	 * Object representation of a Constraint.
	 * 
	 * 	<xs:element name="constraint">
	 * 		<xs:complexType>
	 * 			<xs:sequence>
	 * 				<xs:element name="AllowedValues" type="swe:AllowedValuesPropertyType" minOccurs="0"/>
	 * 				<xs:element name="AllowedTokens" type="swe:AllowedTokensPropertyType" minOccurs="0"/>
	 * 			</xs:sequence>
	 * 		</xs:complexType>
	 * 	</xs:element>
	 */
	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	public static class Constraint {

		/**
		 *  <xs:element name="AllowedValues" type="swe:AllowedValuesPropertyType" minOccurs="0"/>
		 * 
		 * <xs:complexType name="AllowedValuesPropertyType">
		 * 	<xs:sequence>
		 * 		<xs:element ref="swe:AllowedValues"/>
		 * 	</xs:sequence>
		 * 	<xs:attributeGroup ref="gml:AssociationAttributeGroup"/>
		 * 	<xs:attributeGroup ref="gml:OwnershipAttributeGroup"/>
		 * </xs:complexType>
		 * 
		 * <xs:element name="AllowedValues" type="swe:AllowedValuesType" substitutionGroup="swe:AbstractDataComponent"/>
		 * 
		 * <xs:complexType name="AllowedValuesType">
		 * 	<xs:choice>
		 * 		<xs:element name="value" type="xs:double" maxOccurs="unbounded"/>
		 * 		<xs:element name="interval" type="gml:doubleList" maxOccurs="unbounded"/>
		 * 		<xs:element name="cvlRef" type="xs:anyURI" maxOccurs="unbounded"/>
		 * 	</xs:choice>
		 * 	<xs:attributeGroup ref="swe:attGroupSignificantFigures"/>
		 * </xs:complexType>
		 * 
		 * 	<xs:element name="AllowedTokens" type="swe:AllowedTokensPropertyType" minOccurs="0"/>
		 * 
		 * <xs:complexType name="AllowedTokensPropertyType">
		 * 	<xs:sequence>
		 * 		<xs:element ref="swe:AllowedTokens"/>
		 * 	</xs:sequence>
		 * 	<xs:attributeGroup ref="gml:AssociationAttributeGroup"/>
		 * 	<xs:attributeGroup ref="gml:OwnershipAttributeGroup"/>
		 * </xs:complexType>
		 * 
		 * <xs:element name="AllowedTokens" type="swe:AllowedTokensType" substitutionGroup="swe:AbstractDataComponent"/>
		 * 
		 * <xs:complexType name="AllowedTokensType">
		 * 	<xs:choice>
		 * 		<xs:element name="value" type="xs:string" maxOccurs="unbounded"/>
		 * 		<xs:element name="pattern" type="xs:string" maxOccurs="unbounded"/>
		 * 		<xs:element name="cvlRef" type="xs:anyURI" maxOccurs="unbounded"/>
		 * 	</xs:choice>
		 * 	<xs:attribute name="codeSpace" type="xs:anyURI"/>
		 * </xs:complexType>
		 */
		private AllowedValues AllowedValues;

		/**
		 * Always creates an AllowedValues holder, so every Constraint writes an AllowedValues
		 * element, which stays empty until a value, interval or significant-figures count is
		 * added.
		 */
		public Constraint() {
			super();
			this.AllowedValues = new AllowedValues();
		}

		/**
		 * Values and intervals are forwarded to the same holder but kept in separate lists, so one
		 * constraint can list both.
		 */
		public void addValue(Double value) {
			this.AllowedValues.addValue(value);
		}
		public void addInterval(double minValue, double maxValue){
			this.AllowedValues.addInterval(minValue, maxValue);
		}

		/**
		 * @param significantFigures
		 */
		public void setSignificantFigures(int significantFigures) {
			// The int is boxed to Integer, so any call, even one with 0, makes a
			// significantFigures element appear.
			AllowedValues.setSignificantFigures(significantFigures);
		}

		/**
		 * Returns the holder itself, so callers can add to it directly.
		 */
		public AllowedValues getAllowedValues() {
			return AllowedValues;
		}
	}

	@XmlRootElement(namespace = "http://www.opengis.net/swe/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.opengis.net/swe/2.0")
	public static class AllowedValues {

		/**
		 * value and interval stay null until their first add, so an unused list writes no elements
		 * at all; once created, each entry becomes its own value or interval element.
		 */
		private List<Double> value;
		private List<String> interval;
		/**
		 * Null until set; while it is null, no significantFigures element is written.
		 */
		private Integer significantFigures;

		public void addValue(Double value) {
			if (this.value == null) {
				this.value = new ArrayList<Double>();
			}
			this.value.add(value);
		}

		public void addInterval(double minValue, double maxValue) {
			if (this.interval == null) {
				this.interval = new ArrayList<String>();
			}
			// Stores the pair as one space-separated string built by double-to-string
			// concatenation, so 0 and 255 become "0.0 255.0"; the two bounds are kept in the order
			// given.
			this.interval.add(minValue + " " + maxValue);
		}

		public void setSignificantFigures(Integer significantFigures) {
			this.significantFigures = significantFigures;
		}

		/**
		 * @return the interval
		 */
		public List<String> getInterval() {
			return interval;
		}

		/**
		 * @return the significantFigures
		 */
		public Integer getSignificantFigures() {
			return significantFigures;
		}

		/**
		 * @return the value
		 */
		public List<Double> getValue() {
			return value;
		}
	}
}
