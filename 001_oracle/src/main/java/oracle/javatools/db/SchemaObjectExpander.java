/*
 * Completes new objects found in a set of differences before they are applied (such as objects
 * made from a template).
 */
package oracle.javatools.db;

import oracle.javatools.db.diff.Difference;

/**
 * Completes new objects of a difference.
 */
public interface SchemaObjectExpander {
  void expand(Difference difference);
}
