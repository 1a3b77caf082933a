// Stand-in for the maker's module software.dratevex.collections: only the members that the tries call.
package software.dratevex.collections.keyValue;

/**
 * A `KeyValue` to which entries can be added.
 */
public interface MutableKeyValue<K, V> extends KeyValue<K, V> {

	/**
	 * @param key The key to store
	 * @param value The value for the `key`
	 */
	void put(final K key, final V value);
}
