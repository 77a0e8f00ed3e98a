/*
 * Size arithmetic for the dump-file layout: sections start on 8-byte boundaries, and the headers
 * fill whole blocks of BLOCK_SIZE bytes (the block size KupfHeader writes into the file header).
 */
package oracle.hadoop.loader.lib;

/**
 * Rounding and padding helpers for dump-file writers and readers.
 */
public final class DataPumpUtils
{
  /** Block size of a dump file, in bytes. */
  public static final long BLOCK_SIZE = 4096L;

  private DataPumpUtils()
  {
  }

  /**
   * Rounds up to the next multiple of 8, e.g. 1037 gives 1040.
   */
  public static long roundUp8(long n)
  {
    return (n + 7L) & ~7L;
  }

  /**
   * Number of zero bytes that bring n to the next multiple of 8.
   */
  public static int get8Padding(long n)
  {
    return (int) (roundUp8(n) - n);
  }

  /**
   * Number of whole blocks needed to hold n bytes (at least one).
   */
  public static long getBlocksNeeded(long n)
  {
    long blocks = (n + BLOCK_SIZE - 1) / BLOCK_SIZE;
    return blocks == 0 ? 1 : blocks;
  }

  /**
   * Bytes taken by the whole blocks needed to hold n bytes.
   */
  public static long getBlocksNeededInBytes(long n)
  {
    return getBlocksNeeded(n) * BLOCK_SIZE;
  }

  /**
   * Number of zero bytes that fill the last block after n bytes.
   */
  public static long getBlockPaddingNeeded(long n)
  {
    return getBlocksNeededInBytes(n) - n;
  }
}
