/*
 * One node of the linked trie, holding one key element: its child starts a chain of sibling nodes,
 * each a further branch at the same depth. add consumes one element per level, creating nodes as
 * needed, and stores the whole original key as the value where the key runs out; get descends the
 * same way through linearSearch. MergableNode later rewires child and sibling through setChild and
 * setSibling.
 */
package software.dratevex.tries.linked;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import software.dratevex.seqs.IterableToSizedLispyAdapter;
import software.dratevex.tries.MutableTrieNode;
import software.dratevex.tries.SingleParentedTrieNode;
import software.dratevex.tries.TrieNodeWithChildren;

final class LinkedTrie implements SingleParentedTrieNode, ComponentTrieNode, MutableTrieNode, TrieNodeWithChildren {
	
	private final TrieNodeWithChildren parent;
	private final Object letter;

	private ComponentTrieNode sibling;
	private ComponentTrieNode child;
	private Iterable<?> value;

	LinkedTrie(final TrieNodeWithChildren parent, final Object letter) {
		this.parent = Objects.requireNonNull(parent);
		this.letter = Objects.requireNonNull(letter);
	}

	@Override
	public TrieNodeWithChildren parent() {
		return parent;
	}
	
	@Override
	public Optional<ComponentTrieNode> child() {
		return Optional.ofNullable(child);
	}
	
	void setChild(final ComponentTrieNode child) {
		this.child = Objects.requireNonNull(child);
	}

	@Override
	public Optional<ComponentTrieNode> sibling() {
		return Optional.ofNullable(sibling);
	}
	
	void setSibling(final ComponentTrieNode sibling) {
		this.sibling = Objects.requireNonNull(sibling);
	}
	
	@Override
	public Optional<Iterable<?>> value() {
		return Optional.ofNullable(value);
	}

	@Override
	public boolean isTerminal() {
		return child().isEmpty() && value().isPresent();
	}

	@Override
	public List<ComponentTrieNode> children() {
		// Only the first child and the next sibling are returned, not every branch; further
		// siblings come from the sibling's own children().
		return Stream.of(child, sibling).filter(Objects::nonNull).toList();
	}
	
	@Override
	public void add(final Iterable<?> letters) {

		final var adapter = new IterableToSizedLispyAdapter<>(letters);
		Optional<?> key = adapter.head();
		if(key.isPresent()){
			addKeyedBy(key.get(), adapter);
		}
		else{
			// The whole original key is stored, not its last element, so get can compare it
			// against the key asked for.
			this.value = adapter.original();
		}
	}

	private void addKeyedBy(final Object key, final IterableToSizedLispyAdapter<?> adapter) {

		if (child().isEmpty()) {
			final LinkedTrie born = new LinkedTrie(this, key);
			setChild(born);
			born.add(adapter);
		}
		else if (child.hasKey(key) && child instanceof MutableTrieNode mutable){
			mutable.add(adapter);
		}
		else if(child instanceof LinkedTrie linkedChild && linkedChild.sibling().isEmpty()){
			// The new sibling's parent is its left neighbour, so parent() of a sibling names the
			// node whose sibling field points to it.
			final LinkedTrie born = new LinkedTrie(linkedChild, key);
			linkedChild.setSibling(born);
			born.add(adapter);		
		}
		else if (
			child instanceof LinkedTrie linkedChild && linkedChild.sibling().isPresent() &&
			linkedChild.sibling().get() instanceof LinkedTrie linkedSibling && linkedSibling.hasKey(key)) {
			linkedSibling.add(adapter);
		}
		else {			
			child()
	    	  .flatMap(ComponentTrieNode::sibling)
	    	  .ifPresent
	    	  (
	    		 firstSibling -> {

		    	  // With child a and siblings b, c, adding a key starting with d passes b and c,
		    	  // finds no match and appends d after c.
		    	  ComponentTrieNode candidate = firstSibling;

		    	  while (!candidate.hasKey(key) && candidate.sibling().isPresent()) {
		    		candidate = candidate.sibling().get();
		    	  }
		    	
		    	  if(candidate.hasKey(key) && candidate instanceof MutableTrieNode mutable){
		    		mutable.add(adapter);
		    	  }
		    	  else if(candidate instanceof LinkedTrie linkedCandidate){
		    			final LinkedTrie born = new LinkedTrie(linkedCandidate, key);
		    			linkedCandidate.setSibling(born);
		    			born.add(adapter);
		    	    }
	    		}
	    	  );
		}		
	}

	@Override
	public Optional<Iterable<?>> get(final Iterable<?> letters) {
		final var adapter = new IterableToSizedLispyAdapter<>(letters);
		// A node whose stored key equals the full key answers at once; otherwise the search
		// descends, and if nothing deeper answers, this node's own value, when present, is
		// returned.
		return 
		(
			hasValue(adapter.original()) ?
				Optional.of(this.value)
			:
				adapter.head()
				.flatMap(this::linearSearch)
    			.flatMap(s -> s.get(adapter))
    			.or(() -> Optional.ofNullable(this.value))
		);
	}

	@Override
	public Object key() {
		return letter;
	}

	@Override
	public Iterable<?> suffix() {
		final List<Object> keys = new ArrayList<>();
		keys.add(key());

		// Only first children are followed, never siblings: node c with child a whose child is t
		// gives [c, a, t].
		ComponentTrieNode c;
		Optional<? extends ComponentTrieNode> child = child();
		while (child.isPresent()) {
			c = child.get();
			keys.add(c.key());
			child = c.child();
		}
		
		return keys;
	}
}
