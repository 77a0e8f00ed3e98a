/*
 * Wraps one coverage row (raster table, raster id, axis labels, units, native format) and answers
 * WCS requests from the GeoRaster that the row points to. DescribeCoverage output is built from
 * getDimentions, getRangeType and getEnvelopeAndDomainSet. GetCoverage first narrows fresh
 * dimensions with processTrimAndSlice, then streams the selected cells as XML text through
 * writeTupleList. The JGeoRaster, its database connection, the subtype and the layer list are all
 * created lazily and cached in fields, so callers must call release when finished to close the
 * connection.
 */
package oracle.spatial.wcs.dao;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.JGeoRasterMeta;
import oracle.spatial.georaster.RasterInfo;
import oracle.spatial.georaster.SpatialReferenceInfo;
import oracle.spatial.georaster.sql.SdoGeoRaster;
import oracle.spatial.georaster.sql.SdoGeorPKG;
import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageRequestV200;
import oracle.spatial.wcs.process.getCoverage.Dim;
import oracle.spatial.wcs.util.DBUtil;
import oracle.spatial.wcs.util.Util;
import oracle.sql.NUMBER;

/**
 * This class represents a coverage row read from the database
 *
 */
public class Coverage {
	/**
	 * Message used when a trim or slice names no dimension label.
	 */
	private final String EMPTY_DIMENSION = "wcs:Dimension is Empty";
	private final String NUMBER_FORMAT_ERROR = "Number Format Error";
    /**
     * Bound to the numeric ID column of the coverage row, not to COVERAGE_ID; rows come back in
     * band order, so layer and band lists line up.
     */
    private static final String LAYER_INFO = "SELECT * FROM MDSYS.WCS_LAYER$ WHERE COVERAGE_ID = ? ORDER BY BAND_NUMBER";
    // Column names of the coverage row
	private static final String ID = "ID";
	private static final String COVERAGE_ID = "COVERAGE_ID";
	private static final String TABLE_NAME = "RDT_TABLE_NAME";
	private static final String RASTER_ID = "RASTER_ID";
	private static final String SRS_NAME = "SRSNAME";
	private static final String ROW_LABEL = "ROW_LABEL";
	private static final String ROW_UOM = "ROW_UOM";
	private static final String COL_LABEL = "COL_LABEL";
	private static final String COL_UOM = "COL_UOM";
	private static final String NATIVE_FORMAT = "NATIVE_FORMAT";
	
	private static final String L_BAND_NUMBER = "BAND_NUMBER";
	private static final String L_NAME = "NAME";
	private static final String L_DESCRIPTION = "DESCRIPTION";
	private static final String L_DEFINITION = "DEFINITION";
	private static final String L_UOM_CODE = "UOM_CODE";

	/**
	 * Separators for the text output: a space and a comma; getEnvelopeAndDomainSet strips a
	 * one-character trailing separator, which relies on DEFAULT_CS being one character long.
	 */
	private static final String DEFAULT_CS = " ", DEFAULT_TS = ",";
	
	private long id;
	private final String coverageId;
	private final String tableName;
	private final String rasterId;
	private final String srsName;// Optional
	private final String rowLabel;// Optional
	private final String rowUom;// Optional
	private final String colLabel;// Optional
	private final String colUom;// Optional
	private final String nativeFormat;
	
	/* Optional*/ 
	private SUBTYPE subtype;
	
	
    /**
     * Filled on the first getLayerInfo call and reused afterwards.
     */
    private LayerInfo[] layerInfo;
    /**
     * Created by initJGeoRaster and cleared by release; it owns the admin connection that release
     * closes.
     */
    private JGeoRaster raster = null;

    /**
     * One row of the layer query: a band number with its name, description, definition and unit
     * code, which become a field of the range type.
     */
    private static class LayerInfo
    {
        private final long bandNumber;
        private final String name;
        private final String description;
        private final String definition;
        private final String uomCode;


        public LayerInfo(long bandNumber, String name, String description, String definition, String uomCode)
        {
            super();
            this.bandNumber = bandNumber;
            this.name = name;
            this.description = description;
            this.definition = definition;
            this.uomCode = uomCode;
        }

        public long getBandNumber()
        {
            return bandNumber;
        }


        public String getName()
        {
            return name;
        }


        public String getDescription()
        {
            return description;
        }


        public String getDefinition()
        {
            return definition;
        }


        public String getUomCode()
        {
            return uomCode;
        }
    }
	/**
	 * getSubtype only ever returns GridCoverage or RectifiedGridCoverage;
	 * ReferenceableGridCoverage is accepted by the switches but never produced here.
	 */
	public static enum SUBTYPE {
		GridCoverage, RectifiedGridCoverage, ReferenceableGridCoverage
	}
	
	/**
	 * Initializes Coverage instance from resultSet
	 * 
	 * @param resultSet
	 *            input argument
	 */
	public Coverage(ResultSet resultSet) {
		// A null or non-numeric ID makes Long.valueOf throw NumberFormatException, because
		// getString turns a missing column into null.
		id = Long.valueOf(getString(resultSet, ID));
		coverageId = getString(resultSet, COVERAGE_ID);
		tableName = getString(resultSet, TABLE_NAME);
		rasterId = getString(resultSet, RASTER_ID);
		//optional
		srsName = getString(resultSet, SRS_NAME);
		//optional
		String rowLabelStr = getString(resultSet, ROW_LABEL);
		// Axis labels fall back to "Row" and "Col", so later lookups by label always have a
		// non-null name to match.
		rowLabel = (rowLabelStr == null ? "Row" : rowLabelStr);
		//optional
		rowUom = getString(resultSet, ROW_UOM);
		//optional
		String colLabelStr = getString(resultSet, COL_LABEL);
		colLabel = (colLabelStr == null ? "Col" : colLabelStr);
		//optional
		colUom = getString(resultSet, COL_UOM);
		nativeFormat = getString(resultSet, NATIVE_FORMAT);
	}
	
	/* requires check is null */
	private String getString(ResultSet resultSet, String label){
		// Any SQLException, such as an unknown column, is swallowed and yields null, so every
		// field read this way may be null.
		String res = null;
		try {
			res = resultSet.getString(label);
		} catch (SQLException e) {

		}
		return res;
	}
	public String getCoverageId() {
		return coverageId;
	}

	public String getTableName() {
		return tableName;
	}

	public String getRasterId() {
		return rasterId;
	}

	public String getSrsName() {
		return srsName;
	}

	public String getNativeFormat() {
		return nativeFormat;
	}

    private void initJGeoRaster() throws OWSException
    {
        // Only the first call opens a connection; after release the next call opens a new one.
        if (raster != null) return;
		Connection connection = null;
		try {
			connection = DBUtil.getInstance().getAdminConnection();
            // The raster keeps this connection, and release later reaches it through
            // raster.getConnection(), so it is closed here only when the raster cannot be built.
            raster=new JGeoRaster(connection, tableName, new NUMBER(rasterId));
		} catch (SQLException e) {
			DBUtil.close(connection);
			throw ExceptionHandler.getNoApplicableCodeException(e);
		} catch (GeoRasterException e) {
			DBUtil.close(connection);
			throw ExceptionHandler.getNoApplicableCodeException(e);
		}
    }
    /**
     * Call this method when work with Coverage instance is done
     */
    public void release(){
        // Safe to call more than once: after the first call raster is null and nothing else is
        // closed.
        if (raster != null)
        {
            DBUtil.close(raster.getConnection());
            raster = null;            
        }
    }
    public Dim[] getDimentions()
            throws OWSException
    {
        // Index 0 is the row axis and index 1 the column axis; getDimension builds new Dim objects
        // on every call, so callers may change them freely.
        return new Dim[] {
            getDimension(0, rowLabel != null ? rowLabel : "Row", rowUom),
            getDimension(1, colLabel != null ? colLabel : "Col", colUom)};
    }
    
	/**
	 * Builds one axis: the cell range comes from the raster's upper-left coordinate and size, and
	 * the model range either repeats that cell range (plain grids) or comes from the spatial
	 * extent (georeferenced grids).
	 */
	private Dim getDimension(int i, String name, String uom) throws OWSException {
        initJGeoRaster();
		long l = 0;
		RasterInfo info = raster.getMetadataObject().getRasterInfo();
        // A missing upper-left coordinate counts as 0.
        if (info.getULTCoordinate(i) != null)
            l = info.getULTCoordinate(i);
		// Inclusive last cell, e.g. upper-left 0 and size 512 give cells 0 to 511.
		long l1 = l + info.getDimensionSize(i) - 1;
		double modelMin = 0;
		double modelMax = 0;
		switch (getSubtype()) {
		case RectifiedGridCoverage:
		case ReferenceableGridCoverage:
            JGeometry geometry = raster.getSpatialExtent();
            // When no stored extent exists, one is generated through the GeoRaster package; if
            // that fails, a NoApplicableCode exception is thrown.
            if (geometry == null)
            {
                try
                {
    				SdoGeoRaster grGeoRaster = new SdoGeoRaster(raster);
                    geometry = new SdoGeorPKG(raster.getConnection()).generateSpatialExtent(grGeoRaster, null);
                } catch (Exception e)
                {
                    throw ExceptionHandler.getNoApplicableCodeException(e);
                }
            }
            if (geometry != null)
            {
                // Ordinates are interleaved; take min and max of this dimension's values
                double[] points = geometry.getOrdinatesArray();
                int j = 0;
                switch (i)
                {
                    case 0:
                        j = 0;
                        break;
                    case 1:
                        j = 1;
                        break;
                }
                // For ordinates [10, 20, 30, 40], axis 0 scans the even positions (min 10, max 30)
                // and axis 1 the odd ones (min 20, max 40).
                int step = 2;
                modelMin = points[j];
                modelMax = points[j];
                for (int k = j + step; points.length > k; k += step)
                {
                    modelMin = Math.min(modelMin, points[k]);
                    modelMax = Math.max(modelMax, points[k]);
                }
            }
			break;
		default:
        	modelMin = l;
        	modelMax = l1;
		}
		return new Dim(i, name, uom, modelMin, modelMax, l, l1);
	}

	/**
	 * Constants are the raster cell-depth strings with a leading underscore, because a Java
	 * identifier cannot start with a digit; getRangeType builds the name by prefixing '_'.
	 */
	enum CellDepth {
		_1BIT, _2BIT, _4BIT, _8BIT_U, _8BIT_S, _16BIT_U, _16BIT_S, _32BIT_U, _32BIT_S, _32BIT_REAL, _64BIT_REAL, _64BIT_COMPLEX, _128BIT_COMPLEX
	}

    /**
     * Reads the layer rows once, using the raster's connection, and caches them; an SQLException
     * is printed and thrown as a NoApplicableCode exception.
     */
    public LayerInfo[] getLayerInfo() throws OWSException
    {
        if (layerInfo == null)
        {
            initJGeoRaster();
            Connection connection = raster.getConnection();
            PreparedStatement preparedStatement = null;
            ResultSet rs = null;

            List<LayerInfo> layerInfos = new ArrayList<LayerInfo>();
        try
        {
        	preparedStatement = connection.prepareStatement(LAYER_INFO);
        	preparedStatement.setLong(1, id);
        	rs = preparedStatement.executeQuery();
            while (rs.next())
            {
                String layerName = rs.getString(L_NAME);
                String layerDescr = rs.getString(L_DEFINITION);
                String layerPrompt = rs.getString(L_DESCRIPTION);
                String uomCode = rs.getString(L_UOM_CODE);
                long bandNumber = rs.getLong(L_BAND_NUMBER);
                layerInfos.add(new LayerInfo(bandNumber, layerName, layerPrompt, layerDescr, uomCode));
            }
            // The cache is built once the loop ends and holds all rows read; with no rows it is
            // an empty array.
            this.layerInfo = layerInfos.toArray(new LayerInfo[layerInfos.size()]);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw ExceptionHandler.getNoApplicableCodeException(e);
        } finally {
        	// Result set and statement are closed here, but the connection stays open because the
        	// raster still owns it.
        	DBUtil.close(rs);
        	DBUtil.close(preparedStatement);
        }
        }
        return layerInfo;
    }

    public DescribeCoverageResponseV200.RangeType getRangeType() throws OWSException
    {
        initJGeoRaster();
        DescribeCoverageResponseV200.Constraint constraint = new DescribeCoverageResponseV200.Constraint();
        JGeoRasterMeta meta = raster.getMetadataObject();
        // A char plus a String concatenates, so a depth such as "8BIT_U" becomes "_8BIT_U"; an
        // unknown depth makes valueOf throw IllegalArgumentException.
        CellDepth valueOf = CellDepth.valueOf('_' + meta.getRasterInfo().getCellDepth());
        switch (valueOf)
        {
        // One-bit cells allow the two discrete values 0 and 1; the other integer depths get the
        // closed interval of their signed or unsigned range.
        case _1BIT: 
        	constraint.addValue(0D);
        	constraint.addValue(1D);
        break;
        case _2BIT:constraint.addInterval(0D, 3D); break;
        case _4BIT:constraint.addInterval(0D, 15D); break;
        case _8BIT_U:constraint.addInterval(0D, 255D); break;
        case _8BIT_S:constraint.addInterval(-128D, 127D); break;
        case _16BIT_U:constraint.addInterval(0D, 65535D); break;
        case _16BIT_S:constraint.addInterval(-32768D, 32767D); break;
        case _32BIT_U:constraint.addInterval(0D, 4294967295D); break;
        case _32BIT_S:constraint.addInterval(-2147483648D, 2147483647D); break;
        // Real and complex depths get no value constraint.
        default:break;
        }
        DescribeCoverageResponseV200.DataRecord dataRecord = new DescribeCoverageResponseV200.DataRecord();
        // The same constraint object is shared by the quantity of every band.
        for (LayerInfo layerInfo : getLayerInfo())
        {
            DescribeCoverageResponseV200.Quantity quantity = new DescribeCoverageResponseV200.Quantity(layerInfo.getUomCode(), constraint, null);
            quantity.setDefinition(layerInfo.getDefinition());
            quantity.setDescription(layerInfo.getDescription());
            dataRecord.addField(new DescribeCoverageResponseV200.Field(layerInfo.getName(), quantity));
        }
        return new DescribeCoverageResponseV200.RangeType(dataRecord);
    }
    
	/*
	 *  Generate RangeSet as a tuple list
	 */
	public void writeTupleList(Dim[] trimAndSliceDimensions, XMLStreamWriter xsw) throws OWSException{
        initJGeoRaster();
    	Dim myRowDim = Dim.getDimensionObj(trimAndSliceDimensions, rowLabel);
    	Dim myColDim = Dim.getDimensionObj(trimAndSliceDimensions, colLabel);
        try {            	
            long[] blockReadSize = {0,0,0,0};
            // Dimension 2 is the band axis; a raster without it is treated as single-band, and
            // this count sets how many values form one tuple.
            Long numberOfBands = raster.getMetadataObject().getRasterInfo().getDimensionSize(2);
            if (numberOfBands == null)
            	numberOfBands = 1L;
            StringBuilder rasterInfoParam = new StringBuilder();
            LayerInfo[] layerInfo = getLayerInfo();
            // Builds the band list from the layer rows, e.g. bands 1, 2, 3 give "1,2,3" once the
            // trailing comma is removed; at least one layer row is needed here.
            for (LayerInfo i : layerInfo) {
            	rasterInfoParam.append(i.getBandNumber());
            	rasterInfoParam.append(DEFAULT_TS);
            }
            rasterInfoParam.deleteCharAt(rasterInfoParam.length() - 1);
            Blob res = null;
    		try {
    			// Cell limits are made relative to the upper-left coordinate, e.g. upper-left 100
    			// and cellMin 150 give offset 50.
    			res = raster.getRasterObject().getRasterSubsetBlobJS(
    			 		  0, 
    					  myRowDim.cellMin - myRowDim.ultCoord, 
    					  myColDim.cellMin - myColDim.ultCoord,
                          myRowDim.cellMax - myRowDim.ultCoord,
                          myColDim.cellMax - myColDim.ultCoord,
    			 		  rasterInfoParam.toString(),
    					  raster.getMetadataObject().getRasterInfo().getCellDepth(), 
    					  "NONE", 
                          "BIP", 
    					  100, 
    					  blockReadSize, null);		
    			
    			writeTupleList(res.getBinaryStream(), xsw, (long)numberOfBands, DEFAULT_CS, DEFAULT_TS,
    					raster.getMetadataObject().getRasterInfo().getCellDepth());
    		} finally {
    			// Freed in finally so the blob is released even when writing fails.
    			if (res != null)
    				res.free();
    		}
        }  
        catch (Exception e) {
        	// Every failure, SQL, GeoRaster, I/O or XML, reaches the client as a NoApplicableCode
        	// exception.
        	throw ExceptionHandler.getNoApplicableCodeException(e);
        }
	}

	/**
	 * Writes every cell as decimal text of its cell depth, putting ts after each tupleSize values and
	 * cs between the others; the caller passes a space as ts and a comma as cs.
	 */
	private static void writeTupleList(InputStream stream, XMLStreamWriter xsw, long tupleSize, String ts, String cs,
            String cellDepth) throws IOException, XMLStreamException
	{
        int cellSize = Math.max(1, Integer.parseInt(cellDepth.substring(0, cellDepth.indexOf("BIT"))) / 8);

        int bytesRead = 0;
        int lastStep = 0;
        long step = 0;
        byte[] buffer = new byte[1024 * 4];
        int size;
        boolean controlStart = false;
        // Reads 4 KB at a time, a whole number of cells; the loop stops at end of stream, where
        // nothing more is read.
        while ((size = stream.readNBytes(buffer, 0, buffer.length)) > 0)
        {
        	bytesRead = 0;
        	// Separator after the last value of the previous chunk
        	if (controlStart) {
            	// The separator owed by the previous chunk's last cell is written first, keeping
            	// the tuple count correct across chunk boundaries.
            	if (++step == tupleSize) {
            		xsw.writeCharacters(ts);
            		step = 0;
            	} else
            		xsw.writeCharacters(cs);
            } 
            lastStep = size - cellSize;
	        // All cells except the chunk's last are followed by a separator; holding back the last
	        // one means the stream never ends with a trailing separator.
	        while (bytesRead < lastStep)
	        {
	        	xsw.writeCharacters(cellValue(buffer, bytesRead, cellDepth));
	            bytesRead += cellSize;
	            // For tupleSize 2 and cells 1, 2, 3 the output is "1" cs "2" ts "3", since the
	            // third cell is the chunk's last.
	            if (++step == tupleSize) {
	        		xsw.writeCharacters(ts);
	        		step = 0;
	        	} else
	        		xsw.writeCharacters(cs);
	        }
	        controlStart = true;
	        xsw.writeCharacters(cellValue(buffer, bytesRead, cellDepth));
	        xsw.flush();
	    }
    
    }

	/**
	 * The big-endian cell at offset as decimal text: unsigned for the _U depths, signed for the _S
	 * depths and floating point for the REAL depths; cells under 8 bits are read as whole bytes.
	 */
	private static String cellValue(byte[] buffer, int offset, String cellDepth)
	{
		ByteBuffer cell = ByteBuffer.wrap(buffer, offset, buffer.length - offset);
		boolean signed = cellDepth.endsWith("_S");
		if (cellDepth.startsWith("32BIT_REAL"))
			return String.valueOf(cell.getFloat());
		if (cellDepth.startsWith("64BIT_REAL"))
			return String.valueOf(cell.getDouble());
		if (cellDepth.startsWith("16BIT"))
			return String.valueOf(signed ? cell.getShort() : cell.getShort() & 0xffff);
		if (cellDepth.startsWith("32BIT"))
			return String.valueOf(signed ? cell.getInt() : cell.getInt() & 0xffffffffL);
		return String.valueOf(signed ? cell.get() : cell.get() & 0xff);
	}
    
	/**
	 * Starts from fresh dimensions, applies each trim and slice of the request to its named axis,
	 * and returns all axes with updated model and cell limits; sliced axes stay in the array but
	 * are flagged hidden.
	 */
	public Dim[] processTrimAndSlice(GetCoverageRequestV200 getCoverageReq) throws OWSException {
        initJGeoRaster();
    	Dim [] allDimensions = getDimentions();
       	Dim myRowDim = Dim.getDimensionObj(allDimensions, rowLabel);
    	Dim myColDim = Dim.getDimensionObj(allDimensions, colLabel);

    	// Shared by trims and slices, so one axis cannot be both trimmed and sliced, nor trimmed
    	// twice.
    	Set<String> dimensionWithSubsetting=new HashSet<String>();
    	
    	if (getCoverageReq.getDimensionTrim() != null) {
			for (GetCoverageRequestV200.DimensionTrim dimensionTrim : getCoverageReq.getDimensionTrim()) {
				String dimensionLabel = dimensionTrim.getDimension();
				checkOneSubsettingPerDimension(dimensionWithSubsetting, dimensionLabel);
				Dim dimension = Dim.getDimensionObj(allDimensions, dimensionLabel);
				// If TrimLow is present we change the modelMin
				String requestTrimLow = dimensionTrim.getTrimLow();
				if (requestTrimLow != null)
					try {
						double trimLow = Double.parseDouble(requestTrimLow);
						// Bounds are checked against the current limits, so TrimLow is applied
						// before TrimHigh is checked, and a TrimHigh below TrimLow is rejected.
						checkIsBetweenLimits(dimension, trimLow, dimensionLabel + " TrimLow");
						dimension.modelMin = trimLow;
					} catch (NumberFormatException e) {
						throw ExceptionHandler.getOWSException(NUMBER_FORMAT_ERROR, ExceptionHandler.Exception.InvalidParameterValue, dimensionLabel + " TrimLow");
					}
				
				// If TrimHigh is present we change the modelMax
				String requestTrimHigh = dimensionTrim.getTrimHigh();
				if (requestTrimHigh != null)
					try {
						double trimHigh = Double.parseDouble(requestTrimHigh);
						checkIsBetweenLimits(dimension, trimHigh, dimensionLabel + " TrimHigh");
						dimension.modelMax = trimHigh;
					} catch (NumberFormatException e) {
						throw ExceptionHandler.getOWSException(NUMBER_FORMAT_ERROR, ExceptionHandler.Exception.InvalidParameterValue, dimensionLabel + " TrimHigh");
					}
				
				// On a plain grid model values are cell indices, so the cell limit is the model
				// value truncated toward zero.
				if (getSubtype() == SUBTYPE.GridCoverage)
				{
				    dimension.cellMin = (long) dimension.modelMin;
				    dimension.cellMax = (long) dimension.modelMax;
				}
				else if (dimension.type == 0)
				{
				    // Row axis: the model value is converted with the column axis's model minimum
				    // fixed, and element 1 of the result is used.
				    dimension.cellMin = (long) raster.getMetadataObject().getSpatialReferenceInfo()
		                            .getCellCoordinate(dimension.modelMin, myColDim.modelMin, 0)[1];
				    dimension.cellMax = (long) raster.getMetadataObject().getSpatialReferenceInfo()
		                            .getCellCoordinate(dimension.modelMax, myColDim.modelMin, 0)[1];
				}
				else if (dimension.type == 1)
				{
				    // Column axis: cellMin comes from the trimmed model maximum and cellMax from
				    // the model minimum, both converted with the row axis's model maximum and read
				    // from element 0.
				    dimension.cellMin = (long) raster.getMetadataObject().getSpatialReferenceInfo()
		                            .getCellCoordinate(myRowDim.modelMax, dimension.modelMax, 0)[0];
				    dimension.cellMax = (long) raster.getMetadataObject().getSpatialReferenceInfo()
		                            .getCellCoordinate(myRowDim.modelMax, dimension.modelMin, 0)[0];
				}
			}			
		}
		
		if (getCoverageReq.getDimensionSlice() != null) {
			for (GetCoverageRequestV200.DimensionSlice dimensionSlice : getCoverageReq.getDimensionSlice()) {
				String dimensionLabel = dimensionSlice.getDimension();
				checkOneSubsettingPerDimension(dimensionWithSubsetting, dimensionLabel);
				Dim dimension = Dim.getDimensionObj(allDimensions, dimensionLabel);
				// Hidden axes are left out of the envelope and grid that getEnvelopeAndDomainSet
				// builds.
				dimension.isHiden = true;
				// The slice point sets both modelMin and modelMax
				String slicePointStr = dimensionSlice.getSlicePoint();
				// A missing slice point reaches parseDouble as null, which throws
				// NullPointerException rather than NumberFormatException, so it is not mapped to
				// InvalidParameterValue here.
				try {
					double slicePoint = Double.parseDouble(slicePointStr);
					checkIsBetweenLimits(dimension, slicePoint, dimensionLabel + " SlicePoint");
					dimension.modelMax = slicePoint;
					dimension.modelMin = slicePoint;
				} catch (NumberFormatException e) {
					throw ExceptionHandler.getOWSException(NUMBER_FORMAT_ERROR, ExceptionHandler.Exception.InvalidParameterValue, dimensionLabel + " SlicePoint");
				}
				if (getSubtype() == SUBTYPE.GridCoverage)
                {
                    dimension.cellMin = dimension.cellMax = (long) dimension.modelMin;
                }
                else if (dimension.type == 0)
                {
                    // Both cell limits become the single converted cell, so exactly one row or
                    // column is read.
                    dimension.cellMin = dimension.cellMax =
                            (long) raster.getMetadataObject().getSpatialReferenceInfo()
                                    .getCellCoordinate(dimension.modelMin, myColDim.modelMin, 0)[1];
				}
				else if (dimension.type == 1)
				{
                    dimension.cellMin = dimension.cellMax =
                            (long) raster.getMetadataObject().getSpatialReferenceInfo()
                                    .getCellCoordinate(myRowDim.modelMin, dimension.modelMin, 0)[0];
				}
			}			
		}    	
    	return allDimensions;    	
	}

	private void checkIsBetweenLimits(Dim dimension, double value, String label) throws OWSException
	{
		// Bounds are inclusive: a value equal to either limit passes.
		if(value < dimension.modelMin || value > dimension.modelMax){
			throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.InvalidSubsetting, label);
		}
		
	}
	
    private void checkOneSubsettingPerDimension(Set<String> dimensionWithSubsetting, String dimensionLabel)
            throws OWSException
    {
        // Empty labels and repeated labels both raise InvalidAxisLabel; a first-seen label is
        // recorded.
        if (Util.isEmpty(dimensionLabel)) throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.InvalidAxisLabel, EMPTY_DIMENSION);
    	if (dimensionWithSubsetting.contains(dimensionLabel))
    		throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.InvalidAxisLabel, dimensionLabel);
    	else
    		dimensionWithSubsetting.add(dimensionLabel);
    	
    }

    /**
     * Joins bytes with the same tuple rule as the stream writer: null gives "null", an empty array
     * gives "", and there is no trailing separator, e.g. [1, 2, 3] with tupleSize 2 gives "1" cs
     * "2" ts "3".
     */
    private static String byteArrayToString(byte[] a, long tupleSize, String ts, String cs)  {
	    if (a == null)
	        return "null";
	    int iMax = a.length - 1;
	    if (iMax == -1)
	        return "";

	    StringBuilder b = new StringBuilder();
	    long step = 0;
	    for (int i = 0; ; i++) {
	        b.append(a[i]);
	        if (i == iMax)
	            return b.toString();
	        if (++step == tupleSize) {
	    		b.append(ts);
	    		step = 0;
	    	} else
	            b.append(cs);
	    }
	}
    
	/**
	 * Computed once and cached; any of referenced, rectified or ortho-rectified metadata makes it
	 * RectifiedGridCoverage, otherwise GridCoverage.
	 */
	public SUBTYPE getSubtype() throws OWSException
	{
		if (subtype == null) {
			initJGeoRaster();
			SpatialReferenceInfo georInfo=raster.getMetadataObject().getSpatialReferenceInfo();
			if (georInfo != null && (georInfo.isReferenced() || georInfo.isRectified() || georInfo.isOrthoRectified()))
				return subtype = SUBTYPE.RectifiedGridCoverage;
			return subtype = SUBTYPE.GridCoverage;
		}
		return subtype;
	}

	public String getCoverageSubtype() throws OWSException
	{
		return getSubtype().toString();
	}
	
	public Util.Pair<DescribeCoverageResponseV200.Envelope, DescribeCoverageResponseV200.DomainSet> getEnvelopeAndDomainSet() throws OWSException
	{
		Dim[] dimentions = getDimentions();
		return getEnvelopeAndDomainSet(dimentions);
	}
	
	
	/**
	 * Builds the envelope and grid from the visible axes only, so a slice lowers the dimension
	 * count.
	 */
	public Util.Pair<DescribeCoverageResponseV200.Envelope, DescribeCoverageResponseV200.DomainSet> getEnvelopeAndDomainSet(Dim[] dimentions) throws OWSException {
		StringBuilder axisLabels=new StringBuilder();
		StringBuilder uomLabels=new StringBuilder();
		StringBuilder lowerCorner=new StringBuilder();
		StringBuilder upperCorner=new StringBuilder();
		StringBuilder lowerCornerIndex = new StringBuilder();
		StringBuilder upperCornerIndex = new StringBuilder();
		int i = 0;
		for (Dim d : dimentions) {
			if (!d.isHiden) {
				i++;				
				// Each list is space-separated; the trailing space is removed after the loop.
				axisLabels.append(d.name);axisLabels.append(DEFAULT_CS);
				uomLabels.append(d.uom);uomLabels.append(DEFAULT_CS);
				lowerCorner.append(d.modelMin);lowerCorner.append(DEFAULT_CS);
				upperCorner.append(d.modelMax);upperCorner.append(DEFAULT_CS);
				lowerCornerIndex.append(d.cellMin); lowerCornerIndex.append(DEFAULT_CS);
				upperCornerIndex.append(d.cellMax); upperCornerIndex.append(DEFAULT_CS);
			}			
		}
		// With every axis hidden the lists stay empty and nothing is deleted.
		if (axisLabels.length() > 0) {
			axisLabels.deleteCharAt(axisLabels.length() - DEFAULT_CS.length());
			uomLabels.deleteCharAt(uomLabels.length() - DEFAULT_CS.length());
			lowerCorner.deleteCharAt(lowerCorner.length() - DEFAULT_CS.length());
			upperCorner.deleteCharAt(upperCorner.length() - DEFAULT_CS.length());			
		}
		
		DescribeCoverageResponseV200.Envelope envelope=new DescribeCoverageResponseV200.Envelope();
		// Counts only the visible axes and is used for both the envelope and the grid dimension.
		int srsDimension = i;
		envelope.setSrsDimension(srsDimension);
		envelope.setAxisLabels(axisLabels.toString());
		envelope.setUomLabels(uomLabels.toString());
		envelope.setLowerCorner(lowerCorner.toString());
		envelope.setUpperCorner(upperCorner.toString());
		String srsName = getSrsName();
		envelope.setSrsName(srsName);
		
		// The grid id is the coverage id with the prefix "gr0001_".
		String gridId = "gr0001_" + getCoverageId();
		Object grid = null;
		DescribeCoverageResponseV200.DomainSet domainSet = new DescribeCoverageResponseV200.DomainSet();	
		
		switch (getSubtype()) {
		case GridCoverage:
		    domainSet.setGrid(new DescribeCoverageResponseV200.Grid(gridId));
		    grid = domainSet.getGrid();
			break;
		case RectifiedGridCoverage:
		case ReferenceableGridCoverage:
		    domainSet.setRectifiedGrid(new DescribeCoverageResponseV200.RectifiedGrid(gridId));
		    grid = domainSet.getRectifiedGrid();
		break;
	    }
		// Both branches store an object handled through the Grid type, so limits and labels are
		// set the same way for either subtype.
		DescribeCoverageResponseV200.Grid g = (DescribeCoverageResponseV200.Grid) grid;
		g.setDimension(srsDimension);
		if (lowerCornerIndex.length() > 0) {
			lowerCornerIndex.deleteCharAt(lowerCornerIndex.length() - DEFAULT_CS.length());
			upperCornerIndex.deleteCharAt(upperCornerIndex.length() - DEFAULT_CS.length());	
		}		
		// Grid limits are the cell indices, whereas the envelope corners are model values.
		g.setLimits(lowerCornerIndex.toString(), upperCornerIndex.toString());
		g.setAxisLabels(axisLabels.toString());
		if (g instanceof DescribeCoverageResponseV200.RectifiedGrid) {
    		// The rectified origin is the envelope's lower corner.
    		DescribeCoverageResponseV200.Point point = new DescribeCoverageResponseV200.Point(srsName, lowerCorner.toString());
    		point.setId(getCoverageId() + "-origin");
    		DescribeCoverageResponseV200.OffsetVector[] offsetVectorArr = new DescribeCoverageResponseV200.OffsetVector[srsDimension];
    		i = 0;
    		for (Dim d : dimentions) {
    			if (!d.isHiden) {
    				// Row axes (type 0) use the X resolution and column axes the Y resolution.
    				double res = raster.getMetadataObject().getSpatialReferenceInfo().getSpatialResolution(d.type == 0 ? "X" : "Y");
    				String resStr = null;
    				// With two visible axes and resolution 30, the first vector is "30.0 0" and
    				// the second "0 30.0"; with one axis it is just "30.0".
    				if (srsDimension == 1)
    					resStr = String.valueOf(res);
    				else
    					if (i == 0)
    						resStr = res + " 0";
    					else
    						resStr = "0 " + res;
    				offsetVectorArr[i++] = new DescribeCoverageResponseV200.OffsetVector(srsName, resStr);
    			}
    		}
    		DescribeCoverageResponseV200.RectifiedGrid rg = (DescribeCoverageResponseV200.RectifiedGrid) g;
    		rg.setOrigin(new DescribeCoverageResponseV200.Origin(point));
    		rg.setOffsetVector(offsetVectorArr);
	    }
	
		return Util.Pair.of(envelope, domainSet);
	}
	public DescribeCoverageResponseV200.ServiceParameters getServiceParameters() throws OWSException
 	{
		// Both values come from the lazy subtype check and the stored native format, so this may
		// open the raster connection.
		return new DescribeCoverageResponseV200.ServiceParameters(getCoverageSubtype(), getNativeFormat());
 	}
	
}
