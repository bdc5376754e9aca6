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

	/**
	 * Files longer than a sector chain across sectors: a file rewritten longer reuses its chain
	 * and goes on past the other files, and all read back after the files are opened again;
	 * another archive's index does not reach a file that is not its own.
	 */
	@Test
	void filesChainAcrossSectorsAndSurviveReopening() throws Exception {
		byte[] first = bytes(1200, 1), other = bytes(600, 2), longer = bytes(2100, 3);
		Position store = open(dir, 0);
		assertTrue(store.write(1, first, first.length, 0));
		assertTrue(store.write(2, other, other.length, 0));
		assertArrayEquals(first, store.read(1, 0));
		assertTrue(store.write(1, longer, longer.length, 0));
		store.dataFile.close(0);
		store.indexFile.close(0);

		Position reopened = open(dir, 0);
		assertArrayEquals(longer, reopened.read(1, 0));
		assertArrayEquals(other, reopened.read(2, 0));
		assertEquals(7, reopened.dataFile.getLength((byte) 0) / 520, "sectors 1-3 reused, 6-7 added after the other file's 4-5");
		java.nio.file.Files.copy(new File(dir, "cache.idx0").toPath(), new File(dir, "cache.idx1").toPath());
		Position stranger = open(dir, 1);
		assertEquals(18, stranger.indexFile.getLength((byte) 0), "archive 1 holds archive 0's index");
		assertNull(stranger.read(1, 0), "sectors of archive 0 are not read as archive 1's");
	}
}
