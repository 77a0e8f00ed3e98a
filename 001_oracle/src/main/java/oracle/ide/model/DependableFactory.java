/*
 * Turns dependables into hash structures and back: the class name and the URLs of the source
 * and its owner are stored; reading finds the nodes of those URLs through NodeFactory and calls
 * the class's (Element source, Element sourceOwner) constructor.
 */
package oracle.ide.model;

import java.net.URL;

import oracle.javatools.data.HashStructure;

/**
 * Stores dependables.
 */
public final class DependableFactory {
  private static final String CLASS = "class";
  private static final String SOURCE = "sourceURL";
  private static final String OWNER = "ownerURL";

  private DependableFactory() {
  }

  public static HashStructure toHashStructure(Dependable dependable) {
    HashStructure hash = HashStructure.newInstance();
    hash.putString(CLASS, dependable.getClass().getName());
    if (dependable.getSource() instanceof Locatable) {
      hash.putURL(SOURCE, ((Locatable) dependable.getSource()).getURL());
    }
    if (dependable.getSourceOwner() instanceof Locatable) {
      hash.putURL(OWNER, ((Locatable) dependable.getSourceOwner()).getURL());
    }
    return hash;
  }

  /** The dependable stored in hash; null when no class is stored. */
  public static Dependable toDependable(HashStructure hash) throws Exception {
    String className = hash.getString(CLASS);
    if (className == null) {
      return null;
    }
    Class<?> type = Class.forName(className);
    Element source = node(hash.getURL(SOURCE));
    Element owner = node(hash.getURL(OWNER));
    return (Dependable) type.getConstructor(Element.class, Element.class).newInstance(source, owner);
  }

  private static Element node(URL url) throws Exception {
    return url == null ? null : NodeFactory.findOrCreate(url);
  }
}
