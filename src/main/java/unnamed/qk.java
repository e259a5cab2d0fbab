package unnamed;

/**
 * Pairs a primary and a fallback request and answers coordinator queries for both, asking
 * parentCoordinator first when there is one. Call setRequests before any other method, since most
 * of them dereference both requests.
 */
public final class qk implements sk, rk {
  private final sk parentCoordinator;

  private rk primaryRequest;

  private rk fallbackRequest;

  public qk(sk parentCoordinator) {
    this.parentCoordinator = parentCoordinator;
  }

  public void setRequests(rk primaryRequest, rk fallbackRequest) {
    this.primaryRequest = primaryRequest;
    this.fallbackRequest = fallbackRequest;
  }

  @Override
  public boolean m(rk request) {
    return parentCanSetImageRequest() && isPrimaryOrFallback(request);
  }

  private boolean parentCanSetImageRequest() {
    // A null parent never vetoes. The same holds in parentCanNotify and parentCanSetImage.
    return parentCoordinator == null || parentCoordinator.m(this);
  }

  @Override
  public boolean f(rk request) {
    return parentCanNotify() && isPrimaryOrFallback(request);
  }

  private boolean parentCanNotify() {
    return parentCoordinator == null || parentCoordinator.f(this);
  }

  @Override
  public boolean i(rk request) {
    return parentCanSetImage() && isPrimaryOrFallback(request);
  }

  private boolean parentCanSetImage() {
    return parentCoordinator == null || parentCoordinator.i(this);
  }

  // The fallback request only counts once the primary request reports g().
  private boolean isPrimaryOrFallback(rk request) {
    return request.equals(primaryRequest) || (primaryRequest.g() && request.equals(fallbackRequest));
  }

  @Override
  public boolean c() {
    // With no parent, only e() decides. A parent whose c() is true makes this true on its own.
    return parentIsAnyResourceSet() || e();
  }

  private boolean parentIsAnyResourceSet() {
    return parentCoordinator != null && parentCoordinator.c();
  }

  @Override
  public void b(rk request) {
    // Only the fallback's b() is forwarded to the parent. Any other request, including the
    // primary, instead starts the fallback if it is not already running.
    if (!request.equals(fallbackRequest)) {
      if (!fallbackRequest.isRunning()) {
        fallbackRequest.j();
      }

      return;
    }

    if (parentCoordinator != null) {
      parentCoordinator.b(this);
    }
  }

  @Override
  public void k(rk request) {
    if (parentCoordinator != null) {
      parentCoordinator.k(this);
    }
  }

  @Override
  public boolean d(rk other) {
    if (other instanceof qk) {
      qk that = (qk) other;
      boolean primaryEquals =
          primaryRequest.d(that.primaryRequest)
              && fallbackRequest.d(that.fallbackRequest);
      return primaryEquals;
    }
    return false;
  }

  @Override
  public void a() {
    primaryRequest.a();
    fallbackRequest.a();
  }

  @Override
  public void clear() {
    primaryRequest.clear();
    // The primary is always cleared, but the fallback only while it is running.
    if (fallbackRequest.isRunning()) {
      fallbackRequest.clear();
    }
  }

  @Override
  public void j() {
    if (!primaryRequest.isRunning()) {
      primaryRequest.j();
    }
  }

  @Override
  public boolean isRunning() {
    // Once the primary's g() is true, this method and h(), e() and l() answer from the fallback.
    return primaryRequest.g()
        ? fallbackRequest.isRunning()
        : primaryRequest.isRunning();
  }

  @Override
  public boolean g() {
    return primaryRequest.g() && fallbackRequest.g();
  }

  @Override
  public boolean h() {
    return primaryRequest.g()
        ? fallbackRequest.h()
        : primaryRequest.h();
  }

  @Override
  public boolean e() {
    return primaryRequest.g()
        ? fallbackRequest.e()
        : primaryRequest.e();
  }

  @Override
  public boolean l() {
    return primaryRequest.g() ? fallbackRequest.l() : primaryRequest.l();
  }
}
