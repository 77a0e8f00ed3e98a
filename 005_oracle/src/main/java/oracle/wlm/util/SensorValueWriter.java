/*
 * Writes the sensor readings of one data class (for example raw per-instance metrics) somewhere
 * they can be studied later; writing can be turned on and off.
 */
package oracle.wlm.util;

/** Writer of sensor readings of one class. */
public interface SensorValueWriter<T>
{
    /** The class of the readings written. */
    Class<T> getDataClass();

    /** Writes one reading (nothing while disabled). */
    void write(T value);

    void enable();

    void disable();

    boolean isEnabled();

    /** Pushes buffered readings out. */
    void flush();
}
