/**
 * Stand-in for the maker's module of this name: only the conversion that the tries call.
 */
module software.dratevex.strings {
	exports software.dratevex.strings;
}
