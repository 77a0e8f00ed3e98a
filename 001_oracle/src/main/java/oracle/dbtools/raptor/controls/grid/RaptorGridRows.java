/*
 * Presents rows kept in a RaptorGridDB behind the List interface, so grid code can add, fetch,
 * count and iterate rows while they live in that store. Adding, lookup by index, size and
 * iteration each go straight to _db, and this class keeps no rows of its own.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.je.DatabaseException;
import com.sleepycat.persist.EntityCursor;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Persistent Data structure for the grid.
 */
public class RaptorGridRows implements List<RaptorGridRowModel> {
   RaptorGridDB _db  = null;
  RaptorGridRows() {
    _db = new RaptorGridDB();
  }


  @Override
  public boolean add(RaptorGridRowModel row) {
    return _db.addRow(row);
  }


  @Override
  public void add(int index, RaptorGridRowModel row) {
     add(row);
      return;
  }


  @Override
  public boolean addAll(Collection<? extends RaptorGridRowModel> c) {
    // Adds rows one at a time through add and reports true whatever add returned.
    for (RaptorGridRowModel row : c) {
      add(row);
    }
    return true;
  }


  @Override
  public boolean addAll(int index, Collection<? extends RaptorGridRowModel> c) {
    addAll(c);
    return true;
  }


  @Override
  public void clear() {
    _db.close();
  }


  @Override
  public boolean contains(Object o) {
    // Compares by reference while scanning every stored row; the finally closes the cursor even
    // when a match returns early.
    EntityCursor<RaptorGridRowModel> cursor = _db.getAllRows();
    try {
      for(RaptorGridRowModel row : cursor )
      {
        if(row==o){
          return true;
        }
      }
    } finally {
      try {
        cursor.close();
      }catch (DatabaseException e) {
      }
    }
    
    return false;
  }


  @Override
  public boolean containsAll(Collection<?> c) {
    return false;
  }


  @Override
  public RaptorGridRowModel get(int index) {
    return _db.getRowAt(index);
  }


  @Override
  public int indexOf(Object o) {
    // Reads the index stored in the row itself instead of searching; the argument must be a
    // RaptorGridRowModel or the cast throws.
    return ((RaptorGridRowModel)o).getRowIndex();
  }


  @Override
  public boolean isEmpty() {
    // Asks the store for its count on every call.
    return (size()==0);
  }


  @Override
  public Iterator<RaptorGridRowModel> iterator() {
    // Each call hands out an iterator over a fresh cursor from getAllRows; the cursor is closed
    // once the iterator reports no more rows.
    final EntityCursor<RaptorGridRowModel> cursor = _db.getAllRows();
    final Iterator<RaptorGridRowModel> it = cursor.iterator();
    return new Iterator<RaptorGridRowModel>() {
      private boolean closed = false;

      @Override
      public boolean hasNext() {
        if (closed) {
          return false;
        }
        boolean more = it.hasNext();
        if (!more) {
          closed = true;
          try {
            cursor.close();
          } catch (DatabaseException e) {
          }
        }
        return more;
      }

      @Override
      public RaptorGridRowModel next() {
        return it.next();
      }

      @Override
      public void remove() {
        it.remove();
      }
    };
  }


  @Override
  public int lastIndexOf(Object o) {
    return 0;
  }


  @Override
  public ListIterator<RaptorGridRowModel> listIterator() {
    return null;
  }


  @Override
  public ListIterator<RaptorGridRowModel> listIterator(int index) {
    return null;
  }


  @Override
  public boolean remove(Object o) {
    return false;
  }


  @Override
  public RaptorGridRowModel remove(int index) {
    return null;
  }


  @Override
  public boolean removeAll(Collection<?> c) {
    return false;
  }


  @Override
  public boolean retainAll(Collection<?> c) {
    return false;
  }


  @Override
  public RaptorGridRowModel set(int index, RaptorGridRowModel element) {
    _db.addRow(element);
    return element;
  }


  @Override
  public int size() {
    // Narrows the store's row count to int.
    return (int)(_db.getRowCount());
  }


  @Override
  public List<RaptorGridRowModel> subList(int fromIndex, int toIndex) {
    return null;
  }


  @Override
  public Object[] toArray() {
    return null;
  }


  @Override
  public <T> T[] toArray(T[] a) {
    return null;
  }

}
