/*
 * Holds ten stance presets, each storing two scaled integers, plus static script handlers that
 * mostly read from and write to a ScriptStack. Integer values go through intStack at stackPtr and
 * strings through objStack at localPtr. initRowArray fills one row of the stack's table.
 * pushAnnotation pushes a fixed set of fields from a looked-up Script, or defaults when none is
 * found. queueEntry appends map icon positions to SceneRenderer's shared queue arrays. The
 * remaining handlers pop an argument and delegate, push one value, or set client state. Each
 * method rethrows runtime failures wrapped by ExceptionWrapper.
 */
package unnamed;

public class CombatStance {
    public static final CombatStance WIDE;
    public static final CombatStance SMALL;
    public static final CombatStance HUGE;
    public static final CombatStance KEEN;
    public static final CombatStance DEFENSIVE;
    public static final CombatStance OFFENSIVE;
    static final CombatStance UNIFORM;
    static final CombatStance NORMAL;
    public static final CombatStance MINIMAL;
    /**
     * Holds the first constructor argument times a fixed constant; speedScale is built the same
     * way from the second argument.
     */
    public final int powerScale;
    public final int speedScale;
    public static final CombatStance DEFAULT;
    
    static {
        // The first arguments are distinct, 0 through 9, while second arguments repeat across
        // presets.
        DEFAULT = new CombatStance(4, 3);
        SMALL = new CombatStance(0, 4);
        HUGE = new CombatStance(8, 1);
        KEEN = new CombatStance(7, 1);
        DEFENSIVE = new CombatStance(1, 2);
        OFFENSIVE = new CombatStance(5, 1);
        UNIFORM = new CombatStance(2, 3);
        NORMAL = new CombatStance(6, 4);
        MINIMAL = new CombatStance(3, 1);
        WIDE = new CombatStance(9, 1);
    }
    
    CombatStance(int power, int speed) {
        try {
            this.powerScale = power * 2144639441;
            this.speedScale = speed * 130627067;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.<init>(").append(')').toString());
        }
    }
    
    static final void initRowArray(ScriptStack stack, byte b) {
        try {
            // The aux value packs the row index above bit 16 and a type code in the low 16 bits.
            // For example, 0x00030069 gives row 3 and type 105.
            int rowIdx = stack.auxIntStack[stack.frameSeed * 373923557] >> 16;
            int typeCode = stack.auxIntStack[stack.frameSeed * 373923557] & 65535;
            // Pops the row length. Only 0 through 5000 is accepted; 0 records an empty row and
            // fills nothing.
            int size = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            if (size < 0 || size > 5000) {
                throw new RuntimeException();
            }
            // Records the length before filling; slots past the new length keep their old values.
            stack.depthArr[rowIdx] = size;
            // Type code 105 fills the row with 0, any other type with -1.
            int i = -1;
            if (typeCode == 105) {
                i = 0;
            }
            for (int j = 0; j < size; ++j) {
                stack.tableArr[rowIdx][j] = i;
            }
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.az(").append(')').toString());
        }
    }
    
    static final void dispatchWidget(ScriptStack stack, int i) {
        try {
            StackFrame context = stack.flagBool ? stack.secondaryData : stack.primaryData;
            InputHandler3.setStringField(context.component, context.spec, stack, (byte) 15);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.jv(").append(')').toString());
        }
    }
    
    static final void pushAnnotation(ScriptStack stack, int i) {
        try {
            // Moves back by twice the single-push step and reads two ints: the packed id, then the
            // entry id.
            stack.stackPtr -= 427178994;
            int packedId = stack.intStack[stack.stackPtr * -638249911];
            int entryId = stack.intStack[1 + stack.stackPtr * -638249911];
            Script typeInfo = ColorProvider.lookupHz(packedId, entryId, (byte) -109);
            // Both branches push four ints and five strings in the same interleaved order, so the
            // script can pop them the same way whether or not the lookup found an entry. Null
            // strings become "".
            if (typeInfo != null) {
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = typeInfo.id * 1319502329;
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = typeInfo.secondaryId * 193212323;
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = typeInfo.flags * -1919177309;
                // A string push moves localPtr and writes the slot just before it, the same
                // pattern the int pushes use with stackPtr.
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = typeInfo.title != null ? typeInfo.title : "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = typeInfo.subtitle != null ? typeInfo.subtitle : "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = null != typeInfo.label ? typeInfo.label : "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = typeInfo.tooltip != null ? typeInfo.tooltip : "";
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = typeInfo.value * 1022603899;
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = typeInfo.extraText != null ? typeInfo.extraText : "";
            } else {
                // A missing entry pushes -1 as the first int, so scripts can test that value; the
                // other values are zeros and empty strings.
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
            }
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.aes(").append(')').toString());
        }
    }
    
    static final void enableClientFlag(ScriptStack stack, int i) {
        try {
            // If the module is not ready, an exception is thrown before the scene or the client
            // flag is touched.
            Module registry = GameContext.camera.getModule((byte)19);
            if (!registry.isReady(977101439)) {
                throw new RuntimeException();
            }
            Scene scene = (Scene) GameContext.camera.getScene(870965977);
            scene.setEntry(ListEntry.active, -1, 0.0F, (byte)51);
            // Set only after the scene entry call returns, so a failure above leaves the flag
            // unchanged.
            client.flagEnabled = true;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.alv(").append(')').toString());
        }
    }
    
    static final void pushBuildVersion(ScriptStack stack, int i) {
        try {
            // Pushes the stored delay value times a fixed constant, not the raw field.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ClientFlags.delayValue * -1071605977;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.amv(").append(')').toString());
        }
    }
    
    /**
     * If actionData is not an PlayerEntity, the cast throws ClassCastException and it is rethrown wrapped.
     */
    static final void pushStringResult(ScriptStack stack, int i) {
        try {
            PlayerEntity obj = (PlayerEntity) stack.actionData;
            // The name pushed is whatever getDisplayName returns for the flag true.
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = obj.getDisplayName(true, -1343984975);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.avc(").append(')').toString());
        }
    }
    
    static boolean queueEntry(Loadable entry, CacheStore2 definitionStore, int sceneX, int sceneZ, short i) {
        try {
            // A null entry queues nothing and reports false.
            if (entry == null) {
                return false;
            }
            // The definition is loaded using the value returned by entry.getSize.
            LocDefinition definition = definitionStore.loadFloorDef(entry.getSize((byte)-119), (byte)-117);
            // On a non-members world, a members-only definition is skipped and nothing is queued.
            if (definition.membersOnly && !client.membersWorld) {
                return false;
            }
            int iconId = definition.mapIconId * -1834984847;
            // Each transform id other than -1 is loaded, and a later transform with a non-negative
            // icon replaces the earlier icon. If the transforms give 5 and then -1, the result
            // stays 5, because negative icons never replace it.
            if (definition.transformIds != null) {
                for (int index = 0; index < definition.transformIds.length; ++index) {
                    if (-1 != definition.transformIds[index]) {
                        LocDefinition transformed = definitionStore.loadFloorDef(definition.transformIds[index], (byte)-59);
                        if (transformed.mapIconId * -1834984847 >= 0) {
                            iconId = transformed.mapIconId * -1834984847;
                        }
                    }
                }
            }
            if (iconId >= 0) {
                // The id and both coordinates go into the three arrays at the same index, so the
                // arrays stay parallel; the count then advances by one step.
                SceneRenderer.queueId[SceneRenderer.queueCount * 1212822159] = definition.id * 1838535337;
                SceneRenderer.queueX[SceneRenderer.queueCount * 1212822159] = sceneX;
                SceneRenderer.queueY[SceneRenderer.queueCount * 1212822159] = sceneZ;
                SceneRenderer.queueCount += 308587631;
                return true;
            }
            return false;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.m(").append(')').toString());
        }
    }
    
    static KindType[] getStanceTypes(int i) {
        try {
            // Builds a new 31-element array on every call, so a caller can change its copy without
            // affecting other calls; the order shown is the order returned.
            return new KindType[] { KindType.kind70,
                                       KindType.kind255,
                                       KindType.kind16,
                                       KindType.kind21,
                                       KindType.kind2,
                                       KindType.kind15,
                                       KindType.kind20,
                                       KindType.kind40,
                                       KindType.kind10,
                                       KindType.kind50,
                                       KindType.kind33,
                                       KindType.kind12,
                                       KindType.kind14,
                                       KindType.kind31,
                                       KindType.kind30,
                                       KindType.kind52,
                                       KindType.kind22,
                                       KindType.kind41,
                                       KindType.kind11,
                                       KindType.kind51,
                                       KindType.kind0,
                                       KindType.kind43,
                                       KindType.kind53,
                                       KindType.kind42,
                                       KindType.kind61,
                                       KindType.kind60,
                                       KindType.kind13,
                                       KindType.kind3,
                                       KindType.kind1,
                                       KindType.kind32,
                                       KindType.kind17 };
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.y(").append(')').toString());
        }
    }
    
    static final void runStanceOp(Component component, ScriptStack scriptStack, int b) {
        try {
            scriptStack.stackPtr -= 213589497;
            // Subtracts 1, so script values 1 through 10 map to slots 0 through 9; anything else
            // throws.
            int stanceSlot = scriptStack.intStack[scriptStack.stackPtr * -638249911] - 1;
            if (stanceSlot < 0 || stanceSlot > 9) {
                throw new RuntimeException();
            }
            CharMapper.handleSlotOp(component, stanceSlot, scriptStack, 954083017);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.ki(").append(')').toString());
        }
    }
    
    static final void pushRect(ScriptStack stack, byte i) {
        try {
            stack.stackPtr -= 427178994;
            int rectId = stack.intStack[stack.stackPtr * -638249911];
            int packedDim = stack.intStack[1 + stack.stackPtr * -638249911];
            // Splits the packed value into two 14-bit fields, each 0 to 16383. For example,
            // 1638450 (100 × 16384 + 50) gives 100 and 50.
            WidgetOpHandler.setCurrentScreen(rectId, packedDim >> 14 & 16383, packedDim & 16383, true, -94351479);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.ahv(").append(')').toString());
        }
    }
    
    public static void showInterface(int definitionId, int i) {
        try {
            // Looks up the cached table in group 13 by the given id, then opens it.
            LookupTable scriptTable = LookupTableCache.getCached(13, definitionId);
            scriptTable.open((byte)109);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.z(").append(')').toString());
        }
    }
    
    static final void pushActiveId(ScriptStack stack, int i) {
        try {
            // Pushes -1 when there is no active target; otherwise it pushes the target's id times
            // a fixed constant.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.activeTarget == null ? -1 : client.activeTarget.id * 987248831;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dw.avm(").append(')').toString());
        }
    }
}
