/*
 * Declares the create and delete operations that the glossary DAOs implement.
 */
package org.galnobex.sgm.glosario.dao;

public interface GenericDAO {
	
	public void crear(Object objeto);
	
	public void eliminar(Object objeto);

}
