/*
 * Mutable holder for one player's profile and account data: ids, names, score, level, diamonds,
 * profile text, avatar and a seat index. Every member is a plain getter or setter with no checks.
 * Null strings and any int, including negatives or a seat index outside 0 to 3, are stored as
 * given.
 */
package in.dalvino.ssz.model;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * 玩家数据模型
 * 存储玩家的个人信息、积分、等级、钻石等数据
 */
public final class PlayerInfo {
    private String userId; // 用户ID
    private int score; // 游戏积分
    /**
     * Kept separate from nickName; the two are set independently.
     */
    private String name;
    private String nickName; // 昵称
    private String avatar; // 头像
    /**
     * Display actor for the avatar, separate from the avatar string; setting one never updates the
     * other.
     */
    private Image avatarImage;
    private int level;
    private int diamond;
    private String sex; // 性别
    private String area; // 地区
    private String mood; // 心情
    /**
     * Stored exactly as passed in; no hashing happens in this class.
     */
    private String password; // 密码
    /**
     * verified, locked and muted start false and rank starts 0; the other fields keep Java
     * defaults (null or 0) until a setter runs.
     */
    private boolean verified = false;
    private int rank = 0;
    private boolean locked = false;
    private boolean muted = false;
    /**
     * Not range-checked: setIndex accepts any int.
     */
    private int index; // 座位号 0-3

    /**
     * 获取心情
     *
     * @return 心情内容
     */
    public final String getMood() {
        return mood;
    }

    /**
     * 设置钻石数
     *
     * @param diamond 钻石数
     */
    public final void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    /**
     * 设置头像图片
     *
     * @param avatarImg 头像图片Actor
     */
    public final void setAvatarImage(Image avatarImg) {
        // Keeps the reference itself, so the caller's Image is the one later returned by
        // getAvatarImage.
        avatarImage = avatarImg;
    }

    /**
     * 设置心情
     *
     * @param mood 心情内容
     */
    public final void setMood(String mood) {
        this.mood = mood;
    }

    /**
     * 获取性别
     *
     * @return 性别
     */
    public final String getSex() {
        return sex;
    }

    /**
     * 设置等级
     *
     * @param level 玩家等级
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * 设置性别
     *
     * @param sex 性别字符串
     */
    public final void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * 获取地区
     *
     * @return 地区名称
     */
    public final String getArea() {
        return area;
    }

    /**
     * 设置排名
     *
     * @param rank 排名值
     */
    public final void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * 设置地区
     *
     * @param area 地区名称
     */
    public final void setArea(String area) {
        this.area = area;
    }

    /**
     * 获取钻石数
     *
     * @return 钻石数量
     */
    public final int getDiamond() {
        return diamond;
    }

    /**
     * 设置游戏积分
     *
     * @param score 新积分值
     */
    public final void setScore(int score) {
        // Overwrites the score outright; any gain or loss must be computed by the caller
        // beforehand.
        this.score = score;
    }

    /**
     * 设置昵称
     *
     * @param nickName 昵称
     */
    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     */
    public final String getNickName() {
        return nickName;
    }

    /**
     * 设置头像
     *
     * @param avatar 头像
     */
    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 获取等级
     *
     * @return 玩家等级
     */
    public final int getLevel() {
        return level;
    }

    /**
     * 设置密码
     *
     * @param password 密码
     */
    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获取头像图片
     *
     * @return 头像图片Actor
     */
    public final Image getAvatarImage() {
        // May be null if setAvatarImage was never called.
        return avatarImage;
    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取头像
     *
     * @return 头像
     */
    public final String getAvatar() {
        return avatar;
    }

    /**
     * 设置用户名
     *
     * @param name 用户名
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * 获取密码
     *
     * @return 密码
     */
    public final String getPassword() {
        // Returns whatever string setPassword last received.
        return password;
    }

    /**
     * 获取排名
     *
     * @return 排名值
     */
    public final int getRank() {
        return rank;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * 获取游戏积分
     *
     * @return 游戏积分
     */
    public final int getScore() {
        return score;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public final String getName() {
        return name;
    }

    /**
     * Seat number as last set; 0 until setIndex runs.
     */
    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
