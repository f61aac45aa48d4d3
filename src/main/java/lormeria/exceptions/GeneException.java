/*
 * Subtype of LormeRiaException with only the default constructor, which logs nothing.
 */
package lormeria.exceptions;

/**
 * Eccezioni da gene.
 */
public class GeneException extends LormeRiaException
{

	private static final long serialVersionUID = 1L;

}
