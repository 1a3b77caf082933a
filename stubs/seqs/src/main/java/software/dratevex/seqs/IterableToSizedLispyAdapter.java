// Stand-in for the maker's module software.dratevex.seqs: only the members that the tries call.
package software.dratevex.seqs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * Walks an `Iterable` one `head` at a time. An adapter built from another adapter starts where
 * that one stands and keeps its `original`.
 */
public final class IterableToSizedLispyAdapter<T> implements Iterable<T> {
	private final Iterable<?> original;
	private final List<T> elements;
	private int taken;

	public IterableToSizedLispyAdapter(final Iterable<T> iterable) {
		if (iterable instanceof IterableToSizedLispyAdapter<T> adapter) {
			original = adapter.original;
			elements = adapter.elements;
			taken = adapter.taken;
		}
		else {
			original = iterable;
			elements = new ArrayList<>();
			iterable.forEach(elements::add);
		}
	}

	/**
	 * Take off the first element not yet taken.
	 * @return That element, or `empty` when none is left.
	 */
	public Optional<T> head() {
		return
		(
			taken < elements.size()?
				Optional.of(elements.get(taken++))
			:
				Optional.empty()
		);
	}

	/**
	 * @return The `Iterable` that the chain of adapters began with.
	 */
	public Iterable<?> original() {
		return original;
	}

	/**
	 * @return The elements not yet taken.
	 */
	@Override
	public Iterator<T> iterator() {
		return elements.subList(taken, elements.size()).iterator();
	}
}
