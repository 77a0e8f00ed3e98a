/*
 * Stand-in for the IDE framework's HashStructureAdapter: base of typed views over one nested
 * HashStructure of a PropertyStorage.
 */
package oracle.javatools.data;

/**
 * A view over a HashStructure.
 */
public abstract class HashStructureAdapter {
  protected final HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash) {
    _hash = hash;
  }

  /** The structure under key in the storage's properties, made on first use. */
  protected static HashStructure findOrCreate(PropertyStorage storage, String key) {
    return storage.getProperties().getOrCreateHashStructure(key);
  }

  public HashStructure getHashStructure() {
    return _hash;
  }
}
