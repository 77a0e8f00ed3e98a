/*
 * Exports query result sets as PDF through iText: a caller drives start, startRow, printColumn,
 * endRow and end for each table, then calls closeStream once, and several tables can share one
 * document because the document is only built while _isInitPDF is set. Each start builds a
 * PdfPTable sized from the column SQL types, adds column heading and footing rows, and checks that
 * margins and custom RTF headers and footers still leave room for content. Tables that fit the
 * page width are added whole and paginated by iText, with a page event drawing the custom headers
 * and footers. Wider tables are cut into column groups and drawn page by page with
 * writeSelectedRows. BLOB cells are either embedded as file attachments or written to a directory
 * beside the output and linked, and can be zipped with the PDF at close.
 */
package oracle.dbtools.raptor.format;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.DefaultFontMapper;
import com.itextpdf.text.pdf.FontMapper;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfString;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.rtf.RTFEditorKit;

import oracle.dbtools.raptor.datatypes.blob.BlobMimeXmlParser;
import oracle.dbtools.raptor.datatypes.blob.IBlobMimeXmlParser;
import oracle.dbtools.raptor.utils.ExceptionHandler;
import oracle.dbtools.raptor.utils.ZipFileWriter;
import oracle.ide.Ide;
import oracle.ide.print.PrintManager;
import oracle.javatools.dialogs.MessageDialog;

public class PDFFormatter extends ResultsFormatter {
	
	// 1 inch = 72 point
	private static final int INCH = 72;
	/**
	 * Smallest body height in points that start and validateOptions accept once margins, custom
	 * header and footer, spacing and column label rows are subtracted.
	 */
	private static final int MIN_CONTENT_SPACE = 144;	// 2 inches
	/**
	 * Half an inch of slack taken off every content-space figure; endRow also uses it as the
	 * cutoff above which an overflowing last row is split rather than written whole.
	 */
	private static final int ROWHEIGHT_OFFSET = 36;
	
	public static final String TYPE = "PDF";
	public static final String EXT = "pdf";
	
	
	private Document _pdfDocument = null;
	private PdfPTable _pdfTable = null;
	private PdfWriter _pdfWriter = null;
	private PDFFormatOptions _pdfOptions = null;
	private PdfAnnotation _pdfAnnotation = null;
	private CustomHeaderFooter _customHeaderFooter = null;
	private boolean _includeCustomHeader = false;
	private boolean _includeCustomFooter = false;
	private Calendar _today = null;					// For pdf header & footer
	private Font _font = null;
	/**
	 * True until initPDFDocument succeeds, so only the first start after reInit creates the
	 * Document, writer and body font; later starts append their tables to that same document.
	 */
	private boolean _isInitPDF = true;
	/**
	 * Counts tables already finished in the current document; initTable begins a new page when it
	 * is above zero.
	 */
	private int _tableCounter = 0;
	/**
	 * Never changed in the shown code, so getColumnWidths yields point widths and tables wider
	 * than the page are split vertically; the relative-width branch of initTable runs only when
	 * this is false.
	 */
	private boolean _isAbsoluteColWidth = true; 
	private boolean _isDataExist = false;
	private boolean _isRepeatColumnHeaders = false;
	private boolean _isRepeatColumnFooters = false; 
	/**
	 * Set by initTable when the locked table width exceeds the available page width; it selects
	 * the hand-drawn path through writeRows instead of adding the table to the document, and end
	 * clears it after each table.
	 */
	private boolean _isSplitTableVertically = false;
	/**
	 * Column counts per page group for a split table, always ending with -1 for the remaining
	 * columns; for example [4, -1] puts columns 0 to 3 on one page and all the rest on the next.
	 */
	private ArrayList<Integer> _columnsPerPage = null;
	/**
	 * Derived in initTable; endRow compares the growing table height with it to decide when a
	 * split table must be flushed.
	 */
	private float _contentSpace = 0;				// Content space is defined by top & bottom margins & headers & footers
	private String _tableName = null;
	/**
	 * Number of the row being printed, counted from 1 and reset to 0 by writeRows after each
	 * flush; its parity picks the shading colour for split tables.
	 */
	private int _rowNum = 0;
	/**
	 * Page number handed to the custom header and footer of split tables, advanced once for every
	 * page that writeRows emits.
	 */
	private int _pageNum = 1;
	/**
	 * Holds "." plus separator plus the directory name; it is the default directory of link
	 * actions and, with its first two characters stripped, the prefix of zip entries.
	 */
	private String _blobDirRelativePath = null;
	private String _blobDirAbsolutePath = null;
	/**
	 * _fileList and _entryList are filled in step and given to ZipFileWriter as parallel lists;
	 * both stay null until the first linkable BLOB.
	 */
	private ArrayList<String> _fileList = null;			// Full path file list
	private ArrayList<String> _entryList = null;		// file list without full path
	private String _blobName = null;
	private Image _linkImage = null;
	private Rectangle _pageSize = null;
	/**
	 * Two column labels used instead of the real result columns while _useSampleCols is set, so
	 * validateOptions can measure label row heights without a result set.
	 */
	private ArrayList<String> _sampleColumns = null;
	private boolean _useSampleCols = false;
	/**
	 * Metadata values set by callers before start; reInit does not clear them, so they carry over
	 * to the next document.
	 */
	private String _tmpTitle;
	private String _tmpSubject;
	private String _tmpKeywords;
	/**
	 * Reason for the last font lookup failure, set by getFont when it returns null and shown by
	 * its callers instead of the generic font error.
	 */
	private String _errorMsg = null;
	

	/**
	 * Registers the formatter under the PDF type, a localized display name and the pdf extension.
	 */
	public PDFFormatter() {
		super(PDFFormatter.TYPE, FormatterResources.getString("PDF_FORMAT"), PDFFormatter.EXT);
	}
	
	/**
	 * Resets per-table state and, only for the first table of a document, builds the Document;
	 * then it creates this table and its label rows and checks the content space. Any failure
	 * closes and deletes the output and surfaces as an IOException.
	 */
	@Override
	public void start() throws IOException {
		try {	
			_rowNum = 0;
			_pageNum = 1;
			_isDataExist = false;
			_isRepeatColumnHeaders = false;
			_isRepeatColumnFooters = false;
			_pageSize = null;
			_errorMsg = null;
			
			if (_isInitPDF) {
				_today = Calendar.getInstance();
				initPDFDocument();
			}
				
			initTable();
			initColumnHeadersFooters();
			
			// Checked only after initTable and initColumnHeadersFooters, because _contentSpace and
			// the label row heights exist only once the table has been built.
			if (!isContentSpaceAvailable()) {
				String errorMessage = getNoContentSpaceMessage();
				throw new IOException(errorMessage);
			}
			
			// The document opens once per output, so the choice of registering the header and
			// footer page event is made by the split state of the table present at that moment,
			// and later tables in the same document share it.
			if (!_pdfDocument.isOpen()) {
	    		_pdfDocument.open();
				
	    		// For table that needs to be split across pages, header & footer are drawn in writeRows
	    		if (!_isSplitTableVertically && (_includeCustomHeader || _includeCustomFooter))
	    			createHeaderFooterEvent();
			}
		} 
		catch (Exception e) {
			// Deletes the partial file and resets state, so the export has to begin again with a
			// new start.
			cleanUpPDF();
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Tables that fit the page are shaded by RowShadingEvent; split tables are shaded here
	 * instead, by recolouring the default cell before this row's cells are added.
	 */
	@Override
	public void startRow() throws IOException {	
		if (!_isDataExist)
			_isDataExist = true;

		// Incremented before shading, so the first data row is row 1 and takes the odd colour.
		_rowNum++;
		
		// If table needs to split across pages, apply alternate row shading 
		if (_isSplitTableVertically) 
			alterRowShading();
	}
	
	/**
	 * Adds exactly one cell per call, even for null, unsupported or failing values, which keeps
	 * every row at one cell per column.
	 */
	@Override
	public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
		try {
			if (col == null)
				_pdfTable.addCell("");
			else if (col instanceof Blob) {
				// NONE or any other action leaves an empty cell in place of the BLOB content.
				PDFFormatOptions.BLOB_ACTION action = _pdfOptions.getBlobAction();
				
				switch (action) {
				case EMBED:
					embedBlobIntoPDF(col, viewIndex);
					break;
				case LINK:
					linkToBlob(col, viewIndex);
					break;
				default:
					_pdfTable.addCell("");
				}
			}
			else {
				// Text cells use the body font from initPDFDocument and copy alignment, padding,
				// border and shading from the table's default cell.
				Object o = getValue(col);
				if (o != null)
					_pdfTable.addCell(new Phrase(getValue(col).toString(), _font));
				else
					_pdfTable.addCell("");
			}
		}  
		catch (Exception e) {
			cleanUpPDF();
			throw new IOException(e.getMessage());
		}
	}
	
	/**
	 * Split tables are flushed by hand whenever their rows grow past _contentSpace; tables that
	 * fit the page need nothing here because iText paginates them when end adds them.
	 */
	@Override
	public void endRow() throws IOException {
		try {
			if (_isSplitTableVertically && (_pdfTable.getTotalHeight() > _contentSpace)) {
				// Split the last row across pages if it is higher than the row height offset
				float nextRowHeight = _pdfTable.getRowHeight(_pdfTable.getRows().size()-1);
				// A last row taller than 36 points is cut so its top part fills this page; a
				// shorter one is drawn on this page with the rest, using the slack held back in
				// _contentSpace. Example: content space 684 and table height 700 with a 20-point
				// last row goes to writeRows.
				if (nextRowHeight > ROWHEIGHT_OFFSET) 
					writeSplittedRows();
				else 
					writeRows();
			}
		}
		catch (Exception e) {
			cleanUpPDF();
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Close document in #closeStream
	 */
	@Override
	public void end() throws IOException {
		// Split tables flush what remains, or one blank row when the result set was empty so the
		// column labels still print; other tables are added to the document in one go, and iText
		// repeats their header rows on each page.
		try {
			if (_isSplitTableVertically) {
				// Table is split into different pages
				if (!_isDataExist) { 
					// Result set is empty, show column headers & footers on page
					addEmptyCells();
					writeRows();
				}
				else {
					// If there are remaining rows not written on document
					ArrayList<PdfPRow> pdfRows = _pdfTable.getRows();
					// More rows than header rows means body rows are still buffered since the last
					// flush.
					if (pdfRows!= null && pdfRows.size() > _pdfTable.getHeaderRows())
						writeRows();
				}
			}
			else {
				// Table occurs within the page
				if (!_isDataExist) // Result set is empty, show column headers & footers on page
					addEmptyCells();
				
				_pdfDocument.add(_pdfTable);
			}
			
			// Makes the next table's initTable begin on a new page.
			_tableCounter++;
		}
		catch (DocumentException e) {
			cleanUpPDF();
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e); 
			throw new IOException(e);
		}
		finally {
			// Cleared even on failure so the next table is measured afresh by initTable.
			_isSplitTableVertically = false;
		}
	}
	
	@Override
	public boolean isStreamHandler() {
		return true;
	}
	
	/**
	 * Finishes the output once all tables are written: closes the document and, for linked BLOBs
	 * with the zip option, packs the PDF and every BLOB file into a zip beside it. reInit always
	 * runs so a new document can follow; errors are only logged.
	 */
	@Override
	public void closeStream() {
		try {		
			if (_pdfDocument != null) {
				// Close document & output stream
				closeDocument();
				
				if (_pdfOptions.getBlobAction() == PDFFormatOptions.BLOB_ACTION.LINK) {
					// Only create zip file if user selected this option
					if (_pdfOptions.isCreateZipFile()) {
						// The lists exist only once createBlobDirectory has run, which happens on
						// the first linkable BLOB; without one no zip is made.
						if (_entryList != null || _fileList != null) {
							ZipFileWriter zip = new ZipFileWriter();
							
							// Construct zip file name
							File f = new File(getFileName());
							String filename = f.getName();
							

							// The zip takes the output path with its extension replaced by the ZIP
							// resource text, in the same folder as the output.
							int idx = filename.lastIndexOf(".");
							if (idx != -1)
								filename = f.getParent() + File.separator + filename.substring(0, idx) + FormatterResources.getString("ZIP");
							
							// Absolute paths to read and entry names to store are parallel lists:
							// the output file first, then each BLOB under the blob directory name.
							zip.createZipFile(filename, _fileList, _entryList, true);
							
							// Delete blob directory
							f = new File(_blobDirAbsolutePath);
							f.delete();
						}
					}
				}
			}
		}
		catch(Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
		finally {
			reInit();
		}
	}
	
	/**
	 * Set PDF Formatter specific options
	 * @param pdfOptions
	 */
	public void setPDFFormatOptions(PDFFormatOptions pdfOptions) {
		// Must be set before start or validateOptions; initPDFDocument throws without it, and most
		// other methods read it without a null check.
		_pdfOptions = pdfOptions;
	}
	
	@Override
	public void setTableName(String tableName) {
		_tableName = tableName;
	}
	
	private String getTableName() {
		return _tableName;
	}
	
	@Override
	public boolean allowsLobs() {
		return true;
	}

	@Override
	public boolean isTextEditorReadable() {
		return false;
	}
	
	/**
	 * Title, subject and keywords are read only in initPDFDocument, so they must be set before the
	 * first start of a document.
	 */
	public void setTempTitle(String title) {
		_tmpTitle = title;
	}
	
	public void setTempSubject(String subject) {
		_tmpSubject = subject;
	}
	
	public void setTempKeywords(String keywords) {
		_tmpKeywords = keywords;
	}
	
	/**
	 * Validate whether there is sufficient space to show headers and footers on the page.
	 * @return 1 if content space is too small, 0 means OK
	 */
	@Override
	public int validateOptions() {
		// Builds a throwaway sample table to measure; reInit in the finally block discards it so
		// it does not reach a later export.
		int status = 0;	// Default is OK
		
		try {
			if (!isValidContentSpace()) {	
				setValidationMessage(getNoContentSpaceMessage());
				status = 1;
			}
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.SEVERE, e.getStackTrace()[0].toString(), e);
		}
		finally {
			reInit();
		}
			
		return status;
	}
	
	/**
	 * Check whether there is sufficient space on a page to show each row of table content
	 * @return true if sufficient space is available
	 */
	private boolean isValidContentSpace() {
		// Works without an open document, taking the letter size in the chosen orientation.
		// Example on portrait letter, 792 high, with 36-point margins, 10 points of spacing before
		// and after, a 50-point header, 30-point footer and 40 points of label rows: 792 - 36 - 36
		// - 36 - 20 - 50 - 30 - 40 = 544, above the 144 minimum.
		boolean isValid = false;
		// Makes createColumnHeadings and createColumnFootings use the two sample labels; the
		// finally block switches it back.
		_useSampleCols = true;
		float headerHeight = 0;
		float footerHeight = 0;
		float columnHeaderFooterHeight = 0;
		
		if (_pdfOptions.getOrientation() == PageFormat.PORTRAIT)
			_pageSize = PageSize.LETTER;
		else
			_pageSize = PageSize.LETTER.rotate();
		
		// Header space & footer space cannot be greater than available content page size
		float availContentSpace = _pageSize.getHeight() - _pdfOptions.getTopMargin() - _pdfOptions.getBottomMargin() - ROWHEIGHT_OFFSET;
		availContentSpace = availContentSpace - _pdfOptions.getSpacingBeforeTable() - _pdfOptions.getSpacingAfterTable();
		
		try {
			// A fresh helper is needed because getHeaderFooterRowHeight renders the RTF through
			// it; it is not initialized, as only getRTFTextPane is used.
			_customHeaderFooter = new CustomHeaderFooter();
			
			if (_pdfOptions.isInsertHeader() && _pdfOptions.getHeader() != null)
				headerHeight = getHeaderFooterRowHeight(_pdfOptions.getHeader());
			
			if (_pdfOptions.isInsertFooter() && _pdfOptions.getFooter() != null)
				footerHeight = getHeaderFooterRowHeight(_pdfOptions.getFooter());
			
			availContentSpace = availContentSpace - headerHeight - footerHeight;

			// Create sample header & footer to estimate the column header & footer height
			createSampleHeaderFooter();
			
			// Stays zero when the sample table could not be built, because
			// createSampleHeaderFooter only logs its failures.
			if (_pdfTable != null) 
				columnHeaderFooterHeight = _pdfTable.getHeaderHeight() + _pdfTable.getFooterHeight();
			
			availContentSpace = availContentSpace - columnHeaderFooterHeight;
			if (availContentSpace >= MIN_CONTENT_SPACE)
				isValid = true;
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.SEVERE, e.getStackTrace()[0].toString(), e);
		}
		finally {
			_useSampleCols = false;
		}
		
		return isValid;
	}
	
	/**
	 * Create a sample table with two columns and create the column headers & footers
	 * based on user selected options
	 */
	private void createSampleHeaderFooter() {
		// The sample labels are built once and kept across calls, while the table is always new.
		if (_sampleColumns == null || _sampleColumns.isEmpty()) {
			// Sample table contains two columns
			_sampleColumns = new ArrayList<String>();
			_sampleColumns.add(FormatterResources.getString("SAMPLE_COLUMN_1"));
			_sampleColumns.add(FormatterResources.getString("SAMPLE_COLUMN_3"));
		}
		
		try {	
			_pdfTable = new PdfPTable(_sampleColumns.size());
			// Locked to 72 plus 144 points so wrapping, and with it row height, is measured in a
			// known width.
			_pdfTable.setTotalWidth(new float[]{ INCH, 2 * INCH });
			_pdfTable.setLockedWidth(true);
			
			// Padding, alignment and wrapping change row height, so they are applied before the
			// label rows are added.
			assignPDFTableOptions();
			initColumnHeadersFooters();
		} 
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
	}
	
	/**
	 * Create new table objects with data input
	 */
	private void initTable() throws Exception {
		// Builds the table for the current result set, decides whether it needs column groups,
		// computes _contentSpace and, with custom headers or footers, the margins that keep them
		// clear of the table.
		try {
			// If table is not first table to write on document, write the table on a new page
			if (_tableCounter > 0)
				_pdfDocument.newPage();
			
			_pdfTable = new PdfPTable(getColumnCount());
			
			// If user wants to use absolute column widths, available page width might be smaller
			// than total width of the table and so a column split is needed
			if (_isAbsoluteColWidth) {
				_pdfTable.setTotalWidth(getColumnWidths());
				_pdfTable.setLockedWidth(true);
				
				// Example: portrait letter with 36-point margins leaves 540 points; columns of 72,
				// 144, 144, 144 and 72 total 576, so the table is split.
				if (_pdfTable.getTotalWidth() > getAvailablePageWidth()) {
					_isSplitTableVertically = true;		// There is column split if pdfTable width is wider than page width.
					calculateNumberOfColumnsPerPage();
				}
			}
			else {
				// Relative mode: the total width is the printer page's imageable width and
				// getColumnWidths returns weights of 1 or 2 that setWidths scales into it.
				_pdfTable.setTotalWidth((float)PrintManager.getPrintManager().getPageFormat().getImageableWidth());
				_pdfTable.setLockedWidth(true);
				_pdfTable.setWidths(getColumnWidths());
			}
			
			// Uses the document's real page size, letter or legal, minus both margins and the
			// 36-point slack; custom header, footer and spacing come off below.
			_contentSpace = _pdfDocument.getPageSize().getHeight() - _pdfOptions.getTopMargin() 
									- _pdfOptions.getBottomMargin() - ROWHEIGHT_OFFSET;
			
			// Set margins
			if (_includeCustomHeader || _includeCustomFooter) {
				// Example: top margin 36, a 50-point header and no spacing before the table give a
				// top margin of 87, keeping one point between header and table.
				float mTop = _pdfOptions.getTopMargin();
				float mBottom = _pdfOptions.getBottomMargin();
				float headerHeight = 0;
				float footerHeight = 0;

				if (_includeCustomHeader) {
					headerHeight = getHeaderFooterRowHeight(_pdfOptions.getHeader());
					
					// Leave room for the header above the table
					if (headerHeight > 0) {
						if (_pdfOptions.getSpacingBeforeTable() > 0)
							mTop = _pdfOptions.getTopMargin() + headerHeight + _pdfOptions.getSpacingBeforeTable();
						else
							mTop = _pdfOptions.getTopMargin() + headerHeight + 1;	// At least 1 point in between
					}	
				}
				else {
					if (_pdfOptions.getSpacingBeforeTable() > 0)
						mTop = _pdfOptions.getTopMargin() + _pdfOptions.getSpacingBeforeTable();
				}
				
				if (_includeCustomFooter) {
					footerHeight = getHeaderFooterRowHeight(_pdfOptions.getFooter());
					
					// Leave room for the footer below the table
					if (footerHeight > 0) {
						if (_pdfOptions.getSpacingAfterTable() > 0)
							mBottom = _pdfOptions.getBottomMargin() + footerHeight + _pdfOptions.getSpacingAfterTable();
						else
							mBottom = _pdfOptions.getBottomMargin() + footerHeight + 1;	// At least 1  point in between
					}	
				}
				else {
					if (_pdfOptions.getSpacingAfterTable() > 0)
						mBottom = _pdfOptions.getBottomMargin() + _pdfOptions.getSpacingAfterTable();
				}

				// _contentSpace ends as page height minus margins, slack, custom header and footer
				// heights and both spacings.
				_contentSpace = _contentSpace - headerHeight - footerHeight - _pdfOptions.getSpacingBeforeTable() - _pdfOptions.getSpacingAfterTable();
				
				// For table that needs to be split vertically, headers & footers drawn in each page so do not modify margins.
				if (!_isSplitTableVertically)
					_pdfDocument.setMargins(_pdfOptions.getLeftMargin(), _pdfOptions.getRightMargin(), mTop, mBottom);
			}

			// Applied after the widths are fixed and before initColumnHeadersFooters adds label
			// rows, so those rows take the chosen padding and alignment.
			assignPDFTableOptions();
			
			// Alternate row shading for table that fits on the page
			if (!_isSplitTableVertically && _pdfOptions.isUseRowShading()) {
				PdfPTableEvent tableEvent = new RowShadingEvent(_pdfOptions.getOddRowShading(), _pdfOptions.getEvenRowShading());
				_pdfTable.setTableEvent(tableEvent);
			}
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			throw e;
		}
	}
	
	/**
	 * Set user selected alignment and padding options
	 */
	private void assignPDFTableOptions() {
		// Table horizontal alignment
		ReportFormatOptions.HORIZONTAL_ALIGNMENT tHorizAlign = _pdfOptions.getTableHorizontalAlignment();
		// Copies the layout options onto the table and its default cell; cells added later from a
		// String or Phrase copy the default cell, so this must run before any rows exist. Values
		// other than CENTER or RIGHT, and MIDDLE or BOTTOM, fall back to left and top.
		switch (tHorizAlign) {
		case CENTER:
			_pdfTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
			break;
		case RIGHT:
			_pdfTable.setHorizontalAlignment(PdfPTable.ALIGN_RIGHT);
			break;
		default:
			_pdfTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
			break;
		}
		
		// Table spacing before & after
		_pdfTable.setSpacingBefore(_pdfOptions.getSpacingBeforeTable());
		_pdfTable.setSpacingAfter(_pdfOptions.getSpacingAfterTable());
		
		// Cell horizontal alignment
		ReportFormatOptions.HORIZONTAL_ALIGNMENT cHorizAlign = _pdfOptions.getCellHorizontalAlignment();
		switch (cHorizAlign) {
		case CENTER:
			_pdfTable.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
			break;
		case RIGHT:
			_pdfTable.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_RIGHT);
			break;
		default:
			_pdfTable.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
			break;
		}
		
		// Cell vertical alignment 
		ReportFormatOptions.VERTICAL_ALIGNMENT cVertAlign = _pdfOptions.getCellVerticalAlignment();
		switch (cVertAlign) {
		case MIDDLE:
			_pdfTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			break;
		case BOTTOM:
			_pdfTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
			break;
		default:
			_pdfTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_TOP);
			break;
		}
		
		// Cell padding
		_pdfTable.getDefaultCell().setPaddingLeft(_pdfOptions.getCellPaddingLeft());
		_pdfTable.getDefaultCell().setPaddingRight(_pdfOptions.getCellPaddingRight());
		_pdfTable.getDefaultCell().setPaddingTop(_pdfOptions.getCellPaddingTop());
		_pdfTable.getDefaultCell().setPaddingBottom(_pdfOptions.getCellPaddingBottom());

		// Word wrap the text
		_pdfTable.getDefaultCell().setNoWrap(!_pdfOptions.isWrapText());
		
		// Table border or No Border
		if (_pdfOptions.isShowAllBorders())
			_pdfTable.getDefaultCell().setBorderColor(new BaseColor(_pdfOptions.getBorderColor()));
		else
			_pdfTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	}
	
	/**
	 * Create column headings based on user selection
	 */
	private void createColumnHeadings() throws Exception {
		// Use default font if no header font is selected
		if (_pdfOptions.getHeaderFontName() == null) {
			// The chosen default name is written back into the options, so later tables see it as
			// if it had been selected.
			_pdfOptions.setHeaderFontName(ReportFonts.getDefaultFontName(_pdfOptions.getFontLocations()));
		}
		
		final Font headerFont = getFont(_pdfOptions.getHeaderFontName(), _pdfOptions.getHeaderFontSize(), 
								_pdfOptions.getHeaderFontStyle(), _pdfOptions.getHeaderFontColor());
		
		// A null font means the font could not be found; the dialog is queued on the Swing event
		// thread while this thread throws, which start turns into cleanup and an IOException.
		if (headerFont == null) {
			final String errorMsg = _errorMsg != null ? _errorMsg : FormatterResources.format("FONT_REGISTER_ERROR", 
							_pdfOptions.getHeaderFontName());
			
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					MessageDialog.information(Ide.getMainWindow(), errorMsg, 
							FormatterResources.getString("PDF_FORMAT"), null);
				}
			});
		
			throw new Exception(errorMsg);
		}
		
		// Header shading goes on the default cell so every label cell copies it;
		// initColumnHeadersFooters clears it afterwards.
		_pdfTable.getDefaultCell().setBackgroundColor(new BaseColor(_pdfOptions.getHeaderRowShading()));
		
		if (_useSampleCols) {
			for (String s:_sampleColumns) {
				_pdfTable.addCell(new Phrase(s, headerFont));
			}	
		}
		else {
			// One heading cell per result column, so the headings fill exactly one table row.
			int size = getColumnCount();

			for (int i = 0; i < size; i++) 
				_pdfTable.addCell(new Phrase(getColumnName(i), headerFont));
		}
	}
	
	/**
	 * Create column footings based on user selection
	 */
	private void createColumnFootings() throws Exception {
		// Use default font if no footer font is selected
		if (_pdfOptions.getFooterFontName() == null) {
			// Same default-name fallback as for headings, applied to the footing font.
			_pdfOptions.setFooterFontName(ReportFonts.getDefaultFontName(_pdfOptions.getFontLocations()));
		}
		
		final Font footerFont = getFont(_pdfOptions.getFooterFontName(), _pdfOptions.getFooterFontSize(), 
				_pdfOptions.getFooterFontStyle(), _pdfOptions.getFooterFontColor());
		
		// Failure handling mirrors createColumnHeadings: a queued dialog and a thrown exception.
		if (footerFont == null) {
			final String errorMsg = _errorMsg != null ? _errorMsg : FormatterResources.format("FONT_REGISTER_ERROR", 
					_pdfOptions.getFooterFontName());
			
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					MessageDialog.information(Ide.getMainWindow(), errorMsg, 
							FormatterResources.getString("PDF_FORMAT"), null);
				}
			});
		
			throw new Exception(errorMsg);
		}
		
		_pdfTable.getDefaultCell().setBackgroundColor(new BaseColor(_pdfOptions.getFooterRowShading()));
		
		// Footings repeat the column names in the footing font and shading.
		if (_useSampleCols) {
			for (String s:_sampleColumns) {
				_pdfTable.addCell(new Phrase(s, footerFont));
			}
		}
		else {
			int size = getColumnCount();

			for (int i = 0; i < size; i++) 
				_pdfTable.addCell(new Phrase(getColumnName(i), footerFont));
		}
	}
	
	/**
	 * Create column headings & footings, and set table header rows and footer rows
	 * so that header heights and footer heights can be returned.
	 */
	private void initColumnHeadersFooters() throws Exception {
		try {
			// Cleared first because these flags drive writeRows and must describe only the table
			// being built.
			_isRepeatColumnHeaders = false;	// for new table
			_isRepeatColumnFooters = false;	// for new table
			
			ReportFormatOptions.COLUMN_LABELING headerLabeling = _pdfOptions.getColumnHeadingsAction();
			ReportFormatOptions.COLUMN_LABELING footerLabeling = _pdfOptions.getColumnFootingsAction();
			
			// Column headings &/or footings occur on All Pages of a table
			if (headerLabeling == ReportFormatOptions.COLUMN_LABELING.ALL_PAGES || footerLabeling == ReportFormatOptions.COLUMN_LABELING.ALL_PAGES) {
				// Headings are added before footings, so with both repeated the heading is row 0
				// and the footing row 1, which writeRows relies on. iText takes footer rows from
				// the end of the header rows, so setFooterRows(1) marks the footing row as the one
				// drawn at the bottom.
				int totalHeaderRows = 0;
				
				if (headerLabeling == ReportFormatOptions.COLUMN_LABELING.ALL_PAGES) {
					createColumnHeadings();
					totalHeaderRows++;
					_isRepeatColumnHeaders = true;
				}
				
				if (footerLabeling == ReportFormatOptions.COLUMN_LABELING.ALL_PAGES) {
					createColumnFootings();
					totalHeaderRows++;
					_isRepeatColumnFooters = true;
				}
				
				// Set number of header rows that are repeated on every page of Table
				_pdfTable.setHeaderRows(totalHeaderRows);
				
				// Set the footer row that returns footer height when PdfPTable.getFooterHeight is called
				if (footerLabeling == ReportFormatOptions.COLUMN_LABELING.ALL_PAGES)
					_pdfTable.setFooterRows(1);
			}
			
			// A first-page heading is added as an ordinary body row, so it prints once; for split
			// tables the first deleteBodyRows removes it.
			if (headerLabeling == ReportFormatOptions.COLUMN_LABELING.FIRST_PAGE) 
				createColumnHeadings();
			
			// Reset the background color
			_pdfTable.getDefaultCell().setBackgroundColor(null);
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			throw e;
		}
	}
	
	/**
	 * Initialize Document (Top-level element in PDF)
	 */
	private void initPDFDocument() throws Exception {
		// Creates the Document and the PdfWriter on the output stream and applies what has to be
		// fixed before the document opens: page size, margins, metadata, PDF version, compression
		// and encryption. It also resolves the body font and prepares custom headers and footers.
		try {
			if (_pdfOptions == null) 
				throw new Exception("Error, pdfOptions is NULL!");
			
			if (_pdfOptions.getFontName() == null) {
				_pdfOptions.setFontName(ReportFonts.getDefaultFontName(_pdfOptions.getFontLocations()));
			}
			
			// Custom header & footer has their own font styles and font sizes
			_font = getFont(_pdfOptions.getFontName(), _pdfOptions.getFontSize(), 
					_pdfOptions.getFontStyle(), _pdfOptions.getFontColor());
			
			// Same failure handling as for the label fonts: a queued dialog, then an exception
			// that start turns into cleanup.
			if (_font == null)	{
				final String errorMsg = _errorMsg != null ? _errorMsg : FormatterResources.format("FONT_REGISTER_ERROR", _pdfOptions.getFontName());
				
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						MessageDialog.information(Ide.getMainWindow(), errorMsg, FormatterResources.getString("PDF_FORMAT"), null);
					}
				});
	
				throw new Exception(errorMsg);
			}
			
			// A new document has no tables yet, so the first initTable does not insert a blank
			// page.
			_tableCounter = 0;
			_pdfDocument = new Document();
			
			// Create writer on the output stream
			_pdfWriter = PdfWriter.getInstance(_pdfDocument, getOutputStream());

			// Any paper size other than LETTER gets LEGAL; landscape rotates the page, so letter
			// becomes 792 by 612 points.
			if (_pdfOptions.getPaperSize() == ReportFormatOptions.PAPER_SIZE.LETTER)  {
				if (_pdfOptions.getOrientation() == PageFormat.PORTRAIT)
					_pdfDocument.setPageSize(PageSize.LETTER);
				else 
					_pdfDocument.setPageSize(PageSize.LETTER.rotate());
			}
			else {
				if (_pdfOptions.getOrientation() == PageFormat.PORTRAIT)
					_pdfDocument.setPageSize(PageSize.LEGAL);
				else
					_pdfDocument.setPageSize(PageSize.LEGAL.rotate());	
			}
			
			_pdfDocument.setMargins(_pdfOptions.getLeftMargin(), _pdfOptions.getRightMargin(), 
					_pdfOptions.getTopMargin(), _pdfOptions.getBottomMargin());
			
			// Set meta-data for Document
			if(_tmpTitle != null)
				_pdfDocument.addTitle(_tmpTitle);
			// Each metadata entry is added only when a value is present.
			if(_pdfOptions.getAuthor() != null)
				_pdfDocument.addAuthor(_pdfOptions.getAuthor());
			if(_tmpSubject != null)
				_pdfDocument.addSubject(_tmpSubject);
			if(_tmpKeywords != null)
				_pdfDocument.addKeywords(_tmpKeywords);
			if (_pdfOptions.getProductNameVersion() != null)
				_pdfDocument.addCreator(_pdfOptions.getProductNameVersion());
			
			// Set PDF version
			PDFFormatOptions.PDF_COMPATIBILITY version = _pdfOptions.getSupportedVersion();
			// Versions other than 1.5 and 1.6 fall back to 1.7.
			switch (version) {
			case VERSION_1_5:
				_pdfWriter.setPdfVersion(PdfWriter.VERSION_1_5);
				break;
			case VERSION_1_6:
				_pdfWriter.setPdfVersion(PdfWriter.VERSION_1_6);
				break;
			default:
				_pdfWriter.setPdfVersion(PdfWriter.VERSION_1_7);
				break;
			}
			
			// Set compression level
			PDFFormatOptions.COMPRESSION_LEVEL compression = _pdfOptions.getCompressionLevel();
			// The default is Deflater level 9; ENTIRE_FILE switches the writer to full
			// compression, and NONE writes streams uncompressed.
			switch (compression) {
			case NONE:
				// No compression
				_pdfWriter.setCompressionLevel(Deflater.NO_COMPRESSION);
				break;
			case ENTIRE_FILE:
				// Full compression
				_pdfWriter.setFullCompression();
				break;
			default:
				// Best compression
				_pdfWriter.setCompressionLevel(Deflater.BEST_COMPRESSION);
				break;
			}
			
			// Set password security
			if (_pdfOptions.isSecurityAllowed()) {
				// Encryption is set on the writer here, before start opens the document.
				byte[] openPasswd = null;
				int permissions = 0;
				int encryptType = 0;
				byte[] permissionPasswd = null;
				
				// Without an open password the file opens with no prompt; passwords become bytes
				// in the formatter's encoding.
				if (_pdfOptions.isOpenPasswordRequired())
					openPasswd = _pdfOptions.getOpenPassword().getBytes(getEncode());
			
				PDFFormatOptions.ENCRYPTION_LEVEL el = _pdfOptions.getEncryptionLevel();
				// Both levels use AES-128; the default leaves document metadata unencrypted, while
				// ENTIRE_CONTENT encrypts it too.
				switch (el) {
				case ENTIRE_CONTENT:
					encryptType = PdfWriter.ENCRYPTION_AES_128;
					break;
				default:
					encryptType = PdfWriter.ENCRYPTION_AES_128 | PdfWriter.DO_NOT_ENCRYPT_METADATA;
					break;
				}
				
				// Permission bits start at zero, so any right not granted below is denied; with
				// permissions off no permission password is passed and the mask stays zero.
				if (_pdfOptions.isPermissionsAllowed()) {
					permissionPasswd = _pdfOptions.getPermissionPassword().getBytes(getEncode());
					if (_pdfOptions.isPrintingAllowed())
						permissions = permissions | PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_DEGRADED_PRINTING;
					if (_pdfOptions.isCopyingAllowed())
						permissions = permissions | PdfWriter.ALLOW_COPY;
					if (_pdfOptions.isUpdatingAllowed())
						permissions = permissions | PdfWriter.ALLOW_ASSEMBLY | PdfWriter.ALLOW_MODIFY_CONTENTS;
					if (_pdfOptions.isAccessibleDevicesCopyingAllowed())
						permissions = permissions | PdfWriter.ALLOW_SCREENREADERS;
				}

				_pdfWriter.setEncryption(openPasswd, permissionPasswd, permissions, encryptType);
			}
			
			// A header or footer is included only when it is both enabled and has RTF text.
			_includeCustomHeader = _pdfOptions.isInsertHeader() && (_pdfOptions.getHeader() != null);
			_includeCustomFooter = _pdfOptions.isInsertFooter() && (_pdfOptions.getFooter() != null);	
			
			// Only create headers & footers if Header or Footer checkbox is selected. 
			if (_includeCustomHeader || _includeCustomFooter) {
				_customHeaderFooter = new CustomHeaderFooter();
				_customHeaderFooter.initialize(_pdfOptions);
			}
			
			// Set last, so a failure anywhere above makes the next start build the document again.
			_isInitPDF = false;
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			throw e;
		}
	}
	
	/**
	 * Get font from given font name and style
	 * @param fontName
	 * @param fontSize
	 * @param style
	 * @param fontRGBColor
	 * @return Font object
	 */
	private Font getFont(String fontName, int fontSize, ReportFormatOptions.FONT_STYLE style, int fontRGBColor) throws Exception {
		// Resolves a font in three ways: CJK fonts from the Asian font jar, Java logical fonts
		// through an AWT mapping, and registered or file fonts through FontFactory. A null result
		// means the font is unavailable and _errorMsg says why; exceptions are logged and
		// rethrown.
		Font font = null;
		
		try {
			if (ReportAsianFonts.isVendorAsianJar(_pdfOptions.getExternalLibrary())) {
				// The properties file is looked up as a classpath resource; when it is absent the
				// lookup returns null with the message from ReportAsianFonts.
				URL fontsProp = getClass().getResource("/com/itextpdf/text/pdf/fonts/cjkfonts.properties");
				
				if (fontsProp == null) {
					_errorMsg = ReportAsianFonts.asianJarRequiredMessage(_pdfOptions.getExternalLibrary());
					return null;
				}
		
				font = getAsianFont(fontName, fontSize, style, fontRGBColor);
			}
			else {
				// Registers the configured font locations if the name is not yet known.
				if (!isFontAvailable(fontName)) {
					_errorMsg = FormatterResources.format("FONT_REGISTER_ERROR", fontName);
					return null;
				}
				
				ReportFormatOptions.FONT_STYLE fs = style;
				int fontStyle = Font.NORMAL;
				switch (fs) {
				case BOLD: 
					fontStyle = Font.BOLD; 
					break;
				case ITALIC: 
					fontStyle = Font.ITALIC; 
					break;
				case BOLDITALIC: 
					fontStyle = Font.BOLDITALIC;
					break;
				default: 
					fontStyle = Font.NORMAL; 
				}
				
				// For a default Java Logical font, map the AWT font to a PDF font
				if (ReportFonts.isDefaultJavaLogicalFont(fontName)) {
					int awtFontStyle;
					
					switch (fontStyle) {
					case Font.BOLD:
						awtFontStyle = java.awt.Font.BOLD;
						break;
					case Font.ITALIC:
						awtFontStyle = java.awt.Font.ITALIC;
						break;
					case Font.BOLDITALIC:
						awtFontStyle = java.awt.Font.BOLD + java.awt.Font.ITALIC;
						break;
					default:	
						awtFontStyle = java.awt.Font.PLAIN; 
						break;
					}
					
					java.awt.Font awtFont =  new java.awt.Font(fontName, awtFontStyle, fontSize);
					FontMapper fMapper = new DefaultFontMapper();
					BaseFont baseFont = fMapper.awtToPdf(awtFont);
					
					font = new Font(baseFont);
					
					if (font == null)
						return null;
					
					font.setColor(new BaseColor(fontRGBColor));
				}
				else {
					boolean embedded = _pdfOptions.isEmbedFonts();
					// Other fonts go through FontFactory with the formatter's encoding, the embed
					// option, size, style and colour.
					font = FontFactory.getFont(fontName, getEncode(), embedded, fontSize, fontStyle, new BaseColor(fontRGBColor));
				}
			}
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			throw e;
		}
		
		return font;
	}
	
	/**
	 * Get Asian font
	 * @param fontName
	 * @param fontSize
	 * @param style
	 * @param fontRGBColor
	 * @return Font object
	 */
	private Font getAsianFont(String fontName, int fontSize, ReportFormatOptions.FONT_STYLE style, int fontRGBColor) throws Exception {
		Font font = null;

		// Falls back to STSong-Light when no name is given or it is not one of the vendor Asian
		// fonts; the style is folded into the font name and the base font is not embedded.
		String asianFontName = fontName;
		if (fontName == null || !ReportAsianFonts.isVendorAsianFont(fontName)) {
			asianFontName = "STSong-Light";
		}
		
		String asianFontNameStyle = ReportAsianFonts.getAsianFontStyle(asianFontName, style);
		
		try {		
			BaseFont baseFont = BaseFont.createFont(asianFontNameStyle, 
					ReportAsianFonts.getFontDirection(asianFontName), false);

			font = new Font(baseFont, fontSize); 
			font.setColor(new BaseColor(fontRGBColor));
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			throw e;
		}
		
		return font;
	}
	
	/**
	 * Check whether font is available in the FontFactory or register TTF fonts
	 * @param fontName
	 * @return true if font is available
	 */
	private boolean isFontAvailable(String fontName) {
		// Registration happens only on a miss, so later lookups of the same name return early from
		// the FontFactory check.
		if (FontFactory.isRegistered(fontName))
			return true;
		
		ReportFonts.registerFonts(_pdfOptions.getFontLocations());
		return ReportFonts.isFontAvailable(fontName);
	}
	
	/**
	 * Get PDF table column widths
	 * @return column widths array
	 */
	private float[] getColumnWidths() {
		// Widths follow the SQL type of each column: in points when absolute (72 for numbers, 144
		// for VARCHAR and DATE, 72 otherwise) or as weights 1 and 2. Example: INTEGER, VARCHAR,
		// DATE gives {72, 144, 144}, a 360-point table, or weights {1, 2, 2} taking 1/5, 2/5 and
		// 2/5 of the width.
		float[] columnWidths = new float[getColumnCount()];
		
		for (int i=0; i<columnWidths.length; i++) {
			int type = getDataType(i);
			
			// Numeric types => narrow
			// VARCHAR and DATE => wide
			switch(type) {
			case Types.BIGINT: 
			case Types.NUMERIC:
			case Types.DECIMAL: 
			case Types.INTEGER:
			case Types.FLOAT:
			case Types.DOUBLE:
				columnWidths[i] = _isAbsoluteColWidth ? INCH : 1; 
				break;
				
			case Types.VARCHAR:
				columnWidths[i] = _isAbsoluteColWidth ? 2*INCH : 2;
				break;
				
			case Types.DATE: 
				columnWidths[i] = _isAbsoluteColWidth ? 2*INCH : 2;
				break;
				
			case Types.BLOB:
				// A BLOB column also sets the label shown before embedded or linked BLOB content;
				// both branches give the same width.
				_blobName = FormatterResources.getString("BLOB");
				if (_pdfOptions.getBlobAction() == PDFFormatOptions.BLOB_ACTION.EMBED || 
					_pdfOptions.getBlobAction() == PDFFormatOptions.BLOB_ACTION.LINK)
					columnWidths[i] = _isAbsoluteColWidth ? INCH : 1;
				else
					columnWidths[i] = _isAbsoluteColWidth ? INCH : 1; 
				break;
				
			default:
				columnWidths[i] = _isAbsoluteColWidth ? INCH : 1;
			}
		}
		
		return columnWidths;
	}
	
	/**
	 * Estimate table page width & split table into vertical columns
	 */
	private void calculateNumberOfColumnsPerPage() {
		// Packs columns greedily into page-width groups using the widths iT computed. Example:
		// page width 540 and widths 72, 144, 144, 144, 72: the running total passes 540 at the
		// fifth column (576), so 4 is recorded and counting restarts there; the loop ends and -1
		// is appended, giving [4, -1].
		_columnsPerPage = new ArrayList<Integer>();
		
		float pageWidth = _pdfDocument.getPageSize().getWidth() - _pdfOptions.getLeftMargin() 
								- _pdfOptions.getRightMargin();
		
		float[] colWidths = 	_pdfTable.getAbsoluteWidths();
		
		if (_pdfTable.getTotalWidth() > pageWidth) {
			float totalColWidths = 0;
			int totalColumns = 0;
			
			for (int i=0; i<colWidths.length; i++) {
				totalColWidths = totalColWidths + colWidths[i];
				// On overflow the columns counted so far are recorded and the total restarts with
				// the overflowing column, which opens the next group.
				if (totalColWidths > pageWidth) {
					_columnsPerPage.add(new Integer(totalColumns));
					totalColWidths = colWidths[i];
					totalColumns = 1;
				}
				else 
					totalColumns = totalColumns + 1;
			}
			// -1 marks the remaining columns
			_columnsPerPage.add(new Integer(-1));
		}
	}
	
	/**
	 * Write all complete rows on document
	 */
	private void writeRows() {
		// Draws the buffered rows of a split table straight onto the page canvas, one page per
		// column group: custom header, spacing, heading row, body rows, footing row, then custom
		// footer. Afterwards only the label rows remain in the table, ready for the next batch.
		PdfPTable customHeaderTable = null;
		PdfPTable customFooterTable = null;
		// The left edge comes from the printer page format's imageable x and is used for every
		// block on the page.
		float xCoord = (float)PrintManager.getPrintManager().getPageFormat().getImageableX();
		float currYCoord = 0;
		float footerYCoord = 0;	// y-coordinate to put footer in user defined space
		
		// Pads an incomplete last row with default cells so writeSelectedRows sees whole rows.
		_pdfTable.completeRow();
		
		int colBegin = 0;	// The first vertical column that is repeated on every new page
		int colEnd = 0;
		int headerRow = 0;
		int footerRow = 0;
		int contentStartRow = 0;	// default
		
		// Set header & footer rows
		if (_isRepeatColumnHeaders) {
			headerRow = 0;
			contentStartRow++;
			
			if (_isRepeatColumnFooters) {
				footerRow = 1;
				contentStartRow++;
			}
		}
		else if (_isRepeatColumnFooters) {
			footerRow = 0;
			contentStartRow++;
		}
		
		// Runs once per column group, so a table in three groups gives three pages per flush, each
		// with the same body rows.
		for (Integer totalColumns:_columnsPerPage) {
			// PDF y runs upward, so drawing starts at the page height minus the top margin, and
			// each writeSelectedRows returns the y where the next block can begin.
			currYCoord = _pdfDocument.getPageSize().getHeight() - _pdfOptions.getTopMargin();
			
			if (_includeCustomHeader) {
				// The header table is fetched for the current page number and drawn first, moving
				// currYCoord down past it.
				customHeaderTable = _customHeaderFooter.getHeaderTable(_pdfWriter, (int)getAvailablePageWidth(), _pageNum);	
				
				if (customHeaderTable != null) 
					currYCoord = customHeaderTable.writeSelectedRows(0,-1,xCoord,currYCoord,_pdfWriter.getDirectContent());
			}
	
			// Spacing is applied by hand because the table is not added as an element. The group's
			// end column is its start plus its count; -1 passes through as all remaining columns,
			// so [4, -1] gives columns 0 to 4 exclusive, then 4 to the end.
			currYCoord -= _pdfOptions.getSpacingBeforeTable();
			
			// Get column range to write on page
			if (totalColumns.intValue() != -1)
				colEnd = colBegin + totalColumns.intValue();
			else
				colEnd = totalColumns.intValue();
			
			// The heading row is drawn before the body and the footing row after it, which is why
			// both are kept as header rows apart from the body.
			if (_isRepeatColumnHeaders) {
				// Write only the header row (row 0)
				currYCoord = _pdfTable.writeSelectedRows(colBegin, colEnd, headerRow, 1, xCoord, currYCoord, _pdfWriter.getDirectContent());
			}
		
			// From contentStartRow to -1 covers every body row buffered since the last flush.
			currYCoord = _pdfTable.writeSelectedRows(colBegin, colEnd, contentStartRow, -1, xCoord, currYCoord, _pdfWriter.getDirectContent());
			
			if (_isRepeatColumnFooters) {
				// Write only the footing row
				currYCoord = _pdfTable.writeSelectedRows(colBegin, colEnd, footerRow, footerRow+1, xCoord, currYCoord, _pdfWriter.getDirectContent());
			}

			if (_includeCustomFooter)  {
				customFooterTable = _customHeaderFooter.getFooterTable(_pdfWriter, (int) getAvailablePageWidth(), _pageNum);
				
				// The footer goes at the bottom margin plus its own height, unless the table
				// already ended lower, in which case it follows directly under the table. Example:
				// bottom margin 36 and a 30-point footer give y 66.
				if (customFooterTable != null) {
					// Lowest possible position to print footer table in user defined space
					footerYCoord = _pdfOptions.getBottomMargin() + customFooterTable.getRowHeight(customFooterTable.getRows().size()-1);	
					
					if (footerYCoord < currYCoord)
						currYCoord = footerYCoord;
					
					// For header or footer, draw the whole table
					currYCoord = customFooterTable.writeSelectedRows(0, -1, xCoord, currYCoord, _pdfWriter.getDirectContent());
				}
			}
			
			// Each group ends its page; colBegin moves to this group's end so the next page
			// continues with the following columns.
			_pdfDocument.newPage();			// Add a new page after finishing a split column
			_pageNum++;						// Increment current page number
			colBegin = colEnd;
		}
		
		// deleteBodyRows keeps the header rows, so the label rows are reused for the next batch;
		// _rowNum restarts so shading counts from the batch start.
		_pdfTable.deleteBodyRows();				// Remove body rows, keeping the header rows
		_rowNum = 0;
	}
	
	/**
	 * Write rows that are split across pages
	 */
	private void writeSplittedRows() {
		// Handles a last row too tall to leave on the current page: cuts it at the remaining
		// space, flushes the page, then re-adds the remainder as a new row, repeating while the
		// table still overflows.
		float remainingContentSpace = 0;
		boolean finish = false;
		float previousTableHeight = 0;
		float newTableHeight = 0;
		int loop = 0;
		float currLastRowHeight = 0;	// row height before splitRow
		float newLastRowHeight = 0;	// row height after splitRow
		
		// Keep splitting current row until it is no longer split
		while ((_pdfTable.getTotalHeight() > _contentSpace) && !finish) {	
			previousTableHeight = _pdfTable.getTotalHeight();
			
			PdfPRow newRow = null;	// the new row to be written on next page
			PdfPRow lastRow = _pdfTable.getRow(_pdfTable.getRows().size()-1);	
			
			currLastRowHeight = lastRow.getMaxHeights();
			// Space for the last row is the content space minus every row above it. Example:
			// content space 684 and a 760-point table with a 120-point last row leave 684 - 640 =
			// 44 points.
			remainingContentSpace = _contentSpace - (_pdfTable.getTotalHeight() - lastRow.getMaxHeights());
	
			// newRow is a new row with splitted cell height, or null if not split
			newRow = lastRow.splitRow(_pdfTable, _pdfTable.getRows().size()-1, remainingContentSpace);
				
			// splitRow shrinks lastRow in place to the part that fits and returns the rest;
			// comparing heights before and after shows whether it really split.
			newLastRowHeight = lastRow.getMaxHeights();
			
			// If not splitted or the row still does not fit, move the whole last row to the next page
			if (newLastRowHeight == currLastRowHeight || newRow == null || (newLastRowHeight > remainingContentSpace)) {
				// With no useful split, a copy of the whole row is kept and the row removed, so
				// this page is written without it and the whole row starts the next page.
				newRow = new PdfPRow(lastRow);
				_pdfTable.deleteLastRow();
			}
			
			// writeRows also clears the body rows and resets _rowNum to 0.
			writeRows();
			
			// Add CELLS (not ROW) from newRow to current Table
			if (newRow != null) {
				// startRow never ran for this carried row; after the reset in writeRows this makes
				// it row 1, shaded odd.
				_rowNum++;	// increment the row number as it is not taken into account in startRow event
				
				PdfPCell[] cells = newRow.getCells();
	
				// Cells are added one by one, so they form the first body row under the label
				// rows, each shaded by the carried row's parity.
				for (PdfPCell c: cells) {
					alterRowShading(c);
					_pdfTable.addCell(c);
				}

				newTableHeight = _pdfTable.getTotalHeight();
				// Guards against endless splitting: four passes in a row with an unchanged table
				// height stop the loop, and any change resets the count.
				if (previousTableHeight == newTableHeight) {
					if (loop == 3)
						finish = true;
					
					loop++;
				}
				else if (loop > 0)
					loop = 0;
			}
			else
				finish = true;
		}
	}
	
	/**
	 * Embed BLOB file in PDF. The blob document is added when clicked on the paper clip icon.
	 * @param aBlob - the blob Object
	 * @param colNum
	 */
	private boolean embedBlobIntoPDF(Object aBlob, int colNum) {
		// Attaches the BLOB bytes to the PDF as a file attachment annotation carried on a small
		// chunk after the BLOB label; unknown MIME types and read errors give the unsupported-type
		// text instead. The return value tells whether an attachment was made; printColumn ignores
		// it.
		if (aBlob == null)
			return false;
		InputStream blobStream = null;
		
		IBlobMimeXmlParser blobParser = null;
		Phrase phrase = null;
		
		try {
			if (aBlob instanceof Blob) {
				// The parser reads one binary stream to find the type; the bytes are fetched
				// separately below with getBytes.
				blobStream = ((Blob)aBlob).getBinaryStream();
				blobParser = new BlobMimeXmlParser(blobStream);
				if (blobParser.isMimeTypeSupported() && blobParser.getExtension() != null && 
						!blobParser.getExtension().isEmpty()) {
					// The attachment gets a random name with the extension the parser found.
					String filename = getFileName(blobParser.getExtension());
					
					// Reads the whole BLOB in one call, starting at position 1, the first byte in
					// JDBC.
					byte[] aBlobBytes = ((Blob)aBlob).getBytes(1, (int)((Blob)aBlob).length());
					
					_pdfAnnotation = PdfAnnotation.createFileAttachment(_pdfWriter, null, blobParser.getDescription(), aBlobBytes, null, filename);
					_pdfAnnotation.setTitle(FormatterResources.getString("BLOB_TYPE"));
					// The annotation uses the paperclip icon, and the two non-breaking spaces that
					// follow give it an area next to the label.
					_pdfAnnotation.put(PdfName.NAME, new PdfString("Paperclip"));
			
					phrase = new Phrase();
					String value = _blobName + "  ";
					Chunk chunk = new Chunk(value, _font);
					
					phrase.add(chunk);
					chunk = new Chunk("\u00a0\u00a0");	// Non-breaking space
					chunk.setAnnotation(_pdfAnnotation);
					phrase.add(chunk);
					
					_pdfTable.addCell(phrase);
					return true;
				}
				else {
					phrase = new Phrase(getUnsupportedType(aBlob, colNum), _font);
					_pdfTable.addCell(phrase);
					return false;
				}
			}
			else {
				_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
				_pdfTable.addCell(phrase);
				
				return false;
			}
		}
		catch (SQLException e) {
			// Errors still add a cell, so the row keeps one cell per column.
			_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			return false;
		}
		catch (IOException e) {
			_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			return false;
		}
		finally {
			closeBlobStream(blobStream);
		}
	}
	
	/**
	 * Construct the filename by using random number.
	 * @param extension - the file extension
	 * @return filename 
	 */
	private String getFileName(String extension) {
		// nextInt(99999999) yields 0 to 99999998, already non-negative; for example 4821937 with
		// extension png gives 4821937.png.
		Random randomNumbers = new Random();
		int randomValue = randomNumbers.nextInt(99999999);
		randomValue = Math.abs(randomValue);
		return Integer.toString(randomValue) + "." + extension;
	}
	
	/**
	 * Display unsupported Blob content type (blob) or blob Object
	 * @param obj - Object to check
	 * @param colIndex - the column index
	 * @return column value
	 */
	private String getUnsupportedType(Object obj, int colIndex) {
		// BLOBs show the BLOB label, two spaces and the unsupported-type text; any other object
		// shows only that text.
		if (obj instanceof Blob) {
			StringBuffer value = new StringBuffer(_blobName);
			value.append("  ").append(FormatterResources.getString("TYPE_UNSUPPORTED"));
			return value.toString(); 
		}
		else {
			return FormatterResources.getString("TYPE_UNSUPPORTED");
		}
	}
	
	/**
	 * Link BLOB file to its actual location in file system
	 * @param aBlob - BLOB to link to BLOB file location
	 * @param colNum
	 * @return true if successful
	 */
	private boolean linkToBlob(Object aBlob, int colNum) {
		// Writes each supported BLOB to a file in a directory beside the output and adds a cell
		// whose launch action opens it relative to the PDF, so the PDF and the directory belong
		// together, or in the zip from closeStream.
		if (aBlob == null)
			return false;
		InputStream mimeStream = null;
		InputStream copyStream = null;
		
		IBlobMimeXmlParser blobParser = null;
		Phrase phrase = null;
		
		try {
			if (aBlob instanceof Blob) {
				mimeStream = ((Blob)aBlob).getBinaryStream();
				blobParser = new BlobMimeXmlParser(mimeStream);
				if (blobParser.isMimeTypeSupported() && blobParser.getExtension() != null &&
						!blobParser.getExtension().isEmpty()) {
					String filename = getFileName(blobParser.getExtension());
					
					// The directory and file lists are created on the first linkable BLOB of a
					// document and reused until reInit clears them.
					if (_blobDirAbsolutePath == null) {
						_fileList = new ArrayList<String>();
						_entryList = new ArrayList<String>();
						createBlobDirectory();
					}

					String blobFileName = _blobDirAbsolutePath + File.separator + filename;
					// A fresh binary stream is requested for copying the BLOB to its file.
					copyStream = ((Blob)aBlob).getBinaryStream();
					createBlobFile(copyStream, blobFileName);
					
					// The absolute path goes to _fileList and the matching zip entry to
					// _entryList; the entry drops the leading "." and separator, so a relative
					// directory ./D with file 4821937.png gives D followed by the separator and
					// 4821937.png.
					_fileList.add(blobFileName);
					
					// Need to remove "." and separator from _blobDirRelativePath
					_entryList.add(_blobDirRelativePath.substring(2) + File.separator + filename);
					
					// The link icon is built once per formatter and scaled to fit 16 by 16 points;
					// if that fails the BLOB label alone carries the link.
					if (_linkImage == null) {
						java.awt.Image _awtImg = FormatterResources.getImage("LINK_FILE_IMAGE");
						
						try {
							_linkImage = Image.getInstance(_awtImg, null);
							_linkImage.scaleToFit(16, 16);
							_linkImage.setAlignment(Image.MIDDLE);
						} 
						catch (Exception e) {
							// For linkImage, continue if there is an Exception
							Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
						} 
					}
					
					phrase = new Phrase();
					Chunk chunk = null;
					
					chunk = new Chunk(_blobName, _font);
					
					if (_linkImage != null) {
						phrase.add(chunk);
						chunk = new Chunk(_linkImage, 0, 0);
					}
					
					// The launch action names the file and uses the relative blob directory as its
					// default directory.
					chunk.setAction(new PdfAction(filename, null, "open", _blobDirRelativePath));
					phrase.add(chunk);
					
					_pdfTable.addCell(phrase);
					return true;
				}
				else {
					phrase = new Phrase(getUnsupportedType(aBlob, colNum), _font);
					_pdfTable.addCell(phrase);
					return false;
				}
			}
			else {
				_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
				_pdfTable.addCell(phrase);
				return false;
			}
		}
		catch (SQLException e) {
			_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			return false;
		}
		catch (IOException e) {
			_pdfTable.addCell(new Phrase(getUnsupportedType(aBlob, colNum), _font));
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			return false;
		}
		finally {
			closeBlobStream(mimeStream);
			closeBlobStream(copyStream);
		}
	}
	
	/**
	 * Create a directory next to the output file to store all linked blobs,
	 * and register the output file and blob directory for the zip file
	 */
	private void createBlobDirectory() throws IOException {
		// The output file name is required because the directory is named after it: its base name
		// without extension plus the BLOB_DIR resource text, in the same folder.
		if (getFileName() == null) 
			throw new IOException(FormatterResources.getString("FILE_MISSING_ERROR"));
		
		File f = new File(getFileName());
		String filename = f.getName();
		
		int idx = filename.lastIndexOf(".");
		if (idx != -1)
			filename = filename.substring(0, idx);
		
		String blobDir = f.getParent() + File.separator + filename + FormatterResources.getString("BLOB_DIR");
		File dir = new File(blobDir);
		// An existing directory has its files deleted so leftovers from earlier exports are not
		// zipped; a new one is created readable and writable.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {	
				for (File l:files)
					l.delete();
			}
		}
		else {
			dir.mkdir();
			dir.setReadable(true);
			dir.setWritable(true);
		}
		
		_blobDirAbsolutePath = dir.getAbsolutePath();
		_blobDirRelativePath = "." + File.separator + dir.getName();
		
		// The PDF itself becomes the first zip entry, stored under its bare name.
		_fileList.add(getFileName());
		_entryList.add(f.getName());
	}
	
	/**
	 * Create a blob file
	 * @param instream - a BLOB file's input stream
	 * @param fileName - the BLOB filename to link
	 */
	private void createBlobFile(InputStream instream, String fileName) throws IOException {
		// Copies the stream in 256-byte blocks; errors while copying or failing to open the file
		// propagate to linkToBlob, which then shows unsupported-type text.
		FileOutputStream fos = new FileOutputStream(fileName);
		
		try {
			if (instream != null) {
				byte[] buffer = new byte[256];
				int nbytes = 0;
				
				while ((nbytes = instream.read(buffer)) != -1)
					fos.write(buffer, 0, nbytes);
			} 
		}
		catch (Exception e) {
			throw new IOException(e);
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				} 
				catch (IOException e) {
					ExceptionHandler.handleException(e);
				}
			}
		}
	}
	
	private void closeBlobStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			}
			catch (IOException e) {
				Logger.getLogger(getClass().getName()).log(Level.FINE, e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Add empty cells in case of empty results in order to show column headers
	 */
	private void addEmptyCells() {
		// Adds one row of empty, borderless cells so a table with no data still has a body row
		// under its labels; the default cell keeps no border for the rest of this table.
		int totalCol = getColumnCount();
		_pdfTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
		
		for (int i = 0; i < totalCol; i++) {
			_pdfTable.addCell("");
		}
	}
	
	/**
	 * Shade the default cell of the current row as per user selected odd & even color
	 */
	private void alterRowShading() {
		// Null means the default cell is recoloured, which affects every cell added afterwards.
		alterRowShading(null);
	}
	
	/**
	 * Shade the given cell, or the default cell if null, as per user selected odd & even color
	 * @param cell to shade with odd/even color
	 */
	private void alterRowShading(PdfPCell cell) {
		// Row parity picks the colour: even _rowNum takes the even shading, so row 1 is odd and
		// row 2 even. Without row shading nothing changes.
		if (_pdfOptions.isUseRowShading()) {
			if (_rowNum % 2 == 0) {
				// Even row
				if (cell == null)
					_pdfTable.getDefaultCell().setBackgroundColor(new BaseColor(_pdfOptions.getEvenRowShading()));
				else
					cell.setBackgroundColor(new BaseColor(_pdfOptions.getEvenRowShading()));
			}
			else  {	
				// Odd row
				if (cell == null)
					_pdfTable.getDefaultCell().setBackgroundColor(new BaseColor(_pdfOptions.getOddRowShading()));
				else
					cell.setBackgroundColor(new BaseColor(_pdfOptions.getOddRowShading()));
			}
		}
	}
	
	/**
	 * Reinitialize objects after each Document is closed
	 */
	private void reInit() {
		// Drops the document, writer, table and BLOB bookkeeping so the next start builds a new
		// document; options, fonts, metadata values and the header and footer helper are kept.
		_pdfDocument = null;
		_pdfWriter = null;
		_pdfTable = null;
		_isInitPDF = true;
		_tableCounter = 0;
		_isSplitTableVertically = false;
		_blobDirAbsolutePath = null;
		_blobDirRelativePath = null;
		_fileList = null;
		_entryList = null;
	}
	
	/**
	 * Get page width available for page content
	 * @return available page width
	 */
	private float getAvailablePageWidth() {
		// Caches the letter or legal page in the chosen orientation in _pageSize, which start clears.
		// Example: portrait letter, 612 wide, with 36-point margins gives 540.
		if (_pageSize == null) {
			Rectangle paperSize = (_pdfOptions.getPaperSize() == ReportFormatOptions.PAPER_SIZE.LETTER) ? PageSize.LETTER : PageSize.LEGAL;
			if (_pdfOptions.getOrientation() == PageFormat.PORTRAIT)
				_pageSize = paperSize;
			else
				_pageSize = paperSize.rotate();
		}
		
		return _pageSize.getWidth() - _pdfOptions.getLeftMargin() - _pdfOptions.getRightMargin();
	}
	
	/**
	 * Get the header or footer height by constructing its content in a JTextPane.
	 * @param text - the text string that represents header or footer content
	 * @return height of RTF text, or -1 if there is none
	 */
	private float getHeaderFooterRowHeight(String text) {
		// The height is that of the RTF text laid out at page width, capped at 216 by
		// getRTFTextPane; -1 means no text or no pane, which initTable skips through its
		// positive-height test.
		float rowHeight = -1;
		if (text == null)
			return rowHeight;
		
		JTextPane textPane = _customHeaderFooter.getRTFTextPane(text);
		if (textPane !=null)
			rowHeight = (float)textPane.getSize().getHeight();
		
		return rowHeight;
	}
	
	/**
	 * Create custom header/footer event for a PDF Table that is contained by one page only
	 */
	private void createHeaderFooterEvent() {
		// Registers the page event that draws custom headers and footers at every page end, for
		// tables that iText paginates itself.
		HeaderFooterEvent pageEvent = new HeaderFooterEvent((int)getAvailablePageWidth());
		_pdfWriter.setPageEvent(pageEvent);
	}
	
	/**
	 * Check whether there is sufficient content space on a page after column headers and footers.
	 * @return true if sufficient space is available
	 */
	private boolean isContentSpaceAvailable() {
		// Uses the _contentSpace from initTable and the label row heights; for example 684 minus
		// 40 leaves 644, above the 144 minimum.
		float columnHeaderFooterHeight = 0;
		if (_pdfTable != null) 
			columnHeaderFooterHeight = _pdfTable.getHeaderHeight() + _pdfTable.getFooterHeight();
				
		float availContentSpace = _contentSpace - columnHeaderFooterHeight;
		if (availContentSpace >= MIN_CONTENT_SPACE)
			return true;
		
		return false;
	}
	
	/**
	 * Construct the message naming the selected options that may cause the content page space to be too small
	 * @return the message regarding the user selected options
	 */
	private String getNoContentSpaceMessage() {
		// Lists each enabled option that takes vertical space after the size error; with none
		// enabled only the margins are left, so the margin message is used instead.
		StringBuffer msg = new StringBuffer();
		
		if (_pdfOptions.isInsertHeader() && _pdfOptions.getHeader() != null)
			msg.append("\n").append(FormatterResources.getString("CUSTOM_HEADER"));
		
		if (_pdfOptions.isInsertFooter() && _pdfOptions.getFooter() != null)
			msg.append("\n").append(FormatterResources.getString("CUSTOM_FOOTER"));
		
		if (_pdfOptions.getColumnHeadingsAction() != ReportFormatOptions.COLUMN_LABELING.NONE)
			msg.append("\n").append(FormatterResources.getString("COLUMN_HEADER"));
		
		if (_pdfOptions.getColumnFootingsAction() != ReportFormatOptions.COLUMN_LABELING.NONE)
			msg.append("\n").append(FormatterResources.getString("COLUMN_FOOTER"));
		
		if (msg.length() > 0)
			msg.insert(0, FormatterResources.getString("CONTENT_SPACE_SIZE_ERROR"));
		else
			msg.append(FormatterResources.getString("CONTENT_SPACE_MARGIN_ERROR"));

		return msg.toString();
	}
	
	/**
	 * Close document and output stream (if output stream exists and document is not opened)
	 */
	private void closeDocument() {
		// Closing the document also finishes the writer and its output stream; the stream is
		// closed directly when the document never opened or closing it threw.
		try {
			if (_pdfDocument != null) {
				if (_pdfDocument.isOpen()) {
					try {
						_pdfDocument.close();
					}
					catch (Exception ex) {
						if (getOutputStream() != null) 
							getOutputStream().close();
					}
				}
				else if (getOutputStream() != null) 
					getOutputStream().close();
			}
		}
		catch (Exception ex) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, ex.getStackTrace()[0].toString(), ex);
		}
	}
	
	/**
	 * Close document, output stream and delete the file
	 */
	private void cleanUpPDF() {
		// Called on every failure in the export calls: releases the output, deletes the partly
		// written file and resets state.
		try {
			closeDocument();
			
			// Delete pdf output file if there is one
			String fileName = getFileName();	
			if (fileName != null) {
				File f = new File(fileName);
				if (f.exists())
					 f.delete();
			}
			
			reInit();
		}
		catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
	}
	
	/**
	 * Alternate shading to each row of table based on the row number
	 *
	 */
	class RowShadingEvent implements PdfPTableEvent {
		/**
		 * Table event that paints alternating row backgrounds on the base canvas, beneath the
		 * cells, for tables iText lays out itself.
		 */
		BaseColor _oddRowColor;
		BaseColor _evenRowColor;

		public RowShadingEvent(int oddColorRGB, int evenColorRGB) {
			_oddRowColor = new BaseColor(oddColorRGB);
			_evenRowColor = new BaseColor(evenColorRGB);
		}
		
		@Override
		/**
		 * Starting row for cell loops
		 * 	- Based on total number of header rows and footer rows.
		 * 	- If no header rows and no footer rows, start at row = 0.
		 */
		public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
			// widths has one entry per drawn row, so footer marks where trailing footer rows
			// begin, and the start skips label rows that are not footers. Example: heading and
			// footing both repeated give 2 header rows and 1 footer row, so shading starts at row
			// 1 and stops before the last row.
			int footer = widths.length - table.getFooterRows();
			int startRow = table.getHeaderRows()- table.getFooterRows();
		
			for (int row = startRow; row < footer; row++ ) {
				int columns = widths[row].length - 1;
				Rectangle rect = new Rectangle(widths[row][0], 
						heights[row], widths[row][columns], heights[row + 1]);
				// Parity follows the row index within the rows passed in, counting the heading
				// row.
				if (row % 2 == 0)
					rect.setBackgroundColor(_evenRowColor);
				else
					rect.setBackgroundColor(_oddRowColor);
				
				rect.setBorder(Rectangle.NO_BORDER);
				canvases[PdfPTable.BASECANVAS].rectangle(rect);
			}
		}
	}
	
	/**
	 * Create table headers & footers for a new page
	 *
	 */
	class HeaderFooterEvent extends PdfPageEventHelper {
		/**
		 * Page event for tables that fit the page width: after each page it draws the custom
		 * header at the top margin and the custom footer just above the bottom margin, using the
		 * writer's page number.
		 */
		PdfPTable _headerTable = null;
		PdfPTable _footerTable = null;
		int _availableWidth;
		float _headerYCoord = -1;
		float _footerYCoord = -1;
		
		public HeaderFooterEvent(int availableWidth) {
			_availableWidth = availableWidth;
		}
		
		@Override
		public void onOpenDocument(PdfWriter writer, Document document) {}
		
		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			try {
				float xCoord = 0;
				float yCoord = 0;
				
				if (_includeCustomHeader) {
					// getHeaderTable rebuilds the table when page-number patterns exist, so each
					// page shows its own number.
					_headerTable = _customHeaderFooter.getHeaderTable(writer, _availableWidth, writer.getPageNumber());
					if (_headerTable != null) {
						xCoord = (float)PrintManager.getPrintManager().getPageFormat().getImageableX();
						yCoord = document.getPageSize().getHeight() - _pdfOptions.getTopMargin();
				
						// Header drawing starts at (xCoord, yCoord)
						_headerYCoord = _headerTable.writeSelectedRows(0, -1, xCoord, yCoord, writer.getDirectContent());
					}
				}
				
				if (_includeCustomFooter)  {
					_footerTable = _customHeaderFooter.getFooterTable(writer, _availableWidth, writer.getPageNumber());
					if (_footerTable != null) {
						// print the lowest possible position to print in user defined space
						xCoord = (float)PrintManager.getPrintManager().getPageFormat().getImageableX();
						// getFooterHeight reads the footer table fetched just above, so the
						// footer's top sits its own height above the bottom margin.
						yCoord = _pdfOptions.getBottomMargin() + getFooterHeight();
						
						// Footer drawing starts at (xCoord, yCoord)
						_footerYCoord = _footerTable.writeSelectedRows(0, -1, xCoord, yCoord, writer.getDirectContent());
					}
				}
			} 
			catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			}
		}
		
		@Override
		public void onCloseDocument(PdfWriter writer, Document document) {
			_headerTable = null;
			_footerTable = null;
		}
		
		/**
		 * Height of the last row, which for these one-cell tables is the whole table; -1 before
		 * the first page is drawn.
		 */
		public float getHeaderHeight() {
			if (_headerTable == null) 
				return -1;
			else 
				return _headerTable.getRowHeight(_headerTable.getRows().size()-1);
		}
		
		public float getFooterHeight() {
			if (_footerTable == null)
				return -1;
			else
				return _footerTable.getRowHeight(_footerTable.getRows().size()-1);
		}
	}
	
	/**
	 * Create RTF Header & Footer
	 *
	 */
	class CustomHeaderFooter {
		/**
		 * Renders the RTF header and footer into one-cell tables: the text is loaded into
		 * JTextPanes, dates are filled in once at initialize, and page numbers are rewritten in
		 * the pane before each table is built.
		 */
		private static final int MAX_HEIGHT = 216;			// Maximum height that header or footer can occupy is 3 inches (72 * 3)
		/**
		 * Page-number patterns with their current character offsets in the pane; offsets shift
		 * whenever earlier text changes length.
		 */
		private ArrayList<ReportPatternInfo> _customHeaderPagePatterns = null;
		private ArrayList<ReportPatternInfo> _customFooterPagePatterns = null;
		private JTextPane _customHeaderTextPane = null;
		private JTextPane _customFooterTextPane = null;
		private DefaultFontMapper _fontMapper = null;
		private PdfPTable _customHeaderTable = null;
		private PdfPTable _customFooterTable = null;
		/**
		 * Text currently standing at each page-number position, one character at first; the next
		 * page number replaces exactly that many characters.
		 */
		private String _headerPageStr = "1";
		private String _footerPageStr = "1";
		
		/**
		 * Initialize header & footer - Construct RTF content based on the user selected options
		 * @param pdfOptions - the PDF formatter options
		 */
		public void initialize(PDFFormatOptions pdfOptions) throws Exception {
			
			// Date patterns are resolved first because they change offsets, then only the
			// page-number patterns are kept for per-page updates.
			if (_includeCustomHeader) {
				_customHeaderTextPane = getRTFTextPane(pdfOptions.getHeader());
				
				if (pdfOptions.getHeaderPatternList() != null && !pdfOptions.getHeaderPatternList().isEmpty()) {
					// Reset all date pattern dates
					ArrayList<ReportPatternInfo> patterns = resetDateTime(pdfOptions.getHeaderPatternList(), _customHeaderTextPane);
					_customHeaderPagePatterns = getPageNoPatterns(patterns);
				}
			}
			
			if (_includeCustomFooter) {
				_customFooterTextPane = getRTFTextPane(_pdfOptions.getFooter());
				
				if (pdfOptions.getFooterPatternList() != null && !pdfOptions.getFooterPatternList().isEmpty()) {
					// Reset all date pattern dates
					ArrayList<ReportPatternInfo> patterns = resetDateTime(pdfOptions.getFooterPatternList(), _customFooterTextPane);
					_customFooterPagePatterns = getPageNoPatterns(patterns);
				}
			}
			
			// Font directories are required: without them initialize throws, which makes
			// initPDFDocument fail.
			ArrayList<String> directories = pdfOptions.getFontDirectories();
			if (directories != null && !directories.isEmpty())
				_fontMapper = getFontMapper(directories);
			else
				throw new Exception(FormatterResources.getString("FONT_DIRECTORY_ERROR"));
		}
		
		/**
		 * Get the header table that contains header text
		 * @param availablePageWidth - available page width
		 * @return the header table
		 */
		public PdfPTable getHeaderTable(PdfWriter writer, int availablePageWidth, int pageNo) {
			// Replaces the previous page number at every pattern position with pageNo and rebuilds
			// the table; without page patterns the table is built once and reused for every page.
			// Example from page 9 to 10: the character 9 becomes 10, changeLen is 1, and later
			// patterns move one character right.
			if (_customHeaderPagePatterns != null && !_customHeaderPagePatterns.isEmpty()) {
				String pageStr = Integer.toString(pageNo);
				int offset = 0;
				int changeLen = 0;
				
				for (ReportPatternInfo p: _customHeaderPagePatterns) {
					try {
						offset = p.getPosition();
					
						changeLen = pageStr.length() - _headerPageStr.length();
						// The caret is moved to the pattern so the inserted number takes the
						// character attributes found there.
						_customHeaderTextPane.setCaretPosition(offset);
						AttributeSet attrSet = _customHeaderTextPane.getCharacterAttributes();
						
						_customHeaderTextPane.getDocument().remove(p.getPosition(), _headerPageStr.length()); 
						_customHeaderTextPane.getDocument().insertString(p.getPosition(), pageStr, attrSet);
						
						// Change positions of other patterns in the patterns list
						for (ReportPatternInfo dt: _customHeaderPagePatterns) {
							int startPos = dt.getPosition();
							
							if (startPos > offset)
								dt.setPosition(startPos + changeLen);
						}
					}
					catch (Exception e) {
						Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
					}
				}
				
				// The stored page string is updated when the number of digits changed.
				if (changeLen != 0)
					_headerPageStr = pageStr;
				
				_customHeaderTable = createHeaderFooterTable(_pdfWriter, _customHeaderTextPane, availablePageWidth);
			}
			else if (_customHeaderTable == null) {
				// When _customHeaderTable == null, create table for the first time regardless of header patterns
				_customHeaderTable = createHeaderFooterTable(_pdfWriter, _customHeaderTextPane, availablePageWidth);	
			}
			
			return _customHeaderTable;
		}
		
		/**
		 * Get the footer table that contains footer text
		 * @param availablePageWidth - available page width
		 * @return the table contains footer text
		 */
		public PdfPTable getFooterTable(PdfWriter writer, int availablePageWidth, int pageNo) {
			// Same page-number substitution as getHeaderTable, applied to the footer pane and its
			// own stored page string.
			if (_customFooterPagePatterns != null && !_customFooterPagePatterns.isEmpty()) {
				String pageStr = Integer.toString(pageNo);
				int offset = 0;
				int changeLen = 0;
				
				for (ReportPatternInfo p: _customFooterPagePatterns) {
					try {
						offset = p.getPosition();
					
						changeLen = pageStr.length() - _footerPageStr.length();
						_customFooterTextPane.setCaretPosition(offset);
						AttributeSet attrSet = _customFooterTextPane.getCharacterAttributes();
						
						_customFooterTextPane.getDocument().remove(p.getPosition(), _footerPageStr.length()); 
						_customFooterTextPane.getDocument().insertString(p.getPosition(), pageStr, attrSet);
						
						// Change positions of other patterns in the patterns list
						for (ReportPatternInfo dt: _customFooterPagePatterns) {
							int startPos = dt.getPosition();
							
							if (startPos > offset)
								dt.setPosition(startPos + changeLen);
						}
					}
					catch (Exception e) {
						Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
					}
				}
				
				if (changeLen != 0)
					_footerPageStr = pageStr;
				
				_customFooterTable  = createHeaderFooterTable(_pdfWriter, _customFooterTextPane, availablePageWidth);
			}
			else if (_customFooterTable == null) {
				// When _customFooterTable == null, create table for the first time regardless of footer patterns
				_customFooterTable  = createHeaderFooterTable(_pdfWriter, _customFooterTextPane, availablePageWidth);
			}
			
			return _customFooterTable;
		}
		
		/**
		 * Create header or footer table
		 * @param writer
		 * @param textPane
		 * @param availablePageWidth
		 * @return the table that contains header or footer content
		 */
		private PdfPTable createHeaderFooterTable(PdfWriter writer, JTextPane textPane, int availablePageWidth) {
			// The pane is printed through a Graphics2D onto a PDF template of page width by pane
			// height, with the font mapper turning AWT fonts into PDF fonts; the template becomes
			// an image in a single zero-padded cell with only a bottom border.
			if (textPane == null)
				return null;
			
			PdfPTable table = null;
			
			try {	
				PdfTemplate template = null;
				
				// Create a template that represents header or footer text content
				template = writer.getDirectContent().createTemplate(availablePageWidth, (int)textPane.getSize().getHeight());
				
				Graphics2D g2 = template.createGraphics(availablePageWidth, (int)textPane.getSize().getHeight(), 
						_fontMapper);
				
				if (textPane != null) {
					textPane.print(g2);
					g2.dispose();
				}
				
				// This image can be added as a cell into the table
				Image imageHeader = Image.getInstance(template);
				
				// Create the table that contains image only
				table = new PdfPTable(1);
				table.setTotalWidth(availablePageWidth);
				table.setLockedWidth(true);
				table.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
				table.getDefaultCell().setBorder(Rectangle.BOTTOM);
				
				// Set all paddings to zero
				table.getDefaultCell().setPaddingLeft(0);
				table.getDefaultCell().setPaddingRight(0);
				table.getDefaultCell().setPaddingTop(0);
				table.getDefaultCell().setPaddingBottom(0);

				// Add image as cell to table
				PdfPCell cell = new PdfPCell(imageHeader);
				table.addCell(cell);
			}
			catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			}
			
			return table;
		}
		
		/**
		 * Return JTextPane from a RTF text
		 * @param text
		 * @return the JTextPane contained in text string
		 */
		public JTextPane getRTFTextPane(String text) {
			// Parses RTF text into a JTextPane laid out at the available page width and returns it
			// sized to the height of the text.
			JTextPane textPane = null;
			ByteArrayInputStream bis = null;
			
			try {
				if (text != null)	{
					RTFEditorKit rtfKit = new RTFEditorKit();
					textPane = new JTextPane();
					int availablePageWidth = (int) getAvailablePageWidth();
					textPane.setEditorKit(rtfKit);
	
					bis = new ByteArrayInputStream(text.getBytes());

					// Read RTF object from stream.
					rtfKit.read(bis, textPane.getDocument(), 0);
					// A first height lets the pane lay out; the height is then taken from the
					// bottom of the caret rectangle at the end of the text. Example: text ending
					// at y 40 with a 14-point line gives 54, and anything above 216 is capped.
					textPane.setSize(availablePageWidth, 100);	// At least one line height
					// If modelToView fails, this stays 0 and the pane gets zero height.
					int newHeight = 0;
					
					try {
						// modelToView can result in a BadLocationException
						// if the offset is greater than or equal to 
						// the length of the document. 
						java.awt.Rectangle r = textPane.modelToView(textPane.getDocument().getLength());
						newHeight = r.y + r.height;
					} 
					catch (Exception e) {}
					
					// Limit the height to MAX_HEIGHT
					if (newHeight >  MAX_HEIGHT)
						newHeight = MAX_HEIGHT;

					textPane.setSize(availablePageWidth, newHeight);
				}
			} 
			catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			}
			finally {
				if (bis != null) {
					try {
						bis.close();
					}
					catch (Exception ex) {
						// ignored the exception
					}
				}
			}
			
			return textPane;
		}
		
		/**
		 * Replace date patterns with the current date formatted by each pattern
		 */
		private ArrayList<ReportPatternInfo> resetDateTime(ArrayList<ReportPatternInfo> patterns, JTextPane textPane) {
			// Replaces each date pattern's placeholder in the pane with _today formatted by that
			// pattern, inserting before removing so the new text takes the placeholder's
			// attributes, then shifts later positions by the change in document length. Example: a
			// 4-character placeholder replaced by a 10-character date moves later patterns 6
			// characters right.
			if (patterns == null || patterns.isEmpty())
				return patterns;

			int oldDocLen = 0;
			int newDocLen = 0;
			int offset = 0;
			String pattern = null;
			String text = null;
			String newDateStr = null;
			AttributeSet attrSet = null;
			
			for (ReportPatternInfo p: patterns) {
				pattern = p.getPattern();
				
				// Page number patterns ("#") are replaced per page, not here.
				if (pattern != null && !pattern.equals("#")) {
					oldDocLen = textPane.getDocument().getLength();
					offset = p.getPosition();
					text = p.getText();
					SimpleDateFormat f = new SimpleDateFormat(pattern);
					// _today is fixed at the first start of a document, so every date in its
					// headers and footers matches.
					newDateStr = f.format(_today.getTime());
					
					try {
						textPane.setCaretPosition(offset);
						attrSet = textPane.getCharacterAttributes();
						textPane.getDocument().insertString(offset, newDateStr, attrSet);
						textPane.getDocument().remove( offset + newDateStr.length(), text.length());
					} 
					catch (Exception e) {
						Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
					}
					
					newDocLen = textPane.getDocument().getLength();
	  
					int changeLen = 0;
					// Equal lengths need no shifting, so the loop moves on.
					if (newDocLen > oldDocLen)
						changeLen = newDocLen - oldDocLen;
					else if (newDocLen < oldDocLen)
						changeLen = (oldDocLen - newDocLen) * -1;
					else	//(newDocLen == oldDocLen)
						continue;
				
					// Change positions of other patterns in the patterns list
					for (ReportPatternInfo dt: patterns) {
						int startPos = dt.getPosition();
					
						if (startPos > offset)
							dt.setPosition(startPos + changeLen);
					}
				}
			}
			
			return patterns;
		}
	
		/**
		 * Return page no patterns
		 * @param patterns
		 * @return the list of page no patterns
		 */
		public ArrayList<ReportPatternInfo> getPageNoPatterns(ArrayList<ReportPatternInfo> patterns) {
			// Keeps the same pattern objects, so later position updates made through this list
			// reach them directly.
			ArrayList<ReportPatternInfo> pageNoPatterns = new ArrayList<ReportPatternInfo>();
			String pattern = null;
			
			for (ReportPatternInfo p: patterns) {
				pattern = p.getPattern();
				
				if (pattern != null	&& pattern.equals("#")) 
					pageNoPatterns.add(p);
			}
			
			return pageNoPatterns;
		}
		
		/**
		 * Create a DefaultFontMapper based on the given font directories
		 * @param directories
		 * @return Font Mapper
		 */
		private DefaultFontMapper getFontMapper(ArrayList<String> directories) {
			// Each directory is scanned for fonts so text drawn through Graphics2D can be matched
			// to PDF fonts.
			DefaultFontMapper fontMapper = new DefaultFontMapper();
			
			for (String directory : directories)
				fontMapper.insertDirectory(directory);
			
			return fontMapper;
		}
	}
}
