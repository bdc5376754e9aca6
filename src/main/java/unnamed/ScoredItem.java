package unnamed;

/**
 * Something a ScoreComparator can order: higher scores sort first.
 */
public interface ScoredItem {

	/** The score to order by. The argument is unused. */
	float getScore(byte dummy);
}
