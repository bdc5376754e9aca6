package unnamed;

/**
 * Lists every KindType constant.
 */
public class KindRegistry {

	/**
	 * A new array is built on every call, so a caller may change its copy freely.
	 */
	static KindType[] all(int dummy) {
		return new KindType[] { KindType.kind1, KindType.kind2, KindType.kind3, KindType.kind51,
				KindType.kind11, KindType.kind61, KindType.kind13, KindType.kind41, KindType.kind16,
				KindType.kind17, KindType.kind20, KindType.kind40, KindType.kind22, KindType.kind30,
				KindType.kind31, KindType.kind32, KindType.kind33, KindType.kind0, KindType.kind14,
				KindType.kind42, KindType.kind43, KindType.kind50, KindType.kind21, KindType.kind52,
				KindType.kind53, KindType.kind60, KindType.kind10, KindType.kind70, KindType.kind255,
				KindType.kind15, KindType.kind12 };
	}
}
