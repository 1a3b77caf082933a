/**
 * Stand-in for the maker's module of this name: only the adapter that the tries call.
 */
module software.dratevex.seqs {
	exports software.dratevex.seqs;
}
