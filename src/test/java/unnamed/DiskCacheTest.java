package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The cache on disk, opened as client.openCache opens it and used as ArchiveCache uses it. */
class DiskCacheTest {

	@TempDir
	File dir;

	static Position open(File dir, int archive) throws Exception {
		return new Position(archive, new FileHandle(new File(dir, "cache.dat"), "rw", 1L << 30),
				new FileHandle(new File(dir, "cache.idx" + archive), "rw", 1L << 22), 2000000);
	}

	static byte[] await(CompressedEntry entry) throws InterruptedException {
		for (int i = 0; i < 500 && entry.pending; i++) {
			Thread.sleep(10);
		}
		assertFalse(entry.pending, "the disk worker never finished the entry");
		return entry.getData(0);
	}

	static byte[] bytes(int length, int seed) {
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			data[i] = (byte) (i * 31 + seed);
		}
		return data;
	}

	/** A file queued on the disk worker is read back the same, through the worker and from disk. */
	@Test
	void fileWrittenThroughTheWorkerReadsBackTheSame() throws Exception {
		Position store = open(dir, 3);
		CacheLocation worker = new CacheLocation();
		try {
			byte[] data = bytes(100, 7);
			await(worker.queueWriteChecked(5, data, store, (short) 0));
			assertArrayEquals(data, await(worker.queueRead(5, store, 0)));
			assertArrayEquals(data, worker.findOrFetchChecked(5, store, (byte) 0).getData(0));
			assertNull(await(worker.queueRead(6, store, 0)), "a file never written reads as absent");
		} finally {
			worker.stopAndJoin();
		}
	}
}
