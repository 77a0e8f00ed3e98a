/*
 * Generates SQL for the GeoSPARQL and spatial filter functions. Geometry literals are turned into
 * geometries with sem_apis.getV$GeometryVal (SRID of the semantic network from the context);
 * relations use SDO_RELATE masks, distances SDO_GEOM.SDO_DISTANCE, and the other functions the
 * SDO_GEOM function of the same meaning. With strictOGC the axis order of the OGC definition is kept.
 */
package oracle.spatial.rdf.server;

import java.util.List;

/** SQL for the spatial filter functions. */
public class SpatialFilterHandler implements FilterFuncHandler {
  static final String GEOF = "http://www.opengis.net/def/function/geosparql/";
  static final String ORAGEO = "http://xmlns.oracle.com/rdf/geo/";
  private final SQLGenContext ctx;
  private final boolean strictOGC;

  public SpatialFilterHandler(SQLGenContext ctx, boolean strictOGC) {
    this.ctx = ctx;
    this.strictOGC = strictOGC;
  }

  /**
   * Wraps one argument's SQL parts in a sem_apis.getV$GeometryVal call; it reads entries 1 to 4
   * and 6 of the array, so each geometry argument must carry at least seven entries. The last
   * parameter is 1 when strictOGC is set and 0 otherwise.
   */
  private String geom(String[] a) {
    return "sem_apis.getV$GeometryVal(" + a[1] + "," + a[2] + "," + a[3] + "," + a[4] + "," + a[6]
      + "," + (strictOGC ? "1" : "0") + ")";
  }

  /**
   * Non-geometry arguments such as masks, distances, counts and ordinate numbers are passed as the
   * SQL in entry 1 of their array.
   */
  private static String str(String[] a) {
    return a[1];
  }

  public String genSQL(List<String[]> args, String funcName, String extra) throws RDFException {
    // Strips the GeoSPARQL or the ORAGEO namespace so both spellings reach the same branch; for
    // example GEOF + "buffer" becomes "buffer", and a name with neither prefix is compared as
    // given.
    String f = funcName.startsWith(GEOF) ? funcName.substring(GEOF.length())
      : funcName.startsWith(ORAGEO) ? funcName.substring(ORAGEO.length()) : funcName;
    // One tolerance literal is shared by every SDO_GEOM call below that takes a tolerance.
    String tol = "0.005";
    // The three relate names all give the same SDO_RELATE call. The third argument is required,
    // and an RDFException is thrown before any SQL is built if it is missing.
    if (f.equals("relate") || f.equals("idxRelate") || f.equals("funcRelate")) {
      if (args.size() < 3) throw new RDFException("relate takes a mask argument");
      // The mask SQL is appended to 'mask=' with the SQL || operator, and the result is compared
      // to 'TRUE' so the call can be used as a WHERE condition.
      return "SDO_RELATE(" + geom(args.get(0)) + "," + geom(args.get(1)) + ",'mask='||" + str(args.get(2)) + ") = 'TRUE'";
    }
    if (f.equals("withinDistance") || f.equals("idxWithinDistance") || f.equals("funcWithinDistance")) {
      if (args.size() < 3) throw new RDFException("withinDistance takes a distance argument");
      return "SDO_WITHIN_DISTANCE(" + geom(args.get(0)) + "," + geom(args.get(1)) + ",'distance='||" + str(args.get(2)) + ") = 'TRUE'";
    }
    if (f.equals("nearestNeighbor")) {
      if (args.size() < 3) throw new RDFException("nearestNeighbor takes a result count argument");
      return "SDO_NN(" + geom(args.get(0)) + "," + geom(args.get(1)) + ",'sdo_num_res='||" + str(args.get(2)) + ") = 'TRUE'";
    }
    if (f.equals("distance"))
      return "SDO_GEOM.SDO_DISTANCE(" + geom(args.get(0)) + "," + geom(args.get(1)) + "," + tol + ")";
    if (f.equals("buffer"))
      return "SDO_GEOM.SDO_BUFFER(" + geom(args.get(0)) + "," + str(args.get(1)) + "," + tol + ")";
    if (f.equals("area"))
      return "SDO_GEOM.SDO_AREA(" + geom(args.get(0)) + "," + tol + ")";
    if (f.equals("length"))
      return "SDO_GEOM.SDO_LENGTH(" + geom(args.get(0)) + "," + tol + ")";
    if (f.equals("centroid"))
      return "SDO_GEOM.SDO_CENTROID(" + geom(args.get(0)) + "," + tol + ")";
    // The envelope and mbr names both map to SDO_MBR, which takes no tolerance argument.
    if (f.equals("envelope") || f.equals("mbr"))
      return "SDO_GEOM.SDO_MBR(" + geom(args.get(0)) + ")";
    if (f.equals("convexHull"))
      return "SDO_GEOM.SDO_CONVEXHULL(" + geom(args.get(0)) + "," + tol + ")";
    if (f.equals("intersection"))
      return "SDO_GEOM.SDO_INTERSECTION(" + geom(args.get(0)) + "," + geom(args.get(1)) + "," + tol + ")";
    if (f.equals("union"))
      return "SDO_GEOM.SDO_UNION(" + geom(args.get(0)) + "," + geom(args.get(1)) + "," + tol + ")";
    if (f.equals("difference"))
      return "SDO_GEOM.SDO_DIFFERENCE(" + geom(args.get(0)) + "," + geom(args.get(1)) + "," + tol + ")";
    if (f.equals("symDifference") || f.equals("xor"))
      return "SDO_GEOM.SDO_XOR(" + geom(args.get(0)) + "," + geom(args.get(1)) + "," + tol + ")";
    if (f.equals("boundary"))
      return "SDO_UTIL.GETBOUNDARY(" + geom(args.get(0)) + ")";
    // The SRID is read as the SDO_SRID attribute of the parenthesized geometry expression.
    if (f.equals("getSRID"))
      return "(" + geom(args.get(0)) + ").SDO_SRID";
    if (f.equals("maxMbrOrdinate"))
      return "SDO_GEOM.SDO_MAX_MBR_ORDINATE(" + geom(args.get(0)) + "," + str(args.get(1)) + ")";
    if (f.equals("minMbrOrdinate"))
      return "SDO_GEOM.SDO_MIN_MBR_ORDINATE(" + geom(args.get(0)) + "," + str(args.get(1)) + ")";
    // The error message quotes funcName with its namespace prefix, not the stripped name.
    throw new RDFException("Unsupported spatial function: " + funcName);
  }
}
