/*
 * The properties of a materialized view for OMBMDLGenerator: its query and refresh method, and its
 * table settings; nothing for any other object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.ora.MaterializedView;

/**
 * Properties statement of a materialized view.
 */
class OMBMatViewPropsBuilder extends OMBPropsBuilder {
  OMBMatViewPropsBuilder(Object object) {
    if (object instanceof MaterializedView) {
      MaterializedView mv = (MaterializedView) object;
      addProperty("VIEW_QUERY", mv.getSQLQuery() != null ? mv.getSQLQuery().getSQLText() : mv.getQueryText());
      addProperty("REFRESH", mv.getRefreshMethod());
      addProperty("PARALLEL", mv.getProperty("parallel"));
      addStorage(mv.getProperty("OracleStorageProperties"));
    }
  }
}
