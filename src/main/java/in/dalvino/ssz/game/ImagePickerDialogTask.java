/*
 * Builds and shows a titled list dialog with camera, gallery and cancel entries. The same items
 * array goes to ImagePickerClickListener, which resolves taps by label.
 */
package in.dalvino.ssz.game;

import android.app.AlertDialog;

final class ImagePickerDialogTask implements Runnable {

	final MainActivity activity;

	ImagePickerDialogTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final CharSequence[] items = { "从相机选择", "从图库选择", "取消" };

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("请选择一张图片");
		builder.setItems(items, new ImagePickerClickListener(this, items));
		builder.show();

	}

}
