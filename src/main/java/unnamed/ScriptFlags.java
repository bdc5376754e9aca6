/*
 * Collects named int and float constants and two static script handlers. The constructor always
 * throws, so the class acts only as a holder for these members. pushFlagsToStack chooses the
 * active StackFrame and delegates to RenderState. checkLoginState pushes exactly one int, 1 or 0,
 * on every path that completes. On one path it also marks a list refresh as pending and sends the
 * refresh packet over client.connection.
 */
package unnamed;

public class ScriptFlags {
    /**
     * Several names share a value, for example STATIC, DOUBLE_BUFFER, ACCEPT and AWAY are all 2,
     * so a value alone does not show which name was meant.
     */
    public static final int TRANSPARENT = 8;
    public static final int STATIC = 2;
    public static final int BOLD = 4;
    public static final int UNDERLINE = 16;
    public static final int ITALIC = 32;
    public static final int STRIKE = 64;
    public static final float OPACITY_QUARTER = 0.25F;
    public static final float OPACITY_FULL = 1.0F;
    public static final int TRIPLE = 3;
    public static final int SEVEN = 7;
    public static final int EIGHT_BITS = 8;
    public static final int DOUBLE_BUFFER = 2;
    public static final int LARGE = 32;
    public static final int ACCEPT = 2;
    public static final int ENABLED = 256;
    public static final int RAISED = 512;
    public static final int ZOOMED = 1024;
    public static final int FOCUSED = 2048;
    public static final int INVERTED = 128;
    public static final int AUTO_SCROLL = 8192;
    public static final int CENTERED = 16384;
    public static final int PRIORITY = 32768;
    public static final float LINE_SCALE = 1.0F;
    public static final int AVAILABLE = 1;
    public static final int JUSTIFIED = 262144;
    public static final float BORDER_SCALE = 1.0F;
    public static final int AFFECTED = 1048576;
    public static final int APPEND = 1;
    public static final int AWAY = 2;
    public static final int ASCENDING = 4;
    public static final int ATTACHED = 1;
    public static final float CLEAR_ALPHA = 0.0F;
    public static final float CAP_ALPHA = 1.0F;
    public static final int ALIGN_LEFT = 4;
    public static final int QUARTER_PAGE = 4096;
    public static final int AIR = 16;
    public static final int AMBIENT = 32;
    public static final int AKIN = 1;
    public static final int ABSOLUTE = 2;
    public static final int BOTTOM = 0;
    public static final int TOP = 16;
    public static final int AZURE = 2;
    public static final int AEGIS = 3;
    public static final int AORTA = 4;
    static final float BOLD_SCALE = 1.0F;
    public static final int AYE = 0;
    public static final int AGILE = 2;
    public static final int BUCKET = 3;
    public static final int CASCADE = 4;
    public static final int ANCHOR = 1;
    public static final int UNIT = 1;
    public static final int VIEWPORT = 65536;
    public static final int BASE_ZERO = 0;
    public static final int BASE_ONE = 1;
    public static final int BASE_TWO = 2;
    public static final int BASE_THREE = 3;
    public static final int BIT_ZERO = 0;
    public static final int BIT_ONE = 1;
    public static final int NEST = 2;
    public static final int BANNER = 3;
    public static final int BRIDGE = 4;
    public static final int BRISK = 5;
    public static final int ALPHA_THREE = 3;
    public static final int BOXED = 1;
    public static final int ADJUST = 0;
    public static final int BLAZE = 2;
    public static final int BRACKET = 4;
    public static final int BURST = 5;
    public static final int BYLINE = 0;
    public static final int BLANK = 1;
    public static final int BEVEL = 2;
    public static final int BUFFER_LIMIT = 131072;
    public static final int ARENA = 0;
    public static final int CURSOR_EIGHT = 8;
    static final float BLACK_SCALE = 0.0F;
    public static final int AXIS = 1;
    public static final int YIELD = 1;
    public static final float BOX_SCALE = 1.0F;
    public static final int AHEAD = 1;
    public static final float CYAN_SCALE = 1.0F;
    public static final float CREST_ZERO = 0.0F;
    public static final int AURA = 2;
    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_TWO = 2;
    public static final int MARGIN = 4;
    public static final int CELL_ONE = 1;
    public static final int COLUMN_TWO = 2;
    public static final int CHUNK_FOUR = 4;
    public static final int GRID = 524288;
    public static final int CONTOUR = 15;
    public static final int CHAR_EIGHT = 8;
    
    /**
     * Error is not a RuntimeException, so the catch does not apply and the Error reaches the
     * caller unwrapped.
     */
    ScriptFlags() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dx.<init>(").append(')').toString());
        }
    }
    
    static final void pushFlagsToStack(ScriptStack stack, int i) {
        try {
            // flagBool selects secondaryData over primaryData, and that frame's component and spec
            // go to RenderState.
            StackFrame context = stack.flagBool ? stack.secondaryData : stack.primaryData;
            RenderState.applyFromStack(context.component, context.spec, stack, 1682600169);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dx.gb(").append(')').toString());
        }
    }
    
    static final void checkLoginState(ScriptStack stack, byte i) {
        try {
            // Pushes 1 and sends nothing when the scaled game state is not 16 or isNotMember
            // returns true.
            if (client.gameState * 1539617199 != 16 || Priority.isNotMember((byte)0)) {
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
            } else if (ItemListManager.refreshRequested) {
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
            } else if (LoadTimer.lastLoadTime * 5402813767865530093L > Clock.currentTimeAdjusted((byte)-24) - 1000L) {
                // A request was sent within the last second.
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
            } else {
                // The pending flag is set before sending, so later calls take the branch above and
                // push 0 without sending again. The packet carries SceneDatabase.defaultValue
                // times a fixed constant.
                ItemListManager.refreshRequested = true;
                OutgoingPacket packet = PacketBuilder.create(ActionType.refreshList, client.connection.cipher, (byte)77);
                packet.buffer.put(SceneDatabase.defaultValue * 1966294061, -119733253);
                client.connection.send(packet, -1903733573);
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
            }
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dx.arp(").append(')').toString());
        }
    }
}
