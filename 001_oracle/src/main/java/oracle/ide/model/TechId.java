/*
 * Identifies a technology a project can use (such as "Java" or "Database") by its key, with the
 * technologies it depends on.
 */
package oracle.ide.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A technology of the technology registry.
 */
public final class TechId {
  private final String _key;
  private final Set<TechId> _dependencies = new LinkedHashSet<TechId>();

  public TechId(String key, TechId... dependencies) {
    _key = key;
    for (TechId t : dependencies) {
      _dependencies.add(t);
    }
  }

  public String getKey() {
    return _key;
  }

  /** The technologies this one needs directly. */
  public Set getDependencies() {
    return Collections.unmodifiableSet(_dependencies);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TechId && _key.equals(((TechId) o)._key);
  }

  @Override
  public int hashCode() {
    return _key.hashCode();
  }

  @Override
  public String toString() {
    return _key;
  }
}
