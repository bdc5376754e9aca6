package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Writes the replies to the server's reflection checks.
 */
public class PacketEncoder {

	/**
	 * Takes the oldest waiting reflection check, carries out each of its entries and writes the
	 * reply: the request id, then per entry a status byte (0 or above on success, the lookup's
	 * or the call's negative error code otherwise) followed by the entry's result. A call's
	 * argument of a class other than its parameter's (boxed) type gives -11. Field reads
	 * and modifier queries give an int; a method call gives its result as 0 (none), 1 and a long
	 * (a number), 2 and a string, or 4 (another kind of value).
	 */
	static void encode(Buffer buffer, int dummy) {
		ReflectionCache check = (ReflectionCache) ReflectionHooks.dataStore.removeFirst(0);
		if (check == null) {
			return;
		}
		buffer.writeInt(check.requestId * 936383883, 0);
		int count = check.count * -466537061;
		for (int entry = 0; entry < count; entry++) {
			if (check.errorCodes[entry] != 0) {
				buffer.writeByte(check.errorCodes[entry], 0);
				continue;
			}
			try {
				int operation = check.operations[entry];
				if (operation == 0) {
					int value = check.fields[entry].getInt(null);
					buffer.writeByte(0, 0);
					buffer.writeInt(value, 0);
				} else if (operation == 1) {
					check.fields[entry].setInt(null, check.intValues[entry]);
					buffer.writeByte(0, 0);
				} else if (operation == 2) {
					buffer.writeByte(0, 0);
					buffer.writeInt(check.fields[entry].getModifiers(), 0);
				} else if (operation == 3) {
					Method method = check.methods[entry];
					byte[][] data = check.arguments[entry];
					Object[] arguments = new Object[data.length];
					for (int i = 0; i < data.length; i++) {
						final int parameter = i;
						// Reads only the parameter's declared class (boxed if primitive) and its superclasses.
						ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(data[i])) {
							protected Class resolveClass(ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
								Class type = super.resolveClass(desc);
								if (!type.isAssignableFrom(MethodType.methodType(method.getParameterTypes()[parameter]).wrap().returnType()))
									throw new java.io.InvalidClassException(desc.getName(), "not the parameter type");
								return type;
							}
						};
						arguments[i] = input.readObject();
					}
					Object result = method.invoke(null, arguments);
					if (result == null) {
						buffer.writeByte(0, 0);
					} else if (result instanceof Number) {
						buffer.writeByte(1, 0);
						buffer.writeLong(((Number) result).longValue());
					} else if (result instanceof String) {
						buffer.writeByte(2, 0);
						buffer.writeString((String) result, 0);
					} else {
						buffer.writeByte(4, 0);
					}
				} else if (operation == 4) {
					buffer.writeByte(0, 0);
					buffer.writeInt(check.methods[entry].getModifiers(), 0);
				}
			} catch (ClassNotFoundException e) {
				buffer.writeByte(-10, 0);
			} catch (java.io.InvalidClassException e) {
				buffer.writeByte(-11, 0);
			} catch (java.io.StreamCorruptedException e) {
				buffer.writeByte(-12, 0);
			} catch (java.io.OptionalDataException e) {
				buffer.writeByte(-13, 0);
			} catch (IllegalAccessException e) {
				buffer.writeByte(-14, 0);
			} catch (IllegalArgumentException e) {
				buffer.writeByte(-15, 0);
			} catch (InvocationTargetException e) {
				buffer.writeByte(-16, 0);
			} catch (SecurityException e) {
				buffer.writeByte(-17, 0);
			} catch (java.io.IOException e) {
				buffer.writeByte(-18, 0);
			} catch (NullPointerException e) {
				buffer.writeByte(-19, 0);
			} catch (Exception e) {
				buffer.writeByte(-20, 0);
			} catch (Throwable e) {
				buffer.writeByte(-21, 0);
			}
		}
	}

	/**
	 * Runs the script of a trigger (PlayerData) for scriptId and argument with the stack bound to
	 * the player in slot index (target), as PooledAgr.runScript does for a scene object; the
	 * binding is cleared afterwards.
	 */
	static void invokeRender(PlayerData trigger, int scriptId, int argument, PlayerEntity target, int index, byte dummy) {
		ScriptStack stack = ClientLoop.acquireBuffer(0);
		stack.actionData = target;
		DefinitionCache2.prepareScriptCall(trigger, scriptId, argument, stack, 0);
		stack.actionData = null;
	}
}
