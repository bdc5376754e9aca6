/*
 * Keeps the client's login, authentication, scene, world and connection states as static fields,
 * and sends the packets that change them. Most senders return at once unless the scaled
 * client.gameState equals 14. They then build a packet with PacketBuilder on client.connection's
 * cipher, write and encrypt a body, send it, and mark the state they affect PENDING. Getters
 * report IDLE while a state field is still null. resetStates and clearStates put every state back
 * to IDLE and clear StatusHolder.text. The disconnect helpers close the connection, then either
 * set up another attempt or, once the scaled retryCount reaches 2, mark the connection FAILED and
 * move the game to state 9.
 */
package unnamed;

public class SessionManager {

    /**
     * Set to PENDING after a login packet goes out; getLoginPhase reports IDLE while it is still
     * null.
     */
    static NextReconnectTime loginPhase;

    /**
     * IDLE after a retryable disconnect and after resetStates, and null once the disconnect
     * helpers stop retrying.
     */
    static ResourceHolder state;

    static final int RETRY_LIMIT = 3;

    /**
     * Read only as retryCount * -98982283; the disconnect helpers compare that product with 2 to
     * choose between another attempt and failure.
     */
    static int retryCount;

    /**
     * PENDING while a disconnect request is outstanding and STATUS_TEXT when a status string was
     * set; the getters map null to IDLE.
     */
    static AuthState authState;

    /**
     * Set to FAILED when the disconnect helpers give up and to IDLE by resetStates.
     */
    static ConnectionState connState;

    /**
     * Passed as the first argument of every encrypt call in this class, so every encrypted body
     * here uses the same array.
     */
    static int[] packetBuffer;

    /**
     * Zeroed at class load and on each retryable disconnect.
     */
    static int pendingCount;

    /**
     * PENDING after sendSceneRequest; TerrainData2.setSceneStateFromTerrain also writes it
     * directly.
     */
    static AuthState sceneState;

    /**
     * PENDING after any sendStringPacket call; updateWorldState and the assign methods overwrite
     * it as given.
     */
    static AuthState worldState;

    public static void sendLoginAttempt(String username, String password, int num, boolean mobile, String platform) {
        // With any other game state nothing is sent and loginPhase keeps its value.
        if (1539617199 * client.gameState != 14) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.LOGIN, client.connection.cipher, (byte) 113);
        // Reserves a zero short before start is taken, so the length written at the end counts
        // only the body after it.
        packet.buffer.writeShort(0, -1087048696);
        // start marks the body's first byte. Encryption and the length both use it, so it must be
        // read after the placeholder and before the username.
        int start = -633134039 * packet.buffer.position;
        packet.buffer.writeString(username, (byte) 53);
        packet.buffer.writeString(password, (byte) -58);
        packet.buffer.writeByte(num, 685090466);
        // The mobile flag goes out as one byte: 1 for true, 0 for false.
        packet.buffer.writeByte(mobile ? 1 : 0, 598146188);
        packet.buffer.writeString(platform, (byte) -11);
        // Moves position forward before encryption; the encrypted range ends at the new position,
        // so this step must come before encrypt.
        packet.buffer.position += 1917913263;
        // Encrypts the bytes from start to the current position with packetBuffer. This runs
        // before the length is written, so the length describes the encrypted body.
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 2007543639);
        // Passes position minus start, the body size. Example: start 2 and a final position of 40
        // give 38.
        packet.buffer.writeShortLength(packet.buffer.position * -633134039 - start, 709710932);
        client.connection.send(packet, -1903733573);
        // A num below 13 marks the client restricted and applies restrictions right after the
        // send; 13 and above leave client.restricted as it was.
        if (num < 13) {
            client.restricted = true;
            RestrictionHandler.applyRestrictions((byte) 1);
        }
        // Set last, so loginPhase only turns PENDING when a packet was actually sent.
        loginPhase = NextReconnectTime.PENDING;
    }

    public static void sendIntPacket(int value) {
        if (1539617199 * client.gameState != 14) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.INT_VALUE, client.connection.cipher, (byte) 72);
        // The value goes out as a single byte, with no length prefix and no encryption; unlike the
        // other senders, this one changes no state field.
        packet.buffer.writeByte(value, 1338180994);
        client.connection.send(packet, -1903733573);
    }

    /**
     * Returns the shared status text, which setAuthStatus fills and which setAuthState,
     * sendDisconnectRequest and resetStates set to null; the result may be null.
     */
    public static String getStatusText() {
        return StatusHolder.text;
    }

    /**
     * Same value as getStatusText.
     */
    public static String getStatusTextA() {
        return StatusHolder.text;
    }

    /**
     * Same value as getStatusText.
     */
    public static String getStatusTextB() {
        return StatusHolder.text;
    }

    static {
        // Both counters start at zero when the class loads.
        retryCount = 0;
        pendingCount = 0;
    }

    /**
     * Never returns null: a loginPhase that was never set reads as IDLE.
     */
    public static NextReconnectTime getLoginPhase() {
        if (loginPhase == null) {
            return NextReconnectTime.IDLE;
        } else {
            return loginPhase;
        }
    }

    /**
     * Never returns null: an unset authState reads as IDLE, the same value resetStates stores.
     */
    public static AuthState getAuthState() {
        if (null == authState) {
            return AuthState.IDLE;
        } else {
            return authState;
        }
    }

    /**
     * Same null-to-IDLE read of authState as getAuthState.
     */
    public static AuthState getAuthStateA() {
        if (null == authState) {
            return AuthState.IDLE;
        } else {
            return authState;
        }
    }

    /**
     * Same null-to-IDLE read of authState as getAuthState.
     */
    public static AuthState getAuthStateB() {
        if (null == authState) {
            return AuthState.IDLE;
        } else {
            return authState;
        }
    }

    /**
     * Same null-to-IDLE read of authState as getAuthState.
     */
    public static AuthState getAuthStateC() {
        if (null == authState) {
            return AuthState.IDLE;
        } else {
            return authState;
        }
    }

    /**
     * Builds the same LOGIN body as sendLoginAttempt (username, password, num byte, mobile byte,
     * platform), then encrypts it, writes its length and sets loginPhase to PENDING.
     */
    public static void sendAccountLogin(String username, String password, int num, boolean mobile, String platform) {
        if (1539617199 * client.gameState != 14) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.LOGIN, client.connection.cipher, (byte) 62);
        packet.buffer.writeShort(0, -1087048696);
        int start = -633134039 * packet.buffer.position;
        packet.buffer.writeString(username, (byte) 60);
        packet.buffer.writeString(password, (byte) -81);
        packet.buffer.writeByte(num, -263209117);
        packet.buffer.writeByte(mobile ? 1 : 0, 1101628451);
        packet.buffer.writeString(platform, (byte) -36);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 2074402444);
        packet.buffer.writeShortLength(packet.buffer.position * -633134039 - start, -1088305846);
        client.connection.send(packet, -1903733573);
        // As in sendLoginAttempt, a num under 13 sets client.restricted and applies restrictions.
        if (num < 13) {
            client.restricted = true;
            RestrictionHandler.applyRestrictions((byte) 1);
        }
        loginPhase = NextReconnectTime.PENDING;
    }

    /**
     * Same LOGIN body, encryption, restriction rule and PENDING update as sendLoginAttempt.
     */
    public static void sendAccountLoginB(String username, String password, int num, boolean mobile, String platform) {
        if (1539617199 * client.gameState != 14) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.LOGIN, client.connection.cipher, (byte) 60);
        packet.buffer.writeShort(0, -1087048696);
        int start = -633134039 * packet.buffer.position;
        packet.buffer.writeString(username, (byte) -73);
        packet.buffer.writeString(password, (byte) 46);
        packet.buffer.writeByte(num, 697447810);
        packet.buffer.writeByte(mobile ? 1 : 0, -68345504);
        packet.buffer.writeString(platform, (byte) -91);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1701673047);
        packet.buffer.writeShortLength(packet.buffer.position * -633134039 - start, -1216217880);
        client.connection.send(packet, -1903733573);
        if (num < 13) {
            client.restricted = true;
            RestrictionHandler.applyRestrictions((byte) 1);
        }
        loginPhase = NextReconnectTime.PENDING;
    }

    public static void sendDisconnectRequest() {
        if (14 != 1539617199 * client.gameState) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.DISCONNECT, client.connection.cipher, (byte) 125);
        // The DISCONNECT packet carries no body, so nothing is encrypted or length-prefixed.
        client.connection.send(packet, -1903733573);
        // authState goes PENDING and the status text is cleared only after the send; any game
        // state other than 14 leaves both unchanged.
        authState = AuthState.PENDING;
        StatusHolder.text = null;
    }

    static void disconnectAndReset() {
        // The connection is closed first in both branches, so even the retry branch starts from a
        // closed connection.
        client.connection.close((byte) -120);
        // With the scaled retryCount below 2, this branch clears SceneOps.fontCache, zeroes
        // pendingCount, steps retryCount and sets state to IDLE for another attempt.
        if (retryCount * -98982283 < 2) {
            SceneOps.fontCache.clear((byte) -8);
            pendingCount = 0;
            retryCount -= 38372899;
            state = ResourceHolder.IDLE;
        } else {
            // Otherwise state becomes null, connState becomes FAILED, and the game moves to state
            // 9, the state checkConnectionReady acts on.
            state = null;
            connState = ConnectionState.FAILED;
            GameStateHandler.changeState(9, -177266730);
        }
    }

    /**
     * Same close-then-retry-or-fail steps as disconnectAndReset.
     */
    static void resetConnection() {
        client.connection.close((byte) -52);
        if (retryCount * -98982283 < 2) {
            SceneOps.fontCache.clear((byte) -112);
            pendingCount = 0;
            retryCount -= 38372899;
            state = ResourceHolder.IDLE;
        } else {
            state = null;
            connState = ConnectionState.FAILED;
            GameStateHandler.changeState(9, -702578977);
        }
    }

    /**
     * Same close-then-retry-or-fail steps as disconnectAndReset.
     */
    static void resetConnectionB() {
        client.connection.close((byte) -32);
        if (retryCount * -98982283 < 2) {
            SceneOps.fontCache.clear((byte) -9);
            pendingCount = 0;
            retryCount -= 38372899;
            state = ResourceHolder.IDLE;
        } else {
            state = null;
            connState = ConnectionState.FAILED;
            GameStateHandler.changeState(9, -2085354851);
        }
    }

    /**
     * Sets all six state fields to IDLE and clears StatusHolder.text; afterwards every state
     * getter returns IDLE and getStatusText returns null.
     */
    static void resetStates() {
        state = ResourceHolder.IDLE;
        connState = ConnectionState.IDLE;
        loginPhase = NextReconnectTime.IDLE;
        sceneState = AuthState.IDLE;
        authState = AuthState.IDLE;
        worldState = AuthState.IDLE;
        StatusHolder.text = null;
    }

    /**
     * Same full reset as resetStates.
     */
    static void clearStates() {
        state = ResourceHolder.IDLE;
        connState = ConnectionState.IDLE;
        loginPhase = NextReconnectTime.IDLE;
        sceneState = AuthState.IDLE;
        authState = AuthState.IDLE;
        worldState = AuthState.IDLE;
        StatusHolder.text = null;
    }

    /**
     * Acts only in game state 9. When ConnectionCheck.isReady and ResourceCheck.isComplete both
     * return false, the game moves to state 5. If isReady is true, isComplete is not called and
     * nothing changes.
     */
    public static void checkConnectionReady() {
        if (9 != 1539617199 * client.gameState) {
            return;
        }
        if (!ConnectionCheck.isReady((byte) 0) && !ResourceCheck.isComplete(1541247108)) {
            GameStateHandler.changeState(5, -1518225536);
            return;
        }
    }

    /**
     * Same state-9 check and move to state 5 as checkConnectionReady.
     */
    public static void checkConnectionReadyB() {
        if (9 != 1539617199 * client.gameState) {
            return;
        }
        if (!ConnectionCheck.isReady((byte) 0) && !ResourceCheck.isComplete(-697733796)) {
            GameStateHandler.changeState(5, -2077624836);
            return;
        }
    }

    /**
     * Returns IDLE for a null worldState, never null.
     */
    public static AuthState getWorldState() {
        if (null == worldState) {
            return AuthState.IDLE;
        } else {
            return worldState;
        }
    }

    /**
     * Same null-to-IDLE read of worldState as getWorldState.
     */
    public static AuthState getWorldStateOrDefault() {
        if (null == worldState) {
            return AuthState.IDLE;
        } else {
            return worldState;
        }
    }

    /**
     * Same null-to-IDLE read of worldState as getWorldState.
     */
    public static AuthState getWorldStateAlt() {
        if (null == worldState) {
            return AuthState.IDLE;
        } else {
            return worldState;
        }
    }

    /**
     * Stores the argument as given; passing null makes the world getters report IDLE.
     */
    static void updateWorldState(AuthState state) {
        worldState = state;
    }

    /**
     * Returns IDLE for a null sceneState, never null.
     */
    public static AuthState getSceneStateDefault() {
        if (null == sceneState) {
            return AuthState.IDLE;
        } else {
            return sceneState;
        }
    }

    public static AuthState getSceneState() {
        if (null == sceneState) {
            return AuthState.IDLE;
        } else {
            return sceneState;
        }
    }

    public static AuthState getSceneStateOrDefault() {
        if (null == sceneState) {
            return AuthState.IDLE;
        } else {
            return sceneState;
        }
    }

    public static AuthState getSceneStateAlt() {
        if (null == sceneState) {
            return AuthState.IDLE;
        } else {
            return sceneState;
        }
    }

    /**
     * Same direct write of worldState as updateWorldState.
     */
    static void assignWorldState(AuthState state) {
        worldState = state;
    }

    /**
     * Same direct write of worldState as updateWorldState.
     */
    static void assignWorldStateB(AuthState state) {
        worldState = state;
    }

    /**
     * Clears the status text along with the new state, so a message from an earlier STATUS_TEXT
     * does not outlive it.
     */
    static void setAuthState(AuthState state) {
        authState = state;
        StatusHolder.text = null;
    }

    /**
     * Writes sceneState only; authState and the status text are untouched.
     */
    static void setSceneState(AuthState state) {
        sceneState = state;
    }

    /**
     * Pairs the STATUS_TEXT state with its text; getStatusText returns this string until something
     * clears it.
     */
    static void setAuthStatus(String status) {
        authState = AuthState.STATUS_TEXT;
        StatusHolder.text = status;
    }

    static void setAuthStatusText(String status) {
        authState = AuthState.STATUS_TEXT;
        StatusHolder.text = status;
    }

    static void setSceneStateB(AuthState state) {
        sceneState = state;
    }

    public static void sendSceneRequest(String scene) {
        if (14 != 1539617199 * client.gameState) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.SCENE_REQUEST, client.connection.cipher, (byte) 107);
        // Same short placeholder, encryption and length steps as the login packet, with the scene
        // string as the whole body.
        packet.buffer.writeShort(0, -1087048696);
        int start = -633134039 * packet.buffer.position;
        packet.buffer.writeString(scene, (byte) -10);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1833904074);
        packet.buffer.writeShortLength(-633134039 * packet.buffer.position - start, -812395253);
        client.connection.send(packet, -1903733573);
        // sceneState becomes PENDING only when the packet was sent.
        sceneState = AuthState.PENDING;
    }

    /**
     * Every call throws an Error. The catch only matches RuntimeException, so the Error escapes
     * unwrapped and no instance is ever created.
     */
    SessionManager() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("e.<init>(").append(')').toString());
        }
    }

    public static void sendStringPacketA(String value) {
        if (14 != client.gameState * 1539617199) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.STRING_VALUE, client.connection.cipher, (byte) 127);
        // Here the placeholder and the length are single bytes (writeByte and writeByteLength)
        // rather than shorts.
        packet.buffer.writeByte(0, 1406734303);
        int start = packet.buffer.position * -633134039;
        packet.buffer.writeString(value, (byte) -9);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1736829034);
        packet.buffer.writeByteLength(packet.buffer.position * -633134039 - start, (byte) 10);
        client.connection.send(packet, -1903733573);
        // This sets worldState, not sceneState, to PENDING.
        worldState = AuthState.PENDING;
    }

    /**
     * Same STRING_VALUE packet and worldState update as sendStringPacketA.
     */
    public static void sendStringPacketB(String value) {
        if (14 != client.gameState * 1539617199) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.STRING_VALUE, client.connection.cipher, (byte) 106);
        packet.buffer.writeByte(0, -457667275);
        int start = packet.buffer.position * -633134039;
        packet.buffer.writeString(value, (byte) -50);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1722520469);
        packet.buffer.writeByteLength(packet.buffer.position * -633134039 - start, (byte) 10);
        client.connection.send(packet, -1903733573);
        worldState = AuthState.PENDING;
    }

    static final void pushOptionValue(ScriptStack stack, int unused) {
        try {
            // Advances stackPtr and writes the option value into the slot just below the new
            // pointer, which pushes it. An out-of-range index throws
            // ArrayIndexOutOfBoundsException, which the catch wraps.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.option.getValue(1702992327);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("e.apm(").append(')').toString());
        }
    }

    /** invokeZoneAction under the name the layout uses: lays out interface x in y by z. */
    static void resizeInterface(int x, int y, int z, boolean enter, byte unused) {
        invokeZoneAction(x, y, z, enter, unused);
    }

    static final void invokeZoneAction(int x, int y, int z, boolean enter, byte unused) {
        try {
            // Returns without action when group x is not loaded, so groupCache[x] is read only for
            // a loaded group.
            if (!ComponentCheck.isLoaded(x, null, (byte) -72)) {
                return;
            }
            // Hands every item of group x to ComponentActions.invoke along with -1, y, z and the
            // enter flag.
            ComponentActions.invoke(Component.groupCache[x].items, -1, y, z, enter, (short) 2918);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("e.lk(").append(')').toString());
        }
    }

    /**
     * Shuts the engine down and clears the reference, so a second call finds null and does
     * nothing.
     */
    public static void closeActiveStream(int unused) {
        try {
            if (EngineFacade.engine != null) {
                EngineFacade.engine.shutdown((byte) 5);
                EngineFacade.engine = null;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("e.s(").append(')').toString());
        }
    }

    /**
     * Same STRING_VALUE packet and worldState update as sendStringPacketA.
     */
    public static void sendStringPacketC(String value) {
        if (14 != client.gameState * 1539617199) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(ActionType.STRING_VALUE, client.connection.cipher, (byte) 87);
        packet.buffer.writeByte(0, -36333088);
        int start = packet.buffer.position * -633134039;
        packet.buffer.writeString(value, (byte) -38);
        packet.buffer.position += 1917913263;
        packet.buffer.encrypt(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1990352664);
        packet.buffer.writeByteLength(packet.buffer.position * -633134039 - start, (byte) 10);
        client.connection.send(packet, -1903733573);
        worldState = AuthState.PENDING;
    }

    static void sendClientIdPacket(int unused) {
        try {
            // Uses the connection returned by GameStateHandler.getActiveTarget instead of
            // client.connection, and skips the game-state check the other senders make. A null
            // target causes a NullPointerException, which the catch wraps.
            Connection2 connection = GameStateHandler.getActiveTarget(370255165);
            OutgoingPacket packet = PacketBuilder.create(ActionType.CLIENT_ID, connection.cipher, (byte) 58);
            // The body is a single int taken from client.frameMode through its multiplier.
            packet.buffer.writeInt(client.frameMode * -1527934163, 1581992797);
            connection.send(packet, -1903733573);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("e.ne(").append(')').toString());
        }
    }

	/** Writes the preferences file (PreferenceStore.save), as the main loop does when asked to. */
	static void save(int dummy) {
		PreferenceStore.save(dummy);
	}
}
