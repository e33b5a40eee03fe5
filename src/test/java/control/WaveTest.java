/*
 * Checks that Wave's table gives wave 50 its own counts and any later wave all zeros.
 */
package control;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class WaveTest {

	@Test
	public void wave50HasItsOwnRowAndLaterWavesTheEmptyOne() {
		Wave wave = new Wave();
		assertArrayEquals(new int[]{0, 0, 65, 0}, wave.getWave(50));
		assertArrayEquals(new int[]{0, 0, 0, 0}, wave.getWave(51));
	}
}
