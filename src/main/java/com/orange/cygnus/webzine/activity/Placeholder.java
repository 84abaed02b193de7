/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.orange.cygnus.webzine.activity;

class Placeholder {
}
