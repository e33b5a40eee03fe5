/*
 * Checks that a finished Sound releases its file and can be played again, and that play() right
 * after stop() ends the old playback thread. Open files are counted through /proc/self/fd, so the
 * first test needs Linux.
 */
package Sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoundTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** How many of this process's open files are the given one. */
	protected static long openCount(File file) throws Exception {
		// Each entry in /proc/self/fd is a link to what that descriptor has open; entries that
		// vanish while being read count as other files.
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(file.toPath());
				} catch (Exception e) {
					return false;
				}
			}).count();
		}
	}

	@Test
	public void aSoundThatEndedLeavesNoFileOpenAndPlaysAgain() throws Exception {
		File file = folder.newFile("error.wav");
		Files.copy(Paths.get("src/Sounds/error.wav"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Sound sound = new Sound(file.getPath());
		sound.play();
		Thread first = sound.thread;
		// Waits up to 5 seconds for the short sound to finish and its thread to release the file.
		first.join(5000);
		assertEquals(0, openCount(file));

		sound.play();
		// A new thread shows that the end of the first run cleared the record.
		assertNotSame(first, sound.thread);
		assertTrue(sound.thread.isAlive());
	}

	@Test
	public void playingRightAfterStopEndsTheOldPlayback() throws Exception {
		Sound melody = new Sound("src/Sounds/MenuSoundTrack2.wav", true);
		melody.play();
		Thread old = melody.thread;
		// Lets playback get going before stopping, so the old thread is mid-write when the new one
		// starts.
		Thread.sleep(500);
		melody.stop();
		melody.play();
		old.join(1000);
		assertFalse(old.isAlive());
		assertTrue(melody.thread.isAlive());
		melody.stop();
	}
}
