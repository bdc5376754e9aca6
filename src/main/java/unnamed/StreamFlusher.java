/*
 * Tracks a buffer tied to an Action, along with a counter and a checksum that start at fixed
 * values. Its three reset methods do the same work: release the buffer unless flushed is set, then
 * restore both starting values. The static methods are separate utilities. They apply default
 * interface options, push an NPC's display name or a component flag for scripts, draw overhead
 * texts and refresh a player model preview.
 */
package unnamed;

public class StreamFlusher {

	int counter;
	boolean flushed;
	int checksum;
	Buffer stream;
	final Action owner;

	/**
	 * Passing true for flushed means no reset method here will ever release the buffer.
	 */
	StreamFlusher(Action action, Buffer streamBuffer, boolean flushed) {
		try {
			this.owner = action;
			this.stream = streamBuffer;
			this.flushed = flushed;
			// Every reset method below restores these same two starting values, so a change here
			// has to be matched there.
			this.checksum = -609058087;
			this.counter = 1980474449;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.<init>(" + ')');
		}
	}

	void flush(int i) {
		try {
			if (null != stream && !flushed) {
				stream.release((short) 14097);
			}
			this.checksum = -609058087;
			this.counter = 1980474449;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.y(" + ')');
		}
	}

	void resetState() {
		if (null != stream && !flushed) {
			stream.release((short) 12506);
		}
		this.checksum = -609058087;
		this.counter = 1980474449;
	}

	void clearState() {
		if (null != stream && !flushed) {
			stream.release((short) 4569);
		}
		this.checksum = -609058087;
		this.counter = 1980474449;
	}

	public static void initGameState(int i) {
		// Sets twenty-one options to fixed defaults in order, with an optional context update, an
		// input reset, input modifiers and a view refresh placed in between.
		try {
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.aw, 2, -59284952);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.as, 2, -1995184845);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.p, 1, 1230971776);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.c, 1, -723486879);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.v, 1, 90222275);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.q, 1, -828675760);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.ac, 1, -325359879);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.al, 1, 1293460665);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.j, 2, -601788911);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.b, 1, -1852736791);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.am, 2, 352848503);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.a, 1, -1017778998);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.x, 0, 720295323);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.t, 0, -1022336005);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.ap, 2, -167689333);
			// Unlike the others, this option takes the scaled ordinal of MinimapMode.AUTO rather
			// than a literal.
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.r, 1175003523 * MinimapMode.AUTO.ordinal, -1833833256);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.i, 0, 1931416442);
			// The update runs only when the context exists, is active and needs an update; a null
			// context just skips it.
			if (null != MapTile.graphicsContext && MapTile.graphicsContext.isActive() && MapTile.graphicsContext.needsUpdate()) {
				MapTile.graphicsContext.update();
			}
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.av, 1, 1349386642);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.w, 1, -250529450);
			InputHandler.reset(561891667);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.at, 0, -1467091400);
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.ax, 4, -931540907);
			ThreadedStreamBuffer.applyInputModifiers(-838071767);
			client.scene.getView(-2027914508).refresh(1583773022);
			// settingsChanged is set last, after every option, the input changes and the view
			// refresh.
			client.settingsChanged = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.u(" + ')');
		}
	}

	static final void pushDisplayName(ScriptStack stack, int i) {
		try {
			// actionData must be an Npc, otherwise the cast throws and the op fails.
			Npc npc = (Npc) stack.actionData;
			String string = npc.name;
			EntityConfig definition = npc.definition;
			// With transforms present, the name comes from the transformed definition instead of
			// npc.name; a null transform yields an empty string even if npc.name is set.
			if (null != definition.transforms) {
				definition = definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1074074821);
				if (null == definition) {
					string = "";
				} else {
					string = definition.name;
				}
			}
			// Null names become empty, so this op never pushes null.
			if (null == string) {
				string = "";
			}
			// The string is written one slot below the updated localPtr, which is how this op
			// pushes its result.
			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = string;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.avh(" + ')');
		}
	}

	static final void drawSprites(int x, int y, int w, int h, int color, int alpha, short flag) {
		try {
			// Entries whose endCycle has been reached are unlinked while iterating; the rest are
			// projected to the screen and their text is drawn.
			for (OverheadText sprite = (OverheadText) client.overheadTexts.first(-1224795546); null != sprite; sprite = (OverheadText) client.overheadTexts.next((short) -24850)) {
				if (client.gameCycle >= 1801465023 * sprite.endCycle) {
					sprite.unlink(1997124934);
				} else {
					// Tile coordinates are shifted left by 9 and have 256 added, which places the
					// point half a tile in: tile 10 gives 5376.
					Registry2.projectToScreen(sprite.plane * 1529921351, 256 + (sprite.tileX * -554089369 << 9), 256 + (sprite.tileY * -482281317 << 9), 0, sprite.height * -920581802, false, false, (short) -4868);
					// The text is drawn at x and y offset from the projected screenCoords, and the
					// top eight bits of the colour are always set.
					Renderer.font.drawCentered(sprite.text, x + client.screenCoords[0], y + client.screenCoords[1], 0xff000000 | sprite.color * 1021337665, 0, -925347856);
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.jk(" + ')');
		}
	}

	static final void updateMinimap(Component component, byte i) {
		try {
			// Acts only when the component's header matches the current drawSalt; otherwise the
			// component is left as it is.
			if (1782713395 * component.headerValue == -1605035901 * Component.drawSalt) {
				// With no appearance, both model fields are zeroed and nothing else is set.
				if (null == Globals.localPlayer.appearance) {
					component.bmModelId = 0;
					component.modelParam = 0;
					return;
				}
				component.cyLight = 2002995866;
				// The angle follows a sine of gameCycle / 40, scaled to plus or minus 256 and
				// masked to 11 bits, so negative values wrap: -256 becomes 1792.
				component.modelAngleY = ((int) (Math.sin(client.gameCycle / 40.0) * 256.0) & 0x7ff) * 2060914593;
				component.bkType = -1511731119;
				component.bmModelId = client.localModelType * -1825169577;
				component.modelParam = CacheFileProvider.getModelId(Globals.localPlayer.appearance, -1435541817) * -320412155;
				Animator animator = Globals.localPlayer.animator;
				// ownerDef is created once and then reused for each animator; with no animator it
				// is dropped.
				if (null != animator) {
					if (null == component.ownerDef) {
						component.ownerDef = new AnimationState();
					}
					component.modelExtraId = animator.getSoundId(-1276749575) * 2135416039;
					component.ownerDef.start(animator, -1435710338);
				} else {
					component.ownerDef = null;
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.lo(" + ')');
		}
	}

	static final void applyStackFlag(Component component, ComponentSpec spec, ScriptStack stack, int i) {
		try {
			// Pops one int; only exactly 1 sets scatteredText.
			component.scatteredText = (stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1);
			NetworkWriter.invalidate(component, -2136982560);
			// The registry is notified only when the scaled shapeKey is -1 and the spec is not
			// marked as copied.
			if (-1 == 413723477 * component.shapeKey && !spec.copied) {
				Registry.notifyChanged(component.componentId * 987248831, 1434644990);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pn.em(" + ')');
		}
	}
}
