/*
 * Passes 13 card names to CardComparer.compareHands as a JSON array and checks which arrangements
 * it accepts. A later lane's type must not drop below an earlier one's. Equal pairs are decided by
 * kickers, high-card lanes are compared card by card, and the run 1 to 5 ranks lowest among
 * straight flushes.
 */
package in.dalvino.ssz.g;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;

// Hands as PlayConfirmListener and SortSubmitTask pass them: head 3, middle 5, tail 5 card names.
public class CardComparerTest {

    private static boolean legal(String... cards) throws Exception {
        // compareHands takes the JSON text and returns true when the arrangement is allowed.
        return CardComparer.compareHands(new JSONArray(cards).toString());
    }

    @Test
    public void laneTypesMustNotDrop() throws Exception {
        // high card, pair, flush
        assertTrue(legal("2a", "4b", "6c", "9a", "9b", "3c", "7d", "11a", "2b", "6b", "8b", "10b", "12b"));
        // pair in the head over a high-card middle
        assertFalse(legal("9a", "9b", "3c", "2a", "4b", "6c", "8d", "11a", "2b", "6b", "8b", "10b", "12b"));
    }

    @Test
    public void equalPairsInHeadAndMiddleGoByKickers() throws Exception {
        // Head and middle both hold a pair of 5s, and the head's kicker of 9 is under the middle's
        // 13, so this passes; with kickers of 13 over 9 the second hand fails.
        assertTrue(legal("5a", "5b", "9c", "5c", "5d", "13a", "3b", "2c", "7a", "7b", "8c", "8d", "10a"));
        assertFalse(legal("5a", "5b", "13c", "5c", "5d", "9a", "3b", "2c", "7a", "7b", "8c", "8d", "10a"));
    }

    @Test
    public void highCardMiddleAndTailGoCardByCard() throws Exception {
        // The middle is topped by 11 and the tail by 13, so this passes; swapping the two lanes
        // puts 13 in the middle and fails.
        assertTrue(legal("2a", "3b", "5c", "4a", "6b", "8c", "9d", "11a", "7a", "10b", "12c", "13d", "2d"));
        assertFalse(legal("2a", "3b", "5c", "7a", "10b", "12c", "13d", "2d", "4a", "6b", "8c", "9d", "11a"));
    }

    @Test
    public void aceToFiveIsTheLowestStraightFlush() throws Exception {
        // Both lanes are straight flushes. The run 1 to 5 in the middle under 9 to 13 in the tail
        // passes, and the reverse fails, so 1 to 5 ranks below.
        assertTrue(legal("2c", "7d", "9c", "1a", "2a", "3a", "4a", "5a", "9b", "10b", "11b", "12b", "13b"));
        assertFalse(legal("2c", "7d", "9c", "9b", "10b", "11b", "12b", "13b", "1a", "2a", "3a", "4a", "5a"));
    }
}
