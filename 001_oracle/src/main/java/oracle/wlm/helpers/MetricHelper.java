/*
 * Compares a summary value with its target as a signed ratio. A measure-only type always scores 1
 * and an infinite value scores -1. The PoType overload only reads the measure-only flag.
 */
package oracle.wlm.helpers;

import oracle.wlm.rulefacts.PoType;

public class MetricHelper {
	/**
	 * Implementation of PSM (point of service measure) formula.
	 */
	public static double calculatePSM(PoType ptype, double summaryTarget,
			double summaryVal) {
		if (ptype.getMeasureOnly()) {
			return calculatePSM(true, summaryTarget, summaryVal);
		} else {
			return calculatePSM(false, summaryTarget, summaryVal);
		}
	}

	// Assert that target is not NaN nor Inf.
	public static double calculatePSM(boolean izMeasureOnly,
			double summaryTarget, double summaryVal) {
		// These checks run only when assertions are enabled; otherwise a NaN or infinite target
		// reaches the arithmetic below.
		assert (Double.isNaN(summaryTarget) == false) : "calulatePSM : target may not be NaN";
		assert (Double.isInfinite(summaryTarget) == false) : "calulatePSM : target may not be Infinite";
		
		// Measure-only is always healthy.
		if (izMeasureOnly) {
			return 1;
		}
	
		if (Double.isInfinite(summaryVal)) {
			return -1;
		}
		
		// At or under target the gap is divided by the target; over target it is divided by the
		// value. With target 10, a value of 5 gives 0.5 and a value of 20 gives -0.5.
		if (summaryVal <= summaryTarget) {
			return (summaryTarget - summaryVal) / summaryTarget;
		} else {
			return (summaryTarget - summaryVal) / summaryVal;
		}
	}
}
