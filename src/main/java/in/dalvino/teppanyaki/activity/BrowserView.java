package in.dalvino.teppanyaki.activity;

/**
 * The payment web page (extra "url").
 */
public class BrowserView extends TeppanyakiActivityView {
}
