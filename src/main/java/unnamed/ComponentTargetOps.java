/*
 * Turns single script instructions into reads of, or calls on, one interface component, working
 * directly on the running script's ScriptStack. Getter ops read one field of the component and
 * push it onto the int or object stack. Most other ops only pick the component and let the named
 * setter pop its own operands, so the setter decides how many operands an op takes. The if forms
 * pop the component id first, so the script must push the id after the setter's operands. stackPtr
 * and localPtr hold scaled values: a pop subtracts a fixed step and multiplies to get the slot,
 * and a push moves the other way and writes the slot just below. Every dummy parameter is unused.
 */
package unnamed;

/**
 * Script instructions that act on one component. The cc forms use the running script's own
 * component (secondaryData while flagBool is set, else primaryData); the if forms pop a component
 * id whose top 16 bits pick the interface in Component.groupCache. Each pair hands the component
 * and its interface to the same setter.
 */
public final class ComponentTargetOps {

	/**
	 * ComponentScripts.handleComponentOp forwards to ComponentHooks.setFirst, which pops the
	 * listener string, stores the built hook in firstScript and marks the component's listeners
	 * changed.
	 */
	static final void ccHandleComponentOp(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ComponentScripts.handleComponentOp(frame.component, frame.spec, stack, 1290215229);
	}

	/**
	 * The id is popped before TileOp.setStringFromStackFlagged reads its own operands. Its top 16
	 * bits index groupCache, so packed id 5 << 16 | 3 selects groupCache[5], while getDef receives
	 * the whole id.
	 */
	static final void ifSetStringFromStackFlagged(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		TileOp.setStringFromStackFlagged(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -471700058);
	}

	/**
	 * Calls the five-argument WindowState.opSetText directly and passes WidgetRenderer.instance,
	 * instead of going through the four-argument ComponentScripts.opSetText.
	 */
	static final void ccOpSetText(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		WindowState.opSetText(frame.component, frame.spec, stack, WidgetRenderer.instance, (byte)16);
	}

	/**
	 * ComponentScript.execute forwards to ComponentHooks.setThird, so the popped hook lands in
	 * thirdScript and the listeners are marked changed.
	 */
	static final void ccComponentScriptExecute(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ComponentScript.execute(frame.component, frame.spec, stack, 2006282610);
	}

	/**
	 * Pushes the stored height field and pops nothing, because the cc form takes its component
	 * from the frame rather than from an id.
	 */
	static final void ccGetHeight(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.height * 456184243;
	}

	static final void ifAnimTypeLookupRender(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		AnimTypeLookup.render(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 2147103561);
	}

	/**
	 * Two values are pushed, height last, so a script that pops reads the height before the width.
	 */
	static final void ccGetEntrySize(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// -1 for both when the component has no entry in the current context.
		int width = -1;
		int height = -1;
		// The size comes from the component's entry for WidgetManager.currentContext, not from the
		// component's own width and height fields.
		Registries entry = component.getEntry(WidgetManager.currentContext, 1955556544);
		if (null != entry) {
			width = 1304799821 * entry.width;
			height = entry.height * 522535699;
		}
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = width;
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = height;
	}

	static final void ifPushDpValue(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		WidgetDescriptor.pushDpValue(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -2028524405);
	}

	static final void ccOpStringAssign(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		EntitySyncManager.opStringAssign(frame.component, frame.spec, stack, (short) 181);
	}

	/**
	 * CharIndex.popStackTask is the colour op. ComponentColors.setColor makes the same store from
	 * a packet but skips the script's change report.
	 */
	static final void ccPopStackTask(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		CharIndex.popStackTask(frame.component, frame.spec, stack, (byte)-82);
	}

	static final void ccReadCameraPacket(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		Mode.readCameraPacket(frame.component, frame.spec, stack, (short) 12058);
	}

	static final void ifHandleWidgetEvent(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		SettingHolderC.handleWidgetEvent(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1915185485);
	}

	/**
	 * The popped id and the pushed result share one slot, so the stack depth is unchanged
	 * afterwards.
	 */
	static final void ifGetChildIndex(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		// -1 for a component that is not a created child.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 413723477 * component.shapeKey;
	}

	/**
	 * Takes three int operands with the id on top. It is the only op here that reads a param
	 * definition (EntryRegistry.resourceCache) to compare against the param's default before
	 * storing.
	 */
	static final void ifSetParam(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		Component player = Component.getDef(componentId);
		// Drops the pointer two more slots, so param1 sits at the new base and param2 one slot
		// above it. The script therefore pushes param1, then param2, then the id; for example,
		// pushing 7, 42 and the id sets param 7 to 42 on that component.
		int param1 = stack.intStack[(stack.stackPtr -= 427178994) * -638249911];
		int param2 = stack.intStack[-638249911 * stack.stackPtr + 1];
		// A value equal to the param's default clears the entry instead of storing it.
		if (-994175043 * EntryRegistry.resourceCache.getDefinition(param1, -2071121830).value != param2) {
			player.setParamInt(param1, param2, -755175417);
		} else {
			player.clearParam(param1, (byte) 71);
		}
	}

	static final void ifInputHandlerExecute(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		InputHandler.execute(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1966720629);
	}

	static final void ifActionCallbackDispatch(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ActionCallback.dispatch(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1841947821);
	}

	/**
	 * ComponentScripts.applyScriptOp forwards to ComponentHooks.setSecond, so this popped-id form
	 * stores the hook in secondScript and marks the listeners changed.
	 */
	static final void ifApplyScriptOp(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ComponentScripts.applyScriptOp(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1969924510);
	}

	static final void ifModeFlagsExecute(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ModeFlags.execute(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -284954009);
	}

	static final void ccApplyBits(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		Bits.apply(frame.component, frame.spec, stack, (byte) 3);
	}

	/**
	 * ComponentScriptOps.applyToComponent forwards to EntitySyncManager.opStringArrayAssign, the
	 * click-hook setter, which keeps the hook's trigger list as well as its handler.
	 */
	static final void ccApplyToComponent(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ComponentScriptOps.applyToComponent(frame.component, frame.spec, stack, -1387945790);
	}

	static final void ccGetBwCount(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// Pushes the bwCount field without popping, leaving one more int on the stack.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -3139207 * component.bwCount;
	}

	static final void ccDispatcherDispatch(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ScriptRunner2.setHiddenFlag(frame.component, frame.spec, stack, (byte) 35);
	}

	/**
	 * Pops an id and pushes that component's scrollX in the same slot.
	 */
	static final void ifGetBfValue(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.scrollX * -358932851;
	}

	static final void ifHandleFrame(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		SceneState.handleFrame(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1871466020);
	}

	static final void ifFrameOpsRunOnFrame(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ModelLoader3.setTextArgument(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte)14);
	}

	static final void ccApplyFont(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		Player.applyFont(frame.component, frame.spec, stack, (byte) 0);
	}

	static final void ccSetBooleanState(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		WorldTile.setBooleanState(frame.component, frame.spec, stack, -1167340367);
	}

	/**
	 * One of three ops sharing ScriptDispatcher2.dispatch. This one passes false and 1 with a
	 * popped component; ifDispatchHandlerTrue2 passes true and 2, and ccDispatchHandlerFalse2
	 * passes false and 2 with the frame's component.
	 */
	static final void ifDispatchHandlerFalse1(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptDispatcher2.dispatch(Component.getDef(componentId), Component.groupCache[componentId >> 16], false, 1, stack, (byte) -8);
	}

	static final void ifDecodeColor(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ColorDecoder.decodeColor(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1091211788);
	}

	static final void ccHandleComponent(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		FontSize.setInputText(frame.component, frame.spec, stack, (byte) 58);
	}

	/**
	 * Reaches ScriptCommands.runComponentCommand with the interface. The cc form
	 * ccRunComponentCommand goes to ScriptOpcodes2.runComponentCommand instead and passes no
	 * interface.
	 */
	static final void ifRunComponentCommand(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptCommands.runComponentCommand(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1747790660);
	}

	/**
	 * Pushes spriteRotation in place of the popped id.
	 */
	static final void ifGetSpriteRotation(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.spriteRotation * 936043;
	}

	/**
	 * ComponentIntOps.apply forwards to ComponentHooks.setTenth, storing the popped hook in
	 * tenthScript.
	 */
	static final void ccComponentIntOpsApply(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ComponentIntOps.apply(frame.component, frame.spec, stack, 648025595);
	}

	static final void ifGetModelId(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		// Pushes modelId only when modelType is 1, otherwise -1.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1704961163 * component.modelType == 1 ? -671178209 * component.modelId : -1;
	}

	static final void ccApplyName(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		Widget2.applyName(frame.component, frame.spec, stack, -1827544002);
	}

	/**
	 * ScriptOps.execute takes no interface, so groupCache is not read here, unlike most if forms.
	 */
	static final void ifScriptOpsExecute(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptOps.execute((Component.getDef(componentId)), stack, 252050264);
	}

	/**
	 * Like ifScriptOpsExecute, only the component and the stack are passed on.
	 */
	static final void ifScriptRunnerRun(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptRunner.run(Component.getDef(componentId), stack, 1387272643);
	}

	/**
	 * Pushes the colour field that the colour op (CharIndex.popStackTask) and
	 * ComponentColors.setColor write.
	 */
	static final void ifGetColor(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1635605081 * component.color;
	}

	static final void ccLoadWidget(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		WidgetLoader.loadWidget(frame.component, frame.spec, stack, 2072904342);
	}

	static final void ccInterfaceRendererHandle(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		InterfaceRenderer.handle(frame.component, frame.spec, stack, 1558466318);
	}

	static final void ccGetModelAngleZ(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// Reads modelAngleZ only; ComponentAnimator's packet sets the X and Y angles, never Z.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.modelAngleZ * 410500331;
	}

	/**
	 * The same dispatcher as ifDispatchHandlerFalse1, called with true and 2 instead of false and
	 * 1.
	 */
	static final void ifDispatchHandlerTrue2(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptDispatcher2.dispatch(Component.getDef(componentId), Component.groupCache[componentId >> 16], true, 2, stack, (byte) 55);
	}

	static final void ccSetNameFromStack(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		GzipInflater.setNameFromStack(frame.component, frame.spec, stack, -509558814);
	}

	static final void ccWidgetOpsExecute(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		WidgetOps.execute(frame.component, frame.spec, stack, 28748319);
	}

	static final void ifRunWidgetOp(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		WidgetScripts.runWidgetOp(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 383831557);
	}

	static final void ifSetPageFromStack(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptOpcodes.setPageFromStack(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) 1);
	}

	static final void ifCacheStoreInvoke(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		CacheStore.invoke(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte)12);
	}

	static final void ifFrameOpsRunFrame(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		FrameOps.runFrame(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1553522146);
	}

	/**
	 * The only one of the three dispatch ops that takes its component from the frame instead of
	 * popping an id.
	 */
	static final void ccDispatchHandlerFalse2(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ScriptDispatcher2.dispatch(frame.component, frame.spec, false, 2, stack, (byte) 86);
	}

	static final void ccSetDisplayFlag(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ClientScriptOps.setDisplayFlag(frame.component, frame.spec, stack, -2134783590);
	}

	static final void ifApplyFromStack(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		RenderState.applyFromStack(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1682600169);
	}

	static final void ifProcessFrame(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		InterfaceUpdater.processFrame(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1572982167);
	}

	static final void ccRunComponentCommand(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		// Passes no interface. The if form ifRunComponentCommand goes to
		// ScriptCommands.runComponentCommand instead.
		ScriptOpcodes2.runComponentCommand(frame.component, stack, 1708422368);
	}

	static final void ifRunWithFrame(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		SceneManager.runWithFrame(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1516082828);
	}

	static final void ccSetStringOperand(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ObjectKind.setStringOperand(frame.component, frame.spec, stack, -1375327739);
	}

	static final void ccGetLayer(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// Pushes the component's ambientLight field.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 128386099 * component.ambientLight;
	}

	static final void ccGetAnimName(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// Pushes onto the object stack, not the int stack, through localPtr; animName may be null
		// and is pushed as it stands.
		stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = component.animName;
	}

	static final void ccDecodeBooleanFlag(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		ClientLoop.decodeBooleanFlag(frame.component, frame.spec, stack, -606995427);
	}

	static final void ccGetModelAngleX(ScriptStack stack, int dummy) {
		Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
		// Reads modelAngleX, the field ComponentAnimator.setComponentAngle stores from the
		// set-angle packet.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.modelAngleX * -1651372041;
	}

	static final void ccRunCallback(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		IdHolder.runCallback(frame.component, frame.spec, stack, (byte) 0);
	}

	/**
	 * Takes eleven int operands: the id on top, then ten slots for the key and value pairs.
	 */
	static final void ifDispatchByIndex(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		Component component = Component.getDef(componentId);
		// Ten slots are popped: up to five key/value pairs, ended early by a negative key.
		stack.stackPtr -= 2135894970;
		// The pointer stays at the base of the ten slots, so all ten are consumed even when fewer
		// pairs are used.
		byte[] keys = null;
		byte[] values = null;
		int index;
		// Only keys are tested. The scan stops at the first negative key or after five pairs,
		// leaving index at twice the pair count; for example, slots 3, 7, 5, 1, -1 stop it at 4,
		// giving two pairs. A negative value is kept.
		for (index = 0; index < 10 && stack.intStack[index + stack.stackPtr * -638249911] >= 0; index += 2) {
		}
		// With no pairs (the first key is negative), keys and values both stay null and are passed
		// on as null.
		if (index > 0) {
			keys = new byte[index / 2];
			values = new byte[index / 2];
			// Fills from the last pair down. Each int is cast to a byte, keeping its low 8 bits,
			// so 300 is stored as 44. In the example above, keys become 3 and 5 and values become
			// 7 and 1.
			for (index -= 2; index >= 0; index -= 2) {
				keys[index / 2] = (byte) stack.intStack[index + stack.stackPtr * -638249911];
				values[index / 2] = (byte) stack.intStack[1 + (index + -638249911 * stack.stackPtr)];
			}
		}
		// The dispatcher receives the stack with its pointer already below all ten slots.
		AnimationFrame.dispatchByIndex(component, keys, values, stack, (byte) -26);
	}


	static final void ifScriptHelperInvoke(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptHelper.invoke(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) -83);
	}

	static final void ifUpdateActorState(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		RequestWorker.updateActorState(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1840062320);
	}

	static final void ifHandleComponentOp3(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		InputHandler3.handleComponentOp(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 834197304);
	}

	static final void ifOverlayApply(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		OverlayHandler.apply(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) -18);
	}

	static final void ifApplyFrameState(ScriptStack stack, int dummy) {
		int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ArraySorts.applyFrameState(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -908654992);
	}

	static final void ccHintResetState(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		HintManager.resetState(frame.component, frame.spec, stack, -1814247290);
	}

	static final void ccSetStringFromStack(ScriptStack stack, int dummy) {
		StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
		SceneObject3.setStringFromStack(frame.component, frame.spec, stack, -673574377);
	}

	// The forms below hand the setter only the component, not its interface.

	static final void ccEventKindHandle(ScriptStack stack, int dummy) {
		// Only the component and the stack reach EventKind.handleComponent; the frame's spec is
		// dropped.
		EventKind.handleComponent((stack.flagBool ? stack.secondaryData : stack.primaryData).component, stack, -1078347173);
	}

	static final void ccSetArrayIntValue(ScriptStack stack, int dummy) {
		AnimationFrame.setArrayIntValue((stack.flagBool ? stack.secondaryData : stack.primaryData).component, stack, -686276095);
	}

	static final void ifWidgetActionsHandle(ScriptStack stack, int dummy) {
		// The popped component is passed without groupCache; per ComponentScripts.apply, this
		// no-spec signature is shared with SpareHooks setters.
		WidgetActions.handle(Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]), stack, 533514788);
	}

	static final void ifGetRotation(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		// Pushes rotation in the slot of the popped id. ifGetLightLevel below does the same with
		// lightLevel.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.rotation * -758997727;
	}

	static final void ifGetLightLevel(ScriptStack stack, int dummy) {
		Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.lightLevel * 498031635;
	}

	/**
	 * Only static ops live here, so no instance is ever made.
	 */
	private ComponentTargetOps() {
	}
}
