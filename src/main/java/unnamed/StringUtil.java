/*
 * Formatting helpers and script operations for text: base-36 name rendering, coloured gold amounts
 * and form-style URL encoding, plus an operation that enables or disables a component. The
 * constructor always throws Error, so the class is used only through its static methods.
 */
package unnamed;

public class StringUtil {

	/**
	 * 94,608,000 seconds is 3 × 365 × 86,400.
	 */
	public final static long threeYearSeconds = 94608000L;

	StringUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aaj.<init>()");
		}
	}

	static final void setComponentEnabled(boolean enabled, ScriptStack stack, byte dummy) {
		try {
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(index);
			ComponentSpec group = Component.groupCache[index >> 16];
			// True sends the looked-up group and component to ScriptDispatcher.enable, false sends
			// them to ErrorEvent.disable.
			if (enabled) {
				ScriptDispatcher.enable(group, component, -1371881752);
			} else {
				ErrorEvent.disable(group, component, -521672123);
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aaj.bt()");
		}
	}

	static final void encodeBase36(ScriptStack script, byte dummy) {
		try {
			long name = script.longValues[(script.subDepth -= 2089740381) * 1069820917];
			// -1 yields the empty string; other values go out in uppercase base 36, so 35 gives
			// "Z", 36 gives "10", and negative values keep a leading '-'.
			if (name == -1L) {
				script.objStack[(script.localPtr -= 169353371) * -1728759187 - 1] = "";
			} else {
				script.objStack[(script.localPtr -= 169353371) * -1728759187 - 1] = Long.toString(name, 36).toUpperCase();
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aaj.adh()");
		}
	}

	static final String formatGoldAmount(int amount, int dummy) {
		try {
			String textual = Integer.toString(amount);
			// insert a separator between every group of three digits
			for (int pos = textual.length() - 3; pos > 0; pos -= 3) {
				textual = textual.substring(0, pos) + StringConstants.thousandsSeparator + textual.substring(pos);
			}
			// Lengths include the separators. With a one-character separator, 12,345,678 (length
			// 10) shows "12" plus the millions suffix, 1,234,567 (length 9) shows "1,234" plus the
			// thousands suffix, and 12,345 (length 6) stays plain. Each band has its own colour,
			// and the two larger bands append the full figure in brackets.
			if (textual.length() > 9) {
				return " " + StreamBuffer.colorTag(65408, 1357006155) + textual.substring(0, textual.length() - 8) + FontType.millionsSuffix.translate(Constants2.collator, -25515507) + " (" + textual
						+ ")" + StringConstants.colorEnd;
			} else if (textual.length() > 6) {
				return " " + StreamBuffer.colorTag(16777215, 1357006155) + textual.substring(0, textual.length() - 4) + FontType.thousandsSuffix.translate(Constants2.collator, -25515507) + " (" + textual
						+ ")" + StringConstants.colorEnd;
			} else {
				return " " + StreamBuffer.colorTag(16776960, 1357006155) + textual + StringConstants.colorEnd;
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aaj.kz()");
		}
	}

	public static String urlEncode(CharSequence decoded, int dummy) {
		try {
			int i = decoded.length();
			StringBuilder buf = new StringBuilder(i);
			for (int index = 0; index < i; index++) {
				char c = decoded.charAt(index);
				// Letters, digits and . - * _ pass unchanged, and a space becomes '+'.
				if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '-' || '*' == c || '_' == c) {
					buf.append(c);
				} else if (' ' == c) {
					buf.append('+');
				} else {
					// percent-escape the encoded byte as two uppercase hex digits
					byte b = ClickController.encodeCp1252Char(c, -1642786386);
					buf.append('%');
					// Masking after the shift gives a negative byte a high nibble of 8 to F; '7' +
					// 10 is 'A', so byte 0x3F becomes "%3F".
					int nibble = b >> 4 & 0xf;
					if (nibble >= 10) {
						buf.append((char) ('7' + nibble));
					} else {
						buf.append((char) (nibble + '0'));
					}
					nibble = b & 0xf;
					if (nibble >= 10) {
						buf.append((char) ('7' + nibble));
					} else {
						buf.append((char) ('0' + nibble));
					}
				}
			}
			return buf.toString();
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aaj.s()");
		}
	}

}
