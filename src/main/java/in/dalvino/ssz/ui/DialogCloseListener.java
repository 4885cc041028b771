/*
 * Closes a ProfilePanel on click. It is first removed from its parent, so it is no longer drawn,
 * then disposed; the base ClickListener handling runs last.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCloseListener extends ClickListener
{
    final ProfilePanel dialog;
    
    DialogCloseListener(final ProfilePanel dialog) {
        this.dialog = dialog;
    }
    
    public final void clicked(final InputEvent event, final float x, final float y) {
        this.dialog.remove();
        this.dialog.dispose();
        super.clicked(event, x, y);
    }
}
