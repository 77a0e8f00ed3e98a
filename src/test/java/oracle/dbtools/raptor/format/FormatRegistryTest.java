/*
 * Exports one query result through the formats of FormatRegistry: text, CSV, delimited, fixed,
 * XML, INSERT, loader, HTML, xls, xlsx and PDF, each read back and checked (enclosures on
 * character columns only, doubled quotes, padding, well-formed XML, readable workbooks and a PDF
 * holding the rows); an INSERT of a timestamp on the database stand-in keeps its time as CSV does.
 */
package oracle.dbtools.raptor.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.print.PrintManager;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class FormatRegistryTest {
    /**
     * Shared by every test in the class: it is opened in data() and closed in close(), and the
     * tests read through it without closing it.
     */
    static Connection conn;

    @BeforeAll
    static void data() throws Exception {
        // Loading the H2 driver class registers it with DriverManager before the URL below is
        // resolved.
        Class.forName("org.h2.Driver");
        // A named in-memory H2 database in Oracle mode, so NUMBER and VARCHAR2 in the DDL are
        // accepted. It lives as long as this connection stays open.
        conn = DriverManager.getConnection("jdbc:h2:mem:formats;MODE=Oracle");
        try (Statement s = conn.createStatement()) {
            s.execute("create table emp (id number(4), name varchar2(20), salary number(8,2))");
            s.execute("insert into emp values (1, 'SMITH', 800.5)");
            // The double quote inside this value tests how each format escapes or keeps its
            // enclosure characters.
            s.execute("insert into emp values (2, 'O\"NEIL', 1250)");
            // A row with only an id shows how each format writes a null string and a null number.
            s.execute("insert into emp values (3, null, null)");
        }
    }

    @AfterAll
    static void close() throws Exception {
        conn.close();
    }

    private static ResultSetFormatterWrapper rows() throws Exception {
        // Each call gets a new statement and result set, since each formatter reads the rows to
        // the end. Ordering by id fixes the order 1, 2, 3 in every expected output.
        ResultSet rs = conn.createStatement().executeQuery("select id, name, salary from emp order by id");
        return new ResultSetFormatterWrapper(rs);
    }

    private static String text(ResultsFormatter f) throws Exception {
        StringWriter out = new StringWriter();
        f.setDataProvider(rows());
        f.setOutWriter(out);
        // A fixed "\n" terminator keeps the expected strings the same on every platform; all
        // setters run before print.
        f.setLineTerminator("\n");
        f.print();
        return out.toString();
    }

    private static byte[] bytes(ResultsFormatter f) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        f.setDataProvider(rows());
        // Binary formats write to the output stream rather than the writer.
        f.setOutputStream(out);
        f.print();
        return out.toByteArray();
    }

    @Test
    void registryKnowsEveryFormat() {
        // Type names come back in lower case and in alphabetical order. The list is compared
        // whole, so adding a format changes this test.
        assertEquals(java.util.List.of("csv", "delimited", "fixed", "html", "insert", "loader", "pdf", "text", "xls",
                                       "xlsx", "xml"), FormatRegistry.getTypes());
        // Lookup ignores case, so Xls finds the xls formatter; an unknown name gives null rather
        // than an exception.
        assertTrue(FormatRegistry.getFormatter("Xls") instanceof ExcelFormatter);
        assertNull(FormatRegistry.getFormatter("nosuch"));
    }

    @Test
    void textFormatsEncloseCharacterColumnsOnly() throws Exception {
        TxtFormatter txt = new TxtFormatter();
        txt.isHeader(true);
        txt.setEnclosures(true, "\"", "\"", false);
        // The header names and NAME values are enclosed, while ID and SALARY are not. The embedded
        // quote in O"NEIL is left as it is, the null name prints as an empty pair of quotes, and
        // the null salary prints nothing.
        assertEquals("\"ID\"\t\"NAME\"\t\"SALARY\"\n1\t\"SMITH\"\t800.5\n2\t\"O\"NEIL\"\t1250\n3\t\"\"\t\n", text(txt));

        // CSV writes a header and encloses character values by default, doubling an embedded
        // quote, so O"NEIL becomes "O""NEIL".
        assertEquals("\"ID\",\"NAME\",\"SALARY\"\n1,\"SMITH\",800.5\n2,\"O\"\"NEIL\",1250\n3,\"\",\n",
                     text(new CSVFormatter()));

        DelimitedFormatter dsv = new DelimitedFormatter();
        dsv.setDelimiter("|");
        // Delimited output has no header and no enclosures unless they are set, so the nulls leave
        // adjacent delimiters, as in 3||.
        assertEquals("1|SMITH|800.5\n2|O\"NEIL|1250\n3||\n", text(dsv));

        FixedFormatter fixed = new FixedFormatter();
        String line = text(fixed).split("\n")[0];
        // Each of the three columns is padded to 30 characters, enclosures included. The quoted 1
        // is 3 characters plus 27 spaces, so the quoted SMITH starts at position 30, for 90
        // characters in all.
        assertEquals(90, line.length());
        assertTrue(line.startsWith("\"1\"" + " ".repeat(27) + "\"SMITH\""));
    }

    @Test
    void markupAndStatementFormats() throws Exception {
        String xml = text(new XMLFormatter());
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // There is one ROW element per result row.
        assertEquals(3, doc.getElementsByTagName("ROW").getLength());
        // COLUMN elements come three per row in document order, so index 4 is the second column of
        // the second row, the NAME of id 2. The parser has turned any escaping back into the plain
        // quote.
        assertEquals("O\"NEIL", doc.getElementsByTagName("COLUMN").item(4).getTextContent());

        InsertFormatter ins = new InsertFormatter();
        // Without setTableName the statements target EXPORT_TABLE, as the timestamp test shows.
        ins.setTableName("EMP_COPY");
        String sql = text(ins);
        // Numbers are written bare and strings in single quotes, and each statement ends with a
        // semicolon and the line terminator.
        assertTrue(sql.startsWith("Insert into EMP_COPY (ID,NAME,SALARY) values (1,'SMITH',800.5);\n"), sql);
        // Nulls become the unquoted keyword null.
        assertTrue(sql.contains("values (3,null,null);"), sql);

        String ctl = text(new LoaderFormatter());
        // The loader control text uses the default table name and carries the data after
        // BEGINDATA. Every value, numbers included, is enclosed in quotes and separated by |.
        assertTrue(ctl.contains("INTO TABLE EXPORT_TABLE") && ctl.contains("BEGINDATA\n\"1\"|\"SMITH\"|\"800.5\"\n"), ctl);

        String html = text(new HTMLFormatter());
        // HTML escapes the embedded quote as &quot;.
        assertTrue(html.contains("<th>NAME</th>") && html.contains("<td>O&quot;NEIL</td>"), html);
    }

    @Test
    void insertKeepsTheTimeOfTimestampsAsCsvDoes() throws Exception {
        // This test needs a reachable Oracle database; loading the driver class registers it with
        // DriverManager.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/insertts", "scott", "tiger")) {
            try (Statement s = c.createStatement()) {
                s.execute("create table ev (at timestamp)");
            }
            try (PreparedStatement p = c.prepareStatement("insert into ev values (?)")) {
                // The fractional second and the afternoon hour let the expected text show that
                // neither is lost: 13:45:10.25 becomes 01.45.10.250000000 PM.
                p.setTimestamp(1, Timestamp.valueOf("2021-03-04 13:45:10.25"));
                p.executeUpdate();
            }
            String[] out = new String[2];
            ResultsFormatter[] formats = { new InsertFormatter(), new CSVFormatter() };
            for (int i = 0; i < 2; i++) {
                StringWriter w = new StringWriter();
                formats[i].setDataProvider(new ResultSetFormatterWrapper(c.createStatement().executeQuery("select at from ev")));
                formats[i].setOutWriter(w);
                formats[i].setLineTerminator("\n");
                formats[i].print();
                out[i] = w.toString();
            }
            // No table name is set, so EXPORT_TABLE is used, and the timestamp becomes a quoted
            // string with its full time and nine fractional digits.
            assertEquals("Insert into EXPORT_TABLE (AT) values ('04-MAR-21 01.45.10.250000000 PM');\n", out[0]);
            // CSV writes the same text after its header line, without enclosures, since the column
            // is not character.
            assertTrue(out[1].endsWith("\n04-MAR-21 01.45.10.250000000 PM\n"), out[1]);
        }
    }

    @Test
    void workbooksHoldHeaderAndNumbers() throws Exception {
        for (ExcelFormatter x : new ExcelFormatter[] { new ExcelFormatter(), new ExcelXFormatter() }) {
            // With the header on, column names go in row 0, so data starts at row 1.
            x.isHeader(true);
            // The data name becomes the sheet name that is looked up below.
            x.setDataName("Employees");
            // Both the xls and xlsx outputs are read back with WorkbookFactory, which detects the
            // file type itself.
            try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(bytes(x)))) {
                Sheet sheet = wb.getSheet("Employees");
                assertEquals("NAME", sheet.getRow(0).getCell(1).getStringCellValue());
                // SALARY arrives as a numeric cell, not as text.
                assertEquals(800.5, sheet.getRow(1).getCell(2).getNumericCellValue(), 0.0001);
                assertEquals("O\"NEIL", sheet.getRow(2).getCell(1).getStringCellValue());
            }
        }
    }

    @Test
    void rowsPastTheSheetLimitStartANewSheetAtItsFirstRow() throws Exception {
        // This anonymous subclass lowers the row limit so that three rows without a header are
        // enough to reach a second sheet.
        ExcelFormatter x = new ExcelFormatter() {
            protected int getRowLimit() {
                return 1;
            }
        };
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(bytes(x)))) {
            // rows 0 and 1 fill the first sheet, the third employee opens the second sheet at row 0
            assertEquals(2, wb.getNumberOfSheets());
            assertEquals(2, wb.getSheetAt(0).getRow(1).getCell(0).getNumericCellValue(), 0.0001);
            assertEquals(3, wb.getSheetAt(1).getRow(0).getCell(0).getNumericCellValue(), 0.0001);
        }
    }

    @Test
    void unsetMarginsComeFromTheirOwnSideOfThePage() {
        // The page format belongs to the shared PrintManager, so its paper is saved here and put
        // back in finally for the other tests.
        PageFormat format = PrintManager.getPrintManager().getPageFormat();
        Paper saved = format.getPaper();
        try {
            Paper paper = new Paper();
            // new Paper() is letter size, 612 by 792 points. With x at 36 and a width of 504, the
            // right side keeps 612 - 540 = 72, so the two margins differ and a mirrored left value
            // would fail.
            paper.setImageableArea(36, 72, 612 - 36 - 72, 792 - 144); // 36 on the left, 72 on the right
            format.setPaper(paper);
            // Options created now take their unset margins from the current page format.
            ReportFormatOptions options = new ReportFormatOptions();
            assertEquals(36f, options.getLeftMargin());
            assertEquals(72f, options.getRightMargin());
        } finally {
            format.setPaper(saved);
        }
    }

    private static String pdfPage(PDFFormatOptions options, String query, File file) throws Exception {
        PDFFormatter pdf = new PDFFormatter();
        // Every font is set to the Linux default name at size 10, so all text on the page uses one
        // named font.
        options.setFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setHeaderFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setFooterFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setFontSize(10);
        options.setHeaderFontSize(10);
        options.setFooterFontSize(10);
        pdf.setPDFFormatOptions(options);
        // The file name and the output stream point at the same file. closeStream ends the PDF
        // before the try closes the stream and the file is read back.
        pdf.setFileName(file.getPath());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            pdf.setDataProvider(new ResultSetFormatterWrapper(conn.createStatement().executeQuery(query)));
            pdf.setOutputStream(out);
            pdf.setTableName("EMP");
            pdf.print();
            pdf.closeStream();
        }
        // The file is read back whole and the text of page 1 is extracted for the caller's checks.
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(Files.readAllBytes(file.toPath()));
        return new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1);
    }

    @Test
    void aTableWiderThanLetterFitsOnLandscapeLegal(@TempDir Path dir) throws Exception {
        PDFFormatOptions options = new PDFFormatOptions();
        options.setPaperSize(ReportFormatOptions.PAPER_SIZE.LEGAL);
        options.setOrientation(PageFormat.LANDSCAPE);
        // five text columns of two inches: 720 points, wider than landscape letter, narrower than landscape legal
        String page = pdfPage(options, "select name a, name b, name c, name d, name e from emp order by id", dir.resolve("wide.pdf").toFile());
        // The first row's name appears on page 1, so the wide table was printed on the legal page.
        assertTrue(page.contains("SMITH"), page);
    }

    @Test
    void pdfReportHoldsTheRows(@TempDir Path dir) throws Exception {
        // Same steps as pdfPage, but with rows() and the default paper, plus a check of the file
        // header.
        PDFFormatter pdf = new PDFFormatter();
        PDFFormatOptions options = new PDFFormatOptions();
        options.setFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setHeaderFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setFooterFontName(ReportFormatOptions.LINUX_DEFAULT_FONT_NAME);
        options.setFontSize(10);
        options.setHeaderFontSize(10);
        options.setFooterFontSize(10);
        pdf.setPDFFormatOptions(options);
        File file = dir.resolve("emp.pdf").toFile();
        pdf.setFileName(file.getPath());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            pdf.setDataProvider(rows());
            pdf.setOutputStream(out);
            pdf.setTableName("EMP");
            pdf.print();
            pdf.closeStream();
        }
        byte[] b = Files.readAllBytes(file.toPath());
        // The first five bytes, read as ISO-8859-1, must be the PDF signature %PDF-.
        assertTrue(new String(b, 0, 5, "ISO-8859-1").startsWith("%PDF-"));
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(b);
        String page = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1);
        // Page 1 holds both a data value and a column header.
        assertTrue(page.contains("SMITH") && page.contains("NAME"), page);
    }

    @Test
    void dateColumnsOfTheDatabaseShowInTheSessionsDateFormat() throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/exportdate", "scott", "tiger");
             Statement s = c.createStatement()) {
            // The DATE column is filled below with a value that carries a time of day.
            s.execute("create table hired (name varchar2(20), hired date)");
            s.execute("insert into hired values ('SMITH', timestamp '1980-12-17 10:30:00')");
            DelimitedFormatter dsv = new DelimitedFormatter();
            dsv.setDelimiter("|");
            StringWriter out = new StringWriter();
            dsv.setDataProvider(new ResultSetFormatterWrapper(s.executeQuery("select name, hired from hired")));
            dsv.setOutWriter(out);
            dsv.setLineTerminator("\n");
            dsv.print();
            // The DATE shows in the session's default date format without its time part, and no
            // header line is written.
            assertEquals("SMITH|17-DEC-80\n", out.toString());
        }
    }
}
