/*
 * Requests map data over HTTP from a configurable host and port, building a /ms query with the map
 * id, the a and g values, and either a crc and version or a time-based cache-buster. Each accepted
 * request gets a CacheBuffer holding the future of a StreamOpener task on a two-thread pool. A
 * request yields null when too many are pending, when the fetcher is inactive and the request is
 * not 255/255, when it falls inside the interval after lastRequestTime, or when the URL cannot be
 * built. Submitting adjusts pendingRequests one way; releasePending and markIdle apply the
 * opposite step.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MapTileFetcher {

boolean active;

int port;

final int mapId;

String host;

volatile int pendingRequests;

static final int THREAD_COUNT = 2;

static final int TIMEOUT_MS = 60000;

long lastRequestTime;

static final int MAX_PENDING = 10;

ExecutorService executor;

static final int MIN_INTERVAL_MS = 10000;

static final int DEFAULT_INTERVAL_MS = 10000;

static int[] scratchInts;

public MapTileFetcher(String s, int i, int id) {
try {
pendingRequests = 0;
executor = Executors.newFixedThreadPool(THREAD_COUNT);
active = false;
host = s;
port = 1653438949 * i;
mapId = 1158788015 * id;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.<init>(" + ')');
}
}

/**
 * configure does the same; the third argument is not read.
 */
public void setHost(String string, int i, short ignored) {
try {
host = string;
port = 1653438949 * i;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.y(" + ')');
}
}

void setActive(boolean bool) {
active = bool;
}

/**
 * Negative a or g values throw a RuntimeException naming both; fetchTile repeats these steps with
 * runtime failures wrapped.
 */
CacheBuffer requestTile(int i, int group, byte priority, boolean bool,
				int crc, int version) {
if ((i < 0) || (group < 0))
throw new RuntimeException(i + "," + group);
if (isBusy((byte) 39))
return null;
// The 255/255 request is allowed while inactive and carries a cache-busting parameter
boolean flag = (255 == i) && (255 == group);
if (!active && !flag)
return null;
// If lastRequestTime reads 50000, any adjusted clock up to 60000 refuses the request; from 60001
// it proceeds.
if (((long) DEFAULT_INTERVAL_MS)
	+ (lastRequestTime * -1763176244086979189L)
    >= Clock.currentTimeAdjusted((byte) -33))
return null;
String string = null;
if (flag)
string = "&cb=" + Clock.currentTimeAdjusted((byte) -35);
else
string = "&c=" + crc + "&v=" + version;
URL url = null;
try {
url = new URL("http", host, port * -1144054803,
	      ("/ms?m=" + mapId * -744914097
	       + "&a=" + i + "&g=" + group + string));
} catch (MalformedURLException malformedurlexception) {
return null;
}
CacheBuffer cachebuffer = new CacheBuffer(priority);
cachebuffer.urgent = bool;
pendingRequests -= 1357822217;
// Once the pool has been shut down, submit throws RejectedExecutionException.
cachebuffer.setFuture(executor.submit(new StreamOpener(this, url, cachebuffer)),
	      -594571622);
return cachebuffer;
}

CacheBuffer fetchTile(int i, int group, byte priority, boolean bool,
			     int crc, int version, int i_10_) {
try {
if ((i < 0) || (group < 0))
throw new RuntimeException(i + "," + group);
if (isBusy((byte) 15))
return null;
boolean flag = (255 == i) && (255 == group);
if (!active && !flag)
return null;
if (((long) DEFAULT_INTERVAL_MS)
	+ (lastRequestTime * -1763176244086979189L)
    >= Clock.currentTimeAdjusted((byte) -76))
return null;
String string = null;
if (flag)
string = "&cb=" + Clock.currentTimeAdjusted((byte) 54);
else
string = "&c=" + crc + "&v=" + version;
URL url = null;
try {
url = new URL("http", host, port * -1144054803,
	      ("/ms?m=" + mapId * -744914097
	       + "&a=" + i + "&g=" + group + string));
} catch (MalformedURLException malformedurlexception) {
return null;
}
CacheBuffer cachebuffer = new CacheBuffer(priority);
cachebuffer.urgent = bool;
pendingRequests -= 1357822217;
cachebuffer.setFuture(executor.submit(new StreamOpener(this, url, cachebuffer)),
	      -625055648);
return cachebuffer;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.k(" + ')');
}
}

void releasePending(int i) {
try {
pendingRequests -= -1357822217;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.d(" + ')');
}
}

/**
 * close and dispose do the same; shutdown lets queued fetches finish but accepts no new ones.
 */
public void stop(int i) {
try {
executor.shutdown();
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.o(" + ')');
}
}

void setFlag(boolean bool, int i) {
try {
active = bool;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.u(" + ')');
}
}

public void configure(String string, int i) {
host = string;
port = 1653438949 * i;
}

boolean isSaturated() {
return (-1147577657 * pendingRequests >= ((long) MAX_PENDING));
}

/**
 * Asks for the 255/255 data at priority 0, marked urgent, with crc and version 0;
 * requestWorldPreview and requestDefaultTile make the identical call.
 */
CacheBuffer requestWorldTile() {
return this.fetchTile(255, 255, (byte) 0, true, 0, 0, 504116866);
}

CacheBuffer requestWorldPreview() {
return this.fetchTile(255, 255, (byte) 0, true, 0, 0, 961039594);
}

boolean isBusy(byte i) {
try {
return (-1147577657 * pendingRequests >= ((long) MAX_PENDING));
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.s(" + ')');
}
}

void markIdle() {
pendingRequests -= -1357822217;
}

public void close() {
executor.shutdown();
}

public void dispose() {
executor.shutdown();
}

/**
 * setActive, setFlag, setRunning and setPaused also store the argument unchanged in active.
 */
void setEnabled(boolean bool) {
active = bool;
}

void setRunning(boolean bool) {
active = bool;
}

CacheBuffer requestDefaultTile(short i) {
try {
return fetchTile(255, 255, (byte) 0, true, 0, 0, -1004910861);
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.h(" + ')');
}
}

void setPaused(boolean bool) {
active = bool;
}

/**
 * Reads a component id from the int stack, looks up its definition and writes its animName into
 * objStack at the slot the moved localPtr selects.
 */
static final void pushFieldValue(ScriptStack script, int bool) {
try {
Component component = Component.getDef(script.intStack[(script.stackPtr -= 213589497) * -638249911]);
script.objStack[((script.localPtr -= 169353371) * -1728759187) - 1] = component.animName;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.ro(" + ')');
}
}

static final void pushStaticValue(ScriptStack stack, short flag) {
try {
int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
// The pointer change is undone by the matching add, and only the low 16 bits index the table, so
// 0x12345 reads entry 0x2345.
stack.intStack[((stack.stackPtr += 213589497) * -638249911) - 1] = ColorTables.rgbTable[index & 0xffff];
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.acl(" + ')');
}
}

/**
 * Checks run in order and stop at the first hit: a positive option mask, the settings flag, then a
 * non-null parentDef.
 */
static boolean needsRefresh(Component component, byte bool) {
try {
ComponentEvents settings = client.getComponentSettings(component);
if (settings.getOptionMask((short) -6026) > 0)
return true;
if (settings.hasFlag(-1130241791))
return true;
if (null != component.parentDef)
return true;
return false;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "oq.lx(" + ')');
}
}
}
