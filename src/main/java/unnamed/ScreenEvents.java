package unnamed;

/**
 * Callback that a screen implements for events of its own views (AllHashtagActivity).
 */
public interface ScreenEvents {

    interface Listener {
        void onEvent();
    }
}
