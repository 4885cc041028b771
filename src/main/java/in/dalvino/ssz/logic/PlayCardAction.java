/*
 * After the given delay, sends a RunAnimationActor from the source seat's base position to dest
 * over 1 s, then runs a landing runnable. The runnable is chosen by the source seat and, for some
 * sources, by the target seat. Each runnable gets this action, the moving actor, dest and the
 * target seat, which lets it reach the table through screen. Source seats other than 0–3 add
 * nothing to the stage.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.TimedEffect;

 final class PlayCardAction extends TimedEffect {
	private final PlayerSeat source;
	private final PlayerSeat target;
	/**
	 * Destination coordinates: [0] is x and [1] is y. The same array is passed on to the landing
	 * runnable.
	 */
	private final float[] positions;
	final GameTable screen;
	PlayCardAction(GameTable table,float sec, PlayerSeat source,
			PlayerSeat target, float[] dest) {
		super(sec);
		screen=table;
		this.source = source;
		this.target = target;
		positions = dest;
	}

	@Override
	public final void onExpire() {
		// Seat 1 has separate landings for target seat 3 and for any other target.
		if (source.getSeat() == 1) {
			if (target.getSeat()==3) {
				final RunAnimationActor eff=new RunAnimationActor(1);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0],positions[1], 1f),Actions.run(new LandingFromSeat1To3Runnable(this,eff, positions, target))));
				screen.stage.addActor(eff);
			}else {
				RunAnimationActor eff=new RunAnimationActor(1);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0], positions[1], 1f),Actions.run(new LandingFromSeat1Runnable(this,eff, target, positions))));
				screen.stage.addActor(eff);
			}
		}else if (source.getSeat()== 3) {
			RunAnimationActor eff=new RunAnimationActor(0);
			eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
			eff.addAction(Actions.sequence(Actions.moveTo(positions[0], positions[1], 1f),Actions.run(new LandingFromSeat3Runnable(this,eff, target, positions))));
			screen.stage.addActor(eff);
		} else if (source.getSeat()== 0) {
			if (target.getSeat()==3) {
				final RunAnimationActor eff=new RunAnimationActor(1);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0],positions[1], 1f),Actions.run(new LandingFromSeat0To3Runnable(this,eff, positions, target))));
				screen.stage.addActor(eff);
			}else {
				RunAnimationActor eff=new RunAnimationActor(0);
				eff.setPosition(source.getBasePosition()[0]+80, source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0], positions[1], 1f),Actions.run(new LandingFromSeat0Runnable(this,eff, positions, target))));
				screen.stage.addActor(eff);
			}
		}else if (source.getSeat()== 2) {
			if (target.getSeat()==1) {
				final RunAnimationActor eff=new RunAnimationActor(0);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0],positions[1], 1f),Actions.run(new LandingFromSeat2To1Runnable(this,eff, positions, target))));
				screen.stage.addActor(eff);
			}else if(target.getSeat()==0){
				final RunAnimationActor eff=new RunAnimationActor(1);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0],positions[1], 1f),Actions.run(new LandingFromSeat2To0Runnable(this,eff, target, positions))));
				screen.stage.addActor(eff);
			} else {
				final RunAnimationActor eff=new RunAnimationActor(1);
				eff.setPosition(source.getBasePosition()[0], source.getBasePosition()[1]);
				eff.addAction(Actions.sequence(Actions.moveTo(positions[0],positions[1], 1f),Actions.run(new LandingFromSeat2Runnable(this,eff, positions, target))));
				screen.stage.addActor(eff);
			}
		}
	}
}
