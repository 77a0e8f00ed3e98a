/*
 * Base class for agents that each wrap one remote server URL and talk to it by HTTP form post.
 * sendRequest does the sending for every agent: it posts an XML payload as the xml_request form
 * field, adds any optional fields, and returns the trimmed response body. isAlive runs the
 * subclass's test request through sendRequest on its own thread and waits no longer than the
 * timeout. It then judges the reply with the subclass's testResponseIsValid. getServerStatus
 * stores that outcome in the status field and reports it.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

import oracle.spatial.elocation.util.Logger;

import java.util.Base64;

public abstract class Agent {
    private static Logger log = Logger.getLogger(Agent.class.getName());
    public final static int STATUS_INUSE = 0;
    public final static int STATUS_IDLE = 1;
    public final static int STATUS_DEAD = 2;
    /**
     * Default wait, in milliseconds, that isAlive allows the test request before it counts the
     * server as not alive.
     */
    public final static int TIMEOUT = 10000;
    private int timeout = TIMEOUT;
    /** Send modes: 0 posts the XML payload as the xml_request form field; 1 sends the properties as a GET query. */
    public final static int SEND_POST = 0;
    public final static int SEND_GET = 1;
    protected String url;
    protected String token;
    private String username;
    private String password;
    private ProxyInformation proxyInfo;
    private int status = STATUS_IDLE; 

    public Agent(String url) {
        this.url = url;
    }

    /**
     * An agent for a server that takes credentials or an authorization token, reached through
     * an optional proxy.
     */
    public Agent(String url, String username, String password, String token, ProxyInformation proxyInfo) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.token = token;
        this.proxyInfo = proxyInfo;
    }

    public ProxyInformation getProxyInformation() {
        return proxyInfo;
    }

    /** How sendRequest sends this agent's requests: SEND_POST unless a subclass says otherwise. */
    public int getSendMode() {
        return SEND_POST;
    }

    /** Parameters sent with the test request; none unless a subclass gives some. */
    public Properties generateTestProperties() {
        return null;
    }

    /**
     * ConnectThread posts the returned text as the test request, and testResponseIsValid alone
     * decides whether the reply proves the server alive.
     */
    public abstract String generateTestRequest();

    public abstract boolean testResponseIsValid(String response);

    public abstract String getAgentType();

    public void markAlive() {
        status = STATUS_IDLE;
    }

    public void markDead() {
        status = STATUS_DEAD;
    }

    public int getStatus() {
        return status;
    }

    public String getURL() {
        return this.url;
    }

    /**
     * Value in milliseconds, handed to Thread.join. A value of 0 makes isAlive wait with no limit.
     * A negative value makes join throw, and isAlive reports that as not alive.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getServerStatus() {
        boolean alive = isAlive();
        if (alive) {
            status = STATUS_IDLE;
        }
        else {
            status = STATUS_DEAD;
        }
        return "<status component_type=\"" + getAgentType() + "\" url=\"" + DispatcherServlet.escape(url) + "\" alive=\"" + alive + "\" />";
    }

    /**
     * These overloads post straight to serviceUrl with no proxy and no proxy credentials.
     */
    public static String sendRequest(String serviceUrl, String data, Properties options) throws Exception {
        return sendRequest(serviceUrl, null, 0, null, null, data, options);
    }

    public static String sendRequest(String serviceUrl, String data) throws Exception {
        return sendRequest(serviceUrl, null, 0, null, null, data, null);
    }

    public boolean isCountrySupported(String countryCode) {
        return true;
    }

    /**
     * data must not be null. IOExceptions raised while connecting, writing or reading are logged
     * and then rethrown to the caller.
     */
    public static String sendRequest(String serviceUrl, String proxyName, int proxyPort, String proxyUser,
                              String proxyPasswd, String data, Properties options) throws Exception {
        URL url = null;
        DataInputStream inputStream = null;
        DataOutputStream outputStream = null;
        URLConnection conn = null;

        log.debug("Sending request to URL: " + serviceUrl + ", with the following data: " +
                data + ", Properties: " + options + ", Proxy Host: " + proxyName);

        try {
            if (proxyName == null) {
                url = new URL(serviceUrl);
            } else {
                // With a proxy, the whole service URL becomes the file part of an http URL on the
                // proxy host and port. The request line therefore carries the absolute target
                // address.
                url = new URL("http", proxyName, proxyPort, serviceUrl);
            }
            conn = url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            if (proxyUser != null) {
                String auth = proxyUser + ":" + proxyPasswd;
                // The user:password pair is turned into bytes with the platform default charset,
                // Base64-encoded and sent with the Basic scheme.
                conn.setRequestProperty("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes()));                
            }

            outputStream = new DataOutputStream(conn.getOutputStream());

            // strip an existing xml_request= prefix before encoding the payload
            if (data.startsWith("xml_request="))
            data = data.substring(12);
            // "xml_request=" is 12 characters long, so a payload with or without that prefix ends
            // up posted with exactly one. If encoding fails, the error is only logged and the raw
            // text is sent.
            try {
                data = URLEncoder.encode(data, "UTF-8");
            } catch (Exception e ) { log.error(e); }

            StringBuffer params = new StringBuffer("xml_request="+data);
            
            if (options != null) {
                // propertyNames also lists default properties. Names are appended as given and
                // only values are URL-encoded; for example {format=JSON} yields
                // xml_request=<encoded xml>&format=JSON.
                Enumeration keys = options.propertyNames();
                while (keys.hasMoreElements()) {
                    params.append("&");
                    String key = (String) keys.nextElement();
                    params.append(key);
                    params.append("=");
                    params.append(URLEncoder.encode(options.getProperty(key), "UTF-8"));
                }
            }
            // writeBytes writes only the low eight bits of each char. The URL-encoded parts are
            // plain ASCII, so they pass through unchanged.
            outputStream.writeBytes(params.toString());            
            outputStream.flush();
            outputStream.close();
            outputStream = null;

        } catch (IOException e) {
            log.error(e);
            throw e;
        }

        int byteData = 0;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(4096);
        byte[] buf = new byte[100];
        String encoding = null;
        try {
            // The body is read in 100-byte chunks until read returns -1 at end of stream.
            inputStream = new DataInputStream(conn.getInputStream());

            while ((byteData = inputStream.read(buf, 0, buf.length)) > 0) {
                byteOut.write(buf, 0, byteData);
            }

        } catch (EOFException e) {
            // An EOFException is only logged, so whatever bytes were read before it are still
            // decoded and returned.
            log.error(e);
        } catch (IOException e) {
            log.error(e);
            throw e;
        } finally {
            if (inputStream != null) inputStream.close();
        }
        encoding = charsetOf(conn);
        // The body is decoded with the declared charset (UTF-8 when none is given) and trimmed of
        // leading and trailing whitespace before it is returned.
        String result = new String(byteOut.toByteArray(), encoding).trim();
        log.debug("Response received: " + result);
        return result;
    }

    /** The charset named by the reply's Content-Type, UTF-8 when it names none. */
    private static String charsetOf(URLConnection conn) {
        String contentType = conn.getContentType() == null ? "" : conn.getContentType().toUpperCase();
        int index = contentType.indexOf("CHARSET=");
        return (index > 0 && contentType.length() > index + "CHARSET=".length()) ?
          contentType.substring(index + "CHARSET=".length()).split(";")[0].replace("\"", "").trim() : "UTF-8"; // default
    }

    /**
     * Sends a request through the given proxy (none when null) in the given mode. SEND_GET sends
     * options as the query string of a GET and ignores data; SEND_POST posts data as for
     * sendRequest(String, String, int, String, String, String, Properties).
     */
    public static String sendRequest(String serviceUrl, ProxyInformation proxy, String data,
                                     Properties options, int mode) throws Exception {
        String proxyName = proxy == null ? null : proxy.getHost();
        int proxyPort = proxy == null ? 0 : proxy.getPort();
        String proxyUser = proxy == null ? null : proxy.getUser();
        String proxyPasswd = proxy == null ? null : proxy.getPassword();
        if (mode != SEND_GET)
            return sendRequest(serviceUrl, proxyName, proxyPort, proxyUser, proxyPasswd, data == null ? "" : data, options);
        StringBuffer query = new StringBuffer(serviceUrl);
        if (options != null) {
            char sep = serviceUrl.indexOf('?') < 0 ? '?' : '&';
            Enumeration keys = options.propertyNames();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                query.append(sep).append(URLEncoder.encode(key, "UTF-8")).append('=')
                     .append(URLEncoder.encode(options.getProperty(key), "UTF-8"));
                sep = '&';
            }
        }
        log.debug("Sending GET request: " + query);
        URL url = proxyName == null ? new URL(query.toString()) : new URL("http", proxyName, proxyPort, query.toString());
        URLConnection conn = url.openConnection();
        conn.setUseCaches(false);
        if (proxyUser != null) {
            String auth = proxyUser + ":" + proxyPasswd;
            conn.setRequestProperty("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes()));
        }
        try (java.io.InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), charsetOf(conn)).trim();
        }
    }

    public boolean isAlive() {
        // The probe runs on its own thread so that a slow server costs at most the timeout. If the
        // thread has not finished by then, success is still false, so this returns false while the
        // thread keeps running.
        ConnectThread thread = new ConnectThread(url);
        thread.start();
        try {
            thread.join(timeout);
        } catch (Exception e) { return false;}
        return thread.isSuccessful();
    }

    /**
     * An inner class, so run calls the enclosing agent's generateTestRequest and
     * testResponseIsValid. run writes success and ex, and they are read after join.
     */
    public class ConnectThread extends Thread {
        boolean success = false;
        Exception ex = null;
        String url = null;

        public ConnectThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            success = false;
            String response = null;
            try {
                response = sendRequest(url, getProxyInformation(), generateTestRequest(), generateTestProperties(), getSendMode());
                if (testResponseIsValid(response)) success = true;
                else {
                  log.error("Invalid response from server: "+url+", Contents: "+response);
                  success = false;
                }
            } catch (Exception e) {
                this.ex = e;
                log.error(e);
                success = false;
            }
        }

        public boolean isSuccessful() { return success;}

        public Exception getException() { return ex;}

    }
}
