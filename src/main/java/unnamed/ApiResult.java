package unnamed;

import retrofit2.Response;

/**
 * Result of a call: either a response or an error.
 *
 * @param <T> Successful response body type.
 */
public final class ApiResult<T> {
  public static <T> ApiResult<T> error(Throwable error) {
    if (error == null) throw new NullPointerException("error == null");
    return new ApiResult<>(null, error);
  }

  public static <T> ApiResult<T> success(Response<T> response) {
    if (response == null) throw new NullPointerException("response == null");
    return new ApiResult<>(response, null);
  }

  /**
   * Neither argument is kept. The factories only ensure that exactly one of them is non-null.
   */
  private ApiResult(Response<T> response, Throwable error) {
  }
}
