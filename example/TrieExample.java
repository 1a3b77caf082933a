import java.util.ArrayList;
import java.util.List;

import software.dratevex.strings.StringToIterable;
import software.dratevex.tries.TrieNode;
import software.dratevex.tries.indexed.IndexedTrieBuilder;
import software.dratevex.tries.linked.LinkedTrieBuilder;

/**
 * Builds an indexed and a linked `Trie` over a to z from the words given, then looks each word up
 * in both.
 */
public class TrieExample {

	public static void main(final String[] words) {
		final List<Character> alphabet = new ArrayList<>();
		for (char c = 'a'; c <= 'z'; c++) {
			alphabet.add(c);
		}
		final IndexedTrieBuilder indexedBuilder = new IndexedTrieBuilder(alphabet);
		final LinkedTrieBuilder linkedBuilder = new LinkedTrieBuilder(alphabet);
		for (final String word: words) {
			final Iterable<Character> key = StringToIterable.INSTANCE.apply(word);
			indexedBuilder.add(key);
			linkedBuilder.add(key);
		}
		final TrieNode indexed = indexedBuilder.get();
		final TrieNode linked = linkedBuilder.get();
		for (final String word: words) {
			final Iterable<Character> key = StringToIterable.INSTANCE.apply(word);
			System.out.println(word + ": indexed " + indexed.get(key) + ", linked " + linked.get(key));
		}
	}
}
