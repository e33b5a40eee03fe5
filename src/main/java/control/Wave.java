package control;

/**
 * Each row holds four values for one wave, listed in order from wave 1.
 */
public class Wave {

	protected int[][] waves;

	public Wave() {
		this.waves = new int[][]{
				{1, 0, 0, 0},   //wave 1
				{2, 0, 0, 0},
				{3, 0, 0, 0},
				{3, 0, 0, 0},
				{4, 0, 0, 0},
				{5, 0, 0, 0},  //wave 6
				{0, 1, 0, 0},
				{0, 2, 0, 0},
				{3, 1, 0, 0},
				{4, 2, 0, 0},
				{2, 2, 0, 0},   //wave 11
				{4, 3, 0, 0},
				{4, 4, 0, 0},
				{0, 0, 0, 1},
				{4, 2, 0, 1},
				{6, 3, 0, 2},  //wave 16
				{6, 5, 0, 2},
				{7, 5, 0, 3},
				{8, 6, 0, 3},
				{6, 2, 0, 4},
				{5, 4, 0, 5},  //wave 21
				{0, 0, 1, 0},  
				{6, 4, 1, 3},
				{6, 3, 1, 3},
				{8, 5, 2, 5},  
				{9, 9, 2, 5},  //wave 26
				{10, 9, 3, 7}, 
				{10, 10, 4, 6},
				{11, 9, 5, 5},  
				{11, 9, 5, 7},
				{0, 10, 6, 10}, //wave 31 
				{0, 11, 7, 9},
				{0, 12, 8, 8},  
				{0, 12, 9, 9},
				{0, 13, 10, 10},
				{0, 13, 12, 10}, //wave 36
				{0, 14, 14, 12},  
				{0, 14, 16, 14},
				{0, 0, 18, 15},
				{0, 0, 20, 17},
				{0, 0, 22, 18}, //wave 41
				{0, 0, 25, 0},  
				{0, 0, 30, 0},
				{0, 0, 35, 0},
				{0, 0, 40, 0},
				{0, 0, 45, 0}, //wave 46
				{0, 0, 50, 0},  
				{0, 0, 55, 0},
				{0, 0, 60, 0},
				{0, 0, 65, 0},
				{0, 0, 0, 0}  //wave 51
		};
	}
	/**
	 * waveNumber is 1-based, and values below 1 throw ArrayIndexOutOfBoundsException. Waves 1 to
	 * 50 get their own rows; past waves.length-1 (50), the final all-zero row is returned. The row
	 * returned is the table's own array.
	 */
	public int[] getWave(int waveNumber) {
		int[] wave;
		if (waveNumber > this.waves.length-1)
			wave = this.waves[this.waves.length-1];
		else
			wave = this.waves[waveNumber-1];
		return wave;
	}
}
