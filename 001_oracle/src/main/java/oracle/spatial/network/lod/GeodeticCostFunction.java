/*
 * Estimates the distance in metres between two longitude/latitude points given in degrees. It uses
 * the great-circle arc on a sphere, computed with the spherical law of cosines; X is longitude and
 * Y is latitude.
 */
package oracle.spatial.network.lod;

/**
 * A heuristic cost function using long/lat coordinates of a pair
 * of nodes. The distance between the pair of coordinates is measured
 * along the arc of the great-circle. Earth is assumed as a sphere 
 * whose radius is 6371200m.
 */ 

public class GeodeticCostFunction extends Abstract2DGeomCostFunction
    implements HeuristicCostFunction, XMLConfigurable
{
    private static final double EARTH_RADIUS = 6371200d;
    private static final double PI = 3.14159265358979323846d;

    public GeodeticCostFunction()
    {
        super();
    }

    public GeodeticCostFunction(int fromX, int fromY, int toX, int toY)
    {
        super(fromX, fromY, toX, toY);
    }

    protected double getHeuristicCost(double fromX, double fromY, double toX, double toY)
    {
        double rLat1 = fromY * (PI / 180);
        double rLat2 = toY * (PI / 180);
        // Rounding can push the cosine slightly past ±1, where acos returns NaN, so it is clamped
        // first. Example: two points on the equator one degree apart give cos(1°), an arc of about
        // 0.01745 rad, or about 111198 m.
        double cos = Math.sin(rLat1) * Math.sin(rLat2)
                  + Math.cos(rLat1) * Math.cos(rLat2) * Math.cos(toX * (PI / 180) - fromX * (PI / 180));
        if (cos > 1d)
        {
            cos = 1d;
        }
        else if (cos < -1d)
        {
            cos = -1d;
        }
        return EARTH_RADIUS * Math.acos(cos);
    }
}
