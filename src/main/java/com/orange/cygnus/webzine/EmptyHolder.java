/*
 * Package-private class with no members or behavior of its own.
 */
package com.orange.cygnus.webzine;

class EmptyHolder {
}
