/*
 * Receives the HTTP reply for one help tab. handleHttpResponse reads the body with
 * HelpPanel.readStream on the thread that delivers it. It then posts a task to the render thread
 * that stores the text in the cache field for tabIndex and calls showText, showing the
 * check-update button only for tab 4. A read error is printed and nothing is cached. failed does
 * nothing, so that tab is fetched again the next time it is selected.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

final class HelpResponseListener implements HttpResponseListener {
    final HelpPanel helpPanel;
    private final int tabIndex;

    @Override
    public final void failed(Throwable t) {
    }

    @Override
    public final void handleHttpResponse(HttpResponse response) {
        try {
            final String text = HelpPanel.readStream(response.getResultAsStream());
            // The text builds a font, so it is shown on the GL thread.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
            if (tabIndex == 0) {
                helpPanel.tab0Text = text;
            } else if (tabIndex == 1) {
                helpPanel.tab1Text = text;
            } else if (tabIndex == 2) {
                helpPanel.tab2Text = text;
            } else if (tabIndex == 4) {
                helpPanel.tab4Text = text;
            }
            if (tabIndex == 4) {
                helpPanel.showText(text, true);
            } else {
                helpPanel.showText(text, false);
            }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HelpResponseListener(HelpPanel panel, int index) {
        helpPanel = panel;
        tabIndex = index;
    }
}
