package lormeria.db;

/**
 * Questa interfaccia deve essere implementata dagli oggetti che per essere resi persistenti su data base devono essere convertiti in stringa.
 */
public interface Inserteable_itf {
}
