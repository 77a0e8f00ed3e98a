/*
 * Holds the parsed parameters of a GetFeature or GetFeatureWithLock request: the Query list plus
 * version, service, handle, output format, expiry, feature limit, root attributes, namespaces and
 * lock option. populateGetFeatureAttributes fills the scalar fields from name/value pairs.
 * addQuery builds the list that getQuery and print read.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;

/**
 * This class holds the parameters of GetFeature requests. It
 * includes methods for accessing all of the request parameters and
 * attributes, as well as for specifying them.
 *
 */
public class GetFeatureRequest {
	/**
	 * This logger is used by this class to generate status messages for
	 * debugging.
	 */
	static Logger logger =
            Logger.getLogger("oracle.spatial.wfs.GetFeatureRequest");

	/**
	 * Stays null until the first addQuery, so getQueries returns null for a request without
	 * queries.
	 */
	ArrayList      queries    = null;
	String         outputFormat ;
	int            expiry ;
	/**
	 * -1 until setMaxFeatures is called; expiry has no such marker and reads 0 when unset.
	 */
	int            maxFeatures = -1;

	String version;
	String handle;
	String service;
	ArrayList rootAttrs;
	ArrayList nsList;
	// lock option of a GetFeatureWithLock request
	boolean lockOption = false;
	Hashtable scopedNSList;

	/**
	 * Sets the scoped namespace list
	 * 
	 * @param val Hashtable of scoped namespaces
	 */
	public void setScopedNSList(Hashtable val) {
		scopedNSList = val;
	}

	/**
	 * Obtains the scoped namespace list
	 * 
	 * @return Hashtable of scoped namespaces
	 */
	public Hashtable getScopedNSList() {
		return scopedNSList;
	}
	
	/**
	 * Creates a GetFeatureRequest object
	 */
	public GetFeatureRequest() { }

	/**
	 * Sets the version of the request
	 *
	 * @param val    String representing the version
	 */
	public void setVersion(String val) { version = val; }

	/**
	 * Obtains the version of the request
	 *
	 * @return String representing the version
	 */
	public String getVersion() { return version; }

	/**
	 * Sets the handle of the request
	 *
	 * @param val    Handle
	 */
	public void setHandle(String val) { handle = val; }

	/**
	 * Gets the handle attribute of the request
	 *
	 * @return String handle
	 */
	public String getHandle() { return handle; }

	/**
	 * Sets the service attribute of the request ("WFS")
	 *
	 * @param val    Service
	 */
	public void setService(String val) { service = val; }

	/**
	 * Gets the service attribute of the request ("WFS")
	 *
	 * @return   Service
	 */
	public String getService() { return service; }

  /**
	 * Sets the expiry attribute of the request
	 *
	 * @param val The expiry interval
	 */
  public void setExpiry(String val) {
         // val must be a decimal integer; null or text such as "5m" throws NumberFormatException
         // before the assignment, so expiry keeps its previous value.
         expiry = new Integer(val).intValue();
  }

   /**
   * Gets the expiry attribute of the request
   *
   * @return The expiry interval
   */
  public int getExpiry() { return expiry; }

  /**
   * Sets the format of the result document
   *
   * @param val The output format
   */
  public void setOutputFormat(String val) {
         outputFormat = val;
  }

  /**
   * Gets the format of the result document
   *
   * @return The output format
   */
  public String getOutputFormat() { return outputFormat; }

  /**
   * Sets the maximum number of features
   *
   * @param val string representing the maximum number of features
   */
  public void setMaxFeatures(String val) {
         // Parsed like expiry: "100" sets 100, while non-numeric text throws NumberFormatException
         // and keeps the previous value.
         maxFeatures = new Integer(val).intValue();
  }

  /**
   * Gets the maximum number of features
   *
   * @return The maximum number of features
   */
  public int getMaxFeatures() {
         return maxFeatures;
  }

	/**
	 * Adds a single query to the request
	 *
	 * @param q      Query
	 */
	public void addQuery(Query q) {
		if (queries == null) {
			queries = new ArrayList();
		}
		queries.add(q);
	}

	/**
	 * Gets the array list of queries included in the request
	 *
	 * @return   array list of Query objects
	 */
	public ArrayList getQueries() {
		return queries;
	}

	/**
	 * Gets the query at the specified index position
	 *
	 * @param idx    Index of the Query object in the request (0 for
	 * single query requests)
	 * @return   Query object
	 */
	public Query getQuery(int idx) {
		// Returns null when no query was added and when idx is past the end, e.g. idx 1 with one
		// query; idx must not be negative, since get would then throw.
		if (this.queries == null) {
			return null;
		} else if (queries.size() < (idx + 1)) {
			return null;
		}
		return (Query)queries.get(idx);
	}

	/**
	 * Sets the list of namespaces
	 *
	 * @param al     ArrayList object
	 */
	public void setNSList(ArrayList al) {
		nsList = al;
	}

	/**
	 * Gets the array list of namespaces
	 *
	 * @return      array list of namespaces
	 */
	public ArrayList getNSList() {
		return nsList;
	}

	/**
	 * Sets request's root attributes
	 *
	 * @param al     ArrayList object
	 */
	public void setRootAttrs(ArrayList al) {
		rootAttrs = al;
	}

	/**
	 * Gets the request's root attributes
	 *
	 * @return   array list of root attributes
	 */
	public ArrayList getRootAttrs() {
		return rootAttrs;
	}

	/**
	 * Print all of the request information (version, handle, service,
	 * queries, etc.)
	 */
	public void print( ) {
		logger.finest(" version : "+version);
		logger.finest(" handle  : "+handle);
		logger.finest(" service : "+service);
		logger.finest(" outputFormat : "+outputFormat);
		logger.finest(" maxFeatures : "+maxFeatures);
		// queries must be non-null here, so print works only after at least one addQuery.
		logger.finest(" Num queries : "+queries.size());

		for (int i=0; i < queries.size(); i++) {
			((Query)queries.get(i)).print();
		}
	}

	/**
	 * @param lockOption The lockOption to set.
	 */
	public void setLockOption(boolean lockOption) {
		this.lockOption = lockOption;
	}
	/**
	 * @return Returns the lockOption.
	 */
	public boolean getLockOption() {
		return lockOption;
	}

	/**
	 * Populates the request attributes based on the info obtained from the
	 * parser.
	 *
	 * @param al ArrayList of name/value string pairs
	 * @param gf request to populate
	 */
    static void populateGetFeatureAttributes(ArrayList al,
	 		GetFeatureRequest gf) {
	// Each entry is a two-element array of name and value. Names match case-sensitively, unknown
	// names are ignored, and a repeated name keeps its later value: {"maxFeatures","10"} sets the
	// limit to 10, while "MaxFeatures" is skipped.
	for (int i = 0; i < al.size(); i++) {
	   String[] s = (String[])al.get(i);

	   if (s[0].equals("version")) {
			gf.setVersion(s[1]);
	   }
	   if (s[0].equals("service")) {
			gf.setService(s[1]);
	   }
	   if (s[0].equals("handle")) {
			gf.setHandle(s[1]);
	   }
	   if (s[0].equals("outputFormat")) {
	   	gf.setOutputFormat(s[1]);
	   }
	   if (s[0].equals("maxFeatures")) {
	   	// Numeric attributes go through the parsing setters, so a bad maxFeatures or expiry value
	   	// throws NumberFormatException and the pairs after it are not applied.
	   	gf.setMaxFeatures(s[1]);
	   }
	   if (s[0].equals("expiry")) {
	   	gf.setExpiry(s[1]);
	   }
	  }
   }
   
} // class
