/*
 * Declares no methods. The bean classes implement it so they can be handled under one common type.
 */
package lormeria.bean;

public interface Table_itf {

}
