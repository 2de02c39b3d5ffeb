/*
 * Plays a sprite animation by time. Each getCurrentFrame call adds delta to an elapsed counter and
 * advances intCurFrame once that counter exceeds timePerFrame. At the end, a looping animation
 * wraps to frame zero; otherwise the index stays on the last frame, isDone is set, and events, if
 * set, gets onFinish.
 */
package com.dalroza.engine;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class AnimationBase {
	
		SpriteDrawable[] frames;
		SpriteDrawable currentFrame;
		int cantFrames;
		boolean animationLoop, isDone;
	    float timePerFrame, curTime;
	    public float stateTime;
	    boolean started;
	    public int intCurFrame;
	    public IAnimationBaseEvents events;
	    
	    public interface IAnimationBaseEvents {
	    
	    	public void onFinish();
	    	
	    }
	    
		public AnimationBase(SpriteDrawable[] _frames, float _timePxFrame, boolean _loop ) {
			frames = _frames;
			started = false;
			animationLoop = _loop;
			intCurFrame = 0;
			cantFrames =  _frames.length;
			timePerFrame = _timePxFrame;
		}

		public int getFrame(){
			return intCurFrame;
		}
		
	    public SpriteDrawable getCurrentFrame(float delta) {
	        curTime += delta;
	        if(curTime > timePerFrame) {
	        	// Leftover time is dropped, not carried. With timePerFrame 0.1 and two deltas of
	        	// 0.06, the frame advances at 0.12 and the extra 0.02 is lost.
	        	curTime = 0.0f;
	            intCurFrame++;
	            if(intCurFrame == cantFrames) {
	                if(animationLoop){ 
	                	intCurFrame = 0;
	                }else{
	                	intCurFrame--;
	                	isDone = true;
	                	if(events != null)
	                		events.onFinish();
	                }
	            }
	        }
	        return frames[intCurFrame];
	    }

	 
}
