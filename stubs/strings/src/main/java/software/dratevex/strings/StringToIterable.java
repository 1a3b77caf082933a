// Stand-in for the maker's module software.dratevex.strings: only the members that the tries call.
package software.dratevex.strings;

import java.util.List;
import java.util.function.Function;

/**
 * Turns a `String` into the `List` of its characters, in order.
 */
public enum StringToIterable implements Function<String, Iterable<Character>> {
	INSTANCE;

	@Override
	public Iterable<Character> apply(final String s) {
		return s.chars().mapToObj(c -> (char) c).toList();
	}
}
