/*
 * Steers a point toward a target each time step, braking or accelerating its velocity axis by
 * axis; the file also holds small operations that read and write a ScriptStack. moveWithCollision
 * changes position and velocity in place. It computes the offset to the target and adjusts a
 * working velocity per axis, then blends that into velocity. Finally it either snaps to the target
 * or moves by velocity times the step. Three temporary Bounds are released at the end.
 */
package unnamed;

import java.applet.Applet;

public class MovementUtils {
	public static Applet mainApplet;

	/**
	 * Moves the position toward the target, accelerating or braking the velocity
	 * per axis. Snaps to the target when close enough, or when the step is invalid
	 * or the target is too far away.
	 */
	public static void moveWithCollision(float timeStep, Bounds position, Bounds target,
                                         Bounds velocity, Bounds repulsion, Bounds acceleration, float repulsionFalloff,
                                         float maxRepulsionSpeed, float maxDistance, float snapThreshold) {
		if (target.matches(position)) {
			return;
		}

		Bounds direction = Bounds.subtract(target, position);
		float distance = direction.length();
		// With a positive falloff, repulsion is rescaled by maxRepulsionSpeed times distance over
		// falloff, so it grows linearly with distance; for example speed 2, falloff 10 and
		// distance 5 give a factor of 1. A falloff of zero or less leaves repulsion as passed.
		if (repulsionFalloff > 0) {
			repulsion = Bounds.copy(repulsion);
			repulsion.scale(maxRepulsionSpeed * (distance / repulsionFalloff));
		}


		// An infinite repulsion, a NaN position or a target beyond maxDistance cannot be stepped
		// toward, so the point jumps to the target and its velocity is cleared.
		if (repulsion.x == Float.POSITIVE_INFINITY || Float.isNaN(position.x) ||
				distance > maxDistance) {
			position.set(target);
			velocity.zero();
		} else {
			// previousMovement is half of the normalized velocity plus that same vector scaled per
			// axis by repulsion; on each axis it is compared with the unit direction to choose
			// between braking and accelerating.
			Bounds previousVelocity = Bounds.copy(velocity);
			previousVelocity.normalize();
			Bounds previousMovement = Bounds.add(previousVelocity, Bounds.multiply(previousVelocity, repulsion));
			previousMovement.scale(0.5f);
			Bounds newVelocity = Bounds.copy(velocity);
			Bounds normalizedDirection = Bounds.copy(direction);
			normalizedDirection.normalize();

			// Braking moves the component toward zero by repulsion times timeStep and never past
			// zero: -3 with repulsion 4 and step 0.5 becomes -1, while -0.5 would become 1.5 and
			// is clamped to 0. Otherwise, if the normalized previous component is below the
			// acceleration component, the velocity gains repulsion times timeStep toward the
			// target and is clamped to plus or minus that acceleration component, which acts as a
			// per-axis speed cap. The y and z axes repeat this rule.
			if (previousMovement.x > normalizedDirection.x) {
				if (direction.x < 0) {
					newVelocity.x += repulsion.x * timeStep;
					if (newVelocity.x > 0) {
						newVelocity.x = 0;
					}
				} else {
					newVelocity.x -= repulsion.x * timeStep;
					if (newVelocity.x < 0) {
						newVelocity.x = 0;
					}
				}
			} else if (previousVelocity.x < acceleration.x) {
				if (direction.x < 0) {
					newVelocity.x -= timeStep * repulsion.x;
					if (newVelocity.x < -acceleration.x) {
						newVelocity.x = -acceleration.x;
					}
				} else {
					newVelocity.x += repulsion.x * timeStep;
					if (newVelocity.x > acceleration.x) {
						newVelocity.x = acceleration.x;
					}
				}
			}

			if (previousMovement.y > normalizedDirection.y) {
				if (direction.y < 0) {
					newVelocity.y += timeStep * repulsion.y;
					if (newVelocity.y > 0) {
						newVelocity.y = 0;
					}
				} else {
					newVelocity.y -= timeStep * repulsion.y;
					if (newVelocity.y < 0) {
						newVelocity.y = 0;
					}
				}
			} else if (previousVelocity.y < acceleration.y) {
				if (direction.y < 0) {
					newVelocity.y -= timeStep * repulsion.y;
					if (newVelocity.y < -acceleration.y) {
						newVelocity.y = -acceleration.y;
					}
				} else {
					newVelocity.y += repulsion.y * timeStep;
					if (newVelocity.y > acceleration.y) {
						newVelocity.y = acceleration.y;
					}
				}
			}

			if (previousMovement.z > normalizedDirection.z) {
				if (direction.z < 0) {
					newVelocity.z += repulsion.z * timeStep;
					if (newVelocity.z > 0) {
						newVelocity.z = 0;
					}
				} else {
					newVelocity.z -= timeStep * repulsion.z;
					if (newVelocity.z < 0) {
						newVelocity.z = 0;
					}
				}
			} else if (previousVelocity.z < acceleration.z) {
				if (direction.z < 0) {
					newVelocity.z -= timeStep * repulsion.z;
					if (newVelocity.z < -acceleration.z) {
						newVelocity.z = -acceleration.z;
					}
				} else {
					newVelocity.z += repulsion.z * timeStep;
					if (newVelocity.z > acceleration.z) {
						newVelocity.z = acceleration.z;
					}
				}
			}

			// The snap test uses the blended velocity, so the point settles only when both the
			// remaining distance and the speed are below snapThreshold.
			velocity.blend(newVelocity, 0.8f);
			if (distance < snapThreshold && velocity.length() < snapThreshold) {
				position.set(target);
				velocity.zero();
			} else {
				position.add(Bounds.scaled(velocity, timeStep));
			}

			previousVelocity.release();
			newVelocity.release();
			normalizedDirection.release();
		}
	}

	/**
	 * Always throws an Error; the catch handles only RuntimeException, so the Error reaches the
	 * caller and construction never completes.
	 */
	MovementUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.<init>(" + ')');
		}
	}

	static final void opSetFlag(Component component, ComponentSpec spec, ScriptStack stack, byte arg3) {
		try {
			// Only the exact value 1 counts as true; updateComponent is called only when the flag
			// actually changes.
			boolean flag = 1 == stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			if (flag != component.clipFlag) {
				component.clipFlag = flag;
				NetworkWriter.updateComponent(component, -2132579047);
			}

			if (-1 == 413723477 * component.shapeKey && !spec.copied) {
				IndexedCache.sendMessage(component.componentId * 987248831, (byte)-1);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.bw(" + ')');
		}
	}

	static final void opRunWidgetScript(ScriptStack stack, byte arg1) {
		try {
			// flagBool decides which stack frame's component and spec the script runs against.
			StackFrame frame = stack.flagBool?stack.secondaryData:stack.primaryData;
			LocationOffset.runScript(frame.component, frame.spec, stack, -42487353);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.oj(" + ')');
		}
	}

	static final void opGetPrefix(ScriptStack stack, byte arg1) {
		try {
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// An empty string is pushed when the group slot is null or its first item has no
			// label. A label without a colon makes indexOf return -1, so substring throws and the
			// exception is rewrapped below.
			if (null == Component.groupCache[index]) {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
			} else {
				String label = Component.groupCache[index].items[0].label;
				if (null == label) {
					stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
				} else {
					// text before the first ':'
					stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = label.substring(0, label.indexOf(58));
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.ari(" + ')');
		}
	}

	static final boolean isSeparatorChar(char c, int arg1) {
		try {
			// True for the no-break space (160), space, underscore and hyphen.
			return c == 160 || c == 32 || c == 95 || 45 == c;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.h(" + ')');
		}
	}

	static void drawTextArea(Matrix mat, boolean arg1, float x1, float y1, float x2, float y2, int arg6, int arg7, int arg8) {
		try {
			// The current view width and height from client.options are passed along with the area
			// corners.
			int viewHeight = client.options.getViewHeight(1839620838);
			mat.drawArea(x1, y1, x2, y2, client.options.getViewWidth(991417046), viewHeight, arg6, arg7);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.ft(" + ')');
		}
	}

	public static void setKeepExpired(boolean flag, int arg1) {
		try {
			FlagSet.keepTimers = flag;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sc.et(").append(')').toString());
		}
	}

	static final void opPushMembership(ScriptStack stack, int arg1) {
		try {
			// Pushes 1 when the interface manager's membership is active, else 0.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.membership.isActive(938418652) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sc.atq(" + ')');
		}
	}
}
