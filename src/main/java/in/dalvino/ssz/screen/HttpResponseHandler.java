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
        String responseString = httpResponse.getResultAsString();
        System.out.println("------------------------------" + responseString);
        if (panel.scoreMode) {
            panel.process(responseString);
        } else {
            panel.processLevelData(responseString);
        }
    }

    @Override
    public final void failed(Throwable t) {
        Gdx.app.log("ss", "--------------------------------失败");
    }
}
