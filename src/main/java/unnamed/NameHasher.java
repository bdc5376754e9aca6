/*
 * Declares four ways to turn a string into a long hash.
 */
package unnamed;

public interface NameHasher {

	long hashWithSeed(String str, int seed);

	long hashLower(String str);

	long hashUpper(String str);

	long hashPlain(String str);

}
