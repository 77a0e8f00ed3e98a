/*
 * Fetches one map tile's bytes over HTTP from a configured map service. A subclass turns a
 * TileDefinition into a request string, and getTileImageBytes either appends it to the service URL
 * as a query (GET) or writes it as the request body (any other method), then reads the whole
 * response into a byte array. The setters hold the settings that every fetch reads: service URL,
 * HTTP method, connect timeout, and proxy host and port.
 */
package oracle.mapviewer.share.mapcache;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.mapviewer.share.util.LogFactory;

public abstract class MapSourceAdapter {

	public static final int DEFAULT_TIMEOUT = 15 * 1000; // 15 seconds
	private static Logger oLogger = LogFactory.getLogger(LogFactory.LoggerEnum.SHARE);
	private String mapServiceURL = null;
	private Properties props = null;
	/**
	 * Any value other than GET, compared ignoring case, sends the request as a POST body.
	 */
	private String httpMethod = "POST";
	private int timeOut = DEFAULT_TIMEOUT;
	private int proxyPort = 80;
	private String proxyHost = null;
	transient HttpURLConnection mHttp = null;

    
	/**
	 * A null request fails before any connection is opened. Errors from building the URL,
	 * connecting or reading are rethrown wrapped in one Exception with the cause attached.
	 */
	public byte[] getTileImageBytes(TileDefinition thisTileDef) throws Exception {
	    String sRequest = getMapTileRequest(thisTileDef);
	    oLogger.finer(sRequest);
	    if(sRequest == null)
	        throw new Exception("Null map tile request string in map source adapter!");
        // a request starting with "?&?" is returned as is instead of being sent
        if(sRequest.indexOf("?&?") == 0)
            return sRequest.getBytes();
	    Properties oProperties = System.getProperties();
	    Proxy oProxy = null;
	    // A proxy host of NONE, in any case, forces a direct connection past any JVM-wide proxy
	    // settings. A null host falls back to openConnection(), which uses those settings.
	    boolean bNoProxy = "NONE".equalsIgnoreCase(getProxyHost());
        if (getProxyHost() != null && !bNoProxy) {
        	InetSocketAddress oProxyAddress =
				new InetSocketAddress(proxyHost, proxyPort);
        	oProxy = new Proxy(Proxy.Type.HTTP, oProxyAddress);
	    }
	    PrintWriter oPrintWriter = null;
	    BufferedInputStream oBufferedInputStream = null;
	    try {
	    	String sNewMapServiceURL = mapServiceURL;
	    	if("GET".equalsIgnoreCase(this.httpMethod)) {
	    		if(mapServiceURL.indexOf('?') > 0) {
	    			if(!mapServiceURL.endsWith("&")){
	    				sNewMapServiceURL = mapServiceURL+'&'+sRequest;
	    			} else {
	    				sNewMapServiceURL = mapServiceURL+sRequest;
	    			}
	    		} else {
	    			if(mapServiceURL.endsWith("/")) {
	    				String tmpS = mapServiceURL.substring(0, mapServiceURL.length()-1);
		    			sNewMapServiceURL = tmpS+'?'+sRequest;
	    			} else {
		    			sNewMapServiceURL = mapServiceURL+'?'+sRequest;
	    			}
	    		}
	    	}
	    	oLogger.finest("http "+this.httpMethod+": "+sNewMapServiceURL);
	        URL oURL = new URL(sNewMapServiceURL);
	        URLConnection oURLConnection;
	        if(oProxy != null) {
	        	oURLConnection = oURL.openConnection(oProxy);
	        } else {
	        	if(bNoProxy) {
	        		oURLConnection = oURL.openConnection(Proxy.NO_PROXY);	
	        	} else {
	        		oURLConnection = oURL.openConnection();
	        	}
	        }
	        (oURLConnection).setConnectTimeout(timeOut);
        	if("GET".equalsIgnoreCase(this.httpMethod)) {
        		oURLConnection.connect();
        	} else {
		        // The body is encoded with the platform default charset by PrintWriter, and the
		        // writer is closed before getInputStream so the request body is complete.
		        oURLConnection.setDoOutput(true);
		        oPrintWriter = new PrintWriter(oURLConnection.getOutputStream());	
		        oPrintWriter.print(sRequest);	
		        oPrintWriter.flush();
		        oPrintWriter.close();
		        oPrintWriter = null;
	        }
	        oBufferedInputStream = new BufferedInputStream(oURLConnection.getInputStream());
	        byte[] inbuf = toBytes(oBufferedInputStream);
	        oBufferedInputStream.close();
	        oBufferedInputStream = null;
	        return inbuf;
	    } catch (Exception ex) {
	      	throw new Exception("Failed to fetch external map tile.", ex);
	    } finally {
	    	// Runs only when an exception cut the normal path short, because the success paths
	    	// null these references after closing them.
	    	if(oBufferedInputStream != null) {
	    		oBufferedInputStream.close();
	    	    oBufferedInputStream = null;
	    	}
	    	if(oPrintWriter != null) {
	  	    	 oPrintWriter.close();
	  	    	 oPrintWriter = null;
	  	 	}
	    }
	}
	
	public abstract String getMapTileRequest(TileDefinition thisTileDef);
    
    public void setProperties(Properties oProperties) {
        this.props = oProperties;
    }
    
    public Properties getProperties() {
        return this.props;
    }
	
	public void setHTTPMethod(String method){
		this.httpMethod = method;
	}
	
	public String getHTTPMethod(){ 
		return this.httpMethod;
	}
	
	/**
	 * Null or blank hosts are ignored, so once a host is set it can't be cleared through this
	 * method.
	 */
	public void setProxyHost(String host){	
		if(host != null && host.trim().length() > 0)
			this.proxyHost = host;
	}
	
	public String getProxyHost(){
		return this.proxyHost;
	}
	
	/**
	 * A non-numeric or null port is ignored, leaving the current port (80 by default).
	 */
	public void setProxyPort(String port){	
		try {
			this.proxyPort = Integer.parseInt(port);
		} catch (Exception ex) {
		}
	}
	
	public int getProxyPort(){
		return this.proxyPort;
	}
	
	public void setMapServiceURL(String url){	
		this.mapServiceURL = url;
	}
	
	public String getMapServiceURL(){
		return this.mapServiceURL;
	}
	
	public void setConnectionTimeout(int timeOut) {
		this.timeOut = timeOut;
	}
	
	public int getConnectionTimeout() {
		return this.timeOut;
	}
	
	/**
	 * Copies the stream in 2048-byte chunks until read returns -1; an empty response yields an
	 * empty array.
	 */
	private byte[] toBytes(BufferedInputStream g_webserver) throws IOException {
		byte[] g_sysmsg = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int index;
		int bufsize = 2048;
		byte[] buffer = new byte[bufsize];
		while ((index = g_webserver.read(buffer)) > 0)
		{
			bos.write(buffer, 0, index);
		}
        bos.close();
		g_sysmsg = bos.toByteArray();
		return g_sysmsg;
	}

}
