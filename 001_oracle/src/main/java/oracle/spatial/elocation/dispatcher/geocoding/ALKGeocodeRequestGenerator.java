/*
 * Turns the addresses of a geocode request into the query parameters of the JSON geocoding
 * service that ALKGeocoderAgent calls: street, city, state, postcode, country, or coords
 * ("longitude,latitude") for a reverse geocode. An unformatted address line
 * "street, city, state [postcode]" is split at its commas.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import java.util.Properties;

/**
 * One parameter set per address of a GeocodeRequestOptions.
 */
public class ALKGeocodeRequestGenerator {
    private GeocodeRequestOptions options;

    public ALKGeocodeRequestGenerator(GeocodeRequestOptions options) {
        this.options = options;
    }

    /** Number of geocode calls, one per address. */
    public int getGeocodeLength() {
        return options.getAddressCount();
    }

    /** The request id of address i. */
    public String getId(int i) {
        return options.getId(i);
    }

    /**
     * The query parameters for address i; parts the address lacks are left out.
     */
    public Properties getGeocodeRequestProperties(int i) {
        Properties a = options.getAddress(i);
        Properties p = new Properties();
        String lon = a.getProperty("longitude");
        String lat = a.getProperty("latitude");
        if (lon != null && lat != null)
            p.setProperty("coords", lon + "," + lat);
        String line = a.getProperty("address_line");
        if (line != null) {
            String[] parts = line.split(",");
            if (parts.length > 0)
                put(p, "street", parts[0]);
            if (parts.length > 1)
                put(p, "city", parts[1]);
            if (parts.length > 2) {
                String last = parts[parts.length - 1].trim();
                int sp = last.lastIndexOf(' ');
                if (sp > 0) {
                    put(p, "state", last.substring(0, sp));
                    put(p, "postcode", last.substring(sp + 1));
                } else
                    put(p, "state", last);
            }
        }
        put(p, "street", a.getProperty("street"));
        put(p, "city", first(a, "builtup_area", "settlement", "municipality", "city"));
        put(p, "state", first(a, "order1_area", "region", "state"));
        put(p, "postcode", first(a, "postal_code", "zip"));
        put(p, "country", a.getProperty("country"));
        return p;
    }

    private static String first(Properties a, String... keys) {
        for (String k : keys)
            if (a.getProperty(k) != null)
                return a.getProperty(k);
        return null;
    }

    private static void put(Properties p, String key, String value) {
        if (value != null && value.trim().length() > 0)
            p.setProperty(key, value.trim());
    }
}
