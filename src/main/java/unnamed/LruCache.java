/*
 * Caches values by key in entry objects tracked in a map and up to two priority queues, with
 * optional age expiry and an optional size limit. Each lookup and store locks the cache, drops
 * entries older than the time limit, then refreshes the touched entry through updateAccess, which
 * removes it from the queues, stamps it and re-adds it. accessOrder drives age expiry; expiryOrder
 * exists only when a capacity is set and picks the victim when a new key reaches a full cache.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public final class LruCache {

/**
 * A value of -1 turns off age expiry; otherwise it is the allowed age in milliseconds since last
 * access.
 */
final long ttl;

/**
 * Maps each key to its entry; every entry here is also in accessOrder, and in expiryOrder when
 * bounded.
 */
final Map entries;

final Comparator comparator;

/**
 * Ordered by the entries' natural ordering rather than the comparator; null when capacity is -1.
 */
final PriorityQueue expiryOrder;

final PriorityQueue accessOrder;

final ToggleState policy;

/**
 * A value of -1 means unbounded; checkBounded and the five identical tests below compare against
 * it.
 */
final int capacity;

boolean checkBounded(int i) {
try {
return -1 != capacity * -755721675;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.y(" + ')');
}
}

/**
 * Computes the cutoff as now minus ttl and removes entries from the head of accessOrder until one
 * was accessed at or after it. With ttl 5000 at time 100000 the cutoff is 95000: an entry last
 * seen at 94000 goes, one seen at 95000 stops the loop. evictExpiredLocked and evictStale repeat
 * this loop.
 */
void evictExpired() {
if (ttl * -7161674990578687101L == -1L)
throw new IllegalStateException("");
long l = System.currentTimeMillis() - ttl * -7161674990578687101L;
while (!accessOrder.isEmpty()) {
ScriptRunner2 scriptrunner2 = (ScriptRunner2) accessOrder.peek();
if (scriptrunner2.lastAccess * 3268065682989676047L >= l)
break;
entries.remove(scriptrunner2.key);
accessOrder.remove(scriptrunner2);
if (checkBounded(-2065934838))
expiryOrder.remove(scriptrunner2);
}
}

public LruCache(int capacity, ToggleState policy) {
this(-1L, capacity, policy);
}

/**
 * Expiry runs before the lookup so a stale entry is not returned; a missing key and a stored null
 * both give null. fetch, lookup, retrieve and find follow the same steps.
 */
public Object get(Object key) {
synchronized (this) {
Object object;
if (ttl * -7161674990578687101L != -1L)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
= (ScriptRunner2) entries.get(key);
if (scriptrunner2 == null)
object = null;
else {
updateAccess(scriptrunner2, false, -1995585059);
object = scriptrunner2.value;
}
return object;
}
}

/**
 * A flag of true marks a new entry that is in no queue yet, so the removals are skipped; a known
 * entry must be taken out before its fields change because a priority queue does not reorder items
 * in place. A known entry missing from expiryOrder throws IllegalStateException.
 */
void updateAccess(ScriptRunner2 entry, boolean bool, int i) {
try {
if (!bool) {
accessOrder.remove(entry);
if (checkBounded(-1815429322) && !expiryOrder.remove(entry))
throw new IllegalStateException("");
}
// The stamp is set before the entry is re-added, so accessOrder places it by the new time.
entry.lastAccess = System.currentTimeMillis() * -4358909131011409681L;
if (checkBounded(1062718306)) {
// Policy 0 counts accesses, policy 1 ranks by last access time
switch (policy.value * 1416407463) {
case 0:
entry.rank += 2417304870876717149L;
break;
case 1:
entry.rank = -8001703077090606221L * entry.lastAccess;
break;
}
expiryOrder.add(entry);
}
accessOrder.add(entry);
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.k(" + ')');
}
}

void evictExpiredLocked(int i) {
try {
if (ttl * -7161674990578687101L == -1L)
throw new IllegalStateException("");
long l = System.currentTimeMillis() - ttl * -7161674990578687101L;
while (!accessOrder.isEmpty()) {
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) accessOrder.peek();
if (scriptrunner2.lastAccess * 3268065682989676047L >= l)
break;
entries.remove(scriptrunner2.key);
accessOrder.remove(scriptrunner2);
if (checkBounded(-347750971))
expiryOrder.remove(scriptrunner2);
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.d(" + ')');
}
}

/**
 * The comparator is made first because accessOrder needs it. Unbounded caches start the map and
 * queue at 64 and accept a null policy; bounded ones require a policy and size all three
 * collections by capacity, so a capacity of 0 makes PriorityQueue reject its initial size.
 */
LruCache(long ttlMillis, int maxEntries, ToggleState policy) {
try {
comparator = new SortKeyComparator(this);
ttl = ttlMillis * 8458952779223302955L;
capacity = maxEntries * 1236363293;
this.policy = policy;
if (-1 == capacity * -755721675) {
entries = new HashMap(64);
accessOrder = new PriorityQueue(64, comparator);
expiryOrder = null;
} else {
if (null == this.policy)
throw new IllegalArgumentException("");
entries = new HashMap(capacity * -755721675);
accessOrder = new PriorityQueue(capacity * -755721675, comparator);
expiryOrder = new PriorityQueue(-755721675 * capacity);
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.<init>(" + ')');
}
}

boolean isBounded() {
return -1 != capacity * -755721675;
}

boolean hasLimit() {
return -1 != capacity * -755721675;
}

boolean isSized() {
return -1 != capacity * -755721675;
}

public Object fetch(Object key, byte flag) {
try {
synchronized (this) {
Object object;
if (ttl * -7161674990578687101L != -1L)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 == null)
object = null;
else {
updateAccess(scriptrunner2, false, -2134516881);
object = scriptrunner2.value;
}
return object;
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.s(" + ')');
}
}

boolean hasCapacity() {
return -1 != capacity * -755721675;
}

public Object lookup(Object key) {
synchronized (this) {
Object object;
if (ttl * -7161674990578687101L != -1L)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 == null)
object = null;
else {
updateAccess(scriptrunner2, false, -1987549410);
object = scriptrunner2.value;
}
return object;
}
}

public Object retrieve(Object key) {
synchronized (this) {
Object object;
if (ttl * -7161674990578687101L != -1L)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 == null)
object = null;
else {
updateAccess(scriptrunner2, false, -2108891632);
object = scriptrunner2.value;
}
return object;
}
}

public Object find(Object key) {
synchronized (this) {
Object object;
if (ttl * -7161674990578687101L != -1L)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 == null)
object = null;
else {
updateAccess(scriptrunner2, false, -1968559813);
object = scriptrunner2.value;
}
return object;
}
}

/**
 * A known key gets its value replaced and the old one returned; for a new key a full bounded cache
 * first drops the head of expiryOrder from all three collections, keeping size at capacity. Expiry
 * runs first so timed-out entries free slots; e.g. capacity 2 holding a and b, putting c evicts
 * one of them and returns null.
 */
public Object put(Object key, Object value) {
synchronized (this) {
Object object;
if (-1L != -7161674990578687101L * ttl)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 != null) {
Object previous = scriptrunner2.value;
scriptrunner2.value = value;
updateAccess(scriptrunner2, false, -2060236165);
object = previous;
} else {
if (checkBounded(-1405943492)
	&& entries.size() == capacity * -755721675) {
ScriptRunner2 evicted
	= (ScriptRunner2) expiryOrder.remove();
entries.remove(evicted.key);
accessOrder.remove(evicted);
}
ScriptRunner2 created
= new ScriptRunner2(value, key);
entries.put(key, created);
updateAccess(created, true, -2010748262);
object = null;
}
return object;
}
}

/**
 * Same steps as put, with runtime failures wrapped.
 */
public Object putWithFlag(Object key, Object value, int f) {
try {
synchronized (this) {
Object object;
if (-1L != -7161674990578687101L * ttl)
evictExpiredLocked(-248194095);
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) entries.get(key);
if (scriptrunner2 != null) {
Object previous = scriptrunner2.value;
scriptrunner2.value = value;
updateAccess(scriptrunner2, false, -2006095043);
object = previous;
} else {
if (checkBounded(-1418275137)
	&& entries.size() == capacity * -755721675) {
ScriptRunner2 evicted
	= (ScriptRunner2) expiryOrder.remove();
entries.remove(evicted.key);
accessOrder.remove(evicted);
}
ScriptRunner2 created
= new ScriptRunner2(value, key);
entries.put(key, created);
updateAccess(created, true, -2137028957);
object = null;
}
return object;
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.h(" + ')');
}
}

void evictStale() {
if (ttl * -7161674990578687101L == -1L)
throw new IllegalStateException("");
long l = System.currentTimeMillis() - ttl * -7161674990578687101L;
while (!accessOrder.isEmpty()) {
ScriptRunner2 scriptrunner2
	= (ScriptRunner2) accessOrder.peek();
if (scriptrunner2.lastAccess * 3268065682989676047L >= l)
break;
entries.remove(scriptrunner2.key);
accessOrder.remove(scriptrunner2);
if (checkBounded(-780187079))
expiryOrder.remove(scriptrunner2);
}
}

boolean isFinite() {
return -1 != capacity * -755721675;
}

/**
 * Uses secondaryData when flagBool is set and primaryData otherwise, then hands that frame's
 * component and spec to ModeFlags.execute.
 */
static final void runScript(ScriptStack script, byte bool) {
try {
StackFrame frame = (script.flagBool ? script.secondaryData : script.primaryData);
ModeFlags.execute(frame.component, frame.spec, script, -284954009);
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.nj(" + ')');
}
}

/**
 * Draws only models flagged immediate, in list order.
 */
public static void notifyListeners(LevelContext level, GraphicsContext ctx, byte i) {
try {
for (AnimationModel model : (List<AnimationModel>) ClientState.activeModels) {
if (model.immediate)
model.drawNodes(level, ctx);
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.h(" + ')');
}
}

/**
 * Reads a kind id from the buffer and builds the matching task, which reads the rest; kinds 6, 19,
 * 21 and any unlisted id return null. Kinds 5 and 7 share WidgetOps with true and false, and 11,
 * 15, 16 and 18 share MapRegionAction with flag pairs 0,0, 1,0, 1,1 and 0,1.
 */
static InitTasks createComponent(Buffer buf, int arg) {
try {
KindType k = EventDispatcher.forId(buf.readId(275397242), 921143522);
InitTasks result = null;
switch (k.value * -1003238085) {
case 1:
result = new TargetedAction(buf);
break;
case 0:
result = new StartTask(buf);
break;
case 2:
result = new ClientStateSync(buf);
break;
case 3:
result = new PlayerNameAction(buf);
break;
case 4:
result = new LoadTask(buf);
break;
case 5:
result = new WidgetOps(buf, true);
break;
case 8:
result = new SpawnTask(buf);
break;
case 7:
result = new WidgetOps(buf, false);
break;
case 9:
result = new DrawCommand(buf);
break;
case 12:
result = new ConfigTask(buf);
break;
case 10:
result = new SetupTask(buf);
break;
case 11:
result = new MapRegionAction(buf, 0, 0);
break;
case 13:
result = new ModelSprite(buf);
break;
case 14:
result = new StateTask(buf);
break;
case 15:
result = new MapRegionAction(buf, 1, 0);
break;
case 16:
result = new MapRegionAction(buf, 1, 1);
break;
case 17:
result = new TextureTables(buf);
break;
case 18:
result = new MapRegionAction(buf, 0, 1);
break;
case 20:
result = new RenderStep(buf);
break;
case 22:
result = new NameMatcher(buf);
break;
case 23:
result = new SceneLocAction(buf);
break;
case 24:
result = new ObjectCommand(buf);
break;
case 25:
result = new ItemActionSlot(buf);
break;
case 26:
result = new AnimationHolderAction(buf);
break;
case 27:
result = new TextSoundAction(buf);
break;
case 29:
result = new SceneObjectAction(buf);
break;
case 28:
result = new SceneUpdateCommand(buf);
break;
case 30:
result = new SyncTask(buf);
break;
}
return result;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "or.y(" + ')');
}
}
}
