/*
 * Checks the linked trie, whose builder lets branches with the same suffix share one MergableNode.
 * Every added key must stay findable after get. get may be called more than once and be followed
 * by more keys, and keys added afterwards through the root must still resolve.
 */
package software.dratevex.tries.linked;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

import software.dratevex.strings.StringToIterable;
import software.dratevex.tries.MutableTrieNode;
import software.dratevex.tries.TrieNode;
import software.dratevex.tries.TrieNodeWithChildren;
import software.dratevex.tries.indexed.IndexedTrieBuilder;

class LinkedTrieBuilderTest {

	static Iterable<Character> key(final String word) {
		return StringToIterable.INSTANCE.apply(word);
	}

	static final List<String> WORDS = List.of("cat", "car", "cart", "bat", "hat", "hit");

	@Test
	void findsEveryStoredKeyAfterCompression() {
		final LinkedTrieBuilder builder = new LinkedTrieBuilder(key("abcdefghijklmnopqrstuvwxyz"));
		WORDS.forEach(w -> builder.add(key(w)));
		// Unlike the indexed builder, the linked one takes a key whose first letter is outside the
		// alphabet without throwing, and a lookup of that key gives empty.
		builder.add(key("1at"));
		final TrieNode trie = builder.get();

		WORDS.forEach(w -> assertEquals(Optional.of(key(w)), trie.get(key(w)), w));
		assertEquals(Optional.empty(), trie.get(key("ca")));
		assertEquals(Optional.empty(), trie.get(key("1at")));
	}

	@Test
	void getCanBeCalledAgainAlsoAfterMoreKeys() {
		final LinkedTrieBuilder builder = new LinkedTrieBuilder(key("abcdefghijklmnopqrstuvwxyz"));
		WORDS.forEach(w -> builder.add(key(w)));
		builder.get();
		builder.get();
		// Adding mat after two calls to get must leave every earlier key findable in the trie that
		// the third get returns.
		final TrieNode trie = builder.add(key("mat")).get();

		WORDS.forEach(w -> assertEquals(Optional.of(key(w)), trie.get(key(w)), w));
	}

	@Test
	void keepsKeysAddedThroughASharedLastNode() {
		// The `c` of `ac` and of `cac` become one `MergableNode`: the sibling of `ab`'s `b` and the
		// child of `cac`'s `a`.
		final TrieNode trie = new LinkedTrieBuilder(key("abcd")).add(key("ab")).add(key("ac")).add(key("bc")).add(key("cac")).get();
		((MutableTrieNode) trie).add(key("ad"));
		((MutableTrieNode) trie).add(key("cab"));

		// ad branches beside ab and ac, and cab follows the c and a of cac before it branches; ac
		// is looked up again to show that these adds left the merged c intact.
		assertEquals(Optional.of(key("ad")), trie.get(key("ad")));
		assertEquals(Optional.of(key("cab")), trie.get(key("cab")));
		assertEquals(Optional.of(key("ac")), trie.get(key("ac")));
	}

	@Test
	void branchesEndingInTheSameSuffixShareOneLastNode() {
		final LinkedRoot root = (LinkedRoot) new LinkedTrieBuilder(key("abch")).add(key("bat")).add(key("cat")).add(key("hat")).get();

		final ComponentTrieNode last = lastNode(root, 'b');
		assertInstanceOf(MergableNode.class, last);
		assertSame(last, lastNode(root, 'c'));
		assertSame(last, lastNode(root, 'h'));
		// The shared node's value is the set of all three keys that end in it.
		assertEquals(Set.of(key("bat"), key("cat"), key("hat")), last.value().get());
	}

	/**
	 * Finds the root child that holds the given first letter and follows child() twice, reaching
	 * the node for the third letter; fails with that letter if no root child has it.
	 */
	static ComponentTrieNode lastNode(final LinkedRoot root, final char first) {
		for (final LinkedTrie letter: root.children()) {
			if (letter.hasKey(first)) {
				return letter.child().get().child().get();
			}
		}
		throw new AssertionError(first);
	}

	@Test
	void compressesNothingButALinkedRoot() {
		final TrieNodeWithChildren indexed = (TrieNodeWithChildren) new IndexedTrieBuilder(key("ab")).get();

		// SuffixCompression refuses an indexed root with UnsupportedOperationException.
		assertThrows(UnsupportedOperationException.class, () -> SuffixCompression.INSTANCE.accept(indexed));
	}
}
