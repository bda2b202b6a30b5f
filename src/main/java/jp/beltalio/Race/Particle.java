/*
 * Manages two particle effects in Game.spr: a ten-slot trail at 99 to 108 led by sprite 99, and
 * ten sparkles at 109 to 118. setParticle steers the trail head, and procParticle, run by
 * drawParticle each frame, fades the trail slots and shifts the head's state down the trail.
 * starParticle has to be called every frame to keep the sparkles fading and respawning, and
 * drawParticle draws each slot whose mode is not 0.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

public class Particle{

	public Particle(){
	
		for(int i=0; i<10; i++){
			Game.spr[99+i] = new Sprite();
		}
		for(int i=0; i<10; i++){
			Game.spr[99+10+i] = new Sprite();
		}
		
	}
	
	public void disParticle(){
		Game.spr[99].mode = 0;
	}
	
	public void setParticle(int typ, float xpos, float ypos, float rate, float base){
		Game.spr[99].mode = typ;
		Game.spr[99].xpos = xpos;
		Game.spr[99].ypos = ypos;
		Game.spr[99].scal = rate;		// baseとしてtim0を使用
		Game.spr[99].tim0 = base;
	}
	
	public void procParticle(){
		
		// Mode 2 makes the head shrink by 0.05 and rise by 0.03 per call, switching itself off
		// once its scale goes below zero.
		if(Game.spr[99].mode == 2){
			Game.spr[99].scal -= 0.05f;
			if(Game.spr[99].scal < 0f){
				Game.spr[99].scal = 0f;
				Game.spr[99].mode = 0;
			}
			Game.spr[99].ypos += 0.03;
		}
		
		for(int i=0; i<10; i++){
			Game.spr[99+i].texn = 98;
			Game.spr[99+i].alph -= Game.spr[99+i].tim0;
			if(Game.spr[99+i].alph < 0f) Game.spr[99+i].alph = 0f;
			// tim1 is a countdown in tim0 steps; when it runs out the slot restarts at full alpha
			// with a new countdown, angle and a pure red, green or blue.
			Game.spr[99+i].tim1 -= Game.spr[99+i].tim0;
			if(Game.spr[99+i].tim1 < 0f){
				Game.spr[99+i].tim1 = 0.5f + SysFunc.fRand() * 0.5f;
				Game.spr[99+i].zrot = SysFunc.fRand();
				Game.spr[99+i].alph = 1f;
				// fRand 0.47, for example, gives 4, and 4 % 3 picks case 1, green.
				switch( ((int) (SysFunc.fRand() * 10f)) % 3){
					case 0:
					Game.spr[99+i].rcol = 1f;
					Game.spr[99+i].gcol = 0f;
					Game.spr[99+i].bcol = 0f;
					break;
					case 1:
					Game.spr[99+i].rcol = 0f;
					Game.spr[99+i].gcol = 1f;
					Game.spr[99+i].bcol = 0f;
					break;
					case 2:
					Game.spr[99+i].rcol = 0f;
					Game.spr[99+i].gcol = 0f;
					Game.spr[99+i].bcol = 1f;
					break;
				}
			}
		}
		// Runs from the tail so each slot takes its neighbour's old value before that neighbour is
		// overwritten; the head's position reaches slot 108 after nine calls, while colour, alpha
		// and tim1 stay with each slot.
		for(int i=9; i>0; i--){
			Game.spr[99+i].mode = Game.spr[99+i-1].mode;
			Game.spr[99+i].xpos = Game.spr[99+i-1].xpos;
			Game.spr[99+i].ypos = Game.spr[99+i-1].ypos;
			Game.spr[99+i].zpos = Game.spr[99+i-1].zpos;
			Game.spr[99+i].scal = Game.spr[99+i-1].scal;
			Game.spr[99+i].tim0 = Game.spr[99+i-1].tim0;
		}
	}
	
	public void disStarParticle(){
		for(int i=0; i<10; i++){
			Game.spr[99+10+i].mode = 0;
		}
	}
	
	public void starParticle(float xpos, float ypos, float zpos){
		for(int i=0; i<10; i++){
			Game.spr[99+10+i].mode = 1;
			Game.spr[99+10+i].texn = 99;
			Game.spr[99+10+i].tim0 = 0.05f;
			Game.spr[99+10+i].alph -= Game.spr[99+10+i].tim0;
			if(Game.spr[99+10+i].alph < 0f) Game.spr[99+10+i].alph = 0f;
			
			Game.spr[99+10+i].tim1 -= Game.spr[99+10+i].tim0;
			if(Game.spr[99+10+i].tim1 < 0f){
				Game.spr[99+10+i].tim1 = 2f + SysFunc.fRand() * 2f;
				Game.spr[99+10+i].zrot = SysFunc.fRand();
				Game.spr[99+10+i].alph = 1f;
				Game.spr[99+10+i].scal = 1f + SysFunc.fRand() * 2f;
				switch( ((int) (SysFunc.fRand() * 10f)) % 3){
					case 0:
					Game.spr[99+10+i].rcol = 1f;
					Game.spr[99+10+i].gcol = 0.5f;
					Game.spr[99+10+i].bcol = 0.5f;
					break;
					case 1:
					Game.spr[99+10+i].rcol = 0.5f;
					Game.spr[99+10+i].gcol = 1f;
					Game.spr[99+10+i].bcol = 0.5f;
					break;
					case 2:
					Game.spr[99+10+i].rcol = 0.5f;
					Game.spr[99+10+i].gcol = 0.5f;
					Game.spr[99+10+i].bcol = 1f;
					break;
				}
				// Each sparkle respawns about 0.6 left or right of xpos, and near ypos-0.9 or
				// ypos+0.1.
				if(SysFunc.fRand() < 0.5f){
					Game.spr[99+10+i].xpos = xpos - 0.6f + SysFunc.fRand()/3f;
				} else {
					Game.spr[99+10+i].xpos = xpos + 0.6f - SysFunc.fRand()/3f;
				}
				if(SysFunc.fRand() < 0.5f){
					Game.spr[99+10+i].ypos = ypos - 0.9f + SysFunc.fRand()/2f;
				} else {
					Game.spr[99+10+i].ypos = ypos + 0.1f - SysFunc.fRand()/2f;
				}
			}
		}
	}
	
	public void drawParticle(GL10 gl){

		procParticle();
		
		Draw.setBlend(gl, 1);
		for(int i=0; i<20; i++){
			if(Game.spr[99+i].mode != 0){
				Draw.drawImg(gl, Game.spr[99+i].texn,
					Game.spr[99+i].xpos, Game.spr[99+i].ypos, Game.spr[99+i].zpos,
					Game.spr[99+i].xrot, Game.spr[99+i].yrot, Game.spr[99+i].zrot,
					Game.spr[99+i].scal, Game.spr[99+i].rcol, Game.spr[99+i].gcol,
					Game.spr[99+i].bcol, Game.spr[99+i].alph);

			}
		}
		Draw.setBlend(gl, 0);
	}
}
