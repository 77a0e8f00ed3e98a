/*
 * An element standing for another one (a link in a folder); getData gives the element referred to.
 */
package oracle.ide.model;

/**
 * A reference to an element.
 */
public interface Reference {
  Element getData();
}
