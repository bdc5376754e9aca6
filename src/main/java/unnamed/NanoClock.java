package unnamed;

/**
 * A Clock2 on System.nanoTime: counts ticks of a set length (50 a second until setRate changes
 * it) from a mark that each counted tick moves forward. Times are in nanoseconds.
 */
public class NanoClock extends Clock2 {

	/** At most this many ticks are counted at once; a longer stall drops the rest. */
	static final int MAX_TICKS = 10;

	/** Length of one tick in ns. */
	long tickLength = 20000000L;
	/** When the next tick is due. */
	long mark;
	/** When the clock was started, and when elapsed last read the time. */
	long startTime;
	long lastTime;
	/** Ticks counted since the start. */
	long ticks;

	NanoClock() {
		this.startTime = this.getTime();
		this.mark = this.startTime;
		this.lastTime = this.startTime;
	}

	@Override
	long getTime() {
		return System.nanoTime();
	}

	/** rate ticks a second. */
	@Override
	void setRate(int rate) {
		if (rate > 0) {
			this.tickLength = 1000000000L / rate;
		}
	}

	@Override
	void begin() {
		this.startTime = this.getTime();
		this.mark = this.startTime;
		this.ticks = 0L;
	}

	/** Counts the ticks of length tickLength ns that are due, and moves the mark past them. */
	@Override
	int elapsed(long tickLength) {
		long now = this.getTime();
		this.lastTime = now;
		if (tickLength <= 0L || this.mark > now) {
			return 0;
		}
		int count = 0;
		do {
			this.mark += tickLength;
			count++;
		} while (count < MAX_TICKS && this.mark <= now);
		if (this.mark <= now) {
			this.mark = now + tickLength;
		}
		this.ticks += count;
		return count;
	}

	@Override
	void reset() {
		this.mark = this.getTime();
	}

	@Override
	long start(int value) {
		this.begin();
		return this.startTime;
	}

	@Override
	long getElapsed() {
		return this.getTime() - this.startTime;
	}

	@Override
	long getMark() {
		return this.mark;
	}

	/** time in ns as milliseconds. */
	@Override
	int scale(long time) {
		return (int) (time / 1000000L);
	}

	@Override
	long getLastTime() {
		return this.lastTime;
	}

	/** How far ahead of now the next tick is due, in ns (negative when late). */
	@Override
	long getOffset() {
		return this.mark - this.getTime();
	}

	/** Moves the mark to now, so the ticks missed while stopped are not counted. */
	@Override
	void stop() {
		this.mark = this.getTime();
	}

	@Override
	long getTicks() {
		return this.ticks;
	}

	/** The whole ticks of the current tick length in time ns. */
	@Override
	int convert(long time) {
		return (int) (time / this.tickLength);
	}

	/** Milliseconds until the next tick is due, or 0 when it is due already. */
	@Override
	long readTicks(byte dummy) {
		long wait = this.mark - this.getTime();
		return wait > 0L ? wait / 1000000L : 0L;
	}
}
