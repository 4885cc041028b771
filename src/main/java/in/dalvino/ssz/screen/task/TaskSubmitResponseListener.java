/*
 * Handles the server's reply to a task id posted by TaskSubmitter and adds the returned amount to
 * the screen's money.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

final class TaskSubmitResponseListener implements HttpResponseListener {
    final TaskSubmitter submitter;

    TaskSubmitResponseListener(final TaskSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public final void failed(final Throwable t) {
        Gdx.app.log("ss", "失败");
    }

    @Override
    public final void handleHttpResponse(final HttpResponse httpResponse) {
        final String body = httpResponse.getResultAsString();
        Gdx.app.log("screenTaskTest", body);
        // A body of exactly "false" is only logged. Any other body must be a decimal integer, or
        // Integer.parseInt throws NumberFormatException before anything is posted.
        if (body.equals("false")) {
            Gdx.app.log("screenTaskTest", "这是不可能的,任务文件被修改");
        } else {
            final int money = Integer.parseInt(body);
            // The label is updated on the GL thread.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // For example, totalMoney 1000 and body "200" give 1200, which refreshMoney()
                    // then shows.
                    submitter.updater.screen.totalMoney += money;
                    submitter.updater.screen.refreshMoney();
                    TaskScreen.onMoneyReceived(money);
                }
            });
        }
    }
}
