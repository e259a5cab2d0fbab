/*
 * Shows a loaded resource in an ImageView and, when that resource is also Animatable, starts it
 * and keeps a reference so the lifecycle callbacks can start and stop it. Every load callback goes
 * through updateResource, which hands the value to the subclass's setResource and then refreshes
 * the animatable reference. The failed, cleared and started callbacks then put the given drawable
 * on the view, so it replaces whatever setResource drew.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

//动画图片的显示
public abstract class AnimatableImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {
    /**
     * Set only by startAnimatable, and null whenever the current resource is not Animatable,
     * including after any null resource.
     */
    @Nullable
    private Animatable animatable;

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }

    protected abstract void setResource(@Nullable Z resource);


    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    private void startAnimatable(Z resource) {
        if (resource instanceof Animatable) {
            //处理animatable动画
            this.animatable = (Animatable) resource;
            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }

    private void updateResource(Z resource) {
        setResource(resource);
        //管理animatable动画
        startAnimatable(resource);
    }

    @Override
    public void onStart() {
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }

    @Override
    public void onResourceReady(Z resource, @Nullable Transition<? super Z> glideAnimation) {
        // A transition that returns true has already put the resource on the view through
        // setDrawable, so only the animation is started; with no transition or a false result the
        // resource is set normally.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
            updateResource(resource);
        } else {
            startAnimatable(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        super.onLoadFailed(placeholder);
        updateResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        super.onLoadCleared(errorDrawable);
        // Stopped before updateResource(null) drops the reference, because after that the running
        // animation could no longer be reached.
        if (this.animatable != null) {
            this.animatable.stop();
        }
        updateResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        updateResource(null);
        setDrawable(placeholder);
    }
}
