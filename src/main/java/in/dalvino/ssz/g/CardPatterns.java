/*
 * Detects poker-style patterns in a hand held as a three-row string table: rank in row 0, suit in
 * row 1 and card label in row 2. Each finder returns a List whose string entries are bracketed
 * lists of quoted card labels. The rank row is expected in ascending order, with aces as rank 1 at
 * the front: straights look for each next rank being one higher, pair and trip finders only
 * compare neighbours, and compareRanks starts from the last entry. Null cells break runs and
 * matches. findFullHouse builds on findThreeOfAKind and resolveKicker, while findFlush calls
 * itself on the cards left after its first flush and uses compareRanks to keep the stronger one.
 */
package in.dalvino.ssz.g;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class CardPatterns {
    // Compares two hands rank by rank from the highest card down; a hand led by an ace (rank 1) wins outright.
    private static List compareRanks(String hand, String otherHand) throws JSONException {
        // The result always has two elements: [1, -1] when hand wins, [-1, 1] when otherHand wins
        // and [0, 0] on a tie; findFlush reads only the second element.
        List result = new ArrayList();
        String[] ranks = TableUtils.parseSortedTable(hand)[0];
        String[] otherRanks = TableUtils.parseSortedTable(otherHand)[0];
        int firstRank = Integer.parseInt(ranks[0]);
        int otherFirstRank = Integer.parseInt(otherRanks[0]);
        if (firstRank == 1 && otherFirstRank != 1) {
            result.add(Integer.valueOf(1));
            result.add(Integer.valueOf(-1));
        } else if (firstRank == 1 || otherFirstRank != 1) {
            int otherIndex = otherRanks.length - 1;
            int index = ranks.length - 1;
            // compared delays stepping otherIndex until after an equal pair, so both indexes move
            // down together. Trace: ranks 2,5,9 against 3,5,9 tie on 9 and on 5, then 2 < 3 gives
            // [-1, 1].
            boolean compared = false;
            while (index >= 0) {
                if (compared) {
                    otherIndex--;
                }
                // Once otherHand runs out, the rest of hand is skipped without comparison, so a
                // longer hand whose top ranks match a shorter one ends as a tie.
                if (otherIndex < 0) {
                    index--;
                    compared = false;
                } else if (Integer.parseInt(ranks[index]) > Integer.parseInt(otherRanks[otherIndex])) {
                    result.add(Integer.valueOf(1));
                    result.add(Integer.valueOf(-1));
                    return result;
                } else if (Integer.parseInt(ranks[index]) < Integer.parseInt(otherRanks[otherIndex])) {
                    result.add(Integer.valueOf(-1));
                    result.add(Integer.valueOf(1));
                    return result;
                } else {
                    index--;
                    compared = true;
                }
            }
            result.add(Integer.valueOf(0));
            result.add(Integer.valueOf(0));
            return result;
        } else {
            result.add(Integer.valueOf(-1));
            result.add(Integer.valueOf(1));
        }
        return result;
    }

    /**
     * Scans the rank row upward and returns a one-element list holding the first run of five
     * consecutive ranks, or null when there is none; only rows 0 and 2 are read.
     */
    public static List findStraight(String[][] hand) {
        List result = new ArrayList();
        // straight holds the labels of cards already in the run; the card that closes the run is
        // appended only when the result is built.
        String straight = "[";
        int run = 0;
        for (int index = 0; index < hand[0].length - 1; index++) {
            // A null cell or a gap of more than one rank restarts the run, while an equal
            // neighbour neither extends nor breaks it, so the label kept for a repeated rank is
            // that of its last copy. Trace: ranks 3,4,4,5 add the label of the 3 and then that of
            // the second 4.
            if (hand[0][index] == null || hand[0][index + 1] == null
                    || (Integer.parseInt(hand[0][index]) - Integer.parseInt(hand[0][index + 1]) != -1
                    && Integer.parseInt(hand[0][index]) - Integer.parseInt(hand[0][index + 1]) != 0)) {
                run = 0;
                straight = "[";
            } else if (Integer.parseInt(hand[0][index]) - Integer.parseInt(hand[0][index + 1]) == -1) {
                // run counts steps of +1, so four steps mean five distinct ranks.
                straight = straight + "'" + hand[2][index] + "',";
                run++;
                // four cards ending on a king, closed by the ace at the front of the hand
                if (run == 3 && Integer.parseInt(hand[0][index + 1]) == 13 && Integer.parseInt(hand[0][0]) == 1) {
                    result.add(straight + "'" + hand[2][index + 1] + "','" + hand[2][0] + "']");
                    return result;
                } else if (run == 4) {
                    result.add(straight + "'" + hand[2][index + 1] + "']");
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Looks for five cards sharing a suit and returns [true, bracketed labels] or null. The second
     * element is a StringBuffer when the first flush found is kept and a String when a second
     * flush replaces it.
     */
    public static List findFlush(String[][] hand) throws JSONException {
        List result = new ArrayList();
        StringBuffer flush = new StringBuffer("[");
        // For each card i, the inner loop walks the whole hand collecting labels of cards with i's
        // suit, so the five taken are the first five of that suit in table order; flush is cleared
        // after each outer pass.
        for (int i = 0; i < hand[0].length; i++) {
            int sameSuit = 0;
            for (int j = 0; j < hand[0].length; j++) {
                if (hand[1][i] != null && hand[1][i].equals(hand[1][j])) {
                    sameSuit++;
                    flush.append("'" + hand[2][j] + "',");
                }
                // The check sits inside the inner loop so it fires right after the fifth match is
                // appended, before a sixth card of that suit can be added; the trailing comma is
                // then cut and the bracket closed.
                if (sameSuit > 4) {
                    String trimmed = flush.toString().substring(0, flush.toString().length() - 1);
                    flush = new StringBuffer();
                    flush.append(trimmed);
                    flush.append(']');
                    result.add(Boolean.valueOf(true));
                    result.add(flush);
                    // The flush cards are removed from a copy of the hand, and the search repeats
                    // on what is left, but only when at least five cards remain.
                    String[][] handCopy = TableUtils.copyTable(hand);
                    String[][] remaining = TableUtils.subtractTable(TableUtils.parseSortedTable(flush.toString()), handCopy);
                    if (remaining[0].length <= 4) {
                        return result;
                    }
                    if (findFlush(remaining) == null || !((Boolean) findFlush(remaining).get(0)).booleanValue()) {
                        return result;
                    }
                    String otherFlush = findFlush(remaining).get(1).toString();
                    // compareRanks gives a positive second element only when otherFlush ranks
                    // higher, so that is the one case that returns the second flush; a tie or a
                    // win keeps the first.
                    List comparison = compareRanks(flush.toString(), otherFlush);
                    List betterFlush = new ArrayList();
                    if (((Integer) comparison.get(1)).intValue() > 0) {
                        betterFlush.add(Boolean.valueOf(true));
                        betterFlush.add(otherFlush);
                        return betterFlush;
                    }
                    // Both flushes exist and the first is kept; a message is printed to standard
                    // output.
                    System.out.println("两个同花");
                    return result;
                }
            }
            flush = new StringBuffer("[");
        }
        return null;
    }

    /**
     * Returns a one-element list with the labels of every three of a kind found, joined into one
     * bracketed list, or null when there is none.
     */
    public static List findThreeOfAKind(String[][] hand) {
        List result = new ArrayList();
        StringBuffer trips = new StringBuffer("[");
        int found = 0;
        int matches = 0;
        // matches counts neighbour pairs in a row that share a rank; reaching 2 means cards i-1, i
        // and i+1 match. Trace: ranks 5,5,5,8 give matches 1 at i=0 and 2 at i=1, adding the first
        // three labels. A run of four goes on to 3 and adds nothing more.
        for (int i = 0; i < hand[0].length - 1; i++) {
            if (hand[0][i] == null || !hand[0][i].equals(hand[0][i + 1])) {
                matches = 0;
            } else {
                matches++;
            }
            if (matches == 2) {
                found++;
                trips.append("'" + hand[2][i - 1] + "',");
                trips.append("'" + hand[2][i] + "',");
                trips.append("'" + hand[2][i + 1] + "',");
            }
        }
        if (found > 0) {
            result.add(trips.toString().substring(0, trips.toString().length() - 1) + "]");
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns [7, kicker list followed by trips list] when resolveKicker can complete a three of a
     * kind, otherwise null.
     */
    public static List findFullHouse(String[][] hand) throws JSONException {
        List threeOfAKind = findThreeOfAKind(hand);
        List result = new ArrayList();
        if (threeOfAKind != null) {
            String tripsCards = "[";
            String[][] trips = TableUtils.parseSortedTable(threeOfAKind.get(0).toString());
            // A three of a kind of aces is preferred: every ace card in the trips list is taken.
            for (int i = 0; i < trips[0].length; i++) {
                if (trips[0][i].equals("1")) {
                    tripsCards = tripsCards + "'" + trips[2][i] + "',";
                }
            }
            // without aces, the last three cards are taken
            if (tripsCards.equals("[")) {
                // With ascending ranks, the last three cards of the trips list are the highest
                // three of a kind.
                for (int i = 1; i <= 3; i++) {
                    tripsCards = tripsCards + "'" + trips[2][trips[0].length - i] + "',";
                    int last = trips[0].length - i;
                    trips[2][last] = null;
                }
            }
            String tripsList = tripsCards.substring(0, tripsCards.length() - 1) + "]";
            // The chosen trips are removed from hand, and the rest goes to resolveKicker, whose
            // first element counts kicker cards; zero means nothing can complete the full house,
            // so null is returned.
            String[][] remaining = TableUtils.subtractTable(TableUtils.parseSortedTable(tripsList), hand);
            List kicker = resolveKicker(remaining);
            if (Integer.parseInt(kicker.get(0).toString()) > 0) {
                TableUtils.subtractTable(TableUtils.parseSortedTable(kicker.get(1).toString()), remaining);
                result.add(Integer.valueOf(7));
                // The two lists are joined without a separator: a pair of 9s with three 5s gives
                // the bracketed 9 labels directly followed by the bracketed 5 labels.
                result.add(kicker.get(1) + tripsList);
                return result;
            }
        }
        return null;
    }

    /**
     * Returns [number of four-of-a-kind runs, all their labels as one bracketed list] and never
     * returns null.
     */
    public static List findFourOfAKind(String[][] hand) {
        List result = new ArrayList();
        StringBuffer quads = new StringBuffer("[");
        int found = 0;
        int matches = 0;
        // matches reaching 3 means cards i-2 to i+1 share a rank; a run of five equal ranks
        // reaches 4 and is still counted once.
        for (int i = 0; i < hand[0].length - 1; i++) {
            if (hand[0][i] == null || !hand[0][i].equals(hand[0][i + 1])) {
                matches = 0;
            } else {
                matches++;
            }
            if (matches == 3) {
                quads.append("'" + hand[2][i - 2] + "',");
                quads.append("'" + hand[2][i - 1] + "',");
                quads.append("'" + hand[2][i] + "',");
                quads.append("'" + hand[2][i + 1] + "',");
                found++;
            }
        }
        // When nothing was found, cutting the last character of "[" leaves "", and appending gives
        // "]"; that is turned into "[]" so callers can test for an empty list.
        String quadsList = quads.substring(0, quads.toString().length() - 1) + "]";
        if (quadsList.equals("]")) {
            quadsList = "[]";
        }
        result.add(Integer.valueOf(found));
        result.add(quadsList);
        return result;
    }

    /**
     * Returns [pair count, bracketed labels of the paired cards], scanning from the top of the
     * rank row down, with "[]" as the list when no pair exists.
     */
    public static List findPairs(String[][] hand) throws JSONException {
        List result = new ArrayList();
        String pairs = "[";
        int pairCount = 0;
        int index = hand[0].length - 1;
        while (index > 0) {
            if (hand[0][index] == null || !hand[0][index].equals(hand[0][index - 1])) {
                index--;
            } else {
                pairCount++;
                pairs = pairs + "'" + hand[2][index] + "',";
                pairs = pairs + "'" + hand[2][index - 1] + "',";
                // A three of a kind counts as one pair: when the card two places below also
                // matches, one extra step skips it. Four equal ranks count as two pairs. Trace:
                // ranks 3,3,9,9 pair the 9s at index 3, step to index 1, then pair the 3s for a
                // count of 2.
                if (index - 2 >= 0 && hand[0][index].equals(hand[0][index - 2])) {
                    index--;
                }
                index--;
            }
        }
        result.add(Integer.valueOf(pairCount));
        if (pairs.length() > 1) {
            String pairList = pairs.substring(0, pairs.length() - 1) + "]";
            String[][] pairTable = TableUtils.parseSortedTable(pairList);
            // Running findFourOfAKind on the pair list finds four cards of one rank among the
            // pairs.
            List fourOfAKind = findFourOfAKind(pairTable);
            if (Integer.parseInt(fourOfAKind.get(0).toString()) != 0) {
                // cards of a four of a kind get the suits d, c, b, a in order
                String[][] quadsTable = TableUtils.parseSortedTable(fourOfAKind.get(1).toString());
                String[] suits = new String[4];
                suits[0] = "d";
                suits[1] = "c";
                suits[2] = "b";
                suits[3] = "a";
                String[] doubleSuits = new String[8];
                doubleSuits[0] = "d";
                doubleSuits[1] = "c";
                doubleSuits[2] = "b";
                doubleSuits[3] = "a";
                doubleSuits[4] = "d";
                doubleSuits[5] = "c";
                doubleSuits[6] = "b";
                doubleSuits[7] = "a";
                int i = 0;
                // Each pair card is matched by label against the quads list, and its position j
                // there picks the suit; the label is rebuilt as rank plus that suit. A quads list
                // that is neither 4 nor 8 long leaves labels unchanged.
                while (i < pairTable[0].length) {
                    int j = 0;
                    while (j < quadsTable[0].length) {
                        if (pairTable[2][i].equals(quadsTable[2][j])) {
                            if (quadsTable[0].length == 4) {
                                pairTable[1][i] = suits[j];
                                pairTable[2][i] = pairTable[0][i] + suits[j];
                            }
                            if (quadsTable[0].length == 8) {
                                pairTable[1][i] = doubleSuits[j];
                                pairTable[2][i] = pairTable[0][i] + doubleSuits[j];
                            }
                            break;
                        } else {
                            j++;
                        }
                    }
                    i++;
                }
                String relabeled = "[";
                for (i = 0; i < pairTable[0].length; i++) {
                    relabeled = relabeled + "'" + pairTable[2][i] + "',";
                }
                result.add(relabeled.substring(0, relabeled.length() - 1) + "]");
            } else {
                result.add(pairList);
            }
        } else {
            result.add("[]");
        }
        return result;
    }

    // Picks the cards that complete a full house: pairs (aces first), else two cards of a
    // remaining three of a kind, else the last two cards of a four of a kind.
    private static List resolveKicker(String[][] hand) throws JSONException {
        // fillFromTrips stays true only while no pair card has been selected, which lets the trips
        // fallback below run.
        boolean fillFromTrips = true;
        String fourOfAKind = findFourOfAKind(hand).get(1).toString();
        List result = new ArrayList();
        if (fourOfAKind.equals("[]")) {
            // The three rows are cloned so that the subtractions below work on copies rather than
            // on hand's rows.
            int[] dimensions = {hand.length, hand[0].length};
            String[][] handCopy = (String[][]) Array.newInstance(String.class, dimensions);
            handCopy[0] = hand[0].clone();
            handCopy[1] = hand[1].clone();
            handCopy[2] = hand[2].clone();
            List threeOfAKind = findThreeOfAKind(handCopy);
            String[][] trips = null;
            String[][] remaining;
            // Any three of a kind left is removed before pairs are collected, so its cards are not
            // taken as pairs; its table is kept as the fallback source.
            if (threeOfAKind != null) {
                trips = TableUtils.parseSortedTable(threeOfAKind.get(0).toString());
                remaining = TableUtils.subtractTable(trips, handCopy);
            } else {
                remaining = handCopy;
            }
            String pairCards = "[";
            // Every adjacent equal pair left is collected from the top down, two labels each,
            // without skipping.
            for (int index = remaining[0].length - 1; index > 0; index--) {
                if (remaining[0][index] != null && remaining[0][index].equals(remaining[0][index - 1])) {
                    pairCards = pairCards + "'" + remaining[2][index] + "',";
                    pairCards = pairCards + "'" + remaining[2][index - 1] + "',";
                }
            }
            String pairList;
            if (!pairCards.equals("[")) {
                pairList = pairCards.substring(0, pairCards.length() - 1) + "]";
            } else {
                pairList = pairCards + "]";
            }
            int count;
            String kicker;
            if (!pairList.equals("[")) {
                String[][] pairTable = TableUtils.parseSortedTable(pairList);
                fillFromTrips = true;
                count = 0;
                String selected = "[";
                // count counts selected cards, not pairs, so one pair gives 2. Ace pair cards are
                // taken alone when any exist, otherwise every pair card is taken.
                for (int i = 0; i < pairTable[0].length; i++) {
                    if (pairTable[0][i].equals("1")) {
                        selected = selected + "'" + pairTable[2][i] + "',";
                        count++;
                        fillFromTrips = false;
                    }
                }
                if (selected.equals("[")) {
                    for (int i = 0; i < pairTable[0].length; i++) {
                        count++;
                        selected = selected + "'" + pairTable[2][i] + "',";
                        fillFromTrips = false;
                    }
                }
                if (!selected.equals("[")) {
                    kicker = selected.substring(0, selected.length() - 1) + "]";
                } else {
                    kicker = selected + "]";
                }
                TableUtils.subtractTable(TableUtils.parseSortedTable(kicker), handCopy);
            } else {
                count = 0;
                kicker = "[";
            }
            // Trace with no pairs: kicker is "[]" from the empty selection, becomes "[]'x','y',"
            // after two trips labels and "[]'x','y']" once trimmed, and the replace below makes it
            // "['x','y']" with count 1.
            if (fillFromTrips && trips != null) {
                for (int i = 0; i < 2; i++) {
                    kicker = kicker + "'" + trips[2][i] + "',";
                    TableUtils.subtractTable(TableUtils.parseSortedTable("['" + trips[2][i] + "']"), handCopy);
                }
                count++;
                kicker = kicker.substring(0, kicker.length() - 1) + "]";
            }
            // Both branches record the same count; the only difference is that a leading "[]" left
            // by an empty selection is rewritten.
            if (kicker.startsWith("[]")) {
                kicker = kicker.replace("[]", "[");
                result.add(Integer.valueOf(count));
                result.add(kicker);
            } else {
                result.add(Integer.valueOf(count));
                result.add(kicker);
            }
        } else {
            // With a four of a kind, its last two cards serve as the pair, and count is 1.
            String[][] quadsTable = TableUtils.parseSortedTable(fourOfAKind);
            String kicker = "['" + quadsTable[2][quadsTable[0].length - 1] + "',";
            kicker += "'" + quadsTable[2][quadsTable[0].length - 2] + "']";
            TableUtils.subtractTable(TableUtils.parseSortedTable(kicker), hand);
            result.add(Integer.valueOf(1));
            result.add(kicker);
        }
        return result;
    }
}
