/*
 * Root of the indexed trie, holding no value: it copies the alphabet once, pre-creates one
 * IndexedNode per letter, and sends add and get to the child at the first key element's search
 * index, passing the same adapter on.
 */
package software.dratevex.tries.indexed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import software.dratevex.seqs.IterableToSizedLispyAdapter;
import software.dratevex.tries.MutableTrieNode;

/**
 * The root of an indexed `Trie`; it holds the `Alphabet` and no value of its own.
 */
final class IndexedRoot implements MutableTrieNode, WithFixedAlphabet {

	private final IndexedNode[] children;
	private final Object[] alphabet;
	
	IndexedRoot(final Iterable<?> elements) {
		final List<Object> copied = new ArrayList<>();
		elements.forEach(copied::add);
		// search binary-searches this array when the letters are Comparable, so such letters must
		// arrive in ascending order, as the builder sorts them.
		alphabet = copied.toArray();
		children = new IndexedNode[alphabet.length];
		
		for (int i = 0; i < alphabet.length; i++)
			children[i] = new IndexedNode(this);
	}
	
	@Override
	public Object[] alphabet() {
		return alphabet;
	}
	@Override
	public Iterable<IndexedNode> children() {
		return Collections.unmodifiableList(Arrays.asList(children));
	}

	@Override
	public void add(final Iterable<?> k) {
		final var adapter = new IterableToSizedLispyAdapter<>(k);
		// An empty key has no head and is ignored; a letter outside the alphabet makes search
		// throw NoSuchElementException.
		adapter
	    .head()
	    .ifPresent
	    (
	       f ->
	       children[search(f)]
	       .add(adapter)
	    );
	}
	
	@Override
	public Optional<Iterable<?>> get(final Iterable<?> k) {

		final var adapter = new IterableToSizedLispyAdapter<>(k);
		return adapter
	    .head()
	    .flatMap
	    (
	       f ->
	       children[search(f)]
	       .get(adapter)
	    );
	}
}
