package software.dratevex.tries.indexed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import software.dratevex.seqs.IterableToSizedLispyAdapter;
import software.dratevex.tries.MutableTrieNode;
import software.dratevex.tries.SingleParentedTrieNode;
import software.dratevex.tries.TrieNode;
import software.dratevex.tries.TrieNodeWithChildren;

/**
 * An element of an indexed `Trie` that has a {@link #parent} and is a single position in a key.
 * Its {@link #children} are indexed by the position of each letter in the `Alphabet`.
 */
final class IndexedNode implements MutableTrieNode, WithFixedAlphabet, SingleParentedTrieNode {
	private final WithFixedAlphabet parent;

	/**
	 * Each slot is indexed by a letter's position in the alphabet and stays null until a key
	 * passes through that letter.
	 */
	private final TrieNode[] children;
	private Iterable<?> value;

	IndexedNode(final WithFixedAlphabet parent) {
		this.parent = parent;
		value = null;
		// This must come after the parent assignment, because alphabetSize reads the alphabet
		// through parent.
		children = new TrieNode[alphabetSize()];
	}

	@Override
	public Iterable<TrieNode> children() {
		// The view is read-only but still exposes null slots for letters never added.
		return Collections.unmodifiableList(Arrays.asList(children));
	}

	@Override
	public void add(final Iterable<?> k) {

		final var adapter = new IterableToSizedLispyAdapter<>(k);
		Optional<?> head = adapter.head();
		if (head.isPresent()) {
			//only the end of an Iterable reifies
			final var o = head.get();

			// A letter outside the alphabet throws NoSuchElementException from search.
			int index = search(o);
			TrieNode child = children[index];
			if (child == null) {
				children[index] = child = new IndexedNode(this);
			}

			/*recursively add the tail to the child node.*/
			((IndexedNode) child).add(adapter);
		}
		else{
			// When no letters remain, the key ends here and the adapter's original iterable
			// becomes this node's value.
			value = adapter.original();
		}
	}

	@Override
	public Optional<Iterable<?>> get(final Iterable<?> k) {

		final var adapter = new IterableToSizedLispyAdapter<>(k);
		// Falls back to this node's value when descent finds nothing, so a longer key whose prefix
		// is stored returns that prefix.
		return
		(
			hasValue(adapter.original())?
				Optional.<Iterable<?>>ofNullable(value)
			:
				adapter
				.head()
	    		.flatMap
    			(
    				f ->
    				{
    		  			int index = this.search(f);
    		  			return 
						(
							children[index] != null?
								children[index].get(adapter)
							:
								Optional.empty()
						);
    				}
				)	
	    ).or(() -> Optional.ofNullable(value));
	}

	public boolean hasValue(final Iterable<?> original) {
		return
		(
			  value != null
		&&
			  value.equals(original)
		);
	}

	@Override
	public TrieNodeWithChildren parent() {
		return parent;
	}
	
	@Override
	public Object[] alphabet() {
		return parent.alphabet();
	}
}
