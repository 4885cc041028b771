// Stand-in for the game server's card rules: deals, suggests arrangements and scores a round.
// Lane types are named by the project's HandClassifier, suggestions are checked with the
// client's own CardComparer.compareHands; lanes are ranked here with a plain poker order.
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import in.dalvino.ssz.g.CardComparer;
import in.dalvino.ssz.g.HandClassifier;
import in.dalvino.ssz.g.TableUtils;

final class Hands {
    // Special hands: the numbering the server sends as specialType.
    static final int THREE_STRAIGHTS = 1, THREE_FLUSHES = 2, SIX_PAIRS = 3, DRAGON = 12;

    /** A shuffled deck, or the one a test stacked (system property standin.deck: 52 cards, seat by seat). */
    static List<String> shuffledDeck() {
        String stacked = System.getProperty("standin.deck");
        if (stacked != null) {
            return new ArrayList<String>(Arrays.asList(stacked.split(",")));
        }
        List<String> deck = new ArrayList<String>();
        for (int rank = 1; rank <= 13; rank++) {
            for (char suit = 'a'; suit <= 'd'; suit++) {
                deck.add(rank + "" + suit);
            }
        }
        Collections.shuffle(deck);
        return deck;
    }

    static int rank(String card) {
        int r = Integer.parseInt(card.substring(0, card.length() - 1));
        return r == 1 ? 14 : r;
    }

    static char suit(String card) {
        return card.charAt(card.length() - 1);
    }

    /** Strength of a lane of 3 or 5 cards: type (HandClassifier's codes 1..9) then ranks. */
    static long strength(List<String> lane) {
        int[] counts = new int[15];
        boolean flush = lane.size() == 5;
        for (String c : lane) {
            counts[rank(c)]++;
            flush &= suit(c) == suit(lane.get(0));
        }
        List<Integer> order = new ArrayList<Integer>();
        for (int n = 4; n >= 1; n--) {
            for (int r = 14; r >= 2; r--) {
                if (counts[r] == n) {
                    order.add(r);
                }
            }
        }
        int top = order.get(0);
        int high = counts[top];
        int straightHigh = 0;
        if (lane.size() == 5 && order.size() == 5) {
            if (order.get(0) - order.get(4) == 4) {
                straightHigh = order.get(0);
            } else if (order.get(0) == 14 && order.get(1) == 5) {
                straightHigh = 5;
            }
        }
        int type;
        if (straightHigh > 0) {
            type = flush ? 9 : 5;
            order = Collections.singletonList(straightHigh);
        } else if (high == 4) {
            type = 8;
        } else if (high == 3 && order.size() == 2) {
            type = 7;
        } else if (flush) {
            type = 6;
        } else if (high == 3) {
            type = 4;
        } else if (high == 2) {
            type = order.size() == 3 && lane.size() == 5 ? 3 : 2;
        } else {
            type = 1;
        }
        long value = type;
        for (int i = 0; i < 5; i++) {
            value = value * 15 + (i < order.size() ? order.get(i) : 0);
        }
        return value;
    }

    static int type(long strength) {
        return (int) (strength / 759375L);
    }

    /** The lane type the client names: HandClassifier for five cards, pair/three for the head. */
    static int namedType(List<String> lane) {
        if (lane.size() == 5) {
            try {
                return Integer.parseInt(HandClassifier.classifyHand(
                        TableUtils.parseSortedTable(new JSONArray(lane).toString()), new ArrayList<Object>())
                        .get(0).toString());
            } catch (Exception e) {
                // falls back to the plain order below
            }
        }
        return type(strength(lane));
    }

    /** An arrangement in the client's submit order: 3 top, 5 middle, 5 bottom. */
    static boolean legal(List<String> cards) {
        return strength(cards.subList(0, 3)) <= strength(cards.subList(3, 8))
                && strength(cards.subList(3, 8)) <= strength(cards.subList(8, 13));
    }

    /**
     * Suggested arrangements for a hand, best first, each as the client reads them:
     * [bottomType, bottom5, middleType, middle5, topType, top3]. The first one is also what a
     * stand-in opponent plays.
     */
    static JSONArray suggestions(List<String> hand) {
        List<List<String>> best = new ArrayList<List<String>>();
        List<int[]> types = new ArrayList<int[]>();
        int n = hand.size();
        for (int b = 0; b < 1 << n; b++) {
            if (Integer.bitCount(b) != 5) {
                continue;
            }
            List<String> bottom = pick(hand, b);
            long bs = strength(bottom);
            for (int m = 0; m < 1 << n; m++) {
                if ((m & b) != 0 || Integer.bitCount(m) != 5) {
                    continue;
                }
                List<String> middle = pick(hand, m);
                long ms = strength(middle);
                if (ms > bs) {
                    continue;
                }
                List<String> top = pick(hand, ~(b | m) & ((1 << n) - 1));
                long ts = strength(top);
                if (ts > ms) {
                    continue;
                }
                int[] t = {type(bs), type(ms), type(ts)};
                int same = -1;
                boolean dominated = false;
                for (int i = 0; i < types.size() && !dominated; i++) {
                    int[] o = types.get(i);
                    if (o[0] == t[0] && o[1] == t[1] && o[2] == t[2]) {
                        same = i;
                        dominated = true;
                    } else if (o[0] >= t[0] && o[1] >= t[1] && o[2] >= t[2]) {
                        dominated = true;
                    }
                }
                List<String> cards = new ArrayList<String>(top);
                cards.addAll(middle);
                cards.addAll(bottom);
                if (same >= 0) {
                    if (stronger(cards, best.get(same))) {
                        best.set(same, cards);
                    }
                } else if (!dominated) {
                    for (int i = types.size() - 1; i >= 0; i--) {
                        int[] o = types.get(i);
                        if (t[0] >= o[0] && t[1] >= o[1] && t[2] >= o[2]) {
                            types.remove(i);
                            best.remove(i);
                        }
                    }
                    types.add(t);
                    best.add(cards);
                }
            }
        }
        Collections.sort(best, (x, y) -> Long.compare(total(y), total(x)));
        List<List<String>> chosen = new ArrayList<List<String>>();
        for (List<String> cards : best) {
            if (chosen.size() < 4 && clientAccepts(cards)) {
                chosen.add(cards);
            }
        }
        if (chosen.isEmpty()) {
            chosen.add(best.get(0));
        }
        JSONArray result = new JSONArray();
        for (List<String> cards : chosen) {
            List<String> top = cards.subList(0, 3), middle = cards.subList(3, 8), bottom = cards.subList(8, 13);
            result.put(new JSONArray().put(namedType(bottom)).put(new JSONArray(bottom))
                    .put(namedType(middle)).put(new JSONArray(middle))
                    .put(type(strength(top))).put(new JSONArray(top)));
        }
        return result;
    }

    private static long total(List<String> cards) {
        return type(strength(cards.subList(8, 13))) * 100 + type(strength(cards.subList(3, 8))) * 10
                + type(strength(cards.subList(0, 3)));
    }

    // The stronger bottom, then middle, then top.
    private static boolean stronger(List<String> cards, List<String> other) {
        for (int[] lane : new int[][] {{8, 13}, {3, 8}, {0, 3}}) {
            long a = strength(cards.subList(lane[0], lane[1])), b = strength(other.subList(lane[0], lane[1]));
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static boolean clientAccepts(List<String> cards) {
        try {
            return CardComparer.compareHands(new JSONArray(cards).toString());
        } catch (Exception e) {
            return false;
        }
    }

    private static List<String> pick(List<String> hand, int mask) {
        List<String> lane = new ArrayList<String>();
        for (int i = 0; i < hand.size(); i++) {
            if ((mask & 1 << i) != 0) {
                lane.add(hand.get(i));
            }
        }
        return lane;
    }

    /** The special hand a dealt hand holds, 0 for none. */
    static int special(List<String> hand) {
        int[] counts = new int[15];
        for (String c : hand) {
            counts[rank(c)]++;
        }
        int pairs = 0;
        int distinct = 0;
        for (int r = 2; r <= 14; r++) {
            pairs += counts[r] / 2;
            distinct += counts[r] > 0 ? 1 : 0;
        }
        if (distinct == 13) {
            return DRAGON;
        }
        if (pairs == 6) {
            return SIX_PAIRS;
        }
        int[] suits = new int[4];
        for (String c : hand) {
            suits[suit(c) - 'a']++;
        }
        boolean flushes = true;
        int threes = 0;
        for (int s : suits) {
            flushes &= s == 0 || s == 3 || s == 5 || s == 8 || s == 10 || s == 13;
            threes += s == 3 || s == 8 ? 1 : 0;
        }
        if (flushes && threes == 1) {
            return THREE_FLUSHES;
        }
        return threeStraights(counts, 13) ? THREE_STRAIGHTS : 0;
    }

    // Whether the rank counts split into straights of 3, 5 and 5 (ace high or low).
    private static boolean threeStraights(int[] counts, int left) {
        if (left == 0) {
            return true;
        }
        for (int len : new int[] {3, 5}) {
            if (len == 3 && left != 3 && left != 8 && left != 13 || len == 5 && left == 3) {
                continue;
            }
            for (int low = 1; low + len - 1 <= 14; low++) {
                boolean ok = true;
                for (int r = low; r < low + len; r++) {
                    ok &= counts[r == 1 ? 14 : r] > 0;
                }
                if (ok) {
                    for (int r = low; r < low + len; r++) {
                        counts[r == 1 ? 14 : r]--;
                    }
                    boolean rest = threeStraights(counts, left - len);
                    for (int r = low; r < low + len; r++) {
                        counts[r == 1 ? 14 : r]++;
                    }
                    if (rest) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Points a special hand is worth against each other player. */
    static int specialPoints(int special) {
        return special == DRAGON ? 13 : special == 0 ? 0 : 3;
    }

    /** Extra points a winning lane brings for its type (lane 0 top, 1 middle, 2 bottom). */
    static int laneBonus(int lane, int type) {
        if (lane == 0) {
            return type == 4 ? 2 : 0;
        }
        if (lane == 1) {
            return type == 7 ? 1 : type == 8 ? 7 : type == 9 ? 9 : 0;
        }
        return type == 8 ? 3 : type == 9 ? 4 : 0;
    }
}
