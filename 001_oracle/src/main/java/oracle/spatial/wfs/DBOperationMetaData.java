/*
 * Carries the details of one database write in a feature transaction: the feature type's namespace
 * and name, the operation kind, a selection criteria string with its bind parameters, and lists of
 * keys and cache rows touched by a delete. It is a plain holder that callers fill and read. The
 * list fields stay null until they are set, or for bind parameters until the first add.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.cache.CacheItem;

public class DBOperationMetaData {
        static Logger logger = Logger.getLogger("oracle.spatial.wfs.DBOperationMetaData"); 

        /**
         * Operation codes for opType; the field starts at 0, which matches none of them until
         * setOpType is called.
         */
        public static final int INSERT = 1;
        public static final int UPDATE = 2;
        public static final int DELETE = 3;	
	
	String ftNsUrl = null;
	String ftName = null;
	int opType;
	
	ArrayList toBeDeletedKeys = null;
	
	String selectCriteria = null;
	ArrayList bindParams = null;

	ArrayList deleteCacheRows = null;

	public void setFeatureTypeNameNS(String fTNsUrl) {
		ftNsUrl = fTNsUrl;
	}
		
	public String getFeatureTypeNameNS() {
		return ftNsUrl;
	}
		
	public void setFeatureTypeName(String fTName) {
		ftName = fTName;
	}
		
	public String getFeatureTypeName() {
		return ftName;
	}
		
	public void setOpType(int oType) {
		opType = oType;
	}
		
	public int getOpType() {
		return opType;
	}
		
	public void setSelectCriteria(String sCriteria) {
		selectCriteria = sCriteria;
	}
		
	public String getSelectCriteria() {
		return selectCriteria;
	}
		
	/**
	 * Creates the list on first use and then appends, so repeated calls keep parameters in call
	 * order.
	 */
	public void addBindParams(CacheItem bParams) {
		if(bindParams == null) {
			bindParams = new ArrayList();
		}
		bindParams.add(bParams);
	}

	public ArrayList getBindParams() {
		return bindParams;
	}

	public void setBindParams(ArrayList bParams) {
		bindParams = bParams;
	}

	public void setDeleteCacheRows(ArrayList dCR) {
		deleteCacheRows = dCR;
	}

	public ArrayList getDeleteCacheRows() {
		return deleteCacheRows;
	}
			
	public ArrayList getToBeDeletedKeys() {
		return toBeDeletedKeys;
	}
	
	public void setToBeDeletedKeys(ArrayList tbdk) {
		toBeDeletedKeys = tbdk;
	}

}
