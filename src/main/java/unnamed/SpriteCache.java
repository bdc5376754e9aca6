/*
 * Loads sprite entries by id and caches them in a 128-slot cache. Each id is mapped to a group and
 * file of the sprite archive before reading. Cache access is synchronized on the cache, while the
 * file read and decode run outside the lock. On a miss a new entry is always created and cached,
 * decoded only when bytes were found.
 */
package unnamed;

public class SpriteCache {
	final ResourceCache2	loader;
	final HashCache	cache;

	public SpriteCache(Bits componentLookup, ConfigSource config, ResourceCache2 loader) {
		try {
			this.cache = new HashCache(128);
			this.loader = loader;
			if (null != this.loader) {
				// One less than the loader's group size, which is then passed as the group for a
				// file-count query whose result is not kept.
				int newMaxType = -1 + this.loader.getGroupSize(564002678);
				GameConstants.spriteArchive.prepare(-2038287324);
				this.loader.getFileCountOf(newMaxType, -714100639);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yh.<init>(").append(')').toString());
		}
	}

	/**
	 * On a miss the id is split into archive group and file, the file is decoded if present, and
	 * the entry is cached either way.
	 */
	public SpriteEntry loadSprite(int spriteId, int dummy) {
		try {
			SpriteEntry sprite;
			synchronized (cache) {
				sprite = (SpriteEntry) cache.take(spriteId);
			}
			if (sprite != null) {
				return sprite;
			}
			byte[] data = loader.getFileDataFor(GameConstants.spriteArchive.groupOf(spriteId, (byte) 5), GameConstants.spriteArchive.fileOf(spriteId, (byte) -31), (byte) 68);
			sprite = new SpriteEntry();
			if (data != null) {
				sprite.decode(new Buffer(data), 1254444504);
			}
			synchronized (cache) {
				cache.add(sprite, spriteId);
			}
			return sprite;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yh.y(").append(')').toString());
		}
	}

	/**
	 * Same path as loadSprite, without exception wrapping.
	 */
	public SpriteEntry getSprite(int spriteId) {
		SpriteEntry sprite;
		synchronized (cache) {
			sprite = (SpriteEntry) cache.take(spriteId);
		}
		if (sprite != null) {
			return sprite;
		}
		byte[] data = loader.getFileDataFor(GameConstants.spriteArchive.groupOf(spriteId, (byte) 5), GameConstants.spriteArchive.fileOf(spriteId, (byte) -18), (byte) -59);
		sprite = new SpriteEntry();
		if (data != null) {
			sprite.decode(new Buffer(data), 493774588);
		}
		synchronized (cache) {
			cache.add(sprite, spriteId);
		}
		return sprite;
	}

	/**
	 * Despite the name, a miss still reads and decodes the file, exactly like getSprite.
	 */
	public SpriteEntry getCachedSprite(int spriteId) {
		SpriteEntry sprite;
		synchronized (cache) {
			sprite = (SpriteEntry) cache.take(spriteId);
		}
		if (sprite != null) {
			return sprite;
		}
		byte[] data = loader.getFileDataFor(GameConstants.spriteArchive.groupOf(spriteId, (byte) 5), GameConstants.spriteArchive.fileOf(spriteId, (byte) -111), (byte) -21);
		sprite = new SpriteEntry();
		if (data != null) {
			sprite.decode(new Buffer(data), 1272817969);
		}
		synchronized (cache) {
			cache.add(sprite, spriteId);
		}
		return sprite;
	}
}
