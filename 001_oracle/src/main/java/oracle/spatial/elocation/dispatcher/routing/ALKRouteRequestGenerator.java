/*
 * Turns the routes of a RouteRequestOptions into the query parameters of the JSON routing
 * service that ALKRouterAgent calls: "stops" (longitude,latitude pairs joined by semicolons) for
 * both calls, plus for the reports call the report list (mileage, and directions when the route
 * asks for driving directions) and the language when the request names one.
 */
package oracle.spatial.elocation.dispatcher.routing;

import java.util.Properties;

import oracle.spatial.elocation.dispatcher.geocoding.Waypoint;

/**
 * One reports call and one path call per route.
 */
public class ALKRouteRequestGenerator {
    private RouteRequestOptions options;

    public ALKRouteRequestGenerator(RouteRequestOptions options) {
        this.options = options;
    }

    public int getRouteRequestsLength() {
        return options.getRoutes().size();
    }

    /** Parameters of the reports call for route i. */
    public Properties getRouteRequestProperties(int i) {
        RouteRequestOptions.Route r = options.getRoutes().get(i);
        Properties p = getRoutePathProperties(i);
        String reports = "Mileage";
        if ("true".equalsIgnoreCase(r.getProperties().getProperty("return_driving_directions")))
            reports += ",Directions";
        p.setProperty("reports", reports);
        String lang = r.getProperties().getProperty("language");
        if (lang != null && lang.length() > 0)
            p.setProperty("lang", lang);
        return p;
    }

    /** Parameters of the path (geometry) call for route i. */
    public Properties getRoutePathProperties(int i) {
        StringBuffer stops = new StringBuffer();
        for (Waypoint w : options.getRoutes().get(i).getWaypoints()) {
            if (stops.length() > 0)
                stops.append(';');
            String c = w.getCoords();
            stops.append(c == null ? "" : c);
        }
        Properties p = new Properties();
        p.setProperty("stops", stops.toString());
        return p;
    }
}
