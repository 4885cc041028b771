/*
 * Runnable that only calls requestRankings on the RankingScreen it was built with, so the request
 * can be run as a task.
 */
package in.dalvino.ssz.screen;

/**
 *  重新请求排行榜Runnable
 */
final class ReloadRunnable implements Runnable {
    final RankingScreen panel;

    ReloadRunnable(RankingScreen rankingScreen) {
        this.panel = rankingScreen;
    }


    @Override
    public final void run() {
        panel.requestRankings();
    }
}
