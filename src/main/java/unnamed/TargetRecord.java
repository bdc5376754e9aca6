package unnamed;

/**
 * A count the client keeps per target index (client.targetRecords), which a script reads by the
 * target's index; count is read * 328766607 and written * -1386870161.
 */
public class TargetRecord {

	int count;
}
