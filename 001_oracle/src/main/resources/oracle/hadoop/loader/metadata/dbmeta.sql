/* Metadata of one table as the XML that DBMetadata reads, from the database function OLH_DBMETA.
   Binds: 1 schema (NULL for the current one), 2 table, 3 banner; 4 is the OUT CLOB the caller reads,
   the fourth column of the one row. The lines are joined without separators before the call. */
SELECT S, T, B, OLH_DBMETA(S, T, B)
 FROM (SELECT CAST(? AS VARCHAR2(128)) S, CAST(? AS VARCHAR2(128)) T,
 CAST(? AS VARCHAR2(4000)) B, CAST(? AS CLOB) D FROM DUAL)
