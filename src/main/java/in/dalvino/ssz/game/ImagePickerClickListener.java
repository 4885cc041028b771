/*
 * Handles a tap in the image-picker dialog by comparing the tapped label with fixed texts that
 * must match ImagePickerDialogTask's items. Camera calls photoPicker.pick(1, 0), gallery calls
 * pick(2, 1), and cancel dismisses the dialog.
 */
package in.dalvino.ssz.game;

import android.content.DialogInterface;

final class ImagePickerClickListener implements DialogInterface.OnClickListener {

	final ImagePickerDialogTask pickerTask;
	private final CharSequence[] items;

	ImagePickerClickListener(ImagePickerDialogTask ipt, CharSequence[] its) {
		pickerTask = ipt;
		items = its;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {
		if (items[position].equals("从相机选择")) {
			pickerTask.activity.photoPicker.pick(1, 0);
		} else if (items[position].equals("从图库选择")) {
			pickerTask.activity.photoPicker.pick(2, 1);
		} else if (items[position].equals("取消")) {
			dialog.dismiss();
		}
	}

}
