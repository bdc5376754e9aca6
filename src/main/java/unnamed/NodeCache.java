/*
 * Keeps a bounded cache of Resource nodes, with store giving eviction order and table giving
 * lookup by key. Every insert method runs the same steps. While cooldown is non-zero it is stepped
 * and nothing is evicted; once it reads zero, the head of store is removed and unlinked before the
 * new node is added to table and to the tail of store. Lookups re-add a hit at the tail, and reset
 * empties both structures and restarts cooldown from capacity. The static helpers hash names into
 * long keys and run script ops on a shared int stack.
 */
package unnamed;

/**
 * Bounded cache. NodeHashTable gives lookup by key, and NodeList keeps use order with the head
 * evicted first.
 */
public final class NodeCache {
	/**
	 * Stored in scaled form. It is set from size in the constructor and from capacity in reset,
	 * and it reads as zero once every insert must evict first.
	 */
	int cooldown;
	int capacity;
	NodeList store;
	NodeHashTable table;
	/**
	 * A Resource created in the constructor and again in reset. If an evicted head is this very
	 * object, the insert methods evict one more node.
	 */
	Resource current;
	public static NodeDefinitions sharedRef;

	public void insertNode(Resource resource, long key) {
		if (1861056527 * cooldown == 0) {
			Resource head = store.removeFirst(1186615097);
			head.detach((byte) 15);
			head.resetLinks(2019190818);
			if (head == current) {
				Resource second = store.removeFirst(2009145157);
				second.detach((byte) -58);
				second.resetLinks(2015332560);
			}
		} else {
			cooldown -= -1347782929;
		}

		// The new node goes into table and onto the tail of store only after any eviction, so it
		// is never the node just removed.
		table.addNode(resource, key);
		store.addTail(resource, (byte) -55);
	}

	public Resource getNode(long key) {
		try {
			Resource node = (Resource) table.findNode(key);
			if (null != node) {
				store.addTail(node, (byte) 56);
			}

			return node;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.y(" + ')');
		}
	}

	public void putNode(Resource resource, long key) {
		try {
			if (1861056527 * cooldown == 0) {
				Resource first = store.removeFirst(1539299733);
				first.detach((byte) 5);
				first.resetLinks(1910627669);
				if (first == current) {
					Resource remaining = store.removeFirst(1553408249);
					remaining.detach((byte) 46);
					remaining.resetLinks(1832993219);
				}
			} else {
				cooldown -= -1347782929;
			}

			table.addNode(resource, key);
			store.addTail(resource, (byte) -112);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.s(" + ')');
		}
	}

	public void reset(int dummy) {
		try {
			store.clear(210960748);
			table.clearAll(-1578845767);
			current = new Resource();
			cooldown = -486827941 * capacity;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.h(" + ')');
		}
	}

	public Resource findNode(long key) {
		Resource cached = (Resource) table.findNode(key);
		if (null != cached) {
			store.addTail(cached, (byte) 40);
		}

		return cached;
	}

	public void updateNode(Resource resource, long key) {
		if (1861056527 * cooldown == 0) {
			Resource node = store.removeFirst(2129122526);
			node.detach((byte) 86);
			node.resetLinks(2109657263);
			if (node == current) {
				Resource n2 = store.removeFirst(1160003773);
				n2.detach((byte) 20);
				n2.resetLinks(1859880303);
			}
		} else {
			cooldown -= -1347782929;
		}

		table.addNode(resource, key);
		store.addTail(resource, (byte) 53);
	}

	public void storeNode(Resource resource, long key) {
		if (1861056527 * cooldown == 0) {
			Resource z = store.removeFirst(490498361);
			z.detach((byte) 59);
			z.resetLinks(2110537554);
			if (z == current) {
				Resource z2 = store.removeFirst(-1306567718);
				z2.detach((byte) -14);
				z2.resetLinks(1892100652);
			}
		} else {
			cooldown -= -1347782929;
		}

		table.addNode(resource, key);
		store.addTail(resource, (byte) 50);
	}

	public NodeCache(int size) {
		try {
			current = new Resource();
			store = new NodeList();
			capacity = -631521283 * size;
			cooldown = size * -1347782929;
			int cap;
			// cap becomes the smallest power of two whose double reaches size: size 10 steps
			// through 1, 2, 4 and stops at 8, size 8 stops at 4, and size 0 or 1 leaves 1.
			for (cap = 1; cap + cap < size; cap += cap) {
				;
			}

			table = new NodeHashTable(cap);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.<init>(" + ')');
		}
	}

	static final void pushWidgetField(ScriptStack stack, int dummy) {
		try {
			// Pops a component id and pushes that component's scaled animId into the slot the id
			// came from.
			Component target = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = target.animId * 1051923415;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ed.sv(" + ')');
		}
	}

	static final void pushClientValue(ScriptStack stack, byte dummy) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.sessionOption * 456086601;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ed.afw(" + ')');
		}
	}

	// Base-37 encoding of letters and digits; other characters count as zero
	static long hashName(CharSequence name, byte dummy) {
		try {
			long key = 0L;
			int n = name.length();
			for (int i = 0; i < n; i++) {
				// Each step shifts the key one base-37 digit. Letters give 1 to 26 whatever their
				// case, and digits give 27 to 36: "ab" gives 1 * 37 + 2 = 39.
				key *= 37L;
				char c = name.charAt(i);
				if (c >= 'A' && c <= 'Z') {
					key += (long) (1 + c) - 65L;
				} else if (c >= 'a' && c <= 'z') {
					key += (long) (1 + c) - 97L;
				} else if (c >= '0' && c <= '9') {
					key += (long) (27 + c) - 48L;
				}
				// Once the key reaches the limit constant, the remaining characters are dropped.
				if (key >= 177917621779460413L) {
					break;
				}
			}
			// strip trailing zero digits
			for (; key % 37L == 0L && key != 0L; key /= 37L) {
				;
			}

			// "a_" gives 37 before stripping and 1 after, the same key as "a". An empty name, or
			// one with no letters or digits, gives 0.
			return key;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.y(" + ')');
		}
	}

	public static boolean isDigit(char c, byte dummy) {
		try {
			return c >= 48 && c <= 57;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ed.e(" + ')');
		}
	}

	static final void clearLoginState(ScriptStack scriptstack, byte dummy) {
		try {
			// Pops one int and stores 1 under activeFlag when it was 1, and 0 for any other value.
			// This happens before the request is sent and loginPending is cleared.
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.activeFlag, scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911] == 1 ? 1 : 0, 645936156);
			TransformMode.sendRequest(-1540868527);
			client.loginPending = false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ed.anx("
					+ ')');
		}
	}
}
