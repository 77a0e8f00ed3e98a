/*
 * Agent of one yellow-pages (business directory) server: posts yp_request documents and
 * returns the server's reply.
 */
package oracle.spatial.elocation.dispatcher;

import oracle.spatial.elocation.common.LBSException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Yellow-pages server agent.
 */
public class YPAgent extends Agent {

    public YPAgent(String url) {
        super(url);
    }

    public String getAgentType() {
        return "YellowPages";
    }

    public String generateTestRequest() {
        return "<?xml version=\"1.0\" standalone=\"yes\"?><yp_request><get_categories/></yp_request>";
    }

    public boolean testResponseIsValid(String response) {
        return response != null && response.indexOf("yp_response") >= 0;
    }

    /** Sends the request document and returns the reply text. */
    public String process(XMLDocument doc) throws LBSException {
        try {
            return sendRequest(getURL(), RouterAgent.toXMLString(doc));
        } catch (Exception e) {
            throw new LBSException("error processing yellow pages request in YPAgent", e);
        }
    }
}
