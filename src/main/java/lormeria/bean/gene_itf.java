package lormeria.bean;

/**
 * Each bean implementing this interface is composed by a list of
 * String. Similar beans are used to model XML documents via XStream.
 */

public interface gene_itf {

}
