/*
 * Root of the linked trie: one LinkedTrie per alphabet letter is built up front and kept in a
 * list, and add and get pass the key's adapter to the first child whose key equals the key's first
 * element. A first element matching no letter makes add do nothing and get return empty.
 */
package software.dratevex.tries.linked;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import software.dratevex.seqs.IterableToSizedLispyAdapter;
import software.dratevex.tries.MutableTrieNode;
import software.dratevex.tries.TrieNodeWithChildren;

final class LinkedRoot implements MutableTrieNode, TrieNodeWithChildren {

	private final List<LinkedTrie> children;

	LinkedRoot(final Iterable<?> elements) {
		final List<LinkedTrie> nodes = new ArrayList<>();

		LinkedTrie previous = null;
		for (final Object element: elements) {
			final LinkedTrie toAdd = new LinkedTrie(this, element);
			nodes.add(toAdd);
			if (previous != null) {
				// Each node after the first links back to the one built before it, so letters a,
				// b, c give the chain c to b to a; add and get here use the list, not these links.
				toAdd.setSibling(previous);
			}
			previous = toAdd;
		}
		children = nodes;
	}

	@Override
	public Iterable<LinkedTrie> children() {
		return new IterableToSizedLispyAdapter<>(children);
	}
	
	@Override
	public void add(final Iterable<?> letters) {
		final var adapter = new IterableToSizedLispyAdapter<>(letters);
		adapter
	    .head()
	    .flatMap
	    (
	    	f -> children.stream()
	    	.filter(l -> l.hasKey(f))
	    	.findFirst()
	    )
	    .ifPresent
	    (
	       trie -> trie
	       .add(adapter)
	    );
	}
	
	@Override
	public Optional<Iterable<?>> get(final Iterable<?> letters) {
		final var adapter = new IterableToSizedLispyAdapter<>(letters);
		return adapter
	    .head()
	    .flatMap
	    (
	       f ->
	       children.stream()
	       .filter(c -> c.hasKey(f))
	       .findAny()
	       .flatMap(t -> t.get(adapter))
	    );
	}
}
