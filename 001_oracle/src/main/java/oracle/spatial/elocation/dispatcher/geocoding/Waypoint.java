/*
 * One stop of a route request: the id of its input_location and either its position
 * (longitude/latitude attributes) or its address parts (the attributes of its address form).
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import java.util.Properties;

/**
 * A route stop.
 */
public class Waypoint {
    private Object id;
    private Properties address;

    public Waypoint(Object id, Properties address) {
        this.id = id;
        this.address = address;
    }

    /** The id of the location in the request. */
    public Object getId() {
        return id;
    }

    /** "longitude,latitude", or null when the stop is given by address only. */
    public String getCoords() {
        String lon = address.getProperty("longitude");
        String lat = address.getProperty("latitude");
        return (lon == null || lat == null) ? null : lon + "," + lat;
    }
}
