/*
 * Tree-traversal visitor applied to each visited node, with two modes chosen by kind and the
 * stored node as the reference.
 */
package unnamed;

public final class TraversalAction implements ActionCallback {
    public final byte kind;
    public final TreeNode node;

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        TreeNode treeNode = this.node;
        NodeBase nodeBase = (NodeBase) obj;
        switch (b) {
            case 0:
                // Kind 0 pushes the stored node's payload down to the visited child. It refreshes
                // the child only when its cached payload differs, then skips that child's subtree.
                nodeBase.getClass();
                TreeNode child = (TreeNode) nodeBase;
                Payload payload = treeNode.payload;
                if (!TextUtil.areEqual(child.cachedPayload, payload)) {
                    child.cachedPayload = payload;
                    child.refresh();
                }
                return TreeResult.SkipSubtreeAndContinueTraversal;
            default:
                // Any other kind copies the visited node's payload into the stored node's
                // cachedPayload and returns false. The visited node must be a TreeNode, or the
                // cast fails.
                nodeBase.getClass();
                treeNode.cachedPayload = ((TreeNode) nodeBase).payload;
                return Boolean.FALSE;
        }
    }

    public TraversalAction(TreeNode treeNode, byte b) {
        this.kind = b;
        this.node = treeNode;
    }
}
