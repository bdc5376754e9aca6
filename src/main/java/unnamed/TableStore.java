package unnamed;

/**
 * The tables that ScriptOps.setTables sets up: their ids, a count for each and the rows of each.
 */
public class TableStore {
	static int[] tableIds;
	static int[] tableCounts;
	static byte[][][] tableData;
}
