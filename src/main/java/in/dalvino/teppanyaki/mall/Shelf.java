/*
 * Shows the commodities of one commodity type as a vertical list inside an inflated layout, and
 * turns the mall's JSON replies into Commodity views. loadCommodity asks shelfFactory for its
 * type's list. shelfFactory either parses a response cached for that type in the static SHELFS
 * map, or posts a request and parses the reply when it arrives; both paths hand the list to a
 * shelfFactoryEvent. SHELFS is shared by every Shelf, and refreshShelfs empties it so the next
 * load of any type goes to the network.
 */
package in.dalvino.teppanyaki.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.HandleExt;
import in.dalvino.teppanyaki.helper.ProgressExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shelf extends LinearLayout {
    /**
     * Raw response text per type, shared across all shelves; getShelfs creates it on first use and
     * refreshShelfs resets it to null.
     */
    static Map<Commodity.commondityType, String> SHELFS = null;
    /**
     * Set once a load has delivered its list; while it is true, loadCommodity does nothing, even
     * for a refresh.
     */
    public boolean loaded = false;
    public Commodity.commondityType type;
    private String detail;
    private String name;
    private ArrayList<Commodity> commodities;


    /**
     * Does not inflate the layout, so loadCommodity, which looks up commoditylist, needs the
     * two-argument constructor.
     */
    public Shelf(Context context) {
        super(context);
    }

    public Shelf(Context context, Commodity.commondityType type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.teppanyaki_mall_panner, this, true);
        setOrientation(LinearLayout.VERTICAL);
        this.type = type;
    }


    /**
     * Reads one commodity from its JSON object. Any missing key or wrong type raises
     * JSONException, which is printed, and the method returns null. The "t" list of icon/site
     * pairs is read only when "e" equals 1; for any other "e", such as 0, the commodity gets an
     * empty activity list.
     */
    public static Commodity createCommodity(Context context, JSONObject jsob, String id) {
        Commodity ret = null;
        try {
            int etp = jsob.getInt("e");
            ArrayList<MallActivity> activities = new ArrayList<MallActivity>();
            if (etp == 1) {
                JSONArray activityArray = jsob.getJSONArray("t");
                for (int i = 0; i < activityArray.length(); i++) {
                    JSONObject inner = activityArray.getJSONObject(i);
                    activities.add(new MallActivity(context, inner.getString("icon"), inner.getString("site")));
                }
            }
            ret = new Commodity(context, jsob.getString("d"),
                    jsob.getString("n"),
                    jsob.getString("c"),
                    jsob.getLong("p"),
                    jsob.getString("o"),
                    jsob.getString("i"),
                    jsob.getString("m"),
                    activities,
                    jsob.getDouble("s"),
                    jsob.getInt("e"), id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The top-level "i" is passed as the id of every commodity in "r". A commodity that fails to
     * parse is left out. A parse error in the outer object returns the entries added so far,
     * which may be none.
     */
    public static ArrayList<Commodity> createShelf(Context context, String str) {
        ArrayList<Commodity> ret = new ArrayList<Commodity>();
        try {
            JSONObject jsob = new JSONObject(str);
            JSONArray jsa = jsob.getJSONArray("r");
            for (int i = 0; i < jsa.length(); i++) {
                Commodity tmp = createCommodity(context, jsa.getJSONObject(i), jsob.getString("i"));
                if (tmp != null)
                    ret.add(tmp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The next getShelfs call builds a fresh, empty map, so every type is fetched again instead of
     * parsed from cache.
     */
    public static void refreshShelfs() {
        SHELFS = null;
    }


    public ArrayList<Commodity> getCommodities() {
        return commodities;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    /**
     * isRefresh is passed on as isForce to skip the cached response. If the request fails,
     * loadSuccess is never called and loaded stays false, so a later call tries again.
     */
    public void loadCommodity(boolean isRefresh) {
        if (loaded == false) {
            final LinearLayout layout = (LinearLayout) findViewById(R.id.commoditylist);
            shelfFactory.getShelfs(getContext(), type, new shelfFactoryEvent(this) {
                @Override
                public void loadSuccess(ArrayList<Commodity> shelfs) {
                    // The views are added on HandleExt.handler, but loaded is set at once. It can
                    // therefore be true before the views appear.
                    HandleExt.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < shelfs.size(); i++) {
                                layout.addView(shelfs.get(i));
                            }
                        }
                    });
                    Shelf.this.loaded = true;
                }
            }, isRefresh);
        }
    }

    public void setCommodities(ArrayList<Commodity> commodities) {
        this.commodities = commodities;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Loads the shelf of a commodity type; the raw response is cached per type in SHELFS,
     * isForce bypasses that cache.
     */
    public static class shelfFactory {
        public static ArrayList<Commodity> getShelfs(final Context context, final Commodity.commondityType type, final shelfFactoryEvent event) {
            return getShelfs(context, type, event, false);
        }

        public static ArrayList<Commodity> getShelfs(final Context context, final Commodity.commondityType type, final shelfFactoryEvent event, boolean isForce) {
            String SHELFSDATA = "";
            final String SHELFSTYPE;
            if (SHELFS == null) {
                SHELFS = new HashMap<Commodity.commondityType, String>();
            }
            SHELFSDATA = SHELFS.get(type);
            // A null SHELFSDATA means this type was never fetched; isForce and an empty cached
            // string also lead to the network branch.
            if (isForce) {
                SHELFSDATA="";
            }
            if (SHELFSDATA != null && !SHELFSDATA.equals("")) {
                // The cached text is parsed again on each call, so each call gets new Commodity
                // objects, and the event fires before this method returns.
                ArrayList<Commodity> ret = Shelf.createShelf(context, SHELFSDATA);
                event.loadSuccess(ret);
                return ret;
            } else {
                ProgressExt.Show(context, "正在加载，请稍候...");
                // This list is returned at once and stays empty; the parsed commodities reach the
                // caller only through event.loadSuccess.
                final ArrayList<Commodity> sc = new ArrayList<Commodity>();
                SHELFSTYPE = type.toString().toLowerCase();
                Bundle params = new Bundle();
                params.putString("opera", TeppanyakiMain.GetPhoneInfo(TeppanyakiMain.PhoneType.OPERA));
                params.putString("game", TeppanyakiMain.GetConfig(TeppanyakiMain.ConfigType.QH_EN_GAME));
                params.putString("itype", SHELFSTYPE);
                params.putString("uname", TeppanyakiMain.GetAccess(TeppanyakiMain.UNAME));
                String url = TeppanyakiMain.GetConfig(TeppanyakiMain.ConfigType.QH_HOST) + "v3mall";
                HttpHelper.doPost(url, null, params, new RequestListener() {
                    @Override
                    public void onComplete(int statusCode, String responseBody) {
                        // Parsed and cached whatever statusCode is; a later call for this type
                        // reuses this text without a request.
                        ArrayList<Commodity> sc = Shelf.createShelf(context, responseBody);
                        ProgressExt.Hide();
                        SHELFS.put(type, responseBody);
                        event.loadSuccess(sc);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Only the progress dialog is closed; the event is not called, so the
                        // caller gets no list.
                        System.err.println(throwable);
                        ProgressExt.Hide();
                    }
                });
                return sc;
            }

        }
    }

    /**
     * Callers subclass this and override loadSuccess to receive the parsed list; the base method
     * ignores it.
     */
    public static class shelfFactoryEvent {
        final Shelf shelf;

        public shelfFactoryEvent(Shelf shelf) {
            this.shelf = shelf;
        }

        public void loadSuccess(ArrayList<Commodity> shelfs) {
        }
    }
}
