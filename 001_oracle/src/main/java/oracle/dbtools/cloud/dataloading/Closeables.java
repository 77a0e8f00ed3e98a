/*
 * Closes objects of any type through a shared, ordered set of Closer strategies. Flushable objects
 * are flushed first, then each Closer is asked in turn until one reports it handled the object;
 * I/O errors from flushing or closing are swallowed. The built-in closers handle Closeable,
 * java.util iterators and the shared empty collections, and register appends more. Two stream
 * wrappers change who closes what: one ignores close, and the other closes a list of dependents
 * instead.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Closeables
{

  /**
   * Returns true only when it took care of the object; false lets the next closer in the set try.
   */
  public static interface Closer
  {
    public boolean close (Object t) throws IOException;
  }

  // set to true to fail if the API is unable to meet closure policy
  private static boolean FAIL_ON_NOT_CLOSED = false;

  public static abstract class BaseCloser<T> implements Closer
  {
    private final Class<T> type;

    protected BaseCloser (Class<T> expectedType)
    {
      this.type = expectedType;
    }

    public boolean close (Object instance) throws IOException
    {
      if (instance == null)
        return false;

      if (canClose(instance))
      {
        closeType(type.cast(instance));
        return true;
      }

      return false;
    }

    @Override
    public String toString ()
    {
      return "BaseCloser [type=" + type + "]";
    }

    protected boolean canClose (Object instance)
    {
      // Matches on the runtime class, so subtypes count; for example, a FileInputStream matches
      // Closeable.class.
      return type.isAssignableFrom(instance.getClass());
    }

    protected abstract void closeType (T closeable) throws IOException;
  }

  public static <T> void close (T closeable)
  {
    if (closeable == null)
      return;

    if (closeable instanceof Flushable)
    {
      try
      {
        ((Flushable) closeable).flush();
      }
      catch (IOException ioe)
      {
      }
    }

    boolean closed = false;
    // LinkedHashSet keeps insertion order, so the three built-ins are always tried before
    // registered closers. A closer that throws counts as not having closed, and the loop moves on
    // to the next one.
    for (Closer c : THE_CLOSERS)
    {
      try
      {
        closed = c.close(closeable);
        if (closed)
          break;
      }
      catch (IOException e)
      {
      }
    }

    if (!closed)
    {
      if (FAIL_ON_NOT_CLOSED)
        throw new RuntimeException("Don't know how to close instances of type: " + closeable.getClass().getName());
    }
  }

  private static final Closer CLOSEABLE = new BaseCloser<Closeable>(Closeable.class)
  {

    @Override
    protected void closeType (Closeable closeable) throws IOException
    {
      closeable.close();
    }
  };

  private static final Closer COLLECTIONS_ITERATOR = new BaseCloser<Iterator>(Iterator.class)
  {

    @Override
    protected boolean canClose (Object instance)
    {
      // only java.util iterators are treated as closed; nothing needs to be done for them
      boolean isIterator = super.canClose(instance);
      // An ArrayList iterator's class name starts with java.util., so it is reported closed with
      // no action; iterators from other packages fall through.
      return isIterator && instance.getClass().getName().startsWith("java.util.");
    }

    @Override
    protected void closeType (Iterator closeable) throws IOException
    {
    }
  };

  private static final Closer EMPTY_COLLECTIONS = new Closer()
  {

    public boolean close (Object instance) throws IOException
    {
      // Identity comparison: only the shared constants match, so a fresh empty ArrayList is not
      // handled here.
      return (instance == Collections.EMPTY_LIST || instance == Collections.EMPTY_SET
        || instance == Collections.EMPTY_MAP);
    }
  };

  /**
   * Must stay below the three closers: static fields initialise in textual order, and if placed
   * earlier the list would hold nulls.
   */
  private static final Set<Closer> THE_CLOSERS = new LinkedHashSet<Closer>(
    Arrays.asList(CLOSEABLE, COLLECTIONS_ITERATOR, EMPTY_COLLECTIONS));;

  public static <T> void close (T... closeables)
  {
    for (T t : closeables)
    {
      // For a single argument, overload resolution prefers the non-varargs close, so each element
      // takes the single-object path, where nulls are skipped.
      close(t);
    }
  }

  // provide a means to circumvent being closed

  public static InputStream ignoreClose (InputStream doNotClose)
  {
    return new IgnoreCloseStream(doNotClose);
  }

  // add a closer to the list of closers processed
  public static void register (Closer closer)
  {
    THE_CLOSERS.add(closer);
  }

  private final static class IgnoreCloseStream extends FilterInputStream
  {

    private IgnoreCloseStream (InputStream in)
    {
      super(in);
    }

    /*
     * (non-Javadoc)
     * @see java.io.FilterInputStream#close()
     */
    @Override
    public void close () throws IOException
    {
    }

    /*
     * (non-Javadoc)
     * @see java.io.FilterInputStream#toString()
     */
    @Override
    public String toString ()
    {
      return in.toString();
    }

  }

  /**
   * The returned stream's close closes only the dependents, through the closer chain, and not
   * inputStream itself unless it is passed among them.
   */
  public static InputStream alsoClose (final InputStream inputStream, final Object... dependents)
  {
    return new FilterInputStream(inputStream)
    {
      // close all dependents when this also closes
      public void close () throws IOException
      {
        Closeables.close(dependents);
      }
    };
  }
}
