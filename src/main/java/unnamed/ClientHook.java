package unnamed;

/**
 * The client's one shared request hook (GlobalHolder.instance, set once by Component.setProvider):
 * the object the interfaces ask for the data files they request (RequestCache).
 */
public interface ClientHook {
}
