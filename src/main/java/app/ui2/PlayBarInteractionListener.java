package app.ui2;

/**
 * Marks the activity that hosts the fragments which need it.
 */
public interface PlayBarInteractionListener {
}
