package xml;

import json.JsonArray;

/**
 * The elements of one repeated name.
 */
public class NodeArray extends JsonArray {

    /**
     * Returns this so adds can be chained.
     */
    public NodeArray add(Node node) {
        super.add(node);
        return this;
    }

    @Override
    public Node get(int index) {
        return (Node) super.get(index);
    }
}
