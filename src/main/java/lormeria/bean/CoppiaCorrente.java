/*
 * Wraps an array of DeltaCorrente rows so the whole group can be passed or serialized as one
 * Table_itf object.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class CoppiaCorrente implements Table_itf, Inserteable_itf, Serializable{
	private static final long serialVersionUID = 8037165700333228661L;

	/**
	 * Starts null. The getter returns the very array reference that was set, so element changes
	 * made through either side show up in both.
	 */
	private DeltaCorrente[] deltaArray= null;
	//#########################################
	// GETTER/SETTER
	//#########################################
	/**
	 * @return the deltaArray
	 */
	public DeltaCorrente[] getDeltaArray() {
		return deltaArray;
	}
	
	/**
	 * @param deltaArray the deltaArray to set
	 */
	public void setDeltaArray(DeltaCorrente[] deltaArray) {
		this.deltaArray = deltaArray;
	}

	
}
