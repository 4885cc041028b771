/*
 * Ranks a hand by trying the CardPatterns finders in a fixed order and returning [category,
 * bracketed card labels] for the first match: straight flush 9, four of a kind 8, full house 7,
 * flush 6, straight 5, three of a kind 4, two pairs 3, one pair 2, high card 1. A copy of the hand
 * is taken before findFullHouse runs, and every check after it works on that copy. For high card,
 * the second element of highCardResult is passed through unchanged.
 */
package in.dalvino.ssz.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class HandClassifier {
    public static List classifyHand(String[][] hand, List highCardResult) throws JSONException {
        List straightFlushCards;
        List result = new ArrayList();
        List straightFlush = new ArrayList();
        List flush = CardPatterns.findFlush(hand);
        // A straight flush is a straight found within the five flush cards, so all five of them
        // must be consecutive ranks.
        if (flush == null || (straightFlushCards = CardPatterns.findStraight(TableUtils.parseSortedTable(flush.get(1).toString()))) == null) {
            straightFlush = null;
        } else {
            straightFlush.add(straightFlushCards.get(0).toString());
        }
        if (straightFlush != null) {
            result.add(Integer.valueOf(9));
            result.add(straightFlush.get(0));
        } else {
            List fourOfAKind = CardPatterns.findFourOfAKind(hand);
            // Exactly one four of a kind is required; a hand with two of them falls through to the
            // later checks.
            if (Integer.parseInt(fourOfAKind.get(0).toString()) == 1) {
                result.add(Integer.valueOf(8));
                result.add(fourOfAKind.get(1));
            } else {
                String[][] handCopy = TableUtils.copyTable(hand);
                List fullHouse = CardPatterns.findFullHouse(hand);
                if (fullHouse == null || Integer.parseInt(fullHouse.get(0).toString()) <= 0) {
                    List copyFlush = CardPatterns.findFlush(handCopy);
                    if (copyFlush == null || !Boolean.parseBoolean(copyFlush.get(0).toString())) {
                        List straight = CardPatterns.findStraight(handCopy);
                        if (straight != null) {
                            result.add(Integer.valueOf(5));
                            result.add(straight.get(0));
                        } else {
                            List threeOfAKind = CardPatterns.findThreeOfAKind(handCopy);
                            if (threeOfAKind != null) {
                                result.add(Integer.valueOf(4));
                                result.add(threeOfAKind.get(0));
                            } else {
                                List pairs = CardPatterns.findPairs(handCopy);
                                // Reached only when findThreeOfAKind found nothing, so no rank
                                // appears three times and every counted pair is a separate rank.
                                if (Integer.parseInt(pairs.get(0).toString()) >= 2) {
                                    result.add(Integer.valueOf(3));
                                    result.add(pairs.get(1));
                                } else {
                                    pairs = CardPatterns.findPairs(handCopy);
                                    if (Integer.parseInt(pairs.get(0).toString()) > 0) {
                                        result.add(Integer.valueOf(2));
                                        result.add(pairs.get(1));
                                    } else {
                                        result.add(Integer.valueOf(1));
                                        result.add(highCardResult.get(1));
                                    }
                                }
                            }
                        }
                    } else {
                        result.add(Integer.valueOf(6));
                        result.add(copyFlush.get(1));
                    }
                } else {
                    result.add(Integer.valueOf(7));
                    result.add(fullHouse.get(1));
                }
            }
        }
        return result;
    }
}
