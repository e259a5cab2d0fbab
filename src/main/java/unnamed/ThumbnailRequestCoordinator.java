/*
 * Pairs a full image request with a thumbnail request and presents both as one Request to an
 * optional parent coordinator. setRequests must run before any other Request method, because those
 * methods dereference both children. Running, cancelled and failed states come from the full
 * request alone, while completion and resource checks accept either request. The can* answers let
 * the full request always act but let the thumbnail act only until the full request has a resource
 * or is complete, and each answer also needs the parent's consent. Only the full request's success
 * or failure is passed up to the parent.
 */
package unnamed;

public class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    /**
     * The full-size request.
     */
    private Request first;
    private boolean isStarted;
    private final RequestCoordinator parent;
    /**
     * The thumbnail request.
     */
    private Request second;

    ThumbnailRequestCoordinator() {
        // With no parent, the parent checks below allow everything, and parentIsAnyResourceSet
        // gives false.
        this(null);
    }

    public ThumbnailRequestCoordinator(RequestCoordinator parent) {
        this.parent = parent;
    }

    public void setRequests(Request full, Request thumb) {
        this.first = full;
        this.second = thumb;
    }

    @Override
    public void begin() {
        // Starts the full request before the thumbnail.
        this.first.begin();
        this.second.begin();
    }

    @Override
    public void clear() {
        this.isStarted = false;
        // Tears down the thumbnail before the full request; recycle uses the same order.
        this.second.clear();
        this.first.clear();
    }

    @Override
    public void recycle() {
        this.isStarted = false;
        this.second.recycle();
        this.first.recycle();
    }

    @Override
    public boolean isRunning() {
        return this.first.isRunning();
    }

    @Override
    public boolean isComplete() {
        // True as soon as either request completes, so a finished thumbnail alone counts as
        // complete.
        return this.first.isComplete() || this.second.isComplete();
    }

    @Override
    public boolean hasResource() {
        return this.first.hasResource() || this.second.hasResource();
    }

    @Override
    public boolean isAnyResourceSet() {
        // True if some coordinator above already set a resource or either child here is complete.
        return parentIsAnyResourceSet() || isComplete();
    }

    @Override
    public void onRequestSuccess(Request request) {
        // Only the full request's success goes up, and the parent receives this coordinator, not
        // the child.
        if (!request.equals(this.first)) {
            return;
        }
        if (this.parent != null) {
            this.parent.onRequestSuccess(this);
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        // A thumbnail failure is dropped. Any other failure is passed to the parent, and the
        // thumbnail is then cleared unless it holds a resource.
        if (!request.equals(this.second)) {
            if (this.parent != null) {
                this.parent.onRequestFailed(this);
            }
            if (!this.second.hasResource()) {
                this.second.clear();
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return this.first.isCancelled();
    }

    @Override
    public boolean hasFailed() {
        return this.first.hasFailed();
    }

    @Override
    public boolean canSetImage(Request request) {
        // The full request may set the image, and the thumbnail only until the full request holds a
        // resource, in both cases only if the parent allows it.
        return parentCanSetImage() && (request.equals(this.first) || !this.first.hasResource());
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        // The thumbnail may report status changes only until the full request completes.
        return parentCanNotifyStatusChanged() && (request.equals(this.first) || !this.first.isComplete());
    }

    @Override
    public boolean canNotifyCompleted(Request request) {
        // Only the full request may report completion, and only while no resource is set; for
        // example, once the thumbnail is complete, isComplete is true and this returns false.
        return parentCanNotifyCompleted() && request.equals(this.first) && !isAnyResourceSet();
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        boolean z = false;
        if (!(o instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) o;
        // Each pair matches when both sides are null, or when this side's request is equivalent to
        // the other's.
        if ((this.first == null ? that.first == null : this.first.isEquivalentTo(that.first)) && (this.second == null ? that.second == null : this.second.isEquivalentTo(that.second))) {
            z = true;
        }
        return z;
    }

    private boolean parentCanSetImage() {
        return this.parent == null || this.parent.canSetImage(this);
    }

    private boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.canNotifyStatusChanged(this);
    }

    private boolean parentCanNotifyCompleted() {
        return this.parent == null || this.parent.canNotifyCompleted(this);
    }

    private boolean parentIsAnyResourceSet() {
        // Without a parent there is nothing above, so the answer is false.
        return this.parent != null && this.parent.isAnyResourceSet();
    }
}
