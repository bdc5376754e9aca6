/*
 * Plays one sound: load parses a header from an in-memory array or from the first archive entry,
 * opens an output line through cache and configures mixer. While paused is set, feedMixer and its
 * copies push entry bytes into the mixer queue. fillSlots moves mixer chunks, or chunks replayed
 * from the controller's Path, into the StreamFlusher ring at activeSlot, and writeOutput drains
 * the ring at slotIndex into the line after applyGain. update steps any fade, recomputes gain and
 * closes a RELEASED action, and guards compare ActionResult orders before each state move. load,
 * the pump methods, writeOutput and reset hold the instance lock, and many methods repeat
 * another's body.
 */
package unnamed;

public class Action {

   /** Number of clan members held, read as memberCount * 1590901689. */
   public static int memberCount;

   /**
    * Number of entries in the header table; it sizes sampleStarts, sampleLengths and sampleKeys
    * and is the bound at which both feed cursors wrap and queue a null end marker.
    */
   int entryCount;
   /**
    * Archive that supplies the header and, by key, each entry body; load sets it only when one is
    * passed, and reset clears it.
    */
   ArchiveSource source;
   /**
    * Current volume, moved towards fadeTo by update and clamped to 0..1 while a fade is in
    * progress; it scales both the gain target and every sample in applyGain.
    */
   float volume;
   /**
    * Factor taken from the track's FloatTween by updateGain, or 1 when the sound table has no
    * entry; applyGain multiplies every sample by it.
    */
   float fade;
   /**
    * Fill index into slots: the ring position that fillSlots puts its next chunk into.
    */
   int activeSlot;
   /**
    * Sample position read from the header; on passes after the first, chunks ending before it are
    * dropped and the chunk crossing it gets a checksum skip offset.
    */
   int loopStart;
   /**
    * Limit on the repeat counter written; a negative value removes the limit, and when fading is
    * off the mixer is given 0 instead.
    */
   int loopEnd;
   /**
    * Passed to openLine when the line is first opened; reset puts it back to 1.
    */
   float pitch;
   /**
    * Set by begin and cleared on FINISHED or reset; notifyListener sends nothing while it is
    * false.
    */
   boolean finishing;
   /**
    * Index of the next archive entry to fetch by key in feedMixer; it wraps to 0 after the last
    * entry.
    */
   int cursor;
   /**
    * Size of the slot ring, and the number of filled slots that first lets fillSlots switch to
    * PLAYING.
    */
   int maxSlots;
   /**
    * Byte offset into data where the chunk being fed from the in-memory array starts.
    */
   int offset;
   /**
    * Used three ways: as the buffer size given to openLine, as the chunk size asked of the mixer
    * in fillSlots, and as the free space the line must report before close shuts it.
    */
   int threshold;
   /**
    * Receives onUpdate with output and gains when attached and, while buffering or playing, on
    * ticks with no fade under way.
    */
   Callback listener;
   /**
    * Drain index: the slot that writeOutput sends to the line next.
    */
   int slotIndex;
   /**
    * Bytes of the slot at slotIndex already written to the line; back to 0 when that slot is
    * finished.
    */
   int slotPosition;
   /**
    * Handle of the line opened through cache.openLine; reset keeps it, load opens a line only
    * while it is null, and only close clears it after shutting the line.
    */
   Object cacheKey;
   /**
    * Per-channel gains; load makes two entries at 1, applyGain cycles through them sample by
    * sample, and the gain target uses their largest value.
    */
   float[] gains;
   /**
    * Header value passed to openLine.
    */
   int channelCount;
   /**
    * Header value passed to openLine.
    */
   int sampleRateIndex;
   /**
    * Position in samples within the current pass, counted as chunks enter slots; set back to 0
    * when crossing sustain starts a new pass.
    */
   int bytesQueued;
   /**
    * Byte offset in data where each entry body begins, built in load from the entry lengths.
    */
   int[] sampleStarts;
   /**
    * Byte length of each entry body, read from the header table.
    */
   int[] sampleLengths;
   /**
    * Archive key of each entry body, read from the header table and used by feedMixer in archive
    * mode.
    */
   int[] sampleKeys;
   /**
    * Header position just past the entry table; in archive mode the bytes of the first entry after
    * it are enqueued directly by load.
    */
   int dataStart;
   /**
    * Running total, in samples, of everything pulled from the mixer; a new chunk is kept only
    * while this is ahead of bytesQueued.
    */
   int bytesWritten;
   /**
    * Lifecycle state; every guard reads it through getState and compares the order each
    * ActionResult carries.
    */
   ActionResult state;
   Mixer mixer;
   /**
    * Source of the output line (open, free space, write, close) and of the sound table looked up
    * by trackId.
    */
   World cache;
   /**
    * In-memory sound bytes when load got no archive source; feedMixer slices entry chunks from it.
    */
   byte[] data;
   /**
    * True when the controller's Path is streaming; chunks are then recorded to it or replayed from
    * it, and silent is set to the opposite.
    */
   boolean streamed;
   StreamFlusher[] slots;
   /**
    * Volume the current fade ends at; equal to volume when no fade is under way, which update and
    * notifyListener both test.
    */
   float fadeTo;
   /**
    * Key looked up in the sound table for this sound's FloatTween.
    */
   int trackId;
   /**
    * Owner object passed to load; only when it is an ActionController is its Path used for
    * recording and replay.
    */
   Object output;
   boolean looping;
   /**
    * Index of the entry being fed from the in-memory array.
    */
   int sampleIndex;
   /**
    * Sample position read from the header at which a pass is cut and, with repeats left, a new
    * pass begins.
    */
   int sustain;
   /**
    * Set by fillSlots when the state first becomes PLAYING; writeOutput writes nothing until it is
    * set, and only reset clears it.
    */
   boolean loaded;
   /**
    * Bytes of the current entry already fed to the mixer from the in-memory array.
    */
   int sampleOffset;
   /**
    * Gain target last stored by updateGain; -1 marks inaudible or freshly reset, which keeps
    * fillSlots from moving to PLAYING.
    */
   float gain;
   /**
    * Set each time updateGain stores a changed gain; cleared only by reset and its copies.
    */
   boolean ready;
   /**
    * Turns off the repeat handling in fillSlots when true; load sets it to the opposite of
    * streamed for ActionController outputs.
    */
   boolean silent;
   /**
    * Holds the end time of the current fade, as fadeVolume stores it.
    */
   long fadeStart;
   /**
    * Holds the start time of the current fade, as fadeVolume stores it.
    */
   long fadeBegin;
   /**
    * Volume at the moment the fade began; update interpolates from it.
    */
   float fadeFrom;
   /**
    * feedMixer pushes data only while this is true and clears it after each push; load sets it for
    * in-memory data.
    */
   boolean paused;
   /**
    * Turns on repeat handling between loopStart and sustain in fillSlots and the nonzero loop
    * count given to the mixer.
    */
   boolean fading;
   /**
    * Index of the next Path buffer to replay or record against; set back to 0 when a new pass
    * starts.
    */
   int pending;
   /**
    * Repeat counter stepped each time a pass is cut at sustain; compared with loopEnd to choose
    * between repeating and finishing.
    */
   int written;
   /**
    * While set, writeOutput and its copies return without writing to the line.
    */
   boolean muted;
   public static int sharedCounter;

   /**
    * Reports whether updateGain has changed gain since the last reset; the argument is not read,
    * as in most methods here.
    */
   public boolean isReady(int control) {
      try {
         return this.ready;
      } catch (RuntimeException ex) {
         // Each wrapped method rethrows any RuntimeException through ErrorWrapper.wrapException
         // with a fixed label naming the method, so callers see only the wrapped form.
         throw ErrorWrapper.wrapException(ex, "pa.z(" + ')');
      }
   }

   boolean isFinished() {
      return ActionResult.FINISHED == this.state;
   }

   /**
    * Plain assignment with no transition check; callers compare orders themselves before calling
    * it.
    */
   void setState(ActionResult state, int salt) {
      try {
         this.state = state;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.s(" + ')');
      }
   }

   /**
    * One tick of playback: nothing happens before BUFFERING; a RELEASED action is closed, which
    * always ends in reset; otherwise the mixer is fed, the fade stepped, the gain recomputed and,
    * before STOPPED, the listener told.
    */
   void update(int salt) {
      try {
         // Both orders are multiplied by the same constant before comparing, the form every state
         // guard in this class uses.
         if (getState((byte) 0).order * -301331379 >= ActionResult.BUFFERING.order * -301331379) {
            if (getState((byte) 0) == ActionResult.RELEASED) {
               this.close(-1742076225);
            } else {
               this.feedMixer(-974015421);
               long timer;
               // interpolate the volume towards the fade target
               if (this.fadeTo != this.volume) {
                  timer = Clock.currentTimeAdjusted((byte) -24);
                  // Once the timer is past the end time, the volume jumps to fadeTo without
                  // clamping, which also stops further interpolation because fadeTo then equals
                  // volume.
                  if (timer > this.fadeStart * -6283590654102581861L) {
                     this.volume = this.fadeTo;
                  } else {
                     // Straight-line step: with the start read as 1000, the end as 1400, fadeFrom
                     // 0.2 and fadeTo 1.0, a timer of 1100 gives 0.2 + 0.8 × 100 / 400 = 0.4.
                     this.volume = (this.fadeTo - this.fadeFrom) / (float) (-6283590654102581861L * this.fadeStart - 7585545138199113407L * this.fadeBegin) * (float) (timer - 7585545138199113407L * this.fadeBegin) + this.fadeFrom;
                     // Keeps the interpolated volume in 0..1 even when fadeFrom or fadeTo lie
                     // outside that range.
                     this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
                  }
               }

               // Recomputed every tick, so a changed volume or sound-table entry reaches the next
               // writeOutput through gain and fade.
               this.updateGain((byte) 24);
               // No listener call once the state has reached STOPPED; notifyListener then adds its
               // own checks.
               if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.STOPPED.order) {
                  this.notifyListener(1645506116);
               }
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.q(" + ')');
      }
   }

   /**
    * True only in FINISHED; the argument is not read.
    */
   boolean hasFinished(int salt) {
      try {
         return ActionResult.FINISHED == this.state;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.k(" + ')');
      }
   }

   /**
    * Moves a fresh action to READY and throws if the state is already READY or later in the order,
    * so a second call fails until close sets IDLE again.
    */
   public void prepare(byte salt) {
      try {
         if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.READY.order) {
            throw new RuntimeException("");
         } else {
            this.setState(ActionResult.READY, 1997913316);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.d(" + ')');
      }
   }

   /**
    * Legal only from READY onward, otherwise it throws; it drops output and marks RELEASED, and
    * the next update then runs close.
    */
   public void release(byte salt) {
      try {
         if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.READY.order) {
            throw new RuntimeException("");
         } else {
            this.output = null;
            this.setState(ActionResult.RELEASED, 1162489227);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.o(" + ')');
      }
   }

   boolean isStopped() {
      return ActionResult.STOPPED == this.state;
   }

   /**
    * Returns volume as last set or interpolated, not the gain target.
    */
   float getVolume(byte salt) {
      try {
         return this.volume;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.n(" + ')');
      }
   }

   /**
    * Parses the header and prepares playback under the lock: true when ready to feed, false when
    * no header bytes are available yet or no line could be opened (state then FINISHED), and a
    * wrapped exception on a bad header. The boolean flag argument is not read.
    */
   boolean load(byte[] data, ArchiveSource source, int trackId, float volume, boolean flag, boolean fading, int loopEnd, float pitch, Object output, int control) {
      try {
         synchronized (this) {
            // A non-null source wins and the array is cleared; with a null source the array is
            // kept and the source field keeps whatever it held.
            if (source != null) {
               this.data = null;
               this.source = source;
            } else {
               this.data = data;
            }

            this.output = output;
            this.trackId = -947073123 * trackId;
            this.volume = volume;
            this.fading = fading;
            this.loopEnd = -33889997 * loopEnd;
            this.pitch = pitch;
            byte[] sourceData = null;
            if (this.data != null) {
               sourceData = this.data;
            } else if (this.source != null) {
               // The cursor is zeroed so the header comes from the first archive entry; it is
               // advanced once that entry's body has been enqueued below.
               this.cursor = 0;
               sourceData = this.source.fetchFileEncrypted(-1823856335 * this.cursor, (byte) 0);
            }

            if (null != sourceData) {
               Buffer header = new Buffer(sourceData);
               // four-byte magic at the start of the header
               if (header.readUnsignedByte(275397242) == 74 && header.readUnsignedByte(275397242) == 65 && header.readUnsignedByte(275397242) == 71 && header.readUnsignedByte(275397242) == 65) {
                  // Five header ints follow in this order: loopStart, sustain, sampleRateIndex,
                  // channelCount, entryCount.
                  this.loopStart = header.readInt((short) 255) * -874106329;
                  this.sustain = header.readInt((short) 255) * -1163861133;
                  this.sampleRateIndex = header.readInt((short) 255) * -1882734927;
                  this.channelCount = header.readInt((short) 255) * -1757949011;
                  this.entryCount = header.readInt((short) 255) * 443232775;
                  // The line is opened once and then reused across loads; a null handle ends the
                  // action as FINISHED and load returns false.
                  if (this.cacheKey == null) {
                     this.cacheKey = this.cache.openLine(this.channelCount * 1370818597, this.sampleRateIndex * -1578775983, this.mixer.getFormat(), this.mixer.getBufferSize(), -1749893679 * this.threshold, this.pitch, (byte) 5);
                     if (null == this.cacheKey) {
                        this.setState(ActionResult.FINISHED, -53504957);
                        return false;
                     }
                  }

                  // All three tables get entryCount slots; with a count of 0 they are empty, and
                  // feedMixer then queues the null end marker on its first push.
                  this.sampleStarts = new int[1610849207 * this.entryCount];
                  this.sampleLengths = new int[this.entryCount * 1610849207];
                  this.sampleKeys = new int[this.entryCount * 1610849207];
                  // Entry bodies lie back to back after the table: the first start comes from the
                  // entry count and the header position, and each later start adds the previous
                  // length, so lengths 300 and 500 after a first start of 52 give starts 52 and
                  // 352.
                  int start = 1891768 * this.entryCount + -633134039 * header.position;

                  for (int index = 0; index < 1610849207 * this.entryCount; ++index) {
                     this.sampleStarts[index] = start;
                     // Each table row is two ints: the body length in bytes, then the archive key
                     // used when bodies come from source.
                     this.sampleLengths[index] = header.readInt((short) 255);
                     this.sampleKeys[index] = header.readInt((short) 255);
                     start += this.sampleLengths[index];
                  }

                  this.dataStart = header.position * 1402074019;
                  // The ring is rebuilt empty on every load, sized by maxSlots.
                  this.slots = new StreamFlusher[1386378425 * this.maxSlots];
                  // Two gains at full level; with a largest gain of 1, the gain target is simply
                  // sound-table level times volume.
                  this.gains = new float[2];

                  for (int index = 0; index < this.gains.length; ++index) {
                     this.gains[index] = 1.0F;
                  }

                  // Only an ActionController output can stream through a Path; any other output
                  // leaves streamed and silent as they were.
                  if (this.output instanceof ActionController) {
                     this.streamed = ((ActionController) this.output).getPath(685598839).isStreaming(-1614233951);
                     this.silent = !this.streamed;
                  }

                  // The mixer gets the loop count only when fading is on, plus the loopStart and
                  // sustain positions.
                  this.mixer.configure(this.silent, this.fading ? this.loopEnd * 1196163579 : 0, 1952849303 * this.loopStart, -905578053 * this.sustain);
                  // Archive mode: the bytes after dataStart in the first entry are copied into a
                  // new array and enqueued at once, because feedMixer fetches later entries only
                  // by key. A 1000-byte header entry with dataStart 52 gives a 948-byte body.
                  if (this.source != null) {
                     int length = header.data.length - this.dataStart * 480257475;
                     byte[] body = ByteArrayUtil.grow(length, true, -696246246);
                     System.arraycopy(header.data, this.dataStart * 480257475, body, 0, length);
                     header.data = body;
                     header.position = 273987609 * length;
                     this.mixer.enqueue(header);
                     // Advanced so the next archive fetch in feedMixer uses a later table row than
                     // the one just read.
                     this.cursor -= 837644335;
                  } else {
                     // In-memory data is fed in entry-sized chunks by feedMixer, which pushes only
                     // while paused is true.
                     this.paused = true;
                  }

                  return true;
               } else {
                  // A header without the expected leading bytes is an error, wrapped and rethrown
                  // below.
                  throw new RuntimeException("");
               }
            } else {
               // Reached only when sourceData is null, so this returns false with nothing parsed
               // and the state unchanged.
               return null != sourceData;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.m(" + ')');
      }
   }

   /**
    * Locked entry point to begin.
    */
   void start(int salt) {
      try {
         synchronized (this) {
            this.begin(-856518538);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.w(" + ')');
      }
   }

   /**
    * Moves to STOPPED from READY or later; an earlier state, or one already STOPPED, is left
    * alone, so repeat calls are harmless.
    */
   public void stop(int salt) {
      try {
         synchronized (this) {
            if (getState((byte) 0) != ActionResult.STOPPED && getState((byte) 0).order * -301331379 >= ActionResult.READY.order * -301331379) {
               this.setState(ActionResult.STOPPED, -313292747);
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.x(" + ')');
      }
   }

   /**
    * Replaces the listener and sends it one onUpdate at once with the current output and gains,
    * which are null before the first load.
    */
   void setListener(Callback listener, int salt) {
      try {
         this.listener = listener;
         if (null != this.listener) {
            this.listener.onUpdate(this.output, this.gains, null, -2071262423);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.t(" + ')');
      }
   }

   /**
    * Records a chunk on the controller's Path: the bytes up to the buffer's position go into an
    * exact-size array, so the stored copy is untouched when writeOutput later scales the slot's
    * bytes in place.
    */
   void submitCopy(Buffer buffer, int salt) {
      try {
         if (null != this.output && this.output instanceof ActionController) {
            Path track = ((ActionController) this.output).getPath(685598839);
            byte[] bytes = new byte[-633134039 * buffer.position];
            System.arraycopy(buffer.data, 0, bytes, 0, buffer.position * -633134039);
            Buffer copy = new Buffer(bytes);
            // The position is copied as stored, since both buffers keep it in the same form.
            copy.position = 1 * buffer.position;
            track.append(copy, (byte) -79);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.av(" + ')');
      }
   }

   /**
    * Gain target = sound-table level × volume × largest gain: base 0.5, volume 0.8 and gains 1.0
    * and 0.6 give 0.4. Without a table entry the base is 0.1 and fade is 1.
    */
   void updateGain(byte salt) {
      try {
         FloatTween tween = this.cache.getSoundTable((byte) -18).lookup(-1363202379 * this.trackId, 623829036);
         this.fade = tween != null ? tween.getFade(-1297588950) : 1.0F;
         float level = (null != tween ? tween.getBaseVolume(-1932628919) : 0.1F) * this.volume;
         // Starting at 0 lets the loop find the largest gain; an empty gains array yields 1
         // instead.
         float peak = this.gains.length > 0 ? 0.0F : 1.0F;

         for (int index = 0; index < this.gains.length; ++index) {
            if (this.gains[index] > peak) {
               peak = this.gains[index];
            }
         }

         float target = level * peak;
         // An inaudible action gets -1, which keeps fillSlots from switching to PLAYING.
         if (!this.isAudible(141425059)) {
            target = -1.0F;
         }

         // Only a real change is stored, and only that change raises ready.
         if (this.getGain((byte) 14) != target) {
            this.setGain(target, (byte) 104);
            this.ready = true;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.i(" + ')');
      }
   }

   public float getGain(byte salt) {
      try {
         return this.gain;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.e(" + ')');
      }
   }

   /**
    * Writes under the instance lock, as storeGain and assignGain also do.
    */
   void setGain(float gain, byte salt) {
      try {
         synchronized (this) {
            this.gain = gain;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.r(" + ')');
      }
   }

   /**
    * Passes size to the mixer's dequeue and returns what comes back; same as nextChunk without the
    * wrapper.
    */
   Buffer readChunk(int size) {
      return this.mixer.dequeue(size);
   }

   /**
    * Runs update under the instance lock; update takes no lock of its own beyond those its callees
    * take.
    */
   public void tick(int salt) {
      try {
         synchronized (this) {
            this.update(-2098827379);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.f(" + ')');
      }
   }

   boolean isComplete() {
      return ActionResult.FINISHED == this.state;
   }

   /**
    * Same close-then-reset sequence as close, without the error wrapper.
    */
   void shutdown() {
      synchronized (this) {
         if (this.mixer.getStatus() == MixerStatus.IDLE) {
            if (this.cacheKey != null) {
               if (this.cache.availableBytes(this.cacheKey, -16777216) >= this.threshold * -1749893679) {
                  this.cache.closeLine(this.cacheKey, (byte) 36);
                  this.cacheKey = null;
                  this.setState(ActionResult.IDLE, 760924401);
               }
            } else {
               this.setState(ActionResult.IDLE, 991004506);
            }
         }
      }

      this.reset(1843713484);
   }

   Buffer fetchChunk(int size) {
      return this.mixer.dequeue(size);
   }

   /**
    * Starts buffering once: no effect when STOPPED or already at BUFFERING or later. finishing is
    * set before notifyListener because that method sends only while finishing is true and the
    * state is at least BUFFERING.
    */
   void begin(int salt) {
      try {
         if (getState((byte) 0) == ActionResult.STOPPED) {
            return;
         }

         if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order) {
            return;
         }

         this.setState(ActionResult.BUFFERING, -379682255);
         this.finishing = true;
         this.notifyListener(1345661953);
         // Computes the first gain so fillSlots has a target of 0 or more; while gain stays -1 it
         // will not switch to PLAYING.
         this.updateGain((byte) 24);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.p(" + ')');
      }
   }

   /**
    * Same field reset as reset, without the wrapper; it keeps the same fields that reset keeps.
    */
   void clear() {
      synchronized (this) {
         this.data = null;
         this.trackId = 0;
         this.volume = 0.0F;
         this.fade = 0.0F;
         this.fading = false;
         this.loopEnd = 0;
         this.pitch = 1.0F;
         this.source = null;
         this.cursor = 0;
         this.offset = 0;
         if (this.slots != null) {
            for (int index = 0; index < this.slots.length; ++index) {
               if (null != this.slots[index]) {
                  this.slots[index].flush(2093407219);
               }
            }
         }

         this.slots = null;
         this.streamed = false;
         this.slotIndex = 0;
         this.loopStart = 0;
         this.sustain = 0;
         this.channelCount = 0;
         this.sampleRateIndex = 0;
         this.entryCount = 0;
         this.sampleStarts = null;
         this.sampleLengths = null;
         this.sampleKeys = null;
         this.dataStart = 0;
         this.finishing = false;
         this.mixer.resetQueue();
         this.paused = false;
         this.listener = null;
         this.output = null;
         this.slotPosition = 0;
         this.bytesQueued = 0;
         this.bytesWritten = 0;
         this.looping = false;
         this.sampleIndex = 0;
         this.activeSlot = 0;
         this.loaded = false;
         this.sampleOffset = 0;
         this.setGain(-1.0F, (byte) 71);
         this.ready = false;
         this.fadeTo = 0.0F;
         this.fadeStart = 0L;
         this.fadeBegin = 0L;
         this.fadeFrom = 0.0F;
         this.pending = 0;
         this.written = 0;
      }

   }

   /**
    * Same audibility test as isAudible, without the wrapper.
    */
   boolean hasAudibleGain() {
      // Before the first load gains is null, so nothing counts as audible and the pump methods
      // skip mixing.
      if (this.gains == null) {
         return false;
      } else {
         float loudest = 0.0F;
         float peak = 0.0F;

         for (int index = 0; index < this.gains.length; ++index) {
            float value = this.gains[index];
            // A gain replaces the running mark when gain × volume exceeds it; at volume 0 none
            // does, and the fade target decides below.
            if (value * this.volume > loudest) {
               loudest = value;
            }

            if (value > peak) {
               peak = value;
            }
         }

         // Volume 0 with gains at 1 and fadeTo 0.5 still counts as audible, so a sound fading up
         // from silence keeps mixing; with fadeTo 0 it does not.
         if (loudest < 1.0E-5F) {
            return peak >= 1.0E-5F && this.fadeTo >= 1.0E-5F;
         } else {
            return true;
         }
      }
   }

   /**
    * Shuts the line only when the mixer is IDLE, then sets IDLE; with no line it just sets IDLE.
    * reset runs in every case, so an action whose mixer or line is still busy is reset but stays
    * RELEASED, and update calls close again next tick.
    */
   void close(int salt) {
      try {
         synchronized (this) {
            if (this.mixer.getStatus() == MixerStatus.IDLE) {
               if (this.cacheKey != null) {
                  // The line is closed only once its free space reaches threshold, the buffer size
                  // it was opened with in load.
                  if (this.cache.availableBytes(this.cacheKey, -16777216) >= this.threshold * -1749893679) {
                     this.cache.closeLine(this.cacheKey, (byte) 75);
                     this.cacheKey = null;
                     this.setState(ActionResult.IDLE, -417815232);
                  }
               } else {
                  this.setState(ActionResult.IDLE, 1578240673);
               }
            }
         }

         // Outside the synchronized block; reset takes the lock itself.
         this.reset(1671841208);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.c(" + ')');
      }
   }

   /**
    * Mixes and refills the ring only while the state is from BUFFERING up to but not including
    * STOPPED and the sound is audible; otherwise it does nothing.
    */
   public void pump(int salt) {
      try {
         if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.STOPPED.order * -301331379 && this.isAudible(1468853324)) {
            synchronized (this) {
               this.mixer.mix();
               this.fillSlots(237729079);
            }

            // Yields after leaving the lock so other threads waiting on it get a turn.
            Thread.yield();
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.g(" + ')');
      }
   }

   /**
    * Fills at most one slot per call, at activeSlot, then updates the state: PLAYING the first
    * time enough chunks are queued with a gain of 0 or more, FINISHED once the ring is empty, the
    * source is spent and no repeat remains.
    */
   void fillSlots(int salt) {
      try {
         // There is no ring before load has run or after reset, so nothing is filled and no state
         // changes.
         if (this.slots == null) {
            return;
         }

         // hasDNT stays true only if every slot is empty after this pass.
         boolean hasDNT = true;
         MixerStatus mode = this.mixer.getStatus();
         if (this.mixer.isOpen()) {
            // Replay: when the Path already holds a buffer at pending, a copy of it fills the slot
            // instead of new mixer output.
            if (this.streamed && this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
               if (this.slots[1071633725 * this.activeSlot] == null) {
                  Buffer chunk = this.copyPathBuffer(287287799 * this.pending, (byte) 0);
                  if (null != chunk) {
                     this.slots[1071633725 * this.activeSlot] = new StreamFlusher(this, chunk, false);
                     int frameSize = this.mixer.getBytesPerFrame();
                     // Chunk size in samples: bytes divided by the frame size, then through
                     // toSamples; 4096 bytes at 4 bytes per frame give toSamples(1024).
                     int samples = this.mixer.toSamples(this.slots[this.activeSlot * 1071633725].stream.position * -633134039 / frameSize);
                     this.bytesQueued += samples * 920880351;
                     // Repeat trimming applies only on passes after the first (written above 0),
                     // with fading on and silent off.
                     if (false == this.silent && this.fading && this.written * 61372695 > 0) {
                        // On repeat passes, chunks that end before loopStart are dropped.
                        if (this.bytesQueued * 1157183263 < this.loopStart * 1952849303) {
                           this.slots[this.activeSlot * 1071633725] = null;
                        } else if (1157183263 * this.bytesQueued >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - samples < 1952849303 * this.loopStart) {
                           this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples((this.bytesQueued * 1157183263 - 1952849303 * this.loopStart) * frameSize) * 609058087;
                        }
                     }

                     // pending advances to the next Path buffer even when the chunk was dropped.
                     this.pending -= 656152633;
                     // Crossing sustain with repeats left starts a new pass: counter marks where
                     // writeOutput must cut this slot, the counts return to 0 and written is
                     // stepped. A 300-sample chunk taking the count from 4900 to 5200 with sustain
                     // 5000 leaves a tail of 100 samples before the cut.
                     if (!this.silent && this.fading && this.bytesQueued * 1157183263 >= this.sustain * -905578053 && (this.written * 61372695 < 1196163579 * this.loopEnd || this.loopEnd * 1196163579 < 0)) {
                        int tail = samples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                        this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                        this.pending = 0;
                        this.bytesQueued = 0;
                        this.written -= 236171609;
                     }

                     // The fill index moves on, wrapping at slots.length, only when the slot kept
                     // its chunk; a dropped chunk leaves the slot free for the next one.
                     if (null != this.slots[1071633725 * this.activeSlot]) {
                        this.activeSlot -= 2051167723;
                        this.activeSlot = -2051167723 * (this.activeSlot * 1071633725 % this.slots.length);
                     }
                  }
               }
            } else if (!this.isPathDone(-69362480) || !this.streamed) {
               int available = this.mixer.available();
               // Requests are the threshold converted by toSamples, the same figure given to
               // openLine as the line size.
               int wanted = this.mixer.toSamples(-1749893679 * this.threshold);
               // A chunk is taken only into an empty slot; a full ring waits for writeOutput to
               // free the slot at activeSlot.
               if (false == this.looping && this.slots[this.activeSlot * 1071633725] == null) {
                  // Pulls only while the mixer is not at END_OF_STREAM and reports data available.
                  if (mode != MixerStatus.END_OF_STREAM && available > 0) {
                     Buffer chunk = this.nextChunk(wanted, -1739936709);
                     this.slots[this.activeSlot * 1071633725] = null != chunk ? new StreamFlusher(this, chunk, false) : null;
                     int chunkBytes = null != this.slots[1071633725 * this.activeSlot] ? -633134039 * this.slots[this.activeSlot * 1071633725].stream.position : 0;
                     int frameSize = this.mixer.getBytesPerFrame();
                     int chunkSamples = this.mixer.toSamples(chunkBytes / frameSize);
                     this.bytesWritten += chunkSamples * -58209351;
                     // The chunk is kept only while the total pulled from the mixer is ahead of
                     // the pass position; otherwise the slot is cleared below.
                     if (this.bytesWritten * 1798621833 > this.bytesQueued * 1157183263) {
                        this.bytesQueued += 920880351 * chunkSamples;
                        int left = available - chunkSamples;
                        if (!this.silent && this.fading && 61372695 * this.written > 0) {
                           if (this.bytesQueued * 1157183263 < 1952849303 * this.loopStart) {
                              this.slots[this.activeSlot * 1071633725] = null;
                           } else if (this.bytesQueued * 1157183263 >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - chunkSamples < 1952849303 * this.loopStart) {
                              this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples(frameSize * (this.bytesQueued * 1157183263 - this.loopStart * 1952849303)) * 609058087;
                           }
                        }

                        if (null != this.slots[this.activeSlot * 1071633725]) {
                           // Streaming with no replay buffer yet at pending: this chunk is
                           // recorded to the Path for later passes.
                           if (this.streamed && !this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
                              this.submitCopy(this.slots[this.activeSlot * 1071633725].stream, 1727431009);
                           }

                           // Same sustain cut as in the replay branch; here pending advances only
                           // when no new pass starts.
                           if (!this.silent && this.fading && 1157183263 * this.bytesQueued >= -905578053 * this.sustain && (this.written * 61372695 <= this.loopEnd * 1196163579 || this.loopEnd * 1196163579 < 0)) {
                              int tail = chunkSamples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                              this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                              this.pending = 0;
                              this.written -= 236171609;
                              this.bytesQueued = 0;
                           } else {
                              this.pending -= 656152633;
                           }

                           this.activeSlot -= 2051167723;
                           // Moves the fill index on and wraps it with % slots.length so the ring
                           // is reused.
                           this.activeSlot = 1071633725 * this.activeSlot % this.slots.length * -2051167723;
                        }
                     } else {
                        this.slots[1071633725 * this.activeSlot] = null;
                     }
                  } else if (MixerStatus.END_OF_STREAM == mode && this.fading && !this.silent && (this.written * 61372695 < this.loopEnd * 1196163579 || 1196163579 * this.loopEnd < 0)) {
                     this.mixer.setRepeat(true);
                  }
               }
            }
         }

         int used = 0;

         // Counts occupied slots and clears hasDNT if any is found.
         for (int index = 0; index < this.slots.length; ++index) {
            if (null != this.slots[index]) {
               ++used;
               hasDNT = false;
            }
         }

         // PLAYING comes once the ring holds maxSlots chunks, or the mixer has ended or closed,
         // with a gain of 0 or more; loaded is then set, so this happens once until reset, and
         // writeOutput may start writing.
         if (!this.loaded && this.getGain((byte) 14) >= 0.0F && (used >= this.maxSlots * 1386378425 || MixerStatus.END_OF_STREAM == mode || mode == MixerStatus.CLOSED)) {
            this.loaded = true;
            this.setState(ActionResult.PLAYING, -141894204);
         }

         // FINISHED needs an open mixer, an empty ring, a spent source (Path drained, looping, or
         // END_OF_STREAM) and no repeat left: fading off, or silent off with written at or past a
         // non-negative loopEnd.
         if (this.mixer.isOpen() && hasDNT && (this.isPathDone(324238924) || this.looping || MixerStatus.END_OF_STREAM == mode) && (false == this.fading || false == this.silent && 61372695 * this.written >= this.loopEnd * 1196163579 && 1196163579 * this.loopEnd >= 0)) {
            this.setState(ActionResult.FINISHED, -363802857);
            this.finishing = false;
            // A streamed action marks its Path drained, which the mixer branch above and
            // isPathDone check.
            if (this.streamed) {
               this.markPathDone(-527688465);
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.af(" + ')');
      }
   }

   /**
    * Same copy-and-append as submitCopy, without the wrapper.
    */
   void passCopy(Buffer buffer) {
      if (null != this.output && this.output instanceof ActionController) {
         Path track = ((ActionController) this.output).getPath(685598839);
         byte[] bytes = new byte[-633134039 * buffer.position];
         System.arraycopy(buffer.data, 0, bytes, 0, buffer.position * -633134039);
         Buffer copy = new Buffer(bytes);
         copy.position = 1 * buffer.position;
         track.append(copy, (byte) -84);
      }

   }

   /**
    * Sends at most the line's free space from the slot at slotIndex, scaled by applyGain, and
    * frees the slot when it is used up or reaches its counter cut.
    */
   public void writeOutput(int salt) {
      try {
         synchronized (this) {
            // Nothing is written while muted, without a line, or when the line reports no free
            // space.
            if (this.muted) {
               return;
            }

            if (null == this.cacheKey) {
               return;
            }

            int available = this.cache.availableBytes(this.cacheKey, -16777216);
            if (available <= 0) {
               return;
            }

            // Writing waits for fillSlots to set loaded, so the ring is primed before the first
            // bytes reach the line.
            if (this.slots != null && null != this.slots[-1825404709 * this.slotIndex] && this.loaded) {
               // length is the smaller of the free space and the bytes left in the slot: 4096
               // free, a 10000-byte slot and 8000 already written give 2000.
               int length = available + 952227371 * this.slotPosition > -633134039 * this.slots[this.slotIndex * -1825404709].stream.position ? -633134039 * this.slots[this.slotIndex * -1825404709].stream.position - this.slotPosition * 952227371 : available;
               // A non-negative checksum ahead of the write position that this write would pass
               // moves the position up to the checksum, skipping the bytes before it, and length
               // is worked out again from there.
               if (this.slotPosition * 952227371 < this.slots[-1825404709 * this.slotIndex].checksum * 2054431383 && length + 952227371 * this.slotPosition > this.slots[this.slotIndex * -1825404709].checksum * 2054431383 && 2054431383 * this.slots[this.slotIndex * -1825404709].checksum >= 0) {
                  this.slotPosition += this.slots[this.slotIndex * -1825404709].checksum * 105691973 - 1 * this.slotPosition;
                  length = this.slotPosition * 952227371 + available > this.slots[-1825404709 * this.slotIndex].stream.position * -633134039 ? -633134039 * this.slots[-1825404709 * this.slotIndex].stream.position - this.slotPosition * 952227371 : available;
               }

               // A non-negative counter caps the write so it ends exactly at the counter; with
               // counter 9000 and position 8000, length becomes 1000.
               if (length + 952227371 * this.slotPosition > this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
                  length = this.slots[-1825404709 * this.slotIndex].counter * -1398285489 - this.slotPosition * 952227371;
               }

               // The third argument is an end offset, not a count; the bytes are scaled in place
               // before the line receives them.
               this.applyGain(this.slots[this.slotIndex * -1825404709].stream.data, this.slotPosition * 952227371, length + 952227371 * this.slotPosition, (byte) 7);
               this.cache.writeLine(this.cacheKey, this.slots[-1825404709 * this.slotIndex].stream.data, 952227371 * this.slotPosition, length, 225244558);
               this.slotPosition += 1960982659 * length;
               int left = available - length;
               // The slot is done when the position reaches the bytes it holds or a set counter;
               // it is flushed and emptied for fillSlots, the drain index moves on and wraps at
               // slots.length, and the position restarts at 0.
               if (this.slotPosition * 952227371 >= this.slots[this.slotIndex * -1825404709].stream.position * -633134039 || 952227371 * this.slotPosition >= this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
                  this.slots[this.slotIndex * -1825404709].flush(1611780806);
                  this.slots[this.slotIndex * -1825404709] = null;
                  this.slotIndex += 976106323;
                  this.slotIndex = -1825404709 * this.slotIndex % this.slots.length * 976106323;
                  this.slotPosition = 0;
               }
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.aw(" + ')');
      }
   }

   // scales 16-bit or 8-bit samples in place by the current gains
   void applyGain(byte[] data, int offset, int length, byte salt) {
      try {
         int index = offset;
         int gainIndex = 0;
         // Sample width comes from the mixer's format; any width other than 8 or 16 throws.
         int bits = this.mixer.getFormat().size * -730823863;

         // The bound is an end offset; the loop stops there or at the array end, and gainIndex
         // wraps over gains, so with two gains the factors alternate sample by sample.
         for (; index < data.length && index < length; gainIndex %= this.gains.length) {
            // Each sample's factor is fade × volume × its gain.
            float value = this.fade * this.volume * this.gains[gainIndex];
            if (16 == bits) {
               // 16-bit samples are little-endian and, like 8-bit samples, are scaled by the
               // factor itself. Example: fade 1, volume 0.5, gain 1 gives ×0.5 for both.
               int sample = (int) (((data[index] & 255) + (data[1 + index] << 8)) * value);
               // Low byte is written first, then the high byte; a product outside 16 bits keeps
               // only its low 16 bits.
               data[index++] = (byte) sample;
               data[index++] = (byte) (sample >> 8);
            } else {
               if (8 != bits) {
                  throw new RuntimeException("");
               }

               // 8-bit samples are read as signed bytes and the product is cut to one byte.
               byte scaled = (byte) (int) ((float) data[index] * value);
               data[index++] = scaled;
            }

            ++gainIndex;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.as(" + ')');
      }
   }

   /**
    * Passes size to the mixer's dequeue; fillSlots treats a null result as no chunk.
    */
   Buffer nextChunk(int size, int salt) {
      try {
         return this.mixer.dequeue(size);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.at(" + ')');
      }
   }

   /**
    * Starts a fade from the current volume to the given volume over duration; a duration of 0 or
    * less sets the volume at once.
    */
   void fadeVolume(float volume, int duration, int salt) {
      try {
         if (duration <= 0) {
            this.volume = volume;
            // fadeTo equals volume afterwards, so update skips interpolation and notifyListener is
            // not held back.
            this.fadeTo = this.volume;
            this.fadeBegin = 0L;
            this.fadeStart = 0L;
         } else {
            this.fadeFrom = this.volume;
            this.fadeTo = volume;
            // The end value is formed from the start as update reads it plus duration, so update's
            // interpolation spans that duration.
            this.fadeBegin = Clock.currentTimeAdjusted((byte) -41) * -1977311265917386433L;
            this.fadeStart = (7585545138199113407L * this.fadeBegin + (long) duration) * -4477940919849889645L;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.u(" + ')');
      }
   }

   /**
    * Returns a fresh copy of the Path buffer at index, sized to the stored buffer's position, so
    * applyGain in writeOutput never scales the recorded bytes; null when output is not an
    * ActionController.
    */
   Buffer copyPathBuffer(int index, byte salt) {
      try {
         if (this.output != null && this.output instanceof ActionController) {
            Buffer stored = ((ActionController) this.output).getPath(685598839).get(index, -350498204);
            Buffer copy = new Buffer(-633134039 * stored.position, true);
            copy.writeBuffer(stored, -1152163902);
            return copy;
         } else {
            return null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ac(" + ')');
      }
   }

   /**
    * False when output is not an ActionController; otherwise the Path's answer for index.
    */
   boolean hasPathBuffer(int index, int salt) {
      try {
         if (null != this.output && this.output instanceof ActionController) {
            return ((ActionController) this.output).getPath(685598839).has(index, 1755421525);
         }

         return false;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.al(" + ')');
      }
   }

   /**
    * Number of buffers on the Path, or 0 when output is not an ActionController; feedMixer
    * compares it with pending.
    */
   int getPathCount(int salt) {
      try {
         if (this.output != null && this.output instanceof ActionController) {
            return ((ActionController) this.output).getPath(685598839).size(-2023924805);
         }

         return 0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.aj(" + ')');
      }
   }

   /**
    * False unless output is an ActionController with a non-null Path that reports drained.
    */
   boolean isPathDone(int salt) {
      try {
         synchronized (this) {
            if (this.output != null && this.output instanceof ActionController) {
               Path track = ((ActionController) this.output).getPath(685598839);
               if (null != track) {
                  return track.isDrained(-1725472194);
               }
            }

            return false;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ai(" + ')');
      }
   }

   /**
    * Marks the Path drained when output is an ActionController with a Path; otherwise does
    * nothing.
    */
   void markPathDone(int salt) {
      try {
         synchronized (this) {
            if (this.output != null && this.output instanceof ActionController) {
               Path track = ((ActionController) this.output).getPath(685598839);
               if (null != track) {
                  track.setDrained(true, -1475401197);
               }
            }

         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.am(" + ')');
      }
   }

   /**
    * Returns output as load stored it, or null after release or reset.
    */
   Object getOutput(int salt) {
      try {
         return this.output;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ak(" + ')');
      }
   }

   /**
    * Same as setListener, without the wrapper: the new listener gets one onUpdate at once.
    */
   void attachListener(Callback listener) {
      this.listener = listener;
      if (null != this.listener) {
         this.listener.onUpdate(this.output, this.gains, null, -2058359778);
      }

   }

   public ActionResult currentState() {
      return this.state;
   }

   public ActionResult getCurrentState() {
      return this.state;
   }

   /**
    * Same computation as updateGain, without the wrapper.
    */
   void refreshGain() {
      FloatTween tween = this.cache.getSoundTable((byte) 70).lookup(-1363202379 * this.trackId, 758744956);
      this.fade = tween != null ? tween.getFade(-1516957269) : 1.0F;
      float level = (null != tween ? tween.getBaseVolume(-1932628919) : 0.1F) * this.volume;
      float peak = this.gains.length > 0 ? 0.0F : 1.0F;

      for (int index = 0; index < this.gains.length; ++index) {
         if (this.gains[index] > peak) {
            peak = this.gains[index];
         }
      }

      float target = level * peak;
      if (!this.isAudible(743001423)) {
         target = -1.0F;
      }

      if (this.getGain((byte) 14) != target) {
         this.setGain(target, (byte) 116);
         this.ready = true;
      }
   }

   /**
    * Same guarded mix-and-fill as pump, without the wrapper.
    */
   public void pumpAudio() {
      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.STOPPED.order * -301331379 && this.isAudible(737475212)) {
         synchronized (this) {
            this.mixer.mix();
            this.fillSlots(290351016);
         }

         Thread.yield();
      }
   }

   /**
    * Same guarded mix-and-fill as pump; mixing and filling run under the lock and the yield runs
    * after it.
    */
   public void process() {
      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.STOPPED.order * -301331379 && this.isAudible(844077912)) {
         synchronized (this) {
            this.mixer.mix();
            this.fillSlots(174736724);
         }

         Thread.yield();
      }
   }

   /**
    * Same feed step as feedMixer, without the wrapper.
    */
   void feedData() {
      synchronized (this) {
         int count = this.getPathCount(-1414914577);
         if (this.streamed && count > 287287799 * this.pending && this.mixer.isOpen()) {
            return;
         }

         MixerStatus mode = this.mixer.getStatus();
         if (this.paused && MixerStatus.CLOSED != mode) {
            if (null != this.data) {
               if (1650965745 * this.sampleIndex >= 1610849207 * this.entryCount) {
                  this.mixer.enqueue(null);
                  this.sampleIndex = 0;
               } else {
                  if (this.offset * -2010305157 < 480257475 * this.dataStart) {
                     this.offset = 844309081 * this.dataStart;
                  }

                  this.offset = (this.sampleStarts[this.sampleIndex * 1650965745] + 389980219 * this.sampleOffset) * -281433677;
                  int length = this.sampleLengths[this.sampleIndex * 1650965745];
                  int size = length;
                  int end = 389980219 * this.sampleOffset + size > length ? this.sampleStarts[this.sampleIndex * 1650965745] + length : -2010305157 * this.offset + size;
                  this.sampleOffset += (-2010305157 * this.offset + size > this.data.length ? this.data.length - this.offset * -2010305157 : size) * -1502398221;
                  Buffer chunk = new Buffer(end - this.offset * -2010305157, true);
                  if (this.data == null) {
                     throw new RuntimeException("");
                  }

                  if (chunk.data == null) {
                     throw new RuntimeException("");
                  }

                  chunk.writeBytes(this.data, -2010305157 * this.offset, end - this.offset * -2010305157, -839092260);
                  this.mixer.enqueue(chunk);
                  this.setPaused(false, (byte) -2);
                  if (389980219 * this.sampleOffset >= length) {
                     this.sampleIndex += 108246033;
                     this.sampleOffset = 0;
                  }
               }
            } else if (this.source != null) {
               if (-1823856335 * this.cursor >= this.entryCount * 1610849207) {
                  this.cursor = 0;
                  this.mixer.enqueue(null);
               } else {
                  byte[] bytes = this.source.fetchFileEncrypted(this.sampleKeys[this.cursor * -1823856335], (byte) 0);
                  if (null != bytes) {
                     Buffer chunk = new Buffer(bytes);
                     chunk.position = bytes.length * 273987609;
                     this.mixer.enqueue(chunk);
                     this.setPaused(false, (byte) -9);
                     this.cursor -= 837644335;
                  }
               }
            }
         }

      }
   }

   boolean hasStopped() {
      return ActionResult.STOPPED == this.state;
   }

   float currentVolume() {
      return this.volume;
   }

   /**
    * Same as markPathDone, without the wrapper.
    */
   void completePath() {
      synchronized (this) {
         if (this.output != null && this.output instanceof ActionController) {
            Path track = ((ActionController) this.output).getPath(685598839);
            if (null != track) {
               track.setDrained(true, -152688921);
            }
         }
      }
   }

   /**
    * Same tick as update, without the wrapper; callers that need the lock must hold it themselves.
    */
   void step() {
      if (getState((byte) 0).order * -301331379 >= ActionResult.BUFFERING.order * -301331379) {
         if (getState((byte) 0) == ActionResult.RELEASED) {
            this.close(-1749570452);
         } else {
            this.feedMixer(-974015421);
            long timer;
            if (this.fadeTo != this.volume) {
               timer = Clock.currentTimeAdjusted((byte) -39);
               if (timer > this.fadeStart * -6283590654102581861L) {
                  this.volume = this.fadeTo;
               } else {
                  this.volume = (this.fadeTo - this.fadeFrom) / (float) (-6283590654102581861L * this.fadeStart - 7585545138199113407L * this.fadeBegin) * (float) (timer - 7585545138199113407L * this.fadeBegin) + this.fadeFrom;
                  this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
               }
            }

            this.updateGain((byte) 24);
            if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.STOPPED.order) {
               this.notifyListener(1346787085);
            }
         }
      }
   }

   boolean isDone() {
      return ActionResult.FINISHED == this.state;
   }

   /**
    * Runs update under the instance lock.
    */
   public void updateNow() {
      synchronized (this) {
         this.update(-2136946905);
      }
   }

   /**
    * Same as release: throws before READY, otherwise drops output and marks RELEASED.
    */
   public void releaseOutput() {
      if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.READY.order) {
         throw new RuntimeException("");
      }
      this.output = null;
      this.setState(ActionResult.RELEASED, -127391426);
   }

   /**
    * Same as release, without the wrapper.
    */
   public void discard() {
      if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.READY.order) {
         throw new RuntimeException("");
      }
      this.output = null;
      this.setState(ActionResult.RELEASED, -2233229);
   }

   /**
    * Same STOPPED transition as stop, without the wrapper.
    */
   public void halt() {
      synchronized (this) {
         if (getState((byte) 0) != ActionResult.STOPPED && getState((byte) 0).order * -301331379 >= ActionResult.READY.order * -301331379) {
            this.setState(ActionResult.STOPPED, -363723551);
         }
      }
   }

   float getLevel() {
      return this.volume;
   }

   /**
    * Returns every per-load field to its starting value under the lock, flushing each slot first.
    * It leaves state, cacheKey, gains, muted, silent, threshold, maxSlots, mixer and cache alone,
    * so an open line survives and the next load reuses it.
    */
   void reset(int salt) {
      try {
         synchronized (this) {
            this.data = null;
            this.trackId = 0;
            this.volume = 0.0F;
            this.fade = 0.0F;
            this.fading = false;
            this.loopEnd = 0;
            this.pitch = 1.0F;
            this.source = null;
            this.cursor = 0;
            this.offset = 0;
            // Each filled slot is flushed before the ring is dropped.
            if (this.slots != null) {
               for (int index = 0; index < this.slots.length; ++index) {
                  if (null != this.slots[index]) {
                     this.slots[index].flush(2062837509);
                  }
               }
            }

            this.slots = null;
            this.streamed = false;
            this.slotIndex = 0;
            this.loopStart = 0;
            this.sustain = 0;
            this.channelCount = 0;
            this.sampleRateIndex = 0;
            this.entryCount = 0;
            this.sampleStarts = null;
            this.sampleLengths = null;
            this.sampleKeys = null;
            this.dataStart = 0;
            this.finishing = false;
            // The mixer's queue is reset together with the fields, so the next load starts feeding
            // from an empty queue.
            this.mixer.resetQueue();
            this.paused = false;
            this.listener = null;
            this.output = null;
            this.slotPosition = 0;
            this.bytesQueued = 0;
            this.bytesWritten = 0;
            this.looping = false;
            this.sampleIndex = 0;
            this.activeSlot = 0;
            this.loaded = false;
            this.sampleOffset = 0;
            // gain -1 keeps fillSlots from switching to PLAYING until updateGain stores a real
            // level.
            this.setGain(-1.0F, (byte) 76);
            this.ready = false;
            this.fadeTo = 0.0F;
            this.fadeStart = 0L;
            this.fadeBegin = 0L;
            this.fadeFrom = 0.0F;
            this.pending = 0;
            this.written = 0;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ab(" + ')');
      }
   }

   float level() {
      return this.volume;
   }

   Object currentOutput() {
      return this.output;
   }

   /**
    * Same as start: begin under the lock.
    */
   void startPlayback() {
      synchronized (this) {
         this.begin(-856518538);
      }
   }

   /**
    * Same STOPPED transition as stop.
    */
   public void stopPlayback() {
      synchronized (this) {
         if (getState((byte) 0) != ActionResult.STOPPED && getState((byte) 0).order * -301331379 >= ActionResult.READY.order * -301331379) {
            this.setState(ActionResult.STOPPED, 1306482141);
         }
      }
   }

   public void requestStop() {
      synchronized (this) {
         if (getState((byte) 0) != ActionResult.STOPPED && getState((byte) 0).order * -301331379 >= ActionResult.READY.order * -301331379) {
            this.setState(ActionResult.STOPPED, 737839625);
         }
      }
   }

   /**
    * Same copy-and-append as submitCopy.
    */
   void copyToPath(Buffer buffer) {
      if (null != this.output && this.output instanceof ActionController) {
         Path track = ((ActionController) this.output).getPath(685598839);
         byte[] bytes = new byte[-633134039 * buffer.position];
         System.arraycopy(buffer.data, 0, bytes, 0, buffer.position * -633134039);
         Buffer copy = new Buffer(bytes);
         copy.position = 1 * buffer.position;
         track.append(copy, (byte) -25);
      }
   }

   public void end() {
      synchronized (this) {
         if (getState((byte) 0) != ActionResult.STOPPED && getState((byte) 0).order * -301331379 >= ActionResult.READY.order * -301331379) {
            this.setState(ActionResult.STOPPED, -43779822);
         }
      }
   }

   /**
    * Same as setListener, without the wrapper.
    */
   void bindListener(Callback listener) {
      this.listener = listener;
      if (null != this.listener) {
         this.listener.onUpdate(this.output, this.gains, null, -2079802309);
      }
   }

   float volumeLevel() {
      return this.volume;
   }

   /**
    * Same audibility test as isAudible.
    */
   boolean canBeHeard() {
      if (this.gains == null) {
         return false;
      } else {
         float loudest = 0.0F;
         float peak = 0.0F;

         for (int index = 0; index < this.gains.length; ++index) {
            float value = this.gains[index];
            if (value * this.volume > loudest) {
               loudest = value;
            }

            if (value > peak) {
               peak = value;
            }
         }

         if (loudest < 1.0E-5F) {
            return peak >= 1.0E-5F && this.fadeTo >= 1.0E-5F;
         } else {
            return true;
         }
      }
   }

   void unmute(byte salt) {
      try {
         this.muted = false;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.j(" + ')');
      }
   }

   void mute(byte salt) {
      try {
         this.muted = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.b(" + ')');
      }
   }

   /**
    * Same computation as updateGain.
    */
   void recalcGain() {
      FloatTween tween = this.cache.getSoundTable((byte) -6).lookup(-1363202379 * this.trackId, 1196324144);
      this.fade = tween != null ? tween.getFade(-1821277999) : 1.0F;
      float level = (null != tween ? tween.getBaseVolume(-1932628919) : 0.1F) * this.volume;
      float peak = this.gains.length > 0 ? 0.0F : 1.0F;

      for (int index = 0; index < this.gains.length; ++index) {
         if (this.gains[index] > peak) {
            peak = this.gains[index];
         }
      }

      float target = level * peak;
      if (!this.isAudible(837276001)) {
         target = -1.0F;
      }

      if (this.getGain((byte) 14) != target) {
         this.setGain(target, (byte) 53);
         this.ready = true;
      }
   }

   /**
    * Same computation as updateGain.
    */
   void recomputeGain() {
      FloatTween tween = this.cache.getSoundTable((byte) -50).lookup(-1363202379 * this.trackId, 1698095301);
      this.fade = tween != null ? tween.getFade(-1426087566) : 1.0F;
      float level = (null != tween ? tween.getBaseVolume(-1932628919) : 0.1F) * this.volume;
      float peak = this.gains.length > 0 ? 0.0F : 1.0F;

      for (int index = 0; index < this.gains.length; ++index) {
         if (this.gains[index] > peak) {
            peak = this.gains[index];
         }
      }

      float target = level * peak;
      if (!this.isAudible(594856045)) {
         target = -1.0F;
      }

      if (this.getGain((byte) 14) != target) {
         this.setGain(target, (byte) 65);
         this.ready = true;
      }
   }

   /**
    * Same computation as updateGain.
    */
   void computeGain() {
      FloatTween tween = this.cache.getSoundTable((byte) -33).lookup(-1363202379 * this.trackId, 1174566779);
      this.fade = tween != null ? tween.getFade(-2084213414) : 1.0F;
      float level = (null != tween ? tween.getBaseVolume(-1932628919) : 0.1F) * this.volume;
      float peak = this.gains.length > 0 ? 0.0F : 1.0F;

      for (int index = 0; index < this.gains.length; ++index) {
         if (this.gains[index] > peak) {
            peak = this.gains[index];
         }
      }

      float target = level * peak;
      if (!this.isAudible(1726847325)) {
         target = -1.0F;
      }

      if (this.getGain((byte) 14) != target) {
         this.setGain(target, (byte) 118);
         this.ready = true;
      }
   }

   /**
    * Same steps as fillSlots, without the wrapper; it must run under the lock like the pump
    * methods that call fillSlots.
    */
   void refillSlots() {
      if (this.slots == null) {
         return;
      }

      boolean hasDNT = true;
      MixerStatus mode = this.mixer.getStatus();
      if (this.mixer.isOpen()) {
         if (this.streamed && this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
            if (this.slots[1071633725 * this.activeSlot] == null) {
               Buffer chunk = this.copyPathBuffer(287287799 * this.pending, (byte) 0);
               if (null != chunk) {
                  this.slots[1071633725 * this.activeSlot] = new StreamFlusher(this, chunk, false);
                  int frameSize = this.mixer.getBytesPerFrame();
                  int samples = this.mixer.toSamples(this.slots[this.activeSlot * 1071633725].stream.position * -633134039 / frameSize);
                  this.bytesQueued += samples * 920880351;
                  if (false == this.silent && this.fading && this.written * 61372695 > 0) {
                     if (this.bytesQueued * 1157183263 < this.loopStart * 1952849303) {
                        this.slots[this.activeSlot * 1071633725] = null;
                     } else if (1157183263 * this.bytesQueued >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - samples < 1952849303 * this.loopStart) {
                        this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples((this.bytesQueued * 1157183263 - 1952849303 * this.loopStart) * frameSize) * 609058087;
                     }
                  }

                  this.pending -= 656152633;
                  if (!this.silent && this.fading && this.bytesQueued * 1157183263 >= this.sustain * -905578053 && (this.written * 61372695 < 1196163579 * this.loopEnd || this.loopEnd * 1196163579 < 0)) {
                     int tail = samples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                     this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                     this.pending = 0;
                     this.bytesQueued = 0;
                     this.written -= 236171609;
                  }

                  if (null != this.slots[1071633725 * this.activeSlot]) {
                     this.activeSlot -= 2051167723;
                     this.activeSlot = -2051167723 * (this.activeSlot * 1071633725 % this.slots.length);
                  }
               }
            }
         } else if (!this.isPathDone(-421098398) || !this.streamed) {
            int available = this.mixer.available();
            int wanted = this.mixer.toSamples(-1749893679 * this.threshold);
            if (false == this.looping && this.slots[this.activeSlot * 1071633725] == null) {
               if (mode != MixerStatus.END_OF_STREAM && available > 0) {
                  Buffer chunk = this.nextChunk(wanted, 1444092323);
                  this.slots[this.activeSlot * 1071633725] = null != chunk ? new StreamFlusher(this, chunk, false) : null;
                  int chunkBytes = null != this.slots[1071633725 * this.activeSlot] ? -633134039 * this.slots[this.activeSlot * 1071633725].stream.position : 0;
                  int frameSize = this.mixer.getBytesPerFrame();
                  int chunkSamples = this.mixer.toSamples(chunkBytes / frameSize);
                  this.bytesWritten += chunkSamples * -58209351;
                  if (this.bytesWritten * 1798621833 > this.bytesQueued * 1157183263) {
                     this.bytesQueued += 920880351 * chunkSamples;
                     int left = available - chunkSamples;
                     if (!this.silent && this.fading && 61372695 * this.written > 0) {
                        if (this.bytesQueued * 1157183263 < 1952849303 * this.loopStart) {
                           this.slots[this.activeSlot * 1071633725] = null;
                        } else if (this.bytesQueued * 1157183263 >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - chunkSamples < 1952849303 * this.loopStart) {
                           this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples(frameSize * (this.bytesQueued * 1157183263 - this.loopStart * 1952849303)) * 609058087;
                        }
                     }

                     if (null != this.slots[this.activeSlot * 1071633725]) {
                        if (this.streamed && !this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
                           this.submitCopy(this.slots[this.activeSlot * 1071633725].stream, 1727431009);
                        }

                        if (!this.silent && this.fading && 1157183263 * this.bytesQueued >= -905578053 * this.sustain && (this.written * 61372695 <= this.loopEnd * 1196163579 || this.loopEnd * 1196163579 < 0)) {
                           int tail = chunkSamples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                           this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                           this.pending = 0;
                           this.written -= 236171609;
                           this.bytesQueued = 0;
                        } else {
                           this.pending -= 656152633;
                        }

                        this.activeSlot -= 2051167723;
                        this.activeSlot = 1071633725 * this.activeSlot % this.slots.length * -2051167723;
                     }
                  } else {
                     this.slots[1071633725 * this.activeSlot] = null;
                  }
               } else if (MixerStatus.END_OF_STREAM == mode && this.fading && !this.silent && (this.written * 61372695 < this.loopEnd * 1196163579 || 1196163579 * this.loopEnd < 0)) {
                  this.mixer.setRepeat(true);
               }
            }
         }
      }

      int used = 0;

      for (int index = 0; index < this.slots.length; ++index) {
         if (null != this.slots[index]) {
            ++used;
            hasDNT = false;
         }
      }

      if (!this.loaded && this.getGain((byte) 14) >= 0.0F && (used >= this.maxSlots * 1386378425 || MixerStatus.END_OF_STREAM == mode || mode == MixerStatus.CLOSED)) {
         this.loaded = true;
         this.setState(ActionResult.PLAYING, 2025984341);
      }

      if (this.mixer.isOpen() && hasDNT && (this.isPathDone(3683078) || this.looping || MixerStatus.END_OF_STREAM == mode) && (false == this.fading || false == this.silent && 61372695 * this.written >= this.loopEnd * 1196163579 && 1196163579 * this.loopEnd >= 0)) {
         this.setState(ActionResult.FINISHED, 1896354521);
         this.finishing = false;
         if (this.streamed) {
            this.markPathDone(-527688465);
         }
      }

   }

   public float gainValue() {
      return this.gain;
   }

   public float currentGain() {
      return this.gain;
   }

   /**
    * Stores gain under the lock, as setGain does.
    */
   void storeGain(float gain) {
      synchronized (this) {
         this.gain = gain;
      }
   }

   void assignGain(float gain) {
      synchronized (this) {
         this.gain = gain;
      }
   }

   public boolean checkReady() {
      return this.ready;
   }

   /**
    * Runs update under the instance lock.
    */
   public void refresh() {
      synchronized (this) {
         this.update(-1765888828);
      }
   }

   void silence() {
      this.muted = true;
   }

   /**
    * Plain assignment with no transition check, like setState.
    */
   void changeState(ActionResult state) {
      this.state = state;
   }

   boolean checkStopped(int salt) {
      try {
         return ActionResult.STOPPED == this.state;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.h(" + ')');
      }
   }

   /**
    * Same tick as update, without the wrapper.
    */
   void advance() {
      if (getState((byte) 0).order * -301331379 >= ActionResult.BUFFERING.order * -301331379) {
         if (getState((byte) 0) == ActionResult.RELEASED) {
            this.close(-2015155108);
         } else {
            this.feedMixer(-974015421);
            long timer;
            if (this.fadeTo != this.volume) {
               timer = Clock.currentTimeAdjusted((byte) 11);
               if (timer > this.fadeStart * -6283590654102581861L) {
                  this.volume = this.fadeTo;
               } else {
                  this.volume = (this.fadeTo - this.fadeFrom) / (float) (-6283590654102581861L * this.fadeStart - 7585545138199113407L * this.fadeBegin) * (float) (timer - 7585545138199113407L * this.fadeBegin) + this.fadeFrom;
                  this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
               }
            }

            this.updateGain((byte) 24);
            if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.STOPPED.order) {
               this.notifyListener(684362283);
            }
         }
      }

   }

   /**
    * Same tick as update, without the wrapper.
    */
   void updateState() {
      if (getState((byte) 0).order * -301331379 >= ActionResult.BUFFERING.order * -301331379) {
         if (getState((byte) 0) == ActionResult.RELEASED) {
            this.close(-1842858167);
         } else {
            this.feedMixer(-974015421);
            long timer;
            if (this.fadeTo != this.volume) {
               timer = Clock.currentTimeAdjusted((byte) -77);
               if (timer > this.fadeStart * -6283590654102581861L) {
                  this.volume = this.fadeTo;
               } else {
                  this.volume = (this.fadeTo - this.fadeFrom) / (float) (-6283590654102581861L * this.fadeStart - 7585545138199113407L * this.fadeBegin) * (float) (timer - 7585545138199113407L * this.fadeBegin) + this.fadeFrom;
                  this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
               }
            }

            this.updateGain((byte) 24);
            if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.STOPPED.order) {
               this.notifyListener(1139884855);
            }
         }
      }

   }

   /**
    * Same feed step as feedMixer, without the wrapper.
    */
   void supplyMixer() {
      synchronized (this) {
         int count = this.getPathCount(-156146905);
         if (this.streamed && count > 287287799 * this.pending && this.mixer.isOpen()) {
            return;
         }

         MixerStatus mode = this.mixer.getStatus();
         if (this.paused && MixerStatus.CLOSED != mode) {
            if (null != this.data) {
               if (1650965745 * this.sampleIndex >= 1610849207 * this.entryCount) {
                  this.mixer.enqueue(null);
                  this.sampleIndex = 0;
               } else {
                  if (this.offset * -2010305157 < 480257475 * this.dataStart) {
                     this.offset = 844309081 * this.dataStart;
                  }

                  this.offset = (this.sampleStarts[this.sampleIndex * 1650965745] + 389980219 * this.sampleOffset) * -281433677;
                  int length = this.sampleLengths[this.sampleIndex * 1650965745];
                  int size = length;
                  int end = 389980219 * this.sampleOffset + size > length ? this.sampleStarts[this.sampleIndex * 1650965745] + length : -2010305157 * this.offset + size;
                  this.sampleOffset += (-2010305157 * this.offset + size > this.data.length ? this.data.length - this.offset * -2010305157 : size) * -1502398221;
                  Buffer chunk = new Buffer(end - this.offset * -2010305157, true);
                  if (this.data == null) {
                     throw new RuntimeException("");
                  }

                  if (chunk.data == null) {
                     throw new RuntimeException("");
                  }

                  chunk.writeBytes(this.data, -2010305157 * this.offset, end - this.offset * -2010305157, 533732085);
                  this.mixer.enqueue(chunk);
                  this.setPaused(false, (byte) -71);
                  if (389980219 * this.sampleOffset >= length) {
                     this.sampleIndex += 108246033;
                     this.sampleOffset = 0;
                  }
               }
            } else if (this.source != null) {
               if (-1823856335 * this.cursor >= this.entryCount * 1610849207) {
                  this.cursor = 0;
                  this.mixer.enqueue(null);
               } else {
                  byte[] bytes = this.source.fetchFileEncrypted(this.sampleKeys[this.cursor * -1823856335], (byte) 0);
                  if (null != bytes) {
                     Buffer chunk = new Buffer(bytes);
                     chunk.position = bytes.length * 273987609;
                     this.mixer.enqueue(chunk);
                     this.setPaused(false, (byte) 38);
                     this.cursor -= 837644335;
                  }
               }
            }
         }

      }
   }

   /**
    * Pushes at most one chunk into the mixer queue per call, from the in-memory array or from the
    * archive, under the lock.
    */
   void feedMixer(int salt) {
      try {
         synchronized (this) {
            // While streaming, with the Path holding buffers past pending and the mixer open,
            // nothing is fed, because fillSlots replays those buffers instead.
            int count = this.getPathCount(-482145635);
            if (this.streamed && count > 287287799 * this.pending && this.mixer.isOpen()) {
               return;
            }

            MixerStatus mode = this.mixer.getStatus();
            // Data is pushed only while paused is set and the mixer is not CLOSED; each push
            // clears paused, so nothing more goes in until it is set again.
            if (this.paused && MixerStatus.CLOSED != mode) {
               if (null != this.data) {
                  // Past the last entry a null buffer is queued as the end marker and the index
                  // wraps to 0, so the next push starts the first entry again.
                  if (1650965745 * this.sampleIndex >= 1610849207 * this.entryCount) {
                     this.mixer.enqueue(null);
                     this.sampleIndex = 0;
                  } else {
                     if (this.offset * -2010305157 < 480257475 * this.dataStart) {
                        this.offset = 844309081 * this.dataStart;
                     }

                     // The chunk starts at the entry's start plus the bytes already fed from it.
                     this.offset = (this.sampleStarts[this.sampleIndex * 1650965745] + 389980219 * this.sampleOffset) * -281433677;
                     int length = this.sampleLengths[this.sampleIndex * 1650965745];
                     int size = length;
                     // For a fresh entry the chunk spans the whole entry: start 120 and length 300
                     // give bytes 120 to 420, and sampleOffset then reaches 300, which moves on to
                     // the next entry.
                     int end = 389980219 * this.sampleOffset + size > length ? this.sampleStarts[this.sampleIndex * 1650965745] + length : -2010305157 * this.offset + size;
                     // The step is cut where the array ends when the entry would run past it.
                     this.sampleOffset += (-2010305157 * this.offset + size > this.data.length ? this.data.length - this.offset * -2010305157 : size) * -1502398221;
                     Buffer chunk = new Buffer(end - this.offset * -2010305157, true);
                     // A missing array here becomes a wrapped RuntimeException.
                     if (this.data == null) {
                        throw new RuntimeException("");
                     }

                     if (chunk.data == null) {
                        throw new RuntimeException("");
                     }

                     chunk.writeBytes(this.data, -2010305157 * this.offset, end - this.offset * -2010305157, -1027582756);
                     this.mixer.enqueue(chunk);
                     this.setPaused(false, (byte) -56);
                     if (389980219 * this.sampleOffset >= length) {
                        this.sampleIndex += 108246033;
                        this.sampleOffset = 0;
                     }
                  }
               } else if (this.source != null) {
                  // Archive mode: past the last entry the cursor wraps and the end marker is
                  // queued.
                  if (-1823856335 * this.cursor >= this.entryCount * 1610849207) {
                     this.cursor = 0;
                     this.mixer.enqueue(null);
                  } else {
                     // Bodies are fetched by their table key; a null result feeds nothing and
                     // leaves cursor and paused unchanged, so the same entry is asked for again on
                     // the next call.
                     byte[] bytes = this.source.fetchFileEncrypted(this.sampleKeys[this.cursor * -1823856335], (byte) 0);
                     if (null != bytes) {
                        Buffer chunk = new Buffer(bytes);
                        // The position is set from the array length, the same way load sets it for
                        // the header remainder.
                        chunk.position = bytes.length * 273987609;
                        this.mixer.enqueue(chunk);
                        this.setPaused(false, (byte) 61);
                        this.cursor -= 837644335;
                     }
                  }
               }
            }

         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.a(" + ')');
      }
   }

   /**
    * Sets the flag feedMixer waits on; the byte argument is not read.
    */
   void setPaused(boolean paused, byte control) {
      try {
         this.paused = paused;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ap(" + ')');
      }
   }

   /**
    * Sets the counters, cache, IDLE state, threshold from streams and maxSlots from decoderRate,
    * installs a MixerCallback and resets. threadPool is not read.
    */
   public Action(Priority2 threadPool, int streams, int decoderRate, Mixer mixer, World cache) {
      try {
         this.slotPosition = 0;
         this.bytesQueued = 0;
         this.bytesWritten = 0;
         this.sampleIndex = 0;
         this.activeSlot = 0;
         this.sampleOffset = 0;
         this.fadeTo = 0.0F;
         this.fadeStart = 0L;
         this.fadeBegin = 0L;
         this.fadeFrom = 0.0F;
         this.pending = 0;
         this.written = 0;
         this.cache = cache;
         this.setState(ActionResult.IDLE, 1282425944);
         this.threshold = 1652734769 * streams;
         this.maxSlots = -492220023 * decoderRate;
         // mixer is assigned before reset, which calls mixer.resetQueue.
         this.mixer = mixer;
         this.slotIndex = 0;
         this.paused = false;
         // The callback is built around this action and handed to the mixer.
         this.mixer.setCallback(new MixerCallback(this));
         this.reset(1942293620);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.<init>(" + ')');
      }
   }

   /**
    * Same close-then-reset sequence as close.
    */
   void dispose() {
      synchronized (this) {
         if (this.mixer.getStatus() == MixerStatus.IDLE) {
            if (this.cacheKey != null) {
               if (this.cache.availableBytes(this.cacheKey, -16777216) >= this.threshold * -1749893679) {
                  this.cache.closeLine(this.cacheKey, (byte) 35);
                  this.cacheKey = null;
                  this.setState(ActionResult.IDLE, 963631146);
               }
            } else {
               this.setState(ActionResult.IDLE, 1833765749);
            }
         }
      }

      this.reset(1592256377);
   }

   /**
    * Same close-then-reset sequence as close.
    */
   void closeOutput() {
      synchronized (this) {
         if (this.mixer.getStatus() == MixerStatus.IDLE) {
            if (this.cacheKey != null) {
               if (this.cache.availableBytes(this.cacheKey, -16777216) >= this.threshold * -1749893679) {
                  this.cache.closeLine(this.cacheKey, (byte) 107);
                  this.cacheKey = null;
                  this.setState(ActionResult.IDLE, 696251485);
               }
            } else {
               this.setState(ActionResult.IDLE, 685160227);
            }
         }
      }

      this.reset(1189724845);
   }

   /**
    * Same close-then-reset sequence as close.
    */
   void finishClose() {
      synchronized (this) {
         if (this.mixer.getStatus() == MixerStatus.IDLE) {
            if (this.cacheKey != null) {
               if (this.cache.availableBytes(this.cacheKey, -16777216) >= this.threshold * -1749893679) {
                  this.cache.closeLine(this.cacheKey, (byte) 59);
                  this.cacheKey = null;
                  this.setState(ActionResult.IDLE, 368894735);
               }
            } else {
               this.setState(ActionResult.IDLE, 1491359247);
            }
         }
      }

      this.reset(1681392161);
   }

   boolean hasEnded() {
      return ActionResult.FINISHED == this.state;
   }

   /**
    * Same once-only move to BUFFERING as begin, without the wrapper.
    */
   void beginPlayback() {
      if (getState((byte) 0) == ActionResult.STOPPED) {
         return;
      }

      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order) {
         return;
      }

      this.setState(ActionResult.BUFFERING, 189029790);
      this.finishing = true;
      this.notifyListener(-249722644);
      this.updateGain((byte) 24);
   }

   /**
    * Same guarded onUpdate as notifyListener, without the wrapper.
    */
   void notifyCallback() {
      if (true == this.finishing && getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.FINISHED.order * -301331379 && null != this.listener && this.fadeTo == this.volume) {
         this.listener.onUpdate(this.output, this.gains, null, -2126095127);
      }
   }

   /**
    * Same as prepare: throws at READY or later, otherwise sets READY.
    */
   public void markReady() {
      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.READY.order) {
         throw new RuntimeException("");
      }
      this.setState(ActionResult.READY, -416410829);
   }

   boolean pathHasBuffer(int index) {
      if (null != this.output && this.output instanceof ActionController) {
         return ((ActionController) this.output).getPath(685598839).has(index, -1255395527);
      }
      return false;
   }

   void muteOutput() {
      this.muted = true;
   }

   /**
    * Same fade setup as fadeVolume, without the wrapper.
    */
   void setVolume(float volume, int duration) {
      if (duration <= 0) {
         this.volume = volume;
         this.fadeTo = this.volume;
         this.fadeBegin = 0L;
         this.fadeStart = 0L;
      } else {
         this.fadeFrom = this.volume;
         this.fadeTo = volume;
         this.fadeBegin = Clock.currentTimeAdjusted((byte) -21) * -1977311265917386433L;
         this.fadeStart = (7585545138199113407L * this.fadeBegin + (long) duration) * -4477940919849889645L;
      }
   }

   /**
    * Sends onUpdate only while finishing is set, the state is from BUFFERING up to but not
    * including FINISHED, a listener is attached and no fade is under way.
    */
   void notifyListener(int salt) {
      try {
         if (true == this.finishing && getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.FINISHED.order * -301331379 && null != this.listener && this.fadeTo == this.volume) {
            this.listener.onUpdate(this.output, this.gains, null, -2057830674);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.v(" + ')');
      }
   }

   /**
    * Same guarded mix-and-fill as pump.
    */
   public void service() {
      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.STOPPED.order * -301331379 && this.isAudible(627538367)) {
         synchronized (this) {
            this.mixer.mix();
            this.fillSlots(1423044248);
         }

         Thread.yield();
      }
   }

   void unsilence() {
      this.muted = false;
   }

   /**
    * Same guarded mix-and-fill as pump.
    */
   public void drive() {
      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.STOPPED.order * -301331379 && this.isAudible(818706140)) {
         synchronized (this) {
            this.mixer.mix();
            this.fillSlots(1834118982);
         }

         Thread.yield();
      }
   }

   /**
    * Same audibility test as isAudible.
    */
   boolean isHearable() {
      if (this.gains == null) {
         return false;
      } else {
         float loudest = 0.0F;
         float peak = 0.0F;

         for (int index = 0; index < this.gains.length; ++index) {
            float value = this.gains[index];
            if (value * this.volume > loudest) {
               loudest = value;
            }

            if (value > peak) {
               peak = value;
            }
         }

         if (loudest < 1.0E-5F) {
            return peak >= 1.0E-5F && this.fadeTo >= 1.0E-5F;
         } else {
            return true;
         }
      }
   }

   /**
    * Same steps as fillSlots; callers must hold the lock as the pump methods do.
    */
   void queueSlots() {
      if (this.slots == null) {
         return;
      }

      boolean hasDNT = true;
      MixerStatus mode = this.mixer.getStatus();
      if (this.mixer.isOpen()) {
         if (this.streamed && this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
            if (this.slots[1071633725 * this.activeSlot] == null) {
               Buffer chunk = this.copyPathBuffer(287287799 * this.pending, (byte) 0);
               if (null != chunk) {
                  this.slots[1071633725 * this.activeSlot] = new StreamFlusher(this, chunk, false);
                  int frameSize = this.mixer.getBytesPerFrame();
                  int samples = this.mixer.toSamples(this.slots[this.activeSlot * 1071633725].stream.position * -633134039 / frameSize);
                  this.bytesQueued += samples * 920880351;
                  if (false == this.silent && this.fading && this.written * 61372695 > 0) {
                     if (this.bytesQueued * 1157183263 < this.loopStart * 1952849303) {
                        this.slots[this.activeSlot * 1071633725] = null;
                     } else if (1157183263 * this.bytesQueued >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - samples < 1952849303 * this.loopStart) {
                        this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples((this.bytesQueued * 1157183263 - 1952849303 * this.loopStart) * frameSize) * 609058087;
                     }
                  }

                  this.pending -= 656152633;
                  if (!this.silent && this.fading && this.bytesQueued * 1157183263 >= this.sustain * -905578053 && (this.written * 61372695 < 1196163579 * this.loopEnd || this.loopEnd * 1196163579 < 0)) {
                     int tail = samples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                     this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                     this.pending = 0;
                     this.bytesQueued = 0;
                     this.written -= 236171609;
                  }

                  if (null != this.slots[1071633725 * this.activeSlot]) {
                     this.activeSlot -= 2051167723;
                     this.activeSlot = -2051167723 * (this.activeSlot * 1071633725 % this.slots.length);
                  }
               }
            }
         } else if (!this.isPathDone(1419264809) || !this.streamed) {
            int available = this.mixer.available();
            int wanted = this.mixer.toSamples(-1749893679 * this.threshold);
            if (false == this.looping && this.slots[this.activeSlot * 1071633725] == null) {
               if (mode != MixerStatus.END_OF_STREAM && available > 0) {
                  Buffer chunk = this.nextChunk(wanted, -11388326);
                  this.slots[this.activeSlot * 1071633725] = null != chunk ? new StreamFlusher(this, chunk, false) : null;
                  int chunkBytes = null != this.slots[1071633725 * this.activeSlot] ? -633134039 * this.slots[this.activeSlot * 1071633725].stream.position : 0;
                  int frameSize = this.mixer.getBytesPerFrame();
                  int chunkSamples = this.mixer.toSamples(chunkBytes / frameSize);
                  this.bytesWritten += chunkSamples * -58209351;
                  if (this.bytesWritten * 1798621833 > this.bytesQueued * 1157183263) {
                     this.bytesQueued += 920880351 * chunkSamples;
                     int left = available - chunkSamples;
                     if (!this.silent && this.fading && 61372695 * this.written > 0) {
                        if (this.bytesQueued * 1157183263 < 1952849303 * this.loopStart) {
                           this.slots[this.activeSlot * 1071633725] = null;
                        } else if (this.bytesQueued * 1157183263 >= 1952849303 * this.loopStart && this.bytesQueued * 1157183263 - chunkSamples < 1952849303 * this.loopStart) {
                           this.slots[this.activeSlot * 1071633725].checksum = this.mixer.fromSamples(frameSize * (this.bytesQueued * 1157183263 - this.loopStart * 1952849303)) * 609058087;
                        }
                     }

                     if (null != this.slots[this.activeSlot * 1071633725]) {
                        if (this.streamed && !this.hasPathBuffer(this.pending * 287287799, -1244812654)) {
                           this.submitCopy(this.slots[this.activeSlot * 1071633725].stream, 1727431009);
                        }

                        if (!this.silent && this.fading && 1157183263 * this.bytesQueued >= -905578053 * this.sustain && (this.written * 61372695 <= this.loopEnd * 1196163579 || this.loopEnd * 1196163579 < 0)) {
                           int tail = chunkSamples - (this.bytesQueued * 1157183263 - this.sustain * -905578053);
                           this.slots[this.activeSlot * 1071633725].counter = this.mixer.fromSamples(frameSize * tail) * -1980474449;
                           this.pending = 0;
                           this.written -= 236171609;
                           this.bytesQueued = 0;
                        } else {
                           this.pending -= 656152633;
                        }

                        this.activeSlot -= 2051167723;
                        this.activeSlot = 1071633725 * this.activeSlot % this.slots.length * -2051167723;
                     }
                  } else {
                     this.slots[1071633725 * this.activeSlot] = null;
                  }
               } else if (MixerStatus.END_OF_STREAM == mode && this.fading && !this.silent && (this.written * 61372695 < this.loopEnd * 1196163579 || 1196163579 * this.loopEnd < 0)) {
                  this.mixer.setRepeat(true);
               }
            }
         }
      }

      int used = 0;

      for (int index = 0; index < this.slots.length; ++index) {
         if (null != this.slots[index]) {
            ++used;
            hasDNT = false;
         }
      }

      if (!this.loaded && this.getGain((byte) 14) >= 0.0F && (used >= this.maxSlots * 1386378425 || MixerStatus.END_OF_STREAM == mode || mode == MixerStatus.CLOSED)) {
         this.loaded = true;
         this.setState(ActionResult.PLAYING, 1919488436);
      }

      if (this.mixer.isOpen() && hasDNT && (this.isPathDone(-4375733) || this.looping || MixerStatus.END_OF_STREAM == mode) && (false == this.fading || false == this.silent && 61372695 * this.written >= this.loopEnd * 1196163579 && 1196163579 * this.loopEnd >= 0)) {
         this.setState(ActionResult.FINISHED, 1116505693);
         this.finishing = false;
         if (this.streamed) {
            this.markPathDone(-527688465);
         }
      }

   }

   public ActionResult fetchState() {
      return this.state;
   }

   /**
    * Same flag setter as setPaused.
    */
   void markPaused(boolean paused) {
      this.paused = paused;
   }

   void updatePaused(boolean paused) {
      this.paused = paused;
   }

   void storePaused(boolean paused) {
      this.paused = paused;
   }

   /**
    * Same write step as writeOutput, without the wrapper.
    */
   public void drainSlots() {
      synchronized (this) {
         if (this.muted) {
            return;
         }

         if (null == this.cacheKey) {
            return;
         }

         int available = this.cache.availableBytes(this.cacheKey, -16777216);
         if (available <= 0) {
            return;
         }

         if (this.slots != null && null != this.slots[-1825404709 * this.slotIndex] && this.loaded) {
            int length = available + 952227371 * this.slotPosition > -633134039 * this.slots[this.slotIndex * -1825404709].stream.position ? -633134039 * this.slots[this.slotIndex * -1825404709].stream.position - this.slotPosition * 952227371 : available;
            if (this.slotPosition * 952227371 < this.slots[-1825404709 * this.slotIndex].checksum * 2054431383 && length + 952227371 * this.slotPosition > this.slots[this.slotIndex * -1825404709].checksum * 2054431383 && 2054431383 * this.slots[this.slotIndex * -1825404709].checksum >= 0) {
               this.slotPosition += this.slots[this.slotIndex * -1825404709].checksum * 105691973 - 1 * this.slotPosition;
               length = this.slotPosition * 952227371 + available > this.slots[-1825404709 * this.slotIndex].stream.position * -633134039 ? -633134039 * this.slots[-1825404709 * this.slotIndex].stream.position - this.slotPosition * 952227371 : available;
            }

            if (length + 952227371 * this.slotPosition > this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               length = this.slots[-1825404709 * this.slotIndex].counter * -1398285489 - this.slotPosition * 952227371;
            }

            this.applyGain(this.slots[this.slotIndex * -1825404709].stream.data, this.slotPosition * 952227371, length + 952227371 * this.slotPosition, (byte) 10);
            this.cache.writeLine(this.cacheKey, this.slots[-1825404709 * this.slotIndex].stream.data, 952227371 * this.slotPosition, length, 1432408897);
            this.slotPosition += 1960982659 * length;
            int left = available - length;
            if (this.slotPosition * 952227371 >= this.slots[this.slotIndex * -1825404709].stream.position * -633134039 || 952227371 * this.slotPosition >= this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               this.slots[this.slotIndex * -1825404709].flush(1268158962);
               this.slots[this.slotIndex * -1825404709] = null;
               this.slotIndex += 976106323;
               this.slotIndex = -1825404709 * this.slotIndex % this.slots.length * 976106323;
               this.slotPosition = 0;
            }
         }
      }
   }

   /**
    * Same write step as writeOutput: at most the line's free space from the slot at slotIndex.
    */
   public void pushToLine() {
      synchronized (this) {
         if (this.muted) {
            return;
         }

         if (null == this.cacheKey) {
            return;
         }

         int available = this.cache.availableBytes(this.cacheKey, -16777216);
         if (available <= 0) {
            return;
         }

         if (this.slots != null && null != this.slots[-1825404709 * this.slotIndex] && this.loaded) {
            int length = available + 952227371 * this.slotPosition > -633134039 * this.slots[this.slotIndex * -1825404709].stream.position ? -633134039 * this.slots[this.slotIndex * -1825404709].stream.position - this.slotPosition * 952227371 : available;
            if (this.slotPosition * 952227371 < this.slots[-1825404709 * this.slotIndex].checksum * 2054431383 && length + 952227371 * this.slotPosition > this.slots[this.slotIndex * -1825404709].checksum * 2054431383 && 2054431383 * this.slots[this.slotIndex * -1825404709].checksum >= 0) {
               this.slotPosition += this.slots[this.slotIndex * -1825404709].checksum * 105691973 - 1 * this.slotPosition;
               length = this.slotPosition * 952227371 + available > this.slots[-1825404709 * this.slotIndex].stream.position * -633134039 ? -633134039 * this.slots[-1825404709 * this.slotIndex].stream.position - this.slotPosition * 952227371 : available;
            }

            if (length + 952227371 * this.slotPosition > this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               length = this.slots[-1825404709 * this.slotIndex].counter * -1398285489 - this.slotPosition * 952227371;
            }

            this.applyGain(this.slots[this.slotIndex * -1825404709].stream.data, this.slotPosition * 952227371, length + 952227371 * this.slotPosition, (byte) 26);
            this.cache.writeLine(this.cacheKey, this.slots[-1825404709 * this.slotIndex].stream.data, 952227371 * this.slotPosition, length, 1031073760);
            this.slotPosition += 1960982659 * length;
            int left = available - length;
            if (this.slotPosition * 952227371 >= this.slots[this.slotIndex * -1825404709].stream.position * -633134039 || 952227371 * this.slotPosition >= this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               this.slots[this.slotIndex * -1825404709].flush(1790139698);
               this.slots[this.slotIndex * -1825404709] = null;
               this.slotIndex += 976106323;
               this.slotIndex = -1825404709 * this.slotIndex % this.slots.length * 976106323;
               this.slotPosition = 0;
            }
         }
      }
   }

   /**
    * Same write step as writeOutput; the slot is freed once used up or cut at its counter.
    */
   public void writeSlots() {
      synchronized (this) {
         if (this.muted) {
            return;
         }

         if (null == this.cacheKey) {
            return;
         }

         int available = this.cache.availableBytes(this.cacheKey, -16777216);
         if (available <= 0) {
            return;
         }

         if (this.slots != null && null != this.slots[-1825404709 * this.slotIndex] && this.loaded) {
            int length = available + 952227371 * this.slotPosition > -633134039 * this.slots[this.slotIndex * -1825404709].stream.position ? -633134039 * this.slots[this.slotIndex * -1825404709].stream.position - this.slotPosition * 952227371 : available;
            if (this.slotPosition * 952227371 < this.slots[-1825404709 * this.slotIndex].checksum * 2054431383 && length + 952227371 * this.slotPosition > this.slots[this.slotIndex * -1825404709].checksum * 2054431383 && 2054431383 * this.slots[this.slotIndex * -1825404709].checksum >= 0) {
               this.slotPosition += this.slots[this.slotIndex * -1825404709].checksum * 105691973 - 1 * this.slotPosition;
               length = this.slotPosition * 952227371 + available > this.slots[-1825404709 * this.slotIndex].stream.position * -633134039 ? -633134039 * this.slots[-1825404709 * this.slotIndex].stream.position - this.slotPosition * 952227371 : available;
            }

            if (length + 952227371 * this.slotPosition > this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               length = this.slots[-1825404709 * this.slotIndex].counter * -1398285489 - this.slotPosition * 952227371;
            }

            this.applyGain(this.slots[this.slotIndex * -1825404709].stream.data, this.slotPosition * 952227371, length + 952227371 * this.slotPosition, (byte) 7);
            this.cache.writeLine(this.cacheKey, this.slots[-1825404709 * this.slotIndex].stream.data, 952227371 * this.slotPosition, length, -14999336);
            this.slotPosition += 1960982659 * length;
            int left = available - length;
            if (this.slotPosition * 952227371 >= this.slots[this.slotIndex * -1825404709].stream.position * -633134039 || 952227371 * this.slotPosition >= this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               this.slots[this.slotIndex * -1825404709].flush(1375195931);
               this.slots[this.slotIndex * -1825404709] = null;
               this.slotIndex += 976106323;
               this.slotIndex = -1825404709 * this.slotIndex % this.slots.length * 976106323;
               this.slotPosition = 0;
            }
         }
      }
   }

   /**
    * Same write step as writeOutput, with applyGain scaling the bytes in place first.
    */
   public void emitAudio() {
      synchronized (this) {
         if (this.muted) {
            return;
         }

         if (null == this.cacheKey) {
            return;
         }

         int available = this.cache.availableBytes(this.cacheKey, -16777216);
         if (available <= 0) {
            return;
         }

         if (this.slots != null && null != this.slots[-1825404709 * this.slotIndex] && this.loaded) {
            int length = available + 952227371 * this.slotPosition > -633134039 * this.slots[this.slotIndex * -1825404709].stream.position ? -633134039 * this.slots[this.slotIndex * -1825404709].stream.position - this.slotPosition * 952227371 : available;
            if (this.slotPosition * 952227371 < this.slots[-1825404709 * this.slotIndex].checksum * 2054431383 && length + 952227371 * this.slotPosition > this.slots[this.slotIndex * -1825404709].checksum * 2054431383 && 2054431383 * this.slots[this.slotIndex * -1825404709].checksum >= 0) {
               this.slotPosition += this.slots[this.slotIndex * -1825404709].checksum * 105691973 - 1 * this.slotPosition;
               length = this.slotPosition * 952227371 + available > this.slots[-1825404709 * this.slotIndex].stream.position * -633134039 ? -633134039 * this.slots[-1825404709 * this.slotIndex].stream.position - this.slotPosition * 952227371 : available;
            }

            if (length + 952227371 * this.slotPosition > this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               length = this.slots[-1825404709 * this.slotIndex].counter * -1398285489 - this.slotPosition * 952227371;
            }

            this.applyGain(this.slots[this.slotIndex * -1825404709].stream.data, this.slotPosition * 952227371, length + 952227371 * this.slotPosition, (byte) -66);
            this.cache.writeLine(this.cacheKey, this.slots[-1825404709 * this.slotIndex].stream.data, 952227371 * this.slotPosition, length, 1716174995);
            this.slotPosition += 1960982659 * length;
            int left = available - length;
            if (this.slotPosition * 952227371 >= this.slots[this.slotIndex * -1825404709].stream.position * -633134039 || 952227371 * this.slotPosition >= this.slots[-1825404709 * this.slotIndex].counter * -1398285489 && -1398285489 * this.slots[this.slotIndex * -1825404709].counter >= 0) {
               this.slots[this.slotIndex * -1825404709].flush(1831978418);
               this.slots[this.slotIndex * -1825404709] = null;
               this.slotIndex += 976106323;
               this.slotIndex = -1825404709 * this.slotIndex % this.slots.length * 976106323;
               this.slotPosition = 0;
            }
         }
      }
   }

   void assignState(ActionResult state) {
      this.state = state;
   }

   /**
    * Audibility test used by updateGain and the pump guards: null gains mean not audible, a gain
    * beating the running mark by gain × volume means audible, and otherwise a gain and fadeTo of
    * at least 1.0E-5 together still count.
    */
   boolean isAudible(int salt) {
      try {
         if (this.gains == null) {
            return false;
         } else {
            float loudest = 0.0F;
            float peak = 0.0F;

            for (int index = 0; index < this.gains.length; ++index) {
               float value = this.gains[index];
               if (value * this.volume > loudest) {
                  loudest = value;
               }

               if (value > peak) {
                  peak = value;
               }
            }

            if (loudest < 1.0E-5F) {
               return peak >= 1.0E-5F && this.fadeTo >= 1.0E-5F;
            } else {
               return true;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.l(" + ')');
      }
   }

   /**
    * Passes size to the mixer's dequeue, as nextChunk does.
    */
   Buffer takeChunk(int size) {
      return this.mixer.dequeue(size);
   }

   /**
    * Same guarded onUpdate as notifyListener.
    */
   void fireListener() {
      if (true == this.finishing && getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order && getState((byte) 0).order * -301331379 < ActionResult.FINISHED.order * -301331379 && null != this.listener && this.fadeTo == this.volume) {
         this.listener.onUpdate(this.output, this.gains, null, -2042975149);
      }

   }

   /**
    * Same feed step as feedMixer.
    */
   void pushData() {
      synchronized (this) {
         int count = this.getPathCount(-98805898);
         if (this.streamed && count > 287287799 * this.pending && this.mixer.isOpen()) {
            return;
         }

         MixerStatus mode = this.mixer.getStatus();
         if (this.paused && MixerStatus.CLOSED != mode) {
            if (null != this.data) {
               if (1650965745 * this.sampleIndex >= 1610849207 * this.entryCount) {
                  this.mixer.enqueue(null);
                  this.sampleIndex = 0;
               } else {
                  if (this.offset * -2010305157 < 480257475 * this.dataStart) {
                     this.offset = 844309081 * this.dataStart;
                  }

                  this.offset = (this.sampleStarts[this.sampleIndex * 1650965745] + 389980219 * this.sampleOffset) * -281433677;
                  int length = this.sampleLengths[this.sampleIndex * 1650965745];
                  int size = length;
                  int end = 389980219 * this.sampleOffset + size > length ? this.sampleStarts[this.sampleIndex * 1650965745] + length : -2010305157 * this.offset + size;
                  this.sampleOffset += (-2010305157 * this.offset + size > this.data.length ? this.data.length - this.offset * -2010305157 : size) * -1502398221;
                  Buffer chunk = new Buffer(end - this.offset * -2010305157, true);
                  if (this.data == null) {
                     throw new RuntimeException("");
                  }

                  if (chunk.data == null) {
                     throw new RuntimeException("");
                  }

                  chunk.writeBytes(this.data, -2010305157 * this.offset, end - this.offset * -2010305157, 875670346);
                  this.mixer.enqueue(chunk);
                  this.setPaused(false, (byte) 84);
                  if (389980219 * this.sampleOffset >= length) {
                     this.sampleIndex += 108246033;
                     this.sampleOffset = 0;
                  }
               }
            } else if (this.source != null) {
               if (-1823856335 * this.cursor >= this.entryCount * 1610849207) {
                  this.cursor = 0;
                  this.mixer.enqueue(null);
               } else {
                  byte[] bytes = this.source.fetchFileEncrypted(this.sampleKeys[this.cursor * -1823856335], (byte) 0);
                  if (null != bytes) {
                     Buffer chunk = new Buffer(bytes);
                     chunk.position = bytes.length * 273987609;
                     this.mixer.enqueue(chunk);
                     this.setPaused(false, (byte) 86);
                     this.cursor -= 837644335;
                  }
               }
            }
         }

      }
   }

   /**
    * Same copy-and-append as submitCopy.
    */
   void forwardCopy(Buffer buffer) {
      if (null != this.output && this.output instanceof ActionController) {
         Path track = ((ActionController) this.output).getPath(685598839);
         byte[] bytes = new byte[-633134039 * buffer.position];
         System.arraycopy(buffer.data, 0, bytes, 0, buffer.position * -633134039);
         Buffer copy = new Buffer(bytes);
         copy.position = 1 * buffer.position;
         track.append(copy, (byte) -21);
      }

   }

   /**
    * Same copy as copyPathBuffer, without the wrapper; null when output is not an
    * ActionController.
    */
   Buffer clonePathBuffer(int index) {
      if (this.output != null && this.output instanceof ActionController) {
         Buffer stored = ((ActionController) this.output).getPath(685598839).get(index, -1414924470);
         Buffer copy = new Buffer(-633134039 * stored.position, true);
         copy.writeBuffer(stored, -853591929);
         return copy;
      } else {
         return null;
      }
   }

   /**
    * Same copy as copyPathBuffer, without the wrapper.
    */
   Buffer duplicatePathBuffer(int index) {
      if (this.output != null && this.output instanceof ActionController) {
         Buffer stored = ((ActionController) this.output).getPath(685598839).get(index, 17431284);
         Buffer copy = new Buffer(-633134039 * stored.position, true);
         copy.writeBuffer(stored, -1352198145);
         return copy;
      } else {
         return null;
      }
   }

   /**
    * Same Path lookup as hasPathBuffer.
    */
   boolean isBufferAvailable(int index) {
      if (null != this.output && this.output instanceof ActionController) {
         return ((ActionController) this.output).getPath(685598839).has(index, -1526695817);
      } else {
         return false;
      }
   }

   void unmuteOutput() {
      this.muted = false;
   }

   /**
    * Same Path lookup as hasPathBuffer.
    */
   boolean containsBuffer(int index) {
      if (null != this.output && this.output instanceof ActionController) {
         return ((ActionController) this.output).getPath(685598839).has(index, -797616216);
      } else {
         return false;
      }
   }

   /**
    * Same Path lookup as hasPathBuffer.
    */
   boolean pathContains(int index) {
      if (null != this.output && this.output instanceof ActionController) {
         return ((ActionController) this.output).getPath(685598839).has(index, 749308415);
      } else {
         return false;
      }
   }

   /**
    * Same tick as update, without the wrapper.
    */
   void runUpdate() {
      if (getState((byte) 0).order * -301331379 >= ActionResult.BUFFERING.order * -301331379) {
         if (getState((byte) 0) == ActionResult.RELEASED) {
            this.close(-1567364046);
         } else {
            this.feedMixer(-974015421);
            long timer;
            if (this.fadeTo != this.volume) {
               timer = Clock.currentTimeAdjusted((byte) 44);
               if (timer > this.fadeStart * -6283590654102581861L) {
                  this.volume = this.fadeTo;
               } else {
                  this.volume = (this.fadeTo - this.fadeFrom) / (float) (-6283590654102581861L * this.fadeStart - 7585545138199113407L * this.fadeBegin) * (float) (timer - 7585545138199113407L * this.fadeBegin) + this.fadeFrom;
                  this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
               }
            }

            this.updateGain((byte) 24);
            if (getState((byte) 0).order * -301331379 < -301331379 * ActionResult.STOPPED.order) {
               this.notifyListener(-216526207);
            }
         }
      }

   }

   /**
    * Same drained check as isPathDone.
    */
   boolean pathFinished() {
      synchronized (this) {
         if (this.output != null && this.output instanceof ActionController) {
            Path track = ((ActionController) this.output).getPath(685598839);
            if (null != track) {
               return track.isDrained(1778199804);
            }
         }

         return false;
      }
   }

   /**
    * Same drained check as isPathDone.
    */
   boolean isPathComplete() {
      synchronized (this) {
         if (this.output != null && this.output instanceof ActionController) {
            Path track = ((ActionController) this.output).getPath(685598839);
            if (null != track) {
               return track.isDrained(294186282);
            }
         }

         return false;
      }
   }

   /**
    * Same as markPathDone.
    */
   void endPath() {
      synchronized (this) {
         if (this.output != null && this.output instanceof ActionController) {
            Path track = ((ActionController) this.output).getPath(685598839);
            if (null != track) {
               track.setDrained(true, -1680508136);
            }
         }

      }
   }

   /**
    * Every state guard in this class reads the state through here; the byte argument is not read.
    */
   public ActionResult getState(byte salt) {
      try {
         return this.state;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.y(" + ')');
      }
   }

   /**
    * Same once-only move to BUFFERING as begin.
    */
   void startBuffering() {
      if (getState((byte) 0) == ActionResult.STOPPED) {
         return;
      }

      if (getState((byte) 0).order * -301331379 >= -301331379 * ActionResult.BUFFERING.order) {
         return;
      }

      this.setState(ActionResult.BUFFERING, 1617341769);
      this.finishing = true;
      this.notifyListener(473631949);
      this.updateGain((byte) 24);
   }

   /**
    * Same count as getPathCount.
    */
   int pathBufferCount() {
      if (this.output != null && this.output instanceof ActionController) {
         return ((ActionController) this.output).getPath(685598839).size(-2112771723);
      } else {
         return 0;
      }
   }

   /**
    * Same field reset as reset, without the wrapper.
    */
   void resetState() {
      synchronized (this) {
         this.data = null;
         this.trackId = 0;
         this.volume = 0.0F;
         this.fade = 0.0F;
         this.fading = false;
         this.loopEnd = 0;
         this.pitch = 1.0F;
         this.source = null;
         this.cursor = 0;
         this.offset = 0;
         if (this.slots != null) {
            for (int index = 0; index < this.slots.length; ++index) {
               if (null != this.slots[index]) {
                  this.slots[index].flush(1480273821);
               }
            }
         }

         this.slots = null;
         this.streamed = false;
         this.slotIndex = 0;
         this.loopStart = 0;
         this.sustain = 0;
         this.channelCount = 0;
         this.sampleRateIndex = 0;
         this.entryCount = 0;
         this.sampleStarts = null;
         this.sampleLengths = null;
         this.sampleKeys = null;
         this.dataStart = 0;
         this.finishing = false;
         this.mixer.resetQueue();
         this.paused = false;
         this.listener = null;
         this.output = null;
         this.slotPosition = 0;
         this.bytesQueued = 0;
         this.bytesWritten = 0;
         this.looping = false;
         this.sampleIndex = 0;
         this.activeSlot = 0;
         this.loaded = false;
         this.sampleOffset = 0;
         this.setGain(-1.0F, (byte) 104);
         this.ready = false;
         this.fadeTo = 0.0F;
         this.fadeStart = 0L;
         this.fadeBegin = 0L;
         this.fadeFrom = 0.0F;
         this.pending = 0;
         this.written = 0;
      }

   }

   /**
    * Same field reset as reset; the open line and the state are kept.
    */
   void clearState() {
      synchronized (this) {
         this.data = null;
         this.trackId = 0;
         this.volume = 0.0F;
         this.fade = 0.0F;
         this.fading = false;
         this.loopEnd = 0;
         this.pitch = 1.0F;
         this.source = null;
         this.cursor = 0;
         this.offset = 0;
         if (this.slots != null) {
            for (int index = 0; index < this.slots.length; ++index) {
               if (null != this.slots[index]) {
                  this.slots[index].flush(1731135692);
               }
            }
         }

         this.slots = null;
         this.streamed = false;
         this.slotIndex = 0;
         this.loopStart = 0;
         this.sustain = 0;
         this.channelCount = 0;
         this.sampleRateIndex = 0;
         this.entryCount = 0;
         this.sampleStarts = null;
         this.sampleLengths = null;
         this.sampleKeys = null;
         this.dataStart = 0;
         this.finishing = false;
         this.mixer.resetQueue();
         this.paused = false;
         this.listener = null;
         this.output = null;
         this.slotPosition = 0;
         this.bytesQueued = 0;
         this.bytesWritten = 0;
         this.looping = false;
         this.sampleIndex = 0;
         this.activeSlot = 0;
         this.loaded = false;
         this.sampleOffset = 0;
         this.setGain(-1.0F, (byte) 46);
         this.ready = false;
         this.fadeTo = 0.0F;
         this.fadeStart = 0L;
         this.fadeBegin = 0L;
         this.fadeFrom = 0.0F;
         this.pending = 0;
         this.written = 0;
      }

   }

   /**
    * Same field reset as reset; each filled slot is flushed first.
    */
   void resetAll() {
      synchronized (this) {
         this.data = null;
         this.trackId = 0;
         this.volume = 0.0F;
         this.fade = 0.0F;
         this.fading = false;
         this.loopEnd = 0;
         this.pitch = 1.0F;
         this.source = null;
         this.cursor = 0;
         this.offset = 0;
         if (this.slots != null) {
            for (int index = 0; index < this.slots.length; ++index) {
               if (null != this.slots[index]) {
                  this.slots[index].flush(1376027413);
               }
            }
         }

         this.slots = null;
         this.streamed = false;
         this.slotIndex = 0;
         this.loopStart = 0;
         this.sustain = 0;
         this.channelCount = 0;
         this.sampleRateIndex = 0;
         this.entryCount = 0;
         this.sampleStarts = null;
         this.sampleLengths = null;
         this.sampleKeys = null;
         this.dataStart = 0;
         this.finishing = false;
         this.mixer.resetQueue();
         this.paused = false;
         this.listener = null;
         this.output = null;
         this.slotPosition = 0;
         this.bytesQueued = 0;
         this.bytesWritten = 0;
         this.looping = false;
         this.sampleIndex = 0;
         this.activeSlot = 0;
         this.loaded = false;
         this.sampleOffset = 0;
         this.setGain(-1.0F, (byte) 115);
         this.ready = false;
         this.fadeTo = 0.0F;
         this.fadeStart = 0L;
         this.fadeBegin = 0L;
         this.fadeFrom = 0.0F;
         this.pending = 0;
         this.written = 0;
      }

   }

   /**
    * Ignores both arguments and calls ToggleState.throttleClient.
    */
   static final void throttle(ScriptStack state, byte control) {
      try {
         ToggleState.throttleClient(-675328450);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "pa.ajn(" + ')');
      }
   }

   /**
    * Overload of start that loads rather than begins playback; the result is load's.
    */
   boolean start(byte[] data, ArchiveSource source, int trackId, float volume, boolean flag, boolean fading, int loopEnd, float pitch, Object output, int control) {
      return this.load(data, source, trackId, volume, flag, fading, loopEnd, pitch, output, control);
   }

   /**
    * The object that started this action (the output passed to load).
    */
   Object getController(int salt) {
      return this.getOutput(salt);
   }

   void setCallback(Callback listener, int salt) {
      this.setListener(listener, salt);
   }

   /**
    * Delegates to fadeVolume; the method shares its name with the fadeTo field.
    */
   void fadeTo(float volume, int duration, int salt) {
      this.fadeVolume(volume, duration, salt);
   }

   void play(int salt) {
      this.start(salt);
   }

   /**
    * The int is cast to byte, but getState does not read it.
    */
   public ActionResult getResult(int salt) {
      return this.getState((byte) salt);
   }

   boolean isFinished(int salt) {
      return this.hasFinished(salt);
   }

   /**
    * True once a start has been refused.
    */
   boolean isFailed(int salt) {
      return ActionResult.REJECTED == this.state;
   }

   float getLevel(int salt) {
      return this.getLevel();
   }

   public void halt(int salt) {
      this.halt();
   }

   /**
    * Calls stop, so it only moves the state to STOPPED; nothing is repositioned.
    */
   public void rewind(int salt) {
      this.stop(salt);
   }

   /**
    * Calls stop, with the same READY-or-later guard.
    */
   public void endTrack(int salt) {
      this.stop(salt);
   }

   /**
    * Calls release with the int cast to byte; it throws before READY.
    */
   public void terminate(int salt) {
      this.release((byte) salt);
   }

   /**
    * Runs update under the lock through tick.
    */
   public void stepTrack(int salt) {
      this.tick(salt);
   }

   /**
    * Runs the guarded mix-and-fill through pump.
    */
   public void stepTrackTwo(int salt) {
      this.pump(salt);
   }

   /**
    * Runs one write step through writeOutput.
    */
   public void writeSlotFive(int salt) {
      this.writeOutput(salt);
   }

   /**
    * Reports the flag that stops writeOutput from writing.
    */
   boolean isMuted(int salt) {
      return this.muted;
   }

   /**
    * Takes a free (IDLE) channel for a new sound: prepare, which moves it to READY.
    */
   void activate(int salt) {
      this.prepare((byte) salt);
   }
}
