// Stand-in for the maker's module software.dratevex.collections: only the members that the tries call.
package software.dratevex.collections.keyValue;

import java.util.Optional;

/**
 * A read-only mapping from keys to values.
 */
public interface KeyValue<K, V> {

	/**
	 * @param key The key to look up
	 * @return The value for the given `key`, if any, else `empty`.
	 */
	Optional<V> get(final K key);
}
