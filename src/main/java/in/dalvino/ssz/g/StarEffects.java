/*
 * Places five star images on a stage and gives each a looping shrink-and-grow animation staggered
 * by its index. showStars alternates the xStar and star regions from Assets.loginAtlas and hands
 * each Image with its position to placeStar. placeStar positions the image, centers its origin,
 * adds it to the stage and attaches the action.
 */
package in.dalvino.ssz.g;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * 星星特效
 */
public final class StarEffects {

    public static TextureRegionDrawable toDrawable(final TextureRegion textureRegion) {
        return new TextureRegionDrawable(textureRegion);
    }

    /**
     * 把星星图片放到舞台上,并按序号延迟后循环播放旋转、缩放和透明度动画
     *
     * @param i         星星序号
     * @param pos       星星位置
     * @param star      星星图片
     * @param stage   舞台
     */
    private static void placeStar(final int i, final float[] pos, final Image star, final Stage stage) {
        star.setPosition(pos[0], pos[1]);
        // A centered origin makes the rotation and scaling pivot around the middle of the image
        // instead of its lower-left corner.
        star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
        // Timing for i = 3: the star waits 1.5 s, then each phase lasts 2.1 s, so one cycle takes
        // 4.2 s and turns the star 90 degrees in total.
        stage.addActor(star);
        // 延迟i*0.5秒后不断重复:先旋转并缩小消失,再旋转并放大显现
        star.addAction(Actions.delay(i * 0.5f, Actions.forever(
                Actions.sequence(
                        Actions.parallel(Actions.rotateBy(30.0f, i * 0.2f + 1.5f), Actions.scaleTo(.0f, .0f, i * 0.2f + 1.5f), Actions.alpha(0.0f, i * 0.2f + 1.5f)),
                        Actions.parallel(Actions.rotateBy(60.0f, i * 0.2f + 1.5f), Actions.scaleTo(1.5f, 1.5f, i * 0.2f + 1.5f), Actions.alpha(1.0f, i * 0.2f + 1.5f))
                ))));
    }

    /**
     * 展示星星特效,偶数序号用xStar,奇数序号用star
     *
     * @param starPosition 星星位置
     * @param stage      舞台
     */
    public static void showStars(final float[][] starPosition, final Stage stage) {
        Image star;
        // Always reads starPosition[0] to [4], so the array needs at least five entries.
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                star = new Image(Assets.loginAtlas.findRegion("xStar"));
                placeStar(i, starPosition[i], star, stage);
            } else {
                star = new Image(Assets.loginAtlas.findRegion("star"));
                placeStar(i, starPosition[i], star, stage);
            }

        }

    }
}
