package software.dratevex.tries.linked;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.stream.Collectors;

final class DepthFirstTraversal implements Consumer<ComponentTrieNode> {
	private final List<ComponentTrieNode> seen;

	DepthFirstTraversal() {
		seen = new LinkedList<>();
	}

	/**
	 * Nodes are grouped by suffix string; toMap's merge function joins duplicate keys into one
	 * queue instead of throwing.
	 */
	Map<String, Queue<ComponentTrieNode>> bySuffix() {
		return
		seen
		.parallelStream()
		.collect
        (
        		Collectors.toMap
        		(
        			ComponentTrieNode::suffixAsString,
        			node ->
        			{
        				final PriorityQueue<ComponentTrieNode> p = new PriorityQueue<>(Comparator.comparing(ComponentTrieNode::suffixLength));
        				p.add(node);
        				return p;
        			},
        			(q1, q2) ->
        			{
        				q1.addAll(q2);
        				return q1;        				
        			}
        		)
        );
	}

	@Override
	public void accept(final ComponentTrieNode t) {
		depthFirstTraversal(t);
	}

	/**
	 * Post-order: the child subtree first, then the sibling chain, then the node itself. Recursion
	 * depth grows with both.
	 */
	void depthFirstTraversal(final ComponentTrieNode c) {
		// Perform a depth-first search here, meaning visit all the current child's nodes before visiting siblings nodes, then pop back up the stack
		// Add each node to a seen collection
		if (c.child().isPresent()) {
			depthFirstTraversal(c.child().get());
		}
		if (c.sibling().isPresent()) {
			depthFirstTraversal(c.sibling().get());
		}
		
		seen.add(c);
	}
}
