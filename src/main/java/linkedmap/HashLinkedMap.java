/*
 * Keeps a HashMap from key to node beside the inherited linked list, so lookups avoid the linear
 * scan.
 */
package linkedmap;

import java.util.HashMap;

// Linked map with a hash index for constant-time node lookup.
public class HashLinkedMap<K, V> extends LinkedEntryMap<K, V> {

    public HashMap<K, Node<K, V>> nodes = new HashMap<>();

    @Override
    public V putIfAbsent(K k, V v) {
        Node<K, V> existing = nodes.get(k);
        if (existing != null) {
            return existing.value;
        }
        // The node returned by addNode is indexed, keeping the list and the index in step.
        nodes.put(k, addNode(k, v));
        return null;
    }

    public boolean contains(K k) {
        return nodes.containsKey(k);
    }

    @Override
    public Node<K, V> findNode(K k) {
        return nodes.get(k);
    }

    @Override
    public V remove(K k) {
        // super.remove finds the node through the overridden findNode, so the key must leave the
        // index only afterwards.
        V removed = super.remove(k);
        nodes.remove(k);
        return removed;
    }
}
