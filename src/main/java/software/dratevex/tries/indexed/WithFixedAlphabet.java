package software.dratevex.tries.indexed;

import java.util.Arrays;
import java.util.NoSuchElementException;

import software.dratevex.tries.TrieNodeWithChildren;

/**
 * Mix-in for a fixed `Alphabet`, with index lookup via `search`.
 * This `type` is meant to be used only internally for `IndexedTrie`s; do not implement this `type`.
 */
sealed interface WithFixedAlphabet extends TrieNodeWithChildren permits IndexedRoot, IndexedNode {

	/**
	 * The fixed `Alphabet` of the `Trie`.
	 * @return This `Trie`'s `Alphabet`
	 */
	Object[] alphabet();

	default int alphabetSize() {
		return alphabet().length;
	}

	/**
	 * Uses a binary search if the given value implements `Comparable`, else a linear search.
	 * @param o A value of the `Trie`'s `Alphabet`.
	 * @return The index of the value / `o` in the `Trie`'s `Alphabet`.
	 * @throws NoSuchElementException If the given value / `o` is not present in the `Trie`'s `Alphabet`.
	 */
	default int search(final Object o) {
		// Binary search needs the alphabet in ascending order and its letters mutually comparable;
		// for [a, b, c], 'b' gives 1.
		if (o instanceof Comparable<?> c) {
			final int index = Arrays.binarySearch(alphabet(), c);
			// A negative result means not found, encoded as minus the insertion point minus one.
			if (index < 0) {
				throw new NoSuchElementException(o.toString());
			}
			return index;
		}
		else {
			// Non-comparable letters are matched by equals, and the first match wins.
			int i = 0;
			for (final Object next: alphabet()) {
				if (next.equals(o)) {
					return i;
				}
				i++;
			}
			throw new NoSuchElementException(o.toString());
		}
	}
}
