/*
 * Plays back a frame sequence (SoundData) fetched by id from the shared SoundEngine.backend and
 * feeds its current frames to an AnimSequence. The load family picks the sequence, start frame,
 * start delay and mode, and the advance family turns elapsed ticks into delay, frame position,
 * in-frame offset and repeat counts, with loop handling. One WidgetRegistry channel, or two when
 * the animator is built stereo, holds frame data: isActive updates the channels for the current
 * position and syncChannels resets them after each change, before the render and apply methods
 * read them. Fields are written and read through fixed integer multipliers, so new code must reuse
 * the expression already used for the same field.
 */
package unnamed;

/**
 * Instances come only from the package-private constructor, which decides once whether the second
 * channel exists; most public methods are alternate names that delegate to playSound, load,
 * restart, copyFrom or the shared stepping logic.
 */
public class Animator {
   public static final int STATE_STOPPED = 0;
   public static final int STATE_PLAYING = 1;
   public static final int STATE_PAUSED = 2;
   /**
    * Frame index handed to the channels together with position when they update; load and the
    * stepping code derive it from position, and it falls back to a fixed value when that would
    * leave the frame array.
    */
   int sampleIndex;
   /**
    * Channel for the sound's main frame array; update, reset, flags, frames, index and
    * nextFrames/nextIndex are read from it by the render and flag methods.
    */
   final WidgetRegistry primaryChannel;
   /**
    * Exists only for animators built stereo and is null otherwise; every use is guarded by the
    * stereo flag and a non-null secondaryFrames array.
    */
   final WidgetRegistry secondaryChannel;
   /**
    * Null means nothing is loaded: getSoundId reports -1, and the advance and isActive paths
    * return false without touching any other field.
    */
   SoundData sound;
   /**
    * Ticks to wait before playback moves; advance uses ticks on this first and fires
    * onSampleChange at the moment it reaches zero.
    */
   int delay;
   /**
    * Completed loop passes, counted only in mode 0 and compared with the sound's maxLoops to
    * decide when playback is finished.
    */
   int repeatCount;
   /**
    * Index into both frames and frameDurations for the frame currently shown.
    */
   int position;
   /**
    * Ticks already spent inside the current frame; advance adds new ticks to it and stores the
    * leftover back, and the render methods pass it as the blend point.
    */
   int offset;
   /**
    * Set when stepping runs past the last frame with no loop to return to, or once the repeat
    * limit is reached; load and restart clear it.
    */
   boolean finished;
   boolean stereo = false;
   /**
    * Loop behaviour chosen at load: 0 counts repeats toward maxLoops, 2 never jumps back into the
    * loop section, and other values loop without counting.
    */
   int mode;
   /**
    * Only consulted when the sound has no loop section (loopFrames == -1): the derived frame index
    * then wraps to 0 instead of stepping back.
    */
   boolean looping;

   /**
    * Predicts whether advancing by ticks would cross into another frame or force a change, without
    * altering any state; same test as willAdvance.
    */
   public final boolean isDue(int ticks, byte dummy) {
      try {
         int remaining;
         // The non-short-circuit | still assigns remaining when sound is null; no sound, or ticks
         // that do not outlast the delay, means nothing would move.
         if (null == this.sound | (remaining = ticks - this.delay * 532425697) <= 0) {
            return false;
         }
         // Operator precedence makes this tickAlways OR (remaining + offset > duration of current
         // frame); e.g. delay 2, ticks 5, offset 4, duration 6 gives 3 + 4 = 7 > 6, so true.
         return this.sound.tickAlways | remaining + 113658995 * this.offset > this.sound.frameDurations[220048039 * this.position];
      } catch (RuntimeException e) {
         // Runtime failures are rethrown through ErrorReporter.wrap with a short tag for the
         // method, so callers see the wrapped exception rather than the original.
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.j(").append(')').toString());
      }
   }

   /**
    * Takes over another animator's sound, delay, repeats, position, frame index and offset; mode
    * and looping are not copied and keep this animator's values.
    */
   public final void copyFrom(Animator other, int dummy) {
      try {
         this.sound = other.sound;
         this.finished = other.finished;
         this.stereo = other.stereo;
         this.delay = 1 * other.delay;
         this.repeatCount = 1 * other.repeatCount;
         this.position = other.position * 1;
         this.sampleIndex = other.sampleIndex * 1;
         this.offset = other.offset * 1;
         // Channel contents are not copied; resetting them lets the next isActive rebuild them for
         // the copied position.
         this.syncChannels(-2139834329);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.s(").append(')').toString());
      }
   }

   public final boolean hasSound(int dummy) {
      try {
         return this.sound != null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.h(").append(')').toString());
      }
   }

   public final SoundData getSequence(int dummy) {
      try {
         return this.sound;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.k(").append(')').toString());
      }
   }

   /**
    * Returns -1 when no sound is loaded, the same value load treats as a request to clear the
    * sound.
    */
   public final int getSoundId(int dummy) {
      try {
         return this.sound != null ? -607388765 * this.sound.id : -1;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.d(").append(')').toString());
      }
   }

   /**
    * Starts at the first frame with no delay and mode 0, through playSound and load.
    */
   public final void play(int soundId, int dummy) {
      try {
         this.playSound(soundId, 0, 0, false, -1026230511);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.o(").append(')').toString());
      }
   }

   /**
    * Same as playSound, without the exception wrapper.
    */
   public final void loadSound(int soundId, int delay, int mode, boolean pickRandomPosition) {
      this.load(soundId, delay, mode, pickRandomPosition, false, 273987609);
   }

   /**
    * Returns 0 unless the primary channel is ready; otherwise ORs the primary channel's flags with
    * the secondary's when stereo and the sound has secondary frames.
    */
   public final int getFlags() {
      if (this.isActive(-1890157983)) {
         int flags = 0;
         // The second isActive call updates the channels again before their flags are read.
         if (this.isActive(-770948846)) {
            flags |= this.primaryChannel.flags * 935484653;
            if (this.stereo && this.sound.secondaryFrames != null) {
               flags |= 935484653 * this.secondaryChannel.flags;
            }
         }
         return flags;
      }
      return 0;
   }

   /**
    * One of the entry points that can set looping, which only matters for sounds without a loop
    * section.
    */
   public final void queueMove(int soundId, boolean pickRandomPosition, boolean looping, int dummy) {
      try {
         this.load(soundId, 0, 0, pickRandomPosition, looping, 273987609);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.m(").append(')').toString());
      }
   }

   /**
    * Loads soundId from its first frame, or a random one, with the given delay and mode; looping
    * is always cleared on this path.
    */
   public final void playSound(int soundId, int delay, int mode, boolean pickRandomPosition, int dummy) {
      try {
         this.load(soundId, delay, mode, pickRandomPosition, false, 273987609);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.w(").append(')').toString());
      }
   }

   /**
    * Sets up playback of soundId; asking for the sound already loaded changes nothing, and -1
    * unloads the current sound.
    */
   final void load(int soundId, int delay, int mode, boolean pickRandomPosition, boolean looping, int dummy) {
      try {
         // Because of this early exit, replaying the current id neither restarts it nor updates
         // delay or mode; restart is the way to start it over.
         if (soundId != this.getSoundId(-1507924770)) {
            if (soundId != -1) {
               if (null != this.sound && soundId == -607388765 * this.sound.id) {
                  if (0 == this.sound.replayMode * 2079750369) {
                     return;
                  }
               } else {
                  // Looks the sequence up in the shared backend, so setBackend or useBackend must
                  // have run before the first load.
                  this.sound = SoundEngine.backend.lookup(soundId, 1264765776);
               }

               // A new sequence starts with no repeats counted and takes over the caller's delay,
               // mode and looping.
               this.repeatCount = 0;
               this.delay = delay * -2033625055;
               this.mode = -815432141 * mode;
               this.looping = looping;
               if (pickRandomPosition) {
                  // Picks a frame index uniformly: with 4 frames Math.random() * 4 truncates to 0,
                  // 1, 2 or 3.
                  this.position = (int) (Math.random() * this.sound.frames.length) * -1613669097;
                  // The offset then lands somewhere in [0, duration) of that frame, so animators
                  // loaded together do not move in step.
                  this.offset = (int) (Math.random() * this.sound.frameDurations[this.position * 220048039]) * -878757701;
               } else {
                  this.position = 0;
                  this.offset = 0;
               }

               // The frame index handed to the channels is derived from the new position and
               // replaced by a fixed fallback when it would fall outside the frame array.
               this.sampleIndex = this.position * -1440266223 - 208230777;
               if (this.sampleIndex * -1377747145 < 0 || this.sampleIndex * -1377747145 >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }

               // With no delay the start hook fires now; with a delay, advance fires it when the
               // delay runs out.
               if (0 == this.delay * 532425697) {
                  this.onSampleChange(this.sound, this.position * 220048039, -666179562);
               }

               this.finished = false;
            } else {
               // An id of -1 drops the sound, after which the advance, isActive and flag methods
               // report nothing.
               this.sound = null;
            }

            // Runs for both a new sequence and a cleared one so no channel keeps frames from the
            // previous state.
            this.syncChannels(-762074850);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.x(").append(')').toString());
      }
   }

   public final boolean isSoundSet() {
      return this.sound != null;
   }

   /**
    * Ticks still left before playback moves; 0 once advance has used the delay up.
    */
   public final int getDelay(int dummy) {
      try {
         return this.delay * 532425697;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.l(").append(')').toString());
      }
   }

   /**
    * Changes only the delay; position, offset and channels stay as they are.
    */
   public final void setDelay(int delay, int dummy) {
      try {
         this.delay = delay * -2033625055;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.i(").append(')').toString());
      }
   }

   /**
    * Same result as getFlags, with the exception wrapper.
    */
   public final int getChannelFlags(int dummy) {
      try {
         if (this.isActive(-1957369492)) {
            int flags = 0;
            if (this.isActive(-1474822981)) {
               flags |= this.primaryChannel.flags * 935484653;
               if (this.stereo && this.sound.secondaryFrames != null) {
                  flags |= 935484653 * this.secondaryChannel.flags;
               }
            }
            return flags;
         }
         return 0;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.e(").append(')').toString());
      }
   }

   /**
    * Pushes the current frame to sequence, blended toward the next one; does nothing when no sound
    * is loaded or the primary channel is not ready.
    */
   public final void render(AnimSequence sequence, int value, int dummy) {
      try {
         if (this.sound == null) {
            return;
         }

         // isActive runs first so the channel frames and indices read below match the current
         // position.
         if (this.sound.frames != null && this.isActive(-95767979)) {
            // Hands over the primary channel's current and next frames, the offset into the
            // current frame and that frame's duration, plus value and the sound's attributes, so
            // the result follows how far playback is into the frame.
            sequence.interpolate(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, -333046885 * this.primaryChannel.nextIndex, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, this.sound.attributes);
            // The second channel is used only when stereo, the sound has secondary frames and the
            // channel reports itself ready after its own update.
            if (this.stereo && null != this.sound.secondaryFrames && this.secondaryChannel.ready) {
               sequence.interpolate(this.secondaryChannel.frames, -1525137283 * this.secondaryChannel.index, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, this.sound.attributes);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.r(").append(')').toString());
      }
   }

   /**
    * Variant of render that goes through interpolateAt with the extra other argument and a null
    * final argument; unlike render it expects a sound to be loaded.
    */
   public final void renderLooped(AnimSequence sequence, int value, int other, short dummy) {
      try {
         if (this.sound.frames != null && this.isActive(194290156)) {
            sequence.interpolateAt(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, this.primaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, other, this.sound.attributes, null);
            if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
               sequence.interpolateAt(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, other, this.sound.attributes, null);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.z(").append(')').toString());
      }
   }

   /**
    * Shows the channel's current frame as is, with no blending toward the next; expects a loaded
    * sound.
    */
   public final void applyTo(AnimSequence sequence, int dummy) {
      try {
         if (this.sound.frames != null && this.isActive(1024109035)) {
            sequence.setFrame(this.primaryChannel.frames, this.primaryChannel.index * -1525137283);
            if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
               sequence.setFrame(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.f(").append(')').toString());
      }
   }

   /**
    * Starts the current sequence over from frame 0 with no delay.
    */
   public final void reset() {
      this.restart(0, 1729601467);
   }

   /**
    * Brings the channels in line with the current position and frame index and reports whether the
    * primary channel is ready; the render, apply and flag methods call it before reading channel
    * data.
    */
   final boolean isActive(int dummy) {
      try {
         if (null != this.sound) {
            // The primary channel is updated from the shared backend with the main frame array;
            // its return value is the result of this method.
            boolean ready = this.primaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, -1377747145 * this.sampleIndex, this.sound.frames, (short) 255);
            // The secondary channel is updated only after the primary is ready, and its own result
            // is not returned; render checks its ready field separately.
            if (ready && this.stereo && null != this.sound.secondaryFrames) {
               this.secondaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, this.sampleIndex * -1377747145, this.sound.secondaryFrames, (short) 255);
            }
            return ready;
         }
         return false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.af(").append(')').toString());
      }
   }

   /**
    * Same behaviour as applyTo, without the exception wrapper.
    */
   public final void unlinkFrom(AnimSequence sequence) {
      if (this.sound.frames != null && this.isActive(954984828)) {
         sequence.setFrame(this.primaryChannel.frames, this.primaryChannel.index * -1525137283);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.setFrame(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283);
         }
      }
   }

   /**
    * Rewinds the loaded sequence to frame 0 with zero offset, the given delay, no repeats and
    * finished cleared; expects a sound with frames to be loaded.
    */
   public final void restart(int delay, int dummy) {
      try {
         this.position = 0;
         // The starting frame index takes one value when the sequence has more than one frame and
         // another for a single frame.
         this.sampleIndex = (this.sound.frames.length > 1 ? 1 : -1) * -208230777;
         this.offset = 0;
         this.finished = false;
         this.delay = -2033625055 * delay;
         this.repeatCount = 0;
         // The start hook and channel reset run only when the sound has a frame array.
         if (null != this.sound & null != this.sound.frames) {
            this.onSampleChange(this.sound, 220048039 * this.position, 1552331810);
            this.syncChannels(-2111260715);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.v(").append(')').toString());
      }
   }

   /**
    * Moves playback forward by ticks and returns whether the frame changed or a forced update
    * applies; callers use the result to know when channels were reset.
    */
   public final boolean advance(int ticks, byte dummy) {
      try {
         // No sound, or zero ticks, leaves every field as it is and reports no change.
         if (null != this.sound && 0 != ticks) {
            // The delay is used up before any frame time passes.
            if (532425697 * this.delay > 0) {
               // E.g. delay 5 and ticks 3 leave delay 2 and report no change.
               if (532425697 * this.delay > ticks) {
                  this.delay -= -2033625055 * ticks;
                  return false;
               }

               // E.g. delay 3 and ticks 5 carry 2 ticks into frame stepping, clear the delay and
               // fire the start hook.
               ticks -= 532425697 * this.delay;
               this.delay = 0;
               this.onSampleChange(this.sound, 220048039 * this.position, 1130479262);
            }

            // Total time inside the current frame, counting ticks left over from earlier calls.
            int elapsed = ticks + 113658995 * this.offset;
            // A sound marked tickAlways, or the global forceTick switch, makes every call count as
            // a change, so the channels are reset even without a frame boundary.
            boolean changed = this.sound.tickAlways | SoundData.forceTick;
            // Fast path for large steps on sounds with a loop section: rather than stepping frame
            // by frame through many loop passes, it jumps into the loop and wraps the time.
            if (elapsed > 100 && 804774197 * this.sound.loopFrames > 0) {
               // The loop section is the last loopFrames frames; e.g. 4 frames with loopFrames 2
               // gives loopStart 2.
               int loopStart = this.sound.frames.length - 804774197 * this.sound.loopFrames;

               // Walks through the frames before the loop while the time covers them; e.g.
               // durations 10, 10, 5, 5 and elapsed 150 from frame 0 end at frame 2 with elapsed
               // 130.
               while (220048039 * this.position < loopStart && elapsed > this.sound.frameDurations[220048039 * this.position]) {
                  elapsed -= this.sound.frameDurations[this.position * 220048039];
                  this.position -= 1613669097;
               }

               // Once inside the loop, whole passes are removed at once: in the example the loop
               // lasts 5 + 5 = 10, so 130 counts 13 passes and leaves elapsed 0.
               if (220048039 * this.position >= loopStart) {
                  int loopDuration = 0;

                  for (int frame = loopStart; frame < this.sound.frames.length; ++frame) {
                     loopDuration += this.sound.frameDurations[frame];
                  }

                  // Only mode 0 adds these passes to repeatCount; other modes wrap without
                  // counting.
                  if (-1518228229 * this.mode == 0) {
                     this.repeatCount += elapsed / loopDuration * -1781456083;
                  }

                  elapsed %= loopDuration;
               }

               // The frame index is re-derived from the new position; past the last frame it wraps
               // to 0 when looping with no loop section, otherwise steps back by loopFrames, and a
               // fixed fallback covers any result still out of range.
               this.sampleIndex = -208230777 + -1440266223 * this.position;
               if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  if (-1 == 804774197 * this.sound.loopFrames && this.looping) {
                     this.sampleIndex = 0;
                  } else {
                     this.sampleIndex -= 1271800051 * this.sound.loopFrames;
                  }

                  if (this.sampleIndex * -1377747145 < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                     this.sampleIndex = 208230777;
                  }
               }

               // Jumping frames always counts as a change here, even when the walk stopped before
               // the loop.
               changed = true;
            }

            // Steps one frame at a time while the remaining time exceeds the current frame's
            // duration; e.g. durations 4, 6 with elapsed 7 at frame 0 end at frame 1 with elapsed
            // 3.
            while (elapsed > this.sound.frameDurations[this.position * 220048039]) {
               changed = true;
               // Position moves to the following frame and the duration of the frame just left is
               // taken off elapsed.
               elapsed -= this.sound.frameDurations[(this.position -= 1613669097) * 220048039 - 1];
               // Running past the last frame either jumps back into the loop section or ends
               // playback.
               if (this.position * 220048039 >= this.sound.frames.length) {
                  // Jumping back needs a loop section (loopFrames not -1) and a mode other than 2;
                  // mode 2 therefore always ends at the last frame.
                  if (-1 != this.sound.loopFrames * 804774197 && 2 != this.mode * -1518228229) {
                     this.position -= 593132739 * this.sound.loopFrames;
                     // Each jump back counts one repeat in mode 0.
                     if (0 == -1518228229 * this.mode) {
                        this.repeatCount -= 1781456083;
                     }
                  }

                  // Playback ends when repeats reach maxLoops or when no jump back brought the
                  // position into the frame range; the break leaves position where it stopped and
                  // skips the hook for it.
                  if (-175496027 * this.repeatCount >= 111736913 * this.sound.maxLoops || 220048039 * this.position < 0 || this.position * 220048039 >= this.sound.frames.length) {
                     this.finished = true;
                     break;
                  }
               }

               // Fires for every frame entered, so a large step with no loop section can call it
               // many times in one advance.
               this.onSampleChange(this.sound, 220048039 * this.position, -862511336);
               // Frame index derivation, wrap and fallback as in the fast path above.
               this.sampleIndex = this.position * -1440266223 - 208230777;
               if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  if (-1 == this.sound.loopFrames * 804774197 && this.looping) {
                     this.sampleIndex = 0;
                  } else {
                     this.sampleIndex -= this.sound.loopFrames * 1271800051;
                  }

                  if (-1377747145 * this.sampleIndex < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                     this.sampleIndex = 208230777;
                  }
               }
            }

            // Leftover time within the final frame, used by the next advance and by the render
            // blend.
            this.offset = -878757701 * elapsed;
            // Channels are reset only on a change, so calls that stay inside one frame keep their
            // channel data.
            if (changed) {
               this.syncChannels(-769647375);
            }

            // Also true when tickAlways or forceTick is set, even if no frame was crossed.
            return changed;
         }
         return false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.b(").append(')').toString());
      }
   }

   public final int getRemainingDelay() {
      return this.delay * 532425697;
   }

   /**
    * Does nothing here; called with the new position when the delay expires, when load or restart
    * starts a sequence, and for each frame stepped into. A subclass in this package can override
    * it.
    */
   void onSampleChange(SoundData data, int position, int dummy) {
      try {
         return;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.g(").append(')').toString());
      }
   }

   /**
    * Same stepping as advance, without the exception wrapper.
    */
   public final boolean advanceBy(int ticks) {
      if (null != this.sound && 0 != ticks) {
         if (532425697 * this.delay > 0) {
            if (532425697 * this.delay > ticks) {
               this.delay -= -2033625055 * ticks;
               return false;
            }

            ticks -= 532425697 * this.delay;
            this.delay = 0;
            this.onSampleChange(this.sound, 220048039 * this.position, 190117592);
         }

         int elapsed = ticks + 113658995 * this.offset;
         boolean changed = this.sound.tickAlways | SoundData.forceTick;
         if (elapsed > 100 && 804774197 * this.sound.loopFrames > 0) {
            int loopStart = this.sound.frames.length - 804774197 * this.sound.loopFrames;

            while (220048039 * this.position < loopStart && elapsed > this.sound.frameDurations[220048039 * this.position]) {
               elapsed -= this.sound.frameDurations[this.position * 220048039];
               this.position -= 1613669097;
            }

            if (220048039 * this.position >= loopStart) {
               int loopDuration = 0;

               for (int frame = loopStart; frame < this.sound.frames.length; ++frame) {
                  loopDuration += this.sound.frameDurations[frame];
               }

               if (-1518228229 * this.mode == 0) {
                  this.repeatCount += elapsed / loopDuration * -1781456083;
               }

               elapsed %= loopDuration;
            }

            this.sampleIndex = -208230777 + -1440266223 * this.position;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == 804774197 * this.sound.loopFrames && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= 1271800051 * this.sound.loopFrames;
               }

               if (this.sampleIndex * -1377747145 < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }

            changed = true;
         }

         while (elapsed > this.sound.frameDurations[this.position * 220048039]) {
            changed = true;
            elapsed -= this.sound.frameDurations[(this.position -= 1613669097) * 220048039 - 1];
            if (this.position * 220048039 >= this.sound.frames.length) {
               if (-1 != this.sound.loopFrames * 804774197 && 2 != this.mode * -1518228229) {
                  this.position -= 593132739 * this.sound.loopFrames;
                  if (0 == -1518228229 * this.mode) {
                     this.repeatCount -= 1781456083;
                  }
               }

               if (-175496027 * this.repeatCount >= 111736913 * this.sound.maxLoops || 220048039 * this.position < 0 || this.position * 220048039 >= this.sound.frames.length) {
                  this.finished = true;
                  break;
               }
            }

            this.onSampleChange(this.sound, 220048039 * this.position, 573878926);
            this.sampleIndex = this.position * -1440266223 - 208230777;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == this.sound.loopFrames * 804774197 && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= this.sound.loopFrames * 1271800051;
               }

               if (-1377747145 * this.sampleIndex < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }
         }

         this.offset = -878757701 * elapsed;
         if (changed) {
            this.syncChannels(-1044786666);
         }

         return changed;
      }
      return false;
   }

   /**
    * Starts soundId at its first frame with no delay, as play does.
    */
   public final void playAt(int soundId) {
      this.playSound(soundId, 0, 0, false, -915676733);
   }

   /**
    * Same as restart with the given delay, without the wrapper; expects a loaded sound.
    */
   public final void resetTo(int delay) {
      this.position = 0;
      this.sampleIndex = (this.sound.frames.length > 1 ? 1 : -1) * -208230777;
      this.offset = 0;
      this.finished = false;
      this.delay = -2033625055 * delay;
      this.repeatCount = 0;
      if (null != this.sound & null != this.sound.frames) {
         this.onSampleChange(this.sound, 220048039 * this.position, 389895588);
         this.syncChannels(-2061047368);
      }
   }

   void onStart(SoundData data, int position) {
   }

   /**
    * Sets the backend shared by every animator for sequence lookups in load and channel updates in
    * isActive.
    */
   public static void setBackend(SoundBackend backend) {
      SoundEngine.backend = backend;
   }

   /**
    * Same effect as setBackend.
    */
   public static void useBackend(SoundBackend backend) {
      SoundEngine.backend = backend;
   }

   /**
    * Starts at the first frame after the given delay, in mode 0.
    */
   public final void playFrom(int soundId, int delay) {
      this.playSound(soundId, delay, 0, false, -570210683);
   }

   /**
    * Same copy as copyFrom, without the exception wrapper; mode and looping are not copied.
    */
   public final void copyState(Animator other) {
      this.sound = other.sound;
      this.finished = other.finished;
      this.stereo = other.stereo;
      this.delay = 1 * other.delay;
      this.repeatCount = 1 * other.repeatCount;
      this.position = other.position * 1;
      this.sampleIndex = other.sampleIndex * 1;
      this.offset = other.offset * 1;
      this.syncChannels(-764073710);
   }

   /**
    * Same copy as copyFrom.
    */
   public final void assign(Animator other) {
      this.sound = other.sound;
      this.finished = other.finished;
      this.stereo = other.stereo;
      this.delay = 1 * other.delay;
      this.repeatCount = 1 * other.repeatCount;
      this.position = other.position * 1;
      this.sampleIndex = other.sampleIndex * 1;
      this.offset = other.offset * 1;
      this.syncChannels(-2118442031);
   }

   /**
    * Same copy as copyFrom.
    */
   public final void mirror(Animator other) {
      this.sound = other.sound;
      this.finished = other.finished;
      this.stereo = other.stereo;
      this.delay = 1 * other.delay;
      this.repeatCount = 1 * other.repeatCount;
      this.position = other.position * 1;
      this.sampleIndex = other.sampleIndex * 1;
      this.offset = other.offset * 1;
      this.syncChannels(-1200325977);
   }

   public final boolean hasLoadedSound() {
      return this.sound != null;
   }

   /**
    * Same behaviour as applyTo.
    */
   public final void showFrame(AnimSequence sequence) {
      if (this.sound.frames != null && this.isActive(-2106447819)) {
         sequence.setFrame(this.primaryChannel.frames, this.primaryChannel.index * -1525137283);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.setFrame(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283);
         }
      }
   }

   /**
    * True after stepping ran out of frames or hit the repeat limit; stays true until load or
    * restart.
    */
   public final boolean isFinished(int dummy) {
      try {
         return this.finished;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.a(").append(')').toString());
      }
   }

   /** The playing sequence's id, -1 for none (getActiveSoundId; TerrainData2.updateSelectedSlot). */
   public final int getCurrent(int dummy) {
      return this.getActiveSoundId();
   }

   /** The delay (getDelay), under the name TerrainData2.updateSelectedSlot uses. */
   public final int getFrame(int dummy) {
      return this.getDelay(dummy);
   }

   /** Plays sequence id from the delay given (playFrom). */
   public final void set(int id, int delay, int dummy) {
      this.playFrom(id, delay);
   }

   /**
    * The loaded sequence's id, or -1 when none is loaded.
    */
   public final int getActiveSoundId() {
      return this.sound != null ? -607388765 * this.sound.id : -1;
   }

   public final int getCurrentSoundId() {
      return this.sound != null ? -607388765 * this.sound.id : -1;
   }

   public final int getLoadedSoundId() {
      return this.sound != null ? -607388765 * this.sound.id : -1;
   }

   public final int getPlayingSoundId() {
      return this.sound != null ? -607388765 * this.sound.id : -1;
   }

   /**
    * Starts soundId at its first frame with no delay.
    */
   public final void start(int soundId) {
      this.playSound(soundId, 0, 0, false, 355928526);
   }

   public final void trigger(int soundId) {
      this.playSound(soundId, 0, 0, false, -1205281422);
   }

   /**
    * Wrapped form of restart with no delay, used by fire to start a finished animation over.
    */
   public final void resetPlayback(short dummy) {
      try {
         this.restart(0, -730492251);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.p(").append(')').toString());
      }
   }

   /**
    * Same channel reset as syncChannels.
    */
   final void resetChannels() {
      this.primaryChannel.reset(1707469312);
      if (this.stereo) {
         this.secondaryChannel.reset(2005012490);
      }
   }

   /**
    * Resets the primary channel, and the secondary when stereo; load, restart, the copy methods
    * and advance call it after changing the sound or position.
    */
   final void syncChannels(int dummy) {
      try {
         this.primaryChannel.reset(1281502711);
         if (this.stereo) {
            this.secondaryChannel.reset(1723771429);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.ap(").append(')').toString());
      }
   }

   /**
    * Unwrapped form of isDue: true when ticks outlast the delay and would cross the current frame,
    * or the sound is marked tickAlways.
    */
   public final boolean willAdvance(int ticks) {
      int remaining;
      if (null == this.sound | (remaining = ticks - this.delay * 532425697) <= 0) {
         return false;
      }
      return this.sound.tickAlways | remaining + 113658995 * this.offset > this.sound.frameDurations[220048039 * this.position];
   }

   /**
    * Like play, with the option to start on a random frame and offset.
    */
   public final void playRandom(int soundId, boolean pickRandomPosition) {
      this.playSound(soundId, 0, 0, pickRandomPosition, -2137128638);
   }

   public final void playShuffled(int soundId, boolean pickRandomPosition) {
      this.playSound(soundId, 0, 0, pickRandomPosition, -1119697698);
   }

   public final void playRandomized(int soundId, boolean pickRandomPosition) {
      this.playSound(soundId, 0, 0, pickRandomPosition, 673950968);
   }

   /**
    * Loads with no delay in mode 0 and sets looping; other arguments as load.
    */
   public final void loadFlags(int soundId, boolean pickRandomPosition, boolean looping) {
      this.load(soundId, 0, 0, pickRandomPosition, looping, 273987609);
   }

   /**
    * Same channel reset as syncChannels.
    */
   final void refreshChannels() {
      this.primaryChannel.reset(710002794);
      if (this.stereo) {
         this.secondaryChannel.reset(1895906939);
      }
   }

   /**
    * True while a start delay is still pending.
    */
   public final boolean hasDelay(byte dummy) {
      try {
         return 0 != this.delay * 532425697;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.t(").append(')').toString());
      }
   }

   /**
    * Same stepping as advance, without the exception wrapper.
    */
   public final boolean advanceTick(int ticks) {
      if (null != this.sound && 0 != ticks) {
         if (532425697 * this.delay > 0) {
            if (532425697 * this.delay > ticks) {
               this.delay -= -2033625055 * ticks;
               return false;
            }

            ticks -= 532425697 * this.delay;
            this.delay = 0;
            this.onSampleChange(this.sound, 220048039 * this.position, -160944919);
         }

         int elapsed = ticks + 113658995 * this.offset;
         boolean changed = this.sound.tickAlways | SoundData.forceTick;
         if (elapsed > 100 && 804774197 * this.sound.loopFrames > 0) {
            int loopStart = this.sound.frames.length - 804774197 * this.sound.loopFrames;

            while (220048039 * this.position < loopStart && elapsed > this.sound.frameDurations[220048039 * this.position]) {
               elapsed -= this.sound.frameDurations[this.position * 220048039];
               this.position -= 1613669097;
            }

            if (220048039 * this.position >= loopStart) {
               int loopDuration = 0;

               for (int frame = loopStart; frame < this.sound.frames.length; ++frame) {
                  loopDuration += this.sound.frameDurations[frame];
               }

               if (-1518228229 * this.mode == 0) {
                  this.repeatCount += elapsed / loopDuration * -1781456083;
               }

               elapsed %= loopDuration;
            }

            this.sampleIndex = -208230777 + -1440266223 * this.position;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == 804774197 * this.sound.loopFrames && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= 1271800051 * this.sound.loopFrames;
               }

               if (this.sampleIndex * -1377747145 < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }

            changed = true;
         }

         while (elapsed > this.sound.frameDurations[this.position * 220048039]) {
            changed = true;
            elapsed -= this.sound.frameDurations[(this.position -= 1613669097) * 220048039 - 1];
            if (this.position * 220048039 >= this.sound.frames.length) {
               if (-1 != this.sound.loopFrames * 804774197 && 2 != this.mode * -1518228229) {
                  this.position -= 593132739 * this.sound.loopFrames;
                  if (0 == -1518228229 * this.mode) {
                     this.repeatCount -= 1781456083;
                  }
               }

               if (-175496027 * this.repeatCount >= 111736913 * this.sound.maxLoops || 220048039 * this.position < 0 || this.position * 220048039 >= this.sound.frames.length) {
                  this.finished = true;
                  break;
               }
            }

            this.onSampleChange(this.sound, 220048039 * this.position, -46274030);
            this.sampleIndex = this.position * -1440266223 - 208230777;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == this.sound.loopFrames * 804774197 && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= this.sound.loopFrames * 1271800051;
               }

               if (-1377747145 * this.sampleIndex < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }
         }

         this.offset = -878757701 * elapsed;
         if (changed) {
            this.syncChannels(-1750370149);
         }

         return changed;
      }
      return false;
   }

   /**
    * Same as playSound, without the wrapper.
    */
   public final void loadAt(int soundId, int delay, int mode, boolean pickRandomPosition) {
      this.load(soundId, delay, mode, pickRandomPosition, false, 273987609);
   }

   public final boolean isDelayed() {
      return 0 != this.delay * 532425697;
   }

   /**
    * Starts at the first frame after the given delay.
    */
   public final void playWithOffset(int soundId, int delay, int dummy) {
      try {
         this.playSound(soundId, delay, 0, false, -408146119);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.u(").append(')').toString());
      }
   }

   public final int getDelayCount() {
      return this.delay * 532425697;
   }

   /**
    * Same blend as renderLooped; expects a loaded sound.
    */
   public final void renderAt(AnimSequence sequence, int value, int other) {
      if (this.sound.frames != null && this.isActive(454164656)) {
         sequence.interpolateAt(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, this.primaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, other, this.sound.attributes, null);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.interpolateAt(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, other, this.sound.attributes, null);
         }
      }
   }

   /**
    * Wrapped form of playRandom.
    */
   public final void playRandomStart(int soundId, boolean pickRandomPosition, int dummy) {
      try {
         this.playSound(soundId, 0, 0, pickRandomPosition, -673280624);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.n(").append(')').toString());
      }
   }

   void onStop(SoundData data, int position) {
   }

   /**
    * Same as playSound, without the wrapper.
    */
   public final void loadWithOffset(int soundId, int delay, int mode, boolean pickRandomPosition) {
      this.load(soundId, delay, mode, pickRandomPosition, false, 273987609);
   }

   /**
    * Clears only the repeat count, so a mode 0 sequence gets maxLoops more passes before
    * finishing.
    */
   public final void clearRepeats(int dummy) {
      try {
         this.repeatCount = 0;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.c(").append(')').toString());
      }
   }

   /**
    * Same as render, without the wrapper; safe to call with no sound loaded.
    */
   public final void renderFrame(AnimSequence sequence, int value) {
      if (this.sound == null) {
         return;
      }

      if (this.sound.frames != null && this.isActive(595108193)) {
         sequence.interpolate(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, -333046885 * this.primaryChannel.nextIndex, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, this.sound.attributes);
         if (this.stereo && null != this.sound.secondaryFrames && this.secondaryChannel.ready) {
            sequence.interpolate(this.secondaryChannel.frames, -1525137283 * this.secondaryChannel.index, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, this.sound.attributes);
         }
      }
   }

   /**
    * Same as render, without the wrapper.
    */
   public final void drawFrame(AnimSequence sequence, int value) {
      if (this.sound == null) {
         return;
      }

      if (this.sound.frames != null && this.isActive(-1991574337)) {
         sequence.interpolate(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, -333046885 * this.primaryChannel.nextIndex, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, this.sound.attributes);
         if (this.stereo && null != this.sound.secondaryFrames && this.secondaryChannel.ready) {
            sequence.interpolate(this.secondaryChannel.frames, -1525137283 * this.secondaryChannel.index, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, this.sound.attributes);
         }
      }
   }

   /**
    * Same as loadFlags.
    */
   public final void loadEx(int soundId, boolean pickRandomPosition, boolean looping) {
      this.load(soundId, 0, 0, pickRandomPosition, looping, 273987609);
   }

   /**
    * Same blend as renderLooped.
    */
   public final void drawAt(AnimSequence sequence, int value, int other) {
      if (this.sound.frames != null && this.isActive(-34153669)) {
         sequence.interpolateAt(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, this.primaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, other, this.sound.attributes, null);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.interpolateAt(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, other, this.sound.attributes, null);
         }
      }
   }

   /**
    * Fixes the channel layout for the animator's lifetime: the second channel is created only when
    * stereo is requested.
    */
   Animator(boolean stereo) {
      try {
         this.finished = false;
         // Defaults are set before the argument is applied, so a mono animator starts with stereo
         // false.
         this.stereo = false;
         this.mode = 0;
         this.looping = false;
         this.stereo = stereo;
         this.primaryChannel = new WidgetRegistry();
         if (this.stereo) {
            // Built only for stereo; the mono case leaves it null, which the stereo checks
            // elsewhere rely on.
            this.secondaryChannel = new WidgetRegistry();
         } else {
            this.secondaryChannel = null;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.<init>(").append(')').toString());
      }
   }

   /**
    * Same behaviour as applyTo.
    */
   public final void updateFrame(AnimSequence sequence) {
      if (this.sound.frames != null && this.isActive(-773351391)) {
         sequence.setFrame(this.primaryChannel.frames, this.primaryChannel.index * -1525137283);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.setFrame(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283);
         }
      }
   }

   public final int getDelayTicks() {
      return this.delay * 532425697;
   }

   /**
    * Same behaviour as applyTo.
    */
   public final void refreshFrame(AnimSequence sequence) {
      if (this.sound.frames != null && this.isActive(1353466030)) {
         sequence.setFrame(this.primaryChannel.frames, this.primaryChannel.index * -1525137283);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.setFrame(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283);
         }
      }
   }

   /**
    * Starts soundId at its first frame with no delay.
    */
   public final void begin(int soundId) {
      this.playSound(soundId, 0, 0, false, -1223444702);
   }

   /**
    * Same as isFinished, without the wrapper.
    */
   public final boolean isDone() {
      return this.finished;
   }

   /**
    * Same as clearRepeats.
    */
   public final void resetRepeats() {
      this.repeatCount = 0;
   }

   /**
    * Same as setDelay; channels are not reset.
    */
   public final void setStartDelay(int delay) {
      this.delay = delay * -2033625055;
   }

   /**
    * Restarts the current sequence with no delay.
    */
   public final void rewind() {
      this.restart(0, -1831535420);
   }

   public final void restartPlayback() {
      this.restart(0, 2053125820);
   }

   /**
    * The loaded SoundData, or null when none.
    */
   public final SoundData currentSound() {
      return this.sound;
   }

   /**
    * Same as restart with the given delay.
    */
   public final void resetWithDelay(int delay) {
      this.position = 0;
      this.sampleIndex = (this.sound.frames.length > 1 ? 1 : -1) * -208230777;
      this.offset = 0;
      this.finished = false;
      this.delay = -2033625055 * delay;
      this.repeatCount = 0;
      if (null != this.sound & null != this.sound.frames) {
         this.onSampleChange(this.sound, 220048039 * this.position, -1391678860);
         this.syncChannels(-1015325127);
      }
   }

   /**
    * Same as restart with the given delay.
    */
   public final void restartWith(int delay) {
      this.position = 0;
      this.sampleIndex = (this.sound.frames.length > 1 ? 1 : -1) * -208230777;
      this.offset = 0;
      this.finished = false;
      this.delay = -2033625055 * delay;
      this.repeatCount = 0;
      if (null != this.sound & null != this.sound.frames) {
         this.onSampleChange(this.sound, 220048039 * this.position, -245827615);
         this.syncChannels(-1026483548);
      }
   }

   /**
    * Same stepping as advance, without the exception wrapper.
    */
   public final boolean step(int ticks) {
      if (null != this.sound && 0 != ticks) {
         if (532425697 * this.delay > 0) {
            if (532425697 * this.delay > ticks) {
               this.delay -= -2033625055 * ticks;
               return false;
            }

            ticks -= 532425697 * this.delay;
            this.delay = 0;
            this.onSampleChange(this.sound, 220048039 * this.position, -942164772);
         }

         int elapsed = ticks + 113658995 * this.offset;
         boolean changed = this.sound.tickAlways | SoundData.forceTick;
         if (elapsed > 100 && 804774197 * this.sound.loopFrames > 0) {
            int loopStart = this.sound.frames.length - 804774197 * this.sound.loopFrames;

            while (220048039 * this.position < loopStart && elapsed > this.sound.frameDurations[220048039 * this.position]) {
               elapsed -= this.sound.frameDurations[this.position * 220048039];
               this.position -= 1613669097;
            }

            if (220048039 * this.position >= loopStart) {
               int loopDuration = 0;

               for (int frame = loopStart; frame < this.sound.frames.length; ++frame) {
                  loopDuration += this.sound.frameDurations[frame];
               }

               if (-1518228229 * this.mode == 0) {
                  this.repeatCount += elapsed / loopDuration * -1781456083;
               }

               elapsed %= loopDuration;
            }

            this.sampleIndex = -208230777 + -1440266223 * this.position;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == 804774197 * this.sound.loopFrames && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= 1271800051 * this.sound.loopFrames;
               }

               if (this.sampleIndex * -1377747145 < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }

            changed = true;
         }

         while (elapsed > this.sound.frameDurations[this.position * 220048039]) {
            changed = true;
            elapsed -= this.sound.frameDurations[(this.position -= 1613669097) * 220048039 - 1];
            if (this.position * 220048039 >= this.sound.frames.length) {
               if (-1 != this.sound.loopFrames * 804774197 && 2 != this.mode * -1518228229) {
                  this.position -= 593132739 * this.sound.loopFrames;
                  if (0 == -1518228229 * this.mode) {
                     this.repeatCount -= 1781456083;
                  }
               }

               if (-175496027 * this.repeatCount >= 111736913 * this.sound.maxLoops || 220048039 * this.position < 0 || this.position * 220048039 >= this.sound.frames.length) {
                  this.finished = true;
                  break;
               }
            }

            this.onSampleChange(this.sound, 220048039 * this.position, -213624015);
            this.sampleIndex = this.position * -1440266223 - 208230777;
            if (-1377747145 * this.sampleIndex >= this.sound.frames.length) {
               if (-1 == this.sound.loopFrames * 804774197 && this.looping) {
                  this.sampleIndex = 0;
               } else {
                  this.sampleIndex -= this.sound.loopFrames * 1271800051;
               }

               if (-1377747145 * this.sampleIndex < 0 || -1377747145 * this.sampleIndex >= this.sound.frames.length) {
                  this.sampleIndex = 208230777;
               }
            }
         }

         this.offset = -878757701 * elapsed;
         if (changed) {
            this.syncChannels(-1441261975);
         }

         return changed;
      }
      return false;
   }

   /**
    * Same blend as renderLooped.
    */
   public final void renderTransformed(AnimSequence sequence, int value, int other) {
      if (this.sound.frames != null && this.isActive(-328304169)) {
         sequence.interpolateAt(this.primaryChannel.frames, this.primaryChannel.index * -1525137283, this.primaryChannel.nextFrames, this.primaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[220048039 * this.position], value, other, this.sound.attributes, null);
         if (this.stereo && this.sound.secondaryFrames != null && this.secondaryChannel.ready) {
            sequence.interpolateAt(this.secondaryChannel.frames, this.secondaryChannel.index * -1525137283, this.secondaryChannel.nextFrames, this.secondaryChannel.nextIndex * -333046885, 113658995 * this.offset, this.sound.frameDurations[this.position * 220048039], value, other, this.sound.attributes, null);
         }
      }
   }

   /**
    * The loaded sequence's id, or -1.
    */
   public final int getSoundIdOrNone() {
      return this.sound != null ? -607388765 * this.sound.id : -1;
   }

   /**
    * Same as setDelay.
    */
   public final void setInitialDelay(int delay) {
      this.delay = delay * -2033625055;
   }

   /**
    * Same channel update and result as isActive.
    */
   final boolean isReady() {
      if (null != this.sound) {
         boolean ready = this.primaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, -1377747145 * this.sampleIndex, this.sound.frames, (short) 255);
         if (ready && this.stereo && null != this.sound.secondaryFrames) {
            this.secondaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, this.sampleIndex * -1377747145, this.sound.secondaryFrames, (short) 255);
         }
         return ready;
      }
      return false;
   }

   /**
    * Same channel update and result as isActive.
    */
   final boolean checkReady() {
      if (null != this.sound) {
         boolean ready = this.primaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, -1377747145 * this.sampleIndex, this.sound.frames, (short) 255);
         if (ready && this.stereo && null != this.sound.secondaryFrames) {
            this.secondaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, this.sampleIndex * -1377747145, this.sound.secondaryFrames, (short) 255);
         }
         return ready;
      }
      return false;
   }

   /**
    * Same channel update and result as isActive.
    */
   final boolean isPrepared() {
      if (null != this.sound) {
         boolean ready = this.primaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, -1377747145 * this.sampleIndex, this.sound.frames, (short) 255);
         if (ready && this.stereo && null != this.sound.secondaryFrames) {
            this.secondaryChannel.update(SoundEngine.backend, this.sound, 220048039 * this.position, this.sampleIndex * -1377747145, this.sound.secondaryFrames, (short) 255);
         }
         return ready;
      }
      return false;
   }

   void onLoop(SoundData data, int position) {
   }

   /**
    * Same channel reset as syncChannels.
    */
   final void resetChannelState() {
      this.primaryChannel.reset(1247566327);
      if (this.stereo) {
         this.secondaryChannel.reset(1813573182);
      }
   }

   /**
    * Same channel reset as syncChannels.
    */
   final void reloadChannels() {
      this.primaryChannel.reset(575732087);
      if (this.stereo) {
         this.secondaryChannel.reset(1897195406);
      }
   }

   /**
    * Same result as getFlags.
    */
   public final int getActiveFlags() {
      if (this.isActive(1505175555)) {
         int flags = 0;
         if (this.isActive(1750516659)) {
            flags |= this.primaryChannel.flags * 935484653;
            if (this.stereo && this.sound.secondaryFrames != null) {
               flags |= 935484653 * this.secondaryChannel.flags;
            }
         }
         return flags;
      }
      return 0;
   }

   // Converts a day number (offset by 11745 days) to milliseconds.
   public static long timeFor(int day, int dummy) {
      try {
         // The long literal makes the product 64-bit; e.g. day 0 gives 11745 × 86400000 =
         // 1014768000000 and each further day adds 86400000.
         return 86400000L * (11745 + day);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("xm.w(").append(')').toString());
      }
   }

   /** The sequence starts as playSound starts it; the name AnimatedEntity uses. */
   public final void start(int soundId, int delay, int mode, boolean pickRandomPosition, int dummy) {
      this.playSound(soundId, delay, mode, pickRandomPosition, dummy);
   }

   /** Plays the sequence as playSound does; the name the movers use. */
   public final void play(int soundId, int delay, int mode, boolean pickRandomPosition, int dummy) {
      this.playSound(soundId, delay, mode, pickRandomPosition, dummy);
   }

   /** Plays soundId from the start as play does; -1 clears the sequence. */
   public final void reset(int soundId, int dummy) {
      this.play(soundId, dummy);
   }

   /** Takes over the other animator's playback, as copyFrom does. */
   public final void start(Animator other, int dummy) {
      this.copyFrom(other, dummy);
   }

   /** Whether the frames for the current position are loaded: isActive under its other name. */
   final boolean isReady(int dummy) {
      return this.isActive(dummy);
   }

   /*
    * The names an interface component's animation is driven by: it is set up with play, stepped
    * with advance each cycle, and started over (resetPlayback) once finished.
    */
   public final void setup(int soundId, int dummy) {
      this.play(soundId, dummy);
   }

   /**
    * Steps the animation and reports whether it changed, as advance does.
    */
   public final boolean accepts(int ticks, byte dummy) {
      return this.advance(ticks, dummy);
   }

   /**
    * Returns true once playback has finished, so callers restart the animation when this is true.
    */
   public final boolean canRun(int dummy) {
      return this.isFinished(dummy);
   }

   /**
    * Starts the current sequence over with no delay.
    */
   public final void fire(short dummy) {
      this.resetPlayback(dummy);
   }
}
