/*
 * addNode appends nodes at the tail and counts them in size, and putIfAbsent never replaces an
 * existing value. remove tells every registered iterator about the node before unlinking it, while
 * the node's prev and next links are still intact. Iterators from iterator() and
 * newListeningIterator() are held as weak keys in listeners, so ones no longer referenced
 * elsewhere drop out without explicit unregistering. findNode scans the list linearly, and both
 * putIfAbsent and remove go through it, so a subclass override changes both.
 */
package linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

// Insertion-ordered map on a doubly linked list; registered iterators are told about removals.
public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    public Node<K, V> tail;

    /**
     * Weak keys: an iterator that is no longer reachable elsewhere can be collected and then stops
     * receiving removal callbacks.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    /**
     * Incremented by addNode and decremented by remove when a node is found.
     */
    public int size = 0;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntryMap)) return false;
        LinkedEntryMap<?, ?> mapOther = (LinkedEntryMap<?, ?>) o;
        if (size != mapOther.size) return false;

        boolean equal = true;
        Iterator<Entry<K, V>> iterThis = iterator();
        Iterator<?> iterOther = mapOther.iterator();
        // Entries are compared pairwise in order, so two maps holding the same entries inserted in
        // different orders are not equal.
        while (iterThis.hasNext() && iterOther.hasNext()) {
            Entry<K, V> entryThis = iterThis.next();
            Object entryOther = iterOther.next();
            if ((entryThis == null && entryOther != null) ||
                    (entryThis != null && !entryThis.equals(entryOther))) {
                equal = false;
                break;
            }
        }
        // Both iterators must be exhausted together as well as every pair matching.
        return (!iterThis.hasNext() && !iterOther.hasNext()) && equal;
    }

    /**
     * Walks from head calling each stored key's equals with k, so it costs O(n) and returns null
     * when no key matches.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> current = head;
        while (current != null && !current.key.equals(k)) {
            current = current.next;
        }
        return current;
    }

    @Override
    public int hashCode() {
        // The sum does not depend on order, so maps that are equal in order also hash equally.
        // Each Node hashes as key ^ value; for example, Integer entries 3=5 and 1=1 give 6 + 0 =
        // 6.
        Iterator<Entry<K, V>> iter = iterator();
        int h = 0;
        while (iter.hasNext())
            h += iter.next().hashCode();
        return h;
    }

    public interface RemovalListener<K, V> {
        void onRemoved(Node<K, V> node);
    }

    public ListeningIterator newListeningIterator() {
        ListeningIterator iterator = new ListeningIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        // Starts at head and stops after tail; on an empty map both are null, so hasNext is false
        // at once.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    public abstract static class BaseIterator<K, V> implements Iterator, RemovalListener<K, V> {

        public Node<K, V> stop;
        public Node<K, V> cursor;

        public BaseIterator(Node<K, V> cursor, Node<K, V> stop) {
            this.stop = stop;
            this.cursor = cursor;
        }

        public abstract Node<K, V> advance(Node<K, V> node);

        public abstract Node<K, V> retreat(Node<K, V> node);

        /**
         * Case order matters: when the removed node is both cursor and stop, both are nulled and
         * iteration ends. Otherwise stop steps back toward the cursor, and the cursor moves on to
         * the next node. For example, with ascending A,B,C, cursor B and stop C, removing C makes
         * stop B; next() then returns B and ends.
         */
        @Override
        public void onRemoved(Node<K, V> node) {
            if (stop == node && node == cursor) {
                cursor = stop = null;
            }
            if (stop == node) {
                stop = advance(stop);
            }
            if (cursor == node) {
                cursor = (cursor != stop && stop != null) ? retreat(cursor) : null;
            }
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        /**
         * Returns the cursor, then moves it on unless it was the stop node; once exhausted it
         * returns null rather than throwing.
         */
        @Override
        public Object next() {
            Node<K, V> next = cursor;
            cursor = (cursor != stop && stop != null) ? retreat(cursor) : null;
            return next;
        }
    }

    public static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Node<K, V> cursor, Node<K, V> stop) {
            super(cursor, stop);
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }
    }

    public static class DescendingIterator<K, V> extends BaseIterator<K, V> {

        public DescendingIterator(Node<K, V> cursor, Node<K, V> stop) {
            super(cursor, stop);
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows head and next links live, so it also reaches nodes appended after it was created.
     */
    public class ListeningIterator implements Iterator, RemovalListener<K, V> {

        public Node<K, V> current;
        public boolean started = true;

        @Override
        public Object next() {
            // The first call returns head; later calls follow the last returned node's next link.
            Node<K, V> next = started ? head : (current != null ? current.next : null);
            started = false;
            current = next;
            return next;
        }

        @Override
        public boolean hasNext() {
            return started ? head != null : !(current == null || current.next == null);
        }

        @Override
        public void onRemoved(Node<K, V> node) {
            // Stepping back to the predecessor works because remove notifies before unlinking;
            // after the unlink, prev.next is the follower, so next() continues there. When head
            // was removed, current becomes null and started resets, so next() returns the new
            // head.
            if (node == current) {
                current = node.prev;
                started = current == null;
            }
        }
    }

    /**
     * A null tail means the map is empty, so the node becomes head as well as tail.
     */
    public Node<K, V> addNode(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        size += 1;
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }


    /**
     * An existing value is returned and left unchanged; null is returned after inserting.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> node = findNode(k);
        if (node != null) {
            return node.value;
        }
        addNode(k, v);
        return null;
    }

    public V remove(K k) {
        Node<K, V> node = findNode(k);
        if (node == null) return null;

        size -= 1;
        // Listeners run before any link changes, so their onRemoved can still read the node's prev
        // and next.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> listener : listeners.keySet()) {
                listener.onRemoved(node);
            }
        }

        Node<K, V> prev = node.prev;
        Node<K, V> following = node.next;

        if (prev != null) prev.next = following;
        else head = following;

        // node.next is still the follower here, because the node's own links are cleared only on
        // the next line.
        if (node.next != null) node.next.prev = prev;
        else tail = prev;
        node.next = node.prev = null;
        return node.value;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            b.append(iterator.next().toString());
            if (iterator.hasNext()) {
                b.append(", ");
            }
        }
        b.append("]");
        return b.toString();
    }

    /**
     * Key and value are final and setValue throws, so entries handed out by iteration are
     * read-only.
     */
    public static class Node<K, V> implements Entry<K, V> {

        public final K key;

        public final V value;

        public Node<K, V> next, prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Node)) return false;
            Node<?, ?> entry = (Node<?, ?>) o;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }
}
