package software.dratevex.tries;

import software.dratevex.collections.keyValue.KeyValue;

/**
 * A `Trie` node mapping keys to values.
 */
public interface TrieNode extends KeyValue<Iterable<?>, Iterable<?>> {}
