package software.dratevex.tries.linked;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import software.dratevex.seqs.IterableToSizedLispyAdapter;
import software.dratevex.tries.MutableTrieNode;
import software.dratevex.tries.SingleParentedTrieNode;

/**
 * A terminal node shared by `Trie` branches that end in the same suffix.
 */
final class MergableNode implements ComponentTrieNode, MutableTrieNode {
	/**
	 * The `Trie` nodes whose branches end in this suffix.
	 */
	private final Set<LinkedTrie> parents;

	/**
	 * The keys of the shared suffix.
	 */
	private final List<Object> suffix;

	/**
	 * The values of the merged nodes, and the keys added through this node.
	 */
	private final Set<Iterable<?>> values;

	MergableNode(final Iterable<?> s) {
		// Concurrent key sets let updateCorrectSibling add to and remove from parents during
		// iteration without ConcurrentModificationException.
		parents = ConcurrentHashMap.newKeySet();
		suffix = new ArrayList<>();
		s.forEach(suffix::add);
		values = ConcurrentHashMap.newKeySet();
	}

	@Override
	public Optional<Iterable<?>> get(final Iterable<?> letters) {
		final var adapter = new IterableToSizedLispyAdapter<>(letters);
		final Iterable<?> original = adapter.original();
		// The whole query is matched against the stored values; no suffix keys are walked.
		return values.stream().filter(c -> c.equals(original)).findAny();
	}

	/**
	 * A key whose path reaches this node is kept whole, as `get` matches whole keys here.
	 */
	@Override
	public void add(final Iterable<?> key) {
		values.add(new IterableToSizedLispyAdapter<>(key).original());
	}
	
	void merge(final ComponentTrieNode s) {
		// Only `LinkedTrie` leaves, with no child and no sibling, register their parent; a
		// `MergableNode` linked in by an earlier compression does not.
		if (s instanceof LinkedTrie leaf && leaf.child().isEmpty() && leaf.sibling().isEmpty()) {
			// Traversal starts below the root's letters, so every visited node's parent is a
			// LinkedTrie.
			parents.add((LinkedTrie) leaf.parent());
		}
		s.value().ifPresent(values::add);
		// Every registered parent is relinked on each merge, not just the newest one.
		updateParents();
	}

	private void updateParents() {
		for (final Iterator<LinkedTrie> iterator = parents.iterator(); iterator.hasNext(); ) {
			final LinkedTrie p = iterator.next();

			// When p's sibling is absent or already this node, this node becomes p's sibling.
			if (p.child().isEmpty()) {//there are no more children under `p`; something hangs off siblings
				p
				.sibling()
				.filter(sibling -> sibling != this)
				.ifPresentOrElse
				(
					sibling ->
					{
						//a sibling other than this exists: attach to the correct sibling and iterator.remove() it here
						// otherwise this becomes the sibling
						updateCorrectSibling(p, iterator);
					},
					() -> p.setSibling(this)
				);
			}
			else if (p.sibling().isEmpty() && suffixedBy(p.child().get().suffix())) {// p has a child and suffixes this -- merge `this` onto `p`'s suffixes
				p.setChild(this);
			}
		}
	}

	/**
	 * Walks p's siblings to the first whose suffix matches and, when it is the last of them, links
	 * this node after the node before it and moves the registration from p to that node's parent.
	 */
	private void updateCorrectSibling(final LinkedTrie p, final Iterator<LinkedTrie> iterator){
		// find the first sibling whose suffix matches this one and, as this node has no sibling,
		// replace it with this node only when nothing follows it
		Optional<? extends ComponentTrieNode> sibling = p.sibling();
		ComponentTrieNode prev = p;
		while(sibling.isPresent() && !suffixedBy(sibling.get().suffix())){
			prev = sibling.get();
			sibling = sibling.get().sibling(); 
		}		
		final ComponentTrieNode finalPrev = prev;
		sibling.filter(n -> n.sibling().isEmpty()).ifPresent(n -> {
			if (finalPrev instanceof LinkedTrie linked) {
				linked.setSibling(this);
			}

			iterator.remove();
			parents.add((LinkedTrie) ((SingleParentedTrieNode) finalPrev).parent());
		});
	}

	@Override
	public List<Object> suffix() {
		return suffix;
	}

	@Override
	public Optional<ComponentTrieNode> child() {
		return Optional.empty();
	}

	@Override
	public Optional<ComponentTrieNode> sibling() {
		return Optional.empty();
	}

	@Override
	public Object key() {
		return suffix();
	}

	@Override
	public boolean hasKey(final Object obj) {
		// Matches every key, so searches that reach a merged node stop there.
		return true;
	}

	@Override
	public Optional<Iterable<?>> value() {
		// The value is the whole set of merged values, never empty.
		return Optional.of(values);
	}

	@Override
	public boolean isTerminal() {
		return true;
	}
}
