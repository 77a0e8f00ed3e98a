/*
 * Stand-in for the IDE platform's sequence compare model: finds the changed blocks between two
 * element sequences with a shortest-edit-script diff (common prefix and suffix first, then the
 * greedy O(ND) search), and for a three-way merge diffs each side against the ancestor and groups
 * overlapping changes into blocks, marking a block a conflict when both sides changed it
 * differently.
 */
package oracle.javatools.compare.algorithm.sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.algorithm.BaseCompareModel;

/**
 * Compare model of sequence contributors.
 */
public class SequenceCompareModel extends BaseCompareModel {

  public SequenceCompareModel(CompareType type, SequenceCompareContributor first,
                              SequenceCompareContributor second, SequenceCompareContributor ancestor) {
    super(type, first, second, ancestor, null);
    setDifferences(ancestor == null ? twoWay(first, second) : threeWay(first, second, ancestor));
  }

  /** The changed blocks, in order. */
  public SequenceCompareDifference[] getDifferenceBlocks() {
    CompareDifference[] d = getDifferences();
    SequenceCompareDifference[] blocks = new SequenceCompareDifference[d.length];
    System.arraycopy(d, 0, blocks, 0, d.length);
    return blocks;
  }

  /** A change: a range of a that is replaced by a range of b. */
  static final class Hunk {
    final int aStart, aLength, bStart, bLength;
    final boolean second;

    Hunk(int aStart, int aLength, int bStart, int bLength, boolean second) {
      this.aStart = aStart;
      this.aLength = aLength;
      this.bStart = bStart;
      this.bLength = bLength;
      this.second = second;
    }
  }

  private static SequenceCompareDifference[] twoWay(SequenceCompareContributor first,
                                                    SequenceCompareContributor second) {
    List<Hunk> hunks = diff(first, second, false);
    SequenceCompareDifference[] blocks = new SequenceCompareDifference[hunks.size()];
    for (int i = 0; i < blocks.length; i++) {
      Hunk h = hunks.get(i);
      SequenceCompareDifference d = new SequenceCompareDifference(SequenceCompareDifference.KIND_CHANGE);
      d.setId(i);
      d.setFirstStart(h.aStart);
      d.setFirstLength(h.aLength);
      d.setSecondStart(h.bStart);
      d.setSecondLength(h.bLength);
      blocks[i] = d;
    }
    return blocks;
  }

  private static SequenceCompareDifference[] threeWay(SequenceCompareContributor first,
                                                      SequenceCompareContributor second,
                                                      SequenceCompareContributor ancestor) {
    List<Hunk> hunks = new ArrayList<Hunk>(diff(ancestor, first, false));
    List<Hunk> firstHunks = new ArrayList<Hunk>(hunks);
    List<Hunk> secondHunks = diff(ancestor, second, true);
    hunks.addAll(secondHunks);
    Collections.sort(hunks, (x, y) -> x.aStart != y.aStart ? Integer.compare(x.aStart, y.aStart)
                                                           : Integer.compare(x.aLength, y.aLength));
    List<SequenceCompareDifference> blocks = new ArrayList<SequenceCompareDifference>();
    int i = 0;
    while (i < hunks.size()) {
      List<Hunk> group = new ArrayList<Hunk>();
      Hunk h = hunks.get(i++);
      group.add(h);
      int gStart = h.aStart;
      int gEnd = h.aStart + h.aLength;
      while (i < hunks.size()) {
        Hunk n = hunks.get(i);
        if (n.aStart < gEnd || (n.aStart == gEnd && (n.aLength == 0 || gStart == gEnd))) {
          group.add(n);
          gEnd = Math.max(gEnd, n.aStart + n.aLength);
          i++;
        } else {
          break;
        }
      }
      SequenceCompareDifference d = new SequenceCompareDifference(SequenceCompareDifference.KIND_CHANGE);
      d.setId(blocks.size());
      d.setAncestorStart(gStart);
      d.setAncestorLength(gEnd - gStart);
      int[] f = sideRange(firstHunks, group, gStart, gEnd, false);
      int[] s = sideRange(secondHunks, group, gStart, gEnd, true);
      d.setFirstStart(f[0]);
      d.setFirstLength(f[1]);
      d.setSecondStart(s[0]);
      d.setSecondLength(s[1]);
      boolean one = false, two = false;
      for (Hunk g : group) {
        if (g.second) two = true; else one = true;
      }
      d.setConflict(one && two && !sameElements(first, f[0], f[1], second, s[0], s[1]));
      blocks.add(d);
    }
    return blocks.toArray(new SequenceCompareDifference[0]);
  }

  /** Start and length on one side of the ancestor range [gStart, gEnd). */
  private static int[] sideRange(List<Hunk> sideHunks, List<Hunk> group, int gStart, int gEnd,
                                 boolean second) {
    int deltaBefore = 0;
    int deltaInside = 0;
    for (Hunk h : sideHunks) {
      if (group.contains(h)) {
        deltaInside += h.bLength - h.aLength;
      } else if (h.aStart < gStart) {
        // changes of this side wholly before the group shift its start
        deltaBefore += h.bLength - h.aLength;
      }
    }
    return new int[] { gStart + deltaBefore, gEnd - gStart + deltaInside };
  }

  private static boolean sameElements(SequenceCompareContributor a, int aStart, int aLength,
                                      SequenceCompareContributor b, int bStart, int bLength) {
    if (aLength != bLength) {
      return false;
    }
    for (int k = 0; k < aLength; k++) {
      if (!a.equal(aStart + k, b, bStart + k)) {
        return false;
      }
    }
    return true;
  }

  /** The changes turning a into b, in order. */
  static List<Hunk> diff(SequenceCompareContributor a, SequenceCompareContributor b, boolean second) {
    int n = a.getLength();
    int m = b.getLength();
    int pre = 0;
    while (pre < n && pre < m && a.equal(pre, b, pre)) {
      pre++;
    }
    int suf = 0;
    while (suf < n - pre && suf < m - pre && a.equal(n - 1 - suf, b, m - 1 - suf)) {
      suf++;
    }
    int an = n - pre - suf;
    int bn = m - pre - suf;
    List<Hunk> hunks = new ArrayList<Hunk>();
    if (an == 0 && bn == 0) {
      return hunks;
    }
    if (an == 0 || bn == 0) {
      hunks.add(new Hunk(pre, an, pre, bn, second));
      return hunks;
    }
    // Greedy shortest edit script on the middle part, keeping each round's frontier.
    int max = an + bn;
    int offset = max;
    int[] v = new int[2 * max + 2];
    List<int[]> trace = new ArrayList<int[]>();
    int found = -1;
    for (int d = 0; d <= max && found < 0; d++) {
      trace.add(v.clone());
      for (int k = -d; k <= d; k += 2) {
        int x;
        if (k == -d || (k != d && v[offset + k - 1] < v[offset + k + 1])) {
          x = v[offset + k + 1];
        } else {
          x = v[offset + k - 1] + 1;
        }
        int y = x - k;
        while (x < an && y < bn && a.equal(pre + x, b, pre + y)) {
          x++;
          y++;
        }
        v[offset + k] = x;
        if (x >= an && y >= bn) {
          found = d;
          break;
        }
      }
    }
    // Walk back, collecting matched pairs.
    boolean[] aMatched = new boolean[an];
    int[] bOf = new int[an];
    int x = an, y = bn;
    for (int d = found; d > 0; d--) {
      int[] pv = trace.get(d);
      int k = x - y;
      int prevK;
      if (k == -d || (k != d && pv[offset + k - 1] < pv[offset + k + 1])) {
        prevK = k + 1;
      } else {
        prevK = k - 1;
      }
      int prevX = pv[offset + prevK];
      int prevY = prevX - prevK;
      while (x > prevX && y > prevY) {
        x--;
        y--;
        aMatched[x] = true;
        bOf[x] = y;
      }
      x = prevX;
      y = prevY;
    }
    while (x > 0 && y > 0) {
      x--;
      y--;
      aMatched[x] = true;
      bOf[x] = y;
    }
    // Turn the matched pairs into hunks between them.
    int ai = 0, bi = 0;
    while (ai < an || bi < bn) {
      int as = ai, bs = bi;
      while (ai < an && !aMatched[ai]) {
        ai++;
      }
      int nextB = ai < an ? bOf[ai] : bn;
      bi = nextB;
      if (ai > as || bi > bs) {
        hunks.add(new Hunk(pre + as, ai - as, pre + bs, bi - bs, second));
      }
      if (ai < an) {
        ai++;
        bi++;
      }
    }
    return hunks;
  }
}
