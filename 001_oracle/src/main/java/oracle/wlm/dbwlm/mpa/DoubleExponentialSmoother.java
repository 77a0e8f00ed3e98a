/*
 * Smooths each position of a fixed-length numeric sample independently with double exponential
 * smoothing, keeping a level array and a trend array between calls. Callers feed samples one at a
 * time through smooth(); the Smoothable turns itself into an array of doubles and builds the
 * result from the two arrays. A three-state machine moves from seeding the level, to seeding the
 * trend, to the full update. Any NaN sends it back to seeding.
 */
package oracle.wlm.dbwlm.mpa;

import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

/**
 * Performs Holt–Winters double exponential smoothing in a full-sample manner (i.e., all data points in
 * the sample are updated based on the current sample).
 *
 * Initialization of the smoother is performed by building on just two samples. The first sample is used as
 * s0 and the second sample as s1. The trend b0 = s1 - s0.
 *
 * As more value is given to the smoothing coefficient a, more value is given to the more recent samples.
 *
 * @param <T> Smoothable object that uses this smoother.
 */
public class DoubleExponentialSmoother<T extends Smoothable<T>> implements ArraySmoother<T> {

    /**
     * State of the smoother internally (which samples it is processing).
     */
    private enum SmootherState {

        /** The first sample is input. */
        FIRST_SAMPLE,

        /** The second sample is input. */
        SECOND_SAMPLE,

        /** Third to N samples are input. */
        RUNNING
    };

    /** Smoothed values for the sample used internally by the smoother. */
    private double[] m_smoothedValues;

    /** Smoothed slopes of the moving averages of the sample values. */
    private double[] m_smoothedSlopes;

    /** TRUE if the smoother should be reset on the next iteration, FALSE otherwise. */
    private boolean m_reset = true;

    /** Smoothing coefficient of the exponentially weighted moving average (aka level). Between 0 and 1. */
    private final double m_alpha;

    /** Smoothing coefficient of the exponentially weighted slope (aka trend). Between 0 and 1. */
    private final double m_gamma;

    /** Number of values to smooth in the sample (same as length of the above arrays). */
    private final int m_numberOfValues;

    /** Current smoother state. */
    private SmootherState m_state;

    /**
     * Instantiates a new Double Exponential Smoother.
     *
     * @param alpha Smoothing coefficient of the exponentially weighted moving average (aka level). Between 0 and 1.
     * @param gamma Smoothing coefficient of the exponentially weighted slope (aka trend). Between 0 and 1.
     * @param numberOfValues Number of values to smooth in the sample.
     */
    public DoubleExponentialSmoother(double alpha, double gamma, int numberOfValues) {
        m_alpha = alpha;
        m_gamma = gamma;
        m_numberOfValues = numberOfValues;
        // These arrays are replaced on the first smooth() call because m_reset starts true.
        m_smoothedValues = new double[numberOfValues];
        m_smoothedSlopes = new double[numberOfValues];
        m_state = SmootherState.FIRST_SAMPLE;
    }

    /* (non-Javadoc)
     * @see oracle.wlm.dbwlm.mpa.ArraySmoother#smooth(oracle.wlm.dbwlm.mpa.Smoothable)
     */
    public T smooth(T sample) {
        // Get the array of doubles representing the sample.
        double[] sampleValues = sample.marshalToArray();

        // Every sample must marshal to exactly numberOfValues doubles; a mismatch throws before
        // any state changes.
        if (sampleValues.length != m_numberOfValues) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        // If the smoother has been reset, create new data arrays.
        if (m_reset) {
            // A reset flagged by the previous call takes effect here, after that call already
            // returned its values, so no stale level or slope carries into the new seed.
            m_smoothedValues = new double[m_numberOfValues];
            m_smoothedSlopes = new double[m_numberOfValues];
            m_reset = false;
        }

        for (int i = 0; i < m_numberOfValues; i++) {
            if (m_state == SmootherState.FIRST_SAMPLE) {
                // s0 (best estimate of level)
                m_smoothedValues[i] = sampleValues[i];

                // b0 (slope from s0 to s1) = unknown because s1 is not known yet
                m_smoothedSlopes[i] = Double.NaN;

                // If s0 is bogus, reset
                if (Double.isNaN(m_smoothedValues[i])) {
                    // A NaN value at any one position resets the whole sample, not just that
                    // position; the NaN slope set just above never triggers a reset.
                    m_reset = true;
                }
            } else if (m_state == SmootherState.SECOND_SAMPLE) {
                // x1 - x0
                m_smoothedSlopes[i] = (sampleValues[i] - m_smoothedValues[i]);
                // The trend seed is the raw difference x1 - s0, while the level is blended; for
                // example with alpha 0.5, s0 = 10 and x1 = 14 give slope 4 and level 0.5*14 +
                // 0.5*10 = 12.
                m_smoothedValues[i] = (m_alpha * sampleValues[i]) + ((1.0 - m_alpha) * m_smoothedValues[i]);

                // If bogus, reset
                if (Double.isNaN(m_smoothedValues[i]) || Double.isNaN(m_smoothedSlopes[i])) {
                    m_reset = true;
                }
            } else {
                // s(t) smoothed estimate of level = (alpha * y(t)) + ((1 - alpha) * (s(t-1) + b(t-1))
                double smoothedValue = (m_alpha * sampleValues[i]) + ((1.0 - m_alpha) * (m_smoothedValues[i] + m_smoothedSlopes[i]));

                // b(t) estimate of trend (slope) = (gamma * (s(t) - s(t-1)) + ((1 - gamma) * b(t-1)
                double slope = (m_gamma * (smoothedValue - m_smoothedValues[i])) + ((1.0 - m_gamma) * m_smoothedSlopes[i]);

                // Store
                m_smoothedValues[i] = smoothedValue;
                // Continuing that example with gamma 0.5 and x2 = 20: level = 0.5*20 + 0.5*(12+4)
                // = 18 and slope = 0.5*(18-12) + 0.5*4 = 5.
                m_smoothedSlopes[i] = slope;

                // If bogus, reset
                if (Double.isNaN(m_smoothedValues[i]) || Double.isNaN(m_smoothedSlopes[i])) {
                    m_reset = true;
                }
            }
        }

        // If we need to reset at the end of the current iteration, reset the smoothing algorithm.
        if (m_reset) {
            // After a reset the next sample is taken as a new s0; without one, RUNNING stays
            // RUNNING.
            m_state = SmootherState.FIRST_SAMPLE;
        } else {
            // Move to next algorithm state.
            if (m_state == SmootherState.FIRST_SAMPLE) {
                m_state = SmootherState.SECOND_SAMPLE;
            } else if (m_state == SmootherState.SECOND_SAMPLE) {
                m_state = SmootherState.RUNNING;
            }
        }

        // The live arrays are passed, and later calls overwrite them in place until a reset
        // allocates new ones.
        return sample.getSmoothedObject(m_smoothedValues, m_smoothedSlopes);
    }
}
