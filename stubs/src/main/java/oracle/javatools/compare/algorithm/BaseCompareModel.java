/*
 * Stand-in for the IDE platform's base compare model: contributors and differences held as given;
 * the counts are worked out from the differences.
 */
package oracle.javatools.compare.algorithm;

import java.util.EnumMap;
import java.util.Map;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;

/**
 * A compare model over given differences.
 */
public class BaseCompareModel implements CompareModel {
  private final CompareType _type;
  private final Map<ContributorKind, CompareContributor> _contributors =
    new EnumMap<ContributorKind, CompareContributor>(ContributorKind.class);
  private CompareDifference[] _differences;

  public BaseCompareModel(CompareType type, CompareContributor first, CompareContributor second,
                          CompareContributor ancestor, CompareDifference[] differences) {
    _type = type;
    _contributors.put(ContributorKind.FIRST, first);
    _contributors.put(ContributorKind.SECOND, second);
    if (ancestor != null) {
      _contributors.put(ContributorKind.ANCESTOR, ancestor);
    }
    _differences = differences == null ? new CompareDifference[0] : differences;
  }

  /** A model with the same type and contributors over other differences. */
  public BaseCompareModel(CompareModel model, CompareDifference[] differences) {
    this(model.getType(), model.getContributor(ContributorKind.FIRST),
         model.getContributor(ContributorKind.SECOND), model.getContributor(ContributorKind.ANCESTOR),
         differences);
  }

  public CompareType getType() {
    return _type;
  }

  public CompareContributor getContributor(ContributorKind kind) {
    return _contributors.get(kind);
  }

  public CompareDifference[] getDifferences() {
    return _differences;
  }

  protected void setDifferences(CompareDifference[] differences) {
    _differences = differences;
  }

  public int getDifferenceCount() {
    return _differences.length;
  }

  public int getConflictCount() {
    int n = 0;
    for (CompareDifference d : _differences) {
      if (d.isConflict()) {
        n++;
      }
    }
    return n;
  }

  public int getResolvedCount() {
    int n = 0;
    for (CompareDifference d : _differences) {
      if (d.isConflict() && d.isResolved()) {
        n++;
      }
    }
    return n;
  }
}
