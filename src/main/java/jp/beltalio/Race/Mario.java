/*
 * Builds and draws a jointed figure from the 20 sprites at Game.spr[idx*20] to [idx*20+19], which
 * initMario creates. drawMario levels the root against the feet, then draws each limb's end joint
 * after calcMx on its two upper joints, and draws the upper joints in a separate matrix block.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

public class Mario{
	public Mario(){
	}
	
	/**
	 * obj needs at least 20 rows of 5 values; idx 1, for example, fills Game.spr[20] through [39].
	 */
	public void initMario(int idx, int tmn, float obj[][]){
	
		for(int i=0; i<20; i++){
			Game.spr[idx*20+i] = new Sprite();
			Game.spr[idx*20+i].mode = 1;
			Game.spr[idx*20+i].xpos = obj[i][0];
			Game.spr[idx*20+i].ypos = obj[i][1];
			Game.spr[idx*20+i].xofs = obj[i][2];
			Game.spr[idx*20+i].yofs = obj[i][3];
			Game.spr[idx*20+i].texn = (int) obj[i][4];			
		}
	}
	
	public void adjFootBase(int idx){
		if(Game.spr[idx*20+0].fjmp == 0){
			float ybas = Game.spr[idx*20+0].ybas;
			float tran0 = Game.spr[idx*20+14].ytmt;
			// tran0 ends as the smaller ytmt of the two foot sprites 14 and 18; with ybas 0 and
			// tran0 0.4 the root's ypos drops by 0.2.
			if(tran0 > Game.spr[idx*20+18].ytmt) tran0 = Game.spr[idx*20+18].ytmt;
		
			if(tran0 > ybas){
				Game.spr[idx*20+0].ypos -= (tran0 - ybas)/2;
			} else {
				Game.spr[idx*20+0].ypos += (ybas - tran0)/2;
			}
		}
	}
	
	public void drawMario(GL10 gl, int idx){
	
		adjFootBase(idx);
	
		gl.glPushMatrix();
		
		Game.spr[idx*20+0].drawMx(gl);
	
			gl.glPushMatrix();
	
			gl.glPushMatrix();
	
				Game.spr[idx*20+14+0-2].calcMx(gl);
				Game.spr[idx*20+14+0-1].calcMx(gl);
				Game.spr[idx*20+14+0-0].drawMx(gl);
	
			gl.glPopMatrix();
			gl.glPushMatrix();
	
				Game.spr[idx*20+14+0-2].drawMx(gl);
				Game.spr[idx*20+14+0-1].drawMx(gl);
				
			gl.glPopMatrix();
	
	
			gl.glPushMatrix();
	
				Game.spr[idx*20+18+0-2].calcMx(gl);
				Game.spr[idx*20+18+0-1].calcMx(gl);
				Game.spr[idx*20+18+0-0].drawMx(gl);
				
			gl.glPopMatrix();
		
		Game.spr[idx*20+18+0-2].drawMx(gl);
		Game.spr[idx*20+18+0-1].drawMx(gl);
		
		// Also discards the transforms left by the unguarded left-leg draws above, so the body
		// starts from the root's matrix.
		gl.glPopMatrix();

		
		Game.spr[idx*20+1].drawMx(gl);
	
		
		gl.glPushMatrix();										// HEAD
	
			Game.spr[idx*20+2+0].drawMx(gl);
		
		gl.glPopMatrix();
	
	
		gl.glPushMatrix();										// R-ARM
	
			Game.spr[idx*20+6+0-2].calcMx(gl);
			Game.spr[idx*20+6+0-1].calcMx(gl);
			Game.spr[idx*20+6+0-0].drawMx(gl);
			
		gl.glPopMatrix();
		
		gl.glPushMatrix();										// R-ARM
	
			Game.spr[idx*20+6+0-2].drawMx(gl);
			Game.spr[idx*20+6+0-1].drawMx(gl);
			
		gl.glPopMatrix();

	
		gl.glPushMatrix();										// L-ARM
	
			Game.spr[idx*20+10+0-2].calcMx(gl);
			Game.spr[idx*20+10+0-1].calcMx(gl);
			Game.spr[idx*20+10+0-0].drawMx(gl);
	
		gl.glPopMatrix();
	
		Game.spr[idx*20+10+0-2].drawMx(gl);
		Game.spr[idx*20+10+0-1].drawMx(gl);	
		
		gl.glPopMatrix();

	}
}
