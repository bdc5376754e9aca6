/*
 * Keeps a linked list of collision entries ordered by descending batch priority and skips entries
 * with no visible box. When the list is built as unique, any earlier entry of the same batch is
 * dropped before the insert. The three insert methods share this logic, and the two clear methods
 * empty the list; every entry removed by either is handed to ItemKey.recycleObject. A static
 * helper maps a screen point into a region fitted to the current aspect ratio.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SortedList {
	public List entries;

	/** entries under the name the hover scans use: the same list object. */
	public List items;
	
	/**
	 * When true, an insert first removes and recycles every entry already pointing at the same
	 * RenderBatch, so each batch appears at most once.
	 */
	boolean unique;
	
	int count;
	
	int version;

	/**
	 * Where the list's scene lies on the screen: an entry's regions are tested at the point offset
	 * by it (CollisionPool.isBlockedAt). Read as x * 1701636697 and y * 571570575.
	 */
	int x;
	int y;

	public static Buffer buffer;

	public static WidgetComponent descriptor;

	public void clearQueue(int dummy) {
		try {
			// Removing through the iterator lets the loop empty the list without a concurrent
			// modification failure, recycling each entry as it goes.
			Iterator iterator = entries.iterator();

			while (iterator.hasNext()) {
				CollisionPool entry = (CollisionPool) iterator.next();
				iterator.remove();
				ItemKey.recycleObject(entry, 828001756);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ro.y(" + ')');
		}
	}

	SortedList(boolean unique) {
		try {
			this.entries = new LinkedList();
			this.items = this.entries;
			this.unique = false;
			this.count = 0;
			this.version = 0;
			this.unique = unique;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ro.<init>(" + ')');
		}
	}

	// entries without a visible box are ignored; the rest are kept ordered by descending priority
	void insertSorted(CollisionPool entry) {
		RenderBatch batch = entry.collisionMap;
		// Starts true and is cleared by the first visible box, so an entry whose batch has no
		// boxes at all is also skipped.
		boolean hidden = true;
		ProjectedBox[] boxes = entry.collisionMap.boxes;

		for (int i = 0; i < boxes.length; ++i) {
			ProjectedBox box = boxes[i];
			if (box.visible) {
				hidden = false;
				break;
			}
		}

		if (!hidden) {
			// Marks the entry as belonging to this list before it is placed.
			entry.position = this;
			if (this.unique) {
				Iterator iterator = entries.iterator();

				while (iterator.hasNext()) {
					CollisionPool other = (CollisionPool) iterator.next();
					if (batch == other.collisionMap) {
						iterator.remove();
						ItemKey.recycleObject(other, 119616853);
					}
				}
			}

			// Inserts before the first entry whose priority is lower or equal, so the newest comes
			// first among equal priorities. For example, priorities 5, 3, 1 with a new 3 become 5,
			// 3 (new), 3, 1. On an empty list, or when every existing priority is higher, the
			// entry is appended at the end.
			ListIterator listIterator = entries.listIterator();

			while (listIterator.hasNext()) {
				CollisionPool other = (CollisionPool) listIterator.next();
				if (batch.priority * 2044869249 >= other.collisionMap.priority * 2044869249) {
					// Steps back over the entry just returned, so add places the new one in front
					// of it.
					listIterator.previous();
					listIterator.add(entry);
					return;
				}
			}

			entries.add(entry);
		}
	}

	/**
	 * Performs the same insert as insertSorted, with runtime failures rethrown wrapped with a tag.
	 */
	void insertSortedChecked(CollisionPool entry, int dummy) {
		try {
			RenderBatch batch = entry.collisionMap;
			boolean hidden = true;
			ProjectedBox[] boxes = entry.collisionMap.boxes;

			for (int i = 0; i < boxes.length; ++i) {
				ProjectedBox box = boxes[i];
				if (box.visible) {
					hidden = false;
					break;
				}
			}

			if (!hidden) {
				entry.position = this;
				if (this.unique) {
					Iterator iterator = entries.iterator();

					while (iterator.hasNext()) {
						CollisionPool other = (CollisionPool) iterator.next();
						if (batch == other.collisionMap) {
							iterator.remove();
							ItemKey.recycleObject(other, -553705552);
						}
					}
				}

				ListIterator listIterator = entries.listIterator();

				while (listIterator.hasNext()) {
					CollisionPool other = (CollisionPool) listIterator.next();
					if (batch.priority * 2044869249 >= other.collisionMap.priority * 2044869249) {
						listIterator.previous();
						listIterator.add(entry);
						return;
					}
				}

				entries.add(entry);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ro.s(" + ')');
		}
	}

	public void clearAll() {
		Iterator iterator = entries.iterator();

		while (iterator.hasNext()) {
			CollisionPool entry = (CollisionPool) iterator.next();
			iterator.remove();
			ItemKey.recycleObject(entry, 26775977);
		}

	}

	/**
	 * Performs the same insert as insertSorted, without failure wrapping.
	 */
	void insertSortedSimple(CollisionPool entry) {
		RenderBatch batch = entry.collisionMap;
		boolean hidden = true;
		ProjectedBox[] boxes = entry.collisionMap.boxes;

		for (int i = 0; i < boxes.length; ++i) {
			ProjectedBox box = boxes[i];
			if (box.visible) {
				hidden = false;
				break;
			}
		}

		if (!hidden) {
			entry.position = this;
			if (this.unique) {
				Iterator iterator = entries.iterator();

				while (iterator.hasNext()) {
					CollisionPool other = (CollisionPool) iterator.next();
					if (batch == other.collisionMap) {
						iterator.remove();
						ItemKey.recycleObject(other, -636167118);
					}
				}
			}

			ListIterator listIterator = entries.listIterator();

			while (listIterator.hasNext()) {
				CollisionPool other = (CollisionPool) listIterator.next();
				if (batch.priority * 2044869249 >= other.collisionMap.priority * 2044869249) {
					listIterator.previous();
					listIterator.add(entry);
					return;
				}
			}

			entries.add(entry);
		}
	}

	// fits the area to the current aspect ratio and maps the point into it
	static void setViewportScale(int x, int y, int areaWidth, int areaHeight, int dummy) {
		try {
			// The float cast keeps fractional ratios. Below 1 the region is wider than tall, so
			// the full width is used and the height shrinks; otherwise the full height is used and
			// the width shrinks.
			float ratio = (float) FlagSet.regionHeight / FlagSet.regionWidth;
			int fitWidth = areaWidth;
			int fitHeight = areaHeight;
			if (ratio < 1.0F) {
				fitHeight = (int) (areaWidth * ratio);
			} else {
				fitWidth = (int) (areaHeight / ratio);
			}

			// Centres the fitted area inside the given one and shifts the point into it. Example:
			// a region of 200 by 100 and an area of 400 by 400 give ratio 0.5 and a fitted height
			// of 200, so y 200 becomes 100 and x 200 stays 200.
			int localX = x - (areaWidth - fitWidth) / 2;
			int localY = y - (areaHeight - fitHeight) / 2;
			// Continuing the example, x maps to 200 * 200 / 400 = 100. Y is flipped so the top
			// edge maps to the region height: 100 - 100 * 100 / 200 = 50.
			MapViewX.centerX = -2039009759 * (localX * FlagSet.regionWidth / fitWidth);
			MapViewY.centerY = -414383687 * (FlagSet.regionHeight - FlagSet.regionHeight * localY / fitHeight);
			FlagSet.targetX = -1237868897;
			FlagSet.targetY = 55646673;
			InitTasks.update((byte) -33);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ro.ew(" + ')');
		}
	}
}
