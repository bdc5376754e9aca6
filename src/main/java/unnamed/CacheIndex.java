/*
 * Parses and verifies a signed index table from a buffer, then builds one AppletHost per entry. A
 * count byte gives the number of entries. The bytes after the entry block form a trailing signed
 * block, which is transformed by modular exponentiation when both key and modulus are given. Its
 * bytes 1 to 64 must equal a digest taken over the table region, and only after that check passes
 * are the entries read into nodes. The static handlers work on a ScriptStack, taking operands from
 * its int stack or its active frame.
 */
package unnamed;

import java.math.BigInteger;

public class CacheIndex {
    AppletHost[] nodes;

    CacheIndex(Buffer buffer, BigInteger key, BigInteger modulus) {
        try {
            buffer.position = 1369938045;
            int nodeCount = buffer.readUnsignedByte(275397242);
            buffer.position += nodeCount * 444172240;
            byte[] digest = new byte[buffer.data.length - -633134039 * buffer.position];
            buffer.readBytes(digest, 0, digest.length, (byte) 53);
            byte[] decrypted;
            // With key or modulus null the block is used raw, so it must itself be exactly 65
            // bytes long to pass the length check.
            if (key != null && null != modulus) {
                BigInteger decoded = (new BigInteger(digest)).modPow(key, modulus);
                decrypted = decoded.toByteArray();
            } else {
                decrypted = digest;
            }

            // the signed block must match the digest of the table data
            if (65 != decrypted.length) {
                throw new RuntimeException();
            } else {
                // The digest covers the data from offset 5, ending digest.length bytes short of
                // the read position, so the signed block is not hashed; byte 0 of decrypted is
                // left out of the comparison below.
                byte[] blob = AbstractTimerOverlay.computeDigest(buffer.data, 5, -633134039 * buffer.position - digest.length - 5, -1207493405);

                for (int i = 0; i < 64; i++) {
                    if (decrypted[1 + i] != blob[i]) {
                        throw new RuntimeException();
                    }
                }

                this.nodes = new AppletHost[nodeCount];

                for (int i = 0; i < nodeCount; i++) {
                    buffer.position = 1643925654 + i * 444172240;
                    int firstValue = buffer.readInt((short) 255);
                    int secondValue = buffer.readInt((short) 255);
                    int thirdValue = buffer.readInt((short) 255);
                    int fourthValue = buffer.readInt((short) 255);
                    byte[] hash = new byte[64];
                    buffer.readBytes(hash, 0, 64, (byte) 53);
                    // The second and third ints are passed to AppletHost in swapped order, third
                    // before second.
                    this.nodes[i] = new AppletHost(firstValue, thirdValue, secondValue, fourthValue, hash);
                }

            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("od.<init>(").append(')').toString());
        }
    }

    static final void runScriptGa(ScriptStack stack, int guard) {
        try {
            // flagBool selects the frame the hook runs against: secondaryData when set,
            // primaryData otherwise.
            StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            ScriptDispatcher2.runComponentHook(frame.component, frame.spec, true, 0, stack, (byte) -104);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("od.hb(").append(')').toString());
        }
    }

    static final void runScriptMb(ScriptStack stack, byte guard) {
        try {
            StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            WidgetRenderer.setTextOwner(frame.component, frame.spec, stack, -1161896484);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("od.mu(").append(')').toString());
        }
    }

    static final void isValidChar(ScriptStack stack, int guard) {
        try {
            int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // Pops one int and pushes 1 or 0 into the same slot, so the depth is unchanged; the
            // cast to char keeps only the low 16 bits before the digit test.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = NodeCache.isDigit((char) value, (byte) 4) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("od.acp(").append(')').toString());
        }
    }

    static final void convertChar(ScriptStack stack, int guard) {
        try {
            int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // Same pop-then-push shape: the popped value is looked up in the shared cache, and the
            // resolved entry's id replaces it.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.lookup(value, (byte) -34).resolve((short) 581).getId(-446510092);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("od.zi(").append(')').toString());
        }
    }
}
