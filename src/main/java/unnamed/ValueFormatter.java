/*
 * Declares four string operations, each taking a FormatType, an int argument array and a long
 * value.
 */
package unnamed;

public interface ValueFormatter {
   String format(FormatType type, int[] args, long value);

   String formatString(FormatType type, int[] args, long value);

   String formatValue(FormatType type, int[] args, long value);

   String formatEntry(FormatType type, int[] args, long value);
}
