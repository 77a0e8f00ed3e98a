/*
 * What a publisher knows of one path of a feature or record type (a spatial, mandatory, time, number or
 * index path, or the paths of a spatial collection): its paths, the kinds of information given for it
 * (0 plain, 1 with occurrence and separator details, 2 collection), how often it occurs in a document,
 * the array separators of a repeated path (start index, next index, separator path) and the declared
 * types of the path.
 */
package oracle.spatial.ws;

import java.util.ArrayList;

/**
 * A path of a published type.
 */
public class PathInfo
{
  ArrayList<Path> paths = new ArrayList<Path>();
  ArrayList<Integer> pathInfoTypes = new ArrayList<Integer>();
  ArrayList<String> pathTypes = new ArrayList<String>();
  int numOfOccurrences = 1;
  ArrayList pathSepInfo;

  public void addPath(Path path) { paths.add(path); }

  /** The value of the first path, or null when none was added. */
  public String getPathContent()
  {
    return paths.isEmpty() ? null : paths.get(0).getValue();
  }

  /** The value of the i-th path of a collection. */
  public String getCollectionPathContent(int i) { return paths.get(i).getValue(); }

  public int getCollectionPathContentSize() { return paths.size(); }

  public void addPathInfoType(int type) { pathInfoTypes.add(Integer.valueOf(type)); }

  public void setNumOfOccurrences(int n) { numOfOccurrences = n; }

  public int getNumOfOccurrences() { return numOfOccurrences; }

  /** Separators of a repeated path: String[] {start index, next index, separator path} each. */
  public void setPathSepInfo(ArrayList pathSepInfo) { this.pathSepInfo = pathSepInfo; }

  public ArrayList getPathSepInfo() { return pathSepInfo; }

  public void addPathType(String type) { pathTypes.add(type); }

  /** The first declared type of the path, or null. */
  public String getPathType() { return pathTypes.isEmpty() ? null : pathTypes.get(0); }
}
