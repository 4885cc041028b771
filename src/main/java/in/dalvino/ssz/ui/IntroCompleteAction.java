/*
 * Removes the intro panel once its timed effect expires, and disposes the panel only when it holds
 * a texture.
 */
package in.dalvino.ssz.ui;

import in.dalvino.ssz.g.TimedEffect;

final class IntroCompleteAction extends TimedEffect {
  final IntroPanel owner;

  IntroCompleteAction(IntroPanel owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public void onExpire() {
    owner.remove();
    if (owner.texture != null) {
      owner.dispose();
    }
    super.onExpire();
  }
}
