package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree a treemap draws: its item and its child nodes. The map shows the children of
 * the root.
 */
public class TreeNode {
    private final WeightedItem item;
    private final List<TreeNode> children = new ArrayList<>();

    public TreeNode(WeightedItem item) {
        this.item = item;
    }

    public WeightedItem getItem() {
        return item;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }
}
