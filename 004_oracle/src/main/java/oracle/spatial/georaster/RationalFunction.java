/*
 * The rational functions of the functional fitting model: row = p/q and column = r/s of the
 * normalized ground coordinates. The direct transform evaluates them; the inverse transforms find
 * the ground (x, y) of a cell by Newton's method with numerical derivatives, starting from the
 * origin.
 */
package oracle.spatial.georaster;

/**
 * Ground to cell and back, in normalized coordinates.
 */
public class RationalFunction {
  private final Polynomial p, q, r, s;
  private static final int MAX_ITERATIONS = 100;
  private static final double EPS = 1e-12;

  public RationalFunction(Polynomial rowNumerator, Polynomial rowDenominator,
                          Polynomial colNumerator, Polynomial colDenominator) {
    p = rowNumerator;
    q = rowDenominator;
    r = colNumerator;
    s = colDenominator;
  }

  private double row(double x, double y, double z) { return p.evaluate(x, y, z) / q.evaluate(x, y, z); }
  private double col(double x, double y, double z) { return r.evaluate(x, y, z) / s.evaluate(x, y, z); }

  /** in = (x, y[, z]); out = (row, column). */
  public void directTransform2D(double[] in, double[] out) {
    double z = in.length > 2 ? in[2] : 0;
    out[0] = row(in[0], in[1], z);
    out[1] = col(in[0], in[1], z);
  }

  /** in = (row, column); out = (x, y) at height 0. The third argument is the finite difference step scale. */
  public void inverseTransform2D(double[] in, double[] out, double h) {
    solve(in, out, 0, h);
  }

  /** in = (row, column); out = (x, y) at height z. */
  public void inverseTransform3D(double[] in, double[] out, double z, double h) {
    solve(in, out, z, h);
  }

  private void solve(double[] in, double[] out, double z, double h) {
    double x = 0, y = 0;
    double d = Math.max(1e-9, Math.abs(h) * 1e-6);
    for (int it = 0; it < MAX_ITERATIONS; it++) {
      double fr = row(x, y, z) - in[0], fc = col(x, y, z) - in[1];
      if (Math.abs(fr) < EPS && Math.abs(fc) < EPS)
        break;
      double a = (row(x + d, y, z) - row(x - d, y, z)) / (2 * d);
      double b = (row(x, y + d, z) - row(x, y - d, z)) / (2 * d);
      double c = (col(x + d, y, z) - col(x - d, y, z)) / (2 * d);
      double e = (col(x, y + d, z) - col(x, y - d, z)) / (2 * d);
      double det = a * e - b * c;
      if (det == 0)
        break;
      x -= (e * fr - b * fc) / det;
      y -= (a * fc - c * fr) / det;
    }
    out[0] = x;
    out[1] = y;
  }
}
