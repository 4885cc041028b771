/*
 * Shows the login award on the render thread: element 1 of the reply picks an entry of
 * Assets.rewardThresholds (a value of 2 reads index 1), which both SalaryScorePanel and ScorePopup
 * receive, and then a [19] request is sent.
 */
package in.dalvino.ssz.screen;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.ui.SalaryScorePanel;
import in.dalvino.ssz.ui.ScorePopup;

import org.json.JSONArray;

final class LoginAwardRunnable implements Runnable {
    final LoginAwardListener listener;
    private final JSONArray award;

    LoginAwardRunnable(LoginAwardListener listener, JSONArray array) {
        super();
        this.listener = listener;
        this.award = array;
    }

    @Override
    public final void run() {
        int index = Assets.rewardThresholds[this.award.optInt(1) - 1];
        SalaryScorePanel scorePanel = new SalaryScorePanel(index);
        this.listener.screen.stage.addActor(scorePanel);
        new ScorePopup(this.listener.screen.stage, index);
        this.listener.screen.data.socket.emit("[19]");
    }
}
