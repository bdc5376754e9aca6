/*
 * Maps integer keys to constants of a KeyedEnum type, building one key-to-constant map per enum
 * class on first use and keeping it in the shared EnumCache.byClass map; script-stack ops for enum
 * definitions live here too.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EnumLookup {
	static Component[] components;

	/**
	 * Construction always ends in an Error, which the RuntimeException catch does not intercept,
	 * so the wrap below is never reached.
	 */
	EnumLookup() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "py.<init>(" + ')');
		}
	}

	public static KeyedEnum findEnumConstant(Class enumClass, int key, byte dummy) {
		try {
			// The whole lookup holds the shared map's lock, so two threads never build the same
			// class's map at once; a key no constant has gives null, and a duplicate key keeps the
			// later constant.
			synchronized(EnumCache.byClass) {
				Object byKey = (Map)EnumCache.byClass.get(enumClass);
				if(byKey == null) {
					byKey = new HashMap();
					KeyedEnum[] constants = (KeyedEnum[])enumClass.getEnumConstants();

					for(int i = 0; i < constants.length; ++i) {
						KeyedEnum constant = constants[i];
						((Map)byKey).put(constant.getKey(-2071073225), constant);
					}

					EnumCache.byClass.put(enumClass, byKey);
				}

				return (KeyedEnum)((Map)byKey).get(key);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "py.y(" + ')');
		}
	}

	static final void pushEnumIntValue(ScriptStack state, int dummy) {
		try {
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// The popped id selects an enum definition, whose value is pushed in the id's place.
			EnumDefinition entry = Registry.enums.get(id, 826745591);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = entry.getValue(1907897165);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "py.xa(" + ')');
		}
	}

	/** The constant of values with the given id, or null; the same lookup as LoginScreen.forId. */
	static <T extends Identifiable> T byId(T[] values, int id, int dummy) {
		return LoginScreen.forId(values, id, dummy);
	}
}
