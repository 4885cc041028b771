/*
 * Checks whether a hand split into a three-card head, a five-card middle and a tail holding the
 * remaining cards is ordered so that each lane is no stronger than the next. compareHands cuts row
 * 2 of the parsed table into three bracketed lane strings. It ranks the head itself as type 4, 2
 * or 1 and ranks the middle and tail through HandClassifier, then compares the numeric type codes.
 * Where neighbouring lanes share a type, compareSameType sends them to a per-type rule that
 * returns true only when the second lane is strictly bigger. Those rules read ranks from row 0,
 * where a 1 at index 0 marks an ace, and some of them also read the lane texts kept in the shared
 * list.
 */
package in.dalvino.ssz.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 牌比较器
 * - 比较两手牌的大小
 * - 支持头墩、中墩、尾墩的比较
 */
public final class CardComparer {

    /**
     * 比较牌型相同的两墩牌的大小
     * @param position 比较头墩与中墩时为1，比较中墩与尾墩时为0（对子比较据此取墩）
     * @param compareType 牌型类型
     * @param cardArrays1 第一墩的牌数组
     * @param cardArrays2 第二墩的牌数组
     * @return true表示第二墩比第一墩大
     */
    private static boolean compareSameType(int position, int compareType,
                                           String[][] cardArrays1, String[][] cardArrays2,
                                           List cardsList) throws JSONException {
        // Row 0 of each table is read as ranks whose lowest value sits at index 0 and highest at
        // the last index. The walks below treat the last index as the top card.
        int firstValue1 = Integer.parseInt(cardArrays1[0][0]);
        int firstValue2 = Integer.parseInt(cardArrays2[0][0]);
        int lastValue1 = Integer.parseInt(cardArrays1[0][cardArrays1[0].length - 1]);
        int lastValue2 = Integer.parseInt(cardArrays2[0][cardArrays2[0].length - 1]);

        // Codes run from 1 (high card) to 9 (straight flush), and any other code falls through to
        // false. compareHands gives the head only types 1, 2 or 4, so calls with position 1 reach
        // only those three cases.
        switch (compareType) {
            case 1:
                return compareHighCard(cardArrays1, cardArrays2, firstValue1, firstValue2);
            case 2:
                return comparePair(position, cardArrays1, cardArrays2, firstValue1, firstValue2, cardsList);
            case 3:
                return compareTwoPair(cardArrays1, cardArrays2, firstValue1, firstValue2, lastValue1, lastValue2, cardsList);
            case 4:
                return compareThreeOfKind(cardArrays1, cardArrays2, firstValue1, firstValue2);
            case 5:
                return compareStraight(cardArrays1, cardArrays2, firstValue1, firstValue2, lastValue1, lastValue2);
            case 6:
                return compareFlush(cardArrays1, cardArrays2, firstValue1, firstValue2);
            case 7:
                return compareFullHouse(firstValue1, firstValue2);
            case 8:
                return compareFourOfKind(firstValue1, firstValue2);
            case 9:
                return compareStraightFlush(cardArrays1, cardArrays2, firstValue1, firstValue2, lastValue1, lastValue2);
        }
        return false;
    }

    /**
     * 比较乌龙
     */
    private static boolean compareHighCard(String[][] cardArrays1, String[][] cardArrays2,
                                           int firstValue1, int firstValue2) {
        System.out.println("wl+++++++++++++++++++++++++++++++++");
        // An ace appears as 1 at the lowest index, so a lane holding one when the other does not
        // wins outright: an ace only in the first lane gives false, an ace only in the second
        // gives true.
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        String[] array1 = cardArrays1[0];
        String[] array2 = cardArrays2[0];
        int index2 = array2.length - 1;
        int index1 = array1.length - 1;
        boolean isEqual = false;
        
        // index2 stays on the top card until the first tie, then moves down with index1 on every
        // later pass. Example: [2,5,9] against [3,4,6,8,9] ties 9 with 9, then compares 5 with 8
        // and returns true. If every compared pair ties, or index2 runs out, the loop ends with
        // false, so a tie never counts as bigger.
        while (index1 >= 0) {
            if (isEqual) index2--;
            if (index2 >= 0) {
                if (Integer.parseInt(array1[index1]) > Integer.parseInt(array2[index2])) {
                    return false;
                } else if (Integer.parseInt(array1[index1]) < Integer.parseInt(array2[index2])) {
                    return true;
                } else {
                    isEqual = true;
                }
            }
            index1--;
        }
        return false;
    }

    /**
     * 比较对子
     */
    private static boolean comparePair(int position, String[][] cardArrays1, String[][] cardArrays2,
                                       int firstValue1, int firstValue2, List cardsList) throws JSONException {
        System.out.println("dz。。。。。。。。");
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        // For a head, the pair text is the second element of the findPairs result, so firstValue
        // is that pair's lowest rank. A higher first value in the first lane skips the kicker
        // block and ends in false.
        if (firstValue2 > firstValue1) {
            return true;
        }
        // This is reached only with equal first entries, because a higher one already returned.
        // Each pair is removed from its own row text (head and middle at position 1, middle and
        // tail at position 0). The kickers left are then walked top down in lockstep.
        if (firstValue2 >= firstValue1) {
            System.out.println("showCards.getShowCard().get(1).toString()" + cardsList.get(1).toString());
            System.out.println("dz.....  px1DzCopyArray" + cardArrays1 + "   showCards.getShowCard().get(1).toString()" + cardsList.get(1).toString());
            
            // 各墩减去对子后逐张比较
            String[] rest1 = TableUtils.subtractTable(cardArrays1, TableUtils.parseSortedTable(cardsList.get(1 - position).toString()))[0];
            System.out.println("showCards.getShowCard().get(2).toString()" + cardsList.get(2).toString());
            String[] rest2 = TableUtils.subtractTable(cardArrays2, TableUtils.parseSortedTable(cardsList.get(2 - position).toString()))[0];
            
            // Example kicker walk: [4,7,12] against [3,9,12] ties on 12, then 7 against 9 returns
            // true. Kickers that all match give false.
            int index2 = rest2.length - 1;
            int index1 = rest1.length - 1;
            boolean isEqual = false;
            
            while (index1 >= 0) {
                if (isEqual) index2--;
                if (index2 >= 0) {
                    if (Integer.parseInt(rest1[index1]) > Integer.parseInt(rest2[index2])) {
                        return false;
                    } else if (Integer.parseInt(rest1[index1]) < Integer.parseInt(rest2[index2])) {
                        return true;
                    } else {
                        isEqual = true;
                    }
                }
                index1--;
            }
        }
        return false;
    }

    /**
     * 比较两对
     */
    private static boolean compareTwoPair(String[][] cardArrays1, String[][] cardArrays2,
                                          int firstValue1, int firstValue2, int lastValue1, int lastValue2, List cardsList) throws JSONException {
        System.out.println("px1Int   " + firstValue1 + "px1Int1" + lastValue1 + "   px2Int" + firstValue2 + "   px2Int1" + lastValue2);
        System.out.println("ld。。。。。。。");
        
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        // The top rank of each two-pair set decides first, then the lowest. Example: [3,3,9,9]
        // against [5,5,9,9] ties on 9 and returns true because 5 beats 3.
        if (lastValue2 > lastValue1) {
            return true;
        } else if (lastValue2 < lastValue1) {
            return false;
        }
        
        if (firstValue2 > firstValue1) {
            return true;
        } else if (firstValue2 < firstValue1) {
            return false;
        }
        
        // 分别减去中墩、尾墩的牌后比较剩余的牌
        String[][] rest1 = TableUtils.subtractTable(cardArrays1, TableUtils.parseSortedTable(cardsList.get(1).toString()));
        String[][] rest2 = TableUtils.subtractTable(cardArrays2, TableUtils.parseSortedTable(cardsList.get(2).toString()));
        
        // Two pair can come only from the middle or the tail, since the head is given types 1, 2
        // or 4, so the row texts used here are fixed at list entries 1 and 2. Only a strictly
        // higher index-0 value on the second side returns true.
        if (Integer.parseInt(rest1[0][0]) < Integer.parseInt(rest2[0][0])) {
            return true;
        }
        return false;
    }

    /**
     * 比较三条
     */
    private static boolean compareThreeOfKind(String[][] cardArrays1, String[][] cardArrays2,
                                              int firstValue1, int firstValue2) {
        System.out.println("st。。。。。。。");
        
        System.out.println("PX1");
        // These loops read row 2 up to the length of row 0, so every table passed here needs a row
        // 2 at least that long, or indexing throws.
        for (int i = 0; i < cardArrays1[0].length; i++) {
            System.out.println(cardArrays1[2][i] + "  ");
        }
        System.out.println("PX2");
        for (int i = 0; i < cardArrays2[0].length; i++) {
            System.out.println(cardArrays2[2][i] + "  ");
        }
        
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        // Equal first ranks give false with no further card checked.
        if (firstValue2 > firstValue1) {
            return true;
        }
        return false;
    }

    /**
     * 比较顺子
     */
    private static boolean compareStraight(String[][] cardArrays1, String[][] cardArrays2,
                                           int firstValue1, int firstValue2, int lastValue1, int lastValue2) {
        // A run from 1 to 5 is the ace-low straight, and it gives true when only the first lane
        // holds it. The next tests give false when only the second lane runs 1 to 5, or when only
        // the first runs 1 to 13 (the ace-high run). They give true when only the second runs 1 to
        // 13. Example: [1,2,3,4,5] against [4,5,6,7,8] returns true at the first test.
        if (firstValue1 == 1 && lastValue1 == 5 && firstValue2 != 1 && lastValue2 != 5) {
            return true;
        }
        if (firstValue1 != 1 && lastValue1 != 5 && firstValue2 == 1 && lastValue2 == 5
                || firstValue1 == 1 && lastValue1 == 13 && firstValue2 != 1 && lastValue2 != 13) {
            return false;
        }
        if (firstValue1 != 1 && lastValue1 != 13 && firstValue2 == 1 && lastValue2 == 13) {
            return true;
        }
        
        // Equal first ranks fall back to the second card. A larger first rank on the second side
        // is passed to compareThreeOfKind, whose ace and first-card tests decide the result and
        // whose debug loops need row 2. Example: [6..10] against [7..11] returns true there.
        if (firstValue2 >= firstValue1) {
            if (firstValue2 == firstValue1) {
                return Integer.parseInt(cardArrays1[0][1]) < Integer.parseInt(cardArrays2[0][1]);
            }
            // 首张较大时按三条的规则比较
            return compareThreeOfKind(cardArrays1, cardArrays2, firstValue1, firstValue2);
        }
        return false;
    }

    /**
     * 比较同花
     */
    private static boolean compareFlush(String[][] cardArrays1, String[][] cardArrays2,
                                        int firstValue1, int firstValue2) {
        System.out.println("th....");
        
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        // This is the same lockstep walk as the high-card rule.
        String[] array1 = cardArrays1[0];
        String[] array2 = cardArrays2[0];
        int index2 = array2.length - 1;
        int index1 = array1.length - 1;
        boolean isEqual = false;
        
        // Example: [2,6,8,10,13] against [3,5,9,10,13] ties on 13 and on 10, then 8 against 9
        // returns true.
        while (index1 >= 0) {
            if (isEqual) index2--;
            if (index2 >= 0) {
                if (Integer.parseInt(array1[index1]) > Integer.parseInt(array2[index2])) {
                    return false;
                } else if (Integer.parseInt(array1[index1]) < Integer.parseInt(array2[index2])) {
                    return true;
                } else {
                    isEqual = true;
                }
            }
            index1--;
        }
        return false;
    }

    /**
     * 比较葫芦
     */
    private static boolean compareFullHouse(int firstValue1, int firstValue2) {
        // compareHands cuts each full-house lane to its last bracketed group before this call, so
        // firstValue is the lowest rank of that group. Equal values give false.
        System.out.println("hl....");
        
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        if (firstValue2 > firstValue1) {
            return true;
        }
        return false;
    }

    /**
     * 比较铁支
     */
    private static boolean compareFourOfKind(int firstValue1, int firstValue2) {
        // Only the first rank counts: the second lane wins with a lone ace or a higher value, and
        // equal values give false.
        System.out.println("tz.....");
        
        if (firstValue1 == 1 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1) {
            return true;
        }
        
        if (firstValue2 > firstValue1) {
            return true;
        }
        return false;
    }

    /**
     * 比较同花顺
     */
    private static boolean compareStraightFlush(String[][] cardArrays1, String[][] cardArrays2,
                                                int firstValue1, int firstValue2, int lastValue1, int lastValue2) {
        System.out.println("ths .....");
        
        // A-2-3-4-5 (first 1, last 5) is the lowest straight flush, so only an ace that ends
        // 10..13 wins outright.
        if (firstValue1 == 1 && lastValue1 != 5 && firstValue2 != 1) {
            return false;
        } else if (firstValue1 != 1 && firstValue2 == 1 && lastValue2 != 5) {
            return true;
        }
        
        // Example: ace-low [1,2,3,4,5] against [2,3,4,5,6] passes both ace tests, because the
        // first lane ends at 5. It then returns true here, since 2 is above 1.
        if (firstValue2 >= firstValue1) {
            if (firstValue2 == firstValue1) {
                return Integer.parseInt(cardArrays1[0][1]) < Integer.parseInt(cardArrays2[0][1]);
            }
            return true;
        }
        return false;
    }

    /**
     * 检测一手牌的三墩摆法是否合法（头墩 ≤ 中墩 ≤ 尾墩，无相公）
     * @param showCardStr 牌数据字符串
     * @return boolean true表示摆法合法，false表示存在相公
     * @throws JSONException 解析牌数据失败时抛出
     */
    public static boolean compareHands(String showCardStr) throws JSONException {
        // result starts false, so any arrangement that neither ordering test accepts stays
        // invalid.
        boolean result = false;
        List compareList = new ArrayList();
        
        // 解析输入的牌数据
        String[][] tableValue = TableUtils.parseTable(showCardStr);
        
        // 提取头墩（前3张牌）
        String headCards = "[";
        // Row 2 holds the card text: entries 0 to 2 form the head, 3 to 7 the middle, and 8 up to
        // the length of row 0 the tail. Row 2 therefore needs at least as many entries as row 0,
        // and at least eight.
        for (int i = 0; i < 3; i++) {
            headCards += "'" + tableValue[2][i] + "',";
        }
        // Each card is wrapped in single quotes and followed by a comma, and the last comma is
        // replaced by the closing bracket, giving text such as ['a','b','c'].
        headCards = headCards.substring(0, headCards.length() - 1) + "]";
        
        // 提取中墩（第4-8张牌）
        String middleCards = "[";
        for (int i = 3; i < 8; i++) {
            middleCards += "'" + tableValue[2][i] + "',";
        }
        middleCards = middleCards.substring(0, middleCards.length() - 1) + "]";
        
        // 提取尾墩（第9张起的牌）
        String tailCards = "[";
        for (int i = 8; i < tableValue[0].length; i++) {
            tailCards += "'" + tableValue[2][i] + "',";
        }
        tailCards = tailCards.substring(0, tailCards.length() - 1) + "]";
        
        // 将三墩牌添加到列表中
        compareList.add(headCards);
        compareList.add(middleCards);
        compareList.add(tailCards);
        
        // 提取各墩的牌数据
        List lanes = new ArrayList();
        String[][] headTable = TableUtils.parseSortedTable(compareList.get(0).toString());
        String[][] middleTable = TableUtils.parseSortedTable(compareList.get(1).toString());
        String[][] tailTable = TableUtils.parseSortedTable(compareList.get(2).toString());
        
        // 确定头墩的牌型：三条、对子或乌龙
        List headLane = new ArrayList();
        // Each lane becomes a two-element list holding the type code and the lane text. For a head
        // pair, the stored text is the second element of the findPairs result, and comparePair
        // later reads it as its row 0.
        if (CardPatterns.findThreeOfAKind(headTable) != null) {
            headLane.add(4);
            headLane.add(compareList.get(0));
        } else if (Integer.parseInt(CardPatterns.findPairs(headTable).get(0).toString()) == 1) {
            headLane.add(2);
            headLane.add(CardPatterns.findPairs(headTable).get(1).toString());
        } else {
            headLane.add(1);
            headLane.add(compareList.get(0));
        }
        
        lanes.add(headLane);
        lanes.add(HandClassifier.classifyHand(middleTable, compareList));
        // A high-card lane keeps index 1 of the list it is given: the middle, then the tail.
        lanes.add(HandClassifier.classifyHand(tailTable, compareList.subList(1, 3)));
        
        // 获取各墩的牌型等级
        int headType = Integer.parseInt(((List) lanes.get(0)).get(0).toString());
        int middleType = Integer.parseInt(((List) lanes.get(1)).get(0).toString());
        int tailType = Integer.parseInt(((List) lanes.get(2)).get(0).toString());
        
        System.out.println("头墩      " + headType + "中墩       " + middleType + "底墩          " + tailType);
        
        // 检测是否存在相公
        if (middleType > headType && tailType > middleType) {
            System.out.println("牌型检测这里没有相公");
            result = true;
        } else if (headType <= middleType && middleType <= tailType && headType <= tailType) {
            // 相邻墩牌型相同时需比较大小
            if (headType == middleType || middleType == tailType) {
                // compareSameType returns true only when the later lane is strictly bigger, so two
                // equal lanes make the hand invalid. After a head-over-middle win, result is true
                // only if the tail's type is higher. When the tail's type equals the middle's, the
                // next block sets result again.
                if (headType == middleType) {
                    String[][] headLaneTable = TableUtils.parseSortedTable(((List) lanes.get(0)).get(1).toString());
                    String[][] middleLaneTable = TableUtils.parseSortedTable(((List) lanes.get(1)).get(1).toString());
                    result = compareSameType(1, headType, TableUtils.copyTable(headLaneTable), TableUtils.copyTable(middleLaneTable), compareList);
                    if (!result) {
                        return result;
                    } else {
                        result = middleType != tailType && tailType > middleType;
                    }
                }
                
                // 中墩与尾墩牌型相同时比较大小
                if (middleType == tailType) {
                    String[][] middleLaneTable = TableUtils.parseSortedTable(((List) lanes.get(1)).get(1).toString());
                    String[][] tailLaneTable = TableUtils.parseSortedTable(((List) lanes.get(2)).get(1).toString());
                    
                    // Only the text from the last '[' up to the last ']' is kept, and a closing
                    // bracket is re-added, so compareFullHouse compares the last bracketed group
                    // of each lane.
                    if (middleType == 7) {
                        // 葫芦牌型特殊处理，取最后一组牌进行比较
                        String middleLaneCards = ((List) lanes.get(1)).get(1).toString();
                        String tailLaneCards = ((List) lanes.get(2)).get(1).toString();
                        middleLaneCards = middleLaneCards.substring(middleLaneCards.lastIndexOf("["), middleLaneCards.lastIndexOf("]")) + "]";
                        tailLaneCards = tailLaneCards.substring(tailLaneCards.lastIndexOf("["), tailLaneCards.lastIndexOf("]")) + "]";
                        middleLaneTable = TableUtils.parseSortedTable(middleLaneCards);
                        tailLaneTable = TableUtils.parseSortedTable(tailLaneCards);
                    }
                    // Position 0 makes comparePair read its row texts from list entries 1 and 2,
                    // which hold the middle and the tail.
                    result = compareSameType(0, middleType, middleLaneTable, tailLaneTable, compareList);
                    if (!result) {
                        return result;
                    }
                }
            }
        } else {
            // Reached when a later lane has a lower type than an earlier one, so result stays
            // false.
            System.out.println("onePxCount" + headType + "twoPxCount" + middleType);
            System.out.println("牌型检测这里存在相公");
        }
        return result;
    }

   
}
