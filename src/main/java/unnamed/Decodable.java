package unnamed;

/** A record decoded from cache data (a definition or a part of one); a marker type. */
public interface Decodable {
}
