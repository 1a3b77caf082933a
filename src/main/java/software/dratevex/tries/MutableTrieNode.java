package software.dratevex.tries;

import software.dratevex.collections.keyValue.MutableKeyValue;

/**
 * A `Trie` node to which keys can be added.
 * <p>{@link #put} ignores the given value and adds the key.
 */
public interface MutableTrieNode extends TrieNode, MutableKeyValue<Iterable<?>, Iterable<?>> {
	
	/**
	 * The value argument is discarded; when a key's path ends, the key itself is stored as that
	 * node's value.
	 */
	@Override
	default void put(final Iterable<?> key, final Iterable<?> value) {
		add(key);
	}

	/**
	 * Add a key to this `Trie` node.
	 * @param key The key to add
	 */
	void add(final Iterable<?> key);
}
