/*
 * The properties of a view for OMBMDLGenerator: its query; nothing for any other object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.View;

/**
 * Properties statement of a view.
 */
class OMBViewPropsBuilder extends OMBPropsBuilder {
  OMBViewPropsBuilder(Object object) {
    if (object instanceof View) {
      View view = (View) object;
      addProperty("VIEW_QUERY", view.getSQLQuery() != null ? view.getSQLQuery().getSQLText() : view.getQueryText());
    }
  }
}
