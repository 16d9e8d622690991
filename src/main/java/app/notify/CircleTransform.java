/*
 * A Picasso transformation that turns any image into a round avatar. It crops the centred square,
 * paints a white disc over the whole square, then paints the cropped image as a disc 5 pixels
 * smaller in radius, which leaves a white ring around the edge.
 */
package app.notify;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets centre the crop: a 200x120 source gives size 120, x 40 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso expects a transformation that returns a new bitmap to recycle its input.
        // createBitmap can hand back the source itself when no crop is needed, so the source is
        // recycled only when a copy was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        Paint paintBorder = new Paint();
        paintBorder.setColor(Color.WHITE);
        paintBorder.setAntiAlias(true);
        canvas.drawCircle(r, r, r, paintBorder);
        canvas.drawCircle(r, r, r-5f, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so circle-transformed copies are cached apart
        // from plain ones.
        return "circle";
    }

}
