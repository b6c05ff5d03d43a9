/*
 * Callback pair for an operation that returns a string on success or an error string on failure.
 */
package zenleVan.signalInitializationFlu.billing;

public interface StringCallback {

	public void onSuccess(String string);

	public void onFailure(String error);

}
