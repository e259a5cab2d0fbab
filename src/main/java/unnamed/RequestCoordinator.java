package unnamed;

/**
 * Parent of a request pair (ThumbnailRequestCoordinator2, qk): its children ask it whether they may
 * set the image or report a status change or completion, and tell it when they succeed or fail.
 */
public interface RequestCoordinator {

    boolean canSetImage(Request2 request);

    boolean canNotifyStatusChanged(Request2 request);

    boolean canNotifyCompleted(Request2 request);

    boolean isAnyResourceSet();

    void onRequestSuccess(Request2 request);

    void onRequestFailed(Request2 request);
}
