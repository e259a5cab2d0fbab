package unnamed;

/**
 * Parent of a request pair (ThumbnailRequestCoordinator, qk): its children ask it whether they may
 * set the image or report a status change or completion, and tell it when they succeed or fail.
 */
public interface RequestCoordinator {

    boolean canSetImage(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCompleted(Request request);

    boolean isAnyResourceSet();

    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);
}
