/* Part of the stand-in for the monitoring service's oracle.dms.instrument package (the base its sensors share):
   a named sensor (the noun it hangs on and the metric set deriveMetric chooses are not kept: nothing
   reads them). */
package oracle.dms.instrument;

/** Stand-in: base of the sensors. */
public abstract class Sensor {
    private final String name;
    private final String description;

    Sensor(Noun noun, String name, String description) {
        this.name = name;
        this.description = description;
    }

    /** Chooses the metrics (a bit set); nothing reads the choice here, so it is not kept. */
    public void deriveMetric(int metrics) {
    }

    /** The sensor's name. */
    public String getName() {
        return name;
    }

    /** The sensor's description. */
    public String getDescription() {
        return description;
    }

}
