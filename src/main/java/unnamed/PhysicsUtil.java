/*
 * Moves a position toward a target along three local axes with per-axis braking; steerAndSlide and
 * steerVehicle run the same steps. Each call turns target minus position into the frame given by
 * rotation, decides per axis whether to brake or accelerate, turns the result back into world
 * space, blends it into velocity and advances position by velocity times delta. Input that fails
 * the range and finiteness checks instead snaps position onto target and zeroes velocity. The
 * class also holds a linked-list splice and script-stack handlers.
 */
package unnamed;

public class PhysicsUtil {
   static int tickCounter;

   PhysicsUtil() throws Throwable {
      try {
         // Construction always ends in an Error, which the RuntimeException handler does not
         // catch, so no PhysicsUtil instance can be made.
         throw new Error();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sh.<init>(" + ')');
      }
   }

   public static void steerAndSlide(float delta, Bounds position, Matrix4 rotation, Bounds target, Bounds velocity, Bounds acceleration, Bounds maxSpeed, float slowdownRange, float rangeScale, float maxDistance, float minDistance) {
      // Returns with nothing changed when target already matches position; otherwise position and
      // velocity are updated through the passed objects, and rotation has invert called on it
      // below.
      if(target.matches(position)) {
         ;
      } else {
         Bounds origin = Bounds.of(0.0F, 0.0F, 0.0F);
         Bounds offset = Bounds.copy(Bounds.subtract(target, position));
         offset.transform(rotation);
         Bounds localOffset = Bounds.subtract(offset, origin);
         float distance = localOffset.length();
         // With a positive slowdownRange the acceleration scales with distance, e.g. distance 5,
         // slowdownRange 10 and rangeScale 2 give a factor of 5 / 10 * 2 = 1; the scale is applied
         // to a Bounds.copy result rather than to the passed acceleration.
         if(slowdownRange > 0.0F) {
            acceleration = Bounds.copy(acceleration);
            acceleration.scale((distance / slowdownRange) * rangeScale);
         }

         // steer only with finite input and the target between minDistance and maxDistance
         if(Float.POSITIVE_INFINITY != acceleration.x && !Float.isNaN(position.x) && !(distance > maxDistance) && !(distance < minDistance)) {
            // invert is called on the caller's matrix itself; the unit axes are then passed
            // through it, and dot products with them give the velocity in the local frame.
            rotation.invert();
            Bounds axisX = Bounds.of(1.0F, 0.0F, 0.0F);
            Bounds axisY = Bounds.of(0.0F, 1.0F, 0.0F);
            Bounds axisZ = Bounds.of(0.0F, 0.0F, 1.0F);
            axisX.transform(rotation);
            axisY.transform(rotation);
            axisZ.transform(rotation);
            Bounds localVelocity = Bounds.of(Bounds.dot(axisX, velocity), Bounds.dot(axisY, velocity), Bounds.dot(axisZ, velocity));
            Bounds speed = Bounds.copy(localVelocity);
            speed.abs();
            // Per-axis stopping distance speed² / (2 · acceleration), e.g. speed 4 with
            // acceleration 2 gives 16 / 4 = 4 units.
            Bounds brakingDistance = Bounds.divide(Bounds.multiply(speed, speed), Bounds.scaled(acceleration, 2.0F));
            Bounds distanceLeft = Bounds.copy(localOffset);
            distanceLeft.abs();
            Bounds newVelocity = Bounds.copy(localVelocity);
            // per axis: brake when the stopping distance exceeds what is left, else accelerate up to maxSpeed
            if(brakingDistance.x > distanceLeft.x) {
               // Braking shrinks the velocity's magnitude by acceleration times delta and clamps
               // at 0 rather than reversing; the offset's sign decides whether to add or subtract.
               // E.g. remaining 3 against stopping distance 4 brakes, and velocity 1 with
               // acceleration 2 and delta 0.5 becomes 1 - 1 = 0.
               if(localOffset.x < 0.0F) {
                  newVelocity.x += delta * acceleration.x;
                  if(newVelocity.x > 0.0F) {
                     newVelocity.x = 0.0F;
                  }
               } else {
                  newVelocity.x -= acceleration.x * delta;
                  if(newVelocity.x < 0.0F) {
                     newVelocity.x = 0.0F;
                  }
               }
            } else if(speed.x < maxSpeed.x) {
               // Accelerating pushes toward the offset's sign and clamps to ±maxSpeed, e.g.
               // velocity 1.5, acceleration 2, delta 0.5 and maxSpeed 2 give 2.5, clamped to 2; an
               // axis already at or above maxSpeed keeps its velocity.
               if(localOffset.x < 0.0F) {
                  newVelocity.x -= acceleration.x * delta;
                  if(newVelocity.x < -maxSpeed.x) {
                     newVelocity.x = -maxSpeed.x;
                  }
               } else {
                  newVelocity.x += acceleration.x * delta;
                  if(newVelocity.x > maxSpeed.x) {
                     newVelocity.x = maxSpeed.x;
                  }
               }
            }

            // The y and z axes repeat the x rule independently, each against its own maxSpeed and
            // acceleration component.
            if(brakingDistance.y > distanceLeft.y) {
               if(localOffset.y < 0.0F) {
                  newVelocity.y += acceleration.y * delta;
                  if(newVelocity.y > 0.0F) {
                     newVelocity.y = 0.0F;
                  }
               } else {
                  newVelocity.y -= acceleration.y * delta;
                  if(newVelocity.y < 0.0F) {
                     newVelocity.y = 0.0F;
                  }
               }
            } else if(speed.y < maxSpeed.y) {
               if(localOffset.y < 0.0F) {
                  newVelocity.y -= acceleration.y * delta;
                  if(newVelocity.y < -maxSpeed.y) {
                     newVelocity.y = -maxSpeed.y;
                  }
               } else {
                  newVelocity.y += acceleration.y * delta;
                  if(newVelocity.y > maxSpeed.y) {
                     newVelocity.y = maxSpeed.y;
                  }
               }
            }

            if(brakingDistance.z > distanceLeft.z) {
               if(localOffset.z < 0.0F) {
                  newVelocity.z += delta * acceleration.z;
                  if(newVelocity.z > 0.0F) {
                     newVelocity.z = 0.0F;
                  }
               } else {
                  newVelocity.z -= delta * acceleration.z;
                  if(newVelocity.z < 0.0F) {
                     newVelocity.z = 0.0F;
                  }
               }
            } else if(speed.z < maxSpeed.z) {
               if(localOffset.z < 0.0F) {
                  newVelocity.z -= acceleration.z * delta;
                  if(newVelocity.z < -maxSpeed.z) {
                     newVelocity.z = -maxSpeed.z;
                  }
               } else {
                  newVelocity.z += delta * acceleration.z;
                  if(newVelocity.z > maxSpeed.z) {
                     newVelocity.z = maxSpeed.z;
                  }
               }
            }

            // Rebuilds world velocity as the sum of each transformed axis scaled by its new local
            // component, then hands it to blend with 0.8 before moving position by velocity times
            // delta.
            Bounds worldVelocity = Bounds.scaled(axisX, newVelocity.x);
            worldVelocity.addScaled(axisY, newVelocity.y);
            worldVelocity.addScaled(axisZ, newVelocity.z);
            velocity.blend(worldVelocity, 0.8F);
            position.add(Bounds.scaled(velocity, delta));
            speed.release();
            newVelocity.release();
            distanceLeft.release();
         } else {
            // position takes target's value and velocity is zeroed, ending the motion in one step.
            position.set(target);
            velocity.zero();
         }
      }
   }

   /**
    * Identical in every step to steerAndSlide: same snap conditions, same per-axis
    * brake-or-accelerate rule and same 0.8 blend.
    */
   public static void steerVehicle(float delta, Bounds position, Matrix4 rotation, Bounds target, Bounds velocity, Bounds acceleration, Bounds maxSpeed, float slowdownRange, float rangeScale, float maxDistance, float minDistance) {
      if(target.matches(position)) {
         ;
      } else {
         Bounds origin = Bounds.of(0.0F, 0.0F, 0.0F);
         Bounds offset = Bounds.copy(Bounds.subtract(target, position));
         offset.transform(rotation);
         Bounds localOffset = Bounds.subtract(offset, origin);
         float distance = localOffset.length();
         // As in steerAndSlide the distance-based scale goes to a copy, e.g. distance 20 with
         // slowdownRange 10 and rangeScale 0.5 gives a factor of 1.
         if(slowdownRange > 0.0F) {
            acceleration = Bounds.copy(acceleration);
            acceleration.scale((distance / slowdownRange) * rangeScale);
         }

         if(Float.POSITIVE_INFINITY != acceleration.x && !Float.isNaN(position.x) && !(distance > maxDistance) && !(distance < minDistance)) {
            rotation.invert();
            Bounds axisX = Bounds.of(1.0F, 0.0F, 0.0F);
            Bounds axisY = Bounds.of(0.0F, 1.0F, 0.0F);
            Bounds axisZ = Bounds.of(0.0F, 0.0F, 1.0F);
            axisX.transform(rotation);
            axisY.transform(rotation);
            axisZ.transform(rotation);
            Bounds localVelocity = Bounds.of(Bounds.dot(axisX, velocity), Bounds.dot(axisY, velocity), Bounds.dot(axisZ, velocity));
            Bounds speed = Bounds.copy(localVelocity);
            speed.abs();
            // E.g. speed 3 with acceleration 1 gives 9 / 2 = 4.5, so a remaining distance of 4 on
            // that axis brakes.
            Bounds brakingDistance = Bounds.divide(Bounds.multiply(speed, speed), Bounds.scaled(acceleration, 2.0F));
            Bounds distanceLeft = Bounds.copy(localOffset);
            distanceLeft.abs();
            Bounds newVelocity = Bounds.copy(localVelocity);
            if(brakingDistance.x > distanceLeft.x) {
               if(localOffset.x < 0.0F) {
                  newVelocity.x += delta * acceleration.x;
                  if(newVelocity.x > 0.0F) {
                     newVelocity.x = 0.0F;
                  }
               } else {
                  newVelocity.x -= acceleration.x * delta;
                  if(newVelocity.x < 0.0F) {
                     newVelocity.x = 0.0F;
                  }
               }
            } else if(speed.x < maxSpeed.x) {
               if(localOffset.x < 0.0F) {
                  newVelocity.x -= acceleration.x * delta;
                  if(newVelocity.x < -maxSpeed.x) {
                     newVelocity.x = -maxSpeed.x;
                  }
               } else {
                  newVelocity.x += acceleration.x * delta;
                  if(newVelocity.x > maxSpeed.x) {
                     newVelocity.x = maxSpeed.x;
                  }
               }
            }

            if(brakingDistance.y > distanceLeft.y) {
               if(localOffset.y < 0.0F) {
                  newVelocity.y += acceleration.y * delta;
                  if(newVelocity.y > 0.0F) {
                     newVelocity.y = 0.0F;
                  }
               } else {
                  newVelocity.y -= acceleration.y * delta;
                  if(newVelocity.y < 0.0F) {
                     newVelocity.y = 0.0F;
                  }
               }
            } else if(speed.y < maxSpeed.y) {
               if(localOffset.y < 0.0F) {
                  newVelocity.y -= acceleration.y * delta;
                  if(newVelocity.y < -maxSpeed.y) {
                     newVelocity.y = -maxSpeed.y;
                  }
               } else {
                  newVelocity.y += acceleration.y * delta;
                  if(newVelocity.y > maxSpeed.y) {
                     newVelocity.y = maxSpeed.y;
                  }
               }
            }

            if(brakingDistance.z > distanceLeft.z) {
               if(localOffset.z < 0.0F) {
                  newVelocity.z += delta * acceleration.z;
                  if(newVelocity.z > 0.0F) {
                     newVelocity.z = 0.0F;
                  }
               } else {
                  newVelocity.z -= delta * acceleration.z;
                  if(newVelocity.z < 0.0F) {
                     newVelocity.z = 0.0F;
                  }
               }
            } else if(speed.z < maxSpeed.z) {
               if(localOffset.z < 0.0F) {
                  newVelocity.z -= acceleration.z * delta;
                  if(newVelocity.z < -maxSpeed.z) {
                     newVelocity.z = -maxSpeed.z;
                  }
               } else {
                  newVelocity.z += delta * acceleration.z;
                  if(newVelocity.z > maxSpeed.z) {
                     newVelocity.z = maxSpeed.z;
                  }
               }
            }

            Bounds worldVelocity = Bounds.scaled(axisX, newVelocity.x);
            worldVelocity.addScaled(axisY, newVelocity.y);
            worldVelocity.addScaled(axisZ, newVelocity.z);
            velocity.blend(worldVelocity, 0.8F);
            position.add(Bounds.scaled(velocity, delta));
            speed.release();
            newVelocity.release();
            distanceLeft.release();
         } else {
            position.set(target);
            velocity.zero();
         }
      }
   }

   static final void scriptPlaySound(ScriptStack stack, byte check) {
      try {
         // Picks the secondary frame while flagBool is set and the primary one otherwise, then
         // passes that frame's component and spec on.
         StackFrame frame = stack.flagBool ?stack.secondaryData:stack.primaryData;
         FrameHandler.handleFrame(frame.component, frame.spec, stack, -903328385);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sh.mv(" + ')');
      }
   }

   // inserts node just before next in its linked list
   public static void linkNodes(Resource node, Resource next, int check) {
      try {
         // A node whose next is set is unlinked before being spliced in again.
         if(node.next != null) {
            node.unlink(2061520985);
         }

         // E.g. A <-> B becomes A <-> N <-> B when N is linked before B; next.previous must not be
         // null, or the last assignment throws NullPointerException.
         node.next = next;
         node.previous = next.previous;
         node.next.previous = node;
         node.previous.next = node;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sh.u(" + ')');
      }
   }

   static final void scriptPushPairValues(ScriptStack stack, int check) {
      try {
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // activeObject must be a ValueGrid, or the cast throws ClassCastException, which is
         // wrapped; first is pushed before second, leaving second on top.
         ValueGrid grid = (ValueGrid)stack.activeObject;
         int first = grid.firstValue(index, (byte)-26);
         int second = grid.secondValue(index, -2058784100);
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = first;
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = second;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sh.avt(" + ')');
      }
   }
}
