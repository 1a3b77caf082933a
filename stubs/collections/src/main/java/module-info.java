/**
 * Stand-in for the maker's module of this name: only the key-value types that the tries call.
 */
module software.dratevex.collections {
	exports software.dratevex.collections.keyValue;
}
