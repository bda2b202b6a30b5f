/*
 * Joint table for one 20-sprite humanoid figure, copied row by row into Game.spr by
 * Mario.initMario. Each row gives xpos, ypos, xofs, yofs and a texture number that is cast to int;
 * the rows whose texture is -1 sit between the limb groups.
 */
package jp.beltalio.Race;

/**
 * Each limb ends at row 6, 10, 14 or 18, the indices Mario.drawMario counts back two rows from to
 * reach that limb's upper joints.
 */
public class MarDt extends Game{
/* Mario sprite */
	public static final float[][] humanDt = {
	{    0.0f,    0.0f,    0.0f,    0.0f,    0.0f },				// [0]  ROOT0
	{    0.0f,   0.80f,    0.0f,   0.70f,  1.0f },					// [1]  BODY0
	{    0.0f,  2.5f,   0.0f, 0.70f,   2.0f },						// [2]  HEAD0
	{    0.0f,    0.0f,    0.0f,    0.0f,   -1.f},				// [3]  -
	{  -1.2f,  1.8f,   0.0f,  -0.5f, 3.0f },						// [4]	R-ARM1
	{   0.0f, -1.2f,   0.0f, -0.5f,  3.0f },						// [5]	R-ARM1
	{   0.0f, -1.2f,   0.0f, -0.5f,  4.0f },						// [6]	R-ARM2
	{    0.0f,    0.0f,    0.0f,    0.0f,   -1.f},				// [7]  -
	{  1.2f,  1.8f,   0.0f,  -0.5f, 3.0f },						// [8]	L-ARM1
	{  0.0f, -1.2f,   0.0f, -0.5f,  3.0f },						// [9]	L-ARM1
	{  0.0f, -1.2f,   0.0f, -0.5f,  5.0f },						// [10]	L-ARM2
	{     0.0f,    0.0f,    0.0f,    0.0f,   -1.f},				// [11]  -
	{  -0.4f,    0.0f,    0.0f, -0.5f, 6.0f },					// [12] R-LEG0
	{     0.0f, -1.2f,   0.0f, -0.5f, 6.0f },						// [13] R-LEG1
	{     0.0f, -1.2f,   0.0f, -0.3f, 7.0f },						// [14] R-LEG2
	{   0.0f,    0.0f,    0.0f,    0.0f,   -1.f},					// [15]  -
	{  0.4f,    0.0f,    0.0f, -0.5f, 6.0f },					// [16] L-LEG0
	{     0.0f, -1.2f,   0.0f, -0.5f, 6.0f },						// [17] L-LEG1
	{     0.0f, -1.2f,   0.0f, -0.3f, 7.0f },						// [18] L-LEG2
	{     0.0f,    0.0f,    0.0f,  -0.0f,   -1.f},				// [19]  -
};
}
