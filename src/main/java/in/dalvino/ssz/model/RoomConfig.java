/*
 * Builds a room's settings from its numeric id in the constructor: display name, entry threshold,
 * base bet and the bet choices offered. Only ids 1301, 1302, 3, 4 and 5 are recognised. Any other
 * id keeps roomId but leaves betOptions and roomName null and every other int 0.
 */
package in.dalvino.ssz.model;

/**
 * 房间配置模型，包含各游戏类型的房间参数。
 * 根据roomId初始化对应的底注选项、准入限制等配置。
 */
public final class RoomConfig {
    public int bonusPool;
    public String roomName; // 房间名称
    public int entryLimit; // 入场门槛
    public int maxBet;
    public int roomId; // 房间ID
    /**
     * Bet amounts are strings, so callers must parse them before comparing with the int fields.
     */
    public String[] betOptions; // 底注选项数组
    public int stakeLimit;
    public int baseBet; // 基础底注
    public int prizePool;

    public RoomConfig(int roomId) {
        this.roomId = roomId;
        // maxBet is only set for 1301 and 1302, and stakeLimit, prizePool and bonusPool only for 4
        // and 5, so they stay 0 for the other ids.
        if (roomId == 1301) {
            betOptions = new String[]{"100", "200", "300", "500", "1000"};
            entryLimit = 50000;
            roomName = "普通场";
            baseBet = 1000;
            maxBet = 1000;
        } else if (roomId == 1302) {
            betOptions = new String[]{"10000", "50000", "100000", "200000"};
            entryLimit = 1000000000;
            roomName = "高级场";
            baseBet = 10000;
            maxBet = 50000;
        } else if (roomId == 3) {
            betOptions = new String[]{"2000", "5000", "10000", "20000", "50000"};
            entryLimit = 50000;
            roomName = "富豪场";
            baseBet = 1000;
        } else if (roomId == 4) {
            betOptions = new String[]{"50", "200", "500", "1000", "2000"};
            entryLimit = 2000;
            stakeLimit = 50000;
            prizePool = 250000;
            bonusPool = 50000;
            roomName = "挑战赛";
            baseBet = 50;
        } else if (roomId == 5) {
            betOptions = new String[]{"500", "1000", "2000", "5000"};
            entryLimit = 5000;
            stakeLimit = 20000;
            prizePool = 100000;
            bonusPool = 100000;
            roomName = "速战赛";
            baseBet = 100;
        }
    }
}
