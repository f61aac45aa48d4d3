/*
 * Contract for a processing step: run it with process, then read its outcome from isSuccess.
 */
package lormeria;

import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

public interface LormeRiaProcessor_itf {


	public void process() throws DBException, LormeRiaException;

	public boolean isSuccess();
}
