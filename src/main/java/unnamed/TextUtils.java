/*
 * Compares and formats text according to a ConfigSource. compareText and compareTextOrdered share
 * one body. It walks both strings over chars folded by Mode.foldLatinChar and ItemNames.foldCase,
 * where a fold may leave a pending char to compare before the next one is read, and then makes
 * fallback passes over the raw chars; the order between two letters comes from
 * SpriteRenderer.lowerCaseIndex. collationKey gives each char a sort key, and the three formatLong
 * methods share one body that writes a fixed-point number with the source's separators. The
 * remaining statics are client handlers that queue a task, build and queue a projectile, run a
 * script op on a component, and record a pending login.
 */
package unnamed;

public class TextUtils {
    /**
     * Compares in four stages, each reached only when the earlier ones found no difference: a
     * folded, case-insensitive walk; a raw, case-insensitive walk over the shorter length, from
     * the end when source is REVERSE; the length difference; and an exact walk from the start. For
     * example, "a" and "A" tie in the first three stages and are told apart only in the last,
     * through lowerCaseIndex.
     */
    public static int compareText(CharSequence first, CharSequence second, ConfigSource source) {
        int firstLength = first.length();
        int secondLength = second.length();
        int firstPos = 0;
        int secondPos = 0;
        char firstPending = 0;
        char secondPending = 0;

        // The position never passes the length, so subtracting a non-zero pending char always
        // brings the left side below the length. A string whose last char left a pending char
        // therefore still counts as having input.
        while (firstPos - firstPending < firstLength || secondPos - secondPending < secondLength) {
            // When one side runs out while the other still has input, that side sorts first; "ab"
            // against "abc" gives -1 when no pending chars arise.
            if (firstPos - firstPending >= firstLength) {
                return -1;
            }

            if (secondPos - secondPending >= secondLength) {
                return 1;
            }

            // a non-zero pending char left by the previous fold is compared before reading on
            char firstChar;
            if (0 != firstPending) {
                firstChar = firstPending;
            } else {
                firstChar = first.charAt(firstPos++);
            }

            char secondChar;
            if (secondPending != 0) {
                secondChar = secondPending;
            } else {
                secondChar = second.charAt(secondPos++);
            }

            // The pending chars are taken from the chars before foldCase replaces them; a zero
            // result means nothing extra is waiting.
            firstPending = Mode.foldLatinChar(firstChar, (byte) 19);
            secondPending = Mode.foldLatinChar(secondChar, (byte) -64);
            firstChar = ItemNames.foldCase(firstChar, source, -803895283);
            secondChar = ItemNames.foldCase(secondChar, source, -1455844816);
            // Equal chars, and chars that are equal after upper-casing, move on; the lower-case
            // check below catches pairs that match only that way.
            if (secondChar == firstChar || Character.toUpperCase(firstChar) == Character.toUpperCase(secondChar)) {
                continue;
            }

            firstChar = Character.toLowerCase(firstChar);
            secondChar = Character.toLowerCase(secondChar);
            if (firstChar == secondChar) {
                continue;
            }

            // The first folded difference decides the result, as the difference of the two
            // lowerCaseIndex values.
            return SpriteRenderer.lowerCaseIndex(firstChar, source, -1105012203) - SpriteRenderer.lowerCaseIndex(secondChar, source, -1105012203);
        }

        // Raw chars may still differ here, because the walk above compared them only after folding
        // and ignoring case.
        int shorter = Math.min(firstLength, secondLength);

        int offset;
        int otherOffset;
        char left;
        char right;
        for (offset = 0; offset < shorter; ++offset) {
            int firstIndex;
            // REVERSE aligns the strings at their ends, so offset 0 compares the last char of
            // each.
            if (source == ConfigSource.REVERSE) {
                firstIndex = firstLength - 1 - offset;
                otherOffset = secondLength - 1 - offset;
            } else {
                firstIndex = offset;
                otherOffset = offset;
            }

            left = first.charAt(firstIndex);
            right = second.charAt(otherOffset);
            if (right != left && Character.toUpperCase(left) != Character.toUpperCase(right)) {
                left = Character.toLowerCase(left);
                right = Character.toLowerCase(right);
                if (left != right) {
                    return SpriteRenderer.lowerCaseIndex(left, source, -1105012203) - SpriteRenderer.lowerCaseIndex(right, source, -1105012203);
                }
            }
        }

        // If the lengths differ, the result is firstLength - secondLength; for example, lengths 5
        // and 4 give 1.
        offset = firstLength - secondLength;
        if (0 != offset) {
            return offset;
        }

        // This last stage is case-sensitive and always runs from the start, whatever the source
        // is.
        for (otherOffset = 0; otherOffset < shorter; ++otherOffset) {
            left = first.charAt(otherOffset);
            right = second.charAt(otherOffset);
            if (right != left) {
                return SpriteRenderer.lowerCaseIndex(left, source, -1105012203) - SpriteRenderer.lowerCaseIndex(right, source, -1105012203);
            }
        }
        return 0;
    }

    /**
     * Construction always fails: the body throws an Error, which the RuntimeException handler does
     * not catch.
     */
    TextUtils() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wo.<init>(" + ')');
        }
    }

    /**
     * Same body and result as compareText.
     */
    public static int compareTextOrdered(CharSequence first, CharSequence second, ConfigSource source) {
        int firstLength = first.length();
        int secondLength = second.length();
        int firstPos = 0;
        int secondPos = 0;
        char firstPending = 0;
        char secondPending = 0;

        while (firstPos - firstPending < firstLength || secondPos - secondPending < secondLength) {
            if (firstPos - firstPending >= firstLength) {
                return -1;
            }

            if (secondPos - secondPending >= secondLength) {
                return 1;
            }

            // a non-zero pending char left by the previous fold is compared before reading on
            char firstChar;
            if (0 != firstPending) {
                firstChar = firstPending;
            } else {
                firstChar = first.charAt(firstPos++);
            }

            char secondChar;
            if (secondPending != 0) {
                secondChar = secondPending;
            } else {
                secondChar = second.charAt(secondPos++);
            }

            firstPending = Mode.foldLatinChar(firstChar, (byte) -21);
            secondPending = Mode.foldLatinChar(secondChar, (byte) -102);
            firstChar = ItemNames.foldCase(firstChar, source, -229647404);
            secondChar = ItemNames.foldCase(secondChar, source, -191977685);
            if (secondChar == firstChar || Character.toUpperCase(firstChar) == Character.toUpperCase(secondChar)) {
                continue;
            }

            firstChar = Character.toLowerCase(firstChar);
            secondChar = Character.toLowerCase(secondChar);
            if (firstChar == secondChar) {
                continue;
            }

            return SpriteRenderer.lowerCaseIndex(firstChar, source, -1105012203) - SpriteRenderer.lowerCaseIndex(secondChar, source, -1105012203);
        }

        int shorter = Math.min(firstLength, secondLength);

        int offset;
        int otherOffset;
        char left;
        char right;
        for (offset = 0; offset < shorter; ++offset) {
            int firstIndex;
            if (source == ConfigSource.REVERSE) {
                firstIndex = firstLength - 1 - offset;
                otherOffset = secondLength - 1 - offset;
            } else {
                firstIndex = offset;
                otherOffset = offset;
            }

            left = first.charAt(firstIndex);
            right = second.charAt(otherOffset);
            if (right != left && Character.toUpperCase(left) != Character.toUpperCase(right)) {
                left = Character.toLowerCase(left);
                right = Character.toLowerCase(right);
                if (left != right) {
                    return SpriteRenderer.lowerCaseIndex(left, source, -1105012203) - SpriteRenderer.lowerCaseIndex(right, source, -1105012203);
                }
            }
        }

        offset = firstLength - secondLength;
        if (0 != offset) {
            return offset;
        }

        for (otherOffset = 0; otherOffset < shorter; ++otherOffset) {
            left = first.charAt(otherOffset);
            right = second.charAt(otherOffset);
            if (right != left) {
                return SpriteRenderer.lowerCaseIndex(left, source, -1105012203) - SpriteRenderer.lowerCaseIndex(right, source, -1105012203);
            }
        }
        return 0;
    }

    /**
     * Worked example: 'a' (97) gives 1552 and 'A' gives 1553, which leaves 14 unused keys before
     * 'b' at 1568.
     */
    static int collationKey(char ch, ConfigSource source) {
        // upper and title case sort right after their lower case form
        int key = ch << 4;
        if (Character.isUpperCase(ch) || Character.isTitleCase(ch)) {
            ch = Character.toLowerCase(ch);
            key = (ch << 4) + 1;
        }

        // The check runs after lower-casing, so 'ñ' and its upper-case form both get 1762. That
        // key sits after 'n' at 1760 and 'N' at 1761 and before 'o' at 1776, while the plain key
        // for 'ñ' would be 3856.
        if ('\u00f1' == ch && ConfigSource.SPANISH == source) {
            key = 1762;
        }

        return key;
    }

    /**
     * Writes value / 10^decimals as text. With decimals 2, grouping on and the default source,
     * 1234567 becomes "12.345,67"; DOT_DECIMAL swaps the marks to give "12,345.67", and REVERSE
     * groups with a no-break space (160) while keeping ',' for decimals.
     */
    public static String formatLongDecimal(long value, int decimals, boolean grouping, ConfigSource source) {
        boolean negative = false;
        // 44 is ',' and 46 is '.'.
        char decimalSeparator = 44;
        char groupSeparator = 46;
        if (ConfigSource.DOT_DECIMAL == source) {
            decimalSeparator = 46;
            groupSeparator = 44;
        }

        if (ConfigSource.REVERSE == source) {
            groupSeparator = 160;
        }

        if (value < 0L) {
            negative = true;
            value = -value;
        }

        // digits are appended lowest first and reversed at the end
        StringBuilder builder = new StringBuilder(26);
        int count;
        // Exactly decimals digits go after the separator, padded with zeros, so 5 with decimals 2
        // gives "0,05"; when decimals is zero or less, no separator is added.
        if (decimals > 0) {
            for (count = 0; count < decimals; ++count) {
                // The int casts keep only the low 32 bits, yet before - 10 * value still yields
                // the right digit from 0 to 9, because int arithmetic wraps modulo 2^32.
                int before = (int) value;
                value /= 10L;
                builder.append((char) (before + 48 - 10 * (int) value));
            }
            builder.append(decimalSeparator);
        }
        count = 0;

        int previous;
        // At least one integer digit is always written, so zero prints as "0".
        while (true) {
            previous = (int) value;
            value /= 10L;
            builder.append((char) (48 + previous - (int) value * 10));
            // The break comes before the separator check, so no separator ever precedes the
            // leading digit: 123 stays "123", while 1234 becomes "1.234".
            if (0L == value) {
                break;
            }

            if (grouping) {
                ++count;
                if (count % 3 == 0) {
                    builder.append(groupSeparator);
                }
            }
        }

        // The sign is appended last so that the reversal puts it in front.
        if (negative) {
            builder.append('-');
        }

        return builder.reverse().toString();
    }

    /**
     * Same body and output as formatLongDecimal.
     */
    public static String formatLongGrouped(long value, int decimals, boolean grouping, ConfigSource source) {
        boolean negative = false;
        char decimalSeparator = 44;
        char groupSeparator = 46;
        if (ConfigSource.DOT_DECIMAL == source) {
            decimalSeparator = 46;
            groupSeparator = 44;
        }

        if (ConfigSource.REVERSE == source) {
            groupSeparator = 160;
        }

        if (value < 0L) {
            negative = true;
            value = -value;
        }

        // digits are appended lowest first and reversed at the end
        StringBuilder builder = new StringBuilder(26);
        int count;
        if (decimals > 0) {
            for (count = 0; count < decimals; ++count) {
                int before = (int) value;
                value /= 10L;
                builder.append((char) (before + 48 - 10 * (int) value));
            }
            builder.append(decimalSeparator);
        }
        count = 0;

        int previous;
        while (true) {
            previous = (int) value;
            value /= 10L;
            builder.append((char) (48 + previous - (int) value * 10));
            if (0L == value) {
                break;
            }

            if (grouping) {
                ++count;
                if (count % 3 == 0) {
                    builder.append(groupSeparator);
                }
            }
        }

        if (negative) {
            builder.append('-');
        }

        return builder.reverse().toString();
    }

    /**
     * Same body and output as formatLongDecimal.
     */
    public static String formatLongSeparated(long value, int decimals, boolean grouping, ConfigSource source) {
        boolean negative = false;
        char decimalSeparator = 44;
        char groupSeparator = 46;
        if (ConfigSource.DOT_DECIMAL == source) {
            decimalSeparator = 46;
            groupSeparator = 44;
        }

        if (ConfigSource.REVERSE == source) {
            groupSeparator = 160;
        }

        if (value < 0L) {
            negative = true;
            value = -value;
        }

        // digits are appended lowest first and reversed at the end
        StringBuilder builder = new StringBuilder(26);
        int count;
        if (decimals > 0) {
            for (count = 0; count < decimals; ++count) {
                int before = (int) value;
                value /= 10L;
                builder.append((char) (before + 48 - 10 * (int) value));
            }
            builder.append(decimalSeparator);
        }
        count = 0;

        int previous;
        while (true) {
            previous = (int) value;
            value /= 10L;
            builder.append((char) (48 + previous - (int) value * 10));
            if (0L == value) {
                break;
            }

            if (grouping) {
                ++count;
                if (count % 3 == 0) {
                    builder.append(groupSeparator);
                }
            }
        }

        if (negative) {
            builder.append('-');
        }

        return builder.reverse().toString();
    }
    /**
     * When NodePainter.isReady rejects the current game state, the task is flushed and not queued;
     * otherwise it is added to ArraySorter4.positionSender.
     */
    public static void writeHandshake(Task2 state, int unused) {
        try {
            if (!NodePainter.isReady(client.gameState * 1539617199, (byte) -114)) {
                state.flush((byte) -8);
                return;
            }

            Task2 target = state;
            ArraySorter4.positionSender.add(target, -288240924);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wo.k(" + ')');
        }
    }
    static void queueNewWidget(
            int graphicId,
            int sourceEntity,
            int targetEntity,
            int sourceSlot,
            int startHeight,
            int endHeight,
            int startX,
            int startY,
            int targetX,
            int targetY,
            int startCycle,
            int endCycle,
            int slope,
            int distance,
            boolean flag,
            int extra,
            byte unused
    ) {
        try {
            // The height adjustment needs both a non-zero source and a slot other than -1;
            // otherwise startHeight is used as given.
            if (0 != sourceEntity && -1 != sourceSlot) {
                Actor actor = null;
                int index;

                // negative ids point at players, positive ones at cached nodes
                if (sourceEntity < 0) {
                    // A negative id n maps to player index -n - 1, so -1 gives 0 and -2 gives 1.
                    // When that index matches the local player index read from client,
                    // Globals.localPlayer is used instead of the players array.
                    index = -sourceEntity - 1;
                    if (1018485129 * client.localPlayerIndex == index) {
                        actor = Globals.localPlayer;
                    } else {
                        actor = client.players[index];
                    }
                } else {
                    // A positive id n looks up interaction node n - 1; a missing node leaves actor
                    // null and startHeight unchanged.
                    index = sourceEntity - 1;
                    CacheNode node = (CacheNode) client.interactionNodes.findNode(index);
                    if (node != null) {
                        actor = (Actor) node.value;
                    }
                }

                if (null != actor) {
                    ObjectDefinition5 sequence = actor.getSequence(987292134);
                    // Element 1 of the row at sourceSlot is subtracted from startHeight, from
                    // transformData and then from vertexData, each only when that data is present.
                    if (sequence.transformData != null && sequence.transformData[sourceSlot] != null) {
                        startHeight -= sequence.transformData[sourceSlot][1];
                    }

                    if (sequence.vertexData != null && sequence.vertexData[sourceSlot] != null) {
                        startHeight -= sequence.vertexData[sourceSlot][1];
                    }
                }
            }

            // The start and end cycles are both shifted by client.originOffset, and the same
            // jumpPos-based value fills two of the arguments.
            SceneProjectile projectile = new SceneProjectile(
                    client.sceneHolder.getScene(-1285191767),
                    graphicId,
                    1733902787 * MapEntryOp.jumpPos,
                    MapEntryOp.jumpPos * 1733902787,
                    startX,
                    startY,
                    startHeight,
                    startCycle + client.originOffset,
                    endCycle + client.originOffset,
                    slope,
                    distance,
                    sourceEntity,
                    targetEntity,
                    endHeight,
                    flag,
                    sourceSlot,
                    extra
            );
            // The target height is the tile value sampled at targetX, targetY minus endHeight, and
            // the move uses the same shifted start cycle.
            projectile.moveTo(targetX, targetY, ComponentFactory.sampleTileValue(targetX, targetY, MapEntryOp.jumpPos * 1733902787, (byte) 14) - endHeight, client.originOffset + startCycle, 156658697);
            // The projectile is wrapped in a CacheNode and queued on client.pendingQueue.
            client.pendingQueue.enqueue(new CacheNode(projectile), (byte) 74);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wo.nh("
                    + ')');
        }
    }

    static final void runScriptCommand(ScriptStack stack, byte unused) {
        try {
            // Subtracting 213589497 pops one slot; it is half of the 427178994 that lookupCharCode
            // subtracts to pop two. The popped int is a component id whose upper 16 bits pick the
            // groupCache entry, so 0x00050003 selects group 5.
            stack.stackPtr -= 213589497;
            int componentId = stack.intStack[stack.stackPtr * -638249911];
            InteractionQueue.setElementValue(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) 2);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wo.jm(" + ')');
        }
    }
    /**
     * Returns early unless ConfigDecoder.isReadyState holds. loginTime is reset only when loginId
     * differs from the value read back from ClientFlags.loginId. Then the id, name and remember
     * flag are stored, input is cleared and the state changes to 12.
     */
    public static void setPendingLogin(int loginId, String loginName, boolean remember, int unused) {
        try {
            if (!ConfigDecoder.isReadyState((byte) 4)) {
                return;
            }

            if (-2062760397 * ClientFlags.loginId != loginId) {
                ClientFlags.loginTime = -6841912736121339151L;
            }

            ClientFlags.loginId = loginId * 1367057659;
            ClientFlags.loginName = loginName;
            ClientFlags.loginRemember = remember;
            client.input.clearInput((byte) -100);
            GameStateHandler.changeState(12, -688649338);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wo.x(" + ')');
        }
    }
}
