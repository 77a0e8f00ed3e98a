/*
 * Holds one import job: the downloaded zip (null when retrieval failed), the import row id used
 * for status and log rows, the tenant, and the name as uploaded, which is used to name the packed
 * log zip.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.File;
import java.math.BigDecimal;

public class ImportFile
  {
    // The original file name
    private String _originalFileName;
    // The zip file
    private File _file;
    private Tenant _tenant;
    private BigDecimal _id;

    public ImportFile (File fname, BigDecimal id, Tenant t, String originalFileName)
    {
      this._file = fname;
      this._id = id;
      this._tenant = t;
      this._originalFileName = originalFileName;
    }

    public File getFile ()
    {
      return _file;
    }

    public BigDecimal getID ()
    {
      return _id;
    }

    public Tenant getTenant ()
    {
      return _tenant;
    }
    
    public String getFileName () {
    	
    	return _originalFileName;
    }

  }
