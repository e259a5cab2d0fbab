/*
 * Presents a primary Request and a fallback Request as one Request to an optional parent
 * coordinator. begin starts only the primary; a failure report from the primary starts the
 * fallback, and only the fallback's failure reaches the parent. Until the primary's hasFailed() is
 * true, permission checks and state queries follow the primary, and after that the fallback.
 * setRequests must run before any other method, since both requests are used without null checks.
 */
package unnamed;

public final class qk implements RequestCoordinator, Request {
  /**
   * May be null; each check then answers for this pair alone.
   */
  private final RequestCoordinator parentCoordinator;

  private Request primaryRequest;

  private Request fallbackRequest;

  public qk(RequestCoordinator parentCoordinator) {
    this.parentCoordinator = parentCoordinator;
  }

  public void setRequests(Request primaryRequest, Request fallbackRequest) {
    this.primaryRequest = primaryRequest;
    this.fallbackRequest = fallbackRequest;
  }

  @Override
  public boolean canSetImage(Request request) {
    // True only if the parent, when there is one, allows this coordinator and the request is the
    // one currently in charge.
    return parentCanSetImageRequest() && isPrimaryOrFallback(request);
  }

  private boolean parentCanSetImageRequest() {
    return parentCoordinator == null || parentCoordinator.canSetImage(this);
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    return parentCanNotify() && isPrimaryOrFallback(request);
  }

  private boolean parentCanNotify() {
    return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
  }

  @Override
  public boolean canNotifyCompleted(Request request) {
    // Asks the parent's canNotifyCompleted for this coordinator, then applies the same in-charge
    // test.
    return parentCanSetImage() && isPrimaryOrFallback(request);
  }

  private boolean parentCanSetImage() {
    return parentCoordinator == null || parentCoordinator.canNotifyCompleted(this);
  }

  // The fallback request only counts once the primary request reports hasFailed().
  private boolean isPrimaryOrFallback(Request request) {
    // Before the primary fails, a call for the fallback gets false; after primary.hasFailed() is
    // true, both the primary and the fallback pass.
    return request.equals(primaryRequest)
        || (primaryRequest.hasFailed() && request.equals(fallbackRequest));
  }

  @Override
  public boolean isAnyResourceSet() {
    // With no parent, only hasResource() decides. A parent whose isAnyResourceSet() is true makes
    // this true on its own.
    return parentIsAnyResourceSet() || hasResource();
  }

  private boolean parentIsAnyResourceSet() {
    return parentCoordinator != null && parentCoordinator.isAnyResourceSet();
  }

  @Override
  public void onRequestFailed(Request request) {
    // Only the fallback's onRequestFailed() is forwarded to the parent. Any other request,
    // including the primary, instead starts the fallback if it is not already running.
    if (!request.equals(fallbackRequest)) {
      // The isRunning check keeps a repeated failure report from beginning the fallback twice.
      if (!fallbackRequest.isRunning()) {
        fallbackRequest.begin();
      }

      return;
    }

    if (parentCoordinator != null) {
      parentCoordinator.onRequestFailed(this);
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    // Success from either request reaches the parent as this coordinator's success, with no
    // in-charge test.
    if (parentCoordinator != null) {
      parentCoordinator.onRequestSuccess(this);
    }
  }

  @Override
  public boolean isEquivalentTo(Request other) {
    if (other instanceof qk) {
      qk that = (qk) other;
      // True only when the primaries and the fallbacks are each pairwise equivalent; any other
      // Request type gives false.
      boolean primaryEquals =
          primaryRequest.isEquivalentTo(that.primaryRequest)
              && fallbackRequest.isEquivalentTo(that.fallbackRequest);
      return primaryEquals;
    }
    return false;
  }

  @Override
  public void recycle() {
    primaryRequest.recycle();
    fallbackRequest.recycle();
  }

  @Override
  public void clear() {
    primaryRequest.clear();
    // The primary is always cleared, the fallback only while it is running.
    if (fallbackRequest.isRunning()) {
      fallbackRequest.clear();
    }
  }

  @Override
  public void begin() {
    if (!primaryRequest.isRunning()) {
      primaryRequest.begin();
    }
  }

  @Override
  public boolean isRunning() {
    // Once the primary's hasFailed() is true, this method and isComplete(), hasResource() and
    // isCancelled() answer from the fallback.
    return primaryRequest.hasFailed()
        ? fallbackRequest.isRunning()
        : primaryRequest.isRunning();
  }

  @Override
  public boolean hasFailed() {
    // The pair counts as failed only when both requests have failed.
    return primaryRequest.hasFailed() && fallbackRequest.hasFailed();
  }

  @Override
  public boolean isComplete() {
    return primaryRequest.hasFailed()
        ? fallbackRequest.isComplete()
        : primaryRequest.isComplete();
  }

  @Override
  public boolean hasResource() {
    return primaryRequest.hasFailed()
        ? fallbackRequest.hasResource()
        : primaryRequest.hasResource();
  }

  @Override
  public boolean isCancelled() {
    return primaryRequest.hasFailed() ? fallbackRequest.isCancelled() : primaryRequest.isCancelled();
  }
}
