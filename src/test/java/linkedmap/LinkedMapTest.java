/*
 * Tests two insertion-ordered maps, HashLinkedMap and LinkedEntryMap, through putIfAbsent, remove,
 * contains, iteration, toString, equals and hashCode. Their iterators yield Map.Entry objects, and
 * the keys helper collects the keys in visit order. One test checks that ascending and listening
 * iterators created before a removal step past the removed node instead of breaking.
 */
package linkedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LinkedMapTest {

    /**
     * Drains the iterator, casting each element to a Map.Entry with String keys, and leaves it
     * exhausted.
     */
    private static List<String> keys(Iterator<?> iterator) {
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            keys.add(((Map.Entry<String, ?>) iterator.next()).getKey());
        }
        return keys;
    }

    @Test
    public void keepsInsertionOrderAndFirstValue() {
        HashLinkedMap<String, Integer> map = new HashLinkedMap<>();
        assertNull(map.putIfAbsent("b", 1));
        assertNull(map.putIfAbsent("a", 2));
        // A second putIfAbsent on "b" returns the stored 1 and keeps it; order stays b, a.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("b", 3));
        assertEquals(List.of("b", "a"), keys(map.iterator()));
        assertEquals("[b=1, a=2]", map.toString());
        assertEquals(Integer.valueOf(2), map.remove("a"));
        assertFalse(map.contains("a"));
        // Removing a key that is gone returns null.
        assertNull(map.remove("a"));
    }

    @Test
    public void iteratorsSurviveRemoval() {
        LinkedEntryMap<String, Integer> map = new LinkedEntryMap<>();
        for (String key : new String[] {"a", "b", "c", "d"}) {
            // Each value is the key's length, 1 for all four; only the keys matter here.
            map.putIfAbsent(key, key.length());
        }
        Iterator<Map.Entry<String, Integer>> ascending = map.iterator();
        // The listening iterator is an inner-class instance tied to this map.
        LinkedEntryMap<String, Integer>.ListeningIterator listening = map.newListeningIterator();
        assertEquals("a", ascending.next().getKey());
        // Now the listening iterator stands on "b", and the ascending one, having returned "a",
        // would visit "b" next.
        listening.next();
        listening.next();
        // Removing the node each iterator would visit next, and the one the listener stands on.
        map.remove("b");
        // Both iterators resume at "c".
        assertEquals(List.of("c", "d"), keys(ascending));
        assertEquals(List.of("c", "d"), keys(listening));
        // Removing the last node ends an iteration that has only it left.
        Iterator<Map.Entry<String, Integer>> last = map.iterator();
        // The map now holds a, c, d; two steps leave only d ahead.
        last.next();
        last.next();
        map.remove("d");
        assertFalse(last.hasNext());
    }

    @Test
    public void equalityFollowsOrder() {
        LinkedEntryMap<String, Integer> first = new LinkedEntryMap<>();
        LinkedEntryMap<String, Integer> second = new LinkedEntryMap<>();
        first.putIfAbsent("a", 1);
        first.putIfAbsent("b", 2);
        second.putIfAbsent("b", 2);
        second.putIfAbsent("a", 1);
        // Same entries in a different order are unequal, yet their hash codes match, so the hash
        // ignores order.
        assertFalse(first.equals(second));
        assertEquals(first.hashCode(), second.hashCode());
        // Removing and re-adding "b" moves it to the end, giving a, b as in first.
        second.remove("b");
        second.putIfAbsent("b", 2);
        assertTrue(first.equals(second));
    }
}
