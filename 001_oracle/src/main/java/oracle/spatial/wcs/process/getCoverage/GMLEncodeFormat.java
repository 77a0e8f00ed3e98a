/*
 * Streams a coverage as a GML GridCoverage XML document to the response output stream.
 * generateResponse opens the writer, writes the root element and its namespace declarations, and
 * then calls the four section writers in document order: boundedBy, domainSet, rangeSet,
 * rangeType. The Dim array from the caller goes to the coverage twice, once to compute the
 * envelope and domain set and once to write the tuple values, so both describe the same trimmed or
 * sliced extent. Every helper closes exactly the elements it opens, so the writer is back at the
 * root level when it returns.
 */
package oracle.spatial.wcs.process.getCoverage;

import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.DomainSet;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.Envelope;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.Field;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.Grid;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.OffsetVector;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.Point;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.Quantity;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.RangeType;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200.RectifiedGrid;
import oracle.spatial.wcs.dao.Coverage;
import oracle.spatial.wcs.dao.Coverage.SUBTYPE;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.spatial.wcs.util.Util;

public class GMLEncodeFormat {

	private static final String SCHEMA_LOCATION = "schemaLocation";
	private static final String XML_SCHEMA_VALUE = "http://www.opengis.net/wcs/2.0 ../../wcsAll.xsd";
	private static final String XML_SCHEMA_ALIAS = "xsi";
	private static final String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String GRID_COVERAGE = "GridCoverage";
	private static final String ID = "id";
	private static final String HIGH = "high";
	private static final String LOW = "low";
	private static final String GRID_ENVELOPE = "GridEnvelope";
	private static final String LIMITS = "limits";
	private static final String DIMENSION = "dimension";
	private static final String RECTIFIED_GRID = "RectifiedGrid";
	private static final String GRID = "Grid";
	private static final String DOMAIN_SET = "domainSet";
	private static final String TUPLE_LIST = "tupleList";
	private static final String RANGE_PARAMETERS = "rangeParameters";
	private static final String DATA_BLOCK = "DataBlock";
	private static final String RANGE_SET = "rangeSet";
	private static final String DEFINITION = "definition";
	private static final String NAME = "name";
	private static final String CODE = "code";
	private static final String INTERVAL = "interval";
	private static final String ALLOWED_VALUES = "AllowedValues";
	private static final String CONSTRAINT = "constraint";
	private static final String UOM = "uom";
	private static final String DESCRIPTION = "description";
	private static final String QUANTITY = "Quantity";
	private static final String FIELD = "field";
	private static final String DATA_RECORD = "DataRecord";
	private static final String RANGE_TYPE = "rangeType";
	private static final String UPPER_CORNER = "upperCorner";
	private static final String LOWER_CORNER = "lowerCorner";
	private static final String SRS_DIMENSION = "srsDimension";
	private static final String UOM_LABELS = "uomLabels";
	private static final String AXIS_LABELS = "axisLabels";
	private static final String SRS_NAME = "srsName";
	private static final String ENVELOPE = "Envelope";
	private static final String BOUNDED_BY = "boundedBy";
	private static final String GML_CONTENT_TYPE = "application/gml+xml";
	private static final String GMLCOV_NAMESPACE = "http://www.opengis.net/gmlcov/1.0";
	private static final String GMLCOV_ALIAS = "gmlcov";
	private static final String GML_NAMESPACE = "http://www.opengis.net/gml/3.2";
	private static final String GML_ALIAS = "gml";
	private static final String SWE_NAMESPACE = "http://www.opengis.net/swe/2.0";
	private static final String SWE_ALIAS = "swe";

	/**
	 * Any failure while writing, including an unhandled coverage subtype, is turned into an
	 * OWSException through ExceptionHandler. The finally block flushes and closes the writer
	 * whenever it was created, even after a failure part way through.
	 */
	public static void generateResponse(Coverage coverage, Dim[] dims,
			WCSResponseInterface wcsri) throws OWSException {
		// The content type is set before the writer is created and before anything is written to
		// the output stream.
		wcsri.setContentType(GML_CONTENT_TYPE);
		XMLStreamWriter sxw = null;
		try {
			sxw = XMLOutputFactory.newInstance().createXMLStreamWriter(
					wcsri.getOutputStream());
			// Declares the gml, swe, gmlcov and xsi prefixes on the root element; every nested
			// element and attribute below uses one of these namespaces.
			sxw.writeStartElement(GMLCOV_ALIAS, GRID_COVERAGE, GMLCOV_NAMESPACE);
			sxw.writeNamespace(GML_ALIAS, GML_NAMESPACE);
			sxw.writeNamespace(SWE_ALIAS, SWE_NAMESPACE);
			sxw.writeNamespace(GMLCOV_ALIAS, GMLCOV_NAMESPACE);
			sxw.writeNamespace(XML_SCHEMA_ALIAS, XML_SCHEMA_NAMESPACE);
			sxw.writeAttribute(XML_SCHEMA_NAMESPACE, SCHEMA_LOCATION,
					XML_SCHEMA_VALUE);
			sxw.writeAttribute(GML_NAMESPACE, ID, coverage.getCoverageId());
			// The pair must hold the Envelope as A and the DomainSet as B; the casts below depend
			// on that order.
			Util.Pair pair = coverage.getEnvelopeAndDomainSet(dims);
			writeBoundedBy((Envelope) pair.getA(), sxw);
			writeDomainSet(coverage.getSubtype(), (DomainSet) pair.getB(), sxw);
			writeRangeSet(sxw, dims, coverage);
			writeRangeType(coverage.getRangeType(), sxw);
			sxw.writeEndElement();
		} catch (Exception e) {
			throw ExceptionHandler.generateException(e);
		} finally {
			if (sxw != null) {
				try {
					sxw.flush();
					sxw.close();
				} catch (XMLStreamException e) {
					throw ExceptionHandler.generateException(e);
				}
			}
		}

	}

	/**
	 * Writes one swe:field per range field: field > Quantity > (description, uom, constraint >
	 * AllowedValues > interval). The field name, quantity definition and uom code are attributes;
	 * the description and interval are text.
	 */
	private static void writeRangeType(RangeType rangeType, XMLStreamWriter sxw)
			throws XMLStreamException {
		sxw.writeStartElement(GMLCOV_NAMESPACE, RANGE_TYPE);
		sxw.writeStartElement(SWE_NAMESPACE, DATA_RECORD);
		List<Field> fields = rangeType.getDataRecord().getField();

		for (Field field : fields) {
			sxw.writeStartElement(SWE_NAMESPACE, FIELD);
			sxw.writeAttribute(NAME, field.getName());
			sxw.writeStartElement(SWE_NAMESPACE, QUANTITY);
			Quantity quantity = field.getQuantity();
			sxw.writeAttribute(DEFINITION, quantity.getDefinition());
			sxw.writeStartElement(SWE_NAMESPACE, DESCRIPTION);
			sxw.writeCharacters(quantity.getDescription());
			sxw.writeEndElement();
			sxw.writeStartElement(SWE_NAMESPACE, UOM);
			sxw.writeAttribute(CODE, quantity.getUom().getCode());
			sxw.writeEndElement();
			sxw.writeStartElement(SWE_NAMESPACE, CONSTRAINT);
			sxw.writeStartElement(SWE_NAMESPACE, ALLOWED_VALUES);
			sxw.writeStartElement(SWE_NAMESPACE, INTERVAL);
			List<String> interval = quantity.getConstraint().getAllowedValues()
					.getInterval();
			sxw.writeCharacters(formatList(interval));
			// These five calls close interval, AllowedValues, constraint, Quantity and field, from
			// the innermost out.
			sxw.writeEndElement();
			sxw.writeEndElement();
			sxw.writeEndElement();
			sxw.writeEndElement();
			sxw.writeEndElement();
		}
		// Closes DataRecord, then rangeType.
		sxw.writeEndElement();
		sxw.writeEndElement();
	}

	// Joins the values with single spaces.
	private static String formatList(List<String> list) {
		StringBuilder sb = new StringBuilder();
		for (String str : list) {
			sb.append(str);
			sb.append(' ');
		}
		// Removes the trailing space, so ["0", "255"] becomes "0 255 " and then "0 255". The list
		// needs at least one value: when it is empty, substring(0, -1) throws.
		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * Writes rangeSet > DataBlock with an empty rangeParameters element, and has the coverage fill
	 * tupleList using the same dims as the domain set.
	 */
	private static void writeRangeSet(XMLStreamWriter sxw, Dim[] dims,
			Coverage coverage) throws XMLStreamException {
		sxw.writeStartElement(GML_NAMESPACE, RANGE_SET);
		sxw.writeStartElement(GML_NAMESPACE, DATA_BLOCK);
		sxw.writeStartElement(GML_NAMESPACE, RANGE_PARAMETERS);
		sxw.writeEndElement();
		sxw.writeStartElement(GML_NAMESPACE, TUPLE_LIST);
		try {
			coverage.writeTupleList(dims, sxw);
		} catch (OWSException e) {
			throw new XMLStreamException(e);
		}
		sxw.writeEndElement();
		sxw.writeEndElement();
		sxw.writeEndElement();
	}

	/**
	 * The subtype decides the grid element. GridCoverage writes gml:Grid from getGrid().
	 * Referenceable and rectified coverages both write gml:RectifiedGrid from getRectifiedGrid().
	 * Any other subtype throws IllegalStateException.
	 */
	private static void writeDomainSet(SUBTYPE coverageType,
			DomainSet domainSet, XMLStreamWriter sxw) throws XMLStreamException {
		sxw.writeStartElement(GML_NAMESPACE, DOMAIN_SET);
		Grid gridNode = null;
		switch (coverageType) {
		case GridCoverage:
			gridNode = domainSet.getGrid();
			sxw.writeStartElement(GML_NAMESPACE, GRID);
			break;
		case ReferenceableGridCoverage:
		case RectifiedGridCoverage:
			gridNode = domainSet.getRectifiedGrid();
			sxw.writeStartElement(GML_NAMESPACE, RECTIFIED_GRID);
			break;
		default:
			throw new IllegalStateException();
		}
		// Attributes must come before the first child element; the StAX writer accepts attributes
		// only right after a start tag.
		sxw.writeAttribute(DIMENSION, String.valueOf(gridNode.getDimension()));
		sxw.writeAttribute(GML_NAMESPACE, ID, gridNode.getId());
		sxw.writeStartElement(GML_NAMESPACE, LIMITS);
		sxw.writeStartElement(GML_NAMESPACE, GRID_ENVELOPE);
		sxw.writeStartElement(GML_NAMESPACE, LOW);
		sxw.writeCharacters(gridNode.getLimits().getGridEnvelope().getLow());
		sxw.writeEndElement();
		sxw.writeStartElement(GML_NAMESPACE, HIGH);
		sxw.writeCharacters(gridNode.getLimits().getGridEnvelope().getHigh());
		sxw.writeEndElement();
		sxw.writeEndElement();
		sxw.writeEndElement();
		sxw.writeStartElement(GML_NAMESPACE, AXIS_LABELS);
		sxw.writeCharacters(gridNode.getAxisLabels());
		sxw.writeEndElement();
		// Only RectifiedGridCoverage adds origin and offsetVector, so a ReferenceableGridCoverage
		// gets a RectifiedGrid element with limits and axis labels only. The cast works because
		// the node came from getRectifiedGrid() in the switch.
		if (coverageType == SUBTYPE.RectifiedGridCoverage) {
			RectifiedGrid rectifiedGridNode = (RectifiedGrid) gridNode;
			sxw.writeStartElement(GML_NAMESPACE, "origin");
			sxw.writeStartElement(GML_NAMESPACE, "point");
			Point point = rectifiedGridNode.getOrigin().getPoint();
			sxw.writeAttribute("srsName", point.getSrsName());
			sxw.writeAttribute(GML_NAMESPACE, "id", point.getId());
			sxw.writeStartElement(GML_NAMESPACE, "pos");
			sxw.writeCharacters(point.getPos());
			sxw.writeEndElement();
			sxw.writeEndElement();
			sxw.writeEndElement();

			List<OffsetVector> offsetVectors = java.util.Arrays.asList(rectifiedGridNode
					.getOffsetVector());
			// Writes one offsetVector per grid axis entry, in list order, each with its own
			// srsName.
			for (OffsetVector offsetVectorNode : offsetVectors) {
				sxw.writeStartElement(GML_NAMESPACE, "offsetVector");
				sxw.writeAttribute("srsName", offsetVectorNode.getSrsName());
				sxw.writeCharacters(offsetVectorNode.getValue());
				sxw.writeEndElement();
			}
		}
		// Closes the Grid or RectifiedGrid element, then domainSet.
		sxw.writeEndElement();
		sxw.writeEndElement();

	}

	/**
	 * Writes boundedBy > Envelope: dimension count, labels and CRS name as attributes, then
	 * lowerCorner and upperCorner as text. The attributes must come before the corner elements.
	 */
	private static void writeBoundedBy(Envelope envelope, XMLStreamWriter sxw)
			throws XMLStreamException {
		sxw.writeStartElement(GML_NAMESPACE, BOUNDED_BY);
		sxw.writeStartElement(GML_NAMESPACE, ENVELOPE);
		sxw.writeAttribute(SRS_DIMENSION,
				String.valueOf(envelope.getSrsDimension()));
		sxw.writeAttribute(UOM_LABELS, envelope.getUomLabels());
		sxw.writeAttribute(AXIS_LABELS, envelope.getAxisLabels());
		sxw.writeAttribute(SRS_NAME, envelope.getSrsName());
		sxw.writeStartElement(GML_NAMESPACE, LOWER_CORNER);
		sxw.writeCharacters(envelope.getLowerCorner());
		sxw.writeEndElement();
		sxw.writeStartElement(GML_NAMESPACE, UPPER_CORNER);
		sxw.writeCharacters(envelope.getUpperCorner());
		sxw.writeEndElement();
		sxw.writeEndElement();
		sxw.writeEndElement();
	}
}
