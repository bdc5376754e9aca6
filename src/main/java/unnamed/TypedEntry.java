/*
 * Abstract base for a typed field description. It copies kind, label, note, level and category
 * from a DataBlock at construction and exposes them through several getters that return the same
 * fields. The text forms, toString and the describe methods, join the kind's string and the label
 * with a space. They append " : " and the note when the note is neither null nor empty. The level
 * accessors work only for the INT kind; any other kind throws EntryKindException with the entry
 * and its kind in lower case. Subclasses supply counts, slots and flag tests.
 */
package unnamed;

abstract public class TypedEntry extends EntryNode {	
	
	FieldType	kind;
	String		label;
	String		note;
	int			level;
	FieldType	category;

   public abstract int getCount(int dummy);

   public abstract boolean isFlagged(int dummy);

   public abstract boolean isMatch(int dummy);

   public abstract boolean isReady(int dummy);

   public abstract boolean isSet(int dummy);

   public abstract int getSlot(int dummy);
   
   public FieldType kindFor(short dummy) {
       try {
           return this.kind;
       } catch (RuntimeException ex) {
           throw ExceptionWrapper.wrapException(ex, "amn.h(" + ')');
       }
   }

   String labelFor(int dummy) {
       try {
           return this.label;
       } catch (RuntimeException ex) {
           throw ExceptionWrapper.wrapException(ex, "amn.s(" + ')');
       }
   }

   public FieldType categoryFor(byte dummy) {
       try {
           return this.category;
       } catch (RuntimeException ex) {
           throw ExceptionWrapper.wrapException(ex, "amn.k(" + ')');
       }
   }

	public FieldType getKind() {
		return this.kind;
	}

	String getLabel() {
		return this.label;
	}

	public FieldType categoryValue() {
		return this.category;
	}

	public String describe() {
		// A null kind makes kind.toString() throw NullPointerException.
		String text  = this.kind.toString() + ' ' + this.label;
		// With kind text K and label "hp", a null or empty note gives "K hp", and note "max" gives
		// "K hp : max".
		if (null != note && !"".equals(note)) {
			text += " : " + note;
		}
		return text;
	}

	public FieldType kindAlt() {
		return this.kind;
	}

	String labelAlt() {
		return this.label;
	}

	public FieldType categoryAlt() {
		return this.category;
	}

	@Override
	public String toString() {
	    try {
	        String text = this.kind.toString() + ' ' + this.label;
	        if (null != this.note && !"".equals(this.note)) {
	            text += " : " + this.note;
	        }
	        return text;
	    } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amn.toString(" + ')');
        }
	}
	
	public int levelAt(int dummy) {
	    try {
        // The kind is checked before the level is used, so a non-INT entry never returns a level.
        if (this.kind != FieldType.INT) {
            throw new EntryKindException(this, this.kind.toString().toLowerCase());
        } else {
            return this.level * 789644923;
        }		
	    } catch (RuntimeException ex) {
	            throw ExceptionWrapper.wrapException(ex, "amn.d(" + ')');
	     }
	}

	public int getLevel() {
		if (this.kind != FieldType.INT) {
			throw new EntryKindException(this, this.kind.toString().toLowerCase());
		} else {
			return this.level * 789644923;
		}
	}

	public int levelOrThrow() {
		if (this.kind != FieldType.INT) {
			throw new EntryKindException(this, this.kind.toString().toLowerCase());
		} else {
			return this.level * 789644923;
		}
	}

	public int levelChecked() {
		if (this.kind != FieldType.INT) {
			throw new EntryKindException(this, this.kind.toString().toLowerCase());
		} else {
			return this.level * 789644923;
		}
	}

	public String describeAlt() {
		String text  = this.kind.toString() + ' ' + this.label;
		if (null != note && !"".equals(note)) {
			text += " : " + note;
		}
		return text;
	}

	public String describeAlt2() {
		String text  = this.kind.toString() + ' ' + this.label;
		if (null != note && !"".equals(note)) {
			text += " : " + note;
		}
		return text;
	}

	TypedEntry(DataBlock block) {
	    try {
	        this.kind     = block.type;
	        this.label    = block.name;
	        this.note     = block.label;
	        // extraFlags is multiplied once here and again by a different constant in the level
	        // accessors when it is returned.
	        this.level    = (block.extraFlags) * 472919527;
	        this.category = block.subtype;
	    } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amn.<init>(" + ')');
        }
	}
}
