/*
 * Receives the ranking HTTP response for the RankingScreen it was built with and hands the body to
 * that screen. The body is read as a string on the callback thread. A runnable posted to the GL
 * thread then chooses the coin or level renderer from showingCoinRanking as it stands when the
 * runnable runs. A failure is only logged and no list changes.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

/**
 *  HTTP接收handler
 */

final class HttpResponseHandler implements HttpResponseListener {
    final RankingScreen panel;

    HttpResponseHandler(RankingScreen rankingScreen) {
        this.panel = rankingScreen;
    }


    @Override
    public final void handleHttpResponse(HttpResponse httpResponse) {
        // The body is read once here, so the posted runnable uses only the captured string and
        // never httpResponse.
        final String responseString = httpResponse.getResultAsString();
        System.out.println("------------------------------" + responseString);
        // The lists build fonts, so they are filled on the GL thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (panel.showingCoinRanking) {
                    RankingScreen.showCoinRanking(panel, responseString);
                } else {
                    RankingScreen.showLevelRanking(panel, responseString);
                }
            }
        });
    }

    @Override
    public final void failed(Throwable t) {
        Gdx.app.log("ss", "--------------------------------失败");
    }
}
