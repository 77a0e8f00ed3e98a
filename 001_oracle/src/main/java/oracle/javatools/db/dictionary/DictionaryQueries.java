/*
 * The data dictionary queries of a database type, used by DictionaryDatabase: listing objects (a
 * standard query for several types, or custom queries per type), schemas, the user name,
 * existence, validity, timestamps and lookups by identifier. Each query comes with the order of
 * its bind values (Params). A query that is null is not available, and DictionaryDatabase falls
 * back to its generic way.
 */
package oracle.javatools.db.dictionary;

import oracle.javatools.db.DBObjectCriteria;

/**
 * Dictionary queries of one database type.
 */
public abstract class DictionaryQueries {
  /**
   * Bind values a query takes, in order: the schema name, the name pattern, all requested types
   * as one quoted list, or each requested type as its own value.
   */
  public enum Params {
    SCHEMA, NAMEREF, TYPES, ALL_TYPES
  }

  /** The bind values of a query that takes none. */
  protected static final Params[] EMPTY_PARAMS = new Params[0];

  /** The query as the connection should run it (such as with other dictionary views). */
  public String getQuery(String query) {
    return query;
  }

  /** A statement that tests the connection, or null. */
  public String getAliveTestStatement() {
    return null;
  }

  /** Lists objects of several types: rows of name, type and optional identifier. */
  public abstract String getStandardListQuery(String[] types);

  public abstract Params[] getStandardListQueryParams();

  /** True when the type is listed by a query of its own. */
  public boolean isCustomListQuery(String type, boolean defaultSchema, DBObjectCriteria criteria) {
    return false;
  }

  public String getCustomListQuery(String type, boolean defaultSchema, DBObjectCriteria criteria) {
    return null;
  }

  public Params[] getCustomListQueryParams(String type, boolean defaultSchema, DBObjectCriteria criteria) {
    return new Params[0];
  }

  /** True when several list queries may run as one UNION ALL. */
  public boolean canUnionListQueries() {
    return false;
  }

  /** The last change time of an object by schema, name and type, or null. */
  public String getTimestampQueryByName(String type) {
    return null;
  }

  /** The last change time of an object by identifier, or null. */
  public String getTimestampQueryByID() {
    return null;
  }

  /** The connected user's name, or null to read it from the connection. */
  public String getUserNameQuery() {
    return null;
  }

  /** Lists the schema names. */
  public abstract String getSchemasQuery();

  /** Tells whether an object exists (any row), or null. */
  public String getExistsQuery(String type) {
    return null;
  }

  public Params[] getExistsQueryParams(String type) {
    return new Params[] { Params.SCHEMA, Params.NAMEREF };
  }

  /** The status ("VALID" or another) of an object, or null. */
  public String getObjectStatusQuery(String objectType) {
    return null;
  }

  public Params[] getObjectStatusQueryParams(String type) {
    return new Params[] { Params.SCHEMA, Params.NAMEREF };
  }

  /** The owner and name of an object by identifier, or null. */
  public String getObjectQueryByID(String type) {
    return null;
  }
}
