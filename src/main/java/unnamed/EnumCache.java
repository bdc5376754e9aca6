package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-to-constant maps that EnumLookup builds, one per enumerated class.
 */
public class EnumCache {
	static Map byClass = new HashMap();
}
