/*
 * Buffers an InputStream through a byte ring filled by a daemon thread: the constructor allocates
 * the array and starts the thread, whose run loop copies incoming bytes into free space. Consumers
 * take bytes out with read, readInto or readChecked, and available and the await, ensure and
 * waitFor methods check the buffered count. Readers call notifyAll after freeing space or finding
 * too little, which wakes a filler waiting for room. The filler never notifies, so no reader here
 * waits for data. A stored ioError ends filling. The class also carries static script and
 * interface helpers.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ThreadedStreamBuffer implements Runnable {

	
	/**
	 * Used only as readPos times 1093679153, the index of the next byte to hand out; the ring is
	 * empty when this equals the write index.
	 */
	int readPos;
	InputStream source;
	/**
	 * Used as capacity times -745836221, which is both the buffer length and the ring's modulus.
	 */
	int capacity;
	byte[] buffer;
	Thread fillThread;
	/**
	 * Used as writePos times -108206991, the index where the filler stores its next byte.
	 */
	int writePos;
	/**
	 * Set by a failed read, by end of stream as an EOFException, or by close or shutdown, which
	 * set it only while it is still null.
	 */
	IOException ioError;
	
	
	/**
	 * The same fill loop as run, but on the calling thread and without the RuntimeException
	 * wrapping; it returns only once ioError is set.
	 */
	public void fill() {
		while(true) {
			int count;
			synchronized(this)
			{
				while(true) 
				{
					if( null != this.ioError ) {
						return;
					}
					
					if( 1093679153 * this.readPos == 0 ) {
						count = this.capacity * -745836221 - -108206991 * this.writePos- 1;
					}
					else 
					if( 1093679153 * this.readPos <= this.writePos * -108206991 )
					{
						count = capacity * -745836221 - this.writePos * -108206991;
					}
					else
					{
						count = 1093679153 * this.readPos - -108206991 * this.writePos - 1; 
					}
					
					if(count > 0 ) {
						break;
					}
					
					try {
						this.wait();
					}catch(InterruptedException e) {
					}
				}
				
			}
			
			int read;
			try {
				read = this.source.read(this.buffer, -108206991 * this.writePos, count);
				
				if(-1 == read ) {
					throw new EOFException();
				}
			}
			catch(IOException e) {
				synchronized(this) {
					this.ioError = e;
				}
				return;
			}
			synchronized(this) {
				this.writePos = (-108206991 * this.writePos + read) % (-745836221 * this.capacity) * 1002069137;
			}
		}
		
	}

	
	void initStream() {
		this.source = new NullInputStream();
	}

	@Override
	public void run() {
		try {
			while(true) {
				int count;
				synchronized(this)
				{
					while(true) 
					{
						if( null != this.ioError ) {
							return;
						}
						
						// Free space always leaves one slot unused, so a full ring never makes the
						// two indexes equal, which would read as empty. With length 8: read 0 and
						// write 5 give 8-5-1 = 2; read 3 and write 5 give 8-5 = 3, up to the end;
						// read 6 and write 2 give 6-2-1 = 3.
						if( 1093679153 * this.readPos == 0 ) {
							count = this.capacity * -745836221 - -108206991 * this.writePos- 1;
						}
						else 
						if( 1093679153 * this.readPos <= this.writePos * -108206991 )
						{
							count = capacity * -745836221 - this.writePos * -108206991;
						}
						else
						{
							count = 1093679153 * this.readPos - -108206991 * this.writePos - 1; 
						}
						
						if(count > 0 ) {
							break;
						}
						
						// With no free space the filler waits for a reader's notifyAll; an
						// interrupt is ignored and the space is checked again.
						try {
							this.wait();
						}catch(InterruptedException e) {
						}
					}
					
				}
				
				int read;
				try {
					// The blocking read runs outside the lock so readers are not held up. It
					// writes only into free space past the write index, which readers leave alone
					// until the index moves.
					read = this.source.read(this.buffer, -108206991 * this.writePos, count);
					
					// End of stream becomes an EOFException, so it is stored in ioError like any
					// other failure and ends the thread.
					if(-1 == read ) {
						throw new EOFException();
					}
				}
				catch(IOException e) {
					synchronized(this) {
						this.ioError = e;
					}
					return;
				}
				synchronized(this) {
					// The write index moves on by the bytes read and wraps at the buffer length:
					// write 5 plus 3 in a ring of 8 becomes 0.
					this.writePos = (-108206991 * this.writePos + read) % (-745836221 * this.capacity) * 1002069137;
				}
			}
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.run(" + ')' );
		}
		
	}

	/**
	 * The buffered count is worked out as in read. Unlike read, this throws as soon as ioError is
	 * set, even while bytes remain.
	 */
	int available(byte byte0) throws IOException {
		try {
			int i;
			synchronized(this) {
				if( 1093679153 * this.readPos <= -108206991 * this.writePos ) {
					i = -108206991 * this.writePos - 1093679153 * this.readPos;
				}
				else {
					i = capacity * -745836221 - 1093679153 * this.readPos + this.writePos * -108206991;
				}
				
				if(this.ioError != null) {
					throw new IOException( ioError.toString() );
				}
				this.notifyAll();
			}
			
			return i;
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.s(" + ')' );
		}
		
	}

	
	boolean awaitAvailable( int i ) throws IOException {
		// At most length minus one bytes can ever be buffered, so a request for the full length or
		// more could never succeed and is refused, as is one of zero or less.
		if(i <= 0 || i >= -745836221 * this.capacity) {
			throw new IOException();
		}
		
		{
			int j;
			synchronized(this) {
				if( 1093679153 * this.readPos <= this.writePos * -108206991 ) {
					j = this.writePos * -108206991 - this.readPos * 1093679153;
				}
				else {
					j = this.capacity * -745836221 - 1093679153 * this.readPos + -108206991 * this.writePos;
				}
				
				// Short of i bytes: only now is a stored error raised, so data buffered before the
				// error still counts as ready. Otherwise the filler is woken and the caller gets
				// false to try later.
				if( j < i ) {
					if( null != this.ioError ) {
						throw new IOException( this.ioError.toString() );
					}
					
					this.notifyAll();
					return false;
				}
			}
			
			return true;
		}
	}

	
	void shutdown( short stub ) {
		try {
			synchronized(this)
			{
				// An earlier real error is kept. notifyAll wakes a filler waiting for space so it
				// sees ioError and returns.
				if(null == this.ioError)
				{
					this.ioError = new IOException("");
				}
				
				this.notifyAll();
			}
			
			try 
			{
				// join returns only once the filler has left; a filler inside source.read leaves
				// when that read returns. close does the same without the wrapping.
				this.fillThread.join();
			}
			catch(InterruptedException e) {}
			
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.k(" + ')' );
		}
	}

	void resetStream(byte byte0) {
		try {
			// Only the stream field changes (as in initStream and openStream); the filler picks up
			// the new stream at its next read, and buffered bytes stay.
			this.source = new NullInputStream();
			
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.d(" + ')' );
		}
		
	}

	
	/**
	 * Same test and rules as awaitAvailable, as are ensureAvailable and awaitAvailableChecked.
	 */
	boolean waitForBytes( int count )  throws IOException {
		if(count <= 0 || count >= -745836221 * this.capacity ) {
			throw new IOException();
		}
		
		synchronized(this) {
			
			int availableBytes;
			if( 1093679153 * this.readPos <= -108206991 * this.writePos ) {
				availableBytes = this.writePos * -108206991 - this.readPos* 1093679153;
			}
			else {
				availableBytes = this.capacity * -745836221 - 1093679153 * this.readPos + -108206991 * this.writePos;
			}
			if( availableBytes < count ) {
				if(null != this.ioError ) {
					throw new IOException( this.ioError.toString() );
				}
				
				notifyAll();
				return false;
				
			}
			
			return true;
			
		}
	}

	
	boolean ensureAvailable(int i) throws IOException {
		if(i <= 0 || i >= -745836221 * this.capacity) {
			throw new IOException();
		}
		
		synchronized(this) {
			int j;
			if( 1093679153 * this.readPos <= -108206991 * this.writePos ) {
				j = writePos * -108206991 - 1093679153 * readPos;
			}
			else {
				j = this.capacity * -745836221 - 1093679153 * this.readPos + -108206991 * this.writePos;
			}
			
			if( j < i ) 
			{
				if( null != this.ioError ) {
					throw new IOException(this.ioError.toString());
				}
				this.notifyAll();
				return false;
			}
			else {
				return true;
			}
		}
		
	}

	
	ThreadedStreamBuffer(InputStream source, int capacityFactor ) {
		
		try {
			this.readPos = 0;
			this.writePos = 0;
			this.source = source;
			// Both indexes start at 0, so the ring starts empty; the buffer length comes from
			// capacityFactor through the two multipliers.
			this.capacity = (1 + capacityFactor) * 660513643;
			this.buffer = new byte[-745836221 * this.capacity];
			// The daemon thread does not keep the JVM alive, and it is started last, after every
			// field it reads is set.
			this.fillThread = new Thread(this);
			this.fillThread.setDaemon(true);
			this.fillThread.start();
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.<init>(" + ')' );
		}
		
	}

	
	
	
	boolean awaitAvailableChecked(int i, int j) throws IOException {
		try {
			if(i <= 0 || i >= -745836221 * this.capacity ) {
				throw new IOException();
			}
			int k;
			synchronized(this) {
				if( 1093679153 * this.readPos <= this.writePos * -108206991 ) {
					k = this.writePos * -108206991 - this.readPos * 1093679153;
				}
				else {
					k = this.capacity * -745836221 - 1093679153 * this.readPos + -108206991 * this.writePos;
				}
				
				if( k < i ) {
					if(null != this.ioError) {
						throw new IOException( this.ioError.toString() );
					}
					
					this.notifyAll();
					return false;
				}
			}
			
			return true;
			
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.y(" + ')' );
		}
	}

	int read( byte[] abyte0, int i, int j ) throws IOException {
		// Rejects a negative offset or count, or a range past the end of the destination, before
		// the buffer is touched.
		if(j < 0 || i < 0 || i + j > abyte0.length) {
			throw new IOException();
		}
		
		{
			int k;
			
			synchronized(this) {
				if(this.readPos * 1093679153 <= this.writePos * -108206991 ) {
					k = this.writePos * -108206991 - this.readPos * 1093679153;
				}
				else {
					k = this.capacity * -745836221 - 1093679153 * this.readPos + this.writePos * -108206991;
				}
				
				// The request is clamped to what is buffered, so the call never blocks and may
				// return fewer bytes than asked, even 0 when no error is stored.
				if(j > k) 
				{
					j = k;
				}
				
				if( j == 0 && null != this.ioError ) 
				{
					throw new IOException(this.ioError.toString());
				}
				
				// A run that would pass the buffer end is copied in two parts. With length 8, read
				// index 6 and 4 bytes, two come from 6..7 and two from 0..1, and the read index
				// becomes (6+4)%8 = 2.
				if( 1093679153 * this.readPos + j <= -745836221 * this.capacity ) {
					System.arraycopy(this.buffer, 1093679153 * this.readPos, abyte0, i, j);
				}
				else {
					int l = this.capacity * -745836221 - 1093679153 * this.readPos;
					System.arraycopy(this.buffer, 1093679153 * this.readPos, abyte0, i, l);
					System.arraycopy(this.buffer, 0, abyte0, i + l, j - l);
				}
				
				this.readPos = (1093679153 * this.readPos + j) % (-745836221 * this.capacity) * -1084481327;
				this.notifyAll();
			}
			
			return j;
		}
	}

	/**
	 * Same clamping, two-part copy and error rule as read.
	 */
	int readInto( byte[] dst, int i, int j ) throws IOException {
		if(j < 0 || i < 0 || i + j > dst.length) {
			throw new IOException();
		}
		
		{
			int k;
			synchronized(this) {
				if( this.readPos * 1093679153 <= this.writePos * -108206991 ) {
					k = this.writePos * -108206991 - this.readPos * 1093679153;
				}
				else {
					k = this.capacity * -745836221 - 1093679153 * this.readPos + this.writePos * -108206991;
				}
				
				if( j > k ) {
					j = k;
				}
				
				if( j == 0 && null != this.ioError ) {
					throw new IOException( this.ioError.toString() );
				}
				
				if( 1093679153 * this.readPos + j <= -745836221 * this.capacity ) {
					System.arraycopy(this.buffer, 1093679153 * this.readPos, dst, i, j);
				}
				else {
					int l = this.capacity * -745836221 - 1093679153 * this.readPos;
					System.arraycopy(this.buffer, 1093679153 * this.readPos, dst, i, l);
					System.arraycopy(this.buffer, 0, dst, i + l, j - l);
				}
				
				this.readPos = (1093679153 * this.readPos + j) % (-745836221 * this.capacity) * -1084481327;
				this.notifyAll();
			}
			
			return j;
		}
	}

	
	void close() {
		synchronized(this) {
			if( null == this.ioError ) {
				this.ioError = new IOException("");
			}
			this.notifyAll();
		}
		try {
			this.fillThread.join();
		}catch(InterruptedException e) {}
			
	}
	
	void openStream()
	{
		this.source = new NullInputStream();
	}

	/**
	 * As read, with RuntimeExceptions rethrown through ErrorWrapper as rs.h().
	 */
	int readChecked(byte[] dst, int i, int j, int stub) throws IOException {
		try 
		{
			if( j < 0 || i < 0 || i + j > dst.length ) {
				throw new IOException();
			}
			
			{
				int k;
				synchronized(this) {
					
					if( this.readPos * 1093679153 <= writePos * -108206991 ) {
						k = writePos * -108206991 - this.readPos * 1093679153;
					} 
					else {
						k = this.capacity * -745836221 - 1093679153 * this.readPos + this.writePos * -108206991;
					}
					
					if( j > k ) 
					{
						j = k;
					}
					if( j == 0 && null != this.ioError )
					{
						throw new IOException( this.ioError.toString() );
					} 
					else 
					{
						if( 1093679153 * this.readPos + j <= -745836221 * capacity ) 
						{
							System.arraycopy( this.buffer, 1093679153 * this.readPos, dst, i, j );
						}
						else 
						{
							int l = this.capacity * -745836221 - 1093679153 * this.readPos;
							System.arraycopy(this.buffer, 1093679153 * this.readPos, dst, i, l);
							System.arraycopy(this.buffer, 0, dst, i + l, j - l);
						}
						
						this.readPos = (1093679153 * this.readPos + j) % (-745836221 * this.capacity) * -1084481327;
						this.notifyAll();
						return j;
						
					}
				}
				
			}
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.h(" + ')' );
		}
		
	}

	
	static final void dispatchOp( Component component, ComponentSpec componentSpec, ScriptStack state, int i ) {
		try 
		{
			// Pops an int and stores it, times 1942786023, as animId before the component is
			// refreshed.
			component.animId = state.intStack[(state.stackPtr -= 213589497) * -638249911] * 1942786023;
			SceneHelper.refreshComponent(component, -2141809871);
			// dispatchKey runs only when the shapeKey product is -1 and the spec is not marked
			// copied.
			if( -1 == component.shapeKey * 413723477 && !componentSpec.copied ) 
			{
				InputDispatch.dispatchKey( component.componentId * 987248831, -1473195476 );
			}
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.ew(" + ')' );
		} 
	}

	public static void applyInputModifiers(int i) {
		try 
		{
			int j = 0;
			// A skillTable flag of 1 sets bits 0x01, 0x02, 0x04, 0x10 and 0x20 (0x37), and a
			// pointerMap flag of 0 adds 0x40. Both together give 0x77; neither gives 0.
			if( 1 == PlayerData.interfaceManager.skillTable.getFlag(1317775567) ) {
				j = j | 1 | 0x10 | 0x20 | 2 | 4;
			}
			
			if( 0 == PlayerData.interfaceManager.pointerMap.getFlag(-1041702977) ) {
				j |= 0x40;
			}
			
			// The same mask goes to each subsystem in turn, and the interface store is refreshed
			// only after all of them have it.
			LinkedNodeHandler.setLoginIndex( j, 125833586 );
			client.interfaceStore.getLayer(721905473).applyModifiers(j, -169353371);
			PlayerSettings.globalState.getStore(1203182830).getLayer(721905473).applyModifiers(j, -169353371);
			WidgetRegistry.widgetMap.setModifiers(j, 809414588);
			ProgressElement.stateSink.applyModifiers(j, (byte) 8);
			DefinitionRegistry.definitionSink.setModifiers(j, 2058826851);
			EventTag.setRefreshRate(j, (byte) -104);
			ErrorWrapper.setGlobalIndex(j, (byte) 101);
			RegionRecord.setPlayerIndex(j, (byte) -4);
			GameContext.applyModifiers(j, -1546818663);
			NodeList.setTimer(j, 2104901450);
			client.interfaceStore.refreshAll(-2033625055);
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.gj(" + ')' );
		}
		
	}

	static int pickCursorIndex(Npc npc, int i) {
		try 
		{
			EntityConfig def = npc.definition;
			// A definition with transforms is swapped for its transformed form; a null result
			// gives -1. Otherwise runSound is the default, and the first matching case below
			// replaces it.
			if( null != def.transforms ) 
			{
				def = def.transform( ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -288752356 );
				if( null == def ) {
					return -1;
				}
			}
			
			int id = def.runSound * -947490405;
			ObjectDefinition5 appearance = npc.getSequence(987292134);
			int cursor = npc.cursor.getIndex( -572230776 );
			// A cursor index of -1, or an active cursor, picks idleSound before any appearance
			// field is compared.
			if( -1 == cursor || npc.cursor.active ) {
				id = 901410897 * def.idleSound;
			}
			else
			if( cursor == appearance.offsetY * -1745904055 || cursor == 693667487 * appearance.offsetZ || cursor == appearance.rotationY * 1429307739 || cursor == -902584607 * appearance.rotationX ) 
			{
				// An index equal to any of these four appearance fields picks crawlSound. The next
				// four pick walkSound, and an index matching none keeps runSound.
				id = 457435557 * def.crawlSound;
			}
			else
			if( cursor == appearance.widthScale * -2082103165 || appearance.heightScale * 2229057 == cursor || cursor == appearance.offsetX * -1941923055 || cursor == -577577533 * appearance.depthScale ) 
			{
				id = def.walkSound * -1270424669;
			}
			
			return id;
		} 
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.m(" + ')' );
		} 
	}

	
	
	static int rotateFacing(int facing, int direction, int i) {
		try 
		{
			// & 3 keeps a turned value in 0..3. Direction 9 adds one (3 becomes 0), and 10 and 11
			// each add 3 (0 becomes 3). Any other direction returns facing unchanged.
			if( direction == 9 ) {
				facing = facing + 1 & 3;
			}
			
			if( 10 == direction ) {
				facing = facing + 3 & 3;
			}
			
			if( direction == 11 ) {
				facing = facing + 3 & 3;
			}
			
			return facing;
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rs.y(" + ')' );
		} 
	}
	
	
}
