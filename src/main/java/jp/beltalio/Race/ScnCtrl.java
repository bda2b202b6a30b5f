/*
 * Routes init, per-frame processing, drawing and touch-start to one of four scenes picked by gScn
 * (0 titl, 1 manu, 2 game, 3 end); other values do nothing. setScene only queues nScn and starts a
 * fade, and procScene makes the switch later.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

public class ScnCtrl extends Game{

	public void initScene(GL10 gl){
		switch(gScn){
		case 0:
			titl.init();
			break;

		case 1:
			manu.init(gl);
			break;

		case 2:
			game.init(gl);
			break;

		case 3:
			end.init(gl);
			break;

		default:
			break;	
		}
	}

	public void setScene(int n){
		nScn = n;
		fade.setFade(3, 0.05f);
	}

	public void procScene(GL10 gl){
	
		// Switches only once sprite 120's alpha is exactly 1 and a scene is pending, then clears
		// both particle sets and starts the opposite fade.
		if(Game.spr[120].alph == 1f && nScn != -1){
			oScn = gScn;													// 前シーンは保持
			gScn = nScn;
			nScn = -1;
			initScene(gl);
			par.disParticle();
			par.disStarParticle();
			fade.setFade(2, 0.05f);
		}

		switch(gScn){
		
		case 0:
			titl.proc();
			break;

		case 1:
			manu.proc();
			break;

		case 2:
			game.proc();
			break;

		case 3:
			end.proc();
			break;

		default:
			break;	
		}


	}

	public void drawScene(GL10 gl){
		
		switch(gScn){
		case 0:
			titl.draw(gl);
			break;

		case 1:
			manu.draw(gl);
			break;

		case 2:
			game.draw(gl);
			break;

		case 3:
			end.draw(gl);
			break;

		default:
			break;	
		}

	}


	public void tchSttScene(){
	
		switch(gScn){
		case 0:
			titl.tchStt();
			break;

		case 1:
			manu.tchStt();
			break;

		case 2:
			game.tchStt();
			break;

		case 3:
			end.tchStt();
			break;

		default:
			break;	
		}

	}
}
