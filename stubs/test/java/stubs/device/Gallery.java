// Device stand-in: the phone's gallery and camera apps. The gallery (ACTION_PICK of images) holds
// one picture, a plain 160x120 PNG made here, and answers with its file Uri; the camera
// (ACTION_IMAGE_CAPTURE) takes that picture into the EXTRA_OUTPUT file. Device.start registers it.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowPackageManager;

public class Gallery extends Activity {
    static void register(Context context) {
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName gallery = new ComponentName(context, Gallery.class);
        packages.addActivityIfNotPresent(gallery);
        try {
            IntentFilter pick = new IntentFilter(Intent.ACTION_PICK, "image/*");
            pick.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(gallery, pick);
            IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(gallery, capture);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = output != null ? new File(output.getPath())
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picture.png");
        BufferedImage picture = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 120; y++) {
                picture.setRGB(x, y, (x < 80 ? Color.ORANGE : Color.BLUE).getRGB());
            }
        }
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(picture, "png", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
