package unnamed;

/** The sprite group of the title bar's cap; stored as id * -1892733033 (read * -1197064153). */
public class FlagSlot {

	static int secondaryGroup;
}
