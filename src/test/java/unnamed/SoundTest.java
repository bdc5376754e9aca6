package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;
import standin.AudioContent;
import standin.PlaceholderCache;
import standin.PlaceholderContent;

/**
 * Music: the placeholder cache's track, read from its archive, played as the PLAY_TRACK packet plays it;
 * an npc's ambient loop is released when its definition turns into nothing.
 */
class SoundTest {

	/** An archive of the placeholder cache, read as the file server sends it (index, then packed groups). */
	static ResourceCache2 archive(PlaceholderCache cache, int index) {
		return new ResourceCache2(new ScriptHelper() {
			ArchiveIndex2 loadIndex(int dummy) {
				byte[] table = cache.get(255, index);
				CRC32 crc = new CRC32();
				crc.update(table);
				return new ArchiveIndex2(table, (int) crc.getValue(), null);
			}
			byte[] readGroup(int id, byte dummy) { return cache.get(index, id); }
			void setIndex(int i) {}
			void requestGroup(int first, int second) {}
			int getProgress(int first, int second) { return 100; }
			ArchiveIndex2 getSecondary() { return null; }
			ArchiveIndex2 getTertiary() { return null; }
			ArchiveIndex2 getQuaternary() { return null; }
			byte[] getBytesAt(int i) { return null; }
			ArchiveIndex2 getEntry(int i) { return null; }
			int getCount(int dummy) { return 0; }
			void requestFile(int count) {}
			byte[] getRawBytes(int dummy) { return null; }
		}, false, 1);
	}

	/** The track decodes and the mixer's output (what Codec drains) carries it: samples far from silence. */
	@Test
	void cachedTrackMixesToSound() throws Exception {
		PlaceholderCache cache = new PlaceholderCache();
		AudioContent.put(cache);
		SecondaryStore.archive = archive(cache, AudioContent.TRACK_INDEX);
		client.serverConnection = new Connection2();
		PlayerData.interfaceManager = new ConfigStore(client.game, 0);
		EffectManager sounds = new EffectManager();
		sounds.initialize(50, 7340032, 0);
		SoundMixer mixer = (SoundMixer) EngineFacade.engine;
		int[] peak = new int[1];
		float[] rate = new float[1];
		for (int i = 0; i < mixer.buffers.size(); i++) {
			Codec codec = (Codec) mixer.buffers.get(i);
			mixer.buffers.set(i, new Codec(mixer, codec.sampleRate, codec.lineBytes) {
				public void start(PacketWriter3 stream, int dummy) {
					rate[0] = stream.scale;
					super.start(stream, dummy);
				}
				void drain(PacketWriter3 stream, int samples) {
					super.drain(stream, samples);
					for (int s = 0; s < samples; s++) {
						peak[0] = Math.max(peak[0], Math.abs(mix[s]));
					}
				}
			});
		}
		sounds.playTrack(AudioContent.TRACK, 255, 0);
		for (int tick = 0; tick < 100 && peak[0] < 1000; tick++) {
			EngineFacade.updateEngine();
			sounds.updateEffects(0);
			Thread.sleep(20);
		}
		mixer.shutdown((byte) 0);
		EngineFacade.engine = null;
		assertTrue(peak[0] >= 1000, "peak " + peak[0]);
		// The track plays at its own rate: a new ActionController's scale is 1, not 0.
		assertEquals(22050F, rate[0]);
	}

	/** A tracked npc whose definition turns into nothing releases the projectile's looping sound. */
	@Test
	void npcTurningIntoNothingReleasesItsLoop() {
		PlayerData.interfaceManager = new ConfigStore(client.game, 0);
		Services.videoDriver = new EffectManager();
		ResourceCache2 config = archive(PlaceholderContent.build(), 29);
		SlotSynchronizer.sharedHook = new LocationDefinition(config);
		EntityCache.sceneCache = new Registry2(config);
		Npc npc = new Npc(null);
		npc.definition = new EntityConfig();
		// No varbit or varp, and the only entry (the fallback) is -1: the definition turns into nothing.
		npc.definition.transforms = new int[] {-1};
		Projectile p = new Projectile();
		p.targetNpc = npc;
		// Stored state 1, so the npc standing still (state 0) is a change of state.
		p.state = -1238853923;
		ActionController loop = new ActionController(null);
		p.primaryAnimation = loop;
		Projectile.playerProjectiles.addLast(p, (byte) 0);
		Projectile.updateAll(0, 0, 0, 0);
		assertNull(p.primaryAnimation);
		assertEquals(GameWindow.RELEASED, loop.getState(0));
	}
}
