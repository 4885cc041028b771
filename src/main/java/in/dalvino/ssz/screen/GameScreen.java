/*
 * Runs the in-room table screen. The constructor lays out fixed widgets on an 800 by 480 stage,
 * show() creates the GameTable that holds the round logic, and render() drives it every frame.
 * Each frame advances GameTable's shared actionQueue, updates and draws the stage, then walks the
 * app's receivedData list. Each server message there is dispatched by its code at index 0 to
 * GameTable or to a panel. A message is removed once handled; messages that arrive while the table
 * state blocks them stay queued and are tried again next frame.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.ui.CompetitorRankPanel;
import in.dalvino.ssz.ui.ExitRoomPanel;
import in.dalvino.ssz.ui.FlippedTileGroup;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.SettingsPanel;
import in.dalvino.ssz.ui.StatusBar;
import in.dalvino.ssz.ui.ToolBarRight;
import in.dalvino.ssz.logic.GameTable;
import in.dalvino.ssz.model.RoomConfig;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏主画面类。
 * 创建游戏舞台，包含游戏主循环逻辑（渲染 + 消息处理）。
 */
public final class GameScreen extends BaseScreen<GameApp> {
    CompetitorRankPanel rankBoard; // 竞争排行榜
    private Stage stage; // 主舞台
    private StatusBar statusBar; // 状态工具栏
    private SettingsPanel settingsPanel; // 设置面板
    private ImageButton shopButton; // 商店按钮
    private ImageButton backButton; // 返回按钮
    public ExitRoomPanel exitPanel; // 退出房间面板
    ToolBarRight bottomBar; // 底部工具栏
    /**
     * Assigned only in show(); render() and dispose() use it without a null check, so show() must
     * run before either.
     */
    private GameTable gameLogic; // 游戏核心逻辑类
    private boolean loaded = false;
    boolean exitPanelShown = false;
    /**
     * Same app object passed to the base class, kept here for receivedData and roomId.
     */
    GameApp game;

    public GameScreen(GameApp gameApp) {
        super(gameApp);
        game = gameApp;
        // 创建主舞台，尺寸800x480（横屏）
        stage = new Stage(800.0f, 480.0f, false);
        // 游戏桌面背景
        FlippedTileGroup gameBg = new FlippedTileGroup(
                Assets.gameAtlas.findRegion("table"), 2);
        // Added first, so scene2d draws it beneath every actor added afterwards.
        stage.addActor(gameBg);
        // The same region serves as both the up and the down image, so a press shows no visual
        // change.
        shopButton = new ImageButton(
                new TextureRegionDrawable(
                        Assets.gameAtlas.findRegion("shop")),
                new TextureRegionDrawable(
                        Assets.gameAtlas.findRegion("shop")));
        shopButton.setPosition(50.0f, 425.0f);
        stage.addActor(shopButton);
        statusBar = new StatusBar();
        statusBar.setPosition(118.0f, 425.0f);
        stage.addActor(statusBar);
        settingsPanel = new SettingsPanel(stage);
        settingsPanel.setPosition(600.0f, 425.0f);
        stage.addActor(settingsPanel);
        backButton = new ImageButton(
                new TextureRegionDrawable(Assets.gameAtlas.findRegion("back")),
                new TextureRegionDrawable(Assets.gameAtlas.findRegion("back")));
        backButton.setPosition(680.0f, 430.0f);
        stage.addActor(backButton);
        // 退出面板初始放在屏幕外
        exitPanel = new ExitRoomPanel(gameApp);
        // y 500 lies above the 480-high stage; the back key slides the panel to y 210.
        exitPanel.setPosition(425.0f, 500.0f);
        stage.addActor(exitPanel);
        bottomBar = new ToolBarRight(gameApp);
        bottomBar.setPosition(10.0f, 5.0f);
        stage.addActor(bottomBar);
        // 注册商店按钮监听
        shopButton.addListener(new ShopClickListener(this));
        // 注册舞台监听
        stage.addListener(new PanelHideListener(this));
        // 注册返回按钮监听
        backButton.addListener(new PanelToggleListener(this));
    }

    /**
     * 释放界面
     */
    @Override
    public final void dispose() {
        if (statusBar != null) {
            statusBar.dispose();
        }
        if (settingsPanel != null) {
            settingsPanel.dispose();
        }
        if (exitPanel != null) {
            exitPanel.dispose();
        }

        if (bottomBar != null) {
            bottomBar.dispose();
        }
        CardNames.stopSound(Assets.fpSound);
        gameLogic.baseLabel.dispose();
        gameLogic.levelIndicator.dispose();
        if (gameLogic.actionBar != null) {
            gameLogic.actionBar.dispose();
        }
        // Each seat is disposed in its own try, so a failure on one still lets the rest be
        // released.
        for (int i = 0; i < gameLogic.players.size(); i++) {
            PlayerSeat player = gameLogic.players.get(i);
            try {
                player.dispose();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 隐藏时释放退出面板
     */
    @Override
    public final void hide() {
        // Only the exit panel is released on hide; the other widgets wait for dispose().
        exitPanel.dispose();
    }

    /**
     * 暂停
     */
    @Override
    public final void pause() {
        // 暂停后关闭音效
        CardNames.stopSound(Assets.fpSound);
    }

    /**
     * 渲染
     */
    @Override
    public final void render(float delta) {
        // Timed effects in actionQueue run before stage.act, so actors they add in this frame are
        // acted on and drawn in the same frame.
        super.render(delta);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GameTable.actionQueue.update(delta);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // 按返回键打开退出面板
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
            Log.e("gamescreenback", "click");
            exitPanel.addAction(Actions.moveTo(425.0f, 210.0f, 0.2f));
        }
        // The global autoReady setting is copied into the table's panel every frame, so a change
        // made in the settings panel shows up on the next render.
        if (Settings.autoReady) {
            gameLogic.autoReadyPanel.setAutoReady(true);
        } else {
            gameLogic.autoReadyPanel.setAutoReady(false);
        }

        if (settingsPanel != null) {
            // Brought to the front every frame so it stays above actors added later, such as
            // result popups or the rank board.
            settingsPanel.toFront();
            settingsPanel.refreshAutoReadyToggle();
        }
        // After each removal idx is stepped back, so the element that shifted into this slot is
        // not skipped; for example, removing index 2 of five moves the old index 3 into slot 2,
        // which the next pass reads.
        for (int idx = 0; idx < game.receivedData.size(); idx++) {
            try {
                JSONArray msg = game.receivedData.get(idx);
                if (msg == null) {
                    game.receivedData.remove(idx);
                    idx--;
                    continue;
                }
                // The code at index 0 selects the handler; most table messages are skipped without
                // removal while state is 2 or 8.
                switch (msg.getInt(0)) {
                    // 系统广播
                    case 5:
                        Log.e("收到系统广播", msg.toString());
                        game.receivedData.remove(idx);
                        idx--;
                        gameLogic.speakerTicker.addLabelFromJson(msg);
                        break;
                    // 玩家逃跑
                    case 45:
                        // Kept queued while state is 8; otherwise the change-table button is made
                        // visible and clickable again before the result is shown.
                        if (gameLogic.state != 8) {
                            exitPanel.changeTableButton
                                    .addAction(Actions.alpha(1.0f));
                            exitPanel.changeTableButton
                                    .setTouchable(Touchable.enabled);
                            game.receivedData.remove(idx);
                            idx--;
                            Log.e("------------------->", "收到逃跑45");
                            gameLogic.showResult(msg.getInt(1));
                        }
                        break;
                    // Code 30 leaves the table in any state but 8; in state 8 it waits in the
                    // list.
                    case 30:
                        if (gameLogic.state == 8) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            gameLogic.leaveTable();
                        }
                        break;
                    // 准备消息
                    case 2:
                        if (gameLogic.state == 2
                                || gameLogic.state == 8) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            try {
                                // For the local user the ready button is disabled once the ready
                                // message arrives.
                                if (msg.getString(1).equals(Assets.session.getUserId())) {
                                    gameLogic.buttonPanel.setReadyEnabled(false);
                                }
                                CardNames.playSound(Assets.readySound);
                                // An unknown id yields null here; the resulting exception reaches
                                // the outer catch after the message was already removed, so the
                                // message is dropped.
                                PlayerSeat player = gameLogic.playersById.get(msg.getString(1));
                                // Raises the seat above neighbouring actors before marking it
                                // ready.
                                player.setZIndex(60);
                                player.setReady(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // 用户进入座位
                    case 15:
                        if (gameLogic.state == 2
                                || gameLogic.state == 8) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            gameLogic.addPlayer(msg);
                        }
                        break;
                    // 发牌事件
                    case 11:
                        // Deal messages are handled in every state.
                        game.receivedData.remove(idx);
                        idx--;
                        gameLogic.dealCards(msg);
                        break;
                    // 开始新一局消息
                    case 12:
                        if (gameLogic.state == 2
                                || gameLogic.state == 8) {
                        } else {
                            // startRound runs before the removal, so if it throws, the message
                            // stays and is retried next frame. The change-table button is then
                            // dimmed to half alpha and disabled until code 45 or 14 restores it.
                            gameLogic.startRound(msg);
                            game.receivedData.remove(idx);
                            idx--;
                            exitPanel.changeTableButton
                                    .addAction(Actions.alpha(0.5f));
                            exitPanel.changeTableButton
                                    .setTouchable(Touchable.disabled);
                        }
                        break;
                    // 显示手牌
                    case 3:
                        Log.e("------>", "showcard");
                        if (gameLogic.state == 2
                                || gameLogic.state == 8) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            try {
                                PlayerSeat player = gameLogic.playersById.get(msg.getString(1));
                                // 自己亮牌时移除自己的手牌组
                                if (Assets.session.getUserId().equals(player.getUserId())
                                        && gameLogic.handPanel != null) {
                                    Log.e("<---showCard--->", "not null; remove");
                                    gameLogic.handPanel.remove();
                                    gameLogic.handPanel.dispose();
                                    gameLogic.handPanel = null;
                                }
                                player.setCardsVisible(true, msg.optInt(2));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case 14:
                        // Unlike the other table messages, code 14 is blocked only in state 2, not
                        // in state 8.
                        if (gameLogic.state == 2) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            gameLogic.playAnimations(msg);
                            exitPanel.changeTableButton
                                    .addAction(Actions.alpha(1.0f));
                            exitPanel.changeTableButton
                                    .setTouchable(Touchable.enabled);
                        }
                        break;
                    case 13:
                        game.receivedData.remove(idx);
                        idx--;
                        // Code 13 is acted on in every state.
                        gameLogic.sendSkip();
                        break;
                    // 用户离开桌子
                    case 17:
                        if (gameLogic.state == 2
                                || gameLogic.state == 8) {
                        } else {
                            game.receivedData.remove(idx);
                            idx--;
                            gameLogic.removePlayer(msg);
                        }
                        break;
                    // 版本号
                    case 27:
                        game.receivedData.remove(idx);
                        idx--;
                        // Stores the server's version string globally.
                        Assets.version = msg.getString(1);
                        break;
                    // Code 33 is dropped without any action.
                    case 33:
                        game.receivedData.remove(idx);
                        idx--;
                        break;
                    // Code 18 is neither handled nor removed, so it stays in the list and is
                    // passed over again every frame.
                    case 18:
                        break;
                    // 排行榜
                    case 504:
                        game.receivedData.remove(idx);
                        idx--;
                        try {
                            // Builds one username and score object per seated player, in seat-list
                            // order, for the rank panel.
                            JSONArray ranking = new JSONArray();
                            for (int i = 0; i < gameLogic.players.size(); i++) {
                                PlayerSeat player = gameLogic.players.get(i);
                                JSONObject entry = new JSONObject();
                                entry.put("username", String.valueOf(player.getFullName()));
                                entry.put("score", player.getScore());
                                ranking.put(entry);
                            }
                            System.out.println(ranking.toString());
                            // Any earlier board is taken off the stage and disposed first, so this
                            // path never leaves two boards shown.
                            if (rankBoard != null) {
                                rankBoard.remove();
                                rankBoard.dispose();
                            }
                            rankBoard = new CompetitorRankPanel(ranking);
                            rankBoard.setPosition(0.0f, 0.0f);
                            stage.addActor(rankBoard);
                            // Index 2 of the message is passed to showUsers as a string.
                            rankBoard.showUsers(msg.getString(2));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 64:
                        game.receivedData.remove(idx);
                        idx--;
                        // Code 64 passes its score array at index 1 to the table.
                        gameLogic.updateScores(msg.getJSONArray(1));
                        break;
                    default:
                        // Unrecognised codes are discarded so they cannot pile up in the list.
                        game.receivedData.remove(idx);
                        idx--;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

    /**
     * 显示窗口
     */
    @Override
    public final void show() {
        // The stage becomes the input target and the menu music stops. A fresh GameTable is then
        // built for the room id held by the app, and the banner is shown before the local player
        // is seated.
        Gdx.input.setInputProcessor(stage);
        Log.e("CGameScreen", "show");
        Assets.bgMusic.stop();
        RoomConfig roomConfig = new RoomConfig(game.roomId);
        gameLogic = new GameTable(stage, game);
        gameLogic.showRoomBanner(roomConfig);
        gameLogic.addSelfPlayer();
    }
}
