-- Sample data of the feature service (001 oracle.spatial.wfs) on the database stand-in, run once by the
-- example host as the table owner: a road table with a geometry column and its geometry metadata, and the
-- service's 1.1.0 capabilities template; the catalog service's template and a sample catalog.
CREATE TABLE IF NOT EXISTS ROADS (ID NUMBER PRIMARY KEY, NAME VARCHAR2(40) NOT NULL, LANES NUMBER,
  OPENED DATE, GEOM MDSYS.SDO_GEOMETRY);
MERGE INTO ROADS KEY (ID) VALUES
  (1, 'Main Street', 2, DATE '1990-05-01', ROW(2002, 4326, NULL, ARRAY[1,2,1], ARRAY[10,50, 11,51, 12,51])),
  (2, 'Harbour Road', 4, DATE '2004-10-12', ROW(2002, 4326, NULL, ARRAY[1,2,1], ARRAY[20,40, 21,41])),
  (3, 'Market Square', 1, NULL, ROW(2003, 4326, NULL, ARRAY[1,1003,1], ARRAY[30,30, 31,30, 31,31, 30,31, 30,30]));
MERGE INTO MDSYS.SDO_GEOM_METADATA_TABLE KEY (SDO_OWNER, SDO_TABLE_NAME, SDO_COLUMN_NAME)
  VALUES (CURRENT_SCHEMA, 'ROADS', 'GEOM', 4326);
MERGE INTO MDSYS.WFS_CAPABILITIESINFO$ KEY (WFS_VERSION) VALUES (CURRENT_TIMESTAMP,
  FILE_READ('classpath:/oracle/spatial/wfs/capabilitiesTemplate1.1.0.xml', NULL), '1.1.0');
-- the catalog service's capabilities template (001 oracle.spatial.csw)
DELETE FROM MDSYS.CSW_CAPABILITIESINFO$;
INSERT INTO MDSYS.CSW_CAPABILITIESINFO$ VALUES (CURRENT_TIMESTAMP,
  FILE_READ('classpath:/oracle/spatial/csw/capabilitiesTemplate.xml', NULL));
-- a sample catalog: the record type csw:Record (ids at csw:Record/dc:identifier) with two records, and the
-- values of its GetRecords.resultType parameter
CREATE TABLE IF NOT EXISTS CSW_RT_1$ (RECORDID VARCHAR2(4000) PRIMARY KEY, DATACOL CLOB, TYPE VARCHAR2(20));
MERGE INTO CSW_RT_1$ KEY (RECORDID) VALUES
  ('r-7', '<csw:Record xmlns:csw="http://www.opengis.net/cat/csw" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:ows="http://www.opengis.net/ows"><dc:identifier>r-7</dc:identifier><dc:title>Roads of Maine</dc:title><ows:BoundingBox><ows:LowerCorner>-71 43</ows:LowerCorner><ows:UpperCorner>-67 47</ows:UpperCorner></ows:BoundingBox></csw:Record>', NULL),
  ('r-8', '<csw:Record xmlns:csw="http://www.opengis.net/cat/csw" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:ows="http://www.opengis.net/ows"><dc:identifier>r-8</dc:identifier><dc:title>Lake survey</dc:title><ows:BoundingBox><ows:LowerCorner>-90 30</ows:LowerCorner><ows:UpperCorner>-85 35</ows:UpperCorner></ows:BoundingBox></csw:Record>', NULL);
MERGE INTO MDSYS.CSW_RECORD_TYPES$ (RECORDTYPEID, TYPENAME, TYPENAMENS, DESCRIBERECORD, DATAPOINTER, IDPATHS)
  KEY (RECORDTYPEID) VALUES (1, 'Record', 'http://www.opengis.net/cat/csw',
  '<xsd:schema xmlns:xsd="http://www.w3.org/2001/XMLSchema" targetNamespace="http://www.opengis.net/cat/csw"><xsd:element name="Record"/></xsd:schema>',
  CURRENT_SCHEMA || '.CSW_RT_1$',
  ARRAY['csw:Record/dc:identifier', 'xmlns:csw="http://www.opengis.net/cat/csw" xmlns:dc="http://purl.org/dc/elements/1.1/"']);
DELETE FROM MDSYS.CSW_DOMAININFO$ WHERE RECORDTYPEID = 1;
INSERT INTO MDSYS.CSW_DOMAININFO$ VALUES (1, NULL, 'GetRecords.resultType', ARRAY['hits', 'results']);
