/*
 * Stand-in for the IDE framework's PropertyStorage: an object (a project, a workspace) keeping
 * its settings in a HashStructure.
 */
package oracle.javatools.data;

/**
 * Something holding properties.
 */
public interface PropertyStorage {
  HashStructure getProperties();
}
