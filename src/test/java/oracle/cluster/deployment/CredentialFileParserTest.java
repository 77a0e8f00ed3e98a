/*
 * Tests of the credential-file parser: schema validation, section properties and the storage and
 * naming-service attributes.
 */
package oracle.cluster.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.GNSProperties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Writes a schema and a small credentials document to a temporary directory, then reads sections,
 * properties and cluster attributes back through CredentialFileParser. The parser is built from
 * two paths: the XML file and the XSD that checks it, and construction fails with
 * CredentialFileParserException when the file is absent or fails the schema. Section ids are
 * matched without regard to case. The ASM and GNS sections carry their settings as extra
 * attributes on the SECTION element, which getASMAttributes and getGNSAttributes return.
 */
class CredentialFileParserTest
{
    /**
     * The schema needs a CREDENTIALS root holding one or more SECTION elements, each with a
     * required id, any other attributes left unchecked, and zero or more PROPERTY elements with
     * name and value attributes.
     */
    private static final String XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
        + "<xs:element name='CREDENTIALS'><xs:complexType><xs:sequence>"
        + "<xs:element name='SECTION' maxOccurs='unbounded'><xs:complexType><xs:sequence>"
        + "<xs:element name='PROPERTY' minOccurs='0' maxOccurs='unbounded'><xs:complexType>"
        + "<xs:attribute name='name' type='xs:string'/><xs:attribute name='value' type='xs:string'/>"
        + "</xs:complexType></xs:element></xs:sequence>"
        + "<xs:attribute name='id' type='xs:string' use='required'/><xs:anyAttribute processContents='skip'/>"
        + "</xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>";

    @TempDir
    Path dir;

    /**
     * Overwrites cred.xsd and cred.xml on each call and wraps the body in the CREDENTIALS root, so
     * callers pass only sections.
     */
    private CredentialFileParser parse(String body) throws Exception
    {
        Path xsd = Files.writeString(dir.resolve("cred.xsd"), XSD);
        Path xml = Files.writeString(dir.resolve("cred.xml"), "<CREDENTIALS>" + body + "</CREDENTIALS>");
        return new CredentialFileParser(xml.toString(), xsd.toString());
    }

    @Test
    void readsSectionPropertiesAndClusterAttributes() throws Exception
    {
        CredentialFileParser p = parse(
            "<SECTION id='ASM' CLUSTER_GUID='g1' ASM_CLUSTER_NAME='stor' ASM_DISCOVERY_ADDRESS='h:1521'>"
            + "<PROPERTY name='user' value='asmuser'/></SECTION>"
            + "<SECTION id='GNS' SUBDOMAIN='sub.example.com'/>");
        // Section asm finds the section with id ASM; with one property, the map holds its
        // attributes, so value maps to asmuser.
        Map<String, String> props = p.getProperties("asm");
        assertEquals("asmuser", props.get("value"));
        // Asking for the key name returns that property's name attribute, user.
        assertEquals("user", p.getProperty("ASM", "name"));
        // An unknown section gives null rather than an exception.
        assertNull(p.getProperty("none", "name"));
        ASMProperties asm = p.getASMAttributes();
        assertEquals("g1", asm.getProperty(ASMProperties.ASMPropName.CLUSTER_GUID));
        assertEquals("stor", asm.getProperty(ASMProperties.ASMPropName.ASM_CLUSTER_NAME));
        // An ASM attribute not present on the section, CLUSTER_NAMES here, reads as null.
        assertNull(asm.getProperty(ASMProperties.ASMPropName.CLUSTER_NAMES));
        assertEquals("sub.example.com", p.getGNSAttributes().getProperty(GNSProperties.GNSPropName.SUBDOMAIN));
    }

    @Test
    void propertyIsLookedUpByItsName() throws Exception
    {
        CredentialFileParser p = parse(
            "<SECTION id='GNS'><PROPERTY name='user' value='foo'/><PROPERTY name='password' value='secret'/></SECTION>"
            + "<SECTION id='ASM'><PROPERTY name='user' value='asmuser'/></SECTION>");
        // A key that matches a property's name returns its value, so user in GNS gives foo while
        // user in ASM gives asmuser.
        assertEquals("foo", p.getProperty("GNS", "user"));
        assertEquals("secret", p.getProperty("GNS", "password"));
        assertEquals("asmuser", p.getProperty("asm", "user"));
        // ASM has no property named password, so the lookup gives null even though GNS has one.
        assertNull(p.getProperty("ASM", "password"));
    }

    @Test
    void missingFileAndInvalidDocumentAreRefused() throws Exception
    {
        Path xsd = Files.writeString(dir.resolve("c.xsd"), XSD);
        CredentialFileParserException e = assertThrows(CredentialFileParserException.class,
            () -> new CredentialFileParser(dir.resolve("absent.xml").toString(), xsd.toString()));
        // The message names the missing file, checked by its file name.
        assertTrue(e.getMessage().contains("absent.xml"), e.getMessage());
        // A SECTION with no id breaks the required-attribute rule of the schema.
        assertThrows(CredentialFileParserException.class, () -> parse("<SECTION/>"));
        // OTHER is not an element the schema allows under CREDENTIALS.
        assertThrows(CredentialFileParserException.class, () -> parse("<OTHER id='x'/>"));
    }
}
