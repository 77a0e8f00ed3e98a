/*
 * The properties of an external table's settings for OMBMDLGenerator: access driver and its
 * parameters, reject limit, default directory and the location files (DIRECTORY:file); nothing for
 * any other object.
 */
package oracle.javatools.db.ora.owb;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.DBUtil;
import oracle.javatools.db.ora.OracleExternalTableProperties;

/**
 * Properties statement of an external table.
 */
class OMBExtTablePropsBuilder extends OMBPropsBuilder {
  OMBExtTablePropsBuilder(Object object) {
    if (object instanceof OracleExternalTableProperties) {
      OracleExternalTableProperties ext = (OracleExternalTableProperties) object;
      addProperty("ACCESS_DRIVER", ext.getAccessDriverType());
      addProperty("ACCESS_PARAMETERS", ext.getAccessParameters());
      addProperty("REJECT_LIMIT", ext.getRejectLimit());
      addProperty("DEFAULT_DIRECTORY", DBUtil.getDBObjectName(ext.getDefaultDirectory()));
      List<String> locations = new ArrayList<String>();
      for (int i = 0; i < ext.getLocations().length; i++) {
        String dir = DBUtil.getDBObjectName(ext.getLocationDirectories()[i]);
        locations.add(dir == null ? ext.getLocations()[i] : dir + ":" + ext.getLocations()[i]);
      }
      addProperty("LOCATIONS", String.join(", ", locations));
    }
  }
}
