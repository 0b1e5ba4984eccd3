package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeBase implements Iterator {

    public Node end;


    public Node next;

    /**
     * Keeps the window valid when a node is unlinked: a removed end moves back one node, and a
     * removed next advances or, if it was the end, clears.
     */
    @Override
    public final void onRemoved(final Node node) {
        Node node2 = this.end;
        if (node2 == node && node == this.next) {
            this.next = null;
            this.end = null;
            node2 = null;
        }
        if (node2 == node) {
            node2 = node2.previous;
            this.end = node2;
        }
        Node node3 = this.next;
        if (node3 == node) {
            this.next = (node3 == node2 || node2 == null) ? null : node3.next;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        Node node = this.next;
        Node node2 = this.end;
        // Iteration stops after end is returned, or at once when end is null.
        this.next = (node == node2 || node2 == null) ? null : node.next;
        return node;
    }
}
