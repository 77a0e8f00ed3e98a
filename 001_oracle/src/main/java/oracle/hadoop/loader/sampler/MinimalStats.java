/*
 * Keeps running sums of samples and of their squares. From these it gives the mean, the population
 * variance and a 95% two-tailed confidence half-width, and it decides whether that margin is
 * within 5% of the mean. Counts and sums can be merged from another instance or scaled.
 */
package oracle.hadoop.loader.sampler;

class MinimalStats {

  
  private static final double INIT_CI = Double.MAX_VALUE;
  private static final double INIT_VAR = 0;
  private double sumX;
  private double sumSquareX;
  private int numX;

  protected static final double DOUBLE_EPSILON = 1e-6;
  static double INV_CUM_NORMAL_95 = 1.65;
  static double INV_CUM_NORMAL_95_TWO_TAILED = 1.96;

  static final int VAR_MIN_SAMPLES = 10;
  final int varMinSamples;
  
  MinimalStats(){
    this(VAR_MIN_SAMPLES);
  }
  
  MinimalStats(int varMinSamples){
    resetStats();
    this.varMinSamples = varMinSamples;
  }
  
  void update(double newSample){
    sumX += newSample;
    sumSquareX += (newSample * newSample);
    ++numX;
  }
  
  /**
   * Merging adds raw sums, so the combined mean and variance equal those of the pooled samples.
   */
  void update(MinimalStats other){
    this.sumX += other.sumX;
    this.sumSquareX += other.sumSquareX;
    this.numX += other.numX;
  }
  
  /**
   * numX is unchanged, so the mean scales by scaleFactor and the variance by its square.
   */
  void scale(long scaleFactor){
    sumX = (scaleFactor*sumX);
    sumSquareX = (scaleFactor*scaleFactor*sumSquareX);
  }
  
  int getNumSamples(){ return numX; }
  
  double getSum() {return sumX;}

  double getSumSquareX() {return sumSquareX;}

  double getAvg(){
  	if(numX == 0) return 0;
    return (sumX/numX);
  }
  
  /**
   * This is E[X²] minus the square of E[X]. It returns 0 until more than varMinSamples samples
   * exist, which with the default of 10 means until the eleventh sample.
   */
  double getVar(){
  	if(numX <= varMinSamples) return 0;
    
    return ((sumSquareX / (double)numX) - ((sumX / (double)numX) * (sumX / (double)numX)));
  }
  
    //s / sqrt(n)
  double getHalfCI(){
    // With too few samples this returns Double.MAX_VALUE. Because 0.05 times any double stays
    // below that value, confidentAboutStats is then always false.
    if(numX <= varMinSamples) return Double.MAX_VALUE;
    return INV_CUM_NORMAL_95_TWO_TAILED * Math.sqrt(getVar() /((double) numX));
  }
  
  boolean confidentAboutStats(){
    // Example: with a mean of 100 and a half-width of 4, 4 <= 5 holds, so the result is true.
    if(getMarginOfError() <= 0.05 * getAvg())
      return true;
    return false;
  }
  
  void resetStats(){
    this.sumSquareX = INIT_VAR;
    this.sumX = INIT_VAR;
    this.numX = 0;
  }

  double getMarginOfError(){
    return getHalfCI();
  }
  
  static boolean isDoubleZero(double a)
  {
    return areEqualDoubles(a, 0);
  }

  static boolean areEqualDoubles(double a, double b)
  {
    return areEqualDoubles(a, b, DOUBLE_EPSILON);
  }

  static boolean areEqualDoubles(double a, double b, double e)
  {
    return Math.abs(a - b) < e;
  }

}
