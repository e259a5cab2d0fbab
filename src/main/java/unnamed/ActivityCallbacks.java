package unnamed;

/**
 * Callback that a screen implements to hear when a long action of its list starts and ends
 * (DetailHashtagActivity, handed to TransactionAdapter).
 */
public interface ActivityCallbacks {

    interface Listener {
        void onActionStarted();

        void onActionFinished();
    }
}
