/*
 * Keeps a per-owner settings map that is reset to a single default entry, along with static script
 * and network operations that rethrow any RuntimeException through ErrorWrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Holds a settings map that always starts with Priority2.DEFAULT mapped to 50.
 */
public class PlayerSettings {
	EngineKind owner;
	public HashMap settings;
	static WidgetComponent defaultConfig;
	public static RequestWorker globalState = new RequestWorker();
	/** globalState under the name the login reply sets the members flag through. */
	public static final RequestWorker current = globalState;

	/**
	 * Replaces the map rather than clearing it, so any holder of the old map keeps the old
	 * entries; resetSettings does the same.
	 */
	void initSettings() {
		settings = new HashMap<>();
		settings.put(Priority2.DEFAULT, 50);
	}

	void resetSettings(byte flag) {
		try {
			settings = new HashMap<>();
			settings.put(Priority2.DEFAULT, 50);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vo.y(" + ')'));
		}
	}

	public PlayerSettings(EngineKind owner) {
		try {
			resetSettings((byte) 83);
			this.owner = owner;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vo.<init>(" + ')'));
		}
	}

	static final void runOnCallback(ScriptStack state, byte flag) {
		try {
			StackFrame frame = (state.flagBool ? state.secondaryData
					: state.primaryData);
			EntityType2.runEntityScript(frame.component, frame.spec, state,
					1025721231);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vo.on(" + ')'));
		}
	}

	static final void checkEntry(ScriptStack state, byte flag) {
		try {
			// Pops an int id and a String from the object stack. An id of -1, or an entry whose
			// kind is not 's', throws, and the catch below wraps that exception.
			int id = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			String name = (String) state.objStack[(state.localPtr -= -169353371)
					* -1728759187];
			if (-1 == id)
				throw new RuntimeException();
			EnumDefinition modelData = (Registry.models.lookup(id, 836920481));
			if ('s' != modelData.kind)
				throw new RuntimeException();
			// Pushes 1 when the entry matches the name, else 0.
			state.intStack[(state.stackPtr += 213589497)
					* -638249911 - 1] = (modelData.matchesName(name, -1479860062)
							? 1 : 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vo.xx(" + ')'));
		}
	}

	public static void flushOutgoing(boolean force, int dummy) {
		try {
			Services.videoDriver.updateEffects(741500588);
			// Returns before touching any connection when the game state cannot paint, which also
			// skips the second updateEffects call.
			if (!NodePainter.canPaint(client.gameState * 1539617199, (byte) -34))
				return;
			Connection2[] connections = client.connections;
			for (int i = 0; i < connections.length; i++) {
				Connection2 connection = connections[i];
				// Each call subtracts a constant from the connection's state. When state reads
				// below 50 and force is false, the whole method returns, leaving later connections
				// and the closing updateEffects for another call.
				connection.state -= 587539667;
				if (connection.state * -1973867355 < 50 && !force)
					return;
				// A reset to 0 restarts the countdown. A drain IOException marks the connection
				// closed, so later calls skip sending on it.
				connection.state = 0;
				if (!connection.closed
						&& connection.currentSink(-235972838) != null) {
					connection.queueChecked(PacketBuilder.build(
							PacketType.KIND_TWO, connection.cipher, (byte) 78),
							-1903733573);
					try {
						connection.drainToSink(-424689924);
					} catch (IOException ex) {
						connection.closed = true;
					}
				}
			}
			Services.videoDriver.updateEffects(-1539021298);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vo.y(" + ')'));
		}
	}
}
