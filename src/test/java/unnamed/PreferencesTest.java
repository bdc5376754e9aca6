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
		Buffer a = saved.encodePreferences(0), b = read.encodePreferences(0);
		assertArrayEquals(a.data, b.data);
	}
}
