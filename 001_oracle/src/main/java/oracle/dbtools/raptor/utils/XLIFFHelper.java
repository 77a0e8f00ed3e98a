/*
 * Looks up translated strings in an XLIFF resource that sits next to a base document on the
 * classpath. setBaseDocName records the base path and drops any loaded document. The first
 * getTranslation call then runs open, which picks the locale file, parses it and keeps the DOM in
 * _document for later lookups. A key is matched against trans-unit source text and the target text
 * is returned; on every failure the key itself comes back.
 */
package oracle.dbtools.raptor.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;

public class XLIFFHelper
{
	private XMLDocument _document = null;
	private DOMParser _parser = null;
	private String _name;

	public XLIFFHelper() {

	}

	public void setBaseDocName(final String name)
	{
		_name = name;
		// Clearing both makes the next lookup load the file for the new name.
		_document = null;
		_parser = null;

	}

	private void open()
	{
		InputStream in = null;
		try
		{
			// Example: base name "/res/Msgs.xml" with default locale fr_CA tries
			// "/res/Msgs_fr_CA.xliff" first, then the language-only "/res/Msgs_fr.xliff".
			final String localeCodeXliff = Locale.getDefault() + ".xliff";
			String trName = _name.substring(0, _name.lastIndexOf("."));
			trName += "_" + localeCodeXliff;

			in = this.getClass().getResourceAsStream(trName);
			if (in == null && localeCodeXliff.lastIndexOf("_") > 0)
			{
				final String langCodeXliff = localeCodeXliff.substring(0, localeCodeXliff.lastIndexOf("_")) + ".xliff";
				trName = _name.substring(0, _name.lastIndexOf("."));
				trName += "_" + langCodeXliff;
				in = this.getClass().getResourceAsStream(trName);
			}
			// When no resource is found, _document stays null, so lookups return their keys and
			// each later call tries to load again.
			if (in == null)
				return;
			if (_parser == null)
				_parser = new DOMParser();
			else
				_parser.reset();
			_parser.setPreserveWhitespace(false);
			_parser.parse(in);
			_document = _parser.getDocument();
		}
		catch (final XMLParseException e)
		{	
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		catch (final SAXException e)
		{	
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		catch (final IOException e)
		{	
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (final Exception e)
				{
				}
			}
		}
	}

	public String getTranslation(final String key) 
	{
		// An English user language skips loading entirely and returns the key unchanged.
		if (System.getProperty("user.language").equalsIgnoreCase("en"))
			return key;
		if (_document == null && _name != null)
		{
			open();
		}
		try
		{
			final String path = "file/body/trans-unit[source = " + toXPathLiteral(key) + "]/target";
			if (_document == null || key == null || key.length() <= 0)
				return key;
			// The first child is taken as the XLIFF root, and the path is read relative to it.
			final XMLNode root = (XMLNode) _document.getFirstChild();
			final XMLNode target = (XMLNode) root.selectSingleNode(path);
			if (target == null)
				return key;
			return target.getTextContent();
		}
		catch (final XSLException e)
		{
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		catch (final DOMException e)
		{
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		return key;
	}

	private static String toXPathLiteral(final String value)
	{
		// XPath 1.0 has no quote escape; a value with both quote kinds is joined with concat()
		if (value == null || value.indexOf('\'') < 0)
			return "'" + value + "'";
		if (value.indexOf('"') < 0)
			return "\"" + value + "\"";
		// Example: it's "x becomes concat('it', "'", 's "x'), putting each apostrophe back between
		// the split pieces. The -1 limit keeps empty pieces at either end.
		final StringBuilder sb = new StringBuilder("concat(");
		final String[] parts = value.split("'", -1);
		for (int i = 0; i < parts.length; i++)
		{
			if (i > 0)
				sb.append(", \"'\", ");
			sb.append('\'').append(parts[i]).append('\'');
		}
		sb.append(')');
		return sb.toString();
	}

}
