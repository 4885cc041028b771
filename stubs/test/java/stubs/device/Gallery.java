// Device stand-in: the phone's gallery and camera apps. The gallery (ACTION_PICK of images) holds
// one picture, a plain 160x120 PNG made here, and answers with its file Uri; the camera
// (ACTION_IMAGE_CAPTURE) takes that picture into the EXTRA_OUTPUT file. Device.start registers it,
// with the media store's file scan, that answers a file with its own file Uri.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * register adds this activity for picking and capturing images and puts a media provider in place;
 * onCreate writes the picture at once, sets the result and finishes, without waiting for a choice
 * as a real gallery or camera would.
 */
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
        // Only call answers here; query, getType, insert, delete and update keep no media rows and
        // give null or 0, unlike Android's media store.
        ContentProvider media = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle answer = new Bundle();
                answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return answer;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        media.attachInfo(context, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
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
