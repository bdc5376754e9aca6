/*
 * Keeps a set of animated nodes tied to model parts, and a set of effect instances tied to script
 * commands, in step with the arrays passed on each update. An update call matches nodes to parts,
 * then matches effects to commands, then stamps time. tickNodes then advances every node by the
 * gap since its previous tick, and drawNodes draws the nodes at that tick's time. An 8192-entry
 * slot array feeds the shared root holder, whose config the getSyncedRoot methods rebuild when
 * called. Instances come from acquire, which takes one from EffectBuffer.modelPool when that pool
 * has a free entry, and attach registers each instance in ClientState.activeModels.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AnimationModel {
	/**
	 * Set by tickNodes when time has moved since the last tick. advance receives its negation, so
	 * nodes get false on a tick that follows a new time.
	 */
	boolean dirty;
	/**
	 * Null means empty, and only entries with a non-null model reach the root config.
	 */
	AnimationSlot[] slots;
	/**
	 * EffectInstance objects built by matchSlots. size counts the additions, and matchSlots adds
	 * none once size reaches 16.
	 */
	List pending;
	/**
	 * AnimatedNode objects built by matchNodesToTargets. activeCount counts them, and no new node
	 * is made once it reaches 64.
	 */
	List nodes;
	boolean immediate;
	/**
	 * Stamped by the update methods or setTime. tickNodes compares it with lastTime and with the
	 * current time.
	 */
	long time;
	int size;
	/**
	 * When set, the next tickNodes first steps each node once per frame of its sequence, before
	 * the normal advance.
	 */
	boolean needsRefresh;
	/**
	 * Time of the last completed tick. The next tick advances nodes by the gap from this value.
	 */
	long lastTime;
	int activeCount;
	/**
	 * The same holder is returned by every root getter, and its config is cleared and refilled in
	 * place, so all callers see one shared object.
	 */
	ConfigHolder root;
	int layer;
	int count;
	/**
	 * Set by the reset methods. Once it is set, the update methods do nothing.
	 */
	public boolean disposed = false;
	/**
	 * Static, so all instances share it. During one matchNodesToTargets call, index i marks
	 * parts[i] as having a node. visitedFlags16 does the same for commands in matchSlots.
	 */
	static boolean[] visitedFlags64 = new boolean[64];
	static boolean[] visitedFlags16 = new boolean[16];

	/**
	 * Forces the per-frame pre-roll on the next tickNodes.
	 */
	public void markRefresh() {
		this.needsRefresh = true;
	}

	public ConfigHolder getSyncedRoot() {
		// Clearing first keeps slots released since the last call out of the result. Slots are
		// then added in index order.
		this.root.config.clear((byte)-80);

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null && this.slots[index].model != null) {
				this.root.config.add(this.slots[index], 877215039);
			}
		}

		return this.root;
	}

	/**
	 * Builds empty lists and slots, then calls attach, which registers the instance and sets its
	 * times just as a pooled instance gets them on reuse.
	 */
	AnimationModel(int startTime, boolean immediateMode) {
		this.dirty = false;
		this.count = 0;
		this.nodes = new LinkedList();
		this.activeCount = 0;
		this.pending = new LinkedList();
		this.size = 0;
		this.needsRefresh = false;
		this.immediate = false;
		this.root = new ConfigHolder();
		this.slots = new AnimationSlot[8192];
		this.attach(startTime, immediateMode);
	}

	void attach(int startTime, boolean immediateMode) {
		// Each call adds the model again, so a reused pooled instance registers here. Setting time
		// and lastTime to one value makes the first tick clear dirty, while needsRefresh makes
		// that tick pre-roll every node.
		ClientState.activeModels.add(this);
		this.time = (long)startTime;
		this.lastTime = (long)startTime;
		this.needsRefresh = true;
		this.immediate = immediateMode;
	}

	void reset() {
		this.disposed = true;

		// Effects of type 1 are stopped before the lists are replaced, because afterwards the
		// model holds no reference to them.
		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (effect.definition.type * -2053664771 == 1) {
				effect.stop((byte) 87);
			}
		}

		// Each slot is released before its entry is nulled, and the whole array is scanned every
		// time.
		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null) {
				this.slots[index].release();
				this.slots[index] = null;
			}
		}

		this.count = 0;
		// Fresh lists are created instead of clearing the old ones, and the counters are zeroed
		// alongside so they match the empty lists.
		this.nodes = new LinkedList();
		this.activeCount = 0;
		this.pending = new LinkedList();
		this.size = 0;
	}

	public void setDirty() {
		this.dirty = true;
	}

	void clearDirty() {
		this.dirty = false;
	}

	void drawNodes(LevelContext level, GraphicsContext graphics) {
		// The root config is emptied here but not refilled. A getSyncedRoot call rebuilds it from
		// the slots.
		this.root.config.clear((byte)-20);

		AnimatedNode node;
		// The loop's update clause draws the node the body just fetched, so each node is drawn
		// once, in list order, at lastTime rather than the current time.
		for (Iterator iterator = this.nodes.iterator(); iterator.hasNext(); node.draw(level, graphics, this.lastTime)) {
			node = (AnimatedNode) iterator.next();
		}

	}

	/**
	 * A time later than lastTime makes the next tick set dirty, and it restarts the 750 window
	 * that tickNodes measures from time.
	 */
	public void setTime(long newTime) {
		this.time = newTime;
	}

	/** getSyncedRoot under the name the component renderer uses for a component's effects. */
	public ConfigHolder getHandle() {
		return getSyncedRoot();
	}

	public ConfigHolder getSyncedRootAlt() {
		this.root.config.clear((byte)-112);

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null && this.slots[index].model != null) {
				this.root.config.add(this.slots[index], 903814327);
			}
		}

		return this.root;
	}

	/**
	 * Example with nodes for parts A and B, parts = [A, C] and retainUnmatched false: A's node
	 * matches index 0 and is refreshed. B's node is removed if its remaining count is zero, and
	 * otherwise marked stale. C at index 1 was never flagged, so a new node is made for it.
	 */
	void matchNodesToTargets(GraphicsContext graphics, ModelPart[] parts, boolean retainUnmatched) {
		for (int index = 0; index < 64; ++index) {
			visitedFlags64[index] = false;
		}

		Iterator iterator = this.nodes.iterator();

		nodeLoop:
		while (iterator.hasNext()) {
			AnimatedNode node = (AnimatedNode) iterator.next();
			if (parts != null) {
				for (int index = 0; index < parts.length; ++index) {
					// A node also matches through the part's parent. The first matching index
					// wins, and only that index is flagged.
					if (node.part == parts[index] || node.part == parts[index].parent) {
						visitedFlags64[index] = true;
						node.refresh((byte) 123);
						node.stale = false;
						continue nodeLoop;
					}
				}
			}

			// With retainUnmatched true, unmatched nodes are left as they are, stale flag
			// included.
			if (!retainUnmatched) {
				if (node.remaining * -1065891109 == 0) {
					iterator.remove();
					--this.activeCount;
					continue;
				}

				// Nodes with remaining work are kept but marked stale instead of being dropped.
				node.stale = true;
			}
		}

		if (parts != null) {
			// The loop stops at index 64, the size of the flag array, or once 64 nodes exist, so
			// later parts get no node.
			for (int index = 0; index < parts.length && index != 64 && this.activeCount != 64; ++index) {
				if (!visitedFlags64[index]) {
					// The new node starts from the last stamped time, not the time this update is
					// about to set.
					AnimatedNode node = new AnimatedNode(graphics, parts[index], this, this.time);
					this.nodes.add(node);
					++this.activeCount;
					visitedFlags64[index] = true;
				}
			}
		}
	}

	public static AnimationModel acquire(int startTime, boolean immediateMode) {
		AnimationModel model;
		// reuse a pooled instance when one is free
		if (ClientState.poolWriteIndex * 1025742137 != ClientState.poolReadIndex * 1956513053) {
			// modelPool is read at the read position. That position then advances by one and is
			// ANDed with the mask that poolSizeBits selects, which keeps it within the mask.
			model = EffectBuffer.modelPool[ClientState.poolReadIndex * 1956513053];
			ClientState.poolReadIndex = (ClientState.poolReadIndex * 1956513053 + 1 & ScriptOps.smallMasks[ClientState.poolSizeBits * -499874469]) * 1940841781;
			// attach resets the times and the refresh flag and registers the model again.
			model.attach(startTime, immediateMode);
			return model;
		} else {
			// When the pool has no free entry a new model is built, and it is not put into the
			// pool here.
			model = new AnimationModel(startTime, immediateMode);
			return model;
		}
	}

	/**
	 * Same steps as acquire.
	 */
	public static AnimationModel acquireFromPoolB(int startTime, boolean immediateMode) {
		AnimationModel model;
		if (ClientState.poolWriteIndex * 1025742137 != ClientState.poolReadIndex * 1956513053) {
			model = EffectBuffer.modelPool[ClientState.poolReadIndex * 1956513053];
			ClientState.poolReadIndex = (ClientState.poolReadIndex * 1956513053 + 1 & ScriptOps.smallMasks[ClientState.poolSizeBits * -499874469]) * 1940841781;
			model.attach(startTime, immediateMode);
			return model;
		} else {
			model = new AnimationModel(startTime, immediateMode);
			return model;
		}
	}

	/**
	 * Same steps as acquire.
	 */
	public static AnimationModel acquireFromPool(int startTime, boolean immediateMode) {
		AnimationModel model;
		if (ClientState.poolWriteIndex * 1025742137 != ClientState.poolReadIndex * 1956513053) {
			model = EffectBuffer.modelPool[ClientState.poolReadIndex * 1956513053];
			ClientState.poolReadIndex = (ClientState.poolReadIndex * 1956513053 + 1 & ScriptOps.smallMasks[ClientState.poolSizeBits * -499874469]) * 1940841781;
			model.attach(startTime, immediateMode);
			return model;
		} else {
			model = new AnimationModel(startTime, immediateMode);
			return model;
		}
	}

	/**
	 * Same rebuild as getSyncedRoot.
	 */
	public ConfigHolder getSyncedRootT() {
		this.root.config.clear((byte)-36);

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null && this.slots[index].model != null) {
				this.root.config.add(this.slots[index], 80668746);
			}
		}

		return this.root;
	}

	/**
	 * Only the first argument is stored. The other four are ignored.
	 */
	public void setLayer(int newLayer, int unused1, int unused2, int unused3, int unused4) {
		this.layer = newLayer;
	}

	/** Sets the layer (plane) the effects are drawn on, as setLayer does; the tile bounds are not kept. */
	public void setBounds(int plane, int minX, int maxX, int minZ, int maxZ) {
		this.setLayer(plane, minX, maxX, minZ, maxZ);
	}

	/**
	 * Same steps as reset.
	 */
	void resetState() {
		this.disposed = true;

		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (effect.definition.type * -2053664771 == 1) {
				effect.stop((byte) -33);
			}
		}

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null) {
				this.slots[index].release();
				this.slots[index] = null;
			}
		}

		this.count = 0;
		this.nodes = new LinkedList();
		this.activeCount = 0;
		this.pending = new LinkedList();
		this.size = 0;
	}

	/**
	 * Matches effects to commands the way matchNodesToTargets matches nodes to parts. The
	 * differences are that unmatched effects are stopped rather than removed, and new effects may
	 * also be queued.
	 */
	void matchSlots(ScriptCommands[] commands, boolean retainUnmatched) {
		for (int index = 0; index < 16; ++index) {
			visitedFlags16[index] = false;
		}

		effectLoop:
		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (commands != null) {
				for (int index = 0; index < commands.length; ++index) {
					// An effect matches its command or that command's next. The first matching
					// index is flagged and the effect is refreshed.
					if (effect.source == commands[index] || effect.source == commands[index].next) {
						visitedFlags16[index] = true;
						effect.refresh((byte) 0);
						continue effectLoop;
					}
				}
			}

			if (!retainUnmatched) {
				// The effect is stopped and size is lowered. An effect that is still queued is
				// stopped once more, and the count step made when it was queued is undone, since
				// the step below is the exact inverse of this one.
				effect.stop((byte) -4);
				--this.size;
				if (effect.isQueued(339636444)) {
					effect.stop((byte) 100);
					ClientState.effectCount -= -1523373527;
				}
			}
		}

		if (commands != null) {
			// Stops at index 16 or once size reaches 16.
			for (int index = 0; index < commands.length && index != 16 && this.size != 16; ++index) {
				if (!visitedFlags16[index]) {
					EffectInstance effect = null;
					// An effect is queued only if its command's resolved plane type is 1 and the
					// shared queued count, which all models use, is under 32. Otherwise the effect
					// is still made, just not queued.
					if (commands[index].resolvePlane(1722459775).type * -2053664771 == 1 && ClientState.effectCount * 1912214041 < 32) {
						effect = new EffectInstance(commands[index], this);
						ClientState.effectQueue.enqueue(effect, commands[index].plane * -1599998795);
						ClientState.effectCount -= 1523373527;
					}

					if (effect == null) {
						effect = new EffectInstance(commands[index], this);
					}

					this.pending.add(effect);
					++this.size;
					visitedFlags16[index] = true;
				}
			}
		}
	}

	public void setDirtyB() {
		this.dirty = true;
	}

	public void setDirtyC() {
		this.dirty = true;
	}

	public void setDirtyD() {
		this.dirty = true;
	}

	public ConfigHolder getRoot() {
		return this.root;
	}

	public ConfigHolder getRootA() {
		return this.root;
	}

	public ConfigHolder getSyncedRootE() {
		this.root.config.clear((byte)-11);

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null && this.slots[index].model != null) {
				this.root.config.add(this.slots[index], -716314468);
			}
		}

		return this.root;
	}

	/**
	 * Example: with time 1000, lastTime 984 and now 1000, time differs from lastTime so dirty is
	 * set, the gap of 0 is not over 750, and every node advances by elapsed 16. With time 1000 and
	 * now 1751, the gap of 751 exceeds 750, so the model resets and false is returned.
	 */
	boolean tickNodes(GraphicsContext graphics, long now) {
		if (this.time != this.lastTime) {
			this.setDirty();
		} else {
			this.clearDirty();
		}

		// drop everything once updates have stopped for too long
		if (now - this.time > 750L) {
			this.reset();
			return false;
		} else {
			// The 750 check measures from time, so this gap from lastTime has no bound from it
			// before the cast to int.
			int elapsed = (int)(now - this.lastTime);
			if (this.needsRefresh) {
				for (AnimatedNode node : (List<AnimatedNode>) this.nodes) {
					// Pre-roll: one step of 1 for each frame the loop bound reads from the node's
					// sequence.
					for (int frame = 0; frame < 2085831933 * node.sequence.frameCount; ++frame) {
						node.advance(graphics, now, 1, !this.dirty, -1233570991);
					}
				}

				// Cleared after the pre-roll, so the pre-roll runs once per attach or mark call.
				this.needsRefresh = false;
			}

			for (AnimatedNode node : (List<AnimatedNode>) this.nodes) {
				node.advance(graphics, now, elapsed, !this.dirty, -1233570991);
			}

			// Recorded last, so the next elapsed is measured from this tick.
			this.lastTime = now;
			return true;
		}
	}

	/**
	 * Same steps as tickNodes.
	 */
	boolean tickNodesB(GraphicsContext graphics, long now) {
		if (this.time != this.lastTime) {
			this.setDirty();
		} else {
			this.clearDirty();
		}

		if (now - this.time > 750L) {
			this.reset();
			return false;
		} else {
			int elapsed = (int)(now - this.lastTime);
			if (this.needsRefresh) {
				for (AnimatedNode node : (List<AnimatedNode>) this.nodes) {
					for (int frame = 0; frame < 2085831933 * node.sequence.frameCount; ++frame) {
						node.advance(graphics, now, 1, !this.dirty, -1233570991);
					}
				}

				this.needsRefresh = false;
			}

			for (AnimatedNode node : (List<AnimatedNode>) this.nodes) {
				node.advance(graphics, now, elapsed, !this.dirty, -1233570991);
			}

			this.lastTime = now;
			return true;
		}
	}

	/**
	 * Same rebuild as getSyncedRoot.
	 */
	public ConfigHolder getSyncedRootX() {
		this.root.config.clear((byte)-114);

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null && this.slots[index].model != null) {
				this.root.config.add(this.slots[index], -1224530500);
			}
		}

		return this.root;
	}

	/**
	 * Same as drawNodes.
	 */
	void drawNodesB(LevelContext level, GraphicsContext graphics) {
		this.root.config.clear((byte)-79);

		AnimatedNode node;
		for (Iterator iterator = this.nodes.iterator(); iterator.hasNext(); node.draw(level, graphics, this.lastTime)) {
			node = (AnimatedNode) iterator.next();
		}

	}

	/**
	 * Sets needsRefresh, as markRefresh does.
	 */
	public void markDirtyA() {
		this.needsRefresh = true;
	}

	public void markDirtyB() {
		this.needsRefresh = true;
	}

	public void markDirtyC() {
		this.needsRefresh = true;
	}

	/**
	 * Same steps as attach.
	 */
	void reattach(int startTime, boolean immediateMode) {
		ClientState.activeModels.add(this);
		this.time = (long)startTime;
		this.lastTime = (long)startTime;
		this.needsRefresh = true;
		this.immediate = immediateMode;
	}

	public ConfigHolder getRootB() {
		return this.root;
	}

	void clearDirtyA() {
		this.dirty = false;
	}

	void clearDirtyB() {
		this.dirty = false;
	}

	void clearDirtyC() {
		this.dirty = false;
	}

	void reattachB(int startTime, boolean immediateMode) {
		ClientState.activeModels.add(this);
		this.time = (long)startTime;
		this.lastTime = (long)startTime;
		this.needsRefresh = true;
		this.immediate = immediateMode;
	}

	/**
	 * Same as setLayer.
	 */
	public void setLayerB(int newLayer, int unused1, int unused2, int unused3, int unused4) {
		this.layer = newLayer;
	}

	public void setLayerC(int newLayer, int unused1, int unused2, int unused3, int unused4) {
		this.layer = newLayer;
	}

	/**
	 * Same steps as reset.
	 */
	void resetAll() {
		this.disposed = true;

		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (effect.definition.type * -2053664771 == 1) {
				effect.stop((byte) 90);
			}
		}

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null) {
				this.slots[index].release();
				this.slots[index] = null;
			}
		}

		this.count = 0;
		this.nodes = new LinkedList();
		this.activeCount = 0;
		this.pending = new LinkedList();
		this.size = 0;
	}

	void resetAllB() {
		this.disposed = true;

		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (effect.definition.type * -2053664771 == 1) {
				effect.stop((byte) 9);
			}
		}

		for (int index = 0; index < this.slots.length; ++index) {
			if (this.slots[index] != null) {
				this.slots[index].release();
				this.slots[index] = null;
			}
		}

		this.count = 0;
		this.nodes = new LinkedList();
		this.activeCount = 0;
		this.pending = new LinkedList();
		this.size = 0;
	}

	/**
	 * Same steps as matchSlots.
	 */
	void matchSlotsB(ScriptCommands[] commands, boolean retainUnmatched) {
		for (int index = 0; index < 16; ++index) {
			visitedFlags16[index] = false;
		}

		effectLoop:
		for (EffectInstance effect : (List<EffectInstance>) this.pending) {
			if (commands != null) {
				for (int index = 0; index < commands.length; ++index) {
					if (effect.source == commands[index] || effect.source == commands[index].next) {
						visitedFlags16[index] = true;
						effect.refresh((byte) 0);
						continue effectLoop;
					}
				}
			}

			if (!retainUnmatched) {
				effect.stop((byte) -52);
				--this.size;
				if (effect.isQueued(-200585883)) {
					effect.stop((byte) 46);
					ClientState.effectCount -= -1523373527;
				}
			}
		}

		if (commands != null) {
			for (int index = 0; index < commands.length && index != 16 && this.size != 16; ++index) {
				if (!visitedFlags16[index]) {
					EffectInstance effect = null;
					if (commands[index].resolvePlane(83154436).type * -2053664771 == 1 && ClientState.effectCount * 1912214041 < 32) {
						effect = new EffectInstance(commands[index], this);
						ClientState.effectQueue.enqueue(effect, commands[index].plane * -1599998795);
						ClientState.effectCount -= 1523373527;
					}

					if (effect == null) {
						effect = new EffectInstance(commands[index], this);
					}

					this.pending.add(effect);
					++this.size;
					visitedFlags16[index] = true;
				}
			}
		}
	}

	public void setTimeB(long newTime) {
		this.time = newTime;
	}

	public void setTimeC(long newTime) {
		this.time = newTime;
	}

	public void setTimeD(long newTime) {
		this.time = newTime;
	}

	public void setTimeE(long newTime) {
		this.time = newTime;
	}

	/**
	 * Nodes are matched before effects, and time is stamped only after both. A newTime that
	 * differs from lastTime makes the next tickNodes set dirty.
	 */
	public void updateA(GraphicsContext graphics, long newTime, ModelPart[] parts, ScriptCommands[] commands, boolean retainUnmatched) {
		if (!this.disposed) {
			this.matchNodesToTargets(graphics, parts, retainUnmatched);
			this.matchSlots(commands, retainUnmatched);
			this.time = newTime;
		}
	}

	/**
	 * Same steps as updateA.
	 */
	public void updateB(GraphicsContext graphics, long newTime, ModelPart[] parts, ScriptCommands[] commands, boolean retainUnmatched) {
		if (!this.disposed) {
			this.matchNodesToTargets(graphics, parts, retainUnmatched);
			this.matchSlots(commands, retainUnmatched);
			this.time = newTime;
		}
	}

	/**
	 * Same steps as updateA.
	 */
	public void updateC(GraphicsContext graphics, long newTime, ModelPart[] parts, ScriptCommands[] commands, boolean retainUnmatched) {
		if (!this.disposed) {
			this.matchNodesToTargets(graphics, parts, retainUnmatched);
			this.matchSlots(commands, retainUnmatched);
			this.time = newTime;
		}
	}
}
