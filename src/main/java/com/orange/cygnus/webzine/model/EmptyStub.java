/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.orange.cygnus.webzine.model;

class EmptyStub {}
