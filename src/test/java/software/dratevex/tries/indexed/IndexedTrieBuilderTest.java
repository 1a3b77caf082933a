/*
 * Checks lookups in an indexed trie. A key returns the longest stored key along its path, and the
 * letters of the alphabet may come in any order and need not be Comparable. A repeated alphabet
 * letter, a letter outside the alphabet and a null key each throw.
 */
package software.dratevex.tries.indexed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import software.dratevex.strings.StringToIterable;
import software.dratevex.tries.TrieNode;

class IndexedTrieBuilderTest {

	static Iterable<Character> key(final String word) {
		return StringToIterable.INSTANCE.apply(word);
	}

	@Test
	void findsStoredKeysAndTheLongestStoredKeyOnAPath() {
		final TrieNode trie = new IndexedTrieBuilder(key("abcdefghijklmnopqrstuvwxyz")).add(key("cat")).add(key("car")).add(key("cart")).get();

		assertEquals(Optional.of(key("cat")), trie.get(key("cat")));
		assertEquals(Optional.of(key("cart")), trie.get(key("cart")));
		// carts walks past the t of cart and finds no s below it, so the longest stored key on its
		// path, cart, is returned; ca stops before any stored key ends, which gives empty.
		assertEquals(Optional.of(key("cart")), trie.get(key("carts")));
		assertEquals(Optional.empty(), trie.get(key("ca")));
		assertEquals(Optional.empty(), trie.get(key("dog")));
	}

	@Test
	void findsKeysOverAnAlphabetNotInAscendingOrder() {
		final TrieNode trie = new IndexedTrieBuilder(key("cab")).add(key("cab")).get();

		assertEquals(Optional.of(key("cab")), trie.get(key("cab")));
	}

	@Test
	void refusesARepeatedLetterALetterOutsideTheAlphabetAndANullKey() {
		// The alphabet may not hold a letter twice: the second a in abca is rejected as soon as
		// the builder is made.
		assertThrows(IllegalArgumentException.class, () -> new IndexedTrieBuilder(key("abca")));

		final IndexedTrieBuilder builder = new IndexedTrieBuilder(key("abc"));
		// A letter outside the alphabet throws NoSuchElementException both when adding and when
		// looking up.
		assertThrows(NoSuchElementException.class, () -> builder.add(key("abz")));
		assertThrows(NoSuchElementException.class, () -> builder.get().get(key("zab")));
		assertThrows(NullPointerException.class, () -> builder.add(null));
	}

	@Test
	void findsLettersThatAreNotComparableByLinearSearch() {
		final List<Integer> one = List.of(1);
		final List<Integer> two = List.of(2);
		final TrieNode trie = new IndexedTrieBuilder(List.of(two, one)).add(List.of(one, two)).get();

		assertEquals(Optional.of(List.of(one, two)), trie.get(List.of(one, two)));
		assertEquals(Optional.empty(), trie.get(List.of(two, one)));
	}
}
