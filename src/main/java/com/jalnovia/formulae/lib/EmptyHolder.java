/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalnovia.formulae.lib;

public class EmptyHolder {}
