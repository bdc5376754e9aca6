/*
 * Decodes one record from a buffer and then serves read-only views and per-index edits over it.
 * The record holds flags, a revision, a timestamp, a name, a count, a list of SceneObject3 items,
 * a list of MenuEntry2 entries and a parameter map. Items carry a value and a state. Edits that
 * change an item's value or the item list rerun updateSelection, which keeps selectedIndex on the
 * highest-valued item. getAggregateState and its copies fold the item states into one SortOrder.
 * Many methods exist as several identical copies under different names, some inside a wrapping
 * try/catch, so a change in behaviour must be made in each copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Widget {

    /**
     * Set by the constructor and changed only by the four identical decrement methods. The three
     * getters read it through the same multiplier.
     */
    int revision;
    /**
     * The masks are applied to the constructor's flags byte: FLAG_ONE sets enabled, FLAG_TWO sets
     * scrollable and FLAG_FOUR sets hidden. E.g. a byte of 5 sets enabled and hidden.
     */
    static final int FLAG_ONE = 1;
    /**
     * The constructor fills it with MenuEntry2 objects, and the add and remove methods change it
     * later. The views handed out are unmodifiable wrappers over this same list, so they see later
     * additions and removals.
     */
    final ArrayList entries;
    static final int FLAG_FOUR = 4;
    /**
     * Passed, together with hidden, to every item and entry constructor as its two parse flags.
     */
    boolean scrollable;
    final long timestamp;
    final String name;
    final boolean enabled;
    final int count;
    final ParamMap paramMap;
    /**
     * The order matters: selectedIndex and every per-index method refer to positions in this list.
     */
    final ArrayList items;
    static final int FLAG_TWO = 2;
    final long id;
    boolean hidden;
    /**
     * updateSelection overwrites this at the end of the constructor.
     */
    int selectedIndex = -1892970001;
    static final int UNIT_FLAG = 1;
    public static int instanceCount;

    public List getItemsView() {
        // Callers cannot add or remove through this view, but the SceneObject3 objects they get
        // are the live ones, and setters on them bypass updateSelection.
        return Collections.unmodifiableList(this.items);
    }

    public List getItemList(int dummy) {
        try {
            return Collections.unmodifiableList(this.items);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.y(" + ')');
        }
    }

    public List getEntryList(int dummy) {
        try {
            return Collections.unmodifiableList(this.entries);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.s(" + ')');
        }
    }

    int getRevisionValue(int dummy) {
        try {
            return this.revision * -874330873;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.h(" + ')');
        }
    }

    public int getHashKey() {
        // The cast keeps the low 32 bits of the long product. hashCode and the getId methods
        // return the same value.
        return (int) (-9014174977532938395L * this.id);
    }

    public int getItemCount(int dummy) {
        try {
            return 1602907385 * this.count;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.o(" + ')');
        }
    }

    /**
     * One of four identical loops, along with clearAllItemStates, clearItemStates and
     * clearEveryItemState, that set every item to FIRST. Only states change here, so the selection
     * is not recomputed.
     */
    void clearAllStates() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SceneObject3 item = (SceneObject3)iterator.next();
            item.setState(SortOrder.FIRST, -908594668);
        }

    }

    public int getSelectedIndex() {
        return this.selectedIndex * -1251720463;
    }

    @Override
    public int hashCode() {
        try {
            return (int) (-9014174977532938395L * this.id);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.hashCode(" + ')');
        }
    }

    /**
     * The strict greater-than keeps the earliest index on ties: values 4, 7, 7 select index 1. An
     * empty list, or one where every value is -1 or lower, leaves bestIndex at -1, which getItem
     * turns into null.
     */
    void updateSelection(byte dummy) {
        try {
            // Select the item with the highest value
            int bestScore = -1;
            int bestIndex = -1;

            for(int i = 0; i < this.items.size(); ++i) {
                SceneObject3 item = (SceneObject3)this.items.get(i);
                int score = item.getValue(1116239889);
                if (score > bestScore) {
                    bestScore = score;
                    bestIndex = i;
                }
            }

            this.selectedIndex = bestIndex * 1892970001;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.n(" + ')');
        }
    }

    public int getSelectedIndexValue(int dummy) {
        try {
            return this.selectedIndex * -1251720463;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.m(" + ')');
        }
    }

    /**
     * An empty list gives SECOND. Otherwise the first item's state decides. If its sortKey product
     * is 0 or 2, that state is returned unchanged; for any other key the whole list is scanned.
     * E.g. with a first key of 1, the result is SECOND if any item is SECOND and FOURTH if none
     * is.
     */
    public SortOrder getAggregateState(int dummy) {
        try {
            if (this.items.isEmpty()) {
                return SortOrder.SECOND;
            } else {
                SortOrder firstState = ((SceneObject3)this.items.get(0)).getState((short) 581);
                switch(firstState.sortKey * -830120875) {
                    case 0:
                    case 2:
                        return firstState;
                    default:
                        // The scan restarts from item 0, so the first item is checked again.
                        Iterator iterator = this.items.iterator();

                        SceneObject3 item2;
                        do {
                            if (!iterator.hasNext()) {
                                return SortOrder.FOURTH;
                            }

                            item2 = (SceneObject3)iterator.next();
                        } while(item2.getState((short) 581) != SortOrder.SECOND);

                        return SortOrder.SECOND;
                }
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.w(" + ')');
        }
    }

    public SceneObject3 getItem(int index, byte dummy) {
        try {
            // -1 is the empty-selection marker from updateSelection and yields null. Any other
            // index outside the list makes ArrayList.get throw, and the catch wraps that
            // exception.
            return -1 == index ? null : (SceneObject3)this.items.get(index);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.x(" + ')');
        }
    }

    public String getName(int dummy) {
        try {
            return this.name;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.t(" + ')');
        }
    }

    /**
     * Each call builds a new SyncBase, all of them handed this widget's one paramMap and
     * EventTag.CENTERED. EntryOp sets a parameter through the accessor it gets here.
     */
    public FieldAccessor createLayout(int dummy) {
        try {
            return new SyncBase(EventTag.CENTERED, this.paramMap);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.l(" + ')');
        }
    }

    /**
     * The item is appended at the end, so existing indices stay valid. The selection is then
     * recomputed because the new item may carry the highest value.
     */
    void addItem(SceneObject3 item, byte dummy) {
        try {
            this.items.add(item);
            this.updateSelection((byte) 0);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.i(" + ')');
        }
    }

    /**
     * A value change reruns updateSelection, so selectedIndex may move to this item or away from
     * it.
     */
    void setItemValue(int index, int value) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setValue(value, 213589497);
        this.updateSelection((byte) 0);
    }

    void addEntry(MenuEntry2 entry, int dummy) {
        try {
            this.entries.add(entry);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.r(" + ')');
        }
    }

    void removeEntry(int index, int dummy) {
        try {
            this.entries.remove(index);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.z(" + ')');
        }
    }

    public int getCount() {
        return 1602907385 * this.count;
    }

    /**
     * Sets a pending value and makes the item visible. Unlike setItemValue, this does not rerun
     * updateSelection.
     */
    void updateItem(int index, int value, byte dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setPendingValue(value, -264799643);
            item.setVisible(true, 273338324);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.q(" + ')');
        }
    }

    void hideItem(int index, int dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setVisible(false, -584353252);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.a(" + ')');
        }
    }

    /**
     * Sets the item's state, not its visible flag: true gives FOURTH and false gives SECOND, the
     * two states the aggregate scan can return.
     */
    void setItemVisible(int index, boolean visible, int dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setState(visible ? SortOrder.FOURTH : SortOrder.SECOND, -1723878368);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.c(" + ')');
        }
    }

    int getRevisionRaw() {
        return this.revision * -874330873;
    }

    /**
     * Sets every item to THIRD. resetItemStates and resetAllItemStates have the same body.
     */
    void resetAllItems(int dummy) {
        try {
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
                SceneObject3 item = (SceneObject3)iterator.next();
                item.setState(SortOrder.THIRD, -1129112507);
            }

        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.v(" + ')');
        }
    }

    /**
     * Offset changes leave the selection alone. setItemOffsetAt, setItemOffsetX, setSlotOffset and
     * applyItemOffset have the same body.
     */
    void setItemOffset(int index, int offset) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setOffset(offset, -1485723011);
    }

    /**
     * The child replaces whatever the item at index held. Same as attachChild and linkChild except
     * for the constant passed.
     */
    void setItemChild(int index, SceneObject3 child, int dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setChild(child, (short) 13249);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.j(" + ')');
        }
    }

    public List getItemsSnapshot() {
        return Collections.unmodifiableList(this.items);
    }

    /**
     * stepRevisionBack, rewindRevision and stepRevisionDown have the same body. The three revision
     * getters see the result.
     */
    void decrementRevision() {
        this.revision -= 879781705;
    }

    void updateItemAt(int index, int value) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setPendingValue(value, 430868927);
        item.setVisible(true, 1419919880);
    }

    public List getEntriesView() {
        return Collections.unmodifiableList(this.entries);
    }

    public List getEntriesSnapshot() {
        return Collections.unmodifiableList(this.entries);
    }

    void clearAllItemStates(int dummy) {
        try {
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
                SceneObject3 item = (SceneObject3)iterator.next();
                item.setState(SortOrder.FIRST, -1710428576);
            }

        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.b(" + ')');
        }
    }

    int getRevisionSnapshot() {
        return this.revision * -874330873;
    }

    void stepRevisionBack() {
        this.revision -= 879781705;
    }

    void setItemOffsetAt(int index, int offset) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setOffset(offset, -1485723011);
    }

    void rewindRevision() {
        this.revision -= 879781705;
    }

    public FieldAccessor createDefaultLayout() {
        return new SyncBase(EventTag.CENTERED, this.paramMap);
    }

    public long getTimestamp(int dummy) {
        try {
            // Read through the same multiplier the constructor used when it stored the field, like
            // the other numeric getters here.
            return 6126642202408425959L * this.timestamp;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.u(" + ')');
        }
    }

    public int getCountValue() {
        return 1602907385 * this.count;
    }

    public int getCountRaw() {
        return 1602907385 * this.count;
    }

    public int getIdHash() {
        return (int) (-9014174977532938395L * this.id);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getIdValue() {
        return (int) (-9014174977532938395L * this.id);
    }

    public int getIdRaw() {
        return (int) (-9014174977532938395L * this.id);
    }

    public int getIdSnapshot() {
        return (int) (-9014174977532938395L * this.id);
    }

    public int getSelectedIndexRaw() {
        return this.selectedIndex * -1251720463;
    }

    void stepRevisionDown(int dummy) {
        try {
            this.revision -= 879781705;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.k(" + ')');
        }
    }

    public int getSelectedIndexSnapshot() {
        return this.selectedIndex * -1251720463;
    }

    public int getSelectedSlot() {
        return this.selectedIndex * -1251720463;
    }

    public String getNameValue() {
        return this.name;
    }

    void setItemValueAt(int index, int value, int dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setValue(value, 213589497);
            this.updateSelection((byte) 0);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.f(" + ')');
        }
    }

    public SceneObject3 getItemAt(int index) {
        return -1 == index ? null : (SceneObject3)this.items.get(index);
    }

    public SceneObject3 findItem(int index) {
        return -1 == index ? null : (SceneObject3)this.items.get(index);
    }

    void setItemOffsetX(int index, int offset, int dummy) {
        try {
            SceneObject3 item = (SceneObject3)this.items.get(index);
            item.setOffset(offset, -1485723011);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.p(" + ')');
        }
    }

    public FieldAccessor createParamLayout() {
        return new SyncBase(EventTag.CENTERED, this.paramMap);
    }

    public List getAllItems() {
        return Collections.unmodifiableList(this.items);
    }

    void removeItemAt(int index) {
        // Removal shifts every later item down one position, which is why the selection is
        // recomputed. Indices that callers hold past this point now refer to the next item.
        this.items.remove(index);
        this.updateSelection((byte) 0);
    }

    void deleteItemAt(int index) {
        this.items.remove(index);
        this.updateSelection((byte) 0);
    }

    void appendEntry(MenuEntry2 entry) {
        this.entries.add(entry);
    }

    void pushEntry(MenuEntry2 entry) {
        this.entries.add(entry);
    }

    void hideItemAt(int index) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setVisible(false, 2065578384);
    }

    void removeEntryAt(int index) {
        // Entries have no selection, so nothing is recomputed after removal; later entries still
        // shift down by one.
        this.entries.remove(index);
    }

    public SortOrder computeAggregateState() {
        if (this.items.isEmpty()) {
            return SortOrder.SECOND;
        } else {
            SortOrder firstState = ((SceneObject3)this.items.get(0)).getState((short) 581);
            switch(firstState.sortKey * -830120875) {
                case 0:
                case 2:
                    return firstState;
                default:
                    Iterator iterator = this.items.iterator();

                    SceneObject3 item2;
                    do {
                        if (!iterator.hasNext()) {
                            return SortOrder.FOURTH;
                        }

                        item2 = (SceneObject3)iterator.next();
                    } while(item2.getState((short) 581) != SortOrder.SECOND);

                    return SortOrder.SECOND;
            }
        }
    }

    void updateItemValue(int index, int value) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setPendingValue(value, -232748085);
        item.setVisible(true, 1624536691);
    }

    public boolean isNegated(byte dummy) {
        try {
            // Returns the FLAG_ONE bit, the same value isEnabled gives.
            return this.enabled;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.d(" + ')');
        }
    }

    void hideItemSlot(int index) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setVisible(false, 1372458630);
    }

    void setSlotOffset(int index, int offset) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setOffset(offset, -1485723011);
    }

    void concealItem(int index) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setVisible(false, -442573903);
    }

    void setSlotVisible(int index, boolean visible) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setState(visible ? SortOrder.FOURTH : SortOrder.SECOND, -2100043767);
    }

    void applyItemOffset(int index, int offset) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setOffset(offset, -1485723011);
    }

    void deleteEntryAt(int index) {
        this.entries.remove(index);
    }

    void clearItemStates() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SceneObject3 item = (SceneObject3)iterator.next();
            item.setState(SortOrder.FIRST, -1322234883);
        }

    }

    void removeItem(int index, byte dummy) {
        try {
            this.items.remove(index);
            this.updateSelection((byte) 0);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.e(" + ')');
        }
    }

    void resetItemStates() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SceneObject3 item = (SceneObject3)iterator.next();
            item.setState(SortOrder.THIRD, -1066925620);
        }

    }

    void resetAllItemStates() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SceneObject3 item = (SceneObject3)iterator.next();
            item.setState(SortOrder.THIRD, -952466293);
        }

    }

    void clearEveryItemState() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SceneObject3 item = (SceneObject3)iterator.next();
            item.setState(SortOrder.FIRST, -1177164259);
        }

    }

    /**
     * Fields are read in a fixed order that must match the buffer byte for byte. The unkept int
     * and long, each item and entry record, and the five trailing shorts all advance the position,
     * and dropping any read shifts every later field.
     */
    public Widget(long id, Buffer buffer, boolean simple, DefinitionSource definitionSource) {
        try {
            this.id = id * 2519200396073902701L;
            int version = buffer.readUnsignedByte(275397242);
            // Only version 1 is accepted
            if (version <= 0 || version > 1) {
                throw new IllegalStateException("");
            }

            int flags = buffer.readUnsignedByte(275397242);
            this.enabled = 0 != (flags & FLAG_ONE);
            this.scrollable = 0 != (flags & FLAG_TWO);
            this.hidden = 0 != (flags & FLAG_FOUR);
            // Read before the name and lists. Like the other numeric fields, it is stored
            // multiplied by a constant, and its getters read it through another.
            this.revision = buffer.readInt((short) 255) * -879781705;
            this.timestamp = buffer.readLong((short) 28570) * 5287941863365503447L;
            this.name = buffer.readString(-1377205580);
            this.count = buffer.readShort((byte) -80) * -647326391;
            buffer.readInt((short) 255);
            buffer.readLong((short) 31755);
            // The count is an unsigned short (0 to 65535), and the list is presized to it.
            int itemCount = buffer.readUnsignedShort(1289418199);
            this.items = new ArrayList(itemCount);

            int entryCount;
            for(entryCount = 0; entryCount < itemCount; ++entryCount) {
                // Each item reads its own bytes, shaped by scrollable and hidden, which is why
                // those flags are decoded before either list.
                this.items.add(new SceneObject3(buffer, this.scrollable, this.hidden, definitionSource));
            }

            entryCount = buffer.readUnsignedShort(852741513);
            this.entries = new ArrayList(entryCount);

            for(int i = 0; i < entryCount; ++i) {
                this.entries.add(new MenuEntry2(buffer, this.scrollable, this.hidden));
            }

            // Each pair is decoded through definitionSource as in EntryOp, and the key passes
            // through the same multiplier in both places.
            this.paramMap = new ParamMap(definitionSource.openArchive((byte) 62));
            int paramCount = buffer.readUnsignedShort(-302787378);

            for(int i = 0; i < paramCount; ++i) {
                DecodedEntry param = definitionSource.openArchive((byte) 68).decodeParam(buffer, 817934876);
                this.paramMap.put(param.key * 289150807, param.value, 917276697);
            }

            // Read past values that are not kept
            if (!simple) {
                // These five shorts exist in the buffer only when simple is false, so callers must
                // pass a simple value that matches the data.
                buffer.readUnsignedShort(1161044591);
                buffer.readUnsignedShort(2051876373);
                buffer.readUnsignedShort(1296496854);
                buffer.readUnsignedShort(480145036);
                buffer.readUnsignedShort(-410357367);
            }

            // Runs last, once every item is in place, so the selection matches the decoded values.
            this.updateSelection((byte) 0);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.<init>(" + ')');
        }
    }

    /**
     * A third copy of the aggregate-state fold, the same as getAggregateState and
     * computeAggregateState; keep all three in step.
     */
    public SortOrder resolveState() {
        if (this.items.isEmpty()) {
            return SortOrder.SECOND;
        } else {
            SortOrder firstState = ((SceneObject3)this.items.get(0)).getState((short) 581);
            switch(firstState.sortKey * -830120875) {
                case 0:
                case 2:
                    return firstState;
                default:
                    Iterator iterator = this.items.iterator();

                    SceneObject3 item2;
                    do {
                        if (!iterator.hasNext()) {
                            return SortOrder.FOURTH;
                        }

                        item2 = (SceneObject3)iterator.next();
                    } while(item2.getState((short) 581) != SortOrder.SECOND);

                    return SortOrder.SECOND;
            }
        }
    }

    /**
     * Same as setItemChild except for the constant passed.
     */
    void attachChild(int index, SceneObject3 child) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setChild(child, (short) -14834);
    }

    void linkChild(int index, SceneObject3 child) {
        SceneObject3 item = (SceneObject3)this.items.get(index);
        item.setChild(child, (short) -3316);
    }

    public static String iconTag(int value, byte dummy) {
        try {
            // E.g. a value of 7 gives <img=7>.
            return "<img=" + value + ">";
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.y(" + ')');
        }
    }

    static final void runScriptInstruction(ScriptStack scriptStack, int active) {
        try {
            scriptStack.stackPtr -= 213589497;
            // Pops one int, a component id, whose definition is passed on for sprite setup.
            int pointerId = scriptStack.intStack[scriptStack.stackPtr * -638249911];
            ViewportTracker.configureSprite(Component.getDef(pointerId), scriptStack, 1698715539);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.rs(" + ')');
        }
    }

    public static int indexOfChar(CharSequence sequence, int ch, byte dummy) {
        try {
            // Delegates with the third argument fixed to true.
            return ModelLoader3.findChar(sequence, ch, true, -1662254711);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fr.o(" + ')');
        }
    }

    /** The name the entry-count op uses for getEntryList. */
    public List getEntries(int dummy) {
        return this.getEntryList(dummy);
    }

    /** getItem under the name the member-rank script op (EffectManager.stackOpA) uses. */
    public SceneObject3 get(int index, byte dummy) {
        return this.getItem(index, dummy);
    }

    /** The name the script ops use for getItem. */
    public SceneObject3 lookup(int index, byte dummy) {
        return this.getItem(index, dummy);
    }

    /** The name the flag change record uses for setItemVisible. */
    void setBoolean(int index, boolean value, int dummy) {
        this.setItemVisible(index, value, dummy);
    }

    /** The name the int change record uses for setItemValueAt. */
    void setInt(int index, int value, int dummy) {
        this.setItemValueAt(index, value, dummy);
    }

    /** The name the offset change record uses for setItemOffsetX. */
    void putItem(int index, int offset, int dummy) {
        this.setItemOffsetX(index, offset, dummy);
    }

    /** The record's timestamp, as the time op reads it; same as getTimestamp. */
    public long currentTime(int dummy) {
        return this.getTimestamp(dummy);
    }

    /** The name the add-member change record uses for addItem. */
    void attach(SceneObject3 item, int dummy) {
        this.addItem(item, (byte) dummy);
    }

    /** The name the parameter change record uses for createLayout. */
    public FieldAccessor openChannel(int dummy) {
        return this.createLayout(dummy);
    }

    /** The name the member change records and the clan var packet use for getItem. */
    public SceneObject3 getEntry(int index, byte dummy) {
        return this.getItem(index, dummy);
    }

    /**
     * clearAllItemStates under the name the other change record (CommandHandler) uses: every item
     * to state FIRST, as reset (SceneOps) takes them to THIRD.
     */
    void close(int dummy) {
        clearAllItemStates(dummy);
    }

    /** resetAllItems under the name the change records use: every item back to state THIRD. */
    void reset(int dummy) {
        resetAllItems(dummy);
    }
}
