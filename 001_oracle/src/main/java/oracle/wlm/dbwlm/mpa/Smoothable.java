/*
 * A value that a smoother can treat as an array of numbers and rebuild from smoothed numbers.
 */
package oracle.wlm.dbwlm.mpa;

/** A smoothable sample. */
public interface Smoothable<T>
{
    /** The sample's numbers, in a fixed order. */
    double[] marshalToArray();

    /** A sample of the same kind built from smoothed values and slopes. */
    T getSmoothedObject(double[] smoothedValues, double[] smoothedSlopes);
}
