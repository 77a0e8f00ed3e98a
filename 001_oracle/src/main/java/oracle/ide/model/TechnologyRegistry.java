/*
 * The technologies known to the IDE, by key; for a technology it gives every technology it needs,
 * directly or through others.
 */
package oracle.ide.model;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry of TechIds.
 */
public final class TechnologyRegistry {
  private static final TechnologyRegistry INSTANCE = new TechnologyRegistry();
  private final Map<String, TechId> _techs = new LinkedHashMap<String, TechId>();

  public static TechnologyRegistry getInstance() {
    return INSTANCE;
  }

  public synchronized void register(TechId techId) {
    _techs.put(techId.getKey(), techId);
  }

  /** The registered technology of that key, or null. */
  public synchronized TechId getTechId(String key) {
    return _techs.get(key);
  }

  /** All technologies the given one needs, directly or indirectly. */
  public TechId[] getDependenciesFor(TechId techId) {
    Set<TechId> all = new LinkedHashSet<TechId>();
    Deque<TechId> todo = new ArrayDeque<TechId>();
    todo.add(techId);
    while (!todo.isEmpty()) {
      for (Object d : todo.poll().getDependencies()) {
        if (all.add((TechId) d)) {
          todo.add((TechId) d);
        }
      }
    }
    all.remove(techId);
    return all.toArray(new TechId[0]);
  }
}
