-- A small semantic model FAMILY for the SPARQL translator's examples (005 oracle.spatial.rdf.server): its values
-- in MDSYS.RDF_VALUE$ and its triples as the model view MDSYS.RDFM_FAMILY. Safe to run more than once.
CREATE SCHEMA IF NOT EXISTS MDSYS;
CREATE TABLE IF NOT EXISTS MDSYS.RDF_VALUE$ (VALUE_ID NUMBER PRIMARY KEY, VALUE_TYPE VARCHAR2(10),
  VNAME_PREFIX VARCHAR2(4000), VNAME_SUFFIX VARCHAR2(512), LITERAL_TYPE VARCHAR2(4000), LANGUAGE_TYPE VARCHAR2(80),
  CANON_ID NUMBER, COLLISION_EXT VARCHAR2(64), CANON_COLLISION_EXT VARCHAR2(64), LONG_VALUE CLOB, VALUE_NAME VARCHAR2(4000));
MERGE INTO MDSYS.RDF_VALUE$ (VALUE_ID, VALUE_TYPE, VNAME_PREFIX, VNAME_SUFFIX, LITERAL_TYPE, VALUE_NAME) KEY (VALUE_ID) VALUES
  (1, 'UR', 'http://example.org/family/', 'John', NULL, 'http://example.org/family/John'),
  (2, 'UR', 'http://example.org/family/', 'Mary', NULL, 'http://example.org/family/Mary'),
  (3, 'UR', 'http://example.org/family/', 'Tom', NULL, 'http://example.org/family/Tom'),
  (4, 'UR', 'http://example.org/family/', 'parentOf', NULL, 'http://example.org/family/parentOf'),
  (5, 'UR', 'http://example.org/family/', 'age', NULL, 'http://example.org/family/age'),
  (6, 'TL', '52', NULL, 'http://www.w3.org/2001/XMLSchema#integer', '52'),
  (7, 'TL', '19', NULL, 'http://www.w3.org/2001/XMLSchema#integer', '19'),
  (8, 'UR', 'http://example.org/family/', 'name', NULL, 'http://example.org/family/name'),
  (9, 'PL', 'Tom', NULL, NULL, 'Tom');
CREATE TABLE IF NOT EXISTS MDSYS.RDFM_FAMILY (START_NODE_ID NUMBER, P_VALUE_ID NUMBER, CANON_END_NODE_ID NUMBER,
  END_NODE_ID NUMBER, G_ID NUMBER, MODEL_ID NUMBER, LINK_ID VARCHAR2(71) PRIMARY KEY);
MERGE INTO MDSYS.RDFM_FAMILY KEY (LINK_ID) VALUES
  (1, 4, 3, 3, NULL, 1, '1_4_3'),
  (2, 4, 3, 3, NULL, 1, '2_4_3'),
  (1, 5, 6, 6, NULL, 1, '1_5_6'),
  (3, 5, 7, 7, NULL, 1, '3_5_7'),
  (3, 8, 9, 9, NULL, 1, '3_8_9');
