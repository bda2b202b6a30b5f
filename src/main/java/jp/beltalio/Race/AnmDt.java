package jp.beltalio.Race;

/**
 * Animation sequences for Sprite.anime, one row per sequence number: a texture number per step,
 * or a control code 1000-1005 followed by its argument. Rows 0-2 are unused and end at once.
 */
public class AnmDt extends Game{
	/**
	 * Codes used here: 1003 n shows each following texture for n frames (row 7 gives
	 * 30,30,30,31,31,31), 1001 2 loops back to index 2, the first texture, and 1000 ends the
	 * animation.
	 */
	public static final int[][] anmDt = {
	{ 1000 },													// [0]  -
	{ 1000 },													// [1]  -
	{ 1000 },													// [2]  -
	{ 1003, 60,  27, 1001, 2 },									// [3]  RIDER JUMP
	{ 1003,  8,  25, 26, 1001, 2 },								// [4]  RIDER
	{ 1003, 60,  28, 1001, 2 },									// [5]  VEHICLE
	{ 1003, 60,  29, 1001, 2 },									// [6]  TYRE STOP
	{ 1003,  3,  30, 31, 1001, 2 },								// [7]  TYRE ROLL
	{ 1003, 60,  32, 1001, 2 },									// [8]  BRAKE
	{ 1003,  4,  33, 34, 1001, 2 },								// [9]  SMOKE
};
}
