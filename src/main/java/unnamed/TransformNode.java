/*
 * Scene-graph node in a tree linked by parent, firstChild and nextSibling. Each node owns a local
 * Placement and caches a world Placement, a temp Placement and an animation Matrix, each behind
 * its own dirty flag. Setters change localMatrix, mark this node dirty and call notifyDirty on the
 * first child, which dirties that child, its subtree and all its later siblings, so every
 * descendant recomputes on its next read. Getters rebuild a cache only while its flag is set: the
 * world matrix is the local one combined with the parent's world matrix, recursing up the chain.
 * The detach variants unlink the node and move its children into the parent's child list.
 */
package unnamed;

public class TransformNode {

	/**
	 * Set with the other flags; this class never clears or reads it.
	 */
	protected boolean allDirty;
	/**
	 * getLocalMatrix returns this same object, so changes made through it do not mark anything
	 * dirty.
	 */
	Placement localMatrix = new Placement();
	TransformNode nextSibling;
	/**
	 * Valid only while worldDirty is false; rebuilt from localMatrix and the parent's world
	 * matrix.
	 */
	Placement worldMatrix;
	/**
	 * Rebuilt from the world matrix followed by resetAll whenever tempDirty is set.
	 */
	Placement tempMatrix;
	Matrix animation;
	TransformNode parent;
	TransformNode firstChild;
	boolean worldDirty;
	boolean tempDirty;
	boolean animDirty;

	/**
	 * Only this node's subtree is dirtied; siblings are left alone because their transforms do not
	 * depend on this node.
	 */
	public final void applyBounds(Bounds bounds) {
		this.localMatrix.stats.set(bounds);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * With a parent, a copy of the placement is combined with the parent's getTempMatrix result
	 * before being stored, so the caller's object is left untouched; a root stores the placement
	 * as given.
	 */
	final void setLocalLinked(Placement placement) {
		if(this.parent != null) {
			Placement relative = new Placement(placement);
			relative.copyPositionFrom(this.parent.getTempMatrix());
			this.applyLocal(relative);
		} else {
			this.applyLocal(placement);
		}

	}

	TransformNode() {
		try {
			this.worldMatrix = new Placement();
			// Every cache starts dirty, so the first read of each one computes it.
			this.worldDirty = true;
			this.tempMatrix = new Placement();
			this.tempDirty = true;
			new Matrix();
			new Matrix();
			this.animation = new Matrix();
			this.animDirty = true;
			this.allDirty = true;
			this.parent = null;
			this.firstChild = null;
			this.nextSibling = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vy.<init>(" + ')');
		}
	}

	/**
	 * Same behaviour as getTempMatrix.
	 */
	final Placement fetchTempMatrix() {
		if(this.tempDirty) {
			this.tempDirty = false;
			this.tempMatrix.assign(this.getWorldMatrix());
			this.tempMatrix.resetAll();
		}

		return this.worldMatrix;
	}

	/**
	 * Same as applyBounds.
	 */
	public final void applyBoundsShifted(Bounds bounds) {
		this.localMatrix.stats.set(bounds);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as getWorldMatrix.
	 */
	public final Placement cacheWorldMatrix() {
		if(this.worldDirty) {
			this.worldDirty = false;
			this.worldMatrix.assign(this.localMatrix);
			if(this.parent != null) {
				this.worldMatrix.copyPositionFrom(this.parent.getWorldMatrix());
			}
		}

		return this.worldMatrix;
	}

	/**
	 * Stores the placement as given, with no parent combination, then dirties the subtree.
	 */
	final void setLocalOnly(Placement placement) {
		this.localMatrix.assign(placement);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	final Placement readTempMatrix() {
		if(this.tempDirty) {
			this.tempDirty = false;
			this.tempMatrix.assign(this.getWorldMatrix());
			this.tempMatrix.resetAll();
		}

		return this.worldMatrix;
	}

	/**
	 * Same as setLocalLinked.
	 */
	final void setLocalRelative(Placement placement) {
		if(this.parent != null) {
			Placement relative = new Placement(placement);
			relative.copyPositionFrom(this.parent.getTempMatrix());
			this.applyLocal(relative);
		} else {
			this.applyLocal(placement);
		}

	}

	/**
	 * Same as getWorldMatrix.
	 */
	public final Placement lookupWorldMatrix() {
		if(this.worldDirty) {
			this.worldDirty = false;
			this.worldMatrix.assign(this.localMatrix);
			if(this.parent != null) {
				this.worldMatrix.copyPositionFrom(this.parent.getWorldMatrix());
			}
		}

		return this.worldMatrix;
	}

	public final void setTint(Matrix4 matrix) {
		// Multiplies into the existing local values, so repeated calls accumulate rather than
		// replace.
		this.localMatrix.values.multiply(matrix);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	// refreshes tempMatrix from the world matrix, but hands back the world matrix itself
	final Placement getTempMatrix() {
		if(this.tempDirty) {
			this.tempDirty = false;
			this.tempMatrix.assign(this.getWorldMatrix());
			this.tempMatrix.resetAll();
		}

		return this.worldMatrix;
	}

	/**
	 * Recurses through both child and sibling links, so stack depth grows with the length of
	 * sibling chains as well as tree depth.
	 */
	final void notifyDirty() {
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

		if(this.nextSibling != null) {
			this.nextSibling.notifyDirty();
		}

	}

	/**
	 * Same as notifyDirty.
	 */
	final void propagateDirty() {
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

		if(this.nextSibling != null) {
			this.nextSibling.notifyDirty();
		}

	}

	public final void translateBy(float x, float y, float z) {
		// Passes x, y and z to stats.scale, exactly as scaleTo and scaleBy do.
		this.localMatrix.stats.scale(x, y, z);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as getWorldMatrix.
	 */
	public final Placement fetchWorldMatrix() {
		if(this.worldDirty) {
			this.worldDirty = false;
			this.worldMatrix.assign(this.localMatrix);
			if(this.parent != null) {
				this.worldMatrix.copyPositionFrom(this.parent.getWorldMatrix());
			}
		}

		return this.worldMatrix;
	}

	final Matrix readAnimation() {
		if(this.animDirty) {
			this.animDirty = false;
			// Derived from the world matrix, so a parent change reaches it through the flags set
			// by notifyDirty.
			this.animation.setFrom(this.getWorldMatrix());
		}

		return this.animation;
	}

	/**
	 * Same multiply as setTint.
	 */
	public final void setAlpha(Matrix4 matrix) {
		this.localMatrix.values.multiply(matrix);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Dirties only this node; callers must dirty the subtree themselves.
	 */
	final void clearAndMarkDirty() {
		this.worldDirty = true;
		this.tempDirty = true;
		this.animDirty = true;
		this.allDirty = true;
	}

	/**
	 * Same multiply as setTint.
	 */
	public final void setRotation(Matrix4 matrix) {
		this.localMatrix.values.multiply(matrix);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as getAnimation.
	 */
	final Matrix lookupAnimation() {
		if(this.animDirty) {
			this.animDirty = false;
			this.animation.setFrom(this.getWorldMatrix());
		}

		return this.animation;
	}

	/**
	 * Shared by the parent-relative setters once the relative placement is built.
	 */
	final void applyLocal(Placement placement) {
		this.localMatrix.assign(placement);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as notifyDirty.
	 */
	final void notifyDirtyChain() {
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

		if(this.nextSibling != null) {
			this.nextSibling.notifyDirty();
		}

	}

	/**
	 * Same as translateBy.
	 */
	public final void scaleTo(float x, float y, float z) {
		this.localMatrix.stats.scale(x, y, z);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same multiply as setTint.
	 */
	public final void setOffset(Matrix4 matrix) {
		this.localMatrix.values.multiply(matrix);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as getAnimation.
	 */
	final Matrix fetchAnimation() {
		if(this.animDirty) {
			this.animDirty = false;
			this.animation.setFrom(this.getWorldMatrix());
		}

		return this.animation;
	}

	/**
	 * If the node has children, parent must be non-null, since they are moved into parent's list.
	 */
	public final void detachFromParent() {
		if(this.parent != null) {
			if(this.parent.firstChild == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				TransformNode sibling;
				// Walks to this node's predecessor; it relies on this node being in the parent's
				// list.
				for(sibling = this.parent.firstChild; sibling.nextSibling != this; sibling = sibling.nextSibling) {
					;
				}

				sibling.nextSibling = this.nextSibling;
			}
		}

		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();

			// children take over this node's transform and move to its parent
			TransformNode child;
			// Stops at the last child so that child can be linked to the parent's old first child
			// below.
			for(child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				// Each child's local matrix takes on this node's position, so its world placement
				// stays with the parent.
				child.localMatrix.copyPositionFrom(this.localMatrix);
				child.parent = this.parent;
			}

			child.localMatrix.copyPositionFrom(this.localMatrix);
			child.parent = this.parent;
			child.nextSibling = this.parent.firstChild;
			// Children go in as a block at the front: parent P with children A, N, B, where N has
			// children C, D, ends with C, D, A, B.
			this.parent.firstChild = this.firstChild;
		}

		// Clearing all links leaves this node standalone with no children.
		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}

	public final Placement getLocalMatrix() {
		return this.localMatrix;
	}

	/**
	 * Recursion up the parent chain rebuilds only the ancestors whose own flag is set.
	 */
	public final Placement getWorldMatrix() {
		if(this.worldDirty) {
			this.worldDirty = false;
			this.worldMatrix.assign(this.localMatrix);
			if(this.parent != null) {
				this.worldMatrix.copyPositionFrom(this.parent.getWorldMatrix());
			}
		}

		return this.worldMatrix;
	}

	/**
	 * Cached until animDirty is set again by a local change on this node or an ancestor.
	 */
	final Matrix getAnimation() {
		if(this.animDirty) {
			this.animDirty = false;
			this.animation.setFrom(this.getWorldMatrix());
		}

		return this.animation;
	}

	/**
	 * Same as detachFromParent.
	 */
	public final void unlink() {
		if(this.parent != null) {
			if(this.parent.firstChild == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				TransformNode sibling;
				for(sibling = this.parent.firstChild; sibling.nextSibling != this; sibling = sibling.nextSibling) {
					;
				}

				sibling.nextSibling = this.nextSibling;
			}
		}

		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();

			TransformNode child;
			for(child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				child.localMatrix.copyPositionFrom(this.localMatrix);
				child.parent = this.parent;
			}

			child.localMatrix.copyPositionFrom(this.localMatrix);
			child.parent = this.parent;
			child.nextSibling = this.parent.firstChild;
			this.parent.firstChild = this.firstChild;
		}

		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}

	/**
	 * Same as setLocalLinked.
	 */
	final void setLocalWithParent(Placement placement) {
		if(this.parent != null) {
			Placement relative = new Placement(placement);
			relative.copyPositionFrom(this.parent.getTempMatrix());
			this.applyLocal(relative);
		} else {
			this.applyLocal(placement);
		}

	}

	/**
	 * Same as setLocalOnly.
	 */
	final void setLocalPlain(Placement placement) {
		this.localMatrix.assign(placement);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as notifyDirty.
	 */
	final void notifyDirtyAll() {
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

		if(this.nextSibling != null) {
			this.nextSibling.notifyDirty();
		}

	}

	/**
	 * Same as setLocalLinked.
	 */
	final void setLocalInParentSpace(Placement placement) {
		if(this.parent != null) {
			Placement relative = new Placement(placement);
			relative.copyPositionFrom(this.parent.getTempMatrix());
			this.applyLocal(relative);
		} else {
			this.applyLocal(placement);
		}

	}

	/**
	 * Same as clearAndMarkDirty, with no propagation.
	 */
	final void markAllDirty() {
		this.worldDirty = true;
		this.tempDirty = true;
		this.animDirty = true;
		this.allDirty = true;
	}

	/**
	 * Same as translateBy.
	 */
	public final void scaleBy(float x, float y, float z) {
		this.localMatrix.stats.scale(x, y, z);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same multiply as setTint.
	 */
	public final void setOpacity(Matrix4 matrix) {
		this.localMatrix.values.multiply(matrix);
		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();
		}

	}

	/**
	 * Same as detachFromParent.
	 */
	public final void detach() {
		if(this.parent != null) {
			if(this.parent.firstChild == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				TransformNode sibling;
				for(sibling = this.parent.firstChild; sibling.nextSibling != this; sibling = sibling.nextSibling) {
					;
				}

				sibling.nextSibling = this.nextSibling;
			}
		}

		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();

			TransformNode child;
			for(child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				child.localMatrix.copyPositionFrom(this.localMatrix);
				child.parent = this.parent;
			}

			child.localMatrix.copyPositionFrom(this.localMatrix);
			child.parent = this.parent;
			child.nextSibling = this.parent.firstChild;
			this.parent.firstChild = this.firstChild;
		}

		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}

	/**
	 * Same as detachFromParent.
	 */
	public final void removeNode() {
		if(this.parent != null) {
			if(this.parent.firstChild == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				TransformNode sibling;
				for(sibling = this.parent.firstChild; sibling.nextSibling != this; sibling = sibling.nextSibling) {
					;
				}

				sibling.nextSibling = this.nextSibling;
			}
		}

		this.clearAndMarkDirty();
		if(this.firstChild != null) {
			this.firstChild.notifyDirty();

			TransformNode child;
			for(child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				child.localMatrix.copyPositionFrom(this.localMatrix);
				child.parent = this.parent;
			}

			child.localMatrix.copyPositionFrom(this.localMatrix);
			child.parent = this.parent;
			child.nextSibling = this.parent.firstChild;
			this.parent.firstChild = this.firstChild;
		}

		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}
}
