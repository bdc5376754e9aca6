/*
 * Abstract keyboard source whose subclasses report key state through isHeld and isActiveKey and
 * hand out DataReader objects; the static create builds the AwtRenderer subclass on an AWT
 * component. The few concrete instance methods forward to the abstract ones: isKeyDown to isHeld,
 * and clearInput and reset to clearAll, with reset then also resetting mouse input through
 * InputState. The static methods are script and event handlers that read or write a ScriptStack or
 * forward to other subsystems. Most of them rethrow any RuntimeException through ErrorWrapper with
 * a short text tag.
 */
package unnamed;

public abstract class InputHandler3 {

	/**
	 * The gzipped settings block Mode.canOpenBrowser unpacks (SettingHolderK.load); while none is
	 * held, the browser can't be opened and the legacy loading sprites are used.
	 */
	static byte[] payload;

	/** The sprites UpdateTask.loadSprite has decoded, by id. */
	static HashCache cache = new HashCache(64);
	
	/**
	 * Each constant's value is the number in its own name; the ones marked public can also be read
	 * outside the package.
	 */
	static final int CODE_8 = 8;
	static final int CODE_12 = 12;
	static final int CODE_2 = 2;
	static final int CODE_3 = 3;
	static final int CODE_48 = 48;
	static final int CODE_5 = 5;
	static final int CODE_6 = 6;
	static final int CODE_7 = 7;
	static final int CODE_130 = 130;
	static final int CODE_9 = 9;
	static final int CODE_34 = 34;
	static final int CODE_57 = 57;
	static final int CODE_16 = 16;
	static final int CODE_17 = 17;
	static final int CODE_151 = 151;
	static final int CODE_19 = 19;
	static final int CODE_20 = 20;
	static final int CODE_21 = 21;
	static final int CODE_139 = 139;
	static final int CODE_23 = 23;
	static final int CODE_24 = 24;
	static final int CODE_25 = 25;
	static final int CODE_26 = 26;
	static final int CODE_27 = 27;
	static final int CODE_10 = 10;
	static final int CODE_33 = 33;
	static final int CODE_35 = 35;
	static final int CODE_36 = 36;
	static final int CODE_37 = 37;
	static final int CODE_42 = 42;
	static final int CODE_87 = 87;
	static final int CODE_40 = 40;
	static final int CODE_41 = 41;
	static final int CODE_4 = 4;
	static final int CODE_43 = 43;
	static final int CODE_49 = 49;
	static final int CODE_51 = 51;
	static final int CODE_52 = 52;
	static final int CODE_53 = 53;
	static final int CODE_54 = 54;
	static final int CODE_55 = 55;
	static final int CODE_153 = 153;
	static final int CODE_58 = 58;
	static final int CODE_73 = 73;
	static final int CODE_65 = 65;
	static final int CODE_68 = 68;
	static final int CODE_69 = 69;
	static final int CODE_70 = 70;
	static final int CODE_71 = 71;
	static final int CODE_72 = 72;
	static final int CODE_1 = 1;
	static final int CODE_134 = 134;
	static final int CODE_141 = 141;
	static final int CODE_83 = 83;
	static final int CODE_38 = 38;
	static final int CODE_131 = 131;
	static final int CODE_128 = 128;
	static final int CODE_74 = 74;
	static final int CODE_59 = 59;
	static final int CODE_64 = 64;
	static final int CODE_88 = 88;
	static final int CODE_89 = 89;
	static final int CODE_90 = 90;
	static final int CODE_91 = 91;
	static final int CODE_32 = 32;
	static final int CODE_50 = 50;
	static final int CODE_100 = 100;
	static final int CODE_39 = 39;
	static final int CODE_129 = 129;
	static final int CODE_11 = 11;
	static final int CODE_18 = 18;
	static final int CODE_132 = 132;
	static final int CODE_133 = 133;
	static final int CODE_136 = 136;
	static final int CODE_135 = 135;
	static final int CODE_22 = 22;
	static final int CODE_137 = 137;
	static final int CODE_138 = 138;
	static final int CODE_140 = 140;
	static final int CODE_56 = 56;
	static final int CODE_142 = 142;
	static final int CODE_143 = 143;
	static final int CODE_150 = 150;
	static final int CODE_13 = 13;
	static final int CODE_152 = 152;
	static final int CODE_160 = 160;
	static final int CODE_161 = 161;
	static final int CODE_162 = 162;
	public static final int CODE_80 = 80;
	public static final int CODE_81 = 81;
	public static final int CODE_82 = 82;
	public static final int CODE_84 = 84;
	public static final int CODE_85 = 85;
	public static final int CODE_86 = 86;
	public static final int CODE_96 = 96;
	public static final int CODE_97 = 97;
	public static final int CODE_98 = 98;
	public static final int CODE_99 = 99;
	public static final int CODE_101 = 101;
	public static final int CODE_102 = 102;
	public static final int CODE_103 = 103;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_66 = 66;
	public static final int CODE_67 = 67;
	public static final int CODE_28 = 28;
	
	public static CharIndexCache handlerInstance;
	public abstract void setMode( short stub );

	
	
	/**
	 * Package-private, so only classes in this package can subclass it, such as the AwtRenderer
	 * that create returns.
	 */
	InputHandler3() {
		try 
		{
		
		}
		
		catch( RuntimeException e )
		{
			// wrapException returns an unchecked exception that is thrown in place of the
			// original, carrying the tag rx.<init>() made by joining the two string pieces.
			throw ErrorWrapper.wrapException( e, "rx.<init>(" + ')' );
		}
	}

	public abstract void clearAll();

	public abstract void flush();
	
	public abstract void begin();
	public abstract void end();
	public abstract void pause();
	public abstract boolean isHeld( int charCode );

	/**
	 * The answer comes only from the subclass's isHeld for the same key.
	 */
	public boolean isKeyDown( int key, int dummy ) {
		return isHeld( key );
	}

	/** Drops the key presses queued or not yet read and lets go of every key (clearAll). */
	public void clearInput( int dummy ) {
		clearAll();
	}

	/**
	 * The console's input reset: lets go of every key (clearAll) and resets the mouse input
	 * (InputState.reset).
	 */
	public void reset( int dummy ) {
		// Keys are released before the mouse side is reset. The static InputState.reset does
		// nothing while client.inputState is null, so this also works before any mouse state
		// exists.
		clearAll();
		InputState.reset( dummy );
	}

	/**
	 * ScriptOps2.resetSession under the name logout uses: with full set every open interface is
	 * closed and the root interface dropped; a refresh is asked for either way.
	 */
	static void handleInput(boolean full, int dummy) {
		ScriptOps2.resetSession(full, dummy);
	}

	/**
	 * Each call builds a fresh AwtRenderer on the given component; nothing here keeps or reuses
	 * it.
	 */
	public static InputHandler3 create( java.awt.Component component ) {
		return new AwtRenderer( component );
	}
	public abstract void setState( int stateIndex );
	public abstract DataReader getLast();
	public abstract DataReader getPrimary();
	public abstract boolean isBound( int length, int op_code );
	public abstract DataReader getNext();
	public abstract boolean isActiveKey(int charCode);
	public abstract DataReader getFirst();
	public abstract DataReader getSecondary( int index );
	public abstract DataReader getCurrent();
	public abstract DataReader getAlt();
	
	
	static final void storeLocalArray(ScriptStack state, byte byte0) {
		try 
		{
			// subDepth is lowered first, and the lowered value times 1069820917 indexes
			// longValues. That long is stored in longStack at the index held in auxIntStack at
			// slot frameSeed times 373923557.
			state.longStack[state.auxIntStack[ 373923557 * state.frameSeed]] = state.longValues[ (state.subDepth -= 2089740381) * 1069820917 ];
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rx.ar(" + ')' );
		}
	}

	static final void setStringField(Component component, ComponentSpec componentSpec, ScriptStack state, byte byte0) {
		try 
		{
			// localPtr is lowered before it indexes objStack, popping one value. A non-String
			// makes the cast throw ClassCastException, which the catch below wraps as rx.jt(). A
			// null passes the cast and is stored as nameText.
			component.nameText = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rx.jt(" + ')' );
		}
	}

	static final void pushItemId( ScriptStack state, byte stub ) {
		try 
		{
			// Pops a component id from intStack and looks up its definition with Component.getDef.
			Component component = Component.getDef(state.intStack[(state.stackPtr -= 213589497) * -638249911]);
			// stackPtr is raised again, and primaryExtent times -1573842821 is written one slot
			// below the raised pointer's product as the script's result.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1573842821 * component.primaryExtent;
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rx.ss(" + ')' );
		}
	}
	
	static final void pushBooleanSetting(ScriptStack state, int i) {
		try 
		{
			// This default is pushed when the hook is off or yields nothing usable.
			boolean flag = true;
			if( client.useSettingsHook ) 
			{
				// Any Throwable from the hook is caught and ignored, including a
				// ClassCastException from a non-Boolean result, so the flag keeps its value. A
				// null result also leaves it true.
				try 
				{
					Object objZ = MusicPlayer.instance.invokeSlot( 1711711399 );
					if( objZ != null ) {
						flag = (Boolean) objZ;
						
					}
				}
				catch(Throwable e) {
					
				}
			}
			
			// Booleans are pushed as ints: 1 for true, 0 for false.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = flag ? 1 : 0;
			
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rx.atx(" + ')' );
		}
	}
	

	/** A set-hook op's setter: ComponentHooks.setEighteenth. */
	static void handleComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEighteenth(component, stack);
	}

	/**
	 * In the game after a toolkit change: drops the built map (SceneHost.refresh), so the running
	 * rebuild builds it again with the new graphics context. The flag is not read.
	 */
	static void handle(boolean full, int dummy) {
		if (client.scene != null) {
			client.scene.refresh(dummy);
		}
	}
}
