package software.dratevex.tries.linked;

import java.util.function.Supplier;

import software.dratevex.tries.TrieNode;

/**
 * A simple `Builder` instance for `LinkedTrie` providing fluent words addition.
 */
public final class LinkedTrieBuilder implements Supplier<TrieNode> {

	private final LinkedRoot root;

	/**
	 * Create a `LinkedTrieBuilder` from an `Alphabet`.
	 * @param alphabet The possible characters in words in the `Trie`.
	 */
	public LinkedTrieBuilder(final Iterable<?> alphabet) {
		// The alphabet's order fixes the sibling order under the root.
		root = new LinkedRoot(alphabet);
	}

	/**
	 * Add a key to this `TrieBuilder`.
	 * @param k A key to add
	 * @return The current `TrieBuilder`
	 */
	public LinkedTrieBuilder add(final Iterable<?> k) {
		root.add(k);
		return this;
	}

	@Override
	public TrieNode get() {
		// Compression runs on every call, so each get reshapes the shared root.
		SuffixCompression.INSTANCE.accept(root);
		return root;
	}
}
