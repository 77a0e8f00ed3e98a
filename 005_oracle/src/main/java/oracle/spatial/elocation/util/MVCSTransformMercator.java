/*
 * Converts points between longitude/latitude in degrees and ellipsoidal Mercator x/y, reading two
 * parameter arrays from the static csParameters table on every call. geodeticToMercator wraps the
 * longitude and converts to radians through getRadiansFromLatLon before projecting.
 * mercatorToGeodetic inverts the projection in radians and passes the result to
 * getLatLonFromRadians to get degrees. Both transforms return null only when a table lookup
 * misses, and the table is not changed after class loading.
 */
package oracle.spatial.elocation.util;

import java.util.HashMap;

import oracle.spatial.geometry.JPoint2DD;

/**
* This class contains a static array of CS parameters as well
* as the transformation functions to go between different CS
*
* <p>
*/
public class MVCSTransformMercator {
    private static Logger log =
        Logger.getLogger(MVCSTransformMercator.class.getName());

    private MVCSTransformMercator() {}

    /**
     * Filled once in the static initializer and only read afterwards. The 54004 array is read by
     * index: 1 is the central meridian c0 in radians, 2 the scale k0, 3 the false easting and 4
     * the false northing; index 0 is never read. The 8307 array gives the length A at index 0 and
     * the reciprocal of the flattening at index 1.
     */
    private static HashMap<Integer,double[]> csParameters = new HashMap<Integer,double[]>();
    static {
        csParameters.put(54004, new double[] { 0.0, 0.0, 1.0, 0.0, 0.0 });
        csParameters.put(8307, new double[] { 6378137.0, 298.2572326660156 });
    }

    /**
    * Transform from lat/long to mercator
    *
    * <p>
    * @return JPoint2DD object representing a mercator point
    * and return null on failure
    */
    public static JPoint2DD geodeticToMercator(double longitude, double latitude) {
        double[] params = csParameters.get(54004);
        double[] ellipsoidParams = csParameters.get(8307);

        if (params == null || ellipsoidParams == null) {
            log.error("No parameters were passed to transformation function > geodeticToMercator()");
            return null;
        }
        JPoint2DD latlongPoint = getRadiansFromLatLon(new JPoint2DD(longitude, latitude));
        double lon = latlongPoint.getX();
        double lat = latlongPoint.getY();

        double falseEasting = params[3];
        double falseNorthing = params[4];
        double k0 = params[2];
        double c0 = params[1];
        double A = ellipsoidParams[0];
        double flat = 1 / ellipsoidParams[1];

        // First eccentricity from the flattening f, e = sqrt(2f - f^2); both transforms derive it
        // the same way, so they stay inverses of each other.
        double ecc = Math.sqrt(2 * flat - (flat * flat));

        // Longitude maps linearly. With the stored c0 0, k0 1 and false easting 0, a longitude of
        // 90 degrees gives A*pi/2, about 10018754.
        double x =
                falseEasting + A * k0 * (lon - c0);

        // The factor t4^(e/2) corrects the spherical term ln(tan(pi/4 + lat/2)) for the ellipsoid.
        // At latitude 0 both factors are 1, so y equals the false northing. Latitude is not
        // clamped, so y rises steeply toward the poles.
        double t4 = (1 - ecc * Math.sin(lat)) / (1 + ecc * Math.sin(lat));
        double t5 = ecc / 2;
        double t6 = A * k0;
        double y =
                falseNorthing + t6 * Math.log(Math.tan(Math.PI / 4 + lat / 2) * Math.pow(t4, t5));
        return new JPoint2DD(x, y);
    }
    /**
    * Transfrom from mercator back to geodetic
    *
    * <p>
    * @return JPoint2DD object representing a lon,lat point
    * and return null on failure
    */
    public static JPoint2DD mercatorToGeodetic(double xVal, double yVal) {
        double[] params = csParameters.get(54004);
        double[] ellipsoidParams = csParameters.get(8307);

        if (params == null || ellipsoidParams == null) {
            log.error("No parameters were passed to transformation function > mercatorToGeodetic()");
            return null;
        }
        double falseEasting = params[3];
        double falseNorthing = params[4];
        double k0 = params[2];
        double c0 = params[1];
        double A = ellipsoidParams[0];
        double flat = 1 / ellipsoidParams[1];
        double ecc = Math.sqrt(2 * flat - (flat * flat));
        double xNow = xVal;
        double yNow = yVal;
        double flat1 = xNow - falseEasting;
        double flat2 = A * k0;
        double lon = 0.0;
        double lat = 0.0;
        // Inverse of the forward x formula, giving longitude in radians. It is not wrapped, so an
        // x beyond A*pi gives more than 180 degrees. flat1 and flat2 are reused as scratch values
        // for the northing term below.
        lon = (flat1 / flat2 + c0);
        flat1 = yNow - falseNorthing;
        flat2 = A * k0;
        // pi/2 - 2 atan(exp(-(y - FN)/(A k0))) gives the spherical latitude first. For y equal to
        // the false northing this is exp(0) = 1 and atan = pi/4, so lat = 0.
        flat2 = Math.pow(Math.E, (-1 * flat1) / flat2);
        lat =
                Math.PI / 2 - 2 * Math.atan2(flat2, 1.0);

        double ecc1 = Math.pow(ecc, 4);
        double ecc2 = Math.pow(ecc, 6);
        double ecc3 = Math.pow(ecc, 8);

        // A series in e^2 through e^8 turns that latitude into the ellipsoidal one in a single
        // pass, with no iteration. Every sine term is 0 at lat 0, so the equator maps back
        // exactly.
        double trans1 =
                lat + (ecc * ecc / 2 + 5 * ecc1 / 24 + ecc2 / 12 + 13 * ecc3 / 360) *
                Math.sin(2 * lat);
        double trans2 = (7 * ecc1 / 48 + 29 * ecc2 / 240 + 811 * ecc3 / 11520) * Math.sin(4 * lat);
        double trans3 = (7 * ecc2 / 120 + 81 * ecc3 / 1120) * Math.sin(6 * lat);
        double trans4 = 4279 * ecc3 / 161280 * Math.sin(8 * lat);

        lat = trans1 + trans2 + trans3 + trans4;
        // converting to decimal
        return (getLatLonFromRadians(new JPoint2DD(lon, lat)));
    }
    /**
    * Converts degrees to radians
    *
    * <p>
    * @param latlonPoint point in deg, deg
    * @return JPoint2DD point in rad, rad
    */
    public static JPoint2DD getRadiansFromLatLon(JPoint2DD latlonPoint) {

        double lon = latlonPoint.x;
        double lat = latlonPoint.y;

        // Only longitude is wrapped into [-180, 180]: 190 becomes -170 and -540 becomes -180.
        // Latitude passes through unchanged.
        while (lon < -180) {
            lon = lon + 360;
        }
        while (lon > 180) {
            lon = lon - 360;
        }
        return new JPoint2DD(lon * Math.PI / 180.0, lat * Math.PI / 180.0);
    }
     /**
     * Converts radians to degrees
     *
     * <p>
     * @param lonlatPoint point in rad, rad
     * @return JPoint2DD point in deg, deg
     */
    public static JPoint2DD getLatLonFromRadians(JPoint2DD lonlatPoint) {

        // x stays longitude and y stays latitude despite the method name; both are scaled by
        // 180/pi with no wrapping.
        double x1 = lonlatPoint.getX();
        double y1 = lonlatPoint.getY() * 180.0 / Math.PI;
        return new JPoint2DD(x1 * 180.0 / Math.PI, y1);
    }
}
