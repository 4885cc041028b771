package in.dalvino.teppanyaki.skin;

/**
 * Implementations report the result through the event's change callbacks.
 */
public interface ISkin {
	
	/**
	 * 变更皮肤
	 * @param event
	 */
	void change(SkinEvent event);
	
}
