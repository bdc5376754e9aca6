/*
 * Derives the two gains from the delta between the controller's listener position and the
 * EffectManager's offset. The result is zero when the delta's length reaches readSpeed or when the
 * offset falls outside a width-by-height box around the position. Inside the box, strength grows
 * with the offset's inward distance from the nearest box edges, and is clamped to 1. The delta's
 * direction, turned by camera yaw (taken from Cameras.active for camera type 5, otherwise from
 * CameraState), becomes a balance between 0 and 1 that splits strength between the channels. A
 * static script handler pops a component id and passes it to Buffer.handleComponent.
 */
package unnamed;

/**
 * Computes a two-channel gain pair for an ActionController, based on its position relative to the
 * current offset. Channel 0 is written to gains[0] and channel 1 to gains[1].
 */
class SteeringCalculator implements Callback {

    /**
     * The manager whose getOffset supplies the reference point on every call.
     */
    final EffectManager outer;

    SteeringCalculator(EffectManager manager) {
        outer = manager;
    }

    @Override
    public void computeForcesSimple(Object source, float[] gains, Object[] params) {
        ActionController controller = (ActionController) source;
        Bounds position = controller.getListenerAlt((byte) 7);
        float rate = controller.getRateC(-1548104869);
        float speed = controller.readSpeed(-474602988);
        Bounds offset = outer.getOffset((byte) 90);
        // delta and its length drive every later step; a distance at or beyond readSpeed leaves
        // strength at 0 and angle at 8192.
        Bounds delta = Bounds.subtract(position, offset);
        float strength = 0.0F;
        // Defaults that hold when delta is zero: angle 8192 and balance 0, which gives gains[0] =
        // strength and gains[1] = 0.
        int angle = 8192;
        float distance = delta.length();
        float balance = 0.0F;
        if (distance >= speed) {
            strength = 0.0F;
        } else {
            // params must hold two Float values, width then height, or the casts throw
            // ClassCastException.
            float width = (Float) params[0];
            float height = (Float) params[1];
            // Strength is raised only when the offset lies strictly inside the width-by-height box
            // centred on position; on an edge or outside it, strength stays 0.
            if (offset.x > position.x - width / 2.0F && offset.x < position.x + width / 2.0F && offset.y > position.y - height / 2.0F && offset.y < position.y + height / 2.0F) {
                float distRight = Math.abs(offset.x - (position.x + width / 2.0F));
                float distLeft = Math.abs(offset.x - (position.x - width / 2.0F));
                float distTop = Math.abs(offset.y - (position.y + height / 2.0F));
                float distBottom = Math.abs(offset.y - (position.y - height / 2.0F));
                // Inward distances are scaled by 1/(speed - rate) and clamped to 0..1, and the
                // smaller of the x and y results wins. Example: a 10×10 box at (0,0), offset
                // (1,2), speed 20 and rate 10 give minX 4 and minY 3, so strength = min(0.4, 0.3)
                // = 0.3.
                float invRange = 1.0F / (speed - rate);
                float minX = Math.min(distRight, distLeft);
                float minY = Math.min(distTop, distBottom);
                strength = Math.min(Math.min(Math.max(minX * invRange, 0.0F), 1.0F), Math.min(Math.max(invRange * minY, 0.0F), 1.0F));
            }
            if (delta.x != 0.0F || 0.0F != delta.y) {
                // Camera type 5 takes yaw from Cameras.active as a float; every other type uses
                // the integer CameraState.yaw.
                if (5 == CameraSettings.cameraType * -1264898611) {
                    float yaw = Cameras.active.getYaw((byte) 2);
                    if (delta.x != 0.0F || delta.y != 0.0F) {
                        // The yaw and atan2 terms are scaled to integers, offset by 4096 and
                        // masked to 0..16383; the fold below then maps the value into 0..8192.
                        int relativeAngle = (int) (-1.0F * yaw * 2607.5945876176133D) - (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
                        if (relativeAngle > 8192) {
                            relativeAngle = 16384 - relativeAngle;
                        }
                        int spread;
                        // spread widens from 8192 at distance 0 to 16384 at distance 4096 and
                        // beyond. Example: distance 2048 gives 12288.
                        if (distance <= 0.0F) {
                            spread = 8192;
                        } else if (distance >= 4096.0F) {
                            spread = 16384;
                        } else {
                            spread = (int) (8192.0F + 8192.0F * distance / 4096.0F);
                        }
                        // angle = (16384 - spread)/2 + relativeAngle × spread / 8192. With spread
                        // 12288, relativeAngle 0 gives 2048 and 8192 gives 14336. With spread
                        // 8192, angle spans only 4096..12288, so near sources stay closer to the
                        // centre.
                        angle = (16384 - spread >> 1) + relativeAngle * spread / 8192;
                    }
                    // Scales angle down so that 16384 maps to 1.0 and 8192 to about 0.5.
                    balance = angle * 6.1035156e-05F;
                } else {
                    // Same fold, spread and angle mapping as the camera-type-5 branch, but with
                    // the integer CameraState.yaw.
                    int relativeAngle = -(CameraState.yaw * -170634171) - (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
                    if (relativeAngle > 8192) {
                        relativeAngle = 16384 - relativeAngle;
                    }
                    int spread;
                    if (distance <= 0.0F) {
                        spread = 8192;
                    } else if (distance >= 4096.0F) {
                        spread = 16384;
                    } else {
                        spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
                    }
                    angle = relativeAngle * spread / 8192 + (16384 - spread >> 1);
                    balance = 6.1035156e-05F * angle;
                }
            }
        }
        // Equal-power split: gains[0] = strength × √(1 − balance) and gains[1] = strength ×
        // √balance. With balance 0.5 and strength 0.3, each gain is about 0.212.
        gains[0] = (float) (angle < 0 ? strength : strength * Math.sqrt(1.0F - balance));
        gains[1] = (float) (angle < 0 ? -strength : strength * Math.sqrt(balance));
    }

    /**
     * Computes the same gains as computeForcesSimple step for step. The one difference is that a
     * RuntimeException, such as a ClassCastException from source or params, is wrapped by
     * ExceptionWrapper.
     */
    @Override
    public void onUpdate(Object source, float[] gains, Object[] params, int unused) {
        try {
            ActionController controller = (ActionController) source;
            Bounds position = controller.getListenerAlt((byte) -31);
            float rate = controller.getRateC(-1548104869);
            float speed = controller.readSpeed(1575167704);
            Bounds offset = outer.getOffset((byte) 122);
            Bounds delta = Bounds.subtract(position, offset);
            float strength = 0.0F;
            int angle = 8192;
            float distance = delta.length();
            float balance = 0.0F;
            if (distance >= speed) {
                strength = 0.0F;
            } else {
                float width = (Float) params[0];
                float height = (Float) params[1];
                if (offset.x > position.x - width / 2.0F && offset.x < position.x + width / 2.0F && offset.y > position.y - height / 2.0F && offset.y < position.y + height / 2.0F) {
                    float distRight = Math.abs(offset.x - (position.x + width / 2.0F));
                    float distLeft = Math.abs(offset.x - (position.x - width / 2.0F));
                    float distTop = Math.abs(offset.y - (position.y + height / 2.0F));
                    float distBottom = Math.abs(offset.y - (position.y - height / 2.0F));
                    float invRange = 1.0F / (speed - rate);
                    float minX = Math.min(distRight, distLeft);
                    float minY = Math.min(distTop, distBottom);
                    strength = Math.min(Math.min(Math.max(minX * invRange, 0.0F), 1.0F), Math.min(Math.max(invRange * minY, 0.0F), 1.0F));
                }
                if (delta.x != 0.0F || 0.0F != delta.y) {
                    if (5 == CameraSettings.cameraType * -1264898611) {
                        float yaw = Cameras.active.getYaw((byte) 13);
                        if (delta.x != 0.0F || delta.y != 0.0F) {
                            int relativeAngle = (int) (-1.0F * yaw * 2607.5945876176133D) - (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
                            if (relativeAngle > 8192) {
                                relativeAngle = 16384 - relativeAngle;
                            }
                            int spread;
                            if (distance <= 0.0F) {
                                spread = 8192;
                            } else if (distance >= 4096.0F) {
                                spread = 16384;
                            } else {
                                spread = (int) (8192.0F + 8192.0F * distance / 4096.0F);
                            }
                            angle = (16384 - spread >> 1) + relativeAngle * spread / 8192;
                        }
                        balance = angle * 6.1035156e-05F;
                    } else {
                        int relativeAngle = -(CameraState.yaw * -170634171) - (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
                        if (relativeAngle > 8192) {
                            relativeAngle = 16384 - relativeAngle;
                        }
                        int spread;
                        if (distance <= 0.0F) {
                            spread = 8192;
                        } else if (distance >= 4096.0F) {
                            spread = 16384;
                        } else {
                            spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
                        }
                        angle = relativeAngle * spread / 8192 + (16384 - spread >> 1);
                        balance = 6.1035156e-05F * angle;
                    }
                }
            }
            gains[0] = (float) (angle < 0 ? strength : strength * Math.sqrt(1.0F - balance));
            gains[1] = (float) (angle < 0 ? -strength : strength * Math.sqrt(balance));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("ea.y(").append(')').toString());
        }
    }

    static final void processRotateTarget(ScriptStack stack, int unused) {
        try {
            // Pops the component id: stackPtr moves down, and the slot it then points to is read.
            int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // The id's upper 16 bits select the group in Component.groupCache. Example: id
            // 0x00050003 selects group 5.
            Buffer.handleComponent(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) 58);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("ea.nw(").append(')').toString());
        }
    }
}
