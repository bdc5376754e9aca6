/*
 * Abstract mouse and key input state: subclasses answer isKeyHeld, isKeyDown, isMouseDown and the
 * pointer queries, and create and createAlt both build a GameState on an AWT component. The four
 * has...Input methods each OR the same three abstract checks. The static members carry the enabled
 * flag and a reset of client.inputState. They also hold helpers that forward to other subsystems:
 * cursor mode, messages, event queueing and script stack operations.
 */
package unnamed;

public abstract class InputState {
	/**
	 * Whether input events are routed to the game; set by the caller that enables input.
	 */
	public static boolean enabled;
	
	
	
	public static void setMouseMode(int mode) 
	{
		CursorState.applyMode( mode, (byte) 46 );
	}
	
	public abstract void pollEvent(byte stub );

	public abstract void setFocus( short stub );
	
	public boolean hasInput( byte byte0 ) {
		try 
		{
			// || stops at the first check that is true, so isKeyDown and isMouseDown run only when
			// the earlier checks fail; each call passes its own int argument.
			return this.isKeyHeld(-1565813260) || this.isKeyDown(-1706637794) || this.isMouseDown(-341954238);
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.u(" + ')' );
		}
	}

	InputState() {
		try 
		{
		
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.<init>(" + ')' );
		}
	}

	public boolean hasKeyInput() {
		// Despite its name this also checks the mouse. It is the same three-way test as hasInput
		// and differs only in the arguments passed, as do hasMouseInput and hasAnyInput.
		return this.isKeyHeld(-1068323725) || this.isKeyDown(-888904799) || this.isMouseDown(586660262);
	}

	/**
	 * Builds a new GameState on each call; createAlt below does exactly the same.
	 */
	public static InputState create( java.awt.Component component, boolean isAWTButton ) {
		return new GameState( component, isAWTButton );
	}

	public boolean hasMouseInput() {
		return this.isKeyHeld(-2123170322) || this.isKeyDown(-579284871) || this.isMouseDown(371606525);
	}

	public static InputState createAlt( java.awt.Component component, boolean isAWTButton ) {
		return new GameState( component, isAWTButton );
	}

	
	public boolean hasAnyInput() {
		return this.isKeyHeld(-1856453268) || this.isKeyDown(-1417508050) || this.isMouseDown(199408600);
	}
	
	public abstract int getWheel();

	public abstract void clearPressed();
	public abstract int getClickCount();
	public abstract int getMouseX();
	public abstract int getMouseY( byte stub );
	public abstract boolean isDragging();
	public abstract boolean isPressed();
	public abstract boolean isClicked();
	public abstract boolean isReleased();
	public abstract void update();
	public abstract int getModifiers();
	public abstract void reset();

	/** Resets the client's input state (client.inputState), if it has one. */
	static void reset(int dummy) {
		if (client.inputState != null)
			client.inputState.reset();
	}

	

	public static void showMessage(int messageKind, int index, String title, String icon, String text, String option, byte stub ) {
		try 
		{
			// The two extra arguments are fixed at null and -1.
			MessageDispatcher.addMessage(messageKind, index, title, icon, text, option, null, -1, -1461662375);
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.k(" + ')' );
		}
		
	}
	
	public abstract boolean isKeyHeld(int keyCode);
	public abstract boolean isKeyDown(int keyCode);
	public abstract boolean isMouseDown(int button);
	public abstract int getState(int index);
	public abstract Task2 getKeyBinding(int keyCode);
	public abstract Task2 getLastBinding();
	public abstract boolean isTyping();
	public abstract int getLastKey();
	public abstract boolean isActive();
	public abstract void clearLast();

	
	public static void submitRequest( int kind, int widgetId, int index, int sequence ) {
		try 
		{
			// The event records the first three arguments along with client.cycle, the timer's
			// failCount and state, its tick and timer values, and the current hook, each read at
			// the moment of the call.
			EventQueue2.enqueue(new LocationEvent
			(
					kind, widgetId, index,
			client.cycle * 1699137283,
			-2080496045 * UpdateTask.timer.failCount,
			-2097256613 * UpdateTask.timer.state,
			UpdateTask.timer.getTickValue( 388407603 ),
			UpdateTask.timer.getTimerValue( 1869660804 ),
			ReflectionRegistry.hookState.lookupHook( 1974895737 )
					), -318326536);
		} catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.k(" + ')' );
		}
	}
	
	
	
	static final void pushLocalIndex(ScriptStack scriptState, int i ) {
		try 
		{
			// auxIntStack is read at the old frameSeed, and frameSeed is then advanced by that
			// stored value times 1790177005.
			scriptState.frameSeed += 1790177005 * scriptState.auxIntStack[ scriptState.frameSeed * 373923557 ];
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.b(" + ')' );
		}
		
	}
	
	static final void runCallback(ScriptStack state, int i) {
		try 
		{
			// Pops one object from objStack, lowering localPtr first, and passes it as a String to
			// ByteBufferReader.process.
			ByteBufferReader.process((String)state.objStack[(state.localPtr -= -169353371) * -1728759187], (byte)-3);
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.xm(" + ')' );
		}
	}

	static final void resetClient(ScriptStack state, byte stub) {
		try 
		{
			// Pops an int and stores 1 in pointerMap only when it was exactly 1, else 0. This runs
			// before applyInputModifiers, which reads pointerMap's flag to decide bit 0x40. The
			// pending-reset flag is cleared last.
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.pointerMap, state.intStack[(state.stackPtr -= 213589497) * -638249911] == 1 ? 1 : 0 , 1332054512);
			TransformMode.sendRequest(-1021339772);
			ThreadedStreamBuffer.applyInputModifiers(-1856784207);
			InputHandler2.clearInput((byte) -116);
			client.resetPending = false;
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rv.aod(" + ')' );
		}
	}
	
	
}
