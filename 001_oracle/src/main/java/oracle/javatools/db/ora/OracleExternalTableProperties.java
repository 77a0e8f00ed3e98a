/*
 * The settings of an external table: its access driver and parameters, reject limit, which columns
 * the driver projects, its default directory and the location files, each in a directory.
 */
package oracle.javatools.db.ora;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.DBObjectID;

/**
 * External table settings.
 */
public class OracleExternalTableProperties extends AbstractChildDBObject {
  public static final String TYPE = "EXTERNAL TABLE PROPERTIES";

  public OracleExternalTableProperties() {
  }

  public String getType() {
    return TYPE;
  }

  /** Which columns the access driver reads: all, or those a query refers to. */
  public enum ProjectColumn {
    ALL, REFERENCED
  }

  /** One location file and the directory it is in. */
  public static class LocationSpecifier {
    private DBObjectID m_directory;
    private String m_location;

    public DBObjectID getDirectory() {
      return m_directory;
    }

    public void setDirectory(DBObjectID directory) {
      m_directory = directory;
    }

    public String getLocation() {
      return m_location;
    }

    public void setLocation(String location) {
      m_location = location;
    }
  }

  /** The directories of the location files, in order (null where a file names none). */
  public DBObjectID[] getLocationDirectories() {
    List<DBObjectID> l = (List<DBObjectID>) getProperty("locationDirectories");
    return l == null ? new DBObjectID[0] : l.toArray(new DBObjectID[l.size()]);
  }

  /** The location files, in order. */
  public String[] getLocations() {
    List<String> l = (List<String>) getProperty("locations");
    return l == null ? new String[0] : l.toArray(new String[l.size()]);
  }

  /** Adds a location file in a directory. */
  public void addLocationSpecifier(DBObjectID directory, String location) {
    List<DBObjectID> dirs = (List<DBObjectID>) getProperty("locationDirectories");
    List<String> locs = (List<String>) getProperty("locations");
    dirs = dirs == null ? new ArrayList<DBObjectID>() : new ArrayList<DBObjectID>(dirs);
    locs = locs == null ? new ArrayList<String>() : new ArrayList<String>(locs);
    dirs.add(directory);
    locs.add(location);
    setProperty("locationDirectories", dirs);
    setProperty("locations", locs);
  }

  /** The access driver, e.g. ORACLE_LOADER. */
  public String getAccessDriverType() {
    return (String) getProperty("accessDriverType");
  }

  public void setAccessDriverType(String accessDriverType) {
    setProperty("accessDriverType", accessDriverType);
  }

  /** Rejected rows allowed (a number or UNLIMITED). */
  public String getRejectLimit() {
    return (String) getProperty("rejectLimit");
  }

  public void setRejectLimit(String rejectLimit) {
    setProperty("rejectLimit", rejectLimit);
  }

  /** The access driver's parameters. */
  public String getAccessParameters() {
    return (String) getProperty("accessParameters");
  }

  public void setAccessParameters(String accessParameters) {
    setProperty("accessParameters", accessParameters);
  }

  public void setProjectColumn(ProjectColumn projectColumn) {
    setProperty("projectColumn", projectColumn);
  }

  /** The default directory. */
  public DBObjectID getDefaultDirectory() {
    return (DBObjectID) getProperty("defaultDirectory");
  }

  public void setDefaultDirectory(DBObjectID defaultDirectory) {
    setProperty("defaultDirectory", defaultDirectory);
  }
}
