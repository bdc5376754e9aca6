/*
 * Runs the world map view. It loads a chosen area in stages, keeps the camera centre, zoom and pan
 * target, and draws the map's tiles, elements, labels and highlights into a panel and into an
 * overview. It also turns mouse hovers into events and menu options. All of it is static shared
 * state: selectArea or setPendingMove picks currentArea and resets loading, and an updateLoadState
 * method is then called every frame until the stage tests read 100; only then do the panel drawers
 * show the map instead of a loading bar. Each frame tickMap eases zoom and pan, counts highlight
 * timers down and tests the mouse against the hit boxes that the last element draw recorded.
 * setViewport must run before drawMap or the element drawers, because they all map positions
 * between the world and screen rectangles it stores.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static and the constructor throws, so the class serves only as a holder of
 * shared map state. The unqualified names it uses but does not declare, such as definitions,
 * mapArchive, mainLayer, varValues and findNode, are inherited members.
 */
public class FlagSet extends ClientConfig {
	/**
	 * When set, isTargetable rejects labelled definitions whose label size is 2. hideKind0 and
	 * hideKind1 do the same for label sizes 0 and 1, and unlabelled definitions ignore all three.
	 */
	public static boolean hideKind2;
	/**
	 * Key values that setKeyFlag and the readFlag methods compare the caller's key against. keyA
	 * starts at 0, so while it stays 0, key 0 selects flagA.
	 */
	static int keyB;
	public static boolean hideKind1;
	/**
	 * When set, drawEntityList empties the hit boxes and draws no elements, so tickMap then has
	 * nothing to hover over.
	 */
	public static boolean suppressDraw;
	/**
	 * Fallback pulse count and pulse length, used when setEntryTtlChecked or setPageTtlChecked
	 * receives a value below 1, and as the starting entryTtl and pageTtl.
	 */
	public static int defaultEntryTtl;
	public static int defaultPageTtl;
	/**
	 * Pan target of the camera in region-local map units, with targetY; setPanTarget subtracts the
	 * region origin before storing it. The resets store the cleared-target value, which tickMap
	 * tests before it pans.
	 */
	static int targetX;
	/**
	 * Fonts indexed by label size (rows 0 to 2) and zoom column (0 to 4), paired with
	 * cachedLayouts at the same index. The last load stage fills them from MapSettings.fontNames,
	 * selectZoomCache makes one pair active, and the level resets and closeMapArea drop them all.
	 */
	static FontRenderer[][] cachedSprites;
	static int keyC;
	static int keyA = 0;
	/**
	 * Tile that setPendingMove asks the next stage-10 run to centre on, together with
	 * pendingTargetY. Stage 10 uses it only when it does not centre on the player, and then clears
	 * both.
	 */
	static int pendingTargetX;
	static int pendingTargetY;
	/**
	 * Set by setPendingMove so that stage 10 centres on the pending tile instead of the player's
	 * own position. Stage 10 clears it once it has applied the pending target.
	 */
	static boolean pendingMoveFlag;
	/**
	 * Load progress of currentArea. The stage tests split it into below 10 (area file still
	 * downloading), 10 (region and camera setup), 20 (tile build), 60 (static elements), 70 and
	 * above (fonts) and 100 (ready to draw). drawMinimapPanel, drawOverviewMap and
	 * findNearestEntityPosition all wait for 100.
	 */
	public static int loadStage;
	static TextMetrics[][] cachedLayouts;
	/**
	 * Highlight timers keyed by element id; tagTimers holds the ones keyed by category.
	 * drawSpriteEntity and drawOverviewMap look up the id first and fall back to the category, and
	 * tickMap counts both maps down.
	 */
	static HashMap idTimers;
	static HashMap tagTimers;
	static boolean flagB;
	/**
	 * Length of one highlight pulse in ticks (pageTtl) and the number of pulses (entryTtl) that
	 * new or refreshed timers get. Both are set through the checked setters.
	 */
	static int pageTtl;
	static int entryTtl;
	/**
	 * When set, tickMap restarts a timer whose pulses are used up instead of removing it, so such
	 * highlights last until clearTimers runs.
	 */
	static boolean keepTimers;
	/**
	 * isTargetable rejects definitions whose typeId is in blockedNpcs or whose category is in
	 * blockedObjects. The level resets empty both tables.
	 */
	public static NodeHashTable blockedNpcs;
	public static NodeHashTable blockedObjects;
	/**
	 * Cursor over entities used by the targetable searches. firstTargetable rewinds it, so it must
	 * run before a series of nextTargetable calls.
	 */
	static RingIterator entityCursor;
	public static boolean hideKind0;
	static int targetY;
	/**
	 * Caps the divisor of tickMap's pan step. Far from the target the camera moves the distance
	 * divided by this limit each tick; within the limit it moves one unit per tick.
	 */
	static int panStepLimit;
	static boolean flagC;
	/**
	 * The map's settings by key (setKeyFlag, script instruction 1114), each turning a part off
	 * when set: key 0 (keyA) the elements' hover events and menu options (tickMap), keys 1 and 2
	 * (keyB, keyC) drawMap's layers and markers.
	 */
	static boolean flagA;
	/** The world map area shown, or null. */
	static SceneNode currentArea;
	/** The world map elements of the area. */
	static EntryRegistry entities;
	static boolean targetPending;
	/** Current and target zoom of the world map view. */
	static float zoom;
	static float targetZoom;
	/** Zoom level, half the target zoom; picks the zoom table. */
	static int zoomLevel;
	/** The scale of zoomLevel (ZoomTables.forLevel), set with it. */
	static float zoomTable;
	/** Hue and lightness jitter of the map's colours, changed a little at each load. */
	static int colourJitter;
	static int lightJitter;
	/** The map is built again when set. */
	static boolean reloadPending;
	/** Origin of the current area on the world map, and its size, in map units. */
	static int regionX;
	static int regionY;
	static int regionWidth;
	static int regionHeight;
	static int currentAreaId;
	/** The area drawn on screen and the world map area it shows. */
	static int screenLeft;
	static int screenRight;
	static int screenTop;
	static int screenBottom;
	static int worldLeft;
	static int worldRight;
	static int worldTop;
	static int worldBottom;
	/** Members-only areas are hidden from free players when set. */
	static boolean areaRestricted;
	static int loadedCount;
	static int totalCount;
	static boolean screenReady;
	static int screenIndex;
	static int screenType;
	static boolean overlay;

	static {
		keyB = -1010760581;
		keyC = -2090240718;
		panStepLimit = -393154696;
		defaultEntryTtl = 581284601;
		defaultPageTtl = -913689846;
		loadStage = 0;
		targetX = -1237868897;
		targetY = 55646673;
		pendingTargetX = 1603819791;
		pendingTargetY = -691864819;
		pendingMoveFlag = false;
		cachedSprites = new FontRenderer[3][5];
		cachedLayouts = new TextMetrics[3][5];
		idTimers = new HashMap<>();
		tagTimers = new HashMap<>();
		entryTtl = defaultEntryTtl * -222735521;
		pageTtl = defaultPageTtl * 1978422079;
		keepTimers = false;
		suppressDraw = false;
		blockedNpcs = new NodeHashTable(8);
		blockedObjects = new NodeHashTable(8);
		entityCursor = new RingIterator(entities = new EntryRegistry());
		hideKind0 = false;
		hideKind1 = false;
		hideKind2 = false;
		flagB = false;
		flagC = false;
		flagA = false;
	}

	/**
	 * Sets the pulse length for timers created or refreshed after this call; 0 or any negative
	 * value falls back to defaultPageTtl. A running timer keeps its ticksLeft until its current
	 * pulse ends, when tickMap reloads it from pageTtl.
	 */
	public static void setPageTtlChecked(int ttl) {
		if (ttl < 1) {
			pageTtl = 1978422079 * defaultPageTtl;
		} else {
			pageTtl = 1548462067 * ttl;
		}
	}

	/**
	 * Starts or restarts the highlight of every element in category tag. An existing timer is
	 * reused and reset, so a repeated call restarts the highlight instead of adding a second
	 * timer.
	 */
	public static void refreshTagTimers(int tag) {
		TimerEntry timer = (TimerEntry) tagTimers.get(tag);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = -1167004179 * entryTtl;
		timer.ticksLeft = 696673723 * pageTtl;
		tagTimers.put(tag, timer);
	}

	/**
	 * Sets how many pulses later timers get; a value below 1 falls back to defaultEntryTtl. Timers
	 * already running keep their pulsesLeft.
	 */
	public static void setEntryTtlChecked(int ttl) {
		if (ttl < 1) {
			entryTtl = defaultEntryTtl * -222735521;
		} else {
			entryTtl = ttl * 427581901;
		}
	}

	/**
	 * Sets the camera centre's y at once, in region-local units, and refreshes the view. dragMap
	 * calls it during a drag.
	 */
	static void setCameraY(int y) {
		MapViewY.centerY = -414383687 * y;
		targetY = 55646673;
		targetY = 55646673;
		ViewUpdater.refreshView((byte) -120);
	}

	/**
	 * Same steps as refreshTagTimers.
	 */
	public static void refreshTagTimersB(int tag) {
		TimerEntry timer = (TimerEntry) tagTimers.get(tag);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = -1167004179 * entryTtl;
		timer.ticksLeft = 696673723 * pageTtl;
		tagTimers.put(tag, timer);
	}

	/**
	 * Draws one map element and reports whether it lies off the screen. It returns true, after
	 * which the caller draws an edge marker, when the bounds gathered from the element's area,
	 * sprite and label miss the screen rectangle. It returns false when it drew the element or
	 * skipped it as hidden. An element with no area, no sprite and no measured label keeps its
	 * empty starting bounds and therefore counts as off screen.
	 */
	static boolean drawSpriteEntity(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int padX, int padY) {
		// Elements on tiles hidden from players without full access are skipped; returning false
		// here means they get no edge marker either.
		if (areaRestricted && !client.fullAccess
				&& !isVisibleTile(entity.worldX * -1908816353, entity.worldY * 615708409)) {
			return false;
		}
		// Definitions with transforms are resolved against the current variable values first; a
		// null result hides the element.
		if (def.transforms != null) {
			def = def.transform(varValues, varDefs, (byte) 6);
			if (null == def) {
				return false;
			}
		}
		// The element's anchor on screen: its position, by the same linear mapping as its area below.
		entity.screenX = ((screenRight - screenLeft) * (entity.worldX * -1908816353 - worldLeft) / (worldRight - worldLeft) + screenLeft) * 1426417151;
		// Same mapping for y, flipped because world y grows upward while screen y grows downward.
		// Worked: a world bottom of 3100 and top of 3300 drawn onto screen top 0 and bottom 400
		// put worldY 3250 at 400 - 150 * 400 / 200 = 100.
		entity.screenY = (screenBottom - (entity.worldY * 615708409 - worldBottom) * (screenBottom - screenTop) / (worldTop - worldBottom)) * 1064632939;
		// The bounds start empty (left above right, top below bottom), so each part below can only
		// widen them; if no part contributes they stay empty and fail the on-screen test.
		int left = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int top = Integer.MAX_VALUE;
		int bottom = Integer.MIN_VALUE;
		// The element's area extent, given as offsets from its position, is mapped like the
		// anchor. top uses areaMaxY because a larger world y is higher on screen.
		if (null != def.rangePairs) {
			left = (screenRight - screenLeft)
					* (def.areaMinX * -683539153 + -1908816353 * entity.worldX - worldLeft)
					/ (worldRight - worldLeft) + screenLeft;
			right = (screenRight - screenLeft)
					* (1945468953 * def.areaMaxX + entity.worldX * -1908816353 - worldLeft)
					/ (worldRight - worldLeft) + screenLeft;
			bottom = screenBottom
					- ((entity.worldY * 615708409 + def.areaMinY * -729316593 - worldBottom)
							* (screenBottom - screenTop))
							/ (worldTop - worldBottom);
			top = screenBottom
					- ((screenBottom - screenTop)
							* (def.areaMaxY * 970118603 + 615708409 * entity.worldY - worldBottom))
							/ (worldTop - worldBottom);
		}
		WidgetComponent sprite = null;
		int spriteLeft = 0;
		int spriteRight = 0;
		int spriteTop = 0;
		int spriteBottom = 0;
		// The hover sprite is used only while tickMap has marked the element hovered and the
		// definition has one.
		if (def.spriteId * -2042884675 != -1) {
			if (entity.hovered && 103033093 * def.hoverSpriteId != -1) {
				sprite = def.getSprite(gfx, true, -1303364553);
			} else {
				sprite = def.getSprite(gfx, false, -1665335666);
			}
			if (null != sprite) {
				// Horizontal alignment: 0 puts the sprite right of the anchor, 1 left of it, and 2
				// centres it with (width + 1) >> 1 on each side, so a 15-pixel sprite reserves 8
				// pixels each way.
				switch (-1128150585 * def.horizontalAlign.code) {
				case 0:
					spriteLeft = 777427455 * entity.screenX;
					spriteRight = entity.screenX * 777427455 + sprite.getDrawWidth();
					break;
				case 1:
					spriteLeft = 777427455 * entity.screenX - sprite.getDrawWidth();
					spriteRight = entity.screenX * 777427455;
					break;
				case 2:
					spriteLeft = entity.screenX * 777427455 - (sprite.getDrawWidth() + 1 >> 1);
					spriteRight = 777427455 * entity.screenX + (sprite.getDrawWidth() + 1 >> 1);
					break;
				default:
					break;
				}
				// Vertical alignment: 0 centres the sprite on the anchor, 1 puts it above the
				// anchor and 2 below it.
				switch (-1661690633 * def.verticalAlign.code) {
				case 0:
					spriteTop = 902076995 * entity.screenY - (sprite.getDrawHeight() + 1 >> 1);
					spriteBottom = entity.screenY * 902076995 + (sprite.getDrawHeight() + 1 >> 1);
					break;
				case 1:
					spriteTop = entity.screenY * 902076995 - sprite.getDrawHeight();
					spriteBottom = entity.screenY * 902076995;
					break;
				case 2:
					spriteTop = 902076995 * entity.screenY;
					spriteBottom = entity.screenY * 902076995 + sprite.getDrawHeight();
					break;
				default:
					break;
				}
				if (spriteLeft < left)
					left = spriteLeft;
				if (spriteRight > right)
					right = spriteRight;
				if (spriteTop < top)
					top = spriteTop;
				if (spriteBottom > bottom)
					bottom = spriteBottom;
			}
		}
		WidgetComponent secondary = null;
		// The secondary sprite is only fetched here; it is drawn further down, and only while a
		// timer runs for the element.
		if (-1 != def.secondarySpriteId * 1029568571) {
			secondary = def.getSecondarySprite(gfx, 1909929924);
		}
		int labelX = 0;
		int labelY = 0;
		int textWidth = 0;
		int labelLeft = 0;
		int labelRight = 0;
		int labelTop = 0;
		int labelBottom = 0;
		int textHeight = 0;
		if (def.label != null) {
			// Picks the font state for this label size. The label is measured, and later drawn,
			// only when this leaves an active font.
			StreamHeader.selectGraphicsSettings(def.labelSize * 837131987, 1807768557);
			if (null != TypeTag.activeFont) {
				textHeight = FontState.activeMetrics.getTextHeight(def.label, -685449975 * Display.width, 0, null,
						1672795030);
				textWidth = FontState.activeMetrics.getTextWidth(def.label, -685449975 * Display.width, null,
						-979424);
				// The label is centred on the anchor, then shifted by labelOffsetX converted from
				// map units to pixels by the view's screen-to-world ratio.
				labelX = (entity.screenX * 777427455 - textWidth / 2)
						+ ((screenRight - screenLeft) * (752039909 * def.labelOffsetX) / (worldRight - worldLeft));
				// labelOffsetY is subtracted because world y grows upward on a screen whose y
				// grows downward.
				labelY = entity.screenY * 902076995
						- ((screenBottom - screenTop) * (-622278125 * def.labelOffsetY)) / (worldTop - worldBottom);
				// Without a sprite the label is centred vertically on the anchor. With one it is
				// raised by half the sprite height plus its own height, so its bottom meets the
				// top of a centred sprite.
				if (sprite == null)
					labelY -= textHeight / 2;
				else
					labelY -= ((sprite.getDrawHeight() >> 1) + textHeight);
				// The label's hit rectangle is the text rectangle moved by padX and padY; it is
				// shifted, not enlarged.
				labelLeft = padX + labelX;
				if (labelLeft < left)
					left = labelLeft;
				labelRight = labelX + textWidth + padX;
				if (labelRight > right)
					right = labelRight;
				labelTop = labelY + padY;
				if (labelTop < top)
					top = labelTop;
				labelBottom = padY + (labelY + textHeight);
				if (labelBottom > bottom)
					bottom = labelBottom;
			}
		}
		// Overlap test between the gathered bounds and the screen rectangle; only overlapping
		// elements are drawn and receive a hit box.
		if (right >= screenLeft && left <= screenRight && bottom >= screenTop && top <= screenBottom) {
			// The area outline is drawn first, so the sprite and label go over it.
			drawEntityArea(gfx, entity, def);
			if (sprite != null) {
				int squareOffsetX = 0;
				int circleOffsetX = 0;
				int drawOffsetX = 0;
				int squareOffsetY = 0;
				int circleOffsetY = 0;
				int drawOffsetY = 0;
				// Offsets for the highlight and for the sprite's top-left corner; the highlight
				// squares use the sprite's width for both of their sides.
				switch (def.horizontalAlign.code * -1128150585) {
				case 0:
					circleOffsetX = -(sprite.getWidth() + 1) / 2;
					break;
				case 1:
					squareOffsetX = sprite.getWidth();
					circleOffsetX = (sprite.getWidth() + 1) / 2;
					drawOffsetX = sprite.getDrawWidth();
					break;
				case 2:
					squareOffsetX = sprite.getWidth() / 2;
					drawOffsetX = sprite.getDrawWidth() >> 1;
					break;
				default:
					break;
				}
				switch (-1661690633 * def.verticalAlign.code) {
				case 0:
					squareOffsetY = sprite.getWidth() / 2;
					drawOffsetY = sprite.getDrawHeight() >> 1;
					break;
				case 1:
					squareOffsetY = sprite.getWidth();
					circleOffsetY = (sprite.getWidth() + 1) / 2;
					drawOffsetY = sprite.getDrawHeight();
					break;
				case 2:
					circleOffsetY = -(sprite.getWidth() + 1) / 2;
					break;
				default:
					break;
				}
				// A timer for this element id takes precedence; the category timer is the
				// fallback.
				TimerEntry timer = (TimerEntry) idTimers.get(entity.id * -2104124841);
				if (null == timer)
					timer = (TimerEntry) tagTimers.get(def.category * 1252264487);
				// The pulsing highlight is drawn only for definitions without a secondary sprite;
				// definitions with one show the tinted secondary sprite instead.
				if (timer != null && -1 == def.secondarySpriteId * 1029568571) {
					int alpha;
					// The alpha follows ticksLeft relative to pageTtl, using one formula while
					// more than half of the pulse remains and another afterwards, so the opacity
					// changes over the course of each pulse.
					if (timer.ticksLeft * -1323453823 > pageTtl * 816073019 / 2)
						alpha = (pageTtl * 1940189637 - timer.ticksLeft * 1821691519) / (pageTtl * 816073019);
					else
						alpha = timer.ticksLeft * 1821691519 / (816073019 * pageTtl);
					// Alpha goes in the top byte over yellow 0xffff00; an alpha of 128, for
					// example, gives 0x80ffff00.
					int colour = alpha << 24 | 0xffff00;
					// pulsing highlight around the sprite
					if (gfx.isAccelerated()) {
						// Five squares 14, 10, 6, 2 and 0 pixels larger than the sprite share one
						// translucent colour, so the overlapping layers grow more opaque toward
						// the sprite.
						gfx.fillRect(777427455 * entity.screenX - squareOffsetX - 7,
								entity.screenY * 902076995 - squareOffsetY - 7, sprite.getWidth() + 14,
								sprite.getWidth() + 14, colour, 1473668258);
						gfx.fillRect(777427455 * entity.screenX - squareOffsetX - 5,
								902076995 * entity.screenY - squareOffsetY - 5, sprite.getWidth() + 10,
								sprite.getWidth() + 10, colour, -420088349);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX - 3,
								entity.screenY * 902076995 - squareOffsetY - 3, sprite.getWidth() + 6,
								sprite.getWidth() + 6, colour, -564384347);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX - 1,
								entity.screenY * 902076995 - squareOffsetY - 1, sprite.getWidth() + 2,
								sprite.getWidth() + 2, colour, 1498160531);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX,
								902076995 * entity.screenY - squareOffsetY, sprite.getWidth(), sprite.getWidth(),
								colour, -544691587);
					} else {
						// Without acceleration the same layering uses circles, with radii of half
						// the sprite width plus 7, 5, 3, 1 and 0.
						gfx.fillCircle(777427455 * entity.screenX - circleOffsetX,
								902076995 * entity.screenY - circleOffsetY, sprite.getWidth() / 2 + 7, colour,
								1132732053);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								0 != entity.screenY * 902076995 - circleOffsetY - circleOffsetY ? 1 : 0,
								sprite.getWidth() / 2 + 5, colour, -206113296);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								0 != entity.screenY * 902076995 - circleOffsetY - circleOffsetY ? 1 : 0,
								sprite.getWidth() / 2 + 3, colour, 699091217);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								902076995 * entity.screenY - circleOffsetY - circleOffsetY != 0 ? 1 : 0,
								sprite.getWidth() / 2 + 1, colour, 891379914);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								entity.screenY * 902076995 - circleOffsetY - circleOffsetY != 0 ? 1 : 0,
								sprite.getWidth() / 2, colour, 663271244);
					}
				}
				// The sprite is drawn after its highlight so it sits on top.
				sprite.draw(777427455 * entity.screenX - drawOffsetX, entity.screenY * 902076995 - drawOffsetY);
				int secondaryOffsetX = 0;
				int secondaryOffsetY = 0;
				// The secondary sprite is drawn only while a timer runs, tinted yellow with the
				// same alpha rule as the highlight.
				if (null != timer && null != secondary) {
					switch (def.horizontalAlign.code * -1128150585) {
					case 0:
						secondaryOffsetX = secondary.getDrawWidth();
						break;
					case 2:
						secondaryOffsetX = secondary.getDrawWidth() >> 1;
						break;
					default:
						break;
					}
					switch (-1661690633 * def.verticalAlign.code) {
					case 0:
						secondaryOffsetY = (secondary.getDrawHeight() / 2 + sprite.getDrawHeight()) / 2;
						break;
					case 1:
						secondaryOffsetY = (secondary.getDrawHeight() + sprite.getDrawHeight()) / 2;
						break;
					default:
						break;
					}
					int secondaryAlpha;
					if (timer.ticksLeft * -1323453823 > pageTtl * 816073019 / 2)
						secondaryAlpha = (pageTtl * 1940189637 - timer.ticksLeft * 1821691519) / (816073019 * pageTtl);
					else
						secondaryAlpha = 1821691519 * timer.ticksLeft / (816073019 * pageTtl);
					secondary.drawTinted(777427455 * entity.screenX - secondaryOffsetX,
							902076995 * entity.screenY - secondaryOffsetY, 0, secondaryAlpha << 24 | 0xffff00, 1);
				}
			}
			// Only labels that were measured, because an active font existed, are drawn.
			if (def.label != null && TypeTag.activeFont != null)
				LabelDrawer.drawLabel(gfx, entity, def, labelX, labelY, textHeight, textWidth, 1270064511);
			// Elements with a sprite or a label get a hit box holding both rectangles, which
			// tickMap tests against the mouse. drawEntityList empties the registry before each
			// pass, so boxes never outlive one draw.
			if (-1 != def.spriteId * -2042884675 || def.label != null) {
				HitBox hitBox = new HitBox(entity);
				hitBox.spriteLeft = 528170291 * spriteLeft;
				hitBox.spriteRight = spriteRight * -1444181107;
				hitBox.spriteTop = spriteTop * 1386609701;
				hitBox.spriteBottom = spriteBottom * -2023399685;
				hitBox.labelLeft = 1148329589 * labelLeft;
				hitBox.labelRight = -953009227 * labelRight;
				hitBox.labelTop = labelTop * -491816635;
				hitBox.labelBottom = labelBottom * 256203685;
				MapOverlay.hitBoxes.add(hitBox, (byte) -1);
			}
			// Drawn, so the caller draws no edge marker.
			return false;
		}
		// Off screen: the caller draws an edge marker for this element.
		return true;
	}

	/**
	 * Keeps the camera centre within 0 to regionWidth and 0 to regionHeight. Each clamp also
	 * clears the pan target, so tickMap stops steering toward a point outside the region.
	 */
	static void clampCameraA() {
		// clamp cameraX to lower bounds
		if (MapViewX.centerX * 369087969 < 0) {
			MapViewX.centerX = 0;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraX to upper bounds
		if (369087969 * MapViewX.centerX > regionWidth) {
			MapViewX.centerX = regionWidth * -2039009759;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraY to lower bounds
		if (20231305 * MapViewY.centerY < 0) {
			MapViewY.centerY = 0;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraY to upper bounds
		if (20231305 * MapViewY.centerY > regionHeight) {
			MapViewY.centerY = regionHeight * -414383687;
			targetX = -1237868897;
			targetY = 55646673;
		}
	}

	/**
	 * Same steps as clampCameraA.
	 */
	static void clampCameraB() {
		// clamp cameraX to lower bounds
		if (MapViewX.centerX * 369087969 < 0) {
			MapViewX.centerX = 0;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraX to upper bounds
		if (369087969 * MapViewX.centerX > regionWidth) {
			MapViewX.centerX = regionWidth * -2039009759;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraY to lower bounds
		if (20231305 * MapViewY.centerY < 0) {
			MapViewY.centerY = 0;
			targetX = -1237868897;
			targetY = 55646673;
		}
		// clamp cameraY to upper bounds
		if (20231305 * MapViewY.centerY > regionHeight) {
			MapViewY.centerY = regionHeight * -414383687;
			targetX = -1237868897;
			targetY = 55646673;
		}
	}

	/**
	 * Drops everything tied to the loaded area and sends loading back to stage 0. The hit box
	 * registry becomes null, so tickMap skips hover handling until stage 10 creates a new one.
	 * Decoded blocks, elements, static elements, both layers and the cached overview are cleared,
	 * the pan target is cleared, and the caches the load enlarged are shrunk back. currentArea
	 * itself is kept; selectArea replaces it right after.
	 */
	static void resetWorldStateA() {
		MapOverlay.hitBoxes = null;
		loadStage = 0;
		currentAreaId = 0;
		MapState.selection = null;
		clearAreas();
		entities.clear((byte) 2);
		staticElements = null;
		mainLayer.clearLayer(-1492083407);
		overviewLayer.clearLayer(-2038541735);
		// A null sprite makes drawOverviewMap render the overview again at its next call.
		OverviewCache.sprite = null;
		// clear camera target
		targetX = -1237868897;
		targetY = 55646673;
		// The definition cache is emptied as well as shrunk, so the next area looks its
		// definitions up afresh.
		if (definitions != null) {
			definitions.clearCache(1277410223);
			definitions.setCacheSize(128, 64, 1093467063);
		}
		if (spriteCache != null)
			spriteCache.resize(64, 64, -851390525);
		if (textCache != null)
			textCache.setCapacity(256, -545256188);
		SceneCache.models.setLimit(64, 1740502203);
	}

	/**
	 * Same steps as resetWorldStateA.
	 */
	static void resetWorldStateB() {
		MapOverlay.hitBoxes = null;
		loadStage = 0;
		currentAreaId = 0;
		MapState.selection = null;
		clearAreas();
		entities.clear((byte) 2);
		staticElements = null;
		mainLayer.clearLayer(-1831876426);
		overviewLayer.clearLayer(826361385);
		OverviewCache.sprite = null;
		// clear camera target
		targetX = -1237868897;
		targetY = 55646673;
		if (definitions != null) {
			definitions.clearCache(1277410223);
			definitions.setCacheSize(128, 64, 1093467063);
		}
		if (spriteCache != null)
			spriteCache.resize(64, 64, -851390525);
		if (textCache != null)
			textCache.setCapacity(256, 24838289);
		SceneCache.models.setLimit(64, 1240787362);
	}

	/**
	 * Starts or restarts the highlight of element id, with entryTtl pulses of pageTtl ticks each.
	 * An existing timer is reset in place rather than duplicated.
	 */
	public static void refreshIdTimer(int id) {
		TimerEntry timer = (TimerEntry) idTimers.get(id);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = entryTtl * -1167004179;
		timer.ticksLeft = pageTtl * 696673723;
		idTimers.put(id, timer);
	}

	/**
	 * Draws every element of entries in registry order and rebuilds the hit boxes that tickMap
	 * hovers over. The registry is emptied first, even when suppressDraw then stops the drawing.
	 * MapOverlay.hitBoxes must exist, which holds from stage 10 until the next world-state reset.
	 */
	static void drawEntityList(GraphicsContext gfx, EntryRegistry entries, int padX, int padY) {
		MapOverlay.hitBoxes.clear((byte) 2);
		if (suppressDraw) {
			// skip drawing entities
			return;
		}
		for (SceneEntity entity = ((SceneEntity) entries.getFirst(-1938155458)); entity != null; entity = ((SceneEntity) entries
				.getNext(1400812303))) {
			// Elements whose definition TargetFilter rejects are neither drawn nor marked.
			ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 16);
			// entities drawn outside the view get an edge marker
			if (TargetFilter.accepts(def, 1575414707)
					&& drawSpriteEntity(gfx, entity, def, padX, padY)) {
				MapText.drawEdgeMarker(gfx, entity, def, (byte) 23);
			}
		}
	}

	/**
	 * Forgets the shown area and the area last picked for the player, so the next updateMapArea
	 * selects one again. Empties both block tables and drops every cached font, which a later font
	 * stage loads again.
	 */
	static void resetLevelA() {
		Camera.resetArea((byte) -60);
		currentArea = null;
		AreaTracker.lastArea = null;
		blockedNpcs.clearAll(1886582768);
		blockedObjects.clearAll(74016130);
		// clear font caches
		for (int level = 0; level < 3; level++) {
			for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
				cachedSprites[level][zoomIndex] = null;
				cachedLayouts[level][zoomIndex] = null;
			}
		}
	}

	/**
	 * Same steps as resetLevelA.
	 */
	static void resetLevelB() {
		Camera.resetArea((byte) -86);
		currentArea = null;
		AreaTracker.lastArea = null;
		blockedNpcs.clearAll(38370551);
		blockedObjects.clearAll(2000240510);
		// clear font caches
		for (int level = 0; level < 3; level++) {
			for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
				cachedSprites[level][zoomIndex] = null;
				cachedLayouts[level][zoomIndex] = null;
			}
		}
	}

	/**
	 * Draws the world map into the panel at originX, originY of size w by h: a loading bar while
	 * the stage is below 100, otherwise the tiles, the elements and an optional fps and memory
	 * readout. The view is centred on the camera and reaches w / zoom map units to each side, so
	 * 400 pixels at zoom 8 (100%) show 100 units across.
	 */
	static void drawMinimapPanel(GraphicsContext gfx, int originX, int originY, int w, int h) {
		gfx.setClip(originX, originY, originX + w, h + originY);
		if ((loadStage * 1856473399 < 100)) {
			// loading bar
			int barHeight = 20;
			int centerX = w / 2 + originX;
			int partialOriginY = originY + h / 2 - 18 - barHeight;
			gfx.fillRect(originX, originY, w, h, -16777216, 0);
			gfx.drawRect(centerX - 152, partialOriginY, 304, 34,
					client.loadingBarBorderColours[client.slot * -1494453257].getRGB(), 0);
			gfx.fillRect(centerX - 150, 2 + partialOriginY, 1274452901 * loadStage, 30,
					client.loadingBarFillColours[-1494453257 * client.slot].getRGB(), 0);
			Fonts.loadingFont.drawCentered(FontType.loadingText.get(Constants2.collator, -25515507), centerX,
					barHeight + partialOriginY, client.loadingTextColours[client.slot * -1494453257].getRGB(),
					-1, -1123000584);
		} else {
			// View bounds in region-local units around the camera centre. Worked: centre x 500, w
			// 400 and zoom 8 give 450 to 550.
			int viewMinX = MapViewX.centerX * 369087969 - (int) (w / zoom);
			int viewMaxY = (int) (h / zoom) + MapViewY.centerY * 20231305;
			int viewMaxX = (int) (w / zoom) + 369087969 * MapViewX.centerX;
			int viewMinY = 20231305 * MapViewY.centerY - (int) (h / zoom);
			// The view's left, bottom, width and height go into shared fields that drawOverviewMap
			// reads to draw the view rectangle.
			TileBlockCheck.sharedCounter = 1645149305 * (MapViewX.centerX * 369087969 - (int) (w / zoom));
			FriendWriter.counter = -1580676237 * (MapViewY.centerY * 20231305 - (int) (h / zoom));
			ScriptConstants.counter = (int) (2 * w / zoom) * -1648144515;
			ViewHeight.height = (int) (h * 2 / zoom) * -1967452263;
			activeLayer = mainLayer;
			// Adding the region origin turns the region-local bounds into world ones, and worldTop
			// gets the larger y. The screen rectangle ends one pixel below the panel.
			setViewport(viewMinX + regionX, regionY + viewMaxY, regionX + viewMaxX, viewMinY + regionY,
					originX, originY, w + originX, originY + h + 1);
			drawMap(gfx, !flagB, !flagC, client.fullAccess, false);
			// collectOverlays returns the area's element registry, so the elements are drawn over
			// the tiles just drawn.
			Constants.drawOverlays(gfx, collectOverlays(gfx), 0, 0, (byte) 71);
			// is client debug overlay enabled?
			if (client.debugOverlay) {
				int textX = w + originX - 5;
				int textY = h + originY - 8;
				// draw fps label
				OverlayText.font.drawRightAligned(
						"Fps: " + client.frameRate * -904794163 + " (" + SpriteCache2.frameTime * 953915419 + " ms)",
						textX, textY, 16776960, -1, (byte) 61);
				textY -= 15;
				// calculate used memory
				Runtime runtime = Runtime.getRuntime();
				// Heap in use, in kilobytes. Above 65536 (64 MB) the readout turns from yellow to
				// red.
				int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int colour = 16776960;
				if (usedKb > 65536)
					colour = 16711680;
				// draw memory label
				OverlayText.font.drawRightAligned("Mem:" + usedKb + "k", textX, textY, colour, -1, (byte) 91);
				textY -= 15;
			}
			mainLayer.finish(5, -1411003428);
		}
	}

	/**
	 * Same steps as drawMinimapPanel.
	 */
	static void drawMinimapPanelB(GraphicsContext gfx, int originX, int originY, int w, int h) {
		gfx.setClip(originX, originY, originX + w, h + originY);
		if ((loadStage * 1856473399 < 100)) {
			// loading bar
			int barHeight = 20;
			int centerX = w / 2 + originX;
			int partialOriginY = originY + h / 2 - 18 - barHeight;
			gfx.fillRect(originX, originY, w, h, -16777216, 0);
			gfx.drawRect(centerX - 152, partialOriginY, 304, 34,
					client.loadingBarBorderColours[client.slot * -1494453257].getRGB(), 0);
			gfx.fillRect(centerX - 150, 2 + partialOriginY, 1274452901 * loadStage, 30,
					client.loadingBarFillColours[-1494453257 * client.slot].getRGB(), 0);
			Fonts.loadingFont.drawCentered(FontType.loadingText.get(Constants2.collator, -25515507), centerX,
					barHeight + partialOriginY, client.loadingTextColours[client.slot * -1494453257].getRGB(),
					-1, -744552615);
		} else {
			int viewMinX = MapViewX.centerX * 369087969 - (int) (w / zoom);
			int viewMaxY = (int) (h / zoom) + MapViewY.centerY * 20231305;
			int viewMaxX = (int) (w / zoom) + 369087969 * MapViewX.centerX;
			int viewMinY = 20231305 * MapViewY.centerY - (int) (h / zoom);
			TileBlockCheck.sharedCounter = 1645149305 * (MapViewX.centerX * 369087969 - (int) (w / zoom));
			FriendWriter.counter = -1580676237 * (MapViewY.centerY * 20231305 - (int) (h / zoom));
			ScriptConstants.counter = (int) (2 * w / zoom) * -1648144515;
			ViewHeight.height = (int) (h * 2 / zoom) * -1967452263;
			activeLayer = mainLayer;
			setViewport(viewMinX + regionX, regionY + viewMaxY, regionX + viewMaxX, viewMinY + regionY,
					originX, originY, w + originX, originY + h + 1);
			drawMap(gfx, !flagB, !flagC, client.fullAccess, false);
			Constants.drawOverlays(gfx, collectOverlays(gfx), 0, 0, (byte) -24);
			// is client debug overlay enabled?
			if (client.debugOverlay) {
				int textX = w + originX - 5;
				int textY = h + originY - 8;
				// draw fps label
				OverlayText.font.drawRightAligned(
						"Fps: " + client.frameRate * -904794163 + " (" + SpriteCache2.frameTime * 953915419 + " ms)",
						textX, textY, 16776960, -1, (byte) 120);
				textY -= 15;
				// calculate used memory
				Runtime runtime = Runtime.getRuntime();
				int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int colour = 16776960;
				if (usedKb > 65536)
					colour = 16711680;
				// draw memory label
				OverlayText.font.drawRightAligned("Mem:" + usedKb + "k", textX, textY, colour, -1, (byte) 18);
				textY -= 15;
			}
			mainLayer.finish(5, -1411003428);
		}
	}

	/**
	 * Makes active the font in row index (label size 0 to 2) and the column for targetZoom: 2.0
	 * gives 0, 3.0 gives 1, 4.0 gives 2, 6.0 gives 3, and 8.0 or more gives 4. Any other index, or
	 * a zoom between those values, leaves the active font unchanged. The exact float comparisons
	 * work because the setters here give targetZoom only these values.
	 */
	static void selectZoomCache(int index) {
		final int zoomCacheIndex;
		if (0 == index) {
			zoomCacheIndex = 0;
		} else if (index == 1) {
			zoomCacheIndex = 1;
		} else if (2 == index) {
			zoomCacheIndex = 2;
		} else
			return;
		int zoomIndex;
		if (targetZoom == 2.0) {
			zoomIndex = 0;
		} else if (targetZoom == 3.0) {
			zoomIndex = 1;
		} else if (targetZoom == 4.0) {
			zoomIndex = 2;
		} else if (6.0 == targetZoom) {
			zoomIndex = 3;
		} else if (targetZoom >= 8.0) {
			zoomIndex = 4;
		} else
			return;
		TypeTag.activeFont = cachedSprites[zoomCacheIndex][zoomIndex];
		FontState.activeMetrics = cachedLayouts[zoomCacheIndex][zoomIndex];
	}

	/**
	 * Sets the setting with this key and returns true. A key that matches none of the three
	 * returns false and leaves every flag as it was.
	 */
	public static boolean setKeyFlag(int flag, boolean value) {
		if (keyA * -571452297 == flag) {
			flagA = value;
		} else if (flag == -13485389 * keyB) {
			flagB = value;
		} else {
			if (-1996293719 * keyC != flag) {
				return false;
			}

			flagC = value;
		}
		return true;
	}

	/**
	 * Whether an element with this definition may be shown and targeted. It fails for null or a
	 * transform to null, then for a disabled or invisible definition, then for a blocked typeId or
	 * category, and last for a label size hidden by hideKind0 to hideKind2. Unlabelled definitions
	 * skip the label-size filters.
	 */
	static boolean isTargetable(ObjectDefinition6 def) {
		if (def == null)
			return false;
		// check for transform
		if (null != def.transforms) {
			def = def.transform(varValues, varDefs, (byte) 6);
			if (def == null)
				return false;
		}
		if (!def.enabled)
			return false;
		if (!def.isVisible(varValues, varDefs, 1803289987))
			return false;
		// skip blocked
		if (blockedNpcs.findNode(def.typeId * 13401341) != null)
			return false;
		if (blockedObjects.findNode(1252264487 * def.category) != null)
			return false;
		// skip filtered
		if (null != def.label) {
			if (0 == 837131987 * def.labelSize && hideKind0)
				return false;
			if (def.labelSize * 837131987 == 1 && hideKind1)
				return false;
			if (2 == (837131987 * def.labelSize) && hideKind2)
				return false;
		}
		return true;
	}

	/**
	 * Same checks as isTargetable.
	 */
	static boolean isTargetableB(ObjectDefinition6 def) {
		if (def == null)
			return false;
		// check for transform
		if (null != def.transforms) {
			def = def.transform(varValues, varDefs, (byte) 6);
			if (def == null)
				return false;
		}
		if (!def.enabled)
			return false;
		if (!def.isVisible(varValues, varDefs, 1820957072))
			return false;
		// skip blocked
		if (blockedNpcs.findNode(def.typeId * 13401341) != null)
			return false;
		if (blockedObjects.findNode(1252264487 * def.category) != null)
			return false;
		// skip filtered
		if (null != def.label) {
			if (0 == 837131987 * def.labelSize && hideKind0)
				return false;
			if (def.labelSize * 837131987 == 1 && hideKind1)
				return false;
			if (2 == (837131987 * def.labelSize) && hideKind2)
				return false;
		}
		return true;
	}

	/**
	 * Same checks as isTargetable.
	 */
	static boolean isTargetableC(ObjectDefinition6 def) {
		if (def == null)
			return false;
		// check for transform
		if (null != def.transforms) {
			def = def.transform(varValues, varDefs, (byte) 6);
			if (def == null)
				return false;
		}
		if (!def.enabled)
			return false;
		if (!def.isVisible(varValues, varDefs, 1757501324))
			return false;
		// skip blocked
		if (blockedNpcs.findNode(def.typeId * 13401341) != null)
			return false;
		if (blockedObjects.findNode(1252264487 * def.category) != null)
			return false;
		// skip filtered
		if (null != def.label) {
			if (0 == 837131987 * def.labelSize && hideKind0)
				return false;
			if (def.labelSize * 837131987 == 1 && hideKind1)
				return false;
			if (2 == (837131987 * def.labelSize) && hideKind2)
				return false;
		}
		return true;
	}

	/**
	 * Same steps as drawSpriteEntity, except that it does not compute the anchor; it uses
	 * entity.screenX and screenY as they were last stored.
	 */
	static boolean drawSpriteEntityB(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int padX, int padY) {
		if (areaRestricted && !client.fullAccess
				&& !isVisibleTile(entity.worldX * -1908816353, entity.worldY * 615708409)) {
			return false;
		}
		if (def.transforms != null) {
			def = def.transform(varValues, varDefs, (byte) 6);
			if (null == def) {
				return false;
			}
		}
		int left = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int top = Integer.MAX_VALUE;
		int bottom = Integer.MIN_VALUE;
		if (null != def.rangePairs) {
			left = (screenRight - screenLeft)
					* (def.areaMinX * -683539153 + -1908816353 * entity.worldX - worldLeft)
					/ (worldRight - worldLeft) + screenLeft;
			right = (screenRight - screenLeft)
					* (1945468953 * def.areaMaxX + entity.worldX * -1908816353 - worldLeft)
					/ (worldRight - worldLeft) + screenLeft;
			bottom = screenBottom
					- ((entity.worldY * 615708409 + def.areaMinY * -729316593 - worldBottom)
							* (screenBottom - screenTop))
							/ (worldTop - worldBottom);
			top = screenBottom
					- ((screenBottom - screenTop)
							* (def.areaMaxY * 970118603 + 615708409 * entity.worldY - worldBottom))
							/ (worldTop - worldBottom);
		}
		WidgetComponent sprite = null;
		int spriteLeft = 0;
		int spriteRight = 0;
		int spriteTop = 0;
		int spriteBottom = 0;
		if (def.spriteId * -2042884675 != -1) {
			if (entity.hovered && 103033093 * def.hoverSpriteId != -1) {
				sprite = def.getSprite(gfx, true, -1903412813);
			} else {
				sprite = def.getSprite(gfx, false, -1479450077);
			}
			if (null != sprite) {
				switch (-1128150585 * def.horizontalAlign.code) {
				case 0:
					spriteLeft = 777427455 * entity.screenX;
					spriteRight = entity.screenX * 777427455 + sprite.getDrawWidth();
					break;
				case 1:
					spriteLeft = 777427455 * entity.screenX - sprite.getDrawWidth();
					spriteRight = entity.screenX * 777427455;
					break;
				case 2:
					spriteLeft = entity.screenX * 777427455 - (sprite.getDrawWidth() + 1 >> 1);
					spriteRight = 777427455 * entity.screenX + (sprite.getDrawWidth() + 1 >> 1);
					break;
				default:
					break;
				}
				switch (-1661690633 * def.verticalAlign.code) {
				case 0:
					spriteTop = 902076995 * entity.screenY - (sprite.getDrawHeight() + 1 >> 1);
					spriteBottom = entity.screenY * 902076995 + (sprite.getDrawHeight() + 1 >> 1);
					break;
				case 1:
					spriteTop = entity.screenY * 902076995 - sprite.getDrawHeight();
					spriteBottom = entity.screenY * 902076995;
					break;
				case 2:
					spriteTop = 902076995 * entity.screenY;
					spriteBottom = entity.screenY * 902076995 + sprite.getDrawHeight();
					break;
				default:
					break;
				}
				if (spriteLeft < left)
					left = spriteLeft;
				if (spriteRight > right)
					right = spriteRight;
				if (spriteTop < top)
					top = spriteTop;
				if (spriteBottom > bottom)
					bottom = spriteBottom;
			}
		}
		WidgetComponent secondary = null;
		if (-1 != def.secondarySpriteId * 1029568571) {
			secondary = def.getSecondarySprite(gfx, 1909929924);
		}
		int labelX = 0;
		int labelY = 0;
		int textWidth = 0;
		int labelLeft = 0;
		int labelRight = 0;
		int labelTop = 0;
		int labelBottom = 0;
		int textHeight = 0;
		if (def.label != null) {
			StreamHeader.selectGraphicsSettings(def.labelSize * 837131987, 2084888594);
			if (null != TypeTag.activeFont) {
				textHeight = FontState.activeMetrics.getTextHeight(def.label, -685449975 * Display.width, 0, null,
						1162530259);
				textWidth = FontState.activeMetrics.getTextWidth(def.label, -685449975 * Display.width, null,
						-979424);
				labelX = (entity.screenX * 777427455 - textWidth / 2)
						+ ((screenRight - screenLeft) * (752039909 * def.labelOffsetX) / (worldRight - worldLeft));
				labelY = entity.screenY * 902076995
						- ((screenBottom - screenTop) * (-622278125 * def.labelOffsetY)) / (worldTop - worldBottom);
				if (sprite == null)
					labelY -= textHeight / 2;
				else
					labelY -= ((sprite.getDrawHeight() >> 1) + textHeight);
				labelLeft = padX + labelX;
				if (labelLeft < left)
					left = labelLeft;
				labelRight = labelX + textWidth + padX;
				if (labelRight > right)
					right = labelRight;
				labelTop = labelY + padY;
				if (labelTop < top)
					top = labelTop;
				labelBottom = padY + (labelY + textHeight);
				if (labelBottom > bottom)
					bottom = labelBottom;
			}
		}
		if (right >= screenLeft && left <= screenRight && bottom >= screenTop && top <= screenBottom) {
			drawEntityArea(gfx, entity, def);
			if (sprite != null) {
				int squareOffsetX = 0;
				int circleOffsetX = 0;
				int drawOffsetX = 0;
				int squareOffsetY = 0;
				int circleOffsetY = 0;
				int drawOffsetY = 0;
				switch (def.horizontalAlign.code * -1128150585) {
				case 0:
					circleOffsetX = -(sprite.getWidth() + 1) / 2;
					break;
				case 1:
					squareOffsetX = sprite.getWidth();
					circleOffsetX = (sprite.getWidth() + 1) / 2;
					drawOffsetX = sprite.getDrawWidth();
					break;
				case 2:
					squareOffsetX = sprite.getWidth() / 2;
					drawOffsetX = sprite.getDrawWidth() >> 1;
					break;
				default:
					break;
				}
				switch (-1661690633 * def.verticalAlign.code) {
				case 0:
					squareOffsetY = sprite.getWidth() / 2;
					drawOffsetY = sprite.getDrawHeight() >> 1;
					break;
				case 1:
					squareOffsetY = sprite.getWidth();
					circleOffsetY = (sprite.getWidth() + 1) / 2;
					drawOffsetY = sprite.getDrawHeight();
					break;
				case 2:
					circleOffsetY = -(sprite.getWidth() + 1) / 2;
					break;
				default:
					break;
				}
				TimerEntry timer = (TimerEntry) idTimers.get(entity.id * -2104124841);
				if (null == timer)
					timer = (TimerEntry) tagTimers.get(def.category * 1252264487);
				if (timer != null && -1 == def.secondarySpriteId * 1029568571) {
					int alpha;
					if (timer.ticksLeft * -1323453823 > pageTtl * 816073019 / 2)
						alpha = (pageTtl * 1940189637 - timer.ticksLeft * 1821691519) / (pageTtl * 816073019);
					else
						alpha = timer.ticksLeft * 1821691519 / (816073019 * pageTtl);
					int colour = alpha << 24 | 0xffff00;
					// pulsing highlight around the sprite
					if (gfx.isAccelerated()) {
						gfx.fillRect(777427455 * entity.screenX - squareOffsetX - 7,
								entity.screenY * 902076995 - squareOffsetY - 7, sprite.getWidth() + 14,
								sprite.getWidth() + 14, colour, 504812837);
						gfx.fillRect(777427455 * entity.screenX - squareOffsetX - 5,
								902076995 * entity.screenY - squareOffsetY - 5, sprite.getWidth() + 10,
								sprite.getWidth() + 10, colour, 806235588);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX - 3,
								entity.screenY * 902076995 - squareOffsetY - 3, sprite.getWidth() + 6,
								sprite.getWidth() + 6, colour, 1685912648);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX - 1,
								entity.screenY * 902076995 - squareOffsetY - 1, sprite.getWidth() + 2,
								sprite.getWidth() + 2, colour, 1779168646);
						gfx.fillRect(entity.screenX * 777427455 - squareOffsetX,
								902076995 * entity.screenY - squareOffsetY, sprite.getWidth(), sprite.getWidth(),
								colour, -8429037);
					} else {
						gfx.fillCircle(777427455 * entity.screenX - circleOffsetX,
								902076995 * entity.screenY - circleOffsetY, sprite.getWidth() / 2 + 7, colour,
								-565030042);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								0 != entity.screenY * 902076995 - circleOffsetY - circleOffsetY ? 1 : 0,
								sprite.getWidth() / 2 + 5, colour, 257823084);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								0 != entity.screenY * 902076995 - circleOffsetY - circleOffsetY ? 1 : 0,
								sprite.getWidth() / 2 + 3, colour, 1424891585);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								902076995 * entity.screenY - circleOffsetY - circleOffsetY != 0 ? 1 : 0,
								sprite.getWidth() / 2 + 1, colour, 1288721231);
						gfx.fillCircle(entity.screenX * 777427455 - circleOffsetX,
								entity.screenY * 902076995 - circleOffsetY - circleOffsetY != 0 ? 1 : 0,
								sprite.getWidth() / 2, colour, 309596202);
					}
				}
				sprite.draw(777427455 * entity.screenX - drawOffsetX, entity.screenY * 902076995 - drawOffsetY);
				int secondaryOffsetX = 0;
				int secondaryOffsetY = 0;
				if (null != timer && null != secondary) {
					switch (def.horizontalAlign.code * -1128150585) {
					case 0:
						secondaryOffsetX = secondary.getDrawWidth();
						break;
					case 2:
						secondaryOffsetX = secondary.getDrawWidth() >> 1;
						break;
					default:
						break;
					}
					switch (-1661690633 * def.verticalAlign.code) {
					case 0:
						secondaryOffsetY = (secondary.getDrawHeight() / 2 + sprite.getDrawHeight()) / 2;
						break;
					case 1:
						secondaryOffsetY = (secondary.getDrawHeight() + sprite.getDrawHeight()) / 2;
						break;
					default:
						break;
					}
					int secondaryAlpha;
					if (timer.ticksLeft * -1323453823 > pageTtl * 816073019 / 2)
						secondaryAlpha = (pageTtl * 1940189637 - timer.ticksLeft * 1821691519) / (816073019 * pageTtl);
					else
						secondaryAlpha = 1821691519 * timer.ticksLeft / (816073019 * pageTtl);
					secondary.drawTinted(777427455 * entity.screenX - secondaryOffsetX,
							902076995 * entity.screenY - secondaryOffsetY, 0, secondaryAlpha << 24 | 0xffff00, 1);
				}
			}
			if (def.label != null && TypeTag.activeFont != null)
				LabelDrawer.drawLabel(gfx, entity, def, labelX, labelY, textHeight, textWidth, 934741092);
			if (-1 != def.spriteId * -2042884675 || def.label != null) {
				HitBox hitBox = new HitBox(entity);
				hitBox.spriteLeft = 528170291 * spriteLeft;
				hitBox.spriteRight = spriteRight * -1444181107;
				hitBox.spriteTop = spriteTop * 1386609701;
				hitBox.spriteBottom = spriteBottom * -2023399685;
				hitBox.labelLeft = 1148329589 * labelLeft;
				hitBox.labelRight = -953009227 * labelRight;
				hitBox.labelTop = labelTop * -491816635;
				hitBox.labelBottom = labelBottom * 256203685;
				MapOverlay.hitBoxes.add(hitBox, (byte) -65);
			}
			return false;
		}
		return true;
	}

	/**
	 * Performs the step its stage selects and returns early whenever something is still
	 * downloading, so the caller repeats it each frame until the stage reads 100. Nothing happens
	 * without a current area.
	 */
	static final void updateLoadStateA(GraphicsContext gfx, Cache2 cache) {
		if (loadStage * 1856473399 != 100 && currentArea != null) {
			Battery.poll((byte) -77);
			Battery.poll((byte) 41);
			if (1856473399 * loadStage < 10) {
				// Requests every map font and its metrics up front, so they download while the
				// area file loads; the font stage loads them later.
				for (int level = 0; level < cachedSprites.length; level++) {
					for (int zoomIndex = 0; zoomIndex < cachedSprites[level].length; zoomIndex++) {
						Archives.fontArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
						InterfaceSelection.metricsArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
					}
				}
				// Until the area's file is in, the stage reflects its download progress and the
				// call ends here.
				if (!mapArchive.isLoaded(currentArea.name, -1480154464)) {
					loadStage = FlagSet.loader.getProgress(currentArea.name, (short) 8880) / 10
							* 1381006471;
					return;
				} else
					loadStage = 925162822;
			}
			if (10 == 1856473399 * loadStage) {
				// Region bounds snap outward to whole 64-tile blocks. Worked: left 3210 and right
				// 3330 give regionX 3200 and width 3328 - 3200 + 64 = 192, which is three blocks.
				regionX = currentArea.boundsLeft * 622490223 >> 6 << 6;
				regionY = -571720939 * currentArea.boundsTop >> 6 << 6;
				regionWidth = 64 + ((currentArea.boundsRight * -1584372189 >> 6 << 6) - regionX);
				regionHeight = (1064617539 * currentArea.boundsBottom >> 6 << 6) - regionY + 64;
				int[] hit = new int[3];
				int playerX = -1;
				int playerY = -1;
				// The player's tile is the local position >> 9 (512 units per tile) plus the
				// region base. forEachHit maps it on the player's plane into the area and, when it
				// succeeds, fills hit[1] and hit[2] with map coordinates.
				Bounds position = Globals.localPlayer.getTransform().translation;
				InterfaceUpdater base = client.regionState.getBase(1483129142);
				if (currentArea.forEachHit(Globals.localPlayer.plane,
						((int) position.x >> 9) + 1782707565 * base.tileX,
						((int) position.y >> 9) + base.tileY * 195346945, hit, (byte) 95)) {
					playerX = hit[1] - regionX;
					playerY = hit[2] - regionY;
				}
				// Camera start: on the player, jittered by -5 to 4 units on each axis, when the
				// player is inside the region and no pending move was requested; else on a pending
				// target from setPendingMove, which is then cleared; else on the area's origin,
				// unpacked as x above bit 14 and y in the low 14 bits.
				if (!pendingMoveFlag && playerX >= 0 && playerX < regionWidth && playerY >= 0
						&& playerY < regionHeight) {
					int jitteredX = playerX + ((int) (Math.random() * 10.0) - 5);
					int jitteredY = playerY + ((int) (Math.random() * 10.0) - 5);
					MapViewX.centerX = -2039009759 * jitteredX;
					MapViewY.centerY = -414383687 * jitteredY;
				} else if (1260423697 * pendingTargetX != -1 && 737653819 * pendingTargetY != -1) {
					currentArea.forEachHit(1260423697 * pendingTargetX, 737653819 * pendingTargetY, hit, -1735145491);
					if (hit != null) {
						MapViewX.centerX = -2039009759 * (hit[1] - regionX);
						MapViewY.centerY = (hit[2] - regionY) * -414383687;
					}
					pendingTargetY = -691864819;
					pendingTargetX = 1603819791;
					pendingMoveFlag = false;
				} else {
					currentArea.forEachHit(187392201 * currentArea.originX >> 14 & 0x3fff,
							currentArea.originX * 187392201 & 0x3fff, hit, -2092072721);
					MapViewX.centerX = (hit[1] - regionX) * -2039009759;
					MapViewY.centerY = -414383687 * (hit[2] - regionY);
				}
				// Initial zoom from the area's frame value, using the same percent-to-zoom table
				// as setZoomLevel with 100% (8.0) as the default. zoom and targetZoom are set
				// equal, so no easing runs.
				if (25 == currentArea.frame * -485489025) {
					zoom = 2.0F;
					targetZoom = 2.0F;
				} else if (currentArea.frame * -485489025 == 37) {
					zoom = 3.0F;
					targetZoom = 3.0F;
				} else if (50 == currentArea.frame * -485489025) {
					zoom = 4.0F;
					targetZoom = 4.0F;
				} else if (-485489025 * currentArea.frame == 75) {
					zoom = 6.0F;
					targetZoom = 6.0F;
				} else if (100 == currentArea.frame * -485489025) {
					zoom = 8.0F;
					targetZoom = 8.0F;
				} else if (200 == -485489025 * currentArea.frame) {
					zoom = 16.0F;
					targetZoom = 16.0F;
				} else {
					zoom = 8.0F;
					targetZoom = 8.0F;
				}
				// zoomLevel is the integer zoom halved: 6.0 gives 3 and 3.0 gives 1.
				zoomLevel = (int) targetZoom >> 1;
				zoomTable = ZoomTables.forLevel(zoomLevel, -1913639509);
				ViewUpdater.refreshView((byte) -1);
				// Decoded blocks are dropped here so that stage 20 reads them again with the
				// colour offsets set below.
				clearRegions();
				// A fresh hit box registry turns hover handling in tickMap back on.
				MapOverlay.hitBoxes = new EntryRegistry();
				// Colour drift: each load moves colourJitter by -2 to 2 within -8 to 8, and
				// lightJitter likewise within -16 to 16. The hue offset is colourJitter >> 2 in
				// hue steps of 1024 (7 gives 1024, -5 gives -2048), and the light offset is
				// lightJitter >> 1 (5 gives 2, -3 gives -2).
				colourJitter += (int) (Math.random() * 5.0) - 2;
				if (colourJitter < -8)
					colourJitter = -8;
				if (colourJitter > 8)
					colourJitter = 8;
				lightJitter += (int) (Math.random() * 5.0) - 2;
				if (lightJitter < -16)
					lightJitter = -16;
				if (lightJitter > 16)
					lightJitter = 16;
				applyLighting(cache, colourJitter >> 2 << 10, lightJitter >> 1);
				// The caches grow for map use; resetWorldState shrinks them back.
				definitions.setCacheSize(1024, 256, 1093467063);
				spriteCache.resize(256, 256, -851390525);
				textCache.setCapacity(4096, 217140313);
				SceneCache.models.setLimit(256, 1833777546);
				loadStage = 1850325644;
			} else if (1856473399 * loadStage == 20) {
				// With reloadPending, buildScene runs incrementally and the stage moves on only
				// once it reports every block read. Otherwise one full build runs in this call,
				// with the loading screen marked busy and the frame timer restarted afterwards.
				if (reloadPending) {
					if (buildScene(gfx, colourJitter, lightJitter, reloadPending)) {
						loadStage = 1256009636;
					}
				} else {
					LoadingScreen.setBusy(true, -1736146513);
					buildScene(gfx, colourJitter, lightJitter, reloadPending);
					loadStage = 1256009636;
					LoadingScreen.setBusy(true, 65153438);
					FrameTimer.restart(-658842761);
				}
			} else if (60 == 1856473399 * loadStage) {
				// The static elements file is optional. If it exists but is still downloading, the
				// call ends and retries; without it an empty table is used, so the area simply has
				// no elements.
				if (mapArchive.contains(currentArea.name + "_staticelements", (byte) 20)) {
					if (!mapArchive.isLoaded(currentArea.name + "_staticelements", -1480154464))
						return;
					staticElements = StaticElementsLoader.load(mapArchive,
							currentArea.name + "_staticelements", client.fullAccess, -1808059773);
				} else
					staticElements = new ArchiveTable(0);
				// Turns the table into map entities before the stage moves on.
				prepareStaticElements();
				loadStage = -2113794838;
				LoadingScreen.setBusy(true, 462331622);
				FrameTimer.restart(-844452403);
			} else if (1856473399 * loadStage >= 70) {
				// Loads each missing font pair. A pair that is not ready yet ends the call, and
				// the next call resumes at the first missing pair. Each loaded pair adjusts
				// loadStage; once all pairs are present the stage is set to its final value and a
				// garbage collection is requested.
				for (int level = 0; level < 3; level++) {
					for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
						if (null == cachedSprites[level][zoomIndex] || cachedLayouts[level][zoomIndex] == null) {
							cachedSprites[level][zoomIndex] = CacheWrapper.fonts.loadFont(
									client.fontSprites, MapSettings.fontNames[level][zoomIndex], true, true, 401991361);
							cachedLayouts[level][zoomIndex] = WidgetIndex.loadMetrics(
									InterfaceSelection.metricsArchive, MapSettings.fontNames[level][zoomIndex],
									(byte) 26);
							if (cachedSprites[level][zoomIndex] == null || cachedLayouts[level][zoomIndex] == null)
								return;
							loadStage -= 1532954354;
						}
					}
				}
				loadStage = 661693628;
				System.gc();
			}
		}
	}

	/**
	 * Draws an element's edge marker: its arrow sprite, held inside the screen rectangle and
	 * rotated toward the element, with the label beside it, and records a hit box for both. The
	 * angle is atan2 of the anchor's offset from the element, scaled so that ±π maps to ±32767 and
	 * masked to 16 bits; an offset of (10, 0) gives 16383 and (-10, 0) gives 49153. It needs the
	 * anchor already stored on the entity, and an active font when there is a label.
	 */
	static void drawNameLabel(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def) {
		WidgetComponent component = def.getArrowSprite(gfx, (byte) 127);
		if (component == null)
			return;
		// choose largest dimension for box size
		int componentLongestSide = component.getWidth();
		if (component.getHeight() > componentLongestSide) {
			componentLongestSide = component.getHeight();
		}
		int textPadding = 10;
		int anchorX = 777427455 * entity.screenX;
		int anchorY = entity.screenY * 902076995;
		int imageWidth = 0;
		int imageHeight = 0;
		if (def.label != null) {
			imageHeight = FontState.activeMetrics.getTextHeight(def.label, -685449975 * Display.width, 0, null,
					217532424);
			imageWidth = FontState.activeMetrics.getTextWidth(def.label, Display.width * -685449975, null,
					-979424);
		}
		// The label position starts half the arrow box right of the anchor; the edge clamps below
		// move both the arrow and the label.
		int plotterX = 777427455 * entity.screenX + componentLongestSide / 2;
		int plotterY = 902076995 * entity.screenY;
		// constrain label to not cross west bound
		if (anchorX < screenLeft + componentLongestSide) {
			// Near the west edge the arrow sits on the edge and the label box starts 10 pixels
			// right of the arrow's centre.
			anchorX = screenLeft;
			plotterX = textPadding + (screenLeft + componentLongestSide / 2) + imageWidth / 2 + 5;
		}
		// constrain label to not cross east bound
		else if (anchorX > screenRight - componentLongestSide) {
			// The east-edge case mirrors this: the label box ends 10 pixels left of the arrow's
			// centre.
			anchorX = screenRight - componentLongestSide;
			plotterX = screenRight - componentLongestSide / 2 - textPadding - imageWidth / 2 - 5;
		}
		// constrain label to not cross north bound
		if (anchorY < componentLongestSide + screenTop) {
			// Near the top, the label box starts 10 pixels below the arrow's centre.
			anchorY = screenTop;
			plotterY = screenTop + textPadding + componentLongestSide / 2;
		} // constrain label to not cross south bound
		else if (anchorY > screenBottom - componentLongestSide) {
			anchorY = screenBottom - componentLongestSide;
			plotterY = screenBottom - componentLongestSide / 2 - textPadding - imageHeight;
		}
		// arrow pointing from the edge towards the entity
		component.drawRotated(componentLongestSide / 2.0F + anchorX, componentLongestSide / 2.0F + anchorY, 4096,
				(int) (Math.atan2(anchorX - 777427455 * entity.screenX, anchorY - 902076995 * entity.screenY)
						/ 3.141592653589793 * 32767.0) & 0xffff);
		// calculate label bounds
		int labelLeft = -2;
		int labelTop = -2;
		int labelRight = -2;
		int labelBottom = -2;
		if (null != def.label) {
			// The label box holds the text centred on plotterX, with 5 pixels on each side and 3
			// pixels below the text.
			labelLeft = plotterX - imageWidth / 2 - 5;
			labelTop = plotterY;
			labelRight = 10 + (imageWidth + labelLeft);
			labelBottom = labelTop + imageHeight + 3;
			// draw entity name label's background colour
			if (def.backgroundColour * -1637255077 != 0) {
				gfx.fillRect(labelLeft, labelTop, labelRight - labelLeft, labelBottom - labelTop,
						def.backgroundColour * -1637255077, 1616468085);
			}
			// draw entity name label's border
			if (737337005 * def.borderColour != 0) {
				gfx.drawBox(labelLeft, labelTop, labelRight - labelLeft, labelBottom - labelTop,
						737337005 * def.borderColour, -989459503);
			}
			// draw entity name label's text
			TypeTag.activeFont.drawText(def.label, plotterX, plotterY, imageWidth, imageHeight,
					0xff000000 | def.textColour * 2139819215, 1930598257 * MapSettings.shadowColour, 1, 0, 0, null,
					null, null, 0, 0, -1915808387);
		}
		// The arrow's hit rectangle spans anchorX plus or minus half the box, and runs from one
		// box side above anchorY down to anchorY.
		if (-2042884675 * def.spriteId != -1 || null != def.label) {
			HitBox hitBox = new HitBox(entity);
			hitBox.spriteLeft = (anchorX - componentLongestSide / 2) * 528170291;
			hitBox.spriteRight = (anchorX + componentLongestSide / 2) * -1444181107;
			hitBox.spriteTop = (anchorY - componentLongestSide) * 1386609701;
			hitBox.spriteBottom = -2023399685 * anchorY;
			hitBox.labelLeft = labelLeft * 1148329589;
			hitBox.labelRight = -953009227 * labelRight;
			hitBox.labelTop = labelTop * -491816635;
			hitBox.labelBottom = labelBottom * 256203685;
			MapOverlay.hitBoxes.add(hitBox, (byte) 56);
		}
	}

	/**
	 * Same steps as drawEntityList.
	 */
	static void drawEntityListB(GraphicsContext gfx, EntryRegistry entries, int padX, int padY) {
		MapOverlay.hitBoxes.clear((byte) 2);
		if (suppressDraw) {
			// skip drawing entities
			return;
		}
		for (SceneEntity entity = ((SceneEntity) entries.getFirst(-1459908860)); entity != null; entity = ((SceneEntity) entries
				.getNext(624596301))) {
			ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 75);
			// entities drawn outside the view get an edge marker
			if (TargetFilter.accepts(def, -715694969)
					&& drawSpriteEntity(gfx, entity, def, padX, padY)) {
				MapText.drawEdgeMarker(gfx, entity, def, (byte) 56);
			}
		}
	}

	/**
	 * Same steps as selectZoomCache.
	 */
	static void selectZoomCacheB(int index) {
		final int zoomCacheIndex;
		if (0 == index) {
			zoomCacheIndex = 0;
		} else if (index == 1) {
			zoomCacheIndex = 1;
		} else if (2 == index) {
			zoomCacheIndex = 2;
		} else
			return;
		int zoomIndex;
		if (targetZoom == 2.0) {
			zoomIndex = 0;
		} else if (targetZoom == 3.0) {
			zoomIndex = 1;
		} else if (targetZoom == 4.0) {
			zoomIndex = 2;
		} else if (6.0 == targetZoom) {
			zoomIndex = 3;
		} else if (targetZoom >= 8.0) {
			zoomIndex = 4;
		} else
			return;
		TypeTag.activeFont = cachedSprites[zoomCacheIndex][zoomIndex];
		FontState.activeMetrics = cachedLayouts[zoomCacheIndex][zoomIndex];
	}

	/**
	 * Draws a label at textX, textY in the definition's colours. The background and border box
	 * extends 5 pixels past the text on each side and spans textY + 2 to textY + textHeight + 1; a
	 * colour of 0 skips that part. Needs TypeTag.activeFont to be set.
	 */
	static void drawNameplate(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def,
			int textX, int textY, int textHeight, int textWidth) {
		// draw label background
		if ((-1637255077 * def.backgroundColour) != 0) {
			gfx.fillRect((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(def.backgroundColour * -1637255077), 1329789338);
		}

		if ((737337005 * def.borderColour) != 0) {
			gfx.drawBox((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(737337005 * def.borderColour), 2010806936);
		}

		// hovered entities use the hover colour when one is set
		int colour = def.textColour * 2139819215;
		if (entity.hovered) {
			if (-1 != 17940401 * def.hoverTextColour) {
				colour = (def.hoverTextColour) * 17940401;
			}
		}

		// draw label text
		(TypeTag.activeFont).drawText(def.label,
				(textX), (textY), (textWidth),
				(textHeight), (0xff000000 | colour),
				(MapSettings.shadowColour * 1930598257), 1, 0, 0,
				null, null, null, 0, 0, -1934032950);
	}

	/**
	 * Same steps as drawNameplate.
	 */
	static void drawNameplateB(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def,
			int textX, int textY, int textHeight, int textWidth) {
		// draw label background
		if ((-1637255077 * def.backgroundColour) != 0) {
			gfx.fillRect((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(def.backgroundColour * -1637255077), -934740373);
		}

		if ((737337005 * def.borderColour) != 0) {
			gfx.drawBox((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(737337005 * def.borderColour), 106577936);
		}

		// hovered entities use the hover colour when one is set
		int colour = def.textColour * 2139819215;
		if (entity.hovered) {
			if (-1 != 17940401 * def.hoverTextColour) {
				colour = (def.hoverTextColour) * 17940401;
			}
		}

		// draw label text
		(TypeTag.activeFont).drawText(def.label,
				(textX), (textY), (textWidth),
				(textHeight), (0xff000000 | colour),
				(MapSettings.shadowColour * 1930598257), 1, 0, 0,
				null, null, null, 0, 0, -1766018042);
	}

	/**
	 * Same steps as drawNameplate.
	 */
	static void drawNameplateC(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def,
			int textX, int textY, int textHeight, int textWidth) {
		// draw label background
		if ((-1637255077 * def.backgroundColour) != 0) {
			gfx.fillRect((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(def.backgroundColour * -1637255077), 641610565);
		}

		if ((737337005 * def.borderColour) != 0) {
			gfx.drawBox((textX - 5), (textY + 2), textWidth + 10, textY + textHeight - (textY + 2) + 1,
					(737337005 * def.borderColour), -1785905437);
		}

		// hovered entities use the hover colour when one is set
		int colour = def.textColour * 2139819215;
		if (entity.hovered) {
			if (-1 != 17940401 * def.hoverTextColour) {
				colour = (def.hoverTextColour) * 17940401;
			}
		}

		// draw label text
		(TypeTag.activeFont).drawText(def.label,
				(textX), (textY), (textWidth),
				(textHeight), (0xff000000 | colour),
				(MapSettings.shadowColour * 1930598257), 1, 0, 0,
				null, null, null, 0, 0, -1950754036);
	}

	public static void resetInterfaceA() {
		InterfaceReset.apply(true, 936838099);
	}

	/**
	 * Per-frame update of the map view, given the mouse position: eases the zoom, pans the camera,
	 * counts the highlight timers down and handles hovering over the hit boxes that the last
	 * element draw recorded.
	 */
	static final void tickMap(int mouseX, int mouseY) {
		// ease the zoom towards its target
		if (zoom < targetZoom) {
			// Each tick changes zoom by a thirtieth of itself, clamped at the target. Going from
			// 4.0 to 8.0 takes 22 ticks, and coming back down takes 21.
			zoom = (float) (zoom + zoom / 30.0);
			if (zoom > targetZoom) {
				zoom = targetZoom;
			}
			ViewUpdater.refreshView((byte) -6);
			// zoomLevel follows targetZoom, not the eased zoom, so the zoom table switches as soon
			// as a change begins.
			zoomLevel = (int) targetZoom >> 1;
			zoomTable = ZoomTables.forLevel(zoomLevel, 472164879);
		} else if (zoom > targetZoom) {
			zoom = (float) (zoom - zoom / 30.0);
			if (zoom < targetZoom) {
				zoom = targetZoom;
			}
			ViewUpdater.refreshView((byte) -48);
			zoomLevel = (int) targetZoom >> 1;
			zoomTable = ZoomTables.forLevel(zoomLevel, 1606199803);
		}
		// pan the camera towards its target
		if (targetX * -1690828127 != -1 && 1704075471 * targetY != -1) {
			// The step on each axis is the distance divided by the smaller of panStepLimit and the
			// distance itself. Within the limit it is one unit per tick; farther out, with a limit
			// of L, a distance of 10·L moves 10 units. The pan target is cleared once neither axis
			// moves.
			int stepX = targetX * -1690828127 - 369087969 * MapViewX.centerX;
			if (0 != stepX) {
				stepX /= Math.min(panStepLimit * -324882161, Math.abs(stepX));
			}
			int stepY = 1704075471 * targetY - MapViewY.centerY * 20231305;
			if (stepY != 0) {
				stepY /= Math.min(panStepLimit * -324882161, Math.abs(stepY));
			}
			MapViewX.centerX = (MapViewX.centerX * 369087969 + stepX) * -2039009759;
			MapViewY.centerY = -414383687 * (20231305 * MapViewY.centerY + stepY);
			if (0 == stepX && 0 == stepY) {
				targetX = -1237868897;
				targetY = 55646673;
			}
			ViewUpdater.refreshView((byte) -9);
		}
		// Each tick lowers ticksLeft by a fixed step. When it reaches zero, a timer with one pulse
		// or fewer left is removed unless keepTimers is set; otherwise it loses a pulse and
		// ticksLeft restarts from pageTtl. Removal goes through the iterator so that the map can
		// change during the walk.
		Iterator iterator = idTimers.entrySet().iterator();
		while (iterator.hasNext()) {
			TimerEntry timer = (TimerEntry) ((Map.Entry) iterator.next()).getValue();
			timer.ticksLeft -= 414748033;
			if (-1323453823 * timer.ticksLeft == 0) {
				if (1228617337 * timer.pulsesLeft <= 1 && !keepTimers) {
					iterator.remove();
					continue;
				}
				timer.pulsesLeft -= 2053198793;
				timer.ticksLeft = 696673723 * pageTtl;
			}
		}
		// The same countdown applies to category timers.
		Iterator tagIterator = tagTimers.entrySet().iterator();
		while (tagIterator.hasNext()) {
			TimerEntry timer = (TimerEntry) ((Map.Entry) tagIterator.next()).getValue();
			timer.ticksLeft -= 414748033;
			if (0 == timer.ticksLeft * -1323453823) {
				if (timer.pulsesLeft * 1228617337 <= 1 && !keepTimers) {
					tagIterator.remove();
					continue;
				}
				timer.pulsesLeft -= 2053198793;
				timer.ticksLeft = pageTtl * 696673723;
			}
		}
		// Hover handling runs unless the map's setting 0 (flagA) turns it off, and while a hit box
		// registry exists; it is null after a reset.
		if (!flagA && null != MapOverlay.hitBoxes) {
			// Each hit box is tested against the mouse. When the mouse is inside, the definition's
			// menu options are added from the fifth down to the first, with actions 1012 down to
			// 1008, which dispatchOption turns back into option events.
			for (HitBox hitBox = (HitBox) MapOverlay.hitBoxes.getFirst(-625122929); hitBox != null; hitBox = (HitBox) MapOverlay.hitBoxes
					.getNext(490685591)) {
				ObjectDefinition6 def = definitions.get(-2104124841 * hitBox.entity.id, (byte) 49);
				if (hitBox.contains(mouseX, mouseY, (byte) -96)) {
					if (def.options != null) {
						if (def.options[4] != null) {
							MenuOptions.add(def.options[4], def.name, -1, 1012, -1, hitBox.entity.id * -2104124841,
									1252264487 * def.category, 0, true, false, -2104124841 * hitBox.entity.id, false,
									-309264856);
						}
						if (null != def.options[3]) {
							MenuOptions.add(def.options[3], def.name, -1, 1011, -1, hitBox.entity.id * -2104124841,
									def.category * 1252264487, 0, true, false, hitBox.entity.id * -2104124841, false,
									-1460792542);
						}
						if (def.options[2] != null) {
							MenuOptions.add(def.options[2], def.name, -1, 1010, -1, hitBox.entity.id * -2104124841,
									def.category * 1252264487, 0, true, false, -2104124841 * hitBox.entity.id, false,
									540454346);
						}
						if (null != def.options[1]) {
							MenuOptions.add(def.options[1], def.name, -1, 1009, -1, -2104124841 * hitBox.entity.id,
									def.category * 1252264487, 0, true, false, -2104124841 * hitBox.entity.id, false,
									484714869);
						}
						if (def.options[0] != null) {
							MenuOptions.add(def.options[0], def.name, -1, 1008, -1, hitBox.entity.id * -2104124841,
									def.category * 1252264487, 0, true, false, hitBox.entity.id * -2104124841, false,
									1432446769);
						}
					}
					// hoverStart is posted once on entry. hoverMove is then posted on every tick
					// inside the box, including the entry tick, because hovered is already true by
					// then.
					if (!hitBox.entity.hovered) {
						hitBox.entity.hovered = true;
						MapEvents.post(MapEventType.hoverStart, hitBox.entity.id * -2104124841,
								def.category * 1252264487, (byte) 72);
					}
					if (hitBox.entity.hovered) {
						MapEvents.post(MapEventType.hoverMove, hitBox.entity.id * -2104124841,
								def.category * 1252264487, (byte) 110);
					}
				} else if (hitBox.entity.hovered) {
					// Leaving the box clears hovered and posts hoverEnd once.
					hitBox.entity.hovered = false;
					MapEvents.post(MapEventType.hoverEnd, -2104124841 * hitBox.entity.id, 1252264487 * def.category,
							(byte) 91);
				}
			}
		}
	}

	/**
	 * Advances entityCursor and returns the next element whose definition is targetable and
	 * currently visible, or null when the cursor runs out. Call firstTargetable first to rewind
	 * the cursor.
	 */
	public static SceneEntity nextTargetable() {
		if (null != entities && null != entityCursor) {
			for (SceneEntity entity = (SceneEntity) entityCursor.next(); entity != null; entity = (SceneEntity) entityCursor
					.next()) {
				ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 114);
				if (null != def && def.targetable && def.isVisible(varValues, varDefs, 1715247759)) {
					return entity;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Posts the option event for a menu action that tickMap added: actions 1008 to 1012 give
	 * option1 to option5, and any other action posts nothing.
	 */
	static void dispatchOption(int action, int id, int category) {
		if (1008 == action) {
			MapEvents.post(MapEventType.option1, id, category, (byte) 102);
		} else if (action == 1009) {
			MapEvents.post(MapEventType.option2, id, category, (byte) 101);
		} else if (action == 1010) {
			MapEvents.post(MapEventType.option3, id, category, (byte) 114);
		} else if (1011 == action) {
			MapEvents.post(MapEventType.option4, id, category, (byte) 86);
		} else if (action == 1012) {
			MapEvents.post(MapEventType.option5, id, category, (byte) 50);
		}
	}

	/**
	 * Same steps as dispatchOption.
	 */
	static void dispatchOptionB(int action, int id, int category) {
		if (1008 == action) {
			MapEvents.post(MapEventType.option1, id, category, (byte) 74);
		} else if (action == 1009) {
			MapEvents.post(MapEventType.option2, id, category, (byte) 22);
		} else if (action == 1010) {
			MapEvents.post(MapEventType.option3, id, category, (byte) 121);
		} else if (1011 == action) {
			MapEvents.post(MapEventType.option4, id, category, (byte) 41);
		} else if (action == 1012) {
			MapEvents.post(MapEventType.option5, id, category, (byte) 47);
		}
	}

	/**
	 * Opens area areaId and asks its load to centre on tile tileX, tileY. reloadPending is
	 * cleared, so stage 20 builds in one call; Camera.resetArea runs only if the area changed;
	 * moveFlag makes stage 10 prefer this tile over the player. If the area was already open,
	 * selectArea changes nothing and the tile waits for the next stage-10 run.
	 */
	public static void setPendingMove(int areaId, int tileX, int tileY, boolean moveFlag) {
		SceneNode previousArea = currentArea;
		openArea(areaId);
		reloadPending = false;
		if (currentArea != previousArea)
			Camera.resetArea((byte) -33);
		pendingTargetX = -1603819791 * tileX;
		pendingTargetY = tileY * 691864819;
		pendingMoveFlag = moveFlag;
	}

	/**
	 * Same steps as resetWorldStateA.
	 */
	static void resetWorldStateC() {
		MapOverlay.hitBoxes = null;
		loadStage = 0;
		currentAreaId = 0;
		MapState.selection = null;
		clearAreas();
		entities.clear((byte) 2);
		staticElements = null;
		mainLayer.clearLayer(745075454);
		overviewLayer.clearLayer(-583981597);
		OverviewCache.sprite = null;
		// clear camera target
		targetX = -1237868897;
		targetY = 55646673;
		if (definitions != null) {
			definitions.clearCache(1277410223);
			definitions.setCacheSize(128, 64, 1093467063);
		}
		if (spriteCache != null)
			spriteCache.resize(64, 64, -851390525);
		if (textCache != null)
			textCache.setCapacity(256, -1097822658);
		SceneCache.models.setLimit(64, -526316156);
	}

	public static void resetInterfaceB() {
		InterfaceReset.apply(true, 692600847);
	}

	/**
	 * Follows the player: picks the smallest area holding the player's base tile, or the default
	 * area if none does. When that differs from the last pick, or force is set, it remembers the
	 * pick and selects it. A real change marks reloadPending, so the new tiles build
	 * incrementally, and resets the camera; force on the area already shown only updates
	 * AreaTracker.lastArea.
	 */
	static void updateMapArea(boolean force) {
		InterfaceUpdater base = Globals.localPlayer.getBaseCoord((byte) 119);
		SceneNode area = findArea(base.tileX * 1782707565, base.tileY * 195346945);
		if (area == null)
			area = getArea(684910489 * MapSettings.defaultAreaId);
		if (area != AreaTracker.lastArea || force) {
			AreaTracker.lastArea = area;
			if (selectArea(area)) {
				reloadPending = true;
				Camera.resetArea((byte) -11);
			}
		}
	}

	/**
	 * Same steps as updateMapArea.
	 */
	static void updateMapAreaB(boolean force) {
		InterfaceUpdater base = Globals.localPlayer.getBaseCoord((byte) 59);
		SceneNode area = findArea(base.tileX * 1782707565, base.tileY * 195346945);
		if (area == null)
			area = getArea(684910489 * MapSettings.defaultAreaId);
		if (area != AreaTracker.lastArea || force) {
			AreaTracker.lastArea = area;
			if (selectArea(area)) {
				reloadPending = true;
				Camera.resetArea((byte) -42);
			}
		}
	}

	/**
	 * Sets the camera centre's x at once, clears the pan target and refreshes the view.
	 */
	static void setCameraX(int x) {
		MapViewX.centerX = x * -2039009759;
		targetX = -1237868897;
		targetY = 55646673;
		ViewUpdater.refreshView((byte) -95);
	}

	/** The mouse position and the camera centre where the current drag of the map began. */
	static int dragMouseX, dragMouseY, dragCentreX, dragCentreY;
	/** Whether the mouse has moved since the current drag of the map began. */
	static boolean dragMoved;

	/**
	 * A tick of a drag of the map with the left button (InterfaceInput, while the map is held): at
	 * the press it keeps the mouse and the camera centre; after it, the centre moves against the
	 * mouse by the mouse's travel in map units (a map unit is zoom / 2 pixels), y upward. Until the
	 * mouse moves it leaves the centre, and a pan in progress (targetX, targetY), alone.
	 */
	static void dragMap(int mouseX, int mouseY, boolean start) {
		if (start) {
			dragMouseX = mouseX;
			dragMouseY = mouseY;
			dragCentreX = MapViewX.centerX * 369087969;
			dragCentreY = MapViewY.centerY * 20231305;
			dragMoved = false;
			return;
		}
		dragMoved |= mouseX != dragMouseX || mouseY != dragMouseY;
		if (!dragMoved)
			return;
		// Worked: at zoom 8, moving the mouse 40 pixels right shifts the centre 10 units left, and
		// moving it 40 pixels down raises the centre by 10 units.
		setCameraX(dragCentreX - (int) ((mouseX - dragMouseX) * 2 / zoom));
		setCameraY(dragCentreY + (int) ((mouseY - dragMouseY) * 2 / zoom));
	}

	/**
	 * Same steps as setCameraY.
	 */
	static void snapCameraY(int y) {
		MapViewY.centerY = -414383687 * y;
		targetY = 55646673;
		targetY = 55646673;
		ViewUpdater.refreshView((byte) -124);
	}

	/**
	 * Same steps as updateLoadStateA.
	 */
	static final void updateLoadStateB(GraphicsContext gfx, Cache2 cache) {
		if (loadStage * 1856473399 != 100 && currentArea != null) {
			Battery.poll((byte) -60);
			Battery.poll((byte) 13);
			if (1856473399 * loadStage < 10) {
				for (int level = 0; level < cachedSprites.length; level++) {
					for (int zoomIndex = 0; zoomIndex < cachedSprites[level].length; zoomIndex++) {
						Archives.fontArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
						InterfaceSelection.metricsArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
					}
				}
				if (!mapArchive.isLoaded(currentArea.name, -1480154464)) {
					loadStage = FlagSet.loader.getProgress(currentArea.name, (short) 17578) / 10
							* 1381006471;
					return;
				} else
					loadStage = 925162822;
			}
			if (10 == 1856473399 * loadStage) {
				regionX = currentArea.boundsLeft * 622490223 >> 6 << 6;
				regionY = -571720939 * currentArea.boundsTop >> 6 << 6;
				regionWidth = 64 + ((currentArea.boundsRight * -1584372189 >> 6 << 6) - regionX);
				regionHeight = (1064617539 * currentArea.boundsBottom >> 6 << 6) - regionY + 64;
				int[] hit = new int[3];
				int playerX = -1;
				int playerY = -1;
				Bounds position = Globals.localPlayer.getTransform().translation;
				InterfaceUpdater base = client.regionState.getBase(1483129142);
				if (currentArea.forEachHit(Globals.localPlayer.plane,
						((int) position.x >> 9) + 1782707565 * base.tileX,
						((int) position.y >> 9) + base.tileY * 195346945, hit, (byte) 103)) {
					playerX = hit[1] - regionX;
					playerY = hit[2] - regionY;
				}
				if (!pendingMoveFlag && playerX >= 0 && playerX < regionWidth && playerY >= 0
						&& playerY < regionHeight) {
					int jitteredX = playerX + ((int) (Math.random() * 10.0) - 5);
					int jitteredY = playerY + ((int) (Math.random() * 10.0) - 5);
					MapViewX.centerX = -2039009759 * jitteredX;
					MapViewY.centerY = -414383687 * jitteredY;
				} else if (1260423697 * pendingTargetX != -1 && 737653819 * pendingTargetY != -1) {
					currentArea.forEachHit(1260423697 * pendingTargetX, 737653819 * pendingTargetY, hit, 206433102);
					if (hit != null) {
						MapViewX.centerX = -2039009759 * (hit[1] - regionX);
						MapViewY.centerY = (hit[2] - regionY) * -414383687;
					}
					pendingTargetY = -691864819;
					pendingTargetX = 1603819791;
					pendingMoveFlag = false;
				} else {
					currentArea.forEachHit(187392201 * currentArea.originX >> 14 & 0x3fff,
							currentArea.originX * 187392201 & 0x3fff, hit, 468439827);
					MapViewX.centerX = (hit[1] - regionX) * -2039009759;
					MapViewY.centerY = -414383687 * (hit[2] - regionY);
				}
				if (25 == currentArea.frame * -485489025) {
					zoom = 2.0F;
					targetZoom = 2.0F;
				} else if (currentArea.frame * -485489025 == 37) {
					zoom = 3.0F;
					targetZoom = 3.0F;
				} else if (50 == currentArea.frame * -485489025) {
					zoom = 4.0F;
					targetZoom = 4.0F;
				} else if (-485489025 * currentArea.frame == 75) {
					zoom = 6.0F;
					targetZoom = 6.0F;
				} else if (100 == currentArea.frame * -485489025) {
					zoom = 8.0F;
					targetZoom = 8.0F;
				} else if (200 == -485489025 * currentArea.frame) {
					zoom = 16.0F;
					targetZoom = 16.0F;
				} else {
					zoom = 8.0F;
					targetZoom = 8.0F;
				}
				zoomLevel = (int) targetZoom >> 1;
				zoomTable = ZoomTables.forLevel(zoomLevel, -1108924156);
				ViewUpdater.refreshView((byte) -112);
				clearRegions();
				MapOverlay.hitBoxes = new EntryRegistry();
				colourJitter += (int) (Math.random() * 5.0) - 2;
				if (colourJitter < -8)
					colourJitter = -8;
				if (colourJitter > 8)
					colourJitter = 8;
				lightJitter += (int) (Math.random() * 5.0) - 2;
				if (lightJitter < -16)
					lightJitter = -16;
				if (lightJitter > 16)
					lightJitter = 16;
				applyLighting(cache, colourJitter >> 2 << 10, lightJitter >> 1);
				definitions.setCacheSize(1024, 256, 1093467063);
				spriteCache.resize(256, 256, -851390525);
				textCache.setCapacity(4096, 1024140892);
				SceneCache.models.setLimit(256, 1311393987);
				loadStage = 1850325644;
			} else if (1856473399 * loadStage == 20) {
				if (reloadPending) {
					if (buildScene(gfx, colourJitter, lightJitter, reloadPending)) {
						loadStage = 1256009636;
					}
				} else {
					LoadingScreen.setBusy(true, 1813989117);
					buildScene(gfx, colourJitter, lightJitter, reloadPending);
					loadStage = 1256009636;
					LoadingScreen.setBusy(true, -40886289);
					FrameTimer.restart(-1586262803);
				}
			} else if (60 == 1856473399 * loadStage) {
				if (mapArchive.contains(currentArea.name + "_staticelements", (byte) 9)) {
					if (!mapArchive.isLoaded(currentArea.name + "_staticelements", -1480154464))
						return;
					staticElements = StaticElementsLoader.load(mapArchive,
							currentArea.name + "_staticelements", client.fullAccess, -2011210816);
				} else
					staticElements = new ArchiveTable(0);
				prepareStaticElements();
				loadStage = -2113794838;
				LoadingScreen.setBusy(true, 169932450);
				FrameTimer.restart(1316183366);
			} else if (1856473399 * loadStage >= 70) {
				for (int level = 0; level < 3; level++) {
					for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
						if (null == cachedSprites[level][zoomIndex] || cachedLayouts[level][zoomIndex] == null) {
							cachedSprites[level][zoomIndex] = CacheWrapper.fonts.loadFont(
									client.fontSprites, MapSettings.fontNames[level][zoomIndex], true, true,
									-1444756370);
							cachedLayouts[level][zoomIndex] = WidgetIndex.loadMetrics(
									InterfaceSelection.metricsArchive, MapSettings.fontNames[level][zoomIndex],
									(byte) 63);
							if (cachedSprites[level][zoomIndex] == null || cachedLayouts[level][zoomIndex] == null)
								return;
							loadStage -= 1532954354;
						}
					}
				}
				loadStage = 661693628;
				System.gc();
			}
		}
	}

	/**
	 * Same steps as setCameraY.
	 */
	static void resetCameraY(int y) {
		MapViewY.centerY = -414383687 * y;
		targetY = 55646673;
		targetY = 55646673;
		ViewUpdater.refreshView((byte) -55);
	}

	/**
	 * Sets the zoom to ease toward from a percentage: 25, 37, 50, 75, 100 and 200 give 2, 3, 4, 6,
	 * 8 and 16. Any other value keeps the current target. tickMap performs the easing.
	 */
	public static void setZoomLevel(int percent) {
		if (25 == percent)
			targetZoom = 2.0F;
		else if (percent == 37)
			targetZoom = 3.0F;
		else if (50 == percent)
			targetZoom = 4.0F;
		else if (percent == 75)
			targetZoom = 6.0F;
		else if (percent == 100)
			targetZoom = 8.0F;
		else if (percent == 200)
			targetZoom = 16.0F;
		targetY = 55646673;
		targetY = 55646673;
	}

	/**
	 * Same steps as setZoomLevel.
	 */
	public static void applyZoomLevel(int percent) {
		if (25 == percent)
			targetZoom = 2.0F;
		else if (percent == 37)
			targetZoom = 3.0F;
		else if (50 == percent)
			targetZoom = 4.0F;
		else if (percent == 75)
			targetZoom = 6.0F;
		else if (percent == 100)
			targetZoom = 8.0F;
		else if (percent == 200)
			targetZoom = 16.0F;
		targetY = 55646673;
		targetY = 55646673;
	}

	/**
	 * Inverse of setZoomLevel; any targetZoom not in the table, 16.0 included, reads as 200.
	 */
	public static int getZoomLevel() {
		if (2.0 == targetZoom)
			return 25;
		if (3.0 == targetZoom)
			return 37;
		if (4.0 == targetZoom)
			return 50;
		if (targetZoom == 6.0)
			return 75;
		if (targetZoom == 8.0)
			return 100;
		return 200;
	}

	/**
	 * Same steps as refreshIdTimer.
	 */
	public static void touchIdTimer(int id) {
		TimerEntry timer = (TimerEntry) idTimers.get(id);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = entryTtl * -1167004179;
		timer.ticksLeft = pageTtl * 696673723;
		idTimers.put(id, timer);
	}

	/**
	 * Same steps as updateLoadStateA.
	 */
	static final void updateLoadStateC(GraphicsContext gfx, Cache2 cache) {
		if (loadStage * 1856473399 != 100 && currentArea != null) {
			Battery.poll((byte) -28);
			Battery.poll((byte) 19);
			if (1856473399 * loadStage < 10) {
				for (int level = 0; level < cachedSprites.length; level++) {
					for (int zoomIndex = 0; zoomIndex < cachedSprites[level].length; zoomIndex++) {
						Archives.fontArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
						InterfaceSelection.metricsArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
					}
				}
				if (!mapArchive.isLoaded(currentArea.name, -1480154464)) {
					loadStage = FlagSet.loader.getProgress(currentArea.name, (short) 18710) / 10
							* 1381006471;
					return;
				} else
					loadStage = 925162822;
			}
			if (10 == 1856473399 * loadStage) {
				regionX = currentArea.boundsLeft * 622490223 >> 6 << 6;
				regionY = -571720939 * currentArea.boundsTop >> 6 << 6;
				regionWidth = 64 + ((currentArea.boundsRight * -1584372189 >> 6 << 6) - regionX);
				regionHeight = (1064617539 * currentArea.boundsBottom >> 6 << 6) - regionY + 64;
				int[] hit = new int[3];
				int playerX = -1;
				int playerY = -1;
				Bounds position = Globals.localPlayer.getTransform().translation;
				InterfaceUpdater base = client.regionState.getBase(1483129142);
				if (currentArea.forEachHit(Globals.localPlayer.plane,
						((int) position.x >> 9) + 1782707565 * base.tileX,
						((int) position.y >> 9) + base.tileY * 195346945, hit, (byte) 123)) {
					playerX = hit[1] - regionX;
					playerY = hit[2] - regionY;
				}
				if (!pendingMoveFlag && playerX >= 0 && playerX < regionWidth && playerY >= 0
						&& playerY < regionHeight) {
					int jitteredX = playerX + ((int) (Math.random() * 10.0) - 5);
					int jitteredY = playerY + ((int) (Math.random() * 10.0) - 5);
					MapViewX.centerX = -2039009759 * jitteredX;
					MapViewY.centerY = -414383687 * jitteredY;
				} else if (1260423697 * pendingTargetX != -1 && 737653819 * pendingTargetY != -1) {
					currentArea.forEachHit(1260423697 * pendingTargetX, 737653819 * pendingTargetY, hit, 1728093133);
					if (hit != null) {
						MapViewX.centerX = -2039009759 * (hit[1] - regionX);
						MapViewY.centerY = (hit[2] - regionY) * -414383687;
					}
					pendingTargetY = -691864819;
					pendingTargetX = 1603819791;
					pendingMoveFlag = false;
				} else {
					currentArea.forEachHit(187392201 * currentArea.originX >> 14 & 0x3fff,
							currentArea.originX * 187392201 & 0x3fff, hit, 1414247434);
					MapViewX.centerX = (hit[1] - regionX) * -2039009759;
					MapViewY.centerY = -414383687 * (hit[2] - regionY);
				}
				if (25 == currentArea.frame * -485489025) {
					zoom = 2.0F;
					targetZoom = 2.0F;
				} else if (currentArea.frame * -485489025 == 37) {
					zoom = 3.0F;
					targetZoom = 3.0F;
				} else if (50 == currentArea.frame * -485489025) {
					zoom = 4.0F;
					targetZoom = 4.0F;
				} else if (-485489025 * currentArea.frame == 75) {
					zoom = 6.0F;
					targetZoom = 6.0F;
				} else if (100 == currentArea.frame * -485489025) {
					zoom = 8.0F;
					targetZoom = 8.0F;
				} else if (200 == -485489025 * currentArea.frame) {
					zoom = 16.0F;
					targetZoom = 16.0F;
				} else {
					zoom = 8.0F;
					targetZoom = 8.0F;
				}
				zoomLevel = (int) targetZoom >> 1;
				zoomTable = ZoomTables.forLevel(zoomLevel, 1930056160);
				ViewUpdater.refreshView((byte) -50);
				clearRegions();
				MapOverlay.hitBoxes = new EntryRegistry();
				colourJitter += (int) (Math.random() * 5.0) - 2;
				if (colourJitter < -8)
					colourJitter = -8;
				if (colourJitter > 8)
					colourJitter = 8;
				lightJitter += (int) (Math.random() * 5.0) - 2;
				if (lightJitter < -16)
					lightJitter = -16;
				if (lightJitter > 16)
					lightJitter = 16;
				applyLighting(cache, colourJitter >> 2 << 10, lightJitter >> 1);
				definitions.setCacheSize(1024, 256, 1093467063);
				spriteCache.resize(256, 256, -851390525);
				textCache.setCapacity(4096, -516931083);
				SceneCache.models.setLimit(256, 1931368079);
				loadStage = 1850325644;
			} else if (1856473399 * loadStage == 20) {
				if (reloadPending) {
					if (buildScene(gfx, colourJitter, lightJitter, reloadPending)) {
						loadStage = 1256009636;
					}
				} else {
					LoadingScreen.setBusy(true, 988647056);
					buildScene(gfx, colourJitter, lightJitter, reloadPending);
					loadStage = 1256009636;
					LoadingScreen.setBusy(true, -1246916759);
					FrameTimer.restart(-772073708);
				}
			} else if (60 == 1856473399 * loadStage) {
				if (mapArchive.contains(currentArea.name + "_staticelements", (byte) 59)) {
					if (!mapArchive.isLoaded(currentArea.name + "_staticelements", -1480154464))
						return;
					staticElements = StaticElementsLoader.load(mapArchive,
							currentArea.name + "_staticelements", client.fullAccess, -1733646827);
				} else
					staticElements = new ArchiveTable(0);
				prepareStaticElements();
				loadStage = -2113794838;
				LoadingScreen.setBusy(true, -995533602);
				FrameTimer.restart(-91923388);
			} else if (1856473399 * loadStage >= 70) {
				for (int level = 0; level < 3; level++) {
					for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
						if (null == cachedSprites[level][zoomIndex] || cachedLayouts[level][zoomIndex] == null) {
							cachedSprites[level][zoomIndex] = CacheWrapper.fonts.loadFont(
									client.fontSprites, MapSettings.fontNames[level][zoomIndex], true, true,
									-2061055080);
							cachedLayouts[level][zoomIndex] = WidgetIndex.loadMetrics(
									InterfaceSelection.metricsArchive, MapSettings.fontNames[level][zoomIndex],
									(byte) 81);
							if (cachedSprites[level][zoomIndex] == null || cachedLayouts[level][zoomIndex] == null)
								return;
							loadStage -= 1532954354;
						}
					}
				}
				loadStage = 661693628;
				System.gc();
			}
		}
	}

	/**
	 * Throws, so the class is never instantiated; all its members are static.
	 */
	FlagSet() throws Throwable {
		throw new Error();
	}

	/**
	 * Closes the shown area: calls Camera.resetArea, drops every cached font, clears currentArea
	 * and, if an area was open, reports its groupId to AreaEvents. Loaded blocks and elements stay
	 * until the next selectArea resets them.
	 */
	static void closeMapArea() {
		int areaId = -1;
		if (currentArea != null) {
			areaId = -61110427 * currentArea.groupId;
		}
		Camera.resetArea((byte) 21);
		for (int level = 0; level < 3; level++) {
			for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
				cachedSprites[level][zoomIndex] = null;
				cachedLayouts[level][zoomIndex] = null;
			}
		}
		currentArea = null;
		if (-1 != areaId) {
			AreaEvents.onAreaClosed(areaId, -1, -1, false, -94351479);
		}
	}

	/**
	 * Same steps as refreshIdTimer.
	 */
	public static void refreshIdTimerB(int id) {
		TimerEntry timer = (TimerEntry) idTimers.get(id);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = entryTtl * -1167004179;
		timer.ticksLeft = pageTtl * 696673723;
		idTimers.put(id, timer);
	}

	/**
	 * Same steps as dispatchOption.
	 */
	static void dispatchOptionC(int action, int id, int category) {
		if (1008 == action) {
			MapEvents.post(MapEventType.option1, id, category, (byte) 18);
		} else if (action == 1009) {
			MapEvents.post(MapEventType.option2, id, category, (byte) 93);
		} else if (action == 1010) {
			MapEvents.post(MapEventType.option3, id, category, (byte) 95);
		} else if (1011 == action) {
			MapEvents.post(MapEventType.option4, id, category, (byte) 70);
		} else if (action == 1012) {
			MapEvents.post(MapEventType.option5, id, category, (byte) 49);
		}
	}

	/**
	 * Draws the whole region shrunk into the panel: the map once into a cached sprite, then the
	 * rectangle of the main view and a dot for each highlighted element. Before stage 100 only the
	 * black fill is drawn. The view rectangle comes from the shared fields that drawMinimapPanel
	 * stores, so it reflects the main view as last drawn.
	 */
	static final void drawOverviewMap(GraphicsContext gfx, int x, int y, int w, int h) {
		gfx.setClip(x, y, x + w, y + h);
		gfx.fillRect(x, y, w, h, -16777216, -802794812);
		if (1856473399 * loadStage < 100) {
			return;
		}
		// fit the region into the panel keeping its aspect ratio
		float aspect = (float) regionHeight / regionWidth;
		int mapWidth = w;
		int mapHeight = h;
		if (aspect < 1.0F) {
			mapHeight = (int) (aspect * w);
		} else {
			mapWidth = (int) (h / aspect);
		}
		int mapX = x + (w - mapWidth) / 2;
		int mapY = y + (h - mapHeight) / 2;
		// The overview is rendered only when no sprite is cached or the size has changed; it is
		// then captured and reused every frame until resetWorldState drops it.
		if (null == OverviewCache.sprite || OverviewCache.sprite.getWidth() != mapWidth
				|| OverviewCache.sprite.getHeight() != mapHeight) {
			activeLayer = overviewLayer;
			// The viewport spans the whole region, with the top at the larger y.
			setViewport(regionX, regionHeight + regionY, regionWidth + regionX, regionY, mapX, mapY, mapWidth + mapX,
					mapHeight + mapY);
			drawMap(gfx, false, false, client.fullAccess, true);
			gfx.flush();
			OverviewCache.sprite = gfx.captureSprite(mapX, mapY, mapWidth, mapHeight, true);
		}
		OverviewCache.sprite.draw(mapX, mapY);
		// rectangle of the currently visible view
		int viewWidth = -1211440683 * ScriptConstants.counter * mapWidth / regionWidth;
		int viewHeight = ViewHeight.height * 1834538153 * mapHeight / regionHeight;
		int viewX = mapWidth * (-351359543 * TileBlockCheck.sharedCounter) / regionWidth + mapX;
		int viewY = mapY + mapHeight - 960254395 * FriendWriter.counter * mapHeight / regionHeight - viewHeight;
		int colour = -1996554240;
		if (client.currentMode == ClientMode.active) {
			colour = -1996488705;
		}
		gfx.fillRect(viewX, viewY, viewWidth, viewHeight, colour, 1);
		gfx.drawRect(viewX, viewY, viewWidth, viewHeight, colour, 0);
		for (SceneEntity entity = (SceneEntity) entities.getFirst(-1859090695); null != entity; entity = (SceneEntity) entities
				.getNext(318135598)) {
			ObjectDefinition6 def = definitions.get(-2104124841 * entity.id, (byte) 97);
			// Only highlighted elements get a dot: a 4 by 4 square centred on the element's
			// position, using the same alpha rule as drawSpriteEntity's highlight.
			if (TargetFilter.accepts(def, 1769345220)) {
				TimerEntry timer = (TimerEntry) idTimers.get(entity.id * -2104124841);
				if (timer == null) {
					timer = (TimerEntry) tagTimers.get(1252264487 * def.category);
				}
				if (timer != null) {
					int alpha;
					if (-1323453823 * timer.ticksLeft > 816073019 * pageTtl / 2) {
						alpha = (1940189637 * pageTtl - 1821691519 * timer.ticksLeft) / (pageTtl * 816073019);
					} else {
						alpha = 1821691519 * timer.ticksLeft / (816073019 * pageTtl);
					}
					gfx.fillRect(mapX + entity.worldX * -1908816353 * mapWidth / regionWidth - 2,
							mapY + (regionHeight - 615708409 * entity.worldY) * mapHeight / regionHeight - 2, 4, 4,
							alpha << 24 | 0xffff00, 351182268);
				}
			}
		}
		overviewLayer.finish(5, -1411003428);
	}

	public static void setKeepTimers(boolean keep) {
		keepTimers = keep;
	}

	/**
	 * Same steps as setEntryTtlChecked.
	 */
	public static void setEntryTtlCheckedB(int ttl) {
		if (ttl < 1) {
			entryTtl = defaultEntryTtl * -222735521;
		} else {
			entryTtl = ttl * 427581901;
		}
	}

	/**
	 * Same steps as setPageTtlChecked.
	 */
	public static void setPageTtlCheckedB(int ttl) {
		if (ttl < 1) {
			pageTtl = 1978422079 * defaultPageTtl;
		} else {
			pageTtl = 1548462067 * ttl;
		}
	}

	/**
	 * Same steps as refreshIdTimer.
	 */
	public static void refreshIdTimerC(int id) {
		TimerEntry timer = (TimerEntry) idTimers.get(id);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = entryTtl * -1167004179;
		timer.ticksLeft = pageTtl * 696673723;
		idTimers.put(id, timer);
	}

	public static void setKeepTimersB(boolean keep) {
		keepTimers = keep;
	}

	public static void setKeepTimersC(boolean keep) {
		keepTimers = keep;
	}

	/**
	 * Ends every highlight at once, including those that keepTimers keeps alive.
	 */
	public static void clearTimers() {
		idTimers.clear();
		tagTimers.clear();
	}

	/**
	 * Same steps as clearTimers.
	 */
	public static void clearTimersB() {
		idTimers.clear();
		tagTimers.clear();
	}

	/**
	 * Same steps as clearTimers.
	 */
	public static void clearTimersC() {
		idTimers.clear();
		tagTimers.clear();
	}

	// packed position of the entity with this id nearest to the given point, -2 if none
	public static int findNearestEntityPosition(int id, int x, int y) {
		// Before stage 100 there are no elements to search, so -2 is returned.
		if (1856473399 * loadStage < 100) {
			return -2;
		}
		int best = -2;
		int bestDistance = Integer.MAX_VALUE;
		// Distances are compared in region-local units, treating each entity's stored position as
		// relative to the region origin.
		int localX = x - regionX;
		int localY = y - regionY;
		for (SceneEntity entity = (SceneEntity) entities.getFirst(-1761873865); entity != null; entity = (SceneEntity) entities
				.getNext(1716292694)) {
			if (id == -2104124841 * entity.id) {
				int entityX = -1908816353 * entity.worldX;
				int entityY = entity.worldY * 615708409;
				// Packed as world x << 14 | world y. Worked: region origin 3200, 3136 and local
				// position 10, 20 give 3210 << 14 | 3156 = 52595796.
				int packed = regionX + entityX << 14 | entityY + regionY;
				int distance = (localX - entityX) * (localX - entityX) + (localY - entityY) * (localY - entityY);
				// best < 0 takes the first match; later matches replace it only when strictly
				// closer, so a tie keeps the earlier entity.
				if (best < 0 || distance < bestDistance) {
					best = packed;
					bestDistance = distance;
				}
			}
		}
		return best;
	}

	/**
	 * Rewinds entityCursor onto entities and returns its first element if that element is
	 * targetable and visible; otherwise it hands over to TargetSearch.findNext. Returns null when
	 * the registry is empty.
	 */
	public static SceneEntity firstTargetable() {
		if (entities != null && entityCursor != null) {
			entityCursor.rewind(entities, (byte) 14);
			SceneEntity entity = (SceneEntity) entityCursor.first((byte) 126);
			if (entity == null) {
				return null;
			}
			ObjectDefinition6 def = definitions.get(-2104124841 * entity.id, (byte) 37);
			if (null != def && def.targetable && def.isVisible(varValues, varDefs, 2112030629)) {
				return entity;
			}
			return TargetSearch.findNext((byte) 40);
		}
		return null;
	}

	/**
	 * Same steps as firstTargetable.
	 */
	public static SceneEntity firstTargetableB() {
		if (entities != null && entityCursor != null) {
			entityCursor.rewind(entities, (byte) 20);
			SceneEntity entity = (SceneEntity) entityCursor.first((byte) 126);
			if (entity == null) {
				return null;
			}
			ObjectDefinition6 def = definitions.get(-2104124841 * entity.id, (byte) 108);
			if (null != def && def.targetable && def.isVisible(varValues, varDefs, 1618359965)) {
				return entity;
			}
			return TargetSearch.findNext((byte) 46);
		}
		return null;
	}

	/**
	 * Same steps as firstTargetable.
	 */
	public static SceneEntity firstTargetableC() {
		if (entities != null && entityCursor != null) {
			entityCursor.rewind(entities, (byte) 53);
			SceneEntity entity = (SceneEntity) entityCursor.first((byte) 126);
			if (entity == null) {
				return null;
			}
			ObjectDefinition6 def = definitions.get(-2104124841 * entity.id, (byte) 39);
			if (null != def && def.targetable && def.isVisible(varValues, varDefs, 1909403040)) {
				return entity;
			}
			return TargetSearch.findNext((byte) 53);
		}
		return null;
	}

	/**
	 * Same steps as nextTargetable.
	 */
	public static SceneEntity nextTargetableB() {
		if (null != entities && null != entityCursor) {
			for (SceneEntity entity = (SceneEntity) entityCursor.next(); entity != null; entity = (SceneEntity) entityCursor
					.next()) {
				ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 116);
				if (null != def && def.targetable && def.isVisible(varValues, varDefs, 2127108136)) {
					return entity;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Same steps as nextTargetable.
	 */
	public static SceneEntity nextTargetableC() {
		if (null != entities && null != entityCursor) {
			for (SceneEntity entity = (SceneEntity) entityCursor.next(); entity != null; entity = (SceneEntity) entityCursor
					.next()) {
				ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 112);
				if (null != def && def.targetable && def.isVisible(varValues, varDefs, 1609412017)) {
					return entity;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Same steps as nextTargetable.
	 */
	public static SceneEntity nextTargetableD() {
		if (null != entities && null != entityCursor) {
			for (SceneEntity entity = (SceneEntity) entityCursor.next(); entity != null; entity = (SceneEntity) entityCursor
					.next()) {
				ObjectDefinition6 def = definitions.get(entity.id * -2104124841, (byte) 105);
				if (null != def && def.targetable && def.isVisible(varValues, varDefs, 1932202328)) {
					return entity;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Same steps as refreshIdTimer.
	 */
	public static void refreshIdTimerD(int id) {
		TimerEntry timer = (TimerEntry) idTimers.get(id);
		if (null == timer) {
			timer = new TimerEntry();
		}
		timer.pulsesLeft = entryTtl * -1167004179;
		timer.ticksLeft = pageTtl * 696673723;
		idTimers.put(id, timer);
	}

	/**
	 * Starts a pan to world x, y. The target is stored region-local, and tickMap moves the camera
	 * toward it each tick until both steps are zero.
	 */
	public static void setPanTarget(int x, int y) {
		targetX = (x - regionX) * 1237868897;
		targetY = (y - regionY) * -55646673;
	}

	/**
	 * Same steps as setPanTarget.
	 */
	public static void setPanTargetB(int x, int y) {
		targetX = (x - regionX) * 1237868897;
		targetY = (y - regionY) * -55646673;
	}

	/**
	 * Same steps as setPanTarget.
	 */
	public static void setPanTargetC(int x, int y) {
		targetX = (x - regionX) * 1237868897;
		targetY = (y - regionY) * -55646673;
	}

	/**
	 * Same steps as updateLoadStateA.
	 */
	static final void updateLoadStateD(GraphicsContext gfx, Cache2 cache) {
		if (loadStage * 1856473399 != 100 && currentArea != null) {
			Battery.poll((byte) -68);
			Battery.poll((byte) 52);
			if (1856473399 * loadStage < 10) {
				for (int level = 0; level < cachedSprites.length; level++) {
					for (int zoomIndex = 0; zoomIndex < cachedSprites[level].length; zoomIndex++) {
						Archives.fontArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
						InterfaceSelection.metricsArchive.request(MapSettings.fontNames[level][zoomIndex], -1439079481);
					}
				}
				if (!mapArchive.isLoaded(currentArea.name, -1480154464)) {
					loadStage = FlagSet.loader.getProgress(currentArea.name, (short) 6195) / 10
							* 1381006471;
					return;
				} else
					loadStage = 925162822;
			}
			if (10 == 1856473399 * loadStage) {
				regionX = currentArea.boundsLeft * 622490223 >> 6 << 6;
				regionY = -571720939 * currentArea.boundsTop >> 6 << 6;
				regionWidth = 64 + ((currentArea.boundsRight * -1584372189 >> 6 << 6) - regionX);
				regionHeight = (1064617539 * currentArea.boundsBottom >> 6 << 6) - regionY + 64;
				int[] hit = new int[3];
				int playerX = -1;
				int playerY = -1;
				Bounds position = Globals.localPlayer.getTransform().translation;
				InterfaceUpdater base = client.regionState.getBase(1483129142);
				if (currentArea.forEachHit(Globals.localPlayer.plane,
						((int) position.x >> 9) + 1782707565 * base.tileX,
						((int) position.y >> 9) + base.tileY * 195346945, hit, (byte) 41)) {
					playerX = hit[1] - regionX;
					playerY = hit[2] - regionY;
				}
				if (!pendingMoveFlag && playerX >= 0 && playerX < regionWidth && playerY >= 0
						&& playerY < regionHeight) {
					int jitteredX = playerX + ((int) (Math.random() * 10.0) - 5);
					int jitteredY = playerY + ((int) (Math.random() * 10.0) - 5);
					MapViewX.centerX = -2039009759 * jitteredX;
					MapViewY.centerY = -414383687 * jitteredY;
				} else if (1260423697 * pendingTargetX != -1 && 737653819 * pendingTargetY != -1) {
					currentArea.forEachHit(1260423697 * pendingTargetX, 737653819 * pendingTargetY, hit, 103668343);
					if (hit != null) {
						MapViewX.centerX = -2039009759 * (hit[1] - regionX);
						MapViewY.centerY = (hit[2] - regionY) * -414383687;
					}
					pendingTargetY = -691864819;
					pendingTargetX = 1603819791;
					pendingMoveFlag = false;
				} else {
					currentArea.forEachHit(187392201 * currentArea.originX >> 14 & 0x3fff,
							currentArea.originX * 187392201 & 0x3fff, hit, 2058144107);
					MapViewX.centerX = (hit[1] - regionX) * -2039009759;
					MapViewY.centerY = -414383687 * (hit[2] - regionY);
				}
				if (25 == currentArea.frame * -485489025) {
					zoom = 2.0F;
					targetZoom = 2.0F;
				} else if (currentArea.frame * -485489025 == 37) {
					zoom = 3.0F;
					targetZoom = 3.0F;
				} else if (50 == currentArea.frame * -485489025) {
					zoom = 4.0F;
					targetZoom = 4.0F;
				} else if (-485489025 * currentArea.frame == 75) {
					zoom = 6.0F;
					targetZoom = 6.0F;
				} else if (100 == currentArea.frame * -485489025) {
					zoom = 8.0F;
					targetZoom = 8.0F;
				} else if (200 == -485489025 * currentArea.frame) {
					zoom = 16.0F;
					targetZoom = 16.0F;
				} else {
					zoom = 8.0F;
					targetZoom = 8.0F;
				}
				zoomLevel = (int) targetZoom >> 1;
				zoomTable = ZoomTables.forLevel(zoomLevel, 1673347178);
				ViewUpdater.refreshView((byte) -81);
				clearRegions();
				MapOverlay.hitBoxes = new EntryRegistry();
				colourJitter += (int) (Math.random() * 5.0) - 2;
				if (colourJitter < -8)
					colourJitter = -8;
				if (colourJitter > 8)
					colourJitter = 8;
				lightJitter += (int) (Math.random() * 5.0) - 2;
				if (lightJitter < -16)
					lightJitter = -16;
				if (lightJitter > 16)
					lightJitter = 16;
				applyLighting(cache, colourJitter >> 2 << 10, lightJitter >> 1);
				definitions.setCacheSize(1024, 256, 1093467063);
				spriteCache.resize(256, 256, -851390525);
				textCache.setCapacity(4096, 116425312);
				SceneCache.models.setLimit(256, -1709007063);
				loadStage = 1850325644;
			} else if (1856473399 * loadStage == 20) {
				if (reloadPending) {
					if (buildScene(gfx, colourJitter, lightJitter, reloadPending)) {
						loadStage = 1256009636;
					}
				} else {
					LoadingScreen.setBusy(true, -455450410);
					buildScene(gfx, colourJitter, lightJitter, reloadPending);
					loadStage = 1256009636;
					LoadingScreen.setBusy(true, -2084015573);
					FrameTimer.restart(1528831248);
				}
			} else if (60 == 1856473399 * loadStage) {
				if (mapArchive.contains(currentArea.name + "_staticelements", (byte) 27)) {
					if (!mapArchive.isLoaded(currentArea.name + "_staticelements", -1480154464))
						return;
					staticElements = StaticElementsLoader.load(mapArchive,
							currentArea.name + "_staticelements", client.fullAccess, -1795481067);
				} else
					// no static elements file for this area
					staticElements = new ArchiveTable(0);
				prepareStaticElements();
				loadStage = -2113794838;
				LoadingScreen.setBusy(true, -796119333);
				FrameTimer.restart(1058650943);
			} else if (1856473399 * loadStage >= 70) {
				for (int level = 0; level < 3; level++) {
					for (int zoomIndex = 0; zoomIndex < 5; zoomIndex++) {
						if (null == cachedSprites[level][zoomIndex] || cachedLayouts[level][zoomIndex] == null) {
							cachedSprites[level][zoomIndex] = CacheWrapper.fonts.loadFont(
									client.fontSprites, MapSettings.fontNames[level][zoomIndex], true, true,
									-2146105388);
							cachedLayouts[level][zoomIndex] = WidgetIndex.loadMetrics(
									InterfaceSelection.metricsArchive, MapSettings.fontNames[level][zoomIndex],
									(byte) 45);
							if (cachedSprites[level][zoomIndex] == null || cachedLayouts[level][zoomIndex] == null)
								return;
							loadStage -= 1532954354;
						}
					}
				}
				loadStage = 661693628;
				System.gc();
			}
		}
	}

	/**
	 * Reads the setting with this key as 1 or 0, or returns -1 for a key that matches none of the
	 * three.
	 */
	public static int readFlagA(int key) {
		if (keyA * -571452297 == key) {
			return flagA ? 1 : 0;
		} else if (key == -13485389 * keyB) {
			return flagB ? 1 : 0;
		} else if (-1996293719 * keyC == key) {
			return flagC ? 1 : 0;
		}
		return -1;
	}

	/**
	 * Same steps as readFlagA.
	 */
	public static int readFlagB(int key) {
		if (keyA * -571452297 == key) {
			return flagA ? 1 : 0;
		} else if (key == -13485389 * keyB) {
			return flagB ? 1 : 0;
		} else if (-1996293719 * keyC == key) {
			return flagC ? 1 : 0;
		}
		return -1;
	}

	/** The area with this id, or null. */
	static SceneNode getArea(int id) {
		return findNode(id);
	}

	/**
	 * The smallest area whose source rectangles hold world tile x, y, or null when none does; a
	 * small area (a dungeon, a city) wins over the large one around it.
	 */
	static SceneNode findArea(int x, int y) {
		SceneNode best = null;
		long bestSize = Long.MAX_VALUE;
		// Areas whose hasHit fails are skipped. Size is the bounding rectangle's area computed as
		// a long, so large bounds cannot overflow, and a tie keeps the first area found.
		for (SceneNode area : areas.values()) {
			if (!area.hasHit(x, y))
				continue;
			long size = (long) (area.boundsRight * -1584372189 - area.boundsLeft * 622490223)
					* (long) (area.boundsBottom * 1064617539 - area.boundsTop * -571720939);
			if (best == null || size < bestSize) {
				best = area;
				bestSize = size;
			}
		}
		return best;
	}

	/**
	 * Makes area the one shown: the map state of the previous one is dropped and loading starts
	 * again at stage 0. Returns false, changing nothing, for a null area or the one already shown.
	 */
	static boolean selectArea(SceneNode area) {
		if (area == null || area == currentArea)
			return false;
		// The reset comes first, so nothing of the old area carries into the new area's load.
		resetWorldStateA();
		currentArea = area;
		return true;
	}

	/** Selects the area with this id. */
	static void openArea(int id) {
		selectArea(getArea(id));
	}

	/** Opens the area with this id as the world map screen. */
	static void setScreen(int id) {
		openArea(id);
		// When the id has no area, currentArea, and so currentScreen, stays the area already
		// shown.
		currentScreen = currentArea;
	}

	/**
	 * Sets the world rectangle that is drawn (left, top, right, bottom; top is the larger y,
	 * since world y grows upward) and the screen rectangle it is drawn into. Every element's
	 * screen position is mapped linearly between the two.
	 */
	static void setViewport(int worldLeft, int worldTop, int worldRight, int worldBottom, int screenLeft,
			int screenTop, int screenRight, int screenBottom) {
		FlagSet.worldLeft = worldLeft;
		FlagSet.worldTop = worldTop;
		FlagSet.worldRight = worldRight;
		FlagSet.worldBottom = worldBottom;
		FlagSet.screenLeft = screenLeft;
		FlagSet.screenTop = screenTop;
		FlagSet.screenRight = screenRight;
		FlagSet.screenBottom = screenBottom;
	}

	/**
	 * Places the area's static elements on the map: each entry of staticElements packs a world
	 * tile (plane in bits 28-29, x in bits 14-27, y in the low 14 bits) and holds an element id.
	 * Tiles the area does not cover are left out; the others become entities at their map
	 * position.
	 */
	static void prepareStaticElements() {
		// The registry is emptied first, so a missing table or area leaves the map without
		// elements.
		entities.clear((byte) 2);
		if (staticElements == null || currentArea == null)
			return;
		int[] hit = new int[3];
		// Worked: key 1 << 28 | 3200 << 14 | 3136 unpacks to plane 1, x 3200, y 3136. Each new
		// SceneEntity gets the element id plus hit[1], hit[2] and hit[0] from collectAtWithDepth.
		for (int i = 0; i < staticElements.count * -432033529; i++) {
			int key = staticElements.keys[i];
			if (currentArea.collectAtWithDepth(key >> 28 & 3, key >> 14 & 0x3fff, key & 0x3fff, hit))
				entities.add(new SceneEntity(staticElements.values[i], hit[1], hit[2], hit[0]), 0);
		}
	}

	static void buildStaticElements() {
		prepareStaticElements();
	}

	/** drawMap under the name the panel widgets use. */
	static void drawScene(GraphicsContext gfx, boolean layers, boolean markers, boolean fullAccess, boolean overview) {
		drawMap(gfx, layers, markers, fullAccess, overview);
	}

	/**
	 * Tiles of the current area's map, one array of 64 by 64 per block read, keyed by
	 * blockX << 16 | blockY (world tile x >> 6, y >> 6). Each int is 0 for no tile, else
	 * TILE_PRESENT | the tile's rgb, with TILE_RESTRICTED added for a tile hidden from players
	 * without full access.
	 */
	static final HashMap<Integer, int[]> blocks = new HashMap<>();
	/**
	 * The flags sit above the 24 rgb bits, so a present tile is never 0, even when its colour is
	 * black.
	 */
	static final int TILE_PRESENT = 0x1000000;
	static final int TILE_RESTRICTED = 0x2000000;
	/** The next block of the region buildScene reads, counted row by row from the region's corner. */
	static int buildCursor;
	/** Hue offset (already shifted to the hue bits, << 10) and lightness offset buildScene applies. */
	static int hueOffset;
	static int lightOffset;

	/** Drops every block read, so buildScene starts over, and every piece drawn from them. */
	static void clearRegions() {
		blocks.clear();
		// The cursor goes back to 0 so the next buildScene reads every block again.
		buildCursor = 0;
		mainLayer.clearLayer(0);
		overviewLayer.clearLayer(0);
	}

	/** clearRegions under the name the load phase uses. */
	static void resetState() {
		clearRegions();
	}

	/** clearRegions under the name the world-state reset uses. */
	static void clearAreas() {
		clearRegions();
	}

	/**
	 * Sets the colour offsets the next build gives every tile: hue is added to the hue bits of the
	 * tile's 16-bit HSL colour (so 1024 is one hue step), light to its 7 lightness bits (clamped to
	 * 0..127). A small random drift per load keeps two loads of one map from looking identical.
	 */
	static void applyLighting(Cache2 cache, int hue, int light) {
		hueOffset = hue;
		lightOffset = light;
	}

	/** applyLighting under the name the load phase uses. */
	static void applyColourOffsets(Cache2 cache, int hue, int light) {
		applyLighting(cache, hue, light);
	}

	/**
	 * Reads the current area's map blocks. The area's group in the map archive holds one file per
	 * 64 by 64 block, named blockX + "_" + blockY; a block with no file has no tiles. A file holds
	 * 4096 tiles, row by row from the south-west corner, each 3 bytes: a flag byte (1 tile present,
	 * 2 restricted) then the tile's 16-bit HSL colour. With incremental set the build stops after
	 * about 10 ms and returns false, to go on at the next call; it returns true once every block of
	 * the region is read. colourJitter and lightJitter are the drifts applyLighting was given.
	 */
	static boolean buildScene(GraphicsContext gfx, int colourJitter, int lightJitter, boolean incremental) {
		if (currentArea == null)
			return true;
		// The HSL-to-rgb table that decodeBlock needs is built on first use.
		if (ColorTables.rgbTable == null)
			UpdatePacket.initTables((byte) 0);
		// Region size in blocks. Worked: 192 by 128 units is 3 by 2, six blocks, read as cursor 0
		// to 5 row by row; cursor 4 is the second block of the second row.
		int blocksWide = regionWidth >> 6;
		int blocksHigh = regionHeight >> 6;
		int total = blocksWide * blocksHigh;
		// Without incremental there is no deadline, and the loop reads the whole region unless a
		// block is still missing.
		long deadline = incremental ? System.currentTimeMillis() + 10L : Long.MAX_VALUE;
		while (buildCursor < total) {
			int blockX = (regionX >> 6) + buildCursor % blocksWide;
			int blockY = (regionY >> 6) + buildCursor / blocksWide;
			String file = blockX + "_" + blockY;
			// Blocks with no file are skipped and stay absent from blocks, which tileAt reads as
			// no tile.
			if (mapArchive.hasFileByName(currentArea.name, file)) {
				byte[] data = mapArchive.getFileByName(currentArea.name, file, (byte) 0);
				if (data == null)
					return false; // not downloaded yet; try again on the next call
				// Blocks are keyed by block coordinates. The cursor advances only after a
				// successful read or a skipped block, so a failed read retries the same block next
				// time.
				blocks.put(blockX << 16 | blockY, decodeBlock(data));
			}
			buildCursor++;
			// The deadline is checked after each block, so every call reads at least one block.
			if (System.currentTimeMillis() > deadline)
				return buildCursor >= total;
		}
		return true;
	}

	/** buildScene under the name the load phase uses. */
	static boolean buildTiles(GraphicsContext gfx, int colourJitter, int lightJitter, boolean incremental) {
		return buildScene(gfx, colourJitter, lightJitter, incremental);
	}

	/** Turns one block file into its 4096 tiles, with the colour offsets applied. */
	static int[] decodeBlock(byte[] data) {
		int[] tiles = new int[4096];
		// Reading stops at 4096 tiles or at the end of a short file; the tiles not read stay 0.
		for (int i = 0; i < 4096 && i * 3 + 2 < data.length; i++) {
			int flags = data[i * 3] & 0xff;
			// A tile without flag bit 1 is absent.
			if ((flags & 1) == 0)
				continue;
			int hsl = (data[i * 3 + 1] & 0xff) << 8 | data[i * 3 + 2] & 0xff;
			// Lightness is the low 7 bits plus lightOffset, clamped to 0 to 127.
			int light = (hsl & 0x7f) + lightOffset;
			if (light < 0)
				light = 0;
			if (light > 127)
				light = 127;
			// Hue is the top 6 bits plus hueOffset, wrapping within those bits, and the three bits
			// 0x380 are kept. Worked: 0x1234 with hueOffset 1024 and lightOffset 2 becomes 0x1400
			// | 0x200 | 54 = 0x1636; a hue of 0xfc00 plus 1024 wraps to 0.
			hsl = (hsl & 0xfc00) + hueOffset & 0xfc00 | hsl & 0x380 | light;
			// Only the low 24 bits of the looked-up colour are kept before TILE_PRESENT is added.
			int tile = TILE_PRESENT | ColorTables.rgbTable[hsl] & 0xffffff;
			if ((flags & 2) != 0)
				tile |= TILE_RESTRICTED;
			tiles[i] = tile;
		}
		return tiles;
	}

	/** The tile at world x, y (see blocks), 0 when its block is not read or has no tile there. */
	static int tileAt(int x, int y) {
		// Worked: x 3210, y 3150 lies in block 50, 49, with key 50 << 16 | 49 and index 14 << 6 |
		// 10 = 906.
		int[] tiles = blocks.get(x >> 6 << 16 | y >> 6);
		return tiles == null ? 0 : tiles[(y & 63) << 6 | x & 63];
	}

	/** Whether the tile at world x, y may be shown to a player without full access. */
	static boolean isVisibleTile(int x, int y) {
		// Tiles not read yet, or absent, count as visible.
		return (tileAt(x, y) & TILE_RESTRICTED) == 0;
	}

	/**
	 * Draws the map of the viewport (setViewport): with layers, each tile as a rectangle of its
	 * colour (runs of one colour along a row as one rectangle), restricted tiles left black when
	 * the area is restricted and fullAccess is false; with markers, and not on the overview, the
	 * edges of the 64-tile blocks as a grid.
	 */
	static void drawMap(GraphicsContext gfx, boolean layers, boolean markers, boolean fullAccess, boolean overview) {
		// Nothing is drawn for an empty or inverted rectangle, which also keeps the divisions
		// below from dividing by zero.
		int worldW = worldRight - worldLeft;
		int worldH = worldTop - worldBottom;
		int screenW = screenRight - screenLeft;
		int screenH = screenBottom - screenTop;
		if (worldW <= 0 || worldH <= 0 || screenW <= 0 || screenH <= 0)
			return;
		// The whole screen rectangle is filled black first, so spots without a tile colour show as
		// black.
		gfx.fillRect(screenLeft, screenTop, screenW, screenH, 0xff000000, 0);
		boolean hideRestricted = areaRestricted && !fullAccess;
		if (layers) {
			// Each world row maps to a screen strip, flipped so that a higher y appears higher.
			// When zoomed out, rows that fall on the same pixel are skipped. Worked: 400 rows
			// drawn onto 100 pixels draw only every fourth row, one pixel tall.
			for (int y = worldBottom; y < worldTop; y++) {
				int top = screenBottom - (y + 1 - worldBottom) * screenH / worldH;
				int bottom = screenBottom - (y - worldBottom) * screenH / worldH;
				if (bottom <= top)
					continue;
				int runStart = worldLeft;
				int runColour = 0;
				int[] block = null;
				int blockX = Integer.MIN_VALUE;
				// x runs one past worldRight so the last run is flushed. A run of one colour
				// becomes a single rectangle, and colour 0 (no tile, or a restricted tile that is
				// hidden) ends a run without drawing. Worked: A A A B followed by nothing draws
				// one three-tile rectangle and one one-tile rectangle.
				for (int x = worldLeft; x <= worldRight; x++) {
					int colour = 0;
					if (x < worldRight) {
						// One block lookup per 64 tiles of the row.
						if (x >> 6 != blockX) {
							blockX = x >> 6;
							block = blocks.get(blockX << 16 | y >> 6);
						}
						int tile = block == null ? 0 : block[(y & 63) << 6 | x & 63];
						// Restricted tiles are dropped only when hideRestricted holds, and kept
						// colours are made fully opaque.
						if (tile != 0 && !(hideRestricted && (tile & TILE_RESTRICTED) != 0))
							colour = 0xff000000 | tile & 0xffffff;
					}
					if (colour != runColour || x == worldRight) {
						if (runColour != 0) {
							int left = (runStart - worldLeft) * screenW / worldW + screenLeft;
							int right = (x - worldLeft) * screenW / worldW + screenLeft;
							if (right > left)
								gfx.fillRect(left, top, right - left, bottom - top, runColour, 0);
						}
						runStart = x;
						runColour = colour;
					}
				}
			}
		}
		if (markers && !overview) {
			int gridColour = 0xff303030;
			// The first grid line falls on the next multiple of 64: worldLeft 3210 gives 3273 &
			// ~63 = 3264.
			for (int x = (worldLeft + 63) & ~63; x < worldRight; x += 64) {
				int sx = (x - worldLeft) * screenW / worldW + screenLeft;
				gfx.drawLine(sx, screenTop, sx, screenBottom, gridColour, 0);
			}
			for (int y = (worldBottom + 63) & ~63; y < worldTop; y += 64) {
				int sy = screenBottom - (y - worldBottom) * screenH / worldH;
				gfx.drawLine(screenLeft, sy, screenRight, sy, gridColour, 0);
			}
		}
	}

	/**
	 * Outlines the area an element covers: the points of def.rangePairs, offsets from the element's
	 * position, joined in order and closed, in the definition's area colour.
	 */
	static void drawEntityArea(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def) {
		int[] points = def.rangePairs;
		// Fewer than two points (four values) draw nothing, and an odd trailing value is ignored.
		if (points == null || points.length < 4)
			return;
		int worldW = worldRight - worldLeft;
		int worldH = worldTop - worldBottom;
		if (worldW == 0 || worldH == 0)
			return;
		// The outline colour comes from the definition's sizeOffset, forced opaque.
		int colour = 0xff000000 | def.sizeOffset * -1506745817;
		int count = points.length / 2;
		for (int i = 0; i < count; i++) {
			// j wraps to 0 on the last point, which closes the outline.
			int j = (i + 1) % count;
			int x1 = (screenRight - screenLeft) * (entity.worldX * -1908816353 + points[i * 2] - worldLeft) / worldW + screenLeft;
			int y1 = screenBottom - (entity.worldY * 615708409 + points[i * 2 + 1] - worldBottom) * (screenBottom - screenTop) / worldH;
			int x2 = (screenRight - screenLeft) * (entity.worldX * -1908816353 + points[j * 2] - worldLeft) / worldW + screenLeft;
			int y2 = screenBottom - (entity.worldY * 615708409 + points[j * 2 + 1] - worldBottom) * (screenBottom - screenTop) / worldH;
			gfx.drawLine(x1, y1, x2, y2, colour, 0);
		}
	}

	/** The elements drawn over the map (names, icons, areas): the current area's elements. */
	static EntryRegistry collectOverlays(GraphicsContext gfx) {
		return entities;
	}

	/** collectOverlays under the name the panel widgets use. */
	static EntryRegistry createOverlay(GraphicsContext gfx) {
		return collectOverlays(gfx);
	}
}
