/*
 * Agent of one map server: posts map requests (as the xml_request form field) and hands the
 * server's reply, whatever its content type, to the client; non-map and info requests come back
 * as text.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import oracle.spatial.elocation.common.LBSException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Map server agent.
 */
public class MapperAgent extends Agent {

    public MapperAgent(String url) {
        super(url);
    }

    public String getAgentType() {
        return "Mapper";
    }

    public String generateTestRequest() {
        return "<?xml version=\"1.0\" standalone=\"yes\"?><non_map_request><get_data_sources/></non_map_request>";
    }

    public boolean testResponseIsValid(String response) {
        return response != null && response.indexOf("non_map_response") >= 0;
    }

    /** Sends a non-map or info request and returns the reply text. */
    public String process(String request) throws LBSException {
        try {
            return sendRequest(getURL(), request);
        } catch (Exception e) {
            throw new LBSException("error processing map request in MapperAgent", e);
        }
    }

    /** Sends a map request and copies the server's reply (status, type and body) to the client. */
    public void process(HttpServletResponse response, XMLDocument doc, String mapReq) throws LBSException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(getURL()).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("xml_request=" + URLEncoder.encode(mapReq, "UTF-8")).getBytes("UTF-8"));
            }
            int status = conn.getResponseCode();
            response.setStatus(status);
            if (conn.getContentType() != null)
                response.setContentType(conn.getContentType());
            try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in != null)
                    in.transferTo(response.getOutputStream());
            }
        } catch (Exception e) {
            throw new LBSException("error processing map request in MapperAgent", e);
        }
    }
}
