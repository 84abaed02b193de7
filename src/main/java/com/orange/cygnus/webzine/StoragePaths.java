/*
 * Holds the relative path of the book directory, joined with the platform file separator.
 */
package com.orange.cygnus.webzine;

import java.io.File;

public class StoragePaths {
	public static final String BOOK_DIRECTORY = "cygus_webzine" + File.separator + "book";
}
