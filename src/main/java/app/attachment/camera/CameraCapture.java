/*
 * Builds a camera capture intent that writes the photo to a new timestamped JPEG in the public
 * Pictures directory, shared through a FileProvider content URI. The file's absolute path is kept
 * in imagePath so the caller can find the image after the camera returns.
 */
package app.attachment.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import common.StringUtils;

import java.io.File;
import java.io.IOException;

public class CameraCapture {

    /**
     * Set by createCaptureIntent; keeps its previous value when no camera app is found.
     */
    public String imagePath;

    public Context context;

    public CameraCapture(final Context context){

        this.context = context;
    }

    public Intent createCaptureIntent() throws IOException{

        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without an activity that handles the capture action, the method returns null and touches
        // no file.
        if(intent.resolveActivity(context.getPackageManager()) != null){

            final Context context = this.context;

            final String authority = this.context.getPackageName() + ".fileprovider";

            // E.g. a clock reading of 12345 ms gives JPEG_12345.jpg.
            final String imageFileName = StringUtils.newBuilder("JPEG_").append(System.currentTimeMillis()).append(".jpg").toString();

            final File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            if(!storageDir.exists()){

                final boolean mkdirs = storageDir.mkdir();

                if(!mkdirs){

                    Log.e("TAG", "Throwing Errors....");

                    throw new IOException();
                }
            }

            final File image = new File(storageDir, imageFileName);

            imagePath = image.getAbsolutePath();

            final Uri photoURI = FileProvider.getUriForFile(context, authority, image);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            return intent;
        }

        return null;
    }
}
