package unnamed;

/**
 * A player in the scene: the Actor that the player update packets create and move, with the
 * player's names, combat level, team, head icons, movement sounds and the movement type of each
 * queued step.
 */
public class PlayerEntity extends Actor {

	/** Name shown in menus and chat, and the account name messages are addressed to. */
	public String name;
	public String accountName;
	/** The name the login reply gives the local player, and the one it had before. */
	public String displayName;
	public String previousName;
	/** Text put after the option when the player is picked as a target. */
	public String label;
	/** Title shown before the name, null for none. */
	public String title;

	/** Read as combatLevel * 1229925087. */
	public int combatLevel;
	/** Combat level with the summoning levels; read as maxCombatLevel * 1913543377. */
	public int maxCombatLevel;
	/** 0 to show the combat level, -1 for the name alone, else the skill total to show; read * 1956497167. */
	public int skillTotal;
	/** The player's skill levels as the skill-level script op reads them (MessageHistory.pushSkillLevel). */
	public final Skills skills = new Skills();

	/** The skill levels the appearance block carries: their total (skillTotal). */
	public final class Skills {

		/** The total of the player's skill levels, skillTotal as the appearance block sets it. */
		public int getLevel(int dummy) {
			return skillTotal * 1956497167;
		}
	}
	/** Levels above and below that may be attacked, -1 for anywhere; read * 938212315. */
	public int combatRange;
	/** Team (cape) number, 0 for none; read as team * 430022023. */
	public int team;
	public boolean isClanMember;

	/** Sound ids played while standing, walking, running and crawling; -1 for none. */
	public int idleSound;
	public int walkSound;
	public int runSound;
	public int crawlSound;
	/** Distance in tiles the movement sounds carry; read as soundDistance * 1316783367. */
	public int soundDistance;
	/** Cycles a sound is kept; read as retain * 435191301. */
	public int retain;

	/** Head icons: archive and sprite of each, -1 sprite for none. */
	public int[] iconArchives;
	public int[] iconSprites;

	/** Direction to turn to once the forced move ends, -1 for none; read * -1974616169. */
	public int facingTarget;
	/** Movement type of each queued step, parallel to pathX and pathY. */
	public byte[] moveTypes;
	public boolean flagged;
	public boolean hidden;
	/** Whether the player is shown: the reverse of hidden, kept with it by decodeExtra. */
	public boolean visible = true;
	public boolean highlighted;
	/** Options for this player go below the others in the menu. */
	public boolean deprioritized;
	/** Which pair of models the head bar shows. */
	public ValueKind kind;
	/** Equipment item ids and amounts, as the last update gave them. */
	public int[] items;
	public int[] itemAmounts;
	/** The status the update block (mask 512) names; never null. */
	public StatusKind status = StatusKind.DEFAULT;
	/** The same status as RenderBuilder's copy of the update reader stores it; never null. */
	public RenderMode renderMode = RenderMode.ZERO;
	/** How the minimap dot is drawn, from the extra block's flags. */
	public DotStyle dotStyle = DotStyle.NORMAL;
	/** Keyed values the update blocks set; pendingOps is the same table under its other name. */
	public final AttributeTable attributes = new AttributeTable();
	public final AttributeTable pendingOps = attributes;
	/** attributes under the name the script op that reads one value uses. */
	public final AttributeTable table = attributes;
	/** attributes under the name the script op that pushes how many there are uses (getCount). */
	public final AttributeTable counter = attributes;
	/** The player's primary sequence animator: the same object as pathHandler. */
	public final Animator animator;
	/** The queued step tiles: the same arrays as pathX and pathY. */
	public final int[] routeX;
	public final int[] routeY;
	/** The look the last appearance block gave, null until one has come. */
	public AnimationFrame2 appearance;
	/** The status byte the login reply gives the local player. */
	public byte statusByte;

	public PlayerEntity(LevelContext level) {
		super(level, ConfigDecoder.sharedCache);
		this.facingTarget = 1492078553;
		this.skillTotal = 0;
		this.combatRange = 1050441645;
		this.idleSound = 1129737863;
		this.walkSound = 1234106195;
		this.runSound = 420661867;
		this.crawlSound = -580508117;
		this.moveTypes = new byte[this.pathX.length];
		this.kind = ValueKind.ZERO;
		this.animator = this.pathHandler;
		this.routeX = this.pathX;
		this.routeY = this.pathY;
		this.setPickAreaCount(1, 0);
	}

	/**
	 * The player's model this frame: its look (AnimationFrame2.buildModel, the NPC type it shows
	 * in its colours) posed by its sequence and movement animators (its placement turns it, as an
	 * NPC's), its height and top kept as an NPC's are; null without a look or while a model is
	 * not loaded.
	 */
	AnimSequence buildLook(GraphicsContext graphics, int flags) {
		if (this.appearance == null)
			return null;
		Animator animator = this.pathHandler.isActive(-891318163) && !this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
		Animator movement = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || animator == null) ? this.movementHandler : null;
		AnimSequence model = this.appearance.buildModel(graphics, flags, DefinitionLoader.modelStore, SettingHolderC.textureStore,
				ProgressElement.animationStore, DefinitionCache.itemDefinitions, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef,
				animator, movement, this.overlayGraphics, this.facingTargets, 0, true, EntityCache.kitStore, 0);
		if (model != null) {
			this.health = model.getHeight() * 1954954361;
			this.attackSpeed = model.getMinY() * -1925739243;
		}
		return model;
	}

	/** Places the player's model for the frame (its effects follow it), as an NPC's renderIdle. */
	@Override
	void renderIdle(GraphicsContext graphics, int unused) {
		AnimSequence model = this.buildLook(graphics, 0);
		if (model != null) {
			Matrix transform = graphics.createMatrix();
			transform.copy(this.getTransform());
			transform.translate(0.0F, -5.0F, 0.0F);
			this.updateModelsE(graphics, new AnimSequence[] {model}, transform, this.modelLoaded, 0);
		}
	}

	/**
	 * Draws the player as an NPC is drawn (Npc.renderModel): 20 units up and eased a tenth a
	 * frame towards the height of the ground decoration it stands on; null while it has no model.
	 */
	@Override
	CollisionPool renderModel(GraphicsContext graphics, int unused) {
		AnimSequence model = this.buildLook(graphics, 526336);
		if (model == null)
			return null;
		Placement placement = this.getPlacement();
		TileData tile = this.scene.sceneTiles[this.plane][(int) placement.stats.x >> 9][(int) placement.stats.z >> 9];
		int ground = tile != null && tile.skin != null ? tile.skin.surfaceHeight : 0;
		this.stance = -42057593 * (int) (this.stance * -749304521 - (float) (this.stance * -749304521 - ground) / 10.0F);
		Matrix transform = graphics.createMatrix();
		transform.copy(this.getTransform());
		transform.translate(0.0F, (float) (-20 - this.stance * -749304521), 0.0F);
		this.updateModelsE(graphics, new AnimSequence[] {model}, transform, false, 0);
		model.draw(transform, this.renderSlots[0], 0);
		this.turnSpeed = -1650924587 * client.loopCycle;
		return CollisionPool.acquire(false);
	}

	/** Whether the screen point falls on the player's model (precisely, as on a one-tile NPC). */
	@Override
	boolean containsScreenPoint(GraphicsContext graphics, int x, int y, byte unused) {
		AnimSequence model = this.buildLook(graphics, 131072);
		return model != null && model.contains(x, y, this.getTransform(), true, 0);
	}

	/** The player's slot in the client's player list. */
	public int getIndex(int unused) {
		return this.index * 2141871685;
	}

	/** The name with the title before it when withTitle is set and there is one. */
	public String getDisplayName(boolean withTitle, int unused) {
		if (this.name == null) {
			return "";
		}
		return withTitle && this.title != null ? this.title + this.name : this.name;
	}

	/** The name alone, or with the title as getDisplayName gives it. */
	public String getName(boolean withTitle, int unused) {
		if (withTitle) {
			return this.getDisplayName(true, unused);
		}
		return this.name == null ? "" : this.name;
	}

	/** Shows text over the player's head for 150 cycles, with the chat colour and effect given. */
	public void say(String text, int colour, int effect, int unused) {
		this.setSpeechText(text, colour, effect, 150);
	}

	/** Keeps the equipment the update gave: ids[i] worn in slot i, with amounts[i]. */
	public void applyItems(int[] ids, int[] amounts, int unused) {
		this.items = ids;
		this.itemAmounts = amounts;
	}

	/**
	 * Places the player on tile (x, y) at once: the queued steps and pending counters are
	 * cleared, and the position is set to the middle of the player's tiles.
	 */
	public void teleport(int x, int y, int unused) {
		this.hitCooldown = 0;
		this.pendingHitCount = 0;
		this.moveTick = 0;
		this.pathX[0] = x;
		this.pathY[0] = y;
		int size = this.getSize(0);
		Bounds target = Bounds.copy(this.getPlacement().stats);
		target.x = (x << 9) + (size << 8);
		target.z = (y << 9) + (size << 8);
		this.setTranslation(target);
		target.release();
		if (null != this.modelBuilder) {
			this.modelBuilder.reset();
		}
	}

	/**
	 * Queues a step to tile (x, y) taken with the given movement type. Index 0 of the path holds
	 * the newest step; a step more than 8 tiles from the last one (as for an NPC) starts the path
	 * over from that tile.
	 */
	public void move(int x, int y, int moveType, int unused) {
		int deltaX = x - this.pathX[0];
		int deltaY = y - this.pathY[0];
		if (deltaX < -8 || deltaX > 8 || deltaY < -8 || deltaY > 8) {
			this.hitCooldown = 0;
			this.pendingHitCount = 0;
			this.moveTick = 0;
			this.pathX[0] = x;
			this.pathY[0] = y;
			this.moveTypes[0] = (byte) moveType;
			return;
		}
		if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
			this.hitCooldown += 2034433471;
		}
		for (int step = 1318842943 * this.hitCooldown; step > 0; --step) {
			this.pathX[step] = this.pathX[step - 1];
			this.pathY[step] = this.pathY[step - 1];
			this.moveTypes[step] = this.moveTypes[step - 1];
		}
		this.pathX[0] = x;
		this.pathY[0] = y;
		this.moveTypes[0] = (byte) moveType;
	}

	/**
	 * Reads the appearance block of a player update. The layout is this client's own: name
	 * (string), title (string, empty for none), size in tiles (byte), combat level, combat level
	 * with summoning (bytes), skill total (short, 0 or -1 as in skillTotal), combat range (signed
	 * byte), team (byte), clan member (byte), the idle, walk, run and crawl sounds (shorts, 65535
	 * for none), sound distance (byte), sound retain cycles (short), then a count byte and that
	 * many head icons, each an archive (short) and a sprite (signed short); then the NPC type the
	 * player is shown as (short, 65535 for none) and the colour of each of the ten recolourable
	 * parts (bytes).
	 */
	public void decodeAppearance(Buffer buffer, int unused) {
		this.name = buffer.readString(0);
		String titleText = buffer.readString(0);
		this.title = titleText.length() == 0 ? null : titleText;
		this.size = buffer.readUnsignedByte(0) * 428014451;
		this.combatLevel = buffer.readUnsignedByte(0) * 1972310303;
		this.maxCombatLevel = buffer.readUnsignedByte(0) * -375243215;
		this.skillTotal = buffer.readShort(0) * 698501103;
		this.combatRange = buffer.readByte(0) * -1050441645;
		this.team = buffer.readUnsignedByte(0) * -922118089;
		this.isClanMember = buffer.readUnsignedByte(0) == 1;
		this.idleSound = soundId(buffer.readUnsignedShort(0)) * -1129737863;
		this.walkSound = soundId(buffer.readUnsignedShort(0)) * -1234106195;
		this.runSound = soundId(buffer.readUnsignedShort(0)) * -420661867;
		this.crawlSound = soundId(buffer.readUnsignedShort(0)) * 580508117;
		this.soundDistance = buffer.readUnsignedByte(0) * 1015666871;
		this.retain = buffer.readUnsignedShort(0) * 391421645;
		int icons = buffer.readUnsignedByte(0);
		this.iconArchives = new int[icons];
		this.iconSprites = new int[icons];
		for (int i = 0; i < icons; i++) {
			this.iconArchives[i] = buffer.readUnsignedShort(0);
			this.iconSprites[i] = buffer.readShort(0);
		}
		if (this.appearance == null) {
			this.appearance = new AnimationFrame2();
		}
		int transform = buffer.readUnsignedShort(0);
		this.appearance.setTransform(transform == 65535 ? -1 : transform);
		for (int part = 0; part < this.appearance.textureIndices.length; part++) {
			this.appearance.textureIndices[part] = buffer.readUnsignedByte(0);
		}
		if (this.accountName == null) {
			this.accountName = this.name;
		}
	}

	private static int soundId(int value) {
		return value == 65535 ? -1 : value;
	}

	/**
	 * Reads the extra block of a player update. The layout is this client's own: account name
	 * (string), label (string), then a flags byte: 1 highlighted, 2 deprioritized in menus, 4 the
	 * flag kept across respawns, 8 hidden, 16 the special minimap dot, 32 the team minimap dot;
	 * and the head bar kind (byte).
	 */
	public void decodeExtra(Buffer buffer, int unused) {
		this.accountName = buffer.readString(0);
		this.label = buffer.readString(0);
		int flags = buffer.readUnsignedByte(0);
		this.highlighted = (flags & 1) != 0;
		this.deprioritized = (flags & 2) != 0;
		this.flagged = (flags & 4) != 0;
		this.hidden = (flags & 8) != 0;
		this.visible = !this.hidden;
		this.dotStyle = (flags & 16) != 0 ? DotStyle.SPECIAL : (flags & 32) != 0 ? DotStyle.TEAM : DotStyle.NORMAL;
		ValueKind[] kinds = ValueKind.allValues();
		int kindIndex = buffer.readUnsignedByte(0);
		this.kind = kindIndex < kinds.length ? kinds[kindIndex] : ValueKind.ZERO;
	}

	/**
	 * Reads the local player's look from the server's appearance packet: mode 0 is followed by an
	 * appearance block (decodeAppearance), any other mode by an extra block (decodeExtra). The
	 * layout is this client's own.
	 */
	public void decodeUpdate(Buffer buffer, int mode, int unused) {
		if (mode == 0) {
			this.decodeAppearance(buffer, unused);
		} else {
			this.decodeExtra(buffer, unused);
		}
	}

	/** Where the player stands (its placement), as the minimap reads it. */
	public Placement getState() {
		return this.getPlacement();
	}

	/** Whether the player has been given a name, that is whether its appearance has come. */
	public boolean isActive(int unused) {
		return this.name != null;
	}

	@Override
	public boolean isTransient() {
		return this.name == null;
	}
	/** The stance sequence, -1 for none. */
	@Override
	int getSequenceIndex(int unused) {
		return this.sequence * -895642771;
	}

	/** Movement type of the newest queued step. */
	@Override
	public int getMoveSpeed(byte unused) {
		return this.moveTypes[0];
	}

	@Override
	public int getFrameCount() {
		return this.moveTypes[0];
	}

	/** Whether there is overhead text to show. */
	@Override
	public boolean isReady(int unused) {
		return this.speech != null && this.speech.title != null;
	}

	/** The overhead text, null when there is none (or it holds no text). */
	@Override
	public ClientOpRunner getSequenceInfo(int unused) {
		return this.speech != null && this.speech.title == null ? null : this.speech;
	}

	@Override
	public ClientOpRunner getSequenceDef() {
		return this.getSequenceInfo(0);
	}

	/** One more than the slot index, so that 0 means none. */
	@Override
	public int getSequenceDelay(short unused) {
		return 1 + this.index * 2141871685;
	}

	@Override
	public int getFrameCountA() {
		return 1 + this.index * 2141871685;
	}

	/** The stance sequence, as getSequenceIndex. */
	@Override
	int getSequenceSlots() {
		return this.sequence * -895642771;
	}

	@Override
	int getSequenceFrames() {
		return this.sequence * -895642771;
	}

	/** Whether steps are queued. */
	@Override
	public boolean isMoved() {
		return this.hitCooldown * 1318842943 > 0;
	}

	/** Whether the player stands in water: only when the appearance is hidden under it. */
	@Override
	public boolean isInWater() {
		return this.hidden;
	}
	/** Facing of the player as a rotation about the vertical axis. */
	@Override
	public Matrix4 getAngle() {
		Matrix4 rotation = Matrix4.obtain();
		rotation.setEuler(ScaleConverter.toRadians(this.moveTurner.current * -777273159), 0.0F, 0.0F);
		return rotation;
	}

	@Override
	public Matrix4 getAngleAt(int unused) {
		return this.getAngle();
	}

	/** Where sounds from the player come from, in world units. */
	@Override
	public ScriptRunner getTemplate() {
		return this.getWorldLocation();
	}

	@Override
	public ScriptRunner getTemplateAt(int unused) {
		return this.getWorldLocation();
	}

	/** Offset of the sound source from the player: none. */
	@Override
	public Bounds getPosition() {
		return Bounds.create();
	}

	@Override
	public Bounds getVectorAt(int unused) {
		return Bounds.create();
	}

	/** Sound source key: the slot index. */
	@Override
	public int getCount() {
		return this.index * 2141871685;
	}

	@Override
	public int getValueAt(int unused) {
		return this.index * 2141871685;
	}

	@Override
	public int getSize() {
		return this.index * 2141871685;
	}

	@Override
	public LoadPhase getPrimary() {
		return LoadPhase.HIGH;
	}

	@Override
	public LoadPhase getItemAt(int unused) {
		return LoadPhase.HIGH;
	}
}
