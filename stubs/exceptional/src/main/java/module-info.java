/**
 * Stand-in for the maker's module of this name: only the precondition check that the tries call.
 */
module software.dratevex.exceptional {
	exports software.dratevex.exceptional;
}
