/*
 * Holds a slot value for SelectedModel implementations and carries two static helpers that work on
 * client-wide state. pushRegionOwnerIds is a script operation: it takes a packed position off the
 * int stack of a ScriptStack and leaves two results in its place. replaceCachedEntry swaps the
 * node stored under a key in client.linkedNodes, then refreshes the component, input and zone
 * state that depends on it.
 */
package unnamed;

public abstract class AbstractComponent implements SelectedModel {

	protected int slot;

	AbstractComponent(Bits bits, ArchiveSource source, int i) {
		try {
			slot = i * -2076810223;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "az.<init>(" + ')');
		}
	}

	// Pushes two values for the packed position, or -1 twice when unavailable.
	static final void pushRegionOwnerIds(ScriptStack state, int i) {
		try {
			// Bits 28-29 give the plane, and bits 14-27 and 0-13 give the two coordinates. For
			// example, (1 << 28) | (3200 << 14) | 3000 splits into 1, 3200 and 3000.
			int packed = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			SceneNode node = ResourceCache.getStaticMeta(-2001824193);
			// All three branches push exactly two values, so the stack depth after the call is the
			// same whether or not a lookup succeeded.
			if (null != node) {
				if (node.applyAtWithDepth(packed >> 28 & 0x3, packed >> 14 & 0x3fff,
						packed & 0x3fff, LoginScreen2.outPair, (byte) 15)) {
					state.intStack[(state.stackPtr += 213589497)
							* -638249911 - 1] = LoginScreen2.outPair[1];
					state.intStack[(state.stackPtr += 213589497)
							* -638249911 - 1] = LoginScreen2.outPair[2];
				} else {
					state.intStack[(state.stackPtr += 213589497)
							* -638249911 - 1] = -1;
					state.intStack[(state.stackPtr += 213589497)
							* -638249911 - 1] = -1;
				}
			} else {
				state.intStack[(state.stackPtr += 213589497)
						* -638249911 - 1] = -1;
				state.intStack[(state.stackPtr += 213589497)
						* -638249911 - 1] = -1;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "az.ahn(" + ')');
		}
	}

	public static final LinkedNode replaceCachedEntry(int i, LinkedNode node,
			int[] args, boolean flag, int unused) {
		try {
			// The previous node goes to propagateChildren before it is replaced, together with a
			// flag telling whether its id differs from the new node's id.
			LinkedNode previous = ((LinkedNode) client.linkedNodes
					.findNode(i));
			if (previous != null)
				GzipInflater.propagateChildren(previous,
						213285205 * node.id != 213285205 * previous.id,
						flag, -1141970986);
			client.linkedNodes.addNode(node, i);
			Component.loadGroup(node.id * 213285205, args);
			Component player = (Bits.lookupComponent(i,
					-1673171680));
			if (player != null)
				SceneHelper.flushPlayer(player, -2121011708);
			// A pending player is flushed once and then cleared, so later calls do not flush it
			// again.
			if (client.pendingPlayer != null) {
				SceneHelper.flushPlayer(client.pendingPlayer, -2131210918);
				client.pendingPlayer = null;
			}
			InputHandler2.resetInput(-769267449);
			if (null != player)
				SceneManager.setPlaneState(Component.groupCache[(player.componentId * 987248831 >>> 16)],
						player, !flag, -1694157134);
			// When flag is set, both the zone refresh and the root interface update are skipped;
			// the update is also skipped while the root interface id reads as -1.
			if (!flag)
				ZoneUpdater.refresh(node.id * 213285205,
						args, -1274843949);
			if (!flag && -1 != client.rootInterfaceId * -321158605)
				ClickController.sendUpdate(-321158605 * client.rootInterfaceId, 1,
						1318334790);
			return node;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					"az.lq(" + ')');
		}
	}
}
