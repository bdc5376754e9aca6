package unnamed;

/**
 * What every definition loader is made with: the game, the language and the number of
 * definitions its group holds.
 */
public abstract class CacheBase {

   final Bits game;
   final ConfigSource language;
   final int count;

   CacheBase(Bits game, ConfigSource language, int count) {
      this.game = game;
      this.language = language;
      this.count = count;
   }
}
