/*
 * A lock of the catalog cache (CSWCacheManager): taken by lock and given back by releaseLock, which may
 * run on another thread than the one that took it (the first reader of the metadata takes the writers'
 * lock and the last reader releases it).
 */
package oracle.spatial.csw;

import java.util.concurrent.Semaphore;

/**
 * A lock any thread may release.
 */
public class RecordTypeLock
{
  private final Semaphore permit = new Semaphore(1);

  /** Waits until the lock is free and takes it. */
  public void lock()
  {
    permit.acquireUninterruptibly();
  }

  /** Gives the lock back. */
  public void releaseLock()
  {
    permit.release();
  }
}
