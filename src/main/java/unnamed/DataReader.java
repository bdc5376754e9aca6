/*
 * Declares flag constants and the int, long and char read methods that an implementing reader must
 * supply.
 */
package unnamed;

public interface DataReader {

    /**
     * Values repeat: both 1-flags equal 1 and both 2-flags equal 2, so a value alone can't tell
     * them apart.
     */
    int ONE_BYTE_FLAG = 0;
    int ONE_SHORT_FLAG = 1;
    int ONE_INT_FLAG = 1;
    int THREE_FLAG = 3;
    int TWO_FLAG = 2;
    int TWO_FLAG_ALT = 2;
    int FOUR_FLAG = 4;

    long readLongShort(short value);

    int readIntAt(int value);

    int readIntAlt(int value);

    char readCharAt(int value);

    int readIntSkip(int value);

    int readIntNext();

    char readCharNext();

    char readCharA();

    char readCharB();

    int readIntX();

    int readIntW();

    long readLongT();

    long readLongL();

    long readLongI();

    int readIntE();

    int readIntR();

    int readIntZ();
}
