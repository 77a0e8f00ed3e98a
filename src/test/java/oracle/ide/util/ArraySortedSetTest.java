/*
 * Tests the IDE sorted set: elements come out in comparator order and the sets derived from it
 * are of the IDE class.
 */
package oracle.ide.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.SortedSet;

import org.junit.jupiter.api.Test;

class ArraySortedSetTest {
  @Test
  void derivedSetsKeepTheIdeClass() {
    ArraySortedSet<String> set = new ArraySortedSet<String>(
      Arrays.asList("pear", "apple", "fig", "apple"), Comparator.naturalOrder());
    assertEquals(Arrays.asList("apple", "fig", "pear"), new ArrayList<String>(set));
    SortedSet<String> head = set.headSet("g");
    assertTrue(head instanceof ArraySortedSet);
    assertEquals(Arrays.asList("apple", "fig"), new ArrayList<String>(head));
  }
}
