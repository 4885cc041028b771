/*
 * Countdown in seconds that TimedEffectList decrements, calling onExpire once it reaches zero.
 */
package in.dalvino.ssz.g;

public class TimedEffect {
	// 剩余时间
    public float remaining = 0f;
    // 开始时间
    public long startTime = 0;

    public TimedEffect(float seconds){
    	// 需要运行的秒数
    	this.remaining = seconds;
    	// 当前时间
    	this.startTime = System.currentTimeMillis();
    }
    
    //子类复写它,剩余时间耗尽时调用
    public void onExpire(){
    }
}
