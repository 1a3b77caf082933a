/*
 * Checks the node types that both builders share. A built root can be cast to MutableTrieNode and
 * filled through put. The casts to TrieNodeWithChildren and SingleParentedTrieNode let a test walk
 * down to children and back up to parents.
 */
package software.dratevex.tries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import software.dratevex.strings.StringToIterable;
import software.dratevex.tries.indexed.IndexedTrieBuilder;
import software.dratevex.tries.linked.LinkedTrieBuilder;

class TrieNodeTest {

	static Iterable<Character> key(final String word) {
		return StringToIterable.INSTANCE.apply(word);
	}

	/**
	 * Copies the children into a list so that tests can pick them by position; a node that is not
	 * a TrieNodeWithChildren fails the cast.
	 */
	static List<TrieNode> children(final TrieNode node) {
		final List<TrieNode> listed = new ArrayList<>();
		((TrieNodeWithChildren) node).children().forEach(listed::add);
		return listed;
	}

	@Test
	void addsThroughTheNodeThatABuilderGives() {
		final IndexedTrieBuilder indexedBuilder = new IndexedTrieBuilder(key("act"));
		final MutableTrieNode indexed = (MutableTrieNode) indexedBuilder.get();
		final MutableTrieNode linked = (MutableTrieNode) new LinkedTrieBuilder(key("act")).get();

		// The value given to put is not what the assertions expect back: each lookup below expects
		// the key itself.
		indexed.put(key("cat"), key("ignored"));
		linked.put(key("cat"), key("ignored"));
		// Adding through the builder after get must still show in the node already taken, so act
		// is expected next to cat.
		indexedBuilder.add(key("act"));

		assertEquals(Optional.of(key("cat")), indexed.get(key("cat")));
		assertEquals(Optional.of(key("cat")), linked.get(key("cat")));
		assertEquals(Optional.of(key("act")), indexed.get(key("act")));
	}

	@Test
	void walksChildrenAndParents() {
		final TrieNode indexed = new IndexedTrieBuilder(key("ab")).add(key("ab")).get();
		final List<TrieNode> letters = children(indexed);
		assertEquals(2, letters.size());
		assertSame(indexed, ((SingleParentedTrieNode) letters.get(0)).parent());

		final TrieNode linked = new LinkedTrieBuilder(key("ab")).add(key("ba")).get();
		final List<TrieNode> roots = children(linked);
		final TrieNode b = roots.get(1);
		assertSame(linked, ((SingleParentedTrieNode) b).parent());
		final List<TrieNode> below = children(b);
		assertEquals(2, below.size());
		assertSame(b, ((SingleParentedTrieNode) below.get(0)).parent());
		assertEquals(Optional.of(key("ba")), below.get(0).get(key("ba")));
		// In the linked trie, the second child of b is expected to be the very node that is the
		// root's first child, not an equal copy.
		assertSame(roots.get(0), below.get(1));
	}
}
