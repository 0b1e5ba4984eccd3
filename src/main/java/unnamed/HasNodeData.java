package unnamed;

/**
 * Single-accessor interface for types that expose their NodeData.
 */
public interface HasNodeData {
    NodeData getNodeData();
}
