package common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.RequestCreator;

/**
 * Small helpers shared by the adapters and the account code: string joins, binding inflation and
 * the Picasso options every thumbnail uses.
 */
public class StringUtils {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static ViewDataBinding inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, root, attach);
    }

    /**
     * Fits the image to its view, with the given drawables while loading and on error.
     */
    public static void setPlaceholderAndError(RequestCreator request, int placeholder, int error) {
        request.fit();
        request.placeholder(placeholder);
        request.error(error);
    }
}
