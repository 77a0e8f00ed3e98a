/*
 * Holds a set of technology ids in which adding one also adds the dependencies the registry
 * reports for it, and removing one then repeatedly prunes any technology whose needed dependencies
 * are all gone. Copying and equality work on the set's contents. Keys are turned into ids through
 * the registry, and unknown keys are skipped.
 */
package oracle.ide.model;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class TechnologyScope implements Copyable {

  /**
   * A Set of TechId objects. A Set avoids incorrectly having multiple
   * TechId objects representing the same value. This also provides fast
   * lookup by value.
   */
  private final Set _technologySet = new HashSet();

  /**
   * Default constructor.
   */
  public TechnologyScope() {
  }

  /**
   * Copy constructor.
   */
  public TechnologyScope(TechnologyScope copyMe) {
    this();

    // A null source leaves the new scope empty rather than throwing.
    if (copyMe != null)
      copyMe.copyToImpl(this);
  }

  /**
   * Add a technology to this scope. Additionally, all corresponding
   * dependent technologies are added.
   *
   * @param techId the technology
   * @return <code>true</code> if the addition changed the scope (i.e.,
   *   if techId is not already in the technology scope, and is not
   *   implied in the scope), <code>false</code> if the scope is unchanged
   */
  public boolean add(TechId techId) {
    // The registry's dependencies are added before the technology itself. Adding an id that is
    // already present, together with all its dependencies, returns false and leaves the set
    // unchanged.
    TechId[] dependencies = TechnologyRegistry.getInstance()
                                              .getDependenciesFor(techId);
    // Add all the dependencies

    boolean dependenciesAdded = false;

    // The explicit id is added in the return expression before dependenciesAdded is tested, so the
    // || cannot short-circuit past that add.
    for (int i = 0; i < dependencies.length; i++) {
      TechId t = dependencies[i];

      // Set.add returns false for an element already present. For example, adding A with
      // dependencies B and C when B is already present sets the flag because of C.
      if (_technologySet.add(t))
        dependenciesAdded = true;
    }

    // Add the explicitly specified technology

    return _technologySet.add(techId) || dependenciesAdded;
  }

  /**
   * Remove a technology from this scope. Dependent technologies are also
   * removed, if doing so would not result in dangling technologies.
   * 
   * @param techId the technology to remove
   * @return true if anything was removed, false if nothing was removed
   */
  public boolean remove(TechId techId) {
    // Only the named id is removed directly. When it was absent, no pruning runs and false is
    // returned.
    boolean result = _technologySet.remove(techId);
   
    // Ensure we don't have any "orphaned" technologies, i.e., technologies
    // which no longer have any of their needed-to-select technologies in
    // the TechnologyScope. If we have none of a technology's needed-to-select
    // technologies remaining in the TechnologyScope, then remove that
    // technology from the TechnologyScope (by iterating over all the
    // technologies in the TechnologyScope until we make it through such an
    // iteration without removing anything).

    if (result) {
      // Each pass either removes at least one technology or ends the loop, so there are at most as
      // many passes as elements. For example, if A needs B and C needs only A, removing B prunes A
      // on the first pass and C on the second.
      while (pruneOrphanedTechnologies()) {}
    }
    
    // Technologies pruned in the loop do not affect the result; it only reports whether techId
    // itself was present.
    return result;
  }
  
  /**
   * Removes all of the technologies from this scope.
   */
  public void clear() {
    _technologySet.clear();
  }
  
  /**
   * Check to see if a technology is part of this scope
   *
   * @param techId the technology to check
   * @return <code>true</code> if <code>techId</code> is in this scope
   *         <code>false</code> if <code>techId</code> is not in this scope
   */
  public boolean contains(TechId techId)
  {
      return _technologySet.contains(techId);
  }

  /**
   * Return an indication of whether or not any technologies are part of this
   * scope.
   *
   * @return true if no technologies are in this scope, false if one or more
   *   technologies are in this scope
   */
  public boolean isEmpty() {
    return _technologySet.isEmpty();
  }
  
  /**
   * Returns the list of technologies defined in this scope
   */
  public TechId[] toArray() {
    // The typed array keeps the result a TechId[] rather than an Object[].
    return (TechId[])_technologySet.toArray(new TechId[_technologySet.size()]);
  }

  /**
   * Get the string keys for the technologies in this TechnologyScope.
   *
   * @return the technology keys
   */
  public String[] getTechnologyKeys() {
    // Keys come out in the set's iteration order, which a HashSet does not fix.
    String[] ret = new String[_technologySet.size()];
    int idx = 0;
    
    for (Iterator i = _technologySet.iterator(); i.hasNext(); ) {
      TechId techId = (TechId)i.next();
      ret[idx++] = techId.getKey();
    }

    return ret;
  }

  /**
   * Set the technologies for this TechnologyScope using their keys.
   *
   * @param keys the technology keys
   */
  public void setTechnologyKeys(String[] keys) {
    // Existing contents are kept, because this only adds. Each key also pulls in its dependencies,
    // and keys the registry cannot resolve are skipped.
    for (int i = 0; i < keys.length; i++)
      add(keys[i]);
  }
  
  ////////////////////////////////////////////////////////////////////////////
  // OVERRIDE METHODS (Object)
  /// ///////////////////////////////////////////////////////////////////////

  @Override
  public boolean equals(Object object) {
    // Requires exactly the same runtime class and then compares only the technology sets.
    return
      object != null                  &&
      object.getClass() == getClass() &&
      equalsImpl((TechnologyScope)object);
  }

  @Override
  public int hashCode() {
    return _technologySet.hashCode();
  }

  ////////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION METHODS (Copyable)
  /// ///////////////////////////////////////////////////////////////////////

  @Override
  public Object copyTo(Object object) {
    // A non-null target must be a TechnologyScope, or the cast throws. Its previous contents are
    // replaced, not merged.
    TechnologyScope copy = (object != null) ? ((TechnologyScope)object) :
                                               new TechnologyScope();
    copyToImpl(copy);

    return copy;
  }

  ////////////////////////////////////////////////////////////////////////////
  // HELPER METHODS
  /// ///////////////////////////////////////////////////////////////////////

  protected final boolean equalsImpl(TechnologyScope other) {
    return ModelUtil.areEqual(_technologySet, other._technologySet);
  }

  protected final void copyToImpl(TechnologyScope object) {
    // Copies the elements into the target's own set, so later changes to either scope do not
    // affect the other.
    object.setTechnologySet(_technologySet);
  }

  /**
   * Remove any technology from the TechnologyScope which doesn't have
   * at least one of its needed-to-select dependencies still included in
   * the TechnologyScope. An example of this would be a technology which
   * names Web Technology as a needed-to-select dependency but which does
   * not itself have Web Technology in the TechnologyScope.
   */
  private boolean pruneOrphanedTechnologies() {
    // True if any technology was removed in this single pass over the set.
    boolean ret = false;
    
iterate:
    for (Iterator i = _technologySet.iterator(); i.hasNext(); ) {
      TechId nextTechId = (TechId)i.next();
      // A technology with an empty dependency set is never pruned. The check uses the id's own
      // getDependencies, not the registry lookup used by add.
      Set deps = nextTechId.getDependencies();
      
      if (deps.isEmpty())
        continue;
      
      TechId[] dependencies = (TechId[])
                              deps.toArray(new TechId[deps.size()]);

      // Check each one
      
      for (int j = 0; j < dependencies.length; j++) {
        TechId dependency = dependencies[j];

        // Finding even one needed dependency still present keeps the technology, and the labelled
        // continue moves on to the next one.
        if (_technologySet.contains(dependency))
          continue iterate;
      }
      
      // No more of this object's dependencies remain, so remove it
      
      i.remove();
      // Removing through the iterator avoids a ConcurrentModificationException while the pass is
      // still iterating.
      ret = true;
    }

    return ret;
  }
  
  /**
   * Used in copyTo(Object). Sets the contents of the set directly.
   */
  private void setTechnologySet(Set technologySet) {
    // Clearing first makes this a replacement of the contents rather than a merge.
    _technologySet.clear();
    _technologySet.addAll(technologySet);
  }
  
  private void add(String key) {
    TechnologyRegistry registry = TechnologyRegistry.getInstance();
    TechId techId = registry.getTechId(key);
    
    // An unresolved key gives a null id and is ignored silently.
    if (techId != null)
      add(techId);
  }
}
