/*
 * update must be called each frame with the elapsed seconds, and effects added during onExpire are
 * also ticked in the same pass.
 */
package in.dalvino.ssz.g;

import java.util.ArrayList;
import java.util.List;

//定时效果列表,剩余时间耗尽的效果执行onExpire后移除
public final class TimedEffectList {
    public List<TimedEffect> effects = new ArrayList<TimedEffect>();

    public final void update(float delta){
        for (int i = 0; i < effects.size(); i++) {
            TimedEffect te = effects.get(i);
            //delta大于1秒时按0.015秒处理
            if (delta > 1f)
                delta = 0.015f;
            te.remaining -= delta;
            if (te.remaining <= 0) {
                te.onExpire();
                effects.remove(i);
                // Stepping back makes sure the element that shifted into index i is not skipped.
                i--;
            }
        }
    }

    public final void add(TimedEffect te){
        effects.add(te);
    }
}
