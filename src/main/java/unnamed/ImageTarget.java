package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {

    /**
     * A method that will be called to set the {@link Request} currently tracked by this
     * {@link ImageTarget}.
     *
     * @param request The current request.
     */
    void setRequest(Request request);

    /**
     * A method that will be called to get any {@link Request} currently associated with this
     * {@link ImageTarget} if any.
     *
     * @see #setRequest(Request)
     *
     * @return The current request.
     */
    Request getRequest();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void removeSizeCallback(SizeReadyCallback cb);
}
