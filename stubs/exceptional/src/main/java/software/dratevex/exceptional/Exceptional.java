// Stand-in for the maker's module software.dratevex.exceptional: only the members that the tries call.
package software.dratevex.exceptional;

import java.util.function.BooleanSupplier;

/**
 * Precondition checks.
 */
public final class Exceptional {

	private Exceptional() {}

	/**
	 * @param condition A condition that must hold
	 * @throws IllegalArgumentException If the `condition` is false.
	 */
	public static void demand(final BooleanSupplier condition) {
		if (!condition.getAsBoolean()) {
			throw new IllegalArgumentException();
		}
	}
}
