/*
 * Answers index queries for ColorDecoder and ScriptCommand objects. Each lookup method builds a
 * key from the object's id and looks for a ConfigEntry2 in the shared RenderConstants.lookupTable.
 * It returns that entry's delay times a fixed multiplier, or defers to ObjectNodePool.cacheRef
 * when no entry is stored. Static helpers alongside run script operations on a ScriptStack and
 * advance a shared sequence counter.
 */
package unnamed;

final class IndexLookup implements IndexProvider {
	@Override
	public int indexOf(ColorDecoder colorDecoder) {
		// Decoder keys get bit 32 set by the OR with 0x100000000L, while the command lookups below
		// use the bare product; both kinds of key go into the same table.
		ConfigEntry2 type = (ConfigEntry2) RenderConstants.lookupTable
				.get(1611127929 * colorDecoder.id | 0x100000000L);
		return type == null
				? ObjectNodePool.cacheRef.indexOfKey(colorDecoder, 433776374)
				: type.delay * 1255006649;
	}

	@Override
	public int indexOfKey(ColorDecoder decoder, int dummy) {
		try {
			ConfigEntry2 type = (ConfigEntry2) RenderConstants.lookupTable
					.get(1611127929 * decoder.id | 0x100000000L);
			return type == null
					? ObjectNodePool.cacheRef.indexOfKey(decoder, 637452755)
					: type.delay * 1255006649;
		} catch (RuntimeException runtimeexception) {
			// A runtime failure, such as a null decoder, is rethrown through ExceptionWrapper with
			// a tag naming this method rather than propagating bare.
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ec.m(" + ')');
		}
	}

	@Override
	public int indexOfRef(ScriptCommand entry) {
		ConfigEntry2 meta = (ConfigEntry2) RenderConstants.lookupTable
				.get(-218194555 * entry.id);
		return meta == null
				? ObjectNodePool.cacheRef.indexOfHandle(entry, (byte) 127)
				: meta.delay * 1255006649;
	}

	@Override
	public int indexOfSlot(ScriptCommand require) {
		ConfigEntry2 cfg = (ConfigEntry2) RenderConstants.lookupTable
				.get(require.id * -218194555);
		return cfg == null
				? ObjectNodePool.cacheRef.indexOfHandle(require, (byte) 85)
				: cfg.delay * 1255006649;
	}

	@Override
	public int indexOfCode(ColorDecoder code) {
		ConfigEntry2 order = (ConfigEntry2) RenderConstants.lookupTable
				.get(1611127929 * code.id | 0x100000000L);
		return order == null
				? ObjectNodePool.cacheRef.indexOfKey(code, -170263163)
				: order.delay * 1255006649;
	}

	@Override
	public int indexOfHandle(ScriptCommand require, byte dummy) {
		try {
			ConfigEntry2 order = (ConfigEntry2) RenderConstants.lookupTable.get(require.id * -218194555);
			return null == order ? ObjectNodePool.cacheRef.indexOfHandle(require, (byte) 127) : order.delay * 1255006649;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ec.n(" + ')');
		}
	}

	public static void resetState(short us) {
		try {
			SceneRenderer.currentPlane = 9873213;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ec.k(" + ')');
		}
	}

	static final void runScriptOp(ScriptStack stack, int dummy) {
		try {
			// flagBool picks which frame supplies the component and spec handed to
			// ScriptFrameOps.execute along with the stack.
			StackFrame stackDelta = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ScriptFrameOps.execute(stackDelta.component, stackDelta.spec, stack, -949357102);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ec.pj(" + ')');
		}
	}

	static final void toUpperCaseOp(ScriptStack scriptstack, int dummy) {
		try {
			// The pointer steps down to read and back up by the same amount to write, so the stack
			// depth is unchanged; only the low 16 bits of the value survive the char cast.
			int c = scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911];
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = Character.toUpperCase((char) c);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ec.ada(" + ')');
		}
	}

	static int nextId(int dummy) {
		try {
			// The shared MessageLog.sequence is advanced first, and the returned value is derived
			// from the updated field minus one.
			return 407802961 * (MessageLog.sequence += 1729836209) - 1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ec.y(" + ')');
		}
	}
}
