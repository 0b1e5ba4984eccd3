package unnamed;

/**
 * Values with a display string.
 */
public interface TextProvider {
	/**
	 * String representation used in presentation.
	 */
	String toDisplayString();
}
