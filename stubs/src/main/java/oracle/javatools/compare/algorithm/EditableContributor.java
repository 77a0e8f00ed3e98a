/*
 * Stand-in for the IDE platform's editable compare contributor: a side the user may change.
 */
package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;

/**
 * A compare side that can be edited.
 */
public interface EditableContributor extends CompareContributor {
  boolean isEditable();

  /** True once the contents changed. */
  boolean isModified();
}
