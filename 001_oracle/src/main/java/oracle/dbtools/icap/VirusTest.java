/*
 * Command-line load tester for AVClient. It scans a single file, or walks a directory tree with
 * worker threads that each own their own AVClient, and prints the status, elapsed time and size
 * for every file. Each file is scanned twice, once by path and once as a stream, and only the
 * stream result decides what scanFile returns.
 */
package oracle.dbtools.icap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VirusTest extends Thread{

	private File _rootDir;
	private AVClient _scanner;






	public  void setup(String serverName, int port) throws FileNotFoundException
	{
		_scanner = new AVClient(serverName, port, AVClient.POLICY_SCAN);
		_scanner.setPrintInfect(true);
	}

	public boolean scanFile(File file) throws IOException
	{
		long start = System.currentTimeMillis();
		AVClient.STATUS ret = _scanner.scanfile(file.getAbsolutePath());
		System.out.println(Thread.currentThread().getId() + "-xFile Scanned: " + ret + "\tElapsed:" + (System.currentTimeMillis() - start) + "ms\tSize:" + file.length() + "  \t" + file);
		FileInputStream in = new FileInputStream(file);
		try
		{
			ret = _scanner.scanInputStream(in, file.getName(), file.length());
		}
		finally
		{
			in.close();
		}
		// start is not reset between the two scans, so this elapsed time covers both of them.
		System.out.println(Thread.currentThread().getId() + "-zStream Scanned: " + ret + "\tElapsed:" + (System.currentTimeMillis() - start) +"ms\tSize:" + file.length() + "  \t" + file);
		if(ret == AVClient.STATUS.CLEAN)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public  void scanDirectory(File dir) throws IOException
	{
		System.out.println("Scanning:" + dir.getAbsolutePath());
		File[] files = dir.listFiles();
		if(files == null)
		{
			return;
		}
		for(File f : files)
		{
			long start = System.currentTimeMillis();
			// Only visible files larger than 5 bytes are scanned; subdirectories are walked
			// recursively on the same thread.
			if(f.isFile() && !f.isHidden() && f.length() > 5)
			{
				scanFile(f);

			}
			else if(f.isDirectory())
			{
				scanDirectory(f.getAbsoluteFile());
			}
		}
	}




	 /**
	 * Scans a single file, or a directory tree with one thread per top-level subdirectory.
	 */
	 public static void main(String[] args) throws IOException, InterruptedException
	 {

		 if(args.length != 3)
		 {
			 System.err.println("Usage: " + VirusTest.class.getName() + " <servername> <serverport> <directoryToScan>");
			 System.exit(1);
		 }
		 Logger.getLogger(AVClient.class.getName()).setLevel(Level.ALL);
		 File dir = new File(args[2]);
		 if(dir.isFile())
		 {
			 VirusTest v = new VirusTest();
			 v.setup(args[0], Integer.parseInt(args[1]));
			 v.scanFile(dir);
			 System.exit(0);
		 }
		 if( !dir.exists() || !dir.isDirectory())
		 {
			 System.err.println("Invalid directory to scan:" + args[2]);
			 System.exit(1);
		 }
		 ArrayList<VirusTest> threads = new ArrayList<VirusTest>();
		 int maxThreads = 20;

		 System.out.println("Listing:" + dir.getAbsolutePath());
		 // The thread started here walks the whole tree, and the loop below adds a thread for each
		 // top-level subdirectory too, so files in those subdirectories are scanned by two
		 // threads.
		 if(dir.isDirectory())
		 {
			 VirusTest v = new VirusTest();
			 threads.add(v);
			 v.setup(args[0], Integer.parseInt(args[1]));
			 v.setDirectory(dir);
			 v.start();
		 }
		 for(File f : dir.listFiles())
		 {
			 System.out.println("Attempting:" + f.getAbsolutePath());
			 if(f.isDirectory())
			 {
				 // Throttles to 20 live threads: when the list is full, it waits 5 seconds and
				 // drops finished threads, iterating backward so that each removal does not shift
				 // the indexes still to be checked.
				 while(threads.size() >= maxThreads)
				 {
					 Thread.sleep(5000);
					 for(int i = threads.size() - 1; i >= 0; i--)
					 {
						 if(!threads.get(i).isAlive())
						 {
							 threads.remove(i);
						 }
					 }
				 }
				 VirusTest v = new VirusTest();
				 threads.add(v);
				 v.setup(args[0], Integer.parseInt(args[1]));
				 v.setDirectory(f);
				 v.start();
			 }
		 }
	 }

	/**
	 * Must be called before start, because run reads the directory on the new thread.
	 */
	private void setDirectory(File file)
	{
		_rootDir = file;
	}

	@Override
	public void run()
	{
		try
		{
			// An IOException is printed and ends this thread's walk; other threads keep going.
			scanDirectory(_rootDir);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}


}
