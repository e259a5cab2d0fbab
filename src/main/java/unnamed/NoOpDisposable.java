package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * dispose does nothing; INSTANCE reports itself disposed, NEVER does not.
 */
public enum NoOpDisposable implements Disposable {
	INSTANCE,
	NEVER;

	private NoOpDisposable() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isDisposed() {
		return this == INSTANCE;
	}
}
