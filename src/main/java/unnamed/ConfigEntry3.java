/*
 * Holds one configuration entry whose name and size come either from its own override fields or
 * from the EntryHeader that its inherited slot selects in SceneDatabase.entries. Every name and
 * size getter makes the same choice: a non-zero decoded flags2 selects the override, otherwise the
 * definition is looked up again on each call.
 */
package unnamed;

public class ConfigEntry3 extends ViewBounds {

    /**
     * Name that every name getter returns instead of the definition's name whenever flags2 decodes
     * to non-zero.
     */
    String cachedName;
    public String label;
    public String summary;
    public int sequence;
    // When non-zero, this value and cachedName override the definition's size and name.
    int flags2;
    public int index;
    /**
     * The value shown in the list's first column and sorted on by type 1; -1 when the entry has
     * none. Stored multiplied by -1625250793 and read back with -721759321.
     */
    public int rank;


    /**
     * A runtime failure during the lookup, such as a slot outside the entries table, is rethrown
     * through ClientError.wrap with a location tag.
     */
    public String getName(int dummy) {
        try {
            // flags2 is decoded by multiplying it by 822222223, and any non-zero result selects
            // cachedName.
            if(0 != this.flags2 * 822222223) {
                return this.cachedName;
            } else {
                EntryHeader definition = this.lookupDefinition(1513772905);
                return definition.name;
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aip.w()");
        }
    }

    /**
     * Decodes slot by multiplying it by 109475255 and indexes the shared entries table with the
     * result, so the decoded slot must be a valid index.
     */
    EntryHeader lookupDefinition(int dummy) {
        try {
            return SceneDatabase.entries[this.slot * 109475255];
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aip.n()");
        }
    }


    public int getSize() {
        // The override wins when it is non-zero; otherwise the definition's size is decoded by
        // multiplying it by 105911585.
        return 822222223 * this.flags2 != 0?this.flags2 * 822222223:this.lookupDefinition(1513772905).size * 105911585;
    }

    public int getCapacity() {
        return 822222223 * this.flags2 != 0?this.flags2 * 822222223:this.lookupDefinition(1513772905).size * 105911585;
    }


    public int getExtent(int dummy) {
        try {
            return this.flags2 * 822222223 != 0?822222223 * this.flags2:this.lookupDefinition(1513772905).size * 105911585;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aip.m()");
        }
    }

    /**
     * Performs the same lookup as lookupDefinition, without the error wrapping.
     */
    EntryHeader getDefinition() {
        return SceneDatabase.entries[this.slot * 109475255];
    }

    ConfigEntry3() {
        try {
            // Starts sequence at a fixed encoded constant.
            this.sequence = 1356111377;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aip.<init>()");
        }
    }

    public String getLabel() {
        if(0 != this.flags2 * 822222223) {
            return this.cachedName;
        } else {
            EntryHeader definition = this.lookupDefinition(1513772905);
            return definition.name;
        }
    }

    public String getTitle() {
        if(0 != this.flags2 * 822222223) {
            return this.cachedName;
        } else {
            EntryHeader definition = this.lookupDefinition(1513772905);
            return definition.name;
        }
    }

    public String getDescription() {
        if(0 != this.flags2 * 822222223) {
            return this.cachedName;
        } else {
            EntryHeader definition = this.lookupDefinition(1513772905);
            return definition.name;
        }
    }
}
