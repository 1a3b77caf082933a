package software.dratevex.tries.indexed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import software.dratevex.exceptional.Exceptional;
import software.dratevex.tries.TrieNode;

/**
 * A simple `Builder` instance for `IndexedTrie` providing fluent words addition.
 */
public final class IndexedTrieBuilder implements Supplier<TrieNode> {
	private final IndexedRoot indexed;

	/**
	 * Create an `IndexedTrieBuilder` from an `Alphabet`.
	 * @param alphabet The possible characters in words in the `Trie`.
	 */
	public IndexedTrieBuilder(final Iterable<?> alphabet) {
		final List<Object> letters = new ArrayList<>();
		alphabet.forEach
		(
				o ->
				{
					// Each letter must be unique; demand checks this before the letter is kept.
					Exceptional.demand(() -> !letters.contains(o));
					letters.add(o);
				}
		);
		// search uses binary search for `Comparable` letters, so they are kept in ascending order.
		if (letters.stream().allMatch(Comparable.class::isInstance)) {
			letters.sort(null);
		}
		indexed = new IndexedRoot(letters);
	}
	
	/**
	 * Add a key to this `TrieBuilder`.
	 * @param k A key to add
	 * @return The current `TrieBuilder`
	 */
	public IndexedTrieBuilder add(final Iterable<?> k) {
		// A null key is rejected here, and a letter outside the alphabet fails later in search.
		indexed.add(Objects.requireNonNull(k));
		return this;
	}

	@Override
	public TrieNode get() {
		// Returns the live root, so later add calls still change it.
		return indexed;
	}
}
