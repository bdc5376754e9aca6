/*
 * Contract for a playback device. It covers opening, flushing and releasing it; starting, pausing,
 * resuming and stopping playback; and setting volume, seek position, looping and enabled state. It
 * also checks whether a time has been reached and queries channels, voices, buffered count,
 * priority, rate and latency.
 */
package unnamed;

public interface Screen {

	void flush();

	void setVolumeLevel(int aVolume);

	void setPlaybackState(boolean aValid, int aVolume);

	void setSeekPosition(int aSamplingRate);

	void stopPlayback();

	int getTrackLength(int aStatus);

	void resumePlayback();

	boolean isSampleReady(long aTime);

	void setLooping(boolean aComplete);

	int getActiveChannels();

	int getBufferedCount(int aViewAngle);

	boolean isTimeReached(long aTicks);

	void open();

	void releaseResources();

	int getPriority();

	int getAvailableVoices();

	void pausePlayback();

	boolean isTimestampPassed(long aTime);

	void setEnabledState(boolean aValue);

	boolean isFrameAvailable(long aClock);

	int getLatency();

	int getChannelCount();

	int getSampleRate();

	int getMaxVoices();

}
