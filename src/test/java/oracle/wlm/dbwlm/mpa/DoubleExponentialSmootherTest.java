/*
 * Tests of the memory-pressure smoother: first and second samples, the running formula, a reset
 * after a missing reading, and the sample size check.
 */
package oracle.wlm.dbwlm.mpa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

import org.junit.jupiter.api.Test;

/**
 * Uses a sample type with one value per reading and both weights at 0.5, so every level and trend
 * can be worked by hand.
 */
class DoubleExponentialSmootherTest
{
    /** A sample of free-memory readings. */
    static final class Sample implements Smoothable<Sample>
    {
        final double[] values;
        final double[] slopes;

        Sample(double... values) { this(values, null); }

        Sample(double[] values, double[] slopes) { this.values = values; this.slopes = slopes; }

        /**
         * Returns the stored array itself, so the smoother reads the values exactly as given.
         */
        public double[] marshalToArray() { return values; }

        /**
         * Clones both arrays so the returned sample shares no array with the smoother.
         */
        public Sample getSmoothedObject(double[] v, double[] s) { return new Sample(v.clone(), s.clone()); }
    }

    @Test
    void smoothsLevelAndTrend()
    {
        // The last argument is the expected sample size. It must match the length that
        // marshalToArray returns.
        DoubleExponentialSmoother<Sample> sm = new DoubleExponentialSmoother<>(0.5, 0.5, 1);
        Sample first = sm.smooth(new Sample(100));
        assertEquals(100, first.values[0]);
        // The first reading has no trend yet, so its slope is NaN and its level is the reading
        // itself, 100.
        assertTrue(Double.isNaN(first.slopes[0]));
        // Second reading: the level is 0.5*80 + 0.5*100 = 90, and the trend is the raw step 80 -
        // 100 = -20.
        Sample second = sm.smooth(new Sample(80));
        assertArrayEquals(new double[] {90}, second.values);
        assertArrayEquals(new double[] {-20}, second.slopes);
        Sample third = sm.smooth(new Sample(60));
        // level 0.5*60 + 0.5*(90-20) = 65, trend 0.5*(65-90) + 0.5*(-20) = -22.5
        assertArrayEquals(new double[] {65}, third.values);
        assertArrayEquals(new double[] {-22.5}, third.slopes);
    }

    @Test
    void missingReadingRestartsTheSeries()
    {
        DoubleExponentialSmoother<Sample> sm = new DoubleExponentialSmoother<>(0.5, 0.5, 1);
        sm.smooth(new Sample(100));
        // A NaN reading breaks the series. The next reading starts over as a first sample, with
        // level 40 and a NaN slope.
        sm.smooth(new Sample(Double.NaN));
        Sample restarted = sm.smooth(new Sample(40));
        assertEquals(40, restarted.values[0]);
        assertTrue(Double.isNaN(restarted.slopes[0]));
    }

    @Test
    void sampleOfTheWrongSizeIsAnInternalError()
    {
        // With a size of 2 configured, a one-value sample must throw the unchecked internal error.
        DoubleExponentialSmoother<Sample> sm = new DoubleExponentialSmoother<>(0.5, 0.5, 2);
        assertThrows(WLMUncheckedInternalErrorException.class, () -> sm.smooth(new Sample(1)));
    }
}
