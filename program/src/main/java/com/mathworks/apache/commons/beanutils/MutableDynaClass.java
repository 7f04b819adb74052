package com.mathworks.apache.commons.beanutils;

/**
 * <p>Extends <code>DynaClass</code> with methods for registering new dynamic
 * properties on an instance of the dynamic class itself (or its associated
 * <code>DynaProperty</code>, <code>DynaBean</code>, and <code>List</code> and
 * <code>Map</code> classes).</p>
 */

public interface MutableDynaClass extends DynaClass {


    // --------------------------------------------------------- Public Methods


    /**
     * <p>Adds a new dynamic property to the set of properties for this dynamic
     * class.  Note that because of the potential for side effects, it is valid
     * to add or remove new properties at any time, regardless of whatever
     * instances of this dynamic class have already been created.</p>
     *
     * @param name Property name of the property to be added
     * @throws IllegalArgumentException if a property with the specified name
     *  already exists
     */
    public void add(String name);


    /**
     * <p>Adds a new dynamic property to the set of properties for this dynamic
     * class.  Note that because of the potential for side effects, it is valid
     * to add or remove new properties at any time, regardless of whatever
     * instances of this dynamic class have already been created.</p>
     *
     * @param name Property name of the property to be added
     * @param type Java class representing the data type of this dynamic property
     * @throws IllegalArgumentException if a property with the specified name
     *  already exists
     */
    public void add(String name, Class type);


    /**
     * <p>Adds a new dynamic property to the set of properties for this dynamic
     * class.  Note that because of the potential for side effects, it is valid
     * to add or remove new properties at any time, regardless of whatever
     * instances of this dynamic class have already been created.</p>
     *
     * @param name Property name of the property to be added
     * @param type Java class representing the data type of this dynamic property
     * @param readable tells if the property is readable
     * @param writable tells if the property is writable
     * @throws IllegalArgumentException if a property with the specified name
     *  already exists
     */
    public void add(String name, Class type, boolean readable, boolean writable);


    /**
     * <p>Is the set of properties for this class restricted (ie new properties
     * cannot be added)?</p>
     *
     * @return <code>true</code> if the set of properties for this class is restricted
     */
    public boolean isRestricted();


    /**
     * <p>Removes a dynamic property from the set of properties for this
     * dynamic class.  Note that because of the potential for side effects, it
     * is valid to add or remove new properties at any time, regardless of
     * whatever instances of this dynamic class have already been created.</p>
     *
     * @param name Property name of the property to be removed
     */
    public void remove(String name);


    /**
     * <p>Configure if the set of properties for this class is restricted (ie
     * new properties cannot be added).</p>
     *
     * @param restricted set to<code>true</code> if the set of properties for
     * this class is restricted
     */
    public void setRestricted(boolean restricted);
}
