/*
 * Runs a block of Perl source through an external perl interpreter and parses what it prints as
 * Apache config directives. parse calls parseToDirectives, which writes the wrapped code to a
 * temporary script, runs it and buffers its standard output. That output is then read by
 * ApacheConfig, and each top-level directive is added to a PerlContainer that also holds the Perl
 * source.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class PerlParser
{
  	public PerlParser( String perlCode )
	{
		this.perlCode = perlCode;
	}

  	public PerlParser( File file )
	{
		this.file = file;
	}

	public PerlContainer parse() throws ParserException
	{
		InputStream reader = null;
		// This must come before the PerlContainer is built, because for the File constructor this
		// call is what first loads perlCode from the file.
		reader = parseToDirectives();
		PerlContainer perlContainer = new PerlContainer(perlCode);
		ApacheConfig apacheConfig = new ApacheConfig(reader);
		
		ParserTreeNode pNode = apacheConfig.read();
		// Only the root's direct children are added here; nested directives stay attached to their
		// parents.
		DirectiveIterator iterator = pNode.getChildren();
		
		while( iterator.hasNext() )
		{

			perlContainer.add((Directive)iterator.next(),false);		
		}
		
		return perlContainer;
	}

	//runs the perl code and returns the directives it prints
	private InputStream parseToDirectives() throws ParserException
	{
		if( file != null )
		{
			perlCode = getPerlCode(file);
		}

		// The user code is placed inside a fixed Perl package, and the trailing print writes that
		// package's directives to standard output, which is the text parsed afterwards.
		String exePerlCode = preCode + perlCode + postCode;
		try
		{
			File fileTmp = File.createTempFile("perlsection", ".pl");
			fileTmp.deleteOnExit();
			BufferedWriter bf = new BufferedWriter(new FileWriter(fileTmp));
			bf.write(exePerlCode, 0, exePerlCode.length());
			bf.close();
			
			String[] invokePerl = { "perl", fileTmp.getAbsolutePath() };
			final Process p = Runtime.getRuntime().exec(invokePerl);
			final StringBuffer errorBuf = new StringBuffer();
			// Standard error is drained on its own thread while this thread reads standard output,
			// so a process writing heavily to either pipe cannot fill it and block both sides.
			Thread errThread = new Thread()
			{
				public void run()
				{
					try
					{
					  	BufferedReader eReader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
						String eLineStr = null;

						while( (eLineStr = eReader.readLine()) != null )
						{
							errorBuf.append(eLineStr+"\n");
						}
					}
					catch( IOException ex )
					{
					}
				}
			};
			errThread.start();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			InputStream pInput = p.getInputStream();
			byte[] buffer = new byte[4096];
			int n;
			while( (n = pInput.read(buffer)) != -1 )
			{
				output.write(buffer, 0, n);
			}
			int e = p.waitFor();
			// Joining before reading errorBuf ensures all of the error text has been collected.
			errThread.join();
			if( e != 0 )
			{
				throw new ParserException(errorBuf.toString());
			}
			return new ByteArrayInputStream(output.toByteArray());
		}
		catch( Exception ex )
		{
			// Every failure is rethrown as a ParserException with only the message kept, including
			// the one thrown above for a non-zero exit.
			throw new ParserException(ex.getMessage());
		}
	}

  	private String getPerlCode( File file )
	{	
		String perlCode = new String();
 		String lineStr= null;
		BufferedReader reader = null;

		try
		{
			reader = new BufferedReader(new FileReader(file));

			while( (lineStr = reader.readLine()) != null )
			{
				// Each line gets a "\n" appended, so the text is rebuilt with "\n" line endings,
				// and a final line without one gains it.
				perlCode = perlCode.concat(lineStr+"\n");
			}
		}
		catch( IOException ex )
		{
			ex.printStackTrace();
			return null;
		}
		finally
		{
			if( reader != null )
			{
				try
				{
					reader.close();
				}
				catch( IOException ex )
				{
				}
			}
		}
		return perlCode;
	}

  	private void printStreamContent( InputStream reader )
	{
	  	try
		{
		  	Reader tmp = new BufferedReader(new InputStreamReader(reader));
			
			char[] buffer = new char[4000];
			tmp.read(buffer);

			String p = new String(buffer);			
			System.out.println(p);

		}
		catch( Exception ex )
		{
		  	ex.printStackTrace();
		}
	}

	private String perlCode;
	private File file;
	
	private String preCode = 
		"package Oracle::Apache::PerlSection::PerlCode; \n"  +
		"use Oracle::Apache::PerlSection(); \n";
	private String postCode = 
		"print Oracle::Apache::PerlSection->directives('Oracle::Apache::PerlSection::PerlCode');\n";
	
}
