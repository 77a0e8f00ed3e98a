/*
 * The location dispatcher's servlet: at start it builds the Dispatcher from the configuration
 * file named by the init parameter config_file (relative to WEB-INF, default
 * config/dispatchercfg.xml); each GET or POST hands the xml_request parameter to the dispatcher,
 * answering in XML, or in JavaScript object notation when format=JSON (wrapped in the callback
 * function when callback is a plain function name). Dispatcher and JanitorThread reach the
 * running servlet through the static field server.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Servlet in front of the Dispatcher.
 */
public class DispatcherServlet extends HttpServlet {
    private static Logger log = Logger.getLogger(DispatcherServlet.class.getName());

    /** The running servlet. */
    public static DispatcherServlet server;

    private Dispatcher dispatcher;

    @Override
    public void init() throws ServletException {
        server = this;
        String root = getServletContext().getRealPath("/");
        String cfg = getInitParameter("config_file");
        if (cfg == null)
            cfg = "config/dispatchercfg.xml";
        File f = new File(cfg);
        if (!f.isAbsolute())
            f = new File(new File(root, "WEB-INF"), cfg);
        try {
            dispatcher = new Dispatcher(f.getPath(), root);
        } catch (LBSException e) {
            throw new ServletException("cannot start the dispatcher from " + f, e);
        }
    }

    @Override
    public void destroy() {
        if (dispatcher != null)
            dispatcher.destroy();
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setCharacterEncoding("UTF-8");
        String xmlreq = request.getParameter("xml_request");
        String callback = request.getParameter("callback");
        int format = "JSON".equalsIgnoreCase(request.getParameter("format")) ? 1 : 0;
        if (xmlreq == null) {
            reportError(response, "missing parameter xml_request", null, null);
            return;
        }
        try {
            dispatcher.process(response, xmlreq, parse(xmlreq), callback, format,
                               !"false".equalsIgnoreCase(request.getParameter("return_geometry")));
        } catch (Exception e) {
            log.error(e);
            reportError(response, e.getMessage(), e, xmlreq);
        }
    }

    /** The text parsed into a document. */
    public XMLDocument parse(String xml) throws LBSException {
        try {
            DOMParser p = XMLUtil.newParser();
            p.parse(new StringReader(xml));
            return p.getDocument();
        } catch (Exception e) {
            throw new LBSException(10, "cannot parse xml request", e);
        }
    }

    /** Writes the result, wrapped as callback(result) when the callback is a plain function name. */
    public void sendResponse(HttpServletResponse response, String result, String callback) throws IOException {
        PrintWriter w = response.getWriter();
        if (callback != null && callback.matches("[A-Za-z_$][\\w$.]*"))
            w.write(callback + "(" + result + ")");
        else
            w.write(result == null ? "" : result);
        w.flush();
    }

    /** Answers with an error document naming the message and the request it concerns. */
    public void reportError(HttpServletResponse response, String msg, Exception e, String request) throws IOException {
        if (!response.isCommitted()) {
            response.resetBuffer();
            response.setContentType("text/xml; charset=UTF-8");
        }
        String code = e instanceof LBSException ? String.valueOf(((LBSException) e).getErrorCode()) : "10";
        sendResponse(response, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><error code=\"" + code + "\" message=\"" +
                     escape(msg) + "\"" + (request == null ? "" : " request=\"" + escape(request) + "\"") + "/>", null);
    }

    /** The text with &amp;, ", &lt; and &gt; escaped for an XML attribute value; "" for null. */
    public static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
