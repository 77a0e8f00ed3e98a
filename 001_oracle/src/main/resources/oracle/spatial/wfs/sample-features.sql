-- Sample data of the feature service (001 oracle.spatial.wfs) on the database stand-in, run once by the
-- example host as the table owner: a road table with a geometry column and its geometry metadata, and the
-- service's 1.1.0 capabilities template.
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
