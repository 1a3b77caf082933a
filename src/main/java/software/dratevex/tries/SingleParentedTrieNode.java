package software.dratevex.tries;

/**
 * Represents a `Trie` node with single-linked-parent behavior.
 */
public interface SingleParentedTrieNode extends TrieNode {

	/**
	 * Retrieve the immediate parent of a given `Trie` element.
	 * @return The parent of the current `Trie` component.
	 */
	TrieNodeWithChildren parent();
}
