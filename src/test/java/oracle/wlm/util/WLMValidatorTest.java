/*
 * Tests of the workload-management document validator against the class-path schemas.
 */
package oracle.wlm.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.wlm.util.WLMSchemaHelper.WLMSchemaLocation;
import oracle.wlm.util.WLMSchemaHelper.WLMSchemaType;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class WLMValidatorTest
{
    private static Element status(String complete, String poolName, String size)
    {
        XMLDocument doc = new XMLDocument();
        Element root = doc.createElementNS(null, "WLMSystemStatus");
        if (complete != null) root.setAttributeNS(null, "complete", complete);
        doc.appendChild(root);
        Element pool = doc.createElementNS(null, "ServerPool");
        if (poolName != null) pool.setAttributeNS(null, "name", poolName);
        if (size != null) pool.setAttributeNS(null, "size", size);
        Element err = doc.createElementNS(null, "Error");
        Element cause = doc.createElementNS(null, "Cause");
        cause.setTextContent("pool below its minimum");
        err.appendChild(cause);
        pool.appendChild(err);
        root.appendChild(pool);
        return root;
    }

    @Test
    void validStatusDocumentPasses() throws Exception
    {
        WLMValidator.validate(status("true", "pool1", "2"), WLMSchemaLocation.STATUS.value(), WLMSchemaType.STATUS, null);
    }

    @Test
    void invalidDocumentsAreRefused()
    {
        assertThrows(WLMValidationException.class, () -> WLMValidator.validate(
            status(null, "pool1", "2"), WLMSchemaLocation.STATUS.value(), WLMSchemaType.STATUS, null));
        assertThrows(WLMValidationException.class, () -> WLMValidator.validate(
            status("true", null, "2"), WLMSchemaLocation.STATUS.value(), WLMSchemaType.STATUS, null));
        assertThrows(WLMValidationException.class, () -> WLMValidator.validate(
            status("true", "pool1", "-1"), WLMSchemaLocation.STATUS.value(), WLMSchemaType.STATUS, null));
    }

    @Test
    void missingSchemaIsRefused()
    {
        assertThrows(WLMValidationException.class, () -> WLMValidator.validate(
            status("true", "pool1", "2"), "oracle/wlm/schemas/none.xsd", WLMSchemaType.STATUS, null));
    }
}
