package unnamed;

/**
 * The name ReportHashTagActivity gives the treemap's tree node; it is TreeNode.
 */
public class TreeMapNode extends TreeNode {

    public TreeMapNode(WeightedItem item) {
        super(item);
    }
}
