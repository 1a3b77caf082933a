/**
 * <code>requires</code> indicates an immediate dependency, while <code>requires transitive</code> indicates
 * an exported dependency on which this module's consumers will also directly depend.
 */
module software.dratevex.tries {
	
	// Transitive requires let consumers use the collections, seqs and strings types that appear in
	// this module's public signatures.
	requires transitive software.dratevex.collections;
	requires transitive software.dratevex.exceptional;
	requires transitive software.dratevex.seqs;
	requires transitive software.dratevex.strings;

	// Only the builders and interfaces are public; the node classes in these packages stay
	// package-private.
	exports software.dratevex.tries;
	exports software.dratevex.tries.indexed;
	exports software.dratevex.tries.linked;
}
