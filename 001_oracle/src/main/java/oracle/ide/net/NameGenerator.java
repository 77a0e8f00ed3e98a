/*
 * Source of candidate file names for URLFactory.newUniqueURL.
 */
package oracle.ide.net;

/**
 * Gives a new candidate name on each call.
 */
public interface NameGenerator {
  String nextName();
}
