/*
 * Runs the mixer's processing loop and holds a few script stack operations. Each pass begins a
 * cycle on every buffer, has every action of each enabled priority write, ends the cycle on every
 * buffer, and sleeps. The loop repeats until the mixer's stopping flag is seen at the top of a
 * pass. run and runLoop perform the same loop, and any Exception ends it after being reported and
 * printed.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

class TaskLoop implements Runnable {

    /**
     * The loop reads this without locking, so setting stopping takes effect only after the current
     * pass, including its sleep, has finished.
     */
    final SoundMixer mixer;
    static int counter;
    static int pendingCount;
    /** Cleared on logout (PacketReader.resetGameState); only written (null), nothing tells its type. */
    static Object sharedHandler;

    TaskLoop(SoundMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public void run() {
        try {
            try {
                while (!this.mixer.stopping) {
                    for (Codec buffer : (List<Codec>) this.mixer.buffers) {
                        buffer.beginCycle((byte) -30);
                    }

                    // Fetched again on every pass; a disabled priority is skipped only for the
                    // pass in which it is disabled.
                    HashMap channels = this.mixer.getChannelMapLocked(-1307248263);

                    for (Priority2 priority : (Set<Priority2>) channels.keySet()) {
                        if (!priority.disabled) {
                            Action[] actions = (Action[]) channels.get(priority);

                            for (int i = 0; i < actions.length; i++) {
                                actions[i].writeSlotFive(546953354);
                            }
                        }
                    }

                    for (Codec buffer : (List<Codec>) this.mixer.buffers) {
                        buffer.endCycle((byte) -55);
                    }

                    ColorTables.sleep(6L);
                }
            } catch (Exception e) {
                MessageHistory.reportClientError(null, e, (byte) 60);
                e.printStackTrace();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rh.run(").append(')').toString());
        }
    }

    /**
     * Same loop as run, executed on the caller's thread and without the outer ErrorWrapper
     * wrapping.
     */
    public void runLoop() {
        try {
            while (!this.mixer.stopping) {
                for (Codec buffer : (List<Codec>) this.mixer.buffers) {
                    buffer.beginCycle((byte) 65);
                }

                HashMap channels = this.mixer.getChannelMapLocked(1593385891);

                for (Priority2 priority : (Set<Priority2>) channels.keySet()) {
                    if (!priority.disabled) {
                        Action[] actions = (Action[]) channels.get(priority);

                        for (int i = 0; i < actions.length; i++) {
                            actions[i].writeSlotFive(973068123);
                        }
                    }
                }

                for (Codec buffer : (List<Codec>) this.mixer.buffers) {
                    buffer.endCycle((byte) -122);
                }

                ColorTables.sleep(6L);
            }
        } catch (Exception e) {
            MessageHistory.reportClientError(null, e, (byte) -57);
            e.printStackTrace();
        }
    }

    static final void opDivide(ScriptStack stack, int unused) {
        try {
            // pops two values at once
            stack.stackPtr -= 427178994;
            // The deeper value is the numerator and the top value is the denominator. The quotient
            // truncates toward zero and takes the numerator's slot, so 7 and 2 give 3 and -7 and 2
            // give -3. A zero denominator throws ArithmeticException, which is wrapped.
            int numerator = stack.intStack[stack.stackPtr * -638249911];
            int denominator = stack.intStack[stack.stackPtr * -638249911 + 1];
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = numerator / denominator;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rh.aba(").append(')').toString());
        }
    }

    static final void opLoadLongVar(ScriptStack stack, byte unused) {
        try {
            // Pushes onto the long stack the entry of streamRef.valueObjects selected by
            // frameSeed; any entry other than a Long fails the cast and is wrapped.
            stack.longValues[(stack.subDepth += 2089740381) * 1069820917 - 1] = ((Long) stack.streamRef.valueObjects[373923557 * stack.frameSeed]);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rh.ah(").append(')').toString());
        }
    }

    static final void opPushDialogOpen(ScriptStack stack, int unused) {
        try {
            // Pushes 1 when the interface manager's toggle option is enabled, otherwise 0.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.toggleOption.isEnabled(428413868) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rh.auz(").append(')').toString());
        }
    }
}
