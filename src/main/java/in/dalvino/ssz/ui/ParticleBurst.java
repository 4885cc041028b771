/*
 * Actor that plays a continuous glow effect at (0,480) and five star effects that switch on one
 * after another. The constructor loads both effect files, then takes five stars from a pool and
 * places each at its row of positions. draw advances elapsed each frame and starts drawing each
 * star once its threshold has passed. dispose releases the source effects, the pool and the stars.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public final class ParticleBurst extends Actor implements Disposable {
	ParticleEffect glowEffect;
	
	ParticleEffect starEffect;
	ParticleEffectPool starPool;
	ArrayList<ParticleEffect> sparkles;
	/**
	 * One x,y pair per star; there must be at least five rows, because the constructor reads rows
	 * 0 to 4.
	 */
	float[][] positions ={{100,380},{650,280},{300,350},{400,320},{580,380}};
	/**
	 * Seconds summed from Gdx.graphics.getDeltaTime() in draw; nothing resets it, so a star that
	 * has appeared stays on.
	 */
	float elapsed=0;
	public ParticleBurst() {
		glowEffect =new ParticleEffect();
		glowEffect.load(Gdx.files.internal("data/particle/lu.p"), Gdx.files.internal("data/particle"));
		glowEffect.setPosition(0, 480);
		glowEffect.start();
		
		sparkles=new ArrayList<ParticleEffect>();
		starEffect =new ParticleEffect();
		starEffect.load(Gdx.files.internal("data/particle/star.p"), Gdx.files.internal("data/particle"));
		// The pool copies starEffect, with an initial capacity of 5 and a maximum of 10.
		starPool=new ParticleEffectPool(starEffect, 5, 10);
		for (int i = 0; i < 5; i++) {
			ParticleEffect effect = starPool.obtain();			
			effect.setPosition(positions[i][0], positions[i][1]);
			sparkles.add(effect);
			
		}
	}
	
	
	@Override
	public void act(float delta) {	
		// Runs on every act, so the actor returns to z-index 71 among its siblings each frame,
		// even after other actors are added.
		setZIndex(71);
		
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		starEffect.dispose();
		glowEffect .dispose();
		starPool.clear();		
		for (int i = 0; i < sparkles.size(); i++) {
			sparkles.get(i).dispose();
		}
		sparkles.clear();
	}
	
	@Override
	public void draw(SpriteBatch batch,float parentAlpha) {
		ParticleEffect effect;
		// Effects advance by the frame delta inside draw rather than in act, so they progress only
		// while the actor is drawn.
		glowEffect.draw(batch, Gdx.graphics.getDeltaTime());
		elapsed+=Gdx.graphics.getDeltaTime();
		// The stars start after 1.0, 1.8, 2.5, 3.0 and 3.3 seconds; at elapsed 2.6, for example,
		// the first three draw.
		if (elapsed>1.0f) {
			effect=sparkles.get(0);
			effect.draw(batch,Gdx.graphics.getDeltaTime());
		}
		if (elapsed>1.8f) {
			effect=sparkles.get(1);
			effect.draw(batch,Gdx.graphics.getDeltaTime());
		}
		if (elapsed>2.5f) {
			effect=sparkles.get(2);
			effect.draw(batch,Gdx.graphics.getDeltaTime());
		}
		if (elapsed>3.0f) {
			effect=sparkles.get(3);
			effect.draw(batch,Gdx.graphics.getDeltaTime());
		}
		if (elapsed>3.3) {
			effect=sparkles.get(4);
			effect.draw(batch,Gdx.graphics.getDeltaTime());
		}
		super.draw(batch, parentAlpha);
	}
}
