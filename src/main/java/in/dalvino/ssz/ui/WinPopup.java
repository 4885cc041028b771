/*
 * Shows a value popup over the full 800x480 area with a dimmer, an image sliding in from the left,
 * and an icon carrying the signed value that drops into the centre. Any click removes it, and a
 * PopupTimer for it is queued on GameTable.actionQueue. The font and regions come from the caller,
 * and dispose releases none of them.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import in.dalvino.ssz.logic.GameTable;
import in.dalvino.ssz.g.Assets;

public final class WinPopup extends Group implements Disposable {
	TextureRegion iconRegion;
	TextureRegion leftRegion;
	int value;
	Image iconImage;
	BitmapFont font;
	Group iconGroup;
	Image leftImage;
	Label valueLabel;
	public WinPopup(TextureRegion leftRegion,TextureRegion iconRegion,int value,BitmapFont font) {
		this.leftRegion=leftRegion;
		this.iconRegion=iconRegion;
		this.value=value;
		this.font=font;
		
		Image bg=new Image(Assets.gameAtlas.findRegion("select"));
		bg.setSize(800,480);
		addActor(bg);
		
		leftImage=new Image(this.leftRegion);
		iconImage=new Image(this.iconRegion);
	    
		// Positive values get an explicit plus, so 25 shows "+25", while 0 and -25 show as they
		// are.
		String valueText=value+"";
		if (this.value>0) {
			valueText = "+"+this.value;
		}
		valueLabel =new Label(valueText,new Label.LabelStyle(this.font, null));
		valueLabel.setWidth(iconImage.getWidth());
		// The label spans the icon's width and sits 33 units above the icon's bottom, centred.
		valueLabel.setPosition(0, 33);
		valueLabel.setAlignment(Align.center);
		
		// It starts 300 units left of the popup and moves to x 4 only when the value is positive;
		// otherwise it stays at -300.
		leftImage.setPosition(-300, 0);
		iconGroup=new Group();
		iconGroup.addActor(iconImage);		
		iconGroup.setSize(iconImage.getWidth(), iconImage.getHeight());
		iconGroup.addActor(valueLabel);
		// The icon starts at y 1000, above the 480-high layout.
		iconGroup.setPosition((800-iconGroup.getWidth())/2, 1000);
	    addActor(leftImage); 
	    addActor(iconGroup);
	    if (this.value>0) {
	    	leftImage.addAction(Actions.moveTo(4, 0, .2f));
	    }
	    float x=(800-iconGroup.getWidth())/2;
	    float y=(480-iconGroup.getHeight())/2-20;
	    // After 0.3 s the icon falls for 0.3 s to 20 units below centre, then rises to centre in
	    // 0.1 s, giving a small bounce.
	    iconGroup.addAction(Actions.delay(0.3f,Actions.sequence(Actions.moveTo(x,y,.3f) ,Actions.moveTo(x,(480-iconGroup.getHeight())/2,.1f))));
	    
	    addListener(new WinPopupCloseListener(this));
	    
	    PopupTimer timer=new PopupTimer(this);
	    GameTable.actionQueue.add(timer);
	}
	
	@Override
	public void dispose() {				
	}	
	
	
}
