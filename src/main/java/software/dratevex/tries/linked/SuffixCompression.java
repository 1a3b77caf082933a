/*
 * Shares common endings in a linked trie: it gathers the nodes below each root letter depth first,
 * groups them by the string of their child-chain keys, and, for every group of two or more, folds
 * the nodes that canMerge into one new MergableNode.
 */
package software.dratevex.tries.linked;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;

import software.dratevex.strings.StringToIterable;
import software.dratevex.tries.TrieNodeWithChildren;

/**
 * Merges the nodes of a linked `Trie` that share a suffix into shared `MergableNode`s.
 */
public enum SuffixCompression implements Consumer<TrieNodeWithChildren> {
	INSTANCE;

	private static record Merge(MergableNode m, Collection<ComponentTrieNode> toMerge) {
		Merge {
			toMerge.forEach(m::merge);
		}
		
		public Merge merge(final Merge other) {
			other.toMerge.forEach(other.m::merge);
			return this;
		}
	}

	@Override
	public void accept(final TrieNodeWithChildren trie) {
		// Only a LinkedRoot can be compressed
		if (trie instanceof LinkedRoot root) {
			final var dfs = new DepthFirstTraversal();
			// Traversal starts at each letter's child, so the root's letter nodes themselves are
			// never grouped.
			root.children().forEach(c -> c.child().ifPresent(dfs));
	
			// Groups are handled shortest suffix first, as the sequential sorted stream feeds map
			// in order; the final reduce is the terminal step that makes the lazy stream, and so
			// each Merge constructor, run at all.
			dfs
			.bySuffix()
			.entrySet()
			.stream()
	        .filter
	        (
	    		e ->
	    		e.getValue().size() > 1
			)
	        .sorted
	        (
	        	Map.Entry.<String, Queue<ComponentTrieNode>>comparingByKey
	        	(
	        		Comparator.comparingInt(String::length)
	        		.thenComparing(String.CASE_INSENSITIVE_ORDER)
	        	)
	        )	
	        .map
	        (
	        	entry ->
	        	new Merge
	        	(
	        		new MergableNode
	        		(
	        			StringToIterable.INSTANCE.apply(entry.getKey())
	        		),
	        		entry
	        		.getValue().stream()
	        		.filter
	        		(
	        			ComponentTrieNode::canMerge
	        		)
	        		.toList()
	        	)
	        )
	        .reduce(Merge::merge);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}
}
