/*
 * Smooths a series of samples one sample at a time.
 */
package oracle.wlm.dbwlm.mpa;

/** A smoother of samples. */
public interface ArraySmoother<T>
{
    /** Adds a sample and returns the smoothed sample. */
    T smooth(T sample);
}
