/*
 * Picks a bin index at random, with each bin's chance proportional to its weight. The constructor
 * turns the weights into a cumulative distribution scaled to end at 1, and seeds a private Random.
 * Each nextInt call maps a uniform value onto that distribution by binary search and counts the
 * hit. getBinFrequencies then reports the share of draws each bin received.
 */
package oracle.hadoop.loader.sampler;

import java.util.Arrays;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class WeightedRandomProb {

  final static Log LOG =
    LogFactory.getLog(WeightedRandomProb.class);

  private Random rand;
  /**
   * Running sums of the clamped weights, scaled so the last entry is 1 when the total is positive;
   * it is nondecreasing, which binarySearch requires.
   */
  private double[] cumProbWeights;
  private final double[] probWeights;
  private double[] binFreq;
  private int totalCounts;

  /**
   * Builds the cumulative distribution from the given probability weights.
   * Negative weights are treated as zero.
   *
   * @param probWeights the weight of each bin
   */
  WeightedRandomProb(double[] probWeights) {
    // The array is kept by reference, so clamping negatives to zero below writes into the caller's
    // array; it must hold at least one element or index 0 throws.
    this.probWeights = probWeights;
    totalCounts = 0;
    binFreq = new double[this.probWeights.length];
    cumProbWeights = new double[this.probWeights.length];

    if (this.probWeights[0] < 0)
      this.probWeights[0] = 0;

    cumProbWeights[0] = this.probWeights[0];
    for (int i=1; i < this.probWeights.length; ++i) {
      if (this.probWeights[i] < 0)
        this.probWeights[i] = 0;

      cumProbWeights[i] = cumProbWeights[i-1] + this.probWeights[i];
    }

    // check if cumulative is greater than zero
    double cpLen = cumProbWeights[cumProbWeights.length - 1];
    // Adjust probabilities to make them sum to 1. We need the probabilities to sum to 1
    //  to be used as random uniform probabilities
    if (cpLen > 0 && !MinimalStats.areEqualDoubles(1, cpLen)) {
      for (int i=0; i < this.probWeights.length; ++i)
        cumProbWeights[i] = cumProbWeights[i] / cpLen;
    }

    // get a random seed
    long seed = SamplerUtils.generateRandomSeed();
    rand = new Random(seed);
    if (LOG.isDebugEnabled())
      LOG.debug("Seed=" + seed);
  }

  int nextInt(double value) {
    int result;
    // search in the cumulative versions
    int searchResult = Arrays.binarySearch( cumProbWeights, value );

    // Example: weights {1,3} give cumulative {0.25,1.0}; value 0.25 hits index 0 exactly, while
    // 0.5 returns -2 and becomes insertion point 1.
    result = searchResult > 0 ? searchResult : 0;
    if (searchResult < 0)
      result = -(searchResult + 1);
    // If all weights are zero, the cumulative entries are all 0, so any positive value gets
    // insertion point length and falls back to bin 0.
    if (result < 0 || result >= binFreq.length) {
      result = 0;
      if (LOG.isDebugEnabled())
        LOG.debug("Search returned negative index, reset to zero");
    }
    binFreq[result]++;
    totalCounts++;
    if (LOG.isDebugEnabled())
      LOG.debug( "Value = " + value + " belongs to searchResult = " + searchResult +
          ", binIndx = " + result + " of prob = " + cumProbWeights[result] );

    return result;
  }

  int nextInt() {
    return nextInt( rand.nextDouble() );
  }

  /**
   * Divides the counts by totalCounts in place and returns the internal array, not a copy.
   */
  double[] getBinFrequencies() {
    if (totalCounts > 0)
      for (int i = 0; i < binFreq.length; i++)
        binFreq[i] = binFreq[i] / totalCounts;
    return binFreq;
  }
}
