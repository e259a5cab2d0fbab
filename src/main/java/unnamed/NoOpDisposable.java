package unnamed;

/**
 * dispose does nothing, and both constants behave identically.
 */
public enum NoOpDisposable implements Disposable {
	INSTANCE,
	NEVER;

	private NoOpDisposable() {
	}

	@Override
	public void dispose() {
	}
}
