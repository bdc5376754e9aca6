/*
 * Acts as a TweenDriver whose channels all report the same interface colour setting as a fraction
 * from 0 to 1, and also holds several script and camera routines. The script handlers pop
 * arguments from a ScriptStack and push results back; smoothCamera moves the camera focus toward
 * the local player by an amount proportional to elapsed time; refreshEntityState rebuilds menu
 * entries for one actor. Runtime failures in the static methods are rethrown through
 * ExceptionWrapper with a tag naming the method.
 */
package unnamed;

class ColorChannels implements TweenDriver {

    public static int instanceCount;

    final EffectManager owner;

    ColorChannels(EffectManager owner) {
        this.owner = owner;
    }

    // Each channel scales the 0-255 colour setting down to 0..1.
    @Override
    public float getRed() {
        return (float) PlayerData.interfaceManager.colourSetting.getValue(-1449015113) / 255.0F;
    }

    @Override
    public float read(short dummy) {
        // Returns the same value as the other channel getters, but wraps runtime failures with a
        // tag.
        try {
            return (float) PlayerData.interfaceManager.colourSetting.getValue(752918760) / 255.0F;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.y(" + ')');
        }
    }

    @Override
    public float getBlue() {
        return (float) PlayerData.interfaceManager.colourSetting.getValue(-1212391120) / 255.0F;
    }

    @Override
    public float getAlpha() {
        return (float) PlayerData.interfaceManager.colourSetting.getValue(466083735) / 255.0F;
    }

    static final void pushWidgetBounds(ScriptStack stack, int dummy) {
        try {
            // Pops a component id and pushes two ints, width then height, each -1 when the
            // component has no clip mask for the current graphics context.
            Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
            int width = -1;
            int height = -1;
            Registries entry = component.getClipMask(MapTile.graphicsContext, 1955556544);
            if (null != entry) {
                width = 1304799821 * entry.width;
                height = entry.height * 522535699;
            }

            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = width;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = height;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.se(" + ')');
        }
    }

    static final void pushOptionValue(ScriptStack stack, int dummy) {
        try {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.optionSetting.getSelected((byte) 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.apo(" + ')');
        }
    }

    static final void openWidget(ScriptStack stack, int dummy) {
        try {
            stack.stackPtr -= 640768491;
            int groupId = stack.intStack[stack.stackPtr * -638249911];
            int childId = stack.intStack[1 + -638249911 * stack.stackPtr];
            int slot = stack.intStack[-638249911 * stack.stackPtr + 2];
            // Group and child are packed into one id with the group in the upper 16 bits, so group
            // 5, child 3 gives 327683.
            Component component = ComponentFinder.find(groupId << 16 | childId, slot, (byte) -59);
            // Input state is reset before targeting begins with the action mask and secondary
            // value from the component's settings.
            InputState.reset(-1702412006);
            ComponentEvents settings = client.getComponentSettings(component);
            ArraySorter2.beginTargeting(component, settings.getActionMask((byte) -82), settings.secondary * -1548104869, 1264636529);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.asl(" + ')');
        }
    }

    static final void smoothCamera(long elapsed) {
        try {
            Bounds bounds = Globals.localPlayer.getTransform().bounds;
            int targetX = 389031739 * client.cameraOffsetX + (int) bounds.x;
            int targetY = -146176727 * client.cameraOffsetY + (int) bounds.y;
            // Snap straight to the target when it is too far away to glide.
            if (CameraFocus.focusX * 982734573 - targetX < -2000 || 982734573 * CameraFocus.focusX - targetX > 2000 || CameraTarget.focusY * 407922475 - targetY < -2000 || CameraTarget.focusY * 407922475 - targetY > 2000) {
                CameraFocus.focusX = 980055781 * targetX;
                CameraTarget.focusY = -392749181 * targetY;
            }

            if (CameraFocus.focusX * 982734573 != targetX) {
                int deltaX = targetX - CameraFocus.focusX * 982734573;
                // The step is elapsed times the remaining gap over 320, at least one unit toward
                // the target and never past it: elapsed 20 with a gap of 100 gives 2000/320 = 6,
                // while a gap of 5 gives 0 and is raised to 1.
                int stepX = (int) (elapsed * (long) deltaX / 320L);
                if (deltaX > 0) {
                    if (stepX == 0) {
                        stepX = 1;
                    } else if (stepX > deltaX) {
                        stepX = deltaX;
                    }
                } else if (stepX == 0) {
                    stepX = -1;
                } else if (stepX < deltaX) {
                    stepX = deltaX;
                }

                CameraFocus.focusX += stepX * 980055781;
            }

            if (CameraTarget.focusY * 407922475 != targetY) {
                int deltaY = targetY - CameraTarget.focusY * 407922475;
                // Same rule on the y axis, so a gap of -100 with elapsed 20 steps by -6.
                int stepY = (int) (elapsed * (long) deltaY / 320L);
                if (deltaY > 0) {
                    if (stepY == 0) {
                        stepY = 1;
                    } else if (stepY > deltaY) {
                        stepY = deltaY;
                    }
                } else if (stepY == 0) {
                    stepY = -1;
                } else if (stepY < deltaY) {
                    stepY = deltaY;
                }

                CameraTarget.focusY += stepY * -392749181;
            }

            // Pitch and yaw advance by their velocities times elapsed over 6 before
            // CameraLimits.apply runs on the new values.
            client.cameraPitch += elapsed * client.pitchVelocity / 6.0F;
            client.cameraYaw += client.yawVelocity * elapsed / 6.0F;
            CameraLimits.apply(1665974915);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.hs(" + ')');
        }
    }

    static void refreshEntityState(Actor entity, byte dummy) {
        try {
            // Npcs only get menu entries once they have a definition; the boolean passed on is
            // true when the actor's level differs from the local player's.
            if (entity instanceof Npc) {
                Npc npc = (Npc) entity;
                if (npc.definition != null) {
                    MenuOps.appendEntries(npc, npc.level != Globals.localPlayer.level, 1867526367);
                }
            } else if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;
                // Players use the same level comparison; actors of any other type are left
                // unchanged.
                MenuEntry.buildMenuEntries(player, player.level != Globals.localPlayer.level, (byte) -21);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ek.q(" + ')');
        }
    }
}
