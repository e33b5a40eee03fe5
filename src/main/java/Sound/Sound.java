/*
 * Plays a sound file on its own thread through a Java Sound SourceDataLine, with a volume from 0
 * to 100 and either endless looping or a fixed number of repeats. play() starts a thread that runs
 * the shared play Runnable and records that thread in the thread field. Each playback thread
 * compares itself with that record between small writes, so stop() ends playback by clearing it,
 * with no interrupt. At the end of a run the thread either starts the next repeat itself or clears
 * the record. play(), stop() and that end-of-run decision all lock the Sound object, so they never
 * interleave.
 */
package Sound;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

public class Sound {

    protected File sound;
    /**
     * Volume used until setVolume is called, and for any value outside 0 to 100.
     */
    protected final float defaultVolume = 45.0f;
    protected float volume;
    /**
     * When true, each finished run starts another. stop() sets it back to false, so a looping
     * sound needs setLoop(true) again to loop after a stop.
     */
    protected boolean looped_forever;
    /**
     * Extra runs allowed after the first when not looping forever; compared against loops_done.
     */
    protected int loop_times = 0;
    protected int loops_done = 0;
    // The thread that plays now. Each thread plays only while it is the one recorded here.
    protected volatile Thread thread;

    public Sound(String path) {

        this.sound = new File(path);
        this.volume = defaultVolume;
        this.looped_forever = false;

    }

    public Sound(String path, boolean loop) {
        this.sound = new File(path);
        this.volume = defaultVolume;
        this.looped_forever = loop;
    }

    //vol: unit between 0 and 100
    public void setVolume(float vol) {
        // Out-of-range values fall back to the default of 45 rather than being clamped.
        if (vol < 0 || vol > 100) {
            this.volume = defaultVolume;
        } else {
            this.volume = vol;
        }

    }

    public void setLoop(boolean loop) {
        this.looped_forever = loop;
    }

    /**
     * Negative counts become 0, meaning no repeat.
     */
    public void setLoopTimes(int times) {
        if (times < 0) {
            this.loop_times = 0;
        } else {
            this.loop_times = times;
        }
    }

    public synchronized void play() {
        // Play does nothing while a thread is recorded; stop() or the end of playback clears it so
        // play can start again.
        if (thread == null) {
            thread = new Thread(play);
            thread.start();
        }
    }

    /**
     * Resets both loop settings, so a later play() runs only once unless they are set again. The
     * playing thread notices the cleared record at its next check and stops without draining the
     * line.
     */
    public synchronized void stop() {
        if (thread != null) {
            looped_forever = false;
            loop_times = 0;
            thread = null;
        }
    }

    /**
     * Body of every playback thread. Volume is read once when a run opens its line, so a setVolume
     * call takes effect from the next run or repeat.
     */
    Runnable play = new Runnable() {
        @Override
        public void run() {
            Thread self = Thread.currentThread();
            try (AudioInputStream ai = AudioSystem.getAudioInputStream(sound)) {
                AudioFormat af = ai.getFormat();

                // The requested line buffer in bytes covers the whole clip: frame count times
                // bytes per frame.
                DataLine.Info info = new DataLine.Info(SourceDataLine.class, ai.getFormat(), (int) (ai.getFrameLength() * af.getFrameSize()));

                SourceDataLine sdl = (SourceDataLine) AudioSystem.getLine(info);
                sdl.open(ai.getFormat());
                sdl.start();
                // If the line has no master gain control, this throws. The catch below prints the
                // error, and the finally block still clears thread.
                FloatControl fc = (FloatControl) sdl.getControl(FloatControl.Type.MASTER_GAIN);
                // Volume maps to gain in decibels as 20 * log10(volume / 100), so 100 gives 0 dB,
                // 45 gives about -6.9 dB and 10 gives -20 dB. 0 gives the line's lowest gain.
                float dB = (float) (Math.log(volume / 100) / Math.log(10.0) * 20.0);
                fc.setValue(Math.max(dB, fc.getMinimum())); 

                int nBytesRead = 0; 
                // The read buffer is one hundredth of the line buffer, so whether this thread is still
                // the recorded one is checked after each small chunk.
                byte[] abData = new byte[sdl.getBufferSize() / 100]; 
                // The loop ends when read returns -1 at the end of the stream, or as soon as
                // stop() or a later play() records another thread.
                while ((nBytesRead = ai.read(abData, 0, abData.length)) >= 0 && thread == self) {
                    if (thread == self) {
                        int nBytesWritten = 0;
                        // write may accept fewer bytes than offered, so the rest of the chunk is
                        // written in further calls unless a stop comes first.
                        while ((nBytesWritten < nBytesRead) && thread == self) {
                            nBytesWritten += sdl.write(abData, nBytesWritten, nBytesRead
                                    - nBytesWritten);
                        } 
                    }
                }

                // The line is drained only on a natural end, so stop() cuts playback off instead
                // of waiting for the queued audio.
                if (thread == self) {
                    sdl.drain();
                }
                sdl.stop();
                sdl.close();
                // Each repeat starts a new thread that reopens the file; loops_done only grows, so
                // an object plays at most loop_times extra times over its lifetime.
                synchronized (Sound.this) {
                    if (thread != self) {
                        // stop() or a later play() took over, so this thread starts no repeat.
                    } else if (looped_forever) {
                        thread = new Thread(play);
                        thread.start();
                    } else if (loops_done < loop_times) {
                        loops_done++;
                        thread = new Thread(play);
                        thread.start();
                    }
                }

            } catch (Exception ex) {
                // Failures, such as an unreadable file, are printed and not passed on; that run
                // then produces no sound.
                ex.printStackTrace();
            } finally {
                // A run that ends, or fails, with no repeat clears the thread so play can start again.
                synchronized (Sound.this) {
                    if (thread == self)
                        thread = null;
                }
            }
        }

    };
}
