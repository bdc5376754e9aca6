/*
 * Wraps a List of ActionControllers for an EffectManager, with several add, remove and contains
 * methods that all act on that one list. getItems, itemsView and itemsCopy each return the list
 * itself, so changes a caller makes through them show up here. The file also holds the static
 * resources archive that ArchiveLoader fetches scene files from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectList {
    /** The loading-animations archive (FadeEffect.fadeTargets), as the login checksum list names it. */
    static ResourceCache2 archive;
    /**
     * Created as an ArrayList, so duplicates are kept and each remove drops only the first equal
     * entry.
     */
    List items;
    final EffectManager owner;

    boolean contains(ActionController entry) {
        return items.contains(entry);
    }

    void addWithFlag(ActionController entry, int i) {
        try {
            items.add(entry);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.y(" + ')');
        }
    }

    void removeWithFlag(ActionController entry, byte b) {
        try {
            items.remove(entry);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.s(" + ')');
        }
    }

    void add(ActionController entry, int i) {
        this.addWithFlag(entry, i);
    }

    void remove(ActionController entry, byte b) {
        this.removeWithFlag(entry, b);
    }

    List getItems(int i) {
        try {
            return items;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.h(" + ')');
        }
    }

    boolean containsWithFlag(ActionController entry, byte b) {
        try {
            return items.contains(entry);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.k(" + ')');
        }
    }

    ObjectList(EffectManager effectManager) {
        try {
            owner = effectManager;
            items = new ArrayList<ActionController>();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.<init>(" + ')');
        }
    }

    void addItem(ActionController entry) {
        items.add(entry);
    }

    void removeItem(ActionController entry) {
        items.remove(entry);
    }

    /** containsWithFlag under the name EffectManager uses. */
    boolean contains(ActionController entry, int dummy) {
        return items.contains(entry);
    }

    boolean containsItem(ActionController entry) {
        return items.contains(entry);
    }

    List itemsView() {
        return items;
    }

    List itemsCopy() {
        return items;
    }

    void removeItemAlt(ActionController entry) {
        items.remove(entry);
    }

    /**
     * Ignores i and returns ItemListManager's selected item.
     */
    public static ConfigEntry3 resolveInfo(int i) {
        try {
            return ItemListManager.getSelectedItem();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ej.m(" + ')');
        }
    }

    /**
     * Archive that ArchiveLoader's load methods read scene files from and its disconnect methods
     * release.
     */
    public static ResourceCache2 resources;



}
