/*
 * A dependency of a project: the element depended on (another project, a library), the element
 * owning it, and the dependencies it brings along. DependableFactory stores it by class and URLs;
 * a class of it has a public constructor taking (Element source, Element sourceOwner).
 */
package oracle.ide.model;

import java.util.Iterator;

/**
 * A dependency.
 */
public interface Dependable {
  Element getSource();

  Element getSourceOwner();

  /** The dependables this one depends on in turn. */
  Iterator getDependencies();
}
