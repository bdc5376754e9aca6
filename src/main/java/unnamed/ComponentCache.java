package unnamed;

/**
 * The texts the loading screen's fifth-category elements (ItemLabelRenderer) show, as
 * ComponentFactory shares them: one instance per factory, made on first use. It is Charsets'
 * texts provider (lookup by id, isLoaded once set); nothing is shown until set stores the texts.
 */
public class ComponentCache extends Charsets {

	ComponentCache() {
	}
}
