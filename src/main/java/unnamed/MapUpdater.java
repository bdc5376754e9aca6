/*
 * Batches position changes of registry entries into one outgoing packet. writeUpdates, and
 * updateRegions with the same steps, walks the entries and skips any whose position matches the
 * last one written. Each other entry is written as a tick gap plus position in the smallest of
 * four forms, followed by a subclass-written block. lastX, lastY and lastTick carry the previous
 * written entry between iterations, so each record is relative to the one before. Subclasses
 * supply readiness, the packet, the block and the size margin, and the reset methods clear the
 * registry and restore the starting field values.
 */
package unnamed;

import java.awt.Point;
import java.io.IOException;

public abstract class MapUpdater {
	/**
	 * Timestamp of the last entry written; when it reads back as -1, the next entry is written
	 * with absolute values.
	 */
	long lastTick;
	long lastSegmentTick;
	final EntryRegistry entries;
	/**
	 * Position of the last written entry; entries matching both values are skipped.
	 */
	int lastX;
	int lastY;

	abstract void clearState();

	/**
	 * Does nothing but finishUpdate when isReady is false; finishUpdate runs on every call,
	 * whether or not a packet was sent.
	 */
	void writeUpdates(int tick) {
		try {
			if (isReady(593110996)) {
				OutgoingPacket packet = null;
				int startPos = 0;
				int extraTicks = 0;
				int count = 0;
				for (Task2 player : (Iterable<Task2>) entries) {
					// Stops adding entries once the bytes written after startPos reach 252 minus
					// (6 plus getViewDistance); e.g. a view distance of 10 gives a limit of 236.
					// The check runs before each entry, so the last entry written may pass the
					// limit.
					if (null != packet
							&& -633134039 * packet.buffer.position - startPos >= 252
									- (6 + getViewDistance(498346393)))
						break;
					player.skipHeader((byte) 88);
					int readA = player.readDeltaX((byte) 12);
					// Clamping to -1..65534 keeps readA << 16 within 32 bits and leaves -1 as the
					// only no-position value, which the absolute forms write as Integer.MIN_VALUE.
					if (readA < -1)
						readA = -1;
					else if (readA > 65534)
						readA = 65534;
					int readB = player.readDeltaY(-1700434653);
					if (readB < -1)
						readB = -1;
					else if (readB > 65534)
						readB = 65534;
					// readB is paired with lastX and readA with lastY; an unchanged entry is only
					// advanced and adds nothing to the packet.
					if (-1312434185 * this.lastX == readB
							&& lastY * -1226011687 == readA)
						player.advance((byte) 23);
					else {
						// The packet is made on the first changed entry, so nothing is sent when
						// every entry is unchanged. startPos marks room reserved after the leading
						// 0 byte, which is filled after the loop.
						if (packet == null) {
							packet = createBuffer(170379502);
							packet.buffer.writeByte(0, 2064666776);
							startPos = -633134039 * packet.buffer.position;
							packet.buffer.position += 547975218;
							extraTicks = 0;
							count = 0;
						}
						int dx;
						int dy;
						int ticks;
						// ticks is the timestamp gap in whole units of 20, and the remainder goes
						// into extraTicks; e.g. a gap of 130 gives ticks 6 and adds 10.
						if (5417294449298998269L * this.lastTick != -1L) {
							dx = readB - -1312434185 * this.lastX;
							dy = readA - lastY * -1226011687;
							ticks = (int) ((player.readTimestamp(11903591)
									- this.lastTick * 5417294449298998269L) / 20L);
							extraTicks += ((player.readTimestamp(11903591)
									- this.lastTick * 5417294449298998269L) % 20L);
						} else {
							dx = readB;
							dy = readA;
							// Integer.MAX_VALUE fails every ticks bound below, which forces the
							// last form; that form keeps only ticks & 0x1fff.
							ticks = Integer.MAX_VALUE;
						}
						this.lastX = 810686919 * readB;
						lastY = 1180517481 * readA;
						// encode the tick gap and delta in the smallest form that fits
						if (ticks < 8 && dx >= -32 && dx <= 31
								&& dy >= -32 && dy <= 31) {
							dx += 32;
							dy += 32;
							packet.buffer.writeShort(
									(ticks << 12) + (dx << 6) + dy, -1087048696);
						} else if (ticks < 32 && dx >= -128 && dx <= 127
								&& dy >= -128 && dy <= 127) {
							// 128 is added to each delta so it fits 0..255; dx fills the high byte
							// of the short and dy the low byte.
							dx += 128;
							dy += 128;
							packet.buffer.writeByte(128 + ticks, 2062658585);
							packet.buffer.writeShort(dy + (dx << 8), -1087048696);
						} else if (ticks < 32) {
							packet.buffer.writeByte(192 + ticks, 424177318);
							// Both values must be checked, since a readB of -1 would set all 32
							// bits once ORed.
							if (readB != -1 && -1 != readA)
								packet.buffer.writeInt(readB | readA << 16,
										1435625699);
							else
								packet.buffer.writeInt(Integer.MIN_VALUE,
										884154213);
						} else {
							packet.buffer.writeShort(
									(ticks & 0x1fff) + 57344, -1087048696);
							if (-1 != readB && -1 != readA)
								packet.buffer.writeInt(readB | readA << 16,
										-831073437);
							else
								packet.buffer.writeInt(Integer.MIN_VALUE,
										69921638);
						}
						// count rises only here, alongside packet creation, so a non-null packet
						// always has count of at least 1, which the division after the loop relies
						// on.
						count++;
						writeBlock(packet.buffer, player, 423241767);
						// lastTick is stored only for written entries, so the next gap is measured
						// from the last entry actually sent.
						this.lastTick = player.readTimestamp(11903591)
								* -5120835390874390187L;
						player.advance((byte) -39);
					}
				}
				if (null != packet) {
					// The length covers everything from startPos to the end. The position then
					// moves back to startPos to write extraTicks / count and extraTicks % count,
					// and is restored; e.g. extraTicks 25 over 4 entries writes 6 and 1.
					packet.buffer.writeLength(
							-633134039 * packet.buffer.position - startPos,
							(byte) 10);
					int savedPos = packet.buffer.position * -633134039;
					packet.buffer.position = startPos * 273987609;
					packet.buffer.writeByte(extraTicks / count, 105699205);
					packet.buffer.writeByte(extraTicks % count, 1848216521);
					packet.buffer.position = savedPos * 273987609;
					client.connection.queueChecked(packet, -1903733573);
				}
			}
			finishUpdate(1914788237);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.y(" + ')'));
		}
	}

	/**
	 * Returns the time since lastSegmentTick capped at limit, or limit when lastSegmentTick reads
	 * back as -1. E.g. a gap of 300 with limit 200 returns 200. There is no lower cap, so a
	 * timestamp earlier than the stored one gives a negative result.
	 */
	int readBoundedLength(Task2 player, int limit) {
		long result;
		if (-8521882604230013701L * lastSegmentTick == -1L)
			result = limit;
		else {
			result = player.readTimestamp(11903591)
					- lastSegmentTick * -8521882604230013701L;
			if (result > limit)
				result = limit;
		}
		// Updated on every call, even when the result was capped, so each call measures from the
		// previous one.
		lastSegmentTick = player.readTimestamp(11903591) * -2199904206409818573L;
		return (int) result;
	}

	void readEntries(Task2 player, int max) {
		try {
			entries.readEntry(player, (byte) 2);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.h(" + ')'));
		}
	}

	/**
	 * Same steps as readBoundedLength, but a RuntimeException is rethrown through ErrorWrapper.
	 */
	int readBoundedLengthChecked(Task2 player, int limit, int extra) {
		try {
			long result;
			if (-8521882604230013701L * lastSegmentTick == -1L)
				result = limit;
			else {
				result = player.readTimestamp(11903591)
						- lastSegmentTick * -8521882604230013701L;
				if (result > limit)
					result = limit;
			}
			lastSegmentTick = player.readTimestamp(11903591) * -2199904206409818573L;
			return (int) result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.k(" + ')'));
		}
	}

	abstract int getViewDistance(int index);

	/**
	 * Clears the registry and restores all four tracking fields to the values a new instance
	 * starts with; resetTimers and resetStateQuietly do the same.
	 */
	void resetState() {
		entries.clearEntries((byte) 2);
		lastSegmentTick = 2199904206409818573L;
		lastTick = 5120835390874390187L;
		lastX = -810686919;
		lastY = -1180517481;
	}

	abstract void writeBlock(Buffer buffer, Task2 player, int flags);

	void resetTimers(int tick) {
		try {
			entries.clearEntries((byte) 2);
			lastSegmentTick = 2199904206409818573L;
			lastTick = 5120835390874390187L;
			lastX = -810686919;
			lastY = -1180517481;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.s(" + ')'));
		}
	}

	abstract OutgoingPacket createBuffer(int size);

	abstract void flushUpdates();

	abstract boolean hasPending();

	abstract void finishBatch();

	abstract void clearPending();

	abstract boolean isReady(int key);

	abstract OutgoingPacket takeBuffer();

	abstract OutgoingPacket peekBuffer();

	abstract void finishUpdate(int tick);

	abstract int getPendingCount();

	abstract int getUpdateCount();

	abstract void writeUpdate(Buffer buffer, Task2 player);

	/**
	 * entries is final and made only here, so the resets clear it in place rather than replacing
	 * it.
	 */
	MapUpdater() {
		try {
			entries = new EntryRegistry();
			lastSegmentTick = 2199904206409818573L;
			lastTick = 5120835390874390187L;
			lastX = -810686919;
			lastY = -1180517481;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.<init>(" + ')'));
		}
	}

	/**
	 * Runs the same steps as writeUpdates, without the exception wrapping.
	 */
	void updateRegions() {
		if (isReady(-2036304485)) {
			OutgoingPacket packet = null;
			int startPos = 0;
			int extraTicks = 0;
			int count = 0;
			for (Task2 player : (Iterable<Task2>) entries) {
				if (null != packet
						&& -633134039 * packet.buffer.position - startPos >= 252
								- (6 + getViewDistance(-828830958)))
					break;
				player.skipHeader((byte) -1);
				int readA = player.readDeltaX((byte) 123);
				if (readA < -1)
					readA = -1;
				else if (readA > 65534)
					readA = 65534;
				int readB = player.readDeltaY(-1700434653);
				if (readB < -1)
					readB = -1;
				else if (readB > 65534)
					readB = 65534;
				if (-1312434185 * this.lastX == readB
						&& lastY * -1226011687 == readA)
					player.advance((byte) 18);
				else {
					if (packet == null) {
						packet = createBuffer(1494749845);
						packet.buffer.writeByte(0, -50096272);
						startPos = -633134039 * packet.buffer.position;
						packet.buffer.position += 547975218;
						extraTicks = 0;
						count = 0;
					}
					int dx;
					int dy;
					int ticks;
					if (5417294449298998269L * this.lastTick != -1L) {
						dx = readB - -1312434185 * this.lastX;
						dy = readA - lastY * -1226011687;
						ticks = (int) ((player.readTimestamp(11903591)
								- this.lastTick * 5417294449298998269L) / 20L);
						extraTicks += ((player.readTimestamp(11903591)
								- this.lastTick * 5417294449298998269L) % 20L);
					} else {
						dx = readB;
						dy = readA;
						ticks = Integer.MAX_VALUE;
					}
					this.lastX = 810686919 * readB;
					lastY = 1180517481 * readA;
					// encode the tick gap and delta in the smallest form that fits
					if (ticks < 8 && dx >= -32 && dx <= 31 && dy >= -32
							&& dy <= 31) {
						dx += 32;
						dy += 32;
						packet.buffer.writeShort(
								(ticks << 12) + (dx << 6) + dy, -1087048696);
					} else if (ticks < 32 && dx >= -128 && dx <= 127
							&& dy >= -128 && dy <= 127) {
						dx += 128;
						dy += 128;
						packet.buffer.writeByte(128 + ticks, 1135656225);
						packet.buffer.writeShort(dy + (dx << 8), -1087048696);
					} else if (ticks < 32) {
						packet.buffer.writeByte(192 + ticks, 807622974);
						if (readB != -1 && -1 != readA)
							packet.buffer.writeInt(readB | readA << 16,
									322218110);
						else
							packet.buffer.writeInt(Integer.MIN_VALUE,
									-699690404);
					} else {
						packet.buffer.writeShort((ticks & 0x1fff) + 57344,
								-1087048696);
						if (-1 != readB && -1 != readA)
							packet.buffer.writeInt(readB | readA << 16,
									109253681);
						else
							packet.buffer.writeInt(Integer.MIN_VALUE,
									964472530);
					}
					count++;
					writeBlock(packet.buffer, player, 423241767);
					this.lastTick = player.readTimestamp(11903591)
							* -5120835390874390187L;
					player.advance((byte) -25);
				}
			}
			if (null != packet) {
				packet.buffer.writeLength(
						-633134039 * packet.buffer.position - startPos,
						(byte) 10);
				int savedPos = packet.buffer.position * -633134039;
				packet.buffer.position = startPos * 273987609;
				packet.buffer.writeByte(extraTicks / count, 111885996);
				packet.buffer.writeByte(extraTicks % count, 923571461);
				packet.buffer.position = savedPos * 273987609;
				client.connection.queueChecked(packet, -1903733573);
			}
		}
		finishUpdate(1728883189);
	}

	void resetStateQuietly() {
		entries.clearEntries((byte) 2);
		lastSegmentTick = 2199904206409818573L;
		lastTick = 5120835390874390187L;
		lastX = -810686919;
		lastY = -1180517481;
	}

	int readBoundedLengthAlt(Task2 player, int limit) {
		long result;
		if (-8521882604230013701L * lastSegmentTick == -1L)
			result = limit;
		else {
			result = player.readTimestamp(11903591)
					- lastSegmentTick * -8521882604230013701L;
			if (result > limit)
				result = limit;
		}
		lastSegmentTick = player.readTimestamp(11903591) * -2199904206409818573L;
		return (int) result;
	}

	void readAll(Task2 player) {
		entries.readEntry(player, (byte) 80);
	}

	abstract void writeExtra(Buffer buffer, Task2 player);

	abstract int getMaxSize();

	/**
	 * The index is popped after the provider is resolved, and point.x then point.y are pushed, so
	 * y ends on top.
	 */
	static final void pushTilePoint(Component player, ScriptStack state, byte flag) {
		try {
			ResultProvider resultProvider = player.resolveProvider(
					ScriptOpcodes2.fontLoader, client.fontArchive, 1106129691);
			int index = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			Point point = resultProvider.resolvePoint(player.animName,
					player.width * 1081406103,
					1695497481 * player.textModeX, index, SortedEntityList.templates,
					1568077520);
			state.intStack[(state.stackPtr += 213589497) * -638249911
					- 1] = point.x;
			state.intStack[(state.stackPtr += 213589497) * -638249911
					- 1] = point.y;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.qq(" + ')'));
		}
	}

	static final void runScript(ScriptStack state, int dummy) {
		try {
			ResourceLoader.pushHasEntry(state, -2065054953);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.sc(" + ')'));
		}
	}

	static final void pushWidgetValue(ScriptStack state, byte flag) {
		try {
			// Pops three ints: x picks the cache item and y the tile within it. A third value of
			// exactly 1 chooses getTotalA over getCount for the pushed result.
			state.stackPtr -= 640768491;
			int x = state.intStack[-638249911 * state.stackPtr];
			int y = state.intStack[-638249911 * state.stackPtr + 1];
			int flagValue = (1 == state.intStack[2
					+ -638249911 * state.stackPtr]) ? 1 : 0;
			ScaledCounter counter = (Task.sharedCache.getItem(x,
					(byte) -69).getTile(y, 414429661));
			state.intStack[(state.stackPtr += 213589497) * -638249911
					- 1] = (flagValue != 0 ? counter.getTotalA(1042001861)
							: counter.getCount((byte) 50));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.zx(" + ')'));
		}
	}

	static final void setActiveTab(ScriptStack state, byte flag) {
		try {
			int tab = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Nothing happens when the popped tab is already current, so a repeated tab sends no
			// request.
			if (tab != PlayerData.interfaceManager.activeTab
					.getCurrentTab(1466214528)) {
				PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.activeTab,
						tab, 350216317);
				ClientUtil.sendRequest(-628554881);
				client.tabChanged = false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.aol(" + ')'));
		}
	}

	public static final void logout(boolean silent, int delay) {
		try {
			Connection2[] connections = client.connections;
			// Each connection is drained before detach; an IOException while draining is ignored,
			// so every connection still gets detached.
			for (int i = 0; i < connections.length; i++) {
				Connection2 connection = connections[i];
				try {
					connection.drainToSink(1674710834);
				} catch (IOException ioexception) {
					/* empty */
				}
				connection.detach((byte) -124);
			}
			ScriptOpcodes.resetTimers(-2106333758);
			FadeEffect.resetSession(false, -1628791036);
			client.session.clearSession((byte) 16);
			client.session.checkSession(-1977645551);
			client.session.refreshSession(87870011);
			FadeEffect.clearGameState((byte) -8);
			ScriptRunner2.clearPending(-1749790492);
			// The built map goes too, as the logout op's reset does: it held the session's ground item piles.
			client.world.refresh(-2033625055);
			InputHandler3.handleInput(true, (byte) -3);
			CalendarHolder.clearCalendar(1812258675);
			PacketReader.resetGameState((byte) 11);
			client.logoutTick = -469855417;
			// A silent logout moves to state 1 with no event. Otherwise the state becomes 9 and a
			// loggedout event is sent, and any failure of that send is ignored so logout
			// completes.
			if (silent)
				GameStateHandler.changeState(1, -1387820233);
			else {
				GameStateHandler.changeState(9, -1358730676);
				try {
					EventSender.sendEvent(HostEnvironment.applet, "loggedout",
							2041861981);
				} catch (Throwable ex) {
					/* empty */
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.gy(" + ')'));
		}
	}

	static final void pushAnimation(ScriptStack state, int dummy) {
		try {
			Component player = Bits
					.findPlayer(
							state.intStack[(state.stackPtr -= 213589497)
									* -638249911],
							-944040604);
			state.intStack[(state.stackPtr += 213589497) * -638249911
					- 1] = 128386099 * player.ambientLight;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.rj(" + ')'));
		}
	}

	static final void pushValue(ScriptStack state, int dummy) {
		try {
			// index >> 16 picks the group entry, the same split as the other lookup ops.
			int index = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			Constants2.dispatch(Bits.findPlayer(index, -1184923708),
					Component.groupCache[index >> 16], false, 0, state,
					(byte) -68);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vl.gf(" + ')'));
		}
	}
}
