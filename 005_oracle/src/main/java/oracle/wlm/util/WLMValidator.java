/*
 * Checks workload-management XML documents against XSD schemas stored on the classpath, and for
 * policy sets it also runs semantic rules. The string entry point unmarshals through
 * WLMSchemaHelper and turns the resulting object into a DOM node. The marshaller entry point asks
 * the JAXB marshaller for the node. Both then call the node validator, which compiles the specific
 * schema with the common schema supplied through an entity resolver and validates the element
 * content. Every failure is logged and rethrown as a WLMValidationException with key Wlmv-8000 and
 * the schema type value as its single argument.
 */
package oracle.wlm.util;

import java.io.InputStream;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.wlm.schemas.policyset.WLMPolicySet;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.util.WLMSchemaHelper.WLMSchemaType;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDException;
import oracle.xml.parser.schema.XSDValidator;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLError;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Main validator class for doing schema validation of QoS Management.
 *  
 */
public class WLMValidator {
    private WLMValidator() {
        // private constructor to prevent instantiation
    }
     
    /**
     * Set of constants.
     */
    public enum WLMValidatorConst {      
        /**
         * Classpath path of the shared schema; the node validator loads it on every call, along
         * with the caller's specific schema.
         */
        BASE_SCHEMA_LOC("oracle/wlm/schemas/wlmcommon/WLM_Common.xsd"),
        /**
         * Name of the logger that each public method creates when its caller passes a null logger.
         */
        DEFAULT_LOGGER_LOC("oracle.wlm.util"),
        /**
         * Base name whose locale variants are the WlmvMsg_xx classes in the resources package.
         */
        MESSAGE_BUNDLE("oracle.wlm.util.resources.WlmvMsg"),
        /**
         * The only error key this class reports; every exception thrown here pairs it with the
         * schema type value, which fills the {0} slot in the bundle text.
         */
        DEFAULT_MESSAGE_KEY("Wlmv-8000");
        
        /**
         * Set once in the constructor and only read through value().
         */
        private String m_WLMValidatorConst;
    
        WLMValidatorConst(String value) {
            m_WLMValidatorConst = value;
        }
        
        public String value() {
            return m_WLMValidatorConst;
        }
    }
    
    /**
     * Utility method for retrieving schema (XSD) files from the classpath.
     * @param location
     * @param schemaDesc
     * @param logger
     * @return stream with the schema data
     */
    private static InputStream getXsdIs(String location, WLMSchemaType schemaDesc, WLMLogger logger) {
        // A missing resource or a refused lookup yields null instead of an exception, so every
        // caller must check for null.
        InputStream is = null;
        try {
            // The lookup uses WLMSchemaHelper's class loader, not the thread context loader, so
            // schemas must be visible to that loader; ClassLoader paths carry no leading slash, as
            // BASE_SCHEMA_LOC shows.
            ClassLoader loader = WLMSchemaHelper.class.getClassLoader();
            is = loader.getResourceAsStream(location);
        } catch (SecurityException se) {
            // Both handlers only log, so the failure reaches the caller as a null stream with no
            // cause attached.
            logger.log(WLMLogLevel.SEVERE, "getXsdIs() failed due to security exception " + se.getMessage() +
                           " for schema type " + schemaDesc.value());
        } catch (IllegalStateException ise) {
            logger.log(WLMLogLevel.SEVERE, "getXsdIs() failed due to illegal state exception " + ise.getMessage() +
                           " for schema type " + schemaDesc.value());            
        }
        return is;
    }
    
    /**
     * Wrapper validate method that calls another method via marshaller 
     * and gets the node on which it performs the validation
     * @param marshalledDocStr
     * @param locSpecific
     * @param logger null logger permissible; the default validator logger is used in that case
     * @param schemaDesc 
     * @throws WLMValidationException 
     */
    public static void validate(String marshalledDocStr, 
                                String locSpecific, 
                                WLMLogger logger,
                                WLMSchemaType schemaDesc) throws WLMValidationException {

        // Each call creates its own fallback logger; nothing is cached between calls.
        if (logger == null) {
            logger = new WLMLoggerImpl(WLMValidatorConst.DEFAULT_LOGGER_LOC.value());
        }

        // Only JAXBException, from toObj or getXMLNode, is caught here; a WLMValidationException
        // from the schema or policy-set checks passes through unchanged.
        try {
            // get the object representation of the incoming doc
            Object obj = WLMSchemaHelper.toObj(schemaDesc, marshalledDocStr);
            
            // An unmarshal that yields no object is reported under the same generic key, so
            // callers cannot tell it apart from a schema error by the key alone.
            if (obj == null) {
                logger.log(WLMLogLevel.SEVERE, "WLMValidator created null obj!!!");
                throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() });
            }
            
            //get the Node representation of the object generated by the wlm unmarshaller
            Node n = WLMSchemaHelper.getXMLNode(schemaDesc, obj);
            // validate the generated Node representation of the doc against appropriate XSD saved in classpath 
            validate(n, locSpecific, schemaDesc, logger);
            //Do additional semantic/rule based validation on the xml doc passed in
            if (schemaDesc == WLMSchemaType.POLICYSET){
                // The rule checks run only after the XSD check passed, because validate(n, ...)
                // throws first; the cast relies on toObj returning a WLMPolicySet for the
                // POLICYSET type.
                WLMPolicySetValidator psValidator = new WLMPolicySetValidator();
                psValidator.validatePolicySet((WLMPolicySet)obj, logger, schemaDesc);
            }

        } catch (JAXBException je) {
            // The log line carries the JAXB message; the exception thrown next carries only the
            // key and the schema type.
            logger.log(WLMLogLevel.SEVERE, "WLMValidator failed to get node " + "from marshaller for schema of type <" + schemaDesc.value() + 
                       "> due to JAXB exception: " + je.getMessage());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() });
        } 
    }

    /**
     * validate method used where a marshalled object is available
     * @param mx marshaller
     * @param xmlObj 
     * @param locSpecific 
     * @param schemaDesc 
     * @param logger
     * @throws WLMValidationException 
     */
    public static void validate(Marshaller mx, Object xmlObj, String locSpecific, WLMSchemaType schemaDesc, WLMLogger logger) throws WLMValidationException {
        // This path does XSD validation only; no policy-set rule checks follow, even for
        // POLICYSET.
        if (logger == null) {
            logger = new WLMLoggerImpl(WLMValidatorConst.DEFAULT_LOGGER_LOC.value());
        }

        Node n = null;
        try {
            // Marshaller.getNode is an optional JAXB operation, so an
            // UnsupportedOperationException is not caught here and reaches the caller as is.
            n = mx.getNode(xmlObj);
        } catch (JAXBException je) {
            logger.log(WLMLogLevel.SEVERE, "validateXMLDoc failed to get node " + "from marshaller for schema of type <" + schemaDesc.value() + 
                       "> due to JAXB exception: " + je.getMessage());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), 
                new Object[]{schemaDesc.value()}, je);
        } 
        // The JAXBException is kept as the cause above, so a node reaches this call only when
        // getNode succeeded.
        validate(n, locSpecific, schemaDesc, logger);
    }

    /**
     * validates a DOM element against the schema found at locSpecific in the classpath
     * @throws WLMValidationException a wrapper for all exceptions thrown in the validation code
     */
    public static void validate(Node n, String locSpecific, WLMSchemaType schemaDesc, WLMLogger logger) throws WLMValidationException {
        // The steps run in a fixed order: build the schema builder, check the node, load both
        // XSDs, compile, create the validator, validate; the first failure logs and throws.
        if (logger == null) {
            logger = new WLMLoggerImpl(WLMValidatorConst.DEFAULT_LOGGER_LOC.value());
        }

        XSDBuilder builder = null;
        try {
            // The builder is created before the node is inspected, so a builder failure is
            // reported even when the node would also be rejected.
            builder = new XSDBuilder();
        } catch (XSDException xsde) {
            logger.log(WLMLogLevel.SEVERE, "WLMValidator failed XSDBuilder() for schema of type " + 
                                               schemaDesc.value() + " due to XSD exception: " + xsde.getMessage());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() }, xsde);
        }
        // Only element nodes pass; a Document must be reduced to its root element first, or the
        // call fails here with the node type in the log.
        if (n.getNodeType() != Node.ELEMENT_NODE) {
            logger.log(WLMLogLevel.SEVERE, "WLMValidator method got unexpected node type: " + n.getNodeType() +
                " for schema of type " + schemaDesc.value());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() });
        }

        // The cast requires the parser's own XMLElement class; a DOM element from another DOM
        // implementation throws ClassCastException, which is not wrapped.
        XMLElement elem = (XMLElement)n;
        XMLSchema schemadoc = null;
        InputStream is = null;
        InputStream isCommon = null;
        try {
            // locSpecific names the schema for this document type and is read with the same class
            // loader as the common schema.
            is = getXsdIs(locSpecific, schemaDesc, logger);
            if (is == null) {
                logger.log(WLMLogLevel.SEVERE, "WLMValidator failed because class loader was unable to find schema of type " + 
                    schemaDesc.value());
                throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() });
            }
            // The common schema is looked up even when the specific schema never refers to it; a
            // missing common file fails the call with WLM_COMMON as the reported type.
            isCommon = getXsdIs(WLMValidatorConst.BASE_SCHEMA_LOC.value(), WLMSchemaType.WLM_COMMON, logger);
            if (isCommon == null) {
                logger.log(WLMLogLevel.SEVERE, "WLMValidator failed because class loader was unable to find schema of type " + 
                    WLMSchemaType.WLM_COMMON.value());
                throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), 
                    new Object[] { WLMSchemaType.WLM_COMMON.value() });
            }
            //The common schema is supplied to the builder through the entity resolver.
            builder.setEntityResolver(new AnalysisEntityResolver(isCommon));
            // The entity resolver must be set before build, because references to the common
            // schema are resolved while the specific schema compiles.
            schemadoc = builder.build(is, null);
        } catch (XSDException xsde) {
            // Compile errors in either schema arrive here as XSDException and keep it as the
            // cause.
            logger.log(WLMLogLevel.SEVERE, "WLMValidator failed for schema type " + 
                                               schemaDesc.value() + " due to XSD exception: " + xsde.getMessage());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() }, xsde);
        } finally {
            for (InputStream s : new InputStream[] { is, isCommon }) {
                if (s != null) {
                    try {
                        // A failed close only logs a warning; validation continues with the compiled
                        // schema.
                        s.close();
                    } catch (Throwable t) {
                        logger.log(WLMLogLevel.WARNING, "WLMValidator.validate() unable to close input stream generated " + 
                            "by class loader: ", t);
                    }
                }
            }
        }
        // Guards against a builder that returns no schema without throwing.
        if (schemadoc == null) {
            logger.log(WLMLogLevel.SEVERE, "WLMValidator failed: null schema doc produced from " +
                "XML schema builder for schema of type " + schemaDesc.value());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() });
        }
        XSDValidator validator = null;
        try {
            // A new validator is built per call; no compiled schema or validator is reused across
            // calls.
            validator = new XSDValidator();
        } catch (XSDException xsde) {
            logger.log(WLMLogLevel.SEVERE, "WLMValidator.validate() failed construction " + "of XSDValidator for schema of type " + schemaDesc.value() + 
                                               " due to XSD exception: " + xsde.getMessage());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() }, xsde);
        }
        // err collects the messages that the validation of the element content records.
        XMLError err = new XMLError();
        // The compiled schema is bound as the validator's fixed schema, so the element is checked
        // against it and not against any schema the document itself names.
        validator.setXMLProperty("fixedSchema", schemadoc);

        try {
            validator.setError(err);
            // Content errors are recorded in err and surface as XMLParseException, handled below.
            elem.validateContent(validator, false);
            // The first error index is only logged at FINEST; -1 means no error was recorded, and
            // flushErrors then empties the collected messages.
            int index = err.getFirstError();
            logger.log(WLMLogLevel.FINEST, "WLMValidator returned from validateContent(), index is " + index + 
                ", where an index of -1 indicates a valid document.");
            err.flushErrors();
        } catch (XMLParseException pe) {
            // Every collected message is prefixed with BREAK_LINE; with messages A and B the
            // details become BREAK_LINE + A + BREAK_LINE + B.
            int numMessages = err.getNumMessages();
            StringBuilder st = new StringBuilder();
            for (int i = 0; i < numMessages; i++) {
                st.append(WLMPolicySetValidator.BREAK_LINE);
                st.append(err.getMessage(i));
            }
            //The errors are concatenated to be shown in user facing error message
            String details = st.toString();    
            // The full per-error details go only to this log line and to the parse exception kept
            // as the cause, not into the exception's message arguments.
            logger.log(WLMLogLevel.SEVERE, new StringBuilder().append("XSD validation of schema of type ")
                                                                                                                                                                                                           .append(schemaDesc.value())
                                                                                                                                                                                                           .append(" failed ")
                                                                                                                                                                                                           .append("due to XML parse exception(s):")
                                                                                                                                                                                                           .append(details)
                                                                                                                                                                                                           .toString());
            // The key is logged in upper case, so Wlmv-8000 appears as WLMV-8000, the code form
            // that starts the bundle messages.
            logger.log(WLMLogLevel.SEVERE, new StringBuilder().append("XSD validation of schema of type ")
                                                                                                                                                                                                           .append(schemaDesc.value())
                                                                                                                                                                                                           .append(" failed; ")
                                                                                                                                                                                                           .append("resource bundle key is ")
                                                                                                                                                                                                           .append(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value()
                                                                                                                                                                                                                                                                                                                                                                       .toUpperCase())
                                                                                                                                                                                                           .toString());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() }, pe);
        }
        catch (SAXException saxe) {
            // A SAX failure during validation keeps its cause; its message is appended to the log
            // text with no separator after the words "SAX exception".
            logger.log(WLMLogLevel.SEVERE, new StringBuilder().append("XSD validation of schema of type ")
                                                                                                                                                                                                           .append(schemaDesc.value())
                                                                                                                                                                                                           .append(" failed ")
                                                                                                                                                                                                           .append("due to SAX exception")
                                                                                                                                                                                                           .append(saxe.getMessage())
                                                                                                                                                                                                           .toString());
            throw new WLMValidationException(WLMValidatorConst.DEFAULT_MESSAGE_KEY.value(), new Object[] { schemaDesc.value() }, saxe);
        }
    }

    /**
     * Deprecated variant; the given java.util.logging logger is ignored and
     * the default validator logger is used instead.
     * @param marshalledDocStr
     * @param locSpecific
     * @param schemaDesc
     * @param logger 
     * @throws WLMValidationException
     */
    @Deprecated
    public static void validate(String marshalledDocStr, String locSpecific, WLMSchemaType schemaDesc, Logger logger)
            throws WLMValidationException {
        // The call moves the schema type to its position in the newer overload and passes a null
        // logger, which triggers the default logger there.
        validate(marshalledDocStr, locSpecific, null, schemaDesc);
    }

}
