package unnamed;

/**
 * A definition record decoded from the cache (ComponentDef, LoadoutSet). Nothing is called
 * through this type; it only marks the records.
 */
public interface Definable {
}
