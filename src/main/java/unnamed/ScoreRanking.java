package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps ScoredItems in descending score order; its ScoreComparator (made with this ranking as its
 * outer) does the ordering.
 */
public class ScoreRanking {

	final List<ScoredItem> items = new ArrayList<>();

	final ScoreComparator comparator = new ScoreComparator(this);

	/** Adds the item and puts the list back in order; items of equal score keep their order. */
	@SuppressWarnings("unchecked")
	void add(ScoredItem item) {
		this.items.add(item);
		Collections.sort(this.items, this.comparator);
	}

	/** The item at rank index (0 is the highest score). */
	ScoredItem get(int index) {
		return this.items.get(index);
	}

	int size() {
		return this.items.size();
	}
}
