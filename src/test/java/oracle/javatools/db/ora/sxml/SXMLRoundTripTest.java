/*
 * SXML documents of the ora package's model: a table with its keys and indexes, read from the
 * jdbc:oracle stand-in, is written as an SXML document, read back into a table with SXMLReader, and
 * written again to the same document.
 */
package oracle.javatools.db.ora.sxml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.Oracle8i;
import oracle.javatools.db.ora.OracleDatabaseFactory;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;

/**
 * The test needs a driver registered with DriverManager for the jdbc:oracle URL below, and runs
 * the whole path from DDL through the model to SXML text and back.
 */
class SXMLRoundTripTest {
  /**
   * Serializes with the default Transformer, so the first and second generated documents go
   * through the same settings and their strings can be compared exactly.
   */
  private static String text(XMLDocument doc) throws Exception {
    StringWriter w = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  @Test
  void tableGoesToSXMLAndBack() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orasxml", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        // The table carries one of each kind of detail the document must keep: a named primary
        // key, a NOT NULL column, a literal default, a unique key and a check condition.
        s.execute("create table dept(deptno number(2) constraint dept_pk primary key, dname varchar2(30) not null,"
                  + " loc varchar2(13) default 'X', constraint dept_uk unique (dname), constraint dept_ck check (deptno > 0))");
        // A descending first column followed by a plain one gives an index with two column
        // expressions, read back in that order below.
        s.execute("create index dept_ix on dept(loc desc, dname)");
        s.execute("create unique index dept_u2 on dept(loc)");
      }
      // The cast assumes the factory returns an Oracle8i model for this connection; any other
      // class fails here with ClassCastException.
      Oracle8i db = (Oracle8i) new OracleDatabaseFactory().createDatabase("test", "orasxml", c);
      // The criteria select TABLE objects named DEPT in schema SCOTT; next() throws
      // NoSuchElementException if the listing finds none.
      Table dept = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", "DEPT")).iterator().next();

      String sxml = text(new SXMLGenerator().getSXML(dept));
      // Spot checks on the text: a COMPOSITE element, the precision 2 of NUMBER(2) and the NOT
      // NULL flag; the second argument prints the whole document when the check fails.
      assertTrue(sxml.contains("<COMPOSITE") && sxml.contains("<PRECISION>2</PRECISION>") && sxml.contains("<NOT_NULL/>"), sxml);
      DOMParser parser = new DOMParser();
      parser.parse(new StringReader(sxml));
      // This reader is given the database model, unlike the readers in the rules test.
      Table back = (Table) new SXMLReader(db).getObject(parser.getDocument());

      // Generating again from the read table must give the identical string, so nothing the
      // generator writes may be lost or changed by the reader.
      assertEquals(sxml, text(new SXMLGenerator().getSXML(back)));
      assertEquals(dept.getID(), back.getID());
      assertEquals(dept.getColumn("DEPTNO"), back.getColumn("DEPTNO"));
      // The default comes back as SQL literal text with its quotes, not as the bare value X.
      assertEquals("'X'", back.getColumn("LOC").getDefault());
      // Going through Number.longValue lets the check pass whatever numeric class the reader
      // stores the size as.
      assertEquals(30L, ((Number) back.getColumn("DNAME").getDataTypeUsage().getAttributeValue("size")).longValue());
      assertArrayEquals(dept.getPrimaryKey().getColumnIDs(), back.getPrimaryKey().getColumnIDs());
      Index ix = (Index) back.findOwnedObject("INDEX", "DEPT_IX");
      assertEquals("LOC DESC, DNAME", ix.getColumnExpressions()[0] + ", " + ix.getColumnExpressions()[1]);
      assertEquals(dept.getIndexes()[0].getTableID(), ix.getTableID());
      assertEquals(Index.IndexType.UNIQUE, ((Index) back.findOwnedObject("INDEX", "DEPT_U2")).getIndexType());
      // Takes the first entry of the read table's constraint array to be the check constraint; the
      // cast fails if the reader puts another constraint first.
      CheckConstraint ck = (CheckConstraint) back.getConstraints()[0];
      assertEquals(((CheckConstraint) dept.findOwnedObject("CONSTRAINT", "DEPT_CK")).getCheckConditionFragment(),
                   ck.getCheckConditionFragment());
    }
  }
}
