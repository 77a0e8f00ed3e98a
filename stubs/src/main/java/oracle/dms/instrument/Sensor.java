/* Part of the stand-in for the monitoring service's oracle.dms.instrument package (the base its sensors share):
   a named sensor on a noun, whose metric set is chosen by deriveMetric. */
package oracle.dms.instrument;

/** Stand-in: base of the sensors. */
public abstract class Sensor {
    private final Noun noun;
    private final String name;
    private final String description;
    private int metrics;

    Sensor(Noun noun, String name, String description) {
        this.noun = noun;
        this.name = name;
        this.description = description;
    }

    /** Chooses the metrics kept (a bit set). */
    public void deriveMetric(int metrics) {
        this.metrics = metrics;
    }

    /** The sensor's name. */
    public String getName() {
        return name;
    }

    /** The sensor's description. */
    public String getDescription() {
        return description;
    }

    /** The noun the sensor hangs on. */
    public Noun getNoun() {
        return noun;
    }
}
