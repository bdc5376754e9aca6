package unnamed;

/**
 * Four formatting variants sharing one signature: type, argument array and value.
 */
public interface ValueFormatter {
   String formatFirst(FormatType type, int[] args, long value);

   String formatSecond(FormatType type, int[] args, long value);

   String formatThird(FormatType type, int[] args, long value);

   String formatFourth(FormatType type, int[] args, long value);
}
