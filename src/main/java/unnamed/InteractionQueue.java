/*
 * Holds a ConfigEntry array and a lenient flag that are set once at construction, together with
 * static script helpers. addInteraction finds or creates the inactive LocationSpawn at a given
 * plane, tile and type and loads its new target; the other two helpers set a component's selection
 * from the script stack and set the cursor.
 */
package unnamed;

public class InteractionQueue {
	final ConfigEntry[] entries;
	final boolean lenient;

	InteractionQueue(boolean lenient, ConfigEntry[] entries) {
		try {
			this.lenient = lenient;
			this.entries = entries;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aan.<init>()");
		}
	}

	static final void setElementValue(Component component, ComponentSpec spec, ScriptStack stack, byte dummy) {
		try {
			// Pops one int and stores it as the component's selectId through a multiplier.
			component.selectId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] * 778493523;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aan.jf()");
		}
	}

	static void addInteraction(int plane, int localX, int localY, int type, int tileTemplate, int flags, Interface attachment, short dummy) {
		try {
			LocationSpawn locationSpawnLocation = null;
			locationSpawnLocation = (LocationSpawn) LocationSpawn.inactiveLocations.first(-1000675131);
			// Linear search: the first spawn matching plane, x, y and type is reused, so a repeat
			// call updates that record instead of adding another.
			while (null != locationSpawnLocation) {
				if (-583641095 * locationSpawnLocation.plane == plane && localX == 846658529 * locationSpawnLocation.tileX && localY == -404224701 * locationSpawnLocation.tileY
						&& type == 807374789 * locationSpawnLocation.type) {
					break;
				}
				locationSpawnLocation = (LocationSpawn) LocationSpawn.inactiveLocations.next(447096655);
			}
			if (locationSpawnLocation == null) {
				locationSpawnLocation = new LocationSpawn();
				locationSpawnLocation.plane = plane * -842614199;
				locationSpawnLocation.type = type * 1799296781;
				locationSpawnLocation.tileX = localX * 874154017;
				locationSpawnLocation.tileY = 42970987 * localY;
				LocationSpawn.inactiveLocations.add(locationSpawnLocation, (byte) -41);
			}
			locationSpawnLocation.targetAnimationId = 142666395 * tileTemplate;
			locationSpawnLocation.targetAnimationFrame = flags * -1327921421;
			locationSpawnLocation.attachment = attachment;
			// Marks the spawn for processing with its new target; clearing finished makes a reused
			// record live again.
			locationSpawnLocation.needsUpdate = true;
			locationSpawnLocation.finished = false;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aan.s()");
		}
	}

	public static void setCursor(int id, int group) {
		try {
			CursorState.set(id, (byte) 22);
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aan.s()");
		}
	}

}
