/*
 * Implements FieldAccessor over one Actor by forwarding every read and write to its pathFinder,
 * keyed by the id of the ScriptCommand passed in. Long, int and object values each have get and
 * set methods. The ColorDecoder methods treat a field as a bit field: they read the whole int with
 * getIntField, let the table extract or merge its bits, and write the result back through
 * setIntField. Several methods repeat others, some with exception wrapping and some without. A
 * static helper returns a CRC-32 over the start of a byte array.
 */
package unnamed;

public class ObjectStoreAdapter implements FieldAccessor {

	Actor store;

	@Override
	public long getLongField(ScriptCommand transform, short ignored) {
		try {
			// Every method here derives the key as transform.id times the same constant, so all of
			// them address the same slot for a given command.
			return this.store.pathFinder.getLong(-218194555 * transform.id, (byte) 79);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.s(" + ')');
		}
	}

	@Override
	public int getIntField(ScriptCommand transform, byte ignored) {
		try {
			return this.store.pathFinder.getInt(transform.id * -218194555, 383940417);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.n(" + ')');
		}
	}

	@Override
	public int getIntFromRef(ColorDecoder table) {
		// A bit field lives inside the whole int stored at table.command; the table extracts its bits
		// from that int.
		return table.getValue(this.getIntField(table.command, (byte) 52), (byte) 55);
	}

	@Override
	public Object getObjectField(ScriptCommand transform, int ignored) {
		try {
			return this.store.pathFinder.getObject(transform.id * -218194555, -2026942691);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.k(" + ')');
		}
	}

	@Override
	public int getIntFromRefAlt(ColorDecoder table, int ignored) {
		try {
			return table.getValue(this.getIntField(table.command, (byte) 39), (byte) 106);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.m(" + ')');
		}
	}

	@Override
	public void setIntField(ScriptCommand transform, int value, int ignored) {
		// Writes the whole int. Bit-field callers must pass an already merged value, as
		// setRefField does.
		try {
			this.store.pathFinder.setInt(transform.id * -218194555, value, 1683922019);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.y(" + ')');
		}
	}

	@Override
	public void setLongField(ScriptCommand transform, long value) {
		try {
			this.store.pathFinder.setLong(-218194555 * transform.id, value);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.h(" + ')');
		}
	}

	@Override
	public void setObjectField(ScriptCommand transform, Object value, int ignored) {
		try {
			this.store.pathFinder.setObject(transform.id * -218194555, value, -981238367);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.d(" + ')');
		}
	}

	@Override
	public void setRefField(ColorDecoder table, int value) throws RangeException {
		// Read-modify-write: the current int is read, the value is merged into the table's bits,
		// and the result is written back. If withBits throws RangeException, nothing is
		// written.
		this.setIntField(table.command, table.setValueChecked(this.getIntField(table.command, (byte) 104), value, 1222216254), 1988987602);
	}

	/**
	 * Unwrapped twin of getIntField: it uses the same key, but exceptions escape as thrown.
	 */
	@Override
	public int getIntFieldNoKey(ScriptCommand transform) {
		return this.store.pathFinder.getInt(transform.id * -218194555, 15178886);
	}

	@Override
	public int getIntFieldAlt(ScriptCommand transform) {
		return this.store.pathFinder.getInt(transform.id * -218194555, 458434693);
	}

	@Override
	public void putObjectField(ScriptCommand transform, Object object) {
		// Same write as setObjectField, without exception wrapping.
		this.store.pathFinder.setObject(transform.id * -218194555, object, 705521439);
	}

	@Override
	public int getRefIntValue(ColorDecoder table) {
		return table.getValue(this.getIntField(table.command, (byte) 92), (byte) 34);
	}

	@Override
	public void putIntField(ScriptCommand transform, int value) {
		this.store.pathFinder.setInt(transform.id * -218194555, value, -165531487);
	}

	@Override
	public long getLongFieldNoKey(ScriptCommand transform) {
		return this.store.pathFinder.getLong(transform.id * -218194555, (byte) 61);
	}

	@Override
	public Object getObjectFieldNoKey(ScriptCommand transform) {
		return this.store.pathFinder.getObject(transform.id * -218194555, 777021593);
	}

	@Override
	public void setRefIntField(ColorDecoder table, int value, byte ignored) throws RangeException {
		try {
			this.setIntField(table.command, table.setValueChecked(this.getIntField(table.command, (byte) 64), value, -963136716), 1988987602);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.o(" + ')');
		}
	}

	@Override
	public void putLongField(ScriptCommand transform, long value) {
		this.store.pathFinder.setLong(-218194555 * transform.id, value);
	}

	ObjectStoreAdapter(Actor store) {
		try {
			// Only the reference is kept, so the adapter works on that Actor's pathFinder as it is
			// at each call.
			this.store = store;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.<init>(" + ')');
		}
	}

	public static int readInt(byte[] data, int length, int ignored) {
		try {
			// Returns computeCrc32 over data from offset 0 for length bytes.
			return ComponentOwnerAdapter.computeCrc32(data, 0, length, 1523832424);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qi.s(" + ')');
		}
	}
}
