/*
 * Tests of the workload-management document validator against the class-path schemas.
 */
package oracle.wlm.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.wlm.util.WLMSchemaHelper.WLMSchemaLocation;
import oracle.wlm.util.WLMSchemaHelper.WLMSchemaType;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class WLMValidatorTest
{
    /**
     * Creates an element with no namespace, sets its text unless text is null, and appends it to
     * parent. It returns the element so callers can nest children in it.
     */
    private static Element add(XMLDocument doc, Element parent, String name, String text)
    {
        Element e = doc.createElementNS(null, name);
        if (text != null) e.setTextContent(text);
        parent.appendChild(e);
        return e;
    }

    /** A status document; a null value leaves its element out. */
    private static Element status(String enabled, String poolName, String minSize)
    {
        // Each call builds a separate document. Only the three arguments vary, so each refused
        // case differs from the valid one in a single value.
        XMLDocument doc = new XMLDocument();
        Element root = doc.createElementNS(null, "WLMSystemStatus");
        doc.appendChild(root);
        // Leaving Enabled out is one of the refused cases.
        if (enabled != null) add(doc, root, "Enabled", enabled);
        add(doc, root, "DeployType", "LOCAL");
        Element sup = add(doc, root, "Supported", null);
        add(doc, sup, "MinVersion", "1");
        add(doc, sup, "MaxVersion", "2");
        add(doc, root, "CurPolicy", "n/a");
        Element sys = add(doc, root, "CurSysStructure", null);
        add(doc, sys, "Name", "c1");
        Element cl = add(doc, sys, "CRSCluster", null);
        add(doc, cl, "Name", "c1");
        Element pool = add(doc, cl, "KnownSvrPool", null);
        // A known pool without a Name is refused.
        if (poolName != null) add(doc, pool, "Name", poolName);
        // MinSize 2 passes and -1 is refused, while MaxSize is -1 in every document.
        add(doc, pool, "MinSize", minSize);
        add(doc, pool, "MaxSize", "-1");
        add(doc, pool, "CurSize", "2");
        add(doc, pool, "Importance", "0");
        add(doc, pool, "WLMManaged", "true");
        add(doc, pool, "WLMCompliant", "false");
        // The violation holds a Cause with a message id and one numeric parameter.
        Element cause = add(doc, add(doc, pool, "Violation", null), "Cause", null);
        add(doc, cause, "MsgID", "pool_below_min");
        add(doc, cause, "NumParm", "1");
        return root;
    }

    @Test
    void validStatusDocumentPasses() throws Exception
    {
        // Passes as long as validate throws no exception.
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
        // A schema path that does not resolve is reported as WLMValidationException, not as some
        // other exception.
        assertThrows(WLMValidationException.class, () -> WLMValidator.validate(
            status("true", "pool1", "2"), "oracle/wlm/schemas/none.xsd", WLMSchemaType.STATUS, null));
    }

    /** A reading of one CSV column. */
    static class Reading
    {
        /**
         * The only column, so after the header each line of the file holds a single id.
         */
        @CsvWriter.Column(name = "id", position = 1)
        final String id;

        Reading(String id) { this.id = id; }
    }

    @Test
    void csvWriterReleasesItsFileWhenDisabledAndReopensItWhenEnabled() throws Exception
    {
        File dir = Files.createTempDirectory("csv").toFile();
        CsvWriter<Reading> w = new CsvWriter<>(Reading.class, dir);
        w.enable();
        w.write(new Reading("1"));
        w.disable();
        // the file is moved away while writing is off
        assertTrue(w.getFile().renameTo(new File(dir, "old.csv")));
        // Enabling again opens a new file under the same name, so the header is written first and
        // reading 1 stays in old.csv.
        w.enable();
        w.write(new Reading("2"));
        w.disable();
        // Disabling and re-enabling with the file still in place appends to it, so 3 follows 2
        // with no second header.
        w.enable();
        w.write(new Reading("3"));
        w.disable();
        // Expected file content: the header id, then the readings 2 and 3.
        assertEquals(List.of("id", "2", "3"), Files.readAllLines(w.getFile().toPath()));
    }
}
