package software.dratevex.tries.linked;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import software.dratevex.tries.TrieNode;

/**
 * Represents a `Trie` type meant to be merged with others and which maintains `parent` knowledge.
 */
sealed interface ComponentTrieNode extends TrieNode permits LinkedTrie, MergableNode {

	/**
	 * Terminal nodes always qualify. Otherwise the node must be a single chain with no value: node
	 * a over b, c has suffix [a, b, c], which ends with the child's [b, c].
	 */
	default boolean canMerge() {
    	return 
    	isTerminal() || (
    		sibling().isEmpty() &&
        	value().isEmpty() &&
        	child().isPresent() &&
        	child().get().suffixedBy(suffix())
        );
	}

	boolean isTerminal();

	/**
	 * @return This `Trie` node's 0-th child.
	 */
	Optional<? extends ComponentTrieNode> child();

	/**
	 * @return The `Trie` node to the immediate right of the current sentinel.
	 */
	Optional<? extends ComponentTrieNode> sibling();

	/**
	 * @return Get the key for the given `Trie` node.
	 */
	Object key();

	/**
	 * Compare the given key `obj` for equality with this `Trie` node's key.
	 * @param obj The key to compare with the `key` of the given `Trie` node.
	 * @return Whether the given key matches the current `Trie` node's key.
	 */
	default boolean hasKey(final Object obj) {
		return key().equals(obj);
	}
	
	/**
	 * Given an object `key`, search this node's `child` and its right `sibling`s for the given `key`.
	 * @param obj An object to find in the `child` and its right `sibling`s.
	 * @return The node that `hasKey` the given `obj`; otherwise `empty`
	 */
	default Optional<? extends ComponentTrieNode> linearSearch(final Object obj) {
		// Starts at the child and walks right through siblings; a MergableNode matches any key, so
		// the walk stops there.
		Optional<? extends ComponentTrieNode> seek = child();
		while (true) {
			if (!seek.isPresent() || seek.get().hasKey(obj)) {
				break;
			}

			seek = seek.get().sibling();
		}
		return seek;
	}
	
	/**
	 * @return The `value` stored at this node, if present, else `empty`.
	 */
	Optional<Iterable<?>> value();

	default boolean hasValue(final Iterable<?> original) {
		return
		(
			  value().isPresent()
		&&
			  value().get().equals(original)
		);
	}

	/**
	 * @return The `key`s of this node and its chain of `child`ren.
	 */
	Iterable<?> suffix();

	/**
	 * Determine whether the given `Trie` is suffixed by the given `Iterable`.
	 * @param e An `Iterable` of `key`s to compare with this node's `suffix`.
	 * @return If `e` is shorter, whether it equals the start of this node's `suffix`; otherwise whether `e` ends with this node's `suffix`.
	 */
	default boolean suffixedBy(final Iterable<?> e) {
		// With suffix [b, c], e = [a, b, c] is true because its last two keys match, and e = [b]
		// is true because it matches the start.
		final List<Object> suff = new LinkedList<>();
		e.forEach(suff::add);
		final int otherSize = suff.size();
		
		final List<Object> mine = new LinkedList<>();
		suffix().forEach(mine::add);
		final int thisSize = mine.size();
		
		if (otherSize < thisSize) {
			return mine.subList(0, otherSize).equals(suff);
		}

        return mine.equals(suff.subList(otherSize - thisSize, otherSize));
	}

	/**
	 * Keys are joined with no separator, so [ab, c] and [a, bc] both give "abc".
	 */
	default String suffixAsString() {
		final List<String> listed = new ArrayList<>();
		suffix().forEach(o -> listed.add(o.toString()));
		return String.join("", listed);
	}

	/**
	 * Counts characters of the joined string, not the number of keys.
	 */
	default int suffixLength() {
		return suffixAsString().length();
	}
}
