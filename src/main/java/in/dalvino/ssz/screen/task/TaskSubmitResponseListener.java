package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

/**
 * The reply body is either "false" or an integer amount to add to the player's money.
 */
final class TaskSubmitResponseListener implements HttpResponseListener {
    final TaskSubmitter submitter;

    TaskSubmitResponseListener(final TaskSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public final void failed(final Throwable t) {
        // A failed request is only logged, and the money stays unchanged.
        Gdx.app.log("ss", "失败");
    }

    @Override
    public final void handleHttpResponse(final HttpResponse httpResponse) {
        final String string = httpResponse.getResultAsString();
        TaskScreen screen = this.submitter.updater.screen;
        Gdx.app.log("screenTaskTest", string);
        // "false" leaves totalMoney unchanged.
        if (string.equals("false")) {
            TaskScreen screen2 = this.submitter.updater.screen;
            Gdx.app.log("screenTaskTest", "这是不可能的,任务文件被修改");
        } else {
            // Any other body that is not an integer throws NumberFormatException here.
            final int int1 = Integer.parseInt(string);
            // The label is updated on the GL thread.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    TaskSubmitter submitter = TaskSubmitResponseListener.this.submitter;
                    // For example, totalMoney 1000 with a reply of "200" shows 1200.
                    submitter.updater.screen.totalMoney += int1;
                    submitter.updater.screen.refreshMoney();
                    TaskScreen.onMoneyReceived(int1);
                }
            });
        }
    }
}
