/*
 * Carries one split for the caller: the XCatSplit, its length, its preferred hosts and its Base64
 * opaque form. These are filled either by the full constructor or, field by field, through the
 * setters after the no-argument constructor.
 */
package oracle.hadoop.sql.xcat.hadoop;

import java.util.ArrayList;
import java.util.List;

import oracle.hadoop.sql.xcat.common.XCatSplit;

public class XCatSplitInfo  
{	
	private  long length;
	private  int  numHosts;
    private  String opaqueSplit;
    private  List<String> hosts;
    private  XCatSplit split;

	public XCatSplitInfo() {}
	
	public XCatSplitInfo(XCatSplit split, long length, String[] hosts,String opaqueSplit) 
	{
	  this.split=split;
	  this.length=length;
	  this.opaqueSplit=opaqueSplit;
	  // Hosts are copied into a new list, so later changes to the array are not seen. A null array
	  // leaves hosts null and numHosts 0.
	  if (hosts != null) 
      {
        this.hosts = new ArrayList<String>();
        int len = hosts.length;
        for (int i = 0; i < len; ++i) 
           this.hosts.add(hosts[i]);
        this.numHosts = this.hosts.size();
      }
	}	
	
    public  XCatSplit getSplit() { return this.split; }
    public  long getLength() { return this.length; }
    public  int  getNumHosts() { return this.numHosts; }
    public  List<String> getHosts() {return this.hosts; }
    public  String getOpaqueSplit() { return this.opaqueSplit;}

    public  void setNumHosts( int numHosts) { this.numHosts = numHosts; }
    /**
     * Creates the list on first use; numHosts is not changed here and must be set separately with
     * setNumHosts.
     */
    public  void setHost(String host) { if (this.hosts == null) this.hosts = new ArrayList<String>(); this.hosts.add(host); }
    public void setSplit(XCatSplit split) {  this.split=split; }
    public  void setLength(long length) { this.length = length; }
    public  void setOpaqueSplit(String decodedSplit) { this.opaqueSplit = decodedSplit;}

}
