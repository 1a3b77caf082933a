package software.dratevex.tries;

/**
 * A node with children.
 */
public interface TrieNodeWithChildren extends TrieNode {

	/**
	 * @return The immediate children of the current `Trie` node.
	 */
	Iterable<? extends TrieNode> children();
}
