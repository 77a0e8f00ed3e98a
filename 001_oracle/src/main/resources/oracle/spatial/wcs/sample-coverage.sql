-- Sample coverage for the coverage service (H2, run at connect): one 4 x 3 single-band 8-bit raster
-- blocked 2 x 2 (cell value 10 * row + column), georeferenced with 0.5 ground units per cell: rows along x
-- (5 to 7) and columns along y (25 down to 23.5), as the coverage's Row and Col axes take the extent's
-- first and second ordinates; model coordinates are cell centres. Published as coverage IMAGE1.
CREATE SCHEMA IF NOT EXISTS MDSYS;
CREATE TABLE IF NOT EXISTS MDSYS.WCS_COVERAGE$ (ID NUMBER PRIMARY KEY, COVERAGE_ID VARCHAR(128), RDT_TABLE_NAME VARCHAR(128),
  RASTER_ID NUMBER, SRSNAME VARCHAR(256), ROW_LABEL VARCHAR(64), ROW_UOM VARCHAR(64), COL_LABEL VARCHAR(64),
  COL_UOM VARCHAR(64), NATIVE_FORMAT VARCHAR(64));
CREATE TABLE IF NOT EXISTS MDSYS.WCS_LAYER$ (COVERAGE_ID NUMBER, BAND_NUMBER NUMBER, NAME VARCHAR(64), DESCRIPTION VARCHAR(256),
  DEFINITION VARCHAR(256), UOM_CODE VARCHAR(64), PRIMARY KEY (COVERAGE_ID, BAND_NUMBER));
CREATE TABLE IF NOT EXISTS GEORASTER$ (TABLE_NAME VARCHAR(128), COLUMN_NAME VARCHAR(128), RDT_TABLE_NAME VARCHAR(128),
  RASTER_ID NUMBER, RASTER_TYPE NUMBER, METADATA CLOB, EXTENT_SRID NUMBER, EXTENT_MINX NUMBER, EXTENT_MINY NUMBER,
  EXTENT_MAXX NUMBER, EXTENT_MAXY NUMBER, PRIMARY KEY (RDT_TABLE_NAME, RASTER_ID));
CREATE TABLE IF NOT EXISTS RDT_1 (RASTERID NUMBER, PYRAMIDLEVEL NUMBER, BANDBLOCKNUMBER NUMBER, ROWBLOCKNUMBER NUMBER,
  COLUMNBLOCKNUMBER NUMBER, RASTERBLOCK BLOB, PRIMARY KEY (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER));
MERGE INTO MDSYS.WCS_COVERAGE$ KEY (ID) VALUES (1, 'IMAGE1', 'RDT_1', 1, 'http://www.opengis.net/def/crs/EPSG/0/4326', 'Row', 'm', 'Col', 'm', 'image/tiff');
MERGE INTO MDSYS.WCS_LAYER$ KEY (COVERAGE_ID, BAND_NUMBER) VALUES (1, 1, 'gray', 'Gray level', 'http://example.org/def/gray', 'W.m-2.sr-1');
MERGE INTO GEORASTER$ KEY (RDT_TABLE_NAME, RASTER_ID) VALUES ('IMAGES', 'RASTER', 'RDT_1', 1, 20001,
  '<georasterMetadata xmlns="http://xmlns.oracle.com/spatial/georaster"><objectInfo><rasterType>20001</rasterType></objectInfo><rasterInfo><cellDepth>8BIT_U</cellDepth><dimensionSize type="ROW"><size>4</size></dimensionSize><dimensionSize type="COLUMN"><size>3</size></dimensionSize><dimensionSize type="BAND"><size>1</size></dimensionSize><ULTCoordinate><row>0</row><column>0</column><band>0</band></ULTCoordinate><blocking><rowBlockSize>2</rowBlockSize><columnBlockSize>2</columnBlockSize><bandBlockSize>1</bandBlockSize></blocking><interleaving>BSQ</interleaving></rasterInfo><spatialReferenceInfo><isReferenced>true</isReferenced><isRectified>true</isRectified><SRID>4326</SRID><spatialResolution dimensionType="X"><resolution>0.5</resolution></spatialResolution><spatialResolution dimensionType="Y"><resolution>0.5</resolution></spatialResolution><polynomialModel rowOff="0" columnOff="0" xOff="0" yOff="0" zOff="0" rowScale="1" columnScale="1" xScale="1" yScale="1" zScale="1"><pPolynomial pType="1" nVars="2" order="1"><polynomialCoefficients>-10.5 2 0</polynomialCoefficients></pPolynomial><qPolynomial pType="1" nVars="2" order="1"><polynomialCoefficients>1 0 0</polynomialCoefficients></qPolynomial><rPolynomial pType="1" nVars="2" order="1"><polynomialCoefficients>49.5 0 -2</polynomialCoefficients></rPolynomial><sPolynomial pType="1" nVars="2" order="1"><polynomialCoefficients>1 0 0</polynomialCoefficients></sPolynomial></polynomialModel></spatialReferenceInfo></georasterMetadata>', 4326, 5, 23.5, 7, 25);
MERGE INTO RDT_1 KEY (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER) VALUES (1, 0, 0, 0, 0, X'00010A0B');
MERGE INTO RDT_1 KEY (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER) VALUES (1, 0, 0, 0, 1, X'02000C00');
MERGE INTO RDT_1 KEY (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER) VALUES (1, 0, 0, 1, 0, X'14151E1F');
MERGE INTO RDT_1 KEY (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER) VALUES (1, 0, 0, 1, 1, X'16002000');
