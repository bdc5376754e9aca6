/*
 * Each test first points SpriteCache2.directory at a fresh temporary folder, so the preferences
 * file is written there and earlier runs leave nothing behind. The first two tests change settings
 * on the loaded store, save with TransformMode.sendRequest and load again to compare. The third
 * feeds a ciphered login reply to LruIntCache.readPacket and looks up the value it kept.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The preferences file: what the client saves (TransformMode.sendRequest) it reads at the next start (Spell.loadConfig). */
class PreferencesTest {

	@TempDir
	File dir;

	@Test
	void savedPreferencesAreReadAtTheNextStart() {
		SpriteCache2.directory = dir;
		ConfigStore saved = PlayerData.interfaceManager = Spell.loadConfig(0);
		saved.set(saved.windowSetting, 1, 0);
		saved.set(saved.graphicsSetting, 1, 0);
		saved.set(saved.setting, 37, 0);
		TransformMode.sendRequest(0);
		assertTrue(new File(dir, "preferences.dat").length() > 0);
		ConfigStore read = Spell.loadConfig(0);
		assertEquals(1, read.windowSetting.getValue(0));
		assertEquals(1, read.graphicsSetting.getValue(0));
		assertEquals(37, read.setting.getValue(0));
		// Beyond the three settings checked, both stores encode to the same bytes, so no other
		// setting changed on the way through the file.
		Buffer a = saved.encodePreferences(0), b = read.encodePreferences(0);
		assertArrayEquals(a.data, b.data);
	}

	@Test
	void aClearedBitSettingIsReadBackCleared() {
		SpriteCache2.directory = dir;
		ConfigStore saved = PlayerData.interfaceManager = Spell.loadConfig(0);
		saved.set(saved.slayerTable, 0, 0);
		TransformMode.sendRequest(0);
		assertEquals(0, Spell.loadConfig(0).slayerTable.getValue(0));
	}

	@Test
	void theLoginReplysValueIsKeptInPreferences3() {
		SpriteCache2.directory = dir;
		// The reply's flag (1: a value follows), then the value 258, its bytes under ISAAC.
		BitBuffer reply = new BitBuffer(5);
		// Both ciphers get equal seeds, so each key the server side adds below is the key the
		// reply's reader takes off again.
		reply.initCipher(new StreamCipher(new int[4]), 0);
		StreamCipher server = new StreamCipher(new int[4]);
		// The flag byte goes in without a key; only the four value bytes get one each.
		reply.writeByte(1, 0);
		// Read as a big-endian int, 0, 0, 1, 2 gives 1 × 256 + 2 = 258.
		for (int b : new int[] { 0, 0, 1, 2 })
			reply.writeByte(b + server.nextKey(0), 0);
		reply.position = 0;
		LruIntCache.readPacket(reply, (byte) 0);
		assertEquals(258, LruIntCache.load().lookup(NullDescriptor.sessionId * -1317426994414861647L));
	}
}
